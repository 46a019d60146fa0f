// Stand-in for the mapping SDK's internal native wrapper CoreDateTime: the stand-in has no native objects.
package com.esri.arcgisruntime.internal.jni;

public class CoreDateTime {
  protected long mHandle;
}
