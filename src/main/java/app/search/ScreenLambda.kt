/*
 * Draws several unrelated Compose screens from one class that holds six untyped values and a
 * numeric id. Invoking the class picks a branch by that id and casts the six values to what the
 * branch needs. The branches are a search scaffold, a profile editor, a two-step mail screen, a
 * record list with tabs, two option-picker fields, a book search view and an OTP verification
 * page. Each branch passes its values to view models, controllers and shared components, which do
 * the navigation and submission. Nothing is checked up front, so a caller must pair each id with
 * values of the right types in the right order.
 */
package app.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.components.AppTopBar
import app.components.AvatarImage
import app.components.BackTopBar
import app.components.DetailTopBar
import app.components.LinkSpan
import app.components.LinkText
import app.components.PrimaryButton
import app.core.AppController
import app.list.RecordList
import app.mail.MailForm
import app.mail.MailTypeList
import app.mail.MailViewModel
import app.modifier.clickableCard
import app.modifier.clickableField
import app.modifier.clickableItem
import app.modifier.dropShadow
import app.modifier.enabledClickable
import app.otp.OtpViewModel
import app.otp.openContact
import app.profile.BirthdayContent
import app.profile.EmailContent
import app.profile.NicknameContent
import app.profile.PhoneContent
import app.profile.ProfileSection
import app.profile.ProfileViewModel
import app.profile.openTerms
import app.record.RecordTabState
import app.record.recordItems
import app.resources.*
import app.tabs.AppTabRow
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.model.TermsType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType

/**
 * Holds six positional values and the id that picks how they are read. A wrong type in any slot
 * for the chosen id throws ClassCastException during composition, not at construction. The casts
 * to generic types such as MutableState<Boolean> are unchecked, so a wrong type argument fails
 * later, where the value is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ScreenLambda(
    private val capture1: Any?,
    private val capture2: Any?,
    private val capture3: Any?,
    private val capture4: Any?,
    private val capture5: Any?,
    private val capture6: Any?,
    private val lambdaId: Int,
) {

    /**
     * Takes the sixth value typed as a function and forwards the first five values, that function
     * and the given id unchanged to the primary constructor.
     */
    constructor(
        capture1: Any?,
        capture2: Any?,
        capture3: Any?,
        capture4: Any?,
        capture5: Any?,
        capture6: Function<*>,
        unusedFlags: Int,
        lambdaId: Int,
    ) : this(capture1, capture2, capture3, capture4, capture5, capture6, lambdaId)

    /**
     * Fixes the id at 5 and stores the arguments in the order renderLabeledField reads them:
     * picker flag, selection, callback, sheet state, label, placeholder. Id 4 expects a Modifier
     * first and has no matching constructor here.
     */
    constructor(
        showPicker: MutableState<Boolean>,
        selected: MutableState<String>,
        onSelect: (String) -> Unit,
        sheetState: SheetState,
        label: String,
        placeholder: String,
    ) : this(showPicker, selected, onSelect, sheetState, label, placeholder, 5)

    // The state and the back callback are stored in swapped order
    constructor(
        onBack: () -> Unit,
        showTypeList: State<Boolean>,
        mailViewModel: MailViewModel,
        selectedType: MutableState<MailTypeItem?>,
        coroutineScope: CoroutineScope,
        controller: AppController,
    ) : this(showTypeList, onBack, mailViewModel, selectedType, coroutineScope, controller, 2)

    /**
     * Each composition casts the stored values again and emits the screen for the id, so there is
     * no cached state between calls beyond what the called composables remember.
     */
    @Composable
    operator fun invoke() {
        // Ids 0 to 6 have their own branches, and every other value, negative ones included, falls
        // into the else branch and draws the OTP page.
        when (lambdaId) {
            // Passes the view model and five no-argument callbacks straight through, in stored
            // order.
            0 -> SearchScreens.SearchScaffold(
                capture1 as SearchViewModel,
                capture2 as () -> Unit, capture3 as () -> Unit,
                capture4 as () -> Unit, capture5 as () -> Unit,
                capture6 as () -> Unit,
            )
            // Profile editor: avatar, four profile sections, two agreement checkboxes and a save
            // button, all backed by one ProfileViewModel.
            1 -> {
                val coroutineScope = capture1 as CoroutineScope
                val controller = capture2 as AppController
                val navController = capture3 as NavController
                val viewModel = capture4 as ProfileViewModel
                val focusManager = capture5 as FocusManager
                // The same editState goes to NicknameContent and to save, so saving can change the
                // nickname's edit mode.
                val editState = capture6 as MutableState<Boolean>
                Column(modifier = Modifier.fillMaxSize().background(AppColors.Background)) {
                    // Back goes through the controller with the captured scope instead of popping
                    // the NavController directly.
                    DetailTopBar(
                        title = stringResource(Res.string.profile_title),
                        onBack = { controller.navigateBack(coroutineScope, navController) },
                    )
                    // Scrolls as a whole, and imePadding shrinks it by the keyboard height so
                    // lower fields can scroll into view while typing.
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .imePadding()
                            .navigationBarsPadding(),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Tapping anywhere on the avatar, badge included, asks the controller to
                        // pick a new avatar for this view model.
                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
                                .clickableItem { controller.pickAvatar(viewModel) },
                        ) {
                            // The model is null while profile.value is null, and the placeholder
                            // painter is supplied for that image.
                            AvatarImage(
                                model = viewModel.profile.value?.avatarUrl,
                                modifier = Modifier.size(100.dp).clip(CircleShape),
                                contentScale = ContentScale.Crop,
                                placeholder = painterResource(Res.drawable.avatar_placeholder),
                            )
                            // Modifier order makes the badge 6 + 20 + 6 = 32dp across, with the
                            // 1dp border drawn on the outer circle and the fill clipped to the
                            // same circle.
                            Image(
                                painter = painterResource(Res.drawable.ic_edit),
                                contentDescription = stringResource(Res.string.edit),
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .border(1.dp, AppColors.Border, CircleShape)
                                    .clip(CircleShape)
                                    .background(AppColors.Background)
                                    .padding(6.dp)
                                    .size(20.dp),
                            )
                        }
                        // Only the nickname section receives editState.
                        ProfileSection(title = Res.string.profile_nickname) {
                            NicknameContent(viewModel, editState)
                        }
                        ProfileSection(title = Res.string.profile_phone) {
                            PhoneContent(viewModel)
                        }
                        // The only section with a subtitle, and the only one given the coroutine
                        // scope and controller.
                        ProfileSection(
                            title = Res.string.profile_email,
                            subtitle = Res.string.profile_email_hint,
                        ) {
                            EmailContent(viewModel, coroutineScope, controller)
                        }
                        ProfileSection(title = Res.string.profile_birthday) {
                            BirthdayContent(viewModel)
                        }
                        // Separates the editable profile fields from the agreement checkboxes
                        // below.
                        HorizontalDivider(thickness = 1.dp, color = AppColors.Border)
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // Minimum 45dp height keeps the row tall enough even when the text is
                            // one short line.
                            Row(
                                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 45.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The icon and its content description are both chosen from this
                                // one flag, so what is drawn and what is announced stay in step.
                                val marketingAgreed = viewModel.marketingAgreed.value
                                Image(
                                    painter = painterResource(
                                        if (marketingAgreed) Res.drawable.ic_checkbox_checked
                                        else Res.drawable.ic_checkbox_unchecked
                                    ),
                                    contentDescription = stringResource(
                                        if (marketingAgreed) Res.string.checkbox_checked
                                        else Res.string.checkbox_unchecked
                                    ),
                                    modifier = Modifier.size(24.dp)
                                        .clickableItem { viewModel.toggleMarketingAgreed() },
                                )
                                // An empty link list means the marketing text has no tappable
                                // spans.
                                LinkText(
                                    text = stringResource(Res.string.profile_marketing_agreement),
                                    links = emptyList(),
                                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                    style = TextStyle(
                                        color = AppColors.Body,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        lineHeight = 22.sp,
                                    ),
                                )
                            }
                            Row(
                                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 45.dp),
                                horizontalArrangement = Arrangement.spacedBy(10.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Same pattern as the marketing row, bound to the terms flag and
                                // its own toggle.
                                val termsAgreed = viewModel.termsAgreed.value
                                Image(
                                    painter = painterResource(
                                        if (termsAgreed) Res.drawable.ic_checkbox_checked
                                        else Res.drawable.ic_checkbox_unchecked
                                    ),
                                    contentDescription = stringResource(
                                        if (termsAgreed) Res.string.checkbox_checked
                                        else Res.string.checkbox_unchecked
                                    ),
                                    modifier = Modifier.size(24.dp)
                                        .clickableItem { viewModel.toggleTermsAgreed() },
                                )
                                // Each span carries a TermsType value as its tag, and openTerms
                                // receives that tag when the span is tapped, so the tag decides
                                // which terms page opens.
                                val links = listOf(
                                    LinkSpan(
                                        stringResource(Res.string.terms_of_use),
                                        TermsType.USE.value,
                                        SpanStyle(color = AppColors.Link, textDecoration = TextDecoration.Underline),
                                    ),
                                    LinkSpan(
                                        stringResource(Res.string.privacy_policy),
                                        TermsType.PRIVACY.value,
                                        SpanStyle(color = AppColors.Link, textDecoration = TextDecoration.Underline),
                                    ),
                                )
                                // onLinkClick forwards the tapped span's tag together with the
                                // NavController.
                                LinkText(
                                    text = stringResource(Res.string.terms_agreement),
                                    links = links,
                                    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                    style = TextStyle(
                                        color = AppColors.Body,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.Normal,
                                        lineHeight = 22.sp,
                                    ),
                                    onLinkClick = { tag -> openTerms(navController, tag) },
                                )
                            }
                        }
                        // Remembered without keys, so this derived state stays bound to the view
                        // model seen on first composition, and it recomputes canSave only when
                        // state read inside canSave changes.
                        val saveEnabled = remember { derivedStateOf { viewModel.canSave() } }
                        // The button is disabled while canSave is false. save also gets the focus
                        // manager and editState so it can act on both.
                        PrimaryButton(
                            text = stringResource(Res.string.profile_save),
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                            enabled = saveEnabled.value,
                            onClick = { viewModel.save(focusManager, editState) },
                        )
                        // Extra 86dp at the end lets the save button scroll clear of anything
                        // drawn over the bottom of the screen.
                        Spacer(modifier = Modifier.height(86.dp))
                    }
                }
            }
            // Mail screen in two steps: a list of mail types, then a form for the chosen type.
            2 -> {
                val showTypeList = capture1 as State<Boolean>
                val onBack = capture2 as () -> Unit
                val mailViewModel = capture3 as MailViewModel
                val selectedType = capture4 as MutableState<MailTypeItem?>
                val coroutineScope = capture5 as CoroutineScope
                val controller = capture6 as AppController
                Column(modifier = Modifier.fillMaxSize().background(AppColors.ScreenBackground)) {
                    // When the type list shows, back leaves the screen through onBack. Otherwise
                    // it only clears the chosen type.
                    AppTopBar(
                        title = stringResource(Res.string.mail_title),
                        showBack = true,
                        onBack = { if (showTypeList.value) onBack() else selectedType.value = null },
                    )
                    // showTypeList alone picks list or form, and selectedType does not.
                    if (showTypeList.value) {
                        // Picking a type stores it, and the form below reads it.
                        MailTypeList(mailViewModel, onSelect = { selectedType.value = it })
                    } else {
                        // Copied to a local so the null check smart-casts. If the list is hidden
                        // and no type is chosen, only the top bar is drawn.
                        val mailType = selectedType.value
                        if (mailType != null) {
                            // Submission hands the type, the entered content and onBack to the
                            // view model together with the scope and controller, so leaving after
                            // submit is up to submit.
                            MailForm(
                                mailViewModel,
                                mailType,
                                onSubmit = { content ->
                                    mailViewModel.submit(coroutineScope, controller, mailType, content, onBack)
                                },
                            )
                        }
                    }
                }
            }
            // Id 3 draws the record list with tabs.
            3 -> renderContent()
            // Id 4 draws a plain picker field that uses the caller's Modifier.
            4 -> renderInputField()
            // Id 5 draws the picker field with a fixed-width label.
            5 -> renderLabeledField()
            // Passes the six values in stored order, with the last as a one-argument callback.
            6 -> ContentActions.SearchBooks(
                capture1 as MutableState<*>, capture2 as List<*>,
                capture3 as Modifier, capture4 as String, capture5 as PaddingValues,
                capture6 as (Any?) -> Unit,
            )
            else -> {
                // Any id not matched above is read as the OTP page: account type, known account,
                // view model, focus manager, NavController and page type.
                val accountType = capture1 as OTPAccountType
                val account = capture2 as String
                val otpViewModel = capture3 as OtpViewModel
                val focusManager = capture4 as FocusManager
                val navController = capture5 as NavController
                val pageType = capture6 as OTPVerifyPageType
                Column(
                    modifier = Modifier.fillMaxSize()
                        .background(AppColors.Background)
                        .navigationBarsPadding()
                        .imePadding(),
                ) {
                    // The top bar gets an empty title because the page draws its own headline
                    // below.
                    AppTopBar(title = "")
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 30.dp, vertical = 10.dp),
                    ) {
                        // Email versus phone decides the title, description, icon, input field and
                        // countdown text.
                        val isEmail = accountType == OTPAccountType.EMAIL
                        val title = if (isEmail) Res.string.otp_email_title else Res.string.otp_phone_title
                        // Three cases: email always uses the email description, phone with a blank
                        // account asks the user to enter a number, and phone with a non-blank
                        // account asks them to confirm it.
                        val description = if (isEmail) Res.string.otp_email_description
                        else if (account.isBlank()) Res.string.otp_phone_enter_description
                        else Res.string.otp_phone_confirm_description
                        val icon = if (isEmail) Res.drawable.ic_otp_email else Res.drawable.ic_otp_phone
                        // The headline takes weight 1f, so it wraps within the width left after
                        // the 80dp icon and the 20dp gap.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(20.dp),
                        ) {
                            Text(
                                text = stringResource(title),
                                modifier = Modifier.weight(1f),
                                color = AppColors.TextPrimary,
                                style = AppTypography.Headline,
                            )
                            Image(
                                painter = painterResource(icon),
                                contentDescription = null,
                                modifier = Modifier.size(80.dp),
                            )
                        }
                        Text(
                            text = stringResource(description),
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                            color = AppColors.TextSecondary,
                            style = AppTypography.Body,
                        )
                        // The countdown is finished at zero or below. For example, 0 enables
                        // sending, while 30 disables it and shows the countdown text with "30".
                        val countdownFinished = otpViewModel.countdown.value <= 0
                        Row(
                            modifier = Modifier.padding(top = 20.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            if (isEmail) {
                                val placeholder = stringResource(Res.string.email_placeholder)
                                // A known account is locked unless the user is registering
                                val locked = !account.isBlank() && pageType != OTPVerifyPageType.REGISTER
                                // weight 1f gives the field all width left beside the send button.
                                ContentActions.InputField(
                                    otpViewModel.emailInput,
                                    Modifier.weight(1f),
                                    null,
                                    placeholder,
                                    readOnly = locked,
                                )
                            } else {
                                val label = stringResource(Res.string.phone_label)
                                val placeholder = stringResource(Res.string.phone_placeholder)
                                // Same lock rule as the email branch.
                                val locked = !account.isBlank() && pageType != OTPVerifyPageType.REGISTER
                                // Takes the same locking and 1f weight as the email field, plus a
                                // start content padding of 64dp.
                                ContentActions.PhoneInputField(
                                    label,
                                    otpViewModel.phoneInput,
                                    Modifier.weight(1f),
                                    placeholder,
                                    2,
                                    null,
                                    3,
                                    readOnly = locked,
                                    contentPadding = PaddingValues(start = 64.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
                                )
                            }
                            // clip comes before background so the fill takes the button shape.
                            // enabledClickable blocks taps until the countdown ends, and padding
                            // comes after it so the padded area is tappable too.
                            Row(
                                modifier = Modifier
                                    .clip(AppShapes.Button)
                                    .background(if (countdownFinished) AppColors.ButtonEnabled else AppColors.ButtonDisabled)
                                    .defaultMinSize(minHeight = 44.dp)
                                    .enabledClickable(countdownFinished) { otpViewModel.sendCode() }
                                    .padding(horizontal = 12.dp),
                                horizontalArrangement = Arrangement.spacedBy(6.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = stringResource(Res.string.otp_send_code),
                                    modifier = Modifier,
                                    color = if (countdownFinished) AppColors.OnButton else AppColors.OnButtonDisabled,
                                    lineHeight = 14.sp,
                                    style = AppTypography.Button,
                                )
                            }
                        }
                        // When finished, a 20dp spacer takes the place of the countdown line so
                        // the checkbox below does not jump up against the input row.
                        if (countdownFinished) {
                            Spacer(modifier = Modifier.height(20.dp))
                        } else {
                            // The countdown number is passed as a string argument to the chosen
                            // format resource.
                            Text(
                                text = stringResource(
                                    if (isEmail) Res.string.otp_email_countdown else Res.string.otp_phone_countdown,
                                    otpViewModel.countdown.value.toString(),
                                ),
                                modifier = Modifier.padding(vertical = 8.dp).fillMaxWidth(),
                                color = AppColors.TextSecondary,
                                textAlign = TextAlign.End,
                                lineHeight = 14.sp,
                                style = AppTypography.Caption,
                            )
                        }
                        // The checkbox is bound to the view model's agreed state.
                        ContentActions.CheckboxRow(
                            stringResource(Res.string.otp_notice_title),
                            otpViewModel.agreed,
                            null,
                            stringResource(Res.string.otp_notice_description),
                        )
                        // Focus is cleared before verify, so the keyboard closes and pending input
                        // is committed first.
                        PrimaryButton(
                            text = stringResource(Res.string.otp_next),
                            modifier = Modifier.padding(top = 20.dp),
                            onClick = {
                                focusManager.clearFocus()
                                otpViewModel.verify()
                            },
                        )
                        // The link span's tag is ignored, and any tap on "contact us" opens the
                        // contact screen.
                        LinkText(
                            text = stringResource(Res.string.otp_help),
                            links = listOf(
                                LinkSpan(
                                    stringResource(Res.string.contact_us),
                                    "",
                                    SpanStyle(color = AppColors.Link, textDecoration = TextDecoration.Underline),
                                )
                            ),
                            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 32.dp),
                            style = TextStyle(
                                color = AppColors.TextSecondary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 24.sp,
                            ),
                            onLinkClick = { openContact(navController) },
                        )
                        // Bottom spacing keeps the help link scrollable above the navigation bar
                        // area.
                        Spacer(modifier = Modifier.height(86.dp))
                    }
                }
            }
        }
    }

    /**
     * Id 3: the records screen with a tab row, a list that follows the selected tab, and a round
     * floating create button over the list's bottom-end corner.
     */
    @Composable
    private fun renderContent() {
        val tabState = capture1 as RecordTabState
        val tabs = capture2 as ArrayList<String>
        val listState = capture3 as LazyListState
        val navController = capture4 as NavController
        val onCreate = capture5 as (Any?) -> Unit
        val controller = capture6 as AppController
        Column(
            modifier = Modifier.fillMaxSize()
                .background(AppColors.ScreenBackground)
                .navigationBarsPadding(),
        ) {
            // Back goes to tabState, which decides what back means on this screen.
            BackTopBar(
                title = stringResource(Res.string.record_title),
                onBack = { tabState.onBack() },
            )
            // Children of a Box are drawn in order, so the tab row is drawn over the bottom
            // divider and its indicator can cover the line.
            Box(modifier = Modifier.fillMaxWidth().background(AppColors.Background)) {
                HorizontalDivider(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    thickness = 1.dp,
                    color = AppColors.Divider,
                )
                // The selected index is read from tabState on each composition, and taps go back
                // through selectTab, so the tab row holds no selection of its own.
                AppTabRow(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    selectedIndex = tabState.selectedIndex.value,
                    tabs = tabs,
                    onTabSelected = { tabState.selectTab(it) },
                )
            }
            Box(modifier = Modifier.fillMaxSize()) {
                // The caller owns listState, so the scroll position survives recomposition and can
                // be driven from outside.
                RecordList(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // recordItems builds the rows from tabState, so switching tabs changes what
                    // the list shows.
                    recordItems(tabState, navController)
                }
                // The create button is a 104dp circle inset 8dp from the corner, with a drop
                // shadow and a 4dp ring in the background color. Tapping it passes navController
                // and onCreate to the controller.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp)
                        .dropShadow(CircleShape, Color(0x804E7DE5), 18.dp, 2.dp, 2.dp)
                        .border(4.dp, AppColors.Background, CircleShape)
                        .size(104.dp)
                        .clip(CircleShape)
                        .background(AppColors.ButtonBackground)
                        .clickableCard { controller.openCreate(navController, onCreate) },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(Res.drawable.ic_record_add),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        contentScale = ContentScale.Fit,
                    )
                    Text(
                        text = stringResource(Res.string.record_add),
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.OnButton,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                        style = AppTypography.LabelLarge,
                    )
                }
            }
        }
    }

    /**
     * Id 4: a tappable field that shows the current selection or a hint, and opens an option sheet
     * when tapped. It has no dedicated constructor, so it is built through the primary one with
     * the Modifier first.
     */
    @Composable
    private fun renderInputField() {
        val modifier = capture1 as Modifier
        val showPicker = capture2 as MutableState<Boolean>
        val selected = capture3 as MutableState<String>
        val onSelect = capture4 as (String) -> Unit
        val sheetState = capture5 as SheetState
        val placeholder = capture6 as String
        Column {
            // The caller's modifier comes first in the chain, so its size or weight applies
            // outside the border, and a tap anywhere sets showPicker to open the sheet.
            Row(
                modifier = modifier.fillMaxWidth()
                    .wrapContentHeight()
                    .border(1.dp, AppColors.Border, AppShapes.Field)
                    .clip(AppShapes.Field)
                    .background(AppColors.FieldBackground)
                    .clickableField { showPicker.value = true }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The hint shows only when nothing is selected and a hint exists. An empty
                // selection with an empty hint draws an empty text in the normal color.
                if (selected.value.isEmpty() && placeholder.isNotEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.Hint,
                        style = AppTypography.BodyMedium,
                    )
                } else {
                    Text(
                        text = selected.value,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.TextSecondary,
                        style = AppTypography.BodyMedium,
                    )
                }
            }
            // The sheet exists only while showPicker is true. It receives the selection, the
            // callback and the flag itself.
            if (showPicker.value) {
                ContentActions.OptionPickerSheet(selected, onSelect, showPicker, sheetState)
            }
        }
    }

    /**
     * Id 5, built by the picker constructor: like renderInputField but with a label column and a
     * down arrow. It uses no caller Modifier.
     */
    @Composable
    private fun renderLabeledField() {
        val showPicker = capture1 as MutableState<Boolean>
        val selected = capture2 as MutableState<String>
        val onSelect = capture3 as (String) -> Unit
        val sheetState = capture4 as SheetState
        val label = capture5 as String
        val placeholder = capture6 as String
        Column {
            // IntrinsicSize.Min sizes the Box to the row's minimum intrinsic height, so the field
            // keeps a single measured height.
            Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                // The border is drawn in the same color as the fill.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .border(1.dp, AppColors.FieldBackground, AppShapes.Field)
                        .clip(AppShapes.Field)
                        .background(AppColors.FieldBackground)
                        .clickableField { showPicker.value = true }
                        .padding(horizontal = 4.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label has a fixed 88dp width, so values line up when several such fields
                    // are stacked.
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 12.dp).width(88.dp),
                        color = AppColors.TextPrimary,
                        style = AppTypography.Body,
                    )
                    // Same rule as renderInputField. For example, selection "" with hint "Select"
                    // shows "Select" in the hint color, and selection "A" shows "A" in the primary
                    // color.
                    val showPlaceholder = selected.value.isEmpty() && placeholder.isNotEmpty()
                    // weight 1f with one line and ellipsis keeps long selections from pushing the
                    // arrow off the row.
                    Text(
                        text = if (showPlaceholder) placeholder else selected.value,
                        modifier = Modifier.weight(1f),
                        color = if (showPlaceholder) AppColors.Hint else AppColors.TextPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.Body,
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_arrow_down),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            // Same sheet behavior as renderInputField, opened by tapping the row.
            if (showPicker.value) {
                ContentActions.OptionPickerSheet(selected, onSelect, showPicker, sheetState)
            }
        }
    }
}
