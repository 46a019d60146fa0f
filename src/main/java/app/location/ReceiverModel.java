package app.location;

public enum ReceiverModel implements ReceiverType {

    //Both use the welvavex catalyst
    TDC650,
    /**
     * Returned by SpectraDevice's detectModel, with TDC650 used when detection finds nothing.
     */
    SP30;
}
