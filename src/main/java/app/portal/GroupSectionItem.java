/*
 * A browse data source for one portal group. Its name is the section title, empty unless one is
 * given. Its query puts a group term in front of the query from PortalDataSource.buildQuery().
 */
package app.portal;

import com.esri.arcgisruntime.portal.PortalGroup;

import app.browse.datasources.PortalDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSectionItem extends app.browse.datasources.QueryDataSource {
    public final PortalGroup group;
    public final String sectionTitle;

    public GroupSectionItem(final PortalGroup portalGroup) {
        this(portalGroup, "");
    }

    public GroupSectionItem(final PortalGroup group, final String sectionTitle) {
        super();
        Intrinsics.checkNotNullParameter(group, "group");
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        this.group = group;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final String getName() {
        return this.sectionTitle;
    }

    @Override
    public final String getQuery() {
        // For group id abc and a built query Q, the result is "group:abc Q", with a space
        // separating the two terms.
        final String groupId = this.group.getGroupId();
        return "group:" + groupId + " " + PortalDataSource.buildQuery();
    }
}
