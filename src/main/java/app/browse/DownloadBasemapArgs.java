/*
 * Bundles a portal item with a no-argument callback returning Boolean and a callback taking a
 * Boolean, as a value object whose equality, hash and text cover all three fields.
 */
package app.browse;

import app.items.PortalItemAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadBasemapArgs {
    public final PortalItemAdapter referenceBasemap;
    public final Function0<Boolean> checkDownloadOnCellularCallback;
    public final Function1<Boolean, Unit> downloadCompleteCallback;

    public DownloadBasemapArgs(PortalItemAdapter referenceBasemap, Function0<Boolean> checkDownloadOnCellularCallback, Function1<? super Boolean, Unit> downloadCompleteCallback) {
        this.referenceBasemap = referenceBasemap;
        this.checkDownloadOnCellularCallback = checkDownloadOnCellularCallback;
        // The unchecked cast stores a callback declared for any supertype of Boolean as one taking
        // Boolean, which holds because only Boolean arguments can pass through the field's type.
        this.downloadCompleteCallback = (Function1<Boolean, Unit>) downloadCompleteCallback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadBasemapArgs)) {
            return false;
        }
        DownloadBasemapArgs other = (DownloadBasemapArgs) o;
        PortalItemAdapter otherReferenceBasemap = other.referenceBasemap;
        // Fields are compared via Intrinsics.areEqual, which treats two nulls as equal; the
        // callbacks are equal only if their own equals says so.
        if (!Intrinsics.areEqual(this.referenceBasemap, otherReferenceBasemap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.checkDownloadOnCellularCallback, other.checkDownloadOnCellularCallback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadCompleteCallback, other.downloadCompleteCallback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with field hashes 1, 2 and 3 the result is (1*31 +
        // 2)*31 + 3 = 1026. Each field must be non-null here because hashCode is called on it
        // directly, and overflow simply wraps.
        int hash1 = this.referenceBasemap.hashCode() * 31;
        int hash = (this.checkDownloadOnCellularCallback.hashCode() + hash1) * 31;
        hash = hash + this.downloadCompleteCallback.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "DownloadBasemapArgs(referenceBasemap=" + this.referenceBasemap
                + ", checkDownloadOnCellularCallback=" + this.checkDownloadOnCellularCallback
                + ", downloadCompleteCallback=" + this.downloadCompleteCallback
                + ")";
    }
}
