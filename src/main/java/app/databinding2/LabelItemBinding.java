package app.databinding2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.databinding3.LabelItemBindingBase;
import app.dialog.host.TitledItem;

import com.esri.fieldmaps.beta.R;

/**
 * Row for a TitledItem. The label shows the title, and the container is shown only while the
 * item's checked LiveData holds true.
 */
public final class LabelItemBinding extends LabelItemBindingBase {

	public final View container;
	public final TextView label;

	//view binding initialization
	public LabelItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private LabelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 observable field: the checked LiveData in slot 0, which onFieldChange() handles.
		super(1, root, bindingComponent);
		((ConstraintLayout) bindings[0]).setTag(null);  //set root tag
		container = (View) bindings[1];  //set container
		container.setTag(null);  //set container tag
		label = (TextView) bindings[2];  //set label
		label.setTag(null);  //set label tag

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

		int labelVisibility = 0;
		boolean isChecked = false;
		Boolean checked = null;
		String titleText = null;
		int containerVisibility = 0;
		boolean titleEmpty = false;

		//extract ViewModel states
		TitledItem titledItem = (TitledItem) item;
		// Bit 1 is a checked change, bit 2 a new item and bit 4 a full rebind. Mask 7 rereads
		// checked, and mask 6 also rereads the title.
		if ((changeFlags & 7L) != 0) {
			if ((changeFlags & 6L) != 0) {
				if (titledItem != null) {
					titleText = titledItem.title;
				}
				// TextUtils.isEmpty treats null and "" alike, so a missing item or title hides the
				// label (View.GONE, 8).
				titleEmpty = TextUtils.isEmpty(titleText);
				if ((changeFlags & 6L) != 0) {
					changeFlags |= titleEmpty ? 64L : 32L;
				}
				labelVisibility = (titleEmpty ? View.GONE : View.VISIBLE);
			}
			LiveData<Boolean> checkedLive = titledItem != null ? titledItem.checked : null;
			// Slot 0 here must match varIndex 0 in t(), which sets bit 1.
			updateLiveDataRegistration(0, checkedLive);
			if (checkedLive != null) {
				checked = checkedLive.getValue();
			}
			isChecked = ViewDataBinding.safeUnbox(checked);
			if ((changeFlags & 7L) != 0) {
				changeFlags |= isChecked ? 16L : 8L;
			}
			containerVisibility = (isChecked ? View.VISIBLE : View.GONE);
		}

		//update visibility of container
		if ((changeFlags & 7L) != 0) {
			container.setVisibility(containerVisibility);
		}

		//update label
		if ((changeFlags & 6L) != 0) {
			TextViewBindingAdapter.setText(label, titleText);
			label.setVisibility(labelVisibility);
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
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	//called when an observed field changes
	@Override
	public final boolean onFieldChange(int varIndex, int localChangeId, Object object) {
		boolean result = false;
		if (varIndex != 0) {
			return false;
		}

		//update when the checked state changes
		MutableLiveData liveData = (MutableLiveData) object;
		// Other local change ids leave the flags unchanged and return false.
		if (localChangeId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
				result = true;
			}
		}
		return result;
	}

	//set bound variable
	@Override
	public final boolean setVariable(int variableId, Object value) {
		boolean result = false;

		//specify ViewModel class
		if (2 == variableId) {
			result = true;
			item = (TitledItem) value;
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			notifyPropertyChanged(2);
			requestRebind();
		}
		return result;
	}

	/**
	 * Starts with every bit set. The constructor's invalidateAll() replaces this with bit 4.
	 */
	public long mDirtyFlags = -1L;
}
