/*
 * Binds a PlaceSearchViewModel's LiveData (title, subtitle, query, query hint, loading and message
 * flag) to the place search screen. LiveData observers report changes through onFieldChange, while
 * setViewModel and invalidateAll also set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the affected LiveData,
 * and updates only the matching views. The scan button's clicks arrive in onClick through the
 * ClickListener callback, which either fires the scan event or starts a coroutine in the view
 * model's scope.
 */
package app.databinding4;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickListener;
import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;
import app.placesearch.PlaceSearchViewModel;
import app.placesearch.ShowBarcodeScannerContinuation;
import app.util.AppUtils;

public final class PlaceSearchBindingImpl extends PlaceSearchBinding implements ClickListener.ClickCallback {

  /**
   * Filled by the static block and read by mapBindings to place views that have ids into their
   * slots.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits 0x1 to 0x20 are the six LiveData slots 0 to 5 in the order title, subtitle, query, query
   * hint, loading, message; 0x40 means a new view model and 0x80 a full invalidate.
   */
  public long mDirtyFlags;
  public final ConstraintLayout messageLayout;
  public final TextView titleView;
  /**
   * Source id 1 is the only click source, so onClick ignores sourceId.
   */
  public final ClickListener callback;

  public PlaceSearchBindingImpl(final DataBindingComponent bindingComponent, final View v) {
    // Maps 13 view slots, indexes 0 to 12, from the inflated layout.
    this(bindingComponent, v, ViewDataBinding.mapBindings(bindingComponent, v, 13, null, sViewsWithIds));
  }

  private PlaceSearchBindingImpl(final DataBindingComponent bindingComponent, final View v, final Object[] objects) {
    super(bindingComponent, v
            , (ImageView) objects[4]
            , (MaterialButton) objects[10]
            , (TextView) objects[6]
            , (ConstraintLayout) objects[1]
            , (RecyclerView) objects[12]
            , (ProgressBar) objects[3]
            , (SearchView) objects[2]
            , (View) objects[9]
            , (View) objects[11]
    );
    // Overwritten by invalidateAll at the end of the constructor, which leaves exactly 0x80.
    mDirtyFlags = -1L;
    scanBarcodeButton.setTag(null);
    subtitleView.setTag(null);
    headerLayout.setTag(null);
    ((ConstraintLayout) objects[0]).setTag(null);
    messageLayout = (ConstraintLayout) objects[5];
    messageLayout.setTag(null);
    titleView = (TextView) objects[7];
    titleView.setTag(null);
    loadingProgress.setTag(null);
    searchView.setTag(null);
    // Tags the root with this binding under the data-binding id so it can be looked up from the
    // view later.
    v.setTag(com.esri.fieldmaps.beta.R.id.dataBinding, this);
    callback = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void setViewModel(final PlaceSearchViewModel eventHostViewModel) {
    viewModel = eventHostViewModel;
    synchronized (this) {
      // 0x40 is part of every LiveData mask below, so all six values are re-read from the new
      // model on the next pass.
      mDirtyFlags |= 0x40L;
    }
    // Id 4 is the same id setVariable accepts for the view model.
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void onClick(final View view, final int sourceId) {
    // Read once into a local so a concurrent setViewModel can't switch models mid-click; a null
    // model makes the click do nothing.
    final PlaceSearchViewModel placeSearchViewModel = viewModel;
    if ((placeSearchViewModel != null ? 1 : 0) != 0) {
      final PermissionHelper.PermissionState permissionState = PermissionHelper.INSTANCE.getCameraStatus();
      // With the camera permission granted the scan event fires at once; in any other state the
      // ShowBarcodeScannerContinuation coroutine runs instead.
      if (permissionState == PermissionHelper.PermissionState.Granted) {
        EventKt.triggerEvent(placeSearchViewModel.scanBarcodeEvent);
      } else {
        // Ask for the camera permission first
        kotlinx.coroutines.BuildersKt.launch(AppUtils.viewModelScope(placeSearchViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShowBarcodeScannerContinuation(placeSearchViewModel, null));
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    int loadingVisibility;
    String query;
    synchronized (this) {
      // Clearing the bits under the same lock that onFieldChange uses means a change arriving
      // during this pass sets fresh bits for the next one instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final PlaceSearchViewModel viewModel = this.viewModel;
    String titleText = null;
    String subtitleText = null;
    String queryHint = null;
    int scanButtonVisibility;
    int messageVisibility;
    // No low bit set means no view is touched, because every update below is gated by a mask
    // inside 0xFF.
    if ((0xFFL & dirtyFlags) != 0x0L) {
      // The break skips the null reset below, so titleText keeps a value only when the slot was
      // dirty and the LiveData exists.
      titleBlock:
      {
        if ((dirtyFlags & 0xC1L) != 0x0L) {
          LiveData titleData = null;
          if (viewModel != null) {
            titleData = viewModel.title;
          }
          // Registers an observer on slot 0, replacing any earlier one; a title change then
          // arrives as onFieldChange(0, 0, ...) and sets 0x1.
          updateLiveDataRegistration(0, titleData);
          if (titleData != null) {
            titleText = (String) titleData.getValue();
            break titleBlock;
          }
        }
        titleText = null;
      }
      subtitleBlock:
      {
        if ((dirtyFlags & 0xC2L) != 0x0L) {
          LiveData subtitleData = null;
          if (viewModel != null) {
            subtitleData = viewModel.subtitle;
          }
          updateLiveDataRegistration(1, subtitleData);
          if (subtitleData != null) {
            subtitleText = (String) subtitleData.getValue();
            break subtitleBlock;
          }
        }
        subtitleText = null;
      }
      if ((dirtyFlags & 0xC4L) != 0x0L) {
        LiveData queryData = null;
        if (viewModel != null) {
          queryData = viewModel.query;
        }
        updateLiveDataRegistration(2, queryData);
        if (queryData != null) {
          query = (String) queryData.getValue();
        } else {
          query = null;
        }
        // An empty or null query shows the scan button: "" gives 1 and then VISIBLE (0), while
        // "cafe" gives 0 and then GONE (8).
        scanButtonVisibility = (TextUtils.isEmpty(query) ? 1 : 0);
        if ((dirtyFlags & 0xC4L) != 0x0L) {
          if (scanButtonVisibility != 0) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        if (scanButtonVisibility != 0) {
          scanButtonVisibility = 0;
        } else {
          scanButtonVisibility = 8;
        }
      } else {
        // This value is never applied, because the visibility update further down uses the same
        // 0xC4 mask.
        scanButtonVisibility = 0;
      }
      if ((dirtyFlags & 0xC8L) != 0x0L) {
        LiveData queryHintData = null;
        if (viewModel != null) {
          queryHintData = viewModel.queryHint;
        }
        updateLiveDataRegistration(3, queryHintData);
        // queryHint stays null when there is no LiveData, so the hint is cleared.
        if (queryHintData != null) {
          queryHint = (String) queryHintData.getValue();
        }
      }
      if ((dirtyFlags & 0xD0L) != 0x0L) {
        LiveData loadingData = null;
        if (viewModel != null) {
          loadingData = viewModel.loading;
        }
        updateLiveDataRegistration(4, loadingData);
        boolean loading = false;
        if (loadingData != null) {
          // safeUnbox turns a null Boolean into false, so an unset loading value hides the bar.
          loading = safeUnbox((Boolean) loadingData.getValue());
        }
        loadingVisibility = (loading ? 1 : 0);
        if ((dirtyFlags & 0xD0L) != 0x0L) {
          if (loadingVisibility != 0) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if (loadingVisibility != 0) {
          loadingVisibility = 0;
        } else {
          // INVISIBLE (4) rather than GONE keeps the bar's space in the layout: loading true gives
          // 0 (VISIBLE), false gives 4.
          loadingVisibility = 4;
        }
      } else {
        loadingVisibility = 0;
      }
      if ((dirtyFlags & 0xE0L) != 0x0L) {
        LiveData messageVisibleData = null;
        if (viewModel != null) {
          messageVisibleData = viewModel.messageVisible;
        }
        updateLiveDataRegistration(5, messageVisibleData);
        if (messageVisibleData != null) {
          messageVisibility = (safeUnbox((Boolean) messageVisibleData.getValue()) ? 1 : 0);
        } else {
          messageVisibility = 0;
        }
        messageVisibility = (messageVisibility != 0 ? 1 : 0);
        if ((dirtyFlags & 0xE0L) != 0x0L) {
          if (messageVisibility != 0) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        if (messageVisibility != 0) {
          messageVisibility = 0;
        } else {
          // A false or missing message flag uses GONE (8), so the message layout takes no space.
          messageVisibility = 8;
        }
      } else {
        messageVisibility = 0;
      }
    } else {
      scanButtonVisibility = 0;
      messageVisibility = 0;
      subtitleText = null;
      queryHint = null;
      loadingVisibility = 0;
    }
    // Only invalidateAll sets 0x80, so the click listener, header scrolling and search view setup
    // run on a full rebind and not on a view model change.
    if ((dirtyFlags & 0x80L) != 0x0L) {
      scanBarcodeButton.setOnClickListener(this.callback);
      helpers.AppHelpers.setupHeaderScrolling(headerLayout, placeSearchRecyclerView);
      AppUtils.setUpSearchView(searchView);
    }
    if ((dirtyFlags & 0xC4L) != 0x0L) {
      scanBarcodeButton.setVisibility(scanButtonVisibility);
    }
    if ((0xC2L & dirtyFlags) != 0x0L) {
      TextViewBindingAdapter.setText(subtitleView, subtitleText);
    }
    if ((dirtyFlags & 0xE0L) != 0x0L) {
      messageLayout.setVisibility(messageVisibility);
    }
    if ((dirtyFlags & 0xC1L) != 0x0L) {
      TextViewBindingAdapter.setText(titleView, titleText);
    }
    if ((dirtyFlags & 0xD0L) != 0x0L) {
      loadingProgress.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0xC8L) != 0x0L) {
      searchView.setQueryHint(queryHint);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, yet 0x80 is in every mask, so all views are rebound anyway.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
    boolean handled = false;
    // localFieldId is the slot number given to updateLiveDataRegistration, and each slot n sets
    // bit 1 << n; only fieldId 0 counts as handled.
    switch (localFieldId) {
      case 5: {
        final androidx.lifecycle.MediatorLiveData field = (androidx.lifecycle.MediatorLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
          handled = true;
        }
        return handled;
      }
      case 4: {
        final LiveData field = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
          handled = true;
        }
        return handled;
      }
      case 3: {
        final LiveData field = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
          handled = true;
        }
        return handled;
      }
      case 2: {
        final androidx.lifecycle.MutableLiveData field = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          handled = true;
        }
        return handled;
      }
      case 1: {
        final LiveData field = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          handled = true;
        }
        return handled;
      }
      case 0: {
        final LiveData field = (LiveData) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          handled = true;
        }
        return handled;
      }
      default: {
        return false;
      }
    }
  }

  @Override
  public final boolean setVariable(final int variableId, final Object value) {
    boolean handled = false;
    // Any other id returns false, and a value for id 4 that isn't a PlaceSearchViewModel fails the
    // cast.
    if (variableId == 4) {
      setViewModel((PlaceSearchViewModel) value);
      handled = true;
    }
    return handled;
  }

  // Views with ids but without bindings, by their index in the mapped views
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 8 is mapped but not kept in a field, while slots 9 to 12 go to the superclass
    // constructor.
    sViewsWithIds.put(com.esri.fieldmaps.beta.R.id.searchViewConstraintLayout, 8);
    sViewsWithIds.put(com.esri.fieldmaps.beta.R.id.searchViewBackground, 9);
    sViewsWithIds.put(com.esri.fieldmaps.beta.R.id.cancelSearchButton, 10);
    sViewsWithIds.put(com.esri.fieldmaps.beta.R.id.separator, 11);
    sViewsWithIds.put(com.esri.fieldmaps.beta.R.id.placeSearchRecyclerView, 12);
  }
}
