/*
 * Binds a radio-button list field: a label, a list of related-feature rows in a RecyclerView, and
 * a validation message paired with a divider. Four LiveData fields of the view model are observed
 * through local slots 0–3. A change in slot n sets dirty bit 1<<n, setting the view model sets
 * 0x10, and invalidateAll sets 0x20. executeBindings recomputes only the parts whose mask contains
 * a pending bit. Each part's mask combines its own bit with 0x30, so a new view model or a full
 * invalidate refreshes every part.
 */
package app.databinding4;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.editing.RadioButtonAdapter;
import app.editing.TemplateAdapterAttachListener;
import velmeza.RadioButtonsViewModel;
import velmeza.RelatedFeatureViewModel;

public final class ListWithTitlesBinding extends ListWithTitlesBindingBase {
  /**
   * Starts at -1 so every bit is pending until invalidateAll narrows it to 0x20.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public ListWithTitlesBinding(final DataBindingComponent bindingComponent, final View root) {
    // 5 views are mapped: 0 is the root, 1 the label, 2 the list, 3 the divider and 4 the
    // validation message, matching the casts below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ListWithTitlesBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // 4 is the number of observed local LiveData slots, one for each case in onFieldChange.
    super(bindingComponent, root, 4,
        (RecyclerView) bindings[2],
        (MaterialTextView) bindings[4],
        (MaterialTextView) bindings[1],
        (View) bindings[3]);
    ((RecyclerView) itemsRecyclerView).setTag(null);
    validationMessageView.setTag(null);
    labelView.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    ((View) validationDivider).setTag(null);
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
      // Bit 0x20 falls inside every part's mask, so it forces a complete rebind.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int id, final int field, final Object value) {
    // id is the slot number passed to updateLiveDataRegistration in executeBindings. An unknown id
    // reports no change and triggers no rebind.
    switch(id) {
    case 0:
      return onFieldChangeViewModelTitleResult((androidx.lifecycle.MediatorLiveData) value, field);
    case 1:
      return onFieldChangeViewModelLabelText((LiveData<String>) value, field);
    case 2:
      return onFieldChangeViewModelValidationMessage((androidx.lifecycle.MediatorLiveData) value, field);
    case 3:
      return onFieldChangeViewModelVisibleListItems((LiveData<List<RelatedFeatureViewModel>>) value, field);
    }
    return false;
  }

  // field id 0 means all fields changed
  private boolean onFieldChangeViewModelTitleResult(final androidx.lifecycle.MediatorLiveData value,
      final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        // Bit 0x1 marks the title result as changed. Returning true lets the base class schedule a
        // rebind.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChangeViewModelLabelText(final LiveData<String> value,
      final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChangeViewModelValidationMessage(final androidx.lifecycle.MediatorLiveData value,
      final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChangeViewModelVisibleListItems(
      final LiveData<List<RelatedFeatureViewModel>> value, final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted. It stores the view model and sets bit 0x10, which lies in
    // every part's mask.
    if (2 == variableId) {
      mSecondView = (RadioButtonsViewModel) variable;
      synchronized(this) {
        dirtyFlags |= 0x10L;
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
    RadioButtonsViewModel viewModel = (RadioButtonsViewModel) mSecondView;
    String inputLabel;
    String validateMessage;
    List<RelatedFeatureViewModel> visibleListItems;
    int textColor;
    int validationMessageVisibility;
    int validationDividerVisibility;

    // 0x3f is any of the six input bits. When none is set, everything falls to the default values
    // below and no view is touched.
    if ((dirtyFlags & 0x3fL) != 0) {
      // 0x31 means the title result changed (0x1), or the view model was set (0x10), or a full
      // invalidate is pending (0x20).
      if ((dirtyFlags & 0x31L) != 0) {
        LiveData viewModelTitleResult = null;
        if (viewModel != null) {
          viewModelTitleResult = viewModel.titleResult;
        }

        // Re-registering moves the observer to the current view model's LiveData, or drops it when
        // that is null, so an old view model stops driving these views.
        updateLiveDataRegistration(0, viewModelTitleResult);

        // True only when titleResult holds a non-null string. That choice selects the error
        // colour, otherwise the small-text colour, for the validation message.
        boolean hasTitleResult =
            (viewModelTitleResult != null ? (String) viewModelTitleResult.getValue() : null) != null;
        if((dirtyFlags&0x31L) != 0) {
          if(hasTitleResult) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        textColor = ViewDataBinding.getColorFromResource(validationMessageView,
            hasTitleResult ? R.color.color_error : R.color.color_small_text);
      } else {
        textColor = 0;
      }

      // The label is recomputed for bit 0x2 or either of the 0x30 bits. A null view model or null
      // LiveData clears the label text.
      if ((dirtyFlags & 0x32L) != 0) {
        LiveData labelText = null;
        if (viewModel != null) {
          labelText = viewModel.labelText;
        }

        updateLiveDataRegistration(1, labelText);

        if (labelText != null) {
          inputLabel = (String) labelText.getValue();
        } else {
          inputLabel = null;
        }
      } else {
        inputLabel = null;
      }

      if ((dirtyFlags & 0x34L) != 0) {
        LiveData viewModelValidationMessage = null;
        if (viewModel != null) {
          viewModelValidationMessage = viewModel.validationMessage;
        }

        updateLiveDataRegistration(2, viewModelValidationMessage);

        if (viewModelValidationMessage != null) {
          validateMessage = (String) viewModelValidationMessage.getValue();
        } else {
          validateMessage = null;
        }

        // TextUtils.isEmpty treats null and "" alike as no message.
        boolean emptyValidationMessage = TextUtils.isEmpty(validateMessage);
        if((dirtyFlags&0x34L) != 0) {
          if(emptyValidationMessage) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x400L;
          }
        }

        // The message and the divider are always opposite. For example, "Required" makes the
        // message VISIBLE and the divider GONE, while null or "" makes the message GONE and the
        // divider VISIBLE.
        validationDividerVisibility = emptyValidationMessage ? View.VISIBLE : View.GONE;
        validationMessageVisibility = emptyValidationMessage ? View.GONE : View.VISIBLE;
      } else {
        validateMessage = null;
        validationMessageVisibility = 0;
        validationDividerVisibility = 0;
      }

      // The list contents are re-read when slot 3 changes or on a view-model or full refresh.
      if ((dirtyFlags & 0x38L) != 0) {
        LiveData viewModelVisibleListItems = null;
        if (viewModel != null) {
          viewModelVisibleListItems = viewModel.visibleListItems;
        }

        updateLiveDataRegistration(3, viewModelVisibleListItems);

        if (viewModelVisibleListItems != null) {
          visibleListItems = (List<RelatedFeatureViewModel>) viewModelVisibleListItems.getValue();
        } else {
          visibleListItems = null;
        }
      } else {
        visibleListItems = null;
      }
    } else {
      visibleListItems = null;
      validationMessageVisibility = 0;
      inputLabel = null;
      textColor = 0;
      validateMessage = null;
      validationDividerVisibility = 0;
    }
    // An adapter already on the list is reused. Otherwise one is built now if the list is
    // attached, or later once it attaches.
    if ((dirtyFlags & 0x38L) != 0) {
      RecyclerView recyclerView = (RecyclerView) itemsRecyclerView;
      RecyclerView.Adapter adapter = recyclerView.getAdapter();
      RadioButtonAdapter listAdapter;
      if (adapter instanceof RadioButtonAdapter) {
        listAdapter = (RadioButtonAdapter) adapter;
      } else {
        listAdapter = null;
      }
      if (listAdapter != null) {
        listAdapter.submitList(visibleListItems);
      } else if (ViewCompat.isAttachedToWindow(recyclerView)) {
        // findFragment needs the list to sit inside a fragment's view. The new adapter takes that
        // fragment's view lifecycle owner.
        androidx.fragment.app.Fragment host = androidx.fragment.app.FragmentManager.findFragment(recyclerView);
        RadioButtonAdapter newAdapter = new RadioButtonAdapter(host.getViewLifecycleOwner());
        newAdapter.submitList(visibleListItems);
        recyclerView.setAdapter(newAdapter);
      } else {
        // the adapter is created once the list is attached
        recyclerView.addOnAttachStateChangeListener(
            new TemplateAdapterAttachListener(recyclerView, recyclerView, visibleListItems));
      }
    }
    // Colour is applied only for 0x31. The placeholder 0 from the other branches never reaches the
    // view.
    if ((dirtyFlags & 0x31L) != 0) {
      validationMessageView.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(validationMessageView, validateMessage);
      validationMessageView.setVisibility(validationMessageVisibility);
      ((View) validationDivider).setVisibility(validationDividerVisibility);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(labelView, inputLabel);
      // The root's content description follows the label, from API level 4 onward.
      if(ViewDataBinding.SDK_INT >= 4) {
        rootLayout.setContentDescription(inputLabel);
      }
    }
  }
}
