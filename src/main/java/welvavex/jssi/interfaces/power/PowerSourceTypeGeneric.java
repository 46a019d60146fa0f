package welvavex.jssi.interfaces.power;

/**
 * A power source type whose values are of type T.
 */
public class PowerSourceTypeGeneric<T> extends PowerSourceType {

    public PowerSourceTypeGeneric(String name) {
        super(name);
    }
}
