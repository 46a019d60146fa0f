/*
 * Lists the altitude reference a fix can carry: Msl, Hae or Unknown.
 */
package app.location;

public enum AltitudeType {

    Msl,

    Hae,

    Unknown;
}
