package welvavex.jssi.internal;

public class CommunicatorProxyAdapter {
}
