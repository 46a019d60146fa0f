/*
 * A header entry that ItemAdapter draws with the title layout and that ItemClickListener ignores
 * on click.
 */
package app.dialog.host;

public final class TitleItem extends ListItem {
    public TitleItem() {
        super(null, null);
    }
}
