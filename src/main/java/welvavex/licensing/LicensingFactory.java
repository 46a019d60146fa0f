/*
 * Creates licensing engines by resolving their implementation classes through
 * HiddenClasses.resolve and instantiating them reflectively. The V1 factories build their objects
 * directly. createV2Licensing first loads a native library on the main thread, waiting on a
 * semaphore when it is called from another thread, and returns null if the load failed. Failures
 * are unwrapped to their cause and rethrown unchecked through sneakyThrow.
 */
package welvavex.licensing;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.concurrent.Semaphore;

import welvavex.jssi.internal.HiddenClasses;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.ITIMLicenseServiceConnector;

/**
 * Factory for creation of different versions of Licensing engine.
 */
public final class LicensingFactory
{
    /**
     * Set only once loadNativeLib succeeds; a failed load leaves it false, so a later
     * createV2Licensing call tries again.
     */
    private static boolean nativeLibLoaded;
    /**
     * Holds one permit at start; createV2Licensing drains it before posting the load, so that its
     * acquire waits for the posted release.
     */
    private static Semaphore licenseLoadSemaphore = new Semaphore(1);

    /**
     * Creates and returns active instance of Licensing V1
     */
    public static ILicensing
        createV1Licensing(Context AndroidContext) {
        try {
            // The path stays empty without a context, and the ID also stays empty below Android Q.
            String apppath = "";
            if (AndroidContext != null) {
                apppath = AndroidContext.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            }
            String androidID = "";

            if (AndroidContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                androidID = Settings.Secure.getString(AndroidContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            try {
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The class is resolved from arguments computed through platform calls, and its
                // (String, String) constructor receives the path and the ID.
                return (ILicensing) ((Class<?>) HiddenClasses.resolve((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 35, (char) View.MeasureSpec.makeMeasureSpec(0, 0), 38 - (ViewConfiguration.getPressedStateDuration() >> 16))).getDeclaredConstructor(String.class, String.class).newInstance(apppath, androidID);
            }
            catch (Throwable t) {
                // Reflective construction wraps constructor failures, so any cause is rethrown to
                // surface the underlying error; a throwable with no cause is rethrown as it is.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw t;
                }
            }
        }
        catch (Throwable t) {
            // sneakyThrow never returns; this throw only satisfies the compiler while the original
            // throwable propagates undeclared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates and returns the TIM license service connector.
     */
    public static ITIMLicenseServiceConnector createV1TIMLicensing(Context context) {
        try {
            try {
                int first = TextUtils.getOffsetAfter("", 0) + 262;
                char second = (char) (android.os.Process.getGidForName("") + 58627);
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // Passes context to the resolved class's Context constructor unchanged, with no
                // null check.
                return (ITIMLicenseServiceConnector) ((Class<?>) HiddenClasses.resolve(first, second, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 37)).getDeclaredConstructor(Context.class).newInstance(context);
            }
            catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                } else {
                    throw t;
                }
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Creates and returns active instance of Licensing V2
     */
    public static welvavex.licensing.v2.ILicensing createV2Licensing(Context AndroidContext) {

        if (!nativeLibLoaded) {
            // On the main thread the library loads synchronously.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                loadNativeLib();
            }
            else {

                // Drops the permits to zero so that the acquire below blocks until the posted
                // runnable has tried the load; without this, acquire would return at once.
                licenseLoadSemaphore.drainPermits();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        loadNativeLib();
                        // Reached even when the load failed, because loadNativeLib catches
                        // UnsatisfiedLinkError itself.
                        licenseLoadSemaphore.release();
                    }
                });

                try {
                    // An interrupt ends the wait early, and the nativeLibLoaded check below then
                    // decides, so the result may be null.
                    licenseLoadSemaphore.acquire();
                } catch (InterruptedException e)
                {
                }
            }
        }

        welvavex.licensing.v2.ILicensing ret = null;

        // ret stays null when the native library is not loaded.
        if (nativeLibLoaded) {
            String apppath = "";
            if (AndroidContext != null) {
                apppath = AndroidContext.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            }
            String androidID = "";

            if (AndroidContext != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                androidID = Settings.Secure.getString(AndroidContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            try {
                try {
                    // Receives the same path and ID arguments as V1, passed to a class resolved
                    // with different computed arguments.
                    ret = (welvavex.licensing.v2.ILicensing) ((Class<?>) HiddenClasses.resolve(1288 - Color.argb(0, 0, 0, 0), 37 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getDeclaredConstructor(String.class, String.class).newInstance(apppath, androidID);
                }
                catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw t;
                    }
                }
            }
            catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
        return ret;
    }

    public static String getVersion() {
        return "v3.00";
    }

    private static void loadNativeLib() {
        try {
            // The flag becomes true only after a successful load; an UnsatisfiedLinkError is
            // swallowed and leaves it false.
            System.loadLibrary("Welvavex.Licensing.CSWrapped");
            nativeLibLoaded = true;
        }
        catch (UnsatisfiedLinkError e)
        {

        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through as it is; callers
        // infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }
}
