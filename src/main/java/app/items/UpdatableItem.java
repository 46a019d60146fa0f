package app.items;

import androidx.lifecycle.MutableLiveData;

/**
 * An item whose downloaded copy can be checked against the portal for a newer version.
 */
public interface UpdatableItem {
    MutableLiveData<UpdateStateValue> getCheckedState();

    boolean isCheckable();

    long getSizeBytes();

    void setSizeBytes(long sizeBytes);

    boolean isSelected();

    void setSelected(boolean selected);

    boolean isChecked();

    /** Whether the last check found a newer version. */
    default boolean hasUpdate() {
        return getCheckedState().getValue() == UpdateStateValue.UPDATE_AVAILABLE;
    }

    /** The size of the update found by the last check. */
    default long downloadSize() {
        return getSizeBytes();
    }

    /** Whether the copy can be checked for an update now. */
    default boolean isReady() {
        return isCheckable();
    }

    /**
     * Where the update check of an item stands.
     */
    enum UpdateStateValue {
        UNCHECKED,
        CURRENT,
        UPDATE_AVAILABLE,
        UPDATING,
        UPDATE_FAILED,
        CHECK_FAILED,
        EXPIRED
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * An item counts as checked once its update check has given a state other than UNCHECKED.
         */
        public static boolean isChecked(UpdatableItem item) {
            UpdateStateValue state = item.getCheckedState().getValue();
            return state != null && state != UpdateStateValue.UNCHECKED;
        }
    }
}
