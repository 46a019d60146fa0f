/*
 * Fills a clickable card with a PieChartElementItem's pie chart, caption and title, each read from
 * LiveData, and forwards clicks on its inner container to the item. Setting the item or a LiveData
 * change sets dirty bits under the lock, and executeBindings recomputes only the parts whose masks
 * those bits hit. The click listener is created once in the constructor and attached on a full
 * rebind, and it reads the current item at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.map.AppUtilKt;

import callback.ClickListener;

import app.detail.ChartData;
import app.detail.PieChartElementItem;

import com.esri.fieldmaps.beta.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits are 1 chartData, 2 title, 4 caption, 8 item and 0x10 full rebind. Bits 32 to 256 only
 * record branch outcomes.
 */
public final class ItemCardBinding extends InfoItemBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public final ClickListener mClickDelegate;
    public long dirtyFlags = -1L;
    /**
     * Kept as a field because executeBindings attaches the click listener to it.
     */
    public final ConstraintLayout rootContainer;

    static {
        // The image overlay is found by id and lands in slot 5. The other slots come from view
        // tags.
        viewIdToIndex.put(R.id.imageOverlay, 5);
    }

    public ItemCardBinding(DataBindingComponent c, View root_) {
        this(c, root_, ViewDataBinding.mapBindings(c, root_, 6, null, viewIdToIndex));
    }

    // Views are mapped before the superclass constructor runs.
    private ItemCardBinding(DataBindingComponent c, View root_, Object[] objects) {
        // The 3 is the number of observed fields, matching the LiveData indices 0 to 2 used with
        // updateLiveDataRegistration.
        super(c, root_, 3, (PieChart) objects[2], (MaterialTextView) objects[4], (View) objects[5], (MaterialTextView) objects[3]);
        ((PieChart) chartView).setTag(null);
        ((MaterialTextView) descriptionView).setTag(null);
        ((MaterialTextView) divider).setTag(null);
        ((MaterialCardView) objects[0]).setTag(null);
        rootContainer = (ConstraintLayout) objects[1];
        rootContainer.setTag(null);
        root_.setTag(R.id.dataBinding, this);
        // The delegate forwards clicks to onClick with source id 1. It is built before
        // invalidateAll, so it exists when the first binding pass attaches it.
        mClickDelegate = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(View view, int sourceId) {
        // The item is read when the click happens, not when the listener was attached. A click
        // with no item set does nothing.
        PieChartElementItem element = (PieChartElementItem) item;
        boolean hasItem = element != null;
        if (hasItem) {
            element.onClick();
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PieChartElementItem element = (PieChartElementItem) item;
        ChartData chartData;
        int titleVisibility;
        String caption;
        String title;
        int captionVisibility;
        // 0x1f covers all input bits. Without any of them, defaults are used and no setter below
        // runs.
        if ((0x1fL & dirty) != 0L) {
            // 0x19 is chartData, item or full rebind. Registering at index 0 follows the current
            // item's chartData.
            if ((dirty & 0x19L) != 0L) {
                LiveData chartDataLive;
                if (element != null) {
                    chartDataLive = element.chartData;
                } else {
                    chartDataLive = null;
                }
                updateLiveDataRegistration(0, chartDataLive);
                if (chartDataLive != null) {
                    chartData = (ChartData) chartDataLive.getValue();
                } else {
                    chartData = null;
                }
            } else {
                chartData = null;
            }
            long titleDirty = dirty & 0x1aL;
            captionVisibility = View.GONE;
            if (titleDirty != 0L) {
                LiveData titleLive;
                if (element != null) {
                    titleLive = element.title;
                } else {
                    titleLive = null;
                }
                // Only non-null matters for the title: null hides the view with GONE, and an empty
                // string still shows it VISIBLE.
                boolean hasTitle = true;
                updateLiveDataRegistration(1, titleLive);
                if (titleLive != null) {
                    title = (String) titleLive.getValue();
                } else {
                    title = null;
                }
                if (title == null) {
                    hasTitle = false;
                }
                if (titleDirty != 0L) {
                    // Bits 32 and 64 fall outside the masks 0x19, 0x1c, 0x1a and 0x10 tested
                    // below, so they change no view.
                    dirty |= hasTitle ? 64L : 32L;
                }
                if (!hasTitle) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            long captionDirty = dirty & 0x1cL;
            if (captionDirty != 0L) {
                LiveData captionLive;
                if (element != null) {
                    captionLive = element.caption;
                } else {
                    captionLive = null;
                }
                updateLiveDataRegistration(2, captionLive);
                if (captionLive != null) {
                    caption = (String) captionLive.getValue();
                } else {
                    caption = null;
                }
                // A null caption counts as non-empty and is shown VISIBLE with no text. Only an
                // empty string hides it with GONE.
                boolean empty;
                if (caption != null) {
                    empty = caption.isEmpty();
                } else {
                    empty = false;
                }
                if (captionDirty != 0L) {
                    dirty |= empty ? 256L : 128L;
                }
                if (!empty) {
                    captionVisibility = View.VISIBLE;
                }
            } else {
                caption = null;
                captionVisibility = 0;
            }
        } else {
            caption = null;
            chartData = null;
            title = null;
            captionVisibility = 0;
            titleVisibility = 0;
        }
        if ((0x19L & dirty) != 0L) {
            AppUtilKt.setupPieChart((PieChart) chartView, chartData);
        }
        if ((0x1cL & dirty) != 0L) {
            ((MaterialTextView) descriptionView).setVisibility(captionVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) descriptionView, caption);
        }
        // The title text and its visibility are written to the view held in divider.
        if ((0x1aL & dirty) != 0L) {
            ((MaterialTextView) divider).setVisibility(titleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) divider, title);
        }
        // The listener is attached only when 0x10 is set, which happens only in invalidateAll. A
        // new item sets bit 8 and does not reattach it, and onClick reads item itself, so it needs
        // no reattaching.
        if ((dirty & 0x10L) != 0L) {
            rootContainer.setOnClickListener(mClickDelegate);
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
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int fieldId, Object label) {
        boolean changed = false;
        // Each index maps to one dirty bit: 0 to 1, 1 to 2, 2 to 4. Only fieldId 0 marks the bit,
        // and returning true lets the library schedule a rebind.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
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
            LiveData data = (LiveData) label;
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
        // For example, a new item gives dirty 0x8. 0x19, 0x1a and 0x1c all match, so the chart,
        // title and caption are re-read from the new item's LiveData. 0x10 misses, so the listener
        // stays as it is.
        if (2 == index) {
            item = (PieChartElementItem) label;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(2);
            requestRebind();
            return true;
        }

        return false;
    }
}
