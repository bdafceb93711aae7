package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.pet_info_breed
import briraren.composeapp.generated.resources.pet_info_chip
import briraren.composeapp.generated.resources.pet_info_gender
import briraren.composeapp.generated.resources.pet_info_name
import briraren.composeapp.generated.resources.pet_info_rabies_date
import briraren.composeapp.generated.resources.pet_info_rabies_id
import briraren.composeapp.generated.resources.pet_info_register_date
import briraren.composeapp.generated.resources.pet_info_station
import briraren.composeapp.generated.resources.pet_info_sterilization
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.PetItem
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petContentShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface

/**
 * Builds the expanded detail panel for one pet inside an AnimatedVisibility block, listing its
 * fields as labelled rows.
 */
private class PetInfoCellContent(
    private val data: PetItem
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val data = this.data

        // Clip comes before background so the fill stays inside petContentShape; padding comes
        // after it, so the 20dp gap sits inside the filled area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(petContentShape)
                .background(surface)
                .padding(20.dp)
        ) {
            // Rows stack top to bottom in this order, starting with the chip ID.
            PetInfoColumn(name = stringResource(Res.string.pet_info_chip), value = data.chipId)
            PetInfoColumn(name = stringResource(Res.string.pet_info_name), value = data.petName)
            PetInfoColumn(
                name = stringResource(Res.string.pet_info_sterilization),
                value = data.sterilizationStatus
            )
            PetInfoColumn(name = stringResource(Res.string.pet_info_gender), value = data.gender)
            PetInfoColumn(name = stringResource(Res.string.pet_info_breed), value = data.breedName)
            // Dates are shown with slashes instead of dashes
            PetInfoColumn(
                name = stringResource(Res.string.pet_info_register_date),
                value = data.registrationDate.replace("-", "/")
            )
            PetInfoColumn(
                name = stringResource(Res.string.pet_info_station),
                value = data.registrationStation
            )
            PetInfoColumn(
                name = stringResource(Res.string.pet_info_rabies_id),
                value = data.rabiesVaccineCertificate
            )
            // replace swaps every dash, not just the first, so a value with two dashes comes out
            // with two slashes.
            PetInfoColumn(
                name = stringResource(Res.string.pet_info_rabies_date),
                value = data.rabiesVaccineDate.replace("-", "/")
            )
        }
    }
}
