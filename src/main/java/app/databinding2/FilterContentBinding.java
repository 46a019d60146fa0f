/*
 * Abstract base for a filter panel binding that holds the toolbar, item list, reset button and
 * separator views that a subclass casts out of its mapped view array.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class FilterContentBinding extends ViewDataBinding {

	public final RecyclerView listItemsRecyclerView;
	public final MaterialButton resetButton;
	public final MaterialToolbar toolbar;
	public final View separator;

	/**
	 * Views are stored as passed, so a subclass must supply them in this parameter order.
	 */
	public FilterContentBinding(Object dataBinding, View root, MaterialToolbar toolbar, RecyclerView listItemsRecyclerView, MaterialButton resetButton, View separator) {
		// 0 observable fields fits the subclass, whose onFieldChange() never reacts to a field change.
		super(LOCAL_FIELD_COUNT, root, dataBinding);
		this.listItemsRecyclerView = listItemsRecyclerView;
		this.resetButton = resetButton;
		this.toolbar = toolbar;
		this.separator = separator;
	}

	public static final int LOCAL_FIELD_COUNT = 0;
}
