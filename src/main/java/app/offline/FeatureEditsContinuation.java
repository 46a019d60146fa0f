/*
 * Holds the suspended state of AutoSyncManager.getFeatureEdits: three lists kept across
 * suspension, the resume result and the step label.
 */
package app.offline;

import java.util.ArrayList;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.offline.AutoSyncManager", f = "AutoSyncManager.kt", l = 247, m = "getFeatureEdits")
public final class FeatureEditsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public ArrayList L$0;
   public ArrayList L$1;
   public ArrayList L$2;
   public Object result;
   public int label;
   public final AutoSyncManager manager;

   public FeatureEditsContinuation(AutoSyncManager manager, kotlin.coroutines.Continuation<? super FeatureEditsContinuation> completion) {
      super((kotlin.coroutines.Continuation) completion);
      this.manager = manager;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the high bit of label marks this as a resumption, so getFeatureEdits reuses this
      // object and continues from its saved step instead of starting over.
      this.label |= Integer.MIN_VALUE;
      return this.manager.getFeatureEdits(this);
   }
}
