/*
 * Shows the about screen: a lazily created AppVersionViewModel bound to the layout, and five rows
 * that each open one fixed web page through AboutLinkClickListener. The version row and the
 * toolbar navigation get their own click handlers. The view model's store, extras and factory all
 * come from one owner Lazy built from this fragment, so they resolve to the same owner. The view
 * model is created only when onCreateView first reads it.
 */
package com.esri.fieldmaps.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.esri.arcgisruntime.internal.security.ViewClickListener;

import app.browse.MenuItemClickListener;
import app.databinding4.AboutFragmentBinding;
import app.profile.AboutLinkClickListener;
import app.profile.AppVersionViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AboutFragment extends Fragment {

	/**
	 * Read through getValue in onCreateView; that first read creates the view model.
	 */
	public final kotlin.Lazy viewModel;

	public AboutFragment() {
		super();
		FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
		// NONE mode skips locking, so this Lazy must be read from one thread only. The store,
		// extras and factory functions share it, so each reads the same owner instance.
		Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentOwnerProvider));
		ViewModelStoreProvider storeProvider = new ViewModelStoreProvider(owner);
		CreationExtrasProvider extrasProvider = new CreationExtrasProvider(owner);
		// The factory is the owner's default factory, falling back to this fragment's own default
		// factory.
		ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this, owner);
		
		
		KClass modelClass = Reflection.getOrCreateKotlinClass(AppVersionViewModel.class);
		this.viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, modelClass, storeProvider, extrasProvider, factoryProvider);
	}

	@Override 
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
		// Inflated without attaching to the container; the fragment manager attaches the returned
		// root.
		AboutFragmentBinding inflate = (AboutFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.esri.fieldmaps.beta.R.layout.about_fragment, container, false, null);
		inflate.setViewModel((AppVersionViewModel) this.viewModel.getValue());
		
		// Each row gets its own listener instance that holds this fragment and one fixed address.
		// The not-null checks throw if the binding lacks that row.
		View view = inflate.licensingRow;
		Intrinsics.checkNotNullExpressionValue(view, "licensingRow");
		AboutLinkClickListener licensingListener = new AboutLinkClickListener(this, "https://www.vendor.example/en-us/legal/terms/full-master-agreement");
		view.setOnClickListener(licensingListener);
		
		View view2 = inflate.contributorsRow;
		Intrinsics.checkNotNullExpressionValue(view2, "contributorsRow");
		AboutLinkClickListener contributorsListener = new AboutLinkClickListener(this, "http://atlas.vendor.example/en/participate/#v=community&subTab=contributors");
		view2.setOnClickListener(contributorsListener);
		
		View view3 = inflate.acknowledgementsRow;
		Intrinsics.checkNotNullExpressionValue(view3, "acknowledgementsRow");
		AboutLinkClickListener acknowledgementsListener = new AboutLinkClickListener(this, "http://www.vendor.example/~/media/files/pdfs/software/apps/open-source-acknowledgements.pdf");
		view3.setOnClickListener(acknowledgementsListener);
		
		View view4 = inflate.learnMoreRow;
		Intrinsics.checkNotNullExpressionValue(view4, "learnMoreRow");
		AboutLinkClickListener learnMoreListener = new AboutLinkClickListener(this, "https://www.vendor.example/en-us/products/field-app/resources?rmedium=links_0_a&rsource=https%3A%2F%2Flinks.vendor.example%2Ffield-app-resources");
		view4.setOnClickListener(learnMoreListener);
		
		View view5 = inflate.poweredByRow;
		Intrinsics.checkNotNullExpressionValue(view5, "poweredByRow");
		AboutLinkClickListener poweredByListener = new AboutLinkClickListener(this, "https://developers.vendor.example/android/");
		view5.setOnClickListener(poweredByListener);
		
		// The version row and the toolbar navigation use shared listener classes built with this
		// fragment and an integer argument.
		MenuItemClickListener menuItemClickListener = new MenuItemClickListener(9, this);
		inflate.versionRow.setOnClickListener(menuItemClickListener);
		
		ViewClickListener viewClickListener = new ViewClickListener(this, 8);
		inflate.toolbar.setNavigationOnClickListener(viewClickListener);
		View root = inflate.getRoot();
		// The root is checked for null before it goes back to the fragment manager.
		Intrinsics.checkNotNullExpressionValue(root, "binding.root");
		return root;
	}

	public static final int ZERO = 0;

    /** Read by the shared click handlers before they act (the value the compiled companion starts with). */
    public static final int CLASS_INIT = 0;
}
