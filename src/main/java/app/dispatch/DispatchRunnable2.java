/*
 * Runs one of two deferred setup steps chosen by kind. It either registers a camera capture
 * callback together with its executor, or starts an emoji font load on a given thread pool and
 * routes the outcome to a callback.
 */
package app.dispatch;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable2(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CacheError control = (CacheError) first;
                Executor executor = (Executor) second;
                androidx.camera.core.impl.e_2 callback = (androidx.camera.core.impl.e_2) third;
                // The callback goes into both the list and the executor map so its executor can be
                // found later; DispatchRunnable4 kind 0 removes it from both.
                CacheError.CacheErrorWrapper wrapper = control.captureCallbacks;
                wrapper.callbacks.add(callback);
                wrapper.executors.put(callback, executor);
                return;
            }
            default: {
                EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) first;
                androidx.emoji2.text.e_2.h_2 callback = (androidx.emoji2.text.e_2.h_2) second;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                try {
                    androidx.emoji2.text.e_2.c_2 config = androidx.emoji2.text.c_2.a(loader.a);
                    // A missing font configuration is raised as an exception so it reaches the
                    // catch below like any other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.j_2.b_2 metadataLoader = (androidx.emoji2.text.j_2.b_2) config.a;
                    // The executor is stored under the loader's lock, so code that takes the same
                    // lock sees it.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = executor;
                    }
                    config.a.a(new androidx.emoji2.text.f(callback, executor));
                } catch (Throwable throwable) {
                    callback.a(throwable);
                    executor.shutdown();
                }
                return;
            }
        }
    }
}
