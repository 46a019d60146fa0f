/*
 * Shared screen for choosing a spatial reference from a searchable list. Subclasses supply the
 * view model, the current spatial reference, the toolbar subtitle, the navigation action and what
 * happens on selection. onCreateView inflates the layout and hands each section list from the view
 * model to SpatialReferenceListLoadTask, which fills the adapter. It also observes selection
 * events to mark the matching row, notify the subclass, warn when no transformation exists and
 * refresh the menu. Search text is written into the view model's filterText, which the filter
 * tasks read. The toolbar field is only set inside onCreateView, so getToolbar and updateMenuItems
 * must run after it.
 */
package app.locationprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding4.SearchToolbarBinding;
import app.dialog.host.BindingListAdapter;
import app.dialog.host.EventKt;
import app.dispatch.ListenerAdapter;
import app.map.MapUtils;
import app.util.AppUtils;
import kotlin.Unit;
import com.esri.agsutilities.locationsettings.LocationProfile;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.fieldmaps.beta.R;
import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;
import com.google.android.material.snackbar.Snackbar;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.navigation.NavDirections;

import java.util.List;

public abstract class BaseSpatialReferencePickerFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned in onCreateView from the inflated binding and read through getToolbar, which throws
     * while this is still unset.
     */
    public Toolbar toolbar;

    public BaseSpatialReferencePickerFragment() {
    }

    public abstract NavDirections getNavigationAction();

    public abstract SpatialReference getSpatialReference();

    public abstract String getSubtitle();

    /**
     * Returns the toolbar, or throws Kotlin's uninitialized-property exception when called before
     * onCreateView has assigned it, for example from updateMenuItems on a fragment whose view was
     * never created.
     */
    public final Toolbar getToolbar() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            return toolbar;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbar");
        throw null;
    }

    public abstract SpatialReferencePickerViewModel getViewModel();

    /**
     * Only the next item is consumed: it navigates with the subclass's action and returns true.
     * Any other id returns false, so the caller can fall through to other handling.
     */
    public boolean handleMenuItem(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean handled = false;
        if (item.getItemId() == R.id.next) {
            AppUtils.findNavController(this).navigate(this.getNavigationAction());
            handled = true;
        }
        return handled;
    }

    /**
     * Runs before the transformation check and before updateMenuItems, so any state a subclass
     * changes here is already visible to both.
     */
    public abstract void onSpatialReferenceSelected(SpatialReferenceItem item);

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        SearchToolbarBinding binding = (SearchToolbarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.new_location_profile_spatial_reference_picker_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        this.getViewModel();
        binding.bindHandlers();
        // The view's lifecycle owner is used rather than the fragment's, so bound LiveData stop
        // updating once the view is destroyed, even while the fragment stays on the back stack.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.profileToolbar");
        // Must be assigned before anything below calls getToolbar.
        this.toolbar = toolbar;
        // Built at this point because the adapter's constructor reads getViewLifecycleOwner, which
        // is only available once view creation has begun.
        final SpatialReferenceAdapter adapter = new SpatialReferenceAdapter();
        RecyclerView recyclerView = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.spatialReferenceListRecyclerview");
        recyclerView.setAdapter(adapter);
        final RecyclerView recyclerView2 = recyclerView;
        // Each emitted section list is handed to SpatialReferenceListLoadTask in the view's
        // lifecycle scope.
        MapUtils.launchLiveDataCollection(
                this.getViewModel().getSectionItems(),
                MapUtils.getLifecycleScope(this.getViewLifecycleOwner()),
                new SpatialReferenceListLoadTask(adapter, this, recyclerView2, null));
        // Each selection event rewrites every row's selected flag, so only rows whose wkid matches
        // read true, and header rows are skipped by the type check. Selecting wkid 4326 sets the
        // row with wkid "4326" to true and every other spatial reference row to false.
        EventKt.observeEventIn(this.getViewModel().selectedItem, MapUtils.getLifecycleScope(this.getViewLifecycleOwner()), (Function1)new Function1() {
            @Override
            public final Object invoke(Object param1Object) {
                SpatialReferenceItem selectedItem = (SpatialReferenceItem) param1Object;
                Intrinsics.checkNotNullParameter(selectedItem, "it");
                List currentList = adapter.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                for (Object element : currentList) {
                    AndroidViewModelBase andrv = (AndroidViewModelBase) element;
                    if (andrv instanceof SpatialReferenceItemViewModel) {
                        SpatialReferenceItemViewModel spatialReferenceItemViewModel = (SpatialReferenceItemViewModel)andrv;
                        MutableLiveData<Boolean> liveData = spatialReferenceItemViewModel.selected;
                        liveData.setValue(Integer.parseInt(spatialReferenceItemViewModel.wkid) == selectedItem.wkid);
                    }
                }
                BaseSpatialReferencePickerFragment fragment = BaseSpatialReferencePickerFragment.this;
                fragment.onSpatialReferenceSelected(selectedItem);
                // The profile comes from the LocationProfileHolderViewModel that
                // createViewModelLazy resolves with the fragment-bound supplier objects, and it
                // may be null.
                LocationProfile profile = ((LocationProfileHolderViewModel) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(fragment,
                        Reflection.getOrCreateKotlinClass(LocationProfileHolderViewModel.class), new ActivityViewModelStoreSupplier(fragment),
                        new com.esri.fieldmaps.profile.locationprofile.ActivityStoreSupplier(fragment), new com.esri.fieldmaps.profile.locationprofile.ActivityViewModelFactorySupplier(fragment)).getValue()).locationProfile;
                // warn when both spatial references are set but no transformation connects them
                if ((profile != null ? profile.inputSpatialReference : null) != null && profile.outputSpatialReference != null && !app.locationprofile.TransformationAvailability.isAvailable(profile)) {
                    // The snackbar needs an attached view; without one the warning is skipped
                    // silently.
                    View view = fragment.getView();
                    if (view != null) {
                        Snackbar.make(view,
                                fragment.getString(R.string.new_location_profile_no_transformation_available_message),
                                Snackbar.LENGTH_LONG).show();
                    }
                }
                // Refreshed last so the next item reflects whatever the subclass set in
                // onSpatialReferenceSelected.
                fragment.updateMenuItems();
                return Unit.INSTANCE;
            }
        });
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String newText) {
                Intrinsics.checkNotNullParameter(newText, "newText");
                // Every change is written to filterText, including clearing the field to an empty
                // string, and the filter tasks treat null or empty text as matching all items.
                BaseSpatialReferencePickerFragment.this.getViewModel().filterText.setValue(newText);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happened on each change.
                return false;
            }
        };
        binding.searchView.setOnQueryTextListener(queryTextListener);
        Toolbar toolbar2 = this.getToolbar();
        String subtitle = this.getSubtitle();
        toolbar2.setSubtitle(subtitle);
        toolbar2.setElevation(0.0f);
        this.getToolbar().setNavigationOnClickListener(new com.esri.arcgisruntime.internal.security.ViewClickListener(this, 15));
        this.getToolbar().inflateMenu(R.menu.spatial_reference_picker_fragment);
        // Runs after the menu is inflated, because before that findItem would return null and both
        // items would be left untouched.
        this.updateMenuItems();
        this.getToolbar().setOnMenuItemClickListener(new ListenerAdapter(this, 10));
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    /**
     * The next item is enabled only when getSpatialReference returns non-null, and the done item
     * is always hidden; items missing from the menu are ignored. This reads the toolbar, so
     * calling it before onCreateView throws.
     */
    public void updateMenuItems() {
        MenuItem menuItem3 = this.getToolbar().getMenu().findItem(R.id.next);
        if (menuItem3 != null) {
            boolean nextEnabled = false;
            if (this.getSpatialReference() != null) {
                nextEnabled = true;
            }
            menuItem3.setEnabled(nextEnabled);
        }
        MenuItem menuItem2 = this.getToolbar().getMenu().findItem(R.id.done);
        if (menuItem2 != null) {
            menuItem2.setVisible(false);
        }
    }

    /**
     * Adapter whose rows are either NamedListItem headers or SpatialReferenceItemViewModel
     * entries.
     */
    public final class SpatialReferenceAdapter extends BindingListAdapter<AndroidViewModelBase> {
        public SpatialReferenceAdapter() {
            super(BaseSpatialReferencePickerFragment.this.getViewLifecycleOwner(),2);
        }

        /**
         * The view type is the layout resource id itself, so each type maps straight to its
         * layout. Any other item class throws NoWhenBranchMatchedException, so a new kind of row
         * needs its own branch here.
         */
        @Override
        public final int getItemViewType(final int position) {
            int layout;
            AndroidViewModelBase item = (AndroidViewModelBase) getItem(position);
            if (item instanceof NamedListItem) {
                layout = R.layout.new_location_profile_header_item;
            } else if (item instanceof SpatialReferenceItemViewModel) {
                layout = R.layout.new_location_profile_spatial_reference_item;
            } else {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            return layout;
        }
    }
}
