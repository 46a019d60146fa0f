/*
 * Base for edit screens hosted in a bottom sheet: subclasses supply the view model and the screens
 * for barcode scanning, templates and attachments, while this class wires the sheet and reacts to
 * the view model's one-shot events. setupBottomSheet builds a BottomSheetHelper whose state
 * listener keeps keyboard focus, the main view model's loadingState and the view model's
 * interactive flag in step with the sheet. observeViewModel subscribes every event stream to the
 * view lifecycle owner, so it needs an existing view. Submit and close events pop the sheet back
 * stack and then either pass the feature to postFeatureUpdate or hide the sheet; currentState and
 * recentValuesPicker carry state between these paths.
 */
package app.editing;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.data.Feature;
import com.esri.fieldmaps.MainViewModel;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import barcode.BarcodeScanResultViewModel;
import app.challenge.FieldMapsUtils;
import androidx.databinding.ViewDataBinding;
import app.dialog.AlertDialogData;
import app.dialog.AlertInfo;
import app.dialog.host.BaseItemViewModel;
import app.dialog.host.EventKt;
import app.dialog.host.PermissionHelper;
import app.dialog.host.SelectableListDialog;
import velmeza.AttributeListItem;
import velmeza.AttributePopupField;
import velmeza.FormItemViewModel;
import velmeza.PopupSelectionViewModel;
import velmeza.TextBoxListItemViewModel;
import app.map.AppUtilKt;
import app.map.MapUtils;
import popupui.PopupHistory;
import app.ui.util.FragmentExtensions;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public abstract class BaseEditFragment<T extends EditViewModel> extends Fragment {
    public static final int DEFAULT_INDEX;
    /**
     * Holds the last recent-values popup opened by the attribute-sheet observer, so onDestroyView
     * can dismiss it.
     */
    public SelectableListDialog recentValuesPicker;

    /**
     * Null until setupBottomSheet runs; every use checks both the helper and its controller for
     * null.
     */
    public BottomSheetHelper bottomSheetHelper;

    /**
     * Last sheet state seen by the listener; it starts at 5, BottomSheetBehavior.STATE_HIDDEN, so
     * the first move to expanded takes the entering branch, not the leaving one.
     */
    public int currentState = 5;

    static {
        DEFAULT_INDEX = 0;
    }


    @Override
    public void onPause() {
        // getView is null when no view exists, so the keyboard is hidden only when a view is
        // present.
        View view = getView();
        if (view != null) {
            AppUtils.hideKeyboard(view);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed along with the view it was shown for, and the field is cleared so
        // the view-less fragment keeps no reference to it.
        ListPopupWindow picker = recentValuesPicker;
        if (picker != null) {
            picker.dismiss();
        }
        recentValuesPicker = null;
        super.onDestroyView();
    }

    /**
     * Every observer and the sheet listener read their event sources and flags from the model
     * returned here.
     */
    public abstract T getViewModel();

    public abstract void showBarcodeScanner();

    public abstract void showFeatureTemplates();

    public abstract void showAttachments();

    /**
     * Called by the url-event observer with isFinal false, after it expands the sheet.
     */
    public abstract void applyEditedValue(String value, boolean isFinal);

    /**
     * Expects to run with resources and a lifecycle available, since it reads both before creating
     * the helper.
     */
    public final void setupBottomSheet(int peekHeight) {
        boolean isTablet;

        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        isTablet = resources.getBoolean(com.esri.fieldmaps.beta.R.bool.isTablet);
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        BottomSheetFragment.BottomSheetController bottomSheetController = FragmentExtensions.findBottomSheetNavController(this);
        // Phones pass the peek height and the expanded offset and leave the gesture and overlay
        // flags null; tablets pass null sizes and false for both flags. For example, a phone with
        // peekHeight 200 passes (200, offset, null, null).
        Integer integer = !isTablet ? Integer.valueOf(peekHeight) : null;
        Integer integer1 = !isTablet ? Integer.valueOf((int) getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.edit_feature_expanded_offset)) : null;
        Boolean gestureEnabled = isTablet ? false : null;
        Boolean overlayVisible = isTablet ? false : null;
        // A bound reference to onBottomSheetStateChanged(I)V on this fragment; invoke unboxes the
        // new state from the Integer it is given and reads the fragment back from receiver.
        final class BottomSheetStateListener extends FunctionReferenceImpl implements Function1 {
            public BottomSheetStateListener(BaseEditFragment p4) {
                super(1, p4, BaseEditFragment.class, "onBottomSheetStateChanged", "onBottomSheetStateChanged(I)V", 0);
            }

            @Override
            public final Object invoke(Object o1) {
                boolean settled;
                int newState = ((Number) o1).intValue();
                BaseEditFragment fragment = (BaseEditFragment) receiver;
                MutableLiveData<Boolean> liveData = null;
                // Clear focus and hide the keyboard when the sheet leaves the expanded state
                if (newState != BottomSheetBehavior.STATE_EXPANDED && fragment.currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    // The focused view is looked up on the activity, so focus inside any view of
                    // the activity is cleared, not only in this fragment.
                    View currentFocus = fragment.requireActivity().getCurrentFocus();
                    if (currentFocus != null) {
                        AppUtils.hideKeyboard(currentFocus);
                    }
                    if (currentFocus != null) {
                        currentFocus.clearFocus();
                    }
                    // Leaving expanded sets the main view model's loadingState to false; a missing
                    // main view model or live data skips the update.
                    MainViewModel mainViewModel = fragment.getViewModel().getMainViewModel();
                    if (!(mainViewModel instanceof MainViewModel)) {
                        mainViewModel = null;
                    }
                    if (mainViewModel != null) {
                        liveData = mainViewModel.loadingState;
                    }
                    if (liveData != null) {
                        liveData.setValue(Boolean.FALSE);
                    }
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Any arrival at expanded, even from expanded, sets loadingState to true;
                    // other moves that start outside expanded change nothing here.
                    MainViewModel mainViewModel2 = fragment.getViewModel().getMainViewModel();
                    if (!(mainViewModel2 instanceof MainViewModel)) {
                        mainViewModel2 = null;
                    }
                    if (mainViewModel2 != null) {
                        liveData = mainViewModel2.loadingState;
                    }
                    if (liveData != null) {
                        liveData.setValue(Boolean.TRUE);
                    }
                }
                // Stored before the flags below, so the next call compares its state with this
                // one.
                fragment.currentState = newState;
                boolean interactive = false;
                // DRAGGING and SETTLING are in-between states; the flags below change only once
                // the sheet comes to rest.
                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                    settled = true;
                } else {
                    settled = false;
                }
                if (settled) {
                    // While the sheet rests, this value holds whether it is expanded; it keeps its
                    // value during a drag.
                    fragment.getViewModel().isTablet().setValue(newState == BottomSheetBehavior.STATE_EXPANDED);
                }
                EditViewModel viewModel = fragment.getViewModel();
                // Outcomes: resting and not expanded gives true; resting and expanded gives true
                // only when AppUtilKt.isTablet; dragging or settling gives false. For example, a
                // phone with the sheet resting expanded gives false.
                if (settled) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        Resources resources = fragment.getResources();
                        Intrinsics.checkNotNullExpressionValue(resources, "resources");
                        if (AppUtilKt.isTablet(resources)) {
                            interactive = true;
                        }
                    } else {
                        interactive = true;
                    }
                }
                viewModel.setInteractive(interactive);
                return kotlin.Unit.INSTANCE;
            }
        }
        BottomSheetStateListener listener = new BottomSheetStateListener(this);

        // The helper receives the lifecycle, the controller found for this fragment, the values
        // chosen above and the state listener.
        this.bottomSheetHelper = new BottomSheetHelper(lifecycle, bottomSheetController, integer, integer1, gestureEnabled, overlayVisible, listener, 128);
        
        BottomSheetFragment.BottomSheetController controller;
        MutableLiveData<Boolean> isTabletLive;
        boolean expanded;
        // The value is seeded from the controller's present state; with no helper or controller it
        // is false.
        isTabletLive = getViewModel().isTablet();
        BottomSheetHelper helper = this.bottomSheetHelper;
        if (helper == null || (controller = helper.controller) == null) {
            expanded = false;
        } else {
            expanded = controller.getSheetState() == BottomSheetBehavior.STATE_EXPANDED;
        }
        isTabletLive.setValue(expanded);
    }

    /**
     * Each stream below gets its own observer instance bound to getViewLifecycleOwner, so
     * subscriptions end with the view and must be made again for a new view.
     */
    public final void observeViewModel() {
        final class FeatureEventObserver extends Lambda implements Function1 {
            public FeatureEventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                FeatureEvent event = (FeatureEvent) o1;
                Intrinsics.checkNotNullParameter(event, "it");

                // Both fields and the popup history come from one FeatureEvent and are read before
                // any navigation happens.
                boolean navigateBack = event.navigateBack;
                Feature feature = event.feature;
                PopupHistory popup = event.popupHistory;
                if (navigateBack) {
                    BottomSheetHelper helper = bottomSheetHelper;
                    if (helper != null) {
                        BottomSheetFragment.BottomSheetController controller = helper.controller;
                        if (controller != null) {
                            boolean fromRelatedElements = event.fromRelatedElements;
                            // Pops to the related-elements screen only for events from there; if
                            // that is skipped or fails, the template picker is tried, and if that
                            // also fails, the edit screen is popped inclusively.
                            if ((!fromRelatedElements || !controller.popBackStackTo(com.esri.fieldmaps.beta.R.id.relatedElementsFragment, fromRelatedElements))
                                    && !controller.popBackStackTo(com.esri.fieldmaps.beta.R.id.featureTemplatePickerFragment, true)) {
                                controller.popBackStackTo(com.esri.fieldmaps.beta.R.id.editFeatureFragment, true);
                            }
                        }
                    }
                    // currentEdit is cleared before the next screen is chosen, whether or not a
                    // feature follows.
                    BaseEditFragment.this.getViewModel().getMainViewModel().currentEdit.setValue(null);
                    // With a feature, postFeatureUpdate posts it with its popup history; with
                    // none, the sheet is hidden.
                    if (feature != null) {
                        BaseEditFragment.this.postFeatureUpdate(feature, popup);
                    } else {
                        BottomSheetHelper helper1 = bottomSheetHelper;
                        if (helper1 != null) {
                            BottomSheetFragment.BottomSheetController bottomSheetController = helper1.controller;
                            if (bottomSheetController != null) {
                                bottomSheetController.hideSheet();
                            }
                        }
                    }
                } else {
                    // Without back navigation, closing is handed to FragmentCloseHandler, started
                    // in this fragment's lifecycle scope with the same feature and popup.
                    CoroutineScope scope = MapUtils.getLifecycleScope(BaseEditFragment.this);
                    new FragmentCloseHandler((BaseEditFragment) BaseEditFragment.this, feature, popup).launchIn(scope);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Submitted events take the routing above.
        EventKt.observeEvent(getViewModel().getSubmitted(), getViewLifecycleOwner(), new FeatureEventObserver());
        // A discard (closeEvent, no feature) closes the form the same way, with nothing shown next.
        EventKt.observeEvent(getViewModel().getClose(), getViewLifecycleOwner(), new FeatureEventObserver());

        final class YesNoPromptObserver extends Lambda implements Function1 {
            public YesNoPromptObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AlertDialogData yesNoPromptInfo = (AlertDialogData) o1;
                Intrinsics.checkNotNullParameter(yesNoPromptInfo, "yesNoPromptInfo");
                AppUtils.showYesNoPrompt( BaseEditFragment.this, yesNoPromptInfo);
                return kotlin.Unit.INSTANCE;
            }
        }
        // Yes/no prompts are shown against this fragment by AppUtils.showYesNoPrompt.
        EventKt.observeEvent(getViewModel().getDialog(), getViewLifecycleOwner(), new YesNoPromptObserver());

        final class ListItemSelectedObserver extends Lambda implements Function1 {
            public ListItemSelectedObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                EnsureItemIsVisibleInfo info = (EnsureItemIsVisibleInfo) o1;
                Intrinsics.checkNotNullParameter(info, "it");
                // The delayed scroll update runs only when doScroll is true and the item is an
                // AttributeListItem; any other item is not scrolled.
                boolean scroll = info.doScroll;
                if (scroll) {
                    BaseItemViewModel recyclerViewItem = info.recyclerViewItem;
                    AttributeListItem attributeItem = recyclerViewItem instanceof AttributeListItem ? (AttributeListItem) recyclerViewItem : null;
                    if (attributeItem != null) {
                        CoroutineScope scope = MapUtils.getLifecycleScope(BaseEditFragment.this);
                        // The update is started in the lifecycle scope with this fragment, the
                        // item and the whole info.
                        DelayedObservationUpdateKt.launchDelayedObservationUpdate(scope, (BaseEditFragment) BaseEditFragment.this, attributeItem, info);
                    }
                }
                Resources resources = BaseEditFragment.this.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // On phones every such event also expands the sheet, whether or not a scroll was
                // started; tablets leave the sheet as it is.
                if (!resources.getBoolean(com.esri.fieldmaps.beta.R.bool.isTablet)) {
                    BottomSheetHelper helper = bottomSheetHelper;
                    if (helper != null) {
                        BottomSheetFragment.BottomSheetController controller2 = helper.controller;
                        if (controller2 != null) {
                            controller2.expandSheet();
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().ensureItemVisible, getViewLifecycleOwner(), new ListItemSelectedObserver());

        final class FocusClearObserver extends Lambda implements Function1 {
            public FocusClearObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                // Refresh events carry Unit and only hide the keyboard; unlike the other
                // observers, this one does not clear focus.
                Intrinsics.checkNotNullParameter((kotlin.Unit) o1, "it");
                final Fragment fragment = BaseEditFragment.this;
                View currentFocus = fragment.requireActivity().getCurrentFocus();
                // Use the reference to the root layout to hide the keyboard
                if (currentFocus == null) {
                    currentFocus = fragment.getView();
                }
                if (currentFocus != null) {
                    AppUtils.hideKeyboard(currentFocus);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getRefresh(), getViewLifecycleOwner(), new FocusClearObserver());

        final class AttributeObserver extends Lambda implements Function1 {
            public AttributeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AttributePopupField field = (AttributePopupField) o1;
                Intrinsics.checkNotNullParameter(field, "it");
                BaseEditFragment editFragment = BaseEditFragment.this;
                // Hiding the keyboard and clearing focus come before a view model is set up and
                // another screen opens; the text-box and barcode observers do the same.
                View currentFocus = editFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    AppUtils.hideKeyboard(currentFocus);
                }
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                // The lazy is read at once, and the field is stored on the returned
                // FormItemViewModel before showFeatureTemplates runs.
                Lazy<?> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(editFragment, Reflection.getOrCreateKotlinClass(FormItemViewModel.class),
                        new ActivityStoreProvider(editFragment),
                        new ActivityExtrasProvider(editFragment),
                        new FragmentViewModelFactory(editFragment));
                ((FormItemViewModel) viewModelLazy.getValue()).item = field;
                editFragment.showFeatureTemplates();
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getField(), getViewLifecycleOwner(), new AttributeObserver());

        final class TextBoxObserver extends Lambda implements Function1 {
            public TextBoxObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                // The item's inner item, not the list item itself, is passed to the view model.
                AttributeListItem item = (TextBoxListItemViewModel) o1;
                Intrinsics.checkNotNullParameter(item, "it");
                BaseEditFragment editFragment = BaseEditFragment.this;
                View currentFocus = editFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    AppUtils.hideKeyboard(currentFocus);
                }
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                // BaseEditFragmentStoreProvider returns the activity's ViewModelStore, so any
                // fragment of that activity that asks for PopupSelectionViewModel gets this
                // instance with item and onSelect already set.
                Lazy<?> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(editFragment, Reflection.getOrCreateKotlinClass(PopupSelectionViewModel.class),
                        new BaseEditFragmentStoreProvider(editFragment),
                        new ActivityExtrasProvider(editFragment),
                        new RequireActivityViewModelFactoryProvider(editFragment));
                ((PopupSelectionViewModel) viewModelLazy.getValue()).item = item.item;
                ((PopupSelectionViewModel) viewModelLazy.getValue()).onSelect = new ResultHandler(editFragment, viewModelLazy);
                editFragment.showAttachments();
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getEditTextEvent(), getViewLifecycleOwner(), new TextBoxObserver());

        final class BarcodeObserver extends Lambda implements Function1 {
            public BarcodeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                TextBoxListItemViewModel textItem = (TextBoxListItemViewModel) o1;
                Intrinsics.checkNotNullParameter(textItem, "it");
                BaseEditFragment editFragment = BaseEditFragment.this;
                View currentFocus = editFragment.requireActivity().getCurrentFocus();
                if (currentFocus != null) {
                    AppUtils.hideKeyboard(currentFocus);
                }
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                // The scan-result handler is placed on the activity-scoped
                // BarcodeScanResultViewModel before showBarcodeScanner runs, so the handler is in
                // place when the scanner opens.
                Lazy<?> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(editFragment, Reflection.getOrCreateKotlinClass(BarcodeScanResultViewModel.class),
                        new BaseEditFragmentStoreProvider(editFragment),
                        new ActivityExtrasProvider(editFragment),
                        new RequireActivityViewModelFactoryProvider(editFragment));
                ((BarcodeScanResultViewModel) viewModelLazy.getValue()).setResultEvent(new FeatureResultHandler( editFragment, textItem, viewModelLazy));
                editFragment.showBarcodeScanner();
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getBarcode(), getViewLifecycleOwner(), new BarcodeObserver());

        final class BackObserver extends Lambda implements Function1 {
            public BackObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                Intrinsics.checkNotNullParameter((kotlin.Unit) o1, "it");
                // Permission-denied events show the camera-denied snackbar on the activity's
                // content view; with no activity or no content view nothing is shown.
                FragmentActivity activity = BaseEditFragment.this.getActivity();
                if (activity != null) {
                    View content = FieldMapsUtils.INSTANCE.getContentView(activity);
                    if (content != null) {
                        PermissionHelper.INSTANCE.showCameraDeniedSnackbar(content).show();
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getPermissionDenied(), getViewLifecycleOwner(), new BackObserver());

        final class RecentValuesObserver extends Lambda implements Function1 {
            public RecentValuesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                RecentItemsInfo info = (RecentItemsInfo) o1;
                Intrinsics.checkNotNullParameter(info, "it");
                BaseEditFragment editFragment = BaseEditFragment.this;

                // The header is inflated with no parent and no attachment, so it can be set as the
                // popup's prompt view.
                ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(editFragment.requireContext()), com.esri.fieldmaps.beta.R.layout.recent_values_header, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(requireContext()))");

                // A new picker is built for each event, and the recentValuesPicker field is
                // overwritten with it at the end.
                SelectableListDialog selectableListDialog = new SelectableListDialog(info.items, !true, editFragment.requireContext());
                selectableListDialog.setAnchorView(info.anchor);
                selectableListDialog.setWidth((int) editFragment.getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.recent_values_picker_width));
                selectableListDialog.setHorizontalOffset((int) editFragment.getResources().getDimension(com.esri.fieldmaps.beta.R.dimen.recent_values_picker_horizontal_offset));
                // The popup aligns with the end edge of its anchor.
                selectableListDialog.setDropDownGravity(Gravity.END);

                // RecentValuesPickerDismissListener is given this fragment and is registered
                // before the picker is first shown.
                selectableListDialog.setOnDismissListener(new RecentValuesPickerDismissListener(editFragment));

                // When the popup is already showing, the header is detached from any old parent,
                // set as the prompt and shown again; a picker that is not showing yet goes
                // straight to setPromptView.
                boolean isShowing = selectableListDialog.isShowing();
                if (isShowing) {
                    View contentView = binding.getRoot();
                    if (contentView != null) {
                        ViewParent parent = contentView.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(contentView);
                        }
                    }
                }
                selectableListDialog.setPromptView(binding.getRoot());

                if (isShowing) {
                    selectableListDialog.show();
                }

                // The popup is set not to need the keyboard before the final show.
                selectableListDialog.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
                selectableListDialog.show();

                // The field keeps only the newest picker for onDestroyView.
                editFragment.recentValuesPicker = selectableListDialog;
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getAttributeSheet(), getViewLifecycleOwner(), new RecentValuesObserver());

        final class AlertObserver extends Lambda implements Function1 {
            public AlertObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                AlertInfo alertInfo = (AlertInfo) o1;
                Intrinsics.checkNotNullParameter(alertInfo, "alertInfo");
                // Alerts are shown against this fragment by AppUtils.showAlertPrompt.
                AppUtils.showAlertPrompt(BaseEditFragment.this, alertInfo);
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getMessage(), getViewLifecycleOwner(), new AlertObserver());

        final class TextInputObserver extends Lambda implements Function1 {
            public TextInputObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                String value = (String) o1;
                BaseEditFragment editFragment = BaseEditFragment.this;
                // Url events expand the sheet, then pass the string as a non-final value; the
                // value is passed on without a null check.
                BottomSheetHelper helper = editFragment.bottomSheetHelper;
                if (helper != null) {
                    BottomSheetFragment.BottomSheetController controller = helper.controller;
                    if (controller != null) {
                        controller.expandSheet();
                    }
                }
                editFragment.applyEditedValue(value, false);
                return kotlin.Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().getUrl(), getViewLifecycleOwner(), new TextInputObserver());
    }

    public final void postFeatureUpdate(Feature feature, PopupHistory popup) {
        // EditorStateViewModel is taken from the activity's store with the activity's extras and
        // default factory, through the three BaseEditFragment providers.
        Lazy<?> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditorStateViewModel.class),
                new BaseEditFragmentStoreProvider(this),
                new BaseEditFragmentOwnerProvider(this),
                new BaseEditFragmentFactoryProvider(this));
        // A ShowFeaturePopupArgs built from the feature and the popup history is posted to
        // pendingEvents.
        EventKt.postEvent(((EditorStateViewModel) viewModelLazy.getValue()).pendingEvents, new ShowFeaturePopupArgs(feature, popup));
    }
}
