/*
 * Turns a raw receiver byte stream into position and satellite callbacks. feed cuts the bytes into
 * lines, fields checks each line, and sentence dispatches on its three-letter type. GSA, GST, VTG
 * and RMC only store values that a later GGA or GSV reads, so the parser keeps state between calls
 * and one instance must see one stream in order. Listener calls run on the thread that calls feed.
 */
package welvavex.jssi.android.catalystfacade;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import welvavex.jssi.interfaces.gnss.positioning.SolutionType;

/**
 * Reads the NMEA 0183 sentences a receiver sends. GGA closes an epoch: the position it carries is
 * published with the precisions (GST), dilutions (GSA) and speed (VTG) that came before it. A GSV
 * cycle is published when its last sentence arrives. Sentences whose checksum does not match are
 * dropped, and so is a GGA without a fix.
 */
final class NmeaParser {

    /**
     * Called synchronously from feed, once for each accepted GGA fix and once for each complete
     * GSV cycle.
     */
    interface Listener {
        void onPosition(PositionUpdate position);

        void onSatellites(SatelliteUpdate satellites, int satellitesInView);
    }

    private final Listener listener;
    /**
     * Holds a partial sentence between feed calls.
     */
    private final StringBuilder line = new StringBuilder();
    /**
     * PRNs of the latest run of GSA sentences; GSV reads it to mark satellites as used.
     */
    private final Set<Integer> usedPrns = new HashSet<Integer>();
    /**
     * Satellites of the current GSV cycle, collected until its last sentence.
     */
    private final List<Satellite> inView = new ArrayList<Satellite>();
    /** Metres between the antenna and the measured point; subtracted from every height. */
    double antennaHeight;
    /**
     * Each of these stays NaN until the sentence that sets it arrives.
     */
    private double pdop = Double.NaN;
    private double vdop = Double.NaN;
    private double sigmaLatitude = Double.NaN;
    private double sigmaLongitude = Double.NaN;
    private double sigmaAltitude = Double.NaN;
    private double speed = Double.NaN;
    /**
     * Null until an RMC with a six-digit date arrives; time then falls back to today.
     */
    private Calendar date;
    /**
     * Type of the last sentence that passed the checksum.
     */
    private String previous = "";

    NmeaParser(Listener listener) {
        this.listener = listener;
    }

    /** Takes the first length bytes of data; a sentence may arrive split over several calls. */
    void feed(byte[] data, int length) {
        for (int i = 0; i < length; i++) {
            // Each byte becomes one char from 0 to 255, so bytes above 127 do not turn negative.
            char c = (char) (data[i] & 0xff);
            if (c == '\r' || c == '\n') {
                // A CR LF pair ends one sentence, and the empty line left after the second byte is
                // skipped.
                if (line.length() > 0) {
                    sentence(line.toString());
                }
                line.setLength(0);
            } else {
                line.append(c);
            }
        }
    }

    private void sentence(String text) {
        String[] f = fields(text);
        if (f == null) {
            return;
        }
        // fields guarantees a five-letter address, so dropping the two talker letters leaves the
        // type whatever the talker, such as GP or GN.
        String type = f[0].substring(2);
        // GSA sentences in a row, one per constellation, add to one used set; a GSA after any
        // other type starts it afresh.
        String before = previous;
        previous = type;
        switch (type) {
            case "GGA":
                position(f);
                break;
            case "GSA":
                if (!"GSA".equals(before)) {
                    usedPrns.clear();
                }
                for (int i = 3; i <= 14 && i < f.length; i++) {
                    if (!f[i].isEmpty()) {
                        usedPrns.add(Integer.parseInt(f[i]));
                    }
                }
                // Field 16, the HDOP, is skipped; the position takes its HDOP from GGA field 8.
                pdop = number(f, 15);
                vdop = number(f, 17);
                break;
            case "GST":
                sigmaLatitude = number(f, 6);
                sigmaLongitude = number(f, 7);
                sigmaAltitude = number(f, 8);
                break;
            case "VTG":
                // Field 7 is in km/h, and dividing by 3.6 gives metres per second, so 36 becomes
                // 10. An empty field stays NaN.
                speed = number(f, 7) / 3.6;
                break;
            case "GSV":
                satellites(f);
                break;
            case "RMC":
                // The date is ddmmyy: digits 0-1 give the day, 2-3 the month (Calendar months
                // count from 0, hence the -1) and 4-5 the years after 2000.
                if (f.length > 9 && f[9].length() == 6) {
                    date = utc();
                    date.set(2000 + digits(f[9], 4), digits(f[9], 2) - 1, digits(f[9], 0));
                }
                break;
            default:
                break;
        }
    }

    /** The fields of a sentence whose checksum matches, the address first; null otherwise. */
    static String[] fields(String text) {
        int star = text.lastIndexOf('*');
        // Exactly two characters must follow the last '*'.
        if (!text.startsWith("$") || star < 0 || star + 3 != text.length()) {
            return null;
        }
        int sum = 0;
        // The checksum is the XOR of every character between the '$' and the '*', compared with
        // the two hex digits after the '*'.
        for (int i = 1; i < star; i++) {
            sum ^= text.charAt(i);
        }
        try {
            if (Integer.parseInt(text.substring(star + 1), 16) != sum) {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        // Limit -1 keeps trailing empty fields, so field indexes stay fixed however many fields
        // are blank.
        String[] f = text.substring(1, star).split(",", -1);
        return f[0].length() == 5 ? f : null;
    }

    private void position(String[] f) {
        // An empty quality gives NaN, which casts to 0 and is dropped; a quality above 0 needs
        // field 6, so fields 1 to 5 then exist.
        int quality = (int) number(f, 6);
        if (!(quality > 0)) {
            return;
        }
        double altitude = number(f, 9);
        double separation = number(f, 11);
        // Example: altitude 120.5, antenna height 2.0 and separation 47.3 give elevation 118.5 and
        // height 165.8; without a separation both are 118.5.
        double elevation = altitude - antennaHeight;
        double height = elevation + (Double.isNaN(separation) ? 0.0 : separation);
        double stationId = number(f, 14);
        // Precisions, dilutions and speed are the last stored values and are not reset, so a GGA
        // with no GST before it repeats the previous sigmas. The horizontal precision combines the
        // two sigmas: 0.03 and 0.04 give 0.05.
        listener.onPosition(new PositionUpdate(Math.toRadians(angle(f[2], f[3], 2)), Math.toRadians(angle(f[4], f[5], 3)),
                elevation, height, Math.hypot(sigmaLatitude, sigmaLongitude), sigmaAltitude, time(f[1]),
                pdop, number(f, 8), vdop, number(f, 13), Double.isNaN(stationId) ? -1 : (int) stationId,
                solution(quality), speed, Double.NaN));
    }

    private void satellites(String[] f) {
        // Field 1 counts the sentences of the cycle, field 2 numbers this one and field 3 counts
        // the satellites in view.
        int count = (int) number(f, 1);
        int index = (int) number(f, 2);
        if (index == 1) {
            inView.clear();
        }
        // Each satellite takes four fields from field 4 on (PRN, elevation, azimuth, SNR); an
        // incomplete block at the end is skipped.
        for (int i = 4; i + 3 < f.length; i += 4) {
            if (!f[i].isEmpty()) {
                int prn = Integer.parseInt(f[i]);
                inView.add(new Satellite(prn, number(f, i + 1), number(f, i + 2), number(f, i + 3), usedPrns.contains(prn)));
            }
        }
        if (index == count) {
            // A copy is published, so clearing the list at the next cycle leaves the delivered
            // update unchanged.
            listener.onSatellites(new SatelliteUpdate(new ArrayList<Satellite>(inView)), (int) number(f, 3));
        }
    }

    /** Degrees from ddmm.mmmm (degreeDigits 2) or dddmm.mmmm (3); south and west are negative. */
    private static double angle(String value, String hemisphere, int degreeDigits) {
        // An empty value gives NaN.
        if (value.length() <= degreeDigits) {
            return Double.NaN;
        }
        // Example: 4807.038 with two degree digits gives 48 + 7.038/60 = 48.1173 degrees.
        double degrees = Integer.parseInt(value.substring(0, degreeDigits)) + Double.parseDouble(value.substring(degreeDigits)) / 60.0;
        return ("S".equals(hemisphere) || "W".equals(hemisphere)) ? -degrees : degrees;
    }

    private static SolutionType solution(int quality) {
        // Maps GGA quality codes; any other value, such as 3 or 6, gives NoSolution.
        switch (quality) {
            case 1:
                return SolutionType.Autonomous;
            case 2:
                return SolutionType.Differential;
            case 4:
                return SolutionType.RTKFixed;
            case 5:
                return SolutionType.RTKFloat;
            case 9:
                return SolutionType.SBAS;
            default:
                return SolutionType.NoSolution;
        }
    }

    /** The UTC time hhmmss.ss on the last RMC date, or on today's date before any RMC. */
    private java.util.Date time(String value) {
        Calendar time = utc();
        // The RMC date is copied into a new calendar, so the stored date is not changed.
        if (date != null) {
            time.setTimeInMillis(date.getTimeInMillis());
        }
        // Example: 123519.25 sets 12:35:19 and 250 ms; a shorter value keeps the time of day the
        // calendar already had.
        if (value.length() >= 6) {
            double seconds = Double.parseDouble(value.substring(4));
            time.set(Calendar.HOUR_OF_DAY, digits(value, 0));
            time.set(Calendar.MINUTE, digits(value, 2));
            time.set(Calendar.SECOND, (int) seconds);
            time.set(Calendar.MILLISECOND, (int) Math.round((seconds - (int) seconds) * 1000));
        }
        return time.getTime();
    }

    private static Calendar utc() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    }

    private static int digits(String value, int start) {
        return Integer.parseInt(value.substring(start, start + 2));
    }

    private static double number(String[] f, int index) {
        // Missing, empty and non-numeric fields all give NaN, which callers treat as unknown.
        if (index >= f.length || f[index].isEmpty()) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(f[index]);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }
}
