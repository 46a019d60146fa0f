/*
 * Delegate for a setting stored as JSON text. loadValue returns the cache if set; otherwise it
 * decodes the stored string with serializer through SettingsJsonConfig.json and caches the
 * outcome. getValue and setValue both go through loadValue. setValue then encodes the new value,
 * writes it and replaces the cache.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;


import kotlinx.serialization.KSerializer;

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

public final class SharedPreferenceSerializedProperty<T> extends SharedPreferenceProperty<T> {
    public final SharedPreferences preferences;
    public final KSerializer<T> serializer;
    public final Function2<T, T, Unit> onChanged;

    public SharedPreferenceSerializedProperty(SharedPreferences preferences, String key, Serializable serializable, KSerializer serializer) {
        super(key, serializable);
        Intrinsics.checkNotNullParameter(key, "key");
        this.preferences = preferences;
        this.serializer = serializer;
        this.onChanged = null;
    }

    public final Object loadValue() {
        Object obj = this.cachedValue;
        if (obj == null) {
            String stringValue = this.preferences.getString(this.key, null);
            obj = this.defaultValue;
            // With nothing stored, the default is returned uncached, so the preferences are read
            // again on the next call.
            if (stringValue == null) {
                return obj;
            }
            try {
                // If decoding throws, obj keeps defaultValue and that default is cached. If
                // decoding returns null, the cache stays null and the next call decodes again.
                obj = SettingsJsonConfig.json.decodeFromString(this.serializer, stringValue);
            } catch (Exception e) {
            }
            this.cachedValue = (T) obj;
        }
        return obj;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return (T) loadValue();
    }

    public final void setValue(Object thisRef, Object value, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Loaded before the write so that the value captured is the previous one.
        T oldValue = (T) loadValue();
        String str = null;
        try {
            // If encoding throws, null is passed to SharedPreferencesExtensionsKt.putValue while the cache still takes
            // value.
            str = SettingsJsonConfig.json.encodeToString((KSerializer) this.serializer, value);
        } catch (Exception e) {
        }
        SharedPreferencesExtensionsKt.putValue(this.preferences, this.key, str);
        // Later reads return this value without decoding.
        this.cachedValue = (T) value;
        Function2<T, T, Unit> function2 = this.onChanged;
        if (function2 != null) {
            function2.invoke(oldValue, (T) value);
        }
    }
}
