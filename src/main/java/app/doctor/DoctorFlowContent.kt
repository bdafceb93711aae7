/*
 * Renders one of two composable bodies, chosen by which constructor built the instance. Kind 0
 * draws a labelled item from a label-producing function, a content function and a click callback.
 * Kind 1 draws a clickable chip for each doctor in a DoctorListItem whose name matches the
 * HospitalViewModel search text. The fields payload, state and callback are untyped and are cast
 * back in invoke according to kind, so each field's meaning depends on the constructor used. In
 * both branches the changed flags and the composer decide whether the body runs or the group is
 * skipped.
 */
package app.doctor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.hospital.DoctorClickAction
import app.hospital.HospitalViewModel
import app.providers.TextComposables
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import app.util.ClickableModifiers
import app.util.Logger
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem

/**
 * It is called with a scope (read only by kind 0), a Composer and an Int of changed flags, and
 * returns Unit in every case.
 */
class DoctorFlowContent : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // kind is fixed at construction: the label constructor sets 0 and the doctor-list
        // constructor sets 1.
        if (this.kind == 0) {
            val scope = scopeArg as LabelScope
            val composer = composerArg as Composer
            var changed = (changedArg as Number).toInt()
            // When the bits under mask 6 are empty, they are filled from the composer: 4 if scope
            // differs from the value it last saw, 2 otherwise, so the skip test below has them.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            // The body runs unless the bits under 0x13 equal 18 and the composer allows skipping;
            // a skip keeps the previously emitted output.
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                // The label function is called inside composition with flags 0. A blank result is
                // only logged, and the item is still drawn with it.
                val string = (this.payload as Function2<Composer, Int, String>).invoke(composer, 0)
                if (string.isBlank()) {
                    Logger.log("Label must not be blank")
                }
                // The scope bits are shifted up by 6 and masked with 0x380 for the callee, e.g.
                // changed 4 becomes 256.
                LabeledItem(
                    string,
                    scope,
                    Modifier,
                    this.state as Function3<Any?, Any?, Any?, Any?>,
                    this.callback as Function0<Unit>,
                    composer,
                    changed shl 6 and 0x380
                )
            } else {
                composer.skipToGroupEnd()
            }
        } else {
            val composer2 = composerArg as Composer
            val changed = (changedArg as Number).toInt()
            val item = this.payload as DoctorListItem
            // This branch's skip test uses mask 0x11 against 16 and does not look at the scope
            // argument.
            if (composer2.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                val doctors = item.doctors
                val viewModel = this.state as HospitalViewModel
                val onDoctorClick = this.callback as Function1<Any?, Unit>
                // The search text is trimmed and matching is case-sensitive, e.g. input " Lin "
                // matches "Dr Lin" but not "dr lin".
                for (doctorData in doctors) {
                    // Doctors not matching the search text are skipped unless the search text is blank
                    if (!doctorData.doctorName.contains(viewModel.inputText.value.trim(), false)
                        && !viewModel.inputText.value.isBlank()
                    ) {
                        // A skipped doctor still opens and closes an empty replace group, so each
                        // loop pass emits exactly one group whether or not a chip is drawn.
                        composer2.startReplaceGroup(-1036322722)
                        composer2.endReplaceGroup()
                        continue
                    }
                    composer2.startReplaceGroup(-1025843017)
                    val docName = doctorData.doctorName
                    val textColor = AppColors.chipText
                    val textStyle = AppTypography.chipLabel
                    val wrapped = d_2.t(Modifier, null, 3)
                    val borderColor = AppColors.chipBorder
                    val shape = AppShapes.chip
                    // The chip border and clip use the same shape, and the background is drawn
                    // after the clip, so the fill stays inside that shape.
                    val chipModifier = wrapped
                        .border(1.dp, borderColor, shape)
                        .clip(shape)
                        .background(AppColors.chipBackground, RectangleShape)
                    // The click action is rebuilt only when the callback, the item or this doctor
                    // changed, or when nothing is remembered yet; otherwise the remembered
                    // instance is reused across recompositions.
                    val invalid = composer2.changed(onDoctorClick) or composer2.changedInstance(item) or composer2.changed(doctorData)
                    var clickAction = composer2.rememberedValue()
                    if (invalid || clickAction === Composer.Empty) {
                        clickAction = DoctorClickAction(onDoctorClick, item, doctorData)
                        composer2.updateRememberedValue(clickAction)
                    }
                    // The click handler is attached before the padding, so the padded area is part
                    // of the clickable region.
                    TextComposables.text(
                        docName,
                        ClickableModifiers.clickable(chipModifier, clickAction as Function0<Unit>, composer2, 6)
                            .padding(horizontal = 11.dp, vertical = 8.dp),
                        textColor, 0L, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, textStyle,
                        composer2, 384, 12582912, 130040
                    )
                    composer2.endReplaceGroup()
                }
            } else {
                composer2.skipToGroupEnd()
            }
        }
        return Unit
    }

    val kind: Int
    val payload: Any
    val state: Any
    val callback: Function<*>

    /**
     * Label form: payload holds the label function, state the content function and callback the
     * click handler.
     */
    constructor(label: Function2<*, *, *>, content: Function3<*, *, *, *>, onClick: Function0<*>) {
        this.kind = 0
        this.payload = label
        this.state = content
        this.callback = onClick
    }

    /**
     * Doctor-list form: payload is the item, state is the view model read for the search text, and
     * callback receives clicks through DoctorClickAction.
     */
    constructor(item: DoctorListItem, viewModel: HospitalViewModel, onDoctorClick: Function1<*, *>) {
        this.kind = 1
        this.payload = item
        this.state = viewModel
        this.callback = onDoctorClick
    }
}
