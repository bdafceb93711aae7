package briraren.composeapp.generated.resources

import kotlin.collections.MutableMap
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

// Getters for the step, store, wallet, navigation and other drawables.

public val Res.drawable.ic_step_cell: DrawableResource by ic_step_cell_delegate

/**
 * Like ic_step_cell above, this and every getter below forward to their own delegate through
 * Kotlin's `by`. Each read calls the delegate's getValue again, so any caching or reuse of the
 * DrawableResource depends on the delegate, not on these declarations.
 */
public val Res.drawable.ic_step_distance: DrawableResource by ic_step_distance_delegate

public val Res.drawable.ic_step_goal: DrawableResource by ic_step_goal_delegate

public val Res.drawable.ic_step_kcal: DrawableResource by ic_step_kcal_delegate

public val Res.drawable.ic_step_lottery: DrawableResource by ic_step_lottery_delegate

public val Res.drawable.ic_step_record: DrawableResource by ic_step_record_delegate

public val Res.drawable.ic_step_today: DrawableResource by ic_step_today_delegate

public val Res.drawable.ic_store_list: DrawableResource by ic_store_list_delegate

public val Res.drawable.ic_store_location: DrawableResource by ic_store_location_delegate

public val Res.drawable.ic_store_map: DrawableResource by ic_store_map_delegate

public val Res.drawable.ic_store_phone: DrawableResource by ic_store_phone_delegate

public val Res.drawable.ic_store_platform: DrawableResource by ic_store_platform_delegate

public val Res.drawable.ic_store_recycle: DrawableResource by ic_store_recycle_delegate

public val Res.drawable.ic_store_web: DrawableResource by ic_store_web_delegate

public val Res.drawable.ic_success: DrawableResource by ic_success_delegate

public val Res.drawable.ic_tab_arrow: DrawableResource by ic_tab_arrow_delegate

public val Res.drawable.ic_thumbnail_close: DrawableResource by ic_thumbnail_close_delegate

public val Res.drawable.ic_torch: DrawableResource by ic_torch_delegate

public val Res.drawable.ic_transfer_receive: DrawableResource by ic_transfer_receive_delegate

public val Res.drawable.ic_transfer_send: DrawableResource by ic_transfer_send_delegate

public val Res.drawable.ic_transfer_share: DrawableResource by ic_transfer_share_delegate

public val Res.drawable.ic_trash: DrawableResource by ic_trash_delegate

public val Res.drawable.ic_verify_email: DrawableResource by ic_verify_email_delegate

public val Res.drawable.ic_verify_phone: DrawableResource by ic_verify_phone_delegate

public val Res.drawable.ic_voucher_pay: DrawableResource by ic_voucher_pay_delegate

public val Res.drawable.ic_voucher_qrcode: DrawableResource by ic_voucher_qrcode_delegate

public val Res.drawable.ic_wallet_qr: DrawableResource by ic_wallet_qr_delegate

public val Res.drawable.ic_wallet_record: DrawableResource by ic_wallet_record_delegate

public val Res.drawable.ic_wallet_scan: DrawableResource by ic_wallet_scan_delegate

public val Res.drawable.ic_wallet_transfer: DrawableResource by ic_wallet_transfer_delegate

public val Res.drawable.ic_wallet_wait: DrawableResource by ic_wallet_wait_delegate

public val Res.drawable.ic_warning: DrawableResource by ic_warning_delegate

public val Res.drawable.ic_webphone: DrawableResource by ic_webphone_delegate

public val Res.drawable.kv_mailbox: DrawableResource by kv_mailbox_delegate

public val Res.drawable.kv_prize: DrawableResource by kv_prize_delegate

public val Res.drawable.launch_bg: DrawableResource by launch_bg_delegate

public val Res.drawable.launch_icon: DrawableResource by launch_icon_delegate

public val Res.drawable.library_card_bg: DrawableResource by library_card_bg_delegate

public val Res.drawable.library_card_kv: DrawableResource by library_card_kv_delegate

public val Res.drawable.library_kv: DrawableResource by library_kv_delegate

public val Res.drawable.logo_ntp_gov: DrawableResource by logo_ntp_gov_delegate

public val Res.drawable.lottery_lose: DrawableResource by lottery_lose_delegate

public val Res.drawable.lottery_win: DrawableResource by lottery_win_delegate

public val Res.drawable.nav_gift: DrawableResource by nav_gift_delegate

public val Res.drawable.nav_gift_s: DrawableResource by nav_gift_s_delegate

public val Res.drawable.nav_home: DrawableResource by nav_home_delegate

public val Res.drawable.nav_home_s: DrawableResource by nav_home_s_delegate

// Registers every drawable of this group in the map under its resource name.
@InternalResourceApi
public fun _collectCommonMainDrawable1Resources(map: MutableMap<String, DrawableResource>) {
  // Each key string is typed apart from the property it maps to, so renaming a drawable means
  // changing both. If they differ, the drawable is registered under a name that no longer matches
  // its getter, and nothing here reports the mismatch.
  map.put("ic_library_search_book", Res.drawable.ic_library_search_book)
  map.put("ic_library_show_card", Res.drawable.ic_library_show_card)
  map.put("ic_logo_h", Res.drawable.ic_logo_h)
  map.put("ic_magnifier", Res.drawable.ic_magnifier)
  map.put("ic_mail_add", Res.drawable.ic_mail_add)
  map.put("ic_mail_record", Res.drawable.ic_mail_record)
  map.put("ic_mail_reply", Res.drawable.ic_mail_reply)
  map.put("ic_map", Res.drawable.ic_map)
  map.put("ic_marker", Res.drawable.ic_marker)
  map.put("ic_marker_s", Res.drawable.ic_marker_s)
  map.put("ic_member_advance", Res.drawable.ic_member_advance)
  map.put("ic_member_car_plate", Res.drawable.ic_member_car_plate)
  map.put("ic_member_card", Res.drawable.ic_member_card)
  map.put("ic_member_carrier", Res.drawable.ic_member_carrier)
  map.put("ic_member_coupon", Res.drawable.ic_member_coupon)
  map.put("ic_member_logout", Res.drawable.ic_member_logout)
  map.put("ic_minus", Res.drawable.ic_minus)
  map.put("ic_more", Res.drawable.ic_more)
  map.put("ic_my_location", Res.drawable.ic_my_location)
  map.put("ic_navigation", Res.drawable.ic_navigation)
  map.put("ic_next", Res.drawable.ic_next)
  map.put("ic_no_see", Res.drawable.ic_no_see)
  map.put("ic_notice", Res.drawable.ic_notice)
  map.put("ic_parking_available", Res.drawable.ic_parking_available)
  map.put("ic_parking_disable", Res.drawable.ic_parking_disable)
  map.put("ic_parking_marker", Res.drawable.ic_parking_marker)
  map.put("ic_parking_used", Res.drawable.ic_parking_used)
  map.put("ic_pay_fail", Res.drawable.ic_pay_fail)
  map.put("ic_pay_success", Res.drawable.ic_pay_success)
  map.put("ic_pet_card", Res.drawable.ic_pet_card)
  map.put("ic_pet_card_info", Res.drawable.ic_pet_card_info)
  map.put("ic_pet_news", Res.drawable.ic_pet_news)
  map.put("ic_pet_notice", Res.drawable.ic_pet_notice)
  map.put("ic_pet_register_info", Res.drawable.ic_pet_register_info)
  map.put("ic_pin", Res.drawable.ic_pin)
  map.put("ic_plus", Res.drawable.ic_plus)
  map.put("ic_pregnancy_maintain", Res.drawable.ic_pregnancy_maintain)
  map.put("ic_progress_check", Res.drawable.ic_progress_check)
  map.put("ic_push", Res.drawable.ic_push)
  map.put("ic_qr", Res.drawable.ic_qr)
  map.put("ic_read_check", Res.drawable.ic_read_check)
  map.put("ic_refresh", Res.drawable.ic_refresh)
  map.put("ic_scan", Res.drawable.ic_scan)
  map.put("ic_school", Res.drawable.ic_school)
  map.put("ic_search", Res.drawable.ic_search)
  map.put("ic_search_filter", Res.drawable.ic_search_filter)
  map.put("ic_see", Res.drawable.ic_see)
  map.put("ic_set_pay_pwd", Res.drawable.ic_set_pay_pwd)
  map.put("ic_setting_personal", Res.drawable.ic_setting_personal)
  map.put("ic_setting_problem", Res.drawable.ic_setting_problem)
  map.put("ic_setting_qa", Res.drawable.ic_setting_qa)
  map.put("ic_setting_tutorial", Res.drawable.ic_setting_tutorial)
  map.put("ic_share", Res.drawable.ic_share)
  // From here to the end, the entries pair one for one with the getters declared above, in the
  // same alphabetical order. A getter added above without a matching put here can still be used by
  // its property, but it cannot be found in the map by name.
  map.put("ic_step_cell", Res.drawable.ic_step_cell)
  map.put("ic_step_distance", Res.drawable.ic_step_distance)
  map.put("ic_step_goal", Res.drawable.ic_step_goal)
  map.put("ic_step_kcal", Res.drawable.ic_step_kcal)
  map.put("ic_step_lottery", Res.drawable.ic_step_lottery)
  map.put("ic_step_record", Res.drawable.ic_step_record)
  map.put("ic_step_today", Res.drawable.ic_step_today)
  map.put("ic_store_list", Res.drawable.ic_store_list)
  map.put("ic_store_location", Res.drawable.ic_store_location)
  map.put("ic_store_map", Res.drawable.ic_store_map)
  map.put("ic_store_phone", Res.drawable.ic_store_phone)
  map.put("ic_store_platform", Res.drawable.ic_store_platform)
  map.put("ic_store_recycle", Res.drawable.ic_store_recycle)
  map.put("ic_store_web", Res.drawable.ic_store_web)
  map.put("ic_success", Res.drawable.ic_success)
  map.put("ic_tab_arrow", Res.drawable.ic_tab_arrow)
  map.put("ic_thumbnail_close", Res.drawable.ic_thumbnail_close)
  map.put("ic_torch", Res.drawable.ic_torch)
  map.put("ic_transfer_receive", Res.drawable.ic_transfer_receive)
  map.put("ic_transfer_send", Res.drawable.ic_transfer_send)
  map.put("ic_transfer_share", Res.drawable.ic_transfer_share)
  map.put("ic_trash", Res.drawable.ic_trash)
  map.put("ic_verify_email", Res.drawable.ic_verify_email)
  map.put("ic_verify_phone", Res.drawable.ic_verify_phone)
  map.put("ic_voucher_pay", Res.drawable.ic_voucher_pay)
  map.put("ic_voucher_qrcode", Res.drawable.ic_voucher_qrcode)
  map.put("ic_wallet_qr", Res.drawable.ic_wallet_qr)
  map.put("ic_wallet_record", Res.drawable.ic_wallet_record)
  map.put("ic_wallet_scan", Res.drawable.ic_wallet_scan)
  map.put("ic_wallet_transfer", Res.drawable.ic_wallet_transfer)
  map.put("ic_wallet_wait", Res.drawable.ic_wallet_wait)
  map.put("ic_warning", Res.drawable.ic_warning)
  map.put("ic_webphone", Res.drawable.ic_webphone)
  // Names without the ic_ prefix follow the same rule: the key is the exact lowercase,
  // underscore-separated property name, with nothing stripped or added.
  map.put("kv_mailbox", Res.drawable.kv_mailbox)
  map.put("kv_prize", Res.drawable.kv_prize)
  map.put("launch_bg", Res.drawable.launch_bg)
  map.put("launch_icon", Res.drawable.launch_icon)
  map.put("library_card_bg", Res.drawable.library_card_bg)
  map.put("library_card_kv", Res.drawable.library_card_kv)
  map.put("library_kv", Res.drawable.library_kv)
  map.put("logo_ntp_gov", Res.drawable.logo_ntp_gov)
  map.put("lottery_lose", Res.drawable.lottery_lose)
  map.put("lottery_win", Res.drawable.lottery_win)
  // nav_gift and nav_gift_s are separate keys with separate resources. The _s suffix is part of
  // the name, so both must be registered and each maps only to its own getter.
  map.put("nav_gift", Res.drawable.nav_gift)
  map.put("nav_gift_s", Res.drawable.nav_gift_s)
  map.put("nav_home", Res.drawable.nav_home)
  // Since every key in this group is distinct, the order of these calls does not change lookups by
  // key. Keeping the alphabetical order makes a missing or duplicated name easier to spot against
  // the getters above.
  map.put("nav_home_s", Res.drawable.nav_home_s)
}
