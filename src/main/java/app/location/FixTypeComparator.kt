package app.location

/**
 * Orders GNSS fix types (the NMEA GGA quality codes the metadata stores) from worst to best:
 * invalid, estimated, manual, simulated, GPS, DGPS, PPS, float RTK, fixed RTK. A missing fix type
 * sorts after all of them, so it is the minimum only when no vertex has one.
 */
class FixTypeComparator : Comparator<Short?> {
    override fun compare(first: Short?, second: Short?): Int = rank(first).compareTo(rank(second))

    private fun rank(fixType: Short?): Int = when (fixType?.toInt()) {
        null -> Int.MAX_VALUE
        6 -> 1
        7 -> 2
        8 -> 3
        1 -> 4
        2 -> 5
        3 -> 6
        5 -> 7
        4 -> 8
        else -> 0
    }
}
