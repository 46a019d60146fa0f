/*
 * Downloads the image an ImagePopupElementItem points to and stores it in the activity's cache
 * under images/image.jpg, returning that File. It returns null when there is no URL or the
 * download throws an exception. create builds a fresh instance bound to the same fragment and
 * element. invoke creates one and runs its body in a single step, since the body has no suspension
 * point.
 */
package app.popup.coroutines;

import com.esri.popupui.details.PopupMediaFragment;

import app.detail.ImagePopupElementItem;

import app.geo.GeoUtils;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.esri.popupui.details.PopupMediaFragment$saveToCache$2", f = "PopupMediaFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveToCacheContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePopupElementItem element;
    public final PopupMediaFragment fragment;

    public SaveToCacheContinuation(PopupMediaFragment fragment, ImagePopupElementItem element, Continuation completion) {
        super(2, completion);
        this.element = element;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveToCacheContinuation) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveToCacheContinuation(fragment, element, completion);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        // A failed result passed in is rethrown before any work starts.
        kotlin.ResultKt.throwOnFailure(p);

        InputStream downloadOutputStream;

        String url = this.element.imageUrlData.getValue();

        if (url == null) {
            return null;
        }

        try {
            // requireActivity throws when the fragment has no activity, and the catch below turns
            // that into a logged null result.
            File cachePath = new File(fragment.requireActivity().getCacheDir(), "images");
            cachePath.mkdirs();

            downloadOutputStream = new URL(url).openConnection().getInputStream();

            if (downloadOutputStream != null) {
                InputStream bitmap = downloadOutputStream;
                try {
                    InputStream it = bitmap;
                    // Every download writes to the same file name, so each save replaces the
                    // previous cached image. The whole image is read into memory before it is
                    // written.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.jpg");
                    try {
                        byte[] readBytes = kotlin.io.ByteStreamsKt.readBytes(it);

                        stream.write(readBytes);
                    } finally {
                        stream.close();
                    }

                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        GeoUtils.closeFinally(bitmap, th);
                        throw th2;
                    }
                }

                GeoUtils.closeFinally(bitmap, null);
            }

            File cachedFile = new File(cachePath, "image.jpg");
            return cachedFile;

        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        return null;
    }
}
