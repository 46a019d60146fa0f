package welvavex.jssi.interfaces.totalstation.tilt;

/**
 * The tilt of the instrument: its state and the tilt along the trunnion and sighting axes.
 */
public class LevelTilt {
    private final TiltState state;
    private final double trunnion;
    private final double sighting;

    public LevelTilt(TiltState state, double trunnion, double sighting) {
        this.state = state;
        this.trunnion = trunnion;
        this.sighting = sighting;
    }

    public TiltState getState() {
        return state;
    }

    public double getTrunnion() {
        return trunnion;
    }

    public double getSighting() {
        return sighting;
    }
}
