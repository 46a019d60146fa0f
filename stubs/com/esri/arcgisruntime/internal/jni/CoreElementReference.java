// Stand-in for the mapping SDK's internal native wrapper CoreElementReference: the stand-in has no native objects.
package com.esri.arcgisruntime.internal.jni;

public class CoreElementReference {
  protected long mHandle;
}
