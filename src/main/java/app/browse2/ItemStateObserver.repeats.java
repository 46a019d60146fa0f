/*
 * Recomputes a status text, title, subtitle or icon for a mediator when a source changes. classId
 * picks the branch, first and second hold the branch's owner and its context or application, and
 * target receives the result. Case 3 is the exception: its first slot is a job holder, and the
 * helper it calls writes the mediator itself.
 */
package app.browse2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.AndroidViewModel;
import app.editing.EditFeatureViewModel;
import app.editing.FeatureTemplatePickerViewModel;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.ReceiverListItemsLauncher;
import app.locationprofile.ReceiverSpatialReferencePickerViewModel;
import app.popup.related.RelatedResult;
import app.popup.related.RelatedRecordsLoader;
import app.popup.related.RelatedRecordsViewModel;
import app.profile.ProfileViewModel;
import com.esri.arcgisruntime.data.ArcGISFeature;
import velmeza.AttributePopupField;
import velmeza.ReadOnlyListItem;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

/**
 * Branches of ItemStateObserver that no caller constructs (ids 1-3, 5 and 6): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class ItemStateObserverRepeats {
    /**
     * Only ids 1, 2, 3, 5 and 6 have a branch. Any other id, 0 included, matches no case, and
     * since there is no default the change does nothing.
     */
    final int classId = 0;
    final Object first = null;
    final Object second = null;
    /**
     * The mediator each branch writes. Case 3 passes it to the helper instead of calling setValue
     * on it.
     */
    final Object target = null;

    void onChanged(Object value) {
        switch (this.classId) {
         case 1: {
            TracksBrowseItem item = (TracksBrowseItem)this.first;
            Context context = (Context)this.second;
            // The status text needs both the item and a Context, since it is built from the item's
            // state and the context's resources.
            this.target.setValue(TracksBrowseItem.getStatusText(item, context));
            return;
         }
         case 2: {
            EditFeatureViewModel viewModel = (EditFeatureViewModel)this.first;
            Application application = (Application)this.second;
            // The save button title is derived from the view model and the application each time
            // the source changes.
            this.target.setValue(EditFeatureViewModel.getSaveButtonTitle(viewModel, application));
            return;
         }
         case 3: {
            // The same Ref.ObjectRef arrives on every call, so a job the helper stores in it is
            // still there when the next change comes.
            Ref.ObjectRef filterJob = (Ref.ObjectRef)this.first;
            FeatureTemplatePickerViewModel viewModel = (FeatureTemplatePickerViewModel)this.second;
            FeatureTemplatePickerViewModel.launchFilterSections(filterJob, viewModel, this.target);
            return;
         }
         case 5: {
            ProfileViewModel viewModel = (ProfileViewModel)this.first;
            Application application = (Application)this.second;
            // The cellular data subtitle is recomputed from the view model with the application's
            // resources.
            this.target.setValue(ProfileViewModel.getCellularDataSubtitle(viewModel, application));
            return;
         }
         case 6: {
            ExtentPickerViewModel viewModel = (ExtentPickerViewModel)this.first;
            Application application = (Application)this.second;
            // The icon is built through the factory nested in ExtentPickerViewModel, which takes
            // the view model and the application.
            this.target.setValue(ExtentPickerViewModel.GpsIconFactory.createGpsIcon(viewModel, application));
            return;
         }
        }
    }
}
