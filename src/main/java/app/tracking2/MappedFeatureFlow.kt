/*
 * Adapts a Flow of Feature into a cold Flow of TrackPoint, wrapping each feature only as the
 * source emits it during collect.
 */
package app.tracking2

import com.esri.arcgisruntime.data.Feature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappedFeatureFlow(
    private val source: Flow<Feature>,
) : Flow<TrackPoint> {
    override suspend fun collect(collector: FlowCollector<TrackPoint>) {
        source.collect {
            collector.emit(TrackPoint(it))
        }
    }
}
