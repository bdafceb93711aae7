/*
 * Gives the app typed handles to a batch of common string resources, plus a way to register them
 * by key. The file-level opt-in lets this file use the library's internal resource API. Each
 * extension property on Res.string lazily builds one StringResource whose single ResourceItem
 * points into one shared compiled strings file by byte offset and size. The collect function reads
 * every property and puts it into a caller's map under its plain key. The byte ranges are packed
 * one byte apart, so offsets, sizes and keys must be regenerated together with that file.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Compile-time path prefix, private to this file and shared by every ResourceItem below. Each item
 * appends values/strings.commonMain.cvr, so all 100 strings here come from one file, and editing
 * this prefix relocates all of them at once.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Adds each string resource declared in this file to the caller's map under its plain key. Reading
 * each property runs its lazy initializer if it has not run yet. The map is only added to: entries
 * for other keys stay, and a key already present is replaced, as MutableMap.put does. A second
 * call stores the same instances again, because each lazy returns the value it built first. The
 * annotation makes callers opt in to the internal resource API.
 */
@InternalResourceApi
internal fun _collectCommonMainString8Resources(map: MutableMap<String, StringResource>) {
  // Keys are the property names without the "string:" prefix the ids carry. They run in key order,
  // matching the declarations below one for one, 100 entries through reset_pwd.
  map.put("parking_space_disable", Res.string.parking_space_disable)
  map.put("parking_space_used", Res.string.parking_space_used)
  map.put("parking_time", Res.string.parking_time)
  map.put("parking_title", Res.string.parking_title)
  // In key order pay comes before pay_with_ntp, although its bytes lie after the payment_ entries.
  // Lookup goes by name, so that layout does not affect the map.
  map.put("pay", Res.string.pay)
  map.put("pay_with_ntp", Res.string.pay_with_ntp)
  map.put("payment_amount", Res.string.payment_amount)
  map.put("payment_cash_amount", Res.string.payment_cash_amount)
  map.put("payment_fail_subtitle", Res.string.payment_fail_subtitle)
  map.put("payment_fail_title", Res.string.payment_fail_title)
  map.put("payment_invoice_at_least_one", Res.string.payment_invoice_at_least_one)
  map.put("payment_invoice_carrier", Res.string.payment_invoice_carrier)
  map.put("payment_invoice_setting", Res.string.payment_invoice_setting)
  map.put("payment_item_donate", Res.string.payment_item_donate)
  map.put("payment_item_fee", Res.string.payment_item_fee)
  map.put("payment_item_redeem", Res.string.payment_item_redeem)
  map.put("payment_ntp", Res.string.payment_ntp)
  map.put("payment_ntp_redeem", Res.string.payment_ntp_redeem)
  map.put("payment_ntp_remain", Res.string.payment_ntp_remain)
  map.put("payment_order_amount", Res.string.payment_order_amount)
  map.put("payment_success_coin", Res.string.payment_success_coin)
  map.put("payment_success_hint", Res.string.payment_success_hint)
  map.put("payment_success_invoice", Res.string.payment_success_invoice)
  map.put("payment_success_item", Res.string.payment_success_item)
  map.put("payment_success_payment_method", Res.string.payment_success_payment_method)
  map.put("payment_success_price", Res.string.payment_success_price)
  map.put("payment_success_title", Res.string.payment_success_title)
  map.put("payment_success_tx_amount", Res.string.payment_success_tx_amount)
  map.put("payment_title", Res.string.payment_title)
  map.put("pet_card", Res.string.pet_card)
  map.put("pet_card_info", Res.string.pet_card_info)
  map.put("pet_info_breed", Res.string.pet_info_breed)
  map.put("pet_info_chip", Res.string.pet_info_chip)
  map.put("pet_info_gender", Res.string.pet_info_gender)
  map.put("pet_info_name", Res.string.pet_info_name)
  map.put("pet_info_rabies_date", Res.string.pet_info_rabies_date)
  map.put("pet_info_rabies_id", Res.string.pet_info_rabies_id)
  map.put("pet_info_register_date", Res.string.pet_info_register_date)
  map.put("pet_info_station", Res.string.pet_info_station)
  map.put("pet_info_sterilization", Res.string.pet_info_sterilization)
  map.put("pet_info_title", Res.string.pet_info_title)
  map.put("pet_news", Res.string.pet_news)
  map.put("pet_notice", Res.string.pet_notice)
  map.put("pet_register_info", Res.string.pet_register_info)
  map.put("pet_title", Res.string.pet_title)
  map.put("phone_call", Res.string.phone_call)
  map.put("pin_top", Res.string.pin_top)
  map.put("point_redeem", Res.string.point_redeem)
  map.put("point_shop_detail_address_column", Res.string.point_shop_detail_address_column)
  map.put("point_shop_detail_channel_column", Res.string.point_shop_detail_channel_column)
  map.put("point_shop_detail_max_quantity", Res.string.point_shop_detail_max_quantity)
  map.put("point_shop_detail_note_column", Res.string.point_shop_detail_note_column)
  map.put("point_shop_detail_point_redeem", Res.string.point_shop_detail_point_redeem)
  map.put("point_shop_detail_redeem_quantity", Res.string.point_shop_detail_redeem_quantity)
  map.put("point_shop_detail_redeem_title", Res.string.point_shop_detail_redeem_title)
  map.put("point_shop_detail_redeem_total", Res.string.point_shop_detail_redeem_total)
  map.put("point_shop_detail_spec_column", Res.string.point_shop_detail_spec_column)
  map.put("point_shop_out_of_stock", Res.string.point_shop_out_of_stock)
  map.put("point_shop_title", Res.string.point_shop_title)
  map.put("preference_setting_get_message", Res.string.preference_setting_get_message)
  map.put("preference_setting_get_push", Res.string.preference_setting_get_push)
  map.put("preference_setting_hint", Res.string.preference_setting_hint)
  map.put("preference_setting_message_type", Res.string.preference_setting_message_type)
  map.put("preference_setting_title", Res.string.preference_setting_title)
  map.put("pregnancy_title", Res.string.pregnancy_title)
  map.put("progress_continue", Res.string.progress_continue)
  map.put("push_detail_title", Res.string.push_detail_title)
  map.put("push_tab_personal", Res.string.push_tab_personal)
  map.put("push_tab_system", Res.string.push_tab_system)
  map.put("push_title", Res.string.push_title)
  map.put("redeem", Res.string.redeem)
  map.put("redeem_current_ratio", Res.string.redeem_current_ratio)
  map.put("redeem_hg_unit", Res.string.redeem_hg_unit)
  map.put("redeem_ipass_unit", Res.string.redeem_ipass_unit)
  map.put("redeem_ntp_unit", Res.string.redeem_ntp_unit)
  map.put("redeem_out_of_stock", Res.string.redeem_out_of_stock)
  map.put("redeem_ratio_hint", Res.string.redeem_ratio_hint)
  map.put("redeem_remain", Res.string.redeem_remain)
  map.put("redeem_remain_amount", Res.string.redeem_remain_amount)
  map.put("redeem_remain_percent", Res.string.redeem_remain_percent)
  map.put("refresh_network", Res.string.refresh_network)
  map.put("register", Res.string.register)
  map.put("register_account_section", Res.string.register_account_section)
  map.put("register_account_section_subtitle", Res.string.register_account_section_subtitle)
  map.put("register_address_section", Res.string.register_address_section)
  map.put("register_advance_link", Res.string.register_advance_link)
  map.put("register_advance_text", Res.string.register_advance_text)
  map.put("register_basic_section", Res.string.register_basic_section)
  map.put("register_now", Res.string.register_now)
  map.put("register_privacy_link", Res.string.register_privacy_link)
  map.put("register_pwd_section", Res.string.register_pwd_section)
  map.put("register_terms_link", Res.string.register_terms_link)
  map.put("register_terms_text", Res.string.register_terms_text)
  map.put("register_title", Res.string.register_title)
  map.put("remove", Res.string.remove)
  map.put("remove_bookmark", Res.string.remove_bookmark)
  map.put("renew_book", Res.string.renew_book)
  map.put("resend", Res.string.resend)
  map.put("reserve", Res.string.reserve)
  map.put("reset_pwd", Res.string.reset_pwd)
}

/**
 * StringResource takes an id (the key prefixed with "string:"), the key, and its items. The empty
 * qualifier set makes this the only, unqualified candidate. The item reads 41 bytes from offset
 * 49910, ending at 49950. The lazy initializer runs once, on the first read; Kotlin's default lazy
 * mode synchronizes that first read across threads.
 */
internal val Res.string.parking_space_disable: StringResource by lazy {
      StringResource("string:parking_space_disable", "parking_space_disable", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49910, 41),
      ))
    }

/**
 * 49952 is one byte past the previous range's end (49910 + 41 = 49951). The range runs 46 bytes,
 * to 49997.
 */
internal val Res.string.parking_space_used: StringResource by lazy {
      StringResource("string:parking_space_used", "parking_space_used", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49952, 46),
      ))
    }

/**
 * Starts at 49952 + 46 + 1 = 49999 and spans 44 bytes. The key string and the id suffix must equal
 * the property name, or map lookups and property reads would disagree.
 */
internal val Res.string.parking_time: StringResource by lazy {
      StringResource("string:parking_time", "parking_time", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 49999, 44),
      ))
    }

/**
 * 37 bytes from 50044, ending at 50080. pay_with_ntp picks up at 50082.
 */
internal val Res.string.parking_title: StringResource by lazy {
      StringResource("string:parking_title", "parking_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50044, 37),
      ))
    }

/**
 * Out of step with its neighbours. 51354 follows payment_title's range (51324 + 29 = 51353), so
 * the compiled file stores this key after the payment_ entries rather than before pay_with_ntp.
 * New offsets must therefore be taken from the file, not inferred from declaration order.
 */
internal val Res.string.pay: StringResource by lazy {
      StringResource("string:pay", "pay", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51354, 19),
      ))
    }

/**
 * Sits at 50082, right after parking_title, confirming that the file skips pay at this point. 40
 * bytes.
 */
internal val Res.string.pay_with_ntp: StringResource by lazy {
      StringResource("string:pay_with_ntp", "pay_with_ntp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50082, 40),
      ))
    }

/**
 * 38 bytes at 50123, one past pay_with_ntp's last byte at 50121 plus the one-byte step.
 */
internal val Res.string.payment_amount: StringResource by lazy {
      StringResource("string:payment_amount", "payment_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50123, 38),
      ))
    }

/**
 * 43 bytes starting at 50162 = 50123 + 38 + 1.
 */
internal val Res.string.payment_cash_amount: StringResource by lazy {
      StringResource("string:payment_cash_amount", "payment_cash_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50162, 43),
      ))
    }

/**
 * A long run of 133 bytes, from 50206 to 50338. Because the ranges are packed back to back, a
 * different length for this entry in the file would move every later offset, and these constants
 * would then read the wrong bytes.
 */
internal val Res.string.payment_fail_subtitle: StringResource by lazy {
      StringResource("string:payment_fail_subtitle", "payment_fail_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50206, 133),
      ))
    }

/**
 * 42 bytes at 50340 = 50206 + 133 + 1.
 */
internal val Res.string.payment_fail_title: StringResource by lazy {
      StringResource("string:payment_fail_title", "payment_fail_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50340, 42),
      ))
    }

/**
 * 88 bytes from 50383, ending at 50470.
 */
internal val Res.string.payment_invoice_at_least_one: StringResource by lazy {
      StringResource("string:payment_invoice_at_least_one", "payment_invoice_at_least_one", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50383, 88),
      ))
    }

/**
 * 47 bytes at 50472, the same size as the setting entry that follows.
 */
internal val Res.string.payment_invoice_carrier: StringResource by lazy {
      StringResource("string:payment_invoice_carrier", "payment_invoice_carrier", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50472, 47),
      ))
    }

/**
 * 50520 = 50472 + 47 + 1; 47 bytes.
 */
internal val Res.string.payment_invoice_setting: StringResource by lazy {
      StringResource("string:payment_invoice_setting", "payment_invoice_setting", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50520, 47),
      ))
    }

/**
 * 43 bytes at 50568.
 */
internal val Res.string.payment_item_donate: StringResource by lazy {
      StringResource("string:payment_item_donate", "payment_item_donate", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50568, 43),
      ))
    }

/**
 * 40 bytes from 50612, ending at 50651.
 */
internal val Res.string.payment_item_fee: StringResource by lazy {
      StringResource("string:payment_item_fee", "payment_item_fee", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50612, 40),
      ))
    }

/**
 * 43 bytes from 50653, ending at 50695.
 */
internal val Res.string.payment_item_redeem: StringResource by lazy {
      StringResource("string:payment_item_redeem", "payment_item_redeem", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50653, 43),
      ))
    }

/**
 * Like pay, it is stored after its longer-named siblings. 50811 follows payment_ntp_remain (50744
 * + 66 = 50810), not the spot before payment_ntp_redeem.
 */
internal val Res.string.payment_ntp: StringResource by lazy {
      StringResource("string:payment_ntp", "payment_ntp", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50811, 31),
      ))
    }

/**
 * Follows payment_item_redeem directly at 50697 (50653 + 43 + 1), ahead of payment_ntp. 46 bytes.
 */
internal val Res.string.payment_ntp_redeem: StringResource by lazy {
      StringResource("string:payment_ntp_redeem", "payment_ntp_redeem", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50697, 46),
      ))
    }

/**
 * 66 bytes at 50744, ending at 50809.
 */
internal val Res.string.payment_ntp_remain: StringResource by lazy {
      StringResource("string:payment_ntp_remain", "payment_ntp_remain", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50744, 66),
      ))
    }

/**
 * 44 bytes at 50843, one step past payment_ntp (50811 + 31 = 50842).
 */
internal val Res.string.payment_order_amount: StringResource by lazy {
      StringResource("string:payment_order_amount", "payment_order_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50843, 44),
      ))
    }

/**
 * 52 bytes from 50888.
 */
internal val Res.string.payment_success_coin: StringResource by lazy {
      StringResource("string:payment_success_coin", "payment_success_coin", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50888, 52),
      ))
    }

/**
 * 80 bytes from 50941 to 51020.
 */
internal val Res.string.payment_success_hint: StringResource by lazy {
      StringResource("string:payment_success_hint", "payment_success_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50941, 80),
      ))
    }

/**
 * 51 bytes at 51022.
 */
internal val Res.string.payment_success_invoice: StringResource by lazy {
      StringResource("string:payment_success_invoice", "payment_success_invoice", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51022, 51),
      ))
    }

/**
 * 44 bytes at 51074 = 51022 + 51 + 1.
 */
internal val Res.string.payment_success_item: StringResource by lazy {
      StringResource("string:payment_success_item", "payment_success_item", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51074, 44),
      ))
    }

/**
 * 58 bytes at 51119.
 */
internal val Res.string.payment_success_payment_method: StringResource by lazy {
      StringResource("string:payment_success_payment_method", "payment_success_payment_method", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51119, 58),
      ))
    }

/**
 * 49 bytes at 51178.
 */
internal val Res.string.payment_success_price: StringResource by lazy {
      StringResource("string:payment_success_price", "payment_success_price", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51178, 49),
      ))
    }

/**
 * 45 bytes at 51228.
 */
internal val Res.string.payment_success_title: StringResource by lazy {
      StringResource("string:payment_success_title", "payment_success_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51228, 45),
      ))
    }

/**
 * 49 bytes at 51274, ending at 51322.
 */
internal val Res.string.payment_success_tx_amount: StringResource by lazy {
      StringResource("string:payment_success_tx_amount", "payment_success_tx_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51274, 49),
      ))
    }

/**
 * 29 bytes at 51324. The pay entry follows at 51354, closing the gap left in the payment_ run.
 */
internal val Res.string.payment_title: StringResource by lazy {
      StringResource("string:payment_title", "payment_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51324, 29),
      ))
    }

/**
 * Another shorter key stored after its extension. 51424 follows pet_card_info (51374 + 49 =
 * 51423).
 */
internal val Res.string.pet_card: StringResource by lazy {
      StringResource("string:pet_card", "pet_card", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51424, 36),
      ))
    }

/**
 * Starts right after pay (51354 + 19 = 51373, then 51374), ahead of pet_card.
 */
internal val Res.string.pet_card_info: StringResource by lazy {
      StringResource("string:pet_card_info", "pet_card_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51374, 49),
      ))
    }

/**
 * 42 bytes at 51461, one step past pet_card (51424 + 36 = 51460).
 */
internal val Res.string.pet_info_breed: StringResource by lazy {
      StringResource("string:pet_info_breed", "pet_info_breed", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51461, 42),
      ))
    }

/**
 * 49 bytes at 51504.
 */
internal val Res.string.pet_info_chip: StringResource by lazy {
      StringResource("string:pet_info_chip", "pet_info_chip", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51504, 49),
      ))
    }

/**
 * 43 bytes at 51554.
 */
internal val Res.string.pet_info_gender: StringResource by lazy {
      StringResource("string:pet_info_gender", "pet_info_gender", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51554, 43),
      ))
    }

/**
 * 41 bytes at 51598.
 */
internal val Res.string.pet_info_name: StringResource by lazy {
      StringResource("string:pet_info_name", "pet_info_name", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51598, 41),
      ))
    }

/**
 * 60 bytes at 51640, ending at 51699.
 */
internal val Res.string.pet_info_rabies_date: StringResource by lazy {
      StringResource("string:pet_info_rabies_date", "pet_info_rabies_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51640, 60),
      ))
    }

/**
 * 50 bytes at 51701.
 */
internal val Res.string.pet_info_rabies_id: StringResource by lazy {
      StringResource("string:pet_info_rabies_id", "pet_info_rabies_id", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51701, 50),
      ))
    }

/**
 * 50 bytes at 51752 = 51701 + 50 + 1.
 */
internal val Res.string.pet_info_register_date: StringResource by lazy {
      StringResource("string:pet_info_register_date", "pet_info_register_date", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51752, 50),
      ))
    }

/**
 * 48 bytes at 51803.
 */
internal val Res.string.pet_info_station: StringResource by lazy {
      StringResource("string:pet_info_station", "pet_info_station", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51803, 48),
      ))
    }

/**
 * 50 bytes at 51852.
 */
internal val Res.string.pet_info_sterilization: StringResource by lazy {
      StringResource("string:pet_info_sterilization", "pet_info_sterilization", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51852, 50),
      ))
    }

/**
 * 46 bytes at 51903.
 */
internal val Res.string.pet_info_title: StringResource by lazy {
      StringResource("string:pet_info_title", "pet_info_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51903, 46),
      ))
    }

/**
 * 32 bytes at 51950.
 */
internal val Res.string.pet_news: StringResource by lazy {
      StringResource("string:pet_news", "pet_news", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51950, 32),
      ))
    }

/**
 * 34 bytes at 51983.
 */
internal val Res.string.pet_notice: StringResource by lazy {
      StringResource("string:pet_notice", "pet_notice", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 51983, 34),
      ))
    }

/**
 * 49 bytes at 52018.
 */
internal val Res.string.pet_register_info: StringResource by lazy {
      StringResource("string:pet_register_info", "pet_register_info", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52018, 49),
      ))
    }

/**
 * 33 bytes at 52068.
 */
internal val Res.string.pet_title: StringResource by lazy {
      StringResource("string:pet_title", "pet_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52068, 33),
      ))
    }

/**
 * 34 bytes at 52102.
 */
internal val Res.string.phone_call: StringResource by lazy {
      StringResource("string:phone_call", "phone_call", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52102, 34),
      ))
    }

/**
 * 23 bytes at 52137, one of the shortest ranges here.
 */
internal val Res.string.pin_top: StringResource by lazy {
      StringResource("string:pin_top", "pin_top", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52137, 23),
      ))
    }

/**
 * 36 bytes at 52161. Separate from point_shop_detail_point_redeem, which has its own range.
 */
internal val Res.string.point_redeem: StringResource by lazy {
      StringResource("string:point_redeem", "point_redeem", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52161, 36),
      ))
    }

/**
 * 60 bytes at 52198.
 */
internal val Res.string.point_shop_detail_address_column: StringResource by lazy {
      StringResource("string:point_shop_detail_address_column", "point_shop_detail_address_column", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52198, 60),
      ))
    }

/**
 * 60 bytes at 52259 = 52198 + 60 + 1.
 */
internal val Res.string.point_shop_detail_channel_column: StringResource by lazy {
      StringResource("string:point_shop_detail_channel_column", "point_shop_detail_channel_column", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52259, 60),
      ))
    }

/**
 * 78 bytes at 52320, ending at 52397.
 */
internal val Res.string.point_shop_detail_max_quantity: StringResource by lazy {
      StringResource("string:point_shop_detail_max_quantity", "point_shop_detail_max_quantity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52320, 78),
      ))
    }

/**
 * 57 bytes at 52399.
 */
internal val Res.string.point_shop_detail_note_column: StringResource by lazy {
      StringResource("string:point_shop_detail_note_column", "point_shop_detail_note_column", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52399, 57),
      ))
    }

/**
 * Reads 54 bytes at 52457, apart from point_redeem's 36 bytes at 52161. The two keys never read
 * the same range.
 */
internal val Res.string.point_shop_detail_point_redeem: StringResource by lazy {
      StringResource("string:point_shop_detail_point_redeem", "point_shop_detail_point_redeem", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52457, 54),
      ))
    }

/**
 * 49 bytes at 52512.
 */
internal val Res.string.point_shop_detail_redeem_quantity: StringResource by lazy {
      StringResource("string:point_shop_detail_redeem_quantity", "point_shop_detail_redeem_quantity", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52512, 49),
      ))
    }

/**
 * 46 bytes at 52562.
 */
internal val Res.string.point_shop_detail_redeem_title: StringResource by lazy {
      StringResource("string:point_shop_detail_redeem_title", "point_shop_detail_redeem_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52562, 46),
      ))
    }

/**
 * 46 bytes at 52609.
 */
internal val Res.string.point_shop_detail_redeem_total: StringResource by lazy {
      StringResource("string:point_shop_detail_redeem_total", "point_shop_detail_redeem_total", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52609, 46),
      ))
    }

/**
 * 57 bytes at 52656.
 */
internal val Res.string.point_shop_detail_spec_column: StringResource by lazy {
      StringResource("string:point_shop_detail_spec_column", "point_shop_detail_spec_column", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52656, 57),
      ))
    }

/**
 * 47 bytes at 52714. redeem_out_of_stock is a different key with its own range at 53498.
 */
internal val Res.string.point_shop_out_of_stock: StringResource by lazy {
      StringResource("string:point_shop_out_of_stock", "point_shop_out_of_stock", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52714, 47),
      ))
    }

/**
 * 40 bytes at 52762.
 */
internal val Res.string.point_shop_title: StringResource by lazy {
      StringResource("string:point_shop_title", "point_shop_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52762, 40),
      ))
    }

/**
 * 54 bytes at 52803.
 */
internal val Res.string.preference_setting_get_message: StringResource by lazy {
      StringResource("string:preference_setting_get_message", "preference_setting_get_message", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52803, 54),
      ))
    }

/**
 * 51 bytes at 52858.
 */
internal val Res.string.preference_setting_get_push: StringResource by lazy {
      StringResource("string:preference_setting_get_push", "preference_setting_get_push", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52858, 51),
      ))
    }

/**
 * 99 bytes at 52910, running to 53008.
 */
internal val Res.string.preference_setting_hint: StringResource by lazy {
      StringResource("string:preference_setting_hint", "preference_setting_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 52910, 99),
      ))
    }

/**
 * 55 bytes at 53010.
 */
internal val Res.string.preference_setting_message_type: StringResource by lazy {
      StringResource("string:preference_setting_message_type", "preference_setting_message_type", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53010, 55),
      ))
    }

/**
 * 56 bytes at 53066.
 */
internal val Res.string.preference_setting_title: StringResource by lazy {
      StringResource("string:preference_setting_title", "preference_setting_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53066, 56),
      ))
    }

/**
 * 39 bytes at 53123.
 */
internal val Res.string.pregnancy_title: StringResource by lazy {
      StringResource("string:pregnancy_title", "pregnancy_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53123, 39),
      ))
    }

/**
 * 33 bytes at 53163.
 */
internal val Res.string.progress_continue: StringResource by lazy {
      StringResource("string:progress_continue", "progress_continue", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53163, 33),
      ))
    }

/**
 * 33 bytes at 53197.
 */
internal val Res.string.push_detail_title: StringResource by lazy {
      StringResource("string:push_detail_title", "push_detail_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53197, 33),
      ))
    }

/**
 * 33 bytes at 53231.
 */
internal val Res.string.push_tab_personal: StringResource by lazy {
      StringResource("string:push_tab_personal", "push_tab_personal", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53231, 33),
      ))
    }

/**
 * 31 bytes at 53265.
 */
internal val Res.string.push_tab_system: StringResource by lazy {
      StringResource("string:push_tab_system", "push_tab_system", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53265, 31),
      ))
    }

/**
 * 34 bytes at 53297.
 */
internal val Res.string.push_title: StringResource by lazy {
      StringResource("string:push_title", "push_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53297, 34),
      ))
    }

/**
 * Stored after all the redeem_ entries. 53737 follows redeem_remain (53695 + 41 = 53736).
 */
internal val Res.string.redeem: StringResource by lazy {
      StringResource("string:redeem", "redeem", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53737, 22),
      ))
    }

/**
 * Takes over at 53332 from push_title (53297 + 34 = 53331), since redeem itself sits later.
 */
internal val Res.string.redeem_current_ratio: StringResource by lazy {
      StringResource("string:redeem_current_ratio", "redeem_current_ratio", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53332, 48),
      ))
    }

/**
 * 42 bytes at 53381.
 */
internal val Res.string.redeem_hg_unit: StringResource by lazy {
      StringResource("string:redeem_hg_unit", "redeem_hg_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53381, 42),
      ))
    }

/**
 * 37 bytes at 53424.
 */
internal val Res.string.redeem_ipass_unit: StringResource by lazy {
      StringResource("string:redeem_ipass_unit", "redeem_ipass_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53424, 37),
      ))
    }

/**
 * 35 bytes at 53462.
 */
internal val Res.string.redeem_ntp_unit: StringResource by lazy {
      StringResource("string:redeem_ntp_unit", "redeem_ntp_unit", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53462, 35),
      ))
    }

/**
 * 43 bytes at 53498.
 */
internal val Res.string.redeem_out_of_stock: StringResource by lazy {
      StringResource("string:redeem_out_of_stock", "redeem_out_of_stock", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53498, 43),
      ))
    }

/**
 * 57 bytes at 53542.
 */
internal val Res.string.redeem_ratio_hint: StringResource by lazy {
      StringResource("string:redeem_ratio_hint", "redeem_ratio_hint", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53542, 57),
      ))
    }

/**
 * Stored after redeem_remain_percent (53657 + 37 = 53694), though declared before it.
 */
internal val Res.string.redeem_remain: StringResource by lazy {
      StringResource("string:redeem_remain", "redeem_remain", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53695, 41),
      ))
    }

/**
 * 56 bytes at 53600, right after redeem_ratio_hint (53542 + 57 = 53599).
 */
internal val Res.string.redeem_remain_amount: StringResource by lazy {
      StringResource("string:redeem_remain_amount", "redeem_remain_amount", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53600, 56),
      ))
    }

/**
 * 37 bytes at 53657.
 */
internal val Res.string.redeem_remain_percent: StringResource by lazy {
      StringResource("string:redeem_remain_percent", "redeem_remain_percent", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53657, 37),
      ))
    }

/**
 * 39 bytes at 53760, after redeem (53737 + 22 = 53759).
 */
internal val Res.string.refresh_network: StringResource by lazy {
      StringResource("string:refresh_network", "refresh_network", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53760, 39),
      ))
    }

/**
 * Last of the register_ ranges. 54498 follows register_title (54467 + 30 = 54497).
 */
internal val Res.string.register: StringResource by lazy {
      StringResource("string:register", "register", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54498, 24),
      ))
    }

/**
 * Comes after its own subtitle entry (53800 + 85 = 53885), so it starts at 53886.
 */
internal val Res.string.register_account_section: StringResource by lazy {
      StringResource("string:register_account_section", "register_account_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53886, 40),
      ))
    }

/**
 * 85 bytes at 53800, right after refresh_network (53760 + 39 = 53799).
 */
internal val Res.string.register_account_section_subtitle: StringResource by lazy {
      StringResource("string:register_account_section_subtitle", "register_account_section_subtitle", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53800, 85),
      ))
    }

/**
 * 48 bytes at 53927.
 */
internal val Res.string.register_address_section: StringResource by lazy {
      StringResource("string:register_address_section", "register_address_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53927, 48),
      ))
    }

/**
 * 45 bytes at 53976.
 */
internal val Res.string.register_advance_link: StringResource by lazy {
      StringResource("string:register_advance_link", "register_advance_link", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 53976, 45),
      ))
    }

/**
 * 61 bytes at 54022.
 */
internal val Res.string.register_advance_text: StringResource by lazy {
      StringResource("string:register_advance_text", "register_advance_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54022, 61),
      ))
    }

/**
 * 46 bytes at 54084.
 */
internal val Res.string.register_basic_section: StringResource by lazy {
      StringResource("string:register_basic_section", "register_basic_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54084, 46),
      ))
    }

/**
 * 36 bytes at 54131.
 */
internal val Res.string.register_now: StringResource by lazy {
      StringResource("string:register_now", "register_now", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54131, 36),
      ))
    }

/**
 * 49 bytes at 54168.
 */
internal val Res.string.register_privacy_link: StringResource by lazy {
      StringResource("string:register_privacy_link", "register_privacy_link", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54168, 49),
      ))
    }

/**
 * 44 bytes at 54218.
 */
internal val Res.string.register_pwd_section: StringResource by lazy {
      StringResource("string:register_pwd_section", "register_pwd_section", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54218, 44),
      ))
    }

/**
 * 43 bytes at 54263.
 */
internal val Res.string.register_terms_link: StringResource by lazy {
      StringResource("string:register_terms_link", "register_terms_link", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54263, 43),
      ))
    }

/**
 * The largest range in this file: 159 bytes from 54307 to 54465.
 */
internal val Res.string.register_terms_text: StringResource by lazy {
      StringResource("string:register_terms_text", "register_terms_text", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54307, 159),
      ))
    }

/**
 * 30 bytes at 54467.
 */
internal val Res.string.register_title: StringResource by lazy {
      StringResource("string:register_title", "register_title", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54467, 30),
      ))
    }

/**
 * 22 bytes at 54563, after remove_bookmark (54523 + 39 = 54562).
 */
internal val Res.string.remove: StringResource by lazy {
      StringResource("string:remove", "remove", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54563, 22),
      ))
    }

/**
 * 39 bytes at 54523, one step past register (54498 + 24 = 54522).
 */
internal val Res.string.remove_bookmark: StringResource by lazy {
      StringResource("string:remove_bookmark", "remove_bookmark", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54523, 39),
      ))
    }

/**
 * 26 bytes at 54586.
 */
internal val Res.string.renew_book: StringResource by lazy {
      StringResource("string:renew_book", "renew_book", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54586, 26),
      ))
    }

/**
 * 30 bytes at 54613.
 */
internal val Res.string.resend: StringResource by lazy {
      StringResource("string:resend", "resend", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54613, 30),
      ))
    }

/**
 * 23 bytes at 54644.
 */
internal val Res.string.reserve: StringResource by lazy {
      StringResource("string:reserve", "reserve", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54644, 23),
      ))
    }

/**
 * The highest offset in this file: 33 bytes from 54668, ending at 54700.
 */
internal val Res.string.reset_pwd: StringResource by lazy {
      StringResource("string:reset_pwd", "reset_pwd", setOf(
          ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54668, 33),
      ))
    }
