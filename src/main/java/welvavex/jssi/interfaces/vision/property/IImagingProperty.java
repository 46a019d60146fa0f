/*
 * A property that reports which ImagingPropertyType it is.
 */
package welvavex.jssi.interfaces.vision.property;

public interface IImagingProperty {

    ImagingPropertyType getImagingPropertyType();
}
