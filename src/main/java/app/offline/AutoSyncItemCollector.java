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
@sd.e_2(c = "com.esri.offline.AutoSyncManager$3", f = "AutoSyncManager.kt", l = {}, m = "invokeSuspend")
public final class AutoSyncItemCollector extends sd.i_2 implements yd.p_2 {
   public boolean enabled;
   public final AutoSyncManager manager;

   public AutoSyncItemCollector(AutoSyncManager manager, qd.d_2<? super AutoSyncItemCollector> completion) {
      super(2, (qd.d_2) completion);
      this.manager = manager;
   }

   @Override
   public final Object p(Object p1, Object p2) {
      boolean enabled = (Boolean) p1;
      qd.d_2 completion = (qd.d_2) p2;
      return ((AutoSyncItemCollector) (Object) u(enabled, completion)).y(od.q_2.a);
   }

   @Override
   public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> completion) {
      AutoSyncItemCollector collector = new AutoSyncItemCollector(this.manager, (qd.d_2) completion);
      collector.enabled = (Boolean) value;
      return (qd.d_2<od.q_2>) (qd.d_2) collector;
   }

   @Override
   public final Object y(Object result) {
      rd.a_2 coroutineSuspended = rd.a_2.COROUTINE_SUSPENDED;
      androidx.activity.k_2.N(result);
      // A true value changes nothing here.
      if (!this.enabled) {
         AutoSyncManager manager = this.manager;
         OfflineItem syncSource = manager.syncSource;
         ConcurrentHashMap<String, od.j_2<Set<String>, SyncErrorSummary>> syncStatuses = FavoriteCache.syncStatuses;
         // Cache entries are keyed by the source item's id. A missing entry or a null name set
         // falls back to pd.v_2.a.
         od.j_2 layerEntry = syncStatuses.get(syncSource.id);
         Set layerNames;
         if (layerEntry == null || (layerNames = (Set) layerEntry.a) == null) {
            layerNames = pd.v_2.a;
         }
         manager.layerNames = layerNames;

         OfflineItem item = manager.syncSource;
         od.j_2 errorEntry = syncStatuses.get(item.id);
         SyncErrorSummary errors;
         if (errorEntry != null) {
            errors = (SyncErrorSummary) errorEntry.b;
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

      return od.q_2.a;
   }
}
