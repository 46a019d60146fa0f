package app.popup.related;

public interface LayoutIdProvider {
    /**
     * The layout resource id of the item's row, which the list also uses as its view type.
     */
    int getLayoutId();
}
