/*
 * Does the whole thumbnail fetch inside a single invokeSuspend call that never suspends. The call
 * blocks its thread on the future's get, stores the bytes on the item, then builds a bitmap and
 * posts it to the row.
 */
package app.browse2;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.items.OfflineItem;

import com.esri.arcgisruntime.mapping.Item;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * loadImage's body, off the main thread: fetches the thumbnail of the row's item, keeps it on the
 * item and posts it as the row's drawable. Without an item, or when the fetch gives nothing, the
 * drawable stays as it was.
 */
final class GestureCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BrowseItem<OfflineItem> item;

    GestureCallback(BrowseItem<OfflineItem> item, Continuation<? super GestureCallback> completion) {
        super(2, (Continuation) completion);
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new GestureCallback(this.item, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((GestureCallback) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The data item is read when the coroutine runs, not when it was created, so the thumbnail
        // goes to whatever item the row holds at that time.
        OfflineItem dataItem = this.item.dataItem;
        Item source = dataItem.getItem();
        if (source == null) {
            return Unit.INSTANCE;
        }
        byte[] thumbnail;
        try {
            // get blocks this thread until the fetch finishes. Any exception from it, including a
            // failed fetch, ends the run with nothing stored or posted.
            thumbnail = source.fetchThumbnailAsync().get();
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
        // An empty array is treated like null, so an empty thumbnail never replaces one the item
        // already has.
        if (thumbnail != null && thumbnail.length > 0) {
            // The bytes are kept on the item even when the bitmap below turns out null.
            dataItem.setThumbnail(thumbnail);
            Bitmap bitmap = this.item.createBitmap();
            if (bitmap != null) {
                // postValue hands the drawable to the main thread; setValue would throw when
                // called from this background thread.
                this.item.drawableData.postValue(new BitmapDrawable(this.item.context.getResources(), bitmap));
            }
        }
        return Unit.INSTANCE;
    }
}
