package welvavex.jssi.internal;

public class ConnectionParameterWrapper {
}
