package app.editing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A stateless predicate that is true only for RecyclerView instances, so one shared INSTANCE
 * serves all callers.
 */
public final class RecyclerViewPredicate extends zd.k_2 implements yd.l_2 {
    public static final RecyclerViewPredicate INSTANCE = new RecyclerViewPredicate();

    public RecyclerViewPredicate() {
        super(1);
    }

    @Override
    public final Object j(Object obj) {
        View view = (View) obj;
        zd.j_2.e(view, "it");
        return Boolean.valueOf(view instanceof RecyclerView);
    }
}
