package app.detail;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.esri.arcgisruntime.mapping.popup.MediaPopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;
import com.esri.arcgisruntime.mapping.popup.PopupMedia;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import talririo.TalriRioManager;

/**
 * Base of the bar, column, line and pie chart entries of a media popup element: the chart data
 * read from the media's values, and one legend row per data point.
 */
public abstract class ChartElementItem extends MediaPopupItem {
    public final MutableLiveData<ChartData> mutableChartData = new MutableLiveData<>();
    public final LiveData<ChartData> chartData = mutableChartData;
    public final LiveData<List<ChartLegendItem>> legendItems = Transformations.map(chartData, data -> getLegendItems());

    public ChartElementItem(MediaPopupElement mediaPopupElement, PopupMedia popupMedia, TalriRioManager talriRioManager, Function1<MediaPopupItem, Unit> onChanged) {
        super(mediaPopupElement, popupMedia, talriRioManager, onChanged);
    }

    /** The compact layout used when several media are listed with their legends. */
    public abstract int getPreviewLayoutId();

    @Override
    public int getItemType() {
        return getPreviewLayoutId();
    }

    public Function1<Double, String> getValueFormatter() {
        return ValueFormatter.INSTANCE;
    }

    /** One row per data point, coloured as its bar or slice; empty until the data is loaded. */
    public List<ChartLegendItem> getLegendItems() {
        ArrayList<ChartLegendItem> items = new ArrayList<>();
        ChartData data = chartData.getValue();
        if (data == null) {
            return items;
        }
        Function1<Double, String> formatter = getValueFormatter();
        for (int i = 0; i < data.dataPoints.size(); i++) {
            ChartDataPoint point = data.dataPoints.get(i);
            items.add(new ChartLegendItem(point.label, ChartColors.colorAt(i), formatter.invoke(point.value)));
        }
        return items;
    }

    /** A tap on the chart opens it through the element's callback. */
    public final void onClick() {
        invokeChanged();
    }

    /**
     * Reads the values of the media into chart data: each number with the label at its index
     * (none when the media has fewer labels), and the smallest and largest value.
     */
    @Override
    public Object updateTitleAndCaption(Continuation<? super Unit> $completion) {
        PopupMedia.Value value = this.popupMedia.getValue();
        ChartData data = new ChartData();
        if (value != null) {
            List<Object> numbers = value.getData();
            List<String> labels = value.getLabels();
            for (int i = 0; i < numbers.size(); i++) {
                Object number = numbers.get(i);
                if (!(number instanceof Number)) {
                    continue;
                }
                double d = ((Number) number).doubleValue();
                String label = labels != null && i < labels.size() ? labels.get(i) : null;
                data.dataPoints.add(new ChartDataPoint(label, d));
                data.minimumValue = data.dataPoints.size() == 1 ? d : Math.min(data.minimumValue, d);
                data.maximumValue = data.dataPoints.size() == 1 ? d : Math.max(data.maximumValue, d);
            }
        }
        this.mutableChartData.setValue(data);
        return super.updateTitleAndCaption($completion);
    }
}
