/*
 * Value pairing a map viewpoint with a duration. The only constructor fixes the duration at 0.5,
 * and equality, hash and string form use both fields.
 */
package app.editing;

import com.esri.arcgisruntime.mapping.Viewpoint;

import kotlin.jvm.internal.Intrinsics;

public final class ViewpointWithDuration {
    public final Viewpoint viewpoint;
    public final float duration;

    public ViewpointWithDuration(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
        // Every instance gets 0.5, so two instances are equal exactly when their viewpoints are
        // equal.
        this.duration = 0.5F;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ViewpointWithDuration)) {
            return false;
        }
        ViewpointWithDuration other = (ViewpointWithDuration) object;
        Viewpoint otherViewpoint = other.viewpoint;
        if (!Intrinsics.areEqual(this.viewpoint, otherViewpoint)) {
            return false;
        }
        // Durations are compared as boxed Floats, following Float.equals rather than the ==
        // operator.
        if (!Intrinsics.areEqual(Float.valueOf(this.duration), Float.valueOf(other.duration))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a viewpoint hash of h gives h*31 + Float.hashCode(0.5F).
        int result = this.viewpoint.hashCode() * 31;
        return Float.hashCode(this.duration) + result;
    }

    @Override
    public final String toString() {
        return "ViewpointWithDuration(viewpoint=" + this.viewpoint + ", duration=" + this.duration + ")";
    }
}
