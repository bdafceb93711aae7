/*
 * Declares 100 string resource handles that all point into one compiled strings file, and
 * registers them by key in a map the caller supplies. Each handle is a lazily built StringResource
 * with exactly one ResourceItem. That item has no qualifiers and names a byte range, given by
 * offset and size, inside values/strings.commonMain.cvr under the MD prefix. The first read of a
 * property runs its private init function, and later reads return the cached instance.
 * _collectCommonMainString5Resources reads every property, so calling it builds all 100. The
 * ranges cover bytes 32199 through 38278 of that file, and each range is followed by a one-byte
 * gap before the next one.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every path in this file. Each entry appends "values/strings.commonMain.cvr",
 * so all strings here resolve to the one file
 * composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr.
 * Changing this prefix moves every entry at once.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * This is a top-level delegated extension property, so the lazy delegate exists once per property
 * and not once per receiver, and every read through Res.string yields the same StringResource.
 * Kotlin's default lazy is synchronized: if several threads read it first at the same time,
 * init_image_my_location still runs only once. If the initializer throws, nothing is cached and
 * the next read tries again.
 */
internal val Res.string.image_my_location: StringResource by 
    lazy { init_image_my_location() }

/**
 * The id is the key with "string:" in front. The single item covers bytes 32199 through 32239 of
 * the cvr (offset 32199, size 41, so the last byte is offset + size − 1). The next entry starts at
 * 32241, which leaves byte 32240 unclaimed. Every pair of neighbouring ranges in this file keeps
 * the same one-byte gap.
 */
private fun init_image_my_location(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_my_location", 
  key = "image_my_location",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32199, 
    size = 41,
  ),
  ),
)

internal val Res.string.image_plus: StringResource by 
    lazy { init_image_plus() }

/**
 * Worked link to the previous entry: 32199 + 41 + 1 = 32241, which is this offset. Each range in
 * file order starts at the previous offset plus the previous size plus one. These 26 bytes
 * therefore end at 32266, and image_push picks up at 32268.
 */
private fun init_image_plus(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_plus", 
  key = "image_plus",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32241, 
    size = 26,
  ),
  ),
)

/**
 * Only the first read pays for building the StringResource. Every later read returns the object
 * held by the delegate, so two reads of this property compare equal by reference.
 */
internal val Res.string.image_push: StringResource by 
    lazy { init_image_push() }

/**
 * The qualifiers set is empty and the items set holds one element, so this item is the only
 * candidate whatever configuration the app runs in. A variant for another configuration would need
 * a second ResourceItem in this set, with its own qualifiers, offset and size.
 */
private fun init_image_push(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_push", 
  key = "image_push",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32268, 
    size = 34,
  ),
  ),
)

internal val Res.string.image_redeem: StringResource by 
    lazy { init_image_redeem() }

/**
 * Bytes 32303 through 32330. The offset and size count bytes of the cvr file, not characters of
 * the text shown on screen. A change in the length of any earlier text therefore shifts every
 * later offset in this file, and the numbers have to match the cvr as it was built.
 */
private fun init_image_redeem(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_redeem", 
  key = "image_redeem",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32303, 
    size = 28,
  ),
  ),
)

/**
 * init_image_refresh is private and is called only from this lazy block, so reading this property
 * is the only way the handle gets built.
 */
internal val Res.string.image_refresh: StringResource by 
    lazy { init_image_refresh() }

/**
 * The 37 bytes starting at 32332 end at 32368. After the gap byte 32369, image_require starts at
 * 32370.
 */
private fun init_image_refresh(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_refresh", 
  key = "image_refresh",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32332, 
    size = 37,
  ),
  ),
)

internal val Res.string.image_require: StringResource by 
    lazy { init_image_require() }

/**
 * image_require and image_setting both span 29 bytes (32370–32398 and 32400–32428). An equal size
 * does not make two entries interchangeable; only the offset selects which text is read.
 */
private fun init_image_require(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_require", 
  key = "image_require",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32370, 
    size = 29,
  ),
  ),
)

internal val Res.string.image_setting: StringResource by 
    lazy { init_image_setting() }

private fun init_image_setting(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_setting", 
  key = "image_setting",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32400, 
    size = 29,
  ),
  ),
)

internal val Res.string.image_share: StringResource by 
    lazy { init_image_share() }

/**
 * The id and the key differ only by the "string:" prefix. The registration below puts this handle
 * into the map under the bare key, the same text as the key field, not under the id.
 */
private fun init_image_share(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_share", 
  key = "image_share",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32430, 
    size = 27,
  ),
  ),
)

internal val Res.string.image_uncheck: StringResource by 
    lazy { init_image_uncheck() }

/**
 * Each init function builds its own path string from MD and the same suffix, so all 100 handles
 * name the same file. Moving the cvr therefore means changing MD, not the individual entries. This
 * entry spans 33 bytes, 32458 through 32490.
 */
private fun init_image_uncheck(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_uncheck", 
  key = "image_uncheck",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32458, 
    size = 33,
  ),
  ),
)

internal val Res.string.image_upload_avatar: StringResource by 
    lazy { init_image_upload_avatar() }

/**
 * This is the last image_ entry: 43 bytes from 32492 end at 32534. input_add_bookmark_placeholder
 * starts at 32536, so the image_ and input_ keys share one unbroken run of ranges with the usual
 * single gap byte between them.
 */
private fun init_image_upload_avatar(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:image_upload_avatar", 
  key = "image_upload_avatar",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32492, 
    size = 43,
  ),
  ),
)

internal val Res.string.input_add_bookmark_placeholder: StringResource by 
    lazy { init_input_add_bookmark_placeholder() }

/**
 * The declaration breaks after the equals sign only because the name is long; the body has the
 * same shape as the shorter one-line forms. Its range is 70 bytes starting at 32536, with the last
 * byte at 32605.
 */
private fun init_input_add_bookmark_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_add_bookmark_placeholder", 
  key = "input_add_bookmark_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32536, 
    size = 70,
  ),
  ),
)

internal val Res.string.input_address_placeholder: StringResource by 
    lazy { init_input_address_placeholder() }

/**
 * 32536 + 70 + 1 = 32607, so this range directly follows input_add_bookmark_placeholder. Its 73
 * bytes end at 32679.
 */
private fun init_input_address_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_address_placeholder", 
  key = "input_address_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32607, 
    size = 73,
  ),
  ),
)

internal val Res.string.input_amount_placeholder: StringResource by 
    lazy { init_input_amount_placeholder() }

/**
 * 36 bytes from 32681 end at 32716, so input_auth_id_number_placeholder begins at 32718.
 */
private fun init_input_amount_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_amount_placeholder", 
  key = "input_amount_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32681, 
    size = 36,
  ),
  ),
)

internal val Res.string.input_auth_id_number_placeholder: StringResource by 
    lazy { init_input_auth_id_number_placeholder() }

/**
 * 80 bytes, 32718 through 32797. The matching title entry below starts at 32799, so the
 * placeholder and the title for this field are neighbours in the file as well as in the source.
 */
private fun init_input_auth_id_number_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_auth_id_number_placeholder", 
  key = "input_auth_id_number_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32718, 
    size = 80,
  ),
  ),
)

internal val Res.string.input_auth_id_number_title: StringResource by 
    lazy { init_input_auth_id_number_title() }

/**
 * 54 bytes from 32799 end at 32852. input_bind_carrier_phone_title below has the same size but a
 * different offset, 32927, so each reads its own text.
 */
private fun init_input_auth_id_number_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_auth_id_number_title", 
  key = "input_auth_id_number_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32799, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_bind_carrier_phone_placeholder: StringResource by 
    lazy { init_input_bind_carrier_phone_placeholder() }

/**
 * 72 bytes from 32854, with the last byte at 32925. The title that follows starts at 32927.
 */
private fun init_input_bind_carrier_phone_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_bind_carrier_phone_placeholder", 
  key = "input_bind_carrier_phone_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32854, 
    size = 72,
  ),
  ),
)

internal val Res.string.input_bind_carrier_phone_title: StringResource by 
    lazy { init_input_bind_carrier_phone_title() }

private fun init_input_bind_carrier_phone_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_bind_carrier_phone_title", 
  key = "input_bind_carrier_phone_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32927, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_bind_carrier_pwd_placeholder: StringResource by 
    lazy { init_input_bind_carrier_pwd_placeholder() }

/**
 * 66 bytes, 32982 through 33047. The subtitle that follows begins at 32982 + 66 + 1 = 33049.
 */
private fun init_input_bind_carrier_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_bind_carrier_pwd_placeholder", 
  key = "input_bind_carrier_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 32982, 
    size = 66,
  ),
  ),
)

internal val Res.string.input_bind_carrier_pwd_subtitle: StringResource by 
    lazy { init_input_bind_carrier_pwd_subtitle() }

/**
 * This is the widest range in the file: 147 bytes from 33049 through 33195. Nothing in this
 * structure limits size; the title entry below simply starts at 33197, one gap byte after this
 * range ends.
 */
private fun init_input_bind_carrier_pwd_subtitle(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_bind_carrier_pwd_subtitle", 
  key = "input_bind_carrier_pwd_subtitle",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33049, 
    size = 147,
  ),
  ),
)

internal val Res.string.input_bind_carrier_pwd_title: StringResource by 
    lazy { init_input_bind_carrier_pwd_title() }

/**
 * 48 bytes from 33197 end at 33244. input_binding_identity_title then starts at 33246.
 */
private fun init_input_bind_carrier_pwd_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_bind_carrier_pwd_title", 
  key = "input_bind_carrier_pwd_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33197, 
    size = 48,
  ),
  ),
)

internal val Res.string.input_binding_identity_title: StringResource by 
    lazy { init_input_binding_identity_title() }

/**
 * 56 bytes, 33246 through 33301. The key says binding while its neighbours say bind; lookups use
 * the key exactly as written here.
 */
private fun init_input_binding_identity_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_binding_identity_title", 
  key = "input_binding_identity_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33246, 
    size = 56,
  ),
  ),
)

internal val Res.string.input_birthday_placeholder: StringResource by 
    lazy { init_input_birthday_placeholder() }

/**
 * 62 bytes from 33303 end at 33364. input_birthday_title takes the 36 bytes from 33366 through
 * 33401.
 */
private fun init_input_birthday_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_birthday_placeholder", 
  key = "input_birthday_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33303, 
    size = 62,
  ),
  ),
)

internal val Res.string.input_birthday_title: StringResource by 
    lazy { init_input_birthday_title() }

private fun init_input_birthday_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_birthday_title", 
  key = "input_birthday_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33366, 
    size = 36,
  ),
  ),
)

internal val Res.string.input_book_volume_placeholder: StringResource by 
    lazy { init_input_book_volume_placeholder() }

/**
 * 73 bytes, 33403 through 33475. This is the same size as input_address_placeholder, but the two
 * ranges lie far apart in the file.
 */
private fun init_input_book_volume_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_book_volume_placeholder", 
  key = "input_book_volume_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33403, 
    size = 73,
  ),
  ),
)

internal val Res.string.input_car_number_placeholder: StringResource by 
    lazy { init_input_car_number_placeholder() }

/**
 * 64 bytes from 33477 end at 33540. The title entry below is the 38 bytes from 33542 through
 * 33579.
 */
private fun init_input_car_number_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_car_number_placeholder", 
  key = "input_car_number_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33477, 
    size = 64,
  ),
  ),
)

internal val Res.string.input_car_number_title: StringResource by 
    lazy { init_input_car_number_title() }

private fun init_input_car_number_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_car_number_title", 
  key = "input_car_number_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33542, 
    size = 38,
  ),
  ),
)

internal val Res.string.input_city_placeholder: StringResource by 
    lazy { init_input_city_placeholder() }

/**
 * 50 bytes, 33581 through 33630. The next entry, input_confirm_new_pwd_placeholder, starts at
 * 33632.
 */
private fun init_input_city_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_city_placeholder", 
  key = "input_city_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33581, 
    size = 50,
  ),
  ),
)

internal val Res.string.input_confirm_new_pwd_placeholder: StringResource by 
    lazy { init_input_confirm_new_pwd_placeholder() }

/**
 * 61 bytes from 33632 end at 33692. input_confirm_pwd_placeholder, despite the similar key, is its
 * own 65-byte range starting at 33694.
 */
private fun init_input_confirm_new_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_confirm_new_pwd_placeholder", 
  key = "input_confirm_new_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33632, 
    size = 61,
  ),
  ),
)

internal val Res.string.input_confirm_pwd_placeholder: StringResource by 
    lazy { init_input_confirm_pwd_placeholder() }

private fun init_input_confirm_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_confirm_pwd_placeholder", 
  key = "input_confirm_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33694, 
    size = 65,
  ),
  ),
)

internal val Res.string.input_confirm_pwd_title: StringResource by 
    lazy { init_input_confirm_pwd_title() }

private fun init_input_confirm_pwd_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_confirm_pwd_title", 
  key = "input_confirm_pwd_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33760, 
    size = 47,
  ),
  ),
)

internal val Res.string.input_date_placeholder: StringResource by 
    lazy { init_input_date_placeholder() }

/**
 * input_date_placeholder and input_district_placeholder are both 46 bytes: 33808–33853 here and
 * 33855–33900 for the district entry. Their sizes match but their offsets keep them separate.
 */
private fun init_input_date_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_date_placeholder", 
  key = "input_date_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33808, 
    size = 46,
  ),
  ),
)

internal val Res.string.input_district_placeholder: StringResource by 
    lazy { init_input_district_placeholder() }

private fun init_input_district_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_district_placeholder", 
  key = "input_district_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33855, 
    size = 46,
  ),
  ),
)

internal val Res.string.input_email_title: StringResource by 
    lazy { init_input_email_title() }

/**
 * 33 bytes from 33902 end at 33934. The error entries start right after, at 33936.
 */
private fun init_input_email_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_email_title", 
  key = "input_email_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33902, 
    size = 33,
  ),
  ),
)

internal val Res.string.input_error_content_invalid: StringResource by 
    lazy { init_input_error_content_invalid() }

/**
 * 59 bytes, 33936 through 33994. input_error_eight_digit has the same size and sits just after it,
 * at 33996 through 34054.
 */
private fun init_input_error_content_invalid(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_content_invalid", 
  key = "input_error_content_invalid",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33936, 
    size = 59,
  ),
  ),
)

internal val Res.string.input_error_eight_digit: StringResource by 
    lazy { init_input_error_eight_digit() }

private fun init_input_error_eight_digit(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_eight_digit", 
  key = "input_error_eight_digit",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 33996, 
    size = 59,
  ),
  ),
)

internal val Res.string.input_error_empty: StringResource by 
    lazy { init_input_error_empty() }

/**
 * 49 bytes from 34056 end at 34104. The next range in file order, input_error_mail_content_limit,
 * starts at 34106.
 */
private fun init_input_error_empty(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_empty", 
  key = "input_error_empty",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34056, 
    size = 49,
  ),
  ),
)

internal val Res.string.input_error_mail_content_limit: StringResource by 
    lazy { init_input_error_mail_content_limit() }

/**
 * 86 bytes, 34106 through 34191. In the file, the next range is input_error_pwd_invalid at 34193,
 * not input_error_pwd, which is declared next in this source.
 */
private fun init_input_error_mail_content_limit(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_mail_content_limit", 
  key = "input_error_mail_content_limit",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34106, 
    size = 86,
  ),
  ),
)

/**
 * The property is declared in the same way as the others; only the offset in its init function
 * below reveals the reordering.
 */
internal val Res.string.input_error_pwd: StringResource by 
    lazy { init_input_error_pwd() }

/**
 * This entry is declared before input_error_pwd_invalid, but its bytes come later: 34436 through
 * 34498, right after input_error_pwd_too_short ends at 34434. Offsets follow the order of the cvr
 * file, not the order of these declarations, so no offset here can be worked out from the entry
 * written above it.
 */
private fun init_input_error_pwd(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_pwd", 
  key = "input_error_pwd",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34436, 
    size = 63,
  ),
  ),
)

internal val Res.string.input_error_pwd_invalid: StringResource by 
    lazy { init_input_error_pwd_invalid() }

/**
 * This is the first of the password error ranges in file order: 34193 + 79 + 1 = 34273, where
 * input_error_pwd_not_same begins. Then 34273 + 76 + 1 = 34350 gives the start of
 * input_error_pwd_too_short.
 */
private fun init_input_error_pwd_invalid(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_pwd_invalid", 
  key = "input_error_pwd_invalid",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34193, 
    size = 79,
  ),
  ),
)

internal val Res.string.input_error_pwd_not_same: StringResource by 
    lazy { init_input_error_pwd_not_same() }

private fun init_input_error_pwd_not_same(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_pwd_not_same", 
  key = "input_error_pwd_not_same",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34273, 
    size = 76,
  ),
  ),
)

internal val Res.string.input_error_pwd_too_short: StringResource by 
    lazy { init_input_error_pwd_too_short() }

/**
 * 85 bytes from 34350 end at 34434. After the gap byte, 34436 belongs to input_error_pwd, declared
 * above, which closes the reordered run.
 */
private fun init_input_error_pwd_too_short(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_pwd_too_short", 
  key = "input_error_pwd_too_short",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34350, 
    size = 85,
  ),
  ),
)

internal val Res.string.input_error_search_empty: StringResource by 
    lazy { init_input_error_search_empty() }

/**
 * This entry is also out of declaration order. Its 80 bytes, 34567 through 34646, follow
 * input_error_search_empty_short (34500–34565), even though this one is written first.
 */
private fun init_input_error_search_empty(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_search_empty", 
  key = "input_error_search_empty",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34567, 
    size = 80,
  ),
  ),
)

internal val Res.string.input_error_search_empty_short: StringResource by 
    lazy { init_input_error_search_empty_short() }

/**
 * 34436 + 63 + 1 = 34500: this range directly follows input_error_pwd in the file. Its 66 bytes
 * end at 34565, and input_error_search_empty starts at 34567.
 */
private fun init_input_error_search_empty_short(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_error_search_empty_short", 
  key = "input_error_search_empty_short",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34500, 
    size = 66,
  ),
  ),
)

internal val Res.string.input_fee_identity_placeholder: StringResource by 
    lazy { init_input_fee_identity_placeholder() }

/**
 * From here on, file order and declaration order agree again: 34567 + 80 + 1 = 34648. The range is
 * 82 bytes, ending at 34729.
 */
private fun init_input_fee_identity_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_fee_identity_placeholder", 
  key = "input_fee_identity_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34648, 
    size = 82,
  ),
  ),
)

internal val Res.string.input_fee_identity_title: StringResource by 
    lazy { init_input_fee_identity_title() }

/**
 * 64 bytes from 34731 end at 34794, so input_identity_number_title starts at 34796.
 */
private fun init_input_fee_identity_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_fee_identity_title", 
  key = "input_fee_identity_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34731, 
    size = 64,
  ),
  ),
)

internal val Res.string.input_identity_number_title: StringResource by 
    lazy { init_input_identity_number_title() }

private fun init_input_identity_number_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_identity_number_title", 
  key = "input_identity_number_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34796, 
    size = 63,
  ),
  ),
)

internal val Res.string.input_identity_placeholder: StringResource by 
    lazy { init_input_identity_placeholder() }

/**
 * 62 bytes, 34860 through 34921. input_identity_title below takes 44 bytes from 34923 through
 * 34966.
 */
private fun init_input_identity_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_identity_placeholder", 
  key = "input_identity_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34860, 
    size = 62,
  ),
  ),
)

internal val Res.string.input_identity_title: StringResource by 
    lazy { init_input_identity_title() }

private fun init_input_identity_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_identity_title", 
  key = "input_identity_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34923, 
    size = 44,
  ),
  ),
)

internal val Res.string.input_invoice_carrier_placeholder: StringResource by 
    lazy { init_input_invoice_carrier_placeholder() }

/**
 * 97 bytes from 34968 end at 35064. input_invoice_date_title begins at 35066.
 */
private fun init_input_invoice_carrier_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_carrier_placeholder", 
  key = "input_invoice_carrier_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 34968, 
    size = 97,
  ),
  ),
)

internal val Res.string.input_invoice_date_title: StringResource by 
    lazy { init_input_invoice_date_title() }

private fun init_input_invoice_date_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_date_title", 
  key = "input_invoice_date_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35066, 
    size = 56,
  ),
  ),
)

internal val Res.string.input_invoice_no_prefix_placeholder: StringResource by 
    lazy { init_input_invoice_no_prefix_placeholder() }

/**
 * The prefix and suffix placeholders are separate ranges: 47 bytes from 35123 through 35169 here,
 * and 55 bytes from 35171 through 35225 for the suffix entry.
 */
private fun init_input_invoice_no_prefix_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_no_prefix_placeholder", 
  key = "input_invoice_no_prefix_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35123, 
    size = 47,
  ),
  ),
)

internal val Res.string.input_invoice_no_suffix_placeholder: StringResource by 
    lazy { init_input_invoice_no_suffix_placeholder() }

private fun init_input_invoice_no_suffix_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_no_suffix_placeholder", 
  key = "input_invoice_no_suffix_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35171, 
    size = 55,
  ),
  ),
)

internal val Res.string.input_invoice_no_title: StringResource by 
    lazy { init_input_invoice_no_title() }

private fun init_input_invoice_no_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_no_title", 
  key = "input_invoice_no_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35227, 
    size = 46,
  ),
  ),
)

internal val Res.string.input_invoice_note_placeholder: StringResource by 
    lazy { init_input_invoice_note_placeholder() }

/**
 * 54 bytes from 35274 end at 35327. The note title below spans 60 bytes, from 35329 through 35388.
 */
private fun init_input_invoice_note_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_note_placeholder", 
  key = "input_invoice_note_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35274, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_invoice_note_title: StringResource by 
    lazy { init_input_invoice_note_title() }

private fun init_input_invoice_note_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_note_title", 
  key = "input_invoice_note_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35329, 
    size = 60,
  ),
  ),
)

internal val Res.string.input_invoice_price_placeholder: StringResource by 
    lazy { init_input_invoice_price_placeholder() }

private fun init_input_invoice_price_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_price_placeholder", 
  key = "input_invoice_price_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35390, 
    size = 63,
  ),
  ),
)

internal val Res.string.input_invoice_price_title: StringResource by 
    lazy { init_input_invoice_price_title() }

/**
 * 53 bytes, 35454 through 35506. input_invoice_store_name_placeholder follows at 35508.
 */
private fun init_input_invoice_price_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_price_title", 
  key = "input_invoice_price_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35454, 
    size = 53,
  ),
  ),
)

internal val Res.string.input_invoice_store_name_placeholder: StringResource by 
    lazy { init_input_invoice_store_name_placeholder() }

private fun init_input_invoice_store_name_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_store_name_placeholder", 
  key = "input_invoice_store_name_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35508, 
    size = 72,
  ),
  ),
)

internal val Res.string.input_invoice_store_name_title: StringResource by 
    lazy { init_input_invoice_store_name_title() }

private fun init_input_invoice_store_name_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_store_name_title", 
  key = "input_invoice_store_name_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35581, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_invoice_verify_code_placeholder: StringResource by 
    lazy { init_input_invoice_verify_code_placeholder() }

/**
 * 69 bytes from 35636 end at 35704. This is the last invoice entry before
 * input_keyword_placeholder at 35706.
 */
private fun init_input_invoice_verify_code_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_invoice_verify_code_placeholder", 
  key = "input_invoice_verify_code_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35636, 
    size = 69,
  ),
  ),
)

internal val Res.string.input_keyword_placeholder: StringResource by 
    lazy { init_input_keyword_placeholder() }

private fun init_input_keyword_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_keyword_placeholder", 
  key = "input_keyword_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35706, 
    size = 65,
  ),
  ),
)

internal val Res.string.input_login_password_placeholder: StringResource by 
    lazy { init_input_login_password_placeholder() }

private fun init_input_login_password_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_login_password_placeholder", 
  key = "input_login_password_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35772, 
    size = 64,
  ),
  ),
)

internal val Res.string.input_login_username_placeholder: StringResource by 
    lazy { init_input_login_username_placeholder() }

/**
 * 100 bytes, 35837 through 35936. The mail category title below begins at 35938.
 */
private fun init_input_login_username_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_login_username_placeholder", 
  key = "input_login_username_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35837, 
    size = 100,
  ),
  ),
)

internal val Res.string.input_mail_category_title: StringResource by 
    lazy { init_input_mail_category_title() }

/**
 * 61 bytes from 35938 end at 35998, so input_mail_content_detail_placeholder starts at 36000.
 */
private fun init_input_mail_category_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_category_title", 
  key = "input_mail_category_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 35938, 
    size = 61,
  ),
  ),
)

internal val Res.string.input_mail_content_detail_placeholder: StringResource by 
    lazy { init_input_mail_content_detail_placeholder() }

private fun init_input_mail_content_detail_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_content_detail_placeholder", 
  key = "input_mail_content_detail_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36000, 
    size = 77,
  ),
  ),
)

internal val Res.string.input_mail_content_placeholder: StringResource by 
    lazy { init_input_mail_content_placeholder() }

private fun init_input_mail_content_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_content_placeholder", 
  key = "input_mail_content_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36078, 
    size = 62,
  ),
  ),
)

internal val Res.string.input_mail_content_subtitle: StringResource by 
    lazy { init_input_mail_content_subtitle() }

/**
 * 67 bytes, 36141 through 36207. The content title below takes the 56 bytes from 36209 through
 * 36264.
 */
private fun init_input_mail_content_subtitle(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_content_subtitle", 
  key = "input_mail_content_subtitle",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36141, 
    size = 67,
  ),
  ),
)

internal val Res.string.input_mail_content_title: StringResource by 
    lazy { init_input_mail_content_title() }

private fun init_input_mail_content_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_content_title", 
  key = "input_mail_content_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36209, 
    size = 56,
  ),
  ),
)

internal val Res.string.input_mail_id_number_subtitle: StringResource by 
    lazy { init_input_mail_id_number_subtitle() }

/**
 * This is the second widest range here: 133 bytes from 36266 through 36398. The district
 * placeholder starts at 36266 + 133 + 1 = 36400.
 */
private fun init_input_mail_id_number_subtitle(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_id_number_subtitle", 
  key = "input_mail_id_number_subtitle",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36266, 
    size = 133,
  ),
  ),
)

internal val Res.string.input_mail_place_district_placeholder: StringResource by 
    lazy { init_input_mail_place_district_placeholder() }

private fun init_input_mail_place_district_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_district_placeholder", 
  key = "input_mail_place_district_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36400, 
    size = 65,
  ),
  ),
)

internal val Res.string.input_mail_place_gps_placeholder: StringResource by 
    lazy { init_input_mail_place_gps_placeholder() }

/**
 * 108 bytes from 36466 end at 36573. The matching title entry is 46 bytes, from 36575 through
 * 36620.
 */
private fun init_input_mail_place_gps_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_gps_placeholder", 
  key = "input_mail_place_gps_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36466, 
    size = 108,
  ),
  ),
)

internal val Res.string.input_mail_place_gps_title: StringResource by 
    lazy { init_input_mail_place_gps_title() }

private fun init_input_mail_place_gps_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_gps_title", 
  key = "input_mail_place_gps_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36575, 
    size = 46,
  ),
  ),
)

internal val Res.string.input_mail_place_manual_placeholder: StringResource by 
    lazy { init_input_mail_place_manual_placeholder() }

/**
 * 87 bytes, 36622 through 36708. The manual title below spans 36710 through 36762.
 */
private fun init_input_mail_place_manual_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_manual_placeholder", 
  key = "input_mail_place_manual_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36622, 
    size = 87,
  ),
  ),
)

internal val Res.string.input_mail_place_manual_title: StringResource by 
    lazy { init_input_mail_place_manual_title() }

private fun init_input_mail_place_manual_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_manual_title", 
  key = "input_mail_place_manual_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36710, 
    size = 53,
  ),
  ),
)

internal val Res.string.input_mail_place_placeholder: StringResource by 
    lazy { init_input_mail_place_placeholder() }

/**
 * 72 bytes from 36764 end at 36835. input_mail_place_title follows at 36837 with 54 bytes.
 */
private fun init_input_mail_place_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_placeholder", 
  key = "input_mail_place_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36764, 
    size = 72,
  ),
  ),
)

internal val Res.string.input_mail_place_title: StringResource by 
    lazy { init_input_mail_place_title() }

private fun init_input_mail_place_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mail_place_title", 
  key = "input_mail_place_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36837, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_mobile_title: StringResource by 
    lazy { init_input_mobile_title() }

/**
 * 42 bytes, 36892 through 36933. The name placeholder starts at 36935.
 */
private fun init_input_mobile_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_mobile_title", 
  key = "input_mobile_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36892, 
    size = 42,
  ),
  ),
)

internal val Res.string.input_name_placeholder: StringResource by 
    lazy { init_input_name_placeholder() }

private fun init_input_name_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_name_placeholder", 
  key = "input_name_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36935, 
    size = 58,
  ),
  ),
)

internal val Res.string.input_name_title: StringResource by 
    lazy { init_input_name_title() }

/**
 * 32 bytes from 36994 end at 37025. input_new_pwd_placeholder then spans 97 bytes, from 37027
 * through 37123.
 */
private fun init_input_name_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_name_title", 
  key = "input_name_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 36994, 
    size = 32,
  ),
  ),
)

internal val Res.string.input_new_pwd_placeholder: StringResource by 
    lazy { init_input_new_pwd_placeholder() }

private fun init_input_new_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_new_pwd_placeholder", 
  key = "input_new_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37027, 
    size = 97,
  ),
  ),
)

internal val Res.string.input_nickname_placeholder: StringResource by 
    lazy { init_input_nickname_placeholder() }

/**
 * 66 bytes, 37125 through 37190. input_old_pwd_placeholder follows at 37192.
 */
private fun init_input_nickname_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_nickname_placeholder", 
  key = "input_nickname_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37125, 
    size = 66,
  ),
  ),
)

internal val Res.string.input_old_pwd_placeholder: StringResource by 
    lazy { init_input_old_pwd_placeholder() }

private fun init_input_old_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_old_pwd_placeholder", 
  key = "input_old_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37192, 
    size = 61,
  ),
  ),
)

/**
 * The property is internal, visible across the module, while init_input_others is private to this
 * file. Callers therefore reach the handle only through this property or through the map filled
 * below.
 */
internal val Res.string.input_others: StringResource by 
    lazy { init_input_others() }

/**
 * This init fits on one line, but it builds the same kind of handle as the wrapped forms: 28 bytes
 * from 37254, ending at 37281.
 */
private fun init_input_others(): StringResource = org.jetbrains.compose.resources.StringResource(
  id = "string:input_others", 
  key = "input_others",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37254, 
    size = 28,
  ),
  ),
)

internal val Res.string.input_phone_taiwan_placeholder: StringResource by 
    lazy { init_input_phone_taiwan_placeholder() }

/**
 * 70 bytes from 37283 end at 37352. The title entry below is 40 bytes, from 37354 through 37393.
 */
private fun init_input_phone_taiwan_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_phone_taiwan_placeholder", 
  key = "input_phone_taiwan_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37283, 
    size = 70,
  ),
  ),
)

internal val Res.string.input_phone_taiwan_title: StringResource by 
    lazy { init_input_phone_taiwan_title() }

private fun init_input_phone_taiwan_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_phone_taiwan_title", 
  key = "input_phone_taiwan_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37354, 
    size = 40,
  ),
  ),
)

internal val Res.string.input_pickup_library_placeholder: StringResource by 
    lazy { init_input_pickup_library_placeholder() }

/**
 * 68 bytes, 37395 through 37462. input_pwd_placeholder starts at 37464.
 */
private fun init_input_pickup_library_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_pickup_library_placeholder", 
  key = "input_pickup_library_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37395, 
    size = 68,
  ),
  ),
)

internal val Res.string.input_pwd_placeholder: StringResource by 
    lazy { init_input_pwd_placeholder() }

/**
 * 69 bytes from 37464 end at 37532. input_pwd_title, just below, is only 31 bytes, from 37534
 * through 37564.
 */
private fun init_input_pwd_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_pwd_placeholder", 
  key = "input_pwd_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37464, 
    size = 69,
  ),
  ),
)

internal val Res.string.input_pwd_title: StringResource by 
    lazy { init_input_pwd_title() }

private fun init_input_pwd_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_pwd_title", 
  key = "input_pwd_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37534, 
    size = 31,
  ),
  ),
)

internal val Res.string.input_register_email_placeholder: StringResource by 
    lazy { init_input_register_email_placeholder() }

/**
 * 64 bytes, 37566 through 37629. The register email title follows with 42 bytes, from 37631
 * through 37672.
 */
private fun init_input_register_email_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_register_email_placeholder", 
  key = "input_register_email_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37566, 
    size = 64,
  ),
  ),
)

internal val Res.string.input_register_email_title: StringResource by 
    lazy { init_input_register_email_title() }

private fun init_input_register_email_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_register_email_title", 
  key = "input_register_email_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37631, 
    size = 42,
  ),
  ),
)

internal val Res.string.input_search_store_placeholder: StringResource by 
    lazy { init_input_search_store_placeholder() }

private fun init_input_search_store_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_search_store_placeholder", 
  key = "input_search_store_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37674, 
    size = 54,
  ),
  ),
)

internal val Res.string.input_select_hospital_placeholder: StringResource by 
    lazy { init_input_select_hospital_placeholder() }

/**
 * 61 bytes from 37729 end at 37789. input_select_placeholder then spans 44 bytes, from 37791
 * through 37834.
 */
private fun init_input_select_hospital_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_select_hospital_placeholder", 
  key = "input_select_hospital_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37729, 
    size = 61,
  ),
  ),
)

internal val Res.string.input_select_placeholder: StringResource by 
    lazy { init_input_select_placeholder() }

private fun init_input_select_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_select_placeholder", 
  key = "input_select_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37791, 
    size = 44,
  ),
  ),
)

internal val Res.string.input_sender_gender_placeholder: StringResource by 
    lazy { init_input_sender_gender_placeholder() }

private fun init_input_sender_gender_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_sender_gender_placeholder", 
  key = "input_sender_gender_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37836, 
    size = 59,
  ),
  ),
)

internal val Res.string.input_sender_gender_title: StringResource by 
    lazy { init_input_sender_gender_title() }

/**
 * 53 bytes, 37896 through 37948. The sender name title below takes 59 bytes, from 37950 through
 * 38008.
 */
private fun init_input_sender_gender_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_sender_gender_title", 
  key = "input_sender_gender_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37896, 
    size = 53,
  ),
  ),
)

internal val Res.string.input_sender_name_title: StringResource by 
    lazy { init_input_sender_name_title() }

private fun init_input_sender_name_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_sender_name_title", 
  key = "input_sender_name_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 37950, 
    size = 59,
  ),
  ),
)

internal val Res.string.input_serial_placeholder: StringResource by 
    lazy { init_input_serial_placeholder() }

/**
 * 52 bytes from 38010 end at 38061. input_transfer_point_title follows at 38063.
 */
private fun init_input_serial_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_serial_placeholder", 
  key = "input_serial_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 38010, 
    size = 52,
  ),
  ),
)

internal val Res.string.input_transfer_point_title: StringResource by 
    lazy { init_input_transfer_point_title() }

private fun init_input_transfer_point_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_transfer_point_title", 
  key = "input_transfer_point_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 38063, 
    size = 50,
  ),
  ),
)

internal val Res.string.input_transfer_receiver_placeholder: StringResource by 
    lazy { init_input_transfer_receiver_placeholder() }

/**
 * 111 bytes, 38114 through 38224. The last entry in this file starts after the gap, at 38226.
 */
private fun init_input_transfer_receiver_placeholder(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_transfer_receiver_placeholder", 
  key = "input_transfer_receiver_placeholder",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 38114, 
    size = 111,
  ),
  ),
)

internal val Res.string.input_transfer_receiver_title: StringResource by 
    lazy { init_input_transfer_receiver_title() }

/**
 * This is the last range declared here: 38226 + 53 − 1 = 38278, the highest byte any entry in this
 * file reads.
 */
private fun init_input_transfer_receiver_title(): StringResource =
    org.jetbrains.compose.resources.StringResource(
  id = "string:input_transfer_receiver_title", 
  key = "input_transfer_receiver_title",
  items = setOf(
    ResourceItem(
    qualifiers = setOf(
    ),
    path = "${MD}values/strings.commonMain.cvr",
    offset = 38226, 
    size = 53,
  ),
  ),
)

/**
 * Fills the caller's map with all 100 handles, keyed by their bare keys. Each value on the right
 * reads a lazy property, so this call builds every StringResource not yet built. MutableMap.put
 * replaces any value already stored under the same key, so calling it twice leaves the same 100
 * mappings. The function writes only to the map, returns nothing and keeps no reference to it. The
 * annotation means callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString5Resources(map: MutableMap<String, StringResource>) {
  // The puts follow declaration order. The key text in each call matches the key field of the
  // handle stored under it, so a lookup by key returns a resource whose own key agrees with it.
  map.put("image_my_location", Res.string.image_my_location)
  map.put("image_plus", Res.string.image_plus)
  map.put("image_push", Res.string.image_push)
  map.put("image_redeem", Res.string.image_redeem)
  map.put("image_refresh", Res.string.image_refresh)
  map.put("image_require", Res.string.image_require)
  map.put("image_setting", Res.string.image_setting)
  map.put("image_share", Res.string.image_share)
  map.put("image_uncheck", Res.string.image_uncheck)
  map.put("image_upload_avatar", Res.string.image_upload_avatar)
  map.put("input_add_bookmark_placeholder", Res.string.input_add_bookmark_placeholder)
  map.put("input_address_placeholder", Res.string.input_address_placeholder)
  map.put("input_amount_placeholder", Res.string.input_amount_placeholder)
  map.put("input_auth_id_number_placeholder", Res.string.input_auth_id_number_placeholder)
  map.put("input_auth_id_number_title", Res.string.input_auth_id_number_title)
  map.put("input_bind_carrier_phone_placeholder", Res.string.input_bind_carrier_phone_placeholder)
  map.put("input_bind_carrier_phone_title", Res.string.input_bind_carrier_phone_title)
  map.put("input_bind_carrier_pwd_placeholder", Res.string.input_bind_carrier_pwd_placeholder)
  map.put("input_bind_carrier_pwd_subtitle", Res.string.input_bind_carrier_pwd_subtitle)
  map.put("input_bind_carrier_pwd_title", Res.string.input_bind_carrier_pwd_title)
  map.put("input_binding_identity_title", Res.string.input_binding_identity_title)
  map.put("input_birthday_placeholder", Res.string.input_birthday_placeholder)
  map.put("input_birthday_title", Res.string.input_birthday_title)
  map.put("input_book_volume_placeholder", Res.string.input_book_volume_placeholder)
  map.put("input_car_number_placeholder", Res.string.input_car_number_placeholder)
  map.put("input_car_number_title", Res.string.input_car_number_title)
  map.put("input_city_placeholder", Res.string.input_city_placeholder)
  map.put("input_confirm_new_pwd_placeholder", Res.string.input_confirm_new_pwd_placeholder)
  map.put("input_confirm_pwd_placeholder", Res.string.input_confirm_pwd_placeholder)
  map.put("input_confirm_pwd_title", Res.string.input_confirm_pwd_title)
  map.put("input_date_placeholder", Res.string.input_date_placeholder)
  map.put("input_district_placeholder", Res.string.input_district_placeholder)
  map.put("input_email_title", Res.string.input_email_title)
  map.put("input_error_content_invalid", Res.string.input_error_content_invalid)
  map.put("input_error_eight_digit", Res.string.input_error_eight_digit)
  map.put("input_error_empty", Res.string.input_error_empty)
  map.put("input_error_mail_content_limit", Res.string.input_error_mail_content_limit)
  // input_error_pwd is registered in declaration order even though its bytes sit after
  // input_error_pwd_too_short. Map keys carry no offsets, so the reordering in the cvr has no
  // effect on lookups.
  map.put("input_error_pwd", Res.string.input_error_pwd)
  map.put("input_error_pwd_invalid", Res.string.input_error_pwd_invalid)
  map.put("input_error_pwd_not_same", Res.string.input_error_pwd_not_same)
  map.put("input_error_pwd_too_short", Res.string.input_error_pwd_too_short)
  map.put("input_error_search_empty", Res.string.input_error_search_empty)
  // As with input_error_pwd, putting the short variant after input_error_search_empty is harmless,
  // because each key maps straight to its own handle and that handle's own range.
  map.put("input_error_search_empty_short", Res.string.input_error_search_empty_short)
  map.put("input_fee_identity_placeholder", Res.string.input_fee_identity_placeholder)
  map.put("input_fee_identity_title", Res.string.input_fee_identity_title)
  map.put("input_identity_number_title", Res.string.input_identity_number_title)
  map.put("input_identity_placeholder", Res.string.input_identity_placeholder)
  map.put("input_identity_title", Res.string.input_identity_title)
  map.put("input_invoice_carrier_placeholder", Res.string.input_invoice_carrier_placeholder)
  map.put("input_invoice_date_title", Res.string.input_invoice_date_title)
  map.put("input_invoice_no_prefix_placeholder", Res.string.input_invoice_no_prefix_placeholder)
  map.put("input_invoice_no_suffix_placeholder", Res.string.input_invoice_no_suffix_placeholder)
  map.put("input_invoice_no_title", Res.string.input_invoice_no_title)
  map.put("input_invoice_note_placeholder", Res.string.input_invoice_note_placeholder)
  map.put("input_invoice_note_title", Res.string.input_invoice_note_title)
  map.put("input_invoice_price_placeholder", Res.string.input_invoice_price_placeholder)
  map.put("input_invoice_price_title", Res.string.input_invoice_price_title)
  map.put("input_invoice_store_name_placeholder", Res.string.input_invoice_store_name_placeholder)
  map.put("input_invoice_store_name_title", Res.string.input_invoice_store_name_title)
  map.put("input_invoice_verify_code_placeholder", Res.string.input_invoice_verify_code_placeholder)
  map.put("input_keyword_placeholder", Res.string.input_keyword_placeholder)
  map.put("input_login_password_placeholder", Res.string.input_login_password_placeholder)
  map.put("input_login_username_placeholder", Res.string.input_login_username_placeholder)
  map.put("input_mail_category_title", Res.string.input_mail_category_title)
  map.put("input_mail_content_detail_placeholder", Res.string.input_mail_content_detail_placeholder)
  map.put("input_mail_content_placeholder", Res.string.input_mail_content_placeholder)
  map.put("input_mail_content_subtitle", Res.string.input_mail_content_subtitle)
  map.put("input_mail_content_title", Res.string.input_mail_content_title)
  map.put("input_mail_id_number_subtitle", Res.string.input_mail_id_number_subtitle)
  map.put("input_mail_place_district_placeholder", Res.string.input_mail_place_district_placeholder)
  map.put("input_mail_place_gps_placeholder", Res.string.input_mail_place_gps_placeholder)
  map.put("input_mail_place_gps_title", Res.string.input_mail_place_gps_title)
  map.put("input_mail_place_manual_placeholder", Res.string.input_mail_place_manual_placeholder)
  map.put("input_mail_place_manual_title", Res.string.input_mail_place_manual_title)
  map.put("input_mail_place_placeholder", Res.string.input_mail_place_placeholder)
  map.put("input_mail_place_title", Res.string.input_mail_place_title)
  map.put("input_mobile_title", Res.string.input_mobile_title)
  map.put("input_name_placeholder", Res.string.input_name_placeholder)
  map.put("input_name_title", Res.string.input_name_title)
  map.put("input_new_pwd_placeholder", Res.string.input_new_pwd_placeholder)
  map.put("input_nickname_placeholder", Res.string.input_nickname_placeholder)
  map.put("input_old_pwd_placeholder", Res.string.input_old_pwd_placeholder)
  // This put is also the first read of input_others if nothing touched it earlier, so
  // init_input_others runs here, inside the collector.
  map.put("input_others", Res.string.input_others)
  map.put("input_phone_taiwan_placeholder", Res.string.input_phone_taiwan_placeholder)
  map.put("input_phone_taiwan_title", Res.string.input_phone_taiwan_title)
  map.put("input_pickup_library_placeholder", Res.string.input_pickup_library_placeholder)
  map.put("input_pwd_placeholder", Res.string.input_pwd_placeholder)
  map.put("input_pwd_title", Res.string.input_pwd_title)
  map.put("input_register_email_placeholder", Res.string.input_register_email_placeholder)
  map.put("input_register_email_title", Res.string.input_register_email_title)
  map.put("input_search_store_placeholder", Res.string.input_search_store_placeholder)
  map.put("input_select_hospital_placeholder", Res.string.input_select_hospital_placeholder)
  map.put("input_select_placeholder", Res.string.input_select_placeholder)
  map.put("input_sender_gender_placeholder", Res.string.input_sender_gender_placeholder)
  map.put("input_sender_gender_title", Res.string.input_sender_gender_title)
  map.put("input_sender_name_title", Res.string.input_sender_name_title)
  map.put("input_serial_placeholder", Res.string.input_serial_placeholder)
  map.put("input_transfer_point_title", Res.string.input_transfer_point_title)
  map.put("input_transfer_receiver_placeholder", Res.string.input_transfer_receiver_placeholder)
  // This is the last registration. A property added to this file can be looked up by key only
  // after a matching put line is added here, because the map is filled only from these explicit
  // calls.
  map.put("input_transfer_receiver_title", Res.string.input_transfer_receiver_title)
}
