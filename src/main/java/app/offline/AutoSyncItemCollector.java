package app.offline;

import java.time.Instant;
import java.util.Date;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.items.OfflineItem;

/**
 * Runs once for each enabled flag value. When the flag is false, it reloads the cached layer
 * names, errors and last sync time for the sync source.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.offline.AutoSyncManager$3", f = "AutoSyncManager.kt", l = {}, m = "invokeSuspend")
public final class AutoSyncItemCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public boolean enabled;
   public final AutoSyncManager manager;

   public AutoSyncItemCollector(AutoSyncManager manager, kotlin.coroutines.Continuation<? super AutoSyncItemCollector> completion) {
      super(2, (kotlin.coroutines.Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      boolean enabled = (Boolean) p1;
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
      return ((AutoSyncItemCollector) (Object) create(enabled, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
      AutoSyncItemCollector collector = new AutoSyncItemCollector(this.manager, (kotlin.coroutines.Continuation) completion);
      collector.enabled = (Boolean) value;
      return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // A true value changes nothing here.
      if (!this.enabled) {
         AutoSyncManager manager = this.manager;
         OfflineItem syncSource = manager.syncSource;
         ConcurrentHashMap<String, kotlin.Pair<Set<String>, SyncErrorSummary>> syncStatuses = FavoriteCache.syncStatuses;
         // Cache entries are keyed by the source item's id. A missing entry or a null name set
         // falls back to pd.v_2.a.
         kotlin.Pair layerEntry = syncStatuses.get(syncSource.id);
         Set layerNames;
         if (layerEntry == null || (layerNames = (Set) layerEntry.getFirst()) == null) {
            layerNames = kotlin.collections.EmptySet.INSTANCE;
         }
         manager.layerNames = layerNames;

         OfflineItem item = manager.syncSource;
         kotlin.Pair errorEntry = syncStatuses.get(item.id);
         SyncErrorSummary errors;
         if (errorEntry != null) {
            errors = (SyncErrorSummary) errorEntry.getSecond();
         } else {
            errors = null;
         }

         // Cached errors take priority. The last sync time is refreshed only when there are none.
         if (errors != null) {
            manager.pendingWork = errors;
         } else {
            Number lastUpdated = FavoriteCache.getLastUpdated(item.id);
            // The stored value is read as epoch milliseconds. A missing value gives a null date.
            Date date = lastUpdated != null ? Date.from(Instant.ofEpochMilli(lastUpdated.longValue())) : null;
            manager.lastSyncTime.i(date);
            manager.pendingWork = null;
         }

         // Runs last so that it sees both the new layer names and the new pending work.
         manager.updateSyncState();
      }

      return kotlin.Unit.INSTANCE;
   }
}
