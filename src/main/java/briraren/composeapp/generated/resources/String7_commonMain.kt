/*
 * Declares one StringResource per text key as an extension property on Res.string, and a function
 * that copies all of them into a map keyed by that text key. Each property builds its
 * StringResource on first read. The id is "string:" plus the key, and the single ResourceItem has
 * no qualifiers, the shared .cvr path, and a byte offset and size into that file. Later reads
 * return the same instance. The collector reads every property in turn, so one call forces all
 * hundred to be built. Property names, ids, keys and map keys have to agree for lookups by name to
 * find the right text.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The value ends in a slash, so appending "values/strings.commonMain.cvr" gives exactly the path
 * string that each ResourceItem below carries.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Built only on first read, and Kotlin's default lazy is synchronized, so concurrent first reads
 * share one instance. The slice starts at byte 44044 and runs 33 bytes, so offset plus size is
 * 44077. The next slice, login_other_method, begins one byte later at 44078.
 */
internal val Res.string.login_now: StringResource by lazy {
      StringResource("string:login_now", "login_now", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44044, 33)
        ))
        }

/**
 * Offset 44078 plus size 54 gives 44132. Unlike most neighbours, the logout slice does not start
 * one byte later but at 44155, so offsets cannot be rebuilt by simply chaining sizes.
 */
internal val Res.string.login_other_method: StringResource by lazy {
      StringResource("string:login_other_method", "login_other_method", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44078, 54)
        ))
        }

/**
 * Every id in this file is "string:" followed by the key, here "string:logout", so keep the two in
 * step when renaming. 22 bytes from 44155 end at 44177, and mail_add_info_hidden_hint picks up at
 * 44178.
 */
internal val Res.string.logout: StringResource by lazy {
      StringResource("string:logout", "logout", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44155, 22)
        ))
        }

/**
 * Declared before its mail_add_* siblings, yet its slice at 44538 lies after all of them in the
 * file. mail_add_upload_image_title ends at 44537 (44474 plus 63). Each item carries its own
 * offset, so declaration order does not have to follow file order.
 */
internal val Res.string.mail_add: StringResource by lazy {
      StringResource("string:mail_add", "mail_add", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44538, 40)
        ))
        }

/**
 * At 165 bytes this is one of the longer slices here. 44178 plus 165 is 44343, and mail_add_title
 * follows at 44344.
 */
internal val Res.string.mail_add_info_hidden_hint: StringResource by lazy {
      StringResource("string:mail_add_info_hidden_hint", "mail_add_info_hidden_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44178, 165)
        ))
        }

/**
 * With one item and an empty qualifier set, this item is the only candidate, so the same bytes are
 * served whatever locale or theme is active. 44344 plus 46 is 44390.
 */
internal val Res.string.mail_add_title: StringResource by lazy {
      StringResource("string:mail_add_title", "mail_add_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44344, 46)
        ))
        }

/**
 * 44391 plus 82 is 44473. The next slice in the file, at 44474, belongs to
 * mail_add_upload_image_title, declared just after.
 */
internal val Res.string.mail_add_upload_image_subtitle: StringResource by lazy {
      StringResource("string:mail_add_upload_image_subtitle", "mail_add_upload_image_subtitle", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44391, 82)
        ))
        }

/**
 * Its slice, 63 bytes from 44474, ends at 44537, directly before mail_add's slice at 44538.
 */
internal val Res.string.mail_add_upload_image_title: StringResource by lazy {
      StringResource("string:mail_add_upload_image_title", "mail_add_upload_image_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44474, 63)
        ))
        }

/**
 * 85 bytes from 44579 bring the bound to 44664, and mail_content_limit starts at 44665.
 */
internal val Res.string.mail_content_hint: StringResource by lazy {
      StringResource("string:mail_content_hint", "mail_content_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44579, 85)
        ))
        }

/**
 * Offset 44665 is one byte past the end of mail_content_hint. 58 bytes later the bound is 44723.
 */
internal val Res.string.mail_content_limit: StringResource by lazy {
      StringResource("string:mail_content_limit", "mail_content_limit", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44665, 58)
        ))
        }

/**
 * 50 bytes at 44724 end at 44774, one short of mail_place_hint's offset 44775.
 */
internal val Res.string.mail_content_title: StringResource by lazy {
      StringResource("string:mail_content_title", "mail_content_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44724, 50)
        ))
        }

/**
 * 44775 plus 87 is 44862, and mail_place_title resumes at 44863.
 */
internal val Res.string.mail_place_hint: StringResource by lazy {
      StringResource("string:mail_place_hint", "mail_place_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44775, 87)
        ))
        }

/**
 * 56 bytes from 44863 reach 44919. The next offset in file order, 44920, belongs to
 * mail_record_create_time, not to mail_record, which is declared next.
 */
internal val Res.string.mail_place_title: StringResource by lazy {
      StringResource("string:mail_place_title", "mail_place_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44863, 56)
        ))
        }

/**
 * Although declared first among the mail_record entries, its slice at 45895 comes last among them
 * in the file. mail_record_total ends at 45894 (45845 plus 49), and this 35-byte slice then runs
 * to 45930.
 */
internal val Res.string.mail_record: StringResource by lazy {
      StringResource("string:mail_record", "mail_record", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45895, 35)
        ))
        }

/**
 * 44920 plus 55 is 44975, and mail_record_detail_content begins at 44976.
 */
internal val Res.string.mail_record_create_time: StringResource by lazy {
      StringResource("string:mail_record_create_time", "mail_record_create_time", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44920, 55)
        ))
        }

/**
 * 58 bytes from 44976 end at 45034, directly before mail_record_detail_fill_questionnaire starts
 * at 45035.
 */
internal val Res.string.mail_record_detail_content: StringResource by lazy {
      StringResource("string:mail_record_detail_content", "mail_record_detail_content", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44976, 58)
        ))
        }

/**
 * 45035 plus 85 is 45120, and mail_record_detail_photo follows at 45121.
 */
internal val Res.string.mail_record_detail_fill_questionnaire: StringResource by lazy {
      StringResource("string:mail_record_detail_fill_questionnaire", "mail_record_detail_fill_questionnaire", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45035, 85)
        ))
        }

/**
 * A 48-byte slice from 45121 whose bound is 45169, with mail_record_detail_place next at 45170.
 */
internal val Res.string.mail_record_detail_photo: StringResource by lazy {
      StringResource("string:mail_record_detail_photo", "mail_record_detail_photo", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45121, 48)
        ))
        }

/**
 * 45170 plus 56 is 45226, and the questionnaire link slice starts at 45227.
 */
internal val Res.string.mail_record_detail_place: StringResource by lazy {
      StringResource("string:mail_record_detail_place", "mail_record_detail_place", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45170, 56)
        ))
        }

/**
 * 61 bytes from 45227 reach 45288, and the questionnaire text entry resumes at 45289.
 */
internal val Res.string.mail_record_detail_questionnaire_link: StringResource by lazy {
      StringResource("string:mail_record_detail_questionnaire_link", "mail_record_detail_questionnaire_link", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45227, 61)
        ))
        }

/**
 * 45289 plus 81 is 45370. The next slice in the file is mail_record_detail_reply_attachment at
 * 45371, while mail_record_detail_reply, declared next, sits further on at 45705.
 */
internal val Res.string.mail_record_detail_questionnaire_text: StringResource by lazy {
      StringResource("string:mail_record_detail_questionnaire_text", "mail_record_detail_questionnaire_text", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45289, 81)
        ))
        }

/**
 * Its slice at 45705 follows all the reply_* slices, because reply_unit ends at 45704 (45623 plus
 * 81). 48 bytes later the bound is 45753, and mail_record_detail_title starts at 45754.
 */
internal val Res.string.mail_record_detail_reply: StringResource by lazy {
      StringResource("string:mail_record_detail_reply", "mail_record_detail_reply", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45705, 48)
        ))
        }

/**
 * 59 bytes from 45371 end at 45430, and reply_contact starts at 45431.
 */
internal val Res.string.mail_record_detail_reply_attachment: StringResource by lazy {
      StringResource("string:mail_record_detail_reply_attachment", "mail_record_detail_reply_attachment", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45371, 59)
        ))
        }

/**
 * 45431 plus 68 is 45499, one byte before reply_content at 45500.
 */
internal val Res.string.mail_record_detail_reply_contact: StringResource by lazy {
      StringResource("string:mail_record_detail_reply_contact", "mail_record_detail_reply_contact", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45431, 68)
        ))
        }

/**
 * 56 bytes from 45500 reach 45556, and reply_time starts at 45557.
 */
internal val Res.string.mail_record_detail_reply_content: StringResource by lazy {
      StringResource("string:mail_record_detail_reply_content", "mail_record_detail_reply_content", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45500, 56)
        ))
        }

/**
 * 45557 plus 65 is 45622, and reply_unit begins at 45623.
 */
internal val Res.string.mail_record_detail_reply_time: StringResource by lazy {
      StringResource("string:mail_record_detail_reply_time", "mail_record_detail_reply_time", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45557, 65)
        ))
        }

/**
 * At 45623 for 81 bytes the bound lands on 45704. The slice that follows at 45705 is therefore
 * mail_record_detail_reply, not mail_record_detail_title.
 */
internal val Res.string.mail_record_detail_reply_unit: StringResource by lazy {
      StringResource("string:mail_record_detail_reply_unit", "mail_record_detail_reply_unit", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45623, 81)
        ))
        }

/**
 * 45754 plus 48 is 45802, and mail_record_title picks up at 45803.
 */
internal val Res.string.mail_record_detail_title: StringResource by lazy {
      StringResource("string:mail_record_detail_title", "mail_record_detail_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45754, 48)
        ))
        }

/**
 * 41 bytes from 45803 end at 45844, with mail_record_total next at 45845.
 */
internal val Res.string.mail_record_title: StringResource by lazy {
      StringResource("string:mail_record_title", "mail_record_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45803, 41)
        ))
        }

/**
 * 45845 plus 49 is 45894, so the slice right after it, at 45895, is the plain mail_record entry
 * declared earlier.
 */
internal val Res.string.mail_record_total: StringResource by lazy {
      StringResource("string:mail_record_total", "mail_record_total", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45845, 49)
        ))
        }

/**
 * 169 bytes, the second largest size here after parking_fee_type_hint's 237. 45931 plus 169 is
 * 46100, and mail_terms_title starts at 46101.
 */
internal val Res.string.mail_terms_accept: StringResource by lazy {
      StringResource("string:mail_terms_accept", "mail_terms_accept", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 45931, 169)
        ))
        }

/**
 * 46101 plus 40 is 46141, and mail_title follows at 46142.
 */
internal val Res.string.mail_terms_title: StringResource by lazy {
      StringResource("string:mail_terms_title", "mail_terms_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46101, 40)
        ))
        }

/**
 * 34 bytes from 46142 end at 46176, one short of mail_type_menu_title's 46177.
 */
internal val Res.string.mail_title: StringResource by lazy {
      StringResource("string:mail_title", "mail_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46142, 34)
        ))
        }

/**
 * 46177 plus 84 is 46261, and mail_type_submenu_title begins at 46262.
 */
internal val Res.string.mail_type_menu_title: StringResource by lazy {
      StringResource("string:mail_type_menu_title", "mail_type_menu_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46177, 84)
        ))
        }

/**
 * 55 bytes from 46262 reach 46317, the end of the last mail_* slice. member_access_verify opens
 * the member_* run at 46318.
 */
internal val Res.string.mail_type_submenu_title: StringResource by lazy {
      StringResource("string:mail_type_submenu_title", "mail_type_submenu_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46262, 55)
        ))
        }

/**
 * 46318 plus 44 is 46362, and member_advance_card follows at 46363.
 */
internal val Res.string.member_access_verify: StringResource by lazy {
      StringResource("string:member_access_verify", "member_access_verify", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46318, 44)
        ))
        }

/**
 * 47 bytes from 46363 end at 46410, and member_advance_verify starts at 46411.
 */
internal val Res.string.member_advance_card: StringResource by lazy {
      StringResource("string:member_advance_card", "member_advance_card", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46363, 47)
        ))
        }

/**
 * 46411 plus 53 is 46464, and member_bio_enable_now begins at 46465.
 */
internal val Res.string.member_advance_verify: StringResource by lazy {
      StringResource("string:member_advance_verify", "member_advance_verify", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46411, 53)
        ))
        }

/**
 * 45 bytes from 46465 reach 46510, and member_bio_enabled starts at 46511.
 */
internal val Res.string.member_bio_enable_now: StringResource by lazy {
      StringResource("string:member_bio_enable_now", "member_bio_enable_now", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46465, 45)
        ))
        }

/**
 * 46511 plus 38 is 46549, right before member_bio_need_update at 46550.
 */
internal val Res.string.member_bio_enabled: StringResource by lazy {
      StringResource("string:member_bio_enabled", "member_bio_enabled", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46511, 38)
        ))
        }

/**
 * 46550 plus 46 is 46596. The next slice, at 46597, is member_bio_stopping rather than
 * member_bio_stop, which is declared next.
 */
internal val Res.string.member_bio_need_update: StringResource by lazy {
      StringResource("string:member_bio_need_update", "member_bio_need_update", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46550, 46)
        ))
        }

/**
 * Declared before member_bio_stopping, yet stored after it. Stopping ends at 46636 (46597 plus
 * 39), so this slice begins at 46637, and its 31 bytes end at 46668.
 */
internal val Res.string.member_bio_stop: StringResource by lazy {
      StringResource("string:member_bio_stop", "member_bio_stop", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46637, 31)
        ))
        }

/**
 * 39 bytes from 46597 bring the bound to 46636, one byte before member_bio_stop at 46637.
 */
internal val Res.string.member_bio_stopping: StringResource by lazy {
      StringResource("string:member_bio_stopping", "member_bio_stopping", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46597, 39)
        ))
        }

/**
 * 46669 plus 49 is 46718, and member_car_plate follows at 46719.
 */
internal val Res.string.member_bio_verify: StringResource by lazy {
      StringResource("string:member_bio_verify", "member_bio_verify", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46669, 49)
        ))
        }

/**
 * 40 bytes from 46719 end at 46759, and member_card_title starts at 46760.
 */
internal val Res.string.member_car_plate: StringResource by lazy {
      StringResource("string:member_car_plate", "member_car_plate", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46719, 40)
        ))
        }

/**
 * 46760 plus 45 is 46805, and member_event_serial begins at 46806.
 */
internal val Res.string.member_card_title: StringResource by lazy {
      StringResource("string:member_card_title", "member_card_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46760, 45)
        ))
        }

/**
 * 43 bytes from 46806 reach 46849, just before member_greeting at 46850.
 */
internal val Res.string.member_event_serial: StringResource by lazy {
      StringResource("string:member_event_serial", "member_event_serial", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46806, 43)
        ))
        }

/**
 * Each property has its own lazy delegate, so reading this one builds only this StringResource.
 * 46850 plus 47 is 46897, and member_logout starts at 46898.
 */
internal val Res.string.member_greeting: StringResource by lazy {
      StringResource("string:member_greeting", "member_greeting", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46850, 47)
        ))
        }

/**
 * 29 bytes from 46898 end at 46927. This entry and logout have separate keys, ids and slices, so
 * editing one leaves the other untouched.
 */
internal val Res.string.member_logout: StringResource by lazy {
      StringResource("string:member_logout", "member_logout", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46898, 29)
        ))
        }

/**
 * 46928 plus 44 is 46972, and member_phone_carrier follows at 46973.
 */
internal val Res.string.member_ny_coupon: StringResource by lazy {
      StringResource("string:member_ny_coupon", "member_ny_coupon", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46928, 44)
        ))
        }

/**
 * The same 44-byte size as member_ny_coupon. 46973 plus 44 is 47017, and member_qa starts at
 * 47018.
 */
internal val Res.string.member_phone_carrier: StringResource by lazy {
      StringResource("string:member_phone_carrier", "member_phone_carrier", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 46973, 44)
        ))
        }

/**
 * 53 bytes from 47018 end at 47071, before member_set_account at 47072.
 */
internal val Res.string.member_qa: StringResource by lazy {
      StringResource("string:member_qa", "member_qa", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47018, 53)
        ))
        }

/**
 * 47072 plus 42 is 47114, and member_setting_title begins at 47115.
 */
internal val Res.string.member_set_account: StringResource by lazy {
      StringResource("string:member_set_account", "member_set_account", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47072, 42)
        ))
        }

/**
 * 36 bytes from 47115 reach 47151, and member_system_title follows at 47152.
 */
internal val Res.string.member_setting_title: StringResource by lazy {
      StringResource("string:member_setting_title", "member_setting_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47115, 36)
        ))
        }

/**
 * 47152 plus 35 is 47187, one short of member_terms at 47188.
 */
internal val Res.string.member_system_title: StringResource by lazy {
      StringResource("string:member_system_title", "member_system_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47152, 35)
        ))
        }

/**
 * 60 bytes from 47188 end at 47248, and member_title begins at 47249.
 */
internal val Res.string.member_terms: StringResource by lazy {
      StringResource("string:member_terms", "member_terms", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47188, 60)
        ))
        }

/**
 * 47249 plus 28 is 47277, and member_wallet_remain_coin starts at 47278.
 */
internal val Res.string.member_title: StringResource by lazy {
      StringResource("string:member_title", "member_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47249, 28)
        ))
        }

/**
 * 53 bytes from 47278 reach 47331, the end of the member_* run. money_redeem follows at 47332.
 */
internal val Res.string.member_wallet_remain_coin: StringResource by lazy {
      StringResource("string:member_wallet_remain_coin", "member_wallet_remain_coin", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47278, 53)
        ))
        }

/**
 * 47332 plus 40 is 47372, and more starts at 47373.
 */
internal val Res.string.money_redeem: StringResource by lazy {
      StringResource("string:money_redeem", "money_redeem", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47332, 40)
        ))
        }

/**
 * Only 20 bytes, from 47373 to the bound 47393. Among the sizes here, only ok, at 18, is smaller.
 */
internal val Res.string.more: StringResource by lazy {
      StringResource("string:more", "more", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47373, 20)
        ))
        }

/**
 * 47394 plus 47 is 47441, and nav_gift begins at 47442.
 */
internal val Res.string.multiple_payment_method: StringResource by lazy {
      StringResource("string:multiple_payment_method", "multiple_payment_method", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47394, 47)
        ))
        }

/**
 * 32 bytes from 47442 end at 47474, just before nav_home at 47475.
 */
internal val Res.string.nav_gift: StringResource by lazy {
      StringResource("string:nav_gift", "nav_gift", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47442, 32)
        ))
        }

/**
 * 47475 plus 24 is 47499, and nav_map follows at 47500.
 */
internal val Res.string.nav_home: StringResource by lazy {
      StringResource("string:nav_home", "nav_home", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47475, 24)
        ))
        }

/**
 * 31 bytes from 47500 reach 47531, and nav_member starts at 47532.
 */
internal val Res.string.nav_map: StringResource by lazy {
      StringResource("string:nav_map", "nav_map", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47500, 31)
        ))
        }

/**
 * 47532 plus 26 is 47558, and nav_setting begins at 47559.
 */
internal val Res.string.nav_member: StringResource by lazy {
      StringResource("string:nav_member", "nav_member", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47532, 26)
        ))
        }

/**
 * 27 bytes from 47559 end at 47586, and new_taipei follows at 47587.
 */
internal val Res.string.nav_setting: StringResource by lazy {
      StringResource("string:nav_setting", "nav_setting", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47559, 27)
        ))
        }

/**
 * 47587 plus 30 is 47617, and next_quest starts at 47618.
 */
internal val Res.string.new_taipei: StringResource by lazy {
      StringResource("string:new_taipei", "new_taipei", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47587, 30)
        ))
        }

/**
 * The same 30-byte size as new_taipei. 47618 plus 30 is 47648, and next_step begins at 47649.
 */
internal val Res.string.next_quest: StringResource by lazy {
      StringResource("string:next_quest", "next_quest", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47618, 30)
        ))
        }

/**
 * 47649 plus 29 is 47678, and not_bind follows at 47679.
 */
internal val Res.string.next_step: StringResource by lazy {
      StringResource("string:next_step", "next_step", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47649, 29)
        ))
        }

/**
 * 28 bytes from 47679 end at 47707, before notice_title at 47708.
 */
internal val Res.string.not_bind: StringResource by lazy {
      StringResource("string:not_bind", "not_bind", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47679, 28)
        ))
        }

/**
 * 47708 plus 36 is 47744, and ok starts at 47745.
 */
internal val Res.string.notice_title: StringResource by lazy {
      StringResource("string:notice_title", "notice_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47708, 36)
        ))
        }

/**
 * At 18 bytes this is the smallest slice declared here. 47745 plus 18 is 47763, and
 * online_register follows at 47764.
 */
internal val Res.string.ok: StringResource by lazy {
      StringResource("string:ok", "ok", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47745, 18)
        ))
        }

/**
 * 47764 plus 39 is 47803, and open_camera begins at 47804.
 */
internal val Res.string.online_register: StringResource by lazy {
      StringResource("string:online_register", "online_register", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47764, 39)
        ))
        }

/**
 * 35 bytes from 47804 end at 47839, and open_navigation starts at 47840.
 */
internal val Res.string.open_camera: StringResource by lazy {
      StringResource("string:open_camera", "open_camera", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47804, 35)
        ))
        }

/**
 * 47840 plus 39 is 47879, and the otp_verify_* run opens at 47880.
 */
internal val Res.string.open_navigation: StringResource by lazy {
      StringResource("string:open_navigation", "open_navigation", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47840, 39)
        ))
        }

/**
 * 60 bytes from 47880 reach 47940, and otp_verify_email_subtitle starts at 47941.
 */
internal val Res.string.otp_verify_email_resend_hint: StringResource by lazy {
      StringResource("string:otp_verify_email_resend_hint", "otp_verify_email_resend_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47880, 60)
        ))
        }

/**
 * 145 bytes from 47941 end at 48086, and otp_verify_email_title follows at 48087.
 */
internal val Res.string.otp_verify_email_subtitle: StringResource by lazy {
      StringResource("string:otp_verify_email_subtitle", "otp_verify_email_subtitle", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 47941, 145)
        ))
        }

/**
 * 48087 plus 58 is 48145, and otp_verify_old_account_hint begins at 48146.
 */
internal val Res.string.otp_verify_email_title: StringResource by lazy {
      StringResource("string:otp_verify_email_title", "otp_verify_email_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48087, 58)
        ))
        }

/**
 * 151 bytes from 48146 reach 48297, one short of otp_verify_resend_hint at 48298.
 */
internal val Res.string.otp_verify_old_account_hint: StringResource by lazy {
      StringResource("string:otp_verify_old_account_hint", "otp_verify_old_account_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48146, 151)
        ))
        }

/**
 * 48298 plus 86 is 48384, and otp_verify_sms_empty_subtitle starts at 48385.
 */
internal val Res.string.otp_verify_resend_hint: StringResource by lazy {
      StringResource("string:otp_verify_resend_hint", "otp_verify_resend_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48298, 86)
        ))
        }

/**
 * 157 bytes from 48385 end at 48542, and otp_verify_sms_subtitle follows at 48543.
 */
internal val Res.string.otp_verify_sms_empty_subtitle: StringResource by lazy {
      StringResource("string:otp_verify_sms_empty_subtitle", "otp_verify_sms_empty_subtitle", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48385, 157)
        ))
        }

/**
 * The same 151-byte size as otp_verify_old_account_hint. 48543 plus 151 is 48694, and
 * otp_verify_sms_title starts at 48695.
 */
internal val Res.string.otp_verify_sms_subtitle: StringResource by lazy {
      StringResource("string:otp_verify_sms_subtitle", "otp_verify_sms_subtitle", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48543, 151)
        ))
        }

/**
 * 48695 plus 64 is 48759, and paid_bill_title follows at 48760.
 */
internal val Res.string.otp_verify_sms_title: StringResource by lazy {
      StringResource("string:otp_verify_sms_title", "otp_verify_sms_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48695, 64)
        ))
        }

/**
 * 47 bytes from 48760 end at 48807, and parking_bill_billing_to begins at 48808.
 */
internal val Res.string.paid_bill_title: StringResource by lazy {
      StringResource("string:paid_bill_title", "paid_bill_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48760, 47)
        ))
        }

/**
 * 48808 plus 83 is 48891, and parking_bill_empty_hint starts at 48892.
 */
internal val Res.string.parking_bill_billing_to: StringResource by lazy {
      StringResource("string:parking_bill_billing_to", "parking_bill_billing_to", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48808, 83)
        ))
        }

/**
 * 159 bytes from 48892 reach 49051, and parking_bill_park_date follows at 49052.
 */
internal val Res.string.parking_bill_empty_hint: StringResource by lazy {
      StringResource("string:parking_bill_empty_hint", "parking_bill_empty_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 48892, 159)
        ))
        }

/**
 * 49052 plus 46 is 49098, and parking_bill_payment_name begins at 49099.
 */
internal val Res.string.parking_bill_park_date: StringResource by lazy {
      StringResource("string:parking_bill_park_date", "parking_bill_park_date", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49052, 46)
        ))
        }

/**
 * 65 bytes from 49099 end at 49164, and parking_bill_title starts at 49165.
 */
internal val Res.string.parking_bill_payment_name: StringResource by lazy {
      StringResource("string:parking_bill_payment_name", "parking_bill_payment_name", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49099, 65)
        ))
        }

/**
 * 49165 plus 54 is 49219, and parking_bill_vehicle_number follows at 49220.
 */
internal val Res.string.parking_bill_title: StringResource by lazy {
      StringResource("string:parking_bill_title", "parking_bill_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49165, 54)
        ))
        }

/**
 * 63 bytes from 49220 reach 49283, and parking_fee_common_vehicle starts at 49284.
 */
internal val Res.string.parking_bill_vehicle_number: StringResource by lazy {
      StringResource("string:parking_bill_vehicle_number", "parking_bill_vehicle_number", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49220, 63)
        ))
        }

/**
 * 49284 plus 50 is 49334, and parking_fee_title begins at 49335.
 */
internal val Res.string.parking_fee_common_vehicle: StringResource by lazy {
      StringResource("string:parking_fee_common_vehicle", "parking_fee_common_vehicle", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49284, 50)
        ))
        }

/**
 * 41 bytes from 49335 end at 49376, and parking_fee_type_car follows at 49377.
 */
internal val Res.string.parking_fee_title: StringResource by lazy {
      StringResource("string:parking_fee_title", "parking_fee_title", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49335, 41)
        ))
        }

/**
 * 49377 plus 36 is 49413, and parking_fee_type_hint begins at 49414.
 */
internal val Res.string.parking_fee_type_car: StringResource by lazy {
      StringResource("string:parking_fee_type_car", "parking_fee_type_car", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49377, 36)
        ))
        }

/**
 * The largest slice in this file: 237 bytes from 49414, so the bound is 49651 and
 * parking_fee_type_scooter starts at 49652. The object built here only records that range, so its
 * size costs nothing until the text is resolved.
 */
internal val Res.string.parking_fee_type_hint: StringResource by lazy {
      StringResource("string:parking_fee_type_hint", "parking_fee_type_hint", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49414, 237)
        ))
        }

/**
 * 49652 plus 40 is 49692, and parking_fee_vehicle_type follows at 49693.
 */
internal val Res.string.parking_fee_type_scooter: StringResource by lazy {
      StringResource("string:parking_fee_type_scooter", "parking_fee_type_scooter", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49652, 40)
        ))
        }

/**
 * Also 40 bytes. 49693 plus 40 is 49733, and parking_name_unknown begins at 49734.
 */
internal val Res.string.parking_fee_vehicle_type: StringResource by lazy {
      StringResource("string:parking_fee_vehicle_type", "parking_fee_vehicle_type", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49693, 40)
        ))
        }

/**
 * 49734 plus 48 is 49782, and parking_place starts at 49783.
 */
internal val Res.string.parking_name_unknown: StringResource by lazy {
      StringResource("string:parking_name_unknown", "parking_name_unknown", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49734, 48)
        ))
        }

/**
 * 37 bytes from 49783 end at 49820, and parking_rule follows at 49821.
 */
internal val Res.string.parking_place: StringResource by lazy {
      StringResource("string:parking_place", "parking_place", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49783, 37)
        ))
        }

/**
 * 49821 plus 36 is 49857, and parking_space_available begins at 49858.
 */
internal val Res.string.parking_rule: StringResource by lazy {
      StringResource("string:parking_rule", "parking_rule", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49821, 36)
        ))
        }

/**
 * The last entry declared here. 51 bytes from 49858 put the highest bound in this file at 49909.
 */
internal val Res.string.parking_space_available: StringResource by lazy {
      StringResource("string:parking_space_available", "parking_space_available", setOf(
            ResourceItem(setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 49858, 51)
        ))
        }

/**
 * Reads each extension property above and stores it under its key, which triggers every lazy
 * initializer. After one call, all hundred StringResource objects exist. MutableMap.put replaces
 * any earlier value under the same key, so a map that already holds one of these keys ends up with
 * the value from this file. The annotation puts the function behind the InternalResourceApi opt-in
 * for its callers.
 */
@InternalResourceApi
internal fun _collectCommonMainString7Resources(map: MutableMap<String, StringResource>) {
  // Map keys are the bare key, not the "string:" id, and match each StringResource's second
  // constructor argument. A property added above without a matching line here is still readable
  // directly but absent from the map.
  map.put("login_now", Res.string.login_now)
  map.put("login_other_method", Res.string.login_other_method)
  map.put("logout", Res.string.logout)
  map.put("mail_add", Res.string.mail_add)
  map.put("mail_add_info_hidden_hint", Res.string.mail_add_info_hidden_hint)
  map.put("mail_add_title", Res.string.mail_add_title)
  map.put("mail_add_upload_image_subtitle", Res.string.mail_add_upload_image_subtitle)
  map.put("mail_add_upload_image_title", Res.string.mail_add_upload_image_title)
  map.put("mail_content_hint", Res.string.mail_content_hint)
  map.put("mail_content_limit", Res.string.mail_content_limit)
  map.put("mail_content_title", Res.string.mail_content_title)
  map.put("mail_place_hint", Res.string.mail_place_hint)
  map.put("mail_place_title", Res.string.mail_place_title)
  map.put("mail_record", Res.string.mail_record)
  map.put("mail_record_create_time", Res.string.mail_record_create_time)
  map.put("mail_record_detail_content", Res.string.mail_record_detail_content)
  map.put("mail_record_detail_fill_questionnaire", Res.string.mail_record_detail_fill_questionnaire)
  map.put("mail_record_detail_photo", Res.string.mail_record_detail_photo)
  map.put("mail_record_detail_place", Res.string.mail_record_detail_place)
  map.put("mail_record_detail_questionnaire_link", Res.string.mail_record_detail_questionnaire_link)
  map.put("mail_record_detail_questionnaire_text", Res.string.mail_record_detail_questionnaire_text)
  map.put("mail_record_detail_reply", Res.string.mail_record_detail_reply)
  map.put("mail_record_detail_reply_attachment", Res.string.mail_record_detail_reply_attachment)
  map.put("mail_record_detail_reply_contact", Res.string.mail_record_detail_reply_contact)
  map.put("mail_record_detail_reply_content", Res.string.mail_record_detail_reply_content)
  map.put("mail_record_detail_reply_time", Res.string.mail_record_detail_reply_time)
  map.put("mail_record_detail_reply_unit", Res.string.mail_record_detail_reply_unit)
  map.put("mail_record_detail_title", Res.string.mail_record_detail_title)
  map.put("mail_record_title", Res.string.mail_record_title)
  map.put("mail_record_total", Res.string.mail_record_total)
  map.put("mail_terms_accept", Res.string.mail_terms_accept)
  map.put("mail_terms_title", Res.string.mail_terms_title)
  map.put("mail_title", Res.string.mail_title)
  map.put("mail_type_menu_title", Res.string.mail_type_menu_title)
  map.put("mail_type_submenu_title", Res.string.mail_type_submenu_title)
  map.put("member_access_verify", Res.string.member_access_verify)
  map.put("member_advance_card", Res.string.member_advance_card)
  map.put("member_advance_verify", Res.string.member_advance_verify)
  map.put("member_bio_enable_now", Res.string.member_bio_enable_now)
  map.put("member_bio_enabled", Res.string.member_bio_enabled)
  map.put("member_bio_need_update", Res.string.member_bio_need_update)
  map.put("member_bio_stop", Res.string.member_bio_stop)
  map.put("member_bio_stopping", Res.string.member_bio_stopping)
  map.put("member_bio_verify", Res.string.member_bio_verify)
  map.put("member_car_plate", Res.string.member_car_plate)
  map.put("member_card_title", Res.string.member_card_title)
  map.put("member_event_serial", Res.string.member_event_serial)
  map.put("member_greeting", Res.string.member_greeting)
  map.put("member_logout", Res.string.member_logout)
  map.put("member_ny_coupon", Res.string.member_ny_coupon)
  map.put("member_phone_carrier", Res.string.member_phone_carrier)
  map.put("member_qa", Res.string.member_qa)
  map.put("member_set_account", Res.string.member_set_account)
  map.put("member_setting_title", Res.string.member_setting_title)
  map.put("member_system_title", Res.string.member_system_title)
  map.put("member_terms", Res.string.member_terms)
  map.put("member_title", Res.string.member_title)
  map.put("member_wallet_remain_coin", Res.string.member_wallet_remain_coin)
  map.put("money_redeem", Res.string.money_redeem)
  map.put("more", Res.string.more)
  map.put("multiple_payment_method", Res.string.multiple_payment_method)
  map.put("nav_gift", Res.string.nav_gift)
  map.put("nav_home", Res.string.nav_home)
  map.put("nav_map", Res.string.nav_map)
  map.put("nav_member", Res.string.nav_member)
  map.put("nav_setting", Res.string.nav_setting)
  map.put("new_taipei", Res.string.new_taipei)
  map.put("next_quest", Res.string.next_quest)
  map.put("next_step", Res.string.next_step)
  map.put("not_bind", Res.string.not_bind)
  map.put("notice_title", Res.string.notice_title)
  map.put("ok", Res.string.ok)
  map.put("online_register", Res.string.online_register)
  map.put("open_camera", Res.string.open_camera)
  map.put("open_navigation", Res.string.open_navigation)
  map.put("otp_verify_email_resend_hint", Res.string.otp_verify_email_resend_hint)
  map.put("otp_verify_email_subtitle", Res.string.otp_verify_email_subtitle)
  map.put("otp_verify_email_title", Res.string.otp_verify_email_title)
  map.put("otp_verify_old_account_hint", Res.string.otp_verify_old_account_hint)
  map.put("otp_verify_resend_hint", Res.string.otp_verify_resend_hint)
  map.put("otp_verify_sms_empty_subtitle", Res.string.otp_verify_sms_empty_subtitle)
  map.put("otp_verify_sms_subtitle", Res.string.otp_verify_sms_subtitle)
  map.put("otp_verify_sms_title", Res.string.otp_verify_sms_title)
  map.put("paid_bill_title", Res.string.paid_bill_title)
  map.put("parking_bill_billing_to", Res.string.parking_bill_billing_to)
  map.put("parking_bill_empty_hint", Res.string.parking_bill_empty_hint)
  map.put("parking_bill_park_date", Res.string.parking_bill_park_date)
  map.put("parking_bill_payment_name", Res.string.parking_bill_payment_name)
  map.put("parking_bill_title", Res.string.parking_bill_title)
  map.put("parking_bill_vehicle_number", Res.string.parking_bill_vehicle_number)
  map.put("parking_fee_common_vehicle", Res.string.parking_fee_common_vehicle)
  map.put("parking_fee_title", Res.string.parking_fee_title)
  map.put("parking_fee_type_car", Res.string.parking_fee_type_car)
  map.put("parking_fee_type_hint", Res.string.parking_fee_type_hint)
  map.put("parking_fee_type_scooter", Res.string.parking_fee_type_scooter)
  map.put("parking_fee_vehicle_type", Res.string.parking_fee_vehicle_type)
  map.put("parking_name_unknown", Res.string.parking_name_unknown)
  map.put("parking_place", Res.string.parking_place)
  map.put("parking_rule", Res.string.parking_rule)
  // The hundred puts pair one to one with the hundred declarations above. Because put replaces on
  // a duplicate key, pasting a line twice does no harm, but a typo in a key string stores the
  // resource under the wrong name.
  map.put("parking_space_available", Res.string.parking_space_available)
}
