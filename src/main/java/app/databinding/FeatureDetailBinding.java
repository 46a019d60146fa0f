/*
 * Pushes a PieChartElementItem's chart data, title, caption and legend items, each held in
 * LiveData, into a pie chart, a legend recycler and two text views. setVariable and onFieldChange
 * set bits in dirtyFlags under the object lock, then a later executeBindings swaps the flags for
 * zero and recomputes only the values whose bit masks were hit. Each LiveData is re-registered at
 * a fixed index, and later changes come back through onFieldChange with that index. The
 * ChartLegendAdapter variable is used only when filling the legend.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.map.AppUtilKt;

import app.detail.ChartData;
import app.detail.ChartLegendAdapter;
import app.detail.PieChartElementItem;

import com.esri.fieldmaps.beta.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;


import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits are 1 chartData, 2 title, 4 caption and 8 legendItems (the item's four LiveData),
 * then 0x10 item, 0x20 adapter and 0x40 full rebind. Bits 128 to 1024 only record which empty or
 * non-empty branch ran.
 */
public final class FeatureDetailBinding extends SectionBinding {
    public long dirtyFlags = -1L;

    public FeatureDetailBinding(DataBindingComponent c, View root_) {
        // Five slots with no id map: slot 0 is the root scroll view and slots 1 to 4 hold the
        // text, chart and legend views found by their tags.
        this(c, root_, ViewDataBinding.mapBindings(c, root_, 5, null, null));
    }

    // Views are mapped before the superclass constructor runs.
    private FeatureDetailBinding(DataBindingComponent c, View root_, Object[] objects) {
        super(c, root_, (MaterialTextView) objects[2], (PieChart) objects[3], (RecyclerView) objects[4], (MaterialTextView) objects[1]);
        ((MaterialTextView) emptyStatusView).setTag(null);
        ((PieChart) pieChart).setTag(null);
        ((RecyclerView) pieChartLegend).setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        ((MaterialTextView) subtitleView).setTag(null);
        root_.setTag(R.id.dataBinding, this);
        // Sets only the full-rebind bit 0x40 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and zeroed under the lock. A change that arrives during binding
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        PieChartElementItem element = (PieChartElementItem) item;
        ChartLegendAdapter adapter = (ChartLegendAdapter) mAdapter;
        ChartData chartData;
        int titleVisibility;
        String caption;
        List legendItems;
        String title;
        int captionVisibility;
        // 0x7f covers every input bit. When none is set, all values take the defaults in the else
        // branch, and no setter below runs because each setter mask lies inside 0x7f.
        if ((0x7fL & dirty) != 0L) {
            // 0x51 is chartData, item or full rebind. Re-registering at index 0 moves observation
            // to the current item's chartData, so a replaced item's updates stop arriving.
            if ((dirty & 0x51L) != 0L) {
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
            long titleDirty = dirty & 0x52L;
            // The caption starts hidden. It is raised to VISIBLE only if the caption check below
            // finds a non-empty value.
            captionVisibility = View.GONE;
            if (titleDirty != 0L) {
                LiveData titleLive;
                if (element != null) {
                    titleLive = element.title;
                } else {
                    titleLive = null;
                }
                updateLiveDataRegistration(1, titleLive);
                if (titleLive != null) {
                    title = (String) titleLive.getValue();
                } else {
                    title = null;
                }
                // A null title counts as not empty, so subtitleView stays VISIBLE with no text.
                // Only an empty string hides it with GONE.
                boolean empty;
                if (title != null) {
                    empty = title.isEmpty();
                } else {
                    empty = false;
                }
                if (titleDirty != 0L) {
                    // The branch bits 512 and 1024 lie above every mask tested later, so they
                    // never trigger a view update on their own.
                    dirty |= empty ? 1024L : 512L;
                }
                if (empty) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                title = null;
                titleVisibility = 0;
            }
            // For example, a caption change gives onFieldChange bit 4, so dirty is 0x4. 0x54
            // matches, and the caption is re-read and written to emptyStatusView. 0x51, 0x52 and
            // 0x78 miss, so the chart, subtitle and legend are untouched.
            long captionDirty = dirty & 0x54L;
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
                // As with the title, a null caption is treated as non-empty and shown VISIBLE with
                // no text, while an empty string leaves it GONE.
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
            // 0x78 includes the adapter bit 0x20 because setItems needs both the list and the
            // adapter. Replacing only the adapter therefore re-reads legendItems and refills the
            // legend.
            if ((dirty & 0x78L) != 0L) {
                LiveData legendItemsLive;
                if (element != null) {
                    legendItemsLive = element.legendItems;
                } else {
                    legendItemsLive = null;
                }
                updateLiveDataRegistration(3, legendItemsLive);
                if (legendItemsLive != null) {
                    legendItems = (List) legendItemsLive.getValue();
                } else {
                    legendItems = null;
                }
            } else {
                legendItems = null;
            }
        } else {
            legendItems = null;
            chartData = null;
            caption = null;
            title = null;
            captionVisibility = 0;
            titleVisibility = 0;
        }
        long legendDirty = 0x78L & dirty;
        if ((0x54L & dirty) != 0L) {
            ((MaterialTextView) emptyStatusView).setVisibility(captionVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) emptyStatusView, caption);
        }
        if ((dirty & 0x51L) != 0L) {
            // chartData is null here when there is no item or the LiveData holds no value yet.
            AppUtilKt.setupPieChart((PieChart) pieChart, chartData);
        }
        if (legendDirty != 0L) {
            AppUtilKt.setItems((RecyclerView) pieChartLegend, legendItems, adapter);
        }
        if ((dirty & 0x52L) != 0L) {
            ((MaterialTextView) subtitleView).setVisibility(titleVisibility);
            TextViewBindingAdapter.setText((MaterialTextView) subtitleView, title);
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
        // Each registered LiveData index maps to one dirty bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8.
        // Only fieldId 0 marks the bit. Returning true makes the library schedule a rebind.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return false;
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
        boolean handled = true;
        if (2 == index) {
            // Bit 0x10 is in all four value masks, so a new item reloads the chart, title, caption
            // and legend and re-registers each LiveData against the new item.
            item = (PieChartElementItem) label;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (1 == index) {
            // Bit 0x20 appears only in the legend mask 0x78. An adapter change refreshes the
            // legend and nothing else.
            mAdapter = (ChartLegendAdapter) label;
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
