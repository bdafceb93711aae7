package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

/**
 * Produces one of thirty string entries, chosen by selector. In StringResourcesSecondary, each
 * field named stringRanged0 to stringRanged14 wraps an instance built with the matching selector,
 * so a field's numeric suffix must stay equal to the number passed here.
 */
public final class StringKeyFactory2 implements a_2 {
    /**
     * Set once at construction and only read by invoke, so one instance always yields the same
     * key.
     */
    public final int selector;

    public StringKeyFactory2(int selector) {
        this.selector = selector;
    }

    // Builds the string resource entry that belongs to the selector.
    @Override
    public final Object invoke() {
        // Cases 0 to 28 match exactly. The value 29, and any other value whether negative or
        // larger, falls to default and yields alert_unbind_carrier_title, so an out-of-range
        // selector returns a real entry rather than failing. Each call builds new c0_2 and v_2
        // objects.
        switch (selector) {
            case 0:
                // Every entry uses the same y_2.c and the same strings.commonMain.cvr path; only
                // the key and the two long values change. The case numbers do not follow key
                // order, but the long pairs do: 16596 + 73 + 1 = 16670, which is the first value
                // for alert_renew_book_success_title in case 2.
                return new c0_2("string:alert_renew_book_success_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16596L, 73L)));
            case 1:
                return new c0_2("string:alert_copy_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9007L, 52L)));
            case 2:
                return new c0_2("string:alert_renew_book_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16670L, 54L)));
            case 3:
                return new c0_2("string:alert_delete_push_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9893L, 74L)));
            case 4:
                return new c0_2("string:alert_renew_book_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16725L, 62L)));
            case 5:
                return new c0_2("string:alert_reset_password_success_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16788L, 85L)));
            case 6:
                return new c0_2("string:alert_reset_password_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16874L, 70L)));
            case 7:
                return new c0_2("string:alert_reset_wallet_password_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16945L, 81L)));
            case 8:
                return new c0_2("string:alert_scanned_invoice_delete_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17027L, 74L)));
            case 9:
                return new c0_2("string:alert_set_wallet_pwd_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17102L, 74L)));
            case 10:
                return new c0_2("string:alert_tapjacking_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17177L, 110L)));
            case 11:
                return new c0_2("string:alert_transfer_success_subtitle", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17288L, 79L)));
            case 12:
                return new c0_2("string:alert_transfer_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17368L, 52L)));
            case 13:
                return new c0_2("string:alert_customer_service_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9060L, 60L)));
            case 14:
                return new c0_2("string:alert_delete_push_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9968L, 59L)));
            case 15:
                return new c0_2("string:alert_unbind_carrier_message", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17421L, 128L)));
            case 16:
                return new c0_2("string:bind_carrier_forget_pwd", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18604L, 55L)));
            case 17:
                return new c0_2("string:alert_unbind_carrier_success_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17550L, 70L)));
            case 18:
                return new c0_2("string:bind_carrier_go_search", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18660L, 58L)));
            case 19:
                return new c0_2("string:bind_carrier_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18719L, 58L)));
            case 20:
                return new c0_2("string:binding_hg_bind_hint", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18778L, 80L)));
            case 21:
                return new c0_2("string:binding_hg_bind_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18859L, 37L)));
            case 22:
                return new c0_2("string:binding_hg_record_exchange_rate", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18897L, 83L)));
            case 23:
                return new c0_2("string:binding_hg_record_point", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18981L, 59L)));
            case 24:
                return new c0_2("string:binding_hg_record_tab_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19041L, 51L)));
            case 25:
                return new c0_2("string:binding_hg_record_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19093L, 43L)));
            case 26:
                return new c0_2("string:alert_username_pwd", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18093L, 54L)));
            case 27:
                return new c0_2("string:binding_hg_record_use_ntp", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19137L, 53L)));
            case 28:
                return new c0_2("string:binding_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19191L, 37L)));
            default:
                // Changing a key or its pair here changes what the matching stringRanged field
                // resolves to, so edit the key text and its two values together.
                return new c0_2("string:alert_unbind_carrier_title", d0_2.h(new v_2(y_2.c, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17621L, 58L)));
        }
    }
}
