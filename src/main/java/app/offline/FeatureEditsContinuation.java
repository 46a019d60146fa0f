package app.offline;

import java.util.ArrayList;

/**
 * Holds the saved lists and the state for AutoSyncManager.getFeatureEdits between suspensions.
 */
@sd.e_2(c = "com.esri.offline.AutoSyncManager", f = "AutoSyncManager.kt", l = 247, m = "getFeatureEdits")
public final class FeatureEditsContinuation extends sd.c_2 {
   public ArrayList L$0;
   public ArrayList L$1;
   public ArrayList L$2;
   public Object result;
   public int label;
   public final AutoSyncManager manager;

   public FeatureEditsContinuation(AutoSyncManager manager, qd.d_2<? super FeatureEditsContinuation> $completion) {
      super((qd.d_2) $completion);
      this.manager = manager;
   }

   @Override
   public final Object y(Object $result) {
      this.result = $result;
      // Sets the top bit of label, leaving the lower bits as they were, before re-entering
      // getFeatureEdits with this object.
      this.label |= Integer.MIN_VALUE;
      return this.manager.getFeatureEdits(this);
   }
}
