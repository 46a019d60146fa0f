package app.popup.coroutines;

import com.esri.popupui.details.PopupMediaFragment;

import app.detail.ImagePopupElementItem;

import app.geo.GeoUtils;

import logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import kotlinx.coroutines.internal.c_2;
import od.q_2;
import qd.d_2;
import rd.a_2;
import sd.e_2;
import sd.i_2;
import yd.p_2;

/**
 * Downloads the element's image into the cache "images" folder as image.jpg and returns that file.
 * Returns null when the URL is null or any step throws.
 */
@e_2(c = "com.esri.popupui.details.PopupMediaFragment$saveToCache$2", f = "PopupMediaFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveToCacheContinuation extends i_2 implements p_2 {
    public final ImagePopupElementItem element;
    public final PopupMediaFragment fragment;

    public SaveToCacheContinuation(PopupMediaFragment fragment, ImagePopupElementItem element, d_2 completion) {
        super(2, completion);
        this.element = element;
        this.fragment = fragment;
    }

    @Override
    public final Object p(Object scope, Object completion) {
        return ((SaveToCacheContinuation) u(scope, (d_2) completion)).y(q_2.a);
    }

    // Builds a fresh instance for every invocation, so each run has its own state.
    @Override
    public final d_2<q_2> u(Object value, d_2<?> completion) {
        return (d_2<q_2>) (d_2) new SaveToCacheContinuation(fragment, element, completion);
    }

    @Override
    public final Object y(Object p) {
        androidx.activity.k_2.N(p);

        InputStream downloadOutputStream;

        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        String url = this.element.imageUrlData.d();

        // A null URL returns before any directory or connection is touched.
        if (url == null) {
            return null;
        }

        try {
            File cachePath = new File(fragment.a0().getCacheDir(), "images");
            cachePath.mkdirs();

            downloadOutputStream = new URL(url).openConnection().getInputStream();

            if (downloadOutputStream != null) {
                InputStream bitmap = downloadOutputStream;
                try {
                    InputStream it = bitmap;
                    // Every call writes the same file name, so a later download replaces the
                    // earlier image.
                    FileOutputStream stream = new FileOutputStream(cachePath + "/image.jpg");

                    byte[] readBytes = androidx.activity.k_2.E(it);

                    stream.write(readBytes);
                    stream.close();

                    q_2 unit = q_2.a;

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

            // Returned whenever no exception occurred, including when the connection gave no
            // stream.
            File cachedFile = new File(cachePath, "image.jpg");
            return cachedFile;

        } catch (Exception e) {
            c_2 scope = Logger.scope;

            // Failures are logged and swallowed, so the caller only sees null.
            Logger.log(e.getMessage(), null, 6);
        }
        return null;
    }
}
