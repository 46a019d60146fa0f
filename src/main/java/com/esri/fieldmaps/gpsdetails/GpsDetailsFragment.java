/*
 * Shows a dialog with a toolbar and a list of GPS rows bound to GpsDetailsViewModel, and turns
 * that view model's events into tracking changes or prompts. The constructor sets up a lazy view
 * model kept in this fragment's own store, whose factory pulls in a FloorFacilityViewModel through
 * a second lazy. onCreateView inflates the binding and feeds the view model's item list into
 * GpsDetailsAdapter, which picks a row layout from each item's class. It also subscribes two event
 * handlers, all tied to the view lifecycle. onCreateDialog only changes the window animation.
 */
package com.esri.fieldmaps.gpsdetails;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.MenuItemClickListener;

import app.util.AppUtilsExtensionsKt;

import com.esri.account.User;

import app.dialog.host.BindingListAdapter;
import app.dialog.host.EventKt;


import app.databinding4.GpsDetailsFragmentBinding;

import app.dialog.AlertDialogData;


import app.gps.GpsDetailsViewModelFactory;

import app.valtarix.RaldetorTrackingMode;
import com.esri.offline.TrackingSettings;

import app.gps.ActivityViewModelStoreLookup;
import app.gps.EmptyItem;
import app.gps.FloorFacilityViewModel;
import app.gps.FragmentActivityLookup;
import app.gps.FragmentFactoryLookup;
import app.gps.GpsDetailsViewModel;
import app.gps.GpsFieldItem;
import app.gps.GpsDetailsItem;
import app.gps.GpsMutableFieldItem;
import app.gps.GpsSettingsViewModel;
import app.gps.LocationAlertsStatusItem;
import app.gps.StartTrackingTask;
import app.gps.TrackMyLocationItemCheckedInfo;
import app.gps.TrackMyLocationViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.flow.StateFlow;

import app.viewmodel.ChangeObserver;

import app.util.AppUtils;

import app.session2.SessionManager;

import com.esri.tracks.TrackingManager;

import androidx.lifecycle.LifecycleOwnerKt;

public final class GpsDetailsFragment extends DialogFragment {
    public static final int DEFAULT_ARG = 0;
    /**
     * Built in the constructor but resolved only on the first getViewModel call. The store comes
     * from this fragment, so the view model lasts as long as the fragment's store and is shared by
     * every view the fragment creates.
     */
    public final kotlin.Lazy viewModelLazy;

    public GpsDetailsFragment() {
        // Invoked when viewModelLazy is first read. It resolves a FloorFacilityViewModel through
        // its own lazy, built from ActivityViewModelStoreLookup, FragmentActivityLookup and
        // FragmentFactoryLookup, then passes it with the application to
        // GpsDetailsViewModelFactory.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                kotlin.reflect.KClass classReference = Reflection.getOrCreateKotlinClass(FloorFacilityViewModel.class);
                GpsDetailsFragment fragment = GpsDetailsFragment.this;
                FloorFacilityViewModel value = (FloorFacilityViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                        classReference, new ActivityViewModelStoreLookup(fragment), new FragmentActivityLookup(fragment),
                        new FragmentFactoryLookup(fragment)).getValue();
                // requireActivity throws when the fragment is not attached, so the view model must
                // not be read for the first time before attachment.
                Application application = fragment.requireActivity().getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
                return new GpsDetailsViewModelFactory(value, application);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        GpsDetailsOwnerProvider ownerProvider = new GpsDetailsOwnerProvider(this);
        // LazyThreadSafetyMode.NONE means no locking, so this lazy is meant for a single thread.
        // The store provider and the creation-extras provider share this one lazy, so both see the
        // same owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new GpsDetailsViewModelStoreOwnerProvider(ownerProvider));
        // Nothing is created here: the store and extras come from the owner lazy, and the factory
        // comes from FactoryProducer, all on first use.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(GpsDetailsViewModel.class), new GpsDetailsViewModelStoreProvider(owner),
                new GpsDetailsCreationExtrasProvider(owner), factoryProducer);
    }

    /**
     * The first call creates or fetches the view model and caches it in viewModelLazy; later calls
     * return that same instance.
     */
    public final GpsDetailsViewModel getViewModel() {
        return (GpsDetailsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * List adapter over GpsDetailsItem rows. Its constructor reads the fragment's view lifecycle owner,
     * so it has to be built while a view exists, as onCreateView does.
     */
    public final class GpsDetailsAdapter extends BindingListAdapter<GpsDetailsItem> {
        public GpsDetailsAdapter() {
            super(GpsDetailsFragment.this.getViewLifecycleOwner(), 2);
        }

        /**
         * Returns a layout resource id as the view type, chosen by the item's runtime class. For
         * example, a GpsFieldItem gives gps_field_item and an EmptyItem gives the separator
         * layout. The checks run in order, so an item matching more than one class gets the first
         * layout.
         */
        @Override
        public final int getItemViewType(int i) {
            GpsDetailsItem gpsItem = (GpsDetailsItem) getItem(i);
            if (gpsItem instanceof TrackMyLocationViewModel) {
                return com.esri.fieldmaps.beta.R.layout.track_my_location_item;
            }
            if (gpsItem instanceof GpsFieldItem) {
                return com.esri.fieldmaps.beta.R.layout.gps_field_item;
            }
            if (gpsItem instanceof GpsMutableFieldItem) {
                return com.esri.fieldmaps.beta.R.layout.gps_mutable_field_item;
            }
            if (gpsItem instanceof EmptyItem) {
                return com.esri.fieldmaps.beta.R.layout.gps_details_separator;
            }
            if (gpsItem instanceof GpsSettingsViewModel) {
                return com.esri.fieldmaps.beta.R.layout.location_alerts_item;
            }
            if (gpsItem instanceof LocationAlertsStatusItem) {
                return com.esri.fieldmaps.beta.R.layout.location_alerts_status_item;
            }
            // Any GpsDetailsItem class not listed above throws here, so a new row type needs its own
            // branch and layout.
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // 1 is DialogFragment.STYLE_NO_TITLE. The style is set before super.onCreate so it is in
        // place when the dialog is built later.
        setStyle(1, com.esri.fieldmaps.beta.R.style.DialogFragmentTheme);
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int marker = GpsDetailsFragmentBinding.INIT_MARKER;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflated with no parent and not attached; the returned root is what the dialog shows.
        GpsDetailsFragmentBinding inflate = (GpsDetailsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.gps_details_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // Binding expressions follow LiveData only once a lifecycle owner is set; using the view
        // lifecycle stops updates when the view is destroyed.
        inflate.setLifecycleOwner(getViewLifecycleOwner());
        inflate.setViewModel(getViewModel());
        MenuItemClickListener navigationListener = new MenuItemClickListener(7, this);
        inflate.toolbar.setNavigationOnClickListener(navigationListener);
        GpsDetailsAdapter gpsAdapter = new GpsDetailsAdapter();
        RecyclerView gpsDetailsRecyclerView = inflate.gpsDetailsRecyclerView;
        Intrinsics.checkNotNullExpressionValue(gpsDetailsRecyclerView, "binding.gpsDetailsRecyclerView");
        // The adapter starts empty; rows arrive only through the itemsView observer below.
        gpsDetailsRecyclerView.setAdapter(gpsAdapter);
        // Registered on the view lifecycle owner, so a recreated view gets a fresh adapter and
        // observer instead of feeding the old one.
        getViewModel().itemsView.observe(getViewLifecycleOwner(), new ChangeObserver(gpsAdapter, 4));
        // Reacts to the track-my-location switch: keeps tracking on where it is required, else stops or starts it.
        final class TrackingCheckedHandler extends Lambda implements Function1 {
            public TrackingCheckedHandler() {
                super(1);
            }

            /**
             * Does nothing when no user is signed in. When the switch is turned on for a user that
             * UserUtils.isTrackingUser accepts, nothing changes either. Example: switch off, a
             * user isTrackingUser rejects, mode MapRequiresTrackingAndLocationAlerts, alerts on
             * and tracking on. The second guard is skipped because tracking is on, alertsEnabled
             * stays 1 and the break fires, so both location alerts and tracking are disabled.
             */
            @Override
            public final Object invoke(Object o) {
                TrackMyLocationItemCheckedInfo info = (TrackMyLocationItemCheckedInfo) o;
                Intrinsics.checkNotNullParameter(info, "info");
                int defaultArg = GpsDetailsFragment.DEFAULT_ARG;
                GpsDetailsFragment fragment = GpsDetailsFragment.this;
                SessionManager sessionManager = SessionManager.INSTANCE;
                User user = SessionManager.INSTANCE.getCurrentUser();
                if (user != null) {
                    TrackingManager trackingManager = user.trackingManager;
                    StateFlow trackingEnabled = trackingManager.trackingEnabled;
                    boolean isChecked = info.checked;
                    // Starts at 1 and is cleared only at the mode check below when alerts are off
                    // or unset; nothing else reads it.
                    int alertsEnabled = 1;
                    if (!isChecked) {
                        TrackingSettings settings = user.trackingSettings;
                        List rules;
                        int hasRules;
                        // hasRules is 1 only when the settings, their rule list and at least one
                        // entry all exist; null settings count as no rules.
                        if (settings != null && (rules = settings.rules) != null && AppUtilsExtensionsKt.hasEntries(rules)) {
                            hasRules = 1;
                        } else {
                            hasRules = 0;
                        }
                        // With rules present, switching off is refused while canStopTracking is
                        // false, and returning leaves tracking state untouched.
                        if (hasRules != 0 && !(Boolean) trackingManager.canStopTracking.getValue()) {
                            return Unit.INSTANCE;
                        }
                        // In this mode, with tracking already off and location alerts explicitly
                        // off, there is nothing left to turn off, so it returns. Null settings or
                        // a null alerts flag give alertsOff 0 and fall through.
                        if (fragment.getViewModel().mapSource.trackingMode == RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts
                                && !(Boolean) trackingEnabled.getValue()) {
                            TrackingSettings currentSettings = user.trackingSettings;
                            StateFlow locationAlertsEnabled;
                            int alertsOff;
                            if (currentSettings != null && (locationAlertsEnabled = currentSettings.locationAlertsEnabled) != null
                                    && !(Boolean) locationAlertsEnabled.getValue()) {
                                alertsOff = 1;
                            } else {
                                alertsOff = 0;
                            }
                            if (alertsOff != 0) {
                                return Unit.INSTANCE;
                            }
                        }
                    }
                    disableAll: {
                        // Only users that isTrackingUser rejects are handled inside; everyone else
                        // goes straight to the shared switch-off below.
                        if (!user.hasTrackingAccess()) {
                            if (fragment.getViewModel().mapSource.trackingMode == RaldetorTrackingMode.MapRequiresTrackingAndLocationAlerts) {
                                TrackingSettings settings = user.trackingSettings;
                                StateFlow locationAlertsEnabled;
                                // Alerts count as on only when the settings, the flag and its true
                                // value all exist. In that case the break skips the single-toggle
                                // steps and lands on the shared switch-off.
                                if (settings == null || (locationAlertsEnabled = settings.locationAlertsEnabled) == null
                                        || !(Boolean) locationAlertsEnabled.getValue()) {
                                    alertsEnabled = 0;
                                }
                                if (alertsEnabled != 0) {
                                    break disableAll;
                                }
                            }
                            // This path stops tracking only if it is currently on, and leaves
                            // location alerts as they are.
                            if (!isChecked && (Boolean) trackingEnabled.getValue()) {
                                trackingManager.setTrackingEnabled(false);
                                return Unit.INSTANCE;
                            }
                            // Switching on starts tracking asynchronously in the fragment's
                            // lifecycle scope, passing the item's payload to StartTrackingTask,
                            // and only when tracking is not already on.
                            if (isChecked && !(Boolean) trackingEnabled.getValue()) {
                                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                        new StartTrackingTask(fragment, trackingManager, info.item, null));
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached for tracking users or through the break. Turning the switch off
                    // disables location alerts first and then tracking; turning it on changes
                    // nothing here.
                    if (!isChecked) {
                        trackingManager.setLocationAlertsEnabled(false);
                        trackingManager.setTrackingEnabled(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        // Switch changes arrive as alertStateView events and are handled by
        // TrackingCheckedHandler, registered against the view lifecycle owner.
        EventKt.observeEvent(getViewModel().alertStateView, getViewLifecycleOwner(), new TrackingCheckedHandler());
        // Shows each AlertDialogData from alertDialogs through PromptPresenter, with this fragment
        // as the host.
        final class PromptHandler extends Lambda implements Function1 {
            public PromptHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                AlertDialogData prompt = (AlertDialogData) o;
                Intrinsics.checkNotNullParameter(prompt, "prompt");
                AppUtils.showYesNoPrompt(GpsDetailsFragment.this, prompt);
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().alertDialogs, getViewLifecycleOwner(), new PromptHandler());
        View view = inflate.mRoot;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * Keeps the default dialog and only swaps its window animation; if the dialog has no window,
     * it is returned unchanged.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (attributes != null) {
            attributes.windowAnimations = com.esri.fieldmaps.beta.R.style.DialogAnimationUpDown;
        }
        return onCreateDialog;
    }
}
