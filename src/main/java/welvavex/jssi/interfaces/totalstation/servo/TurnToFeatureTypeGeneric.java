package welvavex.jssi.interfaces.totalstation.servo;

/**
 * A turn-to feature type whose values are of type T.
 */
public class TurnToFeatureTypeGeneric<T> extends TurnToFeatureType {

    public TurnToFeatureTypeGeneric(String name) {
        super(name);
    }
}
