/*
 * Base for popup element entries, each holding LiveData state for a title, subtitle, visibility,
 * loading and an expanded flag. The title starts as "", as does the subtitle; visible and expanded
 * start true and loading starts false. The popupManager is read from the given manager once, at
 * construction. Subclasses fill this state in their suspending load.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;

import app.popup.coroutines.PopupLayoutItem;

import com.esri.arcgisruntime.mapping.popup.PopupElement;
import com.esri.arcgisruntime.mapping.popup.PopupManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import talririo.TalriRioManager;

public abstract class PopupElementItem<T extends PopupElement> implements app.popup.coroutines.PopupItem {
    public static final Companion Companion = new Companion();
    public final TalriRioManager expressionManager;
    public final CoroutineScope scope;
    public final PopupManager popupManager;
    public final MutableLiveData<String> titleState;
    public final MutableLiveData title;
    public final MutableLiveData<String> subtitleState;
    public final MutableLiveData subtitle;
    public final MutableLiveData<Boolean> visibleState;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData loading;
    public final MutableLiveData<Boolean> expandedState;

    public PopupElementItem(T element, TalriRioManager talriRioManager, CoroutineScope scope) {
        this.expressionManager = talriRioManager;
        this.scope = scope;
        this.popupManager = talriRioManager.popupManager;
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>("");
        this.titleState = mutableLiveData;
        // title and titleState are the same object, so a value set through either one is visible
        // through both; the same holds for subtitle and loading.
        this.title = mutableLiveData;
        MutableLiveData<String> mutableLiveData2 = new MutableLiveData<>("");
        this.subtitleState = mutableLiveData2;
        this.subtitle = mutableLiveData2;
        this.visibleState = new MutableLiveData<>(Boolean.TRUE);
        MutableLiveData<Boolean> mutableLiveData4 = new MutableLiveData<>(Boolean.FALSE);
        this.loadingState = mutableLiveData4;
        this.loading = mutableLiveData4;
        this.expandedState = new MutableLiveData<>(Boolean.TRUE);
    }

    /**
     * Suspends until the subclass has loaded its content.
     */
    public abstract Object load(Continuation<? super Unit> continuation);

    public final void toggleExpanded() {
        MutableLiveData<Boolean> expandedState = this.expandedState;
        // True becomes false; false or a null value becomes true.
        expandedState.setValue(!Intrinsics.areEqual(expandedState.getValue(), Boolean.TRUE));
    }

    public static final class Companion {
    }
}
