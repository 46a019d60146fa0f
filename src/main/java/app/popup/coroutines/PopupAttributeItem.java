package app.popup.coroutines;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.dialog.host.ChartData;

import com.esri.fieldmaps.beta.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a popup attribute name and value.
 *
 */
public final class PopupAttributeItem implements PopupItem {

    /**
     * Represents the popup attribute name.
     *
     */
    public final String attributeTitle;
    /**
     * Represents the popup attribute value.
     *
     */
    public final LiveData<CharSequence> attributeValue;
    /**
     * Represents the popup attribute value loading animator.
     *
     */
    public final LiveData<ChartData> attributeValueLoadingAnimator;

    public final Function0<Unit> itemAction;
    public final int layoutId;

    /**
     * Only attributeTitle and the loading animator are null-checked. attributeValue must also be
     * non-null, because equals and hashCode dereference it.
     */
    public PopupAttributeItem(String str, MutableLiveData mutableLiveData, LiveData liveData, Function0 actionSupplier) {
        Intrinsics.checkNotNullParameter(str, "attributeTitle");
        Intrinsics.checkNotNullParameter(liveData, "attributeValueLoadingAnimator");
        this.attributeTitle = str;
        this.attributeValue = mutableLiveData;
        this.attributeValueLoadingAnimator = liveData;
        this.itemAction = actionSupplier;
        this.layoutId = R.layout.popup_details_attribute_item;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public boolean equals(Object obj) {
        PopupAttributeItem popupAttributeItem;
        if (!(obj instanceof PopupAttributeItem)) {
            popupAttributeItem = null;
        } else {
            popupAttributeItem = (PopupAttributeItem) obj;
        }
        // Equality uses the title, the value currently held by attributeValue, and the layout id.
        // The animator and itemAction are ignored. Because getValue is read at call time, the
        // result can change as the LiveData updates.
        if (popupAttributeItem != null && Intrinsics.areEqual(popupAttributeItem.attributeTitle, this.attributeTitle) && Intrinsics.areEqual(popupAttributeItem.attributeValue.getValue(), this.attributeValue.getValue()) && popupAttributeItem.getLayoutId() == getLayoutId()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash mixes title, current value and layout id in that order, each step
        // multiplying by 31.
        int x = this.attributeTitle.hashCode();
        Object value = this.attributeValue.getValue();
        if (value == null) {
            // A null current value is hashed as the empty string.
            value = "";
        }
        return (((value.hashCode() + x * 31) * 31) + getLayoutId());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PopupAttributeItem(attributeTitle=");
        sb.append(this.attributeTitle);
        String label = ", attributeValue=";
        sb.append(label);
        // Appends the LiveData objects themselves, not their current values.
        sb.append(this.attributeValue);
        sb.append(", attributeValueLoadingAnimator=");
        sb.append(this.attributeValueLoadingAnimator);
        sb.append(", itemAction=");
        sb.append(this.itemAction);
        sb.append(")");
        return sb.toString();
    }
}
