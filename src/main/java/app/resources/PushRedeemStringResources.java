package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * This class follows the same rules as the general one. Ids 0 to 28 select one entry each, nothing
 * is cached, and every other id gets the default entry.
 */
public final class PushRedeemStringResources implements a_2 {
    public final int $id;

    public PushRedeemStringResources(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        // The cases mix preference, push, pet, point-shop, redeem and register keys in no single
        // order. Case numbers and file positions are independent of each other.
        switch (this.$id) {
            // The one-position tiling holds here too. 57527 + 51 = 57578, and
            // preference_setting_hint starts at 57579.
            case 0:
                return new c0_2("string:preference_setting_get_push", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57527, 51)));
            case 1:
                return new c0_2("string:preference_setting_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57579, 99)));
            case 2:
                return new c0_2("string:preference_setting_message_type", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57679, 55)));
            case 3:
                return new c0_2("string:preference_setting_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57735, 56)));
            case 4:
                return new c0_2("string:pregnancy_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57792, 39)));
            case 5:
                return new c0_2("string:progress_continue", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57832, 33)));
            case 6:
                return new c0_2("string:point_shop_detail_address_column", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56867, 60)));
            case 7:
                return new c0_2("string:push_detail_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57866, 33)));
            case 8:
                return new c0_2("string:push_tab_personal", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57900, 33)));
            case 9:
                return new c0_2("string:pet_news", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56580, 32)));
            case 10:
                return new c0_2("string:push_tab_system", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57934, 31)));
            case 11:
                return new c0_2("string:push_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57966, 34)));
            case 12:
                // redeem is case 12 but comes after redeem_remain in the file, since 58414 + 41 +
                // 1 = 58456. Its number does not follow from its key.
                return new c0_2("string:redeem", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58456, 22)));
            case 13:
                return new c0_2("string:redeem_current_ratio", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58001, 48)));
            case 14:
                return new c0_2("string:redeem_hg_unit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58050, 42)));
            case 15:
                return new c0_2("string:redeem_ipass_deposit_unit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58093, 45)));
            case 16:
                return new c0_2("string:redeem_ipass_esg_unit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58139, 41)));
            case 17:
                return new c0_2("string:point_shop_detail_channel_column", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56928, 60)));
            case 18:
                return new c0_2("string:redeem_ntp_unit", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58181, 35)));
            case 19:
                return new c0_2("string:redeem_out_of_stock", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58217, 43)));
            case 20:
                return new c0_2("string:redeem_ratio_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58261, 57)));
            case 21:
                return new c0_2("string:pet_notice", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56613, 34)));
            case 22:
                return new c0_2("string:redeem_remain", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58414, 41)));
            case 23:
                return new c0_2("string:redeem_remain_amount", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58319, 56)));
            case 24:
                return new c0_2("string:redeem_remain_percent", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58376, 37)));
            case 25:
                return new c0_2("string:refresh_network", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58479, 39)));
            case 26:
                // register, at 59217, lies well past register_account_section, which ends at 58605
                // + 40 = 58645. No case in this class points into the range between those two
                // values.
                return new c0_2("string:register", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59217, 24)));
            case 27:
                return new c0_2("string:register_account_section", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58605, 40)));
            case 28:
                return new c0_2("string:point_shop_detail_max_quantity", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56989, 78)));
            // Any id outside 0 to 28 silently returns register_account_section_subtitle. Its pair
            // also tiles: 58519 + 85 + 1 = 58605, which is where register_account_section begins.
            default:
                return new c0_2("string:register_account_section_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58519, 85)));
        }
    }
}
