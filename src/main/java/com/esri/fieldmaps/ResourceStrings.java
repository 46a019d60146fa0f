package com.esri.fieldmaps;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragment's resources.getString(id), checked not null with the text of the expression, as
 * the sign-in error dialog reads its titles and messages.
 */
final class ResourceStrings {
    private ResourceStrings() {
    }

    static String getString(Fragment fragment, int id, String expression) {
        String string = fragment.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, expression);
        return string;
    }
}
