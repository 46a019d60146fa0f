package welvavex.jssi.android.catalystfacade;

/**
 * A satellite in view: its number, where it stands, its signal and whether the position uses it.
 */
public class Satellite {
    private final int prn;
    private final double elevation;
    private final double azimuth;
    private final double snr;
    private final boolean used;

    public Satellite(int prn, double elevation, double azimuth, double snr, boolean used) {
        this.prn = prn;
        this.elevation = elevation;
        this.azimuth = azimuth;
        this.snr = snr;
        this.used = used;
    }

    public int getPrn() {
        return prn;
    }

    /** Degrees above the horizon. */
    public double getElevation() {
        return elevation;
    }

    /** Degrees from true north. */
    public double getAzimuth() {
        return azimuth;
    }

    /** Signal to noise ratio in dB-Hz. */
    public double getSnr() {
        return snr;
    }

    public boolean getUsed() {
        return used;
    }
}
