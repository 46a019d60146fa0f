/*
 * Shows the cellular data settings screen as a dialog whose layout is bound to a
 * CellularSettingsViewModel. The view model is resolved lazily from this fragment's own
 * ViewModelStore: OwnerFragmentProvider returns the fragment, a Lazy caches it, and the store,
 * creation-extras and factory getters all read that one Lazy. A back-press callback tied to the
 * view lifecycle pops the navigation back stack, and the dialog window gets an up-down animation
 * style.
 */
package com.esri.fieldmaps.sync;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.databinding4.SettingsBinding;
import app.editmultiple.ActionClickListener;
import app.profile.CellularSettingsViewModel;

import com.esri.fieldmaps.beta.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


public final class CellularDataSettingsDialogFragment extends DialogFragment {
    /**
     * Created enabled (true); its handler pops the navigation back stack.
     */
    public final OnBackPressedCallback backPressCallback;
    public final kotlin.Lazy viewModel;

    public CellularDataSettingsDialogFragment() {
        OwnerFragmentProvider ownerProducer = new OwnerFragmentProvider(this);
        // NONE skips locking, so this Lazy must only be read from one thread; its value is this
        // fragment, so the view model lives in the fragment's own store.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerSupplier(ownerProducer));
        // Nothing is resolved here; the first viewModel.getValue() in onCreateView creates or
        // fetches the view model.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CellularSettingsViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new ViewModelFactoryGetter(this, owner));
        this.backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                CellularDataSettingsDialogFragment fragment = CellularDataSettingsDialogFragment.this;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
            }
        };
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle runs before super.onCreate so the no-title style and theme are in place when
        // onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the returned root is attached by the fragment machinery,
        // not here.
        SettingsBinding binding = (SettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cellular_data_settings, container, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        binding.setViewModel((CellularSettingsViewModel) this.viewModel.getValue());
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this, 8));
        ComponentActivity activity = requireActivity();
        // Registered with the same getViewLifecycleOwner() that is passed to binding.setLifecycleOwner, so the callback and the
        // binding are scoped to the same value.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), this.backPressCallback);
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        WindowManager.LayoutParams windowAttributes;
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow may be null; then no attributes are read and the dialog keeps its default
        // animations.
        Window window = dialog.getWindow();
        if (window != null) {
            windowAttributes = window.getAttributes();
        } else {
            windowAttributes = null;
        }
        if (windowAttributes != null) {
            windowAttributes.windowAnimations = R.style.DialogAnimationUpDown;
        }
        return dialog;
    }
}
