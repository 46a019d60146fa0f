/*
 * Suspension state for MediaPopupElementItem.load: the fields hold the element, the item
 * collection, its iterator, the current item and the target LiveData, so load can continue its
 * loop after resuming.
 */
package app.detail;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.esri.popupui.details.elements.MediaPopupElementItem", f = "MediaPopupElementItem.kt", l = {68}, m = "load")
public final class LoadContinuation extends ContinuationImpl {
    public MediaPopupElementItem element;
    public Collection items;
    public Iterator iterator;
    public MediaPopupItem currentItem;
    public MutableLiveData data;
    public Object result;
    public int flags;
    public final MediaPopupElementItem outer;

    public LoadContinuation(MediaPopupElementItem mediaPopupElementItem, Continuation<? super LoadContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = mediaPopupElementItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of flags is set and this same object goes back into load, which finds its
        // saved locals in the fields above.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.load(this);
    }
}
