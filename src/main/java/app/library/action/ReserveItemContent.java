/*
 * Renders one row of the reserve record list under Compose's change-tracking protocol. Change
 * flags for the item scope and the index decide whether the row is recomposed or skipped. When it
 * runs, the row looks up the item by index and picks its record type from the type field. It then
 * remembers a BookActionHandler built from the navigation controller, scope, view model, item and
 * reload state, and passes everything to BookReserveRecordItemKt.renderItem.
 */
package app.library.action;

import androidx.compose.foundation.lazy.LazyItemScope;
import app.dialogs.DialogQueue;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import composition.ComposerPreserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import java.util.List;
import androidx.navigation.NavHostController;
import tw.gov.dordador.imc.newtaipay.model.BookReserveItem;
import tw.gov.dordador.imc.newtaipay.ui.library.reserve.record.BookReserveRecordType;

// Item content of the reserve record list.
public final class ReserveItemContent implements Function4 {
    public final List items;
    public final int type;
    public final NavHostController actions;
    public final CoroutineScope scope;
    public final BookReserveViewModel viewModel;
    public final DialogQueue reloadState;

    public ReserveItemContent(List $_list, int param, NavHostController nc, CoroutineScope kd, BookReserveViewModel param1, DialogQueue aa) {
        this.items = $_list;
        this.type = param;
        this.actions = nc;
        this.scope = kd;
        this.viewModel = param1;
        this.reloadState = aa;
    }

    @Override public final Object invoke(Object itemScope, Object num, Object composer, Object obj2) {
        LazyItemScope lazyItemScope = (LazyItemScope)itemScope;
        int index = ((Number)num).intValue();
        Composer composer1 = (Composer)composer;
        int flags = ((Number)obj2).intValue();
        int dirty;
        // If the caller left the scope bits empty, the scope is compared here and the result
        // recorded as 4 (changed) or 2 (unchanged).
        if((flags & 6) == 0) {
            dirty = (((Composer)composer1).changed(lazyItemScope) ? 4 : 2) | flags;
        }
        else {
            dirty = flags;
        }
        // The index bits are handled the same way, recorded as 32 (changed) or 16 (unchanged).
        if((flags & 0x30) == 0) {
            dirty |= ((Composer)composer1).changedInt(index) ? 32 : 16;
        }
        // The row skips only when dirty masked with 0x93 equals 146 (2|16|128), that is, scope and
        // index unchanged and bit 0x80 set. Bit 1 (forceFlag) still lets shouldExecute override
        // the skip.
        boolean shouldRun = (dirty & 0x93) != 146;
        int forceFlag = dirty & 1;
        Composer composerImpl = (Composer)composer1;
        if(composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // An index outside the list throws here.
            BookReserveItem bookReserveItem = (BookReserveItem)this.items.get(index);
            // This replace group must be closed by end(false) before the branch exits.
            composerImpl.startReplaceGroup(1506042449);
            BookReserveRecordType bookReserveRecordType;
            // Only type 0 maps to Reserving; any other value, for example 1 or 7, maps to
            // CanPickUp.
            if(this.type == 0) {
                bookReserveRecordType = BookReserveRecordType.Reserving;
            }
            else {
                bookReserveRecordType = BookReserveRecordType.CanPickUp;
            }
            NavHostController navHostController = this.actions;
            // The non-short-circuit | makes every check run on every pass instead of stopping at
            // the first change.
            boolean invalid = composerImpl.changedInstance(navHostController) | composerImpl.changedInstance(this.scope) | composerImpl.changedInstance(this.viewModel) | composerImpl.changed(bookReserveItem) | composerImpl.changedInstance(this.reloadState);
            Object onAction = composerImpl.rememberedValue();
            // The handler is rebuilt and stored when any input changed or nothing has been
            // remembered yet; otherwise the stored one is reused.
            if(invalid || onAction == ComposerPreserver.Empty) {
                BookActionHandler handler =
                        new BookActionHandler(navHostController, this.scope, this.viewModel, bookReserveItem, this.reloadState);
                composerImpl.updateRememberedValue(handler);
                onAction = handler;
            }
            BookReserveRecordItemKt.renderItem(bookReserveRecordType, bookReserveItem, (Function1)onAction, composerImpl, 0);
            composerImpl.end(false);
        }
        else {
            composerImpl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
