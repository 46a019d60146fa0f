/*
 * Resolves a CallbackToFutureAdapter future in one of two ways chosen by kind. Kind 1 treats
 * holder as an initializer and context as a Context, queuing initialization on the initializer's
 * executor together with the completer and the start time. Every other kind stores the completer
 * in an AtomicReference holder and labels the future from a String context, so "camera" yields
 * "camera-status".
 */
package camera;

import android.content.Context;
import android.os.SystemClock;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import app.callbacks.q_2;
import app.callbacks.t_2;

/** Resolver that either starts initialization or stores the completer of a status future. */
public final class InitCallback implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, SwipeRefreshLayout.f {
    public final int kind;
    public final Object context;
    public final Object holder;

    /**
     * The constructor takes holder second and context third, while the fields are assigned in the
     * other order.
     */
    public InitCallback(int kind,Object holder,Object context){
      this.kind=kind;
      this.context=context;
      this.holder=holder;
    }

    @Override
    public final String attachCompleter(androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer) {
        switch (kind){
            case 1:
                t_2 initializer = (t_2) this.holder;
                Context context2 = (Context) this.context;
                Executor executor = initializer.d;
                // The time is captured here, before the task is queued, so it marks when the
                // future was attached, not when the task starts.
                long elapsedRealtime = SystemClock.elapsedRealtime();

                executor.execute(new q_2(initializer, context2, executor, completer,elapsedRealtime));

                return "CameraX initInternal";
            default:
              ((AtomicReference) holder).set(completer);
              return ((String) context) + "-status";
        }
    }

}
