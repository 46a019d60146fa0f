/*
 * Continuation frame for a suspending emit on PreplannedUpdateCollector. When the suspended work
 * resumes, it keeps the result in value, records the resume in resultState and calls
 * handleEmission again with itself, so the collector can continue from where it stopped.
 */
package app.browse2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.browse.items.PreplannedMapAreaBrowseItem$1$1", f = "PreplannedMapAreaBrowseItem.kt", l = {60}, m = "emit")
public final class PreplannedEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public PreplannedUpdateCollector owner;
    public Object value;
    public int resultState;
    public final PreplannedUpdateCollector<Object> collector;

    public PreplannedEmitContinuation(PreplannedUpdateCollector<Object> collector, kotlin.coroutines.Continuation<? super PreplannedEmitContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sign bit marks that the suspended call is being resumed
        this.resultState |= Integer.MIN_VALUE;
        // Passing this frame lets handleEmission read value and resultState on re-entry.
        return this.collector.handleEmission(this);
    }
}
