/*
 * Draws one row of a lazy list from a shared items list, with the kind of row fixed by the
 * selector set at construction. Each invoke takes the item scope, the index, the Composer and the
 * change flags. It records in the flags whether the scope and the index changed, then either skips
 * to the group end or casts items[index] to the branch's type and emits the row inside a replace
 * group. Selector 0 shows pet details and 1 shows push rows, while 2, 3, 5 and 6 show exchange
 * records and 4 shows carbon records through TransactionRow. Any other value shows venue items
 * with a remembered click action.
 */
package app.pet;

import androidx.compose.foundation.lazy.LazyItemScope;

import org.jetbrains.compose.resources.StringResource;

import app.esg.EsgScreensKt;

import app.resources.DescriptorTableA;
import app.resources.StringResources4;
import app.resources.LibraryAndMailStrings;

import app.ui5.StringResolver;

import kotlin.Unit;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord;
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem;
import tw.gov.dordador.imc.newtaipay.model.PetItem;
import tw.gov.dordador.imc.newtaipay.model.PushListItem;
import tw.gov.dordador.imc.newtaipay.model.VenueInfo;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

import venue.VenueComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Called with the scope, the item index, the Composer and the flags as p1 to p4; the first two are
 * cast and unboxed before any work, so other argument types fail with ClassCastException.
 */
public final class PointRecordItemContent implements Function4 {

    /**
     * Picks the branch in invoke: 0 pet, 1 push, 2 to 6 point records, any other value venue; it
     * is final, so one instance always draws one kind of row.
     */
    public final int selector;
    /**
     * Indexed by the itemIndex passed to invoke; each element must have the type the selector's
     * branch casts to, and the index must lie within the list's size.
     */
    public final List items;

    public PointRecordItemContent(int selector, List items) {
        this.selector = selector;
        this.items = items;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Every branch has the same shape: fold the scope and index change state into flags, then
        // emit the row or skip; only the item type and the row content differ.
        switch (selector) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                // The bits under mask 6 carry the scope's state; when they are zero the composer
                // is asked, and 4 (changed) or 2 (unchanged) is recorded.
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                // The bits under mask 0x30 do the same for the index: 32 if it changed, 16 if not.
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                // The row is emitted unless (flags & 0x93) is exactly 0x92: scope unchanged (2),
                // index unchanged (16), bit 0x80 set and bit 1 clear. Example: incoming 0x80 with
                // nothing changed becomes 0x92, so shouldExecute gets false and may skip; incoming
                // 0 becomes 0x12, so the row runs.
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    PetItem item = (PetItem) items.get(itemIndex);
                    // Each branch opens a group with its own fixed key and must close it with
                    // endReplaceGroup before returning, or the composer's group nesting breaks.
                    composerImpl.startReplaceGroup(-1952266471);
                    PetScreensKt.PetItemDetails(item, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                // When skipping, the composer keeps what this group emitted last time.
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    PushListItem item = (PushListItem) items.get(itemIndex);
                    composerImpl.startReplaceGroup(-1984228409);
                    // The third argument is true only for the row at index 0.
                    PushListUiKt.PushListRow(item, true, itemIndex == 0, false, null, null, composerImpl, 48, 56);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    // The row columns are, in order: exchange time, the dateFormat text, the
                    // points, the rate text and the exchanged points.
                    HgPointRecordItem item = (HgPointRecordItem) items.get(itemIndex);
                    composerImpl.startReplaceGroup(-9881236);
                    String exchangeDate = item.getExchangeAt();
                    String dateStr = StringResolver.resolve((StringResource) StringResources4.dateFormat.getValue(), composerImpl, 0);
                    String pointsStr = String.valueOf(item.getPoints());
                    StringResource rateRes = (StringResource) StringResources4.rateFormat.getValue();
                    // The rate text fills the rateFormat pattern with the record's rate points and
                    // rate exchange points, passed as their own values, not as strings.
                    Object[] rateParams = {item.getRate().getPoints(), item.getRate().getExchangePoints()};
                    String rateStr = StringResolver.resolveWithArgs(rateRes, rateParams, composerImpl);
                    String exchangedPts = String.valueOf(item.getExchangePoints());
                    EsgScreensKt.TransactionRow(exchangeDate, dateStr, pointsStr, rateStr, exchangedPts, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    // Same layout as selector 2, except the second column is the
                    // ipassEsgRecordUseCarbonPoint text and the rate uses the rateFormatAlt
                    // pattern.
                    HgPointRecordItem item = (HgPointRecordItem) items.get(itemIndex);
                    composerImpl.startReplaceGroup(1036009841);
                    String exchangeDate = item.getExchangeAt();
                    String dateStr = StringResolver.resolve((StringResource) LibraryAndMailStrings.ipassEsgRecordUseCarbonPoint.getValue(), composerImpl, 0);
                    String pointsStr = String.valueOf(item.getPoints());
                    StringResource rateRes = (StringResource) StringResources4.rateFormatAlt.getValue();
                    Object[] rateParams = {item.getRate().getPoints(), item.getRate().getExchangePoints()};
                    String rateStr = StringResolver.resolveWithArgs(rateRes, rateParams, composerImpl);
                    String exchangedPts = String.valueOf(item.getExchangePoints());
                    EsgScreensKt.TransactionRow(exchangeDate, dateStr, pointsStr, rateStr, exchangedPts, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    // Carbon row: transaction date, emissionFormat text, emission value,
                    // reduce-amount text and reduction value; no rate is formatted here.
                    EsgPointRecord item = (EsgPointRecord) items.get(itemIndex);
                    composerImpl.startReplaceGroup(784107547);
                    String transactionDate = item.getTransactionDate();
                    String emissionStr = StringResolver.resolve((StringResource) StringResources4.emissionFormat.getValue(), composerImpl, 0);
                    String carbonEmission = String.valueOf(item.getCarbonEmission());
                    String reductionStr = StringResolver.resolve((StringResource) LibraryAndMailStrings.ipassEsgRecordReduceAmount.getValue(), composerImpl, 0);
                    String carbonReduction = String.valueOf(item.getCarbonReduction());
                    EsgScreensKt.TransactionRow(transactionDate, emissionStr, carbonEmission, reductionStr, carbonReduction, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    // Same layout as selector 2 with texts from DescriptorTableA; here the rate
                    // arguments are turned into strings before formatting, so the pattern receives
                    // text rather than numbers.
                    HgPointRecordItem item = (HgPointRecordItem) items.get(itemIndex);
                    composerImpl.startReplaceGroup(700545041);
                    String exchangeDate = item.getExchangeAt();
                    String dateStr = StringResolver.resolve((StringResource) DescriptorTableA.descriptor29.getValue(), composerImpl, 0);
                    String pointsStr = String.valueOf(item.getPoints());
                    StringResource rateRes = (StringResource) DescriptorTableA.descriptor25.getValue();
                    Object[] rateParams = {
                        String.valueOf(item.getRate().getPoints()),
                        String.valueOf(item.getRate().getExchangePoints())
                    };
                    String rateStr = StringResolver.resolveWithArgs(rateRes, rateParams, composerImpl);
                    String exchangedPts = String.valueOf(item.getExchangePoints());
                    EsgScreensKt.TransactionRow(exchangeDate, dateStr, pointsStr, rateStr, exchangedPts, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 6: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    // Identical to selector 2 in every argument; only the replace-group key
                    // differs.
                    HgPointRecordItem item = (HgPointRecordItem) items.get(itemIndex);
                    composerImpl.startReplaceGroup(-1640851590);
                    String exchangeDate = item.getExchangeAt();
                    String dateStr = StringResolver.resolve((StringResource) StringResources4.dateFormat.getValue(), composerImpl, 0);
                    String pointsStr = String.valueOf(item.getPoints());
                    StringResource rateRes = (StringResource) StringResources4.rateFormat.getValue();
                    Object[] rateParams = {item.getRate().getPoints(), item.getRate().getExchangePoints()};
                    String rateStr = StringResolver.resolveWithArgs(rateRes, rateParams, composerImpl);
                    String exchangedPts = String.valueOf(item.getExchangePoints());
                    EsgScreensKt.TransactionRow(exchangeDate, dateStr, pointsStr, rateStr, exchangedPts, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) p1;
                int itemIndex = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                Composer composerImpl = (Composer) composer;
                if ((flags & 6) == 0) {
                    flags |= composerImpl.changed(scope) ? 4 : 2;
                }
                if ((flags & 0x30) == 0) {
                    flags |= composerImpl.changed(itemIndex) ? 32 : 16;
                }
                if (composerImpl.shouldExecute((flags & 0x93) != 0x92, flags & 1)) {
                    VenueInfo item = (VenueInfo) items.get(itemIndex);
                    composerImpl.startReplaceGroup(-1947241954);
                    // Remembers the open-URL action per venue item
                    boolean itemChanged = composerImpl.changed(item);
                    Object action = composerImpl.rememberedValue();
                    // A new VenueAction is built only when the item changed or the slot still
                    // holds androidx.compose.runtime.Composer.Companion.getEmpty(). A recomposition with the same item therefore reuses one action.
                    if (itemChanged || action == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Selector 4 reaches VenueAction's default branch, which reads the venue's
                        // URL when the action is invoked, not when it is built.
                        action = new VenueAction(item, 4);
                        composerImpl.updateRememberedValue(action);
                    }
                    VenueComposables.VenueItem(item, (Function0) action, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                    return Unit.INSTANCE;
                }
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
