/*
 * Analytics action for a downloaded raster basemap level of detail, reported as a scale ratio
 * under a fixed category. The action text is computed once in the constructor from the level's
 * scale. Equality and hashing use only the level itself.
 */
package app.analytics;

import analytics.AnalyticsAction;

import app.viewmodel.LevelOfDetail2;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadedRasterBasemapLod implements AnalyticsAction {

    public final LevelOfDetail2 levelOfDetail;

    public final String category;

    public final String action;

    public DownloadedRasterBasemapLod(LevelOfDetail2 levelOfDetail2) {
        this.levelOfDetail = levelOfDetail2;
        this.category = "Downloaded Raster Basemap LOD";
        // The scale is truncated to an int, so a scale of 72223.819 reports "1:72223". A null
        // level throws NullPointerException here.
        this.action = "1:" + (int) levelOfDetail2.scale;
    }

    @Override
    public final String getAction() {
        return this.action;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedRasterBasemapLod)) {
            return false;
        }
        DownloadedRasterBasemapLod downloadedrasterbasemaplod = (DownloadedRasterBasemapLod) obj;
        if (!Intrinsics.areEqual(this.levelOfDetail, downloadedrasterbasemaplod.levelOfDetail)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // There is no null check because the constructor has already dereferenced the level, so it
        // cannot be null.
        return this.levelOfDetail.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(new StringBuilder().append("DownloadedRasterBasemapLOD(levelOfDetail=").append(this.levelOfDetail).append(")").toString()).toString();
    }
}
