/*
 * Builds Compose string resource descriptors on demand from an integer selector. A caller
 * constructs the object with an id, and each call to invoke runs that id through a switch to one
 * StringResource whose single ResourceItem points at a byte range in the shared common strings
 * file. The id is fixed at construction, so one instance always yields the same key, but each call
 * allocates a fresh descriptor. Ids 0 through 28 have explicit keys, and every other int falls to
 * a default key.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so invoke is typed as returning Object and callers must cast the
 * result to StringResource to use it. The instance works as a zero-argument supplier that can be
 * passed wherever a Kotlin function of that shape is accepted.
 */
public final class GeneralStringResources implements Function0 {
    /**
     * Selector set once in the constructor and read only by invoke; being final, it cannot change
     * after creation, so an instance's key never changes.
     */
    public final int $id;

    /**
     * Accepts any int without checking; ids outside 0 to 28 are not rejected here but resolve to
     * the default branch of invoke.
     */
    public GeneralStringResources(int id) {
        this.$id = id;
    }

    /**
     * Creates a new StringResource with new on every call rather than returning a stored one, so
     * results of two calls are never the same object and identity comparison between them fails.
     */
    @Override
    public final Object invoke() {
        // Case numbers follow neither key order nor offset order. For example, id 6 gives
        // confirm_exit at offset 23794 while ids 5 and 7 give delete and detail near 24772 and
        // 24795. Ids 6, 9, 17, 21 and 28 all give confirm entries lying between 23467 and 23907,
        // below every other entry here, which start at 24595, so a key must be looked up here and
        // never inferred from position.
        switch (this.$id) {
            case 0:
                // Each descriptor pairs an id of the form "string:" plus key with the bare key and
                // one ResourceItem. Its empty qualifier set attaches no locale or other
                // environment condition to the entry. The two numbers are the byte offset and byte
                // length of the entry inside the cvr file.
                return new StringResource("string:continue_edit", "continue_edit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24595, 37)));
            case 1:
                return new StringResource("string:continue_with_guest", "continue_with_guest", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24633, 55)));
            case 2:
                // Worked example: id 2 reads the copy entry as 20 bytes starting at offset 24689,
                // so it covers offsets 24689 through 24708 and ends before the currency_format
                // entry that starts at 24710.
                return new StringResource("string:copy", "copy", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24689, 20)));
            case 3:
                return new StringResource("string:currency_format", "currency_format", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24710, 35)));
            case 4:
                return new StringResource("string:currency_unit", "currency_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24746, 25)));
            case 5:
                return new StringResource("string:delete", "delete", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24772, 22)));
            case 6:
                return new StringResource("string:confirm_exit", "confirm_exit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23794, 36)));
            case 7:
                return new StringResource("string:detail", "detail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24795, 22)));
            case 8:
                return new StringResource("string:document_upload", "document_upload", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24818, 39)));
            case 9:
                return new StringResource("string:confirm_add", "confirm_add", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23467, 35)));
            case 10:
                return new StringResource("string:donate", "donate", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24947, 22)));
            case 11:
                return new StringResource("string:donate_invoice", "donate_invoice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24858, 38)));
            case 12:
                return new StringResource("string:donate_unit_title", "donate_unit_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24897, 49)));
            case 13:
                return new StringResource("string:easy_card_record_title", "easy_card_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24970, 58)));
            case 14:
                return new StringResource("string:edit", "edit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25029, 20)));
            case 15:
                return new StringResource("string:empty_appointment_record_title", "empty_appointment_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25050, 70)));
            case 16:
                return new StringResource("string:empty_bookmark_no_book", "empty_bookmark_no_book", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25121, 82)));
            case 17:
                return new StringResource("string:confirm_input", "confirm_input", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23831, 37)));
            case 18:
                // Lengths vary with the stored entry: empty_car_plate_title takes 177 bytes from
                // 25204, while edit takes 20. Offsets and lengths must match the cvr file exactly,
                // since a wrong pair points the reader at other bytes.
                return new StringResource("string:empty_car_plate_title", "empty_car_plate_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25204, 177)));
            case 19:
                return new StringResource("string:empty_data", "empty_data", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25450, 22)));
            case 20:
                return new StringResource("string:empty_data_three", "empty_data_three", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25382, 36)));
            case 21:
                return new StringResource("string:confirm_bind", "confirm_bind", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23503, 36)));
            case 22:
                return new StringResource("string:empty_data_two", "empty_data_two", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25419, 30)));
            case 23:
                return new StringResource("string:empty_filter_list_title", "empty_filter_list_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25473, 51)));
            case 24:
                return new StringResource("string:empty_invoice_list_title", "empty_invoice_list_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25525, 52)));
            case 25:
                return new StringResource("string:empty_list", "empty_list", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25578, 42)));
            case 26:
                return new StringResource("string:empty_mail_record_title", "empty_mail_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25621, 55)));
            case 27:
                return new StringResource("string:empty_no_book", "empty_no_book", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25731, 77)));
            case 28:
                return new StringResource("string:confirm_reserve", "confirm_reserve", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23869, 39)));
            // Catches every id not listed, including negative ones and anything from 29 upward, so
            // an out-of-range id yields empty_no_bookmark instead of raising an error. A new key
            // needs its own case, because any unlisted id already maps here.
            default:
                return new StringResource("string:empty_no_bookmark", "empty_no_bookmark", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 25677, 53)));
        }
    }
}
