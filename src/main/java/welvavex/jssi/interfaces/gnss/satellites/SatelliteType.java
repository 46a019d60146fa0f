package welvavex.jssi.interfaces.gnss.satellites;

/**
 * The satellite type values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum SatelliteType {
}
