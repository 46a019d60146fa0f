/*
 * Shows the units settings screen and lets the user pick measurement, coordinate, precision,
 * distance and area units through single-choice dialogs. A UnitsViewModel, scoped to this fragment
 * and created lazily through the producer classes in this package, raises one event per setting,
 * and onCreateView registers an observer for each. Each observer reads the current value from the
 * view model's settings, builds a list of localized titles, and hands that list, the row to
 * pre-check and a selector holding the same units array to showDialog.
 */
package com.esri.fieldmaps.profile;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.esri.arcgisruntime.internal.security.ViewClickListener;
import com.esri.fieldmaps.beta.R;

import app.databinding4.UnitsFragmentBinding;

import app.dialog.SingleChoiceDialogArgs;

import app.dialog.host.EventKt;

import app.ui.util.FragmentExtensions;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.profile.CoordinatePrecisionSelector;
import app.profile.CoordinatesUnitSelector;
import app.profile.DistanceUnitSelector;
import app.profile.MeasurementUnitSelector;
import app.profile.UnitsAreaSelector;
import app.profile.UnitsViewModel;

import app.settings2.AppSettings2;

import app.settings.units.AreaUnit2;
import app.settings.units.CoordinatePrecision;
import app.settings.units.CoordinatesUnit;
import app.settings.units.DistanceUnit;
import app.settings.units.MeasurementUnit;

public final class UnitsFragment extends Fragment {
    public static final int INITIAL_INDEX;
    /**
     * Resolved on first getValue, not in the constructor, so the fragment need not be attached
     * when it is built; the owner lazy uses LazyThreadSafetyMode.NONE, so reads belong on one
     * thread.
     */
    public final kotlin.Lazy viewModel$delegate;

    static {
        INITIAL_INDEX = 0;
    }

    public UnitsFragment() {
        UnitsOwner ownerProducer = new UnitsOwner(this);
        // The three producers share this one lazy owner, so UnitsOwner and the cast in
        // UnitsStoreOwner run at most once.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new UnitsStoreOwner(ownerProducer));
        viewModel$delegate = (kotlin.Lazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(UnitsViewModel.class),
                new UnitsViewModelStore(owner$delegate), new UnitsCreationExtras(owner$delegate),
                new UnitsFactory(this, owner$delegate));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false: the container gives layout parameters only, and the fragment
        // manager attaches the root returned below.
        UnitsFragmentBinding binding = (UnitsFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.units_fragment, group, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel(getViewModel());
        // Bound LiveData follows the view lifecycle, so it stops updating once the view is
        // destroyed even while the fragment is kept on the back stack.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Each observer below shows a single-choice dialog for one unit setting
        final class MeasurementObserver extends Lambda implements Function1 {
            public MeasurementObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The event carries Unit; a null payload throws here before any dialog is built.
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                UnitsFragment fragment = UnitsFragment.this;
                // values() is in declaration order, so list index i holds the title of the unit
                // whose ordinal is i.
                MeasurementUnit[] units = MeasurementUnit.values();
                int length = units.length;
                ArrayList<String> list = new ArrayList<>(length);
                for (MeasurementUnit unit : units) {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached when the event arrives.
                    Resources resources = fragment.requireContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                    list.add(unit.getTitle(resources));
                }
                String string = fragment.getResources().getString(R.string.measurement);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.measurement)");
                // Because the titles follow values() order, the current unit's ordinal is also its
                // row in the dialog; for example, ordinal 2 pre-checks the third title.
                int ordinal = fragment.getViewModel().settings.getMeasurementUnit().ordinal();
                // The selector gets the same array the titles came from, so a chosen row maps back
                // to the unit at that position.
                MeasurementUnitSelector selector = new MeasurementUnitSelector(fragment, units);
                // The message argument is null here; only the distance and area dialogs add a
                // message.
                FragmentExtensions.showDialog(fragment, new SingleChoiceDialogArgs(string, null, ordinal, list, selector));
                return Unit.INSTANCE;
            }
        }
        // Observers are registered with the view's lifecycle owner, the same owner the binding
        // uses, because onCreateView runs again whenever the view is recreated.
        EventKt.observeEvent(getViewModel().measurementEvent, getViewLifecycleOwner(), new MeasurementObserver());
        final class CoordinatesObserver extends Lambda implements Function1 {
            public CoordinatesObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                UnitsFragment fragment = UnitsFragment.this;
                CoordinatesUnit[] units = CoordinatesUnit.values();
                int length = units.length;
                ArrayList<String> list = new ArrayList<>(length);
                for (CoordinatesUnit unit : units) {
                    Resources resources = fragment.requireContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                    list.add(unit.getTitle(resources));
                }
                String string = fragment.getResources().getString(R.string.coordinates);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.coordinates)");
                AppSettings2 settings = fragment.getViewModel().settings;
                KProperty<Object> property = AppSettings2.propertyRefs[32];
                // The coordinate unit is read through its property delegate, which takes the
                // owning settings object and the KProperty entry from propertyRefs, as Kotlin
                // delegated properties require.
                int ordinal = ((CoordinatesUnit) settings.coordinatesUnit.getValue(settings, property)).ordinal();
                CoordinatesUnitSelector selector = new CoordinatesUnitSelector(fragment, units);
                FragmentExtensions.showDialog(fragment, new SingleChoiceDialogArgs(string, null, ordinal, list, selector));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().coordinatesUnitEvent, getViewLifecycleOwner(), new CoordinatesObserver());
        final class PrecisionObserver extends Lambda implements Function1 {
            public PrecisionObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                UnitsFragment fragment = UnitsFragment.this;
                CoordinatePrecision[] precisions = CoordinatePrecision.values();
                int length = precisions.length;
                ArrayList<String> list = new ArrayList<>(length);
                for (CoordinatePrecision precision : precisions) {
                    Resources resources = fragment.requireContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                    list.add(precision.getTitle(resources));
                }
                String string = fragment.getResources().getString(R.string.coordinate_precision);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.coordinate_precision)");
                // The same ordinal-as-row rule holds as for measurement units, since the titles
                // follow CoordinatePrecision.values().
                int ordinal = fragment.getViewModel().settings.getCoordinatePrecision().ordinal();
                CoordinatePrecisionSelector selector = new CoordinatePrecisionSelector(fragment, precisions);
                FragmentExtensions.showDialog(fragment, new SingleChoiceDialogArgs(string, null, ordinal, list, selector));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().coordinatePrecisionEvent, getViewLifecycleOwner(), new PrecisionObserver());
        final class DistanceObserver extends Lambda implements Function1 {
            public DistanceObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                UnitsFragment fragment = UnitsFragment.this;
                // The dialog does not list every DistanceUnit: it offers Automatic followed by the
                // units of the system the settings currently use.
                DistanceUnit[] automatic = new DistanceUnit[1];
                automatic[0] = DistanceUnit.Automatic;
                DistanceUnit[] systemUnits;
                // isMetric chooses the unit system, so a change to it between two events changes
                // which units, and how many rows, the next dialog shows.
                if (fragment.getViewModel().settings.isMetric()) {
                    systemUnits = DistanceUnit.metricUnits;
                } else {
                    systemUnits = DistanceUnit.usStandardUnits;
                }
                Intrinsics.checkNotNullParameter(systemUnits, "elements");
                int length = systemUnits.length;
                // Copies Automatic into a new array one slot longer than the system's units, then
                // places those units after it; with three system units the result is Automatic at
                // index 0 and the units at indices 1 to 3.
                Object[] result = Arrays.copyOf(automatic, 1 + length);
                System.arraycopy(systemUnits, 0, result, 1, length);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                DistanceUnit[] units = (DistanceUnit[]) result;
                int unitCount = units.length;
                ArrayList<String> list = new ArrayList<>(unitCount);
                for (DistanceUnit unit : units) {
                    Resources resources = fragment.requireContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                    list.add(unit.getTitle(resources));
                }
                String string = fragment.getResources().getString(R.string.distance_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026ng.distance_dialog_title)");
                String message = fragment.getResources().getString(R.string.distance_dialog_message);
                // Ordinals no longer match rows here, so the current unit is looked up by value;
                // indexOf gives -1 when the saved unit is not in this list, such as a unit from
                // the other system, and that -1 is passed on as the selected index.
                int selectedIndex = ArraysKt.indexOf(units, fragment.getViewModel().settings.getDistanceUnit());
                // The selector holds the combined array, so row 0 maps back to Automatic and row k
                // to the system unit at index k.
                DistanceUnitSelector selector = new DistanceUnitSelector(fragment, units);
                FragmentExtensions.showDialog(fragment, new SingleChoiceDialogArgs(string, message, selectedIndex, list, selector));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().distanceUnitEvent, getViewLifecycleOwner(), new DistanceObserver());
        final class AreaObserver extends Lambda implements Function1 {
            public AreaObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Unit) o, "it");
                UnitsFragment fragment = UnitsFragment.this;
                AreaUnit2[] automatic = new AreaUnit2[1];
                automatic[0] = AreaUnit2.Automatic;
                AreaUnit2[] systemUnits;
                // Area uses the same metric or US standard choice as distance, so both dialogs
                // draw from the system in effect when each one opens.
                if (fragment.getViewModel().settings.isMetric()) {
                    systemUnits = AreaUnit2.metricUnits;
                } else {
                    systemUnits = AreaUnit2.usStandardUnits;
                }
                Intrinsics.checkNotNullParameter(systemUnits, "elements");
                int length = systemUnits.length;
                // Keeps the runtime type AreaUnit2[], so the cast below succeeds.
                Object[] result = Arrays.copyOf(automatic, 1 + length);
                System.arraycopy(systemUnits, 0, result, 1, length);
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // Row 0 is Automatic and row k is systemUnits[k-1], giving length plus one rows in
                // all.
                AreaUnit2[] units = (AreaUnit2[]) result;
                int unitCount = units.length;
                ArrayList<String> list = new ArrayList<>(unitCount);
                for (AreaUnit2 unit : units) {
                    Resources resources = fragment.requireContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "requireContext().resources");
                    list.add(unit.getTitle(resources));
                }
                String string = fragment.getResources().getString(R.string.area_dialog_title);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.area_dialog_title)");
                String message = fragment.getResources().getString(R.string.area_dialog_message);
                // Looked up by value for the same reason as distance: the saved area unit may be
                // absent from this list, which gives -1.
                int selectedIndex = ArraysKt.indexOf(units, fragment.getViewModel().settings.getAreaUnit());
                UnitsAreaSelector selector = new UnitsAreaSelector(fragment, units);
                FragmentExtensions.showDialog(fragment, new SingleChoiceDialogArgs(string, message, selectedIndex, list, selector));
                return Unit.INSTANCE;
            }
        }
        EventKt.observeEvent(getViewModel().areaUnitEvent, getViewLifecycleOwner(), new AreaObserver());
        ViewClickListener clickListener = new ViewClickListener(this, 14);
        binding.toolbar.setNavigationOnClickListener(clickListener);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Every call goes through the lazy: the first one creates or fetches the UnitsViewModel from
     * this fragment's ViewModelStore, and later calls return that same instance; the first call
     * throws if the fragment is detached.
     */
    public final UnitsViewModel getViewModel() {
        return (UnitsViewModel) viewModel$delegate.getValue();
    }
}
