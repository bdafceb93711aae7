/*
 * Renders the registration form and binds every input to mutable state held by RegisterViewModel,
 * so the screen itself keeps almost no state. The register button calls checkAccount on the view
 * model. A JSON result that comes back through the root navigator under the key "verifiedResult"
 * is decoded into RegisterVerifiedData and handed to register. View-model events are collected
 * through RegisterEventCollector. The callback given to that collector returns to home and then
 * opens either the advanced flow or the wallet check, depending on the advanced-user checkbox.
 * SectionTitle draws the shared header for each block of fields.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import briraren.composeapp.generated.resources.*
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.input.ArrowDropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.DropDown
import tw.gov.dordador.imc.newtaipay.ui.base.input.GrayTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleGrayPwdTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.InnerTitleTextField
import tw.gov.dordador.imc.newtaipay.ui.base.input.TitleDatePicker
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.clearClick
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.nav.ObserveNavResult
import tw.gov.dordador.imc.newtaipay.ui.base.theme.*
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.base.view.LinkText
import tw.gov.dordador.imc.newtaipay.ui.base.view.StringLink
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.backToHome
import tw.gov.dordador.imc.newtaipay.utils.toggle

/**
 * Entry composable for the register page. The view model defaults to the instance Koin resolves
 * for this composition, so callers and the preview normally pass nothing. All field values, error
 * flags and checkbox states are read from and written to that view model.
 */
@Composable
fun RegisterScreen(
    viewModel: RegisterViewModel = koinViewModel<RegisterViewModel>()
) {
    val rootNav = LocalRootNavController.current
    val dialog = LocalCustomDialog.current
    // The scope is tied to this composition and is used to launch the dialog helpers from click
    // callbacks, which are not coroutine contexts; coroutines still running are cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current

    // Receives a string result that another destination posts under the "verifiedResult" key. The
    // string is expected to be JSON for RegisterVerifiedData, and only a successful decode
    // continues registration.
    rootNav.ObserveNavResult("verifiedResult") { json: String ->
        val ignoreUnknownJson = Json { ignoreUnknownKeys = true }
        val decoded =
            try {
                ignoreUnknownJson.decodeFromString(RegisterVerifiedData.serializer(), json)
            } catch (e: Exception) {
                null
            }
        decoded?.let { viewModel.register(it) }
    }

    // Keying on Unit starts collection once when the screen enters composition and keeps it for
    // the screen's lifetime. Leaving composition cancels the collect, so events emitted while the
    // screen is gone are not handled here.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect(
            RegisterEventCollector(rootNav, viewModel, dialog) {
                // backToHome runs before navigate, so the chosen route is pushed onto whatever
                // stack backToHome leaves rather than on top of this screen.
                rootNav.backToHome()
                // The checkbox value is read when the callback runs, not when the effect started.
                // A user who ticked the advanced option just before registering is therefore
                // routed to Advanced with isFromRegister = true.
                if (viewModel.advanceUserCheck.value) {
                    rootNav.navigate(RootRoute.Advanced(isFromRegister = true))
                } else {
                    rootNav.navigate(RootRoute.WalletCheck())
                }
            }
        )
    }

    BaseViewWrapper(viewModel = viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(surface)
        ) {
            CloseAppBar(
                title = stringResource(Res.string.register_title),
                onCloseClick = {
                    scope.launch {
                        // The exit confirmation is launched in the composition scope because the
                        // close handler cannot suspend; any navigation after confirming is left to
                        // showRegisterExitDialog.
                        showRegisterExitDialog(dialog, rootNav)
                    }
                }
            )

            // Modifier order matters: verticalScroll is the outer layer, and imePadding and
            // navigationBarsPadding are applied inside it. The keyboard and navigation-bar insets
            // therefore become extra scrollable space, so the lowest fields can be scrolled above
            // the keyboard.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping the avatar opens the single-image picker when a dialog host is provided.
                // If LocalCustomDialog is null the tap does nothing, and a null pick leaves the
                // previously chosen image in uploadImage.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
                        .clearClick {
                            dialog?.showDialog(
                                DialogType.PickSingleImage(onSuccess = { picked ->
                                    picked?.let { viewModel.uploadImage.value = it }
                                })
                            )
                        }
                ) {
                    // The url is the path of the picked image and stays null until one is chosen;
                    // the loaded image is cropped into a 100dp circle.
                    ImageLoader(
                        url = viewModel.uploadImage.value?.path,
                        placeholder = painterResource(Res.drawable.default_member_avatar),
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .size(100.dp)
                            .clip(shape = CircleShape)
                    )
                    // Camera badge overlaid at the bottom-end corner of the avatar. A 20dp icon
                    // inside 6dp padding gives a 32dp circle, with a 1dp outline drawn at the
                    // outer edge of that circle.
                    Image(
                        painter = painterResource(Res.drawable.ic_camera),
                        contentDescription = stringResource(Res.string.image_upload_avatar),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .border(1.dp, outlineVariant, CircleShape)
                            .clip(shape = CircleShape)
                            .background(surface)
                            .padding(6.dp)
                            .size(20.dp)
                    )
                }

                // isRequired keeps its default of true, so the header shows the red asterisk.
                SectionTitle(
                    title = Res.string.register_basic_section
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The error flag lives in the view model, which sets it on failed
                        // validation; dismissing the error only clears the flag and leaves the
                        // typed name untouched.
                        InnerTitleTextField(
                            title = stringResource(Res.string.input_name_title),
                            text = viewModel.name,
                            placeholder = stringResource(Res.string.input_name_placeholder),
                            isError = viewModel.nameError.value,
                            errorMessage = stringResource(Res.string.input_error_content_invalid),
                            onDismissError = { viewModel.nameError.value = false }
                        )

                        // Uses an ASCII keyboard with character capitalization, so letters are
                        // suggested in upper case; this only steers the keyboard and does not
                        // force the stored value to upper case.
                        InnerTitleTextField(
                            title = stringResource(Res.string.input_identity_title),
                            text = viewModel.idNumber,
                            placeholder = stringResource(Res.string.input_identity_placeholder),
                            keyboardType = KeyboardType.Ascii,
                            keyboardCapitalization = KeyboardCapitalization.Characters,
                            isError = viewModel.idNumberError.value,
                            errorMessage = stringResource(Res.string.input_error_content_invalid),
                            onDismissError = { viewModel.idNumberError.value = false }
                        )

                        // The birthday field has no error state of its own, but a blank birthday
                        // still keeps the register button disabled.
                        TitleDatePicker(
                            title = stringResource(Res.string.input_birthday_title),
                            text = viewModel.birthday,
                            placeholder = stringResource(Res.string.input_birthday_placeholder)
                        )
                    }
                }

                SectionTitle(
                    title = Res.string.register_address_section
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Changing the city clears the district, so a district belonging to
                            // the previous city cannot stay selected. The listener does nothing
                            // else.
                            DropDown(
                                text = viewModel.city,
                                options = viewModel.cityList.map { it.name },
                                placeholder = stringResource(Res.string.input_city_placeholder),
                                modifier = Modifier.weight(1f),
                                cornerRadius = 8.dp,
                                onValueChangeListener = {
                                    viewModel.district.value = ""
                                }
                            )

                            // District choices follow the current city by exact name match. For
                            // example, if cityList holds a city named A with districts x and y,
                            // selecting A yields ["x", "y"]. A blank city or a name not in the
                            // list yields an empty list.
                            val districtOptions =
                                viewModel.cityList
                                    .find {
                                        viewModel.city.value == it.name
                                    }?.districts
                                    ?.map { it.name }
                                    .orEmpty()
                            DropDown(
                                text = viewModel.district,
                                options = districtOptions,
                                placeholder = stringResource(Res.string.input_district_placeholder),
                                modifier = Modifier.weight(1f),
                                cornerRadius = 8.dp
                            )
                        }
                        // The street address is not part of the enabling check, so registration
                        // can be attempted with it blank.
                        GrayTextField(
                            state = viewModel.address,
                            placeholder = stringResource(Res.string.input_address_placeholder)
                        )
                    }
                }

                SectionTitle(
                    title = Res.string.register_account_section,
                    subtitle = Res.string.register_account_section_subtitle
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The listener acts only when the selection actually changes. It stores
                        // the new type title and clears the account text, because a phone number
                        // and an email address don't share a format; re-selecting the same type
                        // keeps what was typed. Switching to Email also launches the account-type
                        // suggestion alert.
                        ArrowDropDown(
                            text = viewModel.accountType,
                            options = RegisterAccountType.entries.map { it.title },
                            onValueChangeListener = {
                                if (it != viewModel.accountType.value) {
                                    viewModel.accountType.value = it
                                    viewModel.account.value = ""

                                    if (it == RegisterAccountType.Email.title) {
                                        scope.launch {
                                            showAccountTypeSuggestAlert(dialog)
                                        }
                                    }
                                }
                            }
                        )

                        // Title, placeholder and keyboard all branch on currentType. Mobile gets
                        // the Taiwan phone texts and a phone keyboard, and any other type falls
                        // through to the email texts and an email keyboard.
                        InnerTitleTextField(
                            title =
                                stringResource(
                                    if (viewModel.currentType.value == RegisterAccountType.Mobile) {
                                        Res.string.input_phone_taiwan_title
                                    } else {
                                        Res.string.input_register_email_title
                                    }
                                ),
                            text = viewModel.account,
                            placeholder =
                                stringResource(
                                    if (viewModel.currentType.value == RegisterAccountType.Mobile) {
                                        Res.string.input_phone_taiwan_placeholder
                                    } else {
                                        Res.string.input_register_email_placeholder
                                    }
                                ),
                            keyboardType =
                                if (viewModel.currentType.value == RegisterAccountType.Mobile) {
                                    KeyboardType.Phone
                                } else {
                                    KeyboardType.Email
                                },
                            isError = viewModel.accountError.value,
                            errorMessage = stringResource(Res.string.input_error_content_invalid),
                            onDismissError = { viewModel.accountError.value = false }
                        )
                    }
                }

                SectionTitle(
                    title = Res.string.register_pwd_section
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Both password fields share the view-model-owned error pattern. The
                        // confirm field's message reports a mismatch, but the comparison itself
                        // happens in the view model, not in this screen.
                        InnerTitleGrayPwdTextField(
                            title = stringResource(Res.string.input_pwd_title),
                            model = viewModel.password,
                            placeholder = stringResource(Res.string.input_pwd_placeholder),
                            isError = viewModel.pwdError.value,
                            errorMessage = stringResource(Res.string.input_error_pwd_invalid),
                            onDismissError = { viewModel.pwdError.value = false }
                        )

                        InnerTitleGrayPwdTextField(
                            title = stringResource(Res.string.input_confirm_pwd_title),
                            model = viewModel.confirmPassword,
                            placeholder = stringResource(Res.string.input_confirm_pwd_placeholder),
                            isError = viewModel.confirmPwdError.value,
                            errorMessage = stringResource(Res.string.input_error_pwd_not_same),
                            onDismissError = { viewModel.confirmPwdError.value = false }
                        )
                    }
                }

                HorizontalDivider(
                    thickness = 1.dp,
                    color = outlineVariant
                )

                // Holds the two checkbox rows; each circular image acts as the checkbox and
                // toggles its flag on tap.
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 45.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The advanced-user flag does not affect whether the button is enabled. It
                        // only decides which route the event callback opens after returning home.
                        Image(
                            painter =
                                painterResource(
                                    resource =
                                        if (viewModel.advanceUserCheck.value) {
                                            Res.drawable.ic_circle_check_green
                                        } else {
                                            Res.drawable.ic_circle_check_gray
                                        }
                                ),
                            contentDescription =
                                stringResource(
                                    if (viewModel.advanceUserCheck.value) {
                                        Res.string.image_checked
                                    } else {
                                        Res.string.image_uncheck
                                    }
                                ),
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .clearClick { viewModel.advanceUserCheck.toggle() }
                        )

                        // An empty link list makes this a plain styled text with no tappable
                        // spans.
                        LinkText(
                            text = stringResource(Res.string.register_advance_text),
                            stringLink = emptyList(),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                            style =
                                TextStyle(
                                    color = onSurfaceVariantDarkGray700,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 22.sp
                                )
                        )
                    }

                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .defaultMinSize(minHeight = 45.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Accepting the terms is required: termsCheck is the one boolean in the
                        // enabling condition.
                        Image(
                            painter =
                                painterResource(
                                    resource =
                                        if (viewModel.termsCheck.value) {
                                            Res.drawable.ic_circle_check_green
                                        } else {
                                            Res.drawable.ic_circle_check_gray
                                        }
                                ),
                            contentDescription =
                                stringResource(
                                    if (viewModel.termsCheck.value) {
                                        Res.string.image_checked
                                    } else {
                                        Res.string.image_uncheck
                                    }
                                ),
                            modifier =
                                Modifier
                                    .size(24.dp)
                                    .clearClick { viewModel.termsCheck.toggle() }
                        )

                        // Each keyword found in the sentence becomes an underlined span whose link
                        // is the TermsType value string. The click handler maps that string back
                        // to a type, and any link other than the USE value opens PRIVACY.
                        LinkText(
                            text = stringResource(Res.string.register_terms_text),
                            stringLink =
                                listOf(
                                    StringLink(
                                        keyword = stringResource(Res.string.register_terms_link),
                                        link = TermsType.USE.value,
                                        style =
                                            SpanStyle(
                                                color = primaryVariant500,
                                                textDecoration = TextDecoration.Underline
                                            )
                                    ),
                                    StringLink(
                                        keyword = stringResource(Res.string.register_privacy_link),
                                        link = TermsType.PRIVACY.value,
                                        style =
                                            SpanStyle(
                                                color = primaryVariant500,
                                                textDecoration = TextDecoration.Underline
                                            )
                                    )
                                ),
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight(),
                            style =
                                TextStyle(
                                    color = onSurfaceVariantDarkGray700,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 22.sp
                                ),
                            onClick = { link ->
                                rootNav.navigate(
                                    RootRoute.Terms(
                                        type =
                                            if (link == TermsType.USE.value) {
                                                TermsType.USE
                                            } else {
                                                TermsType.PRIVACY
                                            }
                                    )
                                )
                            }
                        )
                    }
                }

                // Enabled only when every required field is filled in and the terms are accepted
                val isButtonEnabled =
                    remember {
                        // derivedStateOf recomputes whenever any state it reads changes, but it
                        // only triggers recomposition of readers when the boolean result flips.
                        // For example, with every text filled and termsCheck false the result
                        // stays false; ticking the box flips it to true. Fields are checked with
                        // isNotBlank, so whitespace-only input still counts as empty.
                        derivedStateOf {
                            (viewModel.name.value.isNotBlank()) &&
                                viewModel.idNumber.value.isNotBlank() &&
                                viewModel.birthday.value.isNotBlank() &&
                                viewModel.city.value.isNotBlank() &&
                                viewModel.district.value.isNotBlank() &&
                                viewModel.account.value.isNotBlank() &&
                                viewModel.password.value.isNotBlank() &&
                                viewModel.confirmPassword.value.isNotBlank() &&
                                viewModel.termsCheck.value
                        }
                    }

                // Clearing focus first dismisses the keyboard and ends editing before the view
                // model validates the account; the rest of the registration flow continues through
                // uiEvent and the verifiedResult callback.
                ActionButton(
                    title = stringResource(Res.string.register),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                    isEnable = isButtonEnabled.value,
                    onClick = {
                        focusManager.clearFocus()
                        viewModel.checkAccount()
                    }
                )

                // Fixed bottom space so the button can be scrolled clear of the screen edge.
                Spacer(modifier = Modifier.height(86.dp))
            }
        }
    }
}

/**
 * Section header made of a secondary-colored accent bar, the title, an optional red asterisk and
 * an optional subtitle. The caller's content follows after a 12dp gap. Horizontal padding of 20dp
 * is applied once here, so content passed in does not add its own side padding.
 */
@Composable
private fun SectionTitle(
    title: StringResource,
    isRequired: Boolean = true,
    subtitle: StringResource? = null,
    content: @Composable () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The accent bar is 3dp wide and 17dp tall.
            Box(
                modifier =
                    Modifier
                        .width(3.dp)
                        .height(17.dp)
                        .background(secondary)
            )
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(start = 5.dp),
                color = onSurfaceVariantDark800,
                style = semiBold16
            )
            if (isRequired) {
                // The asterisk is shown whenever isRequired is true; every call in this screen
                // keeps that default.
                Text(text = "*", color = inputAlert, style = semiBold16)
            }
        }
        // The subtitle row exists only when a resource is given, so sections without one place the
        // 12dp spacer directly under the header row.
        subtitle?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.fillMaxWidth().padding(top = 4.dp),
                color = onSurfaceVariantUnedit600,
                style = normal12
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        content()
    }
}

@Composable
@Preview
private fun PagePreview() {
    // Renders the screen with its default parameter, so the view model is resolved through
    // koinViewModel inside PreviewWrapper.
    PreviewWrapper { RegisterScreen() }
}
