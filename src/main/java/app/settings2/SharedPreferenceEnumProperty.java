/*
 * Delegate for a ConvertibleItem stored as its id string. getValue returns the cache if set;
 * otherwise it converts the stored string with the default value's converter. setValue fetches the
 * old value, writes the new id, updates the cache, and then passes old and new to the optional
 * onChanged callback.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.host.ConvertibleItem;

import java.io.Serializable;

import app.utils.SharedPreferencesExtensionsKt;

import kotlin.reflect.KProperty;

public final class SharedPreferenceEnumProperty<T extends ConvertibleItem<T>> extends SharedPreferenceProperty<T> {
    public final SharedPreferences preferences;
    public final Function2<T, T, Unit> onChanged;

    public SharedPreferenceEnumProperty(SharedPreferences preferences, String key, ConvertibleItem defaultValue, Function2<T, T, Unit> onChanged) {
        super(key, (Serializable) defaultValue);
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.onChanged = onChanged;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        ConvertibleItem convertibleItem = this.cachedValue;
        if (convertibleItem != null) {
            return (T) convertibleItem;
        }
        String stringValue = this.preferences.getString(this.key, null);
        // Neither this fallback nor the one below is cached, so each access reads the preferences
        // again until a value is converted or set.
        if (stringValue == null) {
            return (T) this.defaultValue;
        }
        ConvertibleItem convertibleItem2 = (ConvertibleItem) ((ConvertibleItem) this.defaultValue).getConverter().convert(stringValue);
        if (convertibleItem2 == null) {
            return (T) this.defaultValue;
        }
        this.cachedValue = (T) convertibleItem2;
        return (T) convertibleItem2;
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Intrinsics.checkNotNullParameter(value, "value");
        // The old value is read before the write so onChanged receives the previous value. After
        // putValue, an uncached read would return the new one.
        T oldValue = getValue(thisRef, property);
        SharedPreferencesExtensionsKt.putValue(this.preferences, this.key, value.getId());
        this.cachedValue = value;
        Function2<T, T, Unit> function2 = this.onChanged;
        if (function2 != null) {
            // Called even when oldValue equals value; UnitSystemChangeListener compares the two
            // itself.
            function2.invoke(oldValue, value);
        }
    }
}
