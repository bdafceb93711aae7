package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

// Lazily builds one of several string resources, chosen by id.
public final class ParkingMemberStrings implements a_2 {
    /**
     * Fixed at construction and never reassigned, so every invoke on one instance returns the same
     * key.
     */
    public final int $id;

    /**
     * No range check: any int is accepted, and values outside 0 to 28 are handled by the default
     * branch in invoke.
     */
    public ParkingMemberStrings(int id) {
        this.$id = id;
    }

    /**
     * Each call constructs a new c0_2. Nothing in this class caches the result.
     */
    @Override
    public final Object invoke() {
        // Ids are positional. Callers rely on a number mapping to one specific key, so renumbering
        // or reordering cases changes which text they get, with no error.
        switch (this.$id) {
            case 0:
                // Every case uses the same y_2.c and the same file path; only the key and the two
                // numbers differ. Within a run, the first number plus the second plus one gives
                // the next entry's first number. For example, 54172 + 36 + 1 = 54209 for
                // parking_name_unknown.
                return new c0_2("string:parking_hour", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54172L, 36L)));
            case 1:
                return new c0_2("string:parking_name_unknown", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54209L, 48L)));
            case 2:
                return new c0_2("string:parking_place", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54258L, 37L)));
            case 3:
                return new c0_2("string:parking_rule", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54296L, 36L)));
            case 4:
                return new c0_2("string:parking_space_available", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54333L, 51L)));
            case 5:
                // The member_ keys (51196, 51226, 51271, 51576) come from a separate numeric
                // range. They are interleaved with the parking and payment keys, so case order
                // does not follow the order of the numbers.
                return new c0_2("string:member_logout", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51196L, 29L)));
            case 6:
                return new c0_2("string:parking_space_disable", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54385L, 41L)));
            case 7:
                return new c0_2("string:parking_space_used", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54427L, 46L)));
            case 8:
                return new c0_2("string:parking_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54474L, 37L)));
            case 9:
                return new c0_2("string:parking_update_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54512L, 147L)));
            case 10:
                return new c0_2("string:member_wallet_remain_coin", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51576L, 53L)));
            case 11:
                return new c0_2("string:parking_update_time", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54660L, 51L)));
            case 12:
                // The value 55984 lies outside the neighbouring run, so it cannot be checked
                // against the cases around it.
                return new c0_2("string:pay", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55984L, 19L)));
            case 13:
                return new c0_2("string:pay_with_ntp", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54712L, 40L)));
            case 14:
                return new c0_2("string:payment_amount", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54753L, 38L)));
            case 15:
                return new c0_2("string:payment_cash_amount", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54792L, 43L)));
            case 16:
                return new c0_2("string:payment_fail_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54836L, 133L)));
            case 17:
                return new c0_2("string:member_ny_coupon", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51226L, 44L)));
            case 18:
                return new c0_2("string:payment_fail_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54970L, 42L)));
            case 19:
                return new c0_2("string:payment_invoice_at_least_one", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55013L, 88L)));
            case 20:
                return new c0_2("string:payment_invoice_carrier", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55102L, 47L)));
            case 21:
                return new c0_2("string:money_redeem", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51630L, 40L)));
            case 22:
                return new c0_2("string:payment_invoice_setting", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55150L, 47L)));
            case 23:
                return new c0_2("string:payment_item_donate", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55198L, 43L)));
            case 24:
                return new c0_2("string:payment_item_fee", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55242L, 40L)));
            case 25:
                return new c0_2("string:payment_item_redeem", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55283L, 43L)));
            case 26:
                // payment_ntp follows payment_ntp_remain numerically (55374 + 66 + 1 = 55441) even
                // though its case comes first.
                return new c0_2("string:payment_ntp", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55441L, 31L)));
            case 27:
                return new c0_2("string:payment_ntp_redeem", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55327L, 46L)));
            case 28:
                return new c0_2("string:payment_ntp_remain", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55374L, 66L)));
            default:
                // Negative ids and any id of 29 or more land here and get member_phone_carrier,
                // never an exception.
                return new c0_2("string:member_phone_carrier", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51271L, 44L)));
        }
    }
}
