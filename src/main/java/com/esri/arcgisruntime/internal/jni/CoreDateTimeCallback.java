/*
 * Declares a single-method callback that receives a date-time, its format and an element
 * reference.
 */
package com.esri.arcgisruntime.internal.jni;

public abstract interface CoreDateTimeCallback
{
  public abstract void accept(CoreDateTime paramCoreDateTime, DateTimeFormat paramDateTimeFormat, CoreElementReference paramCoreElementReference);
}
