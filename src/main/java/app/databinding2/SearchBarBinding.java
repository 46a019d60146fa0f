/*
 * Abstract base for the layer filter value picker binding. It holds the search, results, hint and
 * button views that a subclass maps, plus the LayerFilterValuePickerViewModel that the subclass's
 * setViewModel() stores and binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.filter.LayerFilterValuePickerViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class SearchBarBinding extends ViewDataBinding {

	public final MaterialButton clearButton;
	public final View divider;
	public final MaterialButton filterButton;
	public final TextView hintText;
	public final ConstraintLayout rootLayout;
	public final RecyclerView resultsRecyclerView;
	public final SearchView searchView;

	/**
	 * Written by the subclass's setViewModel() and read on each rebind and click.
	 */
	public LayerFilterValuePickerViewModel mViewModel;

	public SearchBarBinding(Object dataBinding, View root, MaterialButton filterButton, ConstraintLayout rootLayout, MaterialButton clearButton, TextView hintText, RecyclerView resultsRecyclerView, SearchView searchView, View divider) {
		// Three observable local fields, one for each LiveData slot (0 to 2) that the subclass
		// registers.
		super(3, root, dataBinding);
		this.filterButton = filterButton;
		this.rootLayout = rootLayout;
		this.clearButton = clearButton;
		this.hintText = hintText;
		this.resultsRecyclerView = resultsRecyclerView;
		this.searchView = searchView;
		this.divider = divider;
	}

	public abstract void setViewModel(LayerFilterValuePickerViewModel viewModel);

	public static final int LOCAL_FIELD_COUNT = 0;
}
