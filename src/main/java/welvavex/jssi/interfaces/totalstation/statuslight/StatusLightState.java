package welvavex.jssi.interfaces.totalstation.statuslight;

public class StatusLightState {
}
