package welvavex.jssi.interfaces.totalstation.joystick;

public class TurningState {
}
