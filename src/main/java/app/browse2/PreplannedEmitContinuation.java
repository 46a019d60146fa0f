package app.browse2;

/**
 * Continuation for a suspended emit; resuming stores the result and re-enters handleEmission with
 * this same object.
 */
@sd.e_2(c = "com.esri.browse.items.PreplannedMapAreaBrowseItem$1$1", f = "PreplannedMapAreaBrowseItem.kt", l = {60}, m = "emit")
public final class PreplannedEmitContinuation extends sd.c_2 {
    public PreplannedUpdateCollector owner;
    public Object value;
    public int resultState;
    public final PreplannedUpdateCollector<Object> collector;

    public PreplannedEmitContinuation(PreplannedUpdateCollector<Object> collector, qd.d_2<? super PreplannedEmitContinuation> continuation) {
        super((qd.d_2) continuation);
        this.collector = collector;
    }

    @Override
    public final Object y(Object obj) {
        this.value = obj;
        // Sign bit marks that the suspended call is being resumed
        this.resultState |= Integer.MIN_VALUE;
        return this.collector.handleEmission(this);
    }
}
