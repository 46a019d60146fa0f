package app.converters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import t3.TypeConverter;

/**
 * Every method is synchronized on the registry, so lookups and bucket creation through these
 * methods never interleave.
 */
public final class ListenerRegistry {

    // Bucket names in the order they were first requested.
    public final ArrayList<String> buckets = new ArrayList<>();

    public final HashMap<String, List<Binding<?, ?>>> bindings = new HashMap<>();

    // Returns the bindings of a bucket, creating the bucket when it is missing.
    public final synchronized List<Binding<?, ?>> getBindings(String name) {
        // The list check keeps each name once, in first-request order, which is the order
        // getOutputTypes scans buckets in.
        if (!buckets.contains(name)) {
            buckets.add(name);
        }
        // The list returned is the one stored in the map, so callers register bindings by adding
        // to it.
        List<Binding<?, ?>> list = bindings.get(name);
        if (list == null) {
            list = new ArrayList<>();
            bindings.put(name, list);
        }
        return list;
    }

    // Collects the distinct output types reachable from inType that are assignable to outType.
    public final synchronized ArrayList getOutputTypes(Class inType, Class outType) {
        ArrayList list = new ArrayList<>();
        for (String name : buckets) {
            List<Binding<?, ?>> entries = bindings.get(name);
            if (entries == null) {
                continue;
            }
            for (Binding<?, ?> binding : entries) {
                // A binding matches when it accepts a supertype of inType and yields a subtype of
                // outType; e.g. Object to String matches (Integer, CharSequence).
                if (binding.inType.isAssignableFrom(inType) && outType.isAssignableFrom(binding.outType) && !list.contains(binding.outType)) {
                    list.add(binding.outType);
                }
            }
        }
        return list;
    }

    public static final class Binding<T, R> {

        public final Class<T> inType;

        public final Class<R> outType;

        public final TypeConverter<T, R> converter;

        public Binding(Class<T> cls, Class<R> cls2, TypeConverter<T, R> typeConverter) {
            this.inType = cls;
            this.outType = cls2;
            this.converter = typeConverter;
        }
    }
}
