/*
 * A browse-list entry for a downloaded, syncable item that derives its subtitles, tint, preview
 * icon and flags from the item's sync state. The constructor wires two MediatorLiveData,
 * offlineState and iconState, and feeds each from both the item's state LiveData and its sync
 * status flow converted to LiveData. It also collects that flow in the given scope so updateViews
 * reruns on every emission. updateViews resets a baseline and then branches on the sync state
 * ordinal. Depending on the state it consults FavoriteCache for pending edits and the last sync
 * time, and SessionManager for the current user.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.browse.ChangeObserver;
import app.browse.ChangeObserver2;
import androidx.lifecycle.FlowLiveDataConversions;
import app.items.SyncableItem;
import app.offline.FavoriteCache;
import app.session2.SessionManager;
import app.ui.util.CalendarUtilsKt;

import com.esri.account.User;
import com.esri.fieldmaps.beta.R;

import java.util.GregorianCalendar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

public abstract class MapAreaBrowseItem<T extends SyncableItem> extends DownloadableBrowseItem<T> {
   // Refreshes the views whenever the sync state flow emits.
   @DebugMetadata(c = "com.esri.browse.items.MapAreaBrowseItem$1", f = "MapAreaBrowseItem.kt", l = {}, m = "invokeSuspend")
   final class SyncStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
      SyncStateCollector(Continuation<? super SyncStateCollector> completion) {
         super(2, (Continuation)completion);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         // The emitted value is ignored; a fresh instance is built per emission and only triggers
         // updateViews.
         return (Continuation<Unit>)(Continuation)(new SyncStateCollector((Continuation)completion));
      }

      @Override
      public final Object invoke(Object value, Object completion) {
         return ((SyncStateCollector)(Object)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Object invokeSuspend(Object result) {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Rethrows if the coroutine was resumed with a failure, so updateViews never runs on a
         // failed result.
         ResultKt.throwOnFailure(result);
         // updateViews calls LiveData.setValue, which throws off the main thread, so the scope
         // must collect on the main thread.
         MapAreaBrowseItem.this.updateViews();
         return Unit.INSTANCE;
      }
   }

   public final MediatorLiveData<Boolean> offlineState;
   public final MediatorLiveData<Drawable> iconState;

   public MapAreaBrowseItem(CoroutineScope scope, Context context, T dataItem) {
      super(scope, context, dataItem);
      StateFlow syncStatusFlow = dataItem.syncStatusFlow;
      // The converted LiveData only collects the flow while something observes it, such as the
      // mediators below.
      LiveData syncStatusLiveData = FlowLiveDataConversions.asLiveData(syncStatusFlow);
      MediatorLiveData<Boolean> offlineState = new MediatorLiveData<>();
      MutableLiveData stateLive = dataItem.stateFlow;
      offlineState.addSource(stateLive, new ChangeObserver(1, offlineState, dataItem));
      offlineState.addSource(syncStatusLiveData, new ChangeObserver2(2, offlineState, dataItem));
      this.offlineState = offlineState;
      MediatorLiveData<Drawable> iconState = new MediatorLiveData<>();
      // Both sources get a classId 0 observer, so a change to either the state or the sync status
      // recomputes the icon from the current sync status.
      iconState.addSource(stateLive, new ItemUpdateObserver(iconState, this, context, 0));
      iconState.addSource(syncStatusLiveData, new ItemStateObserver(iconState, this, context, 0));
      this.iconState = iconState;
      SyncStateCollector collector = new SyncStateCollector(null);
      // A StateFlow emits its current value first, so updateViews also runs once as soon as
      // collection starts, and keeps running until the scope is cancelled.
      FlowKt.launchIn(FlowKt.onEach(syncStatusFlow, collector), scope);
   }

   @Override
   public final Integer getActionIcon() {
      SyncableItem.SyncState state = (SyncableItem.SyncState)((SyncableItem)this.dataItem).syncStatusFlow.getValue();
      Integer actionIcon;
      switch (state) {
         // Hiding the action icon while syncing makes the icon observers publish a null drawable.
         case SYNCING:
            actionIcon = null;
            break;
         default:
            actionIcon = super.getActionIcon();
            break;
      }
      return actionIcon;
   }

   @Override
   public void updateViews() {
      // A baseline is set before branching so every state starts from the same values and the
      // branches override only what differs.
      MutableLiveData<Integer> tintColor = this.tintColor;
      Context context = this.context;
      tintColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.color_medium_emphasis, null));
      this.isSelected.setValue(false);
      this.isVisible.setValue(false);
      this.previewDrawable.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_downloaded, null));
      this.isDownloaded.setValue(true);
      SyncableItem item = (SyncableItem)this.dataItem;
      // Ordinals 1 and 3 have their own branches and every other state takes the default; the
      // break after the default branch stops it from falling into case 3.
      switch (((SyncableItem.SyncState)item.syncStatusFlow.getValue()).ordinal()) {
         case 1:
            // The && short-circuit means getUser, which throws without a session user, is only
            // called for editable items.
            if (item.isEditable() && this.getUser().canCollect()) {
               this.subtitleData.setValue(context.getResources().getString(R.string.syncing));
               this.previewDrawable.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
            } else {
               this.subtitleData.setValue(context.getResources().getString(R.string.updating));
               this.isDownloaded.setValue(false);
            }
            break;
         default:
            if (item.isEditable() && this.getUser().canCollect()) {
               String itemId = item.itemId;
               int pendingEdits = FavoriteCache.countPendingEdits(itemId);
               // For example 3 pending edits selects the plural text with 3 and returns early, so
               // the last-sync details are not shown.
               if (pendingEdits > 0) {
                  this.subtitleData.setValue(context.getResources().getQuantityString(R.plurals.sync_local_edits, pendingEdits, new Object[]{pendingEdits}));
                  this.previewDrawable.setValue(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_sync, null));
                  this.isDownloaded.setValue(true);
                  return;
               }

               Long lastSyncTime = FavoriteCache.getLastSyncTime(item.itemId);
               // No recorded sync time hands the whole view state to the parent's updateViews, on
               // top of the baseline set above.
               if (lastSyncTime == null) {
                  super.updateViews();
                  return;
               }

               this.setLastSynced(lastSyncTime);
               // Only the editable, collect-capable path makes isVisible true.
               this.isVisible.setValue(true);
            } else {
               String itemId = item.itemId;
               Long lastSyncTime = FavoriteCache.getLastSyncTime(itemId);
               if (lastSyncTime == null) {
                  super.updateViews();
                  return;
               }

               this.setLastSynced(lastSyncTime);
            }
            break;
         case 3:
            // Error tint applies to every failure outcome in this branch.
            this.tintColor.setValue(ResourcesCompat.getColor(context.getResources(), R.color.color_error, null));
            if (item.isEditable() && this.getUser().canCollect()) {
               String itemId = item.itemId;
               int pendingEdits = FavoriteCache.countPendingEdits(itemId);
               // For example 2 pending edits shows the plural edit count with the failure text as
               // a second line and sets isSelected.
               if (pendingEdits > 0) {
                  this.subtitleData.setValue(context.getResources().getQuantityString(R.plurals.sync_local_edits, pendingEdits, new Object[]{pendingEdits}));
                  this.subtitle2.setValue(context.getResources().getString(R.string.sync_failed));
                  this.isSelected.setValue(true);
               } else {
                  this.subtitleData.setValue(context.getResources().getString(R.string.sync_failed));
               }
            } else {
               this.subtitleData.setValue(context.getResources().getString(R.string.update_failed));
               this.isDownloaded.setValue(false);
            }
            break;
      }

   }

   /**
    * Throws IllegalArgumentException when no user is signed in; the sync branches call it only
    * after isEditable returns true.
    */
   public final User getUser() {
      User user = SessionManager.INSTANCE.currentUser();
      if (user == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      return user;
   }

   // Shows the item size and the time of the last sync.
   public final void setLastSynced(long timestamp) {
      GregorianCalendar calendar = new GregorianCalendar();
      // The timestamp is taken as milliseconds since the epoch, as
      // GregorianCalendar.setTimeInMillis expects.
      calendar.setTimeInMillis(timestamp);
      Context context = this.context;
      Resources resources = context.getResources();
      String lastSyncText = CalendarUtilsKt.getRelativeTime(calendar, resources, true);
      // downloadedSize is formatted by the platform Formatter into a locale-aware size string.
      String sizeText = Formatter.formatFileSize(context, ((SyncableItem)this.dataItem).downloadedSize);
      this.subtitleData.setValue(sizeText);
      this.subtitle2.setValue(lastSyncText);
      // isSelected is set true here and in the failed-sync branch with pending edits, each time
      // alongside a subtitle2 value.
      this.isSelected.setValue(Boolean.TRUE);
   }

   @Override
   public final LiveData getMenuIcon() {
      // Exposes the mediator that the two classId 0 observers keep in step with the sync state.
      return this.iconState;
   }

   @Override
   public final LiveData getDownloaded() {
      // Exposes the mediator fed by the ChangeObserver and ChangeObserver2 sources added in the
      // constructor.
      return this.offlineState;
   }
}
