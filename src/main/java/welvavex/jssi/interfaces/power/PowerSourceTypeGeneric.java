package welvavex.jssi.interfaces.power;

public class PowerSourceTypeGeneric<T> {
}
