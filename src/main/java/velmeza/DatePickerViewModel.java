/*
 * Builds the state for a date and time picker from one attribute field. The constructor reads the
 * label, the range hint and the date range bounds, and decides whether a time part is shown. It
 * then picks a starting calendar and calls setCalendar, which splits it into year, month, day,
 * hour and minute LiveData. Each MutableLiveData is also exposed through a second, untyped field
 * that refers to the same object.
 */
package velmeza;

import app.dialog.host.Event;
import app.ui.util.CalendarUtilsKt;

import com.esri.arcgisruntime.mapping.popup.PopupFieldFormat;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeDatePicker;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public final class DatePickerViewModel extends androidx.lifecycle.ViewModel {
   public final AttributePopupField item;
   public final String label;
   public final String hint;
   public final androidx.lifecycle.MutableLiveData<Integer> yearState;
   public final androidx.lifecycle.MutableLiveData yearView;
   public final androidx.lifecycle.MutableLiveData<Integer> monthState;
   public final androidx.lifecycle.MutableLiveData monthView;
   public final androidx.lifecycle.MutableLiveData<Integer> dayState;
   public final androidx.lifecycle.MutableLiveData dayView;
   public final androidx.lifecycle.MutableLiveData<Integer> hourState;
   public final androidx.lifecycle.MutableLiveData hourView;
   public final androidx.lifecycle.MutableLiveData<Integer> minuteState;
   public final androidx.lifecycle.MutableLiveData minuteView;
   public final androidx.lifecycle.MutableLiveData<Boolean> pickerVisible;
   public final androidx.lifecycle.MutableLiveData pickerVisibleView;
   public final Calendar maxDate;
   public final Calendar minDate;
   public final boolean showTime;
   public final androidx.lifecycle.MutableLiveData<Event<kotlin.Unit>> pickEvent;
   public final androidx.lifecycle.MutableLiveData pickEventView;

   public DatePickerViewModel(AttributePopupField item) {
      this.item = item;
      this.label = item.getLabel();
      this.hint = item.getRangeHint();
      this.yearState = new androidx.lifecycle.MutableLiveData<>();
      this.yearView = this.yearState;
      this.monthState = new androidx.lifecycle.MutableLiveData<>();
      this.monthView = this.monthState;
      this.dayState = new androidx.lifecycle.MutableLiveData<>();
      this.dayView = this.dayState;
      this.hourState = new androidx.lifecycle.MutableLiveData<>();
      this.hourView = this.hourState;
      this.minuteState = new androidx.lifecycle.MutableLiveData<>();
      this.minuteView = this.minuteState;
      this.pickerVisible = new androidx.lifecycle.MutableLiveData<>(Boolean.TRUE);
      this.pickerVisibleView = this.pickerVisible;
      FieldBinding binding = item.provider;
      DateRange range = binding.getDateRange();
      Calendar calendar = null;
      // Each bound is read from its own getDateRange call. A null range leaves both bounds null,
      // and the clamp below then skips them.
      this.maxDate = range != null ? range.max : null;
      DateRange rangeAgain = binding.getDateRange();
      this.minDate = rangeAgain != null ? rangeAgain.min : null;
      VelmeZaField formField = binding.formField;
      VelmeZaInputType inputType;
      if (formField != null) {
         inputType = formField.inputType;
      } else {
         inputType = null;
      }
      VelmeZaInputTypeDatePicker picker;
      // instanceof is false for null, so picker stays null both when the binding has no form field
      // and when its input type is not a date picker.
      if (inputType instanceof VelmeZaInputTypeDatePicker) {
         picker = (VelmeZaInputTypeDatePicker) inputType;
      } else {
         picker = null;
      }
      boolean includeTime;
      // A date picker definition decides alone; the popup format is consulted only without one.
      if (picker != null) {
         includeTime = picker.includeTime;
      } else {
         // Without a picker definition the popup's date format decides whether a time is shown.
         PopupFieldFormat format = binding.popupField.getFormat();
         PopupFieldFormat.DateFormat dateFormat;
         if (format != null) {
            dateFormat = format.getDateFormat();
         } else {
            dateFormat = null;
         }
         if (dateFormat != null) {
            // The eight listed formats turn the time part on, and any other constant or a missing
            // format turns it off. For example, SHORT_DATE_SHORT_TIME_24 gives true.
            switch (dateFormat) {
               case SHORT_DATE_LONG_TIME:
               case SHORT_DATE_LONG_TIME_24:
               case SHORT_DATE_SHORT_TIME:
               case SHORT_DATE_SHORT_TIME_24:
               case SHORT_DATE_LE_LONG_TIME:
               case SHORT_DATE_LE_LONG_TIME_24:
               case SHORT_DATE_LE_SHORT_TIME:
               case SHORT_DATE_LE_SHORT_TIME_24:
                  includeTime = true;
                  break;
               default:
                  includeTime = false;
                  break;
            }
         } else {
            includeTime = false;
         }
      }
      this.showTime = includeTime;
      this.pickEvent = new androidx.lifecycle.MutableLiveData<>();
      this.pickEventView = this.pickEvent;
      DateFormat.getDateInstance(2);
      DateFormat.getTimeInstance(3);
      // Only a Calendar value is used as the start; any other type falls back to the current time.
      Object currentValue = item.getCurrentValue();
      if (currentValue instanceof Calendar) {
         calendar = (Calendar) currentValue;
      }
      if (calendar == null) {
         // Default to now, clamped into the allowed range.
         calendar = Calendar.getInstance();
         calendar.setTimeInMillis(System.currentTimeMillis());
         DateRange limits = binding.getDateRange();
         if (limits != null) {
            Calendar min = limits.min;
            // A stored value is kept even if it lies outside the range; only the fallback is
            // clamped. Min is checked first: a now earlier than min becomes a copy of min,
            // otherwise a now later than max becomes a copy of max. Cloning keeps the range's own
            // Calendar objects from being shared.
            if (min != null && calendar.compareTo(min) < 0) {
               calendar = (Calendar) min.clone();
            } else {
               Calendar max = limits.max;
               if (max != null && calendar.compareTo(max) > 0) {
                  calendar = (Calendar) max.clone();
               }
            }
         }
      }
      // Time zones are compared by ID. On a mismatch the same instant is copied into a
      // default-zone Calendar, so the fields read next are local wall-clock values. For example,
      // 23:30 in UTC becomes 01:30 the next day in a UTC+2 default zone.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(TimeZone.getDefault().getID(), calendar.getTimeZone().getID())) {
         Calendar local = Calendar.getInstance(TimeZone.getDefault());
         local.setTimeInMillis(calendar.getTimeInMillis());
         calendar = local;
      }
      this.setCalendar(calendar);
   }

   /**
    * The field numbers are the Calendar constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
    * MINUTE. Month is zero-based, so March is stored as 2, and hour runs from 0 to 23. Each
    * setValue notifies observers separately, so an observer may briefly see a mix of old and new
    * parts.
    */
   public final void setCalendar(Calendar calendar) {
      Integer year = calendar.get(1);
      this.yearState.setValue(year);
      Integer month = calendar.get(2);
      this.monthState.setValue(month);
      Integer day = calendar.get(5);
      this.dayState.setValue(day);
      Integer hour = calendar.get(11);
      this.hourState.setValue(hour);
      Integer minute = calendar.get(12);
      this.minuteState.setValue(minute);
   }
}
