/*
 * Wraps screen content with shared behavior: BaseViewWrapper turns a BaseViewModel's error,
 * loading and uploading flows into dialogs, while StaticViewWrapper needs no view model. Both
 * listen to the root nav controller's back stack and put a transparent overlay over the content
 * for 500 ms after each emission, so touches during a screen change reach nothing. The Column
 * variants only add a full-size background column and delegate to the matching wrapper.
 */
package tw.gov.dordador.imc.newtaipay.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.delay
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogMessageType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.LocalCustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.nav.LocalRootNavController
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.backToHome

/**
 * Full-size, top-start column with the given background, placed inside BaseViewWrapper so that
 * dialogs and touch blocking still apply.
 */
@Composable
fun BaseColumnViewWrapper(viewModel: BaseViewModel, backgroundColor: Color, content: @Composable ColumnScope.() -> Unit) {
    BaseViewWrapper(viewModel) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

@Composable
fun BaseViewWrapper(viewModel: BaseViewModel, content: @Composable () -> Unit) {
    // The dialog host may be null, and then every show and dismiss call below is skipped.
    val dialog = LocalCustomDialog.current
    val controller = LocalRootNavController.current
    // Keyed on Unit, so each collector starts once when the wrapper enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.errorMessage.collect { message ->
            dialog?.showDialog(
                DialogType.SystemAlert(
                    title = message.title,
                    message = message.subtitle,
                    onOkClick = {
                        when (message.type) {
                            // Plain notice: OK only closes the alert.
                            DialogMessageType.none -> {

                            }
                            // Login data is cleared first, then the stack is sent home and Login
                            // is pushed on top of it.
                            DialogMessageType.logout -> {
                                // 清空資料，回到 root
                                Utils.clearLoginData()
                                controller.backToHome()
                                controller.navigate(RootRoute.Login)
                            }
                            // Pops one entry, which leaves the screen that raised the error.
                            DialogMessageType.finish -> {
                                controller.popBackStack()
                            }
                        }

                    }
                )
            )
        }
    }
    // Each emission maps straight to a show or dismiss of the Loading dialog, so true followed by
    // false shows it and then removes it.
    LaunchedEffect(Unit) {
        viewModel.isLoading.collect { loading ->
            if (loading) {
                dialog?.showDialog(DialogType.Loading)
            } else {
                dialog?.dismissDialog(DialogType.Loading)
            }
        }
    }
    // Same pattern as loading, but it drives the separate Uploading dialog, so the two are shown
    // and dismissed independently.
    LaunchedEffect(Unit) {
        viewModel.isUploading.collect { uploading ->
            if (uploading) {
                dialog?.showDialog(DialogType.Uploading)
            } else {
                dialog?.dismissDialog(DialogType.Uploading)
            }
        }
    }

    // 防止轉場時誤觸
    val blockTouch = remember { mutableStateOf(false) }

    // 監聽 NavController 的轉場狀態
    LaunchedEffect(controller) {
        // On each new back stack entry the block is raised, held for 500 ms and then lowered; the
        // delay runs inside the collector.
        controller.currentBackStackEntryFlow.collect {
            blockTouch.value = true
            delay(500)
            blockTouch.value = false
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        content()
        // The overlay is composed after content, so it sits above the content in the Box and takes
        // touches while blockTouch is true.
        if (blockTouch.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .pointerInput(Unit) {
                        // The loop never exits on its own; it ends when the overlay leaves
                        // composition and its pointer coroutine is cancelled.
                        awaitPointerEventScope {
                            while (true) {
                                // 吃掉事件，不要讓它傳出去
                                awaitPointerEvent()
                            }
                        }
                    }
            )
        }
    }
}

/**
 * Same column layout as BaseColumnViewWrapper, but inside StaticViewWrapper, for screens without a
 * view model.
 */
@Composable
fun StaticColumnViewWrapper(backgroundColor: Color, content: @Composable ColumnScope.() -> Unit) {
    StaticViewWrapper {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * Gives only the transition touch block of BaseViewWrapper, with no dialog handling.
 */
@Composable
fun StaticViewWrapper(content: @Composable () -> Unit) {
    val controller = LocalRootNavController.current

    // 防止轉場時誤觸
    val blockTouch = remember { mutableStateOf(false) }

    // 監聽 NavController 的轉場狀態
    LaunchedEffect(controller) {
        controller.currentBackStackEntryFlow.collect {
            blockTouch.value = true
            delay(500)
            blockTouch.value = false
        }
    }

    Box(contentAlignment = Alignment.TopStart) {
        content()
        if (blockTouch.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
                    .pointerInput(Unit) {
                        awaitPointerEventScope {
                            while (true) {
                                // 吃掉事件，不要讓它傳出去
                                awaitPointerEvent()
                            }
                        }
                    }
            )
        }
    }
}
