/*
 * Tracks one form load: its job, an error flag, and the definition once it is loaded. A new
 * instance starts with no error and no definition.
 */
package app.velmeza;

import com.esri.fieldmaps.editing.velmeza.models.VelmeZaDefinition;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableJob;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the load job of a feature form, whether loading failed, and the loaded definition.
 */
public final class VelmeZaInfo {
    public final Job loadJob;
    /**
     * isError and definition can be changed but take part in equals and hashCode, so changing
     * either after the instance is used as a hash key leaves it in the wrong bucket.
     */
    public boolean isError;
    public VelmeZaDefinition definition;

    public VelmeZaInfo(CompletableJob loadJob) {
        this.loadJob = loadJob;
        isError = false;
        definition = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VelmeZaInfo)) return false;
        VelmeZaInfo that = (VelmeZaInfo) other;
        if (!Intrinsics.areEqual(loadJob, that.loadJob)) return false;
        if (isError != that.isError) return false;
        if (!Intrinsics.areEqual(definition, that.definition)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = loadJob.hashCode();
        result = 31 * result + (isError ? 1 : 0);
        // A null definition adds 0, so an info still loading hashes as 31*(31*jobHash + errorBit).
        result = 31 * result + (definition == null ? 0 : definition.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "VelmeZaInfo(loadJob=" + loadJob + ", isError=" + isError + ", definition=" + definition + ")";
    }
}
