/*
 * Keeps an ordered list of type-to-converter entries and finds the converter for a class by
 * scanning that list under the instance lock.
 */
package app.converters;

import java.util.ArrayList;

import t3.ClassConverter;

public final class ConverterRegistry {

    public final ArrayList<Entry<?>> entries = new ArrayList<>();

    // Returns the converter of the first entry whose type accepts the given class.
    @SuppressWarnings("unchecked")
    public final synchronized <Z> ClassConverter<Z> find(Class<Z> type) {
        // The first entry whose type is the class or one of its supertypes wins. An early entry
        // for Object would shadow every later, more specific entry. Returns null when no entry
        // matches.
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.type.isAssignableFrom(type)) {
                return (ClassConverter<Z>) entry.converter;
            }
        }
        return null;
    }

    public static final class Entry<T> {

        public final Class<T> type;

        public final ClassConverter<T> converter;

        public Entry(Class<T> cls, ClassConverter<T> classConverter) {
            this.type = cls;
            this.converter = classConverter;
        }
    }
}
