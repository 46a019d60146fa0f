package welvavex.jssi.interfaces.totalstation.face;

public class InstrumentFace {
}
