// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.ContingencyConstraintViolation.
package com.esri.arcgisruntime.data;

public final class ContingencyConstraintViolation {
  private final FieldGroup fieldGroup;
  private final ContingencyConstraintViolationType type;

  ContingencyConstraintViolation(FieldGroup fieldGroup, ContingencyConstraintViolationType type) {
    this.fieldGroup = fieldGroup;
    this.type = type;
  }

  public FieldGroup getFieldGroup() {
    return fieldGroup;
  }

  public ContingencyConstraintViolationType getType() {
    return type;
  }
}
