/*
 * Wraps one composable call as a two-argument function that Compose calls with a Composer and an
 * Integer. The function renders one of six composables, picked by kind, and passes each of them
 * the two stored strings and the shared MutableState. The two constructors fill the same fields
 * and differ only in the order of their arguments.
 */
package app.bill.ui;

import app.dialogs.DialogsKt;
import app.map.MapComposable;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class TicketActionHandler implements Function2 {
    public final int kind;
    public final String str1;
    public final String str2;
    public final MutableState ticketState;

    public TicketActionHandler(MutableState sessionState, String str, String str2, int changed, int kind) {
        this.kind = kind;
        this.ticketState = sessionState;
        this.str1 = str;
        this.str2 = str2;
    }

    /**
     * Same result as the first constructor, with the state argument taken third instead of first.
     */
    public TicketActionHandler(String str, String str2, MutableState sessionState, int changed, int kind) {
        this.kind = kind;
        this.str1 = str;
        this.str2 = str2;
        this.ticketState = sessionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // These flags are worked out from the constant 1 alone, so every call passes the same
        // value, whatever Integer the caller supplied.
        int updatedFlags = runtime.ComposeEffects.updateChangedFlags(1);
        // Kinds 0 to 4 each pick one composable. Any other value, negative ones included, falls
        // through to ConfirmDialog.
        switch (kind) {
            case 0:
                PaymentSheets.InfoSheet(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
            case 1:
                PaymentSheets.NoticeSheet(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
            case 2:
                PaymentSheets.TextSheet(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
            case 3:
                MapComposable.Content(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
            case 4:
                DialogsKt.MessageDialog(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
            default:
                DialogsKt.ConfirmDialog(updatedFlags, this.str1, this.str2, composer, this.ticketState);
                break;
        }
        // Returns Unit, which is what a Kotlin composable lambda returns.
        return kotlin.Unit.INSTANCE;
    }
}
