package com.sytenix.mapping.view.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the values of an upstream [Flow] by passing them through an [OnLifecycleReadyMapCollector]
 * that wraps the downstream collector.
 */
class OnLifecycleReadyMapFlow(
    private val upstream: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call builds a fresh wrapper, so separate collectors never share one.
        upstream.collect(OnLifecycleReadyMapCollector(collector))
    }
}
