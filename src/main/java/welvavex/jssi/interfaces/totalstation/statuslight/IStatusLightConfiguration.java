/*
 * A light configuration read as its type, state and integer brightness.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

public interface IStatusLightConfiguration {

    StatusLightType getLightType();

    StatusLightState getLightState();

    int getBrightness();
}
