/*
 * Shows one row per message type with two switches, one for receiving messages and one for push,
 * and saves the choices on request. The view model's `preference` list is the state the rows draw
 * from. Each switch writes a changed copy back into that list and sets `valueChanged`, which is
 * what enables the save button. Saving calls `updatePreference`, and the screen learns the outcome
 * only through the `updateSuccess` flow it collects. A true value there shows a success toast, and
 * closing the toast pops the screen.
 */
package tw.gov.dordador.imc.newtaipay.ui.setting.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_update_setting_success_title
import briraren.composeapp.generated.resources.common_select_placeholder
import briraren.composeapp.generated.resources.preference_setting_get_message
import briraren.composeapp.generated.resources.preference_setting_get_push
import briraren.composeapp.generated.resources.preference_setting_hint
import briraren.composeapp.generated.resources.preference_setting_message_type
import briraren.composeapp.generated.resources.preference_setting_title
import briraren.composeapp.generated.resources.save_setting
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.localCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDisable100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.success
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.ComboxField
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.toColor

@Composable
fun PreferenceSettingScreen(viewModel: PreferenceSettingViewModel = koinViewModel()) {
    val controller = localRootNavController.current
    val dialog = localCustomDialog.current
    // The `Unit` key starts this collector once, when the screen enters composition, and keeps it
    // for the screen's lifetime. False emissions are ignored. If no dialog host is provided,
    // `dialog` is null and the safe call skips both the toast and the navigation back.
    LaunchedEffect(Unit) {
        viewModel.updateSuccess.collect {
            if (it) {
                // `getString` is the suspending resource lookup, which works inside this coroutine
                // where the composable `stringResource` cannot be called. The screen is popped in
                // `onFinished`, so it stays visible until the toast has finished.
                dialog?.showDialog(
                    DialogType.SuccessToast(
                        getString(Res.string.alert_update_setting_success_title),
                        onFinished = { controller.popBackStack() }
                    )
                )
            }
        }
    }
    BaseColumnViewWrapper(viewModel, backgroundColor = surface) {
        DefaultAppBar(stringResource(Res.string.preference_setting_title), true)
        // Column headers for the list below. The first label takes all leftover width through its
        // weight, and the two switch headers keep the width of their own text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp, horizontal = 22.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                stringResource(Res.string.preference_setting_message_type),
                modifier = Modifier.weight(1f),
                style = normal14, color = onSurfaceVariantGray400
            )
            Text(
                stringResource(Res.string.preference_setting_get_message),
                style = normal14, color = onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
            )
            Text(
                stringResource(Res.string.preference_setting_get_push),
                style = normal14, color = onSurfaceVariantGray400,
                textAlign = TextAlign.Center,
            )
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
        // Weighting the list takes the height left between the header and the hint and button, so
        // those two stay on screen however many rows there are.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // The index is kept so a switch can replace its own entry in `viewModel.preference`.
            // No key is given, so rows are tracked by position.
            itemsIndexed(viewModel.preference) { index, item ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Colour marker for the message type. A null colour falls back to
                        // `surface`, the screen background, so the marker then does not show.
                        Box(
                            modifier = Modifier
                                .width(7.dp)
                                .height(20.dp)
                                .background(item.color?.toColor() ?: surface)
                        )
                        Text(
                            item.name,
                            modifier = Modifier.weight(3f),
                            style = semiBold16, color = onSurfaceVariantDarkGray700
                        )
                        // The Boolean passed in is ignored, and the new value is computed by
                        // flipping the `item` captured for this row. A copy is written into the
                        // slot, so the list gets a new element at `index` rather than a change
                        // inside the old one.
                        CustomSwitch(
                            item.isReceiveMessage,
                            onCheckedChange = {
                                viewModel.preference[index] = item.copy(isReceiveMessage = !item.isReceiveMessage)
                                viewModel.valueChanged = true
                            },
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                        // Same write-back as the message switch, for the push field only. The
                        // other field is carried over unchanged by `copy`.
                        CustomSwitch(
                            item.isPushEnabled,
                            onCheckedChange = {
                                viewModel.preference[index] = item.copy(isPushEnabled = !item.isPushEnabled)
                                viewModel.valueChanged = true
                            },
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = outline)
                }
            }
            item {
                // The hint and save button sit below the weighted list, so the last rows need no
                // trailing blank space to scroll clear of them.
                Spacer(modifier = Modifier.height(0.dp))
            }
        }
        HorizontalDivider(thickness = 1.dp, color = outline)
        Text(
            stringResource(Res.string.preference_setting_hint),
            modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp, horizontal = 20.dp),
            textAlign = TextAlign.Center,
            style = normal14, color = onSurfaceVariantGray400
        )
        // The button is enabled only after a switch has changed in this session. It calls
        // `updatePreference` and waits for nothing itself, because the result arrives through
        // `updateSuccess`.
        ActionButton(
            stringResource(Res.string.save_setting),
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 2.dp, bottom = 18.dp)
                .navigationBarsPadding(),
            isEnable = viewModel.valueChanged
        ) {
            viewModel.updatePreference()
        }
    }
}

@Composable
fun CustomSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    // A Material 3 switch with the app's colours. In each state the border uses the track colour,
    // so it shows no separate outline. The check icon is always passed as thumb content, whether
    // or not the switch is on.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = surface,
            checkedTrackColor = success,
            checkedBorderColor = success,
            uncheckedThumbColor = surface,
            uncheckedTrackColor = onSurfaceVariantDisable100,
            uncheckedBorderColor = onSurfaceVariantDisable100,
        ),
        thumbContent = {
            Icon(Icons.Default.Check, null, tint = surface, modifier = Modifier.size(14.dp))
        }
    )
}

@Preview
@Composable
fun PreviewPushSettingScreen() {
    PreviewWrapper {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            ComboxField(
                remember { mutableStateOf(mutableListOf("1","1")) },
                stringResource(Res.string.common_select_placeholder), allowedManualInput = true,
                updateInputIcon = { }
            )
        }
    }
}
