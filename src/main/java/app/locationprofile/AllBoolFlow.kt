/*
 * Emits true only while every source flow's latest value is true, recomputing whenever any source
 * emits once all have emitted.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AllBoolFlow(private vararg val sourceFlows: Flow<Boolean>) : Flow<Boolean>  {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        combine(*sourceFlows) { values: Array<Boolean> ->
            values.all { it }
        }.collect(collector)
}
