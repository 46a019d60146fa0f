package com.esri.offline;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import androidx.work.ForegroundInfo;

import app.offline.BeginLifecycleObservation;
import app.offline.EndLifecycleObservation;
import app.offline.ObserveProgressCoroutine;
import app.offline.RemoveObserverCoroutine;

import fd.DownloadGuard;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;


/**
 * A worker that observes a lifecycle and receives foreground service type values through
 * onChanged.
 */
public abstract class OfflineWorkerBase extends CoroutineWorker implements Observer, DefaultLifecycleObserver {
    // True between onStart and onStop of the observed lifecycle
    public boolean started;
    /**
     * The cast keeps only the low 32 bits of the millisecond clock, so the value can be negative.
     */
    public final int timestamp = (int) System.currentTimeMillis();

    public OfflineWorkerBase(Context context, WorkerParameters params) {
        super(context, params);
    }

    // VIEW intent for the app's own URI scheme
    public static Intent createViewIntent() {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("arcgis-fieldmaps");
        builder.authority("");
        Uri uri = builder.build();
        return new Intent("android.intent.action.VIEW", uri);
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a Number. Any other type fails the cast, and null fails on unboxing.
        int foregroundServiceType = ((Number) value).intValue();
        // Values that arrive while stopped are dropped, not kept for the next start.
        if (started) {
            ForegroundInfo info = createForegroundInfo(foregroundServiceType);
            // Moves the work into the foreground with the new info, without waiting for the result
            setForegroundAsync(info);
        }
    }

    public abstract ForegroundInfo createForegroundInfo(int foregroundServiceType);

    @Override
    public final void onStart(LifecycleOwner owner) {
        started = true;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        started = false;
    }

    /**
     * If the main-thread block suspends, COROUTINE_SUSPENDED is passed up so the caller suspends
     * too. Otherwise the result is Unit.
     */
    public final Object endObservingLifecycle(Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getMain(), new EndLifecycleObservation(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Adds this worker to the process lifecycle on the main thread, so started follows the app
    // coming to and leaving the foreground. endObservingLifecycle removes it again.
    public final Object beginObservingLifecycle(Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), new BeginLifecycleObservation(this, null), continuation);
    }

    // Observes the item's download progress on the main thread; each value reaches onChanged.
    public final Object observeProgress(DownloadGuard guard, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), new ObserveProgressCoroutine(guard, this, null), continuation);
    }

    public final Object removeProgressObserver(DownloadGuard guard, Continuation continuation) {
        return BuildersKt.withContext(Dispatchers.getMain(), new RemoveObserverCoroutine(guard, this, null), continuation);
    }
}
