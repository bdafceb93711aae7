package app.vehicle

import api.call.ApiResult

// Loader that fetches the vehicle list and passes failures to the given callback.
internal fun VehicleViewModel.vehiclesLoader(): suspend ((ApiResult) -> Unit) -> Unit =
    { onError -> fetchVehicles(onError) }

// Loader that fetches the parking announcement and passes failures to the given callback.
internal fun VehicleViewModel.announcementLoader(): suspend ((ApiResult) -> Unit) -> Unit =
    { onError -> fetchAnnouncement(onError) }
