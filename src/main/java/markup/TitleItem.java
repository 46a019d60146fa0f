package markup;

/**
 * A SelectableItem whose given text is passed straight to its superclass.
 */
public final class TitleItem extends SelectableItem {

    public TitleItem(String text) {
        super(text);
    }
}
