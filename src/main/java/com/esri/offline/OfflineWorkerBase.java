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
import androidx.work.ForegroundUpdater;

import java.util.UUID;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import workforeground.ForegroundUpdateTask;
import androidx.work.impl.utils.WorkForegroundUpdater;

import androidx.work.impl.utils.futures.SettableFuture;

import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import offlinework.MainThreadBlock;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import shared.SharedHelpers;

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
            mRunInForeground = true;
            WorkerParameters params = this.mWorkerParams;
            ForegroundUpdater foregroundUpdater = params.mForegroundUpdater;
            UUID id = params.mId;
            WorkForegroundUpdater updater = (WorkForegroundUpdater) foregroundUpdater;
            Context context = mAppContext;
            SettableFuture future = new SettableFuture<>();
            ForegroundUpdateTask task = new ForegroundUpdateTask(updater, future, id, info, context);
            ((WorkManagerTaskExecutor) updater.mTaskExecutor).a(task);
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
    public final Object runOnMainThread(Continuation continuation) {
        kotlinx.coroutines.scheduling.c_2 dispatcher = Dispatchers.getDefault();
        Object result = SharedHelpers.withContext(MainDispatcherLoader.dispatcher, new MainThreadBlock(this, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
