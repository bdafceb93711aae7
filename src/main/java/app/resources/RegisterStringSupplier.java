/*
 * Builds Compose Multiplatform string resource descriptors on demand in the same way as
 * EventStringSupplier, for a different set of keys whose entries lie further into the same strings
 * file. An instance is created with a selector, and invoke() later switches on it, assembling a
 * StringResource from constant arguments on each call. The selector is final and no other state
 * exists, so repeated or interleaved calls on one instance all build from the same arguments.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0, so invoke() is typed to return Object and callers cast the result
 * to StringResource. The class has no generic type argument that would let the compiler check that
 * cast.
 */
public final class RegisterStringSupplier implements Function0 {

    // Picks which string resource invoke() builds.
    public final int selector;

    /**
     * Stores any int as given without validation. An out-of-range selector therefore shows up only
     * when invoke() runs, as the default search resource.
     */
    public RegisterStringSupplier(int selector) {
        this.selector = selector;
    }

    /**
     * Returns a new StringResource on every call and keeps no cache, so repeated calls with the same
     * selector build separate objects.
     */
    @Override
    public final Object invoke() {
        // Selectors 0 to 28 are matched explicitly, and everything else, negative numbers
        // included, reaches default. For example, 29 and -5 both produce search, so giving either
        // number its own case would change what those callers receive.
        switch (this.selector) {
            case 0:
                // As in EventStringSupplier, the arguments are the string:-prefixed id, the bare
                // key, and a single ResourceItem whose two trailing numbers are the entry's offset
                // and size in the file at the path. Here 58646 plus 48 is 58694, and case 1 starts
                // next at 58695.
                return new StringResource("string:register_address_section", "register_address_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58646, 48)));
            case 1:
                return new StringResource("string:register_advance_link", "register_advance_link", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58695, 45)));
            case 2:
                return new StringResource("string:register_advance_text", "register_advance_text", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58741, 61)));
            case 3:
                // Case order does not follow file order. Case 3 jumps back to offset 56648, and
                // cases 9, 15, 20 and 27 also point into the 56000s and 57000s, below the 58000s
                // used by their neighbours. Renumbering cases would change the string each
                // existing selector returns.
                return new StringResource("string:pet_register_info", "pet_register_info", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56648, 49)));
            case 4:
                return new StringResource("string:register_basic_section", "register_basic_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58803, 46)));
            case 5:
                return new StringResource("string:register_now", "register_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58850, 36)));
            case 6:
                return new StringResource("string:register_privacy_link", "register_privacy_link", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58887, 49)));
            case 7:
                return new StringResource("string:register_pwd_section", "register_pwd_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58937, 44)));
            case 8:
                return new StringResource("string:register_terms_link", "register_terms_link", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 58982, 43)));
            case 9:
                return new StringResource("string:point_shop_detail_note_column", "point_shop_detail_note_column", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57068, 57)));
            case 10:
                return new StringResource("string:register_terms_text", "register_terms_text", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59026, 159)));
            case 11:
                return new StringResource("string:register_title", "register_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59186, 30)));
            case 12:
                // Cases 12 and 13 sit in the file in reverse of their selector order.
                // remove_bookmark at 59242 plus 39 ends at 59281, and remove starts at 59282, so a
                // key and its number pair must move together if either case is edited.
                return new StringResource("string:remove", "remove", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59282, 22)));
            case 13:
                return new StringResource("string:remove_bookmark", "remove_bookmark", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59242, 39)));
            case 14:
                return new StringResource("string:renew_book", "renew_book", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59305, 26)));
            case 15:
                return new StringResource("string:pet_title", "pet_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56698, 33)));
            case 16:
                return new StringResource("string:resend", "resend", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59332, 30)));
            case 17:
                return new StringResource("string:reserve", "reserve", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59363, 23)));
            case 18:
                return new StringResource("string:reset_pwd", "reset_pwd", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59387, 33)));
            case 19:
                // Case 19 comes after cases 21 to 24 in the file: save_success at 59532 plus 36
                // reaches 59568, and save starts at 59569. Its size of 20 is the smallest in this
                // class.
                return new StringResource("string:save", "save", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59569, 20)));
            case 20:
                return new StringResource("string:point_shop_detail_point_redeem", "point_shop_detail_point_redeem", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57126, 54)));
            case 21:
                return new StringResource("string:save_fail", "save_fail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59421, 33)));
            case 22:
                return new StringResource("string:save_qrcode", "save_qrcode", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59455, 39)));
            case 23:
                return new StringResource("string:save_setting", "save_setting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59495, 36)));
            case 24:
                return new StringResource("string:save_success", "save_success", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59532, 36)));
            case 25:
                return new StringResource("string:scan_hint", "scan_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59590, 45)));
            case 26:
                return new StringResource("string:scan_to_check_in", "scan_to_check_in", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59636, 40)));
            case 27:
                return new StringResource("string:phone_call", "phone_call", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56732, 34)));
            case 28:
                return new StringResource("string:school_account", "school_account", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59677, 38)));
            // Default covers selector 29 and every value outside 0 to 28. Its offset 59860 does
            // not follow case 28 directly: 59677 plus 38 ends at 59715, leaving a stretch of the
            // file that this class never points into.
            default:
                return new StringResource("string:search", "search", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 59860, 22)));
        }
    }
}
