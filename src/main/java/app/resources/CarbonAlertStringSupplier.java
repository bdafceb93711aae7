/*
 * Turns a fixed integer index into one Compose string resource on demand: the caller builds the
 * supplier with an index, then calls invoke, which builds a StringResource that names a key and
 * points at a single ResourceItem in the shared common strings .cvr file. The index is read only
 * inside invoke, so one instance always yields the same key and location, but as a fresh object on
 * each call, with no caching here. Indexes 0 through 28 select specific keys, and every other int,
 * negative or too large, falls to the default branch. Because the result is typed as Object
 * through Function0, callers must cast it to StringResource.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;

/* Builds the alert, camera and carbon string resources, selected by index. */
public final class CarbonAlertStringSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * The selector is set once at construction and, being final, never changes. Any int is
     * accepted; values outside 0 to 28 are not rejected but routed to the default branch.
     */
    public final int index;

    /**
     * No validation happens here, so an out-of-range index shows up later as the default resource
     * rather than as an error.
     */
    public CarbonAlertStringSupplier(int index) {
        this.index = index;
    }

    /**
     * The raw Function0 contract erases the return type to Object. Each call allocates a new
     * StringResource and a one-element set holding a single ResourceItem.
     */
    @Override
    public final Object invoke() {
        // The dispatch is a dense table over 0 to 28, but the case numbers follow neither the key
        // names nor the file positions. For example, case 7 is an alert key placed among carbon
        // keys. A new key needs its own unused index, not a slot guessed from its neighbours.
        switch (this.index) {
            case 0:
                // The StringResource id is the key with a string: prefix, and the second argument
                // is the bare key. The empty qualifier set makes this the only, unqualified
                // variant. The two longs are the offset and size within the .cvr file: 25 bytes
                // from 19250, ending before 19275.
                return new org.jetbrains.compose.resources.StringResource("string:bound", "bound", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19250L, 25L)));
            case 1:
                return new org.jetbrains.compose.resources.StringResource("string:camera", "camera", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19276L, 22L)));
            case 2:
                return new org.jetbrains.compose.resources.StringResource("string:cancel", "cancel", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19338L, 22L)));
            case 3:
                // Index order differs from file order here. This entry spans 38 bytes from 19299
                // through 19336, which places it before case 2 at 19338 even though it has the
                // higher index. When editing an offset or size, check the neighbouring ranges by
                // file position, not by case number.
                return new org.jetbrains.compose.resources.StringResource("string:cancel_reserve", "cancel_reserve", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19299L, 38L)));
            case 4:
                return new org.jetbrains.compose.resources.StringResource("string:car_plate_title", "car_plate_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19361L, 47L)));
            case 5:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_average_step", "carbon_average_step", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19409L, 43L)));
            case 6:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_calculate_carbon", "carbon_calculate_carbon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19453L, 51L)));
            case 7:
                // Offsets drop back to 18148 with a 92-byte span ending at 18239, just before case
                // 18 at 18241. The alert keys share one region of the file while their indexes are
                // scattered among the carbon cases.
                return new org.jetbrains.compose.resources.StringResource("string:alert_version_force_update_title", "alert_version_force_update_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18148L, 92L)));
            case 8:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_android_subtitle", "carbon_check_android_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19505L, 217L)));
            case 9:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_android_title", "carbon_check_android_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19723L, 82L)));
            case 10:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_carbon_subtitle", "carbon_check_carbon_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19806L, 152L)));
            case 11:
                // This is another alert entry in that low region: 54 bytes from 17680, ending just
                // before case 23 at 17735.
                return new org.jetbrains.compose.resources.StringResource("string:alert_unbind_success_title", "alert_unbind_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17680L, 54L)));
            case 12:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_carbon_title", "carbon_check_carbon_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19959L, 49L)));
            case 13:
                // This is the largest span in this supplier, 345 bytes from 20009 through 20353,
                // and case 14 follows at 20355. Sizes vary per key, so a size must come from the
                // same file that produced its offset.
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_ios_subtitle", "carbon_check_ios_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20009L, 345L)));
            case 14:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_ios_title", "carbon_check_ios_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20355L, 66L)));
            case 15:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_check_title", "carbon_check_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20422L, 94L)));
            case 16:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_daily_step_target", "carbon_daily_step_target", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20517L, 56L)));
            case 17:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_info_title", "carbon_info_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20574L, 49L)));
            case 18:
                return new org.jetbrains.compose.resources.StringResource("string:alert_version_latest_update_title", "alert_version_latest_update_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18241L, 133L)));
            case 19:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_kilo_per_carbon", "carbon_kilo_per_carbon", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20624L, 58L)));
            case 20:
                // Cases 20 and 21 are also out of file order: case 21 covers 20683 through 20717,
                // and this entry starts after it at 20719.
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_get", "carbon_lottery_get", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20719L, 34L)));
            case 21:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_get_unit", "carbon_lottery_get_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20683L, 35L)));
            case 22:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_info", "carbon_lottery_info", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20754L, 87L)));
            case 23:
                return new org.jetbrains.compose.resources.StringResource("string:alert_unpin_push_success_title", "alert_unpin_push_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17735L, 58L)));
            case 24:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_lose", "carbon_lottery_lose", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20842L, 43L)));
            case 25:
                // Case 26 sits before this one in the file, 78 bytes from 20886 through 20963, and
                // this entry starts at 20965.
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_win", "carbon_lottery_win", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20965L, 54L)));
            case 26:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_lottery_win_content", "carbon_lottery_win_content", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 20886L, 78L)));
            case 27:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_measure_time", "carbon_measure_time", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21020L, 59L)));
            case 28:
                return new org.jetbrains.compose.resources.StringResource("string:carbon_no_step_today", "carbon_no_step_today", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 21080L, 56L)));
            // Every index other than 0 to 28, including negatives, lands here and gets the
            // android_biometric_login key, 47 bytes at 18375. A wrong index therefore returns this
            // string silently instead of throwing.
            default:
                return new org.jetbrains.compose.resources.StringResource("string:android_biometric_login", "android_biometric_login", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18375L, 47L)));
        }
    }
}
