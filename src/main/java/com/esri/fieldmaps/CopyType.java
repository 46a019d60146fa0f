/*
 * Enumerates what a copy covers (attributes, geometry, or both) and resolves each value to its
 * localized title through the given context.
 */
package com.esri.fieldmaps;

import android.content.Context;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public enum CopyType {
    Attributes,
    Geometry,
    All;

    public final String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String attributes_title;
        // The switch is on ordinal, so case numbers follow declaration order and reordering the
        // constants would swap titles. Geometry resolves to the shape title string.
        switch (this.ordinal()) {
            case 0:
                attributes_title = context.getString(R.string.copy_attributes_title);
                break;
            case 1:
                attributes_title = context.getString(R.string.copy_shape_title);
                break;
            case 2:
                attributes_title = context.getString(R.string.copy_all_title);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(attributes_title, "when (this) {\n        At\u2026ing.copy_all_title)\n    }");
        return attributes_title;
    }
}
