package welvavex.jssi.interfaces.gnss.antenna;

public class AntennaHeightConfiguration {
}
