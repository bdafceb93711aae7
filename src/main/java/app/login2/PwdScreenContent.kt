/*
 * Composes a change-password form as a three-argument function whose caseIndex is fixed by the
 * constructor used. Case 1 emits a scrolling column with a title, three remembered PwdFields
 * wrapping the form's text and error states, and a confirm button. Case 0 is the body passed to
 * ConditionalModifiers.ifTrue and adds a click that runs SwitchingLambda(2, holder, form). The
 * confirm field's validator reads the new-password field. A derived state over all three fields
 * decides the button's colours and whether the click modifier applies.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.login2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import app.compose.PasswordTextFields
import app.compose.ScrollModifiers
import app.compose.ShapeModifiers
import app.compose.StringResources
import app.compose.TitleComposables
import app.form.FieldStateLambda
import app.layout.ColumnLayoutFactory
import app.providers.TextComposables
import app.resources.ButtonStrings
import app.resources.FieldStrings
import app.resources.LabelStrings
import app.resources.ScreenStrings
import app.route.NavigationAction
import app.strings.StringUtils
import app.style.TextAlignment
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.dispatch2.SwitchingLambda
import app.util.ClickableModifiers
import app.util.ConditionalModifiers
import app.validation.FieldValidators

/**
 * 密碼表單內容：三個密碼欄位與送出按鈕
 */
class PwdScreenContent private constructor(
    val caseIndex: Int,
    val form: ObjectElementLambda,
    val holder: NavigationAction,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Form-then-holder argument order is what selects case 1, the column content.
     */
    constructor(form: ObjectElementLambda, holder: NavigationAction) : this(1, form, holder)

    /**
     * Holder-first order selects case 0, the modifier body built for the button below.
     */
    constructor(holder: NavigationAction, form: ObjectElementLambda) : this(0, form, holder)

    // 0: body of the ifTrue modifier, 1: content of the form column
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        o1: Any?,
        o2: Any?,
        o3: Any?,
    ): Any? {
        when (caseIndex) {
            0 -> {
                val r = o1 as Modifier
                val p = o2 as Composer
                val intValue = o3 as Int
                // This group must be closed by the endReplaceableGroup before the return, on every
                // path.
                p.startReplaceableGroup(-882729654)
                val h = holder
                val h1 = p.changed(h)
                val g = form
                // The click lambda is rebuilt only when holder or form changed or nothing was
                // remembered yet. Otherwise the same instance is reused, so clickable sees a
                // stable lambda.
                val z = h1 or p.changed(g)
                var o = p.rememberedValue()
                if (z || o == Composer.Empty) {
                    o = SwitchingLambda(2, h, g)
                    p.updateRememberedValue(o)
                }
                // Passes the incoming flags masked with 0xe on as clickable's own flags.
                val r1 = ClickableModifiers.clickable(r, o as () -> Unit, p, intValue and 0xe)
                p.endReplaceableGroup()
                return r1
            }
            else -> {
                o1 as ColumnScope
                val p = o2 as Composer
                val intValue = o3 as Int
                // For example, flags 0x10 with bit 0 clear give 16, so z is false and
                // shouldExecute may skip. Flags 0x11 give 17 and flags 0 give 0, both making z
                // true.
                val z = (intValue and 0x11) != 16
                val i1 = intValue and 1
                // When execution is not needed, the else branch skips to the group end and the
                // previous content stays.
                if (p.shouldExecute(z, i1)) {
                    TitleComposables.title(
                        StringResources.stringResource(ScreenStrings.title.value, p, 0),
                        false,
                        null,
                        p,
                        0,
                        6,
                    )
                    val arrangement = Arrangement.spacedBy(28.dp)
                    // Fills the screen and scrolls. With 24dp vertical padding followed by 86dp
                    // bottom padding, the bottom inset totals 110dp.
                    val r = ScrollModifiers.scroll(Modifier.fillMaxSize(), ScrollModifiers.rememberState(p))
                        .padding(horizontal = 22.dp, vertical = 24.dp)
                        .padding(bottom = 86.dp)
                    val u = ColumnLayoutFactory.measurePolicy(arrangement, Alignment.Start, p, 6)
                    val hashCode = p.compositeKeyHashCode.hashCode()
                    val localMap = p.currentCompositionLocalMap
                    val r1 = p.materializeModifier(r)
                    val b = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emits the column's layout node: a new node is created while inserting,
                    // otherwise the existing one is reused. It must be closed by endNode at the
                    // end of this branch.
                    p.startReusableNode()
                    if (p.inserting) {
                        p.createNode(b)
                    } else {
                        p.useNode()
                    }
                    Updater<Any>(p).set(u, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    Updater<Any>(p).set(localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val g1 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on insert or when it differs from the
                    // remembered value.
                    if (p.inserting || p.rememberedValue() != hashCode) {
                        runtime.ComposeEffects.set(hashCode, p, g1)
                    }
                    Updater<Any>(p).set(r1, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Each PwdField is remembered only while its slot is empty, so focusedBefore
                    // survives recomposition. The fields are not rebuilt if form later changes.
                    var o4 = p.rememberedValue()
                    val formState = form
                    val a = Composer.Empty
                    if (o4 == a) {
                        o4 = PwdField(formState.oldPassword, formState.oldPasswordError, FieldValidators(29))
                        p.updateRememberedValue(o4)
                    }
                    val oldPwd = o4 as PwdField
                    var o5 = p.rememberedValue()
                    if (o5 == a) {
                        // Validated by SwitchLambda case 0, which flags an error only after focus
                        // and when the text fails isValidPassword.
                        o5 = PwdField(formState.newPassword, formState.newPasswordError, SwitchLambda(0))
                        p.updateRememberedValue(o5)
                    }
                    val newPwd = o5 as PwdField
                    var o6 = p.rememberedValue()
                    if (o6 == a) {
                        // Its validator compares against newPwd, so newPwd has to exist first.
                        o6 = PwdField(
                            formState.confirmPassword,
                            formState.confirmPasswordError,
                            ConfirmMatchLambda(newPwd, 0),
                        )
                        p.updateRememberedValue(o6)
                    }
                    val confirmPwd = o6 as PwdField
                    PasswordTextFields.field(
                        oldPwd,
                        StringResources.stringResource(LabelStrings.oldPassword.value, p, 0),
                        StringResources.stringResource(FieldStrings.required(), p, 0),
                        null,
                        p,
                        0,
                        8,
                    )
                    val s = StringResources.stringResource(LabelStrings.newPassword.value, p, 0)
                    // Shows the required message while the new password is blank and the format
                    // message otherwise.
                    val s1 = StringResources.stringResource(
                        if (StringUtils.isBlank(newPwd.state.value)) FieldStrings.required()
                        else FieldStrings.passwordFormat.value,
                        p,
                        0,
                    )
                    // changed compares by equals, and PwdField.equals includes focusedBefore.
                    // Toggling that flag on confirmPwd therefore rebuilds the RevalidateLambda
                    // handed to the new-password field.
                    val h1 = p.changed(confirmPwd)
                    var o7 = p.rememberedValue()
                    if (h1 || o7 == a) {
                        o7 = RevalidateLambda(confirmPwd, 0)
                        p.updateRememberedValue(o7)
                    }
                    PasswordTextFields.field(newPwd, s, s1, o7 as () -> Unit, p, 0, 0)
                    // Shows the required message while the confirm text is blank and the mismatch
                    // message otherwise.
                    PasswordTextFields.field(
                        confirmPwd,
                        StringResources.stringResource(FieldStrings.confirmPassword.value, p, 0),
                        StringResources.stringResource(
                            if (StringUtils.isBlank(confirmPwd.state.value)) FieldStrings.required()
                            else FieldStrings.mismatch(),
                            p,
                            0,
                        ),
                        null,
                        p,
                        0,
                        8,
                    )
                    // Remembered once. FieldStateLambda derives the button's enabled flag from all
                    // three fields, and reading enabled.value here makes this composition
                    // recompose when it changes.
                    var o8 = p.rememberedValue()
                    if (o8 == a) {
                        o8 = derivedStateOf(FieldStateLambda(oldPwd, newPwd, confirmPwd, 9))
                        p.updateRememberedValue(o8)
                    }
                    val enabled = o8 as State<*>
                    val s2 = StringResources.stringResource(ButtonStrings.confirm(), p, 0)
                    val f1 = AppTypography.button
                    // Text colour follows the enabled flag, as does the background below.
                    val l = if (enabled.value as Boolean) AppColors.buttonText else AppColors.disabledText
                    // The enabled flag also serves as ifTrue's condition, and the case-0
                    // PwdScreenContent passed with it supplies the clickable body.
                    TextComposables.text(
                        s2,
                        ConditionalModifiers.ifTrue(
                            ShapeModifiers.withShape(
                                Modifier.padding(top = 30.dp).fillMaxWidth(),
                                AppShapes.button,
                            ).background(
                                if (enabled.value as Boolean) AppColors.buttonBackground
                                else AppColors.disabledBackground,
                                RectangleShape,
                            ),
                            enabled.value as Boolean,
                            PwdScreenContent(holder, formState),
                            p,
                            0,
                        ).padding(horizontal = 13.dp, vertical = 15.dp),
                        l,
                        0L,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        f1,
                        p,
                        0,
                        12582912,
                        130040,
                    )
                    // Closes the node opened by startReusableNode.
                    p.endNode()
                } else {
                    p.skipToGroupEnd()
                }
                // Case 1 yields Unit, while case 0 yields the modified Modifier.
                return Unit
            }
        }
    }
}
