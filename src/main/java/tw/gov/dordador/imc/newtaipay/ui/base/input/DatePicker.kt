/*
 * Draws read-only date fields that open a Material 3 date picker dialog when tapped, and writes
 * the chosen date back as formatted text. Each public field composable keeps its own remembered
 * dialog flag and a `DatePickerState` whose selectable dates end at the current instant, and hands
 * both to the shared private `PickerDialog`. The caller owns the `text` state, so the field label
 * and the dialog result read and write the same `MutableState`. The dialog only exists in
 * composition while the flag is true: a row click sets it, and confirm, cancel or an outside
 * dismiss clear it.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalTime::class)

package tw.gov.dordador.imc.newtaipay.ui.base.input

import kotlin.time.ExperimentalTime
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Clock
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.cancel
import briraren.composeapp.generated.resources.confirm
import briraren.composeapp.generated.resources.ic_angle_down
import briraren.composeapp.generated.resources.ic_arrow_down
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.darkClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NewTaipeiTheme
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onPrimary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outline
import tw.gov.dordador.imc.newtaipay.ui.base.theme.outlineVariant
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.stadiumShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.millisToFormat

/**
 * Bordered white field with a trailing arrow icon. `defaultSelectedDateMillis` only seeds the
 * picker's initial selection and never sets `text`, so the field still shows the placeholder or
 * the caller's string until the user confirms a date.
 */
@Composable
fun ArrowDatePicker(
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    defaultSelectedDateMillis: Long? = null,
    placeholder: String = "",
    onValueChangeListener: (String) -> Unit = {},
) {
    // Local to this field and read by the `if` below. Setting it true composes `PickerDialog`;
    // `PickerDialog` sets it back to false on confirm, cancel or dismiss.
    val showDialog = remember { mutableStateOf(false) }

    // Only today and earlier can be picked
    val dateState =
        rememberDatePickerState(
            initialSelectedDateMillis = defaultSelectedDateMillis,
            selectableDates =
                object : SelectableDates {
                    // The current instant is read again on every call, so the cutoff moves forward
                    // while the screen stays open. Any day whose millis are greater than now is
                    // shown disabled and cannot be tapped.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                        utcTimeMillis <= Clock.System.now().toEpochMilliseconds()
                },
        )

    NewTaipeiTheme {
        // The caller's modifier comes first in the row chain, then border, clip and background.
        // Because the click modifier sits before the inner padding, the whole field, padding
        // included, is the tap target, and the click region is clipped to `textFieldShape`. When
        // `text` and `placeholder` are both empty, the else branch draws an empty string.
        Column {
            // 結構：card -> row -> (text, image)
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .border(1.dp, outline, textFieldShape)
                        .clip(textFieldShape)
                        .background(surface)
                        .darkClick(onClick = { showDialog.value = true })
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // text
                if (text.value.isEmpty() && placeholder.isNotEmpty()) {
                    // placeholder
                    Text(
                        text = placeholder,
                        modifier = Modifier.weight(1f),
                        color = onSurfacePlaceholder300,
                        style = semiBold16,
                    )
                } else {
                    // show selected text
                    Text(
                        text = text.value,
                        modifier = Modifier.weight(1f),
                        color = onSurfaceVariantDarkGray700,
                        style = semiBold16,
                    )
                }

                // Decorative icon with no content description. It takes whatever width the
                // weighted text leaves.
                Image(
                    painter = painterResource(Res.drawable.ic_arrow_down),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(24.dp),
                )
            }

            // The dialog opens in its own window, so placing it inside the Column adds no space
            // under the row.
            if (showDialog.value) {
                PickerDialog(
                    text = text,
                    onValueChangeListener = onValueChangeListener,
                    showDialog = showDialog,
                    dateState = dateState,
                )
            }
        }
    }
}

/**
 * Shared by all three fields, and uses the field's state objects directly rather than copies.
 * Cancel and outside dismiss only clear `showDialog`. `dateState` keeps any day the user tapped,
 * so reopening shows that unconfirmed selection even though `text` did not change.
 */
@Composable
private fun PickerDialog(
    text: MutableState<String>,
    onValueChangeListener: (String) -> Unit,
    showDialog: MutableState<Boolean>,
    dateState: DatePickerState,
) {
    // Plain `Text` composables with click modifiers act as the confirm and cancel buttons. The
    // container colour is a fixed ARGB value, passed the same way in light and dark themes.
    DatePickerDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            Text(
                text = stringResource(Res.string.confirm),
                modifier =
                    Modifier
                        .wrapContentSize()
                        .padding(4.dp)
                        .padding(top = 6.dp)
                        .clip(stadiumShape)
                        .background(primary)
                        .darkClick {
                            // The dialog closes before the null check. Confirming with no day
                            // selected just closes it, leaving `text` untouched and not calling
                            // the listener.
                            showDialog.value = false
                            dateState.selectedDateMillis?.let {
                                // The selected millis are turned into a string with the
                                // `DatePattern.SLASH_DATE` pattern and stored in the caller's
                                // state, which recomposes the field with the new value.
                                text.value = it.millisToFormat(DatePattern.SLASH_DATE)
                                // The listener runs after the assignment, so it receives exactly
                                // the string now shown in the field.
                                onValueChangeListener(text.value)
                            }
                        }.padding(vertical = 8.dp, horizontal = 20.dp),
                color = onPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            )
        },
        dismissButton = {
            Text(
                text = stringResource(Res.string.cancel),
                modifier =
                    Modifier
                        .wrapContentSize()
                        .padding(4.dp)
                        .padding(top = 6.dp)
                        .border(1.dp, outlineVariant, stadiumShape)
                        .clip(stadiumShape)
                        .background(surface)
                        .darkClick { showDialog.value = false }
                        .padding(vertical = 8.dp, horizontal = 20.dp),
                color = onSurfaceVariantDarkGray700,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.Center,
            )
        },
        colors =
            DatePickerDefaults.colors(
                containerColor = Color(0xFFFFFEFE),
            ),
    ) { DatePicker(state = dateState) }
}

/**
 * Gray field with a fixed-width title label, the value and an angle icon. There is no default-date
 * parameter: the picker starts with no selection until the user taps a day.
 */
@Composable
fun TitleDatePicker(
    title: String,
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    onValueChangeListener: (String) -> Unit = {},
) {
    val showDialog = remember { mutableStateOf(false) }

    // Same today-or-earlier rule as the other fields. Each field instance owns a separate state,
    // so selections never leak between fields.
    val dateState =
        rememberDatePickerState(
            initialSelectedDateMillis = null,
            selectableDates =
                object : SelectableDates {
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                        utcTimeMillis <= Clock.System.now().toEpochMilliseconds()
                },
        )
    NewTaipeiTheme {
        Column {
            // The caller's modifier applies to this `Box`, not the row. The row fills the box
            // width, and the box height is fixed to its content's minimum intrinsic height.
            Box(
                modifier = modifier.height(IntrinsicSize.Min),
                contentAlignment = Alignment.TopStart,
            ) {
                // Border and background use the same colour, so the outline does not stand out
                // from the fill. The small 4dp horizontal padding is offset by the title's 12dp
                // start padding.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .border(1.dp, surfaceVariantGray, textFieldShape)
                            .clip(textFieldShape)
                            .background(surfaceVariantGray)
                            .darkClick { showDialog.value = true }
                            .padding(vertical = 10.dp, horizontal = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 88dp width means the value text starts at the same offset whatever the
                    // title length. A longer title wraps inside that width.
                    Text(
                        text = title,
                        modifier = Modifier.padding(start = 12.dp).width(88.dp),
                        color = onSurfaceVariantDark800,
                        style = normal16,
                    )

                    // True only when `text` is empty and a placeholder exists. For example, with
                    // `text` "" and placeholder "", this is false, and an empty string is drawn in
                    // the normal colour.
                    val isTextEmpty = text.value.isEmpty() && placeholder.isNotEmpty()
                    // Limited to one line with an ellipsis, so a long value is cut off instead of
                    // growing the field. The weight gives this text the space between the title
                    // and the icon.
                    Text(
                        text = if (isTextEmpty) placeholder else text.value,
                        modifier = Modifier.weight(1f),
                        color =
                            if (isTextEmpty) {
                                // Placeholder colour, used only while `isTextEmpty` holds.
                                onSurfacePlaceholder300
                            } else {
                                // Normal value colour, also used when both strings are empty.
                                onSurfaceVariantDark800
                            },
                        style = normal16,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Decorative and with no content description. It is pushed to the end by the
                    // weighted text before it.
                    Image(
                        painter = painterResource(Res.drawable.ic_angle_down),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .size(24.dp),
                    )
                }
            }
            // Same dialog wiring as the other fields, using this field's own flag and date state.
            if (showDialog.value) {
                PickerDialog(
                    text = text,
                    onValueChangeListener = onValueChangeListener,
                    showDialog = showDialog,
                    dateState = dateState,
                )
            }
        }
    }
}

/**
 * Same behaviour as `ArrowDatePicker`, but on a gray background with an `outlineVariant` border,
 * medium text and no icon. `defaultSelectedDateMillis` again only seeds the picker's selection,
 * not `text`.
 */
@Composable
fun GrayDatePicker(
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    defaultSelectedDateMillis: Long? = null,
    placeholder: String = "",
    onValueChangeListener: (String) -> Unit = {},
) {
    // Opened by the row click and closed only from inside `PickerDialog`.
    val showDialog = remember { mutableStateOf(false) }

    // Only today and earlier can be picked
    val dateState =
        rememberDatePickerState(
            initialSelectedDateMillis = defaultSelectedDateMillis,
            selectableDates =
                object : SelectableDates {
                    // The cutoff is the instant of each call, so days after now stay disabled.
                    override fun isSelectableDate(utcTimeMillis: Long): Boolean =
                        utcTimeMillis <= Clock.System.now().toEpochMilliseconds()
                },
        )

    NewTaipeiTheme {
        Column {
            // With no icon, the single text child fills the row width instead of taking a weight.
            // As in the other fields, the click modifier precedes the padding, so taps anywhere in
            // the padded field open the dialog.
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .border(1.dp, outlineVariant, textFieldShape)
                        .clip(textFieldShape)
                        .background(surfaceVariantGray)
                        .darkClick(onClick = { showDialog.value = true })
                        .padding(
                            horizontal = 16.dp,
                            vertical = 12.dp,
                        ),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // text
                if (text.value.isEmpty() && placeholder.isNotEmpty()) {
                    // placeholder
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfacePlaceholder300,
                        style = medium16,
                    )
                } else {
                    // show selected text
                    Text(
                        text = text.value,
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantUnedit600,
                        style = medium16,
                    )
                }
            }

            // Composed only while the flag is true, and removed as soon as `PickerDialog` clears
            // it.
            if (showDialog.value) {
                PickerDialog(
                    text = text,
                    onValueChangeListener = onValueChangeListener,
                    showDialog = showDialog,
                    dateState = dateState,
                )
            }
        }
    }
}

/**
 * Light and dark previews that render `PreviewWrapper` with empty content.
 */
@PreviewLightDark
@Composable
private fun DropDownPreview() {
    PreviewWrapper {
    }
}
