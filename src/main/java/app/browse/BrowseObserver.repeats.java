/*
 * Dispatches one LiveData emission to one of several observer bodies, chosen by kind, each of
 * which casts the three captured objects (owner, target, extra) to the types that branch expects.
 * Most branches use the emission only as a trigger: they recompute a title, status text or icon
 * from a view model or tracks item plus an Application or Context, and write it into the
 * MediatorLiveData held in owner. Branch 0 instead flattens browse sections into one adapter list,
 * and branches 6, 7 and 10 hand a shared job reference to a filter launcher. The three slots mean
 * different things per branch, so a kind stored with the wrong objects fails on its first cast.
 */
package app.browse;

import android.app.Application;
import android.content.Context;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.mapping.view.LocationDisplay;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.droppedpin.DroppedPinFragment;
import app.browse2.TracksBrowseItem;
import app.compass.CompassNavigationViewModel;
import app.databinding3.FragmentBrowseBinding;
import app.editing.EditFeatureViewModel;
import app.editing.FeatureTemplatePickerViewModel;
import app.identify3.IdentifyViewModel;
import app.locationprofile.ExtentPickerViewModel;
import app.locationprofile.TransformationPickerViewModel;
import app.map.LocationIconMediator;
import app.map.MapViewModel;
import app.profile.ProfileViewModel;
import app.util.AppUtils;
import velmeza.PopupValuePickerViewModel;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Branches of BrowseObserver that no caller constructs (kinds 0-3 and 5-10): each repeats an observer the owning class now declares itself. Left out of the build (build/leftout/browse.txt, # repeat).
 */
final class BrowseObserverRepeats {
    /**
     * Selects the branch in onChanged; each value expects owner, target and extra of its own
     * specific types.
     */
    final int kind = 0;
    /**
     * The object that receives the result: the adapter in branch 0, the shared job reference in 6,
     * 7 and 10, and the MediatorLiveData to set in the rest.
     */
    final Object owner = null;
    /**
     * The object whose state the new value is computed from: a fragment, a view model or a tracks
     * item, depending on the branch.
     */
    final Object target = null;
    /**
     * The third capture: the binding in branch 0, the MediatorLiveData being filled in 6, 7 and
     * 10, and an Application or Context elsewhere.
     */
    final Object extra = null;

    /**
     * Each branch casts the emitted value to its own expected type before doing anything, so an
     * emission of another type fails with a ClassCastException.
     */
    void onChanged(Object value) {
        switch (kind) {
            case 0:
                BrowseAdapter browseAdapter = (BrowseAdapter) this.owner;
                BrowseFragment this$0 = (BrowseFragment) this.target;
                FragmentBrowseBinding binding = (FragmentBrowseBinding) this.extra;
                List it = (List) obj;
                int i = BrowseFragment.defaultValue;

                // Each capture is checked non-null before use; a null owner, target or extra
                // throws here, before any list is built or submitted.
                Intrinsics.checkNotNullParameter(browseAdapter, "$browseAdapter");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // An empty section list submits an empty list. A section with no items still
                // contributes its header.
                ArrayList result = new ArrayList<>();
                // Each section contributes its header followed by its items
                for (BrowseSection browseSection : (Iterable<BrowseSection>) it) {
                    // Wraps the header as a one-element collection so that it can be joined to the
                    // section's items through the Kotlin plus call on the next line.
                    Collection elements = (Collection) AppUtils.singletonList2(browseSection.header);
                    // plus returns a new list of the items followed by the header element, and
                    // toCollection appends that to result; two sections A and B therefore give A's
                    // items, A's header, B's items, B's header.
                    kotlin.collections.CollectionsKt.toCollection(kotlin.collections.CollectionsKt.plus((Iterable) browseSection.items, elements), result);
                }
                // The adapter receives one flat list mixing header and item rows, so its row types
                // must cover both.
                browseAdapter.submitList(result);
                // The delayed task is posted only after submitList, and only when the query
                // changed. It runs 100 ms later.
                if (this$0.queryChanged) {
                    // The task receives the fragment and the constant 7 as its arguments;
                    // postDelayed goes through the handler of the list's own view, so the task
                    // runs on that view's thread.
                    binding.recyclerView.getHandler().postDelayed(new androidx.activity.g_2(this$0, 7), 100L);
                }
                return;
            // Kind 1: the Boolean is ignored, and the empty title is recomputed from the view
            // model each time.
            case 1:
                MediatorLiveData this_apply = (MediatorLiveData) this.owner;
                BrowseViewModel this$02 = (BrowseViewModel) this.target;
                Application application = (Application) this.extra;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(application, "$application");
                // computeEmptyTitle takes the view model and the application, which it can use for
                // string lookup; setValue needs the main thread, which an observer callback
                // already runs on.
                this_apply.setValue(BrowseViewModel.computeEmptyTitle(this$02, application));
                return;
            // Kind 2: the Calendar value is not read. Status text is rebuilt from the tracks item.
            case 2:
                MediatorLiveData this_apply2 = (MediatorLiveData) this.owner;
                TracksBrowseItem this$03 = (TracksBrowseItem) this.target;
                Context context = (Context) this.extra;
                Calendar calendar = (Calendar) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                // getStatusText builds the text from the tracks item and the captured context, so
                // any change in the Calendar source refreshes it.
                this_apply2.setValue(TracksBrowseItem.getStatusText(this$03, context));
                return;
            // Kind 3: any change recomputes the GPS status text. The Boolean itself is unused.
            case 3:
                MediatorLiveData this_apply3 = (MediatorLiveData) this.owner;
                MainViewModel this$04 = (MainViewModel) this.target;
                Application application2 = (Application) this.extra;
                Boolean bool2 = (Boolean) obj;
                MainViewModel.Companion companion = MainViewModel.Companion;
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Intrinsics.checkNotNullParameter(application2, "$application");
                // getGpsStatusText takes the application first and the view model second, the
                // reverse of the order used by the neighbouring branches.
                this_apply3.setValue(MainViewModel.getGpsStatusText(application2, this$04));
                return;
            // Kind 4: owner is a DroppedPinFragment, not a MediatorLiveData. The lazy formatter is
            // created on first use.
            case 5:
                MediatorLiveData this_apply4 = (MediatorLiveData) this.owner;
                EditFeatureViewModel this$06 = (EditFeatureViewModel) this.target;
                Application application3 = (Application) this.extra;
                Boolean bool3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter(application3, "$application");
                // Recomputes the save button title from the edit view model and the application
                // whenever the Boolean source emits, and writes it into the mediator held in
                // owner.
                this_apply4.setValue(EditFeatureViewModel.getSaveButtonTitle(this$06, application3));
                return;
            // Kinds 6, 7 and 10 pass the shared job reference to a launcher on every change. The
            // emitted value is ignored.
            case 6:
                Ref.ObjectRef filterJob$delegate = (Ref.ObjectRef) this.owner;
                FeatureTemplatePickerViewModel this$07 = (FeatureTemplatePickerViewModel) this.target;
                MediatorLiveData this_apply5 = (MediatorLiveData) this.extra;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(filterJob$delegate, "$filterJob");
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter(this_apply5, "$this_apply");
                // The ObjectRef itself is passed, not its element, so the launcher can read and
                // replace the job stored in it, and the next emission sees whatever job this call
                // left there.
                FeatureTemplatePickerViewModel.launchFilterSections(filterJob$delegate, this$07, this_apply5);
                return;
            case 7:
                Ref.ObjectRef filterJob$delegate2 = (Ref.ObjectRef) this.owner;
                PopupValuePickerViewModel this$08 = (PopupValuePickerViewModel) this.target;
                MediatorLiveData this_apply6 = (MediatorLiveData) this.extra;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(filterJob$delegate2, "$filterJob");
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                Intrinsics.checkNotNullParameter(this_apply6, "$this_apply");
                // Same pattern as branch 6: the emitted list is not read, and the launcher
                // receives the job reference, the picker view model and the mediator to fill.
                PopupValuePickerViewModel.launchFilterItems(filterJob$delegate2, this$08, this_apply6);
                return;
            // Kinds 8 and 9 recompute their text or icon from view model state, discarding the
            // Boolean.
            case 8:
                MediatorLiveData this_apply7 = (MediatorLiveData) this.owner;
                ProfileViewModel this$09 = (ProfileViewModel) this.target;
                Application application4 = (Application) this.extra;
                Boolean bool4 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply7, "$this_apply");
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                Intrinsics.checkNotNullParameter(application4, "$application");
                // The subtitle is rebuilt from the profile view model and the application; the
                // emitted Boolean only signals that a source changed.
                this_apply7.setValue(ProfileViewModel.getCellularDataSubtitle(this$09, application4));
                return;
            case 9:
                MediatorLiveData this_apply8 = (MediatorLiveData) this.owner;
                ExtentPickerViewModel this$010 = (ExtentPickerViewModel) this.target;
                Application application5 = (Application) this.extra;
                Boolean bool5 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply8, "$this_apply");
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(application5, "$application");
                // The icon comes from the factory nested in the extent picker view model, given
                // that view model and the application; the result replaces the mediator's value.
                this_apply8.setValue(ExtentPickerViewModel.GpsIconFactory.createGpsIcon(this$010, application5));
                return;
            case 10:
                Ref.ObjectRef filterJob$delegate3 = (Ref.ObjectRef) this.owner;
                TransformationPickerViewModel this$011 = (TransformationPickerViewModel) this.target;
                MediatorLiveData this_apply9 = (MediatorLiveData) this.extra;
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(filterJob$delegate3, "$filterJob");
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                Intrinsics.checkNotNullParameter(this_apply9, "$this_apply");
                // Third use of the shared-job pattern, here for the transformation list: the list
                // emitted is not read, and the launcher is handed the reference, the view model
                // and the mediator.
                TransformationPickerViewModel.launchFilterListItems(filterJob$delegate3, this$011, this_apply9);
                return;
            // Handles kind 11 and any unknown kind. The auto-pan mode only triggers a rebuild of
            // the location icon.
        }
    }
}
