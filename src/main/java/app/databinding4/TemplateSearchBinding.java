/*
 * Binds a feature-template picker screen. A header text, a title text and the visibility of a
 * content area come from three LiveData fields of FeatureTemplatePickerViewModel, observed in
 * slots 0–2. Changes in those slots set bits 0x1, 0x2 and 0x4, setViewModel sets 0x8 and
 * invalidateAll sets 0x10. Each section's mask combines its own bit with 0x18. Header scrolling
 * between the separator layout and the search list is set up only on a full invalidate.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;

import helpers.AppHelpers;
import app.editing.FeatureTemplatePickerViewModel;

public final class TemplateSearchBinding extends BaseTemplateBinding {
  /**
   * Maps the search view, separator and list ids to slots 5, 6 and 7. The bound views use slots
   * 0–4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.searchView, 5);
    sViewsWithIds.put(R.id.separator, 6);
    sViewsWithIds.put(R.id.templateRecyclerView, 7);
  }

  public long dirtyFlags = -1L;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  @SuppressWarnings({"unchecked", "UnnecessaryBoxing"})
  public TemplateSearchBinding(final DataBindingComponent bindingComponent, final View root) {
    // 8 slots: 0 is the root, 1 the separator layout, 2 the content, 3 the header, 4 the title, 5
    // the search view, 6 the separator and 7 the list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TemplateSearchBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root,
        (TextView) bindings[3],
        (ConstraintLayout) bindings[1],
        (SearchView) bindings[5],
        (View) bindings[6],
        (RecyclerView) bindings[7]);
    headerView.setTag(null);
    separatorLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    contentLayout = (ConstraintLayout) bindings[2];
    contentLayout.setTag(null);
    titleText = (TextView) bindings[4];
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void setViewModel(final FeatureTemplatePickerViewModel viewModel) {
    // Bit 0x8 lies in all three section masks, so a new view model refreshes the header, the title
    // and the content visibility.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    requestRebind();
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
      // 0x10 is the only bit that triggers header scrolling setup, and it also refreshes every
      // section.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int id, final int field, final Object value) {
    // id is the slot given to updateLiveDataRegistration: 0 is the header, 1 the title and 2
    // showContent.
    switch(id) {
    case 0:
      return onFieldChangeViewModelHeaderText((LiveData) value, field);
    case 1:
      return onFieldChangeViewModelTitleText((LiveData) value, field);
    case 2:
      return onFieldChangeViewModelShowContent((LiveData) value, field);
    }
    return false;
  }

  // field id 0 means all fields changed
  private boolean onFieldChangeViewModelHeaderText(final LiveData value, final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChangeViewModelTitleText(final LiveData value, final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChangeViewModelShowContent(final LiveData value, final int fieldId) {
    if(fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (4 == variableId) {
      // Goes through setViewModel, so a generic set and a direct call mark the same bits.
      setViewModel((FeatureTemplatePickerViewModel) variable);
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
    FeatureTemplatePickerViewModel viewModel = mViewModel;
    String headerTextValue;
    int contentVisibility;
    String titleTextValue;

    if ((dirtyFlags & 0x1fL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {
        LiveData viewModelHeaderText = null;
        if (viewModel != null) {
          viewModelHeaderText = viewModel.headerText;
        }

        // Moves the observer to the current view model's headerText, or drops it when that is
        // null.
        updateLiveDataRegistration(0, viewModelHeaderText);

        if (viewModelHeaderText != null) {
          headerTextValue = (String) viewModelHeaderText.getValue();
        } else {
          headerTextValue = null;
        }
      } else {
        headerTextValue = null;
      }

      if ((dirtyFlags & 0x1aL) != 0) {
        LiveData viewModelTitleText = null;
        if (viewModel != null) {
          viewModelTitleText = viewModel.titleText;
        }

        updateLiveDataRegistration(1, viewModelTitleText);

        if (viewModelTitleText != null) {
          titleTextValue = (String) viewModelTitleText.getValue();
        } else {
          titleTextValue = null;
        }
      } else {
        titleTextValue = null;
      }

      if ((dirtyFlags & 0x1cL) != 0) {
        LiveData viewModelShowContent = null;
        if (viewModel != null) {
          viewModelShowContent = viewModel.showContent;
        }

        updateLiveDataRegistration(2, viewModelShowContent);

        // safeUnbox turns a null Boolean into false. A missing view model, missing LiveData or
        // unset value therefore hides the content.
        boolean showContent = ViewDataBinding.safeUnbox(
            viewModelShowContent != null ? (Boolean) viewModelShowContent.getValue() : null);
        if((dirtyFlags&0x1cL) != 0) {
            if(showContent) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // For example, showContent true gives VISIBLE and false gives GONE. The layout is only
        // updated when 0x1c bits are pending.
        contentVisibility = showContent ? View.VISIBLE : View.GONE;
      } else {
        contentVisibility = 0;
      }
    } else {
      titleTextValue = null;
      contentVisibility = 0;
      headerTextValue = null;
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(headerView, headerTextValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // Runs on the first bind and after each invalidateAll, not on LiveData changes.
      AppHelpers.setupHeaderScrolling(separatorLayout, mSearchList);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      contentLayout.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(titleText, titleTextValue);
    }
  }
}
