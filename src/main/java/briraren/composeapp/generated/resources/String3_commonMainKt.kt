/*
 * Defines lazily created StringResource handles for a block of string keys, plus a function that
 * registers all of them in a map the caller supplies. Each handle pairs an id and a bare key with
 * one ResourceItem. That item names the shared compiled strings file under the MD prefix and gives
 * a byte offset and length inside it; the resource library reads that slice when the text is
 * needed, and nothing here reads the file. A property builds its object on first read and returns
 * the same cached object afterwards. The collector reads all 100 properties, so calling it builds
 * every handle at once, and the file-level opt-in lets this code call the library's internal
 * constructors.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Directory prefix joined with values/strings.commonMain.cvr in every ResourceItem below, so all
 * 100 entries point into one file and differ only in offset and length. Editing this value
 * redirects every entry together; moving one entry to another file means writing its path out
 * without this prefix.
 */
private const val MD = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The lazy delegate runs the initializer on the first read and caches the object, so every later
 * read, including the collector's, gets the identical instance. Kotlin's default lazy mode
 * synchronizes that first run, so two threads reading at once still create a single object. This
 * slice starts at byte 21857 and is 49 bytes long, covering bytes 21857 through 21905 of the file.
 */
@OptIn(InternalResourceApi::class)
val Res.string.donate_unit_title: StringResource by lazy {
      // Arguments are the id, formed as string: followed by the key, then the bare key, then the
      // candidate items. When renaming, keep the property name, the id suffix, the bare key and
      // the collector's map key in step. With a single item whose qualifier set is empty, no
      // locale, theme or density can select a different slice, so this one range serves every
      // configuration.
      StringResource("string:donate_unit_title", "donate_unit_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21857, 49)
      ))
    }

/**
 * Slice of 20 bytes from offset 21930, so its last byte is 21949. Sorted by offset, every entry
 * from this one through filter_reward_coin begins exactly one byte past the end of the previous
 * one: next offset equals previous offset plus length plus one, here 21930 + 20 + 1 = 21951. That
 * rule gives a quick check when an offset or length is edited by hand.
 */
@OptIn(InternalResourceApi::class)
val Res.string.edit: StringResource by lazy {
      StringResource("string:edit", "edit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21930, 20)
      ))
    }

/**
 * Offset 21951 follows edit directly by the rule above, and its 70 bytes run through 22020, so the
 * next slice starts at 21951 + 70 + 1 = 22022, which is empty_bookmark_no_book.
 */
@OptIn(InternalResourceApi::class)
val Res.string.empty_appointment_record_title: StringResource by lazy {
      StringResource("string:empty_appointment_record_title", "empty_appointment_record_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21951, 70)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_bookmark_no_book: StringResource by lazy {
      StringResource("string:empty_bookmark_no_book", "empty_bookmark_no_book", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22022, 82)
      ))
    }

/**
 * At 177 bytes this slice is the longest of the empty_ entries, spanning 22105 through 22281. The
 * next slice, at 22283, belongs to empty_data_three rather than empty_data, so the order of
 * declarations here is not the order of slices in the file.
 */
@OptIn(InternalResourceApi::class)
val Res.string.empty_car_plate_title: StringResource by lazy {
      StringResource("string:empty_car_plate_title", "empty_car_plate_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22105, 177)
      ))
    }

/**
 * Declared first of the three empty_data keys but stored last: empty_data_three sits at 22283 (36
 * bytes), empty_data_two at 22320 (30 bytes), and this one at 22320 + 30 + 1 = 22351. Lookups use
 * only offset and length, so reordering these declarations changes nothing, while swapping two
 * offsets would swap the texts they yield.
 */
@OptIn(InternalResourceApi::class)
val Res.string.empty_data: StringResource by lazy {
      StringResource("string:empty_data", "empty_data", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22351, 22)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_data_three: StringResource by lazy {
      StringResource("string:empty_data_three", "empty_data_three", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22283, 36)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_data_two: StringResource by lazy {
      StringResource("string:empty_data_two", "empty_data_two", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22320, 30)
      ))
    }

/**
 * Offset 22374 is 22351 + 22 + 1, continuing the run right after empty_data, the last of the three
 * empty_data slices; its 51 bytes end at 22424.
 */
@OptIn(InternalResourceApi::class)
val Res.string.empty_filter_list_title: StringResource by lazy {
      StringResource("string:empty_filter_list_title", "empty_filter_list_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22374, 51)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_invoice_list_title: StringResource by lazy {
      StringResource("string:empty_invoice_list_title", "empty_invoice_list_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22426, 52)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_list: StringResource by lazy {
      StringResource("string:empty_list", "empty_list", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22479, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_mail_record_title: StringResource by lazy {
      StringResource("string:empty_mail_record_title", "empty_mail_record_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22522, 55)
      ))
    }

/**
 * Same split as the empty_data group: empty_no_bookmark, declared after this one, owns the earlier
 * slice at 22578 (53 bytes). This entry begins at 22578 + 53 + 1 = 22632 and runs 77 bytes to
 * 22708, and empty_no_file follows at 22710.
 */
@OptIn(InternalResourceApi::class)
val Res.string.empty_no_book: StringResource by lazy {
      StringResource("string:empty_no_book", "empty_no_book", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22632, 77)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_no_bookmark: StringResource by lazy {
      StringResource("string:empty_no_bookmark", "empty_no_bookmark", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22578, 53)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_no_file: StringResource by lazy {
      StringResource("string:empty_no_file", "empty_no_file", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22710, 53)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_no_voucher: StringResource by lazy {
      StringResource("string:empty_no_voucher", "empty_no_voucher", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22764, 56)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_pet_info_title: StringResource by lazy {
      StringResource("string:empty_pet_info_title", "empty_pet_info_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22821, 60)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_push_title: StringResource by lazy {
      StringResource("string:empty_push_title", "empty_push_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22882, 44)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_unpaid_bill_title: StringResource by lazy {
      StringResource("string:empty_unpaid_bill_title", "empty_unpaid_bill_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22927, 55)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.empty_wallet_record_title: StringResource by lazy {
      StringResource("string:empty_wallet_record_title", "empty_wallet_record_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 22983, 57)
      ))
    }

/**
 * Offset 23041 equals 22983 + 57 + 1, the end of empty_wallet_record_title plus one, so the run
 * continues unbroken from the empty_ keys into the enable_ and enter_ keys.
 */
@OptIn(InternalResourceApi::class)
val Res.string.enable_now: StringResource by lazy {
      StringResource("string:enable_now", "enable_now", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23041, 34)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.enter_invoice_resubmit: StringResource by lazy {
      StringResource("string:enter_invoice_resubmit", "enter_invoice_resubmit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23076, 54)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.enter_invoice_scan_invoice: StringResource by lazy {
      StringResource("string:enter_invoice_scan_invoice", "enter_invoice_scan_invoice", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23131, 58)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.enter_invoice_tab_scan: StringResource by lazy {
      StringResource("string:enter_invoice_tab_scan", "enter_invoice_tab_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23190, 46)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.enter_invoice_tab_type: StringResource by lazy {
      StringResource("string:enter_invoice_tab_type", "enter_invoice_tab_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23237, 46)
      ))
    }

/**
 * The five enter_invoice_ slices form one run from 23076 to 23334; this last one spans 23284
 * through 23334, and event_coupon_unit starts at 23336.
 */
@OptIn(InternalResourceApi::class)
val Res.string.enter_invoice_title: StringResource by lazy {
      StringResource("string:enter_invoice_title", "enter_invoice_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23284, 51)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_coupon_unit: StringResource by lazy {
      StringResource("string:event_coupon_unit", "event_coupon_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23336, 37)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_agent_title: StringResource by lazy {
      StringResource("string:event_detail_agent_title", "event_detail_agent_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23374, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_challenge_reward_left: StringResource by lazy {
      StringResource("string:event_detail_challenge_reward_left", "event_detail_challenge_reward_left", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23423, 66)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_content_title: StringResource by lazy {
      StringResource("string:event_detail_content_title", "event_detail_content_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23490, 50)
      ))
    }

/**
 * A 164-byte slice, 23541 through 23704; event_detail_method_quest_description follows at 23706,
 * so the two long method descriptions sit next to each other in the file.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_detail_method_check_in_description: StringResource by lazy {
      StringResource("string:event_detail_method_check_in_description", "event_detail_method_check_in_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23541, 164)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_method_quest_description: StringResource by lazy {
      StringResource("string:event_detail_method_quest_description", "event_detail_method_quest_description", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23706, 109)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_method_title: StringResource by lazy {
      StringResource("string:event_detail_method_title", "event_detail_method_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23816, 49)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_place_title: StringResource by lazy {
      StringResource("string:event_detail_place_title", "event_detail_place_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23866, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_prize_title: StringResource by lazy {
      StringResource("string:event_detail_prize_title", "event_detail_prize_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23915, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_qa_title: StringResource by lazy {
      StringResource("string:event_detail_qa_title", "event_detail_qa_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 23964, 45)
      ))
    }

/**
 * At 216 bytes, 24010 through 24225, this is the longest slice in the file; the shortest is edit
 * at 20 bytes. Lengthening it without shifting the offsets that follow would make its range
 * overlap event_detail_reward_coin_hint, which starts at 24227.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_detail_qrcode_hint: StringResource by lazy {
      StringResource("string:event_detail_qrcode_hint", "event_detail_qrcode_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24010, 216)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_reward_coin_hint: StringResource by lazy {
      StringResource("string:event_detail_reward_coin_hint", "event_detail_reward_coin_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24227, 129)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_reward_coupon_hint: StringResource by lazy {
      StringResource("string:event_detail_reward_coupon_hint", "event_detail_reward_coupon_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24357, 135)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_detail_time_title: StringResource by lazy {
      StringResource("string:event_detail_time_title", "event_detail_time_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24493, 55)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_home: StringResource by lazy {
      StringResource("string:event_home", "event_home", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24549, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_out_of_prize: StringResource by lazy {
      StringResource("string:event_out_of_prize", "event_out_of_prize", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24592, 46)
      ))
    }

/**
 * Its 115 bytes from 24639 end at 24753, and the next slice, at 24755, is event_serial_title, not
 * event_serial; as with empty_data and empty_no_book, the longer key is stored before the shorter
 * key it extends.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_scan_qr_wrong: StringResource by lazy {
      StringResource("string:event_scan_qr_wrong", "event_scan_qr_wrong", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24639, 115)
      ))
    }

/**
 * Offset 24798 is 24755 + 42 + 1, directly after event_serial_title, even though this property is
 * declared first; its 36 bytes end at 24833.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_serial: StringResource by lazy {
      StringResource("string:event_serial", "event_serial", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24798, 36)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_serial_title: StringResource by lazy {
      StringResource("string:event_serial_title", "event_serial_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24755, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_check_in_title: StringResource by lazy {
      StringResource("string:event_success_check_in_title", "event_success_check_in_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24835, 60)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_coin_hint: StringResource by lazy {
      StringResource("string:event_success_coin_hint", "event_success_coin_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24896, 91)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_coupon_hint: StringResource by lazy {
      StringResource("string:event_success_coupon_hint", "event_success_coupon_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 24988, 93)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_late_hint: StringResource by lazy {
      StringResource("string:event_success_late_hint", "event_success_late_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25082, 67)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_no_reward: StringResource by lazy {
      StringResource("string:event_success_no_reward", "event_success_no_reward", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25150, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_qa_title: StringResource by lazy {
      StringResource("string:event_success_qa_title", "event_success_qa_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25194, 58)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_survey_title: StringResource by lazy {
      StringResource("string:event_success_survey_title", "event_success_survey_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25253, 62)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_success_twice_hint: StringResource by lazy {
      StringResource("string:event_success_twice_hint", "event_success_twice_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25316, 60)
      ))
    }

/**
 * The three event_tab_ slices cover 25377 through 25426, 25428 through 25463 and 25465 through
 * 25496, each one byte after the last.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_tab_check_in: StringResource by lazy {
      StringResource("string:event_tab_check_in", "event_tab_check_in", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25377, 50)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_tab_qa: StringResource by lazy {
      StringResource("string:event_tab_qa", "event_tab_qa", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25428, 36)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.event_tab_survey: StringResource by lazy {
      StringResource("string:event_tab_survey", "event_tab_survey", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25465, 32)
      ))
    }

/**
 * Slice 25498 for 35 bytes follows event_tab_survey (25465 + 32 + 1) and is followed by
 * feature_section_coin at 25534, so the event and feature groups are contiguous in the file.
 */
@OptIn(InternalResourceApi::class)
val Res.string.event_title: StringResource by lazy {
      StringResource("string:event_title", "event_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25498, 35)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.feature_section_coin: StringResource by lazy {
      StringResource("string:feature_section_coin", "feature_section_coin", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25534, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.feature_section_helper: StringResource by lazy {
      StringResource("string:feature_section_helper", "feature_section_helper", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25583, 50)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.feature_section_hot: StringResource by lazy {
      StringResource("string:feature_section_hot", "feature_section_hot", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25634, 35)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.feature_section_service: StringResource by lazy {
      StringResource("string:feature_section_service", "feature_section_service", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25670, 47)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.feature_title: StringResource by lazy {
      StringResource("string:feature_title", "feature_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25718, 37)
      ))
    }

/**
 * The fee_bill_ entries from here to fee_bill_unselected occupy one contiguous run from 25756 to
 * 26426. Each slice starts one byte after the last ends; for example, 25756 + 36 + 1 = 25793 gives
 * fee_bill_cashier_fee.
 */
@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_bill_number: StringResource by lazy {
      StringResource("string:fee_bill_bill_number", "fee_bill_bill_number", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25756, 36)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_cashier_fee: StringResource by lazy {
      StringResource("string:fee_bill_cashier_fee", "fee_bill_cashier_fee", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25793, 40)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_department: StringResource by lazy {
      StringResource("string:fee_bill_department", "fee_bill_department", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25834, 47)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_fine_payment_name: StringResource by lazy {
      StringResource("string:fee_bill_fine_payment_name", "fee_bill_fine_payment_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25882, 50)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_identity: StringResource by lazy {
      StringResource("string:fee_bill_identity", "fee_bill_identity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25933, 57)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_land: StringResource by lazy {
      StringResource("string:fee_bill_land", "fee_bill_land", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 25991, 61)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_paid: StringResource by lazy {
      StringResource("string:fee_bill_paid", "fee_bill_paid", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26053, 33)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_pay_at: StringResource by lazy {
      StringResource("string:fee_bill_pay_at", "fee_bill_pay_at", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26087, 39)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_pay_before: StringResource by lazy {
      StringResource("string:fee_bill_pay_before", "fee_bill_pay_before", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26127, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_price: StringResource by lazy {
      StringResource("string:fee_bill_price", "fee_bill_price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26171, 34)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_rent_date: StringResource by lazy {
      StringResource("string:fee_bill_rent_date", "fee_bill_rent_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26206, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_rent_fee: StringResource by lazy {
      StringResource("string:fee_bill_rent_fee", "fee_bill_rent_fee", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26249, 33)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_rent_payment_name: StringResource by lazy {
      StringResource("string:fee_bill_rent_payment_name", "fee_bill_rent_payment_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26283, 66)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_selected: StringResource by lazy {
      StringResource("string:fee_bill_selected", "fee_bill_selected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26350, 37)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_bill_unselected: StringResource by lazy {
      StringResource("string:fee_bill_unselected", "fee_bill_unselected", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26388, 39)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_fine: StringResource by lazy {
      StringResource("string:fee_fine", "fee_fine", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26428, 32)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_parking: StringResource by lazy {
      StringResource("string:fee_parking", "fee_parking", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26461, 43)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_rent: StringResource by lazy {
      StringResource("string:fee_rent", "fee_rent", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26505, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_scan: StringResource by lazy {
      StringResource("string:fee_scan", "fee_scan", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26554, 32)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_search_fine_title: StringResource by lazy {
      StringResource("string:fee_search_fine_title", "fee_search_fine_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26587, 45)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_search_hint: StringResource by lazy {
      StringResource("string:fee_search_hint", "fee_search_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26633, 99)
      ))
    }

/**
 * At 25 bytes, 26733 through 26757, this sits between fee_search_hint (26633, 99 bytes) and
 * fee_search_rent_title (26759), one byte apart on each side.
 */
@OptIn(InternalResourceApi::class)
val Res.string.fee_search_or: StringResource by lazy {
      StringResource("string:fee_search_or", "fee_search_or", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26733, 25)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_search_rent_title: StringResource by lazy {
      StringResource("string:fee_search_rent_title", "fee_search_rent_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26759, 69)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fee_title: StringResource by lazy {
      StringResource("string:fee_title", "fee_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26829, 33)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.fill_in_now: StringResource by lazy {
      StringResource("string:fill_in_now", "fill_in_now", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26863, 35)
      ))
    }

/**
 * This slice lies outside the run the other filter_ entries form: that run ends with
 * filter_reward_coin at 27361, while this one starts at 27887 and covers 22 bytes to 27908. No
 * entry in this file starts between 27362 and 27886, so the one-byte rule does not reach this
 * entry.
 */
@OptIn(InternalResourceApi::class)
val Res.string.filter: StringResource by lazy {
      StringResource("string:filter", "filter", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27887, 22)
      ))
    }

/**
 * Offset 26899 is fill_in_now's 26863 + 35 + 1, so the filter_ run begins right after fill_in_now
 * even though filter, the shortest key of the group, is declared ahead of it.
 */
@OptIn(InternalResourceApi::class)
val Res.string.filter_agent_title: StringResource by lazy {
      StringResource("string:filter_agent_title", "filter_agent_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26899, 42)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_all: StringResource by lazy {
      StringResource("string:filter_all", "filter_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26942, 26)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_distance: StringResource by lazy {
      StringResource("string:filter_distance", "filter_distance", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 26969, 31)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_donate: StringResource by lazy {
      StringResource("string:filter_donate", "filter_donate", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27001, 29)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_keyword_title: StringResource by lazy {
      StringResource("string:filter_keyword_title", "filter_keyword_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27031, 48)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_keyword_type_title: StringResource by lazy {
      StringResource("string:filter_keyword_type_title", "filter_keyword_type_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27080, 41)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_library_title: StringResource by lazy {
      StringResource("string:filter_library_title", "filter_library_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27122, 44)
      ))
    }

/**
 * 21 bytes from 27167, ending at 27187; filter_out_of_prize_title follows at 27189.
 */
@OptIn(InternalResourceApi::class)
val Res.string.filter_no: StringResource by lazy {
      StringResource("string:filter_no", "filter_no", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27167, 21)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_out_of_prize_title: StringResource by lazy {
      StringResource("string:filter_out_of_prize_title", "filter_out_of_prize_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27189, 69)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_popular: StringResource by lazy {
      StringResource("string:filter_popular", "filter_popular", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27259, 34)
      ))
    }

@OptIn(InternalResourceApi::class)
val Res.string.filter_reward_all: StringResource by lazy {
      StringResource("string:filter_reward_all", "filter_reward_all", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27294, 33)
      ))
    }

/**
 * Last slice of the contiguous run, 27328 through 27361. Any offset added to or changed in this
 * run has to keep the slices from overlapping, since each ResourceItem is read by offset and
 * length alone.
 */
@OptIn(InternalResourceApi::class)
val Res.string.filter_reward_coin: StringResource by lazy {
      StringResource("string:filter_reward_coin", "filter_reward_coin", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 27328, 34)
      ))
    }

// Registers every string resource of this chunk under its key.
@InternalResourceApi
internal fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the extension property, which triggers its lazy initializer if it has not run
  // yet, so when this function returns all 100 handles exist and stay cached. The string on the
  // left repeats the key argument inside the matching StringResource; if the two differ, the
  // handle is registered under a name other than its own key.
  map.put("donate_unit_title", Res.string.donate_unit_title)
  // put replaces any value already stored under the same key, and the returned previous value is
  // ignored, so if this map receives one of these keys again, the later call wins. Within this
  // function all 100 keys are distinct, so none of these puts overwrites another.
  map.put("edit", Res.string.edit)
  map.put("empty_appointment_record_title", Res.string.empty_appointment_record_title)
  map.put("empty_bookmark_no_book", Res.string.empty_bookmark_no_book)
  map.put("empty_car_plate_title", Res.string.empty_car_plate_title)
  map.put("empty_data", Res.string.empty_data)
  map.put("empty_data_three", Res.string.empty_data_three)
  map.put("empty_data_two", Res.string.empty_data_two)
  map.put("empty_filter_list_title", Res.string.empty_filter_list_title)
  map.put("empty_invoice_list_title", Res.string.empty_invoice_list_title)
  map.put("empty_list", Res.string.empty_list)
  map.put("empty_mail_record_title", Res.string.empty_mail_record_title)
  map.put("empty_no_book", Res.string.empty_no_book)
  map.put("empty_no_bookmark", Res.string.empty_no_bookmark)
  map.put("empty_no_file", Res.string.empty_no_file)
  map.put("empty_no_voucher", Res.string.empty_no_voucher)
  map.put("empty_pet_info_title", Res.string.empty_pet_info_title)
  map.put("empty_push_title", Res.string.empty_push_title)
  map.put("empty_unpaid_bill_title", Res.string.empty_unpaid_bill_title)
  map.put("empty_wallet_record_title", Res.string.empty_wallet_record_title)
  map.put("enable_now", Res.string.enable_now)
  map.put("enter_invoice_resubmit", Res.string.enter_invoice_resubmit)
  map.put("enter_invoice_scan_invoice", Res.string.enter_invoice_scan_invoice)
  map.put("enter_invoice_tab_scan", Res.string.enter_invoice_tab_scan)
  map.put("enter_invoice_tab_type", Res.string.enter_invoice_tab_type)
  map.put("enter_invoice_title", Res.string.enter_invoice_title)
  map.put("event_coupon_unit", Res.string.event_coupon_unit)
  map.put("event_detail_agent_title", Res.string.event_detail_agent_title)
  map.put("event_detail_challenge_reward_left", Res.string.event_detail_challenge_reward_left)
  map.put("event_detail_content_title", Res.string.event_detail_content_title)
  // Keys are passed exactly as declared, with no trimming or prefixing, so the map key is the
  // plain key without the string: prefix that the id carries.
  map.put("event_detail_method_check_in_description", Res.string.event_detail_method_check_in_description)
  map.put("event_detail_method_quest_description", Res.string.event_detail_method_quest_description)
  map.put("event_detail_method_title", Res.string.event_detail_method_title)
  map.put("event_detail_place_title", Res.string.event_detail_place_title)
  map.put("event_detail_prize_title", Res.string.event_detail_prize_title)
  map.put("event_detail_qa_title", Res.string.event_detail_qa_title)
  map.put("event_detail_qrcode_hint", Res.string.event_detail_qrcode_hint)
  map.put("event_detail_reward_coin_hint", Res.string.event_detail_reward_coin_hint)
  map.put("event_detail_reward_coupon_hint", Res.string.event_detail_reward_coupon_hint)
  map.put("event_detail_time_title", Res.string.event_detail_time_title)
  map.put("event_home", Res.string.event_home)
  map.put("event_out_of_prize", Res.string.event_out_of_prize)
  map.put("event_scan_qr_wrong", Res.string.event_scan_qr_wrong)
  map.put("event_serial", Res.string.event_serial)
  map.put("event_serial_title", Res.string.event_serial_title)
  map.put("event_success_check_in_title", Res.string.event_success_check_in_title)
  map.put("event_success_coin_hint", Res.string.event_success_coin_hint)
  map.put("event_success_coupon_hint", Res.string.event_success_coupon_hint)
  map.put("event_success_late_hint", Res.string.event_success_late_hint)
  map.put("event_success_no_reward", Res.string.event_success_no_reward)
  map.put("event_success_qa_title", Res.string.event_success_qa_title)
  map.put("event_success_survey_title", Res.string.event_success_survey_title)
  map.put("event_success_twice_hint", Res.string.event_success_twice_hint)
  map.put("event_tab_check_in", Res.string.event_tab_check_in)
  map.put("event_tab_qa", Res.string.event_tab_qa)
  map.put("event_tab_survey", Res.string.event_tab_survey)
  // The order of these calls affects only when each lazy value is built, not what ends up in the
  // map, since every key here is unique.
  map.put("event_title", Res.string.event_title)
  map.put("feature_section_coin", Res.string.feature_section_coin)
  map.put("feature_section_helper", Res.string.feature_section_helper)
  map.put("feature_section_hot", Res.string.feature_section_hot)
  map.put("feature_section_service", Res.string.feature_section_service)
  map.put("feature_title", Res.string.feature_title)
  map.put("fee_bill_bill_number", Res.string.fee_bill_bill_number)
  map.put("fee_bill_cashier_fee", Res.string.fee_bill_cashier_fee)
  map.put("fee_bill_department", Res.string.fee_bill_department)
  map.put("fee_bill_fine_payment_name", Res.string.fee_bill_fine_payment_name)
  map.put("fee_bill_identity", Res.string.fee_bill_identity)
  map.put("fee_bill_land", Res.string.fee_bill_land)
  map.put("fee_bill_paid", Res.string.fee_bill_paid)
  map.put("fee_bill_pay_at", Res.string.fee_bill_pay_at)
  map.put("fee_bill_pay_before", Res.string.fee_bill_pay_before)
  map.put("fee_bill_price", Res.string.fee_bill_price)
  map.put("fee_bill_rent_date", Res.string.fee_bill_rent_date)
  map.put("fee_bill_rent_fee", Res.string.fee_bill_rent_fee)
  map.put("fee_bill_rent_payment_name", Res.string.fee_bill_rent_payment_name)
  map.put("fee_bill_selected", Res.string.fee_bill_selected)
  map.put("fee_bill_unselected", Res.string.fee_bill_unselected)
  map.put("fee_fine", Res.string.fee_fine)
  map.put("fee_parking", Res.string.fee_parking)
  map.put("fee_rent", Res.string.fee_rent)
  map.put("fee_scan", Res.string.fee_scan)
  map.put("fee_search_fine_title", Res.string.fee_search_fine_title)
  map.put("fee_search_hint", Res.string.fee_search_hint)
  map.put("fee_search_or", Res.string.fee_search_or)
  map.put("fee_search_rent_title", Res.string.fee_search_rent_title)
  map.put("fee_title", Res.string.fee_title)
  map.put("fill_in_now", Res.string.fill_in_now)
  // Registered in alphabetical position even though its slice sits apart from the other filter_
  // slices. The map holds the StringResource, which carries its byte range inside it, so where the
  // text lies in the file does not matter here.
  map.put("filter", Res.string.filter)
  map.put("filter_agent_title", Res.string.filter_agent_title)
  map.put("filter_all", Res.string.filter_all)
  map.put("filter_distance", Res.string.filter_distance)
  map.put("filter_donate", Res.string.filter_donate)
  map.put("filter_keyword_title", Res.string.filter_keyword_title)
  map.put("filter_keyword_type_title", Res.string.filter_keyword_type_title)
  map.put("filter_library_title", Res.string.filter_library_title)
  map.put("filter_no", Res.string.filter_no)
  map.put("filter_out_of_prize_title", Res.string.filter_out_of_prize_title)
  map.put("filter_popular", Res.string.filter_popular)
  map.put("filter_reward_all", Res.string.filter_reward_all)
  // Last registration. A property added to this file appears in the map only if a matching put is
  // added here, because nothing in this function enumerates the properties on its own.
  map.put("filter_reward_coin", Res.string.filter_reward_coin)
}
