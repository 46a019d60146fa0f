/*
 * View model that holds one mutable hasChanges flag, false until something sets it.
 */
package com.esri.fieldmaps;

public final class UploadFlagViewModel extends androidx.lifecycle.ViewModel {
    public boolean hasChanges;
}
