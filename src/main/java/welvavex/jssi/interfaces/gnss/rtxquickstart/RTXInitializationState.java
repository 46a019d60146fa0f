package welvavex.jssi.interfaces.gnss.rtxquickstart;

public class RTXInitializationState {
}
