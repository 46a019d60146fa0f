package welvavex.jssi.interfaces.vision.property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** ImagingPropertyContainer is a collection of Imaging Properties.
    All Imaging Property classes have a type property which allows filtering from the collection.
    The Reference cannot be changed. */
public class ImagingPropertyContainer
{
  
  /** list containing all properties */
  private List<IImagingProperty> imagingPropertyList;
  private Object reference;

  /** Initializes a new instance of the PropertyContainer class.
  list - list of Properties
  reference - reference object kept by the container */
  public ImagingPropertyContainer(Collection<IImagingProperty> list, Object reference) {
    this.imagingPropertyList = new ArrayList<IImagingProperty>(list);
    this.reference = reference;
  }

  /** Sends the property of the given type.
  type - the type of the property to search for
  
  If the container does not contain a property for this type Null will be returned */
  public IImagingProperty getProperty(ImagingPropertyType type) {
    for (IImagingProperty property : imagingPropertyList) {
      if (property.getImagingPropertyType()==type)
        return property;
    }
    return null ;
  }
  
  /** Checks if the container contains a property for the given type
  type - the type of the property to search for
  
  If the container does not contain a property for this type false is returned */
  public boolean hasProperty(ImagingPropertyType type) {
    for (IImagingProperty property : imagingPropertyList) {
      if (property.getImagingPropertyType()==type)
        return true;
    } 
    return false;
  }
  
  /** Sends a List of supported property type values */
  public Collection<ImagingPropertyType> listSupportedPropertyTypes() {
    ArrayList<ImagingPropertyType> supportedPropertys = new ArrayList<ImagingPropertyType>();
    for (IImagingProperty property : imagingPropertyList) {
      supportedPropertys.add(property.getImagingPropertyType());
    }
    return supportedPropertys;
  }
	
}
