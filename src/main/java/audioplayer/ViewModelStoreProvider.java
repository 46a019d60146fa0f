/*
 * Returns the view model store of the shared lazy owner, which is the fragment. The view model is
 * therefore scoped to that fragment and survives its configuration changes.
 */
package audioplayer;


public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final kotlin.Lazy storeOwner$delegate;

    public ViewModelStoreProvider(kotlin.Lazy storeOwner) {
        super(0);
        this.storeOwner$delegate = storeOwner;
    }

    @Override
    public final Object invoke() {
        return ((androidx.lifecycle.ViewModelStoreOwner) this.storeOwner$delegate.getValue()).getViewModelStore();
    }
}
