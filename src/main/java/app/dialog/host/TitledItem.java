/*
 * Extends BaseTitledItem with a live checked flag that takes part in equality and hashing;
 * SwitchItem builds on it.
 */
package app.dialog.host;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * A title item that tracks its state.
 */
public class TitledItem extends BaseTitledItem {

    public final MutableLiveData<Boolean> checked;

    /**
     * @param title the item title
     * @param checked the initial checked state
     */
    public TitledItem(String title, boolean checked) {
        super(title);
        Intrinsics.checkNotNullParameter(title, "title");
        this.checked = new MutableLiveData<>(checked);
    }

    public TitledItem() {
        super(null);
        // Always throws after the base call, so only the two-argument constructor yields an
        // object.
        throw new NullPointerException();
    }

    @Override
    public boolean equals(Object obj) {
        TitledItem other = obj instanceof TitledItem ? (TitledItem) obj : null;
        // Equal only when the other object is a TitledItem, the base equality holds and both
        // checked values match at call time, so the result can change as checked changes.
        return other != null && super.equals(obj) &&
                Intrinsics.areEqual(other.checked.getValue(), checked.getValue());
    }

    @Override
    public int hashCode() {
        // Adds the hash of the current checked value, 0 when it is null, so the hash follows
        // checked as it changes.
        return super.hashCode() + Objects.hashCode(checked.getValue());
    }
}
