package app.data

import android.content.Context

/** Gives the map screen its application context for data it reads and writes. */
class Repository(val context: Context)
