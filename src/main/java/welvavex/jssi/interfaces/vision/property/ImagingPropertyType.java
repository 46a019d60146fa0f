package welvavex.jssi.interfaces.vision.property;

/**
 * The imaging property type values of the driver interfaces; the wrapped driver's values map onto them.
 */
public enum ImagingPropertyType {
}
