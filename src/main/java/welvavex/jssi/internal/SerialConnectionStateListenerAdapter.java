package welvavex.jssi.internal;

public class SerialConnectionStateListenerAdapter {
}
