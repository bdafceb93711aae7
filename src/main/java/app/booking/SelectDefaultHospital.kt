package app.booking

class SelectDefaultHospital(
    private val viewModel: HospitalViewModel,
    private val mode: Int,
    private val step: Int = 0
) {
    // Mode 0 switches to the given page; any other mode reloads the current page while the loading flag is set.
    suspend operator fun invoke() {
        when (mode) {
            0 -> {
                viewModel.selectedPage.value = step
                viewModel.load()
            }

            else -> {
                viewModel.authRepository.loadingMutable.value = true
                // Page 0 reloads only booking records; other pages need a hospital list before opd
                // records.
                if (viewModel.selectedPage.value == 0) {
                    viewModel.loadBookingRecords()
                } else {
                    if (viewModel.hospitalRecords.value.isEmpty()) {
                        viewModel.loadHospitals()
                        // first() needs loadHospitals to have filled the list, so an empty list
                        // is skipped here.
                        if (viewModel.hospitalRecords.value.isNotEmpty()) {
                            viewModel.selectedHospital.value = viewModel.hospitalRecords.value.first()
                        }
                    }
                    // Checked again after loading, so opd records load only when hospitals exist.
                    if (viewModel.hospitalRecords.value.isNotEmpty()) {
                        viewModel.loadOpdRecords()
                    }
                }
                viewModel.authRepository.loadingMutable.value = false
            }
        }
    }
}
