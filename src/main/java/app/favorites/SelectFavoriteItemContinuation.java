package app.favorites;

import com.esri.arcgisruntime.mapping.view.Graphic;

/**
 * Coroutine state for selectFavoriteItem. The L$ fields keep locals across suspension, and label
 * records where to resume.
 */
@sd.e_2(c = "com.esri.fieldmaps.favorites.FavoriteDetailsViewModel", f = "FavoriteDetailsViewModel.kt", l = 67, m = "selectFavoriteItem")
public final class SelectFavoriteItemContinuation extends sd.c_2 {
    public FavoriteDetailsViewModel L$0;
    public androidx.lifecycle.t_2 L$1;
    public Graphic L$2;
    public int label;
    public Object result;
    public final FavoriteDetailsViewModel this$0;

    public SelectFavoriteItemContinuation(FavoriteDetailsViewModel favoriteDetailsViewModel, qd.d_2<? super SelectFavoriteItemContinuation> continuation) {
        super((qd.d_2) continuation);
        this.this$0 = favoriteDetailsViewModel;
    }

    @Override
    public final Object y(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so selectFavoriteItem continues from
        // label and ignores the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.selectFavoriteItem(null, this);
    }
}
