/*
 * Binds an edit-feature toolbar layout to an EditFeatureViewModel: twelve LiveData values from the
 * view model drive button text, tint, enabled state, visibility, title, status message and mode
 * icon, and four button clicks call back into the view model. Observed changes arrive through
 * onFieldChange, which sets one bit per source in mDirtyFlags; setViewModel and invalidateAll set
 * their own bits and request a rebind. executeBindings then takes and clears the flags under the
 * object lock, re-registers and reads only the sources whose bits are pending, and pushes the
 * results onto the views. onClick builds floor and overflow menus or add-point actions from
 * view-model state and posts them as events on the view model's LiveData.
 */
package app.databinding4;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import helpers.AppHelpers;

import callback.ClickListener;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryType;
import com.esri.arcgisruntime.mapping.floor.FloorFacility;
import com.esri.arcgisruntime.mapping.floor.FloorLevel;
import com.esri.fieldmaps.beta.R;
import com.esri.offline.CollectionSettings;
import com.esri.offline.MapSettings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.dialog.AlertDialogData;

import app.editing.ConfirmationResultHandler;
import app.editing.DeleteGeometryAction;
import app.editing.DeletePointAction;
import app.editing.EditFeatureViewModel;
import app.editing.EditViewModel;
import app.editing.FeatureOffsetIntentAction;
import app.editing.GpsPointProblem;
import app.editing.OnConfirmedAction;
import app.editing.RecenterAction;
import app.editing.RedoAction;
import app.editing.RequestSaveAction;
import app.editing.ResetSelectionAction;
import editing.SelectFloorAction;
import editing.UndoAction;

import app.geo.GeoUtils;

import app.dialog.host.EditHistory;
import app.dialog.host.EventKt;
import host.FadeListener;
import app.dialog.host.PopupMenuDialog;
import app.dialog.host.SelectableItem;

import app.location.AppGlobals;
import app.location.LocationSample;

import app.map.AppUtilKt;

import java.util.ArrayList;

/**
 * Implements ClickCallback so the four ClickListener fields can route clicks back into onClick
 * with their own numbers; the toolbar view fields themselves belong to ToolbarControlsBindingBase
 * and are filled by the constructor.
 */
public final class ToolbarControlsBinding extends ToolbarControlsBindingBase implements ClickListener.ClickCallback {

    /**
     * Maps view ids that carry no binding expression to their slots in the 14-entry array from
     * mapBindings, so buttonGroup lands at index 12 and separator at 13.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created once in the constructor and attached in executeBindings; the number given to each
     * does not follow the field name: mCallback1 uses 1 (floor button), mCallback2 uses 2 (menu
     * button), mCallback4 uses 3 (attributes button) and mCallback3 uses 4 (add-point button).
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    // Pending binding updates, one bit per observed field; 0x2000 triggers the one-time listener setup.
    public long mDirtyFlags;
    /**
     * Array entry 10 is kept here rather than passed to the superclass constructor;
     * executeBindings shows or hides it from isIndicatorVisible.
     */
    public final ImageView mVisibilityIcon;

    static {
        SparseIntArray sparseintarray = new SparseIntArray();
        sViewsWithIds = sparseintarray;
        sparseintarray.put(R.id.buttonGroup, 12);
        sparseintarray.put(R.id.separator, 13);
    }

    /**
     * Collects the 14 views of the inflated root into an array and hands it to the private
     * constructor, which casts each entry to its view type.
     */
    public ToolbarControlsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ToolbarControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the array entry at that position is not of the
        // expected view type.
        super(bindingComponent, root, (MaterialButton) bindings[7], (RecyclerView) bindings[11], (TextView) bindings[5], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[0], (MaterialTextView) bindings[6], (MaterialButton) bindings[9], (MaterialButton) bindings[8], (View) bindings[13], (MaterialButton) bindings[2], (MaterialTextView) bindings[3]);
        // All bits set, so the binding counts as pending until invalidateAll below narrows the
        // flags to the full-refresh bit 8192.
        mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings matched when locating each view.
        menuButton.setTag(null);
        contentList.setTag(null);
        statusText.setTag(null);
        floorButton.setTag(null);
        header.setTag(null);
        container.setTag(null);
        messageText.setTag(null);
        mVisibilityIcon = (ImageView) bindings[10];
        mVisibilityIcon.setTag(null);
        addPointButton.setTag(null);
        attributesButton.setTag(null);
        modeButton.setTag(null);
        titleText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        // Listeners are built after every view field is assigned and before invalidateAll, because
        // the first executeBindings pass is what attaches them.
        mCallback4 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets only the full-refresh bit and requests a rebind, so the first pass fills every view
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * Stores the new view model and marks bit 4096, which every value block in executeBindings
     * tests, so each LiveData is re-read and re-registered from the new model there; the old
     * registrations are replaced in that pass, not here. notifyPropertyChanged uses the same id 4
     * that setVariable accepts.
     */
    @Override
    public final void setViewModel(EditFeatureViewModel viewmodel) {
        viewModel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    /**
     * Called when an observed LiveData changes: itemPosition is the registration slot used in
     * executeBindings (0 to 11) and sets bit 1 << slot, e.g. slot 5 (isAddPointEnabled) sets 32.
     * Only index 0, a change of the whole value, is accepted; any other index, or an unknown slot,
     * returns false and marks nothing.
     */
    @Override
    public final boolean onFieldChange(int itemPosition, int index, Object observedOrJunk) {
        switch (itemPosition) {
            default:
                return false;

            case 0:
                MediatorLiveData livedata = (MediatorLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else {
                    return false;
                }
                return true;

            case 1:
                LiveData livedata1 = (LiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 2L;
                    }
                } else {
                    return false;
                }
                return true;

            case 2:
                LiveData livedata2 = (LiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    return false;
                }
                return true;

            case 3:
                LiveData livedata3 = (LiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    return false;
                }
                return true;

            case 4:
                LiveData livedata4 = (LiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else {
                    return false;
                }
                return true;

            case 5:
                MediatorLiveData livedata5 = (MediatorLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                } else {
                    return false;
                }
                return true;

            case 6:
                MutableLiveData livedata6 = (MutableLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                } else {
                    return false;
                }
                return true;

            case 7:
                MediatorLiveData livedata7 = (MediatorLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 128L;
                    }
                } else {
                    return false;
                }
                return true;

            case 8:
                MediatorLiveData livedata8 = (MediatorLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 256L;
                    }
                } else {
                    return false;
                }
                return true;

            case 9:
                MutableLiveData livedata9 = (MutableLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 512L;
                    }
                } else {
                    return false;
                }
                return true;

            case 10:
                MediatorLiveData livedata10 = (MediatorLiveData) observedOrJunk;
                if (index == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1024L;
                    }
                } else {
                    return false;
                }
                return true;

            case 11:
                LiveData livedata11 = (LiveData) observedOrJunk;
                // Slot 11 (modeIcon) leaves the switch here and is handled by the shared code
                // below, which sets bit 2048.
                break;
        }
        if (index == 0) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Only variable id 4, the view model, is recognized; the cast throws ClassCastException for
     * another type, and any other id returns false without effect.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (4 == variableId) {
            setViewModel((EditFeatureViewModel) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Dispatches on the number given to the ClickListener that fired; each branch does nothing
     * when no view model is set.
     */
    @Override
    public final void onClick(View view, int index) {
        boolean flag = false;
        ArrayList list = null;
        int i = 0;
        // Floor button: builds one selectable entry per distinct level of the selected facility
        // and posts the clicked view paired with that list to floorMenuEvent.
        if (index == 1) {

            EditFeatureViewModel editfeatureviewmodel = viewModel;
            if (editfeatureviewmodel != null) {
                flag = true;
            }
            if (flag) {
                editfeatureviewmodel.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                // With no facility selected, no levels are listed and the event carries EmptyList.INSTANCE
                // instead of a list.
                FloorFacility floorfacility = (FloorFacility) editfeatureviewmodel.selectedFacility.getValue();
                if (floorfacility != null) {
                    Iterable iterable = (Iterable) GeoUtils.getDistinctLevels(floorfacility);
                    // Presizes the list to the collection's size, or to 10 when getDistinctLevels
                    // returns an iterable that is not a Collection.
                    int j = kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    ArrayList arraylist = new ArrayList(j);
                    for (FloorLevel floorlevel : (Iterable<FloorLevel>) iterable) {
                        String s = floorlevel.getShortName();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s)), "level.shortName");
                        boolean flag4;
                        SelectFloorAction selectflooraction;
                        // Selection is decided by equals between the level and selectedLevel's
                        // current value, so a null selection marks no entry.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(editfeatureviewmodel.selectedLevel.getValue(), floorlevel)) {
                            flag4 = true;
                        } else {
                            flag4 = false;
                        }

                        selectflooraction = new SelectFloorAction(editfeatureviewmodel, floorlevel);
                        // Each entry gets its own SelectFloorAction holding the view model and
                        // that level.
                        arraylist.add(new SelectableItem(s, null, flag4, selectflooraction, 10));
                    }

                    list = arraylist;
                }

                MutableLiveData mutablelivedata = editfeatureviewmodel.floorMenuEvent;
                Object collection = list == null ? kotlin.collections.EmptyList.INSTANCE : list;
                EventKt.postEvent(mutablelivedata, new kotlin.Pair(view, collection));
            }
        } else if (index == 2) {
            EditFeatureViewModel editfeatureviewmodel1 = viewModel;
            if (editfeatureviewmodel1 != null) {
                flag = true;
            }
            if (flag) {
                editfeatureviewmodel1.getClass();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                Context context = editfeatureviewmodel1.appContext;
                Resources resources = context.getResources();
                ArrayList arraylist1 = new ArrayList();

                // While streaming, every geometry-editing entry is skipped and the menu holds only
                // the offset entry, if available, and the final settings entry.
                boolean flag10 = kotlin.jvm.internal.Intrinsics.areEqual(editfeatureviewmodel1.isStreaming.getValue(), Boolean.valueOf(true));
                GeometryType geometrytype = editfeatureviewmodel1.geometryType;
                PopupMenuDialog.Item item;
                String s2;
                if (!flag10) {
                    String s1 = resources.getString(R.string.undo_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s1)), "resources.getString(R.string.undo_title)");
                    EditHistory edithistory = editfeatureviewmodel1.editHistory;
                    // Undo and redo are listed whenever not streaming; their second argument is
                    // true only when the matching stack has entries.
                    item = new PopupMenuDialog.Item(s1, !edithistory.undoStack.isEmpty(), false, new UndoAction(editfeatureviewmodel1));
                    arraylist1.add(item);
                    s2 = resources.getString(R.string.redo_title);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.string.redo_title)");
                    item = new PopupMenuDialog.Item(s2, !edithistory.redoStack.isEmpty(), false, new RedoAction(editfeatureviewmodel1));
                    arraylist1.add(item);
                    // The vertex update, point delete, delete-all and start-streaming entries are
                    // built only for non-point geometry.
                    if (geometrytype != GeometryType.POINT) {
                        s2 = resources.getString(R.string.update_selected_point);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.st\u2026ng.update_selected_point)");
                        flag10 = false;
                        LiveData livedata = editfeatureviewmodel1.currentGeometry;
                        // Update-selected-point needs both a current geometry and isVertexSelected
                        // exactly true; a null isVertexSelected value counts as false.
                        if (livedata.getValue() != null && kotlin.jvm.internal.Intrinsics.areEqual(editfeatureviewmodel1.isVertexSelected.getValue(), Boolean.valueOf(true))) {
                            flag10 = true;
                        }
                        item = new PopupMenuDialog.Item(s2, flag10, true, new RequestSaveAction(editfeatureviewmodel1));
                        arraylist1.add(item);
                        s2 = resources.getString(R.string.delete_selected_point);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.st\u2026ng.delete_selected_point)");
                        flag10 = false;
                        // Delete-selected-point only requires a current geometry, not a selected
                        // vertex.
                        if (livedata.getValue() != null) {
                            flag10 = true;
                        }
                        item = new PopupMenuDialog.Item(s2, flag10, false, new DeletePointAction(editfeatureviewmodel1));
                        arraylist1.add(item);
                        flag10 = false;
                        // Follows appSettings.mapState.mapSettings.collection, treating any null
                        // link as showDeleteAllPoints false, which omits the delete-all entry.
                        Object obj = editfeatureviewmodel1.appSettings.mapState.mapSettings;
                        if (obj != null) {
                            obj = ((MapSettings) obj).collection;
                        } else {
                            obj = null;
                        }
                        if (obj != null) {
                            flag10 = ((CollectionSettings) (obj)).showDeleteAllPoints;
                        }
                        if (flag10) {
                            s2 = resources.getString(R.string.delete_all_points);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.string.delete_all_points)");
                            Geometry geometry = (Geometry) livedata.getValue();
                            if (geometry != null) {
                                i = AppUtilKt.nonEmptyPartCount(geometry);
                            }
                            // Delete-all is listed whenever the setting is on, but its second
                            // argument is true only with more than one non-empty part: a geometry
                            // with 2 parts gives true, while 1 part or a null geometry (i stays 0)
                            // gives false.
                            if (i > 1) {
                                flag10 = true;
                            } else {
                                flag10 = false;
                            }
                            item = new PopupMenuDialog.Item(s2, flag10, false, new DeleteGeometryAction(editfeatureviewmodel1));
                            arraylist1.add(item);
                        }
                        s2 = resources.getString(R.string.start_streaming);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.string.start_streaming)");
                        flag10 = false;
                        // Start-streaming needs a location fix, streaming allowed by
                        // streamingSettings, and a floor state without a floor definition; all
                        // three must hold.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(editfeatureviewmodel1.hasLocationFix.getValue(), Boolean.valueOf(true)) && editfeatureviewmodel1.streamingSettings.isStreamingAllowed.getValue().booleanValue() && !GeoUtils.hasFloorDefinition(editfeatureviewmodel1.floorState.value)) {
                            flag10 = true;
                        }
                        item = new PopupMenuDialog.Item(s2, flag10, true, new RecenterAction(editfeatureviewmodel1));
                        arraylist1.add(item);
                    }
                }
                // The offset check runs for every geometry type and also while streaming; its
                // result is reused for the final entry below.
                boolean available = editfeatureviewmodel1.locationSources.offsetSource().isAvailable(context);
                if (available) {
                    String s3 = resources.getString(R.string.offset_from_location);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s3)), "resources.getString(R.string.offset_from_location)");
                    // For point geometry the offset entry's third argument is true; the final
                    // entry takes that role only when no offset entry was added.
                    item = new PopupMenuDialog.Item(s3, true, geometrytype == GeometryType.POINT, new FeatureOffsetIntentAction(editfeatureviewmodel1));
                    arraylist1.add(item);
                }

                s2 = resources.getString(R.string.collection_settings_fragment_title);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s2)), "resources.getString(R.st\u2026_settings_fragment_title)");
                flag10 = false;
                // Example: a point feature with no offset source gives true here; with an offset
                // source available the offset entry already carried true, so this stays false;
                // non-point geometry always gives false.
                if (geometrytype == GeometryType.POINT && !available) {
                    flag10 = true;
                }

                item = new PopupMenuDialog.Item(s2, true, flag10, new ResetSelectionAction(editfeatureviewmodel1));
                arraylist1.add(item);
                // Posted through EventKt.postEvent to popupMenuEvent; this binding does not
                // display the menu itself.
                EventKt.postEvent(editfeatureviewmodel1.popupMenuEvent, new PopupMenuDialog(arraylist1, view, null));
            }
        } else if (index == 3) {
            EditViewModel editviewmodel = viewModel;
            if (editviewmodel != null) {
                flag = true;
            }
            if (flag) {
                editviewmodel.showAttributes(view);
            }
        } else if (index == 4) {
            EditFeatureViewModel editfeatureviewmodel2 = viewModel;
            if (editfeatureviewmodel2 != null) {
                flag = true;
            } else {
                flag = false;
            }
            if (flag) {
                editfeatureviewmodel2.getClass();
                // The global location sample may be null; it and the warning state built from it
                // are taken before the branches below choose what to do.
                LocationSample ausLocation = (LocationSample) AppGlobals.state.getValue();
                GpsPointProblem gpspointproblem = editfeatureviewmodel2.createLocationWarningState(ausLocation);
                MutableLiveData mutablelivedata1 = editfeatureviewmodel2.isStreaming;
                // Only an exact TRUE stops streaming; a null isStreaming falls through to the
                // averaging checks.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mutablelivedata1.getValue(), Boolean.valueOf(true))) {
                    mutablelivedata1.setValue(Boolean.valueOf(false));
                } else {
                    MutableLiveData mutablelivedata2 = editfeatureviewmodel2.isAveraging;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(mutablelivedata2.getValue(), Boolean.valueOf(true))) {
                        String s6 = AppUtilKt.applicationResources(editfeatureviewmodel2).getString(R.string.stop_averaging_title);
                        String s7 = AppUtilKt.applicationResources(editfeatureviewmodel2).getString(R.string.stop_averaging_message);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(((Object) (s7)), "resources.getString(R.st\u2026g.stop_averaging_message)");
                        String s4 = AppUtilKt.applicationResources(editfeatureviewmodel2).getString(R.string.stop_button);
                        String s5 = AppUtilKt.applicationResources(editfeatureviewmodel2).getString(R.string.cancel_button);
                        ConfirmationResultHandler confirmationresulthandler = new ConfirmationResultHandler(editfeatureviewmodel2);
                        AlertDialogData alertdialogdata = new AlertDialogData(s6, s7, s4, s5, false, false, confirmationresulthandler);
                        // Marks isStopAveragingPromptShown true before posting the alert built
                        // from the stop-averaging strings and a ConfirmationResultHandler for this
                        // view model.
                        editfeatureviewmodel2.isStopAveragingPromptShown.setValue(Boolean.valueOf(true));
                        EventKt.postEvent(editfeatureviewmodel2.alertEvent, alertdialogdata);
                    } else if (editfeatureviewmodel2.isAveragingEnabled() && editfeatureviewmodel2.isCollectingWithLocation()) {
                        mutablelivedata2.setValue(Boolean.valueOf(true));
                    } else if (editfeatureviewmodel2.isCollectingWithLocation() && ausLocation != null) {
                        // A warning counts when any of inaccuracy, staleness or missing required
                        // fix type is set; then confirmPoorLocation is called with an
                        // OnConfirmedAction holding the same sample and warning, instead of
                        // dropping the point at once.
                        if (gpspointproblem != null && (gpspointproblem.isNotAccurate || gpspointproblem.isStale || gpspointproblem.doesNotHaveRequiredFixType)) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                        if (i == 1) {
                            editfeatureviewmodel2.confirmPoorLocation(gpspointproblem, new OnConfirmedAction(editfeatureviewmodel2, ausLocation, gpspointproblem));
                        } else {
                            editfeatureviewmodel2.animateDropPoint(ausLocation);
                        }
                    } else {
                        // Reached when not collecting with location, or when collecting but no
                        // sample is available; the point is animated with a null location.
                        editfeatureviewmodel2.animateDropPoint(null);
                    }
                }
            }
        }
    }

    /**
     * Applies pending changes to the views. Flags are copied and zeroed under the lock, so a
     * change arriving during this pass sets fresh bits for the next one. Each value block's mask
     * combines its own bit with 4096 (view model replaced) and 8192 (full refresh), e.g. 12289 = 1
     * + 4096 + 8192 for addPointButtonText, and the setter blocks at the end test the same
     * combinations.
     */
    @Override
    public final void executeBindings() {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditFeatureViewModel editfeatureviewmodel = viewModel;
        long l1 = l & 16383L;
        int j = 0;
        int attributesVisibility = 0;
        int k = 0;
        String s = null;
        boolean flag = false;
        int i1 = 0;
        int i = 0;
        int j1 = 0;
        boolean flag8 = false;
        boolean flag2 = false;
        String s1 = null;
        String s2 = null;
        CharSequence sequence = null;
        int messageVisibility = 0;
        int indicatorVisibility = 0;
        Drawable drawable = null;
        // With no low bit pending the value blocks are skipped and the defaults above remain, but
        // then no setter block below matches either.
        if (l1 != 0L) {
            if ((l & 12289L) != 0L) {
                LiveData livedata;
                if (editfeatureviewmodel != null) {
                    livedata = editfeatureviewmodel.addPointButtonText;
                } else {
                    livedata = null;
                }
                // Slot 0 is registered against the current LiveData, so its changes come back
                // through onFieldChange() as bit 1.
                updateLiveDataRegistration(0, livedata);
                // A null view model unregisters slot 0 and leaves the text null.
                if (livedata != null) {
                    s = (String) livedata.getValue();
                } else {
                    s = null;
                }
            }
            if ((l & 12290L) != 0L) {
                LiveData livedata1;
                if (editfeatureviewmodel != null) {
                    livedata1 = editfeatureviewmodel.isStatusVisible;
                } else {
                    livedata1 = null;
                }
                updateLiveDataRegistration(1, livedata1);
                boolean flag4;
                Boolean obj1;
                if (livedata1 != null) {
                    obj1 = (Boolean) livedata1.getValue();
                } else {
                    obj1 = null;
                }
                // safeUnbox turns a missing Boolean into false, so an unset isStatusVisible hides
                // the status text.
                flag4 = ViewDataBinding.safeUnbox(obj1);
                if ((l & 12290L) != 0L) {
                    long l2;
                    if (flag4) {
                        l2 = 32768L;
                    } else {
                        l2 = 16384L;
                    }
                    l = l2 | l;
                }
                byte byte0;
                // 8 is View.GONE and 0 is View.VISIBLE; the edit buttons, floor button and
                // attributes button use the same mapping.
                if (!flag4) {
                    byte0 = 8;
                } else {
                    byte0 = 0;
                }
                k = byte0;
            }
            if ((l & 12292L) != 0L) {
                LiveData livedata2;
                if (editfeatureviewmodel != null) {
                    livedata2 = editfeatureviewmodel.floorLabel;
                } else {
                    livedata2 = null;
                }
                updateLiveDataRegistration(2, livedata2);
                String s4;
                if (livedata2 != null) {
                    s4 = (String) livedata2.getValue();
                } else {
                    s4 = null;
                }
                s1 = s4;
            }
            if ((l & 12296L) != 0L) {
                LiveData livedata3;
                if (editfeatureviewmodel != null) {
                    livedata3 = editfeatureviewmodel.areEditButtonsVisible;
                } else {
                    livedata3 = null;
                }
                updateLiveDataRegistration(3, livedata3);
                boolean flag5;
                Boolean obj2;
                if (livedata3 != null) {
                    obj2 = (Boolean) livedata3.getValue();
                } else {
                    obj2 = null;
                }
                flag5 = ViewDataBinding.safeUnbox(obj2);
                if ((l & 12296L) != 0L) {
                    long l3;
                    if (flag5) {
                        l3 = 0x80000L;
                    } else {
                        l3 = 0x40000L;
                    }
                    l = l3 | l;
                }
                byte byte1;
                if (!flag5) {
                    byte1 = 8;
                } else {
                    byte1 = 0;
                }
                j1 = byte1;
            }
            if ((l & 12304L) != 0L) {
                LiveData livedata4;
                if (editfeatureviewmodel != null) {
                    livedata4 = editfeatureviewmodel.title;
                } else {
                    livedata4 = null;
                }
                updateLiveDataRegistration(4, livedata4);
                String s5;
                if (livedata4 != null) {
                    s5 = (String) livedata4.getValue();
                } else {
                    s5 = null;
                }
                s2 = s5;
            }
            if ((l & 12320L) != 0L) {
                LiveData livedata5;
                if (editfeatureviewmodel != null) {
                    livedata5 = editfeatureviewmodel.isAddPointEnabled;
                } else {
                    livedata5 = null;
                }
                updateLiveDataRegistration(5, livedata5);
                Boolean obj3;
                if (livedata5 != null) {
                    obj3 = (Boolean) livedata5.getValue();
                } else {
                    obj3 = null;
                }
                flag2 = ViewDataBinding.safeUnbox(obj3);
            }
            if ((l & 12352L) != 0L) {
                MutableLiveData mutablelivedata;
                if (editfeatureviewmodel != null) {
                    mutablelivedata = editfeatureviewmodel.isAveraging;
                } else {
                    mutablelivedata = null;
                }
                updateLiveDataRegistration(6, mutablelivedata);
                boolean flag9;
                Boolean obj4;
                if (mutablelivedata != null) {
                    obj4 = (Boolean) mutablelivedata.getValue();
                } else {
                    obj4 = null;
                }
                flag9 = ViewDataBinding.safeUnbox(obj4);
                if ((l & 12352L) != 0L) {
                    long l4;
                    if (flag9) {
                        l4 = 0x200000L;
                    } else {
                        l4 = 0x100000L;
                    }
                    l = l4 | l;
                }
                boolean notAveraging = !flag9;
                MaterialButton materialbutton;
                // While averaging, the menu button is disabled and tinted color_disabled;
                // otherwise it is enabled with color_icon_medium_emphasis. A null isAveraging
                // counts as not averaging.
                if (flag9) {
                    materialbutton = menuButton;
                    i1 = R.color.color_disabled;
                } else {
                    materialbutton = menuButton;
                    i1 = R.color.color_icon_medium_emphasis;
                }
                // Resolves the chosen resource id against the menu button's context, replacing the
                // id held in i1 with the actual color value.
                i1 = ViewDataBinding.getColorFromResource(materialbutton, i1);
                flag = ViewDataBinding.safeUnbox(notAveraging);
            }
            if ((l & 12288L) != 0L) {
                if (editfeatureviewmodel != null) {
                    // isFloorAware is a plain field, not LiveData, so it is re-read only when the
                    // view model is replaced or all bindings are invalidated (mask 12288 = 4096 +
                    // 8192).
                    flag8 = editfeatureviewmodel.isFloorAware;
                }
                if ((l & 12288L) != 0L) {
                    long l5;
                    if (flag8) {
                        l5 = 0x2000000L;
                    } else {
                        l5 = 0x1000000L;
                    }
                    l = l5 | l;
                }
                byte byte2;
                if (!flag8) {
                    byte2 = 8;
                } else {
                    byte2 = 0;
                }
                j = byte2;
            }
            if ((l & 12416L) != 0L) {
                LiveData livedata6;
                if (editfeatureviewmodel != null) {
                    livedata6 = editfeatureviewmodel.isAttributesButtonVisible;
                } else {
                    livedata6 = null;
                }
                updateLiveDataRegistration(7, livedata6);
                boolean flag10;
                Boolean obj5;
                if (livedata6 != null) {
                    obj5 = (Boolean) livedata6.getValue();
                } else {
                    obj5 = null;
                }
                flag10 = ViewDataBinding.safeUnbox(obj5);
                if ((l & 12416L) != 0L) {
                    long l6;
                    if (flag10) {
                        l6 = 0x20000L;
                    } else {
                        l6 = 0x10000L;
                    }
                    l = l6 | l;
                }
                byte byte3;
                if (!flag10) {
                    byte3 = 8;
                } else {
                    byte3 = 0;
                }
                attributesVisibility = byte3;
            }
            if ((l & 12544L) != 0L) {
                LiveData livedata7;
                if (editfeatureviewmodel != null) {
                    livedata7 = editfeatureviewmodel.addPointButtonColor;
                } else {
                    livedata7 = null;
                }
                updateLiveDataRegistration(8, livedata7);
                Integer obj7;
                if (livedata7 != null) {
                    obj7 = (Integer) livedata7.getValue();
                } else {
                    obj7 = null;
                }
                // The LiveData holds a color resource id, which is turned into a color through the
                // root view's context.
                int k1 = ViewDataBinding.safeUnbox(obj7);
                i = mRoot.getContext().getColor(k1);
            }
            if ((l & 12800L) != 0L) {
                MutableLiveData mutablelivedata1;
                if (editfeatureviewmodel != null) {
                    mutablelivedata1 = editfeatureviewmodel.isIndicatorVisible;
                } else {
                    mutablelivedata1 = null;
                }
                updateLiveDataRegistration(9, mutablelivedata1);
                boolean flag11;
                Boolean obj6;
                if (mutablelivedata1 != null) {
                    obj6 = (Boolean) mutablelivedata1.getValue();
                } else {
                    obj6 = null;
                }
                flag11 = ViewDataBinding.safeUnbox(obj6);
                if ((l & 12800L) != 0L) {
                    long l7;
                    if (flag11) {
                        l7 = 0x800000L;
                    } else {
                        l7 = 0x400000L;
                    }
                    l = l7 | l;
                }
                if (!flag11) {
                    indicatorVisibility = View.GONE;
                } else {
                    indicatorVisibility = View.VISIBLE;
                }
            }
            if ((l & 13312L) != 0L) {
                LiveData livedata8;
                if (editfeatureviewmodel != null) {
                    livedata8 = editfeatureviewmodel.statusMessage;
                } else {
                    livedata8 = null;
                }
                updateLiveDataRegistration(10, livedata8);
                if (livedata8 != null) {
                    sequence = (CharSequence) livedata8.getValue();
                }
                boolean flag12;
                // A null statusMessage makes messageText INVISIBLE (4) rather than GONE, keeping
                // its space in the layout; any non-null text, even empty, makes it visible.
                if (sequence == null) {
                    flag12 = true;
                } else {
                    flag12 = false;
                }
                if ((l & 13312L) != 0L) {
                    long l8;
                    if (flag12) {
                        l8 = 0x8000000L;
                    } else {
                        l8 = 0x4000000L;
                    }
                    l = l8 | l;
                }
                byte byte4;
                if (flag12) {
                    byte4 = 4;
                } else {
                    byte4 = 0;
                }
                messageVisibility = byte4;
            }
            // modeIcon may be null, in which case setIcon below clears the mode button's icon.
            if ((l & 14336L) != 0L) {
                LiveData livedata9;
                if (editfeatureviewmodel != null) {
                    livedata9 = editfeatureviewmodel.modeIcon;
                } else {
                    livedata9 = null;
                }
                updateLiveDataRegistration(11, livedata9);
                if (livedata9 != null) {
                    drawable = (Drawable) livedata9.getValue();
                }
            }
        }
        // Each setter block runs only for the bit its values depend on plus 0x3000, so a single
        // LiveData change touches only its own views.
        if ((l & 0x3040L) != 0L) {
            menuButton.setEnabled(flag);
            menuButton.setIconTint(ColorStateList.valueOf(i1));
        }
        // setViewModel alone never re-runs this block; setClipToPadding(false) lets the list
        // content scroll into the list's padding.
        if ((l & 8192L) != 0L) {
            menuButton.setOnClickListener(mCallback2);
            contentList.setClipToPadding(false);
            floorButton.setOnClickListener(mCallback1);
            AppHelpers.setupHeaderScrolling(header, contentList);
            addPointButton.setOnClickListener(mCallback3);
            attributesButton.setOnClickListener(mCallback4);
        }
        // One value, areEditButtonsVisible, drives the visibility of both the menu and add-point
        // buttons.
        if ((l & 0x3008L) != 0L) {
            menuButton.setVisibility(j1);
            addPointButton.setVisibility(j1);
        }
        if ((l & 0x3002L) != 0L) {
            statusText.setVisibility(k);
        }
        // Depends on isFloorAware alone, so only the view-model and full-refresh bits apply.
        if ((l & 0x3000L) != 0L) {
            floorButton.setVisibility(j);
        }
        if ((l & 0x3004L) != 0L) {
            MaterialTextView materialtextview = floorButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(materialtextview, "<this>");
            // A floor-label change starts a 400 ms decelerating fade of the floor button toward
            // alpha 0.4 and hands the new label to FadeListener; the button's text is not set
            // directly here.
            materialtextview.animate().alpha(0.4F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).setListener(new FadeListener(materialtextview, s1));
        }
        // Text and visibility of messageText are updated together, so the INVISIBLE state always
        // goes with a null message.
        if ((l & 0x3400L) != 0L) {
            TextViewBindingAdapter.setText(messageText, sequence);
            messageText.setVisibility(messageVisibility);
        }
        if ((l & 0x3200L) != 0L) {
            mVisibilityIcon.setVisibility(indicatorVisibility);
        }
        if ((l & 0x3100L) != 0L) {
            // Background tint lists need API 21; on older versions the add-point color is computed
            // but not applied.
            if (ViewDataBinding.SDK_INT >= 21) {
                addPointButton.setBackgroundTintList(ColorStateList.valueOf(i));
            }
        }
        if ((l & 0x3001L) != 0L) {
            TextViewBindingAdapter.setText(addPointButton, s);
        }
        if ((l & 0x3020L) != 0L) {
            addPointButton.setEnabled(flag2);
        }
        if ((l & 0x3080L) != 0L) {
            attributesButton.setVisibility(attributesVisibility);
        }
        if ((l & 0x3800L) != 0L) {
            modeButton.setIcon(drawable);
        }
        if ((l & 0x3010L) != 0L) {
            TextViewBindingAdapter.setText(titleText, s2);
        }
    }

    /**
     * True while any bit, including the full-refresh bit, waits for executeBindings to clear it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all pending bits with 8192 alone; since every value mask includes it, the next pass
     * recomputes every view and attaches the click listeners again.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8192L;
        }
        requestRebind();
    }
}
