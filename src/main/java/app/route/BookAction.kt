package app.route

import androidx.compose.foundation.layout.FillElement
import app.action2.JalmeZaScreenKt
import app.action2.FeeTile
import app.provider.ResourceProvider
import app.push3.PushViewModel
import app.resources.DrawableResources
import app.resources.StringResources
import app.resources.StringResources2
import app.ui.ScreenBuilder
import app.ui5.ButtonStyle
import app.ui5.MessageCards
import app.ui5.ModifierState
import app.ui5.StringResolver

/**
 * Composable content lambdas of the booking screen; [variant] selects which block is rendered.
 */
class BookAction(
    @JvmField val resources: ResourceProvider,
    @JvmField val viewModel: PushViewModel,
    @JvmField val variant: Int,
) : vh.q_2<Any?, Any?, Any?, Any?> {

    /**
     * The secondary constructor passes variant 4, which matches none of 0 to 3, so it always
     * renders the else block.
     */
    constructor(viewModel: PushViewModel, resources: ResourceProvider) : this(resources, viewModel, 4)

    /**
     * In every branch arg2 must be a q2.t_2 and arg3 an Int, or the cast throws
     * ClassCastException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = arg2 as q2.t_2
                val changed = arg3 as Int
                // (changed and 17) != 16 tests bits 0 and 4 together: changed = 16 gives false,
                // while 0, 1 or 17 give true.
                if (composer.R(changed and 1, (changed and 17) != 16)) {
                    MessageCards.showActionPanel(
                        StringResolver.resolve(
                            StringResources.lazyResourceUpperO.value,
                            composer,
                            0
                        ),
                        false,
                        null,
                        composer,
                        0,
                        6
                    )
                    val panelTraking = q1.x_2.a(0, composer, 3)
                    val arr = n1.i.i(2f)
                    val arr2 = n1.i.i(0f)
                    val gridCells = q1.a_2(3)
                    val paddingValues = n1.e1_2(4f, 14f, 4f, 14f)
                    val modifierFillMaxWidth: FillElement = androidx.compose.foundation.layout.d_2.c
                    // Kotlin's or on Booleans does not short-circuit, so both h checks run on
                    // every pass.
                    val affiliationCardContent = composer.h(resources) or composer.h(viewModel)
                    var it2 = composer.O()
                    // A new ScreenBuilder is built only when an h check reports true or O()
                    // returned q2.o_2.a; otherwise the instance already held is passed on.
                    if (affiliationCardContent || it2 === q2.o_2.a) {
                        val affiliationCardContent2 =
                            ScreenBuilder(2, resources, viewModel)
                        composer.m0(affiliationCardContent2)
                        it2 = affiliationCardContent2
                    }
                    ButtonStyle.run(
                        gridCells,
                        modifierFillMaxWidth,
                        panelTraking,
                        paddingValues,
                        arr,
                        arr2,
                        null,
                        false,
                        null,
                        it2 as vh.l_2<*, *>,
                        composer,
                        1769520,
                        912
                    )
                } else {
                    composer.U()
                }
            }
            1 -> {
                val composer2 = arg2 as q2.t_2
                val changed2 = arg3 as Int
                if (composer2.R(changed2 and 1, (changed2 and 17) != 16)) {
                    // Variant 1 draws the third option and pairs it with TrackedNavigation variant
                    // 2.
                    val list = StringResources.thirdOptionLabel.value
                    val res = DrawableResources.thirdOptionIcon.value
                    val loopAndVideo = composer2.h(resources) or composer2.h(viewModel)
                    var actionsContent = composer2.O()
                    if (loopAndVideo || actionsContent === q2.o_2.a) {
                        val actionsContent2 =
                            TrackedNavigation(resources, viewModel, 2)
                        composer2.m0(actionsContent2)
                        actionsContent = actionsContent2
                    }
                    LabeledSection.render(
                        0,
                        res,
                        list,
                        composer2,
                        actionsContent as vh.a_2<*>
                    )
                } else {
                    composer2.U()
                }
            }
            2 -> {
                val composer3 = arg2 as q2.t_2
                val changed3 = arg3 as Int
                if (composer3.R(changed3 and 1, (changed3 and 17) != 16)) {
                    // Variant 2 draws the first option and pairs it with TrackedNavigation variant
                    // 0.
                    val list2 = StringResources.firstOptionLabel.value
                    val res2 = DrawableResources.firstOptionIcon.value
                    val bottomNavigation = composer3.h(resources) or composer3.h(viewModel)
                    var floatingActionButton = composer3.O()
                    if (bottomNavigation || floatingActionButton === q2.o_2.a) {
                        val floatingActionButton2 =
                            TrackedNavigation(resources, viewModel, 0)
                        composer3.m0(floatingActionButton2)
                        floatingActionButton = floatingActionButton2
                    }
                    LabeledSection.render(
                        0,
                        res2,
                        list2,
                        composer3,
                        floatingActionButton as vh.a_2<*>
                    )
                } else {
                    composer3.U()
                }
            }
            3 -> {
                val composer4 = arg2 as q2.t_2
                val changed4 = arg3 as Int
                if (composer4.R(changed4 and 1, (changed4 and 17) != 16)) {
                    // Variant 3 draws the second option and pairs it with TrackedNavigation
                    // variant 1.
                    val tabContent = StringResources.secondOptionLabel.value
                    val res3 = DrawableResources.secondOptionIcon.value
                    val universalComponentDefaults = composer4.h(resources) or composer4.h(viewModel)
                    var topAppBarTitle = composer4.O()
                    if (universalComponentDefaults || topAppBarTitle === q2.o_2.a) {
                        val topAppBarTitle2 =
                            TrackedNavigation(resources, viewModel, 1)
                        composer4.m0(topAppBarTitle2)
                        topAppBarTitle = topAppBarTitle2
                    }
                    LabeledSection.render(
                        0,
                        res3,
                        tabContent,
                        composer4,
                        topAppBarTitle as vh.a_2<*>
                    )
                } else {
                    composer4.U()
                }
            }
            else -> {
                val composer5 = arg2 as q2.t_2
                val changed5 = arg3 as Int
                if (composer5.R(changed5 and 1, (changed5 and 17) != 16)) {
                    MessageCards.showActionPanel(
                        StringResolver.resolve(
                            StringResources2.actionsTitle.value,
                            composer5,
                            0
                        ),
                        false,
                        null,
                        composer5,
                        0,
                        6
                    )
                    val arr = n1.i.i(12f)
                    val m5 = androidx.compose.foundation.layout.a_2.n(
                        ModifierState.applyTo(
                            androidx.compose.foundation.layout.d_2.c,
                            ModifierState.remember(composer5)
                        ),
                        16f,
                        20f
                    )
                    val measurePolicy = n1.t_2.a(arr, c3.c_2.i0, composer5, 6)
                    // Long.hashCode folds the 64-bit value into an Int as high word XOR low word,
                    // so T = 0x1_0000_0002 gives 3.
                    val compositeKeyHash = java.lang.Long.hashCode(composer5.T)
                    val compositionLocalMap = composer5.l()
                    val modifier = c3.a_2.c(m5, composer5)
                    val factory = c4.i.b
                    // Emit the column layout node: create it while inserting, otherwise reuse the existing one
                    composer5.f0()
                    if (composer5.S) {
                        composer5.k(factory)
                    } else {
                        composer5.p0()
                    }
                    // The measure policy, the composition locals, the key hash and the modifier
                    // are each written under their own c4.i key before the fee tiles below are
                    // emitted.
                    q2.c_2.A(measurePolicy, composer5, c4.i.f)
                    q2.c_2.A(compositionLocalMap, composer5, c4.i.e)
                    val setCompositeKeyHash = c4.i.g
                    // The key-hash setter runs when S is true or the value from O() differs from
                    // compositeKeyHash; otherwise the write is skipped.
                    if (composer5.S || composer5.O() != compositeKeyHash) {
                        aa.q_2.s(compositeKeyHash, composer5, compositeKeyHash, setCompositeKeyHash)
                    }
                    q2.c_2.A(modifier, composer5, c4.i.d)
                    val feeList = FeeTile.add
                    val bl3 = composer5.h(viewModel)
                    var addAction = composer5.O()
                    // Both fee tiles below compare their stored value against this q2.o_2.a.
                    val empty = q2.o_2.a
                    // PlaceholderValidator takes only viewModel, so only viewModel is checked
                    // here, unlike the record tile that also checks resources.
                    if (bl3 || addAction === empty) {
                        addAction = PlaceholderValidator(viewModel, 20)
                        composer5.m0(addAction)
                    }
                    JalmeZaScreenKt.jalmeZaContent(feeList, addAction as vh.a_2<*>, composer5, 6)
                    // The record tile uses TrackedNavigation variant 3, which none of the option
                    // branches use.
                    val accountInfo = FeeTile.record
                    val footer = composer5.h(resources) or composer5.h(viewModel)
                    var recordAction = composer5.O()
                    if (footer || recordAction === empty) {
                        recordAction = TrackedNavigation(resources, viewModel, 3)
                        composer5.m0(recordAction)
                    }
                    JalmeZaScreenKt.jalmeZaContent(accountInfo, recordAction as vh.a_2<*>, composer5, 6)
                    e0.c_2.t(c3.o_2.c, 86f, composer5, true)
                } else {
                    composer5.U()
                }
            }
        }
        // All five branches return this same gh.c0_2.a value.
        return gh.c0_2.a
    }
}
