/*
 * Turns a MapLoadError into the message text shown for it. CancelledError, the three
 * location-related kinds and null all yield null. Every other kind maps to a string resource, a
 * formatted message or text taken from an exception. For ExceptionError the text comes first from
 * ArcGIS runtime error handling, then from the throwable's cause, then from the throwable itself,
 * and finally falls back to an empty string.
 */
package app.map;

import android.content.Context;
import android.content.res.Resources;

import solvadex.DebugFlags;

import androidx.arch.core.util.Function;
import app.utils.MapUtils;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.fieldmaps.beta.R;

import java.net.UnknownHostException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LoadErrorMessageMapper2<I, O> implements Function {
    public final MapViewModel viewModel;

    public LoadErrorMessageMapper2(MapViewModel mapViewModel) {
        this.viewModel = mapViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String str2;
        MapLoadError mapLoadError = (MapLoadError) obj;
        boolean z = mapLoadError instanceof MapLoadError.CancelledError;
        // z2 covers CancelledError and LocationSharingDenied. With the checks that follow, it
        // leaves str null for every kind that shows no message.
        boolean z2 = z ? true : mapLoadError instanceof MapLoadError.LocationSharingDenied;
        String str = null;
        if (!z2 && !(mapLoadError instanceof MapLoadError.LocationSharingRequired)
                && !(mapLoadError instanceof MapLoadError.GeotriggersLocationRequired) && mapLoadError != null) {
            // The application context is kept because the DebugFlags check further down needs it
            // as well.
            Context applicationContext = this.viewModel.getApplicationContext();
            Resources resources = applicationContext.getResources();
            // Each kind maps to a fixed resource. The checks run in order and the first match
            // wins.
            if (mapLoadError instanceof MapLoadError.NoDataError) {
                str = resources.getString(R.string.map_load_error_hard_expiry);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…p_load_error_hard_expiry)");
            } else if (mapLoadError instanceof MapLoadError.NetworkError) {
                str = resources.getString(R.string.map_load_errpr_map_package_no_maps);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…rrpr_map_package_no_maps)");
            } else if (mapLoadError instanceof MapLoadError.TimeoutError) {
                str = resources.getString(R.string.map_load_error_no_map_package);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…oad_error_no_map_package)");
            } else if (mapLoadError instanceof MapLoadError.MessageError) {
                Object[] objArr = new Object[1];
                // The message is the single format argument. A null message becomes an empty
                // string, so the formatted text never contains the word null.
                String str5 = ((MapLoadError.MessageError) mapLoadError).message;
                objArr[0] = str5 != null ? str5 : "";
                str = resources.getString(R.string.map_load_error_basemap_not_found_format, objArr);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(\n   …pName ?: \"\"\n            )");
            } else if (mapLoadError instanceof MapLoadError.UnknownError) {
                str = resources.getString(R.string.map_load_error_incompatible_with_location_profile);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…le_with_location_profile)");
            } else if (mapLoadError instanceof MapLoadError.EmptyError) {
                str = resources.getString(R.string.map_load_error_missing_files_for_location_profile);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…les_for_location_profile)");
            } else if (z || (mapLoadError instanceof MapLoadError.LocationSharingDenied) || (mapLoadError instanceof MapLoadError.LocationSharingRequired) || (mapLoadError instanceof MapLoadError.GeotriggersLocationRequired)) {
                str = "";
            } else if (mapLoadError instanceof MapLoadError.DismissedError) {
                str = resources.getString(R.string.unsupported_geotriggers_message);
                Intrinsics.checkNotNullExpressionValue(str, "resources.getString(R.st…rted_geotriggers_message)");
            } else {
                // An unlisted subtype throws NoWhenBranchMatchedException, so a new MapLoadError
                // subtype needs its own branch above.
                if (!(mapLoadError instanceof MapLoadError.ExceptionError)) {
                    throw new NoWhenBranchMatchedException();
                }
                Throwable th = ((MapLoadError.ExceptionError) mapLoadError).cause;
                ArcGISRuntimeException arcGISRuntimeException;
                // Only an ArcGISRuntimeException cause gets the specific handling below. Any other
                // throwable leaves str2 null and goes straight to the cause-chain fallback.
                if (th instanceof ArcGISRuntimeException) {
                    arcGISRuntimeException = (ArcGISRuntimeException) th;
                } else {
                    arcGISRuntimeException = null;
                }
                if (arcGISRuntimeException != null) {
                    // Error code 7009 maps to the web-map-not-supported text whatever the error
                    // domain.
                    if (arcGISRuntimeException.getErrorCode() == 7009) {
                        str2 = resources.getString(R.string.map_load_error_webmap_not_supported_error);
                    } else if (arcGISRuntimeException.getErrorDomain() == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME && arcGISRuntimeException.getErrorCode() == 22) {
                        // Show the raw cause unless this is an unknown-host failure that should prompt about the connection
                        if ((DebugFlags.isEnabled(applicationContext) && DebugFlags.networkConnected.getValue().booleanValue())
                                || !(((Object) arcGISRuntimeException instanceof UnknownHostException) || (arcGISRuntimeException.getCause() instanceof UnknownHostException))) {
                            // Example: with debug flags off and a cause that is an
                            // UnknownHostException, the condition is false and the connection
                            // prompt is used. With any other cause, that cause's localized message
                            // is shown.
                            Throwable cause = arcGISRuntimeException.getCause();
                            if (cause != null) {
                                str2 = cause.getLocalizedMessage();
                            } else {
                                str2 = null;
                            }
                            // An empty string is non-null, so it skips the fallback below and the
                            // message stays empty.
                            if (str2 == null) {
                                str2 = "";
                            }
                        } else {
                            str2 = resources.getString(R.string.connection_error_prompt);
                        }
                    } else {
                        // Only a null result from nullIfEmpty lets the cause-chain fallback below
                        // supply the text.
                        str2 = MapUtils.nullIfEmpty(arcGISRuntimeException.getAdditionalMessage());
                    }
                } else {
                    str2 = null;
                }
                // Fallback order: the localized message of the throwable's cause, then the
                // throwable's own localized message.
                if (str2 == null) {
                    Throwable cause2 = th.getCause();
                    if (cause2 != null) {
                        str = cause2.getLocalizedMessage();
                    }
                    if (str == null) {
                        str = th.getLocalizedMessage();
                    }
                } else {
                    str = str2;
                }
                // Ensures a non-null string for every ExceptionError, even when every message in
                // the chain is null.
                if (str == null) {
                    str = "";
                }
            }
        }
        return str;
    }
}
