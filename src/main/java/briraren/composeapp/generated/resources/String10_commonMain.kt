/*
 * Declares a batch of string resources, each one a byte range inside the single shared file
 * strings.commonMain.cvr. For every key there is a private lazily built StringResource and a
 * public extension property on Res.string that reads through it, so no resource object exists
 * until its property is first read. The collector at the end reads all 32 properties and stores
 * them in a caller-supplied map by key name, which builds every lazy value here. The file-level
 * opt-in lets all of this code use declarations marked InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The path prefix shared by every item. Each full path is this prefix plus
 * "values/strings.commonMain.cvr", so changing it moves all 32 lookups at once.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The StringResource gets three things: the id "string:" plus the key, the bare key, and one
 * ResourceItem. That item has an empty qualifier set, so it is the only, unqualified variant for
 * this key. It also has the path, an absolute byte offset and a byte length; here offset 60329 and
 * size 56 cover bytes 60329 through 60384. Kotlin's default lazy mode is synchronized, so
 * concurrent first reads still build just one instance.
 */
private val wallet_forget_pwd_send_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_forget_pwd_send_title", "wallet_forget_pwd_send_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60329, 56))) }

/**
 * The by clause sends each read to the Lazy's getValue. The first read runs the initializer above,
 * and every later read returns that same cached object.
 */
public val Res.string.wallet_forget_pwd_send_title: StringResource by wallet_forget_pwd_send_title_delegate

/**
 * Offset 60386 is 60329 + 56 + 1, one byte past the end of the previous range. The offsets are
 * absolute positions in the .cvr file, so changing that file without updating these numbers would
 * read the wrong bytes.
 */
private val wallet_forget_pwd_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_forget_pwd_title", "wallet_forget_pwd_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60386, 55))) }

public val Res.string.wallet_forget_pwd_title: StringResource by wallet_forget_pwd_title_delegate

/**
 * 60442 + 47 = 60489, and the next byte range in the file starts at 60490, which is
 * wallet_qrcode_carrier's range.
 */
private val wallet_no_expiring_coin_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_no_expiring_coin", "wallet_no_expiring_coin", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60442, 47))) }

public val Res.string.wallet_no_expiring_coin: StringResource by wallet_no_expiring_coin_delegate

/**
 * This range starts at 60637, right after wallet_qrcode_update ends (60592 + 44 = 60636, plus one
 * byte). The order of declarations here is therefore not the order of the bytes in the file, and
 * reordering the declarations must not change any offset.
 */
private val wallet_qr_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_qr", "wallet_qr", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60637, 41))) }

public val Res.string.wallet_qr: StringResource by wallet_qr_delegate

/**
 * Range 60490 through 60542. The next range in the file, 60544, belongs to wallet_qrcode_title.
 */
private val wallet_qrcode_carrier_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_qrcode_carrier", "wallet_qrcode_carrier", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60490, 53))) }

public val Res.string.wallet_qrcode_carrier: StringResource by wallet_qrcode_carrier_delegate

private val wallet_qrcode_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_qrcode_title", "wallet_qrcode_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60544, 47))) }

public val Res.string.wallet_qrcode_title: StringResource by wallet_qrcode_title_delegate

private val wallet_qrcode_update_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_qrcode_update", "wallet_qrcode_update", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60592, 44))) }

public val Res.string.wallet_qrcode_update: StringResource by wallet_qrcode_update_delegate

/**
 * This range starts at 61326, which follows wallet_record_title (61282 + 43 = 61325). It is a
 * second place where the declaration order and the byte order differ.
 */
private val wallet_record_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record", "wallet_record", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61326, 37))) }

public val Res.string.wallet_record: StringResource by wallet_record_delegate

/**
 * 60679 + 51 = 60730, so wallet_record_detail_card_id starts one byte later, at 60731.
 */
private val wallet_record_detail_amount_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_amount", "wallet_record_detail_amount", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60679, 51))) }

public val Res.string.wallet_record_detail_amount: StringResource by wallet_record_detail_amount_delegate

/**
 * At 64 bytes (60731 through 60794), this is one of the longer record-detail entries.
 * wallet_record_detail_discount begins at 60796.
 */
private val wallet_record_detail_card_id_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_card_id", "wallet_record_detail_card_id", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60731, 64))) }

public val Res.string.wallet_record_detail_card_id: StringResource by wallet_record_detail_card_id_delegate

private val wallet_record_detail_discount_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_discount", "wallet_record_detail_discount", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60796, 57))) }

public val Res.string.wallet_record_detail_discount: StringResource by wallet_record_detail_discount_delegate

private val wallet_record_detail_ntp_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_ntp", "wallet_record_detail_ntp", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60854, 52))) }

public val Res.string.wallet_record_detail_ntp: StringResource by wallet_record_detail_ntp_delegate

private val wallet_record_detail_pay_amount_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_pay_amount", "wallet_record_detail_pay_amount", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60907, 55))) }

public val Res.string.wallet_record_detail_pay_amount: StringResource by
        wallet_record_detail_pay_amount_delegate

/**
 * The initializer is wrapped onto a new line only for length. It has the same shape as every other
 * delegate: id, key, and one unqualified item.
 */
private val wallet_record_detail_pay_method_delegate: Lazy<StringResource> =
        lazy { StringResource("string:wallet_record_detail_pay_method", "wallet_record_detail_pay_method", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 60963, 55))) }

public val Res.string.wallet_record_detail_pay_method: StringResource by
        wallet_record_detail_pay_method_delegate

private val wallet_record_detail_remark_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_remark", "wallet_record_detail_remark", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61019, 51))) }

public val Res.string.wallet_record_detail_remark: StringResource by wallet_record_detail_remark_delegate

/**
 * The byte ranges for the record-detail keys run one after another in the same order as declared
 * here: status ends at 61121 and time starts at 61123.
 */
private val wallet_record_detail_status_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_status", "wallet_record_detail_status", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61071, 51))) }

public val Res.string.wallet_record_detail_status: StringResource by wallet_record_detail_status_delegate

private val wallet_record_detail_time_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_time", "wallet_record_detail_time", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61123, 49))) }

public val Res.string.wallet_record_detail_time: StringResource by wallet_record_detail_time_delegate

private val wallet_record_detail_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_title", "wallet_record_detail_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61173, 58))) }

public val Res.string.wallet_record_detail_title: StringResource by wallet_record_detail_title_delegate

private val wallet_record_detail_type_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_detail_type", "wallet_record_detail_type", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61232, 49))) }

public val Res.string.wallet_record_detail_type: StringResource by wallet_record_detail_type_delegate

/**
 * Range 61282 through 61324. The next range in the file is wallet_record's, declared further up.
 */
private val wallet_record_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_record_title", "wallet_record_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61282, 43))) }

public val Res.string.wallet_record_title: StringResource by wallet_record_title_delegate

private val wallet_remain_coin_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_remain_coin", "wallet_remain_coin", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61364, 46))) }

public val Res.string.wallet_remain_coin: StringResource by wallet_remain_coin_delegate

private val wallet_scan_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_scan", "wallet_scan", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61411, 39))) }

public val Res.string.wallet_scan: StringResource by wallet_scan_delegate

/**
 * 83 bytes (61451 through 61533). The following range, wallet_set_pwd_subtitle, begins at 61535.
 */
private val wallet_set_pwd_hint_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_set_pwd_hint", "wallet_set_pwd_hint", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61451, 83))) }

public val Res.string.wallet_set_pwd_hint: StringResource by wallet_set_pwd_hint_delegate

private val wallet_set_pwd_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_set_pwd_subtitle", "wallet_set_pwd_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61535, 79))) }

public val Res.string.wallet_set_pwd_subtitle: StringResource by wallet_set_pwd_subtitle_delegate

private val wallet_set_pwd_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_set_pwd_title", "wallet_set_pwd_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61615, 56))) }

public val Res.string.wallet_set_pwd_title: StringResource by wallet_set_pwd_title_delegate

/**
 * A 36-byte range at 61672, ending at 61707. wallet_transfer picks up at 61709.
 */
private val wallet_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_title", "wallet_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61672, 36))) }

public val Res.string.wallet_title: StringResource by wallet_title_delegate

private val wallet_transfer_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_transfer", "wallet_transfer", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61709, 43))) }

public val Res.string.wallet_transfer: StringResource by wallet_transfer_delegate

private val wallet_verify_forget_link_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_verify_forget_link", "wallet_verify_forget_link", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61753, 57))) }

public val Res.string.wallet_verify_forget_link: StringResource by wallet_verify_forget_link_delegate

/**
 * The longest range in this file: 97 bytes, from 61811 through 61907. wallet_verify_pwd_subtitle
 * follows at 61909.
 */
private val wallet_verify_forget_text_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_verify_forget_text", "wallet_verify_forget_text", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61811, 97))) }

public val Res.string.wallet_verify_forget_text: StringResource by wallet_verify_forget_text_delegate

private val wallet_verify_pwd_subtitle_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_verify_pwd_subtitle", "wallet_verify_pwd_subtitle", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61909, 82))) }

public val Res.string.wallet_verify_pwd_subtitle: StringResource by wallet_verify_pwd_subtitle_delegate

/**
 * 61992 + 59 = 62051, which leaves 62052 as the start of web_call's range.
 */
private val wallet_verify_pwd_title_delegate: Lazy<StringResource> = lazy { StringResource("string:wallet_verify_pwd_title", "wallet_verify_pwd_title", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 61992, 59))) }

public val Res.string.wallet_verify_pwd_title: StringResource by wallet_verify_pwd_title_delegate

/**
 * The highest range in this file: offset 62052, size 32, ending at byte 62083. The .cvr file must
 * hold at least 62084 bytes for this read to succeed.
 */
private val web_call_delegate: Lazy<StringResource> = lazy { StringResource("string:web_call", "web_call", setOf(ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 62052, 32))) }

public val Res.string.web_call: StringResource by web_call_delegate

/**
 * Fills the given map with one entry per resource in this file and returns nothing. Each value
 * comes from reading the Res.string property, so a call builds all 32 lazy StringResources.
 * map.put replaces any existing value under the same key, so if the same map is passed to other
 * collectors, the last one called wins for a shared key.
 */
@InternalResourceApi
internal fun _collectCommonMainString10Resources(map: MutableMap<String, StringResource>) {
  // The map key is written as a literal rather than taken from the resource's own key field.
  // Renaming a resource means changing this string, the property name and the key argument in its
  // delegate together.
  map.put("wallet_forget_pwd_send_title", Res.string.wallet_forget_pwd_send_title)
  map.put("wallet_forget_pwd_title", Res.string.wallet_forget_pwd_title)
  map.put("wallet_no_expiring_coin", Res.string.wallet_no_expiring_coin)
  map.put("wallet_qr", Res.string.wallet_qr)
  map.put("wallet_qrcode_carrier", Res.string.wallet_qrcode_carrier)
  map.put("wallet_qrcode_title", Res.string.wallet_qrcode_title)
  map.put("wallet_qrcode_update", Res.string.wallet_qrcode_update)
  map.put("wallet_record", Res.string.wallet_record)
  map.put("wallet_record_detail_amount", Res.string.wallet_record_detail_amount)
  map.put("wallet_record_detail_card_id", Res.string.wallet_record_detail_card_id)
  map.put("wallet_record_detail_discount", Res.string.wallet_record_detail_discount)
  map.put("wallet_record_detail_ntp", Res.string.wallet_record_detail_ntp)
  map.put("wallet_record_detail_pay_amount", Res.string.wallet_record_detail_pay_amount)
  map.put("wallet_record_detail_pay_method", Res.string.wallet_record_detail_pay_method)
  map.put("wallet_record_detail_remark", Res.string.wallet_record_detail_remark)
  map.put("wallet_record_detail_status", Res.string.wallet_record_detail_status)
  map.put("wallet_record_detail_time", Res.string.wallet_record_detail_time)
  map.put("wallet_record_detail_title", Res.string.wallet_record_detail_title)
  map.put("wallet_record_detail_type", Res.string.wallet_record_detail_type)
  map.put("wallet_record_title", Res.string.wallet_record_title)
  map.put("wallet_remain_coin", Res.string.wallet_remain_coin)
  map.put("wallet_scan", Res.string.wallet_scan)
  map.put("wallet_set_pwd_hint", Res.string.wallet_set_pwd_hint)
  map.put("wallet_set_pwd_subtitle", Res.string.wallet_set_pwd_subtitle)
  map.put("wallet_set_pwd_title", Res.string.wallet_set_pwd_title)
  map.put("wallet_title", Res.string.wallet_title)
  map.put("wallet_transfer", Res.string.wallet_transfer)
  map.put("wallet_verify_forget_link", Res.string.wallet_verify_forget_link)
  map.put("wallet_verify_forget_text", Res.string.wallet_verify_forget_text)
  map.put("wallet_verify_pwd_subtitle", Res.string.wallet_verify_pwd_subtitle)
  map.put("wallet_verify_pwd_title", Res.string.wallet_verify_pwd_title)
  // Keys here are not limited to one prefix, as this entry shows. A resource added to this file
  // needs its delegate, its property and a put line here. Without the put line it can still be
  // read through Res.string, but it will not appear in maps filled by this collector.
  map.put("web_call", Res.string.web_call)
}
