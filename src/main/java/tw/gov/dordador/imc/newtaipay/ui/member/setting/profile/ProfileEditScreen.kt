/*
 * Builds the member profile edit form: a tappable avatar, read-only ID and account rows, and
 * editable name, nickname, birthday and city/district/address fields. Each input reads and writes
 * a state holder on ProfileEditViewModel directly, so the view model always holds the current
 * edits. A derived flag compares those holders with the stored profile and address to decide
 * whether the save button is enabled. Pressing save clears focus and calls updateProfile, and the
 * result comes back through saveSuccess, which the launched effect collects. ProfileStaticColumn
 * draws the uneditable rows with the same label layout as the editable ones.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.input.DropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayDatePicker
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantMessage500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.account_setting_account
import briraren.composeapp.generated.resources.account_setting_address
import briraren.composeapp.generated.resources.account_setting_birthday
import briraren.composeapp.generated.resources.account_setting_id_num
import briraren.composeapp.generated.resources.account_setting_name
import briraren.composeapp.generated.resources.account_setting_nickname
import briraren.composeapp.generated.resources.account_setting_title
import briraren.composeapp.generated.resources.default_member_avatar
import briraren.composeapp.generated.resources.ic_camera
import briraren.composeapp.generated.resources.image_upload_avatar
import briraren.composeapp.generated.resources.input_address_placeholder
import briraren.composeapp.generated.resources.input_birthday_placeholder
import briraren.composeapp.generated.resources.input_city_placeholder
import briraren.composeapp.generated.resources.input_district_placeholder
import briraren.composeapp.generated.resources.input_name_placeholder
import briraren.composeapp.generated.resources.input_nickname_placeholder
import briraren.composeapp.generated.resources.save

@Composable
fun ProfileEditScreen(viewModel: ProfileEditViewModel = koinViewModel()) {
    // These locals are read during composition; customDialog can be null, and the avatar click
    // uses a safe call, so without a dialog host tapping the avatar does nothing.
    val navController = LocalRootNavController.current
    val customDialog = LocalCustomDialog.current
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, so saveSuccess is collected once for the life of the screen. Only a true
    // result shows the save message, then asks the account page to refresh and leaves; false keeps
    // the user here with their edits.
    LaunchedEffect(Unit) {
        viewModel.saveSuccess.collect(ProfileEditSaveCollector(customDialog, navController))
    }

    BaseColumnViewWrapper(
        viewModel =  viewModel,
        backgroundColor = surface) {
        DefaultAppBar(stringResource(Res.string.account_setting_title), false)
        // The outer column scrolls, so the form and the save button below it move together when
        // the keyboard or a small screen leaves too little height.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Tapping anywhere on the avatar box opens a single-image picker; a null result,
                // such as a cancelled pick, leaves the earlier choice in uploadImage untouched.
                Box(modifier = Modifier.padding(vertical = 16.dp).clearClick {
                    customDialog?.showDialog(DialogType.PickSingleImage {
                        it?.let { viewModel.uploadImage.value = it }
                    })
                }) {
                    // The newly picked image's path wins over the stored profile picture, so the
                    // preview switches to the chosen file before anything is saved; the default
                    // avatar is passed as the placeholder.
                    ImageLoader(viewModel.uploadImage.value?.path ?:viewModel.profile?.picture,
                        modifier = Modifier.size(100.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                        placeholder = painterResource(Res.drawable.default_member_avatar))
                    // Modifier order sets the badge size: padding of 6dp comes before size 20dp,
                    // so the icon is 20dp and the circular badge with its border is 32dp (20 + 6 +
                    // 6) across, pinned to the avatar's bottom-end corner.
                    Image(painter = painterResource(Res.drawable.ic_camera),
                        contentDescription = stringResource(Res.string.image_upload_avatar),
                        modifier = Modifier.align(alignment = Alignment.BottomEnd).border(1.dp, shape = CircleShape, color = outlineVariant)
                            .clip(CircleShape).background(surface).padding(6.dp).size(20.dp), colorFilter = ColorFilter.tint(onSurfaceVariantMessage500))
                }

                // Both rows are display-only, and a null profile shows empty text rather than
                // failing.
                ProfileStaticColumn(Res.string.account_setting_id_num,viewModel.profile?.preferredUsernameHidden)
                ProfileStaticColumn(Res.string.account_setting_account, viewModel.profile?.account)
                // Every labelled row shares one layout: a right-aligned 64dp label, a 26dp gap,
                // then the input taking the remaining width less 20dp of end padding.
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(26.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.account_setting_name), modifier = Modifier.width(64.dp), color = onSurfaceVariantUnedit600, textAlign = TextAlign.End, style = normal14)
                    GrayTextField(modifier = Modifier.weight(1f).padding(end = 20.dp), state = viewModel.name,
                        placeholder = stringResource(Res.string.input_name_placeholder))
                }
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(26.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.account_setting_nickname), modifier = Modifier.width(64.dp), color = onSurfaceVariantUnedit600, textAlign = TextAlign.End, style = normal14)
                    GrayTextField(modifier = Modifier.weight(1f).padding(end = 20.dp), state = viewModel.nickname,
                        placeholder = stringResource(Res.string.input_nickname_placeholder))
                }
                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(26.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(Res.string.account_setting_birthday), modifier = Modifier.width(64.dp), color = onSurfaceVariantUnedit600, textAlign = TextAlign.End, style = normal14)
                    // Unlike the text fields, the date picker gets no weight, so it is sized by
                    // its own content rather than stretched across the row.
                    GrayDatePicker(modifier = Modifier.padding(end = 20.dp), text = viewModel.birthday,
                        placeholder = stringResource(Res.string.input_birthday_placeholder))
                }

                Row(modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(26.dp), verticalAlignment = Alignment.Top) {
                    Text(text = stringResource(Res.string.account_setting_address), modifier = Modifier.width(64.dp).padding(vertical = 12.dp), color = onSurfaceVariantUnedit600, textAlign = TextAlign.End, style = normal14)
                    Column(modifier = Modifier.weight(1f).padding(end = 20.dp)) {
                        // Both lists are rebuilt on every recomposition; when city is blank or
                        // matches no entry, find returns null and orEmpty leaves the district
                        // dropdown with no options.
                        val currentCities = viewModel.cityList.map { it.name }
                        val currentDistricts = viewModel.cityList.find { it.name == viewModel.city.value }?.districts?.map { it.name }.orEmpty()
                        Row(modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top)  {
                            // Changing the city clears the district, so a district belonging to
                            // the previous city cannot stay selected while the list switches to
                            // the new city's districts.
                            DropDown(viewModel.city, currentCities,
                                Modifier.weight(1f),
                                stringResource(Res.string.input_city_placeholder),
                                8.dp,
                                onValueChangeListener = {
                                    viewModel.district.value = ""
                                })
                            DropDown(viewModel.district, currentDistricts,
                                Modifier.weight(1f),
                                stringResource(Res.string.input_district_placeholder),
                                8.dp)
                        }
                        GrayTextField(state = viewModel.address,
                            placeholder = stringResource(Res.string.input_address_placeholder))
                    }
                }
            }

            // Saving is enabled only when an input differs from the stored profile
            val checkEditState = remember {
                // Kept with remember and no keys, the derived value is re-evaluated only when
                // snapshot state it reads changes, and the button reads just the final boolean.
                derivedStateOf {
                    if (viewModel.uploadImage.value != null) return@derivedStateOf true
                    // A blank name or nickname never enables saving, even if the stored value
                    // differs, so clearing one of these fields on its own is not treated as an
                    // edit.
                    if (viewModel.name.value.isNotBlank() && viewModel.profile?.name != viewModel.name.value) return@derivedStateOf true
                    if (viewModel.nickname.value.isNotBlank() && viewModel.profile?.nickname != viewModel.nickname.value) return@derivedStateOf true
                    // The two date formats are normalised before comparing: a stored "1990-01-02"
                    // and a field value "1990/01/02" both become "19900102", so an unchanged
                    // birthday does not enable saving.
                    if (viewModel.birthday.value.isNotBlank() && viewModel.profile?.birthday?.replace("-", "") != viewModel.birthday.value.replace("/", "")) return@derivedStateOf true
                    // City and district are compared with the address region and locality from
                    // sensitiveInfo, not with the profile, and a blank selection is ignored here
                    // in the same way as blank names.
                    if (viewModel.city.value.isNotBlank() && viewModel.sensitiveInfo?.address?.region != viewModel.city.value) return@derivedStateOf true
                    if (viewModel.district.value.isNotBlank() && viewModel.sensitiveInfo?.address?.locality != viewModel.district.value) return@derivedStateOf true
                    // Street address is the only field compared without a blank check, so clearing
                    // it counts as a change.
                    if (viewModel.sensitiveInfo?.address?.streetAddress != viewModel.address.value) return@derivedStateOf true
                    return@derivedStateOf false
                }
            }

            // Clearing focus first dismisses the keyboard from whichever field is active, and only
            // then is the save request started; the outcome reaches the user through the
            // saveSuccess collection rather than through this callback.
            ActionButton(stringResource(Res.string.save),
                isEnable = checkEditState.value,
                modifier = Modifier.navigationBarsPadding().imePadding().padding(horizontal = 24.dp, vertical = 38.dp),
                onClick = {
                    focusManager.clearFocus()
                    viewModel.updateProfile()
                })
            // This fixed 86dp gap adds scrollable space below the save button.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Draws a label and a value in the same 64dp right-aligned label layout as the editable rows,
 * using a lighter gray for the value; a null value shows as empty text.
 */
@Composable
private fun ProfileStaticColumn(title: StringResource, value: String?) {
    Row(modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(26.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(title), modifier = Modifier.width(64.dp), color = onSurfaceVariantUnedit600, textAlign = TextAlign.End, style = normal14)
        Text(text = value ?: "", modifier = Modifier.weight(1f), color = onSurfaceVariantGray400, style = normal16)
    }
}

/**
 * The preview renders the full screen with its default koinViewModel parameter inside
 * PreviewWrapper.
 */
@Preview(showBackground = true)
@Composable
private fun PagePreview() {
    PreviewWrapper {
        ProfileEditScreen()
    }
}
