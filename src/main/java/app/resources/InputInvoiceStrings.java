/*
 * Maps a small integer to one Compose Multiplatform string resource used by invoice entry and
 * invoice detail screens. A caller builds an InputInvoiceStrings with an index and later calls
 * invoke(), which switches on that index and returns a new StringResource. Each StringResource
 * holds one ResourceItem that points into the shared common strings .cvr file. The only state is
 * the final index, so one instance always yields the same key. Indices 0 through 28 each select a
 * different key, and every other value, negatives included, yields the invoice list key.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Kotlin Function0 interface so an instance can be passed to Kotlin code that
 * expects a no-argument function. Because the type is raw, invoke() is declared to return Object,
 * and a caller has to cast the result to StringResource.
 */
public final class InputInvoiceStrings implements Function0 {

    // Selects which string resource invoke() builds
    public final int index;

    /**
     * Stores the index without a range check. An out-of-range value is not rejected here; the
     * default branch of invoke() absorbs it later.
     */
    public InputInvoiceStrings(int i) {
        this.index = i;
    }

    /**
     * Called with no arguments through the Function0 contract. The result depends only on the
     * stored index, so repeated calls on one instance always name the same key and the same
     * location in the file.
     */
    @Override
    public final Object invoke() {
        // Each call allocates a new StringResource and a new one-element set, so two calls with
        // the same index return equal-looking but distinct objects; a caller that needs one shared
        // instance must cache it itself. The case numbers follow neither alphabetical key order
        // nor position in the file. Renumbering or inserting a case therefore silently changes
        // which text every existing index produces.
        switch (this.index) {
            // Every branch passes the key twice. The first argument carries the "string:" prefix
            // and acts as the resource id, and the second is the bare key. The ResourceItem gets
            // an empty qualifier set, so this entry has no locale or other qualifier variants. The
            // two long values are the position and length of the entry inside the .cvr file, in
            // the order the library's ResourceItem constructor takes them.
            case 0:
                return new StringResource("string:input_sender_name_title", "input_sender_name_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41975L, 47L)));
            case 1:
                return new StringResource("string:input_serial_placeholder", "input_serial_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42023L, 52L)));
            case 2:
                return new StringResource("string:input_transfer_point_title", "input_transfer_point_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42076L, 50L)));
            case 3:
                // Shows that file order is no guide to the index. Index 3 selects
                // input_invoice_price_title, whose file position, 39256, is lower than the 42076
                // used by index 2 for input_transfer_point_title.
                return new StringResource("string:input_invoice_price_title", "input_invoice_price_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39256L, 53L)));
            case 4:
                return new StringResource("string:input_transfer_receiver_placeholder", "input_transfer_receiver_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42127L, 111L)));
            case 5:
                return new StringResource("string:input_transfer_receiver_title", "input_transfer_receiver_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42239L, 53L)));
            case 6:
                return new StringResource("string:input_verify_code_placeholder", "input_verify_code_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42293L, 61L)));
            case 7:
                return new StringResource("string:input_verify_code_title", "input_verify_code_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42355L, 43L)));
            case 8:
                return new StringResource("string:input_wallet_pwd_confirm_title", "input_wallet_pwd_confirm_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42399L, 70L)));
            case 9:
                return new StringResource("string:input_mail_content_placeholder", "input_mail_content_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39868L, 62L)));
            case 10:
                return new StringResource("string:input_wallet_pwd_title", "input_wallet_pwd_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42470L, 54L)));
            // From index 11 onward most branches cover invoice_* keys. Indices 15, 20 and 27 still
            // map input_* keys in between, so keys for one screen do not occupy one contiguous
            // index range.
            case 11:
                return new StringResource("string:invoice_detail_address", "invoice_detail_address", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42525L, 58L)));
            case 12:
                return new StringResource("string:invoice_detail_carrier", "invoice_detail_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42650L, 58L)));
            case 13:
                return new StringResource("string:invoice_detail_carrier_origin", "invoice_detail_carrier_origin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42584L, 65L)));
            case 14:
                return new StringResource("string:invoice_detail_create_time", "invoice_detail_create_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42709L, 62L)));
            case 15:
                return new StringResource("string:input_invoice_store_name_placeholder", "input_invoice_store_name_placeholder", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39310L, 72L)));
            case 16:
                return new StringResource("string:invoice_detail_invoice_no", "invoice_detail_invoice_no", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42772L, 61L)));
            case 17:
                return new StringResource("string:invoice_detail_item_count", "invoice_detail_item_count", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42834L, 41L)));
            case 18:
                return new StringResource("string:invoice_detail_item_name", "invoice_detail_item_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42876L, 40L)));
            case 19:
                return new StringResource("string:invoice_detail_item_price", "invoice_detail_item_price", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42917L, 41L)));
            case 20:
                return new StringResource("string:input_mail_content_subtitle", "input_mail_content_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39931L, 67L)));
            case 21:
                return new StringResource("string:invoice_detail_random_number", "invoice_detail_random_number", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42959L, 60L)));
            case 22:
                return new StringResource("string:invoice_detail_store_name", "invoice_detail_store_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43020L, 61L)));
            case 23:
                return new StringResource("string:invoice_detail_title", "invoice_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43082L, 44L)));
            case 24:
                return new StringResource("string:invoice_detail_total_price", "invoice_detail_total_price", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43127L, 90L)));
            case 25:
                return new StringResource("string:invoice_donate_invoice", "invoice_donate_invoice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43218L, 46L)));
            case 26:
                return new StringResource("string:invoice_donate_unit", "invoice_donate_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43265L, 43L)));
            case 27:
                return new StringResource("string:input_invoice_store_name_title", "input_invoice_store_name_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39383L, 54L)));
            // Index 28 is the last explicit case. Adding a key means adding a case before the
            // default, because any new number above 28 would otherwise fall through to the invoice
            // list label.
            case 28:
                return new StringResource("string:invoice_exchange", "invoice_exchange", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43309L, 60L)));
            // Catches index 29 and every value outside 0 to 28, such as -1 or 100, so invoke()
            // never throws for a bad index. A wrong index from a caller therefore shows the
            // invoice list label instead of failing visibly.
            default:
                return new StringResource("string:invoice_invoice_list", "invoice_invoice_list", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43370L, 44L)));
        }
    }
}
