package welvavex.jssi.interfaces.totalstation.tilt;

public class LevelTilt {
}
