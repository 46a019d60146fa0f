/*
 * Shows a dialog that lists track display options. The constructor sets up a deferred lookup of a
 * TrackItemsViewModel whose owner is this fragment. onCreate picks the dialog theme, and
 * onCreateView inflates the layout and feeds the view model's items into a RecyclerView through
 * OptionsAdapter. onCreateDialog gives the window an up-down animation. The view model is only
 * resolved when onCreateView first reads it, so the fragment is attached by then.
 */
package com.esri.mapping.tools.layers.tracksDisplayOptions;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import kotlin.Lazy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.beta.R;

import app.databinding2.ToolbarListBinding;

import app.dialog.host.BaseListAdapter;
import app.dialog.host.TitledItem;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.settings.TrackItemsViewModel;
import app.settings.UserSettingsViewModel;


public final class TracksDisplayOptionsFragment extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Resolved on the first getValue call, in onCreateView; later calls return the same instance
     * held in the chosen ViewModelStore.
     */
    public final Lazy viewModel;

    public TracksDisplayOptionsFragment() {
        OwnerFragmentProvider ownerProvider = new OwnerFragmentProvider(this);
        // The owner lookup runs at most once and takes no lock, so it must be read from a single
        // thread. All provider chains share this lazy, so they agree on the owner, which is this
        // fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrackItemsViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set here, before onCreateDialog builds the dialog, so the theme applies to it.
        setStyle(1, R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Static reads that keep the class initialization of the inflate path.
        int i = ToolbarListBinding.SDK_INT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Inflated with no parent and without attaching; the returned root is handed back to the
        // DialogFragment.
        ToolbarListBinding binding = (ToolbarListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tracks_display_options_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(16, this));
        RecyclerView recyclerView = binding.optionsList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.optionsRecyclerView");
        ListAdapter adapter = new OptionsAdapter();
        recyclerView.setAdapter(adapter);
        // This is the first read of viewModel, which creates or fetches the TrackItemsViewModel
        // before its items go to the adapter.
        adapter.submitList(((TrackItemsViewModel) viewModel.getValue()).items);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // getWindow can return null, so the animation is only set when a window exists.
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }

    /**
     * Chooses each row's layout from the item's runtime type and uses the layout id itself as the
     * view type.
     */
    public final class OptionsAdapter extends BaseListAdapter<Object> {
        public OptionsAdapter() {
            super(TracksDisplayOptionsFragment.this.getViewLifecycleOwner(), 2);
        }

        @Override
        public final int getItemViewType(int position) {
            // Example: a TitledItem yields the header layout, a UserSettingsViewModel yields the
            // smart rendering layout, and any other item yields the track item layout.
            Object o = getItem(position);
            if (o instanceof TitledItem) {
                return R.layout.tracks_to_display_header_item;
            }
            return o instanceof UserSettingsViewModel ? R.layout.smart_rendering_item : R.layout.tracks_to_display_item;
        }
    }
}
