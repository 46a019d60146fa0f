/*
 * Holds the suspended state of VelmeZaDataSource.loadFormDefinition. Two untyped locals and the
 * feature table survive across its suspension points, and label records which point to resume
 * from.
 */
package app.velmeza;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.fieldmaps.editing.velmeza.models.VelmeZaDataSource", f = "VelmeZaDataSource.kt", l = {121,
        136}, m = "loadForm")
public final class LoadFormContinuation extends ContinuationImpl {
    public Object firstLocal;
    public Object secondLocal;
    public ArcGISFeatureTable table;
    public Object result;
    public int label;
    public final VelmeZaDataSource dataSource;

    public LoadFormContinuation(VelmeZaDataSource dataSource, Continuation<? super LoadFormContinuation> completion) {
        super((Continuation) completion);
        this.dataSource = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit of label flags a resumption, so loadFormDefinition recognises this
        // continuation and reuses it instead of starting over.
        label |= Integer.MIN_VALUE;
        return dataSource.loadFormDefinition(null, this);
    }
}
