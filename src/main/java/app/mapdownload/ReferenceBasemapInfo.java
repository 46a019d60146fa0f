/*
 * Value object pairing a directory with a file name, with equality, hashing and a readable
 * toString all based on both fields.
 */
package app.mapdownload;

import app.browse2.BrowseItemContract;
import kotlin.jvm.internal.Intrinsics;

public final class ReferenceBasemapInfo {
    public final String directory;
    public final String filename;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReferenceBasemapInfo)) {
            return false;
        }
        ReferenceBasemapInfo referenceBasemapInfo = (ReferenceBasemapInfo) other;
        String str = this.directory;
        other = referenceBasemapInfo.directory;
        // Directory is compared first; filename is checked only when the directories match, both
        // through null-tolerant Intrinsics.areEqual.
        return !Intrinsics.areEqual(str, other) ? false : Intrinsics.areEqual(this.filename, referenceBasemapInfo.filename);
    }

    @Override
    public int hashCode() {
        // Combines both hashes with multiplier 31; for example directory "a" (hash 97) and
        // filename "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.directory.hashCode() * 31) + this.filename.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("ReferenceBasemapInfo(directory=").append(this.directory).append(", filename=");
        String str = this.filename;
        return append.append(str).append(")").toString();
    }

    public ReferenceBasemapInfo(String directory, String filename) {
        // Only directory is null-checked; filename is stored exactly as given.
        Intrinsics.checkNotNullParameter(directory, "directory");
        this.directory = directory;
        this.filename = filename;
    }
}
