/*
 * Holds the profile container's navigation host view, mapped into slot 1 of a two-slot array
 * through its id in VIEW_IDS. There are no variables or observed fields: setVariable refuses every
 * id and nothing is ever pending, so binding passes do no work.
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
 * Binding of layout/profile_container_fragment.xml: the views the screen uses, found by id. The container holds the profile screens' navigation host.
 */
public class ProfileContainerFragmentBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.profileNavHost, 1);
    }
    public final androidx.fragment.app.FragmentContainerView profileNavHost;

    public ProfileContainerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    protected ProfileContainerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(0, root, bindingComponent);
        this.profileNavHost = (androidx.fragment.app.FragmentContainerView) bindings[1];
        root.setTag(null);
        // After clearing the tag that mapBindings read, tags the root with this binding so the
        // binding can be found again from the view.
        root.setTag(R.id.dataBinding, this);
    }

    public static ProfileContainerFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (ProfileContainerFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.profile_container_fragment, parent, attachToParent, null);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including ids that other bindings use such as 2 and 4, so
        // callers can tell the variable was not taken.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
