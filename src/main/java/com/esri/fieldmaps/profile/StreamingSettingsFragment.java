/*
 * Shows the streaming settings as a dialog fragment with a text input, a save button and a cancel
 * button bound to a StreamingSettingsViewModel. The view model is created lazily in a store
 * resolved through FragmentOwnerProvider, with a factory built from the same owner lazy. Clicks
 * and focus changes go to listeners that receive this fragment.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.browse.MenuItemClickListener;
import app.databinding4.StreamingSettingsFragmentBinding;
import app.profile.StreamingSettingsFocusListener;
import app.profile.StreamingSettingsViewModel;

import com.esri.arcgisruntime.internal.security.ViewClickHandler;
import com.esri.fieldmaps.beta.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;


public final class StreamingSettingsFragment extends DialogFragment {
    public final kotlin.Lazy viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle must run before super.onCreate so it applies when the dialog is built; 1 is
        // DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.MaterialAlertDialogStyle);
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ensures DataBindingUtil is initialized before inflating.
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
        // With a null parent, the layout params of the layout's root are not resolved against a
        // container.
        StreamingSettingsFragmentBinding binding = (StreamingSettingsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.streaming_settings_fragment, null, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The cast relies on the lazy being created for StreamingSettingsViewModel in the
        // constructor.
        binding.setViewModel((StreamingSettingsViewModel) viewModel.getValue());
        ViewClickHandler viewClickHandler = new ViewClickHandler(this, 11);
        binding.saveButton.setOnClickListener(viewClickHandler);
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(13, this);
        binding.cancelButton.setOnClickListener(menuItemClickListener);
        TextInputEditText textInputEditText = binding.textInput;
        // The listener receives both the fragment and the field, so it can react to focus changes
        // on this specific input.
        textInputEditText.setOnFocusChangeListener(new StreamingSettingsFocusListener(this, textInputEditText));
        View view = binding.mRoot;
        return view;
    }

    public StreamingSettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(StreamingSettingsFragment.this);
        // NONE skips locking, so this must be resolved on a single thread; the owner comes from
        // FragmentOwnerProvider.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentOwnerProvider(StreamingSettingsFragment.this)));
        // Store, creation extras and factory all derive from ownerLazy, so the view model lives in
        // that resolved owner's store.
        this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(StreamingSettingsFragment.this, Reflection.getOrCreateKotlinClass( StreamingSettingsViewModel.class), new ViewModelStoreOwnerLookup(ownerLazy), new CreationExtrasProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));

    }

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int DEFAULT_FLAG = 0;
}
