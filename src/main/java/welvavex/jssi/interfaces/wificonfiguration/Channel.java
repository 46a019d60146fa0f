package welvavex.jssi.interfaces.wificonfiguration;

public class Channel {
}
