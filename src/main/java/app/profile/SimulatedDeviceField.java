/*
 * Lists the fields of a simulated device, from name to accuracy type.
 */
package app.profile;

public enum SimulatedDeviceField {
    Name,
    AntennaHeight,
    Location,
    LastUpdate,
    Altitude,
    HorizontalAccuracy,
    VerticalAccuracy,
    Speed,
    Course,
    PDOP,
    HDOP,
    VDOP,
    SatsInUse,
    SatsInView,
    Age,
    StationId,
    GeoidSeparation,
    FixType,
    AccuracyType
}
