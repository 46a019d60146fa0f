/*
 * Chooses the factory that creates the view model. It prefers the resolved owner's default
 * factory, so the view model is created the same way as others on that owner.
 */
package audioplayer;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;


public final class MediaPreviewViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment owner;
    public final kotlin.Lazy ownerLazy;

    public MediaPreviewViewModelFactorySupplier(Fragment owner, kotlin.Lazy ownerLazy) {
        super(0);
        this.owner = owner;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner findViewTreeViewModelStoreOwner = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = findViewTreeViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) findViewTreeViewModelStoreOwner : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        // If the owner does not implement HasDefaultViewModelProviderFactory, or returns null,
        // this falls back to the fragment's own default factory, so a factory is always returned.
        if (defaultViewModelProviderFactory == null) {
            defaultViewModelProviderFactory = this.owner.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
