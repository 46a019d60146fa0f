/*
 * Wraps a portal group as an OfflineItem. The id and title are read from the group once, at
 * construction. The description, owner, snippet and modified getters read the group on every call
 * and throw NullPointerException if the group returns null. The thumbnail is held only in a local
 * byte array, which starts null until setThumbnail is called.
 */
package app.items;

import com.esri.arcgisruntime.portal.PortalGroup;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class GroupItem extends OfflineItem {
    public byte[] thumbnailBytes;
    /**
     * Integer id supplied by the caller, separate from the group's string id that becomes itemId.
     */
    public final int groupId;
    public final PortalGroup portalGroup;

    public GroupItem(PortalGroup portalGroup, int groupId) {
        super(portalGroup.getGroupId(), portalGroup.getTitle());
        this.portalGroup = portalGroup;
        this.groupId = groupId;
    }

    @Override
    public final byte[] getThumbnail() {
        return this.thumbnailBytes;
    }

    @Override
    public final void setThumbnail(byte[] value) {
        this.thumbnailBytes = value;
    }

    @Override
    public final String getDescription() {
        String groupDescription = this.portalGroup.getGroupDescription();
        Intrinsics.checkNotNullExpressionValue(groupDescription, "portalGroup.groupDescription");
        return groupDescription;
    }

    @Override
    public final String getOwner() {
        String owner = this.portalGroup.getOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "portalGroup.owner");
        return owner;
    }

    @Override
    public final String getSnippet() {
        String snippet = this.portalGroup.getSnippet();
        Intrinsics.checkNotNullExpressionValue(snippet, "portalGroup.snippet");
        return snippet;
    }

    @Override
    public final Calendar getModified() {
        Calendar modified = this.portalGroup.getModified();
        Intrinsics.checkNotNullExpressionValue(modified, "portalGroup.modified");
        return modified;
    }
}
