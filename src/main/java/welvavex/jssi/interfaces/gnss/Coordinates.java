package welvavex.jssi.interfaces.gnss;

public class Coordinates {
}
