/*
 * Maps an integer index, fixed at construction, to one of thirty string resources that all live in
 * the same common strings file. Calling invoke builds a StringResource whose single ResourceItem
 * gives the byte offset and byte length of that string inside the file. Indices 0 through 28 each
 * pick a specific key, and every other index, 29 included, gets the default key. Nothing is
 * cached, so each call creates new objects, and the instance holds no state beyond the index.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/** Supplies the invoice string resources, read from the common strings file by offset and size. */
public final class InvoiceStringSupplier implements Function0 {

  /**
   * The index is set once and then only read by invoke. Nothing restricts its range, so one
   * instance always resolves to the same key.
   */
  public final int index;

  /**
   * There is no bounds check here. An index outside 0..28, such as -1 or 99, is accepted and later
   * resolves to the default branch instead of failing.
   */
  public InvoiceStringSupplier(int index) {
    this.index = index;
  }

  /**
   * Each call allocates a new StringResource, a new ResourceItem and a new set, so two calls on
   * one instance return separate objects with the same contents. Through the raw Function0 type
   * the result is typed Object, and a caller must cast it to StringResource.
   */
  @Override
  public final Object invoke() {
    // Index order does not follow key order or file order. Keys beginning with input_ sit at
    // indices 1, 9, 12, 21 and 23 and point to lower offsets near 39000–40000, while the others
    // point to offsets from about 43000 upward.
    switch (this.index) {
      // The first argument is the bare key with a "string:" prefix, and the second is the bare
      // key. The last two numbers are offset and size, so 43415 and 67 cover bytes 43415 through
      // 43481 of the file.
      case 0:
        return new StringResource("string:invoice_list_current_period", "invoice_list_current_period",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43415L, 67L)));
      // Offset 39999 with size 40 covers bytes 39999 through 40038. Index 12 starts at 40040, so
      // the two input_mail_ entries sit next to each other in the file.
      case 1:
        return new StringResource("string:input_mail_content_title", "input_mail_content_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                39999L, 40L)));
      case 2:
        // Every entry has a set of one ResourceItem with EmptyQualifiers, so there is a single
        // variant per key and no qualifier-based choice between files.
        return new StringResource("string:invoice_list_donate_tag", "invoice_list_donate_tag",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43483L, 43L)));
      // Index 2 ends at byte 43525 (43483 + 43 - 1), and this entry starts at 43527. Indices 2, 3,
      // 4, 5 and 6 therefore follow each other in the file in index order.
      case 3:
        return new StringResource("string:invoice_list_not_verify_tag", "invoice_list_not_verify_tag",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43527L, 47L)));
      case 4:
        return new StringResource("string:invoice_list_title", "invoice_list_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43575L, 42L)));
      case 5:
        return new StringResource("string:invoice_list_verified_tag", "invoice_list_verified_tag",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43618L, 45L)));
      case 6:
        return new StringResource("string:invoice_list_win_tag", "invoice_list_win_tag",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43664L, 40L)));
      case 7:
        return new StringResource("string:invoice_main_function", "invoice_main_function",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43705L, 49L)));
      // Bytes 43755 through 43830 (43755 + 76 - 1). Index 10 starts at 43832, so indices 8, 10,
      // 11, 13, 14, 15 and 16 continue the run in file order.
      case 8:
        return new StringResource("string:invoice_no_phone_carrier", "invoice_no_phone_carrier",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43755L, 76L)));
      // Offset 39438 with size 69 ends at byte 39506, and index 21 begins at 39508. These input_
      // keys lie before the input_mail_ keys at 39999 and up.
      case 9:
        return new StringResource("string:input_invoice_verify_code_placeholder", "input_invoice_verify_code_placeholder",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                39438L, 69L)));
      case 10:
        return new StringResource("string:invoice_not_yet_apply_phone_carrier", "invoice_not_yet_apply_phone_carrier",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43832L, 87L)));
      case 11:
        return new StringResource("string:invoice_phone_carrier", "invoice_phone_carrier",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43920L, 53L)));
      case 12:
        return new StringResource("string:input_mail_email_placeholder", "input_mail_email_placeholder",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                40040L, 64L)));
      // At 150 bytes this is the largest span in the switch, covering bytes 43974 through 44123.
      // Index 14 begins at 44125, so any change to this string's length in the file moves every
      // later offset.
      case 13:
        return new StringResource("string:invoice_pwd_update_message", "invoice_pwd_update_message",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                43974L, 150L)));
      case 14:
        return new StringResource("string:invoice_pwd_update_title", "invoice_pwd_update_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44125L, 52L)));
      case 15:
        return new StringResource("string:invoice_self_enter_invoice", "invoice_self_enter_invoice",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44178L, 58L)));
      case 16:
        return new StringResource("string:invoice_title", "invoice_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44237L, 37L)));
      // From here to the default, the keys carry other prefixes (ios_ and ipass_), so this switch
      // is not limited to invoice keys. A search by prefix alone would miss where these entries
      // are produced.
      case 17:
        return new StringResource("string:ios_biometric_login", "ios_biometric_login",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44275L, 43L)));
      case 18:
        // Bytes 44319 through 44408. Index 19 starts at 44410, and indices 19, 20, 22, 24 and 25
        // then continue in index order through byte 44729.
        return new StringResource("string:ipass_deposit_record_exchange_rate", "ipass_deposit_record_exchange_rate",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44319L, 90L)));
      case 19:
        return new StringResource("string:ipass_deposit_record_tab_info", "ipass_deposit_record_tab_info",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44410L, 53L)));
      case 20:
        return new StringResource("string:ipass_deposit_record_tab_ntp", "ipass_deposit_record_tab_ntp",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44464L, 64L)));
      case 21:
        // Offset 39508 with size 65 ends at 39572. It directly follows index 9, which ends at
        // 39506, with one byte between them, the same gap seen between most neighbouring entries
        // here.
        return new StringResource("string:input_keyword_placeholder", "input_keyword_placeholder",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                39508L, 65L)));
      case 22:
        return new StringResource("string:ipass_deposit_record_title", "ipass_deposit_record_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44529L, 62L)));
      case 23:
        return new StringResource("string:input_mail_id_number_placeholder", "input_mail_id_number_placeholder",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                40105L, 72L)));
      case 24:
        return new StringResource("string:ipass_deposit_record_use_ntp", "ipass_deposit_record_use_ntp",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44592L, 56L)));
      case 25:
        return new StringResource("string:ipass_deposit_terms_title", "ipass_deposit_terms_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44649L, 81L)));
      case 26:
        // Indices 26, 27 and 28 run from 44731 to 44934, each starting one byte after the previous
        // one ends, for example 44731 + 71 = 44802 and the next offset 44803.
        return new StringResource("string:ipass_esg_bind_hint", "ipass_esg_bind_hint",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44731L, 71L)));
      case 27:
        return new StringResource("string:ipass_esg_bind_title", "ipass_esg_bind_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44803L, 56L)));
      case 28:
        return new StringResource("string:ipass_esg_privacy_title", "ipass_esg_privacy_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44860L, 75L)));
      // Index 29 and every other value not listed above end up here, negatives included, so a
      // wrong index silently returns this resource rather than throwing. This span starts at
      // 44936, one byte past the end of index 28 (44860 + 75 - 1 = 44934), and ends at byte 44999.
      default:
        return new StringResource("string:ipass_esg_record_binding_account", "ipass_esg_record_binding_account",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                44936L, 64L)));
    }
  }
}
