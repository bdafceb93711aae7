/*
 * Suspends collecting the view model's flow through a handler holding the navigation controller.
 */
package app.flow

import androidx.navigation.NavHostController as z_2

internal suspend fun ParkingViewModel.collectBillFlow(resolver: z_2) {
    flow.collect(ObjectElementLambda(0, this, resolver))
}
