package welvavex.jssi.interfaces.power;

public class DecoderState {
}
