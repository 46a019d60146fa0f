/*
 * Opens turn-by-turn directions to a map point in the chosen app. The point is projected to WGS84
 * so that its Y and X are latitude and longitude. A provider-specific URI is then built and an
 * analytics event recorded. The VIEW intent is pinned to that provider's activity among the
 * handlers the package manager reports. AlwaysAsk, and points that do not project to a Point,
 * return without launching anything.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import app.analytics.DirectionsAnalytics;
import app.navigator.NavigatorUriBuilder;
import app.navigator.RouteStop;
import app.util.AppUtils;

import com.esri.arcgisruntime.geometry.Geometry;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class DirectionsLauncher {
    /**
     * startName and endName are passed only to the Navigator URI builder; the other providers
     * ignore them.
     */
    public static void launch(Context context, DirectionProvider directionProvider, Point point, String startName, String endName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(directionProvider, "option");
        Intrinsics.checkNotNullParameter(point, "point");
        // The URIs need WGS84 degrees, and project returns a general Geometry, so anything that is
        // not a Point ends the call.
        Geometry project = GeometryEngine.project(point, SpatialReferences.getWgs84());
        Point projectedPoint;
        if (project instanceof Point) {
            projectedPoint = (Point) project;
        } else {
            projectedPoint = null;
        }
        if (projectedPoint == null) {
            return;
        }
        Uri uri;
        switch (directionProvider) {
            case Google:
                // Latitude comes first: a point with X -117.19 and Y 34.05 gives
                // google.navigation:q=34.05,-117.19.
                uri = Uri.parse("google.navigation:q=" + projectedPoint.getY() + "," + projectedPoint.getX());
                Intrinsics.checkNotNullExpressionValue(uri, "parse(urlString)");
                DirectionsAnalytics.GoogleMaps.track();
                break;
            case Navigator: {
                NavigatorUriBuilder navigatorUriBuilder = new NavigatorUriBuilder();
                navigatorUriBuilder.addStop(new RouteStop(projectedPoint.getY(), projectedPoint.getX()));
                navigatorUriBuilder.setStartName(startName);
                navigatorUriBuilder.setEndName(endName);
                uri = navigatorUriBuilder.buildUri();
                Intrinsics.checkNotNullExpressionValue(uri, "builder.addStop(RouteSto\u2026              .buildUri()");
                DirectionsAnalytics.Navigator.track();
                break;
            }
            case Waze:
                // Waze gets an https link rather than a custom scheme, with the same
                // latitude,longitude order as Google.
                uri = Uri.parse("https://waze.com/ul?q=" + projectedPoint.getY() + "," + projectedPoint.getX() + "&navigate=yes");
                Intrinsics.checkNotNullExpressionValue(uri, "parse(urlString)");
                DirectionsAnalytics.Waze.track();
                break;
            // AlwaysAsk lands here with no URI, no analytics and no launch, so callers must
            // resolve it to a concrete provider first.
            default:
                return;
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // The new-task flag lets the intent start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        List<ResolveInfo> list = null;
        // From TIRAMISU on, the query takes ResolveInfoFlags instead of an int; both branches ask
        // only for activities that accept the default category.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            }
        } else {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                list = packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
            }
        }
        // With a handler list, the intent goes only to the first activity whose class name
        // (Google, Waze) or process name (Navigator) contains the provider's marker; if none
        // matches, nothing is launched.
        if (list != null) {
            // Look for the activity that belongs to the chosen provider
            ResolveInfo match = null;
            for (ResolveInfo resolveInfo : list) {
                boolean matches;
                switch (directionProvider) {
                    case Google: {
                        String name = resolveInfo.activityInfo.name;
                        Intrinsics.checkNotNullExpressionValue(name, "resolveInfo.activityInfo.name");
                        matches = StringsKt.contains(name, "com.google", false);
                        break;
                    }
                    case Navigator: {
                        String processName = resolveInfo.activityInfo.processName;
                        Intrinsics.checkNotNullExpressionValue(processName, "resolveInfo.activityInfo.processName");
                        matches = StringsKt.contains(processName, "com.esri.navigator", false);
                        break;
                    }
                    case Waze: {
                        String name = resolveInfo.activityInfo.name;
                        Intrinsics.checkNotNullExpressionValue(name, "resolveInfo.activityInfo.name");
                        matches = StringsKt.contains(name, "waze", false);
                        break;
                    }
                    default:
                        matches = false;
                        break;
                }
                if (matches) {
                    match = resolveInfo;
                    break;
                }
            }
            if (match != null) {
                ActivityInfo activityInfo = match.activityInfo;
                // An explicit class name sends the intent straight to that activity instead of
                // letting the system choose.
                intent.setClassName(activityInfo.packageName, activityInfo.name);
                AppUtils.startActivitySafely(context, intent);
            }
            return;
        }
        // Reached only when no package manager was available; the implicit intent is started as is
        // and the system picks the handler.
        AppUtils.startActivitySafely(context, intent);
    }
}
