/*
 * Binds a TitledItem to a row made of a title text and an indicator view. setVariable stores the
 * item and onFieldChange records changes of its checked LiveData, each as a bit in dirtyFlags.
 * executeBindings takes and clears the bits, then sets the title and its visibility only when the
 * item changed or a full rebind runs. It shows the indicator only while checked is true. The
 * constructor's invalidateAll sets the full-rebind bit 4, so the first pass updates every view.
 */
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

import com.esri.fieldmaps.beta.R;

import app.dialog.host.TitledItem;
import app.databinding4.SingleVariableBinding;

public final class TitleBinding extends SingleVariableBinding {
    // Bit 0: checked LiveData changed, bit 1: item set, bit 2: full rebind.
    public long dirtyFlags = -1;
    public final View indicatorView;
    public final TextView titleView;

    public TitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // Receives the views found by mapBindings.
    private TitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);
        ((ConstraintLayout) bindings[0]).setTag(null);
        View view2 = (View) bindings[1];
        this.indicatorView = view2;
        view2.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.titleView = textView;
        textView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        int i;
        String str = null;
        // 0 is View.VISIBLE, which the indicator keeps unless checked turns out false.
        int indicatorVisibility = 0;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitledItem titledItem = (TitledItem) this.item;
        if ((j & 7) != 0) {
            long j3 = j & 6;
            // The title is reread only when the item was set or a full rebind runs (mask 6).
            // Example: a null or empty title gives GONE, while "Map" gives VISIBLE.
            if (j3 != 0) {
                str = titledItem != null ? titledItem.title : null;
                boolean isEmpty = TextUtils.isEmpty(str);
                if (j3 != 0) {
                    j = isEmpty ? j | 64 : j | 32;
                }
                i = isEmpty ? View.GONE : View.VISIBLE;
            } else {
                str = null;
                i = 0;
            }
            LiveData checkedLive = titledItem != null ? titledItem.checked : null;
            // Slot 0 follows the current item's checked LiveData; a null item leaves nothing
            // registered.
            this.updateLiveDataRegistration(0, checkedLive);
            // A missing LiveData or a null value unboxes to false, which hides the indicator.
            boolean checked = ViewDataBinding.safeUnbox(checkedLive != null ? (Boolean) checkedLive.getValue() : null);
            if ((j & 7) != 0) {
                j = checked ? j | 16 : j | 8;
            }
            if (!checked) {
                indicatorVisibility = View.GONE;
            }
        } else {
            i = 0;
        }
        if ((j & 7) != 0) {
            this.indicatorView.setVisibility(indicatorVisibility);
        }
        // A change of checked alone (j = 1) skips this block, so the title keeps its last text and
        // visibility.
        if ((j & 6) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str);
            this.titleView.setVisibility(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Only local field 0, the checked LiveData, is observed; its change sets bit 1.
        if (i != 0) {
            return false;
        }
        MutableLiveData liveData = (MutableLiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable id 2 is the TitledItem; setting it flags bit 2 and schedules a rebind.
        if (2 == i) {
            item = (TitledItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }
        return false;
    }
}
