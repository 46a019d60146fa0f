package welvavex.jssi.interfaces.gnss.satellites;

public class SatelliteType {
}
