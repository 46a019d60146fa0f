package app.viewmodel;

import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.resultlist.IdentifyResultListFragment;

/**
 * The commit callback ChangeObserver hands to a list adapter: it runs once the adapter has taken
 * the new list. Kind 6 is the identify result list: new sections bring the list back to its top
 * (target is the fragment, arg its adapter). The only kind any caller builds.
 */
public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DeferredRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        IdentifyResultListFragment fragment = (IdentifyResultListFragment) target;
        RecyclerView recyclerView = fragment.bottomSheetHelper != null ? fragment.bottomSheetHelper.getRecyclerView() : null;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }
}
