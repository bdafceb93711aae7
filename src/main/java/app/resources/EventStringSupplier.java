package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * Maps one int selector to one string resource descriptor, built on each call to invoke(). Every
 * case uses the same resource file path and the same y_2.c value. Only the key and the two numbers
 * after the path differ between cases.
 */
public final class EventStringSupplier implements a_2 {

    // Picks which string resource invoke() builds.
    public final int selector;

    /**
     * No range check is done here, so a selector outside 0 to 28 is only noticed later, when
     * invoke() falls back to the default entry.
     */
    public EventStringSupplier(int selector) {
        this.selector = selector;
    }

    /**
     * Builds a new c0_2 on every call and caches nothing in this class. A caller that needs a
     * single instance has to keep the result itself.
     */
    @Override
    public final Object invoke() {
        // Selector numbers are not in key order. Cases 3, 9, 15, 20 and 27 hold confirm_* and
        // contact_* keys among the empty_*, enable_*, enter_* and event_* ones. Callers rely on
        // these exact numbers, so inserting, removing or reordering a case changes the string
        // every later caller receives.
        switch (this.selector) {
            case 0:
                // The two numbers after the path belong to this key alone. When editing a key,
                // keep its own pair with it instead of copying the pair from a neighbouring case.
                return new c0_2("string:empty_no_file", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25809, 53)));
            case 1:
                return new c0_2("string:empty_no_voucher", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25863, 56)));
            case 2:
                return new c0_2("string:empty_pet_info_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25920, 60)));
            case 3:
                return new c0_2("string:confirm_booking_opd", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23540, 43)));
            case 4:
                return new c0_2("string:empty_push_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25981, 44)));
            case 5:
                return new c0_2("string:empty_unpaid_bill_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26026, 55)));
            case 6:
                return new c0_2("string:empty_wallet_record_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26082, 57)));
            case 7:
                return new c0_2("string:enable_now", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26140, 34)));
            case 8:
                return new c0_2("string:enter_invoice_resubmit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26175, 54)));
            case 9:
                return new c0_2("string:contact_cs", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23933, 34)));
            case 10:
                return new c0_2("string:enter_invoice_scan_invoice", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26230, 58)));
            case 11:
                return new c0_2("string:enter_invoice_tab_scan", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26289, 46)));
            case 12:
                return new c0_2("string:enter_invoice_tab_type", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26336, 46)));
            case 13:
                return new c0_2("string:enter_invoice_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26383, 51)));
            case 14:
                return new c0_2("string:event_coupon_unit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26435, 37)));
            case 15:
                return new c0_2("string:confirm_change", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23584, 38)));
            case 16:
                return new c0_2("string:event_detail_agent_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26473, 48)));
            case 17:
                return new c0_2("string:event_detail_challenge_reward_left", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26522, 66)));
            case 18:
                return new c0_2("string:event_detail_content_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26589, 50)));
            case 19:
                return new c0_2("string:event_detail_method_check_in_description", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26640, 164)));
            case 20:
                return new c0_2("string:contact_us_cs_business_hours", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23968, 64)));
            case 21:
                return new c0_2("string:event_detail_method_quest_description", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26805, 109)));
            case 22:
                return new c0_2("string:event_detail_method_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26915, 49)));
            case 23:
                return new c0_2("string:event_detail_place_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 26965, 48)));
            case 24:
                return new c0_2("string:event_detail_prize_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27014, 48)));
            case 25:
                return new c0_2("string:event_detail_qa_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27063, 45)));
            case 26:
                return new c0_2("string:event_detail_qrcode_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27109, 216)));
            case 27:
                return new c0_2("string:confirm_close", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23623, 37)));
            case 28:
                return new c0_2("string:event_detail_reward_coin_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27326, 129)));
            // Selector 29 lands here, but so does any other value outside 0 to 28, negatives
            // included. No exception is thrown, so a wrong selector shows the reward coupon hint
            // instead of failing.
            default:
                return new c0_2("string:event_detail_reward_coupon_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 27456, 135)));
        }
    }
}
