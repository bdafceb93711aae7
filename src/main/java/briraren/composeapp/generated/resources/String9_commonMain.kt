/*
 * Declares lazily built string resource handles for the shared source set, each pointing at a byte
 * range inside one compiled strings file. For each key, a private Lazy delegate builds a
 * StringResource with an id, a key and a single ResourceItem, and a public extension property on
 * Res.string reads through that delegate. The delegates are the only state, and each is built at
 * most once. _collectCommonMainString9Resources then reads every property into a caller-supplied
 * map under the same key string, which forces every delegate to initialize. No call order is
 * required: a property read before or after collection returns the same instance.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Path prefix shared by every ResourceItem below. Joined with "values/strings.commonMain.cvr", it
 * gives the single file that every key in this file reads from, so moving that directory means
 * editing only this constant. As a const val it is fixed at compile time and cannot change at run
 * time.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Backs Res.string.save. lazy with no mode argument uses synchronized initialization, so the block
 * runs once on the first access from any thread, and every later read returns that same
 * StringResource. A key that is never read and never collected is never built.
 */
private val saveDelegate: Lazy<StringResource> = lazy {
  // The id is "string:" followed by the key, and the key must equal the literal used for it in the
  // collect function. The ResourceItem takes an empty qualifier set, the file path, then a byte
  // offset and a byte length; with only one item, every lookup of this key has a single candidate.
  // Worked chain: 54850 + 20 + 1 = 54871, which is where scan_hint begins.
  StringResource(
    id = "string:save", 
    key = "save", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54850L, 20L), 
        )
      )
}

/**
 * An extension property cannot have a backing field, so the cached value lives in saveDelegate,
 * and each read goes through Lazy.getValue. Every caller therefore shares one StringResource
 * rather than getting a fresh one.
 */
public val Res.string.save: StringResource by saveDelegate

/**
 * Delegate for save_fail, whose code runs only on first read or during collection.
 */
private val save_failDelegate: Lazy<StringResource> = lazy {
  // Offset 54702 is the lowest in this file, so save_fail, not save, opens this block of bytes.
  // 54702 + 33 + 1 = 54736, which is save_qrcode's offset.
  StringResource(
    id = "string:save_fail", 
    key = "save_fail", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54702L, 33L), 
        )
      )
}

/**
 * Exposes save_fail. The property name, the key field and the map literal must all stay the same
 * string for lookups by name to agree with direct use.
 */
public val Res.string.save_fail: StringResource by save_failDelegate

private val save_qrcodeDelegate: Lazy<StringResource> = lazy {
  // 54736 + 39 + 1 = 54776 matches save_setting's offset. A larger length here without moving
  // later offsets would read into save_setting's bytes.
  StringResource(
    id = "string:save_qrcode", 
    key = "save_qrcode", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54736L, 39L), 
        )
      )
}

public val Res.string.save_qrcode: StringResource by save_qrcodeDelegate

private val save_settingDelegate: Lazy<StringResource> = lazy {
  // 54776 + 36 + 1 = 54813, the start of save_success. Each range ends one byte before the gap
  // that precedes the next key's offset.
  StringResource(
    id = "string:save_setting", 
    key = "save_setting", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54776L, 36L), 
        )
      )
}

public val Res.string.save_setting: StringResource by save_settingDelegate

private val save_successDelegate: Lazy<StringResource> = lazy {
  // 54813 + 36 + 1 = 54850, which is save's offset. So the shorter key save is stored after the
  // save_ keys even though it is declared first in this file.
  StringResource(
    id = "string:save_success", 
    key = "save_success", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54813L, 36L), 
        )
      )
}

public val Res.string.save_success: StringResource by save_successDelegate

private val scan_hintDelegate: Lazy<StringResource> = lazy {
  // scan_hint runs from 54871 for 45 bytes, and 54871 + 45 + 1 = 54917 gives scan_to_check_in's
  // start.
  StringResource(
    id = "string:scan_hint", 
    key = "scan_hint", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54871L, 45L), 
        )
      )
}

public val Res.string.scan_hint: StringResource by scan_hintDelegate

private val scan_to_check_inDelegate: Lazy<StringResource> = lazy {
  // 54917 + 40 + 1 = 54958, where school_account begins.
  StringResource(
    id = "string:scan_to_check_in", 
    key = "scan_to_check_in", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54917L, 40L), 
        )
      )
}

public val Res.string.scan_to_check_in: StringResource by scan_to_check_inDelegate

private val school_accountDelegate: Lazy<StringResource> = lazy {
  // 54958 + 38 + 1 = 54997 leads to search_paid_bill, not to search. search's offset, 55141, lies
  // further on in the file.
  StringResource(
    id = "string:school_account", 
    key = "school_account", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54958L, 38L), 
        )
      )
}

/**
 * Exposes school_account through the same Lazy-backed pattern as every other property here.
 */
public val Res.string.school_account: StringResource by school_accountDelegate

private val searchDelegate: Lazy<StringResource> = lazy {
  // search starts at 55141, which is 55090 + 50 + 1, directly after search_unpaid_bill.
  // Declaration order here is not byte order, so a neighbour's offset must not be inferred from
  // the line above.
  StringResource(
    id = "string:search", 
    key = "search", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55141L, 22L), 
        )
      )
}

public val Res.string.search: StringResource by searchDelegate

private val search_paid_billDelegate: Lazy<StringResource> = lazy {
  // 54997 + 48 + 1 = 55046, which opens search_result_title.
  StringResource(
    id = "string:search_paid_bill", 
    key = "search_paid_bill", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 54997L, 48L), 
        )
      )
}

public val Res.string.search_paid_bill: StringResource by search_paid_billDelegate

private val search_result_titleDelegate: Lazy<StringResource> = lazy {
  // 55046 + 43 + 1 = 55090 leads to search_unpaid_bill, the last of the search_ keys before plain
  // search.
  StringResource(
    id = "string:search_result_title", 
    key = "search_result_title", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55046L, 43L), 
        )
      )
}

public val Res.string.search_result_title: StringResource by search_result_titleDelegate

private val search_unpaid_billDelegate: Lazy<StringResource> = lazy {
  // 55090 + 50 + 1 = 55141, closing the gap to search. That confirms the search_ entries occupy
  // the bytes before search itself.
  StringResource(
    id = "string:search_unpaid_bill", 
    key = "search_unpaid_bill", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55090L, 50L), 
        )
      )
}

public val Res.string.search_unpaid_bill: StringResource by search_unpaid_billDelegate

private val seenDelegate: Lazy<StringResource> = lazy {
  // 55164 = 55141 + 22 + 1, so seen follows search directly. 55164 + 20 + 1 = 55185 then leads to
  // select_agent_title.
  StringResource(
    id = "string:seen", 
    key = "seen", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        55164L, 20L), 
        )
      )
}

public val Res.string.seen: StringResource by seenDelegate

private val select_agent_titleDelegate: Lazy<StringResource> = lazy {
  // 55185 + 50 + 1 = 55236, which is select_all's offset.
  StringResource(
    id = "string:select_agent_title", 
    key = "select_agent_title", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55185L, 50L), 
        )
      )
}

public val Res.string.select_agent_title: StringResource by select_agent_titleDelegate

private val select_allDelegate: Lazy<StringResource> = lazy {
  // 55236 + 26 + 1 = 55263, where select_gallery begins.
  StringResource(
    id = "string:select_all", 
    key = "select_all", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        55236L, 26L), 
        )
      )
}

public val Res.string.select_all: StringResource by select_allDelegate

private val select_galleryDelegate: Lazy<StringResource> = lazy {
  // 55263 + 38 + 1 = 55302 leads to send_info rather than send. send's offset, 55407, comes after
  // all the send_ keys.
  StringResource(
    id = "string:select_gallery", 
    key = "select_gallery", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55263L, 38L), 
        )
      )
}

public val Res.string.select_gallery: StringResource by select_galleryDelegate

private val sendDelegate: Lazy<StringResource> = lazy {
  // send starts at 55407 = 55370 + 36 + 1, right after send_otp. The same ordering shows for save
  // and search: a key's longer, underscored variants sit before it in the file.
  StringResource(
    id = "string:send", 
    key = "send", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        55407L, 20L), 
        )
      )
}

public val Res.string.send: StringResource by sendDelegate

private val send_infoDelegate: Lazy<StringResource> = lazy {
  // send_info's 55302 follows select_gallery. 55302 + 33 + 1 = 55336 reaches send_mail.
  StringResource(
    id = "string:send_info", 
    key = "send_info", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55302L, 33L), 
        )
      )
}

public val Res.string.send_info: StringResource by send_infoDelegate

private val send_mailDelegate: Lazy<StringResource> = lazy {
  // 55336 + 33 + 1 = 55370, which is send_otp's offset.
  StringResource(
    id = "string:send_mail", 
    key = "send_mail", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55336L, 33L), 
        )
      )
}

public val Res.string.send_mail: StringResource by send_mailDelegate

private val send_otpDelegate: Lazy<StringResource> = lazy {
  // 55370 + 36 + 1 = 55407, the start of send.
  StringResource(
    id = "string:send_otp", 
    key = "send_otp", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        55370L, 36L), 
        )
      )
}

public val Res.string.send_otp: StringResource by send_otpDelegate

private val settingDelegate: Lazy<StringResource> = lazy {
  // setting starts at 56176 = 56146 + 29 + 1, directly after setting_title. Its bytes therefore
  // lie past every setting_ entry, although it is declared first of the group.
  StringResource(
    id = "string:setting", 
    key = "setting", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56176L, 23L), 
        )
      )
}

public val Res.string.setting: StringResource by settingDelegate

private val setting_app_tutorialDelegate: Lazy<StringResource> = lazy {
  // 55428 = 55407 + 20 + 1, so setting_app_tutorial follows send in the file. 55428 + 48 + 1 =
  // 55477 reaches setting_app_version.
  StringResource(
    id = "string:setting_app_tutorial", 
    key = "setting_app_tutorial", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55428L, 48L), 
        )
      )
}

public val Res.string.setting_app_tutorial: StringResource by setting_app_tutorialDelegate

private val setting_app_versionDelegate: Lazy<StringResource> = lazy {
  // 55477 + 51 + 1 = 55529, the start of setting_customer_service_email.
  StringResource(
    id = "string:setting_app_version", 
    key = "setting_app_version", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55477L, 51L), 
        )
      )
}

public val Res.string.setting_app_version: StringResource by setting_app_versionDelegate

private val setting_customer_service_emailDelegate: Lazy<StringResource> = lazy {
  // 55529 + 66 + 1 = 55596 gives setting_customer_service_phone's offset. Both customer service
  // entries have length 66.
  StringResource(
    id = "string:setting_customer_service_email", 
    key = "setting_customer_service_email", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55529L, 66L), 
        )
      )
}

public val Res.string.setting_customer_service_email: StringResource by setting_customer_service_emailDelegate

private val setting_customer_service_phoneDelegate: Lazy<StringResource> = lazy {
  // 55596 + 66 + 1 = 55663 leads to setting_issue_report_mail_context, not to
  // setting_issue_report. That key's offset, 56009, comes after both mail entries.
  StringResource(
    id = "string:setting_customer_service_phone", 
    key = "setting_customer_service_phone", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55596L, 66L), 
        )
      )
}

public val Res.string.setting_customer_service_phone: StringResource by setting_customer_service_phoneDelegate

private val setting_issue_reportDelegate: Lazy<StringResource> = lazy {
  // setting_issue_report begins at 56009 = 55945 + 63 + 1, after its two longer variants. 56009 +
  // 44 + 1 = 56054 reaches setting_personal_message.
  StringResource(
    id = "string:setting_issue_report", 
    key = "setting_issue_report", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 56009L, 44L), 
        )
      )
}

public val Res.string.setting_issue_report: StringResource by setting_issue_reportDelegate

private val setting_issue_report_mail_contextDelegate: Lazy<StringResource> = lazy {
  // A length of 281 is the largest in this file, so this is the longest read any key here
  // performs. 55663 + 281 + 1 = 55945, which is setting_issue_report_mail_title's offset.
  StringResource(
    id = "string:setting_issue_report_mail_context", 
    key = "setting_issue_report_mail_context", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55663L, 281L), 
        )
      )
}

public val Res.string.setting_issue_report_mail_context: StringResource by setting_issue_report_mail_contextDelegate

private val setting_issue_report_mail_titleDelegate: Lazy<StringResource> = lazy {
  // 55945 + 63 + 1 = 56009 lands on setting_issue_report, which is declared above this entry.
  StringResource(
    id = "string:setting_issue_report_mail_title", 
    key = "setting_issue_report_mail_title", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 55945L, 63L), 
        )
      )
}

public val Res.string.setting_issue_report_mail_title: StringResource by setting_issue_report_mail_titleDelegate

private val setting_personal_messageDelegate: Lazy<StringResource> = lazy {
  // 56054 + 56 + 1 = 56111, which opens setting_qa.
  StringResource(
    id = "string:setting_personal_message", 
    key = "setting_personal_message", 
    items = setOf(ResourceItem(setOf(), 
        "${MD}values/strings.commonMain.cvr", 56054L, 56L), 
        )
      )
}

public val Res.string.setting_personal_message: StringResource by setting_personal_messageDelegate

private val setting_qaDelegate: Lazy<StringResource> = lazy {
  // 56111 + 34 + 1 = 56146, the start of setting_title.
  StringResource(
    id = "string:setting_qa", 
    key = "setting_qa", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56111L, 34L), 
        )
      )
}

public val Res.string.setting_qa: StringResource by setting_qaDelegate

private val setting_titleDelegate: Lazy<StringResource> = lazy {
  // 56146 + 29 + 1 = 56176, which is plain setting's offset. That closes the setting group in byte
  // order.
  StringResource(
    id = "string:setting_title", 
    key = "setting_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56146L, 29L), 
        )
      )
}

public val Res.string.setting_title: StringResource by setting_titleDelegate

private val share_linkDelegate: Lazy<StringResource> = lazy {
  // 56200 = 56176 + 23 + 1, so share_link follows setting. 56200 + 34 + 1 = 56235 reaches
  // share_message.
  StringResource(
    id = "string:share_link", 
    key = "share_link", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56200L, 34L), 
        )
      )
}

public val Res.string.share_link: StringResource by share_linkDelegate

private val share_messageDelegate: Lazy<StringResource> = lazy {
  // 56235 + 37 + 1 = 56273, where show_library_card starts.
  StringResource(
    id = "string:share_message", 
    key = "share_message", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56235L, 37L), 
        )
      )
}

public val Res.string.share_message: StringResource by share_messageDelegate

private val show_library_cardDelegate: Lazy<StringResource> = lazy {
  // 56273 + 53 + 1 = 56327 leads to skip.
  StringResource(
    id = "string:show_library_card", 
    key = "show_library_card", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56273L, 53L), 
        )
      )
}

public val Res.string.show_library_card: StringResource by show_library_cardDelegate

private val skipDelegate: Lazy<StringResource> = lazy {
  // 56327 + 20 + 1 = 56348, which is stop_now's offset. From here on, declaration order and byte
  // order agree until transfer_title.
  StringResource(
    id = "string:skip", 
    key = "skip", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56327L, 20L), 
        )
      )
}

public val Res.string.skip: StringResource by skipDelegate

private val stop_nowDelegate: Lazy<StringResource> = lazy {
  // 56348 + 32 + 1 = 56381, the start of store_btn_map.
  StringResource(
    id = "string:stop_now", 
    key = "stop_now", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56348L, 32L), 
        )
      )
}

public val Res.string.stop_now: StringResource by stop_nowDelegate

private val store_btn_mapDelegate: Lazy<StringResource> = lazy {
  // 56381 + 57 + 1 = 56439, which is store_btn_platform's offset.
  StringResource(
    id = "string:store_btn_map", 
    key = "store_btn_map", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56381L, 57L), 
        )
      )
}

public val Res.string.store_btn_map: StringResource by store_btn_mapDelegate

private val store_btn_platformDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:store_btn_platform", 
    key = "store_btn_platform", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56439L, 42L), 
        )
      )
}

public val Res.string.store_btn_platform: StringResource by store_btn_platformDelegate

private val store_btn_recycleDelegate: Lazy<StringResource> = lazy {
  // 56482 = 56439 + 42 + 1, after store_btn_platform. 56482 + 45 + 1 = 56528 opens
  // store_detail_info.
  StringResource(
    id = "string:store_btn_recycle", 
    key = "store_btn_recycle", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56482L, 45L), 
        )
      )
}

public val Res.string.store_btn_recycle: StringResource by store_btn_recycleDelegate

private val store_detail_infoDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:store_detail_info", 
    key = "store_detail_info", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56528L, 45L), 
        )
      )
}

public val Res.string.store_detail_info: StringResource by store_detail_infoDelegate

private val store_detail_timeDelegate: Lazy<StringResource> = lazy {
  // 56574 = 56528 + 45 + 1. store_detail_info, store_detail_time and store_btn_recycle all have
  // length 45.
  StringResource(
    id = "string:store_detail_time", 
    key = "store_detail_time", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56574L, 45L), 
        )
      )
}

public val Res.string.store_detail_time: StringResource by store_detail_timeDelegate

private val store_detail_titleDelegate: Lazy<StringResource> = lazy {
  // 56620 + 42 + 1 = 56663, which is store_map_switch_list's offset.
  StringResource(
    id = "string:store_detail_title", 
    key = "store_detail_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56620L, 42L), 
        )
      )
}

public val Res.string.store_detail_title: StringResource by store_detail_titleDelegate

private val store_map_switch_listDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:store_map_switch_list", 
    key = "store_map_switch_list", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56663L, 49L), 
        )
      )
}

public val Res.string.store_map_switch_list: StringResource by store_map_switch_listDelegate

private val store_map_switch_mapDelegate: Lazy<StringResource> = lazy {
  // 56713 = 56663 + 49 + 1. Then 56713 + 48 + 1 = 56762 reaches store_title.
  StringResource(
    id = "string:store_map_switch_map", 
    key = "store_map_switch_map", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56713L, 48L), 
        )
      )
}

public val Res.string.store_map_switch_map: StringResource by store_map_switch_mapDelegate

private val store_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:store_title", 
    key = "store_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56762L, 35L), 
        )
      )
}

public val Res.string.store_title: StringResource by store_titleDelegate

private val take_pictureDelegate: Lazy<StringResource> = lazy {
  // 56798 = 56762 + 35 + 1, after store_title. 56798 + 36 + 1 = 56835 opens terms_tab_privacy.
  StringResource(
    id = "string:take_picture", 
    key = "take_picture", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56798L, 36L), 
        )
      )
}

public val Res.string.take_picture: StringResource by take_pictureDelegate

private val terms_tab_privacyDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:terms_tab_privacy", 
    key = "terms_tab_privacy", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56835L, 45L), 
        )
      )
}

public val Res.string.terms_tab_privacy: StringResource by terms_tab_privacyDelegate

private val terms_tab_useDelegate: Lazy<StringResource> = lazy {
  // 56881 = 56835 + 45 + 1. 56881 + 37 + 1 = 56919 leads to terms_title.
  StringResource(
    id = "string:terms_tab_use", 
    key = "terms_tab_use", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56881L, 37L), 
        )
      )
}

public val Res.string.terms_tab_use: StringResource by terms_tab_useDelegate

private val terms_titleDelegate: Lazy<StringResource> = lazy {
  // 56919 + 59 + 1 = 56979, the start of transfer_hint_receive.
  StringResource(
    id = "string:terms_title", 
    key = "terms_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56919L, 59L), 
        )
      )
}

public val Res.string.terms_title: StringResource by terms_titleDelegate

private val transfer_hint_receiveDelegate: Lazy<StringResource> = lazy {
  // Length 153 is one of the longer reads. 56979 + 153 + 1 = 57133 lands on transfer_hint_send.
  StringResource(
    id = "string:transfer_hint_receive", 
    key = "transfer_hint_receive", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        56979L, 153L), 
        )
      )
}

public val Res.string.transfer_hint_receive: StringResource by transfer_hint_receiveDelegate

private val transfer_hint_sendDelegate: Lazy<StringResource> = lazy {
  // 57133 + 154 + 1 = 57288, which is transfer_receive_hint's offset.
  StringResource(
    id = "string:transfer_hint_send", 
    key = "transfer_hint_send", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57133L, 154L), 
        )
      )
}

public val Res.string.transfer_hint_send: StringResource by transfer_hint_sendDelegate

private val transfer_receive_hintDelegate: Lazy<StringResource> = lazy {
  // 57288 + 109 + 1 = 57398 leads to transfer_receive_share_message.
  StringResource(
    id = "string:transfer_receive_hint", 
    key = "transfer_receive_hint", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57288L, 109L), 
        )
      )
}

public val Res.string.transfer_receive_hint: StringResource by transfer_receive_hintDelegate

private val transfer_receive_share_messageDelegate: Lazy<StringResource> = lazy {
  // 57398 + 154 + 1 = 57553, the start of transfer_receive_title.
  StringResource(
    id = "string:transfer_receive_share_message", 
    key = "transfer_receive_share_message", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57398L, 154L), 
        )
      )
}

public val Res.string.transfer_receive_share_message: StringResource by transfer_receive_share_messageDelegate

private val transfer_receive_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:transfer_receive_title", 
    key = "transfer_receive_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57553L, 50L), 
        )
      )
}

public val Res.string.transfer_receive_title: StringResource by transfer_receive_titleDelegate

private val transfer_receive_wallet_addressDelegate: Lazy<StringResource> = lazy {
  // 57604 = 57553 + 50 + 1. 57604 + 79 + 1 = 57684 reaches transfer_send_title.
  StringResource(
    id = "string:transfer_receive_wallet_address", 
    key = "transfer_receive_wallet_address", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57604L, 79L), 
        )
      )
}

public val Res.string.transfer_receive_wallet_address: StringResource by transfer_receive_wallet_addressDelegate

private val transfer_send_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:transfer_send_title", 
    key = "transfer_send_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57684L, 47L), 
        )
      )
}

public val Res.string.transfer_send_title: StringResource by transfer_send_titleDelegate

private val transfer_send_user_walletDelegate: Lazy<StringResource> = lazy {
  // 57732 = 57684 + 47 + 1. 57732 + 65 + 1 = 57798 opens transfer_send_verify_message.
  StringResource(
    id = "string:transfer_send_user_wallet", 
    key = "transfer_send_user_wallet", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57732L, 65L), 
        )
      )
}

public val Res.string.transfer_send_user_wallet: StringResource by transfer_send_user_walletDelegate

private val transfer_send_verify_messageDelegate: Lazy<StringResource> = lazy {
  // 57798 + 100 + 1 = 57899, which is transfer_send_wallet_amount's offset.
  StringResource(
    id = "string:transfer_send_verify_message", 
    key = "transfer_send_verify_message", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57798L, 100L), 
        )
      )
}

public val Res.string.transfer_send_verify_message: StringResource by transfer_send_verify_messageDelegate

private val transfer_send_wallet_amountDelegate: Lazy<StringResource> = lazy {
  // 57899 + 59 + 1 = 57959, where transfer_title begins.
  StringResource(
    id = "string:transfer_send_wallet_amount", 
    key = "transfer_send_wallet_amount", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57899L, 59L), 
        )
      )
}

public val Res.string.transfer_send_wallet_amount: StringResource by transfer_send_wallet_amountDelegate

private val transfer_titleDelegate: Lazy<StringResource> = lazy {
  // 57959 + 42 + 1 = 58002 leads to unbind_short, not to unbind. That follows the same prefix
  // ordering seen for save, search and send.
  StringResource(
    id = "string:transfer_title", 
    key = "transfer_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        57959L, 42L), 
        )
      )
}

public val Res.string.transfer_title: StringResource by transfer_titleDelegate

private val unbindDelegate: Lazy<StringResource> = lazy {
  // unbind starts at 58031 = 58002 + 28 + 1, directly after unbind_short, which is declared below
  // it.
  StringResource(
    id = "string:unbind", 
    key = "unbind", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58031L, 30L), 
        )
      )
}

public val Res.string.unbind: StringResource by unbindDelegate

private val unbind_shortDelegate: Lazy<StringResource> = lazy {
  // 58002 + 28 + 1 = 58031 matches unbind's offset. The two entries must be edited as a pair if
  // either length changes.
  StringResource(
    id = "string:unbind_short", 
    key = "unbind_short", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58002L, 28L), 
        )
      )
}

public val Res.string.unbind_short: StringResource by unbind_shortDelegate

private val unpin_topDelegate: Lazy<StringResource> = lazy {
  // 58062 = 58031 + 30 + 1, after unbind. 58062 + 33 + 1 = 58096 leads to update_now.
  StringResource(
    id = "string:unpin_top", 
    key = "unpin_top", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58062L, 33L), 
        )
      )
}

public val Res.string.unpin_top: StringResource by unpin_topDelegate

private val updateDelegate: Lazy<StringResource> = lazy {
  // update starts at 58131 = 58096 + 34 + 1, after update_now. This is the same
  // longer-variant-first layout.
  StringResource(
    id = "string:update", 
    key = "update", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58131L, 22L), 
        )
      )
}

public val Res.string.update: StringResource by updateDelegate

private val update_nowDelegate: Lazy<StringResource> = lazy {
  // 58096 + 34 + 1 = 58131, which is update's offset.
  StringResource(
    id = "string:update_now", 
    key = "update_now", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58096L, 34L), 
        )
      )
}

public val Res.string.update_now: StringResource by update_nowDelegate

private val use_galleryDelegate: Lazy<StringResource> = lazy {
  // 58154 = 58131 + 22 + 1. 58154 + 35 + 1 = 58190 reaches use_now.
  StringResource(
    id = "string:use_gallery", 
    key = "use_gallery", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58154L, 35L), 
        )
      )
}

public val Res.string.use_gallery: StringResource by use_galleryDelegate

private val use_nowDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:use_now", 
    key = "use_now", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58190L, 31L), 
        )
      )
}

public val Res.string.use_now: StringResource by use_nowDelegate

private val venue_platform_titleDelegate: Lazy<StringResource> = lazy {
  // 58222 = 58190 + 31 + 1, after use_now. 58222 + 44 + 1 = 58267 opens venue_recycle_title.
  StringResource(
    id = "string:venue_platform_title", 
    key = "venue_platform_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58222L, 44L), 
        )
      )
}

public val Res.string.venue_platform_title: StringResource by venue_platform_titleDelegate

private val venue_recycle_titleDelegate: Lazy<StringResource> = lazy {
  // 58267 + 47 + 1 = 58315 leads to verify_now rather than verify.
  StringResource(
    id = "string:venue_recycle_title", 
    key = "venue_recycle_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58267L, 47L), 
        )
      )
}

public val Res.string.venue_recycle_title: StringResource by venue_recycle_titleDelegate

private val verifyDelegate: Lazy<StringResource> = lazy {
  // verify starts at 58350 = 58315 + 34 + 1, after verify_now.
  StringResource(
    id = "string:verify", 
    key = "verify", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58350L, 22L), 
        )
      )
}

public val Res.string.verify: StringResource by verifyDelegate

private val verify_nowDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:verify_now", 
    key = "verify_now", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58315L, 34L), 
        )
      )
}

public val Res.string.verify_now: StringResource by verify_nowDelegate

private val video_attachmentDelegate: Lazy<StringResource> = lazy {
  // 58373 = 58350 + 22 + 1. 58373 + 44 + 1 = 58418 reaches voucher_detail_expired_time.
  StringResource(
    id = "string:video_attachment", 
    key = "video_attachment", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58373L, 44L), 
        )
      )
}

public val Res.string.video_attachment: StringResource by video_attachmentDelegate

private val voucher_detail_expired_timeDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:voucher_detail_expired_time", 
    key = "voucher_detail_expired_time", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58418L, 59L), 
        )
      )
}

public val Res.string.voucher_detail_expired_time: StringResource by voucher_detail_expired_timeDelegate

private val voucher_detail_qrcodeDelegate: Lazy<StringResource> = lazy {
  // 58478 = 58418 + 59 + 1. 58478 + 41 + 1 = 58520 leads to voucher_detail_serial_hint, not to
  // voucher_detail_serial.
  StringResource(
    id = "string:voucher_detail_qrcode", 
    key = "voucher_detail_qrcode", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58478L, 41L), 
        )
      )
}

public val Res.string.voucher_detail_qrcode: StringResource by voucher_detail_qrcodeDelegate

private val voucher_detail_serialDelegate: Lazy<StringResource> = lazy {
  // voucher_detail_serial begins at 58651 = 58520 + 130 + 1, after its _hint variant.
  StringResource(
    id = "string:voucher_detail_serial", 
    key = "voucher_detail_serial", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58651L, 37L), 
        )
      )
}

public val Res.string.voucher_detail_serial: StringResource by voucher_detail_serialDelegate

private val voucher_detail_serial_hintDelegate: Lazy<StringResource> = lazy {
  // 58520 + 130 + 1 = 58651, which is voucher_detail_serial's offset.
  StringResource(
    id = "string:voucher_detail_serial_hint", 
    key = "voucher_detail_serial_hint", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58520L, 130L), 
        )
      )
}

public val Res.string.voucher_detail_serial_hint: StringResource by voucher_detail_serial_hintDelegate

private val voucher_detail_titleDelegate: Lazy<StringResource> = lazy {
  // 58689 = 58651 + 37 + 1. 58689 + 44 + 1 = 58734 opens voucher_detail_url.
  StringResource(
    id = "string:voucher_detail_title", 
    key = "voucher_detail_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58689L, 44L), 
        )
      )
}

public val Res.string.voucher_detail_title: StringResource by voucher_detail_titleDelegate

private val voucher_detail_urlDelegate: Lazy<StringResource> = lazy {
  // 58734 + 42 + 1 = 58777 leads to voucher_detail_use_info_pay rather than
  // voucher_detail_use_info.
  StringResource(
    id = "string:voucher_detail_url", 
    key = "voucher_detail_url", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58734L, 42L), 
        )
      )
}

public val Res.string.voucher_detail_url: StringResource by voucher_detail_urlDelegate

private val voucher_detail_use_infoDelegate: Lazy<StringResource> = lazy {
  // voucher_detail_use_info starts at 58916 = 58845 + 70 + 1, after both _pay and _qrcode, which
  // are declared below it.
  StringResource(
    id = "string:voucher_detail_use_info", 
    key = "voucher_detail_use_info", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58916L, 51L), 
        )
      )
}

public val Res.string.voucher_detail_use_info: StringResource by voucher_detail_use_infoDelegate

private val voucher_detail_use_info_payDelegate: Lazy<StringResource> = lazy {
  // 58777 + 67 + 1 = 58845, which is voucher_detail_use_info_qrcode's offset.
  StringResource(
    id = "string:voucher_detail_use_info_pay", 
    key = "voucher_detail_use_info_pay", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58777L, 67L), 
        )
      )
}

public val Res.string.voucher_detail_use_info_pay: StringResource by voucher_detail_use_info_payDelegate

private val voucher_detail_use_info_qrcodeDelegate: Lazy<StringResource> = lazy {
  // 58845 + 70 + 1 = 58916 lands on voucher_detail_use_info, which is declared above.
  StringResource(
    id = "string:voucher_detail_use_info_qrcode", 
    key = "voucher_detail_use_info_qrcode", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58845L, 70L), 
        )
      )
}

public val Res.string.voucher_detail_use_info_qrcode: StringResource by voucher_detail_use_info_qrcodeDelegate

private val voucher_detail_use_timeDelegate: Lazy<StringResource> = lazy {
  // 58968 = 58916 + 51 + 1. 58968 + 67 + 1 = 59036 reaches voucher_detail_used_time.
  StringResource(
    id = "string:voucher_detail_use_time", 
    key = "voucher_detail_use_time", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        58968L, 67L), 
        )
      )
}

public val Res.string.voucher_detail_use_time: StringResource by voucher_detail_use_timeDelegate

private val voucher_detail_used_timeDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:voucher_detail_used_time", 
    key = "voucher_detail_used_time", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59036L, 52L), 
        )
      )
}

public val Res.string.voucher_detail_used_time: StringResource by voucher_detail_used_timeDelegate

private val voucher_tab_couponDelegate: Lazy<StringResource> = lazy {
  // 59089 = 59036 + 52 + 1. 59089 + 38 + 1 = 59128 opens voucher_tab_expired.
  StringResource(
    id = "string:voucher_tab_coupon", 
    key = "voucher_tab_coupon", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59089L, 38L), 
        )
      )
}

public val Res.string.voucher_tab_coupon: StringResource by voucher_tab_couponDelegate

private val voucher_tab_expiredDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:voucher_tab_expired", 
    key = "voucher_tab_expired", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59128L, 39L), 
        )
      )
}

public val Res.string.voucher_tab_expired: StringResource by voucher_tab_expiredDelegate

private val voucher_tab_ticketDelegate: Lazy<StringResource> = lazy {
  // 59168 = 59128 + 39 + 1. 59168 + 34 + 1 = 59203 leads to voucher_tab_unuse.
  StringResource(
    id = "string:voucher_tab_ticket", 
    key = "voucher_tab_ticket", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59168L, 34L), 
        )
      )
}

public val Res.string.voucher_tab_ticket: StringResource by voucher_tab_ticketDelegate

private val voucher_tab_unuseDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:voucher_tab_unuse", 
    key = "voucher_tab_unuse", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59203L, 37L), 
        )
      )
}

public val Res.string.voucher_tab_unuse: StringResource by voucher_tab_unuseDelegate

private val voucher_tab_usedDelegate: Lazy<StringResource> = lazy {
  // 59241 = 59203 + 37 + 1. 59241 + 36 + 1 = 59278 reaches voucher_ticket_hint.
  StringResource(
    id = "string:voucher_tab_used", 
    key = "voucher_tab_used", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59241L, 36L), 
        )
      )
}

public val Res.string.voucher_tab_used: StringResource by voucher_tab_usedDelegate

private val voucher_ticket_hintDelegate: Lazy<StringResource> = lazy {
  // Length 155 ties for the second-largest read here. 59278 + 155 + 1 = 59434, which is
  // voucher_title's offset.
  StringResource(
    id = "string:voucher_ticket_hint", 
    key = "voucher_ticket_hint", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59278L, 155L), 
        )
      )
}

public val Res.string.voucher_ticket_hint: StringResource by voucher_ticket_hintDelegate

private val voucher_titleDelegate: Lazy<StringResource> = lazy {
  // 59434 + 41 + 1 = 59476, where wallet_check_phone_subtitle begins.
  StringResource(
    id = "string:voucher_title", 
    key = "voucher_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59434L, 41L), 
        )
      )
}

public val Res.string.voucher_title: StringResource by voucher_titleDelegate

private val wallet_check_phone_subtitleDelegate: Lazy<StringResource> = lazy {
  // 59476 + 155 + 1 = 59632 leads to wallet_check_phone_title.
  StringResource(
    id = "string:wallet_check_phone_subtitle", 
    key = "wallet_check_phone_subtitle", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59476L, 155L), 
        )
      )
}

public val Res.string.wallet_check_phone_subtitle: StringResource by wallet_check_phone_subtitleDelegate

private val wallet_check_phone_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:wallet_check_phone_title", 
    key = "wallet_check_phone_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59632L, 64L), 
        )
      )
}

public val Res.string.wallet_check_phone_title: StringResource by wallet_check_phone_titleDelegate

private val wallet_check_pwd_subtitleDelegate: Lazy<StringResource> = lazy {
  // 59697 = 59632 + 64 + 1. 59697 + 105 + 1 = 59803 opens wallet_check_pwd_title.
  StringResource(
    id = "string:wallet_check_pwd_subtitle", 
    key = "wallet_check_pwd_subtitle", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59697L, 105L), 
        )
      )
}

public val Res.string.wallet_check_pwd_subtitle: StringResource by wallet_check_pwd_subtitleDelegate

private val wallet_check_pwd_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:wallet_check_pwd_title", 
    key = "wallet_check_pwd_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59803L, 54L), 
        )
      )
}

public val Res.string.wallet_check_pwd_title: StringResource by wallet_check_pwd_titleDelegate

private val wallet_check_register_subtitleDelegate: Lazy<StringResource> = lazy {
  // 59858 = 59803 + 54 + 1. 59858 + 122 + 1 = 59981 reaches wallet_check_register_title.
  StringResource(
    id = "string:wallet_check_register_subtitle", 
    key = "wallet_check_register_subtitle", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59858L, 122L), 
        )
      )
}

public val Res.string.wallet_check_register_subtitle: StringResource by wallet_check_register_subtitleDelegate

private val wallet_check_register_titleDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:wallet_check_register_title", 
    key = "wallet_check_register_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        59981L, 75L), 
        )
      )
}

public val Res.string.wallet_check_register_title: StringResource by wallet_check_register_titleDelegate

private val wallet_check_titleDelegate: Lazy<StringResource> = lazy {
  // 60057 = 59981 + 75 + 1. 60057 + 78 + 1 = 60136 leads to wallet_expiring_coin.
  StringResource(
    id = "string:wallet_check_title", 
    key = "wallet_check_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        60057L, 78L), 
        )
      )
}

public val Res.string.wallet_check_title: StringResource by wallet_check_titleDelegate

private val wallet_expiring_coinDelegate: Lazy<StringResource> = lazy {
  StringResource(
    id = "string:wallet_expiring_coin", 
    key = "wallet_expiring_coin", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        60136L, 68L), 
        )
      )
}

public val Res.string.wallet_expiring_coin: StringResource by wallet_expiring_coinDelegate

private val wallet_forget_pwd_enter_titleDelegate: Lazy<StringResource> = lazy {
  // 60205 = 60136 + 68 + 1. 60205 + 57 + 1 = 60263 opens wallet_forget_pwd_reset_title.
  StringResource(
    id = "string:wallet_forget_pwd_enter_title", 
    key = "wallet_forget_pwd_enter_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        60205L, 57L), 
        )
      )
}

public val Res.string.wallet_forget_pwd_enter_title: StringResource by wallet_forget_pwd_enter_titleDelegate

private val wallet_forget_pwd_reset_titleDelegate: Lazy<StringResource> = lazy {
  // This is the highest offset in this file. 60263 + 65 = 60328 is one past the last byte any key
  // here reads, so the keys span 54702 up to that point.
  StringResource(
    id = "string:wallet_forget_pwd_reset_title", 
    key = "wallet_forget_pwd_reset_title", 
    items = setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr",
        60263L, 65L), 
        )
      )
}

public val Res.string.wallet_forget_pwd_reset_title: StringResource by wallet_forget_pwd_reset_titleDelegate

/**
 * Writes every property above into map, using its key string. Each Res.string read triggers that
 * key's Lazy, so after one call every delegate in this file has built its StringResource.
 * MutableMap.put replaces any value already stored under the same key, so existing entries with
 * these keys are overwritten, and a repeated call stores the same instances again. Nothing is
 * removed and nothing is returned. The map passed in is the only thing changed, apart from the
 * delegates' first initialization.
 */
@InternalResourceApi
internal fun _collectCommonMainString9Resources(map: MutableMap<String, StringResource>) {
  // Each literal must equal the key field of the resource stored with it. A mismatch would file
  // the resource under a name its own key does not report.
  map.put("save", Res.string.save)
  map.put("save_fail", Res.string.save_fail)
  map.put("save_qrcode", Res.string.save_qrcode)
  map.put("save_setting", Res.string.save_setting)
  map.put("save_success", Res.string.save_success)
  map.put("scan_hint", Res.string.scan_hint)
  map.put("scan_to_check_in", Res.string.scan_to_check_in)
  map.put("school_account", Res.string.school_account)
  // search is put in declaration order, between school_account and search_paid_bill, although its
  // bytes follow search_unpaid_bill. The put order has nothing to do with byte offsets.
  map.put("search", Res.string.search)
  map.put("search_paid_bill", Res.string.search_paid_bill)
  map.put("search_result_title", Res.string.search_result_title)
  map.put("search_unpaid_bill", Res.string.search_unpaid_bill)
  map.put("seen", Res.string.seen)
  map.put("select_agent_title", Res.string.select_agent_title)
  map.put("select_all", Res.string.select_all)
  map.put("select_gallery", Res.string.select_gallery)
  // send is added before send_info. Put order follows the declarations above, not the file layout.
  map.put("send", Res.string.send)
  map.put("send_info", Res.string.send_info)
  map.put("send_mail", Res.string.send_mail)
  map.put("send_otp", Res.string.send_otp)
  // setting goes in before the setting_ keys, even though its offset, 56176, is after all of them.
  map.put("setting", Res.string.setting)
  map.put("setting_app_tutorial", Res.string.setting_app_tutorial)
  map.put("setting_app_version", Res.string.setting_app_version)
  map.put("setting_customer_service_email", Res.string.setting_customer_service_email)
  map.put("setting_customer_service_phone", Res.string.setting_customer_service_phone)
  map.put("setting_issue_report", Res.string.setting_issue_report)
  // This is the entry with the 281-byte range. Like every other put, it only stores the handle and
  // reads no bytes from the file.
  map.put("setting_issue_report_mail_context", Res.string.setting_issue_report_mail_context)
  map.put("setting_issue_report_mail_title", Res.string.setting_issue_report_mail_title)
  map.put("setting_personal_message", Res.string.setting_personal_message)
  map.put("setting_qa", Res.string.setting_qa)
  map.put("setting_title", Res.string.setting_title)
  map.put("share_link", Res.string.share_link)
  map.put("share_message", Res.string.share_message)
  map.put("show_library_card", Res.string.show_library_card)
  map.put("skip", Res.string.skip)
  map.put("stop_now", Res.string.stop_now)
  map.put("store_btn_map", Res.string.store_btn_map)
  map.put("store_btn_platform", Res.string.store_btn_platform)
  map.put("store_btn_recycle", Res.string.store_btn_recycle)
  map.put("store_detail_info", Res.string.store_detail_info)
  map.put("store_detail_time", Res.string.store_detail_time)
  map.put("store_detail_title", Res.string.store_detail_title)
  map.put("store_map_switch_list", Res.string.store_map_switch_list)
  map.put("store_map_switch_map", Res.string.store_map_switch_map)
  map.put("store_title", Res.string.store_title)
  map.put("take_picture", Res.string.take_picture)
  map.put("terms_tab_privacy", Res.string.terms_tab_privacy)
  map.put("terms_tab_use", Res.string.terms_tab_use)
  map.put("terms_title", Res.string.terms_title)
  map.put("transfer_hint_receive", Res.string.transfer_hint_receive)
  map.put("transfer_hint_send", Res.string.transfer_hint_send)
  map.put("transfer_receive_hint", Res.string.transfer_receive_hint)
  map.put("transfer_receive_share_message", Res.string.transfer_receive_share_message)
  map.put("transfer_receive_title", Res.string.transfer_receive_title)
  map.put("transfer_receive_wallet_address", Res.string.transfer_receive_wallet_address)
  map.put("transfer_send_title", Res.string.transfer_send_title)
  map.put("transfer_send_user_wallet", Res.string.transfer_send_user_wallet)
  map.put("transfer_send_verify_message", Res.string.transfer_send_verify_message)
  map.put("transfer_send_wallet_amount", Res.string.transfer_send_wallet_amount)
  map.put("transfer_title", Res.string.transfer_title)
  // unbind precedes unbind_short here, the reverse of their byte order.
  map.put("unbind", Res.string.unbind)
  map.put("unbind_short", Res.string.unbind_short)
  map.put("unpin_top", Res.string.unpin_top)
  // update precedes update_now here, the reverse of their byte order.
  map.put("update", Res.string.update)
  map.put("update_now", Res.string.update_now)
  map.put("use_gallery", Res.string.use_gallery)
  map.put("use_now", Res.string.use_now)
  map.put("venue_platform_title", Res.string.venue_platform_title)
  map.put("venue_recycle_title", Res.string.venue_recycle_title)
  // verify precedes verify_now here, the reverse of their byte order.
  map.put("verify", Res.string.verify)
  map.put("verify_now", Res.string.verify_now)
  map.put("video_attachment", Res.string.video_attachment)
  map.put("voucher_detail_expired_time", Res.string.voucher_detail_expired_time)
  map.put("voucher_detail_qrcode", Res.string.voucher_detail_qrcode)
  map.put("voucher_detail_serial", Res.string.voucher_detail_serial)
  map.put("voucher_detail_serial_hint", Res.string.voucher_detail_serial_hint)
  map.put("voucher_detail_title", Res.string.voucher_detail_title)
  map.put("voucher_detail_url", Res.string.voucher_detail_url)
  // voucher_detail_use_info is put before _pay and _qrcode, while its bytes come after both.
  map.put("voucher_detail_use_info", Res.string.voucher_detail_use_info)
  map.put("voucher_detail_use_info_pay", Res.string.voucher_detail_use_info_pay)
  map.put("voucher_detail_use_info_qrcode", Res.string.voucher_detail_use_info_qrcode)
  map.put("voucher_detail_use_time", Res.string.voucher_detail_use_time)
  map.put("voucher_detail_used_time", Res.string.voucher_detail_used_time)
  map.put("voucher_tab_coupon", Res.string.voucher_tab_coupon)
  map.put("voucher_tab_expired", Res.string.voucher_tab_expired)
  map.put("voucher_tab_ticket", Res.string.voucher_tab_ticket)
  map.put("voucher_tab_unuse", Res.string.voucher_tab_unuse)
  map.put("voucher_tab_used", Res.string.voucher_tab_used)
  map.put("voucher_ticket_hint", Res.string.voucher_ticket_hint)
  map.put("voucher_title", Res.string.voucher_title)
  map.put("wallet_check_phone_subtitle", Res.string.wallet_check_phone_subtitle)
  map.put("wallet_check_phone_title", Res.string.wallet_check_phone_title)
  map.put("wallet_check_pwd_subtitle", Res.string.wallet_check_pwd_subtitle)
  map.put("wallet_check_pwd_title", Res.string.wallet_check_pwd_title)
  map.put("wallet_check_register_subtitle", Res.string.wallet_check_register_subtitle)
  map.put("wallet_check_register_title", Res.string.wallet_check_register_title)
  map.put("wallet_check_title", Res.string.wallet_check_title)
  map.put("wallet_expiring_coin", Res.string.wallet_expiring_coin)
  map.put("wallet_forget_pwd_enter_title", Res.string.wallet_forget_pwd_enter_title)
  // This is the final put. The map now holds one entry for each property declared in this file,
  // from save through wallet_forget_pwd_reset_title.
  map.put("wallet_forget_pwd_reset_title", Res.string.wallet_forget_pwd_reset_title)
}
