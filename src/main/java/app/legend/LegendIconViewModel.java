/*
 * Row view model for a legend symbol. On first bind it turns the symbol into a drawable and
 * publishes it through iconLiveData.
 */
package app.legend;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class LegendIconViewModel extends LegendEntryViewModel {
    public final MutableLiveData<Drawable> iconLiveData;
    public final LegendEntry entry;
    public boolean loaded;

    public LegendIconViewModel(LegendEntry entry, LifecycleCoroutineScope scope, Context context) {
        super(entry, scope, context);
        Intrinsics.checkNotNullParameter(entry, "legendEntry");
        this.entry = entry;
        iconLiveData = new MutableLiveData<>();
    }

    /** The first time its row shows, a symbol's swatch is drawn into iconLiveData. */
    @Override
    public void onBind() {
        // Only LegendDetail entries that have a symbol get a swatch; layer rows and entries
        // without a symbol leave iconLiveData unset.
        if (!loaded && entry instanceof LegendDetail && ((LegendDetail) entry).legendInfo.getSymbol() != null) {
            // Set before the asynchronous request, so binds that happen while it runs start no
            // second request. A failed request is never retried.
            loaded = true;
            com.esri.arcgisruntime.concurrent.ListenableFuture<android.graphics.Bitmap> swatch = ((LegendDetail) entry).legendInfo.getSymbol().createSwatchAsync(context, 0);
            swatch.addDoneListener(() -> {
                try {
                    // postValue can be called from any thread and delivers the drawable to
                    // observers on the main thread.
                    iconLiveData.postValue(new android.graphics.drawable.BitmapDrawable(context.getResources(), swatch.get()));
                } catch (Exception ignored) {
                    // No swatch: the row shows its label alone.
                }
            });
        }
    }
}
