/*
 * Dispatches each LiveData emission to one of several screens. The constructor fixes owner and
 * kind, and onChanged casts both the owner and the emitted value to the types that kind's branch
 * expects, so a mismatched pair fails with ClassCastException. Several branches turn the value
 * into a list for a ListAdapter's submitList; others update view model state, open a dialog or
 * change bottom sheet behavior. Kinds 0 to 8 each have a branch, and any other kind is handled as
 * a bottom sheet.
 */
package velmeza;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ListAdapter;

import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;
import app.dialog.SingleChoiceDialogArgs;
import app.floors.MelriRiaViewModel;
import app.legend.LegendContent;
import app.legend.LegendDetail;
import app.legend.LegendEntry;
import app.legend.LegendEntryViewModel;
import app.legend.LegendIconViewModel;
import app.legend.LegendItemViewModel;
import app.legend.LegendSection;
import app.location.LocationSample;
import app.map.MapUtils;
import app.popup.coroutines.PopupDetailsFragment;
import app.profile.LocationProviderType;
import profile.OAuthModeListener;
import app.settings2.AppSettings;
import app.util.AppUtils;
import auth.AuthMode;
import talririo.TalriRioManager;
import soldania.SoldaNiaSection;

import com.esri.agsutilities.locationsettings.GpsDevice;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.velmeza.PopupValuePickerFragment;
import com.esri.fieldmaps.legend.LegendFragment;
import com.esri.fieldmaps.profile.AddGpsDeviceFragment;
import com.esri.fieldmaps.profile.SignInSettingsFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfilesFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.soldania.SoldaNiaResultsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Observer shared by several screens; kind selects which one handles the change.
public final class FormObserver implements Observer {
    /**
     * Typed only as Object; which class it must be depends on kind, e.g. kind 3 needs an
     * AddGpsDeviceFragment.
     */
    public final Object owner;
    /**
     * Selects the branch for every emission; values outside 0 to 8 are treated as a bottom sheet
     * owner with a Boolean value.
     */
    public final int kind;

    public FormObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object onChanged) {
        switch (kind) {
            case 0: {
                ListAdapter adapter = (PopupValuePickerFragment.ValueListAdapter)owner;
                List it = (List)onChanged;

                int i = PopupValuePickerFragment.NONE_VALUE;
                // ListAdapter diffs the new list against the previous one on a background thread
                // before updating rows; the list is passed through unchanged.
                adapter.submitList(it);
                break;
            }

            case 1: {
                MelriRiaViewModel viewModel = (MelriRiaViewModel)owner;
                ArcGISMap map = (ArcGISMap)onChanged;

                // Registers a listener on every floor layer so the selected facility is recomputed
                // whenever a layer's load status changes; the emitted map itself is not read here.
                for (FeatureLayer featureLayer : viewModel.getFloorLayers()) {
                    featureLayer.addLoadStatusChangedListener(event -> viewModel.updateSelectedFacility());
                }

                viewModel.reloadManager();
                break;
            }

            case 2: {
                LegendFragment.LegendAdapter legendAdapter = (LegendFragment.LegendAdapter)owner;
                Collection<LegendSection> it = (Collection<LegendSection>)onChanged;
                int i = LegendFragment.INITIAL_STATE;
                final ArrayList legend = new ArrayList();
                final LegendFragment fragment = legendAdapter.fragment;
                final Context context = fragment.getContext();
                // getContext returns null while the fragment is detached; the branch then stops
                // without touching the adapter or the empty flag.
                final Context applicationContext = context != null ? context.getApplicationContext() : null;

                if (applicationContext == null) {
                    break;
                }

                // Section position; only the first section, at index 0, gets false as the header
                // view model's second argument.
                int index = 0;
                for (LegendSection it2 : it) {
                    final LegendSection legendSection = it2;
                    final LegendItemViewModel sectionViewModel = new LegendItemViewModel(
                            legendSection.root,
                            index > 0,
                            MapUtils.getLifecycleScope(fragment),
                            applicationContext
                    );
                    int index2 = 0;
                    final List<LegendEntry> entries = (List<LegendEntry>)legendSection.entries;
                    final List<LegendEntryViewModel> itemViewModels =
                            new ArrayList<LegendEntryViewModel>(CollectionUtils.sizeOrDefault(10, entries));

                    for (LegendEntry legendEntry : entries) {
                        // Only reachable after the int index wraps past Integer.MAX_VALUE entries;
                        // the Kotlin helper throws ArithmeticException there.
                        if (index2 < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        LegendEntry legendEntry2 = legendEntry;
                        LegendEntryViewModel value;

                        if (legendEntry2 instanceof LegendContent) {
                            final LegendContent legendContent = (LegendContent)legendEntry2;
                            // True only when the entry right before is a LegendDetail. For entries
                            // [Detail, Content, Content] it is true for the first content and
                            // false for the second, and the first entry of a section gets false.
                            final boolean isDetailBefore =
                                    index2 > 0 ? (legendSection.entries.get(index2 - 1) instanceof LegendDetail) : false;

                            value = new LegendItemViewModel(
                                    legendContent,
                                    isDetailBefore,
                                    MapUtils.getLifecycleScope(fragment),
                                    applicationContext
                            );
                        } else {
                            // Any entry that is not LegendContent, LegendDetail included, becomes
                            // an icon row.
                            value = new LegendIconViewModel(
                                    legendEntry2,
                                    MapUtils.getLifecycleScope(fragment),
                                    applicationContext
                            );
                        }
                        itemViewModels.add(value);
                        index2++;
                    }

                    // A section with no entries is dropped together with its header; when every
                    // section is empty, the submitted list is empty.
                    if (!itemViewModels.isEmpty()) {
                        legend.add(sectionViewModel);
                        legend.addAll(itemViewModels);
                    }
                    index++;
                }

                // The empty flag is computed from the same list that is submitted next.
                fragment.getViewModel().isLegendEmpty.setValue(legend.isEmpty());
                legendAdapter.submitList(legend);
                break;
            }

            case 3: {
                AddGpsDeviceFragment addGpsDeviceFragment = (AddGpsDeviceFragment)owner;
                List<LocationProviderType> gpsDeviceListItem2 = (List<LocationProviderType>)onChanged;

                int i = AddGpsDeviceFragment.DEFAULT_VALUE;
                // With no device in the provider view model, no row is marked connected, but the
                // list is still submitted.
                GpsDevice gpsDevice = addGpsDeviceFragment.getProviderViewModel().gpsDevice;
                if (gpsDevice != null) {
                    // Linear search for the first provider whose name equals the device name,
                    // compared null-safe; with duplicate names, the first one wins.
                    Iterator<LocationProviderType> iterator = gpsDeviceListItem2.iterator();
                    LocationProviderType locationProviderType = null;
                    while (true) {
                        if (iterator.hasNext()) {
                            LocationProviderType next = iterator.next();
                            if (Intrinsics.areEqual(next.getName(), gpsDevice.getName())) {
                                locationProviderType = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    MutableLiveData mutableLiveData = null;
                    LocationProviderType locationProviderType2 = locationProviderType;
                    if (locationProviderType2 != null) {
                        mutableLiveData = locationProviderType2.getConnectedState();
                    }
                    if (mutableLiveData != null) {
                        // Marks only the matched provider as connected, leaving the others as they
                        // are; a match whose connected-state LiveData is null is skipped.
                        mutableLiveData.setValue(Boolean.TRUE);
                    }
                }
                ListAdapter adapter = addGpsDeviceFragment.adapter;
                adapter.submitList(gpsDeviceListItem2);
                break;
            }

            case 4: {
                SignInSettingsFragment signInSettingsFragment = (SignInSettingsFragment)owner;
                Boolean it = (Boolean)onChanged;

                int i13 = SignInSettingsFragment.DEFAULT_POSITION;
                // A false emission does nothing; true opens the mode picker.
                if (it.booleanValue()) {
                    // modes and modeNames are parallel lists in the same order, so a chosen index
                    // selects the matching entry in both.
                    List<AuthMode> modes = AppUtils.listOf(
                            new AuthMode[]{
                            AuthMode.UNSPECIFIED, AuthMode.REDIRECT, AuthMode.IN_APP});

                    final Context context = signInSettingsFragment.requireContext();
                    List<String> modeNames = AppUtils.listOf(
                            new String[]{
                            context.getString(R.string.force_oauth_mode_unspecified),
                                    context.getString(R.string.force_oauth_mode_redirect),
                                    context.getString(R.string.force_oauth_mode_in_app)}
                    );

                    SharedPreferences sharedPrefs = AppSettings.preferences;
                    // indexOf gives -1 when the forced mode is not one of the three listed modes.
                    int checkedIndex = modes.indexOf(auth.ForcedOAuthMode.get());
                    String resourceString = signInSettingsFragment.getResources()
                            .getString(R.string.force_oauth_mode_title);
                    AppUtils.showSingleChoiceItemPrompt(
                            signInSettingsFragment,
                            new SingleChoiceDialogArgs(
                                    resourceString,
                                    null,
                                    checkedIndex,
                                    modeNames,
                                    new OAuthModeListener(signInSettingsFragment, modes)
                            )
                    );
                }
                break;
            }
            case 5: {
                ListAdapter locationProfileAdapter =
                        (LocationProfilesFragment.LocationProfileAdapter)owner;
                List it = (List)onChanged;

                int i = LocationProfilesFragment.defaultIndex;
                locationProfileAdapter.submitList(it);
                break;
            }
            case 6: {
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment)owner;
                LocationSample locationSample = (LocationSample)onChanged;

                int i = PopupContainerFragment.initialSheetState;
                // The bearing is recomputed for every location sample using the unit system's
                // current value, which is null if that LiveData has never been set.
                popupContainerFragment.getPopupViewModel().updateBearing(
                        locationSample, popupContainerFragment.getPopupViewModel().unitSystem.getValue());
                break;
            }
            case 7: {
                PopupDetailsFragment popupDetailsFragment = (PopupDetailsFragment)owner;
                TalriRioManager talriRioManager = (TalriRioManager)onChanged;

                int i = PopupDetailsFragment.DEFAULT_INDEX;
                // Forwards the emitted manager to popupSource; setValue must run on the main
                // thread, which is where LiveData calls its observers.
                popupDetailsFragment.getPopupViewModel().popupSource.setValue(talriRioManager);
                break;
            }
            case 8: {
                ListAdapter soldaNiaResultsAdapter = (SoldaNiaResultsFragment.SoldaNiaResultsAdapter)owner;
                List<SoldaNiaSection> it = (List<SoldaNiaSection>)onChanged;

                int i = SoldaNiaResultsFragment.DEFAULT_INDEX;
                Iterable iterable = (Iterable)it;
                // For example, sections (h1, [a, b]) and (h2, [c]) become [h1, a, b, h2, c]; a
                // section with no items still contributes its header.
                ArrayList list4 = new ArrayList();
                for (SoldaNiaSection next : (Iterable<SoldaNiaSection>)iterable) {
                    final SoldaNiaSection soldaNiaSection = next;
                    // Flattens the section's header and items into the adapter's list.
                    Collection header = (Collection)AppUtils.singletonList(soldaNiaSection.header);
                    CollectionsKt.addAll(
                            list4, CollectionsKt.plus(header, (Iterable)soldaNiaSection.items));
                }
                soldaNiaResultsAdapter.submitList(list4);

                break;
            }

            default: {
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment)owner;
                Boolean bool = (Boolean)onChanged;

                int i = BottomSheetFragment.ZERO;
                BottomSheetBehavior<ConstraintLayout> behavior = bottomSheetFragment.bottomSheetBehavior;
                // Auto-unboxing makes a null emission throw NullPointerException here.
                behavior.setHideable(bool);
                return;
            }
        }
    }
}
