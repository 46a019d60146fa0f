/*
 * Runs one of several click handlers chosen by action, casting the single captured fragment to the
 * type that handler needs. Actions 6 and 8 close a bottom sheet through its helper's controller,
 * with action 8 resetting its view model first. Action 14 pops the fragment's navigation back
 * stack, and every other action navigates from the assignment list to assignment details. No
 * branch reads the clicked view.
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
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.gpsdetails.GpsDetailsFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.profile.AboutFragment;
import com.esri.fieldmaps.profile.CellularDataSettingsFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.LogsFragment;
import com.esri.fieldmaps.profile.StreamingSettingsFragment;
import com.esri.fieldmaps.profile.TroubleshootFragment;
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
import com.esri.workforcecapability.AssignmentListFragment;

/**
 * Branches of MenuItemClickListener that no caller constructs (actions 6, 8, 14 and the default): repeats of click handlers their fragments now declare themselves. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class MenuItemClickListenerRepeats {
    /**
     * Picks the handler. Every value other than 6, 8 and 14 reaches the default branch.
     */
    final int action = 0;
    /**
     * The fragment the handler acts on. Its runtime type must match the branch for action, or the
     * cast throws ClassCastException.
     */
    final androidx.fragment.app.Fragment fragment = null;

    /**
     * The click carries no data here; each branch works only from the captured fragment.
     */
    void onClick(android.view.View view) {
        switch (action) {
            case 6:
                // Closes the favorite details sheet through back handling. If the helper or its
                // controller is null, the click does nothing.
                FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) fragment;
                // checkNotNullParameter throws when the fragment is null, naming this$0 in the
                // message, so a null fragment fails here and not at the field access below.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(favoriteDetailsFragment, "this$0");
                BottomSheetHelper bottomSheetHelper4 = favoriteDetailsFragment.bottomSheetHelper;
                if (bottomSheetHelper4 != null) {
                    BottomSheetFragment.BottomSheetController controller4 = bottomSheetHelper4.controller;
                    if (controller4 != null) {
                        controller4.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                MarkupElementEditDetailsFragment markupElementEditDetailsFragment = (MarkupElementEditDetailsFragment) fragment;
                // Same null guard as above. It runs before the view model is touched, so a null
                // fragment never reaches reset.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(markupElementEditDetailsFragment, "this$0");

                // The view model is reset before the sheet closes, so the reset still happens when
                // the helper or controller is null.
                markupElementEditDetailsFragment.getViewModel().reset();
                BottomSheetHelper bottomSheetHelper5 = markupElementEditDetailsFragment.bottomSheetHelper;
                if (bottomSheetHelper5 != null) {
                    BottomSheetFragment.BottomSheetController controller5 = bottomSheetHelper5.controller;
                    if (controller5 != null) {
                        controller5.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                TroubleshootFragment troubleshootFragment = (TroubleshootFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(troubleshootFragment, "this$0");
                // popBackStack returns false when nothing could be popped; the result is ignored,
                // so the click then has no effect.
                androidx.navigation.fragment.NavHostFragment.findNavController(troubleshootFragment).popBackStack();
                return;
            default:
                // Any action outside 0 to 22 is treated as the assignment list and moves to
                // assignment details; a fragment of another type throws ClassCastException here.
                AssignmentListFragment assignmentListFragment = (AssignmentListFragment) fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(assignmentListFragment, "this$0");
                // findNavController walks up from the fragment to its navigation host and throws
                // IllegalStateException if there is none.
                androidx.navigation.NavController navControllerA = androidx.navigation.fragment.NavHostFragment.findNavController(assignmentListFragment);
                // An ActionOnlyNavDirections carries just the action id, with an empty argument
                // bundle.
                androidx.navigation.ActionOnlyNavDirections ActionAssignmentListToAssignmentDetails = new androidx.navigation.ActionOnlyNavDirections(R.id.AssignmentListToAssignmentDetails);
                navControllerA.navigate(ActionAssignmentListToAssignmentDetails);
                return;
        }
    }
}
