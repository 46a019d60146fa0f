/*
 * Binds a tracking settings screen to a TrackingSettingsViewModel. Eight LiveData values and two
 * plain resource ids from the view model drive the title, description, toggle switch, last known
 * location, status, message, upload icon and progress bar. Observers and setViewModel only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose bits are set. Bits 0 to 7 stand for the eight LiveData values, bit
 * 8 for a new view model and bit 9 for a full invalidation. The switch and the switch row send
 * user input back through onCheckedChange and onClick.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import app.map.AppUtilKt;
import app.profile.TrackingSettingsViewModel;
import app.profile.UploadTracksRoutine;
import app.settings2.AppSettings2;
import callback.CheckedListener;
import callback.ClickListener;

/**
 * Adds the three views the superclass does not hold, and two listener objects that route view
 * events back into this binding's onClick and onCheckedChange.
 */
public final class LocationSharingAndAlertsFragmentBinding extends SectionHeaderItem implements CheckedListener.CheckedCallback, ClickListener.ClickCallback {
    public final ProgressBar progressBar;
    public final ConstraintLayout locationGroup;
    public final ConstraintLayout switchRow;
    public final CheckedListener checkedCallback;
    public final ClickListener clickCallback;
    /**
     * Pending-change bits, read and written only under this object's lock. Bits above bit 9 are
     * set only on the local copy inside executeBindings, never on this field.
     */
    public long dirtyFlags;

    public LocationSharingAndAlertsFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        // The root is scanned into an array of 17 view slots. Slots 0 to 11 are views bound by
        // expressions, read in the private constructor, and slots 12 to 16 come from viewIdMap.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 17, null, viewIdMap));
    }

    private LocationSharingAndAlertsFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] objs) {
        // The superclass receives slots 2, 3, 12, 4, 5, 1, 8, 11 and 10 in that order. This order
        // must match the superclass constructor parameters, or the casts and field assignments
        // will not line up.
        super(dataBindingComponent, view, (MaterialTextView) objs[2], (SwitchMaterial) objs[3], (View) objs[12], (LinearLayout) objs[4], (MaterialTextView) objs[5], (Toolbar) objs[1], (ImageView) objs[8], (MaterialTextView) objs[11], (MaterialTextView) objs[10]);
        // The initial all-ones value does not last, because invalidateAll at the end of this
        // constructor overwrites it with bit 9 alone.
        this.dirtyFlags = -1L;
        this.descriptionText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.lastKnownLocationGroup.setTag(null);
        this.lastKnownLocationText.setTag(null);
        ((ConstraintLayout) objs[0]).setTag(null);
        this.locationGroup = (ConstraintLayout) objs[6];
        this.locationGroup.setTag(null);
        this.switchRow = (ConstraintLayout) objs[7];
        this.switchRow.setTag(null);
        this.progressBar = (ProgressBar) objs[9];
        this.progressBar.setTag(null);
        this.toolbar.setTag(null);
        this.uploadIcon.setTag(null);
        this.messageText.setTag(null);
        this.statusText.setTag(null);
        // Storing this binding as the root view's tag lets it be found again from the inflated
        // view.
        view.setTag(com.esri.fieldmaps.beta.R.id.dataBinding, this);
        // The numbers 2 and 1 are source ids handed back to onClick and onCheckedChange. Both
        // handlers ignore them because each listener kind has only one source.
        this.clickCallback = new ClickListener(this, 2);
        this.checkedCallback = new CheckedListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TrackingSettingsViewModel trackingSettingsViewModel) {
        // Bit 8 (256) is part of every mask in executeBindings, so a new view model recomputes
        // every expression and re-registers every LiveData observer.
        this.viewModel = trackingSettingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        // Property id 4 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        TrackingSettingsViewModel trackingSettingsViewModel = this.viewModel;
        if (trackingSettingsViewModel != null) {
            // With no view model set, a click does nothing. Otherwise a new UploadTracksRoutine
            // for this view model is passed, in the view model's scope, to BuildersKt.launch.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(trackingSettingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new UploadTracksRoutine(trackingSettingsViewModel).invoke(completion));
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, boolean checked) {
        TrackingSettingsViewModel trackingSettingsViewModel = this.viewModel;
        if (trackingSettingsViewModel != null) {
            // The setting is written only while the view model's scope is there (plainest reading
            // of an R8-merged guard). Otherwise the toggle is ignored and the value stays as it was.
            if (app.util.AppUtils.scopeOf(trackingSettingsViewModel) != null) {
                AppSettings2 settings = trackingSettingsViewModel.settings;
                // Only write the setting when it actually changes and no managed value is in place
                if (checked != ((Boolean) settings.trackingBatteryOptimizationEnabledFlow.getValue()).booleanValue() && settings.isLargeScreen == null) {
                    // The delegate is looked up with the property descriptor at index 21 of the
                    // settings' delegated property table.
                    kotlin.reflect.KProperty<Object> property = AppSettings2.propertyRefs[21];
                    settings.trackingBatteryOptimizationEnabled.getValue(settings, property).setValue(checked);
                }
            }
        }
    }

    // Views that carry an id but have no binding expressions
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The values 12 to 16 are slot indices in the mapBindings array. Only slot 12 is read
        // back, as the view passed to the superclass.
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.divider, 12);
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.batteryOptimizationGroup, 13);
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.batteryOptimizationTitle, 14);
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.lastKnownLocationTitle, 15);
        viewIdMap.put(com.esri.fieldmaps.beta.R.id.tracksSectionHeader, 16);
    }

    @Override
    public final void executeBindings() {
        long currentDirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives while
            // binding is running sets fresh bits for the next pass and is not lost.
            currentDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TrackingSettingsViewModel trackingSettingsViewModel = this.viewModel;
        boolean uploadAvailable;
        int uploadIconVisibility;
        boolean switchEnabled;
        int titleRes;
        int descriptionRes;
        boolean uploading;
        int locationVisibility;
        boolean switchChecked;
        String lastKnownLocation;
        int lastKnownLocationVisibility;
        String message;
        int messageVisibility;
        int statusRes;

        // The low ten bits cover every input. If none is set, all values fall back to the defaults
        // in the else branch and the apply steps below are skipped.
        if ((0x3ffL & currentDirtyFlags) != 0L) {
            long uploadAvailableFlags = currentDirtyFlags & 0x301L;
            if (uploadAvailableFlags != 0L) {
                LiveData uploadAvailableData = trackingSettingsViewModel != null ? trackingSettingsViewModel.autoUploadState : null;
                // LiveData slot N here matches localFieldId N in t, which sets dirty bit N when
                // this value changes. For example, slot 0 maps to bit 1 and mask 0x301.
                updateLiveDataRegistration(0, uploadAvailableData);
                // safeUnbox turns a missing view model, missing LiveData or null value into false.
                // A null here therefore hides the upload icon.
                uploadAvailable = ViewDataBinding.safeUnbox(uploadAvailableData != null ? (Boolean) uploadAvailableData.getValue() : null);
                if (uploadAvailableFlags != 0L) {
                    currentDirtyFlags |= uploadAvailable ? 2048L : 1024L;
                }
                // Visibility uses the Android constants: 0 is VISIBLE and 8 is GONE. For example,
                // uploadAvailable true gives 0 and false gives 8.
                uploadIconVisibility = uploadAvailable ? View.VISIBLE : View.GONE;
            } else {
                uploadIconVisibility = 0;
                uploadAvailable = false;
            }
            if ((currentDirtyFlags & 0x302L) != 0L) {
                LiveData switchEnabledData = trackingSettingsViewModel != null ? trackingSettingsViewModel.sharingLiveData : null;
                updateLiveDataRegistration(1, switchEnabledData);
                switchEnabled = ViewDataBinding.safeUnbox(switchEnabledData != null ? (Boolean) switchEnabledData.getValue() : null);
            } else {
                switchEnabled = false;
            }
            // The title and description ids are plain fields, not LiveData, so no observer is
            // registered. They refresh only on a new view model or a full invalidation (mask
            // 0x300).
            if ((currentDirtyFlags & 0x300L) != 0L && trackingSettingsViewModel != null) {
                titleRes = trackingSettingsViewModel.sharingTitleRes;
                descriptionRes = trackingSettingsViewModel.sharingSubtitleRes;
            } else {
                titleRes = 0;
                descriptionRes = 0;
            }
            long uploadingFlags = currentDirtyFlags & 0x304L;
            if (uploadingFlags != 0L) {
                LiveData uploadingData = trackingSettingsViewModel != null ? trackingSettingsViewModel.uploadState : null;
                updateLiveDataRegistration(2, uploadingData);
                uploading = ViewDataBinding.safeUnbox(uploadingData != null ? (Boolean) uploadingData.getValue() : null);
                if (uploadingFlags != 0L) {
                    if (uploading) {
                        currentDirtyFlags |= 0x80000L;
                    } else {
                        currentDirtyFlags |= 0x40000L;
                    }
                }
            } else {
                uploading = false;
            }
            long locationFlags = currentDirtyFlags & 0x308L;
            if (locationFlags != 0L) {
                LiveData locationVisibleData = trackingSettingsViewModel != null ? trackingSettingsViewModel.sharingLabel : null;
                updateLiveDataRegistration(3, locationVisibleData);
                boolean locationVisible = ViewDataBinding.safeUnbox(locationVisibleData != null ? (Boolean) locationVisibleData.getValue() : null);
                if (locationFlags != 0L) {
                    currentDirtyFlags |= locationVisible ? 2097152L : 1048576L;
                }
                locationVisibility = locationVisible ? View.VISIBLE : View.GONE;
            } else {
                locationVisibility = 0;
            }
            if ((currentDirtyFlags & 0x310L) != 0L) {
                LiveData switchCheckedData = trackingSettingsViewModel != null ? trackingSettingsViewModel.sharingState : null;
                updateLiveDataRegistration(4, switchCheckedData);
                switchChecked = ViewDataBinding.safeUnbox(switchCheckedData != null ? (Boolean) switchCheckedData.getValue() : null);
            } else {
                switchChecked = false;
            }
            long lastKnownLocationFlags = currentDirtyFlags & 0x320L;
            if (lastKnownLocationFlags != 0L) {
                LiveData lastKnownLocationData = trackingSettingsViewModel != null ? trackingSettingsViewModel.lastKnownLocationText : null;
                updateLiveDataRegistration(5, lastKnownLocationData);
                lastKnownLocation = lastKnownLocationData != null ? (String) lastKnownLocationData.getValue() : null;
                // Any non-null string, even an empty one, shows the last known location group.
                // Only null hides it.
                boolean hasLastKnownLocation = lastKnownLocation != null;
                if (lastKnownLocationFlags != 0L) {
                    if (hasLastKnownLocation) {
                        currentDirtyFlags |= 131072L;
                    } else {
                        currentDirtyFlags |= 65536L;
                    }
                }
                lastKnownLocationVisibility = hasLastKnownLocation ? View.VISIBLE : View.GONE;
            } else {
                lastKnownLocation = null;
                lastKnownLocationVisibility = 0;
            }
            if ((currentDirtyFlags & 0x340L) != 0L) {
                LiveData statusData = trackingSettingsViewModel != null ? trackingSettingsViewModel.uploadLabel : null;
                updateLiveDataRegistration(6, statusData);
                // A null status becomes resource id 0 through safeUnbox.
                statusRes = ViewDataBinding.safeUnbox(statusData != null ? (Integer) statusData.getValue() : null);
            } else {
                statusRes = 0;
            }
            long messageFlags = currentDirtyFlags & 0x380L;
            if (messageFlags != 0L) {
                LiveData messageData = trackingSettingsViewModel != null ? trackingSettingsViewModel.lastUploadText : null;
                updateLiveDataRegistration(7, messageData);
                message = messageData != null ? (String) messageData.getValue() : null;
                // A null message counts as not empty, so it leaves the message view visible (0).
                // Only an empty string hides it (8).
                boolean messageEmpty = message != null ? message.isEmpty() : false;
                if (messageFlags != 0L) {
                    if (messageEmpty) {
                        currentDirtyFlags |= 8192L;
                    } else {
                        currentDirtyFlags |= 4096L;
                    }
                }
                messageVisibility = messageEmpty ? View.GONE : View.VISIBLE;
            } else {
                message = null;
                messageVisibility = 0;
            }
        } else {
            // This branch is reached only when no bit in the low ten is set. Every value then gets
            // a default that no apply step below will use.
            message = null;
            locationVisibility = 0;
            switchChecked = false;
            uploadIconVisibility = 0;
            switchEnabled = false;
            titleRes = 0;
            uploadAvailable = false;
            descriptionRes = 0;
            uploading = false;
            lastKnownLocationVisibility = 0;
            lastKnownLocation = null;
            statusRes = 0;
            messageVisibility = 0;
        }
        boolean progressVisible;
        if ((currentDirtyFlags & 0x80000L) != 0L) {
            progressVisible = uploading;
        } else {
            progressVisible = false;
        }
        long progressFlags = currentDirtyFlags & 0x304L;
        int progressVisibility;
        if (progressFlags != 0L) {
            if (!uploading) {
                progressVisible = false;
            }
            if (progressFlags != 0L) {
                currentDirtyFlags |= progressVisible ? 32768L : 16384L;
            }
            progressVisibility = progressVisible ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        // From here on, each view is written only when its input bits are set, using the same
        // masks as the reads above.
        if ((currentDirtyFlags & 0x300L) != 0L) {
            this.descriptionText.setText(descriptionRes);
            this.toolbar.setTitle(titleRes);
        }
        if ((currentDirtyFlags & 0x310L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, switchChecked);
        }
        if ((currentDirtyFlags & 0x302L) != 0L) {
            this.toggleSwitch.setEnabled(switchEnabled);
        }
        // Bit 9 is set only by invalidateAll, so the checked callback is attached once per full
        // invalidation, not on every LiveData change.
        if ((0x200L & currentDirtyFlags) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.checkedCallback, null);
        }
        if ((0x320L & currentDirtyFlags) != 0L) {
            this.lastKnownLocationGroup.setVisibility(lastKnownLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastKnownLocationText, lastKnownLocation);
        }
        if ((0x308L & currentDirtyFlags) != 0L) {
            this.locationGroup.setVisibility(locationVisibility);
        }
        if ((currentDirtyFlags & 0x301L) != 0L) {
            // The switch row receives the click callback together with the current uploadAvailable
            // value. The upload icon's visibility is updated at the same time.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.switchRow, this.clickCallback, uploadAvailable);
            this.uploadIcon.setVisibility(uploadIconVisibility);
        }
        if ((currentDirtyFlags & 0x304L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((0x380L & currentDirtyFlags) != 0L) {
            // The text and the visibility are written together, so an empty message is both set
            // and hidden in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
            this.messageText.setVisibility(messageVisibility);
        }
        if ((0x340L & currentDirtyFlags) != 0L) {
            this.statusText.setText(statusRes);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // This returns true while any bit is pending, including bits set by observers after the
        // last executeBindings.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 9 alone is enough, because every mask in executeBindings includes it. This
            // replaces any pending bits instead of adding to them.
            this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object value) {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 128L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 4 is accepted. A value of another type makes the cast throw
        // ClassCastException. Any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            this.setViewModel((TrackingSettingsViewModel) value);
            return true;
        }
        return false;
    }
}
