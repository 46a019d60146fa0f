/*
 * Runs one of several deferred actions chosen by kind, mostly for camera sessions, image analysis,
 * emoji font loading and view layout. The font branch fetches a font and builds a typeface and
 * metadata repository from it. It passes the result or the failure to the loader's callback and
 * then calls the loader's b() after either outcome.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import c1.Tracing;
import com.esri.arcgisruntime.location.LocationDataSource;
import com.esri.fieldmaps.MainFragment;
import d1.FontResult;

import java.nio.MappedByteBuffer;
import java.util.Collections;

import camera.SessionCaptureCallback;
import y0.FileMapping;
import y0.TypefaceFactory;
import app.callbacks.ImageFrame;
import app.callbacks.NonBlockingAnalyzer;

public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns at once when the loader has no callback; after that point every failure, including a
     * bad result code or an unopenable file, is reported through the catch block.
     */
    private final void loadEmojiFonts() {
        androidx.emoji2.text.j_2.b_2 loader = (androidx.emoji2.text.j_2.b_2) this.target;
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            FontResult font = loader.d();
            int resultCode = font.resultCode;
            if (resultCode == 2) {
                synchronized (loader.d) {}
            }
            // Any result code other than 0 aborts the load; for example, code 3 yields the message
            // fetchFonts result is not OK. (3).
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            androidx.emoji2.text.m_2 repo;
            try {
                Tracing.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = loader.a;
                FontResult[] fonts = {font};
                Typeface typeface = TypefaceFactory.impl.create(context, fonts, 0);
                MappedByteBuffer buffer = FileMapping.map(loader.a, font.uri);
                // The typeface and the mapped font file are both needed for the metadata
                // repository, so a null for either aborts.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                // The inner and outer trace sections are each closed in finally, so they stay
                // balanced even when repository creation throws.
                try {
                    Tracing.Section.begin("EmojiCompat.MetadataRepo.create");
                    repo = new androidx.emoji2.text.m_2(typeface, androidx.emoji2.text.l_2.a(buffer));
                } finally {
                    Tracing.Section.end();
                }
            } finally {
                Tracing.Section.end();
            }
            // The callback is read again under the lock, because it may have changed while the
            // font was being built.
            synchronized (loader.d) {
                androidx.emoji2.text.e_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.b(repo);
                }
            }
            loader.b();
        } catch (Throwable throwable) {
            synchronized (loader.d) {
                androidx.emoji2.text.e_2.h_2 callback = loader.h;
                if (callback != null) {
                    callback.a(throwable);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object object = this.target;
        switch (i) {
            case 0: {
                CacheError control = (CacheError) object;
                SessionCaptureCallback callback = control.interopControl.captureCallback;
                control.sessionCallback.callbacks.add(callback);
                return;
            }
            case 1:
                ((androidx.camera.core.impl.e_2) object).a();
                return;
            case 2: {
                ReadOnlyListItem session = (ReadOnlyListItem) object;
                session.onSessionFinished(session);
                return;
            }
            case 3: {
                NonBlockingAnalyzer analyzer = (NonBlockingAnalyzer) object;
                // Under the analyzer's lock, the posted-task marker is cleared and the pending
                // image is taken and nulled before analysis, so the same image cannot be picked up
                // twice.
                synchronized (analyzer.lock) {
                    analyzer.postedTask = null;
                    ImageFrame image = analyzer.pendingImage;
                    if (image != null) {
                        analyzer.pendingImage = null;
                        analyzer.analyze(image);
                    }
                    return;
                }
            }
            case 4:
                this.loadEmojiFonts();
                return;
            case 5: {
                Collections.emptyList();
                throw null;
            }
            case 6: {
                throw null;
            }
            case 7:
                LocationDataSource.d((LocationDataSource) object);
                return;
            case 8: {
                MainFragment mainFragment = (MainFragment) object;
                mainFragment.updateNavigationIcon();
                return;
            }
            default: {
                View view = (View) object;
                // Asks ancestors to bring the whole view into sight. A 200 by 80 view requests
                // Rect(0, 0, 200, 80) in its own coordinates, and immediate false lets the scroll
                // be animated.
                view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
                return;
            }
        }
    }
}
