/*
 * Binds one swipeable recent-search row: an included search item binding shows the item, a swipe
 * end action and a click on the row both report the item's recentSearch through
 * item.callbacks.onRecentRemoved. setVariable stores a RecentSearchItem and sets bit 0x2,
 * invalidateAll sets bit 0x4, and a change in the included binding sets bit 0x1. executeBindings
 * turns these bits into listener, item and locked-view updates, then runs the included binding's
 * pending work. Invalidation, pending checks and lifecycle owner calls are all forwarded to the
 * included binding so the two stay in step.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.SwipeRevealLayout;
import callback.ClickListener;
import app.placesearch.RecentSearchItem;

public final class SwipeSearchItemBinding extends RecentSearchListItemBinding implements ClickListener.ClickCallback {

    /**
     * Five slots in total; slot 2 is the FrameLayout that hosts the include, and its entry places
     * the included simple_search_list_item binding in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts options = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEW_IDS;
    static {
        options.layouts[2] = new String[]{"simple_search_list_item"};
        options.layoutIds[2] = new int[]{R.layout.simple_search_list_item};
        options.indexes[2] = new int[]{3};
        VIEW_IDS = new SparseIntArray();
        // The remove_action view goes to slot 4 and is passed to the base as the view kept locked
        // at the swipe end.
        VIEW_IDS.put(R.id.remove_action, 4);
    }
    /**
     * Cached swipe-end action reused across rebinds; only its value field changes.
     */
    public SwipeEndAction mAndroidDatabindingAdaptersViewBindingAdapterOnClickEndAction;
    public long dirtyFlags = -1;
    public final SwipeRevealLayout swipeRevealLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;
    public final ClickListener removeActionandroidViewViewjava0langRunnable;

    public SwipeSearchItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings inflates-or-finds the included layout through options, so bindings[3] holds
        // a binding object, not a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, options, VIEW_IDS));
    }

    private SwipeSearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SearchItemViewModel) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.swipeRevealLayout = (SwipeRevealLayout) bindings[0];
        this.swipeRevealLayout.setTag(null);
        this.itemLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.itemLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[2]).setTag(null);
        // Linking the child to this binding makes its rebind requests go through this parent
        // instead of scheduling on their own.
        ViewDataBinding containedBinding = (SearchItemViewModel) this.simpleSearchItem;
        if (containedBinding != null) {
            containedBinding.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        // The 1 is the sourceId passed to onClick, which does not check it.
        removeActionandroidViewViewjava0langRunnable = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void onClick(View callbackArg_0, int sourceId) {
        // localize variables for thread safety
        // item
        RecentSearchItem item = (RecentSearchItem) this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The item is read into a local once; a null item makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.callbacks.onRecentRemoved(item.recentSearch);
        }
    }
    /**
     * After its own updates this pass always calls runPendingBindings on the included binding, so
     * the child's new item is shown in the same frame.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SwipeEndAction androidDatabindingAdaptersViewBindingAdapterOnClickEndActionNotNull = null;
        RecentSearchItem item = (RecentSearchItem) this.item;

        // Mask 0x6 fires for a new item (0x2) or a full invalidation (0x4); the included-binding
        // bit 0x1 alone does not rebuild the action.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // The action object is created once and then updated in place, so the listener
                    // already installed on the swipe layout sees the newest item.
                    SwipeEndAction androidDatabindingAdaptersViewBindingAdapterOnClickEndAction = this.mAndroidDatabindingAdaptersViewBindingAdapterOnClickEndAction;
                    if (androidDatabindingAdaptersViewBindingAdapterOnClickEndAction == null) {
                        androidDatabindingAdaptersViewBindingAdapterOnClickEndAction = (mAndroidDatabindingAdaptersViewBindingAdapterOnClickEndAction = new SwipeEndAction());
                    }
                    // The action is only handed out when item is non-null, so invoke never runs
                    // with a null value from this path; a null item installs a null swipe-end
                    // action.
                    androidDatabindingAdaptersViewBindingAdapterOnClickEndAction.value = item;
                    androidDatabindingAdaptersViewBindingAdapterOnClickEndActionNotNull = androidDatabindingAdaptersViewBindingAdapterOnClickEndAction;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.swipeRevealLayout.setOnSwipeEnd(androidDatabindingAdaptersViewBindingAdapterOnClickEndActionNotNull);
            ((SearchItemViewModel) this.simpleSearchItem).setItem(item);
        }
        // Bit 0x4 comes only from invalidateAll, so the locked view and row click listener are set
        // once per invalidation; the listener's onClick always removes the current item.
        if ((dirtyFlags & 0x4L) != 0) {
            this.swipeRevealLayout.setEndLockedView(((android.widget.TextView) this.endLockedView));
            this.itemLayout.setOnClickListener(this.removeActionandroidViewViewjava0langRunnable);
        }
        ((SearchItemViewModel) this.simpleSearchItem).runPendingBindings();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either this binding or the included one has unbound changes.
        if (((SearchItemViewModel) this.simpleSearchItem).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x4, which is part of the 0x6 mask, so a full pass also
            // resends the item and swipe action.
            dirtyFlags = 0x4L;
        }
        ((SearchItemViewModel) this.simpleSearchItem).invalidateAll();
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            this.item = (RecentSearchItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner so any LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((SearchItemViewModel) this.simpleSearchItem).setLifecycleOwner(lifecycleOwner);
    }
    private boolean OnChangeItemViewModelHasPendingBinding(SearchItemViewModel ItemViewModel, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only marks the binding dirty; executeBindings handles this case
                    // through the unconditional runPendingBindings call on the child.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the included binding, the only observed value this class tracks.
        switch (localFieldId) {
            case 0 :
                return OnChangeItemViewModelHasPendingBinding((SearchItemViewModel) object, fieldId);
        }
        return false;
    }
    // Listener Stub Implementations
    public static final class SwipeEndAction implements kotlin.jvm.functions.Function0 {
        /**
         * Set by executeBindings before the action is given to the swipe layout.
         */
        public RecentSearchItem value;

        @Override
        public Object invoke() {
            // Copies value into a local once, so an item swapped in by a concurrent rebind does
            // not change the call halfway through.
            RecentSearchItem value = this.value;
            value.callbacks.onRecentRemoved(value.recentSearch);
            return null;
        }
    }
}
