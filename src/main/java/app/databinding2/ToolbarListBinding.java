/*
 * Abstract data binding base that holds a toolbar, an options list and a separator view for the
 * layouts that extend it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {
    public static final int ROOT_INDEX = 0;
    public final MaterialToolbar toolbar;
    public final RecyclerView optionsList;
    public final View separator;

    public ToolbarListBinding(View view, View view2, RecyclerView recyclerView, MaterialToolbar materialToolbar, Object obj) {
        // 0 is passed as the count of locally observed fields.
        super(0, view, obj);
        this.toolbar = materialToolbar;
        this.optionsList = recyclerView;
        this.separator = view2;
    }
}
