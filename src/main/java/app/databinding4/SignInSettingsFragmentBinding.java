/*
 * Finds the toolbar and portal URL text view of the sign-in settings layout and registers itself
 * on the root view, but binds no data. It takes no variables, observes nothing and its
 * executeBindings is empty, so code holding the binding fills the views itself.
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

/**
 * Binding of layout/sign_in_settings_fragment.xml: the views the screen uses, found by id. The screen shows the portal the app signs in to.
 */
public class SignInSettingsFragmentBinding extends ViewDataBinding {

    /**
     * Slots 1 and 2 of a three-slot bindings array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.portalUrlText, 2);
    }
    public final com.google.android.material.appbar.MaterialToolbar toolbar;
    public final com.google.android.material.textview.MaterialTextView portalUrlText;

    public SignInSettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    protected SignInSettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots.
        super(0, root, bindingComponent);
        this.toolbar = (com.google.android.material.appbar.MaterialToolbar) bindings[1];
        this.portalUrlText = (com.google.android.material.textview.MaterialTextView) bindings[2];
        root.setTag(null);
        // Lets the binding be found again from the root view through the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
    }

    public static SignInSettingsFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (SignInSettingsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.sign_in_settings_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so running pending bindings returns before reaching executeBindings.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Writes nothing; portalUrlText keeps whatever text the layout or the screen code gives it.
     */
    @Override
    protected void executeBindings() {
    }
}
