package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Layout-only binding. It stores views but binds no data, so executeBindings() only clears the pending flags.
 */
public final class FilterPanelBinding extends FilterContentBinding {

	//view binding initialization
	public FilterPanelBinding(DataBindingComponent bindingComponent, View root) {
		// The count 6 covers slots 0 to 5, which the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private FilterPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (MaterialToolbar) bindings[2], (RecyclerView) bindings[5], (MaterialButton) bindings[3], (View) bindings[4]);
		// The app bar fills slot 1 but is not kept in a field.
		AppBarLayout appBarLayout = (AppBarLayout) bindings[1];

		((ConstraintLayout) bindings[0]).setTag(null);  //set root tag
		root.setTag(R.id.dataBinding, this);  //set dataBinding tag

		invalidateAll();  //mark changed
	}

	//bind properties
	@Override
	public final void executeBindings() {
		//reset changes
		synchronized (this) {
			// With nothing to bind, clearing the flags is all executeBindings() needs for hasPendingBindings() to report no
			// pending work.
			mDirtyFlags = 0L;
		}
	}

	//check if pending updates
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	//mark changed
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag this binding uses.
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	//called when an observed field changes
	@Override
	public final boolean onFieldChange(int varIndex, int localChangeId, Object object) {
		return false;
	}

	//set bound variable
	@Override
	public final boolean setVariable(int variableId, Object value) {
		return true;
	}

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.filter_appbar, 1);
		sViewsWithIds.put(R.id.filter_toolbar, 2);
		sViewsWithIds.put(R.id.resetButton, 3);
		sViewsWithIds.put(R.id.separator, 4);
		sViewsWithIds.put(R.id.listItemsRecyclerView, 5);
	}
}
