/*
 * Maps an integer selector to one string resource entry for the Compose resources runtime. The
 * constructor stores the selector, and invoke switches on it to build a StringResource whose only
 * ResourceItem points into the shared strings.commonMain.cvr file by an offset and a size. The
 * class implements Function0 without type arguments, so invoke is declared to return Object and a
 * caller casts the result to StringResource. Instances hold nothing but the selector and share no
 * state, so calls may come in any order.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Produces one of thirty string entries, chosen by selector. In AlertStrings, each
 * field named stringRanged0 to stringRanged14 wraps an instance built with the matching selector,
 * so a field's numeric suffix must stay equal to the number passed here.
 */
public final class BindingAlertStrings implements Function0 {
    /**
     * Set once at construction and only read by invoke, so one instance always yields the same
     * key.
     */
    public final int selector;

    /**
     * No range check is made here, so a wrong selector shows up only through the key that invoke
     * later returns.
     */
    public BindingAlertStrings(int selector) {
        this.selector = selector;
    }

    // Builds the string resource entry that belongs to the selector.
    @Override
    public final Object invoke() {
        // Cases 0 to 28 match exactly. The value 29, and any other value whether negative or
        // larger, falls to default and yields alert_unbind_carrier_title, so an out-of-range
        // selector returns a real entry rather than failing. Each call builds new StringResource and ResourceItem
        // objects.
        switch (selector) {
            // In each entry the first StringResource argument is the key with a "string:" prefix
            // and the second is the bare key. The ResourceItem takes an empty qualifier set, which
            // gives a single unqualified variant, then the file path, the offset and the size.
            case 0:
                // Every entry uses the same kotlin.collections.EmptySet.INSTANCE and the same strings.commonMain.cvr path; only
                // the key and the two long values change. The case numbers do not follow key
                // order, but the long pairs do: 16596 + 73 + 1 = 16670, which is the first value
                // for alert_renew_book_success_title in case 2.
                return new StringResource("string:alert_renew_book_success_subtitle", "alert_renew_book_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16596L, 73L)));
            // alert_copy sorts just before alert_customer in case 13 because 'o' is below 'u':
            // 9007 + 52 + 1 = 9060, which is the start used there.
            case 1:
                return new StringResource("string:alert_copy_success_title", "alert_copy_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9007L, 52L)));
            case 2:
                return new StringResource("string:alert_renew_book_success_title", "alert_renew_book_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16670L, 54L)));
            // subtitle sorts before success_title in case 14 because "sub" is below "suc": 9893 +
            // 74 + 1 = 9968.
            case 3:
                return new StringResource("string:alert_delete_push_subtitle", "alert_delete_push_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9893L, 74L)));
            // The renew_book keys chain across cases 0, 2 and 4: 16670 + 54 + 1 = 16725, so
            // changing the size in case 2 moves this start.
            case 4:
                return new StringResource("string:alert_renew_book_title", "alert_renew_book_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16725L, 62L)));
            // reset_ follows renew_ because 'n' is below 's': 16725 + 62 + 1 = 16788.
            case 5:
                return new StringResource("string:alert_reset_password_success_subtitle", "alert_reset_password_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16788L, 85L)));
            // 16788 + 85 + 1 = 16874, and subtitle again precedes title, as it does in the
            // renew_book run.
            case 6:
                return new StringResource("string:alert_reset_password_success_title", "alert_reset_password_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16874L, 70L)));
            // reset_wallet follows reset_password because 'p' is below 'w': 16874 + 70 + 1 =
            // 16945.
            case 7:
                return new StringResource("string:alert_reset_wallet_password_success_title", "alert_reset_wallet_password_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 16945L, 81L)));
            // 16945 + 81 + 1 = 17027. scanned sorts before set because 'c' is below 'e', which
            // puts case 9 next at 17102.
            case 8:
                return new StringResource("string:alert_scanned_invoice_delete_title", "alert_scanned_invoice_delete_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17027L, 74L)));
            case 9:
                return new StringResource("string:alert_set_wallet_pwd_success_title", "alert_set_wallet_pwd_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17102L, 74L)));
            // 17102 + 74 + 1 = 17177 starts this entry. Its size of 110 is the largest in cases 0
            // to 14 and pushes case 11 to 17177 + 110 + 1 = 17288.
            case 10:
                return new StringResource("string:alert_tapjacking_title", "alert_tapjacking_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17177L, 110L)));
            case 11:
                return new StringResource("string:alert_transfer_success_subtitle", "alert_transfer_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17288L, 79L)));
            // 17288 + 79 + 1 = 17368, and 17368 + 52 + 1 = 17421 is where case 15 begins.
            case 12:
                return new StringResource("string:alert_transfer_success_title", "alert_transfer_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17368L, 52L)));
            case 13:
                return new StringResource("string:alert_customer_service_title", "alert_customer_service_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9060L, 60L)));
            case 14:
                return new StringResource("string:alert_delete_push_success_title", "alert_delete_push_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 9968L, 59L)));
            // The unbind_carrier keys are spread over case 15, case 17 and the default branch.
            // Their order is message, success_title, title, because 'm' is below 's' and 's' is
            // below 't'.
            case 15:
                return new StringResource("string:alert_unbind_carrier_message", "alert_unbind_carrier_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17421L, 128L)));
            // bind_carrier keys follow every alert_ key since 'b' is above 'a'. This run starts at
            // 18604, then 18604 + 55 + 1 = 18660 for case 18 and 18660 + 58 + 1 = 18719 for case
            // 19.
            case 16:
                return new StringResource("string:bind_carrier_forget_pwd", "bind_carrier_forget_pwd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18604L, 55L)));
            // 17421 + 128 + 1 = 17550 starts this entry, and 17550 + 70 + 1 = 17621 is the start
            // that the default branch uses.
            case 17:
                return new StringResource("string:alert_unbind_carrier_success_title", "alert_unbind_carrier_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17550L, 70L)));
            case 18:
                return new StringResource("string:bind_carrier_go_search", "bind_carrier_go_search", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18660L, 58L)));
            case 19:
                return new StringResource("string:bind_carrier_title", "bind_carrier_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18719L, 58L)));
            // binding_ sorts after bind_carrier_ because '_' is below 'i': 18719 + 58 + 1 = 18778,
            // then 18778 + 80 + 1 = 18859 for case 21.
            case 20:
                return new StringResource("string:binding_hg_bind_hint", "binding_hg_bind_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18778L, 80L)));
            case 21:
                return new StringResource("string:binding_hg_bind_title", "binding_hg_bind_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18859L, 37L)));
            // The binding_hg_record_ entries in cases 22 to 25 and 27 start at 18897, 18981,
            // 19041, 19093 and 19137. Each start is the previous start plus its size plus one, and
            // 18859 + 37 + 1 = 18897 links them to case 21.
            case 22:
                return new StringResource("string:binding_hg_record_exchange_rate", "binding_hg_record_exchange_rate", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18897L, 83L)));
            case 23:
                return new StringResource("string:binding_hg_record_point", "binding_hg_record_point", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18981L, 59L)));
            case 24:
                return new StringResource("string:binding_hg_record_tab_title", "binding_hg_record_tab_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19041L, 51L)));
            case 25:
                return new StringResource("string:binding_hg_record_title", "binding_hg_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19093L, 43L)));
            // username sorts after unbind because 'n' is below 's', so 18093 lies past the default
            // entry's 17621 + 58 and before bind_carrier at 18604.
            case 26:
                return new StringResource("string:alert_username_pwd", "alert_username_pwd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18093L, 54L)));
            case 27:
                return new StringResource("string:binding_hg_record_use_ntp", "binding_hg_record_use_ntp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19137L, 53L)));
            // binding_title sorts after every binding_hg_ key since 'h' is below 't': 19137 + 53 +
            // 1 = 19191, the highest start in this switch.
            case 28:
                return new StringResource("string:binding_title", "binding_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19191L, 37L)));
            default:
                // Changing a key or its pair here changes what the matching stringRanged field
                // resolves to, so edit the key text and its two values together.
                return new StringResource("string:alert_unbind_carrier_title", "alert_unbind_carrier_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17621L, 58L)));
        }
    }
}
