/*
 * Merges several boolean flows into one that emits true while any source's latest value is true,
 * re-evaluated after each source emits.
 */
package app.browse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class AnyOfFlows(private val flows: Array<Flow<Boolean>>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(flows.asIterable()) {
            it.any { v -> v }
        }.collect(collector)
    }
}
