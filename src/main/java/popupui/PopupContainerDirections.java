/*
 * Describes the navigation action from the popup container to the quick-look screen.
 * ActionPopupContainerToQuickLook pairs a fixed action id with the quick-look items and hands
 * those items to the navigation component as a bundle argument. Its equality, hashing and text
 * form are all based on the item array.
 */
package popupui;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.Arrays;

public final class PopupContainerDirections {
    public static final ActionsCompanion Companion = new ActionsCompanion();

    public static final class ActionPopupContainerToQuickLook implements NavDirections {
        public final int actionId;
        public final QuickLookItem[] quickLookItems;

        public ActionPopupContainerToQuickLook(QuickLookItem[] quickLookItemArr) {
            this.quickLookItems = quickLookItemArr;
            this.actionId = R.id.action_popupContainerFragment_to_quickLookFragment;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Each call builds a fresh Bundle holding the item array under the key quickLookItems.
            bundle.putParcelableArray("quickLookItems", (Parcelable[]) this.quickLookItems);
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ActionPopupContainerToQuickLook)) {
                return false;
            }
            ActionPopupContainerToQuickLook actionPopupContainerToQuickLook = (ActionPopupContainerToQuickLook) obj;
            // areEqual falls back to the array's own equals, which compares references, so two
            // actions match only when they hold the same array instance.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.quickLookItems, actionPopupContainerToQuickLook.quickLookItems)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Arrays.hashCode hashes element by element. Arrays that are equal by reference always
            // hash alike, so equals and hashCode agree.
            return Arrays.hashCode(this.quickLookItems);
        }

        public final String toString() {
            return "ActionPopupContainerFragmentToQuickLookFragment(quickLookItems=" + Arrays.toString(this.quickLookItems) + ")";
        }
    }

    public static final class ActionsCompanion {
    }
}
