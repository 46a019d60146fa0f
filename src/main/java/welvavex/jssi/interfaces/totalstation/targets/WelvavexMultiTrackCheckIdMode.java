package welvavex.jssi.interfaces.totalstation.targets;

public class WelvavexMultiTrackCheckIdMode {
}
