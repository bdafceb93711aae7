/*
 * Holds shared composable lambdas and the scan result screen. ScanResultScreen remembers a
 * ScanState, reads the data transport sink from the composition, registers a start callback and a
 * launched effect, then renders ViewModelScreen inside Color2.themed. When the group must
 * recompose, BookAction with id 0 calls the screen again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.bridge

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import theme.Color2
import app.ui.ComposableLambda
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.ui.DataTransportSink
import app.animation.DelayConfig
import app.ui.EmptyMarker
import app.ui.Event
import app.layout.LambdaDispatcher
import app.ui.ScanState
import app.ui.ScopeUpdate
import app.ui5.ScreenUtils
import app.coroutines.SuspendWorker
import app.provider.SwitchProvider
import app.ui.ViewModelScreen
import tw.gov.dordador.imc.newtaipay.MainApplication

abstract class ScanResultDefinitions {
    companion object {
        @JvmField
        val loadingPlaceholder = ComposableLambda(
            LambdaDispatcher(28),
            false,
            -695782022
        )

        @JvmField
        val emptyPlaceholder = ComposableLambda(
            LambdaDispatcher(29),
            false,
            -151866664
        )

        @JvmField
        val surfaceBackground = ComposableLambda(
            PointShopModule(
                0,
                0.toByte()
            ),
            false,
            -600135533
        )

        /**
         * scannerLayout wraps surfaceBackground in Color2.themed, and surfaceBackground in turn
         * passes emptyPlaceholder on to t5_2.a.
         */
        @JvmField
        val scannerLayout = ComposableLambda(
            PointShopModule(
                1,
                0.toByte()
            ),
            false,
            2004148433
        )

        @JvmStatic
        fun ScanResultScreen(
            viewModel: NavHostController,
            content: Composer,
            changed: Int
        ) {
            val composer = content as ComposerImpl
            composer.startRestartGroup(104614902)
            // 4 marks a new viewModel instance and 2 an unchanged one; OR-ed with changed it feeds
            // the skip test. For example changed 0 with the same controller gives 2 and may skip,
            // while a new controller gives 4, whose low bits 0 differ from 2, so the body runs.
            val changedBits = if (composer.changedInstance(viewModel)) 4 else 2
            if (composer.shouldExecute((changedBits or changed and 3) != 2, changedBits or changed and 1)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()

                // Remembered slots are read in call order, so the three rememberedValue reads must
                // keep this order; the ScanState is created once and then reused.
                var rememberedState = composer.rememberedValue()
                val empty = EmptyMarker.empty
                if (rememberedState == empty) {
                    rememberedState = ScanState()
                    composer.updateRememberedValue(rememberedState)
                }
                val scanState = rememberedState as ScanState

                // The sink comes from the composition rather than a parameter and is handed on to
                // ViewModelScreen below.
                val consumed =
                    composer.consume(DelayConfig.localDataTransportSink)
                val dataTransportSink = consumed as DataTransportSink
                val onStart = Lifecycle.Event.ON_START

                var startCallback =
                    composer.rememberedValue()
                // Created once so lifecycleEventEffect gets the same callback instance on each
                // recomposition.
                if (startCallback == empty) {
                    startCallback = Event(3)
                    composer.updateRememberedValue(startCallback)
                }

                ScreenUtils.lifecycleEventEffect(
                    onStart,
                    null,
                    startCallback as Function0<Unit>,
                    composer,
                    390
                )

                val ch = composer.changedInstance(scanState)
                var composableLambdaInstance = composer.rememberedValue()

                // The worker is rebuilt only when the remembered ScanState instance changes or no
                // slot exists yet.
                if (ch || composableLambdaInstance == empty) {
                    composableLambdaInstance =
                        SuspendWorker(scanState, null, 27)
                    composer.updateRememberedValue(composableLambdaInstance)
                }

                ComposeEffects.launchedEffect(
                    Unit,
                    composer,
                    composableLambdaInstance as Function2<Any?, Any?, Unit>
                )

                Color2.themed(
                    SwitchProvider.rememberLambda(-677792712,

                        ViewModelScreen(
                            scanState,
                            viewModel,
                            dataTransportSink,
                            10
                        ),

                        composer
                    ),

                    composer,
                    6
                )
            } else {
                composer.skipToGroupEnd()
            }

            // endRestartGroup yields null when nothing in the group can trigger a recomposition;
            // otherwise the scope gets a BookAction that re-enters this screen with the same
            // controller.
            val scope: ScopeUpdate? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BookAction(
                    viewModel,
                    changed
                )
            }
        }

        /**
         * Returns the application singleton held in MainApplication.instance.
         */
        @JvmStatic
        fun getApplicationInstance(): MainApplication = MainApplication.instance
    }
}
