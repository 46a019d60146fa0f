package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.bookmarks.BookmarkItem;
import app.databinding4.BookmarkItemBindingBase;
import app.dialog.host.EventKt;
import app.toggle.ItemClickListener;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds one BookmarkItem row: the name text, the flag icon's visibility, and a row click that
 * posts the item's click event.
 */
public final class BookmarkItemBinding extends BookmarkItemBindingBase implements ItemClickListener.ItemCallback {

	public final ConstraintLayout binding0;
	public final ItemClickListener mClickListener;

	//view binding initialization
	public BookmarkItemBinding(DataBindingComponent bindingComponent, View root) {
		// The count 4 covers slots 0 to 3, which the private constructor casts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
	}

	private BookmarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (View) bindings[2], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[1]);
		flagIcon.setTag(null);  //set flagIcon tag
		((MaterialTextView) nameTextView).setTag(null);  //set nameTextView tag

		binding0 = (ConstraintLayout) bindings[0];  //set binding0
		binding0.setTag(null);  //set root tag
		root.setTag(R.id.dataBinding, this);  //set dataBinding tag

		// onItemClick ignores the source id, so the 1 is never checked here.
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

		String name = null;
		boolean hasOtherBookmarks = false;
		int visibility = 0;

		BookmarkItem item = (BookmarkItem) bookmark;
		// Bit 1 means a new bookmark was set and bit 2 means a full rebind from invalidateAll(). Either one
		// rereads the name and the icon visibility.
		if ((changeFlags & 3L) != 0) {
			if (item != null) {
				name = item.name;
				hasOtherBookmarks = item.hasOtherBookmarks;
			}
			if ((changeFlags & 3L) != 0) {
				changeFlags |= hasOtherBookmarks ? 8L : 4L;
			}
			// 0 is View.VISIBLE and 8 is View.GONE. The flag icon shows only when the item has
			// other bookmarks, and a null item hides it.
			visibility = (hasOtherBookmarks ? View.VISIBLE : View.GONE);
		}

		//update views
		if ((changeFlags & 3L) != 0) {
			flagIcon.setVisibility(visibility);
			TextViewBindingAdapter.setText((MaterialTextView) nameTextView, name);
			if (ViewDataBinding.SDK_INT >= 4) {
				((MaterialTextView) nameTextView).setContentDescription(name);
			}
		}
		// The click listener is attached only on a full rebind. Setting a new bookmark does not
		// re-attach it.
		if ((changeFlags & 2L) != 0) {
			binding0.setOnClickListener(this.mClickListener);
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
			bookmark = (BookmarkItem) value;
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
		BookmarkItem item = (BookmarkItem) bookmark;
		boolean hasItem = item != null;
		// A row clicked before a bookmark is bound does nothing.
		if (hasItem) {
			EventKt.postEvent(item.clickEvents, item);
		}
	}

	public static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set. The constructor's invalidateAll() replaces this with bit 2.
	 */
	public long mDirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// bookmarkImage fills slot 3, which the constructor casts to AppCompatImageView.
		sViewsWithIds.put(R.id.bookmarkImage, 3);
	}
}
