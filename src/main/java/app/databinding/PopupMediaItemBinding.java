/*
 * Binds one media entry to whichever layout it was inflated from. The views in slots 1 to 4 are
 * held as plain types, so one binding serves the chart and image layouts alike. executeBindings
 * splits the item into its chart or image form, registers its title, caption, data and legend live
 * values in slots 0 to 3, then draws only what the inflated view can show. A change in any of
 * those values marks the binding dirty and requests a rebind, which redraws the whole entry.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.detail.ChartColors;
import app.detail.ChartData;
import app.detail.ChartElementItem;
import app.detail.ChartLegendAdapter;
import app.detail.ImagePopupElementItem;
import app.detail.MediaPopupItem;
import app.map.AppUtilKt;
import app.utils.MapUtils;

import com.esri.fieldmaps.beta.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Binding of an entry of a media popup element (layouts bar/column/line_chart_popup_element_item,
 * image_popup_element_item and their _preview cards): the entry's title and caption, its chart or
 * image and, on a full chart, its legend (variable 1: the legend's adapter, 2: the entry). A tap on
 * a preview card opens the entry (MediaPopupItem.invokeChanged, as a chart's onClick). Slots 0-3:
 * title, caption, chart data or image URL, legend rows.
 */
public abstract class PopupMediaItemBinding extends ViewDataBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.titleTextView, 1);
        VIEW_IDS.put(R.id.captionTextView, 2);
        VIEW_IDS.put(R.id.mediaView, 3);
        VIEW_IDS.put(R.id.legendRecyclerView, 4);
    }

    public final TextView titleTextView;
    public final TextView captionTextView;
    public final View mediaView;
    @Nullable
    public final RecyclerView legendRecyclerView;
    @Nullable
    public MediaPopupItem item;
    @Nullable
    public ChartLegendAdapter adapter;
    private boolean dirty = true;

    /**
     * Only a preview card gets the click listener; on a full entry, a tap on the root does nothing
     * here.
     */
    protected PopupMediaItemBinding(DataBindingComponent bindingComponent, View root, boolean preview) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS), preview);
    }

    private PopupMediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings, boolean preview) {
        super(4, root, bindingComponent);
        this.titleTextView = (TextView) bindings[1];
        this.captionTextView = (TextView) bindings[2];
        this.mediaView = (View) bindings[3];
        this.legendRecyclerView = (RecyclerView) bindings[4];
        if (preview) {
            root.setOnClickListener(view -> {
                if (item != null) {
                    item.invokeChanged();
                }
            });
        }
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 1 with a ChartLegendAdapter sets the adapter, and a MediaPopupItem under any id sets
        // the item. For example, a chart item passed under id 2 becomes the item, while an adapter
        // passed under id 2 falls through to the MediaPopupItem check. Null returns false, so
        // neither field can be cleared this way.
        if (variableId == 1 && variable instanceof ChartLegendAdapter) {
            adapter = (ChartLegendAdapter) variable;
        } else if (variable instanceof MediaPopupItem) {
            item = (MediaPopupItem) variable;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        MediaPopupItem media = item;
        // At most one of these is non-null. An item of neither kind still shows its title and
        // caption but leaves the media view untouched.
        ChartElementItem chart = media instanceof ChartElementItem ? (ChartElementItem) media : null;
        ImagePopupElementItem image = media instanceof ImagePopupElementItem ? (ImagePopupElementItem) media : null;
        updateLiveDataRegistration(0, media != null ? media.title : null);
        updateLiveDataRegistration(1, media != null ? media.caption : null);
        updateLiveDataRegistration(2, chart != null ? chart.chartData : image != null ? image.imageUrlData : null);
        // Legend rows are observed only for a chart that has a list to show them in.
        updateLiveDataRegistration(3, chart != null && legendRecyclerView != null ? chart.legendItems : null);
        MediaPopupElementItemBinding.show(titleTextView, media != null ? (CharSequence) media.title.getValue() : null);
        MediaPopupElementItemBinding.show(captionTextView, media != null ? (CharSequence) media.caption.getValue() : null);
        ChartData data = chart != null ? chart.chartData.getValue() : null;
        // The view's class decides how the data is drawn: a BarChart goes to the shared bar setup
        // and a LineChart to showLine. With null data, the chart keeps whatever it last showed.
        if (data != null && mediaView instanceof BarChart) {
            MapUtils.INSTANCE.setupBarChart((BarChart) mediaView, data);
        } else if (data != null && mediaView instanceof LineChart) {
            showLine((LineChart) mediaView, data);
        }
        String url = image != null ? image.imageUrlData.getValue() : null;
        // An image item with a null or empty URL cancels any Glide request on the view and clears
        // its drawable, so a reused view does not keep the previous picture.
        if (url != null && !url.isEmpty() && mediaView instanceof ImageView) {
            com.bumptech.glide.Glide.with(mediaView).load(url).into((ImageView) mediaView);
        } else if (image != null && mediaView instanceof ImageView) {
            com.bumptech.glide.Glide.with(mediaView).clear(mediaView);
            ((ImageView) mediaView).setImageDrawable(null);
        }
        if (legendRecyclerView != null) {
            // Runs on every bind, passing null items along with the adapter when the entry is not
            // a chart.
            AppUtilKt.setItems(legendRecyclerView, chart != null ? chart.legendItems.getValue() : null, adapter);
        }
    }

    /** The points in their order, as one line in the first chart colour. */
    private static void showLine(LineChart lineChart, ChartData data) {
        List<Entry> entries = new ArrayList<>();
        // The x value is the point's index and the y value is the point's value narrowed to float.
        // For example, points 4.0 and 7.5 give the entries (0, 4) and (1, 7.5).
        for (int i = 0; i < data.dataPoints.size(); i++) {
            entries.add(new Entry(i, (float) data.dataPoints.get(i).value));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(ChartColors.colorAt(0));
        lineChart.setData(new LineData(set));
        // Touch, description and legend are all switched off, so the set's empty label is never
        // shown.
        lineChart.setTouchEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
    }
}
