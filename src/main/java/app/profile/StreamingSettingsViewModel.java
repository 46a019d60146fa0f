/*
 * Backs the streaming interval settings. The constructor reads the current user's settings once to
 * seed the selected mode, the time interval index and the distance text. Mode and interval are
 * exposed as indexes into fixed lists of titles and values, and isTimeModeSelected is derived from
 * the mode index.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.session2.SessionManager;
import app.settings2.AppSettings2;
import app.settings.units.StreamingIntervalOption;
import app.util.AppUtils;

import com.esri.account.User;
import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;
import com.esri.fieldmaps.beta.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;


public final class StreamingSettingsViewModel extends AndroidViewModel {
    
    public final List<String> streamingTitles;
    public final MutableLiveData<Integer> selectedModeIndex;
    public final androidx.lifecycle.MediatorLiveData isTimeModeSelected;
    public final List<Integer> intervalValues;
    public final ArrayList intervalLabels;
    public final MutableLiveData<Integer> selectedIntervalIndex;
    public final LinearUnit linearUnit;
    public final MutableLiveData<String> distanceText;
    
    public StreamingSettingsViewModel(Application application) {
        super(application);
        
        streamingTitles = AppUtils.listOf(new String[]{
                application.getString(R.string.streaming_interval_time_title),
                application.getString(R.string.streaming_interval_distance_title)
        });
        
        // The mode index is the ordinal of the stored StreamingIntervalOption, so streamingTitles
        // has to list the modes in enum order, time first.
        selectedModeIndex = new MutableLiveData<>(
                ((StreamingIntervalOption) getSettings().streamingIntervalOptionFlow.getValue()).ordinal());
        isTimeModeSelected = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(selectedModeIndex, new IsTimeModeMapper<Integer, Boolean>()::apply);
        
        intervalValues = AppUtils.listOf(new Integer[]{1, 2, 5, 15, 30, 60});
        Iterable<Integer> values = intervalValues;
        ArrayList<String> labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
        for (Integer value : values) {
            int v = value;
            // Sixty seconds gets its own one-minute string; every other value fills the seconds
            // format, so 15 produces the seconds string with 15.
            labels.add(v == 60 ? application.getString(R.string.streaming_one_minute)
                    : application.getString(R.string.streaming_seconds, v));
        }
        intervalLabels = labels;
        
        // indexOf gives -1 when the stored time is not one of 1, 2, 5, 15, 30 or 60.
        selectedIntervalIndex = new MutableLiveData<>(intervalValues.indexOf(getSettings().streamingTimeFlow.getValue()));
        
        final NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMinimumFractionDigits(0);
        // Distances show up to three decimals and no trailing zeros; for example, 10 m shown in
        // feet becomes 32.808 in an English locale.
        numberFormat.setMaximumFractionDigits(3);
        
        // The stored distance is treated as meters and converted to feet when the user's settings
        // are not metric.
        linearUnit = new LinearUnit(getSettings().isMetric() ? LinearUnitId.METERS : LinearUnitId.FEET);
        distanceText = new MutableLiveData<>(numberFormat.format(linearUnit.fromMeters(
                ((Number) ((kotlinx.coroutines.flow.StateFlow) getSettings().streamingDistanceReadOnly.getValue())
                        .getValue()).doubleValue())));
    }
    
    /**
     * Looked up on every call, with no caching; throws IllegalArgumentException when no user is
     * signed in, including during construction.
     */
    public final AppSettings2 getSettings() {
        User user = SessionManager.INSTANCE.currentUser();
        if (user == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return user.getUserSettings();
    }
    
    public static final class IsTimeModeMapper<I, O> implements androidx.arch.core.util.Function<I, O> {
        
        @Override
        @SuppressWarnings("unchecked")
        public final O apply(I input) {
            Integer integer = (Integer) input;
            // A null index counts as not time mode.
            boolean result = integer != null && integer == StreamingIntervalOption.Time.ordinal();
            return (O) ((Boolean) result);
        }
    }
    
}
