/*
 * Typed navigation arguments for the sync error screen: five required strings for the parent
 * title, area title, item id, header and errors text. fromBundle reads them from a Bundle and
 * rejects any key that is missing or holds null, throwing IllegalArgumentException that names the
 * argument. The constructor itself checks nothing. equals, hashCode and toString cover all five
 * fields.
 */
package app.syncerror;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class SyncErrorFragmentArgs implements NavArgs {
    public static final ArgsCompanion Companion = new ArgsCompanion();
    public final String areaTitle;
    public final String errors;
    public final String header;
    public final String itemId;
    public final String parentTitle;

    public static final class ArgsCompanion {
    }

    /**
     * There are no null checks here, so values built directly skip the checks that fromBundle
     * applies.
     */
    public SyncErrorFragmentArgs(String parentTitle, String areaTitle, String itemId, String header, String errors) {
        this.parentTitle = parentTitle;
        this.areaTitle = areaTitle;
        this.itemId = itemId;
        this.header = header;
        this.errors = errors;
    }

    public static final SyncErrorFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(SyncErrorFragmentArgs.class.getClassLoader());
        // Each argument gets two checks in turn: the key must exist, because no default is
        // declared, and then its string must be non-null. The checks run in the order parentTitle,
        // areaTitle, itemId, header, errors, so the first failing argument is the one reported.
        if (!bundle.containsKey("parentTitle")) {
            throw new IllegalArgumentException("Required argument \"parentTitle\" is missing and does not have an android:defaultValue");
        }
        String parentTitle = bundle.getString("parentTitle");
        if (parentTitle == null) {
            throw new IllegalArgumentException("Argument \"parentTitle\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("areaTitle")) {
            throw new IllegalArgumentException("Required argument \"areaTitle\" is missing and does not have an android:defaultValue");
        }
        String areaTitle = bundle.getString("areaTitle");
        if (areaTitle == null) {
            throw new IllegalArgumentException("Argument \"areaTitle\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("itemId")) {
            throw new IllegalArgumentException("Required argument \"itemId\" is missing and does not have an android:defaultValue");
        }
        String itemId = bundle.getString("itemId");
        if (itemId == null) {
            throw new IllegalArgumentException("Argument \"itemId\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("header")) {
            throw new IllegalArgumentException("Required argument \"header\" is missing and does not have an android:defaultValue");
        }
        String header = bundle.getString("header");
        if (header == null) {
            throw new IllegalArgumentException("Argument \"header\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("errors")) {
            throw new IllegalArgumentException("Required argument \"errors\" is missing and does not have an android:defaultValue");
        }
        String errors = bundle.getString("errors");
        if (errors == null) {
            throw new IllegalArgumentException("Argument \"errors\" is marked as non-null but was passed a null value.");
        }
        // Arguments are passed in declaration order. These are all strings, so a swapped pair
        // would still compile.
        return new SyncErrorFragmentArgs(parentTitle, areaTitle, itemId, header, errors);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncErrorFragmentArgs)) {
            return false;
        }
        SyncErrorFragmentArgs syncErrorFragmentArgs = (SyncErrorFragmentArgs) obj;
        // Compares all five strings with null-tolerant equality; any single difference makes the
        // arguments unequal.
        if (!Intrinsics.areEqual(this.parentTitle, syncErrorFragmentArgs.parentTitle) || !Intrinsics.areEqual(this.areaTitle, syncErrorFragmentArgs.areaTitle) || !Intrinsics.areEqual(this.itemId, syncErrorFragmentArgs.itemId) || !Intrinsics.areEqual(this.header, syncErrorFragmentArgs.header) || !Intrinsics.areEqual(this.errors, syncErrorFragmentArgs.errors)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with 31 as ((((parentTitle*31 + areaTitle)*31 + itemId)*31 +
        // header)*31) + errors, using each string's hashCode. Every field must be non-null here,
        // which fromBundle guarantees.
        int result = this.parentTitle.hashCode() * 31;
        result = (result + this.areaTitle.hashCode()) * 31;
        result = (result + this.itemId.hashCode()) * 31;
        result = (result + this.header.hashCode()) * 31;
        return this.errors.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SyncErrorFragmentArgs(parentTitle=").append(this.parentTitle).append(", areaTitle=").append(this.areaTitle)
                .append(", itemId=").append(this.itemId).append(", header=").append(this.header).append(", errors=").append(this.errors).append(")").toString();
    }
}
