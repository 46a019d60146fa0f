/*
 * Dims a fixed list of layer contents by multiplying each one's opacity by a factor, and undoes
 * this by dividing by the same factor. Only Layer and SubtypeSublayer entries are changed; other
 * LayerContent kinds are skipped. Each applyOpacity call should be paired with a later
 * resetOpacity, because two applies in a row compound.
 */
package app.editing;

import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.layers.LayerContent;
import com.esri.arcgisruntime.layers.SubtypeSublayer;

import java.util.ArrayList;
import java.util.List;

public final class LayerOpacityController {
    public final List<LayerContent> layerContents;
    public final float opacity;

    public LayerOpacityController(ArrayList list, float f) {
        this.layerContents = list;
        this.opacity = f;
    }

    public final void applyOpacity() {
        for (LayerContent layerContent : this.layerContents) {
            if (layerContent instanceof Layer) {
                Layer layer = (Layer) layerContent;
                // For example, opacity 0.8 with factor 0.5 becomes 0.4 here and returns to 0.8
                // after resetOpacity.
                layer.setOpacity(layer.getOpacity() * this.opacity);
            } else if (layerContent instanceof SubtypeSublayer) {
                SubtypeSublayer subtypeSublayer = (SubtypeSublayer) layerContent;
                subtypeSublayer.setOpacity(subtypeSublayer.getOpacity() * this.opacity);
            }
        }
    }

    public final void resetOpacity() {
        for (LayerContent layerContent : this.layerContents) {
            if (layerContent instanceof Layer) {
                Layer layer = (Layer) layerContent;
                // This divides by the factor, so the factor must be nonzero. An opacity changed
                // elsewhere between the two calls is scaled up too rather than restored.
                layer.setOpacity((1.0f / this.opacity) * layer.getOpacity());
            } else if (layerContent instanceof SubtypeSublayer) {
                SubtypeSublayer subtypeSublayer = (SubtypeSublayer) layerContent;
                subtypeSublayer.setOpacity((1.0f / this.opacity) * subtypeSublayer.getOpacity());
            }
        }
    }

}
