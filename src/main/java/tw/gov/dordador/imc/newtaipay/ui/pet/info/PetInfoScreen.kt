/*
 * Shows the pets held in the view model as a list of expandable cards, or an empty view when there
 * are none. PetInfoScreen reads model.petData and emits one PetInfoCell per pet. Each cell keeps
 * its own saveable expanded flag, which is flipped by clicking the summary card. While the flag is
 * set, a detail panel lists the pet's fields through PetInfoColumn, one label and value row per
 * field, each followed by a divider. Date strings have their hyphens replaced with slashes in both
 * the summary and the detail panel.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import briraren.composeapp.generated.resources.pet_info_breed
import briraren.composeapp.generated.resources.pet_info_chip
import briraren.composeapp.generated.resources.pet_info_gender
import briraren.composeapp.generated.resources.pet_info_name
import briraren.composeapp.generated.resources.pet_info_rabies_id
import briraren.composeapp.generated.resources.pet_info_register_date
import briraren.composeapp.generated.resources.pet_info_station
import briraren.composeapp.generated.resources.pet_info_sterilization
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petContentShape
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_pet_info_title
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.pet_info_rabies_date
import briraren.composeapp.generated.resources.pet_info_title
import tw.gov.dordador.imc.newtaipay.model.PetItem
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.colorClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.EmptyView
import tw.gov.dordador.imc.newtaipay.utils.orThreeDash
import tw.gov.dordador.imc.newtaipay.utils.orTwoDash
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The screen body is passed as the trailing lambda to BaseViewWrapper together with the model.
 * Koin supplies the model when the caller gives none.
 */
@Composable
fun PetInfoScreen(model: PetInfoViewModel = koinViewModel()) = BaseViewWrapper(model) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(background)
    ) {
        DefaultAppBar(stringResource(Res.string.pet_info_title))
        // This check runs on every recomposition, so the screen switches between EmptyView and the
        // list whenever petData becomes empty or non-empty.
        if (model.petData.isEmpty()) {
            EmptyView(stringResource(Res.string.empty_pet_info_title), Modifier.fillMaxSize())
        } else {
            LazyColumn(
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // No key is given, so items are identified by their position in petData, and each
                // cell's saved expanded flag follows that position.
                items(model.petData) {
                    PetInfoCell(it)
                }
                // A Spacer with no size of its own takes its height from navigationBarsPadding, so
                // the last card can scroll clear of the system navigation bar. The 12dp list
                // spacing still applies before it.
                item {
                    Spacer(Modifier.navigationBarsPadding())
                }
            }
        }
    }
}

/**
 * The label is measured at its natural width, and the value fills what is left. The value is
 * passed through orTwoDash before it is shown.
 */
@Composable
fun PetInfoColumn(title: String, value: String) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(text = title, color = onSurfaceVariantUnedit600, style = medium14)
            // weight(1f) gives the value the remaining row width, so a long value wraps inside
            // that space instead of pushing the label out.
            Text(
                modifier = Modifier.weight(1f),
                text = value.orTwoDash(),
                color = primaryVariant500,
                style = medium14
            )
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
    }
}

/**
 * Stacks three children vertically with constraints: the clickable summary card, a 12dp spacer,
 * then the collapsible detail panel. Position comes from the constraints, not from the order the
 * children are emitted.
 */
@Composable
fun PetInfoCell(data: PetItem) {
    // rememberSaveable keeps the expanded state when the cell leaves the screen and comes back,
    // and across configuration changes. Every cell starts collapsed.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The chain is card to parent top, spacer to card bottom, and expandedArea to spacer
        // bottom.
        val (card, expandedArea, spacer) = createRefs()
        // When hidden, the panel takes no height, but the spacer stays. A collapsed cell is
        // therefore the card height plus 12dp, and expanding adds the panel's height below that
        // gap.
        AnimatedVisibility(
            visible = isExpanded.value,
            modifier = Modifier.fillMaxWidth().constrainAs(expandedArea) {
                top.linkTo(spacer.bottom)
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(petContentShape)
                    .background(surface)
                    .padding(20.dp)
            ) {
                // Each detail value goes through PetInfoColumn and so gets orTwoDash, while the
                // summary name uses orThreeDash instead.
                PetInfoColumn(title = stringResource(Res.string.pet_info_chip), value = data.chipId)
                PetInfoColumn(title = stringResource(Res.string.pet_info_name), value = data.petName)
                PetInfoColumn(
                    title = stringResource(Res.string.pet_info_sterilization),
                    value = data.sterilizationStatus
                )
                PetInfoColumn(title = stringResource(Res.string.pet_info_gender), value = data.gender)
                PetInfoColumn(title = stringResource(Res.string.pet_info_breed), value = data.breedName)
                // Dates are shown with slashes instead of dashes
                PetInfoColumn(
                    title = stringResource(Res.string.pet_info_register_date),
                    value = data.registrationDate.replace("-", "/")
                )
                PetInfoColumn(
                    title = stringResource(Res.string.pet_info_station),
                    value = data.registrationStation
                )
                PetInfoColumn(
                    title = stringResource(Res.string.pet_info_rabies_id),
                    value = data.rabiesVaccineCertificate
                )
                // replace swaps every hyphen, not just the first, so a value such as a-b-c becomes
                // a/b/c.
                PetInfoColumn(
                    title = stringResource(Res.string.pet_info_rabies_date),
                    value = data.rabiesVaccineDate.replace("-", "/")
                )
            }
        }
        Spacer(
            modifier = Modifier
                .height(12.dp)
                .constrainAs(spacer) {
                    top.linkTo(card.bottom)
                }
        )
        // clip only affects the modifiers that follow it, so the shadow from dropShadow, placed
        // before it, is not cut to listCardShape. colorClick comes after clip, and padding comes
        // last, so the click area includes the padded region.
        Row(
            modifier = Modifier
                .constrainAs(card) {
                    top.linkTo(parent.top)
                }
                .fillMaxWidth()
                .dropShadow(listCardShape, petShadow, 8.dp, 1.dp, 0.dp)
                .clip(listCardShape)
                .colorClick(surface, primaryVariant100) { isExpanded.value = !isExpanded.value }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = data.petName.orThreeDash(),
                    color = onSurfaceVariantDark800,
                    style = medium16
                )
                // The label string and the converted date are joined with nothing between them.
                // Unlike the name, the date gets no placeholder here, so a blank date shows only
                // the label.
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(Res.string.pet_info_rabies_date) + data.rabiesVaccineDate.replace("-", "/"),
                    color = onSurfaceVariantGray400,
                    style = medium12
                )
            }
            // The icon shows minus while the cell is expanded and plus while it is collapsed. It
            // has no content description.
            Image(
                painter = painterResource(if (isExpanded.value) Res.drawable.ic_minus else Res.drawable.ic_plus),
                modifier = Modifier.size(24.dp),
                contentDescription = null
            )
        }
    }
}

/**
 * The wrapper body is empty, so the preview shows only what PreviewWrapper itself draws.
 */
@Preview
@Composable
private fun PagePreview() = PreviewWrapper {
}
