/*
 * Binds one filter row to a FieldFilterViewModel. The row shows the view model's displayName and,
 * when a filterValue exists, that value, and tapping the row triggers the view model's
 * loadStateSource event. setVariable() stores the model and sets dirty bit 1, and invalidateAll()
 * sets bit 2. executeBindings() takes and clears those bits under the instance lock before it
 * touches any view.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import app.dialog.host.EventKt;
import app.filter.FieldFilterViewModel;
import app.toggle.ItemClickListener;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

public final class InfoItemBinding extends InfoItemBindingBase implements ItemClickListener.ItemCallback {

	public final ConstraintLayout binding0;
	public final ItemClickListener mClickListener;

	//view binding initialization
	public InfoItemBinding(DataBindingComponent bindingComponent, View root) {
		// No id table is passed, so the three views are found through their binding tags alone.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
		// The 0 tells the base class that this binding observes no fields, which fits
		// onFieldChange() always returning false.
		super(bindingComponent, root, 0, (MaterialTextView) views[1], (MaterialTextView) views[2]);
		((MaterialTextView) titleTextView).setTag(null);  //set titleTextView tag
		((MaterialTextView) valueTextView).setTag(null);  //set valueTextView tag

		binding0 = (ConstraintLayout) views[0];  //set binding0
		binding0.setTag(null);  //set root tag
		root.setTag(R.id.dataBinding, this);  //set dataBinding tag

		// Source id 1 is passed back to onItemClick(), which ignores it because the row has a
		// single click target.
		mClickListener = new ItemClickListener(this, 1);
		invalidateAll();  //mark changed
	}

	//bind properties
	@Override
	public final void executeBindings() {

		long changeFlags;
		//capture changes and reset
		synchronized (this) {
			changeFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		FieldFilterViewModel viewModel = (FieldFilterViewModel) filterViewModel;
		String valueTitle = null;
		String fieldTitle = null;
		boolean hasValue = false;
		int visibility = 0;

		if ((changeFlags & 3L) != 0) {
			if (viewModel != null) {
				valueTitle = viewModel.displayName;
				fieldTitle = viewModel.filterValue;
			}
			// Example: a filterValue of "Open" makes hasValue true and valueTextView VISIBLE. A
			// null filterValue, or no view model at all, hides it with GONE.
			hasValue = fieldTitle != null;
			if ((changeFlags & 3L) != 0) {
				changeFlags |= hasValue ? 4L : 8L;
			}
			visibility = (hasValue ? View.VISIBLE : View.GONE);
		}

		//update views
		if ((changeFlags & 3L) != 0) {
			TextViewBindingAdapter.setText((MaterialTextView) titleTextView, valueTitle);
			TextViewBindingAdapter.setText((MaterialTextView) valueTextView, fieldTitle);
			((MaterialTextView) valueTextView).setVisibility(visibility);
		}
		// Only bit 2 attaches the listener, so setting a new view model (bit 1) keeps the listener
		// that is already set.
		if ((changeFlags & 2L) != 0) {
			binding0.setOnClickListener(mClickListener);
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
			mDirtyFlags = 2L;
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
		boolean result = false;
		if (2 == variableId) {
			result = true;
			filterViewModel = (FieldFilterViewModel) value;
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}

	@Override
	public final void onItemClick(View view, int sourceId) {
		// A tap before any view model is set does nothing.
		FieldFilterViewModel viewModel = (FieldFilterViewModel) filterViewModel;
		boolean hasViewModel = viewModel != null;
		if (hasViewModel) {
			EventKt.triggerEvent(viewModel.loadStateSource);
		}
	}

	/**
	 * Starts with every bit set. The constructor's invalidateAll() replaces this with bit 2.
	 */
	public long mDirtyFlags = -1L;
}
