/*
 * Maps a small integer to one Compose Multiplatform string resource for voucher, wallet, transfer
 * and store detail screens. Construction fixes an index, and each invoke() call switches on it to
 * build a fresh StringResource. That StringResource wraps a single unqualified ResourceItem that
 * points into the shared common strings .cvr file. Indices 0 through 28 select distinct keys, and
 * any other value falls back to wallet_qrcode_carrier. The class mirrors the invoice string
 * selector in shape, but its numbering is independent, so the same index means different text in
 * the two classes.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Raw Function0 implementation. invoke() is typed as returning Object, so Kotlin or Java callers
 * must cast what they receive to StringResource before passing it to the resource loading APIs.
 */
public final class VoucherWalletStrings implements Function0 {

    // Selects which string resource invoke() builds
    public final int index;

    /**
     * Accepts any int without validation. Range handling happens only in the default branch of
     * invoke(), so a bad index surfaces as the wrong label, never as an exception.
     */
    public VoucherWalletStrings(int i) {
        this.index = i;
    }

    /**
     * Takes no arguments and reads only the final index. Its output for a given instance never
     * changes between calls, although each call returns a newly built object.
     */
    @Override
    public final Object invoke() {
        // No result is cached: each call builds the key strings, a one-element set and a
        // ResourceItem afresh. Case numbers are neither alphabetical nor in file order, so the
        // number is the only link between a caller and its text, and renumbering any case changes
        // what existing callers display.
        switch (this.index) {
            // Each branch repeats the key, once with the "string:" prefix as the id and once bare.
            // It also uses an empty qualifier set, so the entry applies regardless of locale or
            // other qualifiers. The two long values give where the entry starts in the .cvr file
            // and how long it is, following the ResourceItem constructor's parameter order.
            case 0:
                return new StringResource("string:voucher_detail_use_info_qrcode", "voucher_detail_use_info_qrcode", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63563L, 70L)));
            case 1:
                return new StringResource("string:voucher_detail_use_time", "voucher_detail_use_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63686L, 67L)));
            case 2:
                return new StringResource("string:voucher_detail_used_time", "voucher_detail_used_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63754L, 52L)));
            // Index 3 leaves the voucher keys for transfer_hint_receive. Similar jumps occur at 8,
            // 14, 20 and 25, which hold store_detail and transfer keys, so a caller cannot infer
            // an index from a key's prefix.
            case 3:
                return new StringResource("string:transfer_hint_receive", "transfer_hint_receive", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61697L, 153L)));
            case 4:
                return new StringResource("string:voucher_tab_coupon", "voucher_tab_coupon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63807L, 38L)));
            case 5:
                return new StringResource("string:voucher_tab_expired", "voucher_tab_expired", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63846L, 39L)));
            case 6:
                return new StringResource("string:voucher_tab_ticket", "voucher_tab_ticket", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63886L, 34L)));
            case 7:
                return new StringResource("string:voucher_tab_unuse", "voucher_tab_unuse", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63921L, 37L)));
            case 8:
                return new StringResource("string:store_detail_time", "store_detail_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61329L, 45L)));
            case 9:
                return new StringResource("string:voucher_tab_used", "voucher_tab_used", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63959L, 36L)));
            case 10:
                return new StringResource("string:voucher_ticket_hint", "voucher_ticket_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63996L, 155L)));
            case 11:
                return new StringResource("string:voucher_title", "voucher_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64152L, 41L)));
            // Indices 12 and 13 and then 15 through 19 hold the wallet_check keys, with index 14
            // mapped to transfer_hint_send between them. Keys for one screen can therefore sit on
            // either side of an unrelated entry.
            case 12:
                return new StringResource("string:wallet_check_phone_subtitle", "wallet_check_phone_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64194L, 155L)));
            case 13:
                return new StringResource("string:wallet_check_phone_title", "wallet_check_phone_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64350L, 64L)));
            case 14:
                return new StringResource("string:transfer_hint_send", "transfer_hint_send", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61851L, 154L)));
            case 15:
                return new StringResource("string:wallet_check_pwd_subtitle", "wallet_check_pwd_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64415L, 105L)));
            case 16:
                return new StringResource("string:wallet_check_pwd_title", "wallet_check_pwd_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64521L, 54L)));
            case 17:
                return new StringResource("string:wallet_check_register_subtitle", "wallet_check_register_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64576L, 122L)));
            case 18:
                return new StringResource("string:wallet_check_register_title", "wallet_check_register_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64699L, 75L)));
            case 19:
                return new StringResource("string:wallet_check_title", "wallet_check_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64775L, 78L)));
            case 20:
                return new StringResource("string:store_detail_title", "store_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61375L, 42L)));
            case 21:
                return new StringResource("string:wallet_expiring_coin", "wallet_expiring_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64854L, 68L)));
            case 22:
                return new StringResource("string:wallet_forget_pwd_enter_title", "wallet_forget_pwd_enter_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64923L, 57L)));
            case 23:
                return new StringResource("string:wallet_forget_pwd_reset_title", "wallet_forget_pwd_reset_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64981L, 65L)));
            case 24:
                return new StringResource("string:wallet_forget_pwd_send_title", "wallet_forget_pwd_send_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65047L, 56L)));
            case 25:
                return new StringResource("string:transfer_receive_hint", "transfer_receive_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62006L, 109L)));
            case 26:
                return new StringResource("string:wallet_forget_pwd_title", "wallet_forget_pwd_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65104L, 55L)));
            case 27:
                return new StringResource("string:wallet_no_expiring_coin", "wallet_no_expiring_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65160L, 47L)));
            // Index 28 is the last explicit case. Its file position, 65355, is higher than the
            // 65208 of the default key, which again shows that index order and file order differ.
            case 28:
                return new StringResource("string:wallet_qr", "wallet_qr", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65355L, 41L)));
            // Handles index 29 and every out-of-range value, such as -1 or 40, by returning
            // wallet_qrcode_carrier. An invalid index never throws and silently shows this label.
            default:
                return new StringResource("string:wallet_qrcode_carrier", "wallet_qrcode_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65208L, 53L)));
        }
    }
}
