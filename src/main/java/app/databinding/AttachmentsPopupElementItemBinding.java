/*
 * Shows one attachments popup element. setVariable stores the element and the rows' adapter and
 * requests a rebind. executeBindings then watches the element's five LiveData values in slots 0 to
 * 4, so a change to any of them marks the binding dirty and runs executeBindings again. Each
 * rebind redraws the title, caption, spinner and root visibility, and hands the adapter the
 * current attachment list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.AttachmentAdapter;
import app.detail.AttachmentsExpressionItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/attachments_popup_element_item.xml: an attachments popup element, its title,
 * description and attachment rows (variable 1: the rows' adapter, 2: the element), a progress bar
 * while they are fetched; the element is hidden when the feature has none. Slots 0-4: title,
 * description, rows, loading, visible.
 */
public class AttachmentsPopupElementItemBinding extends ViewDataBinding {

    /**
     * Maps each named view's id to its index in the array mapBindings fills; the constructor reads
     * indexes 1 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.subtitleTextView, 2);
        VIEW_IDS.put(R.id.progressBar, 3);
        VIEW_IDS.put(R.id.recyclerView, 4);
    }

    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    @Nullable
    public AttachmentsExpressionItem item;
    @Nullable
    public AttachmentAdapter adapter;
    private boolean dirty = true;

    public AttachmentsPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array is sized 5 so that indexes 1 to 4 from VIEW_IDS fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    protected AttachmentsPopupElementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each LiveData slot that executeBindings registers.
        super(5, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.subtitleTextView = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        root.setTag(null);
        // Storing the binding under R.id.dataBinding lets the library find it again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
    }

    public static AttachmentsPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AttachmentsPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.attachments_popup_element_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 1 && variable instanceof AttachmentAdapter) {
            adapter = (AttachmentAdapter) variable;
        } else if (variable instanceof AttachmentsExpressionItem) {
            item = (AttachmentsExpressionItem) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Any change in a watched LiveData marks the binding dirty, and returning true asks for a
        // rebind.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before any value is read, so a change that arrives while binding marks it dirty
        // again.
        dirty = false;
        AttachmentsExpressionItem element = item;
        // Registering null in a slot when no element is bound stops observing the LiveData that
        // slot held before.
        updateLiveDataRegistration(0, element != null ? element.title : null);
        updateLiveDataRegistration(1, element != null ? element.subtitle : null);
        updateLiveDataRegistration(2, element != null ? element.getAttachments() : null);
        updateLiveDataRegistration(3, element != null ? element.loading : null);
        updateLiveDataRegistration(4, element != null ? element.visibleState : null);
        MediaPopupElementItemBinding.show(titleTextView, element != null ? (CharSequence) element.title.getValue() : null);
        MediaPopupElementItemBinding.show(subtitleTextView, element != null ? (CharSequence) element.subtitle.getValue() : null);
        // Only an explicit TRUE shows the spinner; null or false hides it.
        progressBar.setVisibility(element != null && Boolean.TRUE.equals(element.loading.getValue()) ? View.VISIBLE : View.GONE);
        // The root hides only on an explicit FALSE, so an element whose visibility is still null
        // stays shown.
        getRoot().setVisibility(element == null || !Boolean.FALSE.equals(element.visibleState.getValue()) ? View.VISIBLE : View.GONE);
        // Comparing first avoids resetting the RecyclerView's adapter on every rebind.
        if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        if (adapter != null) adapter.submitList(element != null ? element.getAttachments().getValue() : null);
    }
}
