/*
 * Builds Compose Multiplatform StringResource descriptors for payment, pet, point-shop and a few
 * member and navigation keys. The routing number given at construction picks one case each time
 * invoke() runs. Each case creates a StringResource with id "string:" plus the key and a single
 * ResourceItem. That item has an empty qualifier set and points at an offset and size in the
 * shared strings.commonMain.cvr file. The result comes back as Object through the raw Function0
 * interface, so callers cast it, and each call allocates a new descriptor.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * The raw Function0 type lets this stand in for a no-argument Kotlin function; the int routing
 * field is all the state it keeps.
 */
public final class PaymentStringEntries implements Function0 {
   // Selects which string resource invoke() builds.
   public final int $$routing;

   /**
    * Any int is accepted and stored once in a final field; the switch in invoke() decides what an
    * unmatched value means.
    */
   public PaymentStringEntries(int routing) {
      this.$$routing = routing;
   }

   /**
    * Because routing is final, every call on one instance builds an equal-looking descriptor for
    * the same key, yet never returns the same object twice.
    */
   @Override
   public final Object invoke() {
      // Case numbers do not track file position. Case 2, more, sits at 51671, below the payment
      // entries around 55473, so a caller must keep using the same routing values rather than
      // offsets.
      switch(this.$$routing) {
         case 0:
            // Every entry reads the same strings.commonMain.cvr file through
            // kotlin.collections.EmptySet.INSTANCE. Within a run the two long values chain: 55473 + 44 + 1 =
            // 55518, where payment_success_coin starts.
            return new StringResource("string:payment_order_amount", "payment_order_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55473L, 44L)));
         // From payment_success_coin the chain reaches the hint at 55518 + 52 + 1 = 55571 and the
         // invoice at 55571 + 80 + 1 = 55652. It continues case by case through 5 to 9, ending at
         // payment_title: 55904 + 49 + 1 = 55954.
         case 1:
            return new StringResource("string:payment_success_coin", "payment_success_coin", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55518L, 52L)));
         // more leads to multiple_payment_method in case 13 (51671 + 20 + 1 = 51692). From there
         // 51692 + 47 + 1 = 51740 leads to nav_gift in case 24.
         case 2:
            return new StringResource("string:more", "more", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51671L, 20L)));
         case 3:
            return new StringResource("string:payment_success_hint", "payment_success_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55571L, 80L)));
         case 4:
            return new StringResource("string:payment_success_invoice", "payment_success_invoice", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55652L, 51L)));
         case 5:
            return new StringResource("string:payment_success_item", "payment_success_item", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55704L, 44L)));
         case 6:
            return new StringResource("string:payment_success_payment_method", "payment_success_payment_method", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55749L, 58L)));
         case 7:
            return new StringResource("string:payment_success_price", "payment_success_price", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55808L, 49L)));
         case 8:
            return new StringResource("string:payment_success_title", "payment_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55858L, 45L)));
         case 9:
            return new StringResource("string:payment_success_tx_amount", "payment_success_tx_amount", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55904L, 49L)));
         // payment_title ends at 55954 + 29 = 55983, but the next entry here, pet_card_info,
         // starts at 56004. The 20 offsets from 55984 to 56003 belong to no case in this switch.
         case 10:
            return new StringResource("string:payment_title", "payment_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 55954L, 29L)));
         // member_qa chains to member_set_account in case 23: 51316 + 53 + 1 = 51370.
         case 11:
            return new StringResource("string:member_qa", "member_qa", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51316L, 53L)));
         case 12:
            return new StringResource("string:pet_card", "pet_card", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56054L, 36L)));
         case 13:
            return new StringResource("string:multiple_payment_method", "multiple_payment_method", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51692L, 47L)));
         // pet_card_info comes before pet_card in the file even though its case number is higher:
         // 56004 + 49 + 1 = 56054 starts pet_card in case 12.
         case 14:
            return new StringResource("string:pet_card_info", "pet_card_info", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56004L, 49L)));
         // The pet_info entries run contiguously from 56091. For example, 56091 + 42 + 1 = 56134
         // starts pet_info_chip, and 56134 + 49 + 1 = 56184 starts pet_info_gender. The run then
         // passes through cases 18 to 22 to sterilization in case 25 and pet_info_title in case
         // 27.
         case 15:
            return new StringResource("string:pet_info_breed", "pet_info_breed", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56091L, 42L)));
         case 16:
            return new StringResource("string:pet_info_chip", "pet_info_chip", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56134L, 49L)));
         case 17:
            return new StringResource("string:pet_info_gender", "pet_info_gender", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56184L, 43L)));
         case 18:
            return new StringResource("string:pet_info_name", "pet_info_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56228L, 41L)));
         case 19:
            return new StringResource("string:pet_info_rabies_date", "pet_info_rabies_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56270L, 60L)));
         case 20:
            return new StringResource("string:pet_info_rabies_id", "pet_info_rabies_id", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56331L, 50L)));
         case 21:
            return new StringResource("string:pet_info_register_date", "pet_info_register_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56382L, 50L)));
         case 22:
            return new StringResource("string:pet_info_station", "pet_info_station", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56433L, 48L)));
         case 23:
            return new StringResource("string:member_set_account", "member_set_account", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51370L, 42L)));
         case 24:
            return new StringResource("string:nav_gift", "nav_gift", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51740L, 32L)));
         // pet_info_station gives 56433 + 48 + 1 = 56482 here, and 56482 + 50 + 1 = 56533 gives
         // pet_info_title. Editing either size without moving the following offsets breaks the
         // chain.
         case 25:
            return new StringResource("string:pet_info_sterilization", "pet_info_sterilization", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56482L, 50L)));
         // pet_info_title ends at 56533 + 46 = 56579, far below this offset of 57383. The
         // point-shop entries therefore start a separate run.
         case 26:
            return new StringResource("string:point_shop_out_of_stock", "point_shop_out_of_stock", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57383L, 47L)));
         case 27:
            return new StringResource("string:pet_info_title", "pet_info_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 56533L, 46L)));
         case 28:
            return new StringResource("string:point_shop_title", "point_shop_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57431L, 40L)));
         // Routing 29 and any other value outside 0 to 28 all reach this branch. Its offset
         // follows point_shop_title: 57431 + 40 + 1 = 57472, just as point_shop_title follows
         // out_of_stock at 57383 + 47 + 1 = 57431.
         default:
            return new StringResource("string:preference_setting_get_message", "preference_setting_get_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 57472L, 54L)));
      }
   }
}
