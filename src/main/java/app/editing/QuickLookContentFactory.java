/*
 * Wraps an array of quick look items as navigation directions. The action id is the
 * quickLook_content resource, and the items travel in the argument Bundle under the key
 * quickLookItems, so the receiving destination must read them with that same key.
 */
package app.editing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.attachments.QuickLookItem;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class QuickLookContentFactory {
    public static final Companion Companion = new Companion();

    public static final class QuickLookContent implements NavDirections {
        public final QuickLookItem[] quickLookItems;
        public final int containerId = R.id.quickLook_content;

        public QuickLookContent(QuickLookItem[] quickLookItemArr) {
            this.quickLookItems = quickLookItemArr;
        }

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The array cast succeeds only if QuickLookItem is Parcelable; otherwise it throws
            // ClassCastException.
            bundle.putParcelableArray("quickLookItems", (Parcelable[]) this.quickLookItems);
            return bundle;
        }

        @Override
        public final int getActionId() {
            return this.containerId;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof QuickLookContent)) {
                    return false;
                }
                QuickLookContent quickLookContent = (QuickLookContent) obj;
                // areEqual on arrays falls back to identity, so two instances match only when they
                // share the same array object, while hashCode hashes the contents; equal instances
                // still hash alike.
                if (!Intrinsics.areEqual(this.quickLookItems, quickLookContent.quickLookItems)) {
                    return false;
                }
            }
            return true;
        }

        public final int hashCode() {
            return Arrays.hashCode(this.quickLookItems);
        }

        public final String toString() {
            return "QuickLookContent(quickLookItems=" + Arrays.toString(this.quickLookItems) + ")";
        }

    }

    public static final class Companion {}
}
