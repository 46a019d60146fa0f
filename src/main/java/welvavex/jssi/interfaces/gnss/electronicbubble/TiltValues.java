package welvavex.jssi.interfaces.gnss.electronicbubble;

public class TiltValues {
}
