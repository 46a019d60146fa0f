// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingentValuesDefinition.
package com.esri.arcgisruntime.data;

import java.util.ArrayList;
import java.util.List;

import com.esri.arcgisruntime.internal.loadable.LoadableBase;

/** The stand-in's layers define no contingent values: no field groups. */
public final class ContingentValuesDefinition extends LoadableBase {
  private final List<FieldGroup> fieldGroups = new ArrayList<>();

  @Override
  protected void onLoad() {
  }

  public List<FieldGroup> getFieldGroups() {
    return fieldGroups;
  }
}
