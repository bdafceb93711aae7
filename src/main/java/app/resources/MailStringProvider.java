/*
 * Supplies Compose Multiplatform string resource descriptors on demand. An instance is built with
 * an integer id, and each invoke call switches on that id. It returns a new StringResource that
 * names one key and points at that key's entry in the common strings file, by byte offset and
 * length. Because the class implements Function0, an instance can be passed wherever a Kotlin
 * no-argument function is expected. The id is the only state and is fixed at construction, so one
 * instance always yields the same key, though each call allocates a new descriptor object.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Function0 is used as a raw type, so invoke is declared to return Object and a caller must cast
 * the result to StringResource before using it as one.
 */
public final class MailStringProvider implements Function0 {
    /**
     * The selector read by invoke. It is final, so an instance cannot be repointed at another key
     * after construction.
     */
    public final int id;

    /**
     * Any int is accepted without a range check. Ids 0 to 28 select distinct keys, and every other
     * value, including negatives and 29 or more, reaches the default branch.
     */
    public MailStringProvider(int i) {
        this.id = i;
    }

    // Builds the string resource selected by id from the common strings file.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The mapping from id to key exists only through the position of each case here. Keys are
        // not in alphabetical or offset order (id 7 is later, id 11 is a library key), so
        // renumbering or inserting a case changes the meaning of any id a caller already passes.
        switch (this.id) {
            case 0:
                // Each descriptor pairs the prefixed id "string:" plus key with the bare key, and
                // a single ResourceItem whose qualifier set is empty, so this one entry is used
                // regardless of locale or other qualifiers. The two numbers are the offset and
                // length of the entry's bytes. Here 46082 plus 46 ends at 46128, and the next
                // library entry (id 11) starts at 46129.
                return new StringResource("string:library_bookmark_title", "library_bookmark_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46082L, 46L)));
            case 1:
                // Neighbouring entries in the file leave one byte between them. For example, 48840
                // plus 85 is 48925, and mail_content_limit in the next case begins at 48926.
                return new StringResource("string:mail_content_hint", "mail_content_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48840L, 85L)));
            case 2:
                // 48926 plus 58 is 48984, and mail_content_title starts at 48985. These offsets
                // must stay in step with the strings file, because an entry that moved while the
                // numbers stayed would read the wrong bytes.
                return new StringResource("string:mail_content_limit", "mail_content_limit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48926L, 58L)));
            case 3:
                return new StringResource("string:mail_content_title", "mail_content_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48985L, 50L)));
            case 4:
                return new StringResource("string:mail_place_hint", "mail_place_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49036L, 87L)));
            case 5:
                return new StringResource("string:mail_place_title", "mail_place_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49124L, 56L)));
            case 6:
                return new StringResource("string:mail_record", "mail_record", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50156L, 35L)));
            case 7:
                // At offset 45755 this entry lies before both library entries in the file,
                // although it has a higher id than the first of them, id 0.
                return new StringResource("string:later", "later", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45755L, 29L)));
            case 8:
                return new StringResource("string:mail_record_create_time", "mail_record_create_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49181L, 55L)));
            case 9:
                return new StringResource("string:mail_record_detail_content", "mail_record_detail_content", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49237L, 58L)));
            case 10:
                return new StringResource("string:mail_record_detail_fill_questionnaire", "mail_record_detail_fill_questionnaire", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49296L, 85L)));
            case 11:
                // 46129 plus 61 is 46190, and library_borrow_call_number (id 22) begins at 46191,
                // so these two library keys are adjacent in the file but far apart in id.
                return new StringResource("string:library_borrow_barcode_number", "library_borrow_barcode_number", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46129L, 61L)));
            case 12:
                return new StringResource("string:mail_record_detail_photo", "mail_record_detail_photo", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49382L, 48L)));
            case 13:
                return new StringResource("string:mail_record_detail_place", "mail_record_detail_place", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49431L, 56L)));
            case 14:
                return new StringResource("string:mail_record_detail_questionnaire_link", "mail_record_detail_questionnaire_link", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49488L, 61L)));
            case 15:
                return new StringResource("string:mail_record_detail_questionnaire_text", "mail_record_detail_questionnaire_text", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49550L, 81L)));
            case 16:
                return new StringResource("string:mail_record_detail_reply", "mail_record_detail_reply", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49966L, 48L)));
            case 17:
                return new StringResource("string:mail_record_detail_reply_attachment", "mail_record_detail_reply_attachment", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49632L, 59L)));
            case 18:
                return new StringResource("string:mail_record_detail_reply_contact", "mail_record_detail_reply_contact", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49692L, 68L)));
            case 19:
                // leave_now at 45785 follows later directly in the file: 45755 plus 29 is 45784,
                // one byte before it.
                return new StringResource("string:leave_now", "leave_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45785L, 33L)));
            case 20:
                return new StringResource("string:mail_record_detail_reply_content", "mail_record_detail_reply_content", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49761L, 56L)));
            case 21:
                // 49818 plus 65 is 49883, and mail_record_detail_reply_unit (id 23) starts at
                // 49884. The detail_reply keys are spread across ids 16 to 23 but sit together in
                // the file.
                return new StringResource("string:mail_record_detail_reply_time", "mail_record_detail_reply_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49818L, 65L)));
            case 22:
                return new StringResource("string:library_borrow_call_number", "library_borrow_call_number", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46191L, 58L)));
            case 23:
                return new StringResource("string:mail_record_detail_reply_unit", "mail_record_detail_reply_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49884L, 81L)));
            case 24:
                return new StringResource("string:mail_record_detail_title", "mail_record_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50015L, 48L)));
            case 25:
                return new StringResource("string:mail_record_title", "mail_record_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50064L, 41L)));
            case 26:
                return new StringResource("string:mail_record_total", "mail_record_total", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50106L, 49L)));
            case 27:
                // At 169 bytes this is the longest entry in the switch. 50192 plus 169 is 50361,
                // and mail_terms_title in the next case begins at 50362.
                return new StringResource("string:mail_terms_accept", "mail_terms_accept", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50192L, 169L)));
            case 28:
                return new StringResource("string:mail_terms_title", "mail_terms_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50362L, 40L)));
            // This branch also catches every id outside 0 to 28, so a bad id silently resolves to
            // mail_title rather than failing. The entry runs from 50403 for 34 bytes.
            default:
                return new StringResource("string:mail_title", "mail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50403L, 34L)));
        }
    }
}
