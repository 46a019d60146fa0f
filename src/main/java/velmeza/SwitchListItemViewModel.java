/*
 * Backs a switch-style attribute list item. The constructor reads the on and off options from the
 * field's switch input type and stores in requiredState whether the on option matches the current
 * value. It then launches SwitchValueCollector on requiredState in the given scope, which turns
 * later changes into values posted on valueChanges. titleLive and errorLive are mediators
 * recomputed whenever their sources change. resetDisplayText brings the hint and the switch state
 * back in line with the field.
 */
package velmeza;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import app.dialog.host.Event;
import app.velmeza.VelmeZaValue;
import app.map.MapUtils;

import app.browse.ChangeObserver;

import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaField;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputType;
import com.esri.fieldmaps.editing.velmeza.models.VelmeZaInputTypeSwitch;

import app.browse2.ListenerAction;
import observers.SourceObserver;

public final class SwitchListItemViewModel extends AttributeListItem {
   public final FieldBinding provider;
   public final VelmeZaValue onOption;
   public final VelmeZaValue offOption;
   public final androidx.lifecycle.LiveData requiredFlag;
   public final androidx.lifecycle.MutableLiveData<Event<Object>> valueChanges;
   public final androidx.lifecycle.MutableLiveData valueChangesView;
   public final androidx.lifecycle.MutableLiveData<Boolean> requiredState;
   public final androidx.lifecycle.MutableLiveData<String> textState;
   public final androidx.lifecycle.MutableLiveData textStateView;
   public final androidx.lifecycle.MediatorLiveData<String> titleLive;
   public final androidx.lifecycle.MediatorLiveData<String> errorLive;
   public final androidx.lifecycle.MutableLiveData hintState;
   public final String fieldName;
   public final VelmeZaField field;
   public final androidx.lifecycle.MediatorLiveData titleSource;

   public SwitchListItemViewModel(kotlinx.coroutines.CoroutineScope scope, Application application, AttributePopupField item, FieldBinding provider, Object extra) {
      super(scope, application, item, extra);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(provider, "provider");
      this.provider = provider;
      // The busy-state flow is turned into LiveData with asLiveData, which collects the flow only
      // while the LiveData has active observers.
      this.requiredFlag = androidx.lifecycle.FlowLiveDataConversions.asLiveData(item.getBusyState());
      this.valueChanges = new androidx.lifecycle.MutableLiveData<>();
      this.valueChangesView = this.valueChanges;
      this.requiredState = new androidx.lifecycle.MutableLiveData<>();
      this.textState = new androidx.lifecycle.MutableLiveData<>(item.getHint());
      this.textStateView = this.textState;
      androidx.lifecycle.MediatorLiveData<String> title = new androidx.lifecycle.MediatorLiveData<>();
      // When any of the three sources fires, an observer reruns with the item, this view model,
      // the application and the mediator to write into.
      title.addSource(this.validFlagSource, new PopupStateObserver(item, this, application, title));
      title.addSource(this.requiredFlag, new PopupContextObserver(item, this, application, title));
      title.addSource(this.valueChangesView, new SourceObserver(item, this, application, title, 3));
      this.titleLive = title;
      this.hintState = new androidx.lifecycle.MutableLiveData<>();
      this.fieldName = item.getInputLabel();
      this.field = provider.formField;
      // Transformations.map returns a MediatorLiveData, which the cast relies on. The title takes
      // the required-fields form whenever requiredFlagSource emits TRUE.
      this.titleSource = (androidx.lifecycle.MediatorLiveData) androidx.lifecycle.Transformations.map(this.requiredFlagSource, new FormTitleFunction<>(application, item)::apply);
      androidx.lifecycle.MediatorLiveData<String> error = new androidx.lifecycle.MediatorLiveData<>();
      // errorLive is refreshed both when the busy flag changes and when titleLive changes.
      error.addSource(this.requiredFlag, new ListenerAction(error, this, 5));
      error.addSource(this.titleLive, new ChangeObserver(10, error, this));
      this.errorLive = error;
      new androidx.lifecycle.MutableLiveData<>(kotlin.collections.EmptyList.INSTANCE);
      VelmeZaField formField = item.provider.formField;
      VelmeZaInputType inputType;
      if (formField != null) {
         inputType = formField.inputType;
      } else {
         inputType = null;
      }
      VelmeZaInputTypeSwitch switchType;
      if (inputType instanceof VelmeZaInputTypeSwitch) {
         switchType = (VelmeZaInputTypeSwitch) inputType;
      } else {
         switchType = null;
      }
      // Without a switch input type both options stay null and requiredState is not set here. In
      // that case resetDisplayText returns after the hint step.
      this.onOption = switchType != null ? switchType.onValue : null;
      this.offOption = switchType != null ? switchType.offValue : null;
      if (switchType != null && this.onOption != null) {
         this.requiredState.setValue(this.onOption.matchesValue(item.getCurrentValue()));
      }
      // Every collector instance shares this flag, so the skip happens once across all emissions.
      kotlin.jvm.internal.Ref.BooleanRef skipNext = new kotlin.jvm.internal.Ref.BooleanRef();
      skipNext.element = true;
      MapUtils.launchLiveDataCollection(this.requiredState, scope, new SwitchValueCollector(skipNext, this, item, null));
   }

   /**
    * Uses titleLive's text only when requiredFlag is TRUE and that text is non-empty, otherwise
    * the field code. For example, a TRUE flag with an empty title gives the field code, and a null
    * or FALSE flag always does.
    */
   public static final void resolveTitle(androidx.lifecycle.MediatorLiveData<String> target, SwitchListItemViewModel viewModel) {
      String text;
      if (kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requiredFlag.getValue(), Boolean.TRUE)) {
         LiveData title = viewModel.titleLive;
         String current = (String) title.getValue();
         if (current != null && current.length() > 0) {
            text = (String) title.getValue();
         } else {
            text = viewModel.item.getFieldCode();
         }
      } else {
         text = viewModel.item.getFieldCode();
      }
      target.setValue(text);
   }

   /**
    * A validation error always wins. The required message is used only when there is no error,
    * requiredFlag is TRUE, the item is editable, required and its value is null.
    */
   public static final void updateError(AttributePopupField item, SwitchListItemViewModel viewModel, Context context, androidx.lifecycle.MediatorLiveData<String> target) {
      String error = item.provider.getValidationError();
      // When no required message applies, the validation error is written as is, so a null error
      // sets the target to null.
      target.setValue(error == null && kotlin.jvm.internal.Intrinsics.areEqual(viewModel.requiredFlag.getValue(), Boolean.TRUE) && !item.isReadOnly() && item.isRequired() && item.getCurrentValue() == null
            ? context.getString(R.string.feature_form_required_error) : error);
   }

   /**
    * Writes each LiveData only when its value differs, so observers are not notified again with an
    * unchanged value.
    */
   @Override
   public final void resetDisplayText() {
      Object hint = this.textStateView.getValue();
      AttributePopupField item = this.item;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(hint, item.getHint())) {
         this.textState.setValue(item.getHint());
      }
      VelmeZaValue onOption = this.onOption;
      if (onOption == null) {
         return;
      }
      // The switch is on exactly when the on option matches the current value; every other value
      // counts as off.
      boolean checked = onOption.matchesValue(item.getCurrentValue());
      androidx.lifecycle.MutableLiveData<Boolean> requiredState = this.requiredState;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(requiredState.getValue(), checked)) {
         requiredState.setValue(checked);
      }
   }

   @Override
   public final VelmeZaField getFormField() {
      return this.field;
   }

   @Override
   public final String getLabel() {
      return this.fieldName;
   }

   /**
    * Error text comes from titleLive, whose three sources are set up in the constructor.
    */
   @Override
   public final androidx.lifecycle.MediatorLiveData getErrorText() {
      return this.titleLive;
   }

   @Override
   public final LiveData<String> getHintText() {
      // hintState starts empty and is not written in this class.
      return this.hintState;
   }
}
