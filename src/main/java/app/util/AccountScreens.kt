/*
 * Two composables that host account flows. MailAddContent runs a nested NavHost that starts at the
 * terms route. It also turns the mail view model's events into dialogs or a pop of the root back
 * stack. MemberOtpVerifyContent asks the OTP view model to load the account's contact data and
 * shows the verify screen once that data exists. It leaves by popping the root nav controller when
 * the UI state reaches success. Both read the root nav controller and the dialog queue from
 * composition locals, so an ancestor must provide them.
 */
package app.util

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dialogs.LocalDialogQueue
import app.otp2.OtpUiState
import app.otp2.OtpViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import contact.MailAddNavGraph
import contact.MailApplyEvent
import contact.MailApplyViewModel
import org.koin.compose.viewmodel.koinViewModel
import otp.OtpVerifyScreen
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType
import tw.gov.dordador.imc.newtaipay.ui.otp.OTPVerifyPageType

/**
 * Nested navigation host for adding a mail address ([MailAddNavGraph]).
 *
 * @param mailApplyViewModel Host [MailApplyViewModel]; resolved through Koin by default.
 */
@Composable
internal fun MailAddContent(
    mailApplyViewModel: MailApplyViewModel = koinViewModel(),
) {
    val vm: MailApplyViewModel = mailApplyViewModel
    val rootNavController = LocalNavController.current
    val navController = rememberNavController()
    val scope = rememberCoroutineScope()
    val dialogQueue = LocalDialogQueue.current
    // Keyed on Unit, so collection starts once when this enters composition and stops when it
    // leaves. Close pops the root controller, which leaves the whole mail flow and not just the
    // nested step.
    LaunchedEffect(Unit) {
        vm.eventFlow.collect { event ->
            when (event) {
                is MailApplyEvent.ShowDialog -> dialogQueue.offerPriority(event.dialogContent)
                is MailApplyEvent.Close -> rootNavController.popBackStack()
            }
        }
    }
    // The nested controller is separate from the root one. The graph gets both, so inner screens
    // can step between routes or exit the flow.
    NavHost(
        navController = navController,
        startDestination = MailAddRoute.Terms,
        modifier = Modifier.fillMaxSize(),
        enterTransition = { fadeIn(tween(300)) },
        exitTransition = { fadeOut(tween(300)) },
        builder = {
            MailAddNavGraph(
                mailApplyViewModel = vm,
                rootNavController = rootNavController,
                navController = navController,
                scope = scope,
                dialogQueue = dialogQueue,
            )
        },
    )
}

/** Member OTP verification, shown once the profile data has been loaded. */
@Composable
internal fun MemberOtpVerifyContent(
    accountType: OTPAccountType,
    otpViewModel: OtpViewModel = koinViewModel(),
) {
    val vm: OtpViewModel = otpViewModel
    val navController = LocalNavController.current
    // When the success state arrives, the root back stack is popped, which closes this OTP screen.
    LaunchedEffect(Unit) {
        vm.uiState.collect {
            if (it == OtpUiState.OnSuccess) {
                navController.popBackStack()
            }
        }
    }
    val pageMode = OTPVerifyPageType.MEMBER
    LaunchedEffect(Unit) {
        vm.initUserEmailAccount(type = accountType)
    }
    // Nothing is drawn while codeState holds null, and the !! reads below rely on this check.
    if (vm.codeState.value != null) {
        // Only EMAIL uses the email field; any other account type shows the mobile number.
        val identity = if (accountType == OTPAccountType.EMAIL) {
            vm.codeState.value!!.email
        } else {
            vm.codeState.value!!.mobile
        }
        OtpVerifyScreen(
            pageType = pageMode,
            otpType = accountType,
            identity = identity,
            viewModel = vm,
        )
    }
}
