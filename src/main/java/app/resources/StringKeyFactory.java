package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * Maps a fixed index to one string key entry. The index is final and set only in the constructor.
 * Every invoke() call builds a new c0_2, and nothing is cached in this class.
 */
public final class StringKeyFactory implements a_2 {

    public final int index;

    public StringKeyFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Case numbers are positions, not an order of keys. Case 3, confirm_donate at 23755, sits
        // between fee_bill entries at 29032 and 29090. Case 16, fee_fine, sits among filter keys.
        // Renumbering or reordering cases changes which key every existing index yields.
        switch (index) {
            case 0:
                y_2 _dummyType = y_2.c;
                // Within a run of neighbouring keys, first number + second number + 1 gives the
                // next key's first number. For example, 28933 + 47 + 1 = 28981 for case 1, and
                // 28981 + 50 + 1 = 29032 for case 2. Check this pattern when editing either value.
                return new c0_2("string:fee_bill_department", d0_2.h(new v_2(_dummyType, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28933L, 47L)));
            case 1:
                y_2 _dummyType2 = y_2.c;
                return new c0_2("string:fee_bill_fine_payment_name", d0_2.h(new v_2(_dummyType2, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 28981L, 50L)));
            case 2:
                y_2 _dummyType3 = y_2.c;
                return new c0_2("string:fee_bill_identity", d0_2.h(new v_2(_dummyType3, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29032L, 57L)));
            case 3:
                y_2 _dummyType4 = y_2.c;
                return new c0_2("string:confirm_donate", d0_2.h(new v_2(_dummyType4, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23755L, 38L)));
            case 4:
                y_2 _dummyType5 = y_2.c;
                return new c0_2("string:contact_us_member_info_hint", d0_2.h(new v_2(_dummyType5, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24179L, 139L)));
            case 5:
                y_2 _dummyType6 = y_2.c;
                return new c0_2("string:fee_bill_land", d0_2.h(new v_2(_dummyType6, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29090L, 61L)));
            case 6:
                y_2 _dummyType7 = y_2.c;
                return new c0_2("string:fill_in_now", d0_2.h(new v_2(_dummyType7, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29962L, 35L)));
            case 7:
                y_2 _dummyType8 = y_2.c;
                return new c0_2("string:fee_bill_paid", d0_2.h(new v_2(_dummyType8, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29152L, 33L)));
            case 8:
                y_2 _dummyType9 = y_2.c;
                return new c0_2("string:filter", d0_2.h(new v_2(_dummyType9, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30986L, 22L)));
            case 9:
                y_2 _dummyType10 = y_2.c;
                return new c0_2("string:filter_agent_title", d0_2.h(new v_2(_dummyType10, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29998L, 42L)));
            case 10:
                y_2 _dummyType11 = y_2.c;
                return new c0_2("string:filter_all", d0_2.h(new v_2(_dummyType11, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30041L, 26L)));
            case 11:
                y_2 _dummyType12 = y_2.c;
                return new c0_2("string:filter_distance", d0_2.h(new v_2(_dummyType12, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30068L, 31L)));
            case 12:
                y_2 _dummyType13 = y_2.c;
                return new c0_2("string:filter_donate", d0_2.h(new v_2(_dummyType13, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30100L, 29L)));
            case 13:
                y_2 _dummyType14 = y_2.c;
                return new c0_2("string:filter_keyword_title", d0_2.h(new v_2(_dummyType14, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30130L, 48L)));
            case 14:
                y_2 _dummyType15 = y_2.c;
                return new c0_2("string:filter_keyword_type_title", d0_2.h(new v_2(_dummyType15, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30179L, 41L)));
            case 15:
                y_2 _dummyType16 = y_2.c;
                return new c0_2("string:filter_library_title", d0_2.h(new v_2(_dummyType16, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30221L, 44L)));
            case 16:
                y_2 _dummyType17 = y_2.c;
                return new c0_2("string:fee_fine", d0_2.h(new v_2(_dummyType17, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29527L, 32L)));
            case 17:
                y_2 _dummyType18 = y_2.c;
                // The same pattern links filter_no to the next filter key: 30266 + 21 + 1 = 30288,
                // which is the first number of case 18.
                return new c0_2("string:filter_no", d0_2.h(new v_2(_dummyType18, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30266L, 21L)));
            case 18:
                y_2 _dummyType19 = y_2.c;
                return new c0_2("string:filter_out_of_prize_title", d0_2.h(new v_2(_dummyType19, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30288L, 69L)));
            case 19:
                y_2 _dummyType20 = y_2.c;
                return new c0_2("string:fee_bill_pay_at", d0_2.h(new v_2(_dummyType20, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29186L, 39L)));
            case 20:
                y_2 _dummyType21 = y_2.c;
                return new c0_2("string:filter_popular", d0_2.h(new v_2(_dummyType21, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30358L, 34L)));
            case 21:
                y_2 _dummyType22 = y_2.c;
                return new c0_2("string:filter_reward_all", d0_2.h(new v_2(_dummyType22, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30393L, 33L)));
            case 22:
                y_2 _dummyType23 = y_2.c;
                return new c0_2("string:filter_reward_coin", d0_2.h(new v_2(_dummyType23, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30427L, 34L)));
            case 23:
                y_2 _dummyType24 = y_2.c;
                return new c0_2("string:filter_reward_coupon", d0_2.h(new v_2(_dummyType24, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30462L, 40L)));
            case 24:
                y_2 _dummyType25 = y_2.c;
                return new c0_2("string:filter_reward_title", d0_2.h(new v_2(_dummyType25, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30503L, 35L)));
            case 25:
                y_2 _dummyType26 = y_2.c;
                return new c0_2("string:filter_sort_default", d0_2.h(new v_2(_dummyType26, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30539L, 35L)));
            case 26:
                y_2 _dummyType27 = y_2.c;
                return new c0_2("string:filter_sort_high_to_low", d0_2.h(new v_2(_dummyType27, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30575L, 47L)));
            case 27:
                y_2 _dummyType28 = y_2.c;
                return new c0_2("string:fee_parking", d0_2.h(new v_2(_dummyType28, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29560L, 43L)));
            case 28:
                y_2 _dummyType29 = y_2.c;
                return new c0_2("string:filter_sort_low_to_high", d0_2.h(new v_2(_dummyType29, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30623L, 47L)));
            // The default branch serves index 29 and every other value, including negative ones
            // and anything above 29. An out-of-range index therefore yields filter_sort_new_to_old
            // without throwing.
            default:
                y_2 _dummyType30 = y_2.c;
                return new c0_2("string:filter_sort_new_to_old", d0_2.h(new v_2(_dummyType30, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30671L, 46L)));
        }
    }
}
