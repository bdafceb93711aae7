/*
 * Builds two registration form sections that read and write RegisterViewModel state directly: an
 * address block with linked city and district dropdowns plus an address field, and a password
 * block with a password field and a confirmation field. RegisterInputHandler instances, chosen by
 * index, reset dependent state: index 3 empties the district when a city is selected, and indices
 * 0 and 1 clear the two password error flags.
 */
package app.biometric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.ContentActions
import briraren.composeapp.generated.resources.Res
import app.generated.resources.address
import app.generated.resources.city
import app.generated.resources.confirm_password
import app.generated.resources.confirm_password_error
import app.generated.resources.confirm_password_hint
import app.generated.resources.district
import app.generated.resources.password
import app.generated.resources.password_error
import app.generated.resources.password_hint
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.CityItem

@Composable
fun RegisterAddressContent(viewModel: RegisterViewModel) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            val cities: List<CityItem> = viewModel.lazyCities.value
            // The dropdown options are city names only, so an empty city list gives empty city and
            // district choices.
            val cityNames: List<String> = cities.map { it.name }
            val selectedCityLabel: String = stringResource(Res.string.city)

            // 切換縣市時清空行政區
            ContentActions.dropdown(
                state = viewModel.cityName,
                cities = cityNames,
                modifier = Modifier.weight(1f),
                label = selectedCityLabel,
                verticalSpace = 8.dp,
                onSelected = remember(viewModel) { RegisterInputHandler(viewModel, 3) },
            )

            // The city is matched by exact name against cityName; if names repeat the first match
            // wins, and no match (for example before any selection) gives null.
            val selectedCity: CityItem? = cities.firstOrNull { it.name == viewModel.cityName.value }
            // A null city or a null district list falls back to an empty option list, so the
            // district dropdown offers nothing until a known city is chosen.
            val districts: List<String> = selectedCity?.districts?.map { it.name }.orEmpty()
            val selectedDistrictLabel: String = stringResource(Res.string.district)

            // This dropdown has no onSelected handler; districtName is instead emptied by handler
            // index 3 on each city selection, so a district from the previous city is not kept.
            ContentActions.dropdown(
                state = viewModel.districtName,
                cities = districts,
                modifier = Modifier.weight(1f),
                label = selectedDistrictLabel,
                verticalSpace = 8.dp,
            )
        }

        val addressLabel: String = stringResource(Res.string.address)

        ContentActions.field(
            state = viewModel.address,
            label = addressLabel,
        )
    }
}

@Composable
fun RegisterPasswordContent(viewModel: RegisterViewModel) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // remember(viewModel) keeps one handler instance per view model across recompositions;
        // index 0 sets passwordError to false, while the error shown here comes from
        // passwordError.value.
        ContentActions.titledField(
            stringResource(Res.string.password),
            viewModel.password,
            null,
            stringResource(Res.string.password_hint),
            0,
            viewModel.passwordError.value,
            stringResource(Res.string.password_error),
            remember(viewModel) { RegisterInputHandler(viewModel, 0) },
            null,
            null,
        )

        // Same pattern as the password field, with handler index 1 resetting confirmPasswordError
        // instead.
        ContentActions.titledField(
            stringResource(Res.string.confirm_password),
            viewModel.confirmPassword,
            null,
            stringResource(Res.string.confirm_password_hint),
            0,
            viewModel.confirmPasswordError.value,
            stringResource(Res.string.confirm_password_error),
            remember(viewModel) { RegisterInputHandler(viewModel, 1) },
            null,
            null,
        )
    }
}
