package audioplayer;

import androidx.lifecycle.e1_2;

public final class ViewModelStoreOwnerProvider extends zd.k_2 implements yd.a_2 {

    public final yd.a_2 provider;

    public ViewModelStoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object s() {
        // The cast throws ClassCastException if the wrapped provider returns something that is not
        // an e1_2.
        return (e1_2)this.provider.s();
    }
}
