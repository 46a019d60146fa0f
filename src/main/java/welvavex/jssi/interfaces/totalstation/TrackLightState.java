package welvavex.jssi.interfaces.totalstation;

public class TrackLightState {
}
