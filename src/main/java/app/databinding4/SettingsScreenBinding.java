/*
 * Binds a settings screen to a SettingsUpdater view model. Eight LiveData values drive switch
 * states, value texts, row visibility and click enabling, and eight ClickListener objects route
 * taps through onClick back into the view model. Everything rests on the mDirtyFlags word, changed
 * only while synchronized on the binding: bits 0x1 to 0x80 each mark one observed LiveData, 0x100
 * a new view model and 0x200 a full invalidation. onFieldChange, setViewModel and invalidateAll
 * set bits and request a rebind, and executeBindings takes and clears the word, re-reads only the
 * values whose bits were set and updates the matching views. The use-map-settings value decides
 * whether the info row or the setting dividers show and whether the rows accept clicks.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.analytics2.SettingsEvent;
import app.dialog.host.EventKt;
import app.maptools.AnalyticsEvents;
import app.map.AudioStorage;
import app.profile.SettingsUpdater;
import app.settings2.AppSettings2;
import callback.ClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements ClickCallback so each ClickListener calls back into onClick with the id it was built
 * with.
 */
public final class SettingsScreenBinding extends InfoRow implements ClickListener.ClickCallback {

    /**
     * Maps layout ids of views with no bound expressions to their slot in the mapBindings array.
     * Slots 23 to 35 are filled this way, and the lower slots come from the layout's own binding
     * tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public final View firstRowDivider;
    public final MaterialTextView firstRowValue;
    public final View secondRowDivider;
    public final MaterialTextView secondRowValue;
    public final View thirdRowDivider;
    public final View fourthRowDivider;
    public final View fifthRowDivider;
    public final View sixthRowDivider;
    public final MaterialTextView streamingValue;
    public final View photoUploadDivider;
    public final MaterialTextView snappingValue;

    /**
     * The constructor fixes each listener's callback id, and onClick switches on that id, so the
     * id, not the field name, decides which view-model action a tap runs.
     */
    public final ClickListener collectionMapListener;

    public final ClickListener collectionUserListener;

    public final ClickListener relatedTypesListener;

    public final ClickListener averagingListener;

    public final ClickListener accuracyListener;

    public final ClickListener snappingListener;

    public final ClickListener streamingListener;

    public final ClickListener useMapSettingsListener;

    /**
     * Example: a change to accuracyText sets 0x8, and the next executeBindings re-reads only the
     * 0x308 block and sets only the streamingValue text.
     */
    public long mDirtyFlags;
    static {
        viewIdMap.put(R.id.appbar, 23);
        viewIdMap.put(R.id.toolbar, 24);
        viewIdMap.put(R.id.toolbar_separator, 25);
        viewIdMap.put(R.id.use_map_settings_title, 26);
        viewIdMap.put(R.id.accuracy_title, 27);
        viewIdMap.put(R.id.averaging_title, 28);
        viewIdMap.put(R.id.streaming_title, 29);
        viewIdMap.put(R.id.photo_upload_size_title, 30);
        viewIdMap.put(R.id.related_types_row, 31);
        viewIdMap.put(R.id.related_types_title, 32);
        viewIdMap.put(R.id.snapping_row, 33);
        viewIdMap.put(R.id.snapping_title, 34);
        viewIdMap.put(R.id.info_image, 35);
    }

    public SettingsScreenBinding(
            DataBindingComponent databindingComponent,
            @androidx.annotation.NonNull
            View root
    ) {
        // 36 slots cover every view the binding touches, whether it is found by tag or through
        // viewIdMap.
        this(
                databindingComponent,
                root,
                mapBindings(
                        databindingComponent,
                        root,
                        36,
                        null,
                        viewIdMap
                )
        );
    }

    // The views are mapped once and shared by the super call and the fields below
    private SettingsScreenBinding(
            DataBindingComponent databindingComponent,
            View root,
            Object[] bindings
    ) {
        // The base class receives part of the slots; its fields, such as accuracyRow and
        // useMapSettingsSwitch, are the views used by the rest of this class.
        super(
                databindingComponent,
                root,
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[7],
                (Switch) bindings[8],
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[14],
                (Switch) bindings[17],
                (Switch) bindings[19],
                (ConstraintLayout) bindings[11],
                (MaterialToolbar) bindings[24],
                (View) bindings[25],
                (ConstraintLayout) bindings[1],
                (View) bindings[3],
                (Switch) bindings[2]
        );
        // Overwritten by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        // Clearing the tags removes the binding tags the layout used for lookup, so the views
        // carry none afterwards.
        accuracyRow.setTag(null);
        averagingRow.setTag(null);
        averagingSwitch.setTag(null);
        infoRow.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstRowDivider = (View) bindings[10];
        this.firstRowDivider.setTag(null);
        this.firstRowValue = (MaterialTextView) bindings[12];
        this.firstRowValue.setTag(null);
        this.secondRowDivider = (View) bindings[13];
        this.secondRowDivider.setTag(null);
        this.secondRowValue = (MaterialTextView) bindings[15];
        this.secondRowValue.setTag(null);
        this.thirdRowDivider = (View) bindings[16];
        this.thirdRowDivider.setTag(null);
        this.fourthRowDivider = (View) bindings[18];
        this.fourthRowDivider.setTag(null);
        this.fifthRowDivider = (View) bindings[20];
        this.fifthRowDivider.setTag(null);
        this.sixthRowDivider = (View) bindings[21];
        this.sixthRowDivider.setTag(null);
        this.streamingValue = (MaterialTextView) bindings[5];
        this.streamingValue.setTag(null);
        this.photoUploadDivider = (View) bindings[6];
        this.photoUploadDivider.setTag(null);
        this.snappingValue = (MaterialTextView) bindings[9];
        this.snappingValue.setTag(null);
        photoUploadSizeRow.setTag(null);
        relatedTypesSwitch.setTag(null);
        snappingSwitch.setTag(null);
        streamingRow.setTag(null);
        useMapSettingsRow.setTag(null);
        useMapSettingsSeparator.setTag(null);
        useMapSettingsSwitch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Id 5 makes collectionMapListener trigger streamingClicked, and id 1 makes
        // collectionUserListener flip useMapSettings; onClick holds the rest of the mapping.
        this.collectionMapListener = new ClickListener(this, 5);
        this.collectionUserListener = new ClickListener(this, 1);
        this.relatedTypesListener = new ClickListener(this, 7);
        this.averagingListener = new ClickListener(this, 6);
        this.accuracyListener = new ClickListener(this, 2);
        this.snappingListener = new ClickListener(this, 8);
        this.streamingListener = new ClickListener(this, 3);
        this.useMapSettingsListener = new ClickListener(this, 4);
        // executeBindings reads the listener fields, so they are all assigned before this first
        // rebind request.
        invalidateAll();
    }

    @Override
    public final void setViewModel(
            @androidx.annotation.Nullable
            SettingsUpdater ViewModel
    ) {

        // Null is allowed: every later read checks for it, so the switches then show unchecked,
        // the info row shows, the dividers and use-map-settings row hide, texts become null and
        // taps do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // 4 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onClick(
            View sourceView,
            int callbackId
    ) {
        boolean viewModelNotNull0 = false;
        // localize variables for thread safety
        // viewModel
        SettingsUpdater viewModel0 = mViewModel;
        // Each case checks the view model captured above, so a tap while it is null is ignored.
        switch(callbackId) {
            case 1: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    // Flips collectionSettings.useMapSettings, then reads it back to choose the
                    // analytics event: false becomes true and CollectionSettingsMap is tracked;
                    // true becomes false and CollectionSettingsUser is tracked.
                    AudioStorage viewModelToggleCollectionMap = viewModel0.collectionSettings;

                    MutableStateFlow<Boolean> viewModelIsCollectionMapEnabled = viewModelToggleCollectionMap.useMapSettings;

                    boolean toggleCollectionMapViewModelIsCollectionMapEnabledGet = (boolean) viewModelIsCollectionMapEnabled.getValue() == true;

                    viewModelIsCollectionMapEnabled.setValue(!toggleCollectionMapViewModelIsCollectionMapEnabledGet);
                    boolean isCollectionMapEnabled = (boolean) viewModelToggleCollectionMap.useMapSettings.getValue();
                    if (isCollectionMapEnabled) {
                        AnalyticsEvents.CollectionSettingsMap.track();
                    } else {
                        AnalyticsEvents.CollectionSettingsUser.track();
                    }

                }
                break;
            }
            case 2: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    // Ids 3 and 5 call triggerEvent in the same way on averagingClicked and
                    // streamingClicked.
                    EventKt.triggerEvent(viewModel0.accuracyClicked);

                }
                break;
            }
            case 3: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    EventKt.triggerEvent(viewModel0.averagingClicked);

                }
                break;
            }
            case 4: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    // Reads the current state from averagingEnabledFlow, but writes through the
                    // averagingEnabled delegate: getValue with propertyRefs[26] returns the holder
                    // whose setValue stores the inverse of the value just read.
                    AppSettings2 viewModelToggleAveragingEnabled = viewModel0.settings;

                    boolean isAveragingEnabledFlowGetValue = (boolean) viewModelToggleAveragingEnabled.averagingEnabledFlow.getValue();
                    kotlin.reflect.KProperty<Object> averagingEnabledProperty = AppSettings2.propertyRefs[26];
                    viewModelToggleAveragingEnabled.averagingEnabled.getValue(viewModelToggleAveragingEnabled, averagingEnabledProperty).setValue(!isAveragingEnabledFlowGetValue);

                }
                break;
            }
            case 5: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    EventKt.triggerEvent(viewModel0.streamingClicked);

                }
                break;
            }
            case 6: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    // This case sets true on each tap instead of toggling.
                    viewModel0.photoUploadSizeClicked.setValue(true);

                }
                break;
            }
            case 7: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    AppSettings2 viewModelToggleShowRelatedTypes = viewModel0.settings;

                    // The same read, invert and write as case 4, using propertyRefs[27] and
                    // tracking no event.
                    boolean isShowRelatedTypesFlowGetValue = (boolean) viewModelToggleShowRelatedTypes.showRelatedTypesFlow.getValue();
                    kotlin.reflect.KProperty<Object> showRelatedTypesProperty = AppSettings2.propertyRefs[27];
                    viewModelToggleShowRelatedTypes.showRelatedTypes.getValue(viewModelToggleShowRelatedTypes, showRelatedTypesProperty).setValue(!isShowRelatedTypesFlowGetValue);

                }
                break;
            }
            case 8: {
                viewModelNotNull0 = (viewModel0 != null);
                if (viewModelNotNull0) {
                    AppSettings2 viewModelToggleSnappingEnabled = viewModel0.settings;

                    // The same read, invert and write as case 4, using propertyRefs[28].
                    boolean isSnappingEnabledFlowGetValue = (boolean) viewModelToggleSnappingEnabled.snappingEnabledFlow.getValue();
                    kotlin.reflect.KProperty<Object> snappingEnabledProperty = AppSettings2.propertyRefs[28];
                    viewModelToggleSnappingEnabled.snappingEnabled.getValue(viewModelToggleSnappingEnabled, snappingEnabledProperty).setValue(!isSnappingEnabledFlowGetValue);

                    // the new state is the inverse of the value read above
                    if (!isSnappingEnabledFlowGetValue) {
                        SettingsEvent.SnappingEnabled.track();
                    } else {
                        SettingsEvent.SnappingDisabled.track();
                    }

                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean useMapSettingsChecked = false;
        int infoRowVisibility = 0;
        int settingsRowVisibility = 0;
        int useMapSettingsRowVisibility = 0;
        boolean rowsClickable = false;
        boolean snappingChecked = false;
        boolean averagingChecked = false;
        boolean relatedTypesChecked = false;
        java.lang.String accuracyValueText = null;
        java.lang.String photoUploadSizeValueText = null;
        java.lang.String streamingValueText = null;
        java.lang.String averagingValueText = null;

        // Bits that another thread sets after this copy start a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        SettingsUpdater viewModel = mViewModel;
        // 0x3ff is every input bit. When none is set, the results keep their defaults (false, 0
        // which is VISIBLE, null), and the guarded setters below skip them anyway.
        if ((dirtyFlags & 0x3ffL) != 0) {
            useMapSettingsRowVisibility = View.GONE;
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsUseMapSettingsEnabled0 = null;
                if (viewModel != null) {
                    viewModelIsUseMapSettingsEnabled0 = viewModel.useMapSettings;
                }
                // Registration as local field 0 ties this LiveData to bit 0x1. A null view model
                // registers null, which stops observing the earlier LiveData.
                updateLiveDataRegistration(0, viewModelIsUseMapSettingsEnabled0);

                // safeUnbox turns a null value into false, so an unset value counts as not using
                // map settings.
                useMapSettingsChecked = ViewDataBinding.safeUnbox(viewModelIsUseMapSettingsEnabled0 != null ? (java.lang.Boolean) viewModelIsUseMapSettingsEnabled0.getValue() : null);
                if ((dirtyFlags & 0x301L) != 0) {
                    if (useMapSettingsChecked) {
                        dirtyFlags |= 0x800L | 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                }

                // Example: true gives infoRowVisibility GONE and settingsRowVisibility VISIBLE,
                // while false or an unset value gives VISIBLE and GONE.
                infoRowVisibility = useMapSettingsChecked ? View.GONE : View.VISIBLE;
                settingsRowVisibility = useMapSettingsChecked ? View.VISIBLE : View.GONE;

                // the rows only take clicks while the map settings are not used
                rowsClickable = ViewDataBinding.safeUnbox(!useMapSettingsChecked);
            }
            // useMapSettingsVisible is read directly and never registered, so a change to it shows
            // only after the view model is set again (0x100) or invalidateAll runs (0x200).
            if ((dirtyFlags & 0x300L) != 0) {
                boolean viewModelIsSelectRadiusEnabledGetBoolean0 = false;
                if (viewModel != null) {
                    // Boolean.TRUE.equals treats a null value as false, which keeps the row GONE.
                    viewModelIsSelectRadiusEnabledGetBoolean0 = Boolean.TRUE.equals(viewModel.useMapSettingsVisible.getValue());
                }

                if ((dirtyFlags & 0x300L) != 0) {
                    if (viewModelIsSelectRadiusEnabledGetBoolean0) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                if (viewModelIsSelectRadiusEnabledGetBoolean0) {
                    useMapSettingsRowVisibility = View.VISIBLE;
                }
            }
            else {
                useMapSettingsRowVisibility = View.VISIBLE;
            }
            // Each remaining block has the same shape: the mask is 0x300 plus that LiveData's own
            // bit, the LiveData is registered under local field ids 1 to 7 in turn (0x2 to 1, up
            // to 0x80 to 7), and its current value is read.
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSnappingEnabled0 = null;
                if (viewModel != null) {
                    viewModelIsSnappingEnabled0 = viewModel.snappingEnabled;
                }
                updateLiveDataRegistration(1, viewModelIsSnappingEnabled0);

                snappingChecked = ViewDataBinding.safeUnbox(viewModelIsSnappingEnabled0 != null ? (java.lang.Boolean) viewModelIsSnappingEnabled0.getValue() : null);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAveragingEnabled0 = null;
                if (viewModel != null) {
                    viewModelIsAveragingEnabled0 = viewModel.averagingEnabled;
                }
                updateLiveDataRegistration(2, viewModelIsAveragingEnabled0);

                averagingChecked = ViewDataBinding.safeUnbox(viewModelIsAveragingEnabled0 != null ? (java.lang.Boolean) viewModelIsAveragingEnabled0.getValue() : null);
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAccuracyText0 = null;
                if (viewModel != null) {
                    viewModelAccuracyText0 = viewModel.accuracyText;
                }
                updateLiveDataRegistration(3, viewModelAccuracyText0);

                if (viewModelAccuracyText0 != null) {
                    accuracyValueText = (java.lang.String) viewModelAccuracyText0.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRelatedTypes0 = null;
                if (viewModel != null) {
                    viewModelIsShowRelatedTypes0 = viewModel.relatedTypesEnabled;
                }
                updateLiveDataRegistration(4, viewModelIsShowRelatedTypes0);

                relatedTypesChecked = ViewDataBinding.safeUnbox(viewModelIsShowRelatedTypes0 != null ? (java.lang.Boolean) viewModelIsShowRelatedTypes0.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelPhotoUploadSizeText0 = null;
                if (viewModel != null) {
                    viewModelPhotoUploadSizeText0 = viewModel.photoUploadSizeText;
                }
                updateLiveDataRegistration(5, viewModelPhotoUploadSizeText0);

                if (viewModelPhotoUploadSizeText0 != null) {
                    photoUploadSizeValueText = (java.lang.String) viewModelPhotoUploadSizeText0.getValue();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelStreamingText0 = null;
                if (viewModel != null) {
                    viewModelStreamingText0 = viewModel.streamingText;
                }
                updateLiveDataRegistration(6, viewModelStreamingText0);

                if (viewModelStreamingText0 != null) {
                    streamingValueText = (java.lang.String) viewModelStreamingText0.getValue();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelAveragingText0 = null;
                if (viewModel != null) {
                    viewModelAveragingText0 = viewModel.averagingText;
                }
                updateLiveDataRegistration(7, viewModelAveragingText0);

                if (viewModelAveragingText0 != null) {
                    averagingValueText = (java.lang.String) viewModelAveragingText0.getValue();
                }
            }
        }
        // Every row click handler is set again here together with rowsClickable, so flipping
        // use-map-settings enables or disables all rows at once.
        if ((dirtyFlags & 0x301L) != 0) {
            // The listener ids decide the action: accuracyRow gets id 2 (accuracyClicked),
            // averagingRow id 3 (averagingClicked) and averagingSwitch id 4 (the averaging
            // toggle).
            ViewBindingAdapter.setOnClick(accuracyRow, accuracyListener, rowsClickable);
            ViewBindingAdapter.setOnClick(averagingRow, streamingListener, rowsClickable);
            ViewBindingAdapter.setOnClick(averagingSwitch, useMapSettingsListener, rowsClickable);
            infoRow.setVisibility(infoRowVisibility);
            this.firstRowDivider.setVisibility(settingsRowVisibility);
            this.secondRowDivider.setVisibility(settingsRowVisibility);
            this.thirdRowDivider.setVisibility(settingsRowVisibility);
            this.fourthRowDivider.setVisibility(settingsRowVisibility);
            this.fifthRowDivider.setVisibility(settingsRowVisibility);
            // sixthRowDivider follows the info row's visibility, not the other dividers', so it
            // shows when map settings are off.
            this.sixthRowDivider.setVisibility(infoRowVisibility);
            this.photoUploadDivider.setVisibility(settingsRowVisibility);
            // photoUploadSizeRow gets id 6 (photoUploadSizeClicked), relatedTypesSwitch id 7,
            // snappingSwitch id 8 and streamingRow id 5 (streamingClicked).
            ViewBindingAdapter.setOnClick(photoUploadSizeRow, averagingListener, rowsClickable);
            ViewBindingAdapter.setOnClick(relatedTypesSwitch, relatedTypesListener, rowsClickable);
            ViewBindingAdapter.setOnClick(snappingSwitch, snappingListener, rowsClickable);
            ViewBindingAdapter.setOnClick(streamingRow, collectionMapListener, rowsClickable);
            CompoundButtonBindingAdapter.setChecked(useMapSettingsSwitch, useMapSettingsChecked);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            CompoundButtonBindingAdapter.setChecked(averagingSwitch, averagingChecked);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Texts go to views whose names differ from their sources: streamingText to
            // firstRowValue, photoUploadSizeText to secondRowValue, accuracyText to streamingValue
            // and averagingText to snappingValue.
            TextViewBindingAdapter.setText(firstRowValue, streamingValueText);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(secondRowValue, photoUploadSizeValueText);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(streamingValue, accuracyValueText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(snappingValue, averagingValueText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            CompoundButtonBindingAdapter.setChecked(relatedTypesSwitch, relatedTypesChecked);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(snappingSwitch, snappingChecked);
        }
        // The visibility set here is GONE unless useMapSettingsVisible was true at this pass.
        if ((dirtyFlags & 0x300L) != 0) {
            useMapSettingsRow.setVisibility(useMapSettingsRowVisibility);
            useMapSettingsSeparator.setVisibility(useMapSettingsRowVisibility);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Set only on a full invalidation. Id 1 flips useMapSettings in onClick, and the
            // listener keeps working after a view-model swap because onClick reads mViewModel at
            // tap time.
            useMapSettingsSwitch.setOnClickListener(collectionUserListener);
        }
    }

//    Listeners
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field ids match the registration slots in executeBindings, and each handler sets
        // that slot's bit: 0 sets 0x1, 1 sets 0x2, up to 7 setting 0x80. Unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelIsUseMapSettingsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsShowRelatedTypes((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsUseMapSettingsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelStreamingValue((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 4: {
                return onChangeViewModelIsAveragingEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelFirstRowValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelSecondRowValue((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
            case 7: {
                return onChangeViewModelSnappingValue((androidx.lifecycle.MediatorLiveData) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsUseMapSettingsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUseMapSettingsEnabled, int fieldId) {
        // fieldId 0 is the LiveData's whole-value change, and the handlers below follow the same
        // pattern; returning true lets the library schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRelatedTypes(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowRelatedTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStreamingValue(androidx.lifecycle.MediatorLiveData ViewModelStreamingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsUseMapSettingsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsUseMapSettingsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAveragingEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAveragingEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstRowValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelFirstRowValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSnappingValue(androidx.lifecycle.MediatorLiveData ViewModelSnappingValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondRowValue(androidx.lifecycle.MediatorLiveData ViewModelSecondRowValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning drops earlier bits, but 0x200 falls inside every mask in executeBindings,
            // so the next pass re-reads everything.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

//    Set the variable to the holder
    @Override
    public final boolean setVariable(
            int variableId,
            @androidx.annotation.Nullable
            Object variable
    ) {
        boolean variableSet = true;
        // Id 4 is the view model, matching notifyPropertyChanged(4) in setViewModel. A value that
        // is not a SettingsUpdater throws ClassCastException, and any other id returns false.
        if (4 == variableId) {
            setViewModel((app.profile.SettingsUpdater) variable);
        }
        else  {
            variableSet = false;
        }
        return variableSet;
    }

}
