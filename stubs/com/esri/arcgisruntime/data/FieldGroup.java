// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FieldGroup: fields whose values go together.
package com.esri.arcgisruntime.data;

import java.util.List;

public final class FieldGroup {
  private final String name;
  private final List<String> fields;
  private final boolean editingRestrictive;
  private final List<Contingency> contingencies;

  FieldGroup(String name, List<String> fields, boolean editingRestrictive, List<Contingency> contingencies) {
    this.name = name;
    this.fields = fields;
    this.editingRestrictive = editingRestrictive;
    this.contingencies = contingencies;
  }

  public String getName() {
    return name;
  }

  /** The names of the group's fields. */
  public List<String> getFields() {
    return fields;
  }

  public boolean isEditingRestrictive() {
    return editingRestrictive;
  }

  public List<Contingency> getContingencies() {
    return contingencies;
  }
}
