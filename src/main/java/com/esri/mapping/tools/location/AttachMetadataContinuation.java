/*
 * Holds the suspended state of GNSSMetadata.Companion.attachMetadata between resumptions. The
 * saved fields keep locals alive across suspension points, label records which point to resume at,
 * and result holds the value delivered on resumption.
 */
package com.esri.mapping.tools.location;

import com.esri.arcgisruntime.data.ArcGISFeature;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspension state of GNSSMetadata.Companion.attachMetadata.
@DebugMetadata(c = "com.esri.mapping.tools.location.GNSSMetadata$Companion", f = "GNSSMetadata.kt", l = {302, 310, 414, 416}, m = "attachMetadata")
public final class AttachMetadataContinuation extends ContinuationImpl {
    public GNSSMetadata.Companion savedCompanion;
    public ArcGISFeature feature;
    public List savedList;
    public List otherSavedList;
    public Object savedValue;
    public Object otherSavedValue;
    public Object result;
    public int label;
    public final GNSSMetadata.Companion companion;

    public AttachMetadataContinuation(GNSSMetadata.Companion companion, Continuation<? super AttachMetadataContinuation> continuation) {
        super((Continuation) continuation);
        this.companion = companion;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption.
        label |= 0x80000000;
        // Re-enters attachMetadata with null arguments, so on resumption the function must read
        // its inputs back from this object rather than from its parameters.
        return companion.writeMetadata(null, null, null, null, null, this);
    }
}
