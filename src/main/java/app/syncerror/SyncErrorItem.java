/*
 * Label and value pair shown as one row of sync error details. content must be non-null, while
 * title is not checked. equals compares both fields, hashCode combines them as title*31 + content,
 * and toString prints both.
 */
package app.syncerror;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorItem {
    public final String content;
    public final String title;

    public SyncErrorItem(String title, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.title = title;
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorItem)) {
            return false;
        }
        SyncErrorItem syncErrorItem = (SyncErrorItem) obj;
        if (!Intrinsics.areEqual(this.title, syncErrorItem.title) || !Intrinsics.areEqual(this.content, syncErrorItem.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.title.hashCode() * 31) + this.content.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SyncErrorItem(title=").append(this.title).append(", content=").append(this.content).append(")").toString();
    }
}
