/*
 * Renders one composable call chosen by caseId. invoke casts payload to the type that case expects
 * and passes it, with the composer and argument, to one screen or section function. An instance is
 * built through one of three constructors and then called as a two-argument function taking the
 * composer and the changed flags. Case 28 is the only branch that lays out UI itself: for an
 * EventDetailData it emits a column holding prize text and a row with a progress bar and a count
 * label. Any caseId outside 0 to 28 falls through to the history screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.vehicle
import androidx.compose.ui.materialize

import androidx.compose.runtime.Composer
import auth.AuthContentKt
import app.biometric.AuthScreens
import bill.BillScreenKt
import bill.BillUiState
import app.ui5.HttpClientKt2
import app.ui5.ScreenUtils
import common.ShapeModifiers
import app.ui5.StringResolver
import donation.DonationScreenKt
import donation.DonationUiState
import feedback.FeedbackScreenKt
import feedback.FeedbackUiState
import guide.GuideScreenKt
import guide.GuideUiState
import history.HistoryUiState
import home.HomeScreenKt
import home.HomeViewModel
import indicator.IndicatorLambdas
import invoice.InvoiceScreenKt
import invoice.InvoiceUiState
import main.MainUiState
import member.MemberScreenKt
import member.MemberUiState
import mission.MissionScreenKt
import mission.MissionUiState
import news.NewsScreenKt
import news.NewsUiState
import notice.NoticeScreenKt
import notice.NoticeUiState
import org.jetbrains.compose.resources.StringResource
import parking.ParkingScreenKt
import parking.ParkingUiState
import payment.PaymentScreenKt
import payment.PaymentUiState
import profile.ProfileScreenKt
import profile.ProfileUiState
import progress.ProgressLambdas
import app.resources.EventAndEmptyStateStrings
import reward.RewardUiState
import app.points2.PointsComponentsKt
import app.points2.RootViewModel
import app.util.LabeledWeightRow
import app.util.ScanScreensKt
import app.search.SearchScreens
import search.SearchUiState
import settings.SettingsScreenKt
import settings.SettingsUiState
import store.StoreScreenKt
import store.StoreUiState
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import transfer.TransferScreenKt
import transfer.TransferUiState
import tw.gov.dordador.imc.newtaipay.model.EventDetailData
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.main.MainScreenKt
import voucher.VoucherScreenKt
import voucher.VoucherUiState
import wallet.WalletScreenKt
import wallet.WalletUiState
import weight.WeightEntry

/**
 * Holds three values fixed at construction, and invoke reads them on every call, so one instance
 * always routes to the same branch with the same inputs each time it is recomposed.
 */
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke; 0 to 28 each have a case, and every other value, negatives
     * included, reaches the history branch.
     */
    val caseId: Int
    /**
     * Integer forwarded to the chosen composable. Most branches pass it last, but cases 6, 13, 18,
     * 25 and the fallback pass it first, and case 28 uses it as the progress count.
     */
    val argument: Int
    /**
     * Untyped input cast inside each branch; a payload of the wrong type passes construction and
     * throws ClassCastException only when invoke reaches that cast.
     */
    val payload: Any?

    // The changed flags are accepted but not stored.
    constructor(argument: Int, payload: Any?, changed: Int, caseId: Int) {
        this.caseId = caseId
        this.argument = argument
        this.payload = payload
    }

    /**
     * Same fields as the first constructor, with payload moved first; argument, changed and caseId
     * are all Int, so swapping their positions compiles and silently routes to another branch.
     */
    constructor(payload: Any?, changed: Int, argument: Int, caseId: Int) {
        this.caseId = caseId
        this.payload = payload
        this.argument = argument
    }

    /**
     * Fixes caseId at 28, so invoke renders the prize and progress layout for this event, with
     * argument as the count it shows.
     */
    constructor(event: EventDetailData, argument: Int) {
        this.caseId = 28
        this.payload = event
        this.argument = argument
    }

    /**
     * Reads flags only in case 28; every other branch ignores it and passes updateChangedFlags(1)
     * in its place. A null composer fails the cast in any branch, and the result is always Unit.
     */
    override operator fun invoke(composer: Any?, flags: Any?): Any? {
        when (caseId) {
            0 -> {
                val state = payload as GeoprocessingElementLambda
                CarbonQuestViewModel.CarbonQuestScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            1 -> {
                val state = payload as NoticeUiState
                NoticeScreenKt.NoticeScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            2 -> {
                val state = payload as PaymentUiState
                PaymentScreenKt.PaymentScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            3 -> {
                val state = payload as SearchUiState
                SearchScreens.SearchScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            4 -> {
                val state = payload as WalletUiState
                WalletScreenKt.WalletScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            5 -> {
                val state = payload as StoreUiState
                StoreScreenKt.StoreScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            6 -> {
                val state = payload as RewardUiState
                ScreenUtils.RewardSection(argument, state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
            7 -> {
                val state = payload as MissionUiState
                MissionScreenKt.MissionScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            8 -> {
                val state = payload as TransactionDetailData
                ScanScreensKt.TransactionDetailScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            9 -> {
                val state = payload as AuthScreens
                AuthContentKt.AuthContent(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            10 -> {
                val state = payload as ProfileUiState
                ProfileScreenKt.ProfileScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            11 -> {
                val state = payload as MemberUiState
                MemberScreenKt.MemberScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            12 -> {
                val state = payload as HomeViewModel
                HomeScreenKt.HomeScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            13 -> {
                val state = payload as WeightEntry
                LabeledWeightRow.Content(argument, state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
            14 -> {
                val state = payload as NewsUiState
                NewsScreenKt.NewsScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            15 -> {
                val state = payload as InvoiceUiState
                InvoiceScreenKt.InvoiceScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            16 -> {
                val state = payload as SurveyUiState
                SurveyScreenKt.SurveyScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            17 -> {
                val state = payload as DonationUiState
                DonationScreenKt.DonationScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            18 -> {
                val state = payload as ParkingUiState
                ParkingScreenKt.ParkingScreen(argument, state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
            19 -> {
                val state = payload as FeedbackUiState
                FeedbackScreenKt.FeedbackScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            20 -> {
                val state = payload as MainUiState
                MainScreenKt.MainScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            21 -> {
                val state = payload as SettingsUiState
                SettingsScreenKt.SettingsScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            22 -> {
                val state = payload as RootViewModel
                PointsComponentsKt.RootContent(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            23 -> {
                val state = payload as TransferUiState
                TransferScreenKt.TransferScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            24 -> {
                val state = payload as GuideUiState
                GuideScreenKt.GuideScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            25 -> {
                // Here the payload is a two-argument function rather than a UI state, and it is
                // passed unchanged to GuidePage after argument.
                val content = payload as Function2<*, *, *>
                GuideScreenKt.GuidePage(argument, content, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
            26 -> {
                val state = payload as VoucherUiState
                VoucherScreenKt.VoucherScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            27 -> {
                val state = payload as BillUiState
                BillScreenKt.BillScreen(state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1), argument)
            }
            28 -> {
                // Column with the prize text, followed by a row holding a progress bar and its label.
                val event = payload as EventDetailData
                // The low two bits of flags decide whether to run: with flags 2, (2 and 3) is 2,
                // so the first argument to shouldExecute is false and the composer may skip; with
                // flags 3 the result is 3, which forces execution.
                val modifier = flags as Int
                val shouldSkip = (modifier and 3) != 2
                val changed = modifier and 1
                val shouldExecute = composer as androidx.compose.runtime.Composer
                // When the composer reports nothing to do, the else branch calls skipToGroupEnd,
                // so the output from the last composition is kept as it is.
                if (shouldExecute.shouldExecute(shouldSkip, changed)) {
                    val columnSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(10f))
                    val localMod = androidx.compose.foundation.layout.d_2.a
                    // Measure policy for the outer node, built from 10 dp spacing and start
                    // alignment.
                    val columnMeasureDensity = n1.t_2.a(columnSpacing, androidx.compose.ui.Alignment.Start, shouldExecute, 6)
                    // Read before startReusableNode, so the node receives the key hash of the
                    // current position in the composition.
                    val colFinalDensity = shouldExecute.compoundKeyHash.hashCode()
                    val cameraCtx = shouldExecute.currentCompositionLocalMap
                    val measuringCtx = shouldExecute.materialize(localMod)
                    val rendererScale = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // On first composition a new node is made from the constructor; on
                    // recomposition the existing node is reused and the setters below update it in
                    // place.
                    shouldExecute.startReusableNode()
                    if (shouldExecute.inserting) {
                        shouldExecute.createNode(rendererScale)
                    } else {
                        shouldExecute.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
                    runtime.ComposeEffects.set(columnMeasureDensity, shouldExecute, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
                    runtime.ComposeEffects.set(cameraCtx, shouldExecute, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // Writes the key hash only while inserting or when it differs from the
                    // remembered value, so an unchanged hash is not written again on each
                    // recomposition.
                    if (shouldExecute.inserting || shouldExecute.rememberedValue() != colFinalDensity) {
                        runtime.ComposeEffects.set(colFinalDensity, shouldExecute, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
                    runtime.ComposeEffects.set(measuringCtx, shouldExecute, setModifier)
                    val prizeText: String
                    // Only EventPrizeType.point shows the points count; every other prize type
                    // falls to the coupon string built from couponNum.
                    if (event.prizeType == EventPrizeType.point) {
                        // Each branch sits in its own replace group with a distinct key, so a
                        // change of prize type replaces that group's slots instead of reading the
                        // slots left by the other branch.
                        shouldExecute.startReplaceGroup(1231380272)
                        prizeText = StringResolver.resolve(
                            EventAndEmptyStateStrings.prizePoints.value as StringResource,
                            arrayOf<Any>(event.points.toString()),
                            shouldExecute
                        )
                        shouldExecute.endReplaceGroup()
                    } else {
                        shouldExecute.startReplaceGroup(1231385205)
                        prizeText = StringResolver.resolve(
                            EventAndEmptyStateStrings.prizeCoupons.value as StringResource,
                            arrayOf<Any>(event.couponNum.toString()),
                            shouldExecute
                        )
                        shouldExecute.endReplaceGroup()
                    }
                    // The prize text uses TitleText colour and TitleMedium style and is emitted
                    // inside the column node opened above.
                    n2.g6_2.d(prizeText, localMod, AppColors.TitleText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTypography.TitleMedium, shouldExecute, 432, 12582912, 131064)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Inner node with 8 dp spacing and children centred vertically; it nests
                    // inside the column because the column's node has not been ended yet.
                    val rowMeasurePolicy = n1.i1_2.a(androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), centerVertically, shouldExecute, 54)
                    val horizontalDensity = shouldExecute.compoundKeyHash.hashCode()
                    val rowLocalMap = shouldExecute.currentCompositionLocalMap
                    val rowModifier = shouldExecute.materialize(localMod)
                    shouldExecute.startReusableNode()
                    if (shouldExecute.inserting) {
                        shouldExecute.createNode(rendererScale)
                    } else {
                        shouldExecute.useNode()
                    }
                    runtime.ComposeEffects.set(rowMeasurePolicy, shouldExecute, setMeasurePolicy)
                    runtime.ComposeEffects.set(rowLocalMap, shouldExecute, setLocalMap)
                    if (shouldExecute.inserting || shouldExecute.rememberedValue() != horizontalDensity) {
                        runtime.ComposeEffects.set(horizontalDensity, shouldExecute, setKeyHash)
                    }
                    runtime.ComposeEffects.set(rowModifier, shouldExecute, setModifier)
                    val count = argument
                    // The progress function is rebuilt when count changes or no value is
                    // remembered yet; going from count 3 to 4, for example, creates
                    // ProgressLambdas(4, 4). changed and rememberedValue each advance the
                    // composer's slot position, so their order must stay the same on every
                    // composition.
                    val countChanged = shouldExecute.changed(count)
                    var progress = shouldExecute.rememberedValue()
                    val empty = Composer.Empty
                    if (countChanged || progress === empty) {
                        progress = ProgressLambdas(count, 4)
                        shouldExecute.updateRememberedValue(progress)
                    }
                    val progressFunction = progress as Function0<*>
                    val barModifier = ShapeModifiers.clip(
                        androidx.compose.foundation.layout.d_2.f(
                            androidx.compose.foundation.layout.d_2.q(androidx.compose.ui.Modifier, 172f),
                            12f
                        ),
                        AppShapes.ProgressBar
                    )
                    // trackColor is used twice: in the bar's background modifier and as the track
                    // colour argument of y4_2.b.
                    val trackColor = AppColors.TrackBackground
                    val barBackground = androidx.compose.foundation.a_2.b(barModifier, trackColor, k3.p0_2.a)
                    val progressColor = AppColors.ProgressFill
                    val gapSize = 0f
                    // Remembered with no key, so one IndicatorLambdas(2) instance is created on
                    // first composition and reused on every recomposition after it.
                    var drawStopIndicator = shouldExecute.rememberedValue()
                    if (drawStopIndicator === empty) {
                        drawStopIndicator = IndicatorLambdas(2)
                        shouldExecute.updateRememberedValue(drawStopIndicator)
                    }
                    n2.y4_2.b(progressFunction, barBackground, progressColor, trackColor, 1, gapSize,
                        drawStopIndicator as Function1<*, *>, shouldExecute, 1772976, 0)
                    // The count label formats argument through progressCount in BodyText colour
                    // and BodySmall style, and sits after the bar in the row.
                    n2.g6_2.d(
                        StringResolver.resolve(
                            EventAndEmptyStateStrings.progressCount.value as StringResource,
                            arrayOf<Any>(count),
                            shouldExecute
                        ),
                        localMod, AppColors.BodyText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        AppTypography.BodySmall, shouldExecute, 432, 12582912, 131064
                    )
                    // The first endNode closes the row and the second closes the column; dropping
                    // either leaves the node tree unbalanced.
                    shouldExecute.endNode()
                    shouldExecute.endNode()
                } else {
                    shouldExecute.skipToGroupEnd()
                }
            }
            else -> {
                // Fallback for every unmatched caseId; the payload must be a HistoryUiState or the
                // cast throws.
                val state = payload as HistoryUiState
                HttpClientKt2.HistoryScreen(argument, state, composer as Composer, runtime.ComposeEffects.updateChangedFlags(1))
            }
        }
        return Unit
    }
}
