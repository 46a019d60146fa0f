/*
 * Turns a LiveData change into a recomputed value, with kind choosing the branch. Each case casts
 * owner and target to the types its kind expects. It then either sets a value derived from the
 * owner on the mediator or passes both to a static helper that updates the mediator itself. The
 * emitted value is cast to the type its source emits, but no branch derives its result from it, so
 * each change acts only as a trigger to recompute from the owner's current state. A kind paired
 * with objects of other types fails with ClassCastException at the first cast.
 */
package app.browse2;

import app.search2.ActionSheetItem;
import app.search2.OverflowPolicy;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.ListAdapter;
import com.esri.account.User;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.fieldmaps.StartViewModel;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.editing.editmultiple.EditMultipleFragment;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;
import app.mapdownload.DownloadMapAreaViewModel;
import app.editing.EditViewModel;
import talririo.TalriRioManager;
import favoritedetails.FavoriteDetailsState;
import favoritedetails.FavoriteLocationViewModel;
import app.favorites.FavoritesViewModel;
import velmeza.PopupValuePickerViewModel;
import velmeza.RadioButtonsViewModel;
import velmeza.TextBoxListItemViewModel;
import popup.media.ImageViewModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.filter.LayerFilterValuePickerViewModel;
import app.map.MapViewModel;
import mapstatus.MapStatus;
import popupui.PopupContainerViewModel;
import app.popup.coroutines.PopupActionItem;
import app.popup.coroutines.PopupDetailsFragment;
import app.popup.coroutines.PopupItem;
import app.popup.coroutines.PopupLayoutItem;
import app.popup.coroutines.PopupMenuLambda;
import app.popup.coroutines.ViewClickLambda;
import app.popup.related.RelatedRecord;
import app.popup.coroutines.GraphicSelection;
import app.sync.SyncViewModel;
import app.locationprofile.DatumTransformationItem;

/**
 * Branches of BrowseObserver that no caller constructs (kinds 0-3, 5, 7, 8, 10-14 and the default): each repeats an observer the owning Kotlin class now declares inline. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class BrowseObserverRepeats {
    /**
     * Any kind without its own case, such as 4, 6 or 9, reaches the default branch, which requires
     * an ImageViewModel owner and a TalriRioManager value.
     */
    final int kind = 0;
    final Object first = null;
    final Object second = null;

    /**
     * Every branch returns right after its one update, so no case falls through into the next, and
     * each change writes the mediator exactly once.
     */
    void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // The cast requires a MediatorLiveData even though the local is typed
                // MutableLiveData; the branch only writes to it through setValue.
                MutableLiveData liveData = (MediatorLiveData) target;
                BrowseItem item = (BrowseItem) owner;
                Boolean enabled = (Boolean) value;
                // The Boolean cast only checks the emitted type; the value set comes from
                // isOfflineAllowed on the item, so it reflects the item's state at the moment of
                // the change.
                liveData.setValue(BrowseItem.isOfflineAllowed(item));
                return;
            }
            case 1: {
                MutableLiveData liveData = (MediatorLiveData) target;
                DownloadMapAreaViewModel viewModel = (DownloadMapAreaViewModel) owner;
                Boolean enabled = (Boolean) value;
                int noBasemap = DownloadMapAreaViewModel.NO_BASEMAP_INDEX;
                // canShowDownloadPrompt is evaluated again on every Boolean change, so the prompt
                // flag follows the view model's current state.
                liveData.setValue(DownloadMapAreaViewModel.canShowDownloadPrompt(viewModel));
                return;
            }
            case 2: {
                MutableLiveData liveData = (MediatorLiveData) target;
                StartViewModel viewModel = (StartViewModel) owner;
                User user = (User) value;
                // Casting null to User succeeds, so a signed-out user with a null value still
                // triggers isReadyToStart rather than failing the cast.
                liveData.setValue(StartViewModel.isReadyToStart(viewModel));
                return;
            }
            case 3: {
                MutableLiveData liveData = (MediatorLiveData) target;
                EditViewModel viewModel = (EditViewModel) owner;
                TextBoxListItemViewModel item = (TextBoxListItemViewModel) value;
                // hasValidFeatures is recomputed each time a text box item is emitted, whichever
                // item it was.
                liveData.setValue(EditViewModel.hasValidFeatures(viewModel));
                return;
            }
            // The list goes to the adapter first, then the options menu is rebuilt so its items
            // reflect the new list.
            case 5: {
                MediatorLiveData mediator = (MediatorLiveData) target;
                PopupValuePickerViewModel viewModel = (PopupValuePickerViewModel) owner;
                List list = (List) value;
                // updateTitle receives the mediator and the view model and writes the title
                // itself; the list that triggered the change is not handed over.
                PopupValuePickerViewModel.updateTitle(mediator, viewModel);
                return;
            }
            case 7: {
                // In this kind the roles are reversed: target is the fragment and owner is the
                // context.
                FavoriteDetailsFragment fragment = (FavoriteDetailsFragment) target;
                Context context = (Context) owner;
                FavoriteDetailsState result = (FavoriteDetailsState) value;
                int defaultPosition = FavoriteDetailsFragment.DEFAULT_POSITION;
                // loadFeatureDetails gets only the context, so the fragment reloads from its own
                // data whichever FavoriteDetailsState arrived.
                fragment.loadFeatureDetails(context);
                return;
            }
            case 8: {
                MutableLiveData liveData = (MediatorLiveData) target;
                FavoritesViewModel viewModel = (FavoritesViewModel) owner;
                Boolean enabled = (Boolean) value;
                // isListEmpty is read from the view model on each Boolean change, not taken from
                // that Boolean.
                liveData.setValue(FavoritesViewModel.isListEmpty(viewModel));
                return;
            }
            case 10: {
                MutableLiveData liveData = (MediatorLiveData) target;
                SyncViewModel viewModel = (SyncViewModel) owner;
                List list = (List) value;
                // hasWorkToSync is evaluated on the view model each time a new list arrives.
                liveData.setValue(SyncViewModel.hasWorkToSync(viewModel));
                return;
            }
            case 11: {
                MediatorLiveData mediator = (MediatorLiveData) target;
                MapViewModel viewModel = (MapViewModel) owner;
                MapStatus status = (MapStatus) value;
                MapViewModel.Companion companion = MapViewModel.Companion;
                // This helper takes the mediator first and the view model second, which is the
                // order case 14 also uses.
                MapViewModel.updateLiveFlag(mediator, viewModel);
                return;
            }
            case 12: {
                FavoriteLocationViewModel viewModel = (FavoriteLocationViewModel) owner;
                MediatorLiveData mediator = (MediatorLiveData) target;
                Geometry geometry = (Geometry) value;
                KProperty<Object>[] properties = FavoriteLocationViewModel.delegatedProperties;
                // Here the order is reversed, with the view model first and the mediator second,
                // so swapping the helpers between cases would not compile.
                FavoriteLocationViewModel.updateFromGeometry(viewModel, mediator);
                return;
            }
            case 13: {
                LayerFilterValuePickerViewModel viewModel = (LayerFilterValuePickerViewModel) owner;
                MediatorLiveData mediator = (MediatorLiveData) target;
                List list = (List) value;
                // updateEmptyStateSubtitle writes the subtitle onto the mediator itself; the
                // filtered list is not passed to it.
                LayerFilterValuePickerViewModel.updateEmptyStateSubtitle(mediator, viewModel);
                return;
            }
            case 14: {
                MediatorLiveData mediator = (MediatorLiveData) target;
                PopupContainerViewModel viewModel = (PopupContainerViewModel) owner;
                GraphicSelection selection = (GraphicSelection) value;
                // The subtitle is rebuilt by the view model for every new GraphicSelection.
                PopupContainerViewModel.updateSubtitle(mediator, viewModel);
                return;
            }
            default: {
                ImageViewModel viewModel = (ImageViewModel) owner;
                MediatorLiveData mediator = (MediatorLiveData) target;
                TalriRioManager manager = (TalriRioManager) value;
                // updateSourceUrl takes the view model first and the mediator second, and receives
                // no manager, so the URL is taken from the view model's own state.
                ImageViewModel.updateSourceUrl(viewModel, mediator);
                return;
            }
        }
    }
}
