/*
 * Routes an observed change by a switch on i to one of ten branches, each casting obj3 and obj2 to
 * the two objects it works with and, where it needs it, the changed value obj. Eight branches
 * recompute a derived value and either set it on the MediatorLiveData they were given or hand that
 * MediatorLiveData to a helper of the owning view model: a color match flag, an alert flag, a
 * subtitle, a live flag, an empty state title, combined items, a has-features flag and a title.
 * The other two drive views: the floor panel of MainFragment and the media pager of
 * PopupMediaFragment.
 */
package app.browse2;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.util.TypedValue;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainFragmentBackStackOwner;
import com.esri.fieldmaps.MainFragmentViewModelStoreC;
import com.esri.fieldmaps.StartFragmentFactoryProvider;
import com.esri.fieldmaps.beta.R;
import com.esri.mapping.tools.compass.MapViewCompassButton;
import com.esri.popupui.details.PopupMediaFragment;
import velmeza.AttributePopupField;
import velmeza.PopupValuePickerViewModel;
import velmeza.SwitchListItemViewModel;
import app.floors.FloorPanelState;
import melriria.details.FloorDetailsSegue;
import app.map.MapViewModel;
import app.filter.LayerFilterValuePickerViewModel;
import app.popup.coroutines.PopupDetailsViewModel;
import app.detail.PopupElementListAdapter;
import soldania.SoldaNiaResultsViewModel;
import popup.media.PopupMediaViewModel;
import talririo.TalriRioManager;
import app.locationprofile.DatumTransformationItem;
import java.util.List;

/**
 * Branches of ListenerAction that no caller constructs (kinds 0-3, 7-11 and the default): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class ListenerActionRepeats {
    final int i = 0;
    final Object target = null;
    final Object context = null;

    void onChanged(Object value) {
        switch (i) {
            case 0:
                Context context = (Context) obj3;
                MutableLiveData this_apply = (MediatorLiveData) obj2;
                Integer num = (Integer) obj;
                // Each branch first checks its captured objects, so a null one throws before any
                // LiveData is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Resources resources = context.getResources();
                // The color is resolved anew on each change with no theme, and what follows
                // compares packed ARGB ints.
                int color = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.color_medium_emphasis, null);
                // A null color and any color other than the medium emphasis one both set false.
                if (num != null) {
                    if (num.intValue() != color) {
                        z = false;
                    }
                    this_apply.setValue(z);
                    return;
                }
                z = false;
                this_apply.setValue(z);
                return;
            case 1:
                MutableLiveData this_apply2 = (MediatorLiveData) obj2;
                LocationProviderDataSource this$0 = (LocationProviderDataSource) obj3;
                Boolean bool = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The Boolean handed in is not read; needsAlert recomputes the flag from the data
                // source on each change.
                this_apply2.setValue(LocationProviderDataSource.needsAlert(this$0));
                return;
            case 2:
                MainFragment this$02 = (MainFragment) obj3;
                kotlin.jvm.internal.Ref.BooleanRef ignoreFirstPickerStateValue = (kotlin.jvm.internal.Ref.BooleanRef) obj2;
                FloorPanelState melriRiaState = (FloorPanelState) obj;
                MainFragment.Companion companion = MainFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ignoreFirstPickerStateValue, "$ignoreFirstPickerStateValue");
                // compassButton is read as a lateinit property: while it is unset the branch skips
                // all floor panel work and ends by throwing UninitializedPropertyAccessException.
                MapViewCompassButton mapViewCompassButton = this$02.compassButton;
                if (mapViewCompassButton != null) {
                    // The compass is re-rotated on every floor panel change, the skipped first one
                    // included.
                    mapViewCompassButton.updateRotation();
                    // The first state seen after registration only clears the flag, so the value
                    // LiveData replays to a new observer neither opens nor closes the floor
                    // details page.
                    if (ignoreFirstPickerStateValue.element) {
                        ignoreFirstPickerStateValue.element = false;
                        return;
                    }
                    // On Expanded, the FloorDetailsSegue view model, got through the fragment's
                    // view model store, is given the current floor details before the page opens,
                    // so the page finds them pending; any other state closes the bottom sheet only
                    // when the floor details graph is the one showing.
                    if (melriRiaState == FloorPanelState.Expanded) {
                        ((FloorDetailsSegue) androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this$02, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FloorDetailsSegue.class), new MainFragmentViewModelStoreC(this$02), new MainFragmentBackStackOwner(this$02), new StartFragmentFactoryProvider(this$02)).getValue()).pending = this$02.getViewModel().floorDetails;
                        this$02.openBottomSheetPage(R.navigation.floor_details_navigation);
                        this$02.scrollMelriRiaToCurrentLevel();
                        return;
                    } else {
                        if (this$02.getBottomSheetNavController().getCurrentGraphId() == R.navigation.floor_details_navigation) {
                            this$02.getBottomSheetNavController().close(true);
                            return;
                        }
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("compassButton");
                throw null;
            case 3:
                PopupValuePickerViewModel this$03 = (PopupValuePickerViewModel) obj3;
                MediatorLiveData this_apply3 = (MediatorLiveData) obj2;
                // The list is not read; updateSubtitle works from the view model and the
                // MediatorLiveData alone.
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$03, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                PopupValuePickerViewModel.updateSubtitle(this_apply3, this$03);
                return;
            case 7:
                MediatorLiveData this_update = (MediatorLiveData) obj2;
                MapViewModel this$06 = (MapViewModel) obj3;
                Boolean bool4 = (Boolean) obj;
                MapViewModel.Companion companion2 = MapViewModel.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_update, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$06, "this$0");
                // The Boolean handed in is not read; updateLiveFlag recomputes the flag from the
                // map view model.
                MapViewModel.updateLiveFlag(this_update, this$06);
                return;
            case 8:
                MediatorLiveData this_apply7 = (MediatorLiveData) obj2;
                LayerFilterValuePickerViewModel this$07 = (LayerFilterValuePickerViewModel) obj3;
                List list2 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply7, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$07, "this$0");
                // As with the subtitle branch, the changed list is ignored and the title is
                // rebuilt from the filter view model.
                LayerFilterValuePickerViewModel.updateEmptyStateTitle(this_apply7, this$07);
                return;
            case 9:
                MutableLiveData this_apply8 = (MediatorLiveData) obj2;
                PopupDetailsViewModel this$08 = (PopupDetailsViewModel) obj3;
                List list3 = (List) obj;
                kotlin.reflect.KProperty<Object>[] kPropertyArr3 = PopupDetailsViewModel.propertyRefs;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply8, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$08, "this$0");
                // Each change rebuilds the combined items from the view model's own state, not
                // from the list handed in.
                this_apply8.setValue(PopupDetailsViewModel.combineItems(this$08));
                return;
            case 10:
                PopupElementListAdapter adapter = (PopupElementListAdapter) obj3;
                PopupMediaFragment this$09 = (PopupMediaFragment) obj2;
                List list4 = (List) obj;
                int i2 = PopupMediaFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$09, "this$0");
                // The adapter takes the new list before the pager moves, then the pager jumps
                // without animation to the view model's currentIndex; ViewPager2 does not allow a
                // page change during a fake drag, so that case throws IllegalStateException here.
                adapter.submitList(list4);
                ViewPager2 viewPager = this$09.viewPager;
                if (viewPager != null) {
                    int e = this$09.getViewModel().currentIndex;
                    if (viewPager.isFakeDragging()) {
                        throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
                    }
                    viewPager.setCurrentItem(e, false);
                    return;
                }
                // With viewPager unset the adapter has already taken the list when the lateinit
                // access error is thrown.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                throw null;
            case 11:
                MutableLiveData this_apply9 = (MediatorLiveData) obj2;
                SoldaNiaResultsViewModel this$010 = (SoldaNiaResultsViewModel) obj3;
                List list5 = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply9, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$010, "this$0");
                // Recomputed from the results view model on each list change; the list itself is
                // not read.
                this_apply9.setValue(SoldaNiaResultsViewModel.hasFeaturesAndFunctions(this$010));
                return;
            // Any i not matched above, 4 to 6 included, falls here and expects a
            // PopupMediaViewModel in obj3, a MediatorLiveData in obj2 and a TalriRioManager as the
            // changed value.
            default:
                PopupMediaViewModel this$011 = (PopupMediaViewModel) obj3;
                MediatorLiveData this_apply10 = (MediatorLiveData) obj2;
                TalriRioManager talriRioManager = (TalriRioManager) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$011, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this_apply10, "$this_apply");
                PopupMediaViewModel.updateTitle(this$011, this_apply10);
                return;
        }
    }
}
