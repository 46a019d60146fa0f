package app.mapdownload;

import androidx.fragment.app.Fragment;

import com.esri.browse.ondemand.DownloadMapAreaFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactorySupplier extends Lambda implements Function0 {
    public final Fragment $this_defaultViewModelFactory;

    /**
     * The factory is fetched through requireDefaultFactory on every invoke. The string is only the
     * label handed to it.
     */
    public DefaultViewModelFactorySupplier(DownloadMapAreaFragment fragment) {
        super(0);
        this.$this_defaultViewModelFactory = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_defaultViewModelFactory.requireActivity().getDefaultViewModelProviderFactory();
    }
}
