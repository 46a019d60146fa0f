/*
 * Keeps a DatePicker and a TimePicker in two-way sync with five LiveData fields of the view model.
 * The picker listeners write the user's choice into yearState through minuteState. Those states
 * are registered in slots 0-4, so any change schedules executeBindings, which pushes values back
 * into the pickers only where they differ. The optional min and max dates are applied by
 * setViewModel, called directly or through setVariable, and are set once rather than on each
 * rebind.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/date_picker_fragment.xml: the date picker of a form's date field: the field's label, the date
 * (within the field's range) and, when the field keeps a time, the time, both from the view model's year, month, day,
 * hour and minute; what the user picks goes back into them. The fragment hands the Cancel and OK buttons their taps.
 */
public class DatePickerFragmentBinding extends ViewDataBinding {

    /**
     * Maps view ids to the indices 1-5 that the constructor reads from the mapBindings result.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.datePickerCancel, 1);
        VIEW_IDS.put(R.id.datePickerLabel, 2);
        VIEW_IDS.put(R.id.datePickerDone, 3);
        VIEW_IDS.put(R.id.datePicker, 4);
        VIEW_IDS.put(R.id.timePicker, 5);
    }
    public final android.widget.Button datePickerCancel;
    public final android.widget.TextView datePickerLabel;
    public final android.widget.Button datePickerDone;
    public final android.widget.DatePicker datePicker;
    public final android.widget.TimePicker timePicker;
    @Nullable
    public velmeza.DatePickerViewModel viewModel;

    public DatePickerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    protected DatePickerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observable slots, one for each date and time state.
        super(5, root, bindingComponent);
        this.datePickerCancel = (android.widget.Button) bindings[1];
        this.datePickerLabel = (android.widget.TextView) bindings[2];
        this.datePickerDone = (android.widget.Button) bindings[3];
        this.datePicker = (android.widget.DatePicker) bindings[4];
        this.timePicker = (android.widget.TimePicker) bindings[5];
        // Android's DatePicker reports the month zero-based, and it is stored unchanged, so
        // monthState uses the same base; for example, March arrives as 2.
        datePicker.setOnDateChangedListener((view, year, month, day) -> {
            if (viewModel != null) {
                viewModel.yearState.setValue(year);
                viewModel.monthState.setValue(month);
                viewModel.dayState.setValue(day);
            }
        });
        // The hour arrives in 24-hour form (0-23), whatever the picker's display mode.
        timePicker.setOnTimeChangedListener((view, hour, minute) -> {
            if (viewModel != null) {
                viewModel.hourState.setValue(hour);
                viewModel.minuteState.setValue(minute);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DatePickerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DatePickerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.date_picker_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable velmeza.DatePickerViewModel viewModel) {
        this.viewModel = viewModel;
        if (viewModel != null) {
            // Limits are applied only here and never in executeBindings; a null date leaves
            // whatever limit the picker already had.
            if (viewModel.minDate != null) datePicker.setMinDate(viewModel.minDate.getTimeInMillis());
            if (viewModel.maxDate != null) datePicker.setMaxDate(viewModel.maxDate.getTimeInMillis());
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof velmeza.DatePickerViewModel) {
            setViewModel((velmeza.DatePickerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        velmeza.DatePickerViewModel vm = viewModel;
        // The states are registered before the null check, so clearing the view model also
        // unregisters the old states.
        updateLiveDataRegistration(0, vm != null ? vm.yearState : null);
        updateLiveDataRegistration(1, vm != null ? vm.monthState : null);
        updateLiveDataRegistration(2, vm != null ? vm.dayState : null);
        updateLiveDataRegistration(3, vm != null ? vm.hourState : null);
        updateLiveDataRegistration(4, vm != null ? vm.minuteState : null);
        if (vm == null) {
            return;
        }
        datePickerLabel.setText(vm.label);
        // Each state must hold a value once a view model is bound, because getValue() is unboxed
        // into an int here.
        int year = vm.yearState.getValue(), month = vm.monthState.getValue(), day = vm.dayState.getValue();
        // Comparing first keeps updateDate from firing the date listener again, which would write
        // the same values back and schedule another rebind.
        if (datePicker.getYear() != year || datePicker.getMonth() != month || datePicker.getDayOfMonth() != day) {
            datePicker.updateDate(year, month, day);
        }
        int hour = vm.hourState.getValue(), minute = vm.minuteState.getValue();
        // The time picker gets the same guard, because setHour and setMinute can notify the time
        // listener.
        if (timePicker.getHour() != hour) timePicker.setHour(hour);
        if (timePicker.getMinute() != minute) timePicker.setMinute(minute);
        // The time stays bound even while the picker is hidden, so a date-only field still carries
        // hour and minute values.
        timePicker.setVisibility(vm.showTime ? View.VISIBLE : View.GONE);
    }
}
