package welvavex.jssi.interfaces.gnss.antenna;

/**
 * A GNSS antenna and how high it stands above the measured point.
 */
public interface IAntenna {

    AntennaHeightConfiguration getHeightConfiguration();

    void setAntennaHeightConfiguration(AntennaHeightConfiguration configuration);
}
