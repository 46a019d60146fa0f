/*
 * Shows the bookmark list for a bottom sheet. The constructor sets up a BookmarksViewModel that is
 * created lazily and scoped to this fragment, and onCreate builds the BottomSheetHelper.
 * onCreateView inflates the layout, registers the list as the helper's scroll view, attaches click
 * listeners and observers, and fills a BookmarkAdapter with the view model's bookmarks. The view
 * model's factory needs a BaseDetailsViewModel and the activity's application, so the view model
 * must not be read before the fragment is attached.
 */
package com.esri.mapping.tools.bookmarks;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleRegistry;
import kotlin.Lazy;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.bookmarks.BookmarkItem;
import app.bookmarks.BookmarksViewModel;
import app.bookmarks.ActivitySupplier;
import app.bookmarks.ViewModelFactorySupplier;
import app.bookmarks.ViewModelStoreSupplier;
import app.databinding2.BookmarkListBinding;
import app.dialog.host.BaseListAdapter;
import app.dialog.host.BaseListAdapter.EqualityDiffCallback;
import app.editmultiple.MultiVelmeZaViewModelFactory;
import app.mapdownload.LiveDataDispatcher;
import app.ui.util.FragmentExtensions;
import details.state.BaseDetailsViewModel;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.NavigationClickListener;
import com.esri.fieldmaps.SwitchObserver;
import com.esri.utilities.bottomsheet.BottomSheetFragment;
import com.esri.utilities.bottomsheet.BottomSheetHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class BookmarksFragment extends Fragment {
    public static final int DEFAULT_INDEX;
    public BottomSheetHelper bottomSheetHelper;
    /**
     * Resolved on the first getValue, which happens in onCreateView; later getValue calls return
     * the same instance for as long as this fragment's ViewModelStore keeps it.
     */
    public final Lazy viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public BookmarksFragment() {
        // Builds the view model factory from the activity-scoped details view model.
        final class FactoryProducer extends Lambda implements Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Runs only when the BookmarksViewModel is first created, not at construction. The
                // requireActivity call below throws if the fragment is not attached at that
                // moment.
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(BaseDetailsViewModel.class);
                BookmarksFragment fragment = BookmarksFragment.this;
                Lazy lazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass,
                        new ViewModelStoreSupplier(fragment), new ActivitySupplier(fragment),
                        new ViewModelFactorySupplier(fragment));
                Application application = fragment.requireActivity().getApplication();
                // Reading the lazy here forces the details view model to exist before the factory,
                // which takes it as a constructor argument.
                BaseDetailsViewModel value = (BaseDetailsViewModel) lazy.getValue();
                return new MultiVelmeZaViewModelFactory(application, value);
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        BookmarksFragment$FragmentProvider fragmentProvider = new BookmarksFragment$FragmentProvider(this);
        // The owner chain resolves to this fragment itself, so the bookmarks view model lives in
        // this fragment's own store. NONE skips locking, so this lazy must only be read from one
        // thread, here the main thread where fragment callbacks run.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new BookmarksFragment$ViewModelOwnerProvider(fragmentProvider));
        // The store provider and the extras provider share the one owner lazy, so the owner
        // producer runs at most once.
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BookmarksViewModel.class),
                new BookmarksFragment$ViewModelStoreProvider(owner),
                new BookmarksFragment$DefaultCreationExtrasProvider(owner), factoryProducer);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is tied to the fragment's own lifecycle rather than the view lifecycle. It is
        // built once per fragment, survives view recreation, and exists before onCreateView reads
        // it.
        androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
        BottomSheetFragment.BottomSheetController navigator = FragmentExtensions.findBottomSheetNavController(this);
        bottomSheetHelper = new BottomSheetHelper(lifecycle, navigator, null, null, null, null, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and not attached; the fragment manager adds the returned root
        // view to the container itself.
        BookmarkListBinding binding = (BookmarkListBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.bookmarks_fragment, null, false, null);
        // Ties binding updates to the view lifecycle, so they stop when the fragment's view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        Lazy lazy = viewModel;
        BookmarksViewModel value = (BookmarksViewModel) lazy.getValue();
        binding.setVm(value);
        RecyclerView bookmarksRecyclerView = binding.bookmarksRecyclerView;
        BottomSheetHelper helper = bottomSheetHelper;
        // onCreate always runs before onCreateView, so this branch is normally taken, making the
        // list the sheet's scroll view.
        if (helper != null) {
            helper.setScrollingView(bookmarksRecyclerView);
        }
        ViewClickListener closeListener = new ViewClickListener(this, 18);
        binding.closeButton.setOnClickListener(closeListener);
        NavigationClickListener rootListener = new NavigationClickListener(14, this);
        // These listeners and the readyLive and busyLive observers that follow are bound to
        // getViewLifecycleOwner. The observers are therefore removed when the view is destroyed
        // and are not registered twice when the view is recreated.
        binding.rootLayout.setOnClickListener(rootListener);
        ((BookmarksViewModel) lazy.getValue()).readyLive.observe(getViewLifecycleOwner(), new SwitchObserver(this, 12));
        ((BookmarksViewModel) lazy.getValue()).busyLive.observe(getViewLifecycleOwner(), new LiveDataDispatcher(this, 13));
        // Must be created here, once the view lifecycle owner exists, because the adapter's
        // constructor calls getViewLifecycleOwner, which throws before onCreateView.
        ListAdapter bookmarkAdapter = new BookmarkAdapter();
        bookmarksRecyclerView.setAdapter(bookmarkAdapter);
        // ListAdapter diffs this list against its current one with ItemDiffCallback off the main
        // thread. Submitting the same list instance again is ignored, so changes must arrive as a
        // new list.
        bookmarkAdapter.submitList(((BookmarksViewModel) lazy.getValue()).bookmarks);
        return binding.getRoot();
    }

    public final class BookmarkAdapter extends BaseListAdapter<BookmarkItem> {
        public BookmarkAdapter() {
            super(BookmarksFragment.this.getViewLifecycleOwner(), 2, new EqualityDiffCallback<>());
        }

        /**
         * Same layout for every position, so every row is inflated from bookmark_item.
         */
        @Override
        public final int getItemLayoutId(int position) {
            return com.esri.fieldmaps.beta.R.layout.bookmark_item;
        }
    }
}
