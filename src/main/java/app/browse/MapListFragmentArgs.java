/*
 * Typed navigation arguments for the map list screen, holding a single optional openItemId read
 * from a Bundle. Equality and hash depend on that string alone, with null allowed on both sides.
 */
package app.browse;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class MapListFragmentArgs implements NavArgs {
    public static final ArgsFactory Companion = new ArgsFactory();
    public final String openItemId;

    public MapListFragmentArgs(String openItemId) {
        this.openItemId = openItemId;
    }

    public static final MapListFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the loader the bundle uses when unparceling its contents, before any value is read.
        bundle.setClassLoader(MapListFragmentArgs.class.getClassLoader());
        // The value may be null; a missing key takes the graph's default, null.
        if (bundle.containsKey("openItemId")) {
            return new MapListFragmentArgs(bundle.getString("openItemId"));
        } else {
            return new MapListFragmentArgs(null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof MapListFragmentArgs) {
            // Intrinsics.areEqual treats two nulls as equal, so args without an item id match each
            // other.
            if (Intrinsics.areEqual(this.openItemId, ((MapListFragmentArgs) other).openItemId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String itemId = this.openItemId;
        int hash;
        if (itemId == null) {
            // A null id hashes to 0, keeping hashCode consistent with equals for two null ids.
            hash = 0;
        } else {
            hash = itemId.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        // A null id prints as "MapListFragmentArgs(openItemId=null)".
        return "MapListFragmentArgs(openItemId=" + this.openItemId + ')';
    }

    public static final class ArgsFactory {}
}
