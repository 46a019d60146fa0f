/*
 * Callback that takes a ReferenceStationUpdateEvent when the survey's reference station changes.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface IReferenceStationUpdateListener {

    void onReferenceStationUpdate(ReferenceStationUpdateEvent event);
}
