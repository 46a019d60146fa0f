package welvavex.jssi.interfaces.gnss.rtk;

/**
 * An optional feature of an RTK survey.
 */
public interface IRTKFeature {

    RTKFeatureType getType();
}
