package welvavex.jssi.interfaces.totalstation;

/**
 * The track light state values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum TrackLightState {
    On,
    Off
}
