/*
 * Collects the app's text inputs. Nearly all of them wrap one private BaseTextField, a single-line
 * BasicTextField whose decoration draws the background, border, placeholder and optional leading
 * and trailing content. ErrorText adds the message below a field and SeeIcon adds the password
 * eye. Each public field binds a caller's MutableState<String>, writes every edit into it and then
 * calls its own callback (clearError, onDismissError or onValueChange), so callers react only
 * after the state already holds the new text. The number fields clamp what they store, and the
 * password fields keep their show/hide flag in remembered local state. FreeText stands apart: it
 * is multi-line, bound to a TextFieldState, and takes its colours from defaultColors.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_clear_input
import briraren.composeapp.generated.resources.ic_no_see
import briraren.composeapp.generated.resources.ic_search
import briraren.composeapp.generated.resources.ic_see
import org.jetbrains.compose.resources.painterResource
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.theme.error
import tw.gov.dordador.imc.newtaipay.ui.base.theme.inputAlert
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surfaceVariantGray
import tw.gov.dordador.imc.newtaipay.ui.base.theme.textFieldShape

/**
 * The one-line field the others are built from: text on backgroundColor in the text field shape,
 * the placeholder while empty, a red border while isError, and the optional trailing icon.
 */
@Composable
private fun BaseTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    backgroundColor: Color = surfaceVariantGray,
    textStyle: TextStyle = normal16,
    keyboardType: KeyboardType = KeyboardType.Text,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    imeAction: ImeAction = ImeAction.Default,
    onImeAction: () -> Unit = {},
    readOnly: Boolean = false,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    shape: Shape = textFieldShape,
    colors: TextFieldColors? = null,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    // Given colors replace the defaults; a read-only field takes their disabled ones.
    val textColor = colors?.let { if (readOnly) it.disabledTextColor else it.unfocusedTextColor }
        ?: if (readOnly) onSurfaceVariantUnedit600 else onSurfaceVariantDark800
    // When colors is given, backgroundColor is ignored and the container colour comes from colors,
    // using its disabled colour for a read-only field. Only the unfocused and disabled entries of
    // colors are used, so focus changes neither the text colour nor the container colour.
    val containerColor = colors?.let { if (readOnly) it.disabledContainerColor else it.unfocusedContainerColor } ?: backgroundColor
    // An error overrides everything else. Otherwise the border takes the unfocused indicator
    // colour from colors, or is transparent when colors is null. The 1dp border is always drawn,
    // so turning the error on does not shift the layout.
    val borderColor = if (isError) inputAlert else colors?.unfocusedIndicatorColor ?: Color.Transparent
    // singleLine keeps the field to one line. KeyboardActions(onAny) sends every action key to
    // onImeAction, whatever imeAction is set to.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        singleLine = true,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = KeyboardActions(onAny = { onImeAction() }),
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(colors?.cursorColor ?: primary),
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(containerColor)
                    .border(1.dp, borderColor, shape)
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // leading and trailing sit in the same row as the text, 8dp apart. The weighted
                // text box takes whatever width is left, so both keep their natural size.
                leading?.invoke()
                Box(modifier = Modifier.weight(1f)) {
                    // The placeholder depends on the raw value, not the transformed one. It lies
                    // under innerTextField in the same box, so the cursor shows on top of it.
                    if (value.isEmpty()) {
                        Text(text = placeholder, color = colors?.unfocusedPlaceholderColor ?: onSurfacePlaceholder300, style = textStyle)
                    }
                    innerTextField()
                }
                trailing?.invoke()
            }
        },
    )
}

/** The message under a field in error; nothing when message is empty. */
@Composable
private fun ErrorText(isError: Boolean, message: String) {
    // Both conditions are needed: an error without a message, or a message without an error, shows
    // nothing.
    if (isError && message.isNotEmpty()) {
        Text(text = message, modifier = Modifier.padding(top = 4.dp), color = error, style = normal12)
    }
}

/** The eye icon that shows or hides a password. */
@Composable
private fun SeeIcon(visible: MutableState<Boolean>) {
    // The click flips the caller's flag, and the icon shows ic_see while the text is visible.
    Image(
        painter = painterResource(if (visible.value) Res.drawable.ic_see else Res.drawable.ic_no_see),
        contentDescription = null,
        modifier = Modifier.size(24.dp).clearClick { visible.value = !visible.value },
        colorFilter = ColorFilter.tint(onSurfaceVariantGray400),
    )
}

/**
 * Gray one-line input bound to state. Typing clears the error through clearError.
 */
@Composable
fun GrayTextField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorHintText: String = "",
    clearError: () -> Unit = {},
) {
    // The error text sits in the same column as the field, so a shown message pushes anything
    // below it down by its own height.
    Column(modifier = modifier) {
        // onValueChange stores the new text first and then calls clearError, so typing clears the
        // error the caller is showing.
        BaseTextField(
            value = state.value,
            onValueChange = {
                state.value = it
                clearError()
            },
            placeholder = placeholder,
            keyboardType = keyboardType,
            capitalization = keyboardCapitalization,
            readOnly = readOnly,
            isError = isError,
        )
        ErrorText(isError, errorHintText)
    }
}

/** Gray password input; the eye icon toggles the dots. */
@Composable
fun GrayPwdTextField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    isError: Boolean = false,
    errorText: String = "",
) {
    // The flag is local and remembered, so the password starts hidden each time the field enters
    // composition, and the caller cannot set it.
    val visible = remember { mutableStateOf(false) }
    Column(modifier = modifier) {
        // PasswordVisualTransformation changes only what is drawn; state.value always holds the
        // real text.
        BaseTextField(
            value = state.value,
            onValueChange = { state.value = it },
            placeholder = placeholder,
            keyboardType = KeyboardType.Password,
            isError = isError,
            visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailing = { SeeIcon(visible) },
        )
        ErrorText(isError, errorText)
    }
}

/**
 * A field with its title inside, at its start: contentPadding keeps the typed text clear of the
 * title (its start inset is the title's room), maxLines the title's lines. onDismissError runs on
 * typing.
 */
@Composable
fun InnerTitleTextField(
    title: String,
    text: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    keyboardType: KeyboardType = KeyboardType.Text,
    keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.None,
    readOnly: Boolean = false,
    maxLines: Int = 1,
    contentPadding: PaddingValues = PaddingValues(start = 64.dp, end = 16.dp),
    isError: Boolean = false,
    errorMessage: String = "",
    onDismissError: () -> Unit = {},
) {
    Column(modifier = modifier) {
        // The title is drawn over the start of the field, in the space that the start inset of
        // contentPadding keeps free of text.
        Box(contentAlignment = Alignment.CenterStart) {
            // The height is fixed at 48dp whatever the title's maxLines.
            BaseTextField(
                value = text.value,
                onValueChange = {
                    text.value = it
                    onDismissError()
                },
                modifier = Modifier.height(48.dp),
                placeholder = placeholder,
                keyboardType = keyboardType,
                capitalization = keyboardCapitalization,
                readOnly = readOnly,
                isError = isError,
                contentPadding = contentPadding,
            )
            // The title starts 12dp in and is as wide as the start inset minus 16dp. With the
            // default 64dp inset it is 48dp wide and ends at 60dp, 4dp before the text begins. An
            // inset under 16dp gives a width of 0. The padding is read as left-to-right, so this
            // is always the start inset.
            Text(
                text = title,
                modifier = Modifier.padding(start = 12.dp).width((contentPadding.calculateLeftPadding(LayoutDirection.Ltr) - 16.dp).coerceAtLeast(0.dp)),
                color = onSurfaceVariantUnedit600,
                maxLines = maxLines,
                style = medium14,
            )
        }
        // ErrorText sits outside the Box, under the field, so it never overlaps the title.
        ErrorText(isError, errorMessage)
    }
}

/** Password field with its title above it. */
@Composable
fun InnerTitleGrayPwdTextField(
    title: String,
    model: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    isError: Boolean = false,
    errorMessage: String = "",
    onDismissError: () -> Unit = {},
) {
    // The flag is remembered locally, so the password starts hidden.
    val visible = remember { mutableStateOf(false) }
    // Here the title is a separate Text above the field, unlike InnerTitleTextField, so the field
    // keeps its default padding.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, color = onSurfaceVariantUnedit600, style = medium14)
        // The inner column lets the error text follow the field with its own 4dp top padding
        // rather than the outer 8dp spacing.
        Column {
            BaseTextField(
                value = model.value,
                onValueChange = {
                    model.value = it
                    onDismissError()
                },
                placeholder = placeholder,
                keyboardType = KeyboardType.Password,
                isError = isError,
                visualTransformation = if (visible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailing = { SeeIcon(visible) },
            )
            ErrorText(isError, errorMessage)
        }
    }
}

/** Title above a field for a verification code. */
@Composable
fun VerifyTitleTextField(title: String, text: MutableState<String>, modifier: Modifier = Modifier, placeholder: String = "") {
    // Delegates to InnerTitleTextField with the number keyboard and the default 64dp title inset.
    // No error or read-only state can be set through this field.
    InnerTitleTextField(title = title, text = text, modifier = modifier, placeholder = placeholder, keyboardType = KeyboardType.Number)
}

/** Title above a field for fee queries (car number and the like). */
@Composable
fun FeeTitleTextField(
    title: String,
    textState: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    error: Boolean = false,
    onValueChange: (String) -> Unit = {},
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = title, color = onSurfaceVariantUnedit600, style = medium14)
        // The state is written before onValueChange runs, so the callback sees the same text the
        // field now shows.
        BaseTextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                onValueChange(it)
            },
            placeholder = placeholder,
            isError = error,
        )
    }
}

/**
 * A plain field on backgroundColor. With maxValue it takes digits only and never goes above it;
 * the keyboard's action key calls onSearch.
 */
@Composable
fun TextField(
    value: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxValue: Int? = null,
    backgroundColor: Color = surfaceVariantGray,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    readOnly: Boolean = false,
    height: Dp = Dp.Unspecified,
    shape: Shape = textFieldShape,
    colors: TextFieldColors? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
) {
    BaseTextField(
        value = value.value,
        onValueChange = { input ->
            value.value = if (maxValue == null) input else {
                // Clamping with maxValue 500: "1a2,3" stores "123", "600" stores "500", and input
                // with no digits stores "". A digit string too long for a Long makes toLongOrNull
                // return null, so it also stores "500". Leading zeros survive, so "007" stays
                // "007".
                val digits = input.filter { it.isDigit() }
                val amount = digits.toLongOrNull()
                // The onValueChange that follows receives the stored, clamped text, not the raw
                // input.
                if (digits.isNotEmpty() && (amount == null || amount > maxValue)) maxValue.toString() else digits
            }
            onValueChange(value.value)
        },
        modifier = modifier.height(height),
        placeholder = placeholder,
        backgroundColor = backgroundColor,
        textStyle = normal16.copy(fontSize = fontSize),
        keyboardType = keyboardType,
        imeAction = imeAction,
        onImeAction = onSearch,
        readOnly = readOnly,
        contentPadding = contentPadding,
        shape = shape,
        colors = colors,
    )
}

/**
 * Number field for an amount to redeem; digits only, never above maxValue when one is given.
 */
@Composable
fun RedeemTextField(
    value: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxValue: Long? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    contentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
) {
    // Uses the same clamp as TextField but with a Long limit, and it always filters to digits even
    // without maxValue. For example, maxValue 1200 with the input "1500" stores "1200". The
    // background is fixed to surface and there is no callback, so callers read value directly.
    BaseTextField(
        value = value.value,
        onValueChange = { input ->
            val digits = input.filter { it.isDigit() }
            val amount = digits.toLongOrNull()
            value.value = if (maxValue != null && digits.isNotEmpty() && (amount == null || amount > maxValue)) maxValue.toString() else digits
        },
        modifier = modifier,
        placeholder = placeholder,
        backgroundColor = surface,
        textStyle = normal16.copy(fontSize = fontSize),
        keyboardType = KeyboardType.Number,
        contentPadding = contentPadding,
    )
}

/** Search field with a magnifier; the keyboard's search key calls onSearch. */
@Composable
fun SearchTextField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    autoFocus: Boolean = false,
    readOnly: Boolean = false,
    isError: Boolean = false,
    errorText: String = "",
    onValueChange: (String) -> Unit = {},
    onSearch: () -> Unit = {},
) {
    // The requester is attached to the field only when autoFocus is set, matching the only place
    // focus is requested. A FocusRequester that is not attached throws when asked for focus.
    val focusRequester = remember { FocusRequester() }
    if (autoFocus) {
        LaunchedEffect(Unit) { focusRequester.requestFocus() }
    }
    Column(modifier = modifier) {
        BaseTextField(
            value = state.value,
            onValueChange = {
                state.value = it
                onValueChange(it)
            },
            modifier = if (autoFocus) Modifier.focusRequester(focusRequester) else Modifier,
            placeholder = placeholder,
            readOnly = readOnly,
            imeAction = ImeAction.Search,
            onImeAction = onSearch,
            isError = isError,
            leading = {
                Image(
                    painter = painterResource(Res.drawable.ic_search),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(onSurfaceVariantGray400),
                )
            },
        )
        ErrorText(isError, errorText)
    }
}

/** Search field with a clear button while it holds text. */
@Composable
fun ClearSearchTextField(textState: MutableState<String>, modifier: Modifier = Modifier, placeholder: String = "") {
    // Unlike SearchTextField this field has no leading icon, and the trailing clear icon shows
    // only while there is text.
    BaseTextField(
        value = textState.value,
        onValueChange = { textState.value = it },
        modifier = modifier,
        placeholder = placeholder,
        imeAction = ImeAction.Search,
        trailing = {
            if (textState.value.isNotEmpty()) {
                // Clearing sets the state to "", which also removes this icon on the next
                // composition.
                Image(
                    painter = painterResource(Res.drawable.ic_clear_input),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp).clearClick { textState.value = "" },
                )
            }
        },
    )
}

/** Account field of the login page. */
@Composable
fun LoginTextField(value: MutableState<String>, modifier: Modifier = Modifier, placeholder: String = "", onValueChange: (String) -> Unit = {}) {
    // A plain one-line field on the surface colour; the state is written before onValueChange
    // runs.
    BaseTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            onValueChange(it)
        },
        modifier = modifier,
        placeholder = placeholder,
        backgroundColor = surface,
    )
}

/** Password field of the login page. */
@Composable
fun LoginPwdTextField(value: MutableState<String>, modifier: Modifier = Modifier, placeholder: String = "", onValueChange: (String) -> Unit = {}) {
    // Uses a local delegated flag instead of SeeIcon, with the same icons and tint. It resets to
    // hidden when the field leaves composition.
    var visible by remember { mutableStateOf(false) }
    BaseTextField(
        value = value.value,
        onValueChange = {
            value.value = it
            onValueChange(it)
        },
        modifier = modifier,
        placeholder = placeholder,
        backgroundColor = surface,
        keyboardType = KeyboardType.Password,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        trailing = {
            Image(
                painter = painterResource(if (visible) Res.drawable.ic_see else Res.drawable.ic_no_see),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clearClick { visible = !visible },
                colorFilter = ColorFilter.tint(onSurfaceVariantGray400),
            )
        },
    )
}

/** The colours of FreeText: dark text on the gray input background. */
@Composable
fun defaultColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = onSurfaceVariantDark800,
    unfocusedTextColor = onSurfaceVariantDark800,
    focusedContainerColor = surfaceVariantGray,
    unfocusedContainerColor = surfaceVariantGray,
    cursorColor = primary,
    focusedBorderColor = Color.Transparent,
    unfocusedBorderColor = Color.Transparent,
    errorBorderColor = inputAlert,
    focusedPlaceholderColor = onSurfacePlaceholder300,
    unfocusedPlaceholderColor = onSurfacePlaceholder300,
)

/**
 * Multi-line free text bound to a TextFieldState, with the placeholder while empty (after a red
 * mark when requiredFieldIndicator) and a red border while isShowError. inputTransformation
 * filters what is typed; scrollState scrolls the text.
 */
@Composable
fun FreeText(
    textFieldState: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    imeAction: ImeAction = ImeAction.Default,
    isShowError: Boolean = false,
    requiredFieldIndicator: Boolean = false,
    colors: TextFieldColors = defaultColors(),
    contentPadding: PaddingValues = PaddingValues(16.dp),
    inputTransformation: InputTransformation? = null,
    scrollState: ScrollState = rememberScrollState(),
) {
    // Unlike the other fields, this one keeps its text in textFieldState and has no onValueChange.
    // inputTransformation can reject or change an edit before it reaches that state. The text and
    // cursor colours come from the unfocused and cursor entries of colors, whether or not the
    // field has focus.
    BasicTextField(
        state = textFieldState,
        modifier = modifier,
        inputTransformation = inputTransformation,
        textStyle = normal16.copy(color = colors.unfocusedTextColor),
        keyboardOptions = KeyboardOptions(imeAction = imeAction),
        lineLimits = TextFieldLineLimits.MultiLine(),
        cursorBrush = SolidColor(colors.cursorColor),
        scrollState = scrollState,
        decorator = { innerTextField ->
            Box(
                modifier = Modifier
                    .clip(textFieldShape)
                    .background(colors.unfocusedContainerColor)
                    .border(1.dp, if (isShowError) colors.errorIndicatorColor else colors.unfocusedIndicatorColor, textFieldShape)
                    .padding(contentPadding),
            ) {
                // The placeholder shows only while the state's text is empty, and it lies under
                // innerTextField in the same box.
                if (textFieldState.text.isEmpty()) {
                    Row {
                        // The red mark goes before the placeholder, so it disappears along with it
                        // once anything is typed.
                        if (requiredFieldIndicator) Text(text = "*", color = error, style = normal16)
                        Text(text = placeholder, color = colors.unfocusedPlaceholderColor, style = normal16)
                    }
                }
                innerTextField()
            }
        },
    )
}
