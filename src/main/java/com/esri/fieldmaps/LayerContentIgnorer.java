/*
 * Serves as a one-argument LayerContent callback that only checks its argument and has no other
 * effect.
 */
package com.esri.fieldmaps;

import com.esri.arcgisruntime.layers.LayerContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Accepts any layer content and returns null
public final class LayerContentIgnorer extends Lambda<Unit> implements Function1<LayerContent, Unit> {

    /**
     * The class holds no state, so this single instance can be shared by every caller.
     */
    public static final LayerContentIgnorer instance = new LayerContentIgnorer();

    public LayerContentIgnorer() {
        super(1);
    }

    @Override
    public Unit invoke(LayerContent layerContent) {
        Intrinsics.checkNotNullParameter(layerContent, "it");
        return null;
    }
}
