/*
 * Supplies six composable bodies, chosen by kind, that share one MailApplyViewModel and one action
 * callback. Kinds 0 to 2 each draw a SelectorField over a field of the view model. They skip the
 * body when Compose reports no change, and they keep the click handler across recompositions.
 * Kinds 3 to 5 pass the view model and callback straight to a whole screen or to the search bar,
 * using fixed flags.
 */
package app.mail;

import events.NavigationLambda;

import fields.FormFieldsKt;

import org.jetbrains.compose.resources.StringResource;

import kotlin.Unit;

import contact.MailApplyViewModel;

import app.mailtype.MailScreensKt;

import app.ui5.StringResourcesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import q2.h0_2;
import androidx.compose.runtime.MutableState;

import app.util.ScriptScreen;
import app.util.ViewModelScreen;

import strings.MailStrings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {

    // Selects which composable body this lambda runs.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public final Function1 onAction;

    /**
     * The caller chooses the kind, so any value above 4 falls to the search bar branch.
     */
    public ContentLambda(MailApplyViewModel viewModel, Function1 onAction, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    public ContentLambda(MailApplyViewModel viewModel, Function1 onAction, int unused, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0: {
                int flags = changed;
                // The low two bits equal 2 only when the parameters are marked unchanged. For
                // example, flags of 2 give false and flags of 3 give true. shouldExecute then uses
                // the skip bit to decide whether the body may be skipped.
                boolean parametersChanged = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                // On the skip path, skipToGroupEnd must run instead so the composer stays in step
                // with the group that this call opened.
                if (composerImpl.shouldExecute(parametersChanged, skipBit)) {
                    MailApplyViewModel viewModel = this.viewModel;
                    MutableState placeField = viewModel.placeField;
                    String label = StringResourcesKt.stringResource((StringResource) MailStrings.placeLabel.getValue(), composerImpl, 0);
                    boolean checked = (Boolean) viewModel.isSectionChecked.getValue();
                    Function1 onAction = this.onAction;
                    // The handler closes over both objects, so it is rebuilt when either one
                    // differs from the last composition. The non-short-circuit | makes both checks
                    // run, so each one records its slot.
                    boolean invalid = composerImpl.changed(onAction) | composerImpl.changedInstance(viewModel);
                    Object remembered = composerImpl.rememberedValue();
                    // Composer.Empty marks a slot that has never been written, which forces the
                    // handler to be created on first composition.
                    if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // A PlaceSelectAction built with the callback first is kind 0: it sends
                        // the place navigation event and then clears isSectionChecked.
                        remembered = new PlaceSelectAction(onAction, viewModel);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // Under the Compose default-bitmask convention, 16 sets bit 4 and marks the
                    // null fifth argument as defaulted; 48 is a fixed changed mask.
                    FormFieldsKt.SelectorField(placeField, androidx.compose.ui.Modifier.Companion, label, checked, null, onClick, composerImpl, 48, 16);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = changed;
                boolean parametersChanged = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, skipBit)) {
                    MutableState detailField = this.viewModel.detailField;
                    String label = StringResourcesKt.stringResource((StringResource) MailStrings.detailLabel.getValue(), composerImpl, 0);
                    Function1 onAction = this.onAction;
                    // Only onAction is keyed here because this handler captures nothing else.
                    boolean invalid = composerImpl.changed(onAction);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new NavigationLambda(onAction, 11);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // A mask of 24 sets bits 3 and 4, so both the false and the null arguments
                    // count as defaults.
                    FormFieldsKt.SelectorField(detailField, androidx.compose.ui.Modifier.Companion, label, false, null, onClick, composerImpl, 48, 24);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = changed;
                boolean parametersChanged = (flags & 3) != 2;
                int skipBit = flags & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(parametersChanged, skipBit)) {
                    h0_2 extraField = this.viewModel.extraField;
                    Function1 onAction = this.onAction;
                    boolean invalid = composerImpl.changed(onAction);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new NavigationLambda(onAction, 10);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    // A mask of 28 adds bit 2 for the null label, so only the field, the modifier
                    // and the click handler are passed as real values.
                    FormFieldsKt.SelectorField(extraField, androidx.compose.ui.Modifier.Companion, null, false, null, onClick, composerImpl, 48, 28);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                // Only the low flag bit is passed, because no changed state from this lambda's own
                // caller is carried over.
                int flags = runtime.ComposeEffects.updateChangedFlags(1);
                ScriptScreen.RenderScreen(this.viewModel, this.onAction, composer, flags);
                break;
            }
            case 4: {
                changed.getClass();
                int flags = runtime.ComposeEffects.updateChangedFlags(1);
                ViewModelScreen.renderScreen(this.viewModel, this.onAction, composer, flags);
                break;
            }
            default: {
                changed.getClass();
                // The value 49 is 48 with bit 0 added.
                int flags = runtime.ComposeEffects.updateChangedFlags(49);
                MailScreensKt.MailSearchBar(this.viewModel, this.onAction, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
