/*
 * Turns activity-recognition broadcasts into one ActivityType and publishes it through
 * MotionTracker.activityState. onReceive first checks that the intent carries a result. It then
 * recovers a single ActivityRecognitionResult from either the raw extra or the list from
 * ActivityRecognitionResult.extractResult. A type-2 reading is refined into walking or running, and the code
 * is mapped to an enum value. Companion.getPendingIntent builds the broadcast PendingIntent that
 * addresses this receiver.
 */
package com.esri.fieldmaps.tracks;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.ActivityRecognitionResult;

import java.util.List;

import com.google.android.gms.location.DetectedActivity;

import app.tracking2.ActivityType;
import app.tracking2.MotionTracker;

import kotlin.jvm.internal.Intrinsics;

public final class TrackerActivityBroadcastReceiver extends BroadcastReceiver {
    
    public static final Companion Companion;
    
    static {
        Companion = new Companion();
    }
    
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        boolean hasResult;
        // An intent counts as carrying a result if it has the raw extra key, or if the list from
        // resultList is non-null and non-empty. Otherwise intent is set to null
        // and the method ends without touching any state.
        if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")) {
            hasResult = true;
        } else {
            List results = resultList(intent);
            hasResult = results != null && !results.isEmpty();
        }
        if (!hasResult) {
            intent = null;
        }
        if (intent != null) {
            boolean hasExtraResult;
            if (intent.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")) {
                hasExtraResult = true;
            } else {
                List results = resultList(intent);
                hasExtraResult = results != null && !results.isEmpty();
            }
            ActivityRecognitionResult result;
            if (hasExtraResult) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    // The extra under this key is accepted in two forms, a byte array or an
                    // already typed ActivityRecognitionResult. Any other type leaves result null,
                    // so the list fallback below is tried.
                    Object extra = extras.get("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT");
                    if (extra instanceof byte[]) {
                        // the result may arrive as a marshalled parcel
                        byte[] bytes = (byte[]) extra;
                        Parcelable.Creator<ActivityRecognitionResult> creator = ActivityRecognitionResult.CREATOR;
                        java.util.Objects.requireNonNull(creator);
                        Parcel parcel = Parcel.obtain();
                        parcel.unmarshall(bytes, 0, bytes.length);
                        // createFromParcel reads from the current data position, so the position
                        // must be put back to the start of the copied bytes before reading.
                        parcel.setDataPosition(0);
                        ActivityRecognitionResult parcelable = creator.createFromParcel(parcel);
                        // The parcel is recycled only after createFromParcel has finished reading
                        // from it.
                        parcel.recycle();
                        result = (ActivityRecognitionResult) parcelable;
                    } else if (extra instanceof ActivityRecognitionResult) {
                        result = (ActivityRecognitionResult) extra;
                    } else {
                        result = null;
                    }
                } else {
                    result = null;
                }
            }
            else {
                result = null;
            }
            if (result == null) {
                // When the extra yields nothing, the last entry of the list is used; for example,
                // a list of three results takes index 2.
                List results = resultList(intent);
                if (results != null && !results.isEmpty()) {
                    result = (ActivityRecognitionResult) results.get(results.size() - 1);
                } else {
                    result = null;
                }
            }
            if (result != null) {
                List<DetectedActivity> activities = result.getProbableActivities();
                // Only the first probable activity decides the base type, so that list must hold
                // at least one entry.
                int type = activities.get(0).getType();
                if (type == DetectedActivity.ON_FOOT) {
                    // refine type 2 to walking (7) or running (8), whichever has the higher confidence
                    int bestConfidence = 0;
                    Integer bestType = null;
                    // Example: entries of type 7 at confidence 40 and 8 at confidence 55 give
                    // bestType 8. Confidences of 0 never beat the starting 0, so if no 7 or 8
                    // entry scores above 0 the type stays 2, which still maps to Walking.
                    for (DetectedActivity activity : activities) {
                        if (activity.getType() != DetectedActivity.WALKING && activity.getType() != DetectedActivity.RUNNING) {
                            continue;
                        }
                        int confidence = activity.getConfidence();
                        if (confidence > bestConfidence) {
                            bestType = activity.getType();
                            bestConfidence = confidence;
                        }
                    }
                    if (bestType != null) {
                        type = bestType;
                    }
                }
                // Codes map as 0 to Automotive, 1 to Cycling, 2 and 7 to Walking, 3 to Stationary
                // and 8 to Running; every other code becomes Unknown.
                ActivityType activity = (type != DetectedActivity.IN_VEHICLE) ? ((type != DetectedActivity.ON_BICYCLE) ? ((type != DetectedActivity.ON_FOOT) ? ((type != DetectedActivity.STILL) ? ((type != DetectedActivity.WALKING) ? ((type != DetectedActivity.RUNNING) ? ActivityType.Unknown : ActivityType.Running) : ActivityType.Walking) : ActivityType.Stationary) : ActivityType.Walking) : ActivityType.Cycling) : ActivityType.Automotive;
                MotionTracker.Companion.getClass();
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Every accepted broadcast with a result writes this shared state, so the latest
                // broadcast always wins.
                MotionTracker.activityState.setValue(activity);
            }
        }
    }
    
    /** The results Play services put in the intent: the one extractResult finds, or none. */
    private static List<ActivityRecognitionResult> resultList(Intent intent) {
        ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
        return result == null ? null : java.util.Collections.singletonList(result);
    }

    public static final class Companion
    {
        public static PendingIntent getPendingIntent(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            final int sdkInt = Build.VERSION.SDK_INT;
            // FLAG_UPDATE_CURRENT, plus FLAG_MUTABLE from API 31 on
            int flags = 134217728;
            if (sdkInt >= 31) {
                flags = 167772160;
            }
            // Request code 0 and an explicit intent to this class give every call the same
            // PendingIntent identity, so repeated calls address the same broadcast rather than
            // adding new ones.
            final PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, new Intent(context, TrackerActivityBroadcastReceiver.class), flags);
            Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(\n          \u2026intentFlags\n            )");
            return broadcast;
        }
    }
}
