/*
 * Lists the apps that can give turn-by-turn directions, each with a stable string id for storage
 * and a localized title for display. The nested converter turns a stored id back into a constant.
 * It also builds the options the device can open by asking the package manager whether any
 * activity handles each app's URI scheme. AlwaysAsk is never put in that list and only comes back
 * from convert.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.dialog.host.ConvertibleItem;
import app.dialog.host.Converter;

import app.ui.util.ResolveKt;

import com.esri.fieldmaps.beta.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public enum DirectionProvider implements ConvertibleItem<DirectionProvider> {
    AlwaysAsk("direction_provider_option_always_ask"),
    Navigator("direction_provider_option_navigator"),
    Google("direction_provider_option_google"),
    Waze("direction_provider_option_waze");

    /**
     * Shared converter returned by every constant's getConverter.
     */
    public static final DirectionProviderConverter Companion = new DirectionProviderConverter();
    /**
     * Persisted id that convert matches exactly, so changing a value stops stored settings from
     * converting back.
     */
    private final String id;

    public static final class DirectionProviderConverter implements Converter {
        /**
         * The result is ordered Navigator, Google, Waze, and each is added only when an activity
         * resolves for its scheme; a device with only Waze yields [Waze], and one with none yields
         * an empty list.
         */
        public final List<DirectionProvider> getAvailableOptions(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            List<DirectionProvider> arrayList = new ArrayList<>();
            if (isNavigatorInstalled(context)) {
                arrayList.add(DirectionProvider.Navigator);
            }
            Intent googleIntent = new Intent("android.intent.action.VIEW", Uri.parse("google.navigation://"));
            PackageManager packageManager = context.getPackageManager();
            // A null package manager counts as the app not being installed.
            ResolveInfo resolveIntentActivity = packageManager != null ? ResolveKt.resolveIntentActivity(packageManager, googleIntent) : null;
            boolean wazeAvailable = true;
            if (resolveIntentActivity != null) {
                arrayList.add(DirectionProvider.Google);
            }
            Intent wazeIntent = new Intent("android.intent.action.VIEW", Uri.parse("waze://"));
            PackageManager packageManager2 = context.getPackageManager();
            ResolveInfo resolveIntentActivity2 = packageManager2 != null ? ResolveKt.resolveIntentActivity(packageManager2, wazeIntent) : null;
            if (resolveIntentActivity2 == null) {
                wazeAvailable = false;
            }
            if (wazeAvailable) {
                arrayList.add(DirectionProvider.Waze);
            }
            return arrayList;
        }

        public static boolean isNavigatorInstalled(Context context) {
            ResolveInfo resolveInfo;
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("arcgis-navigator://"));
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                resolveInfo = ResolveKt.resolveIntentActivity(packageManager, intent);
            } else {
                resolveInfo = null;
            }
            return resolveInfo != null;
        }

        @Override
        public final Object convert(String id) {
            // Linear scan over the four constants; an unknown or null id returns null rather than
            // throwing.
            for (DirectionProvider directionProvider : DirectionProvider.values()) {
                if (Intrinsics.areEqual(directionProvider.getId(), id)) {
                    return directionProvider;
                }
            }
            return null;
        }
    }

    private DirectionProvider(String id) {
        this.id = id;
    }

    @Override
    public Converter<DirectionProvider> getConverter() {
        return Companion;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getTitle(Context context) {
        String title;
        Intrinsics.checkNotNullParameter(context, "context");
        // Switches on ordinal, so the cases must follow the declaration order of the constants.
        switch (ordinal()) {
            case 0:
                title = context.getString(R.string.always_ask);
                break;
            case 1:
                title = context.getString(R.string.navigator);
                break;
            case 2:
                title = context.getString(R.string.google_maps);
                break;
            case 3:
                title = context.getString(R.string.waze);
                break;
            default:
                // Cannot be reached while there are exactly four constants.
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(title, "when (this) {\n        Al\u2026ring(R.string.waze)\n    }");
        return title;
    }
}
