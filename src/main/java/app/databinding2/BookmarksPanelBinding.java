package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import helpers.AppHelpers;
import app.bookmarks.BookmarksViewModel;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Panel binding whose only bound behaviour is header scrolling between rootLayout and the bookmark
 * list.
 */
public final class BookmarksPanelBinding extends BookmarkListBinding {

	//view binding initialization
	public BookmarksPanelBinding(DataBindingComponent bindingComponent, View root) {
		// The count 6 covers slots 0 to 5, which the private constructor reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private BookmarksPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(root, (View) bindings[4], (ConstraintLayout) bindings[1], (RecyclerView) bindings[5], (MaterialButton) bindings[2], bindingComponent);
		// The title view is read from slot 3 but not kept, so nothing can update it through this
		// binding.
		MaterialTextView titleTextView = (MaterialTextView) bindings[3];
		rootLayout.setTag(null);  //set rootLayout tag

		((ConstraintLayout) bindings[0]).setTag(null);  //set root tag
		root.setTag(R.id.dataBinding, this);  //set dataBinding tag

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

		// Only invalidateAll() sets bit 2, apart from the initial all-ones value. Header scrolling is
		// therefore set up once per full rebind.
		if ((changeFlags & 2L) != 0) {
			AppHelpers.setupHeaderScrolling(rootLayout, bookmarksRecyclerView);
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
		if (4 == variableId) {
			BookmarksViewModel viewModel = (BookmarksViewModel) value;
			result = true;
		}
		return result;
	}

	@Override
	public final void initialize() {
	}

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set. The constructor's invalidateAll() replaces this with bit 2.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.closeButton, 2);
		sViewsWithIds.put(R.id.titleTextView, 3);
		sViewsWithIds.put(R.id.separator, 4);
		// These ids fill slots 2 to 5, matching the casts in the private constructor.
		sViewsWithIds.put(R.id.bookmarksRecyclerView, 5);
	}
}
