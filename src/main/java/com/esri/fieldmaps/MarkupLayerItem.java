/*
 * Adapts a MarkupLayer to LayerInfo so it can be listed and toggled through that interface. Its
 * name is copied once at construction, and its load status starts at LOADED with no error.
 * Visibility changes are written both to the markup layer's flag and to its graphics overlay.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.loadable.Loadable;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.layers.LayerInfo;
import app.markup2.MarkupLayer;

public final class MarkupLayerItem extends LayerInfo {

    public final MarkupLayer markupLayer;
    public final GraphicsOverlay graphicsOverlay;
    public final MutableLiveData<LoadStatus> loadStatus;
    public final MutableLiveData<String> loadError;
    public final String name;
    public final String description;

    public MarkupLayerItem(MarkupLayer markupLayer) {
        super(0, null);
        Intrinsics.checkNotNullParameter(markupLayer, "markupLayer");

        String str = markupLayer.name;
        GraphicsOverlay graphicsOverlay = markupLayer.graphicsOverlay;

        Intrinsics.checkNotNullParameter(graphicsOverlay, "graphicsOverlay");

        this.markupLayer = markupLayer;
        this.graphicsOverlay = graphicsOverlay;

        // A null layer name becomes the empty string; later renames of the markup layer are not
        // seen, because the string is copied here.
        if (str == null) str = "";
        this.name = str;

        // This class never posts another status, so the item reports LOADED unless code outside it
        // writes to this public live data.
        this.loadStatus = new MutableLiveData<LoadStatus>(LoadStatus.LOADED);
        this.loadError = new MutableLiveData<String>(null);

        this.description = "";
    }

    @Override
    public final Object getExtent(Continuation continuation) {
        // Returns the overlay's extent directly without suspending; the continuation is not used.
        return this.graphicsOverlay.getExtent();
    }

    @Override
    public final MutableLiveData getLoadError() {
        return this.loadError;
    }

    @Override
    public final MutableLiveData getLoadStatus() {
        return this.loadStatus;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void setVisible(boolean visible) {
        MarkupLayer markupLayer = this.markupLayer;
        markupLayer.visible = visible;
        // The flag and the overlay are updated together, but isVisible reads only the flag, so an
        // overlay visibility change made elsewhere is not reflected.
        markupLayer.graphicsOverlay.setVisible(visible);
    }

    @Override
    public final void reload() {}

    @Override
    public final Loadable getLoadable() {
        return null;
    }

    @Override
    public final boolean hasSublayers() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return this.markupLayer.visible;
    }

    @Override
    public final boolean canChangeVisibility() {
        return true;
    }
}
