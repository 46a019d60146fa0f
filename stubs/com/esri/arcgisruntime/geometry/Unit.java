// Stand-in for the mapping SDK class com.esri.arcgisruntime.geometry.Unit.
package com.esri.arcgisruntime.geometry;

public abstract class Unit {
  public abstract String getAbbreviation();

  public abstract String getDisplayName();

  public abstract String getName();

  public String getPluralDisplayName() {
    // This stub returns the singular display name, unlike the SDK, whose units give a plural form.
    return getDisplayName();
  }

  @Override
  public String toString() {
    return getName();
  }
}
