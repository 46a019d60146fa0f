/*
 * A one-argument Kotlin function that detaches a OneShotObserver from its LiveData when called.
 * The Throwable argument is ignored, so it acts the same for null or any cause.
 */
package app.ui.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObserverRemover extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final LiveData<Object> liveData;
    public final OneShotObserver observer;

    public ObserverRemover(MutableLiveData mutableLiveData, OneShotObserver oneShotObserver) {
        super(1);
        this.liveData = mutableLiveData;
        this.observer = oneShotObserver;
    }

    @Override
    public final Unit invoke(Throwable th) {
        this.liveData.removeObserver(this.observer);
        return Unit.INSTANCE;
    }
}
