/*
 * Implements a zero-argument callback whose behaviour is picked by an index: 0 reports whether the
 * registration form can be submitted, 1 and 2 toggle view model flags, 3 starts biometric
 * registration, and any other index resolves the selected ContactType. Results come back as Any,
 * so callers must cast.
 */
package app.biometric

import androidx.lifecycle.viewModelScope
import app.location.toggle
import kotlinx.coroutines.launch

// 依 index 執行註冊表單的各項動作
internal class RegisterFormAction(
    private val viewModel: RegisterViewModel,
    private val index: Int
) : () -> Any {

    override fun invoke(): Any =
        when (index) {

            // 表單是否可送出
            0 -> viewModel.let {
                // The form is submittable only when all eight text fields are non-blank,
                // contactTypeState is true and cityListState is false.
                it.email.value.isNotBlank() &&
                        it.idNumber.value.isNotBlank() &&
                        it.birthDate.value.isNotBlank() &&
                        it.cityName.value.isNotBlank() &&
                        it.districtName.value.isNotBlank() &&
                        it.contactValue.value.isNotBlank() &&
                        it.password.value.isNotBlank() &&
                        it.confirmPassword.value.isNotBlank() &&
                        it.contactTypeState.value &&
                        !it.cityListState.value
            }

            1 -> viewModel.optionChecked.toggle()
            2 -> viewModel.contactTypeState.toggle()

            3 -> {
                // The launch does not wait; invoke returns Unit immediately, before
                // registerBiometric finishes.
                viewModel.viewModelScope.launch { viewModel.registerBiometric() }
                Unit
            }

            // 依標題找出聯絡方式，找不到時預設為手機
            else -> ContactType.entries.find {
                it.title == viewModel.contactTypeTitle.value
            } ?: ContactType.Mobile
        }
}
