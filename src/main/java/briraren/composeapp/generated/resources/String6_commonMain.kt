/*
 * Declares lazily built StringResource handles for 100 string keys, each pointing at a slice of
 * one shared commonMain strings .cvr file, and registers all of them by key in a map the caller
 * supplies. Each property is an extension on Res.string. Its lazy block creates a StringResource
 * with the id "string:<key>", the bare key, and a single ResourceItem that holds no qualifiers,
 * the file path, an offset and a size. Nothing is read from the file here; the offset and size
 * only tell the resource library where that string's data lies when it is loaded later.
 * _collectCommonMainString6Resources reads every property, so calling it forces all 100 lazy
 * values into existence and lets code find a resource by its plain key. The file-level opt-in lets
 * these declarations use the library's internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The synchronized lazy delegate builds this value on first read and caches it, so every later
 * read returns the same StringResource. The id carries the "string:" prefix, while the key is the
 * bare name that the collector map below uses. Offset 38280 plus size 61 gives an exclusive end of
 * 38341. The next slice, input_verify_code_title, starts at 38342, one past that end, and most
 * entries below chain the same way.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.input_verify_code_placeholder: StringResource by lazy {
      // The empty qualifier set leaves this single item with no language, region, theme or density
      // condition to match, so it serves as the only variant for any environment.
      StringResource("string:input_verify_code_placeholder", "input_verify_code_placeholder", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38280, 61
        )
    ))
}

/**
 * Offset 38342 plus size 43 ends at 38385, and input_wallet_pwd_confirm_title begins one further
 * on, at 38386.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.input_verify_code_title: StringResource by lazy {
      StringResource("string:input_verify_code_title", "input_verify_code_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38342, 43
        )
    ))
}

/**
 * Size 70 from offset 38386 ends at 38456; the slice after it, input_wallet_pwd_title, starts at
 * 38457.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.input_wallet_pwd_confirm_title: StringResource by lazy {
      StringResource("string:input_wallet_pwd_confirm_title", "input_wallet_pwd_confirm_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38386, 70
        )
    ))
}

/**
 * 38457 + 54 = 38511, one short of invoice_detail_address at 38512.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.input_wallet_pwd_title: StringResource by lazy {
      StringResource("string:input_wallet_pwd_title", "input_wallet_pwd_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38457, 54
        )
    ))
}

/**
 * 38512 + 58 = 38570. The next slice in the file is invoice_detail_carrier_origin at 38571, not
 * invoice_detail_carrier, so here the file order differs from the declaration order.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_address: StringResource by lazy {
      StringResource("string:invoice_detail_address", "invoice_detail_address", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38512, 58
        )
    ))
}

/**
 * Declared before invoice_detail_carrier_origin but stored after it: 38637 is that entry's end of
 * 38636 plus one. Offsets, not declaration order, decide where each string is read; 38637 + 58 =
 * 38695.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_carrier: StringResource by lazy {
      StringResource("string:invoice_detail_carrier", "invoice_detail_carrier", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38637, 58
        )
    ))
}

/**
 * 38571 + 65 = 38636, and invoice_detail_carrier picks up at 38637, so this slice sits between the
 * address slice and the carrier slice in the file.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_carrier_origin: StringResource by lazy {
      StringResource("string:invoice_detail_carrier_origin", "invoice_detail_carrier_origin", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38571, 65
        )
    ))
}

/**
 * 38696 + 62 = 38758, so invoice_detail_invoice_no continues at 38759, back in step with
 * declaration order after the carrier pair.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_create_time: StringResource by lazy {
      StringResource("string:invoice_detail_create_time", "invoice_detail_create_time", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38696, 62
        )
    ))
}

/**
 * Offset 38759, size 61, end 38820; the item_count slice sits right after it, at 38821.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_invoice_no: StringResource by lazy {
      StringResource("string:invoice_detail_invoice_no", "invoice_detail_invoice_no", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38759, 61
        )
    ))
}

/**
 * 38821 + 41 = 38862; invoice_detail_item_name follows at 38863.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_item_count: StringResource by lazy {
      StringResource("string:invoice_detail_item_count", "invoice_detail_item_count", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38821, 41
        )
    ))
}

/**
 * With size 40 from 38863 the slice ends at 38903, and invoice_detail_item_price starts at 38904.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_item_name: StringResource by lazy {
      StringResource("string:invoice_detail_item_name", "invoice_detail_item_name", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38863, 40
        )
    ))
}

/**
 * 38904 + 41 = 38945; invoice_detail_random_number begins at 38946.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_item_price: StringResource by lazy {
      StringResource("string:invoice_detail_item_price", "invoice_detail_item_price", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38904, 41
        )
    ))
}

/**
 * Offset 38946 and size 60 give an end of 38946 + 60 = 39006; the store_name slice is at 39007.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_random_number: StringResource by lazy {
      StringResource("string:invoice_detail_random_number", "invoice_detail_random_number", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 38946, 60
        )
    ))
}

/**
 * 39007 + 61 = 39068, directly before invoice_detail_title at 39069.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_store_name: StringResource by lazy {
      StringResource("string:invoice_detail_store_name", "invoice_detail_store_name", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39007, 61
        )
    ))
}

/**
 * Size 44 from 39069 ends at 39113; invoice_detail_total_price takes over at 39114.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_title: StringResource by lazy {
      StringResource("string:invoice_detail_title", "invoice_detail_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39069, 44
        )
    ))
}

/**
 * At size 90 this slice is longer than every other invoice_detail entry. 39114 + 90 = 39204, and
 * invoice_donate_invoice starts at 39205.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_detail_total_price: StringResource by lazy {
      StringResource("string:invoice_detail_total_price", "invoice_detail_total_price", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39114, 90
        )
    ))
}

/**
 * 39205 + 46 = 39251; invoice_donate_unit starts at 39252.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_donate_invoice: StringResource by lazy {
      StringResource("string:invoice_donate_invoice", "invoice_donate_invoice", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39205, 46
        )
    ))
}

/**
 * Offset 39252, size 43, end 39295, which leaves invoice_exchange to begin at 39296.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_donate_unit: StringResource by lazy {
      StringResource("string:invoice_donate_unit", "invoice_donate_unit", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39252, 43
        )
    ))
}

/**
 * 39296 + 60 = 39356; the next slice, invoice_invoice_list, is at 39357.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_exchange: StringResource by lazy {
      StringResource("string:invoice_exchange", "invoice_exchange", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39296, 60
        )
    ))
}

/**
 * Size 44 from 39357 reaches 39401, and invoice_list_current_period starts at 39402.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_invoice_list: StringResource by lazy {
      StringResource("string:invoice_invoice_list", "invoice_invoice_list", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39357, 44
        )
    ))
}

/**
 * 39402 + 67 = 39469; invoice_list_donate_tag follows at 39470.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_current_period: StringResource by lazy {
      StringResource("string:invoice_list_current_period", "invoice_list_current_period", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39402, 67
        )
    ))
}

/**
 * Ends at 39513 (39470 + 43); invoice_list_not_verify_tag starts at 39514.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_donate_tag: StringResource by lazy {
      StringResource("string:invoice_list_donate_tag", "invoice_list_donate_tag", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39470, 43
        )
    ))
}

/**
 * 39514 + 47 = 39561, one before invoice_list_title at 39562.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_not_verify_tag: StringResource by lazy {
      StringResource("string:invoice_list_not_verify_tag", "invoice_list_not_verify_tag", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39514, 47
        )
    ))
}

/**
 * Offset 39562 with size 42 ends at 39604; invoice_list_verified_tag begins at 39605.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_title: StringResource by lazy {
      StringResource("string:invoice_list_title", "invoice_list_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39562, 42
        )
    ))
}

/**
 * 39605 + 45 = 39650; invoice_list_win_tag picks up at 39651.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_verified_tag: StringResource by lazy {
      StringResource("string:invoice_list_verified_tag", "invoice_list_verified_tag", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39605, 45
        )
    ))
}

/**
 * Size 40 from 39651 gives an end of 39691; invoice_main_function is at 39692.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_list_win_tag: StringResource by lazy {
      StringResource("string:invoice_list_win_tag", "invoice_list_win_tag", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39651, 40
        )
    ))
}

/**
 * 39692 + 49 = 39741; invoice_no_phone_carrier follows at 39742.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_main_function: StringResource by lazy {
      StringResource("string:invoice_main_function", "invoice_main_function", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39692, 49
        )
    ))
}

/**
 * Offset 39742, size 76, end 39818; the next slice starts at 39819.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_no_phone_carrier: StringResource by lazy {
      StringResource("string:invoice_no_phone_carrier", "invoice_no_phone_carrier", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39742, 76
        )
    ))
}

/**
 * With size 87 from 39819 the span ends at 39906, and invoice_phone_carrier begins at 39907.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_not_yet_apply_phone_carrier: StringResource by lazy {
      StringResource("string:invoice_not_yet_apply_phone_carrier", "invoice_not_yet_apply_phone_carrier", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39819, 87
        )
    ))
}

/**
 * 39907 + 53 = 39960; invoice_pwd_update_message starts at 39961.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_phone_carrier: StringResource by lazy {
      StringResource("string:invoice_phone_carrier", "invoice_phone_carrier", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39907, 53
        )
    ))
}

/**
 * Size 150 makes this the second longest slice in this file, after ipass_esg_record_carbon_hint.
 * 39961 + 150 = 40111, and invoice_pwd_update_title starts at 40112.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_pwd_update_message: StringResource by lazy {
      StringResource("string:invoice_pwd_update_message", "invoice_pwd_update_message", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 39961, 150
        )
    ))
}

/**
 * 40112 + 52 = 40164; invoice_self_enter_invoice comes next at 40165.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_pwd_update_title: StringResource by lazy {
      StringResource("string:invoice_pwd_update_title", "invoice_pwd_update_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40112, 52
        )
    ))
}

/**
 * Offset 40165, size 58, end 40223; invoice_title begins at 40224.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_self_enter_invoice: StringResource by lazy {
      StringResource("string:invoice_self_enter_invoice", "invoice_self_enter_invoice", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40165, 58
        )
    ))
}

/**
 * 40224 + 37 = 40261; ios_biometric_login starts at 40262.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.invoice_title: StringResource by lazy {
      StringResource("string:invoice_title", "invoice_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40224, 37
        )
    ))
}

/**
 * 40262 + 43 = 40305; the first ipass key, ipass_esg_bind_hint, begins at 40306.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ios_biometric_login: StringResource by lazy {
      StringResource("string:ios_biometric_login", "ios_biometric_login", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40262, 43
        )
    ))
}

/**
 * Offset 40306 and size 71 end at 40377; ipass_esg_bind_title is at 40378.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_bind_hint: StringResource by lazy {
      StringResource("string:ipass_esg_bind_hint", "ipass_esg_bind_hint", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40306, 71
        )
    ))
}

/**
 * 40378 + 56 = 40434; ipass_esg_privacy_title follows at 40435.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_bind_title: StringResource by lazy {
      StringResource("string:ipass_esg_bind_title", "ipass_esg_bind_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40378, 56
        )
    ))
}

/**
 * Size 75 from 40435 ends at 40510; ipass_esg_record_binding_account starts at 40511.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_privacy_title: StringResource by lazy {
      StringResource("string:ipass_esg_privacy_title", "ipass_esg_privacy_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40435, 75
        )
    ))
}

/**
 * 40511 + 64 = 40575; the ipass_esg_record_carbon_amount slice begins at 40576.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_binding_account: StringResource by lazy {
      StringResource("string:ipass_esg_record_binding_account", "ipass_esg_record_binding_account", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40511, 64
        )
    ))
}

/**
 * Offset 40576, size 66, end 40642, so ipass_esg_record_carbon_hint starts at 40643.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_carbon_amount: StringResource by lazy {
      StringResource("string:ipass_esg_record_carbon_amount", "ipass_esg_record_carbon_amount", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40576, 66
        )
    ))
}

/**
 * Size 240 is the largest in this file, well above the 21 to 90 range that holds all entries but
 * this one and invoice_pwd_update_message. 40643 + 240 = 40883, and
 * ipass_esg_record_redeem_ntp_ratio starts at 40884.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_carbon_hint: StringResource by lazy {
      StringResource("string:ipass_esg_record_carbon_hint", "ipass_esg_record_carbon_hint", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40643, 240
        )
    ))
}

/**
 * At size 89 this is the longest ipass slice after carbon_hint. 40884 + 89 = 40973, and
 * ipass_esg_record_reduce_amount starts at 40974.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_redeem_ntp_ratio: StringResource by lazy {
      StringResource("string:ipass_esg_record_redeem_ntp_ratio", "ipass_esg_record_redeem_ntp_ratio", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40884, 89
        )
    ))
}

/**
 * 40974 + 58 = 41032; ipass_esg_record_tab_carbon follows at 41033.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_reduce_amount: StringResource by lazy {
      StringResource("string:ipass_esg_record_reduce_amount", "ipass_esg_record_reduce_amount", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 40974, 58
        )
    ))
}

/**
 * Size 51 from 41033 ends at 41084; the ipass_esg_record_tab_ntp slice is at 41085.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_tab_carbon: StringResource by lazy {
      StringResource("string:ipass_esg_record_tab_carbon", "ipass_esg_record_tab_carbon", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41033, 51
        )
    ))
}

/**
 * 41085 + 60 = 41145; ipass_esg_record_title begins at 41146.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_tab_ntp: StringResource by lazy {
      StringResource("string:ipass_esg_record_tab_ntp", "ipass_esg_record_tab_ntp", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41085, 60
        )
    ))
}

/**
 * Offset 41146, size 62, end 41208; ipass_esg_record_use_carbon_point starts at 41209.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_title: StringResource by lazy {
      StringResource("string:ipass_esg_record_title", "ipass_esg_record_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41146, 62
        )
    ))
}

/**
 * 41209 + 61 = 41270; ipass_money_record_tab_info comes next at 41271.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_esg_record_use_carbon_point: StringResource by lazy {
      StringResource("string:ipass_esg_record_use_carbon_point", "ipass_esg_record_use_carbon_point", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41209, 61
        )
    ))
}

/**
 * Size 51 from 41271 ends at 41322, the same size as ipass_esg_record_tab_carbon;
 * ipass_money_record_tab_ntp starts at 41323.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_money_record_tab_info: StringResource by lazy {
      StringResource("string:ipass_money_record_tab_info", "ipass_money_record_tab_info", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41271, 51
        )
    ))
}

/**
 * 41323 + 62 = 41385; ipass_money_record_title follows at 41386.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_money_record_tab_ntp: StringResource by lazy {
      StringResource("string:ipass_money_record_tab_ntp", "ipass_money_record_tab_ntp", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41323, 62
        )
    ))
}

/**
 * Offset 41386 and size 60 end at 41446; ipass_redeem_title is at 41447.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_money_record_title: StringResource by lazy {
      StringResource("string:ipass_money_record_title", "ipass_money_record_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41386, 60
        )
    ))
}

/**
 * 41447 + 58 = 41505; the one-word key later starts at 41506.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.ipass_redeem_title: StringResource by lazy {
      StringResource("string:ipass_redeem_title", "ipass_redeem_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41447, 58
        )
    ))
}

/**
 * Size 29 is the second smallest in this file, above only login's 21. 41506 + 29 = 41535, and
 * library_book_author begins at 41536.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.later: StringResource by lazy {
      StringResource("string:later", "later", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41506, 29
        )
    ))
}

/**
 * 41536 + 35 = 41571; library_book_publish_year starts at 41572.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_book_author: StringResource by lazy {
      StringResource("string:library_book_author", "library_book_author", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41536, 35
        )
    ))
}

/**
 * Offset 41572, size 57, end 41629; library_book_publisher follows at 41630.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_book_publish_year: StringResource by lazy {
      StringResource("string:library_book_publish_year", "library_book_publish_year", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41572, 57
        )
    ))
}

/**
 * 41630 + 38 = 41668; library_book_title begins at 41669.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_book_publisher: StringResource by lazy {
      StringResource("string:library_book_publisher", "library_book_publisher", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41630, 38
        )
    ))
}

/**
 * Size 42 from 41669 ends at 41711; library_book_vol starts at 41712.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_book_title: StringResource by lazy {
      StringResource("string:library_book_title", "library_book_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41669, 42
        )
    ))
}

/**
 * 41712 + 32 = 41744; library_bookmark_detail_title comes next at 41745.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_book_vol: StringResource by lazy {
      StringResource("string:library_book_vol", "library_book_vol", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41712, 32
        )
    ))
}

/**
 * Offset 41745, size 53, end 41798; library_bookmark_title is at 41799.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_bookmark_detail_title: StringResource by lazy {
      StringResource("string:library_bookmark_detail_title", "library_bookmark_detail_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41745, 53
        )
    ))
}

/**
 * 41799 + 46 = 41845; library_borrow_barcode_number starts at 41846.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_bookmark_title: StringResource by lazy {
      StringResource("string:library_bookmark_title", "library_bookmark_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41799, 46
        )
    ))
}

/**
 * Size 61 from 41846 ends at 41907; library_borrow_call_number begins at 41908.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_barcode_number: StringResource by lazy {
      StringResource("string:library_borrow_barcode_number", "library_borrow_barcode_number", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41846, 61
        )
    ))
}

/**
 * 41908 + 58 = 41966; library_borrow_library_name follows at 41967.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_call_number: StringResource by lazy {
      StringResource("string:library_borrow_call_number", "library_borrow_call_number", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41908, 58
        )
    ))
}

/**
 * Offset 41967 and size 63 end at 42030; library_borrow_renew_count starts at 42031.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_library_name: StringResource by lazy {
      StringResource("string:library_borrow_library_name", "library_borrow_library_name", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 41967, 63
        )
    ))
}

/**
 * 42031 + 62 = 42093; library_borrow_return_date begins at 42094.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_renew_count: StringResource by lazy {
      StringResource("string:library_borrow_renew_count", "library_borrow_renew_count", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42031, 62
        )
    ))
}

/**
 * Same size, 62, as the renew_count slice before it. 42094 + 62 = 42156, and
 * library_borrow_start_barrow_date starts at 42157.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_return_date: StringResource by lazy {
      StringResource("string:library_borrow_return_date", "library_borrow_return_date", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42094, 62
        )
    ))
}

/**
 * 42157 + 68 = 42225; library_borrow_status follows at 42226.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_start_barrow_date: StringResource by lazy {
      StringResource("string:library_borrow_start_barrow_date", "library_borrow_start_barrow_date", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42157, 68
        )
    ))
}

/**
 * Offset 42226, size 45, end 42271; library_borrow_tab_borrowing is at 42272.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_status: StringResource by lazy {
      StringResource("string:library_borrow_status", "library_borrow_status", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42226, 45
        )
    ))
}

/**
 * 42272 + 52 = 42324; library_borrow_tab_overdue starts at 42325.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_tab_borrowing: StringResource by lazy {
      StringResource("string:library_borrow_tab_borrowing", "library_borrow_tab_borrowing", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42272, 52
        )
    ))
}

/**
 * Size 50 from 42325 ends at 42375; library_borrow_title begins at 42376.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_tab_overdue: StringResource by lazy {
      StringResource("string:library_borrow_tab_overdue", "library_borrow_tab_overdue", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42325, 50
        )
    ))
}

/**
 * 42376 + 44 = 42420; library_borrowing comes next at 42421.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrow_title: StringResource by lazy {
      StringResource("string:library_borrow_title", "library_borrow_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42376, 44
        )
    ))
}

/**
 * Offset 42421, size 41, end 42462; library_can_pick_up starts at 42463.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_borrowing: StringResource by lazy {
      StringResource("string:library_borrowing", "library_borrowing", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42421, 41
        )
    ))
}

/**
 * 42463 + 43 = 42506; library_card_owner follows at 42507.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_can_pick_up: StringResource by lazy {
      StringResource("string:library_can_pick_up", "library_can_pick_up", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42463, 43
        )
    ))
}

/**
 * Size 50 from 42507 ends at 42557; library_card_title is at 42558.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_card_owner: StringResource by lazy {
      StringResource("string:library_card_owner", "library_card_owner", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42507, 50
        )
    ))
}

/**
 * 42558 + 46 = 42604; library_change_library_title begins at 42605.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_card_title: StringResource by lazy {
      StringResource("string:library_card_title", "library_card_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42558, 46
        )
    ))
}

/**
 * Offset 42605, size 60, end 42665; library_check_now starts at 42666.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_change_library_title: StringResource by lazy {
      StringResource("string:library_change_library_title", "library_change_library_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42605, 60
        )
    ))
}

/**
 * 42666 + 41 = 42707; library_expire follows at 42708.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_check_now: StringResource by lazy {
      StringResource("string:library_check_now", "library_check_now", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42666, 41
        )
    ))
}

/**
 * Size 38 from 42708 ends at 42746; library_my_bookmark starts at 42747.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_expire: StringResource by lazy {
      StringResource("string:library_expire", "library_expire", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42708, 38
        )
    ))
}

/**
 * 42747 + 43 = 42790; library_online_card begins at 42791.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_my_bookmark: StringResource by lazy {
      StringResource("string:library_my_bookmark", "library_my_bookmark", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42747, 43
        )
    ))
}

/**
 * Offset 42791, size 47, end 42838; library_pick_book_volume_title is at 42839.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_online_card: StringResource by lazy {
      StringResource("string:library_online_card", "library_online_card", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42791, 47
        )
    ))
}

/**
 * 42839 + 54 = 42893; library_pick_library_title comes next at 42894.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_pick_book_volume_title: StringResource by lazy {
      StringResource("string:library_pick_book_volume_title", "library_pick_book_volume_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42839, 54
        )
    ))
}

/**
 * Size 50 from 42894 ends at 42944; library_reserve_and_borrow starts at 42945.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_pick_library_title: StringResource by lazy {
      StringResource("string:library_pick_library_title", "library_pick_library_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42894, 50
        )
    ))
}

/**
 * 42945 + 62 = 43007; library_reserve_can_reserve_amount begins at 43008.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_and_borrow: StringResource by lazy {
      StringResource("string:library_reserve_and_borrow", "library_reserve_and_borrow", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 42945, 62
        )
    ))
}

/**
 * Offset 43008, size 70, end 43078; library_reserve_list follows at 43079.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_can_reserve_amount: StringResource by lazy {
      StringResource("string:library_reserve_can_reserve_amount", "library_reserve_can_reserve_amount", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43008, 70
        )
    ))
}

/**
 * 43079 + 44 = 43123; library_reserve_pick_up_library starts at 43124.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_list: StringResource by lazy {
      StringResource("string:library_reserve_list", "library_reserve_list", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43079, 44
        )
    ))
}

/**
 * Size 55 from 43124 ends at 43179; library_reserve_record_end_date is at 43180.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_pick_up_library: StringResource by lazy {
      StringResource("string:library_reserve_pick_up_library", "library_reserve_pick_up_library", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43124, 55
        )
    ))
}

/**
 * 43180 + 67 = 43247; library_reserve_record_pick_up_code begins at 43248.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_end_date: StringResource by lazy {
      StringResource("string:library_reserve_record_end_date", "library_reserve_record_end_date", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43180, 67
        )
    ))
}

/**
 * At 79 this is the longest of the library entries. 43248 + 79 = 43327, and
 * library_reserve_record_reserve_date starts at 43328.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_pick_up_code: StringResource by lazy {
      StringResource("string:library_reserve_record_pick_up_code", "library_reserve_record_pick_up_code", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43248, 79
        )
    ))
}

/**
 * 43328 + 71 = 43399; library_reserve_record_start_date follows at 43400.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_reserve_date: StringResource by lazy {
      StringResource("string:library_reserve_record_reserve_date", "library_reserve_record_reserve_date", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43328, 71
        )
    ))
}

/**
 * Offset 43400, size 69, end 43469; library_reserve_record_status starts at 43470.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_start_date: StringResource by lazy {
      StringResource("string:library_reserve_record_start_date", "library_reserve_record_start_date", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43400, 69
        )
    ))
}

/**
 * 43470 + 53 = 43523; library_reserve_record_tab_pick_up begins at 43524.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_status: StringResource by lazy {
      StringResource("string:library_reserve_record_status", "library_reserve_record_status", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43470, 53
        )
    ))
}

/**
 * Size 58 from 43524 ends at 43582; library_reserve_record_tab_reserving is at 43583.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_tab_pick_up: StringResource by lazy {
      StringResource("string:library_reserve_record_tab_pick_up", "library_reserve_record_tab_pick_up", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43524, 58
        )
    ))
}

/**
 * 43583 + 60 = 43643; library_reserve_record_title comes next at 43644.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_tab_reserving: StringResource by lazy {
      StringResource("string:library_reserve_record_tab_reserving", "library_reserve_record_tab_reserving", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43583, 60
        )
    ))
}

/**
 * Offset 43644, size 52, end 43696; library_reserve_record_waiting starts at 43697.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_title: StringResource by lazy {
      StringResource("string:library_reserve_record_title", "library_reserve_record_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43644, 52
        )
    ))
}

/**
 * 43697 + 66 = 43763; library_reserve_select_volume follows at 43764.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_record_waiting: StringResource by lazy {
      StringResource("string:library_reserve_record_waiting", "library_reserve_record_waiting", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43697, 66
        )
    ))
}

/**
 * Size 53 from 43764 ends at 43817; library_reserve_title begins at 43818.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_select_volume: StringResource by lazy {
      StringResource("string:library_reserve_select_volume", "library_reserve_select_volume", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43764, 53
        )
    ))
}

/**
 * 43818 + 37 = 43855; library_search_book starts at 43856.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_reserve_title: StringResource by lazy {
      StringResource("string:library_reserve_title", "library_reserve_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43818, 37
        )
    ))
}

/**
 * Offset 43856, size 43, end 43899; library_search_title is at 43900.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_search_book: StringResource by lazy {
      StringResource("string:library_search_book", "library_search_book", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43856, 43
        )
    ))
}

/**
 * 43900 + 44 = 43944; library_title follows at 43945.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_search_title: StringResource by lazy {
      StringResource("string:library_search_title", "library_search_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43900, 44
        )
    ))
}

/**
 * Size 37 from 43945 ends at 43982. The slice right after it is login_not_member at 43983, not
 * login, so the declaration order breaks from the file order again here.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.library_title: StringResource by lazy {
      StringResource("string:library_title", "library_title", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43945, 37
        )
    ))
}

/**
 * Size 21 is the smallest in this file. No slice here ends at 44132, so login at 44133 does not
 * continue the chain of end-plus-one offsets that the other entries after the first form; its span
 * runs 44133 + 21 = 44154.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.login: StringResource by lazy {
      StringResource("string:login", "login", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 44133, 21
        )
    ))
}

/**
 * 43983 + 60 = 44043, where the run of adjacent slices that began at 38280 ends; login's offset of
 * 44133 lies beyond it rather than directly after it.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.login_not_member: StringResource by lazy {
      StringResource("string:login_not_member", "login_not_member", setOf(
        ResourceItem(
            setOf(), "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 43983, 60
        )
    ))
}

/**
 * Adds all 100 keys declared above to the given map, each paired with its Res.string property.
 * Reading each property here forces its lazy initializer, so every StringResource above exists
 * after the call. The map is only added to: entries already held under other keys stay, and
 * MutableMap.put replaces any value already stored under the same key. Each key string equals its
 * property's name. Because of the annotation, callers must opt in to InternalResourceApi.
 */
@InternalResourceApi
internal fun _collectCommonMainString6Resources(map: MutableMap<String, StringResource>) {
  // Reading the property here runs its lazy block if nothing has read it yet. The value put
  // returns, which is any earlier resource under this key, is dropped.
  map.put("input_verify_code_placeholder", Res.string.input_verify_code_placeholder)
  map.put("input_verify_code_title", Res.string.input_verify_code_title)
  map.put("input_wallet_pwd_confirm_title", Res.string.input_wallet_pwd_confirm_title)
  map.put("input_wallet_pwd_title", Res.string.input_wallet_pwd_title)
  map.put("invoice_detail_address", Res.string.invoice_detail_address)
  // invoice_detail_carrier goes in before invoice_detail_carrier_origin, following the
  // declarations rather than the file offsets; each resource keeps its own offset, so the put
  // order does not change where a string is read.
  map.put("invoice_detail_carrier", Res.string.invoice_detail_carrier)
  map.put("invoice_detail_carrier_origin", Res.string.invoice_detail_carrier_origin)
  map.put("invoice_detail_create_time", Res.string.invoice_detail_create_time)
  map.put("invoice_detail_invoice_no", Res.string.invoice_detail_invoice_no)
  map.put("invoice_detail_item_count", Res.string.invoice_detail_item_count)
  map.put("invoice_detail_item_name", Res.string.invoice_detail_item_name)
  map.put("invoice_detail_item_price", Res.string.invoice_detail_item_price)
  map.put("invoice_detail_random_number", Res.string.invoice_detail_random_number)
  map.put("invoice_detail_store_name", Res.string.invoice_detail_store_name)
  map.put("invoice_detail_title", Res.string.invoice_detail_title)
  map.put("invoice_detail_total_price", Res.string.invoice_detail_total_price)
  map.put("invoice_donate_invoice", Res.string.invoice_donate_invoice)
  map.put("invoice_donate_unit", Res.string.invoice_donate_unit)
  map.put("invoice_exchange", Res.string.invoice_exchange)
  map.put("invoice_invoice_list", Res.string.invoice_invoice_list)
  map.put("invoice_list_current_period", Res.string.invoice_list_current_period)
  map.put("invoice_list_donate_tag", Res.string.invoice_list_donate_tag)
  map.put("invoice_list_not_verify_tag", Res.string.invoice_list_not_verify_tag)
  map.put("invoice_list_title", Res.string.invoice_list_title)
  map.put("invoice_list_verified_tag", Res.string.invoice_list_verified_tag)
  map.put("invoice_list_win_tag", Res.string.invoice_list_win_tag)
  map.put("invoice_main_function", Res.string.invoice_main_function)
  map.put("invoice_no_phone_carrier", Res.string.invoice_no_phone_carrier)
  map.put("invoice_not_yet_apply_phone_carrier", Res.string.invoice_not_yet_apply_phone_carrier)
  map.put("invoice_phone_carrier", Res.string.invoice_phone_carrier)
  map.put("invoice_pwd_update_message", Res.string.invoice_pwd_update_message)
  map.put("invoice_pwd_update_title", Res.string.invoice_pwd_update_title)
  map.put("invoice_self_enter_invoice", Res.string.invoice_self_enter_invoice)
  map.put("invoice_title", Res.string.invoice_title)
  map.put("ios_biometric_login", Res.string.ios_biometric_login)
  map.put("ipass_esg_bind_hint", Res.string.ipass_esg_bind_hint)
  map.put("ipass_esg_bind_title", Res.string.ipass_esg_bind_title)
  map.put("ipass_esg_privacy_title", Res.string.ipass_esg_privacy_title)
  map.put("ipass_esg_record_binding_account", Res.string.ipass_esg_record_binding_account)
  map.put("ipass_esg_record_carbon_amount", Res.string.ipass_esg_record_carbon_amount)
  map.put("ipass_esg_record_carbon_hint", Res.string.ipass_esg_record_carbon_hint)
  map.put("ipass_esg_record_redeem_ntp_ratio", Res.string.ipass_esg_record_redeem_ntp_ratio)
  map.put("ipass_esg_record_reduce_amount", Res.string.ipass_esg_record_reduce_amount)
  map.put("ipass_esg_record_tab_carbon", Res.string.ipass_esg_record_tab_carbon)
  map.put("ipass_esg_record_tab_ntp", Res.string.ipass_esg_record_tab_ntp)
  map.put("ipass_esg_record_title", Res.string.ipass_esg_record_title)
  map.put("ipass_esg_record_use_carbon_point", Res.string.ipass_esg_record_use_carbon_point)
  map.put("ipass_money_record_tab_info", Res.string.ipass_money_record_tab_info)
  map.put("ipass_money_record_tab_ntp", Res.string.ipass_money_record_tab_ntp)
  map.put("ipass_money_record_title", Res.string.ipass_money_record_title)
  map.put("ipass_redeem_title", Res.string.ipass_redeem_title)
  // The single-word key later is added like any other; its value is the 29-long slice at 41506.
  map.put("later", Res.string.later)
  map.put("library_book_author", Res.string.library_book_author)
  map.put("library_book_publish_year", Res.string.library_book_publish_year)
  map.put("library_book_publisher", Res.string.library_book_publisher)
  map.put("library_book_title", Res.string.library_book_title)
  map.put("library_book_vol", Res.string.library_book_vol)
  map.put("library_bookmark_detail_title", Res.string.library_bookmark_detail_title)
  map.put("library_bookmark_title", Res.string.library_bookmark_title)
  map.put("library_borrow_barcode_number", Res.string.library_borrow_barcode_number)
  map.put("library_borrow_call_number", Res.string.library_borrow_call_number)
  map.put("library_borrow_library_name", Res.string.library_borrow_library_name)
  map.put("library_borrow_renew_count", Res.string.library_borrow_renew_count)
  map.put("library_borrow_return_date", Res.string.library_borrow_return_date)
  map.put("library_borrow_start_barrow_date", Res.string.library_borrow_start_barrow_date)
  map.put("library_borrow_status", Res.string.library_borrow_status)
  map.put("library_borrow_tab_borrowing", Res.string.library_borrow_tab_borrowing)
  map.put("library_borrow_tab_overdue", Res.string.library_borrow_tab_overdue)
  map.put("library_borrow_title", Res.string.library_borrow_title)
  map.put("library_borrowing", Res.string.library_borrowing)
  map.put("library_can_pick_up", Res.string.library_can_pick_up)
  map.put("library_card_owner", Res.string.library_card_owner)
  map.put("library_card_title", Res.string.library_card_title)
  map.put("library_change_library_title", Res.string.library_change_library_title)
  map.put("library_check_now", Res.string.library_check_now)
  map.put("library_expire", Res.string.library_expire)
  map.put("library_my_bookmark", Res.string.library_my_bookmark)
  map.put("library_online_card", Res.string.library_online_card)
  map.put("library_pick_book_volume_title", Res.string.library_pick_book_volume_title)
  map.put("library_pick_library_title", Res.string.library_pick_library_title)
  map.put("library_reserve_and_borrow", Res.string.library_reserve_and_borrow)
  map.put("library_reserve_can_reserve_amount", Res.string.library_reserve_can_reserve_amount)
  map.put("library_reserve_list", Res.string.library_reserve_list)
  map.put("library_reserve_pick_up_library", Res.string.library_reserve_pick_up_library)
  map.put("library_reserve_record_end_date", Res.string.library_reserve_record_end_date)
  map.put("library_reserve_record_pick_up_code", Res.string.library_reserve_record_pick_up_code)
  map.put("library_reserve_record_reserve_date", Res.string.library_reserve_record_reserve_date)
  map.put("library_reserve_record_start_date", Res.string.library_reserve_record_start_date)
  map.put("library_reserve_record_status", Res.string.library_reserve_record_status)
  map.put("library_reserve_record_tab_pick_up", Res.string.library_reserve_record_tab_pick_up)
  map.put("library_reserve_record_tab_reserving", Res.string.library_reserve_record_tab_reserving)
  map.put("library_reserve_record_title", Res.string.library_reserve_record_title)
  map.put("library_reserve_record_waiting", Res.string.library_reserve_record_waiting)
  map.put("library_reserve_select_volume", Res.string.library_reserve_select_volume)
  map.put("library_reserve_title", Res.string.library_reserve_title)
  map.put("library_search_book", Res.string.library_search_book)
  map.put("library_search_title", Res.string.library_search_title)
  map.put("library_title", Res.string.library_title)
  // login goes in before login_not_member, although its offset of 44133 is the larger of the two.
  map.put("login", Res.string.login)
  // This is the last of the 100 puts; after it every property in this file has been initialized
  // and every key is in the map.
  map.put("login_not_member", Res.string.login_not_member)
}
