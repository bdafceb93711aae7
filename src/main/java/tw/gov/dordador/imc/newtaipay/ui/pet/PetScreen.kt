/*
 * Builds the pet services screen, a scrolling column of tappable cards under an app bar. PetScreen
 * reads the profile held by PetViewModel to decide which card appears in the third slot and what
 * the registration card does. Each card is drawn by PetCell, which receives only a label, an icon
 * and a click action. A tap either opens a web address from PreferenceManager, navigates the root
 * navigation graph, or shows a system alert.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_pet_card
import briraren.composeapp.generated.resources.ic_pet_card_info
import briraren.composeapp.generated.resources.ic_pet_news
import briraren.composeapp.generated.resources.ic_pet_notice
import briraren.composeapp.generated.resources.ic_pet_register_info
import briraren.composeapp.generated.resources.pet_card
import briraren.composeapp.generated.resources.pet_card_info
import briraren.composeapp.generated.resources.pet_news
import briraren.composeapp.generated.resources.pet_notice
import briraren.composeapp.generated.resources.pet_register_info
import briraren.composeapp.generated.resources.pet_title
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.openBrowser

/**
 * The view model is injected by Koin unless a caller passes one, so the preview at the bottom also
 * resolves it through Koin.
 */
@Composable
fun PetScreen(
    viewModel: PetViewModel = koinViewModel(),
) {
    val controller = LocalRootNavController.current
    val scope = rememberCoroutineScope()
    // The dialog host may be absent, which is why it is called with a safe call further down.
    val dialog = LocalCustomDialog.current

    BaseColumnViewWrapper(viewModel, background) {
        DefaultAppBar(
            title = stringResource(Res.string.pet_title),
        )
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 22.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The lambda is remembered without keys so PetCell receives the same instance on every
            // recomposition, yet the address is read from PreferenceManager only when tapped, so a
            // changed address still takes effect.
            PetCell(
                Res.string.pet_news, Res.drawable.ic_pet_news,
                onClick = remember { { openBrowser(PreferenceManager.petNewsUrl) } })
            PetCell(
                Res.string.pet_notice, Res.drawable.ic_pet_notice,
                onClick = remember { { openBrowser(PreferenceManager.petAnnounceUrl) } })
            // The comparison with true makes both a null profile and a null or false flag fall to
            // the info card; for example, before any profile is loaded the user sees the card info
            // link.
            if (viewModel.profile?.hasPetCard == true) {
                // Keyed on the controller so the remembered lambda never keeps navigating with a
                // replaced controller.
                PetCell(Res.string.pet_card, Res.drawable.ic_pet_card,
                    onClick = remember(controller) {
                        {
                            controller.navigate(RootRoute.MemberCard(CardType.PET_CARD))
                        }
                    })
            } else {
                PetCell(Res.string.pet_card_info, Res.drawable.ic_pet_card_info,
                    onClick = remember { { openBrowser(PreferenceManager.petCardUrl) } })
            }
            // The profile is not a key here because the lambda reads viewModel.profile when
            // tapped, so it always checks the current profile.
            PetCell(Res.string.pet_register_info, Res.drawable.ic_pet_register_info,
                onClick = remember(
                    viewModel,
                    controller,
                    dialog
                ) {
                    {
                        // A null profile counts as not advanced and leads to the alert branch.
                        if (viewModel.profile?.isAdvance == true) {
                            controller.navigate(RootRoute.PetInfo)
                        } else {
                            // When no dialog host is provided this call does nothing, so the tap
                            // has no visible effect.
                            dialog?.showDialog(
                                DialogType.SystemAlert(PreferenceManager.advanceMessage, textAlign = TextAlign.Start),
                            )
                        }
                    }
                })
            // Adds 86 dp of empty scroll room below the last card, on top of the 22 dp vertical
            // padding.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * The modifier order matters: the shadow is drawn before clipping so it stays visible outside the
 * shape, and the clip comes before the background and click feedback so both follow the card's
 * shape. Padding is applied last, so the whole card, padding included, responds to taps.
 */
@Composable
private fun PetCell(title: StringResource, img: DrawableResource, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .dropShadow(listCardShape, petShadow, offsetX = 0.dp, offsetY = 1.dp, blur = 4.dp)
            .clip(listCardShape)
            .background(surface)
            .darkClick(onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null content description leaves the icon unannounced by accessibility services; the
        // text beside it carries the label.
        Image(
            painter = painterResource(img), null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
        )
        // Fills whatever width remains after the 40 dp icon and the 22 dp gap.
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            color = onSurfaceVariantDarkGray700,
            style = semiBold16,
        )
    }
}

/**
 * Renders PetScreen inside PreviewWrapper for the IDE preview.
 */
@Preview
@Composable
private fun PetPreview() {
    PreviewWrapper {
        PetScreen()
    }
}
