package markup;

import com.esri.arcgisruntime.portal.PortalGroup;

import kotlin.jvm.internal.Intrinsics;

public final class PortalGroupItem extends SelectableItem {
    public final PortalGroup group;

    /**
     * The title is read before the group is stored, so a group with a null title fails here and no
     * item is created.
     */
    public PortalGroupItem(PortalGroup p) {
        super(titleOf(p));
        this.group = p;
    }

    // the title is checked before it is handed to the superclass
    private static String titleOf(PortalGroup group) {
        String title = group.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "group.title");
        return title;
    }

}
