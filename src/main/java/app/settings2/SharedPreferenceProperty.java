/*
 * Base for the cached preference delegates: holds the preference key, the fallback value and a
 * cache in which null means not loaded yet.
 */
package app.settings2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class SharedPreferenceProperty<T> {
    public final String key;
    public final T defaultValue;
    public T cachedValue;

    public SharedPreferenceProperty(String key, Serializable serializable) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.defaultValue = (T) serializable;
    }
}
