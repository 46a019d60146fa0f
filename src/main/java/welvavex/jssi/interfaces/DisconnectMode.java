package welvavex.jssi.interfaces;

public class DisconnectMode {
}
