/*
 * Renders a popup's HTML description in a WebView. setVariable stores the HtmlPopupItem and
 * requests a rebind. executeBindings observes the item's html LiveData and loads its text into the
 * web view, and onFieldChange turns each change of that value into a new pass. The field shown
 * remembers the last loaded text, so text that has not changed is not loaded again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.popup.coroutines.HtmlPopupItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/popup_details_description_item.xml: a popup's custom HTML description in a
 * web view, loaded again when its text changes (once its expressions are evaluated). Slot 0: the
 * text.
 */
public class PopupDetailsDescriptionItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.webView, 1);
    }

    public final WebView webView;
    @Nullable
    public HtmlPopupItem item;
    @Nullable
    private CharSequence shown;
    private boolean dirty = true;

    public PopupDetailsDescriptionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected PopupDetailsDescriptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the html text.
        super(1, root, bindingComponent);
        this.webView = (WebView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static PopupDetailsDescriptionItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (PopupDetailsDescriptionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_details_description_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id is ignored. shown is kept when a new item is set, so the same text from that item
        // is not reloaded.
        if (variable instanceof HtmlPopupItem) {
            item = (HtmlPopupItem) variable;
            dirty = true;
            requestRebind();
            return true;
        }
        return false;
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
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change during the pass schedules another.
        dirty = false;
        HtmlPopupItem description = item;
        updateLiveDataRegistration(0, description != null ? description.getHtml() : null);
        CharSequence html = description != null ? description.getHtml().getValue() : null;
        // Example: passes with text "A", then "A", then "B" load twice; a null value loads nothing
        // and keeps the page already shown.
        if (html != null && !html.equals(shown)) {
            shown = html;
            webView.loadDataWithBaseURL(null, html.toString(), "text/html; charset=utf-8", "UTF-8", null);
        }
    }
}
