/*
 * Adapts a two-argument callback to View.OnApplyWindowInsetsListener. On each insets dispatch,
 * insetsHandler receives the insets and the padding Rect captured at construction. The handler
 * therefore always gets the same starting Rect rather than the view's current padding.
 */
package app.ui.util;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
    public final Rect initialPadding;
    public final Function2 insetsHandler;

    public InsetsPaddingListener(Function2 insetsHandler, Rect rect) {
        this.insetsHandler = insetsHandler;
        this.initialPadding = rect;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        Function2 function2 = this.insetsHandler;
        Intrinsics.checkNotNullParameter(function2, "$onApplyInsets");
        Rect rect = this.initialPadding;
        Intrinsics.checkNotNullParameter(rect, "$initialPadding");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        function2.invoke(windowInsets, rect);
        // The insets are returned as received, not consumed, so dispatch continues to child views.
        return windowInsets;
    }
}
