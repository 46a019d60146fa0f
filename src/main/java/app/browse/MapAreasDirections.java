/*
 * Navigation directions from the map areas screen to the sync error screen. The nested action
 * holds five strings and hands them to the navigator as a Bundle keyed by their field names. It
 * reports one fixed action id and has value semantics, through equals, hashCode and toString, over
 * the five strings. The empty Companion only gives the outer class a static instance.
 */
package app.browse;

import android.os.Bundle;

import com.esri.fieldmaps.beta.R;

public final class MapAreasDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public static final class ActionMapAreasToSyncErrorNavigation implements androidx.navigation.NavDirections {

        public final String parentTitle;

        public final String areaTitle;

        public final String itemId;

        public final String header;

        public final String errors;

        public final int actionId;

        /**
         * The arguments are taken in order as parentTitle, areaTitle, itemId, header and errors.
         * actionId is always the same resource id, whatever the inputs.
         */
        public ActionMapAreasToSyncErrorNavigation(String str, String str2, String str3, String str4, String str5) {
            this.parentTitle = str;
            this.areaTitle = str2;
            this.itemId = str3;
            this.header = str4;
            this.errors = str5;
            this.actionId = R.id.action_mapAreas_to_sync_error_navigation;
        }

        @Override
        public final Bundle getArguments() {
            // A new Bundle is built on each call, so changing a returned bundle leaves the action
            // unchanged.
            Bundle bundle = new Bundle();
            bundle.putString("parentTitle", this.parentTitle);
            bundle.putString("areaTitle", this.areaTitle);
            bundle.putString("itemId", this.itemId);
            bundle.putString("header", this.header);
            bundle.putString("errors", this.errors);
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionMapAreasToSyncErrorNavigation)) {
                return false;
            }
            ActionMapAreasToSyncErrorNavigation other = (ActionMapAreasToSyncErrorNavigation) obj;
            // actionId is left out of the comparison because every instance holds the same value.
            // The strings are compared with areEqual, so two null fields count as equal.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.parentTitle, other.parentTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.areaTitle, other.areaTitle) && kotlin.jvm.internal.Intrinsics.areEqual(this.itemId, other.itemId) && kotlin.jvm.internal.Intrinsics.areEqual(this.header, other.header) && kotlin.jvm.internal.Intrinsics.areEqual(this.errors, other.errors);
        }

        @Override
        public final int hashCode() {
            // The five string hashes are folded in field order with multiplier 31, and int
            // overflow wraps. With hashes p, a, i, h, e the result is (((p*31+a)*31+i)*31+h)*31+e.
            return this.errors.hashCode() + ((((((this.parentTitle.hashCode() * 31) + this.areaTitle.hashCode()) * 31) + this.itemId.hashCode()) * 31) + this.header.hashCode()) * 31;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("ActionMapAreasToSyncErrorNavigation(parentTitle=");
            sb.append(this.parentTitle);
            sb.append(", areaTitle=");
            sb.append(this.areaTitle);
            sb.append(", itemId=");
            sb.append(this.itemId);
            sb.append(", header=");
            sb.append(this.header);
            sb.append(", errors=");
            sb.append(this.errors);
            sb.append(")");
            return sb.toString();
        }
    }
}
