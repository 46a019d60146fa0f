/*
 * Navigation action from the sync screen to the sync error destination, carrying five string
 * arguments. The constructor fixes the action id. getArguments packs the fields into a new Bundle
 * under keys named after the fields. equals, hashCode and toString treat the action as a value:
 * two instances with the same five strings, nulls included, are equal and hash alike.
 */
package app.sync;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.esri.fieldmaps.beta.R;

import kotlin.jvm.internal.Intrinsics;

public final class SyncFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class ActionSyncErrorNavigation implements NavDirections {
        public final String parentTitle;

        public final String areaTitle;

        public final String itemId;

        public final String header;

        public final String errors;

        public final int actionId;

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        public ActionSyncErrorNavigation(
                String parentTitle,
                String areaTitle,
                String itemId,
                String header,
                String errors) {
            this.parentTitle = parentTitle;
            this.areaTitle = areaTitle;
            this.itemId = itemId;
            this.header = header;
            this.errors = errors;
            // Every instance uses the same action id; only the argument strings differ.
            this.actionId = R.id.action_syncFragment_to_sync_error_navigation;
        }

        @Override
        public final Bundle getArguments() {
            // A new Bundle on every call; null fields are stored as null values under their keys.
            Bundle result = new Bundle();
            result.putString("parentTitle", this.parentTitle);
            result.putString("areaTitle", this.areaTitle);
            result.putString("itemId", this.itemId);
            result.putString("header", this.header);
            result.putString("errors", this.errors);
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            // Identity returns true at once; an object of another type, or null, is never equal.
            if (this == other) {
                return true;
            } else if (!(other instanceof SyncFragmentDirections.ActionSyncErrorNavigation)) {
                return false;
            } else {
                SyncFragmentDirections.ActionSyncErrorNavigation that = (SyncFragmentDirections.ActionSyncErrorNavigation) other;
                if (!Intrinsics.areEqual(this.parentTitle, that.parentTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.areaTitle, that.areaTitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.itemId, that.itemId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.header, that.header)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.errors, that.errors);
                }
            }
        }

        /**
         * Standard 31-multiplier hash over the fields in declaration order. A null field
         * contributes zero, matching the null-safe comparison in equals.
         */
        @Override
        public final int hashCode() {
            // Example: all five fields null gives 0. parentTitle "a" with the rest null gives
            // 97·31⁴ = 89,581,537. Long strings can overflow, which wraps silently in int
            // arithmetic.
            int result = this.parentTitle == null ? 0 : this.parentTitle.hashCode();
            result = result * 31 + (this.areaTitle == null ? 0 : this.areaTitle.hashCode());
            result = result * 31 + (this.itemId == null ? 0 : this.itemId.hashCode());
            result = result * 31 + (this.header == null ? 0 : this.header.hashCode());
            return result * 31 + (this.errors == null ? 0 : this.errors.hashCode());
        }

        @Override
        public final String toString() {
            // StringBuilder prints null fields as the text null.
            StringBuilder result = (new StringBuilder()).append("ActionSyncFragmentToSyncErrorNavigation(parentTitle=").append(this.parentTitle).append(", areaTitle=").append(this.areaTitle).append(", itemId=").append(this.itemId).append(", header=").append(this.header).append(", errors=").append(this.errors).append(')');
            return result.toString();
        }
    }

    public static final class Companion {
    }
}
