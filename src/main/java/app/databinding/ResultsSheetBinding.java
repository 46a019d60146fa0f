/*
 * Drives a results sheet from a SoldaNiaResultsViewModel: an error line, a subtitle with selected
 * state, a related summary, a progress bar, tab visibility and header scrolling. Five LiveData on
 * the view model are observed at indices 0 to 4, and each change sets its own dirty bit through
 * onFieldChange. executeBindings recomputes only the values whose masks match. The view model is
 * set through setViewModel, either directly or via setVariable with index 4. Header scrolling is
 * set up only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.beta.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;


import androidx.databinding.adapters.TextViewBindingAdapter;

import soldania.SoldaNiaResultsViewModel;

import helpers.AppHelpers;

/**
 * Binds a SoldaNiaResultsViewModel to the results sheet. Dirty bits: 1 errorMessage, 2
 * hasContent, 4 selection, 8 relatedSummary, 16 loading, 32 view model, 64 full rebind. Bits 128
 * to 4096 only record branch outcomes.
 */
public final class ResultsSheetBinding extends BaseResultsSheetBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // These views are found by id, in slots 7 to 11. Slots 1 to 6 come from view tags, and
        // slot 0 is the root ConstraintLayout.
        viewIdToIndex.put(R.id.closeButton, 7);
        viewIdToIndex.put(R.id.features_tab, 8);
        viewIdToIndex.put(R.id.functions_tab, 9);
        viewIdToIndex.put(R.id.separator, 10);
        viewIdToIndex.put(R.id.resultsRecyclerView, 11);
    }

    public ResultsSheetBinding(DataBindingComponent c, View root_) {
        this(c, root_, ViewDataBinding.mapBindings(c, root_, 12, null, viewIdToIndex));
    }

    // Views are mapped before the superclass constructor runs.
    private ResultsSheetBinding(DataBindingComponent c, View root_, Object[] objects) {
        super(c, root_, (MaterialButton) objects[7], (TextView) objects[6], (ConstraintLayout) objects[1], (ProgressBar) objects[5], (RecyclerView) objects[11], (View) objects[10], (MaterialTextView) objects[3], (TabLayout) objects[4], (MaterialTextView) objects[2]);
        TabItem featuresTab = (TabItem) objects[8];
        TabItem functionsTab = (TabItem) objects[9];
        titleView.setTag(null);
        headerLayout.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        progressBar.setTag(null);
        subtitleView.setTag(null);
        tabLayout.setTag(null);
        summaryView.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(SoldaNiaResultsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        SoldaNiaResultsViewModel model = viewModel;
        String errorMessage;
        int tabVisibility;
        Boolean selection;
        String summary;
        int progressVisibility;
        int errorVisibility;
        String title;
        if ((0x7fL & dirty) != 0L) {
            // 0x61 is errorMessages, view model or full rebind.
            long errorDirty = dirty & 0x61L;
            if (errorDirty != 0L) {
                LiveData errorLive;
                if (model != null) {
                    errorLive = model.getErrorMessages();
                } else {
                    errorLive = null;
                }
                updateLiveDataRegistration(0, errorLive);
                if (errorLive != null) {
                    errorMessage = (String) errorLive.getValue();
                } else {
                    errorMessage = null;
                }
                // Only null hides the error line. An empty string still makes titleView VISIBLE.
                boolean hasError = errorMessage != null;
                if (errorDirty != 0L) {
                    dirty |= hasError ? 256L : 128L;
                }
                errorVisibility = hasError ? View.VISIBLE : View.GONE;
            } else {
                errorVisibility = 0;
                errorMessage = null;
            }
            long contentDirty = dirty & 0x62L;
            if (contentDirty != 0L) {
                LiveData contentLive;
                if (model != null) {
                    contentLive = model.hasContent;
                } else {
                    contentLive = null;
                }
                updateLiveDataRegistration(1, contentLive);
                // A missing or null hasContent unboxes to false, which hides the tab layout with
                // GONE.
                boolean hasContent = ViewDataBinding.safeUnbox(contentLive != null ? (Boolean) contentLive.getValue() : null);
                if (contentDirty != 0L) {
                    dirty |= hasContent ? 4096L : 2048L;
                }
                if (!hasContent) {
                    tabVisibility = View.GONE;
                } else {
                    tabVisibility = View.VISIBLE;
                }
            } else {
                tabVisibility = 0;
            }
            // selection stays a nullable Boolean. The setter below uses Boolean.TRUE.equals, so
            // null leaves the subtitle unselected.
            if ((dirty & 0x64L) != 0L) {
                LiveData selectionLive;
                if (model != null) {
                    selectionLive = model.selection;
                } else {
                    selectionLive = null;
                }
                updateLiveDataRegistration(2, selectionLive);
                if (selectionLive != null) {
                    selection = (Boolean) selectionLive.getValue();
                } else {
                    selection = null;
                }
            } else {
                selection = null;
            }
            if ((dirty & 0x68L) != 0L) {
                LiveData summaryLive;
                if (model != null) {
                    summaryLive = model.relatedSummary;
                } else {
                    summaryLive = null;
                }
                updateLiveDataRegistration(3, summaryLive);
                if (summaryLive != null) {
                    summary = (String) summaryLive.getValue();
                } else {
                    summary = null;
                }
            } else {
                summary = null;
            }
            // title is a plain field, refreshed only on bit 0x20 or 0x40. It does not change when
            // any LiveData fires.
            title = (dirty & 0x60L) != 0L && model != null ? model.title : null;
            // For example, loading turning true gives bit 0x10 and dirty 0x10. 0x70 matches and
            // progressBar becomes VISIBLE. 0x61 to 0x68 and 0x60 miss, so no other view is
            // touched.
            long loadingDirty = dirty & 0x70L;
            if (loadingDirty != 0L) {
                LiveData loadingLive;
                if (model != null) {
                    loadingLive = model.loading;
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(4, loadingLive);
                // null or unset loading unboxes to false and hides the progress bar.
                boolean loading = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
                if (loadingDirty != 0L) {
                    dirty |= loading ? 1024L : 512L;
                }
                if (!loading) {
                    progressVisibility = View.GONE;
                } else {
                    progressVisibility = View.VISIBLE;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            title = null;
            errorMessage = null;
            selection = null;
            summary = null;
            progressVisibility = 0;
            tabVisibility = 0;
            errorVisibility = 0;
        }
        if ((dirty & 0x61L) != 0L) {
            // The error text and its visibility go to titleView.
            TextViewBindingAdapter.setText(titleView, errorMessage);
            titleView.setVisibility(errorVisibility);
        }
        if ((0x40L & dirty) != 0L) {
            // Runs only when bit 0x40 is set, so it happens once per invalidateAll and not when
            // the view model is replaced.
            AppHelpers.setupHeaderScrolling(headerLayout, resultsRecyclerView);
        }
        if ((0x70L & dirty) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
        if ((0x60L & dirty) != 0L) {
            TextViewBindingAdapter.setText(subtitleView, title);
        }
        if ((dirty & 0x64L) != 0L) {
            subtitleView.setSelected(Boolean.TRUE.equals(selection));
        }
        if ((0x62L & dirty) != 0L) {
            tabLayout.setVisibility(tabVisibility);
        }
        if ((dirty & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(summaryView, summary);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object label) {
        boolean changed = false;
        // Each LiveData index sets one bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to 0x10. Only
        // fieldId 0 marks it, and returning true lets the library schedule a rebind.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return false;
                        }
                        LiveData data = (LiveData) label;
                        if (fieldId == 0) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData data = (LiveData) label;
                    if (fieldId == 0) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData data = (LiveData) label;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MediatorLiveData data = (androidx.lifecycle.MediatorLiveData) label;
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) label;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int index, Object label) {
        if (4 == index) {
            setViewModel((SoldaNiaResultsViewModel) label);
            return true;
        }

        return false;
    }
}
