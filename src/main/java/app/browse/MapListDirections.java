/*
 * Describes a navigation step, the showLocationProfile action, carrying one int argument,
 * fragmentId, which the navigation library reads through getActionId and getArguments. Two
 * instances are equal, and hash alike, exactly when their fragmentId values match.
 */
package app.browse;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.esri.fieldmaps.beta.R;

public final class MapListDirections {
    public static final MapListDirections.DirectionsFactory Companion = new MapListDirections.DirectionsFactory();

    public static final class ShowLocationProfileAction implements NavDirections {
        public final int actionId;
        public final int fragmentId;

        public ShowLocationProfileAction() {
            // Without an argument, fragmentId defaults to the resource id
            // R.id.action_profile_fragment_to_locationProfileFragment.
            this(R.id.action_profile_fragment_to_locationProfileFragment);
        }

        public ShowLocationProfileAction(int fragmentId) {
            this.fragmentId = fragmentId;
            // The action id is fixed for every instance, which is why equals and hashCode ignore
            // it.
            this.actionId = R.id.showLocationProfile;
        }

        @Override
        public final int getActionId() {
            return this.actionId;
        }

        @Override
        public final Bundle getArguments() {
            // A new Bundle is built on each call, so callers may change it without affecting this
            // object.
            Bundle arguments = new Bundle();
            arguments.putInt("fragmentId", this.fragmentId);
            return arguments;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MapListDirections.ShowLocationProfileAction) {
                    return this.fragmentId == ((MapListDirections.ShowLocationProfileAction) other).fragmentId;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return this.fragmentId;
        }

        @Override
        public final String toString() {
            // For fragmentId 7 this yields "ShowLocationProfile(fragmentId=7)".
            StringBuilder builder = new StringBuilder("ShowLocationProfile(fragmentId=");
            builder.append(this.fragmentId);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class DirectionsFactory {}
}
