/*
 * Builds a set of Compose Multiplatform string resources from one shared strings.commonMain.cvr
 * file. Each key has a private Lazy whose block, on first use, creates a StringResource naming a
 * byte range of that file. An internal extension property on Res.string delegates to that Lazy, so
 * nothing is built when the file loads, and each property returns the same instance on every read
 * after the first. _collectCommonMainString4Resources reads all 100 properties in turn and puts
 * each into a caller-supplied map under its key, which forces every Lazy at once. The file-level
 * opt-in lets these declarations use the library's InternalResourceApi constructors.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Every ResourceItem path below is this prefix followed by "values/strings.commonMain.cvr", so
 * changing it moves all 100 lookups at once. Being a private const, it is inlined where used and
 * no other file can read it.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Kotlin's lazy uses synchronized mode by default, so two threads reading the property for the
 * first time still get one StringResource. The only ResourceItem has an empty qualifier set, so it
 * is the one default variant, used whatever the locale or theme. It covers 40 bytes from offset
 * 27363, which is bytes 27363 through 27402 of the shared file.
 */
private val filter_reward_coupon_lazy: Lazy<StringResource> = lazy {
  // The first argument is the id, formed as "string:" plus the key, and the second is the bare
  // key. The same key appears again in the map.put call in the collector at the bottom, so a
  // rename must change all three places together.
  StringResource(
    "string:filter_reward_coupon", "filter_reward_coupon",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27363, 40
      ),
    )
  )
}

/**
 * Reading this property calls getValue on filter_reward_coupon_lazy. The first read runs the block
 * above, and every later read returns the stored StringResource. Because the extension is
 * internal, only code in the same module can use it.
 */
internal val Res.string.filter_reward_coupon: StringResource by filter_reward_coupon_lazy

/**
 * Offsets are absolute positions in the .cvr file, not positions relative to the previous entry.
 * filter_reward_coupon ends before 27403 (27363 + 40), and this entry starts at 27404, so byte
 * 27403 belongs to neither. Most neighbouring entries below show the same one-byte gap.
 */
private val filter_reward_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_reward_title", "filter_reward_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27404, 35
      ),
    )
  )
}

/**
 * Delegation works only because the private val is typed Lazy<StringResource>, whose getValue
 * extension supplies the property value. Replacing it with a plain StringResource would need the
 * by to become a direct initializer.
 */
internal val Res.string.filter_reward_title: StringResource by filter_reward_title_lazy

/**
 * This entry covers 35 bytes from 27440, ending before 27475. The next entry starts at 27476,
 * which again leaves a gap of one byte.
 */
private val filter_sort_default_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_default", "filter_sort_default",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27440, 35
      ),
    )
  )
}

internal val Res.string.filter_sort_default: StringResource by filter_sort_default_lazy

/**
 * The size counts bytes of the stored record in the file. It therefore need not equal the number
 * of characters shown once the string is read.
 */
private val filter_sort_high_to_low_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_high_to_low", "filter_sort_high_to_low",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27476, 47
      ),
    )
  )
}

internal val Res.string.filter_sort_high_to_low: StringResource by filter_sort_high_to_low_lazy

/**
 * This entry has the same 47-byte size as filter_sort_high_to_low, but it points at its own range.
 * That range starts at 27524, which is 27476 + 47 + 1, so equal sizes say nothing about equal
 * text.
 */
private val filter_sort_low_to_high_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_low_to_high", "filter_sort_low_to_high",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27524, 47
      ),
    )
  )
}

internal val Res.string.filter_sort_low_to_high: StringResource by filter_sort_low_to_high_lazy

/**
 * The 46 bytes from 27572 end before 27618. filter_sort_old_to_new then begins at 27619, keeping
 * the one-byte spacing.
 */
private val filter_sort_new_to_old_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_new_to_old", "filter_sort_new_to_old",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27572, 46
      ),
    )
  )
}

internal val Res.string.filter_sort_new_to_old: StringResource by filter_sort_new_to_old_lazy

/**
 * The range is 27619 through 27664. Each lookup reads only its own offset and size, so moving this
 * block elsewhere in the source would change nothing at run time.
 */
private val filter_sort_old_to_new_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_old_to_new", "filter_sort_old_to_new",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27619, 46
      ),
    )
  )
}

internal val Res.string.filter_sort_old_to_new: StringResource by filter_sort_old_to_new_lazy

/**
 * This entry covers 39 bytes from 27666. The sum 27666 + 39 = 27705 is the byte left unused before
 * filter_sort_reward at 27706.
 */
private val filter_sort_price_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_price_title", "filter_sort_price_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27666, 39
      ),
    )
  )
}

internal val Res.string.filter_sort_price_title: StringResource by filter_sort_price_title_lazy

private val filter_sort_reward_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_reward", "filter_sort_reward",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27706, 42
      ),
    )
  )
}

/**
 * Each Res.string extension here has its own backing Lazy. Reading one property never forces the
 * others, except through the collector function at the bottom.
 */
internal val Res.string.filter_sort_reward: StringResource by filter_sort_reward_lazy

private val filter_sort_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_title", "filter_sort_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27749, 33
      ),
    )
  )
}

internal val Res.string.filter_sort_title: StringResource by filter_sort_title_lazy

/**
 * The range is 46 bytes from 27783, ending before 27829. filter_type_title follows at 27830.
 */
private val filter_sort_type_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_sort_type_title", "filter_sort_type_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27783, 46
      ),
    )
  )
}

internal val Res.string.filter_sort_type_title: StringResource by filter_sort_type_title_lazy

private val filter_type_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_type_title", "filter_type_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27830, 33
      ),
    )
  )
}

internal val Res.string.filter_type_title: StringResource by filter_type_title_lazy

/**
 * This entry covers 22 bytes from 27864, ending before 27886. The next entry, finish, starts at
 * 27910, so bytes 27886 through 27909 are not referenced by any entry in this file. Ranges do not
 * have to tile the file.
 */
private val filter_yes_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:filter_yes", "filter_yes",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27864, 22
      ),
    )
  )
}

internal val Res.string.filter_yes: StringResource by filter_yes_lazy

/**
 * finish uses bytes 27910 through 27931. forget_password_email_subtitle then starts at 27933,
 * which puts back the usual one-byte spacing after the wider jump before finish.
 */
private val finish_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:finish", "finish",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27910, 22
      ),
    )
  )
}

internal val Res.string.finish: StringResource by finish_lazy

/**
 * Among the forget_password keys this one is declared first, but its bytes come last.
 * forget_password_title ends before 28918 (28873 + 45), and this entry starts at 28919.
 * Declaration order and byte order are independent, because each item carries its own absolute
 * offset.
 */
private val forget_password_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password", "forget_password",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28919, 43
      ),
    )
  )
}

internal val Res.string.forget_password: StringResource by forget_password_lazy

/**
 * At 242 bytes, from 27933 through 28174, this is the largest range in the file. Sizes range
 * freely from 22 upward, because nothing derives one entry's bounds from another's.
 */
private val forget_password_email_subtitle_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_email_subtitle", "forget_password_email_subtitle",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 27933, 242
      ),
    )
  )
}

/**
 * The declaration is split over two lines only to keep the line short. It still delegates to
 * forget_password_email_subtitle_lazy in the same way as the one-line forms.
 */
internal val Res.string.forget_password_email_subtitle: StringResource by
    forget_password_email_subtitle_lazy

private val forget_password_email_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_email_title", "forget_password_email_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28176, 83
      ),
    )
  )
}

internal val Res.string.forget_password_email_title: StringResource by
    forget_password_email_title_lazy

/**
 * This entry covers 121 bytes from 28260, ending before 28381. forget_password_no_sms_hint begins
 * at 28382.
 */
private val forget_password_no_email_hint_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_no_email_hint", "forget_password_no_email_hint",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28260, 121
      ),
    )
  )
}

internal val Res.string.forget_password_no_email_hint: StringResource by
    forget_password_no_email_hint_lazy

private val forget_password_no_sms_hint_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_no_sms_hint", "forget_password_no_sms_hint",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28382, 75
      ),
    )
  )
}

internal val Res.string.forget_password_no_sms_hint: StringResource by forget_password_no_sms_hint_lazy

/**
 * The range is 62 bytes from 28458, ending before 28520. forget_password_send_sms starts one byte
 * later, at 28521.
 */
private val forget_password_send_email_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_send_email", "forget_password_send_email",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28458, 62
      ),
    )
  )
}

internal val Res.string.forget_password_send_email: StringResource by forget_password_send_email_lazy

private val forget_password_send_sms_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_send_sms", "forget_password_send_sms",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28521, 60
      ),
    )
  )
}

internal val Res.string.forget_password_send_sms: StringResource by forget_password_send_sms_lazy

/**
 * This entry covers 228 bytes from 28582, so 28582 + 228 = 28810 is the gap byte.
 * forget_password_sms_title then starts at 28811.
 */
private val forget_password_sms_subtitle_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_sms_subtitle", "forget_password_sms_subtitle",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28582, 228
      ),
    )
  )
}

internal val Res.string.forget_password_sms_subtitle: StringResource by
    forget_password_sms_subtitle_lazy

private val forget_password_sms_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_sms_title", "forget_password_sms_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28811, 61
      ),
    )
  )
}

internal val Res.string.forget_password_sms_title: StringResource by
    forget_password_sms_title_lazy

/**
 * forget_password_title ends before 28918. The byte after its gap, 28919, is where forget_password
 * begins, so this is the entry that directly precedes it in the file.
 */
private val forget_password_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:forget_password_title", "forget_password_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28873, 45
      ),
    )
  )
}

internal val Res.string.forget_password_title: StringResource by forget_password_title_lazy

/**
 * gallery starts at 28963, which is 28919 + 43 + 1. So the byte sequence continues from
 * forget_password, even though forget_password_title was declared just above.
 */
private val gallery_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:gallery", "gallery",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28963, 23
      ),
    )
  )
}

internal val Res.string.gallery: StringResource by gallery_lazy

private val generate_qrcode_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:generate_qrcode", "generate_qrcode",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 28987, 43
      ),
    )
  )
}

internal val Res.string.generate_qrcode: StringResource by generate_qrcode_lazy

private val get_location_now_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:get_location_now", "get_location_now",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29031, 48
      ),
    )
  )
}

internal val Res.string.get_location_now: StringResource by get_location_now_lazy

private val go_finish_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:go_finish", "go_finish",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29080, 29
      ),
    )
  )
}

internal val Res.string.go_finish: StringResource by go_finish_lazy

private val go_now_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:go_now", "go_now",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29110, 30
      ),
    )
  )
}

internal val Res.string.go_now: StringResource by go_now_lazy

private val go_setting_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:go_setting", "go_setting",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29141, 34
      ),
    )
  )
}

internal val Res.string.go_setting: StringResource by go_setting_lazy

/**
 * This entry covers 67 bytes from 29176. The id, the key and the map key at the bottom all repeat
 * go_to_traffic_report_system exactly.
 */
private val go_to_traffic_report_system_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:go_to_traffic_report_system", "go_to_traffic_report_system",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29176, 67
      ),
    )
  )
}

internal val Res.string.go_to_traffic_report_system: StringResource by go_to_traffic_report_system_lazy

private val gov_account_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:gov_account", "gov_account",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29244, 35
      ),
    )
  )
}

internal val Res.string.gov_account: StringResource by gov_account_lazy

/**
 * The key is used exactly as written, here and in the collector. A StringResource is matched by
 * this text, so any spelling change has to be made in every place it appears.
 */
private val hg_redeem_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hg_redeem_title", "hg_redeem_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29280, 39
      ),
    )
  )
}

internal val Res.string.hg_redeem_title: StringResource by hg_redeem_title_lazy

/**
 * home_big_btn_event, home_big_btn_fee and home_big_btn_mail sit at 29320, 29363 and 29404. Each
 * starts one byte after the previous one ends: 29320 + 42 + 1 = 29363, and 29363 + 40 + 1 = 29404.
 */
private val home_big_btn_event_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_big_btn_event", "home_big_btn_event",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29320, 42
      ),
    )
  )
}

internal val Res.string.home_big_btn_event: StringResource by home_big_btn_event_lazy

private val home_big_btn_fee_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_big_btn_fee", "home_big_btn_fee",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29363, 40
      ),
    )
  )
}

internal val Res.string.home_big_btn_fee: StringResource by home_big_btn_fee_lazy

private val home_big_btn_mail_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_big_btn_mail", "home_big_btn_mail",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29404, 41
      ),
    )
  )
}

internal val Res.string.home_big_btn_mail: StringResource by home_big_btn_mail_lazy

/**
 * This is the first of the home_func entries. They run without interruption from 29446 to the end
 * of home_func_web at 30191, and each is spaced one byte after the previous one.
 */
private val home_func_apply_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_apply", "home_func_apply",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29446, 39
      ),
    )
  )
}

internal val Res.string.home_func_apply: StringResource by home_func_apply_lazy

private val home_func_bind_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_bind", "home_func_bind",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29486, 38
      ),
    )
  )
}

internal val Res.string.home_func_bind: StringResource by home_func_bind_lazy

private val home_func_bus_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_bus", "home_func_bus",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29525, 37
      ),
    )
  )
}

internal val Res.string.home_func_bus: StringResource by home_func_bus_lazy

private val home_func_call_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_call", "home_func_call",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29563, 38
      ),
    )
  )
}

internal val Res.string.home_func_call: StringResource by home_func_call_lazy

private val home_func_carbon_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_carbon", "home_func_carbon",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29602, 40
      ),
    )
  )
}

internal val Res.string.home_func_carbon: StringResource by home_func_carbon_lazy

private val home_func_garbage_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_garbage", "home_func_garbage",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29643, 45
      ),
    )
  )
}

internal val Res.string.home_func_garbage: StringResource by home_func_garbage_lazy

private val home_func_helper_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_helper", "home_func_helper",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29689, 44
      ),
    )
  )
}

internal val Res.string.home_func_helper: StringResource by home_func_helper_lazy

private val home_func_hospital_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_hospital", "home_func_hospital",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29734, 42
      ),
    )
  )
}

internal val Res.string.home_func_hospital: StringResource by home_func_hospital_lazy

private val home_func_invoice_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_invoice", "home_func_invoice",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29777, 41
      ),
    )
  )
}

internal val Res.string.home_func_invoice: StringResource by home_func_invoice_lazy

private val home_func_library_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_library", "home_func_library",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29819, 41
      ),
    )
  )
}

internal val Res.string.home_func_library: StringResource by home_func_library_lazy

private val home_func_more_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_more", "home_func_more",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29861, 38
      ),
    )
  )
}

internal val Res.string.home_func_more: StringResource by home_func_more_lazy

private val home_func_parking_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_parking", "home_func_parking",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29900, 41
      ),
    )
  )
}

internal val Res.string.home_func_parking: StringResource by home_func_parking_lazy

private val home_func_pet_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_pet", "home_func_pet",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29942, 37
      ),
    )
  )
}

internal val Res.string.home_func_pet: StringResource by home_func_pet_lazy

private val home_func_pregnancy_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_pregnancy", "home_func_pregnancy",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 29980, 43
      ),
    )
  )
}

internal val Res.string.home_func_pregnancy: StringResource by home_func_pregnancy_lazy

private val home_func_purchase_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_purchase", "home_func_purchase",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30024, 42
      ),
    )
  )
}

internal val Res.string.home_func_purchase: StringResource by home_func_purchase_lazy

private val home_func_serial_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_serial", "home_func_serial",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30067, 40
      ),
    )
  )
}

internal val Res.string.home_func_serial: StringResource by home_func_serial_lazy

private val home_func_transfer_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_transfer", "home_func_transfer",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30108, 46
      ),
    )
  )
}

internal val Res.string.home_func_transfer: StringResource by home_func_transfer_lazy

/**
 * The range is 37 bytes from 30155, ending before 30192. home_news_title starts at 30193.
 */
private val home_func_web_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_func_web", "home_func_web",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30155, 37
      ),
    )
  )
}

internal val Res.string.home_func_web: StringResource by home_func_web_lazy

private val home_news_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_news_title", "home_news_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30193, 43
      ),
    )
  )
}

internal val Res.string.home_news_title: StringResource by home_news_title_lazy

/**
 * The key is kept exactly as written. This entry covers 28 bytes from 30237.
 */
private val home_ntp_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_ntp", "home_ntp",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30237, 28
      ),
    )
  )
}

internal val Res.string.home_ntp: StringResource by home_ntp_lazy

private val home_qr_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_qr", "home_qr",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30266, 27
      ),
    )
  )
}

internal val Res.string.home_qr: StringResource by home_qr_lazy

private val home_scan_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:home_scan", "home_scan",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30294, 33
      ),
    )
  )
}

internal val Res.string.home_scan: StringResource by home_scan_lazy

/**
 * This is the first of the hospital_booking keys, covering 41 bytes from 30328. The
 * hospital_booking keys are declared, put into the map and laid out in the file in the same
 * relative order.
 */
private val hospital_booking_birthday_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_birthday", "hospital_booking_birthday",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30328, 41
      ),
    )
  )
}

internal val Res.string.hospital_booking_birthday: StringResource by
    hospital_booking_birthday_lazy

private val hospital_booking_branch_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_branch", "hospital_booking_branch",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30370, 39
      ),
    )
  )
}

internal val Res.string.hospital_booking_branch: StringResource by hospital_booking_branch_lazy

private val hospital_booking_country_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_country", "hospital_booking_country",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30410, 40
      ),
    )
  )
}

internal val Res.string.hospital_booking_country: StringResource by hospital_booking_country_lazy

private val hospital_booking_date_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_date", "hospital_booking_date",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30451, 45
      ),
    )
  )
}

internal val Res.string.hospital_booking_date: StringResource by hospital_booking_date_lazy

private val hospital_booking_department_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_department", "hospital_booking_department",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30497, 43
      ),
    )
  )
}

internal val Res.string.hospital_booking_department: StringResource by
    hospital_booking_department_lazy

/**
 * This entry covers 57 bytes from 30541, ending before 30598. hospital_booking_doctor begins at
 * 30599.
 */
private val hospital_booking_detail_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_detail_title", "hospital_booking_detail_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30541, 57
      ),
    )
  )
}

internal val Res.string.hospital_booking_detail_title: StringResource by
    hospital_booking_detail_title_lazy

private val hospital_booking_doctor_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_doctor", "hospital_booking_doctor",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30599, 39
      ),
    )
  )
}

internal val Res.string.hospital_booking_doctor: StringResource by hospital_booking_doctor_lazy

private val hospital_booking_email_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_email", "hospital_booking_email",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30639, 46
      ),
    )
  )
}

internal val Res.string.hospital_booking_email: StringResource by hospital_booking_email_lazy

private val hospital_booking_hint_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_hint", "hospital_booking_hint",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30686, 77
      ),
    )
  )
}

internal val Res.string.hospital_booking_hint: StringResource by hospital_booking_hint_lazy

private val hospital_booking_id_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_id", "hospital_booking_id",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30764, 47
      ),
    )
  )
}

internal val Res.string.hospital_booking_id: StringResource by hospital_booking_id_lazy

private val hospital_booking_info_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_info_title", "hospital_booking_info_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30812, 71
      ),
    )
  )
}

internal val Res.string.hospital_booking_info_title: StringResource by
    hospital_booking_info_title_lazy

private val hospital_booking_name_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_name", "hospital_booking_name",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30884, 37
      ),
    )
  )
}

internal val Res.string.hospital_booking_name: StringResource by hospital_booking_name_lazy

private val hospital_booking_phone_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_phone", "hospital_booking_phone",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30922, 46
      ),
    )
  )
}

internal val Res.string.hospital_booking_phone: StringResource by hospital_booking_phone_lazy

private val hospital_booking_time_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_time", "hospital_booking_time",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 30969, 37
      ),
    )
  )
}

internal val Res.string.hospital_booking_time: StringResource by hospital_booking_time_lazy

private val hospital_booking_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_title", "hospital_booking_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31007, 46
      ),
    )
  )
}

internal val Res.string.hospital_booking_title: StringResource by hospital_booking_title_lazy

private val hospital_booking_type_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_booking_type", "hospital_booking_type",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31054, 37
      ),
    )
  )
}

internal val Res.string.hospital_booking_type: StringResource by hospital_booking_type_lazy

/**
 * Like every other entry, this one is registered as a plain StringResource with a single range, 47
 * bytes from 31092. Any formatting of the text happens where the string is read, not here.
 */
private val hospital_call_number_format_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_call_number_format", "hospital_call_number_format",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31092, 47
      ),
    )
  )
}

internal val Res.string.hospital_call_number_format: StringResource by
    hospital_call_number_format_lazy

private val hospital_cancel_ask_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_cancel_ask", "hospital_cancel_ask",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31140, 55
      ),
    )
  )
}

internal val Res.string.hospital_cancel_ask: StringResource by hospital_cancel_ask_lazy

private val hospital_cancel_success_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_cancel_success", "hospital_cancel_success",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31196, 51
      ),
    )
  )
}

internal val Res.string.hospital_cancel_success: StringResource by hospital_cancel_success_lazy

/**
 * This entry covers 76 bytes from 31248, ending before 31324. hospital_current_progress follows at
 * 31325.
 */
private val hospital_current_number_progress_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_current_number_progress", "hospital_current_number_progress",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31248, 76
      ),
    )
  )
}

internal val Res.string.hospital_current_number_progress: StringResource by
    hospital_current_number_progress_lazy

private val hospital_current_progress_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_current_progress", "hospital_current_progress",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31325, 49
      ),
    )
  )
}

internal val Res.string.hospital_current_progress: StringResource by hospital_current_progress_lazy

private val hospital_doctor_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_doctor", "hospital_doctor",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31375, 31
      ),
    )
  )
}

internal val Res.string.hospital_doctor: StringResource by hospital_doctor_lazy

private val hospital_select_tab_department_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_select_tab_department", "hospital_select_tab_department",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31407, 54
      ),
    )
  )
}

internal val Res.string.hospital_select_tab_department: StringResource by
    hospital_select_tab_department_lazy

private val hospital_select_tab_doctor_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_select_tab_doctor", "hospital_select_tab_doctor",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31462, 50
      ),
    )
  )
}

internal val Res.string.hospital_select_tab_doctor: StringResource by hospital_select_tab_doctor_lazy

private val hospital_tab_appointment_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_tab_appointment", "hospital_tab_appointment",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31513, 48
      ),
    )
  )
}

internal val Res.string.hospital_tab_appointment: StringResource by hospital_tab_appointment_lazy

/**
 * The key is used as it stands. This entry covers 40 bytes from 31562.
 */
private val hospital_tab_opd_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_tab_opd", "hospital_tab_opd",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31562, 40
      ),
    )
  )
}

internal val Res.string.hospital_tab_opd: StringResource by hospital_tab_opd_lazy

private val hospital_title_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:hospital_title", "hospital_title",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31603, 38
      ),
    )
  )
}

internal val Res.string.hospital_title: StringResource by hospital_title_lazy

/**
 * This is the first of the image keys, covering 30 bytes from 31642. The image entries continue in
 * one run with one-byte gaps up to image_minus.
 */
private val image_back_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_back", "image_back",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31642, 30
      ),
    )
  )
}

internal val Res.string.image_back: StringResource by image_back_lazy

private val image_checked_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_checked", "image_checked",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31673, 33
      ),
    )
  )
}

internal val Res.string.image_checked: StringResource by image_checked_lazy

private val image_close_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_close", "image_close",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31707, 27
      ),
    )
  )
}

internal val Res.string.image_close: StringResource by image_close_lazy

private val image_coin_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_coin", "image_coin",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31735, 30
      ),
    )
  )
}

internal val Res.string.image_coin: StringResource by image_coin_lazy

private val image_delete_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_delete", "image_delete",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31766, 28
      ),
    )
  )
}

internal val Res.string.image_delete: StringResource by image_delete_lazy

private val image_edit_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_edit", "image_edit",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31795, 26
      ),
    )
  )
}

internal val Res.string.image_edit: StringResource by image_edit_lazy

private val image_filter_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_filter", "image_filter",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31822, 36
      ),
    )
  )
}

internal val Res.string.image_filter: StringResource by image_filter_lazy

/**
 * This entry covers 52 bytes from 31859, ending before 31911. image_info starts at 31912.
 */
private val image_flashlight_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_flashlight", "image_flashlight",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31859, 52
      ),
    )
  )
}

internal val Res.string.image_flashlight: StringResource by image_flashlight_lazy

private val image_info_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_info", "image_info",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31912, 26
      ),
    )
  )
}

internal val Res.string.image_info: StringResource by image_info_lazy

private val image_invoice_next_period_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_invoice_next_period", "image_invoice_next_period",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31939, 49
      ),
    )
  )
}

internal val Res.string.image_invoice_next_period: StringResource by
    image_invoice_next_period_lazy

private val image_invoice_previous_period_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_invoice_previous_period", "image_invoice_previous_period",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 31989, 53
      ),
    )
  )
}

internal val Res.string.image_invoice_previous_period: StringResource by
    image_invoice_previous_period_lazy

private val image_loading_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_loading", "image_loading",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 32043, 33
      ),
    )
  )
}

internal val Res.string.image_loading: StringResource by image_loading_lazy

private val image_lottery_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_lottery", "image_lottery",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 32077, 37
      ),
    )
  )
}

internal val Res.string.image_lottery: StringResource by image_lottery_lazy

private val image_map_selected_item_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_map_selected_item", "image_map_selected_item",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 32115, 55
      ),
    )
  )
}

internal val Res.string.image_map_selected_item: StringResource by image_map_selected_item_lazy

/**
 * This is the highest offset in this file: 27 bytes from 32171, ending before 32198. No entry here
 * reads past that point.
 */
private val image_minus_lazy: Lazy<StringResource> = lazy {
  StringResource(
    "string:image_minus", "image_minus",
    setOf(
      ResourceItem(
        setOf(),
        "${MD}values/strings.commonMain.cvr", 32171, 27
      ),
    )
  )
}

internal val Res.string.image_minus: StringResource by image_minus_lazy

/**
 * Marking the function with InternalResourceApi makes it require opt-in, so any caller must opt in
 * to the same marker. The function returns nothing. It only adds entries to the map it is given,
 * so the caller owns that map and must pass a mutable one.
 */
@InternalResourceApi
internal fun _collectCommonMainString4Resources(map: MutableMap<String, StringResource>) {
  // Each put reads the Res.string property, which forces its Lazy. After the last put, every
  // resource in this file has been built. put replaces any existing value under the same key and
  // its return value is ignored, so a key that is already present takes the value from this file.
  map.put("filter_reward_coupon", Res.string.filter_reward_coupon)
  map.put("filter_reward_title", Res.string.filter_reward_title)
  map.put("filter_sort_default", Res.string.filter_sort_default)
  map.put("filter_sort_high_to_low", Res.string.filter_sort_high_to_low)
  map.put("filter_sort_low_to_high", Res.string.filter_sort_low_to_high)
  map.put("filter_sort_new_to_old", Res.string.filter_sort_new_to_old)
  map.put("filter_sort_old_to_new", Res.string.filter_sort_old_to_new)
  map.put("filter_sort_price_title", Res.string.filter_sort_price_title)
  map.put("filter_sort_reward", Res.string.filter_sort_reward)
  map.put("filter_sort_title", Res.string.filter_sort_title)
  map.put("filter_sort_type_title", Res.string.filter_sort_type_title)
  map.put("filter_type_title", Res.string.filter_type_title)
  map.put("filter_yes", Res.string.filter_yes)
  // The map keys are the bare names, without the "string:" prefix used in the ids. A caller
  // looking up "finish" gets the same instance that Res.string.finish returns.
  map.put("finish", Res.string.finish)
  // The puts follow declaration order, not byte order, so forget_password goes in before its
  // longer siblings even though its bytes come last. A map keyed by name does not depend on either
  // order.
  map.put("forget_password", Res.string.forget_password)
  map.put("forget_password_email_subtitle", Res.string.forget_password_email_subtitle)
  map.put("forget_password_email_title", Res.string.forget_password_email_title)
  map.put("forget_password_no_email_hint", Res.string.forget_password_no_email_hint)
  map.put("forget_password_no_sms_hint", Res.string.forget_password_no_sms_hint)
  map.put("forget_password_send_email", Res.string.forget_password_send_email)
  map.put("forget_password_send_sms", Res.string.forget_password_send_sms)
  map.put("forget_password_sms_subtitle", Res.string.forget_password_sms_subtitle)
  map.put("forget_password_sms_title", Res.string.forget_password_sms_title)
  map.put("forget_password_title", Res.string.forget_password_title)
  map.put("gallery", Res.string.gallery)
  map.put("generate_qrcode", Res.string.generate_qrcode)
  map.put("get_location_now", Res.string.get_location_now)
  map.put("go_finish", Res.string.go_finish)
  map.put("go_now", Res.string.go_now)
  map.put("go_setting", Res.string.go_setting)
  map.put("go_to_traffic_report_system", Res.string.go_to_traffic_report_system)
  map.put("gov_account", Res.string.gov_account)
  map.put("hg_redeem_title", Res.string.hg_redeem_title)
  map.put("home_big_btn_event", Res.string.home_big_btn_event)
  map.put("home_big_btn_fee", Res.string.home_big_btn_fee)
  map.put("home_big_btn_mail", Res.string.home_big_btn_mail)
  map.put("home_func_apply", Res.string.home_func_apply)
  map.put("home_func_bind", Res.string.home_func_bind)
  map.put("home_func_bus", Res.string.home_func_bus)
  map.put("home_func_call", Res.string.home_func_call)
  map.put("home_func_carbon", Res.string.home_func_carbon)
  map.put("home_func_garbage", Res.string.home_func_garbage)
  map.put("home_func_helper", Res.string.home_func_helper)
  map.put("home_func_hospital", Res.string.home_func_hospital)
  map.put("home_func_invoice", Res.string.home_func_invoice)
  map.put("home_func_library", Res.string.home_func_library)
  map.put("home_func_more", Res.string.home_func_more)
  map.put("home_func_parking", Res.string.home_func_parking)
  map.put("home_func_pet", Res.string.home_func_pet)
  map.put("home_func_pregnancy", Res.string.home_func_pregnancy)
  map.put("home_func_purchase", Res.string.home_func_purchase)
  map.put("home_func_serial", Res.string.home_func_serial)
  map.put("home_func_transfer", Res.string.home_func_transfer)
  map.put("home_func_web", Res.string.home_func_web)
  map.put("home_news_title", Res.string.home_news_title)
  map.put("home_ntp", Res.string.home_ntp)
  map.put("home_qr", Res.string.home_qr)
  map.put("home_scan", Res.string.home_scan)
  // Reading hospital_booking_birthday here builds its StringResource if nothing has read it yet.
  // If it has already been read, the stored instance is reused and no second one is created.
  map.put("hospital_booking_birthday", Res.string.hospital_booking_birthday)
  map.put("hospital_booking_branch", Res.string.hospital_booking_branch)
  map.put("hospital_booking_country", Res.string.hospital_booking_country)
  map.put("hospital_booking_date", Res.string.hospital_booking_date)
  map.put("hospital_booking_department", Res.string.hospital_booking_department)
  map.put("hospital_booking_detail_title", Res.string.hospital_booking_detail_title)
  map.put("hospital_booking_doctor", Res.string.hospital_booking_doctor)
  map.put("hospital_booking_email", Res.string.hospital_booking_email)
  map.put("hospital_booking_hint", Res.string.hospital_booking_hint)
  map.put("hospital_booking_id", Res.string.hospital_booking_id)
  map.put("hospital_booking_info_title", Res.string.hospital_booking_info_title)
  map.put("hospital_booking_name", Res.string.hospital_booking_name)
  map.put("hospital_booking_phone", Res.string.hospital_booking_phone)
  map.put("hospital_booking_time", Res.string.hospital_booking_time)
  map.put("hospital_booking_title", Res.string.hospital_booking_title)
  map.put("hospital_booking_type", Res.string.hospital_booking_type)
  map.put("hospital_call_number_format", Res.string.hospital_call_number_format)
  map.put("hospital_cancel_ask", Res.string.hospital_cancel_ask)
  map.put("hospital_cancel_success", Res.string.hospital_cancel_success)
  map.put("hospital_current_number_progress", Res.string.hospital_current_number_progress)
  map.put("hospital_current_progress", Res.string.hospital_current_progress)
  map.put("hospital_doctor", Res.string.hospital_doctor)
  map.put("hospital_select_tab_department", Res.string.hospital_select_tab_department)
  map.put("hospital_select_tab_doctor", Res.string.hospital_select_tab_doctor)
  map.put("hospital_tab_appointment", Res.string.hospital_tab_appointment)
  map.put("hospital_tab_opd", Res.string.hospital_tab_opd)
  map.put("hospital_title", Res.string.hospital_title)
  map.put("image_back", Res.string.image_back)
  map.put("image_checked", Res.string.image_checked)
  map.put("image_close", Res.string.image_close)
  map.put("image_coin", Res.string.image_coin)
  map.put("image_delete", Res.string.image_delete)
  map.put("image_edit", Res.string.image_edit)
  map.put("image_filter", Res.string.image_filter)
  map.put("image_flashlight", Res.string.image_flashlight)
  map.put("image_info", Res.string.image_info)
  map.put("image_invoice_next_period", Res.string.image_invoice_next_period)
  map.put("image_invoice_previous_period", Res.string.image_invoice_previous_period)
  map.put("image_loading", Res.string.image_loading)
  map.put("image_lottery", Res.string.image_lottery)
  map.put("image_map_selected_item", Res.string.image_map_selected_item)
  // This is the last of the 100 puts. If a new resource is declared above without a matching line
  // here, it can still be read through its property, but it never appears in the caller's map.
  map.put("image_minus", Res.string.image_minus)
}
