package app.map;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a shown screen shows: the texts of a view and the rows of a list, found by their text. */
public final class ShownViews {
  private ShownViews() {
  }

  /** The non-empty texts of the visible text views in view, in order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
  }

  /** The texts of each row the list shows. */
  public static List<List<String>> rows(RecyclerView list) {
    List<List<String>> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) rows.add(texts(list.getChildAt(i)));
    return rows;
  }

  /** The texts of every row of the list, scrolling it from the first row to the last as a user would. */
  public static List<List<String>> allRows(RecyclerView list) throws InterruptedException {
    List<List<String>> rows = new ArrayList<>();
    for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
      list.scrollToPosition(position);
      settle(2);
      RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
      // the row may be laid out and bound a few frames later on a busy machine
      for (long until = com.esri.fieldmaps.SignInTest.deadline(); (row == null || texts(row.itemView).isEmpty()) && System.nanoTime() < until; ) {
        settle(1);
        row = list.findViewHolderForAdapterPosition(position);
      }
      rows.add(row == null ? List.of() : texts(row.itemView));
    }
    return rows;
  }

  /** The row of the list that shows text, once the list shows it (the main looper runs meanwhile). */
  public static View row(RecyclerView list, String text) throws InterruptedException {
    for (long until = com.esri.fieldmaps.SignInTest.deadline(); System.nanoTime() < until; ) {
      for (int i = 0; i < list.getChildCount(); i++) {
        if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
      }
      settle(1);
    }
    throw new AssertionError("No row shows " + text + ": " + rows(list));
  }

  /** Runs the main looper's tasks and frames for steps of 20 ms while background work answers. */
  public static void settle(int steps) throws InterruptedException {
    for (int i = 0; i < steps; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(5);
    }
  }
}
