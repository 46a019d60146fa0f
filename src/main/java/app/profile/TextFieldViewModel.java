/*
 * Item view model for a numeric text field. The value lives in a LiveData seeded with the default,
 * and a GpsValueStringCollector attached at construction reports later changes through
 * onValueChange.
 */
package app.profile;

import android.app.Application;
import android.text.InputType;

import androidx.lifecycle.MutableLiveData;

import app.dialog.host.BaseItemViewModel;
import app.map.MapUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class TextFieldViewModel extends BaseItemViewModel {
    
    public final String defaultValue;
    public final String hint;
    public final Function1<String, Unit> onValueChange;
    
    public boolean isFirstValue;
    public final int inputType;
    
    public final MutableLiveData<String> valueLiveData;
    
    public TextFieldViewModel(CoroutineScope scope, Application application, String defaultValue,
                       String hint, Function1<String, Unit> onValueChange) {
        super(application, scope);
        
        this.defaultValue = defaultValue;
        this.hint = hint;
        this.onValueChange = onValueChange;
        // Must be true before collection starts, so that the collector skips the initial emission
        // of the default value.
        this.isFirstValue = true;
        // Numeric keyboard that also allows a decimal point.
        this.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        MutableLiveData<String> liveData = new MutableLiveData<>(defaultValue);
        
        // The collector receives the local LiveData directly, so it does not depend on
        // valueLiveData having been assigned yet.
        MapUtils.launchLiveDataCollection(liveData, scope,
                new GpsValueStringCollector(this, liveData, null));
        this.valueLiveData = liveData;
    }
}
