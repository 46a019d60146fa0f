package welvavex.jssi.interfaces.vision.property;

public class ImagingPropertyType {
}
