package welvavex.jssi.interfaces.gnss.antenna;

public interface IAntenna {
}
