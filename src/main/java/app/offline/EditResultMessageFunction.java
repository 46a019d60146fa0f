/*
 * Formats one sync error item as a line of text, with a heading when its operation differs from
 * the previous item's. The shared SyncErrorReport stores the last operation seen, so items must be
 * passed in order, and a report that is reused keeps that state.
 */
package app.offline;

import com.esri.arcgisruntime.data.EditResult;

public final class EditResultMessageFunction extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<Object, CharSequence> {
   public final SyncErrorReport item;

   public EditResultMessageFunction(SyncErrorReport item) {
      super(1);
      this.item = item;
   }

   @Override
   public final CharSequence invoke(Object value) {
      SyncErrorItem it = (SyncErrorItem) value;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
      EditResult.EditOperation previousOperation = item.editOperation;
      EditResult.EditOperation operation = it.operation;
      // the operation header is only written when the operation changes
      String header = previousOperation != null && previousOperation == operation ? "" : it.message + "\n";
      String tableName = it.tableName;
      String name = tableName != null ? tableName : "";
      // For example, a first item with message "Add", timestamp 7 and table "Trees" yields "Add\n-
      // (fid 7): Trees"; a following item with the same operation yields only the dash line.
      String message = new StringBuilder(header).append("- (fid ").append(it.timestamp).append("): ").append(name).toString();
      item.editOperation = operation;
      return message;
   }
}
