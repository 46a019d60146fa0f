/*
 * An androidx Observer that, each time a source of its target MediatorLiveData changes, recomputes
 * the target's value. The classId chooses the computation, and first and second carry that
 * computation's inputs. The emitted value is never read, so each branch re-reads its inputs on
 * every change. Branches that start coroutines keep the running Job somewhere shared, either the
 * Ref element or the view model's loadJob. That way the next change can cancel the run before it
 * launches a new one.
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

import app.locationprofile.ReceiverListItemsLauncher;
import app.locationprofile.ReceiverSpatialReferencePickerViewModel;
import app.popup.related.RelatedResult;
import app.popup.related.RelatedRecordsLoader;
import app.popup.related.RelatedRecordsViewModel;

import com.esri.arcgisruntime.data.ArcGISFeature;

import velmeza.AttributePopupField;
import velmeza.ReadOnlyListItem;

import java.util.concurrent.CancellationException;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

// Shared observer whose behaviour is selected by classId; first and second hold the captured values.
public final class ItemStateObserver implements Observer {
   /**
    * Fixed at construction; the RelatedRecordsViewModel constructor forces 8, which matches no
    * case and so takes the default branch.
    */
   public final int classId;
   public final MediatorLiveData target;
   public final Object first;
   public final Object second;

   /**
    * Argument order is target, first, second, classId; MapAreaBrowseItem passes (iconState, this,
    * context, 0), so first must be the item and second a Context or the casts in onChanged throw
    * ClassCastException.
    */
   public ItemStateObserver(MediatorLiveData target, Object first, Object second, int classId) {
      this.classId = classId;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   /**
    * The caller supplies classId; of the job-holder branches only 7 stands here (3, which nothing
    * constructs, is in ItemStateObserver.repeats.java).
    */
   public ItemStateObserver(Ref.ObjectRef filterJob, AndroidViewModel viewModel, MediatorLiveData target, int classId) {
      // The Ref itself is stored rather than its current element, so each onChanged call sees the
      // Job written by the previous one.
      this.classId = classId;
      this.first = filterJob;
      this.second = viewModel;
      this.target = target;
   }

   public ItemStateObserver(RelatedRecordsViewModel viewModel, MediatorLiveData target, Application application) {
      this.classId = 8;
      this.first = viewModel;
      this.target = target;
      this.second = application;
   }

   @Override
   public final void onChanged(Object value) {
      // Stays null unless case 0 resolves an icon, so setting it clears any previously shown
      // drawable.
      Drawable drawable = null;
      // Ids 0, 4 and 7 are explicit (the others no caller constructs: ItemStateObserver.repeats.java);
      // 8 and any other id reach the related-records branch.
      switch (this.classId) {
         case 0: {
            MapAreaBrowseItem item = (MapAreaBrowseItem)this.first;
            Context context = (Context)this.second;
            Integer actionIcon = item.getActionIcon();
            // MapAreaBrowseItem.getActionIcon returns null while syncing, which reaches the target
            // as a null drawable.
            if (actionIcon != null) {
               int iconRes = actionIcon;
               Resources resources = context.getResources();
               drawable = ResourcesCompat.getDrawable(resources, iconRes, null);
            }

            this.target.setValue(drawable);
            return;
         }
         case 4: {
            ReadOnlyListItem listItem = (ReadOnlyListItem)this.first;
            AttributePopupField attributePopupField = (AttributePopupField)this.second;
            ReadOnlyListItem.applyDisplayText(this.target, listItem, attributePopupField);
            return;
         }
         case 7: {
            Ref.ObjectRef filterJob = (Ref.ObjectRef)this.first;
            ReceiverSpatialReferencePickerViewModel viewModel = (ReceiverSpatialReferencePickerViewModel)this.second;
            // Cancel the previous filter run before starting a new one
            Job job = (Job)filterJob.element;
            if (job != null) {
               job.cancel((CancellationException)null);
            }

            // With EmptyCoroutineContext the coroutine runs on the view model scope's own
            // dispatcher; storing the Job back in the Ref is what lets the next change cancel it.
            filterJob.element = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReceiverListItemsLauncher(this.target, viewModel, null));
            return;
         }
         default: {
            RelatedRecordsViewModel viewModel = (RelatedRecordsViewModel)this.first;
            Application application = (Application)this.second;
            // Null before the records source has a value; then nothing is launched and any running
            // load is left alone.
            RelatedResult state = (RelatedResult)viewModel.recordsSource.getValue();
            if (state != null) {
               ArcGISFeature feature = state.feature;
               if (feature != null) {
                  // Only one load may run at a time
                  Job loadJob = viewModel.loadJob;
                  if (loadJob != null) {
                     loadJob.cancel((CancellationException)null);
                  }

                  // Runs the load on the default dispatcher, off the main thread; the Job is
                  // stored on the view model so the next change cancels it first.
                  viewModel.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RelatedRecordsLoader(viewModel, feature, this.target, application, null));
               }
            }
            return;
         }
      }
   }
}
