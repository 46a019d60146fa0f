package collections;

import java.util.Collections;
import java.util.Map;

/** The shared empty read-only map (kotlin.collections.EmptyMap, which Java cannot reach). */
public final class EmptyMap {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMap() {
    }
}
