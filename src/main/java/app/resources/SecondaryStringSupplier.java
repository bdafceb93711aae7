/*
 * Maps an integer index to one string resource descriptor for a second set of keys, building a new
 * descriptor on every invoke. The index is fixed at construction, and a single switch gives 0 to
 * 28 their own keys while every other value falls to one default. Each result is a StringResource
 * whose one ResourceItem has an empty qualifier set and names a byte offset and length in the same
 * .cvr strings file that MainStringSupplier reads. As a Function0, an instance fits LazyKt.lazy,
 * which runs invoke once and caches the result.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so invoke is typed as Object and callers cast to StringResource.
 * Two instances with the same index return resources with equal key, name and item, but as
 * separate objects, because nothing is cached here.
 */
public final class SecondaryStringSupplier implements Function0 {
    /**
     * Any int is accepted; only 0 to 28 have their own case, and everything else gets the default
     * key.
     */
    public final int index;

    public SecondaryStringSupplier(int i) {
        this.index = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Case numbers do not follow key order: fee_* keys sit at 1, 3, 13 and 14 among the home
        // and hospital keys, and hospital_doctor at 16 and hospital_booking_phone at 26 break the
        // offset order. Find an entry by its case label, not by its neighbours.
        switch (this.index) {
            case 0:
                // ResourceItem takes the qualifier set, the file path, then the entry's byte
                // offset and byte length: here 40 bytes from offset 33391, so the entry stops
                // before 33431.
                return new StringResource("string:home_func_serial", "home_func_serial", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33391L, 40L)));
            case 1:
                // fee_bill_selected covers 29449 up to 29486, exclusive, and fee_bill_unselected
                // at case 13 starts at 29487, so one byte lies between them. These offsets match
                // the current .cvr file and all shift together if it is rebuilt.
                return new StringResource("string:fee_bill_selected", "fee_bill_selected", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29449L, 37L)));
            case 2:
                return new StringResource("string:home_func_transfer", "home_func_transfer", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33432L, 46L)));
            case 3:
                return new StringResource("string:fee_search_rent_title", "fee_search_rent_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29858L, 69L)));
            case 4:
                return new StringResource("string:home_func_travel", "home_func_travel", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33479L, 44L)));
            case 5:
                return new StringResource("string:home_func_venue", "home_func_venue", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33524L, 39L)));
            case 6:
                return new StringResource("string:home_func_web", "home_func_web", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33564L, 37L)));
            case 7:
                return new StringResource("string:home_news_title", "home_news_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33602L, 43L)));
            case 8:
                return new StringResource("string:home_ntp", "home_ntp", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33646L, 28L)));
            case 9:
                return new StringResource("string:home_qr", "home_qr", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33675L, 27L)));
            case 10:
                return new StringResource("string:home_scan", "home_scan", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33703L, 33L)));
            case 11:
                return new StringResource("string:hospital_booking_birthday", "hospital_booking_birthday", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33737L, 41L)));
            case 12:
                return new StringResource("string:hospital_booking_branch", "hospital_booking_branch", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33779L, 39L)));
            case 13:
                return new StringResource("string:fee_bill_unselected", "fee_bill_unselected", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29487L, 39L)));
            case 14:
                return new StringResource("string:fee_title", "fee_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29928L, 33L)));
            case 15:
                return new StringResource("string:hospital_booking_country", "hospital_booking_country", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33819L, 40L)));
            case 16:
                // The offset 34784 is larger than the 34331 of case 26: the byte layout follows
                // the order of entries in the file, not the case numbers.
                return new StringResource("string:hospital_doctor", "hospital_doctor", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34784L, 31L)));
            case 17:
                return new StringResource("string:hospital_booking_date", "hospital_booking_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33860L, 45L)));
            case 18:
                return new StringResource("string:hospital_select_tab_department", "hospital_select_tab_department", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34816L, 54L)));
            case 19:
                return new StringResource("string:hospital_select_tab_doctor", "hospital_select_tab_doctor", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34871L, 50L)));
            case 20:
                return new StringResource("string:hospital_tab_appointment", "hospital_tab_appointment", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34922L, 48L)));
            case 21:
                return new StringResource("string:hospital_tab_opd", "hospital_tab_opd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34971L, 40L)));
            case 22:
                return new StringResource("string:hospital_title", "hospital_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35012L, 38L)));
            case 23:
                return new StringResource("string:image_attachment_image", "image_attachment_image", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35051L, 46L)));
            case 24:
                return new StringResource("string:image_attachment_video", "image_attachment_video", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35098L, 46L)));
            case 25:
                // image_attachment_video ends before 35098 + 46 = 35144 and image_back begins at
                // 35145, the same one-byte spacing seen between other neighbouring entries.
                return new StringResource("string:image_back", "image_back", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35145L, 30L)));
            case 26:
                return new StringResource("string:hospital_booking_phone", "hospital_booking_phone", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34331L, 46L)));
            case 27:
                return new StringResource("string:image_checked", "image_checked", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35176L, 33L)));
            case 28:
                return new StringResource("string:image_clear", "image_clear", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35210L, 27L)));
            // Catches 29 and every value outside 0 to 28, for example -1 or 100, and returns
            // hospital_booking_department instead of throwing. Its range begins at 33906, one byte
            // past the end of hospital_booking_date at case 17 (33860 + 45 = 33905).
            default:
                return new StringResource("string:hospital_booking_department", "hospital_booking_department", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33906L, 43L)));
        }
    }
}
