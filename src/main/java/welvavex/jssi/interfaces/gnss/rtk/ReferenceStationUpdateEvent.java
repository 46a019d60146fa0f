package welvavex.jssi.interfaces.gnss.rtk;

public class ReferenceStationUpdateEvent {
}
