/*
 * Value holder for a portal item's sharing settings: the user, the name, whether it goes to the
 * organization, whether it goes to the public, and which groups receive it. equals and hashCode
 * cover all five fields. Two infos are therefore equal only when every field matches, including
 * the order of the groups in the list.
 */
package markup;

import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sharing settings of a portal item: owner, name and the audiences it is shared with.
 */
public final class SharePortalItemInfo {
    public final PortalUser portalUser;
    public final String name;
    public final boolean shareToOrganization;
    public final boolean shareToPublic;
    public final List<PortalGroup> shareToGroups;

    /**
     * The caller's list is stored by reference, so later changes to that list change this object's
     * equals and hashCode results.
     */
    public SharePortalItemInfo(PortalUser portalUser, String name, boolean shareToOrganization, boolean shareToPublic, ArrayList shareToGroups) {
        this.portalUser = portalUser;
        this.name = name;
        this.shareToOrganization = shareToOrganization;
        this.shareToPublic = shareToPublic;
        this.shareToGroups = shareToGroups;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePortalItemInfo)) {
            return false;
        }
        SharePortalItemInfo sharePortalItemInfo = (SharePortalItemInfo) obj;
        // Object fields are compared with the null-safe areEqual, and the two flags with ==.
        return Intrinsics.areEqual(this.portalUser, sharePortalItemInfo.portalUser) && Intrinsics.areEqual(this.name, sharePortalItemInfo.name) && this.shareToOrganization == sharePortalItemInfo.shareToOrganization && this.shareToPublic == sharePortalItemInfo.shareToPublic && Intrinsics.areEqual(this.shareToGroups, sharePortalItemInfo.shareToGroups);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this calls hashCode directly on portalUser, name and shareToGroups, so
        // these must be non-null before hashing. Example: user hash 1, name hash 2, organization
        // true, public false and groups hash 0 give ((((1*31+2)*31+1)*31+0)*31)+0 = 984064. int
        // overflow wraps.
        return this.shareToGroups.hashCode() + ((((((this.portalUser.hashCode() * 31 + this.name.hashCode()) * 31) + (this.shareToOrganization ? 1 : 0)) * 31) + (this.shareToPublic ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "SharePortalItemInfo(portalUser=" + this.portalUser + ", name=" + this.name + ", shareToOrganization=" + this.shareToOrganization + ", shareToPublic=" + this.shareToPublic + ", shareToGroups=" + this.shareToGroups + ")";
    }
}
