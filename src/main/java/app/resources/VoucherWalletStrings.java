package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * Maps a fixed int index to one string resource key and its pair of numbers. Instances differ only
 * by index and carry no other state.
 */
public final class VoucherWalletStrings implements a_2 {

    // Selects which string resource invoke() builds
    public final int index;

    /**
     * No range check is done here. Values outside 0 to 28 reach the default branch of invoke()
     * instead of failing.
     */
    public VoucherWalletStrings(int i) {
        this.index = i;
    }

    /**
     * Each call builds a fresh result object and keeps no cache. Repeated calls for one index
     * return distinct instances.
     */
    @Override
    public final Object invoke() {
        // Cases 3, 8, 14, 20 and 25 point back to lower numbers than their neighbours, so index
        // order is not number order. Only the case labels tie an index to a key, and moving a case
        // changes what callers see.
        switch (this.index) {
            case 0:
                return new c0_2("string:voucher_detail_use_info_qrcode", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63563L, 70L)));
            case 1:
                // Most consecutive pairs here satisfy first + second + 1 = next first, e.g. 63686
                // + 67 + 1 = 63754 for case 2. Case 0 does not link this way: 63563 + 70 + 1 =
                // 63634, which no pair here uses.
                return new c0_2("string:voucher_detail_use_time", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63686L, 67L)));
            case 2:
                return new c0_2("string:voucher_detail_used_time", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63754L, 52L)));
            case 3:
                return new c0_2("string:transfer_hint_receive", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61697L, 153L)));
            case 4:
                return new c0_2("string:voucher_tab_coupon", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63807L, 38L)));
            case 5:
                return new c0_2("string:voucher_tab_expired", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63846L, 39L)));
            case 6:
                return new c0_2("string:voucher_tab_ticket", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63886L, 34L)));
            case 7:
                return new c0_2("string:voucher_tab_unuse", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63921L, 37L)));
            case 8:
                return new c0_2("string:store_detail_time", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61329L, 45L)));
            case 9:
                return new c0_2("string:voucher_tab_used", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63959L, 36L)));
            case 10:
                return new c0_2("string:voucher_ticket_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 63996L, 155L)));
            case 11:
                return new c0_2("string:voucher_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64152L, 41L)));
            case 12:
                return new c0_2("string:wallet_check_phone_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64194L, 155L)));
            case 13:
                return new c0_2("string:wallet_check_phone_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64350L, 64L)));
            case 14:
                return new c0_2("string:transfer_hint_send", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61851L, 154L)));
            case 15:
                return new c0_2("string:wallet_check_pwd_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64415L, 105L)));
            case 16:
                return new c0_2("string:wallet_check_pwd_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64521L, 54L)));
            case 17:
                return new c0_2("string:wallet_check_register_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64576L, 122L)));
            case 18:
                return new c0_2("string:wallet_check_register_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64699L, 75L)));
            case 19:
                return new c0_2("string:wallet_check_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64775L, 78L)));
            case 20:
                return new c0_2("string:store_detail_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 61375L, 42L)));
            case 21:
                return new c0_2("string:wallet_expiring_coin", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64854L, 68L)));
            case 22:
                return new c0_2("string:wallet_forget_pwd_enter_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64923L, 57L)));
            case 23:
                return new c0_2("string:wallet_forget_pwd_reset_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 64981L, 65L)));
            case 24:
                return new c0_2("string:wallet_forget_pwd_send_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65047L, 56L)));
            case 25:
                return new c0_2("string:transfer_receive_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 62006L, 109L)));
            case 26:
                return new c0_2("string:wallet_forget_pwd_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65104L, 55L)));
            case 27:
                return new c0_2("string:wallet_no_expiring_coin", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65160L, 47L)));
            case 28:
                // Case 28 starts at 65355, above the default entry's 65208. That default value
                // equals 65160 + 47 + 1 from case 27, so in number order the default sits between
                // cases 27 and 28.
                return new c0_2("string:wallet_qr", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65355L, 41L)));
            // Every index outside 0 to 28, negatives included, yields wallet_qrcode_carrier. A
            // wrong index shows as wrong text rather than an exception.
            default:
                return new c0_2("string:wallet_qrcode_carrier", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 65208L, 53L)));
        }
    }
}
