/*
 * Turns an int fixed at construction into one of thirty Compose string resources, each naming a
 * key and one byte span in the shared common strings file. As a Kotlin Function0, the lookup waits
 * until invoke is called, and the final index is the only state it reads. The switch alone pairs
 * each index with its key, offset and length. Callers passing fixed numbers depend on those
 * pairings, and the spans depend on the file's layout.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Builds the string resource selected by index. All keys point into one shared strings file.
 * Changing which case an index reaches changes what every holder created with that index returns.
 */
public final class ImageLabelStrings implements Function0 {
    /**
     * Final and set only by the constructor, so every invoke on one instance resolves to the same
     * key and span. A caller wanting another key needs another instance.
     */
    public final int index;

    /**
     * No range check is made here. A negative index or one above 28 is stored as given and is
     * resolved only when invoke runs.
     */
    public ImageLabelStrings(int i) {
        this.index = i;
    }

    /**
     * Declared to return Object because Function0 is used without a type argument, so callers must
     * cast the result to StringResource. Each branch passes its key twice, once with the string:
     * prefix as the id and once bare. It wraps exactly one ResourceItem with an empty qualifier
     * set, so each key has a single unqualified variant.
     */
    @Override
    public final Object invoke() {
        // Indices 0 to 28 each have their own case. Any other value falls to default, including
        // negative numbers and 29 or above. Every call constructs a new StringResource and
        // ResourceItem, and nothing here keeps them.
        switch (this.index) {
            case 0:
                // The two long arguments line up as a start position and a length in the file. For
                // example, 35238 + 27 = 35265, and image_coin starts at 35266, one past that end.
                // Likewise 35266 + 30 = 35296, and image_delete starts at 35297. When the file
                // changes, all offsets and lengths must be replaced together.
                return new StringResource("string:image_close", "image_close", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35238L, 27L)));
            case 1:
                return new StringResource("string:image_coin", "image_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35266L, 30L)));
            case 2:
                return new StringResource("string:image_delete", "image_delete", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35297L, 28L)));
            // Case 2 ends at 35297 + 28 = 35325, so this key begins one byte on at 35326. Cases 1
            // through 6 continue that one-byte-gap chain in case order, each start being the
            // previous start plus its length plus one.
            case 3:
                return new StringResource("string:image_edit", "image_edit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35326L, 26L)));
            case 4:
                return new StringResource("string:image_filter", "image_filter", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35353L, 36L)));
            case 5:
                return new StringResource("string:image_info", "image_info", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35390L, 26L)));
            // Here 35390 + 26 = 35416 puts this entry at 35417. Its span ends at 35417 + 49 =
            // 35466, and the next image entry, at 35467, is case 8 rather than case 7, because
            // case 7 jumps back to the hospital keys.
            case 6:
                return new StringResource("string:image_invoice_next_period", "image_invoice_next_period", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35417L, 49L)));
            case 7:
                // The hospital entries sit earlier in the file than the image entries but keep the
                // same spacing. For example, 34378 + 37 = 34415, and hospital_booking_title starts
                // at 34416. Case numbers therefore do not follow file order.
                return new StringResource("string:hospital_booking_time", "hospital_booking_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34378L, 37L)));
            case 8:
                return new StringResource("string:image_invoice_previous_period", "image_invoice_previous_period", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35467L, 53L)));
            case 9:
                return new StringResource("string:image_loading", "image_loading", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35521L, 33L)));
            case 10:
                return new StringResource("string:image_lottery", "image_lottery", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35555L, 37L)));
            case 11:
                // The lowest offset in the class, and at 57 bytes also the longest span here. Its
                // span ends at 33950 + 57 = 34007 and case 23 begins at 34008, so indices 11 and
                // 23 are file neighbours even though their case numbers are far apart.
                return new StringResource("string:hospital_booking_detail_title", "hospital_booking_detail_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 33950L, 57L)));
            case 12:
                return new StringResource("string:image_magnifier", "image_magnifier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35593L, 35L)));
            case 13:
                // At 55 bytes this is the longest image span. It ends at 35629 + 55 = 35684, one
                // byte before case 14 begins at 35685.
                return new StringResource("string:image_map_selected_item", "image_map_selected_item", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35629L, 55L)));
            case 14:
                return new StringResource("string:image_minus", "image_minus", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35685L, 27L)));
            case 15:
                // 35713 + 41 = 35754 ends this span, and case 16 begins at 35755, so cases 14
                // through 17 keep the image chain in step with case order.
                return new StringResource("string:image_my_location", "image_my_location", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35713L, 41L)));
            case 16:
                return new StringResource("string:image_no_see", "image_no_see", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35755L, 36L)));
            case 17:
                return new StringResource("string:image_plus", "image_plus", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35792L, 26L)));
            case 18:
                // Ends at 34416 + 46 = 34462, and the default branch's span begins at 34463, so
                // the fallback key used for out-of-range indices is this case's neighbour in the
                // file.
                return new StringResource("string:hospital_booking_title", "hospital_booking_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34416L, 46L)));
            // Case 18 breaks the numbering but not the image chain: case 17 ends at 35792 + 26 =
            // 35818, and this span starts at 35819.
            case 19:
                return new StringResource("string:image_push", "image_push", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35819L, 34L)));
            case 20:
                return new StringResource("string:image_redeem", "image_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35854L, 28L)));
            // Case 20 ends at 35854 + 28 = 35882, so this span starts at 35883 and runs 37 bytes
            // to 35920, one byte before case 22 at 35921. Cases 19 to 22 stay in file order.
            case 21:
                return new StringResource("string:image_refresh", "image_refresh", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35883L, 37L)));
            case 22:
                return new StringResource("string:image_require", "image_require", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35921L, 29L)));
            case 23:
                // Follows case 11 directly (33950 + 57 + 1 = 34008). Its span ends at 34008 + 39 =
                // 34047. The next offset used anywhere in the class is case 7 at 34378, so these
                // two hospital keys form a separate run.
                return new StringResource("string:hospital_booking_doctor", "hospital_booking_doctor", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34008L, 39L)));
            // Case 23 separates 22 from 24 only in numbering: case 22 ends at 35921 + 29 = 35950,
            // and this span begins at 35951.
            case 24:
                return new StringResource("string:image_scan", "image_scan", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35951L, 26L)));
            case 25:
                return new StringResource("string:image_see", "image_see", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 35978L, 33L)));
            case 26:
                return new StringResource("string:image_setting", "image_setting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 36012L, 29L)));
            case 27:
                return new StringResource("string:image_share", "image_share", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 36042L, 27L)));
            // The highest offset in the class. Its span ends at 36070 + 47 = 36117, and no case
            // here begins after it.
            case 28:
                return new StringResource("string:image_torch", "image_torch", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 36070L, 47L)));
            // The span 34463 + 37 = 34500 closes the hospital run that starts with case 7 at 34378
            // and continues through case 18 at 34416.
            default:
                // This branch serves index 29 and also every index outside 0 to 28. A bad index
                // therefore returns this key instead of failing.
                return new StringResource("string:hospital_booking_type", "hospital_booking_type", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 34463L, 37L)));
        }
    }
}
