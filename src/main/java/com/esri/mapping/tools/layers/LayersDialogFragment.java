/*
 * Shows the layers layout in a dialog. onCreate applies the dialog theme, and onCreateView
 * inflates the binding, ties it to the view lifecycle and sets the toolbar's navigation click
 * listener, which is bound to this dialog.
 */
package com.esri.mapping.tools.layers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.browse.MenuItemClickListener;
import app.databinding2.LayersDialogFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LayersDialogFragment extends DialogFragment {
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The style is set before super.onCreate so it is in place before the dialog is built.
        setStyle(1, com.esri.fieldmaps.beta.R.style.DialogFragmentTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent and not attached, because the host attaches the returned root
        // itself.
        LayersDialogFragmentBinding binding = (LayersDialogFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.esri.fieldmaps.beta.R.layout.layers_dialog_fragment, null, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        // Binding expressions stop updating once the view lifecycle ends.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.toolbar.setNavigationOnClickListener(new MenuItemClickListener(19, this));

        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }
}
