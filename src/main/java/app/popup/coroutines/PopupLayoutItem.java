package app.popup.coroutines;

/**
 * An interface for all popup item wrappers, such as [PopupDescriptionItem],
 * [PopupAttributeItem], etc.
 *
 */
public interface PopupLayoutItem {

    /**
     * The layout ID for popup item.
     *
     */
    int getLayoutId();
}
