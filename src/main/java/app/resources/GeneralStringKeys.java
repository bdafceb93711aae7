/*
 * Works like the alert key class, but for general interface strings such as navigation labels,
 * member and library fields and buttons. An integer fixed at construction picks one of thirty
 * keys, and invoke returns a newly built StringResource for it. The switch's default branch
 * absorbs every index outside 0 to 28. All descriptors point into the same strings file as the
 * alert entries, but at higher offsets, from 45819 up to before 52062 + 39 = 52101.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import kotlin.collections.EmptySet;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;

/**
 * As with the alert class, Function0 makes an instance usable wherever a Kotlin () -> Any? is
 * expected. invoke returns Object, so the caller casts the result.
 */
public final class GeneralStringKeys implements Function0 {

    /**
     * Values 0 to 28 have their own case. Index 29 and every other value, negatives included, give
     * member_event_serial.
     */
    public final int index;

    /**
     * Any int is accepted without a check. A bad value only shows up as the default string when
     * the instance is invoked.
     */
    public GeneralStringKeys(int i) {
        this.index = i;
    }

    // Builds the string resource entry (key, offset and size in the .cvr file) selected by index.
    @Override
    public final Object invoke() {
        // Assigned in every branch including default, so it is always set by the time it is
        // returned.
        StringResource stringResource;
        switch (this.index) {
            case 0:
                // Case numbers do not follow the file layout. This first case lies at 50438, while
                // case 1 lies much earlier at 45819. When editing, keep each case's number, key,
                // offset and length together as a unit.
                stringResource = new StringResource("string:mail_type_menu_title", "mail_type_menu_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50438L, 84L)));
                break;
            case 1:
                stringResource = new StringResource("string:library_book_author", "library_book_author", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45819L, 35L)));
                break;
            case 2:
                stringResource = new StringResource("string:mail_type_submenu_title", "mail_type_submenu_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50523L, 55L)));
                break;
            case 3:
                stringResource = new StringResource("string:library_borrow_library_name", "library_borrow_library_name", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46250L, 63L)));
                break;
            case 4:
                stringResource = new StringResource("string:member_access_verify", "member_access_verify", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50579L, 44L)));
                break;
            case 5:
                stringResource = new StringResource("string:member_advance_card", "member_advance_card", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50624L, 47L)));
                break;
            case 6:
                stringResource = new StringResource("string:member_advance_verify", "member_advance_verify", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50672L, 53L)));
                break;
            case 7:
                stringResource = new StringResource("string:member_bio_enable_now", "member_bio_enable_now", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50726L, 45L)));
                break;
            case 8:
                stringResource = new StringResource("string:member_bio_enabled", "member_bio_enabled", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50772L, 38L)));
                break;
            case 9:
                stringResource = new StringResource("string:member_bio_need_update", "member_bio_need_update", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50811L, 46L)));
                break;
            case 10:
                // File order differs from case order even between neighbours. member_bio_stopping
                // (case 11) spans 50858 to before 50858 + 39 = 50897. This entry then starts at
                // 50898 and ends before 50929. member_bio_verify (case 12) follows at 50930.
                stringResource = new StringResource("string:member_bio_stop", "member_bio_stop", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50898L, 31L)));
                break;
            case 11:
                stringResource = new StringResource("string:member_bio_stopping", "member_bio_stopping", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50858L, 39L)));
                break;
            case 12:
                stringResource = new StringResource("string:member_bio_verify", "member_bio_verify", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50930L, 49L)));
                break;
            case 13:
                stringResource = new StringResource("string:library_book_publish_year", "library_book_publish_year", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45855L, 57L)));
                break;
            case 14:
                stringResource = new StringResource("string:library_borrow_renew_count", "library_borrow_renew_count", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46314L, 62L)));
                break;
            case 15:
                stringResource = new StringResource("string:member_car_plate", "member_car_plate", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 50980L, 40L)));
                break;
            case 16:
                // The nav entries are contiguous with one-byte gaps. nav_home ends before 51773 +
                // 24 = 51797 and nav_map starts at 51798. nav_map ends before 51829, with
                // nav_member at 51830. nav_member ends before 51856, with nav_setting at 51857.
                stringResource = new StringResource("string:nav_home", "nav_home", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51773L, 24L)));
                break;
            case 17:
                stringResource = new StringResource("string:member_card_title", "member_card_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51021L, 45L)));
                break;
            case 18:
                stringResource = new StringResource("string:nav_map", "nav_map", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51798L, 31L)));
                break;
            case 19:
                stringResource = new StringResource("string:nav_member", "nav_member", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51830L, 26L)));
                break;
            case 20:
                stringResource = new StringResource("string:nav_setting", "nav_setting", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51857L, 27L)));
                break;
            case 21:
                stringResource = new StringResource("string:new_taipei", "new_taipei", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51885L, 30L)));
                break;
            case 22:
                stringResource = new StringResource("string:next_quest", "next_quest", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51916L, 30L)));
                break;
            case 23:
                stringResource = new StringResource("string:next_step", "next_step", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51947L, 29L)));
                break;
            case 24:
                stringResource = new StringResource("string:not_bind", "not_bind", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51977L, 28L)));
                break;
            case 25:
                stringResource = new StringResource("string:notice_title", "notice_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52006L, 36L)));
                break;
            case 26:
                stringResource = new StringResource("string:member_setting_title", "member_setting_title", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51413L, 36L)));
                break;
            case 27:
                // This is the shortest entry, at 18 bytes. notice_title ends before 52006 + 36 =
                // 52042, and this entry starts one byte later at 52043.
                stringResource = new StringResource("string:ok", "ok", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52043L, 18L)));
                break;
            case 28:
                stringResource = new StringResource("string:online_register", "online_register", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52062L, 39L)));
                break;
            default:
                // Reached by index 29 and by every out-of-range value, so a wrong index yields
                // this label rather than an error. Its bytes run from 51067 to before 51110. That
                // places it between member_card_title, which ends before 51021 + 45 = 51066, and
                // member_setting_title at 51413.
                stringResource = new StringResource("string:member_event_serial", "member_event_serial", SetsKt.setOf(new ResourceItem(EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51067L, 43L)));
                break;
        }
        // This is the method's single return. Every path through the switch reaches it holding a
        // newly constructed descriptor.
        return stringResource;
    }
}
