/*
 * Binds the basemap download dialog's six views to a DownloadBasemapViewModel2, turning the
 * model's live data into text, progress and visibility. setViewModel stores the model and requests
 * a rebind. executeBindings then registers six live data values as local fields 0 to 5. A change
 * to any of them calls onFieldChange, which always returns true and so schedules executeBindings
 * again. The action button reads the download status when tapped, not when bound, to choose
 * between retry and cancelDownload.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/download_basemap_fragment.xml: the basemap download dialog's toolbar, its status title and
 * message, the download's progress, and its action button (shown after a failure: Retry starts the download again,
 * Continue goes on without the basemap), found by id, and its view model.
 */
public class DownloadBasemapFragmentBinding extends ViewDataBinding {

    /**
     * Each view id maps to its slot in the array mapBindings fills; the slots start at 1, so six
     * views need an array of seven entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.statusTitleText, 2);
        VIEW_IDS.put(R.id.messageText, 3);
        VIEW_IDS.put(R.id.progressBar, 4);
        VIEW_IDS.put(R.id.progressText, 5);
        VIEW_IDS.put(R.id.actionButton, 6);
    }

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView statusTitleText;
    public final android.widget.TextView messageText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView progressText;
    public final com.google.android.material.button.MaterialButton actionButton;
    @Nullable
    public app.basemap.DownloadBasemapViewModel2 viewModel;

    public DownloadBasemapFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    protected DownloadBasemapFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one for each live data value registered in executeBindings (ids 0 to
        // 5).
        super(6, root, bindingComponent);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.statusTitleText = (android.widget.TextView) bindings[2];
        this.messageText = (android.widget.TextView) bindings[3];
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressText = (android.widget.TextView) bindings[5];
        this.actionButton = (com.google.android.material.button.MaterialButton) bindings[6];
        actionButton.setOnClickListener(view -> {
            // A tap before any view model is set does nothing.
            if (viewModel == null) return;
            // After a network failure the action retries; after a missing or unshared basemap it goes on without it.
            if (viewModel.getDownloadStatus().getValue() instanceof offline.download.DownloadError.NoInternet
                    || viewModel.getDownloadStatus().getValue() instanceof offline.download.DownloadError.UnknownDownloadError) {
                // Only these two error types lead to retry; any other status, including a null
                // status or one that is not an error, calls cancelDownload.
                viewModel.retry();
            } else {
                viewModel.cancelDownload();
            }
        });
        // Clears the root's plain tag, then keeps this binding under the dataBinding key, where
        // the data binding library finds it from the view.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static DownloadBasemapFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (DownloadBasemapFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_basemap_fragment, parent, attachToParent, null);
    }

    public void setViewModel(@Nullable app.basemap.DownloadBasemapViewModel2 viewModel) {
        this.viewModel = viewModel;
        // Without this request a newly set model would not be read until something else ran
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Matches on the value's type and ignores variableId; a null value returns false and
        // leaves the current model in place.
        if (variable instanceof app.basemap.DownloadBasemapViewModel2) {
            setViewModel((app.basemap.DownloadBasemapViewModel2) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always true, so a pending-bindings check always reports work to do.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return true;
    }

    @Override
    protected void executeBindings() {
        app.basemap.DownloadBasemapViewModel2 vm = viewModel;
        // Registration comes before the null check so that, with no model, passing null drops the
        // observers left by an earlier model.
        updateLiveDataRegistration(0, vm != null ? vm.getStatusTitleText() : null);
        updateLiveDataRegistration(1, vm != null ? vm.getMessageText() : null);
        updateLiveDataRegistration(2, vm != null ? vm.getProgressText() : null);
        updateLiveDataRegistration(3, vm != null ? vm.getProgressValue() : null);
        updateLiveDataRegistration(4, vm != null ? vm.getActionText() : null);
        updateLiveDataRegistration(5, vm != null ? vm.getTitleText() : null);
        if (vm == null) return;
        statusTitleText.setText(vm.getStatusTitleText().getValue());
        messageText.setText(vm.getMessageText().getValue());
        // While downloading the progress shows; after a failure the action does.
        boolean failed = Boolean.TRUE.equals(vm.getTitleText().getValue());
        // failed is true only when getTitleText() holds Boolean.TRUE, so null counts as not
        // failed; a null progress becomes 0, giving an empty bar instead of an unboxing error.
        Integer progress = vm.getProgressValue().getValue();
        progressBar.setProgress(progress != null ? progress : 0);
        progressBar.setVisibility(failed ? View.GONE : View.VISIBLE);
        progressText.setText(vm.getProgressText().getValue());
        progressText.setVisibility(failed ? View.GONE : View.VISIBLE);
        actionButton.setText(vm.getActionText().getValue());
        // When failed is true, progress bar and text are GONE and the button is VISIBLE; when
        // false it is the other way round.
        actionButton.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
}
