package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * Same shape as EventStringSupplier: one int selector picks one string resource descriptor from
 * the shared resource file, built on each invoke().
 */
public final class RegisterStringSupplier implements a_2 {

    // Picks which string resource invoke() builds.
    public final int selector;

    /**
     * Any int is accepted. A selector outside 0 to 28 is not rejected and only falls through to
     * the default case in invoke().
     */
    public RegisterStringSupplier(int selector) {
        this.selector = selector;
    }

    /**
     * Returns a new c0_2 on every call and keeps no cache, so repeated calls with the same
     * selector build separate objects.
     */
    @Override
    public final Object invoke() {
        // Numbering does not follow key order. Cases 3, 9, 15, 20 and 27 hold pet_*, point_shop_*
        // and phone_call keys among the register_*, remove_*, save_* and scan_* ones. Callers
        // depend on each number, so adding, removing or reordering cases changes what existing
        // callers receive.
        switch (this.selector) {
            case 0:
                // Each key carries its own pair of numbers after the path. Move that pair with the
                // key when editing a case, rather than taking it from an adjacent line.
                return new c0_2("string:register_address_section", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58646, 48)));
            case 1:
                return new c0_2("string:register_advance_link", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58695, 45)));
            case 2:
                return new c0_2("string:register_advance_text", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58741, 61)));
            case 3:
                return new c0_2("string:pet_register_info", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56648, 49)));
            case 4:
                return new c0_2("string:register_basic_section", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58803, 46)));
            case 5:
                return new c0_2("string:register_now", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58850, 36)));
            case 6:
                return new c0_2("string:register_privacy_link", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58887, 49)));
            case 7:
                return new c0_2("string:register_pwd_section", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58937, 44)));
            case 8:
                return new c0_2("string:register_terms_link", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58982, 43)));
            case 9:
                return new c0_2("string:point_shop_detail_note_column", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57068, 57)));
            case 10:
                return new c0_2("string:register_terms_text", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59026, 159)));
            case 11:
                return new c0_2("string:register_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59186, 30)));
            case 12:
                return new c0_2("string:remove", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59282, 22)));
            case 13:
                return new c0_2("string:remove_bookmark", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59242, 39)));
            case 14:
                return new c0_2("string:renew_book", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59305, 26)));
            case 15:
                return new c0_2("string:pet_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56698, 33)));
            case 16:
                return new c0_2("string:resend", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59332, 30)));
            case 17:
                return new c0_2("string:reserve", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59363, 23)));
            case 18:
                return new c0_2("string:reset_pwd", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59387, 33)));
            case 19:
                return new c0_2("string:save", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59569, 20)));
            case 20:
                return new c0_2("string:point_shop_detail_point_redeem", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57126, 54)));
            case 21:
                return new c0_2("string:save_fail", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59421, 33)));
            case 22:
                return new c0_2("string:save_qrcode", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59455, 39)));
            case 23:
                return new c0_2("string:save_setting", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59495, 36)));
            case 24:
                return new c0_2("string:save_success", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59532, 36)));
            case 25:
                return new c0_2("string:scan_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59590, 45)));
            case 26:
                return new c0_2("string:scan_to_check_in", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59636, 40)));
            case 27:
                return new c0_2("string:phone_call", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56732, 34)));
            case 28:
                return new c0_2("string:school_account", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59677, 38)));
            // Selector 29 and every value outside 0 to 28, including negatives, return the search
            // string. A wrong selector therefore shows that text instead of raising an error.
            default:
                return new c0_2("string:search", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59860, 22)));
        }
    }
}
