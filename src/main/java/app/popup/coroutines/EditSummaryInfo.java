/*
 * Holds an immutable title and detail pair; equality, hash code and text form all derive from
 * those two fields.
 */
package app.popup.coroutines;


import kotlin.jvm.internal.Intrinsics;

public final class EditSummaryInfo {

    public static final Companion Companion = new Companion();
   
    public EditSummaryInfo(String str, String str2) {
        this.title = str;
        this.detail = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditSummaryInfo)) {
            return false;
        }
        EditSummaryInfo other = (EditSummaryInfo) obj;
        // areEqual treats two nulls as equal, so items whose titles are both null can still
        // compare equal.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detail, other.detail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is title.hashCode() * 31 + detail.hashCode(); for title "a" (97) and detail "b"
        // (98) that gives 97 * 31 + 98 = 3105.
        int h = this.title.hashCode();
        return this.detail.hashCode() + h * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EditSummaryInfo(title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(")");
        return sb.toString();
    }

    public final String title;
    public final String detail;

    public static final class Companion {
    }
}
