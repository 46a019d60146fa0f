package app.collections;

import java.util.List;

/** List helpers as the decompiled callers call them (kotlin.collections' getOrNull). */
public final class ListUtils {
    private ListUtils() {
    }

    /** The element at index, or null when the index is outside the list. */
    public static <T> T getOrNull(List<? extends T> list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
