/*
 * Refreshes the shared AppGlobals state, suspending until the refresh completes.
 */
package com.esri.fieldmaps

import app.location.AppGlobals

class ProcessAppUrlScheme {
    suspend fun process() {
        AppGlobals.refresh()
    }
}
