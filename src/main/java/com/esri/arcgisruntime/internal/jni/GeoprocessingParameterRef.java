/*
 * Wraps an existing native handle in a geoprocessing parameter object, returning null for a zero
 * handle.
 */
package com.esri.arcgisruntime.internal.jni;

/**
 * A geoprocessing parameter wrapping a native handle.
 */
public class GeoprocessingParameterRef extends CoreGeoprocessingParameter {

  private GeoprocessingParameterRef() {
    super();
  }

  public static GeoprocessingParameterRef fromNativePointer(long handle) {
    GeoprocessingParameterRef o = null;
    if( handle != 0 )
    {
      o = new GeoprocessingParameterRef();
      // A handle from the base constructor is destroyed first, then the passed handle replaces it.
      if(o.mHandle != 0) {
		  CoreGeoprocessingParameter.nativeDestroy(o.mHandle);
	  }
	  o.mHandle = handle;
    }
    return o;
  }
}
