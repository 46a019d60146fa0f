/*
 * Value type describing a favorite: a required name and point, plus an address and coordinates
 * text that may each be null. equals, hashCode and toString cover the same four fields, so two
 * infos with equal fields behave as one key in maps and sets.
 */
package app.favorites;

import com.esri.arcgisruntime.geometry.Point;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteItemInfo {
    public final String address;
    public final String coordinates;
    public final String name;
    public final Point point;

    public FavoriteItemInfo(String name, Point point, String address, String coordinates) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(point, "point");
        this.name = name;
        this.point = point;
        this.address = address;
        this.coordinates = coordinates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteItemInfo)) {
            return false;
        }
        FavoriteItemInfo favoriteItemInfo = (FavoriteItemInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a null address or coordinates matches
        // only a null on the other side.
        if (!Intrinsics.areEqual(this.name, favoriteItemInfo.name) || !Intrinsics.areEqual(this.point, favoriteItemInfo.point) || !Intrinsics.areEqual(this.address, favoriteItemInfo.address) || !Intrinsics.areEqual(this.coordinates, favoriteItemInfo.coordinates)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null adding 0; with both
        // optional fields null the result is (name.hashCode() * 31 + point.hashCode()) * 31 * 31.
        int hashCode = ((this.name.hashCode() * 31) + this.point.hashCode()) * 31;
        String str = this.address;
        int coordinatesHash = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.coordinates;
        if (str2 != null) {
            coordinatesHash = str2.hashCode();
        }
        return hashCode2 + coordinatesHash;
    }

    @Override
    public final String toString() {
        return "FavoriteItemInfo(name=" + this.name + ", point=" + this.point + ", address=" + this.address + ", coordinates=" + this.coordinates + ')';
    }
}
