/*
 * Folds every source's latest value into a total starting at 0, so 2, 5 and 1 give 8, emitting
 * anew on each change.
 */
package app.locationprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class IntSumCombineFlowAlt(private vararg val sourceFlows: Flow<Int>) : Flow<Int>  {
    override suspend fun collect(collector: FlowCollector<Int>) =
        combine(*sourceFlows) {
            it.fold(0) { acc, value -> acc + value }
        }.collect(collector)
}
