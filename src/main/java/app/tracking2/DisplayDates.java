/*
 * Turns a TracksDisplayRange choice into a pair of UTC Calendars that bound the tracks to show,
 * and gives that pair value equality over both ends. Factory.fromSelection is static and is
 * reached through Companion; it picks the bounds for each range. The other members compare, hash
 * and print the pair.
 */
package app.tracking2;

import java.util.Calendar;
import java.util.TimeZone;

import app.map.AppUtilKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayDates {

    public static final DisplayDates.Factory Companion = new DisplayDates.Factory();

    /**
     * Start of the range, which every fromSelection branch sets.
     */
    public final Calendar fromDate;

    /**
     * End of the range; fromSelection sets it only for Yesterday and leaves it null for Today,
     * Last72Hours and Last48Hours.
     */
    public final Calendar toDate;

    public DisplayDates(final Calendar calendar, final Calendar calendar2) {
        super();
        this.fromDate = calendar;
        this.toDate = calendar2;
    }

    public DisplayDates() {
        throw null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DisplayDates)) {
            return false;
        }
        DisplayDates dates = (DisplayDates) other;
        if (!Intrinsics.areEqual(this.fromDate, dates.fromDate)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so two pairs that both have a null toDate
        // still match.
        if (!Intrinsics.areEqual(this.toDate, dates.toDate)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is fromDate.hashCode() * 31 plus toDate's hash, where a null toDate adds 0, so
        // equal pairs hash alike.
        int _hash = this.fromDate.hashCode() * 31;
        Calendar toDate = this.toDate;
        if (toDate == null) {
            _hash += 0;
        } else {
            _hash += toDate.hashCode();
        }
        return _hash;
    }

    @Override
    public String toString() {
        return "DisplayDates(fromDate=" + this.fromDate + ", toDate=" + this.toDate + ")";
    }

    public static final class Factory {

        public Factory() {
        }

        public static DisplayDates fromSelection(TracksDisplayRange tracksToDisplay) {
            DisplayDates dates;
            Calendar from;
            Calendar to;
            Calendar start;
            switch (tracksToDisplay) {
                case Today:
                    start = AppUtilKt.utcMidnightToday();
                    dates = new DisplayDates(start, (Calendar) null);
                    break;
                case Yesterday:
                    // Yesterday runs from one day before the utcMidnightToday value up to that
                    // value. add changes its Calendar in place, so to comes from a separate call.
                    from = AppUtilKt.utcMidnightToday();
                    from.add(Calendar.DATE, -1);
                    to = AppUtilKt.utcMidnightToday();
                    dates = new DisplayDates(from, to);
                    break;
                case Last72Hours:
                    to = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    // Subtracts 72 hours from the current UTC time, so at 10:00 UTC the start
                    // falls at 10:00 UTC three days earlier.
                    to.add(Calendar.HOUR_OF_DAY, -72);
                    dates = new DisplayDates(to, (Calendar) null);
                    break;
                case Last48Hours:
                    start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    start.add(Calendar.HOUR_OF_DAY, -48);
                    dates = new DisplayDates(start, (Calendar) null);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return dates;
        }

    }
}
