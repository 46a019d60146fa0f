/*
 * Builds object pools that reuse idle instances before creating new ones. acquire takes a pooled
 * instance or asks the factory for a new one, and release runs the resetter and hands the instance
 * back to the fixed-size pool. Instances that implement Poolable get their released flag set on
 * release and cleared on acquire.
 */
package app.pool;

import android.util.Log;

import objectpool.FixedSizePool;
import objectpool.ObjectPool;

public final class Pools {
    public static final Resetter NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public final void reset(Object item) {
        }
    };

    /**
     * Backed by a FixedSizePool sized by maxPoolSize, with no reset work on release.
     */
    public static SimplePool create(int maxPoolSize, Factory factory) {
        FixedSizePool pool = new FixedSizePool<>(maxPoolSize);
        Resetter resetter = NO_OP_RESETTER;
        return new SimplePool<>(pool, factory, resetter);
    }

    public static final class SimplePool<T> implements ObjectPool<T> {
        public final ObjectPool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public SimplePool(FixedSizePool pool, Factory factory, Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T item) {
            if (item instanceof Poolable) {
                ((Poolable) item).getState().released = true;
            }
            resetter.reset(item);
            // Returns whatever the underlying pool reports for this instance.
            return pool.release(item);
        }

        @Override
        public final T acquire() {
            Object item = pool.acquire();
            if (item == null) {
                item = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    item.getClass().toString();
                }
            }
            if (item instanceof Poolable) {
                ((Poolable) item).getState().released = false;
            }
            return (T) item;
        }
    }

    public interface Poolable {
        PoolState.Tracker getState();
    }

    public interface Resetter<T> {
        void reset(T item);
    }

    public interface Factory<T> {
        T create();
    }
}
