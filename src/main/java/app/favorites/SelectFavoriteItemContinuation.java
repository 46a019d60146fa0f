/*
 * Continuation object for the suspending selectFavoriteItem of FavoriteDetailsViewModel: on
 * resumption it stores the result and calls that method again with itself.
 */
package app.favorites;

import com.esri.arcgisruntime.mapping.view.Graphic;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.favorites.FavoriteDetailsViewModel", f = "FavoriteDetailsViewModel.kt", l = 67, m = "selectFavoriteItem")
public final class SelectFavoriteItemContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * L$0 to L$2 keep values across a suspension point.
     */
    public FavoriteDetailsViewModel L$0;
    public androidx.lifecycle.LifecycleCoroutineScope L$1;
    public Graphic L$2;
    public int label;
    public Object result;
    public final FavoriteDetailsViewModel this$0;

    public SelectFavoriteItemContinuation(FavoriteDetailsViewModel favoriteDetailsViewModel, kotlin.coroutines.Continuation<? super SelectFavoriteItemContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = favoriteDetailsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the coming call as a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectFavoriteItem(null, this);
    }
}
