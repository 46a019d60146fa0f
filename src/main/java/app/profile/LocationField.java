/*
 * Lists six location detail fields; their ordinals follow this declaration order.
 */
package app.profile;

public enum LocationField {
    Name,
    Location,
    LastUpdate,
    HorizontalAccuracy,
    Floor,
    Transmitters
}
