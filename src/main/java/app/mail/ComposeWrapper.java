/*
 * Stores the arguments of one of three row composables so they can be called again later as a
 * function of a Composer and an Integer. Each constructor fixes kind from its parameter shape and
 * keeps its arguments in loosely typed fields. invoke switches on kind, casts the fields back to
 * that constructor's types, and forwards them with the stored flags to TitledRow,
 * renderLabeledContent or PaymentValueRow.
 */
package app.mail;

import mail.attachments.MailDetailViewKt;

import androidx.compose.ui.Modifier;

import org.jetbrains.compose.resources.StringResource;

import kotlin.Unit;

import app.ui4.o0_2;

import androidx.compose.runtime.Composer;

import app.util.ViewModelScreensKt;

import app.shop.detail.PaymentRowsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class ComposeWrapper implements Function2 {

    // Selects which composable this lambda calls.
    public final int kind;

    /**
     * Holds a StringResource title for kinds 0 and 1 and an Integer amount for kind 2, so invoke
     * relies on kind to choose the cast.
     */
    public final Object label;

    public final long version;

    public final boolean enabled;

    /**
     * Holds a StringResource subtitle for kind 0, a Function0 click handler for kind 1 and an o0_2
     * for kind 2.
     */
    public final Object secondary;

    public final Object trailing;

    /**
     * These flags are passed back with bit 0 set on every call, while defaultMask is forwarded
     * unchanged.
     */
    public final int changedBits;

    public final int defaultMask;

    /**
     * The parameter order (label, version, enabled, click handler, content lambda) is what
     * separates this kind-1 constructor from the other two.
     */
    public ComposeWrapper(StringResource label, long version, boolean enabled, Function0 secondary, androidx.compose.runtime.internal.ComposableLambdaImpl trailing, int changedBits, int defaultMask) {
        this.kind = 1;
        this.label = label;
        this.version = version;
        this.enabled = enabled;
        this.secondary = secondary;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultMask = defaultMask;
    }

    public ComposeWrapper(StringResource label, boolean enabled, StringResource secondary, long version, Function2 trailing, int changedBits, int defaultMask) {
        this.kind = 0;
        this.label = label;
        this.enabled = enabled;
        this.secondary = secondary;
        this.version = version;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultMask = defaultMask;
    }

    /**
     * Sets kind 2, whose Integer label and Modifier trailing are read only by the default branch
     * of invoke.
     */
    public ComposeWrapper(Integer label, o0_2 secondary, long version, boolean enabled, Modifier trailing, int changedBits, int defaultMask) {
        this.kind = 2;
        this.label = label;
        this.secondary = secondary;
        this.version = version;
        this.enabled = enabled;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch uses the Integer argument only in a cast, which throws if the argument is
        // null or not an Integer.
        switch (this.kind) {
            case 0: {
                StringResource title = (StringResource) this.label;
                StringResource subtitle = (StringResource) this.secondary;
                Function2 content = (Function2) this.trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // OR-ing with 1 sets the low bit before conversion; for example, a changedBits of
                // 6 is passed on as 7.
                int flags = runtime.ComposeEffects.updateChangedFlags(this.changedBits | 1);
                ViewModelScreensKt.TitledRow(title, this.enabled, subtitle, this.version, content, composer, flags, this.defaultMask);
                break;
            }
            case 1: {
                StringResource title = (StringResource) this.label;
                Function0 onClick = (Function0) this.secondary;
                androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = runtime.ComposeEffects.updateChangedFlags(this.changedBits | 1);
                MailDetailViewKt.renderLabeledContent(title, this.version, this.enabled, onClick, content, composer, flags, this.defaultMask);
                break;
            }
            // Any kind other than 0 or 1 reaches this branch, and only the third constructor
            // produces such a kind.
            default: {
                Integer amount = (Integer) this.label;
                o0_2 style = (o0_2) this.secondary;
                Modifier modifier = (Modifier) this.trailing;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = runtime.ComposeEffects.updateChangedFlags(this.changedBits | 1);
                PaymentRowsKt.PaymentValueRow(amount, style, this.version, this.enabled, modifier, composer, flags, this.defaultMask);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
