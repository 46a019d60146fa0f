/*
 * Delegate that keeps one typed preference value in memory. getValue reads it once via
 * SharedPreferencesExtensionsKt.getValue with valueClass, substitutes defaultValue when that
 * yields null, and caches the result. setValue writes to the preferences first and then replaces
 * the cache.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

public final class SharedPreferenceClassProperty<T> extends SharedPreferenceProperty<T> {
    public final SharedPreferences preferences;
    public final Class<T> valueClass;

    public SharedPreferenceClassProperty(SharedPreferences preferences, String key, T defaultValue, Class<T> cls) {
        super(key, (Serializable) defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.valueClass = cls;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T t = this.cachedValue;
        // Only a null cache triggers a read, so a null defaultValue is looked up again on every
        // access.
        if (t == null) {
            Class<T> valueClass = this.valueClass;
            t = (T) SharedPreferencesExtensionsKt.getValue(this.preferences, this.key, valueClass);
            if (t == null) {
                t = this.defaultValue;
            }
            this.cachedValue = t;
        }
        return t;
    }

    /**
     * The parameters are ordered thisRef, value, property, unlike
     * SharedPreferenceEnumProperty.setValue.
     */
    public final void setValue(Object thisRef, Object value, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        SharedPreferencesExtensionsKt.putValue(this.preferences, this.key, value);
        // Later reads return this cached value without consulting the preferences.
        this.cachedValue = (T) value;
    }
}
