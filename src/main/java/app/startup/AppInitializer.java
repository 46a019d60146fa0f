/*
 * Creates initializer objects by class and runs each one once. Before running a class, it first
 * runs the classes that class lists as dependencies, and every result is cached in instances.
 * initialize is recursive and holds the static LOCK throughout, so calls from different threads
 * run one at a time. The pending set passed in holds the classes whose initialization is in
 * progress, which is how a dependency cycle is detected.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import s2.a_2;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    public static volatile AppInitializer instance;
    public final Context applicationContext;
    public final HashSet pending;
    public final HashMap instances;

    public AppInitializer(final Context context) {
        this.applicationContext = context.getApplicationContext();
        this.pending = new HashSet();
        this.instances = new HashMap();
    }

    public final Object initialize(final Class clazz, final HashSet pending) {
        // Java monitors are reentrant, so the recursive calls for dependencies can re-enter LOCK.
        synchronized (LOCK) {
            final boolean tracing = a_2.a();
            Object result;
            try {
                if (tracing) {
                    Trace.beginSection(clazz.getSimpleName());
                }
                // A class met again while still pending means a cycle. For example, if A depends
                // on B and B on A, initializing A adds A, recursion enters B, B lists A, and A is
                // found pending.
                if (pending.contains(clazz)) {
                    throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", clazz.getName()));
                }
                if (!instances.containsKey(clazz)) {
                    pending.add(clazz);
                    try {
                        // The class is instantiated through its declared no-argument constructor.
                        // Any failure here or below, including a cycle found in a nested call, is
                        // rethrown as a c_2 built from it.
                        final b_2 initializer = (b_2)clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                        final List dependencies = initializer.a();
                        if (!dependencies.isEmpty()) {
                            for (final Class dependency : (List<Class>) dependencies) {
                                if (!instances.containsKey(dependency)) {
                                    initialize(dependency, pending);
                                }
                            }
                        }
                        result = initializer.b(applicationContext);
                        // The class leaves pending only after success, and the cached result is
                        // what later calls for the same class return.
                        pending.remove(clazz);
                        instances.put(clazz, result);
                    } catch (Throwable t) {
                        throw new c_2(t);
                    }
                } else {
                    result = instances.get(clazz);
                }
            } finally {
                Trace.endSection();
            }
            return result;
        }
    }
}
