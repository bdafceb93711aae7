/*
 * Holds the coroutine bodies for submitting registration, moving pagers and loading store detail.
 * submitRegistration checks every form field locally and raises one invalid flag per failed field.
 * Only when the whole form passes does it ask the member service about the identity number, and it
 * turns the answer into an event, a flag or an error dialog. The pager helpers move a PagerState
 * and keep PagerViewModel in step. submitLocation fetches store detail for the device location or
 * for a default one.
 */
package app.biometric

import androidx.compose.foundation.pager.PagerState
import app.api.NetworkServices
import app.location.LocationPermissionHelper
import app.location.LoginState
import app.location.defaultLocation
import app.location.isLetterName
import app.location.isTaiwanMobileNumber
import app.location.isValidPassword
import app.pager.PagerViewModel
import app.resources.AlertStrings
import app.ui5.StringResolver
import api.call.ApiSuccess
import api.call.ErrorResult
import store.StoreViewModel
import java.util.regex.Pattern

// Bodies of the coroutines launched by the register form, the store detail screen and the pagers.

internal suspend fun submitRegistration(vm: RegisterViewModel) {
                    val name = vm.name.value
                    val password = vm.password.value
                    val contactValue = vm.contactValue.value
                    val contactType = vm.contactTypeState.value
                    val id = vm.idNumber.value

                    // only failed checks raise their flag; passed ones leave it as it is
                    var hasError = false
                    if (!isLetterName(name)) {
                        vm.invalidName.value = true
                        hasError = true
                    }

                    // This is the same ten-character rule as in validateAndSubmit, so "a123456789"
                    // passes here and is uppercased only for the server call.
                    val idRegex = Pattern.compile("^[a-zA-Z][a-zA-Z0-9][0-9]{8}\$")
                    if (!idRegex.matcher(id).matches()) {
                        vm.invalidId.value = true
                        hasError = true
                    }

                    // Contact is only checked for Mobile and Email, and any other contact type
                    // passes without validation.
                    if (contactType == ContactType.Mobile && !isTaiwanMobileNumber(contactValue)) {
                        vm.invalidContact.value = true
                        hasError = true
                    }

                    if (contactType == ContactType.Email) {
                        val mailRegex = Pattern.compile(
                            "^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}\$",
                        )
                        if (!mailRegex.matcher(contactValue).matches()) {
                            vm.invalidContact.value = true
                            hasError = true
                        }
                    }

                    if (!isValidPassword(password)) {
                        vm.invalidPassword.value = true
                        hasError = true
                    }

                    if (vm.confirmPassword.value != password) {
                        vm.invalidConfirm.value = true
                        hasError = true
                    }

                    // All checks run before this point, so every bad field is flagged at once and
                    // not just the first one.
                    if (!hasError) {
                        vm.loadingState.isLoading.value = true
                        val result = NetworkServices.memberService.checkIdNumber(vm.idNumber.value.uppercase())
                        when (result) {
                            is ApiSuccess -> vm.registerEvents.send(RegisterFormValid)
                            is ErrorResult -> {
                                val code = result.code
                                // Code 4045 marks the id field invalid and shows the error, and
                                // 4005 becomes a conflict event with no dialog. Any other code
                                // just shows the error.
                                if (code == 4045) {
                                    vm.invalidId.value = true
                                    vm.showError(result)
                                } else if (code != 4005) {
                                    vm.showError(result)
                                } else {
                                    vm.idNumberConflict.value = true
                                    vm.registerEvents.send(IdNumberConflict)
                                }
                            }
                        }
                        vm.loadingState.isLoading.value = false
                    } else {
                        // Code 0 here only carries the resolved invalid-input text into showError.
                        val errorMessage = StringResolver.resolve(AlertStrings.invalidInputMessage)
                        vm.showError(ErrorResult(errorMessage, 0))
                    }
}

internal suspend fun selectPage(pagerState: PagerState, page: Int, pagerViewModel: PagerViewModel) {
                    // animateScrollToPage suspends until the animation ends, so currentPage and
                    // onPageSelected update only after the pager settles.
                    pagerState.animateScrollToPage(page)
                    pagerViewModel.currentPage.value = page
                    pagerViewModel.onPageSelected()
}

internal suspend fun scrollToLoopedPage(pagerState: PagerState, pageToIndex: (Int) -> Int, index: Int) {
                    // moves within the current loop of pages to the one showing the given index
                    val currentPage = pagerState.currentPage
                    // This keeps the current loop offset and swaps in the wanted index. If
                    // pageToIndex(1003) returns 3 and index is 1, the target is 1003 - 3 + 1 =
                    // 1001.
                    val target = currentPage - pageToIndex(pagerState.currentPage) + index
                    pagerState.scrollToPage(target)
}

internal suspend fun submitLocation(vm: StoreViewModel, locationHelper: LocationPermissionHelper, storeId: Int) {
                        vm.loadingState.isLoading.value = true
                        // falls back to the default location without permission or a location fix
                        val location = if (locationHelper.checkPermission() == LoginState) {
                            locationHelper.getCurrentLocation(10000L).getOrNull()
                                ?: defaultLocation
                        } else {
                            defaultLocation
                        }
                        // The store id and whichever coordinate pair was chosen go to the store
                        // service, and success replaces vm.state with the returned data.
                        val response = NetworkServices.storeService.getStoreDetail(
                            storeId,
                            location.latitude,
                            location.longitude,
                        )
                        when (response) {
                            is ApiSuccess -> {
                                vm.state.value = response.data.getData()
                            }
                            is ErrorResult -> {
                                vm.showError(response)
                            }

                        }
                        // The flag is cleared after both branches, so the indicator ends whichever
                        // way the response comes back.
                        vm.loadingState.isLoading.value = false
}
