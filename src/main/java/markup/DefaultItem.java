/*
 * Disabled, unchecked markup item; any two DefaultItem instances are equal, regardless of title.
 */
package markup;

public final class DefaultItem extends MarkupItem {

    public DefaultItem(String s) {
        super(s,false,false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultItem;
    }


}
