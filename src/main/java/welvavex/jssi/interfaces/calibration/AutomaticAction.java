package welvavex.jssi.interfaces.calibration;

public class AutomaticAction {
}
