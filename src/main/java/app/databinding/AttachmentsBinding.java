/*
 * Holds an AttachmentItem variable for a layout that contains a recycler view, but binds nothing
 * to its views. executeBindings only clears the pending flags, so the item is stored and never
 * read here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.AttachmentItem;

import com.esri.fieldmaps.beta.R;


public final class AttachmentsBinding extends AttachmentsBindingBase {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only the recycler view is looked up by id. mapBindings fills a two-slot array, and slot
        // 0 holds the root ConstraintLayout, as the constructor's cast expects.
        viewIdToIndex.put(R.id.attachmentsRecyclerView, 1);
    }

    public AttachmentsBinding(DataBindingComponent c, View root_) {
        this(c, root_, ViewDataBinding.mapBindings(c, root_, 2, null, viewIdToIndex));
    }

    // Views are mapped before the superclass constructor runs.
    private AttachmentsBinding(DataBindingComponent c, View root_, Object[] objects) {
        super(c, root_, 0, (RecyclerView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        root_.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind mark. hasPendingBindings reports true until executeBindings
            // zeroes the flags.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object label) {
        return false;
    }

    @Override
    public final boolean setVariable(int index, Object label) {
        // Index 4 stores the item without setting a dirty bit or requesting a rebind, because no
        // view reads it. Any other index returns false, telling the caller the variable isn't
        // handled here.
        if (4 == index) {
            item = (AttachmentItem) label;
            return true;
        }

        return false;
    }
}
