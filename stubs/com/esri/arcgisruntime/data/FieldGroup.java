// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.FieldGroup.
package com.esri.arcgisruntime.data;

import java.util.List;

public final class FieldGroup {
  private final String name;
  private final List<Field> fields;
  private final boolean editingRestrictive;

  FieldGroup(String name, List<Field> fields, boolean editingRestrictive) {
    this.name = name;
    this.fields = fields;
    this.editingRestrictive = editingRestrictive;
  }

  public String getName() {
    return name;
  }

  public List<Field> getFields() {
    return fields;
  }

  public boolean isEditingRestrictive() {
    return editingRestrictive;
  }
}
