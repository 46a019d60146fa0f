package com.esri.tracks

import java.util.concurrent.TimeUnit

/**
 * Mends fix times from receivers hit by the GPS week-number rollover, which report a time 1024
 * weeks too early: a time more than 512 weeks before now gets the 1024 weeks added back. Every
 * other time is kept as it is.
 */
object TimestampCorrection {
    private val ROLLOVER_MILLIS = TimeUnit.DAYS.toMillis(1024L * 7L)

    @JvmStatic
    fun correct(timeMillis: Long): Long =
        if (timeMillis < System.currentTimeMillis() - ROLLOVER_MILLIS / 2) timeMillis + ROLLOVER_MILLIS else timeMillis
}
