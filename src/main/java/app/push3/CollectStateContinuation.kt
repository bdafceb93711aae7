/*
 * Loading and session flows of the handler are collected into VehicleEventCollector instances
 * sharing one dialog queue, differing only in the number passed, 7 or 6.
 */
package app.push3

import app.dialogs.DialogQueue
import app.vehicle.VehicleEventCollector

suspend fun PushViewModel.collectLoading(listener: DialogQueue) {
    val loadingFlow = handler.loadingFlow
    loadingFlow.collect(
        VehicleEventCollector(listener, 7)
    )
}

suspend fun PushViewModel.collectSession(listener: DialogQueue) {
    val sessionFlow = handler.sessionFlow
    sessionFlow.collect(
        VehicleEventCollector(listener, 6)
    )
}
