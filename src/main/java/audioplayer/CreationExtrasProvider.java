package audioplayer;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import za.f6_2;

public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.Lazy storeOwner$delegate;

    public CreationExtrasProvider(kotlin.Lazy storeOwner) {
        super(0);
        this.storeOwner$delegate = storeOwner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = f6_2.e(this.storeOwner$delegate);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        x1.a_2 extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Extras come from the owner only if it is a q_2 whose j() is non-null; otherwise the
        // fixed default x1.a_2.a_3.b is returned.
        return extras == null ? x1.a_2.a_3.b : extras;
    }
}
