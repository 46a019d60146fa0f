/*
 * Value object pairing an Android Location with the ActivityType recorded for it, with equality,
 * hashing and text all built from both fields.
 */
package app.tracking2;

import android.location.Location;

public final class MotionLocation {
    public final Location location;
    public final ActivityType activity;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MotionLocation) {
                MotionLocation motionLocation = (MotionLocation) obj;
                // Location is compared null-safely with equals, while activity is compared by
                // reference.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.location, motionLocation.location) && this.activity == motionLocation.activity) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as location * 31 + activity, so two instances that are equal under
        // equals also hash the same.
        return this.activity.hashCode() + (this.location.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MotionTrackerLocation(location=" + this.location + ", activity=" + this.activity + ')';
    }

    public MotionLocation(Location location, ActivityType activity) {
        // Null arguments are rejected here, which lets hashCode dereference both fields without
        // checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "location");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        this.location = location;
        this.activity = activity;
    }
}
