// Stand-in for the mapping SDK class com.esri.arcgisruntime.arcgisservices.EditFieldsInfo.
package com.esri.arcgisruntime.arcgisservices;

public final class EditFieldsInfo {
  private final String creationDateField;
  private final String creatorField;
  private final String editDateField;
  private final String editorField;

  EditFieldsInfo(String creationDateField, String creatorField, String editDateField, String editorField) {
    this.creationDateField = creationDateField;
    this.creatorField = creatorField;
    this.editDateField = editDateField;
    this.editorField = editorField;
  }

  public String getCreationDateField() {
    return creationDateField;
  }

  public String getCreatorField() {
    return creatorField;
  }

  public String getEditDateField() {
    return editDateField;
  }

  public String getEditorField() {
    return editorField;
  }
}
