/*
 * Supplies the CreationExtras for the fragment's view model lookup, reading the store owner from
 * the shared lazy, so the owner is resolved once and reused by the store and factory providers.
 */
package audioplayer;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;


public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.Lazy storeOwner$delegate;

    public CreationExtrasProvider(kotlin.Lazy storeOwner) {
        super(0);
        this.storeOwner$delegate = storeOwner;
    }

    @Override
    public final Object invoke() {
        // Forces the lazy on first call. A Fragment implements HasDefaultViewModelProviderFactory,
        // so with the fragment as owner its default extras are used.
        ViewModelStoreOwner owner = ((androidx.lifecycle.ViewModelStoreOwner) this.storeOwner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        // Extras come from the owner only if it is a HasDefaultViewModelProviderFactory whose extras
        // are non-null; otherwise the fixed default CreationExtras.Empty.INSTANCE is returned.
        return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
    }
}
