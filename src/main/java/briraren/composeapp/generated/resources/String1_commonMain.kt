/*
 * Lazily builds one StringResource handle per string key, each pointing at a byte range inside a
 * single shared .cvr file whose folder prefix is held in MD. Every handle carries exactly one
 * ResourceItem with an empty qualifier set, so each key here has only the unqualified default
 * variant. The collector function at the end reads every property and stores it in a map the
 * caller passes in, which forces each lazy initializer to run. The file-level opt-in is needed
 * because the StringResource and ResourceItem constructors, and the collector's own annotation,
 * sit behind the InternalResourceApi opt-in marker.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Folder prefix shared by every item path. Joined with "values/strings.commonMain.cvr", it names
 * the one file that all 100 items in this file read from, so changing it moves every entry at
 * once. As a private const it is inlined at compile time and is not visible outside this file.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The lazy delegate builds the StringResource on the first read of this extension property and
 * returns that same instance on later reads. Kotlin's default lazy mode synchronizes that first
 * build across threads. Every property below has this shape; only the key, offset and size change.
 */
internal val Res.string.alert_delete_bookmark_success_title: StringResource by lazy {
      // The arguments are id, key and items. The id is "string:" plus the key, and the key repeats
      // both the property name and the map key used by the collector, so a rename has to touch all
      // three places. The item's offset 8053 and size 63 cover bytes 8053 through 8115. Byte 8116
      // belongs to no slice, and the next entry starts at 8117.
      StringResource("string:alert_delete_bookmark_success_title", "alert_delete_bookmark_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8053, 63)
      ))
    }

/**
 * In the alphabetical run, each offset equals the previous offset plus its size plus one. Here
 * 8053 + 63 + 1 = 8117. This slice's 75 bytes then end at 8191, and 8117 + 75 + 1 = 8193 gives the
 * next offset.
 */
internal val Res.string.alert_delete_bookmark_title: StringResource by lazy {
      // The empty setOf() passed to ResourceItem means no qualifiers such as language or theme, so
      // this item is the default. With only one item in the set, there is no other variant to
      // choose between.
      StringResource("string:alert_delete_bookmark_title", "alert_delete_bookmark_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8117, 75)
      ))
    }

/**
 * Checking the spacing rule: 8193 + 72 + 1 = 8266, which is exactly where the following entry
 * begins. A hand-edited size that breaks this sum would make the read overlap a neighbour or fall
 * short of its own entry.
 */
internal val Res.string.alert_delete_car_plate_success_title: StringResource by lazy {
      StringResource("string:alert_delete_car_plate_success_title", "alert_delete_car_plate_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8193, 72)
      ))
    }

/**
 * At 167 bytes this slice is much larger than its neighbours, yet 8266 + 167 + 1 = 8434 still
 * lands on the next offset. Entry length does not disturb the one-byte spacing.
 */
internal val Res.string.alert_delete_confirm_no_wallet_subtitle: StringResource by lazy {
      StringResource("string:alert_delete_confirm_no_wallet_subtitle", "alert_delete_confirm_no_wallet_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8266, 167)
      ))
    }

/**
 * This slice covers 8434 to 8503. The next entry starts at 8505 because 8434 + 70 + 1 = 8505.
 */
internal val Res.string.alert_delete_confirm_title: StringResource by lazy {
      StringResource("string:alert_delete_confirm_title", "alert_delete_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8434, 70)
      ))
    }

/**
 * These 204 bytes span 8505 to 8708, and alert_delete_push_subtitle begins at 8710 (8505 + 204 +
 * 1). Every offset after this one depends on this size. A changed entry in the .cvr file shifts
 * all later offsets, so these numbers hold only for the file they were produced alongside.
 */
internal val Res.string.alert_delete_confirm_wallet_subtitle: StringResource by lazy {
      StringResource("string:alert_delete_confirm_wallet_subtitle", "alert_delete_confirm_wallet_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8505, 204)
      ))
    }

internal val Res.string.alert_delete_push_subtitle: StringResource by lazy {
      StringResource("string:alert_delete_push_subtitle", "alert_delete_push_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8710, 74)
      ))
    }

/**
 * 8785 + 59 + 1 = 8845, the offset of alert_delete_push_title just below.
 */
internal val Res.string.alert_delete_push_success_title: StringResource by lazy {
      StringResource("string:alert_delete_push_success_title", "alert_delete_push_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8785, 59)
      ))
    }

internal val Res.string.alert_delete_push_title: StringResource by lazy {
      StringResource("string:alert_delete_push_title", "alert_delete_push_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8845, 55)
      ))
    }

internal val Res.string.alert_delete_success_subtitle: StringResource by lazy {
      StringResource("string:alert_delete_success_subtitle", "alert_delete_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8901, 65)
      ))
    }

/**
 * The slice runs from 8967 to 9024. 8967 + 58 + 1 = 9026 is where alert_error_content_title
 * starts.
 */
internal val Res.string.alert_delete_success_title: StringResource by lazy {
      StringResource("string:alert_delete_success_title", "alert_delete_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 8967, 58)
      ))
    }

internal val Res.string.alert_error_content_title: StringResource by lazy {
      StringResource("string:alert_error_content_title", "alert_error_content_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9026, 73)
      ))
    }

/**
 * The id is formed by prefixing "string:" to the key, which here gives
 * "string:alert_event_detail_challenge_before_subtitle". Its slice ends at 9203, and 9100 + 104 +
 * 1 = 9205 matches the next offset.
 */
internal val Res.string.alert_event_detail_challenge_before_subtitle: StringResource by lazy {
      StringResource("string:alert_event_detail_challenge_before_subtitle", "alert_event_detail_challenge_before_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9100, 104)
      ))
    }

internal val Res.string.alert_event_detail_challenge_before_title: StringResource by lazy {
      StringResource("string:alert_event_detail_challenge_before_title", "alert_event_detail_challenge_before_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9205, 81)
      ))
    }

/**
 * 138 bytes from 9287 to 9424. The next property's offset of 9426 equals 9287 + 138 + 1.
 */
internal val Res.string.alert_event_detail_challenge_out_of_prize_subtitle: StringResource by lazy {
      StringResource("string:alert_event_detail_challenge_out_of_prize_subtitle", "alert_event_detail_challenge_out_of_prize_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9287, 138)
      ))
    }

/**
 * A key used twice in this file would reuse a name in the collector map, and the later put would
 * replace the earlier one. Each key here is distinct, including this long one.
 */
internal val Res.string.alert_event_detail_challenge_out_of_prize_title: StringResource by lazy {
      StringResource("string:alert_event_detail_challenge_out_of_prize_title", "alert_event_detail_challenge_out_of_prize_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9426, 95)
      ))
    }

internal val Res.string.alert_event_serial_error_title: StringResource by lazy {
      StringResource("string:alert_event_serial_error_title", "alert_event_serial_error_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9522, 54)
      ))
    }

/**
 * 9577 + 63 + 1 = 9641, which is where alert_event_serial_success_title begins.
 */
internal val Res.string.alert_event_serial_success_subtitle: StringResource by lazy {
      StringResource("string:alert_event_serial_success_subtitle", "alert_event_serial_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9577, 63)
      ))
    }

internal val Res.string.alert_event_serial_success_title: StringResource by lazy {
      StringResource("string:alert_event_serial_success_title", "alert_event_serial_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9641, 56)
      ))
    }

internal val Res.string.alert_forget_wallet_pwd_exit_subtitle: StringResource by lazy {
      StringResource("string:alert_forget_wallet_pwd_exit_subtitle", "alert_forget_wallet_pwd_exit_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9698, 97)
      ))
    }

/**
 * This title slice (114 bytes) is longer than the subtitle slice above it (97 bytes), so sizes
 * follow no pattern by name. Still, 9796 + 114 + 1 = 9911.
 */
internal val Res.string.alert_forget_wallet_pwd_exit_title: StringResource by lazy {
      StringResource("string:alert_forget_wallet_pwd_exit_title", "alert_forget_wallet_pwd_exit_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9796, 114)
      ))
    }

/**
 * 150 bytes covering 9911 to 10060. The next offset of 10062 follows from 9911 + 150 + 1.
 */
internal val Res.string.alert_go_verify_phone_subtitle: StringResource by lazy {
      StringResource("string:alert_go_verify_phone_subtitle", "alert_go_verify_phone_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 9911, 150)
      ))
    }

internal val Res.string.alert_go_verify_phone_title: StringResource by lazy {
      StringResource("string:alert_go_verify_phone_title", "alert_go_verify_phone_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10062, 123)
      ))
    }

/**
 * The slice covers 10186 to 10324, and 10186 + 139 + 1 = 10326 starts the next entry.
 */
internal val Res.string.alert_hospital_booking_success_subtitle: StringResource by lazy {
      StringResource("string:alert_hospital_booking_success_subtitle", "alert_hospital_booking_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10186, 139)
      ))
    }

internal val Res.string.alert_hospital_booking_success_title: StringResource by lazy {
      StringResource("string:alert_hospital_booking_success_title", "alert_hospital_booking_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10326, 108)
      ))
    }

/**
 * Nothing in this file reads the bytes. The offset 10435 and size 63 are only stored in the
 * ResourceItem until the StringResource is resolved through the resources library.
 */
internal val Res.string.alert_input_empty_title: StringResource by lazy {
      StringResource("string:alert_input_empty_title", "alert_input_empty_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10435, 63)
      ))
    }

internal val Res.string.alert_invoice_delete_success_title: StringResource by lazy {
      StringResource("string:alert_invoice_delete_success_title", "alert_invoice_delete_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10499, 70)
      ))
    }

/**
 * 152 bytes from 10570. 10570 + 152 + 1 = 10723, the offset of alert_invoice_donate_confirm_title.
 */
internal val Res.string.alert_invoice_donate_confirm_message: StringResource by lazy {
      StringResource("string:alert_invoice_donate_confirm_message", "alert_invoice_donate_confirm_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10570, 152)
      ))
    }

internal val Res.string.alert_invoice_donate_confirm_title: StringResource by lazy {
      StringResource("string:alert_invoice_donate_confirm_title", "alert_invoice_donate_confirm_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10723, 90)
      ))
    }

internal val Res.string.alert_invoice_donate_failed_title: StringResource by lazy {
      StringResource("string:alert_invoice_donate_failed_title", "alert_invoice_donate_failed_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10814, 57)
      ))
    }

/**
 * 10872 + 76 + 1 = 10949, where alert_invoice_donate_success_title begins.
 */
internal val Res.string.alert_invoice_donate_success_message: StringResource by lazy {
      StringResource("string:alert_invoice_donate_success_message", "alert_invoice_donate_success_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10872, 76)
      ))
    }

internal val Res.string.alert_invoice_donate_success_title: StringResource by lazy {
      StringResource("string:alert_invoice_donate_success_title", "alert_invoice_donate_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10949, 58)
      ))
    }

internal val Res.string.alert_invoice_submit_success_title: StringResource by lazy {
      StringResource("string:alert_invoice_submit_success_title", "alert_invoice_submit_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11008, 66)
      ))
    }

/**
 * Bytes 11075 to 11204. The following title starts at 11206 because 11075 + 130 + 1 = 11206.
 */
internal val Res.string.alert_location_permission_subtitle: StringResource by lazy {
      StringResource("string:alert_location_permission_subtitle", "alert_location_permission_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11075, 130)
      ))
    }

internal val Res.string.alert_location_permission_title: StringResource by lazy {
      StringResource("string:alert_location_permission_title", "alert_location_permission_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11206, 95)
      ))
    }

internal val Res.string.alert_login_message: StringResource by lazy {
      StringResource("string:alert_login_message", "alert_login_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11302, 79)
      ))
    }

/**
 * One of the shorter alert slices at 41 bytes, covering 11382 to 11422. 11382 + 41 + 1 = 11424,
 * where alert_logout_title begins.
 */
internal val Res.string.alert_login_title: StringResource by lazy {
      StringResource("string:alert_login_title", "alert_login_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11382, 41)
      ))
    }

internal val Res.string.alert_logout_title: StringResource by lazy {
      StringResource("string:alert_logout_title", "alert_logout_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11424, 50)
      ))
    }

internal val Res.string.alert_mail_add_exit_subtitle: StringResource by lazy {
      StringResource("string:alert_mail_add_exit_subtitle", "alert_mail_add_exit_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11475, 112)
      ))
    }

internal val Res.string.alert_mail_add_exit_title: StringResource by lazy {
      // Bytes 11588 to 11712. 11588 + 125 + 1 = 11714 is the start of the largest slice in this
      // file.
      StringResource("string:alert_mail_add_exit_title", "alert_mail_add_exit_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11588, 125)
      ))
    }

/**
 * The largest slice here, 323 bytes covering 11714 to 12036. The next entry begins at 12038, which
 * is 11714 + 323 + 1. Sizes in this file range from 20 bytes up to this 323.
 */
internal val Res.string.alert_mail_add_success_subtitle: StringResource by lazy {
      StringResource("string:alert_mail_add_success_subtitle", "alert_mail_add_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 11714, 323)
      ))
    }

internal val Res.string.alert_mail_add_success_title: StringResource by lazy {
      StringResource("string:alert_mail_add_success_title", "alert_mail_add_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12038, 96)
      ))
    }

internal val Res.string.alert_no_bill_title: StringResource by lazy {
      StringResource("string:alert_no_bill_title", "alert_no_bill_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12135, 47)
      ))
    }

internal val Res.string.alert_no_bookmark_subtitle: StringResource by lazy {
      StringResource("string:alert_no_bookmark_subtitle", "alert_no_bookmark_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12183, 78)
      ))
    }

/**
 * 12262 + 95 + 1 = 12358, the offset of alert_no_invoice_carrier_title.
 */
internal val Res.string.alert_no_bookmark_title: StringResource by lazy {
      StringResource("string:alert_no_bookmark_title", "alert_no_bookmark_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12262, 95)
      ))
    }

internal val Res.string.alert_no_invoice_carrier_title: StringResource by lazy {
      StringResource("string:alert_no_invoice_carrier_title", "alert_no_invoice_carrier_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12358, 78)
      ))
    }

internal val Res.string.alert_no_invoice_donate_unit_title: StringResource by lazy {
      StringResource("string:alert_no_invoice_donate_unit_title", "alert_no_invoice_donate_unit_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12437, 74)
      ))
    }

/**
 * 200 bytes from 12512 to 12711. 12512 + 200 + 1 = 12713 starts the next title.
 */
internal val Res.string.alert_otp_account_change_email_send_subtitle: StringResource by lazy {
      StringResource("string:alert_otp_account_change_email_send_subtitle", "alert_otp_account_change_email_send_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12512, 200)
      ))
    }

internal val Res.string.alert_otp_account_change_email_send_title: StringResource by lazy {
      StringResource("string:alert_otp_account_change_email_send_title", "alert_otp_account_change_email_send_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12713, 81)
      ))
    }

/**
 * Bytes 12795 to 12956. The next entry opens at 12958 (12795 + 162 + 1).
 */
internal val Res.string.alert_otp_account_change_sms_send_subtitle: StringResource by lazy {
      StringResource("string:alert_otp_account_change_sms_send_subtitle", "alert_otp_account_change_sms_send_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12795, 162)
      ))
    }

internal val Res.string.alert_otp_account_change_sms_send_title: StringResource by lazy {
      StringResource("string:alert_otp_account_change_sms_send_title", "alert_otp_account_change_sms_send_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 12958, 83)
      ))
    }

internal val Res.string.alert_otp_account_change_success_subtitle: StringResource by lazy {
      StringResource("string:alert_otp_account_change_success_subtitle", "alert_otp_account_change_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13042, 97)
      ))
    }

internal val Res.string.alert_otp_account_change_success_title: StringResource by lazy {
      StringResource("string:alert_otp_account_change_success_title", "alert_otp_account_change_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13140, 70)
      ))
    }

/**
 * 13211 + 87 + 1 = 13299, the start of alert_pay_point_not_enough_title.
 */
internal val Res.string.alert_pay_point_not_enough_subtitle: StringResource by lazy {
      StringResource("string:alert_pay_point_not_enough_subtitle", "alert_pay_point_not_enough_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13211, 87)
      ))
    }

internal val Res.string.alert_pay_point_not_enough_title: StringResource by lazy {
      StringResource("string:alert_pay_point_not_enough_title", "alert_pay_point_not_enough_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13299, 76)
      ))
    }

internal val Res.string.alert_payment_invoice_carrier_empty: StringResource by lazy {
      StringResource("string:alert_payment_invoice_carrier_empty", "alert_payment_invoice_carrier_empty", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13376, 71)
      ))
    }

/**
 * 13448 is 13376 + 71 + 1, one byte past the previous slice. Its own 56 bytes end at 13503.
 */
internal val Res.string.alert_pin_push_success_title: StringResource by lazy {
      StringResource("string:alert_pin_push_success_title", "alert_pin_push_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13448, 56)
      ))
    }

/**
 * 140 bytes covering 13505 to 13644. 13505 + 140 + 1 = 13646 is where the following title begins.
 */
internal val Res.string.alert_point_shop_change_subtitle: StringResource by lazy {
      StringResource("string:alert_point_shop_change_subtitle", "alert_point_shop_change_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13505, 140)
      ))
    }

internal val Res.string.alert_point_shop_change_title: StringResource by lazy {
      StringResource("string:alert_point_shop_change_title", "alert_point_shop_change_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13646, 81)
      ))
    }

internal val Res.string.alert_qrcode_not_valid_title: StringResource by lazy {
      StringResource("string:alert_qrcode_not_valid_title", "alert_qrcode_not_valid_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13728, 60)
      ))
    }

internal val Res.string.alert_read_push_success_title: StringResource by lazy {
      StringResource("string:alert_read_push_success_title", "alert_read_push_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13789, 53)
      ))
    }

/**
 * 13843 + 66 + 1 = 13910, the offset of the next property.
 */
internal val Res.string.alert_redeem_point_not_enough_subtitle: StringResource by lazy {
      StringResource("string:alert_redeem_point_not_enough_subtitle", "alert_redeem_point_not_enough_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13843, 66)
      ))
    }

internal val Res.string.alert_redeem_point_not_enough_title: StringResource by lazy {
      StringResource("string:alert_redeem_point_not_enough_title", "alert_redeem_point_not_enough_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13910, 67)
      ))
    }

internal val Res.string.alert_redeem_success_title: StringResource by lazy {
      StringResource("string:alert_redeem_success_title", "alert_redeem_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 13978, 50)
      ))
    }

/**
 * Bytes 14029 to 14116. 14029 + 88 + 1 = 14118 is where alert_register_exit_title begins.
 */
internal val Res.string.alert_register_exit_subtitle: StringResource by lazy {
      StringResource("string:alert_register_exit_subtitle", "alert_register_exit_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14029, 88)
      ))
    }

internal val Res.string.alert_register_exit_title: StringResource by lazy {
      StringResource("string:alert_register_exit_title", "alert_register_exit_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14118, 69)
      ))
    }

internal val Res.string.alert_remove_book_subtitle: StringResource by lazy {
      StringResource("string:alert_remove_book_subtitle", "alert_remove_book_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14188, 66)
      ))
    }

internal val Res.string.alert_remove_book_success_title: StringResource by lazy {
      StringResource("string:alert_remove_book_success_title", "alert_remove_book_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14255, 75)
      ))
    }

/**
 * 14331 + 87 + 1 = 14419, where alert_renew_book_success_subtitle begins.
 */
internal val Res.string.alert_remove_book_title: StringResource by lazy {
      StringResource("string:alert_remove_book_title", "alert_remove_book_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14331, 87)
      ))
    }

internal val Res.string.alert_renew_book_success_subtitle: StringResource by lazy {
      StringResource("string:alert_renew_book_success_subtitle", "alert_renew_book_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14419, 73)
      ))
    }

internal val Res.string.alert_renew_book_success_title: StringResource by lazy {
      StringResource("string:alert_renew_book_success_title", "alert_renew_book_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14493, 54)
      ))
    }

internal val Res.string.alert_renew_book_title: StringResource by lazy {
      StringResource("string:alert_renew_book_title", "alert_renew_book_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14548, 62)
      ))
    }

/**
 * 85 bytes from 14611 end at 14695. The next offset of 14697 equals 14611 + 85 + 1.
 */
internal val Res.string.alert_reset_password_success_subtitle: StringResource by lazy {
      StringResource("string:alert_reset_password_success_subtitle", "alert_reset_password_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14611, 85)
      ))
    }

internal val Res.string.alert_reset_password_success_title: StringResource by lazy {
      StringResource("string:alert_reset_password_success_title", "alert_reset_password_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14697, 70)
      ))
    }

internal val Res.string.alert_reset_wallet_password_success_title: StringResource by lazy {
      StringResource("string:alert_reset_wallet_password_success_title", "alert_reset_wallet_password_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14768, 81)
      ))
    }

internal val Res.string.alert_scanned_invoice_delete_title: StringResource by lazy {
      StringResource("string:alert_scanned_invoice_delete_title", "alert_scanned_invoice_delete_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14850, 74)
      ))
    }

internal val Res.string.alert_set_wallet_pwd_success_title: StringResource by lazy {
      StringResource("string:alert_set_wallet_pwd_success_title", "alert_set_wallet_pwd_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 14925, 74)
      ))
    }

/**
 * 15000 + 79 + 1 = 15080, the start of alert_transfer_success_title.
 */
internal val Res.string.alert_transfer_success_subtitle: StringResource by lazy {
      StringResource("string:alert_transfer_success_subtitle", "alert_transfer_success_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15000, 79)
      ))
    }

internal val Res.string.alert_transfer_success_title: StringResource by lazy {
      StringResource("string:alert_transfer_success_title", "alert_transfer_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15080, 52)
      ))
    }

/**
 * Bytes 15133 to 15260. 15133 + 128 + 1 = 15262 opens the next entry.
 */
internal val Res.string.alert_unbind_carrier_message: StringResource by lazy {
      StringResource("string:alert_unbind_carrier_message", "alert_unbind_carrier_message", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15133, 128)
      ))
    }

internal val Res.string.alert_unbind_carrier_success_title: StringResource by lazy {
      StringResource("string:alert_unbind_carrier_success_title", "alert_unbind_carrier_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15262, 70)
      ))
    }

internal val Res.string.alert_unbind_carrier_title: StringResource by lazy {
      StringResource("string:alert_unbind_carrier_title", "alert_unbind_carrier_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15333, 58)
      ))
    }

internal val Res.string.alert_unbind_success_title: StringResource by lazy {
      StringResource("string:alert_unbind_success_title", "alert_unbind_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15392, 54)
      ))
    }

internal val Res.string.alert_unpin_push_success_title: StringResource by lazy {
      StringResource("string:alert_unpin_push_success_title", "alert_unpin_push_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15447, 58)
      ))
    }

internal val Res.string.alert_update_setting_success_title: StringResource by lazy {
      StringResource("string:alert_update_setting_success_title", "alert_update_setting_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15506, 62)
      ))
    }

internal val Res.string.alert_update_success_title: StringResource by lazy {
      StringResource("string:alert_update_success_title", "alert_update_success_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15569, 50)
      ))
    }

/**
 * 15620 + 84 + 1 = 15705, the offset of alert_uploading_title.
 */
internal val Res.string.alert_uploading_subtitle: StringResource by lazy {
      StringResource("string:alert_uploading_subtitle", "alert_uploading_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15620, 84)
      ))
    }

internal val Res.string.alert_uploading_title: StringResource by lazy {
      StringResource("string:alert_uploading_title", "alert_uploading_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15705, 49)
      ))
    }

internal val Res.string.alert_username_pwd: StringResource by lazy {
      StringResource("string:alert_username_pwd", "alert_username_pwd", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15755, 54)
      ))
    }

internal val Res.string.alert_version_force_update_title: StringResource by lazy {
      StringResource("string:alert_version_force_update_title", "alert_version_force_update_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15810, 92)
      ))
    }

/**
 * 133 bytes from 15903 to 16035. 15903 + 133 + 1 = 16037 is where android_biometric_login starts.
 */
internal val Res.string.alert_version_latest_update_title: StringResource by lazy {
      StringResource("string:alert_version_latest_update_title", "alert_version_latest_update_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 15903, 133)
      ))
    }

internal val Res.string.android_biometric_login: StringResource by lazy {
      StringResource("string:android_biometric_login", "android_biometric_login", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16037, 47)
      ))
    }

/**
 * This slice ends at 16143 (16085 + 59 − 1). The next offset, 16145, belongs to back_to_mail and
 * not to back, even though back is declared next.
 */
internal val Res.string.apply_phone_carrier: StringResource by lazy {
      StringResource("string:apply_phone_carrier", "apply_phone_carrier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16085, 59)
      ))
    }

/**
 * back sits at 16245, after back_to_mail (16145) and back_to_product_detail (16190), even though
 * it is declared before them. 16190 + 54 + 1 = 16245 shows that in the .cvr file back follows
 * back_to_product_detail. Declarations here are in key order, not offset order.
 */
internal val Res.string.back: StringResource by lazy {
      // This is one of the two smallest slices in this file at 20 bytes, covering 16245 to 16264.
      StringResource("string:back", "back", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16245, 20)
      ))
    }

/**
 * back_to_mail covers 16145 to 16188. 16145 + 44 + 1 = 16190 is the start of
 * back_to_product_detail.
 */
internal val Res.string.back_to_mail: StringResource by lazy {
      StringResource("string:back_to_mail", "back_to_mail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16145, 44)
      ))
    }

internal val Res.string.back_to_product_detail: StringResource by lazy {
      StringResource("string:back_to_product_detail", "back_to_product_detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16190, 54)
      ))
    }

/**
 * bind's offset of 16891 is not next to any slice declared here. The closest end belongs to
 * bind_carrier_title, whose bytes stop at 16438, so bytes 16439 to 16890 fall outside every slice
 * in this file. Offsets in this block cannot all be derived from their declared neighbours.
 */
internal val Res.string.bind: StringResource by lazy {
      StringResource("string:bind", "bind", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16891, 20)
      ))
    }

/**
 * 16266 = 16245 + 20 + 1, so bind_carrier_forget_pwd follows back directly in the file, while bind
 * does not.
 */
internal val Res.string.bind_carrier_forget_pwd: StringResource by lazy {
      StringResource("string:bind_carrier_forget_pwd", "bind_carrier_forget_pwd", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16266, 55)
      ))
    }

internal val Res.string.bind_carrier_go_search: StringResource by lazy {
      StringResource("string:bind_carrier_go_search", "bind_carrier_go_search", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16322, 58)
      ))
    }

/**
 * The last slice in the contiguous run covers 16381 to 16438 (16381 + 58 − 1).
 */
internal val Res.string.bind_carrier_title: StringResource by lazy {
      StringResource("string:bind_carrier_title", "bind_carrier_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16381, 58)
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // map.put returns the previous value, which is discarded here, so the caller cannot tell from
  // this call whether a key was replaced.
  map.put("alert_delete_bookmark_success_title", Res.string.alert_delete_bookmark_success_title)
  map.put("alert_delete_bookmark_title", Res.string.alert_delete_bookmark_title)
  map.put("alert_delete_car_plate_success_title", Res.string.alert_delete_car_plate_success_title)
  map.put("alert_delete_confirm_no_wallet_subtitle", Res.string.alert_delete_confirm_no_wallet_subtitle)
  map.put("alert_delete_confirm_title", Res.string.alert_delete_confirm_title)
  map.put("alert_delete_confirm_wallet_subtitle", Res.string.alert_delete_confirm_wallet_subtitle)
  map.put("alert_delete_push_subtitle", Res.string.alert_delete_push_subtitle)
  map.put("alert_delete_push_success_title", Res.string.alert_delete_push_success_title)
  map.put("alert_delete_push_title", Res.string.alert_delete_push_title)
  map.put("alert_delete_success_subtitle", Res.string.alert_delete_success_subtitle)
  map.put("alert_delete_success_title", Res.string.alert_delete_success_title)
  map.put("alert_error_content_title", Res.string.alert_error_content_title)
  map.put("alert_event_detail_challenge_before_subtitle", Res.string.alert_event_detail_challenge_before_subtitle)
  map.put("alert_event_detail_challenge_before_title", Res.string.alert_event_detail_challenge_before_title)
  map.put("alert_event_detail_challenge_out_of_prize_subtitle", Res.string.alert_event_detail_challenge_out_of_prize_subtitle)
  map.put("alert_event_detail_challenge_out_of_prize_title", Res.string.alert_event_detail_challenge_out_of_prize_title)
  map.put("alert_event_serial_error_title", Res.string.alert_event_serial_error_title)
  map.put("alert_event_serial_success_subtitle", Res.string.alert_event_serial_success_subtitle)
  map.put("alert_event_serial_success_title", Res.string.alert_event_serial_success_title)
  map.put("alert_forget_wallet_pwd_exit_subtitle", Res.string.alert_forget_wallet_pwd_exit_subtitle)
  map.put("alert_forget_wallet_pwd_exit_title", Res.string.alert_forget_wallet_pwd_exit_title)
  map.put("alert_go_verify_phone_subtitle", Res.string.alert_go_verify_phone_subtitle)
  map.put("alert_go_verify_phone_title", Res.string.alert_go_verify_phone_title)
  map.put("alert_hospital_booking_success_subtitle", Res.string.alert_hospital_booking_success_subtitle)
  map.put("alert_hospital_booking_success_title", Res.string.alert_hospital_booking_success_title)
  // The string key and the property it reads must name the same resource. A put that paired one
  // key with another property would register the wrong resource under that name, and the compiler
  // cannot catch this because the key is a plain string.
  map.put("alert_input_empty_title", Res.string.alert_input_empty_title)
  map.put("alert_invoice_delete_success_title", Res.string.alert_invoice_delete_success_title)
  map.put("alert_invoice_donate_confirm_message", Res.string.alert_invoice_donate_confirm_message)
  map.put("alert_invoice_donate_confirm_title", Res.string.alert_invoice_donate_confirm_title)
  map.put("alert_invoice_donate_failed_title", Res.string.alert_invoice_donate_failed_title)
  map.put("alert_invoice_donate_success_message", Res.string.alert_invoice_donate_success_message)
  map.put("alert_invoice_donate_success_title", Res.string.alert_invoice_donate_success_title)
  map.put("alert_invoice_submit_success_title", Res.string.alert_invoice_submit_success_title)
  map.put("alert_location_permission_subtitle", Res.string.alert_location_permission_subtitle)
  map.put("alert_location_permission_title", Res.string.alert_location_permission_title)
  map.put("alert_login_message", Res.string.alert_login_message)
  map.put("alert_login_title", Res.string.alert_login_title)
  map.put("alert_logout_title", Res.string.alert_logout_title)
  map.put("alert_mail_add_exit_subtitle", Res.string.alert_mail_add_exit_subtitle)
  map.put("alert_mail_add_exit_title", Res.string.alert_mail_add_exit_title)
  // This read builds the 323-byte entry's handle like every other. Only the offset and size are
  // stored, so the size does not change what this call costs.
  map.put("alert_mail_add_success_subtitle", Res.string.alert_mail_add_success_subtitle)
  map.put("alert_mail_add_success_title", Res.string.alert_mail_add_success_title)
  map.put("alert_no_bill_title", Res.string.alert_no_bill_title)
  map.put("alert_no_bookmark_subtitle", Res.string.alert_no_bookmark_subtitle)
  map.put("alert_no_bookmark_title", Res.string.alert_no_bookmark_title)
  map.put("alert_no_invoice_carrier_title", Res.string.alert_no_invoice_carrier_title)
  map.put("alert_no_invoice_donate_unit_title", Res.string.alert_no_invoice_donate_unit_title)
  map.put("alert_otp_account_change_email_send_subtitle", Res.string.alert_otp_account_change_email_send_subtitle)
  map.put("alert_otp_account_change_email_send_title", Res.string.alert_otp_account_change_email_send_title)
  map.put("alert_otp_account_change_sms_send_subtitle", Res.string.alert_otp_account_change_sms_send_subtitle)
  map.put("alert_otp_account_change_sms_send_title", Res.string.alert_otp_account_change_sms_send_title)
  map.put("alert_otp_account_change_success_subtitle", Res.string.alert_otp_account_change_success_subtitle)
  map.put("alert_otp_account_change_success_title", Res.string.alert_otp_account_change_success_title)
  map.put("alert_pay_point_not_enough_subtitle", Res.string.alert_pay_point_not_enough_subtitle)
  map.put("alert_pay_point_not_enough_title", Res.string.alert_pay_point_not_enough_title)
  map.put("alert_payment_invoice_carrier_empty", Res.string.alert_payment_invoice_carrier_empty)
  map.put("alert_pin_push_success_title", Res.string.alert_pin_push_success_title)
  map.put("alert_point_shop_change_subtitle", Res.string.alert_point_shop_change_subtitle)
  map.put("alert_point_shop_change_title", Res.string.alert_point_shop_change_title)
  map.put("alert_qrcode_not_valid_title", Res.string.alert_qrcode_not_valid_title)
  map.put("alert_read_push_success_title", Res.string.alert_read_push_success_title)
  map.put("alert_redeem_point_not_enough_subtitle", Res.string.alert_redeem_point_not_enough_subtitle)
  map.put("alert_redeem_point_not_enough_title", Res.string.alert_redeem_point_not_enough_title)
  map.put("alert_redeem_success_title", Res.string.alert_redeem_success_title)
  map.put("alert_register_exit_subtitle", Res.string.alert_register_exit_subtitle)
  map.put("alert_register_exit_title", Res.string.alert_register_exit_title)
  map.put("alert_remove_book_subtitle", Res.string.alert_remove_book_subtitle)
  map.put("alert_remove_book_success_title", Res.string.alert_remove_book_success_title)
  map.put("alert_remove_book_title", Res.string.alert_remove_book_title)
  map.put("alert_renew_book_success_subtitle", Res.string.alert_renew_book_success_subtitle)
  map.put("alert_renew_book_success_title", Res.string.alert_renew_book_success_title)
  map.put("alert_renew_book_title", Res.string.alert_renew_book_title)
  map.put("alert_reset_password_success_subtitle", Res.string.alert_reset_password_success_subtitle)
  map.put("alert_reset_password_success_title", Res.string.alert_reset_password_success_title)
  map.put("alert_reset_wallet_password_success_title", Res.string.alert_reset_wallet_password_success_title)
  map.put("alert_scanned_invoice_delete_title", Res.string.alert_scanned_invoice_delete_title)
  map.put("alert_set_wallet_pwd_success_title", Res.string.alert_set_wallet_pwd_success_title)
  map.put("alert_transfer_success_subtitle", Res.string.alert_transfer_success_subtitle)
  map.put("alert_transfer_success_title", Res.string.alert_transfer_success_title)
  map.put("alert_unbind_carrier_message", Res.string.alert_unbind_carrier_message)
  map.put("alert_unbind_carrier_success_title", Res.string.alert_unbind_carrier_success_title)
  map.put("alert_unbind_carrier_title", Res.string.alert_unbind_carrier_title)
  map.put("alert_unbind_success_title", Res.string.alert_unbind_success_title)
  map.put("alert_unpin_push_success_title", Res.string.alert_unpin_push_success_title)
  map.put("alert_update_setting_success_title", Res.string.alert_update_setting_success_title)
  map.put("alert_update_success_title", Res.string.alert_update_success_title)
  map.put("alert_uploading_subtitle", Res.string.alert_uploading_subtitle)
  map.put("alert_uploading_title", Res.string.alert_uploading_title)
  map.put("alert_username_pwd", Res.string.alert_username_pwd)
  map.put("alert_version_force_update_title", Res.string.alert_version_force_update_title)
  map.put("alert_version_latest_update_title", Res.string.alert_version_latest_update_title)
  // The puts follow the declarations' alphabetical key order, not the offset order in the .cvr
  // file. The out-of-order offsets of the back entries and of bind therefore have no effect on
  // this list.
  map.put("android_biometric_login", Res.string.android_biometric_login)
  map.put("apply_phone_carrier", Res.string.apply_phone_carrier)
  // "back" is put before "back_to_mail" even though its slice lies after that one in the file.
  // Insertion order here follows the code.
  map.put("back", Res.string.back)
  map.put("back_to_mail", Res.string.back_to_mail)
  map.put("back_to_product_detail", Res.string.back_to_product_detail)
  // Reading bind runs its initializer like the rest. Its distant offset of 16891 only matters once
  // the resource is resolved.
  map.put("bind", Res.string.bind)
  map.put("bind_carrier_forget_pwd", Res.string.bind_carrier_forget_pwd)
  map.put("bind_carrier_go_search", Res.string.bind_carrier_go_search)
  // This is the final put. After it, the map holds entries for all 100 keys declared in this file,
  // alongside whatever it held before the call.
  map.put("bind_carrier_title", Res.string.bind_carrier_title)
}
