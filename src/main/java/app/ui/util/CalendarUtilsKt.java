/*
 * Static date and configuration helpers with no shared state. They format a Calendar as a UTC
 * timestamp, read a boolean app restriction that may be stored as a string, int or boolean, turn a
 * past instant into a relative phrase from string resources, and shift a Calendar by the default
 * zone's offset.
 */
package app.ui.util;

import android.annotation.SuppressLint;
import android.content.RestrictionsManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.esri.fieldmaps.beta.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;


import kotlin.jvm.internal.Intrinsics;

public final class CalendarUtilsKt {
    /** Returned by getString when the restriction is not a string (nor null). */
    private static final String MISSING_VALUE = "<missing>";

    public static final String formatUtc(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // Locale.US keeps the digits and pattern fixed whatever the device locale. The formatter's
        // UTC zone decides the fields, so an instant at 10:00 in UTC+2 prints 08:00:00.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = simpleDateFormat.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(format, "with(SimpleDateFormat(\"y\u2026       format(time)\n    }");
        return format;
    }

    @SuppressLint({"DefaultLocale"})
    public static final Boolean getRestrictionFlag(RestrictionsManager restrictionsManager, String str) {
        Bundle applicationRestrictions;
        boolean obj;
        // Returns null, not false, when the manager is null, there is no restrictions bundle, or
        // the key is absent. This lets callers tell an unset flag from a false one.
        if (restrictionsManager != null && (applicationRestrictions = restrictionsManager.getApplicationRestrictions()) != null && applicationRestrictions.containsKey(str)) {
            Bundle applicationRestrictions2 = restrictionsManager.getApplicationRestrictions();
            if (applicationRestrictions2 != null) {
                // The flag may be stored as a string, an int or a boolean
                String str2 = MISSING_VALUE;
                // Bundle.getString gives back the sentinel when the value is not a String, which
                // moves the check on to int. Only the exact lowercase text "true" counts as true.
                String string = applicationRestrictions2.getString(str, str2);
                if (!Intrinsics.areEqual(string, str2)) {
                    obj = Intrinsics.areEqual(string, "true");
                } else {
                    // Integer.MIN_VALUE marks "no int". Any int other than 1 reads as false, and a
                    // value of neither type falls through to getBoolean, which defaults to false.
                    int i = applicationRestrictions2.getInt(str, Integer.MIN_VALUE);
                    if (i != Integer.MIN_VALUE) {
                        obj = i == 1;
                    } else {
                        obj = applicationRestrictions2.getBoolean(str, false);
                    }
                }
                return Boolean.valueOf(obj);
            }
        }
        return null;
    }

    public static final String getRelativeTime(GregorianCalendar gregorianCalendar, Resources resources, boolean z) {
        // Elapsed whole seconds since the calendar's instant. A future instant gives a negative
        // value that matches no bucket and falls through to the plain date.
        long currentTimeMillis = (System.currentTimeMillis() - gregorianCalendar.getTimeInMillis()) / 1000;
        String string;
        if (0 <= currentTimeMillis && currentTimeMillis < 60) {
            string = resources.getString(R.string.just_now);
        } else if (60 <= currentTimeMillis && currentTimeMillis < 120) {
            string = resources.getString(R.string.one_minute_ago);
        } else if (120 <= currentTimeMillis && currentTimeMillis < 3600) {
            // Whole minutes, rounded down: 150 s gives 2 and 3599 s gives 59.
            long minutes = currentTimeMillis / 60;
            String string2 = resources.getString(R.string.minutes_ago_format);
            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.minutes_ago_format)");
            string = String.format(string2, new Object[]{minutes});
        } else if (3600 <= currentTimeMillis && currentTimeMillis < 7200) {
            string = resources.getString(R.string.one_hour_ago);
        } else if (7200 <= currentTimeMillis && currentTimeMillis < 86400) {
            long hours = currentTimeMillis / 3600;
            String string3 = resources.getString(R.string.hours_ago_format);
            Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.hours_ago_format)");
            string = String.format(string3, new Object[]{hours});
        } else if (86400 <= currentTimeMillis && currentTimeMillis < 172800) {
            string = resources.getString(R.string.one_day_ago);
        } else if (172800 <= currentTimeMillis && currentTimeMillis < 604800) {
            // For example, 200000 s gives 2 days. From 604800 s (seven days) on, the absolute date
            // is shown instead.
            long days = currentTimeMillis / 86400;
            String string4 = resources.getString(R.string.days_ago_format);
            Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.days_ago_format)");
            string = String.format(string4, new Object[]{days});
        } else {
            string = DateFormat.getDateInstance().format(gregorianCalendar.getTime());
        }
        // With z set, every result except "just now" is wrapped in the ago format, including the
        // absolute date and future instants.
        if (z && (0 > currentTimeMillis || currentTimeMillis >= 60)) {
            string = resources.getString(R.string.ago, string);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.ago, time)");
        } else {
            Intrinsics.checkNotNullExpressionValue(string, "time");
        }
        return string;
    }

    public static final Calendar toLocalTime(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "<this>");
        // This is the default zone's offset at that instant, with daylight saving included; UTC+2
        // adds 7,200,000 ms. A new Calendar is returned and the argument is left as it was.
        int offset = TimeZone.getDefault().getOffset(calendar.getTimeInMillis());
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(calendar.getTimeInMillis() + offset);
        return calendar2;
    }
}
