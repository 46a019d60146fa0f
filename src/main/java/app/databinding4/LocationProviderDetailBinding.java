/*
 * Two-way binds the text field of a simulated GPS device item. The view model's liveValue fills
 * the TextInputEditText, and user edits flow back into the same liveValue through inputCallback.
 * The item's type chooses the hint and helper text that the TextInputLayout shows. Dirty bits are
 * 0x1 for a liveValue change (slot 0), 0x2 for a new view model and 0x4 for a full invalidate.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.profile.SimulatedGpsDeviceItemViewModel;

public final class LocationProviderDetailBinding extends BaseItemBinding {
  // writes the edited text back into the view model
  public final InverseBindingListener inputCallback = new InverseBindingListener() {
    @Override
    public final void onChange() {
      BaseItemBinding binding = LocationProviderDetailBinding.this;

      // The view model is read at the time of each edit, so edits go to whichever item is bound
      // now.
      SimulatedGpsDeviceItemViewModel viewModel = (SimulatedGpsDeviceItemViewModel) binding.mSecondView;
      String str = TextViewBindingAdapter.getTextString((TextInputEditText) binding.mFirstView);

      // With no view model or no liveValue, the edit is dropped and nothing is stored.
      if (viewModel != null) {
        androidx.lifecycle.MutableLiveData<String> liveValue = viewModel.liveValue;
        if (liveValue != null) {
          liveValue.setValue(str);
        }
      }
    }
  };

  /**
   * Starts at -1 so every bit is pending until invalidateAll narrows it to 4.
   */
  public long dirtyFlags = -1L;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public LocationProviderDetailBinding(final DataBindingComponent bindingComponent, final View root) {
    // 2 views are mapped: 0 is the TextInputLayout and 1 the edit text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private LocationProviderDetailBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 1 observed local field, the liveValue slot used by onFieldChange case 0.
    super(bindingComponent, root, 1,
        (TextInputEditText) bindings[1],
        (TextInputLayout) bindings[0]);
    ((TextInputEditText) mFirstView).setTag(null);
    ((TextInputLayout) mThirdView).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 alone covers the text, the hint and helper strings, and the text watcher.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int id, final int field, final Object value) {
    switch(id) {
    case 0:
      return onFieldChangeViewModelLiveValue((androidx.lifecycle.MutableLiveData) value, field);
    }
    return false;
  }

  private boolean onFieldChangeViewModelLiveValue(final androidx.lifecycle.MutableLiveData value,
      final int fieldId) {
    // field id 0 means all fields changed
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted. It marks the strings and text dirty through 0x2.
    if (2 == variableId) {
      mSecondView = (SimulatedGpsDeviceItemViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SimulatedGpsDeviceItemViewModel viewModel = (SimulatedGpsDeviceItemViewModel) mSecondView;
    String text = null;
    String hintText;
    String helperText;

    if ((dirtyFlags & 0x7L) != 0) {
      // Strings are rebuilt only when the view model changes or on a full pass. A change to the
      // value alone leaves them null, but the 0x6 check below then skips applying them.
      if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
        // Name and Location map to their own label strings. Any other type leaves the hint null,
        // and the helper switch below does the same for its text.
        switch (viewModel.type) {
          case Name:
            hintText = viewModel.context.getString(R.string.location_provider_detail_simulated_name_label);
            break;
          case Location:
            hintText = viewModel.context.getString(R.string.location_provider_detail_simulated_location_label);
            break;
          default:
            hintText = null;
            break;
        }
        switch (viewModel.type) {
          case Name:
            helperText = viewModel.context.getString(R.string.location_provider_detail_simulated_name_helper_text);
            break;
          case Location:
            helperText = viewModel.context.getString(R.string.location_provider_detail_simulated_location_helper_text);
            break;
          default:
            helperText = null;
            break;
        }
      } else {
        helperText = null;
        hintText = null;
      }

      LiveData<String> viewModelLiveValue = null;
      if (viewModel != null) {
        viewModelLiveValue = viewModel.liveValue;
      }

      // Observes the current item's liveValue, so each edit stored through inputCallback comes
      // back as a slot 0 change.
      updateLiveDataRegistration(0, viewModelLiveValue);

      if (viewModelLiveValue != null) {
        text = viewModelLiveValue.getValue();
      }
    } else {
      helperText = null;
      hintText = null;
    }
    // TextViewBindingAdapter.setText skips the update when the text already matches, so the value
    // written back by inputCallback does not reset the edit.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText((TextInputEditText) mFirstView, text);
    }
    // The watcher is installed only on a full pass (0x4), not on each change of the value.
    if ((dirtyFlags & 0x4L) != 0) {
      TextViewBindingAdapter.setTextWatcher((TextInputEditText) mFirstView, inputCallback);
    }
    // Hint and helper are applied for a new view model or a full pass. A null type or null view
    // model clears both.
    if ((dirtyFlags & 0x6L) != 0) {
      ((TextInputLayout) mThirdView).setHint(hintText);
      ((TextInputLayout) mThirdView).setHelperText(helperText);
    }
  }
}
