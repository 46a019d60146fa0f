/*
 * Routes a click to the close or action handler of one of many fragment types, so a single
 * listener type serves many screens. The action code chosen at construction decides which fragment
 * class the held fragment is cast to and what runs. Most codes pop the navigation back stack and
 * some drive the fragment's bottom sheet. The remaining codes send feedback mail, navigate onward,
 * dismiss a search, reset a layer filter or close a popup. The action code and the fragment must
 * match, because each case casts without checking the type first.
 */
package app.browse;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.dialog.host.EventKt;
import app.filter.FieldFilterListViewModel;
import app.layers.LayerFilter;
import app.map.MapUtils;
import app.maptools.MapToolEvent;
import app.placesearch.PlaceSearchFragmentDismissSearch;
import app.profile.AppVersionViewModel;
import app.profile.SimulationConfig;

import com.esri.browse.MapDetailsFragment;
import com.esri.browse.ondemand.levelofdetail.LevelOfDetailPickerFragment;
import com.esri.browse.sync.SyncErrorFragment;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;
import com.esri.fieldmaps.profile.AboutFragment;
import com.esri.fieldmaps.profile.CellularDataSettingsFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.esri.fieldmaps.profile.locationprofile.LocationProfileDetailFragment;
import com.esri.fieldmaps.profile.locationprofile.TransformationPickerFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.tools.layers.LayersDialogFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterEditorFragment;
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

public final class MenuItemClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick; codes with no case, such as 6, 8 and 14, make a click do
     * nothing.
     */
    public final int action;
    /**
     * Must be an instance of the fragment class that the action's case casts to, or the click
     * throws ClassCastException.
     */
    public final Fragment fragment;

    public MenuItemClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Each case null-checks the cast fragment, which throws if the listener was built with a null
     * fragment, then acts on it and returns.
     */
    @Override
    public final void onClick(View view) {
        // action selects which fragment's click handler runs
        switch (action) {
            case 0:
                MapDetailsFragment mapDetailsFragment = (MapDetailsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapDetailsFragment, "this$0");
                // Closes this screen by popping the current destination from the fragment's
                // navigation controller. Cases 1, 2, 7, 10, 12, 13, 15, 16, 19 and 21 do the same
                // for their own fragment types.
                androidx.navigation.fragment.NavHostFragment.findNavController(mapDetailsFragment).popBackStack();
                return;
            case 1:
                LevelOfDetailPickerFragment levelOfDetailPickerFragment = (LevelOfDetailPickerFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(levelOfDetailPickerFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(levelOfDetailPickerFragment).popBackStack();
                return;
            case 2:
                SyncErrorFragment syncErrorFragment = (SyncErrorFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncErrorFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(syncErrorFragment).popBackStack();
                return;
            case 3:
                BasemapsFragment basemapsFragment = (BasemapsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(basemapsFragment, "this$0");
                // The sheet helper and its controller may be null, and then the click has no
                // effect. Otherwise the sheet handles the click as a back press with true passed
                // in; case 18 does the same.
                BottomSheetHelper bottomSheetHelper = basemapsFragment.bottomSheetHelper;
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.BottomSheetController controller = bottomSheetHelper.controller;
                    if (controller != null) {
                        controller.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                DroppedPinFragment.Companion companion = DroppedPinFragment.Companion;
                DroppedPinFragment droppedPinFragment = (DroppedPinFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(droppedPinFragment, "this$0");
                BottomSheetHelper bottomSheetHelper2 = droppedPinFragment.bottomSheetHelper;
                if (bottomSheetHelper2 != null) {
                    BottomSheetFragment.BottomSheetController controller2 = bottomSheetHelper2.controller;
                    if (controller2 != null) {
                        // Instead of closing, this steps the bottom sheet to its next state. Case
                        // 5 does the same, and both do nothing if the helper or controller is
                        // missing.
                        controller2.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                EditMultipleFragment editMultipleFragment = (EditMultipleFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editMultipleFragment, "this$0");
                BottomSheetHelper bottomSheetHelper3 = editMultipleFragment.bottomSheetHelper;
                if (bottomSheetHelper3 != null) {
                    BottomSheetFragment.BottomSheetController controller3 = bottomSheetHelper3.controller;
                    if (controller3 != null) {
                        controller3.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                GpsDetailsFragment gpsDetailsFragment = (GpsDetailsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gpsDetailsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(gpsDetailsFragment).popBackStack();
                return;
            case 9:
                AboutFragment aboutFragment = (AboutFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // The lazy view model is resolved on its first getValue call, so both reads below
                // return the same instance.
                final kotlin.Lazy viewModelData = aboutFragment.viewModel;

                // trimIndent strips the shared leading indentation and the blank first and last
                // lines. This leaves a body of two lines: the app name, then the version and build
                // number.
                String emailBody = kotlin.text.StringsKt.trimIndent("\n            ArcGIS Field Maps Android\n            Version: "
                        + ((AppVersionViewModel) viewModelData.getValue()).appVersion + " Build: " + ((AppVersionViewModel) viewModelData.getValue()).buildNumber + "\n            ");
                // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps; recipient,
                // subject and body travel as extras.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "Field Maps Feedback");
                intent.putExtra(Intent.EXTRA_TEXT, emailBody);
                // Wrapping the intent in a chooser shows the app picker on every click, titled
                // with the send-feedback string.
                aboutFragment.startActivity(Intent.createChooser(intent, aboutFragment.getString(R.string.send_feedback)));
                return;
            case 10:
                CellularDataSettingsFragment cellularDataSettingsFragment = (CellularDataSettingsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cellularDataSettingsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(cellularDataSettingsFragment).popBackStack();
                return;
            case 11:
                DeveloperSettingsFragment developerSettingsFragment = (DeveloperSettingsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(developerSettingsFragment, "this$0");
                androidx.navigation.NavController androidNavController = androidx.navigation.fragment.NavHostFragment.findNavController(developerSettingsFragment);
                SimulationConfig.Companion.getClass();
                // Navigates forward to the location-sharing developer settings screen through its
                // action id, instead of popping back.
                androidx.navigation.ActionOnlyNavDirections profileDirectionsDeveloperSettingFragmentToLocationSharingDeveloperSettingFragment = new androidx.navigation.ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_locationSharingDeveloperSettingFragment);
                androidNavController.navigate(profileDirectionsDeveloperSettingFragmentToLocationSharingDeveloperSettingFragment);
                return;
            case 12:
                LogsFragment logsFragment = (LogsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(logsFragment).popBackStack();
                return;
            case 13:
                StreamingSettingsFragment streamingSettingsFragment = (StreamingSettingsFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(streamingSettingsFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(streamingSettingsFragment).popBackStack();
                return;
            case 15:
                LocationProfileDetailFragment locationProfileDetailFragment = (LocationProfileDetailFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationProfileDetailFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(locationProfileDetailFragment).popBackStack();
                return;
            case 16:
                TransformationPickerFragment transformationPickerFragment = (TransformationPickerFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformationPickerFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(transformationPickerFragment).popBackStack();
                return;
            case 17:
                PlaceSearchFragment.Companion searchCompanion = PlaceSearchFragment.Companion;
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeSearchFragment, "this$0");
                // Launches the dismiss coroutine in the fragment's lifecycle scope with no extra
                // context and default start; onClick does not wait for it.
                kotlinx.coroutines.BuildersKt.launch(MapUtils.getLifecycleScope(placeSearchFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlaceSearchFragmentDismissSearch(placeSearchFragment, null));
                return;
            case 18:
                SyncFragment syncFragment = (SyncFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(syncFragment, "this$0");
                BottomSheetHelper bottomSheetHelper6 = syncFragment.bottomSheetHelper;
                if (bottomSheetHelper6 != null) {
                    BottomSheetFragment.BottomSheetController controller6 = bottomSheetHelper6.controller;
                    if (controller6 != null) {
                        controller6.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 19:
                LayersDialogFragment layersDialogFragment = (LayersDialogFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layersDialogFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(layersDialogFragment).popBackStack();
                return;
            case 20:
                LayerFilterEditorFragment layerFilterEditorFragment = (LayerFilterEditorFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerFilterEditorFragment, "this$0");

                // Resets the layer filter editor: the reset event is tracked first, then the
                // filter is cleared.
                FieldFilterListViewModel filterModel = layerFilterEditorFragment.getViewModel();
                filterModel.getClass();
                MapToolEvent.Reset.track();
                LayerFilter filterModel2 = filterModel.filterModel;

                filterModel2.clear();

                // The field items are rebuilt only after the clear, so they reflect the emptied
                // filter, and the new list is stored in fieldItems.
                filterModel.fieldItems.setValue(filterModel.buildFieldItems());
                return;
            case 21:
                LayerFilterValuePickerFragment layerFilterValuePickerFragment = (LayerFilterValuePickerFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerFilterValuePickerFragment, "this$0");
                androidx.navigation.fragment.NavHostFragment.findNavController(layerFilterValuePickerFragment).popBackStack();
                return;
            case 22:
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                // Unlike cases 3 and 18, a missing helper or controller does not stop the popup
                // from closing below.
                BottomSheetHelper bottomSheetHelper7 = popupContainerFragment.bottomSheetHelper;
                if (bottomSheetHelper7 != null) {
                    BottomSheetFragment.BottomSheetController controller7 = bottomSheetHelper7.controller;
                    if (controller7 != null) {
                        controller7.onBackPressed(true);
                    }
                }
                // Runs on every click in this case, after the sheet has received the back press
                // whenever a controller exists.
                popupContainerFragment.closePopup();
                return;
        }
    }
}
