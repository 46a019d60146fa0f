package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base for the bookmark list panel. Subclasses pass their views in this constructor's order and
 * implement initialize().
 */
public abstract class BookmarkListBinding extends ViewDataBinding {

	public final RecyclerView bookmarksRecyclerView;
	public final MaterialButton closeButton;
	public final ConstraintLayout rootLayout;
	public final View separator;

	public BookmarkListBinding(View root, View separator, ConstraintLayout rootLayout, RecyclerView bookmarksRecyclerView, MaterialButton closeButton, Object bindingComponent) {
		// 0 observable fields fits the subclass, whose onFieldChange() never reacts to a field change.
		super(LOCAL_FIELD_COUNT, root, bindingComponent);
		this.bookmarksRecyclerView = bookmarksRecyclerView;
		this.closeButton = closeButton;
		this.rootLayout = rootLayout;
		this.separator = separator;
	}

	public abstract void initialize();

	/** The bookmarks view model the screen hands to its binding. */
	public app.bookmarks.BookmarksViewModel vm;

	public void setVm(app.bookmarks.BookmarksViewModel vm) {
		this.vm = vm;
	}

	public static final int LOCAL_FIELD_COUNT = 0;
}
