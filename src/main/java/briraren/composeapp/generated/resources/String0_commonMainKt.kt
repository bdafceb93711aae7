/*
 * Declares one lazily built StringResource per string key as an extension property on Res.string,
 * and a function that copies all of them into a map the caller supplies. Each property points at a
 * span inside the single strings.commonMain.cvr file under the MD directory, and the library reads
 * that span's text when the resource is used. A property builds its StringResource only on first
 * read. The collector reads every property in turn, so one call forces all hundred lazy values and
 * registers each under its bare key. The file-level opt-in lets these declarations use the
 * constructors the library marks internal.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared directory prefix for every ResourceItem path below, so each path becomes this prefix
 * followed by values/strings.commonMain.cvr. It must keep its trailing slash because the templates
 * append "values/" directly after it. Changing it moves all hundred lookups at once.
 */
private const val MD = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Every property below follows this pattern. The id carries a "string:" type prefix while the key
 * is the bare name. The empty qualifier set makes the single item the default for any locale or
 * configuration. Offset 10 with size 45 selects positions 10 through 54 of the .cvr file. Because
 * "by lazy" uses Kotlin's default synchronized mode, the StringResource is created once on first
 * read, and every later read from any thread returns that same instance.
 */
internal val Res.string.account_binding_title: StringResource by 
    lazy { StringResource("string:account_binding_title", "account_binding_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 45)
        ), ) }

/**
 * This entry covers positions 56 to 150, since 56 + 95 = 151. The next span in the file,
 * account_delete_subtitle, begins at 152. That leaves one position between neighbours, just as 10
 * + 45 = 55 precedes this entry's 56.
 */
internal val Res.string.account_delete_hint: StringResource by 
    lazy { StringResource("string:account_delete_hint", "account_delete_hint", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 56, 95)
        ), ) }

/**
 * 152 + 55 = 207, so this span ends at 206 and account_delete_title starts at 208. A size larger
 * than 55 would run into that neighbour's span and return part of its text.
 */
internal val Res.string.account_delete_subtitle: StringResource by 
    lazy { StringResource("string:account_delete_subtitle", "account_delete_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 152, 55)
        ), ) }

/**
 * This span ends at 251, since 208 + 44 = 252. The entry that follows it in the .cvr is
 * account_setting_account_binding at 253, not account_setting_account, so property order here does
 * not always match position order in the file.
 */
internal val Res.string.account_delete_title: StringResource by 
    lazy { StringResource("string:account_delete_title", "account_delete_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 208, 44)
        ), ) }

/**
 * Offset 309 comes right after account_setting_account_binding's span ends (253 + 55 = 308). This
 * property's text therefore lies later in the file than the text of the property declared below
 * it. Locating entries by declaration order instead of by each offset would pick the wrong text.
 */
internal val Res.string.account_setting_account: StringResource by 
    lazy { StringResource("string:account_setting_account", "account_setting_account", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 309, 39)
        ), ) }

/**
 * Its span of 253 to 307 sits between account_delete_title, which ends at 251, and
 * account_setting_account, which starts at 309.
 */
internal val Res.string.account_setting_account_binding: StringResource by 
    lazy { StringResource("string:account_setting_account_binding", "account_setting_account_binding", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 253, 55)
        ), ) }

/**
 * 349 is one past the end of account_setting_account (309 + 39 = 348). From here, file order and
 * declaration order line up again for every entry through activate_now.
 */
internal val Res.string.account_setting_address: StringResource by 
    lazy { StringResource("string:account_setting_address", "account_setting_address", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 349, 47)
        ), ) }

/**
 * 397 + 40 = 437, so this entry ends at 436 and account_setting_change_pwd begins at 438.
 */
internal val Res.string.account_setting_birthday: StringResource by 
    lazy { StringResource("string:account_setting_birthday", "account_setting_birthday", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 397, 40)
        ), ) }

/**
 * 438 + 50 = 488, and account_setting_delete_account starts at 489. Each size is given explicitly
 * rather than derived from the key, so a key's length says nothing about the length of its stored
 * entry.
 */
internal val Res.string.account_setting_change_pwd: StringResource by 
    lazy { StringResource("string:account_setting_change_pwd", "account_setting_change_pwd", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 438, 50)
        ), ) }

/**
 * Its size of 54 differs from the 50 of the entry before it. Since offsets are absolute positions,
 * a different length stored here would only line up with account_setting_email at 544 if that
 * offset changed with it.
 */
internal val Res.string.account_setting_delete_account: StringResource by 
    lazy { StringResource("string:account_setting_delete_account", "account_setting_delete_account", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 489, 54)
        ), ) }

/**
 * 544 + 37 = 581, so this span ends at 580 and account_setting_forget_wallet follows at 582.
 */
internal val Res.string.account_setting_email: StringResource by 
    lazy { StringResource("string:account_setting_email", "account_setting_email", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 544, 37)
        ), ) }

/**
 * At 61, this is one of the longer account entries. 582 + 61 = 643, and account_setting_id_num
 * begins at 644.
 */
internal val Res.string.account_setting_forget_wallet: StringResource by 
    lazy { StringResource("string:account_setting_forget_wallet", "account_setting_forget_wallet", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 582, 61)
        ), ) }

internal val Res.string.account_setting_id_num: StringResource by 
    lazy { StringResource("string:account_setting_id_num", "account_setting_id_num", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 644, 42)
        ), ) }

/**
 * 687 + 46 = 733, so account_setting_name starts at 734.
 */
internal val Res.string.account_setting_mobile: StringResource by 
    lazy { StringResource("string:account_setting_mobile", "account_setting_mobile", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 687, 46)
        ), ) }

/**
 * At 36, this is the shortest account_setting span, running from 734 to 769.
 * account_setting_nickname follows at 771.
 */
internal val Res.string.account_setting_name: StringResource by 
    lazy { StringResource("string:account_setting_name", "account_setting_name", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 734, 36)
        ), ) }

internal val Res.string.account_setting_nickname: StringResource by 
    lazy { StringResource("string:account_setting_nickname", "account_setting_nickname", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 771, 40)
        ), ) }

/**
 * This span runs from 812 to 859, since 812 + 48 = 860, and account_setting_referral starts at
 * 861. The span for account_setting_verified is separate, at 952 with size 44.
 */
internal val Res.string.account_setting_not_verified: StringResource by 
    lazy { StringResource("string:account_setting_not_verified", "account_setting_not_verified", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 812, 48)
        ), ) }

internal val Res.string.account_setting_referral: StringResource by 
    lazy { StringResource("string:account_setting_referral", "account_setting_referral", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 861, 44)
        ), ) }

/**
 * 906 + 45 = 951, so account_setting_verified begins at 952.
 */
internal val Res.string.account_setting_title: StringResource by 
    lazy { StringResource("string:account_setting_title", "account_setting_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 906, 45)
        ), ) }

internal val Res.string.account_setting_verified: StringResource by 
    lazy { StringResource("string:account_setting_verified", "account_setting_verified", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 952, 44)
        ), ) }

/**
 * 997 + 36 = 1033, so this entry ends at 1032. The next span in the file, at 1034, belongs to
 * add_bookmark rather than add, which is declared next.
 */
internal val Res.string.activate_now: StringResource by 
    lazy { StringResource("string:activate_now", "activate_now", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 997, 36)
        ), ) }

/**
 * add is declared first among the add_ keys but sits later in the file, at 1482, right after
 * add_to_common_vehicle ends (1428 + 53 = 1481). Its size of 19 is the smallest here. 1482 + 19 =
 * 1501 puts advanced_apply_hint at 1502.
 */
internal val Res.string.add: StringResource by 
    lazy { StringResource("string:add", "add", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1482, 19)
        ), ) }

/**
 * 1034 + 36 = 1070. The following span, at 1071, is add_car_plate_hint, which is declared two
 * properties later.
 */
internal val Res.string.add_bookmark: StringResource by 
    lazy { StringResource("string:add_bookmark", "add_bookmark", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1034, 36)
        ), ) }

/**
 * This span begins at 1282, right after add_car_plate_title ends (1230 + 51 = 1281). The file
 * therefore holds the hint, then the title, then this key, while the declarations run plate, hint,
 * title.
 */
internal val Res.string.add_car_plate: StringResource by 
    lazy { StringResource("string:add_car_plate", "add_car_plate", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1282, 45)
        ), ) }

/**
 * At 158, this span covers 1071 to 1228, and the title follows at 1230. Its length is almost three
 * times that of the title's 51.
 */
internal val Res.string.add_car_plate_hint: StringResource by 
    lazy { StringResource("string:add_car_plate_hint", "add_car_plate_hint", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1071, 158)
        ), ) }

/**
 * 1230 + 51 = 1281, so this span ends at 1280 and add_car_plate starts at 1282.
 */
internal val Res.string.add_car_plate_title: StringResource by 
    lazy { StringResource("string:add_car_plate_title", "add_car_plate_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1230, 51)
        ), ) }

/**
 * 1328 + 27 = 1355, and add_now starts at 1356. From here through add_to_common_vehicle, file
 * order again follows declaration order.
 */
internal val Res.string.add_invoice: StringResource by 
    lazy { StringResource("string:add_invoice", "add_invoice", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1328, 27)
        ), ) }

internal val Res.string.add_now: StringResource by 
    lazy { StringResource("string:add_now", "add_now", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1356, 31)
        ), ) }

/**
 * 1388 + 39 = 1427, so add_to_common_vehicle starts at 1428. Its span, in turn, ends just before
 * add at 1482.
 */
internal val Res.string.add_to_bookmark: StringResource by 
    lazy { StringResource("string:add_to_bookmark", "add_to_bookmark", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1388, 39)
        ), ) }

internal val Res.string.add_to_common_vehicle: StringResource by 
    lazy { StringResource("string:add_to_common_vehicle", "add_to_common_vehicle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1428, 53)
        ), ) }

/**
 * At 647, this is the largest span in this file, running from 1502 to 2148. 1502 + 647 = 2149, so
 * advanced_back_side_upload begins at 2150. A reader using a larger size here would run into that
 * entry.
 */
internal val Res.string.advanced_apply_hint: StringResource by 
    lazy { StringResource("string:advanced_apply_hint", "advanced_apply_hint", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1502, 647)
        ), ) }

/**
 * 2150 + 57 = 2207, and advanced_double_side_hint starts at 2208. All the advanced_ entries sit
 * contiguously in declaration order.
 */
internal val Res.string.advanced_back_side_upload: StringResource by 
    lazy { StringResource("string:advanced_back_side_upload", "advanced_back_side_upload", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2150, 57)
        ), ) }

internal val Res.string.advanced_double_side_hint: StringResource by 
    lazy { StringResource("string:advanced_double_side_hint", "advanced_double_side_hint", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2208, 61)
        ), ) }

internal val Res.string.advanced_driving_title: StringResource by 
    lazy { StringResource("string:advanced_driving_title", "advanced_driving_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2270, 38)
        ), ) }

/**
 * 2309 + 58 = 2367, so advanced_health_title starts at 2368.
 */
internal val Res.string.advanced_front_side_upload: StringResource by 
    lazy { StringResource("string:advanced_front_side_upload", "advanced_front_side_upload", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2309, 58)
        ), ) }

internal val Res.string.advanced_health_title: StringResource by 
    lazy { StringResource("string:advanced_health_title", "advanced_health_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2368, 41)
        ), ) }

internal val Res.string.advanced_national_title: StringResource by 
    lazy { StringResource("string:advanced_national_title", "advanced_national_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2410, 43)
        ), ) }

internal val Res.string.advanced_single_side_hint: StringResource by 
    lazy { StringResource("string:advanced_single_side_hint", "advanced_single_side_hint", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2454, 57)
        ), ) }

internal val Res.string.advanced_single_side_upload: StringResource by 
    lazy { StringResource("string:advanced_single_side_upload", "advanced_single_side_upload", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2512, 51)
        ), ) }

/**
 * 2564 + 87 = 2651, and advanced_status_reject_title begins at 2652. Here the subtitle's text
 * precedes the title's in the file because its key sorts first among the declarations.
 */
internal val Res.string.advanced_status_reject_subtitle: StringResource by 
    lazy { StringResource("string:advanced_status_reject_subtitle", "advanced_status_reject_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2564, 87)
        ), ) }

internal val Res.string.advanced_status_reject_title: StringResource by 
    lazy { StringResource("string:advanced_status_reject_title", "advanced_status_reject_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2652, 44)
        ), ) }

/**
 * At 111, this span is more than twice the 48 of advanced_status_review_title at 2809. 2697 + 111
 * = 2808.
 */
internal val Res.string.advanced_status_review_subtitle: StringResource by 
    lazy { StringResource("string:advanced_status_review_subtitle", "advanced_status_review_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2697, 111)
        ), ) }

internal val Res.string.advanced_status_review_title: StringResource by 
    lazy { StringResource("string:advanced_status_review_title", "advanced_status_review_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2809, 48)
        ), ) }

internal val Res.string.advanced_verify_subtitle: StringResource by 
    lazy { StringResource("string:advanced_verify_subtitle", "advanced_verify_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2858, 112)
        ), ) }

/**
 * 2971 + 57 = 3028, so agree begins at 3029.
 */
internal val Res.string.advanced_verify_title: StringResource by 
    lazy { StringResource("string:advanced_verify_title", "advanced_verify_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2971, 57)
        ), ) }

/**
 * At 21, this is one of the shortest spans, second only to add's 19. 3029 + 21 = 3050, and the
 * alert_ entries start at 3051.
 */
internal val Res.string.agree: StringResource by 
    lazy { StringResource("string:agree", "agree", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3029, 21)
        ), ) }

/**
 * This is the first alert_ key. 3051 + 131 = 3182, so alert_account_type_suggest_title starts at
 * 3183. Every alert_ entry from here on follows declaration order in the file.
 */
internal val Res.string.alert_account_type_suggest_subtitle: StringResource by 
    lazy { StringResource("string:alert_account_type_suggest_subtitle", "alert_account_type_suggest_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3051, 131)
        ), ) }

internal val Res.string.alert_account_type_suggest_title: StringResource by 
    lazy { StringResource("string:alert_account_type_suggest_title", "alert_account_type_suggest_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3183, 88)
        ), ) }

internal val Res.string.alert_activate_wallet_message: StringResource by 
    lazy { StringResource("string:alert_activate_wallet_message", "alert_activate_wallet_message", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3272, 89)
        ), ) }

internal val Res.string.alert_activate_wallet_title: StringResource by 
    lazy { StringResource("string:alert_activate_wallet_title", "alert_activate_wallet_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3362, 59)
        ), ) }

internal val Res.string.alert_add_bookmark_subtitle: StringResource by 
    lazy { StringResource("string:alert_add_bookmark_subtitle", "alert_add_bookmark_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3422, 75)
        ), ) }

internal val Res.string.alert_add_bookmark_success_title: StringResource by 
    lazy { StringResource("string:alert_add_bookmark_success_title", "alert_add_bookmark_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3498, 64)
        ), ) }

internal val Res.string.alert_add_bookmark_title: StringResource by 
    lazy { StringResource("string:alert_add_bookmark_title", "alert_add_bookmark_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3563, 48)
        ), ) }

internal val Res.string.alert_add_success_title: StringResource by 
    lazy { StringResource("string:alert_add_success_title", "alert_add_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3612, 47)
        ), ) }

internal val Res.string.alert_add_to_bookmark_subtitle: StringResource by 
    lazy { StringResource("string:alert_add_to_bookmark_subtitle", "alert_add_to_bookmark_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3660, 66)
        ), ) }

internal val Res.string.alert_add_to_bookmark_success_title: StringResource by 
    lazy { StringResource("string:alert_add_to_bookmark_success_title", "alert_add_to_bookmark_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3727, 67)
        ), ) }

internal val Res.string.alert_add_to_bookmark_title: StringResource by 
    lazy { StringResource("string:alert_add_to_bookmark_title", "alert_add_to_bookmark_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3795, 55)
        ), ) }

/**
 * At 211, this is the second-largest span here, running from 3851 to 4061.
 * alert_advanced_success_title starts at 4063, since 3851 + 211 = 4062.
 */
internal val Res.string.alert_advanced_success_subtitle: StringResource by 
    lazy { StringResource("string:alert_advanced_success_subtitle", "alert_advanced_success_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3851, 211)
        ), ) }

/**
 * Although this is a title, its size of 112 exceeds that of many subtitles. 4063 + 112 = 4175, and
 * alert_answer_wrong_title begins at 4176.
 */
internal val Res.string.alert_advanced_success_title: StringResource by 
    lazy { StringResource("string:alert_advanced_success_title", "alert_advanced_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4063, 112)
        ), ) }

internal val Res.string.alert_answer_wrong_title: StringResource by 
    lazy { StringResource("string:alert_answer_wrong_title", "alert_answer_wrong_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4176, 48)
        ), ) }

/**
 * 4225 + 89 = 4314, so alert_api_timeout starts at 4315.
 */
internal val Res.string.alert_api_no_internet: StringResource by 
    lazy { StringResource("string:alert_api_no_internet", "alert_api_no_internet", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4225, 89)
        ), ) }

internal val Res.string.alert_api_timeout: StringResource by 
    lazy { StringResource("string:alert_api_timeout", "alert_api_timeout", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4315, 85)
        ), ) }

internal val Res.string.alert_base_permission_subtitle: StringResource by 
    lazy { StringResource("string:alert_base_permission_subtitle", "alert_base_permission_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4401, 82)
        ), ) }

internal val Res.string.alert_base_permission_title: StringResource by 
    lazy { StringResource("string:alert_base_permission_title", "alert_base_permission_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4484, 79)
        ), ) }

/**
 * 4564 + 76 = 4640, and alert_bind_donate_unit_message starts at 4641.
 */
internal val Res.string.alert_bind_ddpay_check_title: StringResource by 
    lazy { StringResource("string:alert_bind_ddpay_check_title", "alert_bind_ddpay_check_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4564, 76)
        ), ) }

internal val Res.string.alert_bind_donate_unit_message: StringResource by 
    lazy { StringResource("string:alert_bind_donate_unit_message", "alert_bind_donate_unit_message", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4641, 66)
        ), ) }

internal val Res.string.alert_bind_donate_unit_title: StringResource by 
    lazy { StringResource("string:alert_bind_donate_unit_title", "alert_bind_donate_unit_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4708, 68)
        ), ) }

internal val Res.string.alert_bind_ipass_money_check_title: StringResource by 
    lazy { StringResource("string:alert_bind_ipass_money_check_title", "alert_bind_ipass_money_check_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4777, 90)
        ), ) }

/**
 * At 190, this span runs from 4868 to 5057. alert_bio_not_set_title starts at 5059, since 4868 +
 * 190 = 5058.
 */
internal val Res.string.alert_bio_not_set_subtitle: StringResource by 
    lazy { StringResource("string:alert_bio_not_set_subtitle", "alert_bio_not_set_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4868, 190)
        ), ) }

internal val Res.string.alert_bio_not_set_title: StringResource by 
    lazy { StringResource("string:alert_bio_not_set_title", "alert_bio_not_set_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5059, 75)
        ), ) }

/**
 * 5135 + 144 = 5279, so alert_bio_reset_title begins at 5280.
 */
internal val Res.string.alert_bio_reset_subtitle: StringResource by 
    lazy { StringResource("string:alert_bio_reset_subtitle", "alert_bio_reset_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5135, 144)
        ), ) }

internal val Res.string.alert_bio_reset_title: StringResource by 
    lazy { StringResource("string:alert_bio_reset_title", "alert_bio_reset_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5280, 101)
        ), ) }

internal val Res.string.alert_bio_stop_subtitle: StringResource by 
    lazy { StringResource("string:alert_bio_stop_subtitle", "alert_bio_stop_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5382, 99)
        ), ) }

internal val Res.string.alert_bio_stop_success_title: StringResource by 
    lazy { StringResource("string:alert_bio_stop_success_title", "alert_bio_stop_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5482, 64)
        ), ) }

internal val Res.string.alert_bio_stop_title: StringResource by 
    lazy { StringResource("string:alert_bio_stop_title", "alert_bio_stop_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5547, 68)
        ), ) }

internal val Res.string.alert_biometric_set_subtitle: StringResource by 
    lazy { StringResource("string:alert_biometric_set_subtitle", "alert_biometric_set_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5616, 88)
        ), ) }

/**
 * Here the title, at 117, is larger than its subtitle's 88. 5705 + 117 = 5822, so
 * alert_biometric_success_subtitle starts at 5823.
 */
internal val Res.string.alert_biometric_set_title: StringResource by 
    lazy { StringResource("string:alert_biometric_set_title", "alert_biometric_set_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5705, 117)
        ), ) }

internal val Res.string.alert_biometric_success_subtitle: StringResource by 
    lazy { StringResource("string:alert_biometric_success_subtitle", "alert_biometric_success_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5823, 100)
        ), ) }

internal val Res.string.alert_biometric_success_title: StringResource by 
    lazy { StringResource("string:alert_biometric_success_title", "alert_biometric_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5924, 69)
        ), ) }

internal val Res.string.alert_book_change_library_success_title: StringResource by 
    lazy { StringResource("string:alert_book_change_library_success_title", "alert_book_change_library_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 5994, 75)
        ), ) }

internal val Res.string.alert_book_reserve_cancel_subtitle: StringResource by 
    lazy { StringResource("string:alert_book_reserve_cancel_subtitle", "alert_book_reserve_cancel_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6070, 102)
        ), ) }

internal val Res.string.alert_book_reserve_cancel_success_title: StringResource by 
    lazy { StringResource("string:alert_book_reserve_cancel_success_title", "alert_book_reserve_cancel_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6173, 67)
        ), ) }

internal val Res.string.alert_book_reserve_cancel_title: StringResource by 
    lazy { StringResource("string:alert_book_reserve_cancel_title", "alert_book_reserve_cancel_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6241, 91)
        ), ) }

/**
 * 6333 + 155 = 6488, and alert_book_reserve_success_title begins at 6489 with its own size of 140.
 */
internal val Res.string.alert_book_reserve_success_subtitle: StringResource by 
    lazy { StringResource("string:alert_book_reserve_success_subtitle", "alert_book_reserve_success_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6333, 155)
        ), ) }

internal val Res.string.alert_book_reserve_success_title: StringResource by 
    lazy { StringResource("string:alert_book_reserve_success_title", "alert_book_reserve_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6489, 140)
        ), ) }

internal val Res.string.alert_call_gov_subtitle: StringResource by 
    lazy { StringResource("string:alert_call_gov_subtitle", "alert_call_gov_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6630, 95)
        ), ) }

internal val Res.string.alert_call_gov_title: StringResource by 
    lazy { StringResource("string:alert_call_gov_title", "alert_call_gov_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6726, 52)
        ), ) }

/**
 * 6779 + 86 = 6865, so alert_carbon_no_event_subtitle starts at 6866.
 */
internal val Res.string.alert_camera_permission_denied: StringResource by 
    lazy { StringResource("string:alert_camera_permission_denied", "alert_camera_permission_denied", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6779, 86)
        ), ) }

internal val Res.string.alert_carbon_no_event_subtitle: StringResource by 
    lazy { StringResource("string:alert_carbon_no_event_subtitle", "alert_carbon_no_event_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 6866, 154)
        ), ) }

internal val Res.string.alert_carbon_no_event_title: StringResource by 
    lazy { StringResource("string:alert_carbon_no_event_title", "alert_carbon_no_event_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7021, 59)
        ), ) }

internal val Res.string.alert_carbon_quest_update_subtitle: StringResource by 
    lazy { StringResource("string:alert_carbon_quest_update_subtitle", "alert_carbon_quest_update_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7081, 122)
        ), ) }

internal val Res.string.alert_carbon_quest_update_title: StringResource by 
    lazy { StringResource("string:alert_carbon_quest_update_title", "alert_carbon_quest_update_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7204, 55)
        ), ) }

/**
 * 7260 + 137 = 7397, and alert_carbon_version_too_old_title starts at 7398.
 */
internal val Res.string.alert_carbon_version_too_old_subtitle: StringResource by 
    lazy { StringResource("string:alert_carbon_version_too_old_subtitle", "alert_carbon_version_too_old_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7260, 137)
        ), ) }

internal val Res.string.alert_carbon_version_too_old_title: StringResource by 
    lazy { StringResource("string:alert_carbon_version_too_old_title", "alert_carbon_version_too_old_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7398, 110)
        ), ) }

/**
 * At 162, this is a long span for a title, running from 7509 to 7670.
 * alert_carrier_pwd_update_message begins at 7672.
 */
internal val Res.string.alert_carrier_invoice_delete_title: StringResource by 
    lazy { StringResource("string:alert_carrier_invoice_delete_title", "alert_carrier_invoice_delete_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7509, 162)
        ), ) }

internal val Res.string.alert_carrier_pwd_update_message: StringResource by 
    lazy { StringResource("string:alert_carrier_pwd_update_message", "alert_carrier_pwd_update_message", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7672, 84)
        ), ) }

internal val Res.string.alert_carrier_pwd_update_title: StringResource by 
    lazy { StringResource("string:alert_carrier_pwd_update_title", "alert_carrier_pwd_update_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7757, 58)
        ), ) }

internal val Res.string.alert_confirm_delete_photo_title: StringResource by 
    lazy { StringResource("string:alert_confirm_delete_photo_title", "alert_confirm_delete_photo_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7816, 68)
        ), ) }

/**
 * 7885 + 52 = 7937, so the last entry, alert_delete_bookmark_subtitle, begins at 7938.
 */
internal val Res.string.alert_copy_success_title: StringResource by 
    lazy { StringResource("string:alert_copy_success_title", "alert_copy_success_title", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7885, 52)
        ), ) }

/**
 * This is the final span, covering 7938 to 8051 since 7938 + 114 = 8052. No property here reads
 * beyond that position.
 */
internal val Res.string.alert_delete_bookmark_subtitle: StringResource by 
    lazy { StringResource("string:alert_delete_bookmark_subtitle", "alert_delete_bookmark_subtitle", setOf(
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 7938, 114)
        ), ) }

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the bare names, not the "string:"-prefixed ids passed to StringResource. A lookup
  // by "account_binding_title" finds this entry, while "string:account_binding_title" does not.
  map.put("account_binding_title", Res.string.account_binding_title)
  map.put("account_delete_hint", Res.string.account_delete_hint)
  map.put("account_delete_subtitle", Res.string.account_delete_subtitle)
  map.put("account_delete_title", Res.string.account_delete_title)
  map.put("account_setting_account", Res.string.account_setting_account)
  map.put("account_setting_account_binding", Res.string.account_setting_account_binding)
  map.put("account_setting_address", Res.string.account_setting_address)
  map.put("account_setting_birthday", Res.string.account_setting_birthday)
  map.put("account_setting_change_pwd", Res.string.account_setting_change_pwd)
  map.put("account_setting_delete_account", Res.string.account_setting_delete_account)
  map.put("account_setting_email", Res.string.account_setting_email)
  map.put("account_setting_forget_wallet", Res.string.account_setting_forget_wallet)
  map.put("account_setting_id_num", Res.string.account_setting_id_num)
  map.put("account_setting_mobile", Res.string.account_setting_mobile)
  map.put("account_setting_name", Res.string.account_setting_name)
  map.put("account_setting_nickname", Res.string.account_setting_nickname)
  map.put("account_setting_not_verified", Res.string.account_setting_not_verified)
  map.put("account_setting_referral", Res.string.account_setting_referral)
  map.put("account_setting_title", Res.string.account_setting_title)
  map.put("account_setting_verified", Res.string.account_setting_verified)
  map.put("activate_now", Res.string.activate_now)
  // The puts follow declaration order, so "add" is inserted here even though its text lies after
  // add_to_common_vehicle in the .cvr. Insertion order only matters if the caller passes an
  // ordered map, such as a LinkedHashMap.
  map.put("add", Res.string.add)
  map.put("add_bookmark", Res.string.add_bookmark)
  map.put("add_car_plate", Res.string.add_car_plate)
  map.put("add_car_plate_hint", Res.string.add_car_plate_hint)
  map.put("add_car_plate_title", Res.string.add_car_plate_title)
  map.put("add_invoice", Res.string.add_invoice)
  map.put("add_now", Res.string.add_now)
  map.put("add_to_bookmark", Res.string.add_to_bookmark)
  map.put("add_to_common_vehicle", Res.string.add_to_common_vehicle)
  map.put("advanced_apply_hint", Res.string.advanced_apply_hint)
  map.put("advanced_back_side_upload", Res.string.advanced_back_side_upload)
  map.put("advanced_double_side_hint", Res.string.advanced_double_side_hint)
  map.put("advanced_driving_title", Res.string.advanced_driving_title)
  map.put("advanced_front_side_upload", Res.string.advanced_front_side_upload)
  map.put("advanced_health_title", Res.string.advanced_health_title)
  map.put("advanced_national_title", Res.string.advanced_national_title)
  map.put("advanced_single_side_hint", Res.string.advanced_single_side_hint)
  map.put("advanced_single_side_upload", Res.string.advanced_single_side_upload)
  map.put("advanced_status_reject_subtitle", Res.string.advanced_status_reject_subtitle)
  map.put("advanced_status_reject_title", Res.string.advanced_status_reject_title)
  map.put("advanced_status_review_subtitle", Res.string.advanced_status_review_subtitle)
  map.put("advanced_status_review_title", Res.string.advanced_status_review_title)
  map.put("advanced_verify_subtitle", Res.string.advanced_verify_subtitle)
  map.put("advanced_verify_title", Res.string.advanced_verify_title)
  map.put("agree", Res.string.agree)
  // Each map key is typed separately from the property it stores. A key spelled differently from
  // the property's own key would register the resource under a name its StringResource does not
  // carry.
  map.put("alert_account_type_suggest_subtitle", Res.string.alert_account_type_suggest_subtitle)
  map.put("alert_account_type_suggest_title", Res.string.alert_account_type_suggest_title)
  map.put("alert_activate_wallet_message", Res.string.alert_activate_wallet_message)
  map.put("alert_activate_wallet_title", Res.string.alert_activate_wallet_title)
  map.put("alert_add_bookmark_subtitle", Res.string.alert_add_bookmark_subtitle)
  map.put("alert_add_bookmark_success_title", Res.string.alert_add_bookmark_success_title)
  map.put("alert_add_bookmark_title", Res.string.alert_add_bookmark_title)
  map.put("alert_add_success_title", Res.string.alert_add_success_title)
  map.put("alert_add_to_bookmark_subtitle", Res.string.alert_add_to_bookmark_subtitle)
  map.put("alert_add_to_bookmark_success_title", Res.string.alert_add_to_bookmark_success_title)
  map.put("alert_add_to_bookmark_title", Res.string.alert_add_to_bookmark_title)
  map.put("alert_advanced_success_subtitle", Res.string.alert_advanced_success_subtitle)
  map.put("alert_advanced_success_title", Res.string.alert_advanced_success_title)
  map.put("alert_answer_wrong_title", Res.string.alert_answer_wrong_title)
  map.put("alert_api_no_internet", Res.string.alert_api_no_internet)
  map.put("alert_api_timeout", Res.string.alert_api_timeout)
  map.put("alert_base_permission_subtitle", Res.string.alert_base_permission_subtitle)
  map.put("alert_base_permission_title", Res.string.alert_base_permission_title)
  map.put("alert_bind_ddpay_check_title", Res.string.alert_bind_ddpay_check_title)
  map.put("alert_bind_donate_unit_message", Res.string.alert_bind_donate_unit_message)
  map.put("alert_bind_donate_unit_title", Res.string.alert_bind_donate_unit_title)
  map.put("alert_bind_ipass_money_check_title", Res.string.alert_bind_ipass_money_check_title)
  map.put("alert_bio_not_set_subtitle", Res.string.alert_bio_not_set_subtitle)
  map.put("alert_bio_not_set_title", Res.string.alert_bio_not_set_title)
  map.put("alert_bio_reset_subtitle", Res.string.alert_bio_reset_subtitle)
  map.put("alert_bio_reset_title", Res.string.alert_bio_reset_title)
  map.put("alert_bio_stop_subtitle", Res.string.alert_bio_stop_subtitle)
  map.put("alert_bio_stop_success_title", Res.string.alert_bio_stop_success_title)
  map.put("alert_bio_stop_title", Res.string.alert_bio_stop_title)
  map.put("alert_biometric_set_subtitle", Res.string.alert_biometric_set_subtitle)
  map.put("alert_biometric_set_title", Res.string.alert_biometric_set_title)
  map.put("alert_biometric_success_subtitle", Res.string.alert_biometric_success_subtitle)
  map.put("alert_biometric_success_title", Res.string.alert_biometric_success_title)
  map.put("alert_book_change_library_success_title", Res.string.alert_book_change_library_success_title)
  map.put("alert_book_reserve_cancel_subtitle", Res.string.alert_book_reserve_cancel_subtitle)
  map.put("alert_book_reserve_cancel_success_title", Res.string.alert_book_reserve_cancel_success_title)
  map.put("alert_book_reserve_cancel_title", Res.string.alert_book_reserve_cancel_title)
  map.put("alert_book_reserve_success_subtitle", Res.string.alert_book_reserve_success_subtitle)
  map.put("alert_book_reserve_success_title", Res.string.alert_book_reserve_success_title)
  map.put("alert_call_gov_subtitle", Res.string.alert_call_gov_subtitle)
  map.put("alert_call_gov_title", Res.string.alert_call_gov_title)
  map.put("alert_camera_permission_denied", Res.string.alert_camera_permission_denied)
  map.put("alert_carbon_no_event_subtitle", Res.string.alert_carbon_no_event_subtitle)
  map.put("alert_carbon_no_event_title", Res.string.alert_carbon_no_event_title)
  map.put("alert_carbon_quest_update_subtitle", Res.string.alert_carbon_quest_update_subtitle)
  map.put("alert_carbon_quest_update_title", Res.string.alert_carbon_quest_update_title)
  map.put("alert_carbon_version_too_old_subtitle", Res.string.alert_carbon_version_too_old_subtitle)
  map.put("alert_carbon_version_too_old_title", Res.string.alert_carbon_version_too_old_title)
  map.put("alert_carrier_invoice_delete_title", Res.string.alert_carrier_invoice_delete_title)
  map.put("alert_carrier_pwd_update_message", Res.string.alert_carrier_pwd_update_message)
  map.put("alert_carrier_pwd_update_title", Res.string.alert_carrier_pwd_update_title)
  map.put("alert_confirm_delete_photo_title", Res.string.alert_confirm_delete_photo_title)
  map.put("alert_copy_success_title", Res.string.alert_copy_success_title)
  // This is the last put, keeping the count at one hundred to match the properties above. A
  // property added above without a matching line here would still work when read directly, but it
  // would be missing from any map this function fills.
  map.put("alert_delete_bookmark_subtitle", Res.string.alert_delete_bookmark_subtitle)
}
