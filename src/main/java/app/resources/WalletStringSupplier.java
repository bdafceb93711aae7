package app.resources;

import app.call.ResourceFile;
import app.call.StringResource;
import app.collections.EmptyQualifiers;
import app.collections.Sets;
import app.functions.Function0;

/** Supplies the wallet string resources, read from the common strings file by offset and size. */
public final class WalletStringSupplier implements Function0 {

  /**
   * Fixed at construction. The switch in invoke() maps it to exactly one key, so the same instance
   * always resolves the same string.
   */
  public final int index;

  public WalletStringSupplier(int index) {
    this.index = index;
  }

  /**
   * A new StringResource is built on each call and nothing is kept, so callers get equal but
   * distinct objects every time.
   */
  @Override
  public final Object invoke() {
    // Cases follow neither key order nor file order. store, transfer and wallet keys are
    // interleaved, so inserting or renumbering a case silently changes which string existing
    // callers get.
    switch (this.index) {
      case 0:
        // The longs are offset and size within strings.commonMain.cvr. 65262 + 47 = 65309, and
        // case 1 starts at 65310, leaving one position between neighbours. Editing any earlier
        // entry in the file shifts these values.
        return new StringResource("string:wallet_qrcode_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65262L, 47L)));
      case 1:
        return new StringResource("string:wallet_qrcode_update",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65310L, 44L)));
      case 2:
        // This entry lies at 61418, well before the wallet block near 65262, so offsets do not
        // rise with the case number and cannot be checked by scanning the switch in order.
        return new StringResource("string:store_map_switch_list",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61418L, 49L)));
      case 3:
        // In the file, wallet_record_title (case 18, 66000 + 43 = 66043) comes directly before
        // this key at 66044. File order differs from case order even for neighbouring wallet keys.
        return new StringResource("string:wallet_record",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66044L, 37L)));
      case 4:
        return new StringResource("string:wallet_record_detail_amount",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65397L, 51L)));
      case 5:
        return new StringResource("string:wallet_record_detail_card_id",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65449L, 64L)));
      case 6:
        // Sizes vary per key. 62116 + 154 = 62270, and case 17 starts at 62271, so the
        // transfer_receive entries are contiguous apart from the one-position gap.
        return new StringResource("string:transfer_receive_share_message",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62116L, 154L)));
      case 7:
        // All entries pass EmptyQualifiers with a single ResourceFile, so each key has one variant
        // and no qualifier-based selection between files.
        return new StringResource("string:wallet_record_detail_discount",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65514L, 57L)));
      case 8:
        return new StringResource("string:wallet_record_detail_ntp",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65572L, 52L)));
      case 9:
        return new StringResource("string:wallet_record_detail_pay_amount",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65625L, 55L)));
      case 10:
        return new StringResource("string:wallet_record_detail_pay_method",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65681L, 55L)));
      case 11:
        return new StringResource("string:wallet_record_detail_remark",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65737L, 51L)));
      case 12:
        return new StringResource("string:wallet_record_detail_status",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65789L, 51L)));
      case 13:
        return new StringResource("string:wallet_record_detail_time",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65841L, 49L)));
      case 14:
        return new StringResource("string:store_map_switch_map",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61468L, 48L)));
      case 15:
        return new StringResource("string:wallet_record_detail_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65891L, 58L)));
      case 16:
        return new StringResource("string:wallet_record_detail_type",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65950L, 49L)));
      case 17:
        return new StringResource("string:transfer_receive_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62271L, 50L)));
      case 18:
        return new StringResource("string:wallet_record_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66000L, 43L)));
      case 19:
        return new StringResource("string:wallet_remain_coin",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66082L, 46L)));
      case 20:
        return new StringResource("string:wallet_scan",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66129L, 39L)));
      case 21:
        return new StringResource("string:wallet_set_pwd_hint",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66169L, 83L)));
      case 22:
        return new StringResource("string:wallet_set_pwd_subtitle",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66253L, 79L)));
      case 23:
        return new StringResource("string:wallet_set_pwd_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66333L, 56L)));
      case 24:
        return new StringResource("string:wallet_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66390L, 36L)));
      case 25:
        return new StringResource("string:wallet_transfer",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66427L, 43L)));
      case 26:
        return new StringResource("string:store_title",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61517L, 35L)));
      case 27:
        return new StringResource("string:wallet_verify_forget_link",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66471L, 57L)));
      case 28:
        return new StringResource("string:transfer_receive_wallet_address",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62322L, 79L)));
      // Any index other than 0 through 28, negatives included, falls through to here and returns
      // wallet_verify_forget_text. A wrong index never throws, so a mistake shows only as the
      // wrong text.
      default:
        return new StringResource("string:wallet_verify_forget_text",
            Sets.setOf(new ResourceFile(EmptyQualifiers.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66529L, 97L)));
    }
  }
}
