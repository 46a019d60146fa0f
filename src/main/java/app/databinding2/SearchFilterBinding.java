/*
 * Binds the layer filter value picker screen to a LayerFilterValuePickerViewModel. setViewModel()
 * stores the model and sets dirty bit 8, and invalidateAll() sets 0x10. onFieldChange() sets bits
 * 1, 2 and 4 when the empty-state subtitle, the empty-state title or the filtered-item LiveData
 * changes. executeBindings() takes and clears the flags under the instance lock, then reregisters
 * and reads only the LiveData whose own bit or a model change calls for, and updates the matching
 * views. Tapping filterButton clears this field's filter criteria and fires the dismiss event.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.host.EventKt;
import app.filter.LayerFilterValuePickerViewModel;
import app.layers.FilterCriteria;
import app.maptools.TrackedEvent;
import app.toggle.ItemClickListener;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class SearchFilterBinding extends SearchBarBinding implements ItemClickListener.ItemCallback {

	public final TextView titleText;
	public final ConstraintLayout bottomPanel;
	public final ItemClickListener mClickListener;

	//view binding initialization
	public SearchFilterBinding(DataBindingComponent bindingComponent, View root) {
		// Ten binding slots: indexes 8 and 9 come from the id table below, and the rest come from
		// the layout's binding tags.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
	}

	private SearchFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (MaterialButton) bindings[4], (ConstraintLayout) bindings[3], (MaterialButton) bindings[8], (TextView) bindings[6],
				(RecyclerView) bindings[2], (SearchView) bindings[1], (View) bindings[9]);

		//map views
		filterButton.setTag(null);  //set filterButton tag
		rootLayout.setTag(null);  //set rootLayout tag
		hintText.setTag(null);  //set hintText tag
		resultsRecyclerView.setTag(null);  //set resultsRecyclerView tag
		((ConstraintLayout) bindings[0]).setTag(null);  //set root tag

		bottomPanel = (ConstraintLayout) bindings[5];  //set bottomPanel
		bottomPanel.setTag(null);  //set bottomPanel tag
		titleText = (TextView) bindings[7];  //set titleText
		titleText.setTag(null);  //set titleText tag
		searchView.setTag(null);  //set searchView tag

		root.setTag(R.id.dataBinding, this);  //set dataBinding tag

		// Source id 1 goes back to onItemClick(), which acts the same for any id.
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
			mDirtyFlags = 0L;
		}

		String emptyStateSubtitle = null;
		String searchHint = null;
		boolean emptyResults = false;
		String emptyStateTitle = null;
		int bottomPanelVisibility = 0;
		int resultsRecyclerVisibility = 0;
		int rootLayoutVisibility = 0;

		//extract ViewModel properties
		LayerFilterValuePickerViewModel viewModel = mViewModel;

		// 0x1f covers every input bit, so with none set no view model property is read.
		if ((changeFlags & 0x1fL) != 0) {
			if ((changeFlags & 0x18L) != 0) {
				FilterCriteria initialItem = null;
				if (viewModel != null) {
					initialItem = viewModel.initialItem;
					searchHint = viewModel.searchHint;
				}
				// Example: a view model with a null initialItem hides rootLayout with GONE, and a
				// missing view model does the same.
				boolean noInitialItem = initialItem == null;
				if ((changeFlags & 0x18L) != 0) {
					changeFlags |= noInitialItem ? 1024L : 512L;
				}
				rootLayoutVisibility = (noInitialItem ? View.GONE : View.VISIBLE);
			}
			// Bit 1 or a model change rereads emptyStateSubtitle from slot 0, and its text ends up
			// in titleText.
			if ((changeFlags & 0x19L) != 0) {
				LiveData<String> subtitleLive = viewModel != null ? viewModel.emptyStateSubtitle : null;
				// Slots 0, 1 and 2 passed to updateLiveDataRegistration() must match the cases in t(), which set bits 1, 2
				// and 4.
				updateLiveDataRegistration(0, subtitleLive);
				if (subtitleLive != null) {
					emptyStateSubtitle = subtitleLive.getValue();
				}
			}
			// Bit 2 or a model change rereads emptyStateTitle from slot 1, and its text goes to
			// hintText.
			if ((changeFlags & 0x1aL) != 0) {
				LiveData<String> titleLive = viewModel != null ? viewModel.emptyStateTitle : null;
				updateLiveDataRegistration(1, titleLive);
				if (titleLive != null) {
					emptyStateTitle = titleLive.getValue();
				}
			}
			if ((changeFlags & 0x1cL) != 0) {
				LiveData itemsLive = viewModel != null ? viewModel.filteredItems : null;
				updateLiveDataRegistration(2, itemsLive);
				// The LiveData is raw, so its value is cast to List. A null LiveData or a null
				// value leaves emptyResults false.
				List list = (itemsLive != null) ? (List) itemsLive.getValue() : null;
				if (list != null) {
					emptyResults = list.isEmpty();
				}
				if ((changeFlags & 0x1cL) != 0) {
					changeFlags |= emptyResults ? 0x40L : 0x20L;
					changeFlags |= emptyResults ? 0x100L : 0x80L;
				}
				// Example: an empty list shows bottomPanel and hides resultsRecyclerView, while a
				// list of 3 items, or no list at all, does the reverse.
				bottomPanelVisibility = (emptyResults ? View.VISIBLE : View.GONE);
				resultsRecyclerVisibility = (emptyResults ? View.GONE : View.VISIBLE);
			}
		}

		//update views
		if ((changeFlags & 0x10L) != 0) {
			// Only a full rebind sets the listener, so a new view model keeps the listener that is
			// already attached.
			filterButton.setOnClickListener(mClickListener);
		}
		if ((changeFlags & 0x18L) != 0) {
			rootLayout.setVisibility(rootLayoutVisibility);
			// The query hint becomes null when no view model is set.
			searchView.setQueryHint(searchHint);
		}
		if ((changeFlags & 0x1aL) != 0) {
			TextViewBindingAdapter.setText(hintText, emptyStateTitle);
		}
		if ((changeFlags & 0x1cL) != 0) {
			resultsRecyclerView.setVisibility(resultsRecyclerVisibility);
			bottomPanel.setVisibility(bottomPanelVisibility);
		}
		if ((changeFlags & 0x19L) != 0) {
			TextViewBindingAdapter.setText(titleText, emptyStateSubtitle);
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
			// 0x10 alone passes every mask in executeBindings(), so the first rebind registers all
			// three LiveData and sets every view.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	//called when an observed field changes
	@Override
	public final boolean onFieldChange(int varIndex, int localChangeId, Object object) {
		boolean result = false;

		//update when ViewModel changes
		switch (varIndex) {
			// Each case marks only a change of the LiveData itself (localChangeId 0). Returning
			// true makes ViewDataBinding schedule a rebind.
			case 0: {
				MediatorLiveData liveData = (MediatorLiveData) object;
				if (localChangeId == 0) {
					synchronized (this) {
						mDirtyFlags |= 1L;
						result = true;
					}
				}
				break;
			}
			case 1: {
				MediatorLiveData liveData = (MediatorLiveData) object;
				if (localChangeId == 0) {
					synchronized (this) {
						mDirtyFlags |= 2L;
						result = true;
					}
				}
				break;
			}
			case 2: {
				MediatorLiveData liveData = (MediatorLiveData) object;
				if (localChangeId == 0) {
					synchronized (this) {
						mDirtyFlags |= 4L;
						result = true;
					}
				}
				break;
			}
		}
		return result;
	}

	//set bound variable
	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean result = false;
		// Any other id leaves the binding unchanged and returns false.
		if (4 == variableId) {
			setViewModel((LayerFilterValuePickerViewModel) value);
			result = true;
		}
		return result;
	}

	//set viewModel context reference
	@Override
	public final void setViewModel(LayerFilterValuePickerViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 8 makes every block in executeBindings() run again except the click listener, which needs
			// 0x10.
			mDirtyFlags |= 8L;
		}
		// Notifies listeners with the same id 4 that setVariable() accepts.
		notifyPropertyChanged(4);
		requestRebind();
	}

	@Override
	public final void onItemClick(View view, int sourceId) {
		LayerFilterValuePickerViewModel viewModel = mViewModel;
		boolean hasViewModel = viewModel != null;
		if (hasViewModel) {
			TrackedEvent.ClearSelection.track();
			// Clears the criteria for this view model's fieldName before dismissing, so the
			// dismiss event fires after the filter is reset.
			viewModel.filter.setCriteria(viewModel.fieldName, null);
			EventKt.triggerEvent(viewModel.dismissEvent);
		}
	}

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set. The constructor's invalidateAll() replaces this with 0x10.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.closeButton, 8);
		sViewsWithIds.put(R.id.separator, 9);
	}
}
