package app.dialog.host;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A titled item with a label and a loading state.
 */
public final class SwitchItem extends TitledItem {
    public final String label;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> loadingState;
    public Function1<? super Boolean, Unit> onChanged;

    /**
     * @param title the item title
     * @param label the item label
     * @param checked the initial checked state
     */
    public SwitchItem(String title, String label, boolean checked) {
        super(title, checked);
        this.label = label;
        // loading and loadingState are one LiveData instance; a value set through either is seen
        // through both.
        MutableLiveData<Boolean> mutableLiveData = new MutableLiveData<>(Boolean.FALSE);
        this.loading = mutableLiveData;
        this.loadingState = mutableLiveData;
        // The default onChanged ignores the new state until a caller assigns another.
        this.onChanged = BooleanIgnorer.INSTANCE;
    }
}
