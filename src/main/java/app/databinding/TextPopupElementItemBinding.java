/*
 * Binds a text popup element row: the title comes from the element's title LiveData, observed in
 * slot 0, and the body is HTML loaded into a web view by the element itself. A dirty flag tracks
 * whether a rebind is owed: setVariable, invalidateAll and field changes set it, and
 * executeBindings clears it. The shown field remembers which element the web view last loaded, so
 * rebinds caused only by title changes do not reload the page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.TextPopupItem;

import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/text_popup_element_item.xml: a text popup element, its title and its text as
 * HTML in a web view (TextPopupItem.loadHtml; links open outside). Slot 0: the title.
 */
public class TextPopupElementItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.webView, 2);
    }

    public final TextView titleTextView;
    public final WebView webView;
    @Nullable
    public TextPopupItem item;
    @Nullable
    private TextPopupItem shown;
    /**
     * Starts true, so the first check after construction reports a pending bind.
     */
    private boolean dirty = true;

    public TextPopupElementItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected TextPopupElementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the title LiveData.
        super(1, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.webView = (WebView) bindings[2];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    public static TextPopupElementItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (TextPopupElementItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.text_popup_element_item, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variable instanceof TextPopupItem) {
            item = (TextPopupItem) variable;
            // Marked dirty before the rebind is requested, so hasPendingBindings stays true until
            // executeBindings runs.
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
        // Returning true tells the base class the change needs a rebind; setting the flag keeps
        // hasPendingBindings in step.
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared first, so a change raised while binding sets it again and is not lost.
        dirty = false;
        TextPopupItem element = item;
        updateLiveDataRegistration(0, element != null ? element.title : null);
        // A null element, or a title with no value yet, passes null for the title.
        MediaPopupElementItemBinding.show(titleTextView, element != null ? (CharSequence) element.title.getValue() : null);
        // The page is loaded once for each element the row shows.
        if (element != null && element != shown) {
            // Compared by identity: rebinding the same object skips the load, while a different
            // object with equal content still reloads. A null element leaves shown and the web
            // view's page as they were.
            shown = element;
            element.loadHtml(webView, element.text);
        }
    }
}
