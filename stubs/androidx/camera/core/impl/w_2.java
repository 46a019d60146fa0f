// Stand-in for a CameraX-internal class under the name the decompiled code gives it: the app's
// merged dispatchers name it in their camera branches. The stand-in camera (stubs/androidx/camera)
// never creates one, so it only holds the members those branches use, with plain behaviour.
// (Deferrable surface: a lock, use count b, closed flag c, termination completer d and future e.)
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class w_2 {
    public static final boolean f_3 = false;
    public static final AtomicInteger g = new AtomicInteger();
    public static final AtomicInteger h = new AtomicInteger();

    public final Object a = new Object();
    public int b;
    public boolean c;
    public CallbackToFutureAdapter.Completer d;
    public final Future e = CompletableFuture.completedFuture(null);

    public void f(String message, int used, int total) {
    }
}
