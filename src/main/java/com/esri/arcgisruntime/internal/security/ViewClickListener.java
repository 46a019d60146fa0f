/*
 * Dispatches a view click to one of 22 screen actions chosen by kind, casting target to the
 * fragment or handler that owns the action. Most actions fall into three groups: going up one
 * level in the fragment's NavController, cycling the state of its bottom sheet, or sending a back
 * press to that sheet's controller. Sheet actions read bottomSheetHelper and its controller on
 * each click and do nothing when either is null. Every kind outside 0 to 20 reaches the
 * RelatedElementsFragment branch.
 */
package com.esri.arcgisruntime.internal.security;

import android.content.res.Resources;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.esri.fieldmaps.FeatureMenuProvider;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.velmeza.DatePickerFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import com.esri.fieldmaps.favorites.FavoritesFragment;
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment;
import com.esri.fieldmaps.markup.MarkupLayersFragment;
import com.esri.fieldmaps.profile.AboutFragment;
import com.esri.fieldmaps.profile.DeveloperSettingsFragment;
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.LocationSharingAndAlertsFragment;
import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment;
import com.esri.fieldmaps.profile.UnitsFragment;
import com.esri.fieldmaps.search.PlaceSearchFragment;
import com.esri.fieldmaps.sync.SyncFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;
import com.esri.popupui.PopupContainerFragment;
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import app.locationprofile.BaseSpatialReferencePickerFragment;
import app.profile.CollectionSettingsFragment;
import app.profile.SimulationConfig;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

// View click handler shared by many screens; kind selects the action.
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be the type that the chosen kind casts to, or onClick throws ClassCastException. For
     * every kind except 0, a null target makes checkNotNullParameter throw NullPointerException
     * before any UI is touched.
     */
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Window tokens for the two simulated-device screens. Each stays null when its fragment
        // has no view.
        IBinder ipsToken;
        IBinder gpxToken;
        switch (this.kind) {
            case 0:
                // Kind 0 delegates to the certificate dialog's own static handler and passes the
                // clicked view along.
                CertDialogFragment.onViewClick((CertDialogFragment) this.target, view);
                return;
            case 1:
                FeatureMenuProvider featureMenuProvider = (FeatureMenuProvider) this.target;
                Intrinsics.checkNotNullParameter(featureMenuProvider, "$interactionHandler");
                // Kind 1 hands the whole action to the feature menu provider, and the clicked view
                // is not passed on.
                featureMenuProvider.handleAction();
                return;
            case 2:
                BasemapsFragment basemapsFragment = (BasemapsFragment) this.target;
                Intrinsics.checkNotNullParameter(basemapsFragment, "this$0");
                // Kind 2 cycles the basemaps sheet to its next state. The helper and controller
                // are read at click time, and if either is missing the click has no effect.
                BottomSheetHelper bottomSheetHelper = basemapsFragment.bottomSheetHelper;
                if (bottomSheetHelper != null) {
                    BottomSheetFragment.BottomSheetController bottomSheetController = bottomSheetHelper.controller;
                    if (bottomSheetController != null) {
                        bottomSheetController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                DatePickerFragment datePickerFragment = (DatePickerFragment) this.target;
                Intrinsics.checkNotNullParameter(datePickerFragment, "this$0");
                // Kind 3 closes the date picker by navigating up, and no date value is handled
                // here.
                AppUtils.findNavController(datePickerFragment).navigateUp();
                return;
            case 4:
                FavoriteDetailsFragment favoriteDetailsFragment = (FavoriteDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(favoriteDetailsFragment, "this$0");
                // Kind 4 follows the same cycle-the-sheet pattern as kind 2, for the favorite
                // details sheet.
                BottomSheetHelper detailsHelper = favoriteDetailsFragment.bottomSheetHelper;
                if (detailsHelper != null) {
                    BottomSheetFragment.BottomSheetController detailsController = detailsHelper.controller;
                    if (detailsController != null) {
                        detailsController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.target;
                Intrinsics.checkNotNullParameter(favoritesFragment, "this$0");
                // Kind 5 sends a back press with true to the favorites sheet instead of cycling
                // it, so this button acts as back for that sheet.
                BottomSheetHelper favoritesHelper = favoritesFragment.bottomSheetHelper;
                if (favoritesHelper != null) {
                    BottomSheetFragment.BottomSheetController favoritesController = favoritesHelper.controller;
                    if (favoritesController != null) {
                        favoritesController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MarkupElementEditDetailsFragment markupElementEditDetailsFragment = (MarkupElementEditDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(markupElementEditDetailsFragment, "this$0");
                // Kind 6 cycles the markup element edit sheet, and nothing happens if the helper
                // or controller is null.
                BottomSheetHelper markupEditHelper = markupElementEditDetailsFragment.bottomSheetHelper;
                if (markupEditHelper != null) {
                    BottomSheetFragment.BottomSheetController markupEditController = markupEditHelper.controller;
                    if (markupEditController != null) {
                        markupEditController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                MarkupLayersFragment markupLayersFragment = (MarkupLayersFragment) this.target;
                Intrinsics.checkNotNullParameter(markupLayersFragment, "this$0");
                // Kind 7 sends a back press with true to the markup layers sheet, matching kind 5.
                BottomSheetHelper markupLayersHelper = markupLayersFragment.bottomSheetHelper;
                if (markupLayersHelper != null) {
                    BottomSheetFragment.BottomSheetController markupLayersController = markupLayersHelper.controller;
                    if (markupLayersController != null) {
                        markupLayersController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Kinds 8, 9, 12, 14 and 15 differ only in which fragment they leave by navigating
                // up one level.
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                AppUtils.findNavController(aboutFragment).navigateUp();
                return;
            case 9:
                CollectionSettingsFragment collectionSettingsFragment = (CollectionSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(collectionSettingsFragment, "this$0");
                AppUtils.findNavController(collectionSettingsFragment).navigateUp();
                return;
            case 10:
                DeveloperSettingsFragment developerSettingsFragment = (DeveloperSettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(developerSettingsFragment, "this$0");
                // Kind 10 moves forward rather than up, to the sign-in settings destination, using
                // an action ID that carries no arguments.
                NavController findNavController = AppUtils.findNavController(developerSettingsFragment);
                SimulationConfig.Companion.getClass();
                findNavController.navigate(new ActionOnlyNavDirections(R.id.action_developer_settings_fragment_to_sign_in_settings_fragment));
                return;
            case 11:
                GpxSimulatedGpsDeviceDetailFragment gpxSimulatedGpsDeviceDetailFragment = (GpxSimulatedGpsDeviceDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(gpxSimulatedGpsDeviceDetailFragment, "this$0");
                // Kind 11 hides the soft keyboard first, so it is closed when this screen is left
                // by navigating up.
                InputMethodManager inputMethodManager = AppUtils.getInputMethodManager(gpxSimulatedGpsDeviceDetailFragment.requireContext());
                View gpxView = gpxSimulatedGpsDeviceDetailFragment.getView();
                // A fragment without a view passes a null token rather than reading a window token
                // from a missing view.
                if (gpxView == null) {
                    gpxToken = null;
                } else {
                    gpxToken = gpxView.getWindowToken();
                }
                // Passing 0 sets no hide flags.
                inputMethodManager.hideSoftInputFromWindow(gpxToken, 0);
                AppUtils.findNavController(gpxSimulatedGpsDeviceDetailFragment).navigateUp();
                return;
            case 12:
                LocationSharingAndAlertsFragment locationSharingAndAlertsFragment = (LocationSharingAndAlertsFragment) this.target;
                Intrinsics.checkNotNullParameter(locationSharingAndAlertsFragment, "this$0");
                AppUtils.findNavController(locationSharingAndAlertsFragment).navigateUp();
                return;
            case 13:
                SimulatedIpsDeviceDetailFragment simulatedIpsDeviceDetailFragment = (SimulatedIpsDeviceDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(simulatedIpsDeviceDetailFragment, "this$0");
                // Kind 13 repeats kind 11's keyboard-then-navigate steps for the simulated IPS
                // device screen, including a null token when the view is gone.
                InputMethodManager ipsInputMethodManager = AppUtils.getInputMethodManager(simulatedIpsDeviceDetailFragment.requireContext());
                View ipsView = simulatedIpsDeviceDetailFragment.getView();
                if (ipsView == null) {
                    ipsToken = null;
                } else {
                    ipsToken = ipsView.getWindowToken();
                }
                ipsInputMethodManager.hideSoftInputFromWindow(ipsToken, 0);
                AppUtils.findNavController(simulatedIpsDeviceDetailFragment).navigateUp();
                return;
            case 14:
                UnitsFragment unitsFragment = (UnitsFragment) this.target;
                Intrinsics.checkNotNullParameter(unitsFragment, "this$0");
                AppUtils.findNavController(unitsFragment).navigateUp();
                return;
            case 15:
                BaseSpatialReferencePickerFragment baseSpatialReferencePickerFragment = (BaseSpatialReferencePickerFragment) this.target;
                Intrinsics.checkNotNullParameter(baseSpatialReferencePickerFragment, "this$0");
                AppUtils.findNavController(baseSpatialReferencePickerFragment).navigateUp();
                return;
            case 16:
                PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) this.target;
                Intrinsics.checkNotNullParameter(placeSearchFragment, "this$0");
                // Kinds 16, 17 and 20 cycle the sheets of place search, sync and the popup
                // container, each guarded against a null helper or controller.
                BottomSheetHelper placeSearchHelper = placeSearchFragment.bottomSheetHelper;
                if (placeSearchHelper != null) {
                    BottomSheetFragment.BottomSheetController placeSearchController = placeSearchHelper.controller;
                    if (placeSearchController != null) {
                        placeSearchController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 17:
                SyncFragment syncFragment = (SyncFragment) this.target;
                Intrinsics.checkNotNullParameter(syncFragment, "this$0");
                BottomSheetHelper syncHelper = syncFragment.bottomSheetHelper;
                if (syncHelper != null) {
                    BottomSheetFragment.BottomSheetController syncController = syncHelper.controller;
                    if (syncController != null) {
                        syncController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            case 18:
                BookmarksFragment bookmarksFragment = (BookmarksFragment) this.target;
                Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
                // Kinds 18 and 19 send back presses with true to the bookmarks and layers sheets,
                // as kinds 5 and 7 do.
                BottomSheetHelper bookmarksHelper = bookmarksFragment.bottomSheetHelper;
                if (bookmarksHelper != null) {
                    BottomSheetFragment.BottomSheetController bookmarksController = bookmarksHelper.controller;
                    if (bookmarksController != null) {
                        bookmarksController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 19:
                LayersFragment layersFragment = (LayersFragment) this.target;
                Intrinsics.checkNotNullParameter(layersFragment, "this$0");
                BottomSheetHelper layersHelper = layersFragment.bottomSheetHelper;
                if (layersHelper != null) {
                    BottomSheetFragment.BottomSheetController layersController = layersHelper.controller;
                    if (layersController != null) {
                        layersController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                PopupContainerFragment popupContainerFragment = (PopupContainerFragment) this.target;
                Intrinsics.checkNotNullParameter(popupContainerFragment, "this$0");
                BottomSheetHelper popupHelper = popupContainerFragment.bottomSheetHelper;
                if (popupHelper != null) {
                    BottomSheetFragment.BottomSheetController popupController = popupHelper.controller;
                    if (popupController != null) {
                        popupController.cycleSheetState();
                        return;
                    }
                    return;
                }
                return;
            default:
                RelatedElementsFragment relatedElementsFragment = (RelatedElementsFragment) this.target;
                Intrinsics.checkNotNullParameter(relatedElementsFragment, "this$0");
                // The isTablet resource boolean decides whether the sheet is adjusted before the
                // back press. Tablets skip straight to the back press.
                Resources resources = relatedElementsFragment.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                // On phones, move the sheet on unless it is in state 6 before going back.
                if (!resources.getBoolean(R.bool.isTablet)) {
                    BottomSheetHelper relatedHelper = relatedElementsFragment.bottomSheetHelper;
                    if (relatedHelper != null) {
                        BottomSheetFragment.BottomSheetController relatedController = relatedHelper.controller;
                        boolean halfExpanded;
                        // A null controller counts as false here, and the cycle below is then
                        // skipped by its own null check.
                        if (relatedController == null || relatedController.getSheetState() != 6) {
                            halfExpanded = false;
                        } else {
                            halfExpanded = true;
                        }
                        // Traced: state 6 gives true and no cycle, so only the back press follows.
                        // Any other state gives false, one cycle, and then the back press.
                        if (!halfExpanded) {
                            BottomSheetHelper collapseHelper = relatedElementsFragment.bottomSheetHelper;
                            if (collapseHelper != null) {
                                BottomSheetFragment.BottomSheetController collapseController = collapseHelper.controller;
                                if (collapseController != null) {
                                    collapseController.cycleSheetState();
                                }
                            }
                        }
                    }
                }
                // The back press runs on every path, phone or tablet, whenever a helper and
                // controller exist.
                BottomSheetHelper backHelper = relatedElementsFragment.bottomSheetHelper;
                if (backHelper != null) {
                    BottomSheetFragment.BottomSheetController backController = backHelper.controller;
                    if (backController != null) {
                        backController.onBackPressed(true);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
