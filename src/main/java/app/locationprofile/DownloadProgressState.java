/*
 * Immutable value reported for a download: a status, the downloaded and total sizes, and an error
 * that stays None unless a failure sets it. equals, hashCode and toString cover all four fields,
 * so two states built from equal fields are equal and hash alike.
 */
package app.locationprofile;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressState {
    public final int downloadedSize;
    public final DownloadError downloadError;
    public final DownloadStatus status;
    public final int totalSize;

    public DownloadProgressState(DownloadStatus status, int downloadedSize, int totalSize, DownloadError downloadError) {
        // Status and error must be non-null. The sizes are not range-checked, so any int is
        // accepted.
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(downloadError, "downloadError");
        this.status = status;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        this.downloadError = downloadError;
    }

    public enum DownloadStatus {
        InProgress,
        Complete,
        Failed
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgressState)) {
            return false;
        }
        DownloadProgressState downloadProgressState = (DownloadProgressState) obj;
        if (this.status != downloadProgressState.status || this.downloadedSize != downloadProgressState.downloadedSize || this.totalSize != downloadProgressState.totalSize || this.downloadError != downloadProgressState.downloadError) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain over the fields in the order status, downloadedSize,
        // totalSize, downloadError.
        return (((((this.status.hashCode() * 31) + Integer.hashCode(this.downloadedSize)) * 31) + Integer.hashCode(this.totalSize)) * 31) + this.downloadError.hashCode();
    }

    @Override
    public final String toString() {
        return "DownloadProgressState(status=" + this.status + ", downloadedSize=" + this.downloadedSize + ", totalSize=" + this.totalSize + ", downloadError=" + this.downloadError + ')';
    }

    public enum DownloadError {
        InsufficientSpace,
        ResumeFailed,
        Unknown,
        None
    }

    /**
     * Three-argument form for updates that are not failures; it fills the error with None.
     */
    public DownloadProgressState(DownloadStatus status, int downloadedSize, int totalSize) {
        this(status, downloadedSize, totalSize, DownloadError.None);
    }
}
