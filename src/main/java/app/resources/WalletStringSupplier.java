/*
 * Maps an integer index, fixed at construction, to one of thirty string resources, each read from
 * the same common strings file by byte offset and length. Calling invoke builds a StringResource
 * whose single ResourceItem carries that offset and size. Indices 0 through 28 each name a
 * specific key, and any other index falls to the default key. Besides wallet_ keys, the table also
 * serves store_ and transfer_ keys, and each call allocates new objects because nothing is cached.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/** Supplies the wallet string resources, read from the common strings file by offset and size. */
public final class WalletStringSupplier implements Function0 {

  /**
   * Read only by invoke and fixed for the life of the instance. No range is enforced, so every
   * integer is a valid value, and values outside 0..28 pick the default key.
   */
  public final int index;

  /**
   * The constructor does no validation. A caller that passes 30 or -5 gets the default resource
   * rather than an error.
   */
  public WalletStringSupplier(int index) {
    this.index = index;
  }

  /**
   * Every branch constructs a new StringResource, ResourceItem and set, so repeated calls yield
   * distinct objects with equal contents. Because Function0 is used as a raw type, the declared
   * return is Object and callers cast it.
   */
  @Override
  public final Object invoke() {
    // Indices are not in file order. For example index 18 lies at 66000, before index 3 at 66044,
    // and the store_ and transfer_ keys point into a lower region near 61400–62400.
    switch (this.index) {
      case 0:
        // Offset 65262 with size 47 covers bytes 65262 through 65308. Index 1 starts at 65310, one
        // byte later.
        return new StringResource("string:wallet_qrcode_title", "wallet_qrcode_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65262L, 47L)));
      case 1:
        return new StringResource("string:wallet_qrcode_update", "wallet_qrcode_update",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65310L, 44L)));
      case 2:
        // Bytes 61418 through 61466 (61418 + 49 - 1). Index 14 starts at 61468 and index 26 at
        // 61517, so the three store_ entries are neighbours in the file even though their indices
        // are far apart.
        return new StringResource("string:store_map_switch_list", "store_map_switch_list",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61418L, 49L)));
      case 3:
        // Offset 66044 with size 37 ends at 66080. This key sits between index 18, which ends at
        // 66042, and index 19, which starts at 66082.
        return new StringResource("string:wallet_record", "wallet_record",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66044L, 37L)));
      case 4:
        return new StringResource("string:wallet_record_detail_amount", "wallet_record_detail_amount",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65397L, 51L)));
      case 5:
        return new StringResource("string:wallet_record_detail_card_id", "wallet_record_detail_card_id",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65449L, 64L)));
      case 6:
        // At 154 bytes this is the longest span in the switch, covering 62116 through 62269. Index
        // 17 starts at 62271 and index 28 at 62322, so these three transfer_receive_ entries are
        // contiguous in the file.
        return new StringResource("string:transfer_receive_share_message", "transfer_receive_share_message",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62116L, 154L)));
      case 7:
        // All entries pass EmptyQualifiers with a single ResourceItem, so each key has one variant
        // and no qualifier-based selection between files.
        return new StringResource("string:wallet_record_detail_discount", "wallet_record_detail_discount",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65514L, 57L)));
      case 8:
        // The wallet_record_detail_ entries at indices 4, 5, 7, 8, 9, 10, 11, 12, 13, 15 and 16
        // run in index order from 65397 to 65998. Each starts one byte past the previous end, for
        // example 65572 + 52 - 1 = 65623 and the next offset 65625.
        return new StringResource("string:wallet_record_detail_ntp", "wallet_record_detail_ntp",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65572L, 52L)));
      case 9:
        return new StringResource("string:wallet_record_detail_pay_amount", "wallet_record_detail_pay_amount",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65625L, 55L)));
      case 10:
        return new StringResource("string:wallet_record_detail_pay_method", "wallet_record_detail_pay_method",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65681L, 55L)));
      case 11:
        return new StringResource("string:wallet_record_detail_remark", "wallet_record_detail_remark",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65737L, 51L)));
      case 12:
        return new StringResource("string:wallet_record_detail_status", "wallet_record_detail_status",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65789L, 51L)));
      case 13:
        return new StringResource("string:wallet_record_detail_time", "wallet_record_detail_time",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65841L, 49L)));
      case 14:
        return new StringResource("string:store_map_switch_map", "store_map_switch_map",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61468L, 48L)));
      case 15:
        return new StringResource("string:wallet_record_detail_title", "wallet_record_detail_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65891L, 58L)));
      case 16:
        return new StringResource("string:wallet_record_detail_type", "wallet_record_detail_type",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                65950L, 49L)));
      case 17:
        return new StringResource("string:transfer_receive_title", "transfer_receive_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62271L, 50L)));
      case 18:
        // Bytes 66000 through 66042. This key's offset is lower than index 3's even though its
        // index is higher, which shows that offsets cannot be inferred from index position.
        return new StringResource("string:wallet_record_title", "wallet_record_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66000L, 43L)));
      case 19:
        return new StringResource("string:wallet_remain_coin", "wallet_remain_coin",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66082L, 46L)));
      case 20:
        return new StringResource("string:wallet_scan", "wallet_scan",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66129L, 39L)));
      case 21:
        // Indices 19 through 25 and 27 follow in file order from 66082 to 66527. For example, this
        // span ends at 66251 (66169 + 83 - 1), and index 22 starts at 66253.
        return new StringResource("string:wallet_set_pwd_hint", "wallet_set_pwd_hint",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66169L, 83L)));
      case 22:
        return new StringResource("string:wallet_set_pwd_subtitle", "wallet_set_pwd_subtitle",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66253L, 79L)));
      case 23:
        return new StringResource("string:wallet_set_pwd_title", "wallet_set_pwd_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66333L, 56L)));
      case 24:
        return new StringResource("string:wallet_title", "wallet_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66390L, 36L)));
      case 25:
        return new StringResource("string:wallet_transfer", "wallet_transfer",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66427L, 43L)));
      case 26:
        // Offset 61517 with size 35 covers 61517 through 61551. It is the last of the three store_
        // entries in file order.
        return new StringResource("string:store_title", "store_title",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                61517L, 35L)));
      case 27:
        return new StringResource("string:wallet_verify_forget_link", "wallet_verify_forget_link",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66471L, 57L)));
      case 28:
        // Bytes 62322 through 62400. Changing the length of any earlier string in the file moves
        // this offset, so these numbers must be kept in step with the file contents.
        return new StringResource("string:transfer_receive_wallet_address", "transfer_receive_wallet_address",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                62322L, 79L)));
      // Index 29 and any other unlisted value, negatives included, resolve here, so an
      // out-of-range index returns this resource silently. The span starts at 66529, one byte
      // after index 27 ends (66471 + 57 - 1 = 66527), and runs through 66625.
      default:
        return new StringResource("string:wallet_verify_forget_text", "wallet_verify_forget_text",
            kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE,
                "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                66529L, 97L)));
    }
  }
}
