/*
 * Immutable event that carries the new reference station of a survey.
 */
package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * The reference station of the RTK survey has changed.
 */
public class ReferenceStationUpdateEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    private final ReferenceStation referenceStation;

    /**
     * EventObject throws IllegalArgumentException on a null source, while a null station is stored
     * as given.
     */
    public ReferenceStationUpdateEvent(Object source, ReferenceStation referenceStation) {
        super(source);
        this.referenceStation = referenceStation;
    }

    public ReferenceStation getReferenceStation() {
        return referenceStation;
    }
}
