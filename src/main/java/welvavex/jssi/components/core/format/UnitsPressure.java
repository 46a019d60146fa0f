package welvavex.jssi.components.core.format;

public class UnitsPressure {
}
