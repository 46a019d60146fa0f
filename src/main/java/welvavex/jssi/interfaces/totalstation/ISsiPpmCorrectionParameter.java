/*
 * Supplies two doubles: a carrier wave length and a refractive index.
 */
package welvavex.jssi.interfaces.totalstation;

public interface ISsiPpmCorrectionParameter {

    double getCarrierWaveLength();
    double getRefractiveIndex();
}
