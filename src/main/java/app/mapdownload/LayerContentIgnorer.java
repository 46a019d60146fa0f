/*
 * A stateless one-argument callback on LayerContent that rejects a null argument and otherwise
 * does nothing, returning null instead of Unit.
 */
package app.mapdownload;

import com.esri.arcgisruntime.layers.LayerContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayerContentIgnorer extends Lambda<Unit> implements Function1<LayerContent, Unit> {
    /**
     * The class holds no state, so this single instance serves every caller.
     */
    public static final LayerContentIgnorer INSTANCE = new LayerContentIgnorer();

    public LayerContentIgnorer() {
        super(1);
    }

    @Override
    public final Unit invoke(LayerContent layerContent) {
        // Throws when layerContent is null, naming the parameter it.
        Intrinsics.checkNotNullParameter(layerContent, "it");
        return null;
    }
}
