/*
 * Emits the sum of every source's latest value, so latest values 3 and 4 give 7, re-summed
 * whenever any source emits.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class IntSumCombineFlow(private vararg val sourceFlows: Flow<Int>) : Flow<Int>  {
    override suspend fun collect(collector: FlowCollector<Int>) =
        combine(*sourceFlows) { values: Array<Int> ->
            values.sumOf { value ->
                value
            }
        }.collect(collector)
}
