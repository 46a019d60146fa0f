/*
 * A stateless predicate that reports whether a view is a RecyclerView or a subclass of one. The
 * shared INSTANCE can be reused for any view check.
 */
package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    public RecyclerViewPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        return Boolean.valueOf(view instanceof RecyclerView);
    }
}
