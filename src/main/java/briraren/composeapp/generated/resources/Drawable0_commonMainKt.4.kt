@file:JvmName("Drawable0_commonMainKt")

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each property has no backing field: every read goes through the named delegate's getValue, and
 * the value returned is whatever that delegate supplies. Reading it in the map filler below also
 * goes through the delegate.
 */
val Res.drawable.ic_circle_check_line: DrawableResource by ic_circle_check_line_delegate

/**
 * Same pattern as above. The property name, the delegate name and the map key differ only by the
 * _delegate suffix, and all three must change together.
 */
val Res.drawable.ic_circle_check_white: DrawableResource by ic_circle_check_white_delegate

val Res.drawable.ic_clear_input: DrawableResource by ic_clear_input_delegate

val Res.drawable.ic_close: DrawableResource by ic_close_delegate

val Res.drawable.ic_coin: DrawableResource by ic_coin_delegate

val Res.drawable.ic_copy: DrawableResource by ic_copy_delegate

val Res.drawable.ic_coupon: DrawableResource by ic_coupon_delegate

val Res.drawable.ic_crying: DrawableResource by ic_crying_delegate

val Res.drawable.ic_currency_exchange: DrawableResource by ic_currency_exchange_delegate

val Res.drawable.ic_current_location: DrawableResource by ic_current_location_delegate

val Res.drawable.ic_distance: DrawableResource by ic_distance_delegate

val Res.drawable.ic_edit: DrawableResource by ic_edit_delegate

val Res.drawable.ic_event_serial: DrawableResource by ic_event_serial_delegate

val Res.drawable.ic_exchange_down: DrawableResource by ic_exchange_down_delegate

val Res.drawable.ic_failed: DrawableResource by ic_failed_delegate

val Res.drawable.ic_feature_deco: DrawableResource by ic_feature_deco_delegate

val Res.drawable.ic_fee_fine: DrawableResource by ic_fee_fine_delegate

val Res.drawable.ic_fee_parking: DrawableResource by ic_fee_parking_delegate

val Res.drawable.ic_fee_rent: DrawableResource by ic_fee_rent_delegate

val Res.drawable.ic_fee_scan: DrawableResource by ic_fee_scan_delegate

val Res.drawable.ic_filter: DrawableResource by ic_filter_delegate

val Res.drawable.ic_gov: DrawableResource by ic_gov_delegate

val Res.drawable.ic_guest: DrawableResource by ic_guest_delegate

val Res.drawable.ic_health_connect: DrawableResource by ic_health_connect_delegate

val Res.drawable.ic_hospital_register: DrawableResource by ic_hospital_register_delegate

val Res.drawable.ic_image_library: DrawableResource by ic_image_library_delegate

val Res.drawable.ic_info: DrawableResource by ic_info_delegate

val Res.drawable.ic_input_scan: DrawableResource by ic_input_scan_delegate

val Res.drawable.ic_invoice_donate: DrawableResource by ic_invoice_donate_delegate

val Res.drawable.ic_invoice_enter: DrawableResource by ic_invoice_enter_delegate

val Res.drawable.ic_invoice_list: DrawableResource by ic_invoice_list_delegate

val Res.drawable.ic_invoice_scan: DrawableResource by ic_invoice_scan_delegate

val Res.drawable.ic_invoice_search: DrawableResource by ic_invoice_search_delegate

val Res.drawable.ic_invoice_unit: DrawableResource by ic_invoice_unit_delegate

val Res.drawable.ic_library_add_bookmark: DrawableResource by ic_library_add_bookmark_delegate

val Res.drawable.ic_library_book_borrow: DrawableResource by ic_library_book_borrow_delegate

val Res.drawable.ic_library_bookmark: DrawableResource by ic_library_bookmark_delegate

val Res.drawable.ic_library_borrowing: DrawableResource by ic_library_borrowing_delegate

val Res.drawable.ic_library_can_pick_up: DrawableResource by ic_library_can_pick_up_delegate

val Res.drawable.ic_library_cancel: DrawableResource by ic_library_cancel_delegate

val Res.drawable.ic_library_change_library: DrawableResource by ic_library_change_library_delegate

val Res.drawable.ic_library_online_card: DrawableResource by ic_library_online_card_delegate

val Res.drawable.ic_library_remove_bookmark: DrawableResource by ic_library_remove_bookmark_delegate

val Res.drawable.ic_library_renew_book: DrawableResource by ic_library_renew_book_delegate

/**
 * Last property declared here. It must keep the DrawableResource type, because the filler below
 * only accepts DrawableResource values.
 */
val Res.drawable.ic_library_reserve_list: DrawableResource by ic_library_reserve_list_delegate

/**
 * Fills the caller's map so a drawable can be found by its name as a string, e.g. map["ic_close"]
 * gives Res.drawable.ic_close. The map is never cleared here, so entries already in it stay. A
 * name not listed gives null from get. Each key must spell its property name exactly, or lookups
 * by that name will miss.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // Keys are in alphabetical order. put replaces the value of a key already present, so a name
  // added twice keeps only the later resource and the map does not grow.
  map.put("bg_mail_add", Res.drawable.bg_mail_add)
  map.put("bg_mail_record", Res.drawable.bg_mail_record)
  map.put("circle_back", Res.drawable.circle_back)
  map.put("circle_share", Res.drawable.circle_share)
  map.put("compose_multiplatform", Res.drawable.compose_multiplatform)
  map.put("deco_bulletin", Res.drawable.deco_bulletin)
  map.put("deco_home_bg", Res.drawable.deco_home_bg)
  map.put("deco_home_divider", Res.drawable.deco_home_divider)
  map.put("default_member_avatar", Res.drawable.default_member_avatar)
  map.put("default_product", Res.drawable.default_product)
  map.put("empty_bookmark", Res.drawable.empty_bookmark)
  map.put("empty_member_card", Res.drawable.empty_member_card)
  map.put("empty_record", Res.drawable.empty_record)
  map.put("empty_search", Res.drawable.empty_search)
  map.put("empty_voucher", Res.drawable.empty_voucher)
  map.put("event_received_tag", Res.drawable.event_received_tag)
  map.put("event_success_kv", Res.drawable.event_success_kv)
  map.put("home_fee", Res.drawable.home_fee)
  map.put("home_func_apply", Res.drawable.home_func_apply)
  map.put("home_func_bind", Res.drawable.home_func_bind)
  map.put("home_func_bus", Res.drawable.home_func_bus)
  map.put("home_func_call", Res.drawable.home_func_call)
  map.put("home_func_carbon", Res.drawable.home_func_carbon)
  map.put("home_func_garbage", Res.drawable.home_func_garbage)
  map.put("home_func_helper", Res.drawable.home_func_helper)
  map.put("home_func_hospital", Res.drawable.home_func_hospital)
  map.put("home_func_invoice", Res.drawable.home_func_invoice)
  map.put("home_func_library", Res.drawable.home_func_library)
  map.put("home_func_more", Res.drawable.home_func_more)
  map.put("home_func_parking", Res.drawable.home_func_parking)
  map.put("home_func_pet", Res.drawable.home_func_pet)
  map.put("home_func_pregnancy", Res.drawable.home_func_pregnancy)
  map.put("home_func_purchase", Res.drawable.home_func_purchase)
  map.put("home_func_serial", Res.drawable.home_func_serial)
  map.put("home_func_transfer", Res.drawable.home_func_transfer)
  map.put("home_func_web", Res.drawable.home_func_web)
  map.put("home_ntp_bg", Res.drawable.home_ntp_bg)
  map.put("ic_add_btn", Res.drawable.ic_add_btn)
  map.put("ic_advanced_member", Res.drawable.ic_advanced_member)
  map.put("ic_angle_down", Res.drawable.ic_angle_down)
  map.put("ic_angle_right", Res.drawable.ic_angle_right)
  map.put("ic_apple_health", Res.drawable.ic_apple_health)
  map.put("ic_arrow_down", Res.drawable.ic_arrow_down)
  map.put("ic_arrow_right", Res.drawable.ic_arrow_right)
  map.put("ic_attachment_file", Res.drawable.ic_attachment_file)
  map.put("ic_back", Res.drawable.ic_back)
  map.put("ic_bind_refresh", Res.drawable.ic_bind_refresh)
  map.put("ic_bind_setting", Res.drawable.ic_bind_setting)
  map.put("ic_bind_swap", Res.drawable.ic_bind_swap)
  map.put("ic_bio_face", Res.drawable.ic_bio_face)
  map.put("ic_bio_fingerprint", Res.drawable.ic_bio_fingerprint)
  map.put("ic_camera", Res.drawable.ic_camera)
  map.put("ic_circle_check_blue", Res.drawable.ic_circle_check_blue)
  map.put("ic_circle_check_gray", Res.drawable.ic_circle_check_gray)
  map.put("ic_circle_check_green", Res.drawable.ic_circle_check_green)
  // From here to the end, each key matches an extension property declared above, so renaming one
  // of those properties means changing its key here too.
  map.put("ic_circle_check_line", Res.drawable.ic_circle_check_line)
  map.put("ic_circle_check_white", Res.drawable.ic_circle_check_white)
  map.put("ic_clear_input", Res.drawable.ic_clear_input)
  map.put("ic_close", Res.drawable.ic_close)
  map.put("ic_coin", Res.drawable.ic_coin)
  map.put("ic_copy", Res.drawable.ic_copy)
  map.put("ic_coupon", Res.drawable.ic_coupon)
  map.put("ic_crying", Res.drawable.ic_crying)
  map.put("ic_currency_exchange", Res.drawable.ic_currency_exchange)
  map.put("ic_current_location", Res.drawable.ic_current_location)
  map.put("ic_distance", Res.drawable.ic_distance)
  map.put("ic_edit", Res.drawable.ic_edit)
  map.put("ic_event_serial", Res.drawable.ic_event_serial)
  map.put("ic_exchange_down", Res.drawable.ic_exchange_down)
  map.put("ic_failed", Res.drawable.ic_failed)
  map.put("ic_feature_deco", Res.drawable.ic_feature_deco)
  map.put("ic_fee_fine", Res.drawable.ic_fee_fine)
  map.put("ic_fee_parking", Res.drawable.ic_fee_parking)
  map.put("ic_fee_rent", Res.drawable.ic_fee_rent)
  map.put("ic_fee_scan", Res.drawable.ic_fee_scan)
  map.put("ic_filter", Res.drawable.ic_filter)
  map.put("ic_gov", Res.drawable.ic_gov)
  map.put("ic_guest", Res.drawable.ic_guest)
  map.put("ic_health_connect", Res.drawable.ic_health_connect)
  map.put("ic_hospital_register", Res.drawable.ic_hospital_register)
  map.put("ic_image_library", Res.drawable.ic_image_library)
  map.put("ic_info", Res.drawable.ic_info)
  map.put("ic_input_scan", Res.drawable.ic_input_scan)
  map.put("ic_invoice_donate", Res.drawable.ic_invoice_donate)
  map.put("ic_invoice_enter", Res.drawable.ic_invoice_enter)
  map.put("ic_invoice_list", Res.drawable.ic_invoice_list)
  map.put("ic_invoice_scan", Res.drawable.ic_invoice_scan)
  map.put("ic_invoice_search", Res.drawable.ic_invoice_search)
  map.put("ic_invoice_unit", Res.drawable.ic_invoice_unit)
  map.put("ic_library_add_bookmark", Res.drawable.ic_library_add_bookmark)
  map.put("ic_library_book_borrow", Res.drawable.ic_library_book_borrow)
  map.put("ic_library_bookmark", Res.drawable.ic_library_bookmark)
  map.put("ic_library_borrowing", Res.drawable.ic_library_borrowing)
  map.put("ic_library_can_pick_up", Res.drawable.ic_library_can_pick_up)
  map.put("ic_library_cancel", Res.drawable.ic_library_cancel)
  map.put("ic_library_change_library", Res.drawable.ic_library_change_library)
  map.put("ic_library_online_card", Res.drawable.ic_library_online_card)
  map.put("ic_library_remove_bookmark", Res.drawable.ic_library_remove_bookmark)
  map.put("ic_library_renew_book", Res.drawable.ic_library_renew_book)
  // Last entry. Any drawable added to this set needs both a property above and a put here, or it
  // can be used as Res.drawable.x but not found by name.
  map.put("ic_library_reserve_list", Res.drawable.ic_library_reserve_list)
}
