package markup;

/**
 * A SelectableItem whose given text is passed straight to its superclass.
 */
public final class SubtitleItem extends SelectableItem {
    public SubtitleItem(String text) {
        super(text);
    }
}
