/*
 * Base type for listed items. It stores an id and a title flow, leaves text, date and thumbnail to
 * subclasses, and derives read-only or editing capability from the item's type keywords.
 * isEditable calls capabilities, which subclasses may override; the default calls
 * capabilitiesFor(false), which checks the keywords. OfflineItemFactory turns a portal item into
 * the matching subclass, and returns an existing FavoriteCache entry when the id is already
 * cached.
 */
package app.items;

import app.map.support.PortalError;
import app.offline.FavoriteCache;

import com.esri.arcgisruntime.mapping.Item;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.fieldmaps.beta.R;

import java.util.Calendar;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public abstract class OfflineItem {
    public static final OfflineItemFactory Companion = new OfflineItemFactory();

    public final String itemId;

    /**
     * Starts with the given title; subclasses such as LocalItem may return a different flow from
     * getTitleFlow.
     */
    public final StateFlow<String> titleFlow;

    public OfflineItem(String itemId, String givenTitle) {
        this.itemId = itemId;
        this.titleFlow = StateFlowKt.MutableStateFlow(givenTitle);
    }

    public abstract String getDescription();

    public abstract String getOwner();

    public abstract String getSnippet();

    public abstract Calendar getModified();

    public abstract byte[] getThumbnail();

    public abstract void setThumbnail(final byte[] p0);

    /**
     * With no backing item by default, getTypeKeywords returns null and the item reads as
     * read-only unless a subclass overrides this.
     */
    public Item getItem() {
        return null;
    }

    public StateFlow<String> getTitleFlow() {
        return this.titleFlow;
    }

    public List<String> getTypeKeywords() {
        Item item = this.getItem();
        return item != null ? item.getTypeKeywords() : null;
    }

    public boolean isSameItem(OfflineItem other) {
        // Matches on itemId alone; a null other never matches an item whose id is non-null.
        String otherItemId = other != null ? other.itemId : null;
        return Intrinsics.areEqual(otherItemId, this.itemId);
    }

    /**
     * Editing is granted when the keywords contain "Data Editing" or "Collector", and null
     * keywords count as an empty list. Example: ["Collector", "Map"] gives {Editing}, while
     * ["Map"] or null gives {ReadOnly}. Passing true skips the keyword check and always yields
     * {ReadOnly}.
     */
    public final Set<Capability> capabilitiesFor(boolean skipKeywords) {
        if (!skipKeywords) {
            List<String> keywords = this.getTypeKeywords();
            if (!CollectionsKt.intersect(CollectionsKt.toSet((Iterable) (keywords == null ? EmptyList.INSTANCE : keywords)),
                    SetsKt.setOf(new String[]{"Data Editing", "Collector"})).isEmpty()) {
                return SetsKt.setOf(Capability.Editing);
            }
        }

        return SetsKt.setOf(Capability.ReadOnly);
    }

    public Set<Capability> capabilities() {
        return this.capabilitiesFor(false);
    }

    public final boolean isEditable() {
        return this.capabilities().contains(Capability.Editing);
    }

    public static final class OfflineItemFactory {
        public static OfflineItem fromPortalItem(PortalItem portalItem) {
            try {
                Intrinsics.checkNotNullParameter(portalItem, "portalItem");
                FavoriteCache favoriteCache = FavoriteCache.INSTANCE;
                String itemId = portalItem.getItemId();
                Intrinsics.checkNotNullExpressionValue(itemId, "portalItem.itemId");
                // A cached item is returned whatever its type, before the portal item's type is
                // examined.
                OfflineItem cached = FavoriteCache.getItem(itemId);
                if (cached != null) {
                    return cached;
                }

                // Web maps become a new MapItem2, which is not cached here. Mobile map packages go
                // through MapItem.getOrCreate, which caches them. Any other type throws
                // PortalError.ServerError.
                if (portalItem.getType() == PortalItem.Type.WEBMAP) {
                    return new MapItem2(portalItem);
                }

                if (portalItem.getType() != PortalItem.Type.MOBILE_MAP_PACKAGE) {
                    throw PortalError.ServerError.INSTANCE;
                }

                MapItem.Companion companion = MapItem.Companion;
                String packageItemId = portalItem.getItemId();
                Intrinsics.checkNotNullExpressionValue(packageItemId, "portalItem.itemId");
                return MapItem.Companion.getOrCreate(portalItem, packageItemId);
            } catch (Throwable throwable) {
                // Every failure, including the null checks and the ServerError, leaves through
                // rethrowUnchecked unchanged, so callers see the original throwable.
                throw rethrowUnchecked(throwable);
            }
        }

        // Rethrows any throwable, checked or not, without wrapping it.
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The unchecked cast to an erased T lets a checked throwable pass compilation. The
            // declared RuntimeException is never returned, but it lets the caller write throw.
            throw (T) thrown;
        }
    }

    public enum Capability {
        ReadOnly(R.string.capability_read_only),
        Editing(R.string.capability_editing);

        /**
         * String resource id of the capability's display label.
         */
        private final int displayNameId;

        public final int getDisplayNameId() {
            return this.displayNameId;
        }

        Capability(int id) {
            this.displayNameId = id;
        }
    }
}
