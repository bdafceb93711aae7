/*
 * Runs network-backed steps of registration against a RegisterViewModel: an identity-number
 * conflict check, loading cities and fetching a bio token. Results reach the screen either as
 * view-model state or as RegisterEvent values sent on registerEvents. The last two steps raise the
 * shared loading flag around their call.
 */
package app.biometric

import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import java.util.regex.Pattern

// Straight-line bodies of the coroutine branches of the biometric flow.

internal suspend fun validateAndSubmit(vm: RegisterViewModel) {
                        // Ten characters are needed: a letter, a letter or digit, then eight
                        // digits. "A123456789" and "ab12345678" pass, while the nine-character
                        // "A12345678" does not.
                        val idRegex = "^[a-zA-Z][a-zA-Z0-9][0-9]{8}$"
                        if (Pattern.compile(idRegex).matcher(vm.idNumber.value).matches()) {
                            // Lowercase input passes the regex, so the number is uppercased before
                            // the server check. A value that fails the format skips the call
                            // without any message.
                            when (val call = NetworkServices.memberService.checkIdNumber(vm.idNumber.value.uppercase())) {
                                is ErrorResult ->when (call.code){
                                    // Only code 4005 is acted on, and success and every other
                                    // error return without telling the user anything.
                                    4005 ->{
                                        vm.idNumberConflict.value = true
                                        vm.registerEvents.send(IdNumberConflict)
                                    }

                                    else -> {return}
                                }


                                else -> {return}
                            }
                        }
}

internal suspend fun loadCities(vm: RegisterViewModel) {
                        // The flag is set before the call and cleared once either branch has run.
                        vm.loadingState.isLoading.value = true
                        when (val response = NetworkServices.cityService.getCities(true)) {
                            is ApiSuccess -> vm.cityListState.value = response.data.getData().getRecords()
                            is ErrorResult -> vm.showError(response)
                        }
                        vm.loadingState.isLoading.value = false
}

internal suspend fun fetchBioToken(vm: RegisterViewModel) {
                        vm.loadingState.isLoading.value = true
                        when (val response = NetworkServices.memberService.getBioToken()) {
                            is ApiSuccess -> {
                                vm.registerEvents.send(
                                    GetBioTokenSuccess(response.data.getData().getBioIdentify()),
                                )

                            }

                            is ErrorResult -> {
                                // Failures reach the screen as a GetBioTokenFail event rather than
                                // through showError as in loadCities.
                                vm.registerEvents.send(
                                    GetBioTokenFail(response.message.orEmpty()),
                                )

                            }
                        }
                        vm.loadingState.isLoading.value = false
}
