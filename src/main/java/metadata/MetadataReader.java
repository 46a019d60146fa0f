package metadata;

import android.os.Bundle;

public final class MetadataReader {
    private MetadataReader() {
    }

    /**
     * The boolean stored under key, or null when the bundle is null or holds no boolean there.
     */
    public static Boolean readBoolean(Bundle metaData, String key) {
        if (metaData == null) {
            return null;
        }
        Object value = metaData.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
