/*
 * Declares the abstract binding for a screen with a toolbar, a header, two lists, an empty view
 * and a footer action button. Each view is a final field set once by the constructor. The
 * LocationProfilesViewModel lives in mViewModel, and a concrete subclass applies it through
 * setViewModel(). No binding logic lives here.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.locationprofile.LocationProfilesViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
	public static final int DEFAULT_VALUE;
	public LocationProfilesViewModel mViewModel;

	public final MaterialButton actionButton;
	public final View divider;
	public final View dividerBottom;
	public final View emptyView;
	public final View footerDivider;
	public final ConstraintLayout footerLayout;
	public final ImageView icon;
	public final ConstraintLayout contentLayout;
	public final RecyclerView listView;
	public final RecyclerView detailList;
	public final ConstraintLayout rootLayout;
	public final View separator;
	public final MaterialTextView subtitle;
	public final TextView title;
	public final Toolbar toolbar;

	static {
		DEFAULT_VALUE = 0;
	}

	/**
	 * Arguments are positional, and their order differs from the field declaration order. A caller
	 * must pass views in the parameter order shown, for example listView, then emptyView, then
	 * detailList.
	 */
	public MainScreenBinding(final Object bindingComponent, final View _root, final ConstraintLayout rootLayout, final View divider, final ImageView icon, final TextView title, final View separator, final ConstraintLayout contentLayout, final View dividerBottom, final RecyclerView listView, final View emptyView, final RecyclerView detailList, final ConstraintLayout footerLayout, final View footerDivider, final MaterialTextView subtitle, final MaterialButton actionButton, final Toolbar toolbar) {
		// Passing 3 tells ViewDataBinding how many observed fields a subclass may register through
		// updateLiveDataRegistration(), slots 0 to 2.
		super(3, _root, bindingComponent);
		this.rootLayout = rootLayout;
		this.divider = divider;
		this.icon = icon;
		this.title = title;
		this.separator = separator;
		this.contentLayout = contentLayout;
		this.dividerBottom = dividerBottom;
		this.listView = listView;
		this.emptyView = emptyView;
		this.detailList = detailList;
		this.footerLayout = footerLayout;
		this.footerDivider = footerDivider;
		this.subtitle = subtitle;
		this.actionButton = actionButton;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(final LocationProfilesViewModel locationProfilesViewModel);
}
