/*
 * Collects the data source's stale ticker flow and suspends until that flow completes.
 */
package app.location

import kotlinx.coroutines.flow.collect

class LocationStaleMonitorJob(
  private val dataSource: LocationProviderDataSource,
) {
  suspend fun run() {
    dataSource.staleTicker.collect()
  }
}
