/*
 * Declares string resources for the Compose resource library, each read from a slice of the shared
 * values/strings.commonMain.cvr file, plus a function that registers them all by name. Every
 * string has a private Lazy that holds its StringResource and an internal extension on Res.string
 * that delegates to it, so each resource is built once on first read and then reused. Each one has
 * exactly one ResourceItem with an empty qualifier set, so no locale-specific variant is listed
 * here. The two numbers in each item are the byte offset and the length of that string's entry in
 * the cvr file.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Same module root as in Res.kt. It is private, so the copies in the other generated files do not
 * clash.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Worked slice: offset 62085 with length 71 covers bytes 62085 to 62155, and the next entry starts
 * at 62157. One byte therefore separates consecutive entries, and that pattern holds for every
 * item in this file. A change in one entry's length moves the offset of every entry after it.
 */
private val alert_contact_exit_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_contact_exit_subtitle", "alert_contact_exit_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62085, 71))) }

/**
 * An extension property cannot have a backing field, so it delegates to the top-level Lazy. The
 * default lazy is synchronized, so concurrent first reads still build only one instance.
 */
internal val Res.string.alert_contact_exit_subtitle: StringResource by alert_contact_exit_subtitle_delegate

/**
 * 62157 = 62085 + 71 + 1: the exit subtitle's offset, plus its length, plus the one-byte gap.
 */
private val alert_contact_exit_title_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_contact_exit_title", "alert_contact_exit_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62157, 64))) }

internal val Res.string.alert_contact_exit_title: StringResource by alert_contact_exit_title_delegate

/**
 * The first argument is the id, with the "string:" prefix; the second is the bare key. The key is
 * the same literal that the collect function uses as its map key.
 */
private val alert_contact_success_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_contact_success_subtitle", "alert_contact_success_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62222, 78))) }

internal val Res.string.alert_contact_success_subtitle: StringResource by alert_contact_success_subtitle_delegate

/**
 * An empty qualifier set marks the default variant, which the library uses for any locale or
 * configuration. With only one item, there is nothing else to choose from.
 */
private val alert_contact_success_title_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_contact_success_title", "alert_contact_success_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62301, 71))) }

internal val Res.string.alert_contact_success_title: StringResource by alert_contact_success_title_delegate

private val common_select_placeholder_delegate: Lazy<StringResource> = lazy { StringResource("string:common_select_placeholder", "common_select_placeholder", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62373, 69))) }

internal val Res.string.common_select_placeholder: StringResource by common_select_placeholder_delegate

/**
 * Worked slice: 62443 + 80 = 62523, so the bytes run from 62443 to 62522, and byte 62523 is the
 * gap before the next entry at 62524.
 */
private val contact_us_cs_business_hours_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_cs_business_hours", "contact_us_cs_business_hours", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62443, 80))) }

internal val Res.string.contact_us_cs_business_hours: StringResource by contact_us_cs_business_hours_delegate

private val contact_us_cs_info_section_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_cs_info_section", "contact_us_cs_info_section", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62524, 70))) }

internal val Res.string.contact_us_cs_info_section: StringResource by contact_us_cs_info_section_delegate

private val contact_us_cs_mail_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_cs_mail", "contact_us_cs_mail", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62595, 50))) }

internal val Res.string.contact_us_cs_mail: StringResource by contact_us_cs_mail_delegate

private val contact_us_cs_phone_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_cs_phone", "contact_us_cs_phone", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62646, 55))) }

internal val Res.string.contact_us_cs_phone: StringResource by contact_us_cs_phone_delegate

private val contact_us_member_info_hint_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_member_info_hint", "contact_us_member_info_hint", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62702, 71))) }

internal val Res.string.contact_us_member_info_hint: StringResource by contact_us_member_info_hint_delegate

private val contact_us_member_info_section_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_member_info_section", "contact_us_member_info_section", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62774, 78))) }

internal val Res.string.contact_us_member_info_section: StringResource by contact_us_member_info_section_delegate

private val contact_us_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_subtitle", "contact_us_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62853, 55))) }

internal val Res.string.contact_us_subtitle: StringResource by contact_us_subtitle_delegate

private val contact_us_title_delegate: Lazy<StringResource> = lazy { StringResource("string:contact_us_title", "contact_us_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62909, 48))) }

internal val Res.string.contact_us_title: StringResource by contact_us_title_delegate

/**
 * At 29 bytes, this is the shortest entry here. Its range, 62958 to 62986, ends one byte before
 * mail_id_select_title begins at 62988.
 */
private val leave_now_delegate: Lazy<StringResource> = lazy { StringResource("string:leave_now", "leave_now", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62958, 29))) }

internal val Res.string.leave_now: StringResource by leave_now_delegate

private val mail_id_select_title_delegate: Lazy<StringResource> = lazy { StringResource("string:mail_id_select_title", "mail_id_select_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62988, 56))) }

internal val Res.string.mail_id_select_title: StringResource by mail_id_select_title_delegate

private val send_to_cs_delegate: Lazy<StringResource> = lazy { StringResource("string:send_to_cs", "send_to_cs", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63045, 34))) }

internal val Res.string.send_to_cs: StringResource by send_to_cs_delegate

/**
 * Offsets keep rising here: 63080 comes right after send_to_cs, which ends at byte 63078. The cvr
 * order therefore follows the declaration order, and these alert_ipass keys are not sorted in
 * among the alert_contact keys.
 */
private val alert_ipass_deposit_not_bind_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_ipass_deposit_not_bind_subtitle", "alert_ipass_deposit_not_bind_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63080, 97))) }

internal val Res.string.alert_ipass_deposit_not_bind_subtitle: StringResource by alert_ipass_deposit_not_bind_subtitle_delegate

private val alert_ipass_deposit_not_bind_title_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_ipass_deposit_not_bind_title", "alert_ipass_deposit_not_bind_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63178, 90))) }

internal val Res.string.alert_ipass_deposit_not_bind_title: StringResource by alert_ipass_deposit_not_bind_title_delegate

/**
 * At 105 bytes, this is one of the longest entries. Its slice runs from 63269 to 63373, and 63375
 * = 63269 + 105 + 1 starts the next title.
 */
private val alert_ipass_deposit_terms_update_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_ipass_deposit_terms_update_subtitle", "alert_ipass_deposit_terms_update_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63269, 105))) }

internal val Res.string.alert_ipass_deposit_terms_update_subtitle: StringResource by alert_ipass_deposit_terms_update_subtitle_delegate

private val alert_ipass_deposit_terms_update_title_delegate: Lazy<StringResource> = lazy { StringResource("string:alert_ipass_deposit_terms_update_title", "alert_ipass_deposit_terms_update_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63375, 98))) }

internal val Res.string.alert_ipass_deposit_terms_update_title: StringResource by alert_ipass_deposit_terms_update_title_delegate

private val easy_card_record_title_delegate: Lazy<StringResource> = lazy { StringResource("string:easy_card_record_title", "easy_card_record_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63474, 62))) }

internal val Res.string.easy_card_record_title: StringResource by easy_card_record_title_delegate

private val image_attention_delegate: Lazy<StringResource> = lazy { StringResource("string:image_attention", "image_attention", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63537, 43))) }

internal val Res.string.image_attention: StringResource by image_attention_delegate

/**
 * The longest slice in this file: 106 bytes, from 63581 to 63686, with the next entry at 63688.
 */
private val ipass_deposit_record_exchange_rate_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_record_exchange_rate", "ipass_deposit_record_exchange_rate", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63581, 106))) }

internal val Res.string.ipass_deposit_record_exchange_rate: StringResource by ipass_deposit_record_exchange_rate_delegate

private val ipass_deposit_record_tab_info_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_record_tab_info", "ipass_deposit_record_tab_info", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63688, 77))) }

internal val Res.string.ipass_deposit_record_tab_info: StringResource by ipass_deposit_record_tab_info_delegate

/**
 * The tab entries sit back to back: 63688 + 77 + 1 = 63766, and 63766 + 76 + 1 = 63843 starts the
 * record title.
 */
private val ipass_deposit_record_tab_ntp_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_record_tab_ntp", "ipass_deposit_record_tab_ntp", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63766, 76))) }

internal val Res.string.ipass_deposit_record_tab_ntp: StringResource by ipass_deposit_record_tab_ntp_delegate

private val ipass_deposit_record_title_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_record_title", "ipass_deposit_record_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63843, 70))) }

internal val Res.string.ipass_deposit_record_title: StringResource by ipass_deposit_record_title_delegate

private val ipass_deposit_record_use_ntp_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_record_use_ntp", "ipass_deposit_record_use_ntp", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63914, 76))) }

internal val Res.string.ipass_deposit_record_use_ntp: StringResource by ipass_deposit_record_use_ntp_delegate

private val ipass_deposit_terms_title_delegate: Lazy<StringResource> = lazy { StringResource("string:ipass_deposit_terms_title", "ipass_deposit_terms_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 63991, 69))) }

internal val Res.string.ipass_deposit_terms_title: StringResource by ipass_deposit_terms_title_delegate

/**
 * 43 bytes, from 64061 to 64103. The step 63991 + 69 + 1 = 64061 shows that no entry is skipped
 * between the terms title and this one.
 */
private val no_more_content_delegate: Lazy<StringResource> = lazy { StringResource("string:no_more_content", "no_more_content", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64061, 43))) }

internal val Res.string.no_more_content: StringResource by no_more_content_delegate

private val parking_fee_max_hint_delegate: Lazy<StringResource> = lazy { StringResource("string:parking_fee_max_hint", "parking_fee_max_hint", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64105, 56))) }

internal val Res.string.parking_fee_max_hint: StringResource by parking_fee_max_hint_delegate

private val parking_fee_saved_plate_hint_delegate: Lazy<StringResource> = lazy { StringResource("string:parking_fee_saved_plate_hint", "parking_fee_saved_plate_hint", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64162, 76))) }

internal val Res.string.parking_fee_saved_plate_hint: StringResource by parking_fee_saved_plate_hint_delegate

private val parking_fee_saved_plate_title_delegate: Lazy<StringResource> = lazy { StringResource("string:parking_fee_saved_plate_title", "parking_fee_saved_plate_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64239, 77))) }

internal val Res.string.parking_fee_saved_plate_title: StringResource by parking_fee_saved_plate_title_delegate

/**
 * The last slice in this file: 64317 + 69 = 64386. This file therefore reads the cvr from byte
 * 62085 up to byte 64385 and nothing beyond.
 */
private val redeem_ipass_deposit_unit_delegate: Lazy<StringResource> = lazy { StringResource("string:redeem_ipass_deposit_unit", "redeem_ipass_deposit_unit", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 64317, 69))) }

internal val Res.string.redeem_ipass_deposit_unit: StringResource by redeem_ipass_deposit_unit_delegate

/**
 * Registers all 33 strings in this file under their bare keys, without the "string:" prefix.
 * Reading each accessor forces its Lazy, so after this call every StringResource here exists.
 * Building one only records its id, key and item; the cvr bytes are read when the text is
 * resolved.
 */
internal fun _collectCommonMainString11Resources(map: MutableMap<String, StringResource>) {
  // The map key is a separate literal from the StringResource's own key. A renamed resource needs
  // both changed, or lookups by name and by accessor will disagree.
  map.put("alert_contact_exit_subtitle", Res.string.alert_contact_exit_subtitle)
  map.put("alert_contact_exit_title", Res.string.alert_contact_exit_title)
  map.put("alert_contact_success_subtitle", Res.string.alert_contact_success_subtitle)
  map.put("alert_contact_success_title", Res.string.alert_contact_success_title)
  map.put("common_select_placeholder", Res.string.common_select_placeholder)
  map.put("contact_us_cs_business_hours", Res.string.contact_us_cs_business_hours)
  map.put("contact_us_cs_info_section", Res.string.contact_us_cs_info_section)
  map.put("contact_us_cs_mail", Res.string.contact_us_cs_mail)
  map.put("contact_us_cs_phone", Res.string.contact_us_cs_phone)
  map.put("contact_us_member_info_hint", Res.string.contact_us_member_info_hint)
  map.put("contact_us_member_info_section", Res.string.contact_us_member_info_section)
  map.put("contact_us_subtitle", Res.string.contact_us_subtitle)
  map.put("contact_us_title", Res.string.contact_us_title)
  map.put("leave_now", Res.string.leave_now)
  map.put("mail_id_select_title", Res.string.mail_id_select_title)
  map.put("send_to_cs", Res.string.send_to_cs)
  // The puts follow declaration order. A repeated key would keep only the later resource, since
  // put replaces the earlier value.
  map.put("alert_ipass_deposit_not_bind_subtitle", Res.string.alert_ipass_deposit_not_bind_subtitle)
  map.put("alert_ipass_deposit_not_bind_title", Res.string.alert_ipass_deposit_not_bind_title)
  map.put("alert_ipass_deposit_terms_update_subtitle", Res.string.alert_ipass_deposit_terms_update_subtitle)
  map.put("alert_ipass_deposit_terms_update_title", Res.string.alert_ipass_deposit_terms_update_title)
  map.put("easy_card_record_title", Res.string.easy_card_record_title)
  map.put("image_attention", Res.string.image_attention)
  map.put("ipass_deposit_record_exchange_rate", Res.string.ipass_deposit_record_exchange_rate)
  map.put("ipass_deposit_record_tab_info", Res.string.ipass_deposit_record_tab_info)
  map.put("ipass_deposit_record_tab_ntp", Res.string.ipass_deposit_record_tab_ntp)
  map.put("ipass_deposit_record_title", Res.string.ipass_deposit_record_title)
  map.put("ipass_deposit_record_use_ntp", Res.string.ipass_deposit_record_use_ntp)
  map.put("ipass_deposit_terms_title", Res.string.ipass_deposit_terms_title)
  map.put("no_more_content", Res.string.no_more_content)
  map.put("parking_fee_max_hint", Res.string.parking_fee_max_hint)
  map.put("parking_fee_saved_plate_hint", Res.string.parking_fee_saved_plate_hint)
  map.put("parking_fee_saved_plate_title", Res.string.parking_fee_saved_plate_title)
  // Last of the 33 puts; after it, every Lazy in this file has been initialised.
  map.put("redeem_ipass_deposit_unit", Res.string.redeem_ipass_deposit_unit)
}
