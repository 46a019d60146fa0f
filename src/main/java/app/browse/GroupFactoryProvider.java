package app.browse;

import androidx.fragment.app.Fragment;
import com.esri.browse.GroupFragment;
import functions.ActionSupplier;
import kotlin.jvm.internal.Lambda;

public final class GroupFactoryProvider extends Lambda implements ActionSupplier {
    public final Fragment fragment;

    public GroupFactoryProvider(GroupFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.a0().j();
    }
}
