// Stand-in for the mapping SDK class com.esri.arcgisruntime.data.EditResult.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.ArcGISRuntimeException;

public class EditResult {
  public enum EditOperation {
    ADD, UPDATE, DELETE, UNKNOWN
  }

  private final long objectId;
  private final String globalId;
  private final EditOperation editOperation;
  private final ArcGISRuntimeException error;

  EditResult(long objectId, String globalId, EditOperation editOperation, ArcGISRuntimeException error) {
    this.objectId = objectId;
    this.globalId = globalId;
    this.editOperation = editOperation;
    this.error = error;
  }

  public long getObjectId() {
    return objectId;
  }

  public String getGlobalId() {
    return globalId;
  }

  public EditOperation getEditOperation() {
    return editOperation;
  }

  public boolean hasCompletedWithErrors() {
    return error != null;
  }

  public ArcGISRuntimeException getError() {
    return error;
  }
}
