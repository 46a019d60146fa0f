/*
 * Wires the attachment row's four buttons to actions on the bound EditFeatureAttachmentsItem and
 * feeds its RecyclerView from the item's attachmentItems. Photo and audio capture run as
 * coroutines launched in the item's own scope. Video and file use click-action objects built on
 * each tap. The attachment-list LiveData is observed in slot 0, and each rebind submits its
 * current value to an AttachmentListAdapter. That adapter is created lazily, once a lifecycle
 * owner has been set on the binding.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

import app.editing.AttachPhotoClickAction;
import app.editing.AttachmentListAdapter;
import app.editing.EditFeatureAttachmentsItem;
import app.editing.LaunchOnClickAction;
import app.editing.RecordAudioCoroutineKt;
import app.editing.TakePhotoCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Binding of layout/edit_feature_attachments_item.xml: the form's attachments row. Its buttons take
 * a photo, record audio, record a video and add a file (each through the item's own step, which
 * asks for the permission it needs first); its list shows the item's attachments
 * (attachment_list_item rows).
 */
public class EditFeatureAttachmentsItemBinding extends ViewDataBinding {

    /**
     * Maps view ids to indices 1-6 of the mapBindings result, in the order the constructor reads
     * them.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.attachmentsTitle, 1);
        VIEW_IDS.put(R.id.takePhotoButton, 2);
        VIEW_IDS.put(R.id.recordAudioButton, 3);
        VIEW_IDS.put(R.id.recordVideoButton, 4);
        VIEW_IDS.put(R.id.addFileButton, 5);
        VIEW_IDS.put(R.id.attachmentList, 6);
    }
    public final android.widget.TextView attachmentsTitle;
    public final android.widget.Button takePhotoButton;
    public final android.widget.Button recordAudioButton;
    public final android.widget.Button recordVideoButton;
    public final android.widget.Button addFileButton;
    public final androidx.recyclerview.widget.RecyclerView attachmentList;
    @Nullable
    public EditFeatureAttachmentsItem item;

    public EditFeatureAttachmentsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    protected EditFeatureAttachmentsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, which holds the attachment list.
        super(1, root, bindingComponent);
        this.attachmentsTitle = (android.widget.TextView) bindings[1];
        this.takePhotoButton = (android.widget.Button) bindings[2];
        this.recordAudioButton = (android.widget.Button) bindings[3];
        this.recordVideoButton = (android.widget.Button) bindings[4];
        this.addFileButton = (android.widget.Button) bindings[5];
        this.attachmentList = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        takePhotoButton.setOnClickListener(view -> {
            // Copying into a local means the coroutine keeps the item bound at tap time, even if
            // setItem replaces it while the coroutine runs.
            EditFeatureAttachmentsItem attachments = item;
            if (attachments != null) {
                // Starts at once with no extra context, so it inherits the dispatcher and job of
                // attachments.scope; cancelling that scope cancels a capture still in progress.
                BuildersKt.launch(attachments.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new TakePhotoCoroutine(attachments).invoke(c));
            }
        });
        recordAudioButton.setOnClickListener(view -> {
            EditFeatureAttachmentsItem attachments = item;
            if (attachments != null) {
                // Audio takes the same path, except that the coroutine body is just the call to
                // handleRecordedAudio.
                BuildersKt.launch(attachments.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> RecordAudioCoroutineKt.handleRecordedAudio(attachments, c));
            }
        });
        recordVideoButton.setOnClickListener(view -> {
            if (item != null) {
                // A new action object is built for each tap and receives the clicked view.
                new LaunchOnClickAction(item).invoke(view);
            }
        });
        addFileButton.setOnClickListener(view -> {
            if (item != null) {
                new AttachPhotoClickAction(item).invoke(view);
            }
        });
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static EditFeatureAttachmentsItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (EditFeatureAttachmentsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_feature_attachments_item, parent, attachToParent, null);
    }

    public void setItem(@Nullable EditFeatureAttachmentsItem item) {
        this.item = item;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Selects on id 2 alone and then casts, so a value of another type under id 2 throws
        // ClassCastException; null is accepted and clears the item.
        if (2 == variableId) {
            setItem((EditFeatureAttachmentsItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        updateLiveDataRegistration(0, item != null ? item.attachmentItems : null);
        // The adapter needs a lifecycle owner, so until one is set no adapter is created and the
        // list stays empty until a later rebind.
        if (!(attachmentList.getAdapter() instanceof AttachmentListAdapter) && getLifecycleOwner() != null) {
            attachmentList.setAdapter(new AttachmentListAdapter(getLifecycleOwner()));
        }
        // Checked again because the step above may have skipped creating the adapter; with no
        // item, null is submitted, which empties the list.
        if (attachmentList.getAdapter() instanceof AttachmentListAdapter) {
            ((AttachmentListAdapter) attachmentList.getAdapter()).submitList(item != null ? item.attachmentItems.getValue() : null);
        }
    }
}
