/*
 * Suspending extensions that feed a view model's flow into a collector built from the given
 * resource provider and dialog queue; each call suspends for as long as collection runs.
 */
package app.push3

import app.dialogs.DialogQueue
import app.feature.PregnancyDataCollector
import app.feature.ProfileViewModel
import app.navigation.ResourceProvider2

/**
 * Only the error flow is collected here, with each emission handed to an ErrorEmitter.
 */
suspend fun PushViewModel.collectMessages(navController: ResourceProvider2, messageBox: DialogQueue) {
    val errorFlow = handler.errorFlow
    errorFlow.collect(
        ErrorEmitter(navController, messageBox)
    )
}

suspend fun ProfileViewModel.collectProfile(
    context: ResourceProvider2,
    queue: DialogQueue
) {
    val flow = this@collectProfile.flow
    flow.collect(
        PregnancyDataCollector(context, queue)
    )
}
