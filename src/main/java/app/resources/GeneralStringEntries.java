/*
 * Builds Compose Multiplatform StringResource descriptors on demand. An instance holds a routing
 * number fixed at construction, and each invoke() call switches on it to create the descriptor for
 * one string key. Each descriptor carries an id of "string:" plus the key, the key itself, and a
 * one-element set. That set holds a ResourceItem pointing at an offset and size inside the shared
 * strings.commonMain.cvr file. Callers construct first, then call invoke() and cast the Object
 * result to StringResource, because the raw Function0 type returns Object. Nothing is cached, so
 * every call yields a new descriptor.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Implementing raw Function0 lets an instance be passed wherever a no-argument Kotlin function
 * returning a value is expected; the routing number is its only state.
 */
public final class GeneralStringEntries implements Function0 {
   // Selects which string resource invoke() builds.
   public final int $$routing;

   /**
    * The field is final, so the case an instance selects never changes after construction; no
    * range check is made here.
    */
   public GeneralStringEntries(int routing) {
      this.$$routing = routing;
   }

   /**
    * Repeated calls on one instance describe the same string, because the switch reads only the
    * final routing field, but each call returns a distinct object.
    */
   @Override
   public final Object invoke() {
      // Case numbers follow neither key order nor file order. Case 2, back_to_mail, sits at 18483,
      // while case 1, carrier_title, sits at 22603. The case number, not the offset, is what a
      // caller's routing value depends on.
      switch(this.$$routing) {
         case 0:
            // Every entry reads the same strings.commonMain.cvr file through
            // kotlin.collections.EmptySet.INSTANCE. Within a run the two long values chain: 22540 + 62 + 1 =
            // 22603, where carrier_title starts.
            return new StringResource("string:carrier_no_carrier", "carrier_no_carrier", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22540L, 62L)));
         // Continuing the chain from carrier_title: 22603 + 45 + 1 = 22649 is where
         // challenge_again starts in case 4. Then 22649 + 39 + 1 = 22689 leads to challenge_now in
         // case 5, and 22689 + 37 + 1 = 22727 leads to challenge in case 3.
         case 1:
            return new StringResource("string:carrier_title", "carrier_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22603L, 45L)));
         case 2:
            return new StringResource("string:back_to_mail", "back_to_mail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18483L, 44L)));
         case 3:
            return new StringResource("string:challenge", "challenge", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22727L, 25L)));
         case 4:
            return new StringResource("string:challenge_again", "challenge_again", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22649L, 39L)));
         case 5:
            return new StringResource("string:challenge_now", "challenge_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22689L, 37L)));
         // change_library begins at 22727 + 25 + 1 = 22753, right after challenge. Changing any
         // entry's size without shifting every following offset breaks this chain, so the later
         // slices would no longer line up with their strings.
         case 6:
            return new StringResource("string:change_library", "change_library", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22753L, 38L)));
         // The change_otp_account entries in cases 7 to 10, 12 and 14 to 16 run back to back from
         // 22792. They end where change_pwd_title in case 17 begins: 23169 + 48 + 1 = 23218. Cases
         // 11 and 13, in between, point far earlier in the file.
         case 7:
            return new StringResource("string:change_otp_account_change_hint", "change_otp_account_change_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22792L, 82L)));
         case 8:
            return new StringResource("string:change_otp_account_change_title", "change_otp_account_change_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22875L, 55L)));
         case 9:
            return new StringResource("string:change_otp_account_current_account", "change_otp_account_current_account", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22931L, 58L)));
         case 10:
            return new StringResource("string:change_otp_account_email", "change_otp_account_email", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22990L, 40L)));
         // alert_uploading_subtitle gives 17958 + 84 + 1 = 18043, the start of
         // alert_uploading_title in case 23. Two neighbours in the file are therefore split across
         // distant case numbers.
         case 11:
            return new StringResource("string:alert_uploading_subtitle", "alert_uploading_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17958L, 84L)));
         case 12:
            return new StringResource("string:change_otp_account_phone", "change_otp_account_phone", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23031L, 48L)));
         // back_to_mail in case 2 chains straight into this entry: 18483 + 44 + 1 = 18528.
         case 13:
            return new StringResource("string:back_to_product_detail", "back_to_product_detail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18528L, 54L)));
         case 14:
            return new StringResource("string:change_otp_account_send_mail", "change_otp_account_send_mail", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23080L, 44L)));
         case 15:
            return new StringResource("string:change_otp_account_send_sms", "change_otp_account_send_sms", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23125L, 43L)));
         case 16:
            return new StringResource("string:change_otp_account_title", "change_otp_account_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23169L, 48L)));
         case 17:
            return new StringResource("string:change_pwd_title", "change_pwd_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23218L, 40L)));
         case 18:
            return new StringResource("string:check_all_bookmark", "check_all_bookmark", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23259L, 50L)));
         case 19:
            return new StringResource("string:choose_receiver", "choose_receiver", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23310L, 43L)));
         case 20:
            return new StringResource("string:clear_select", "clear_select", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23354L, 36L)));
         // From choose_receiver the chain runs through three entries. 23310 + 43 + 1 = 23354
         // starts clear_select, 23354 + 36 + 1 = 23391 starts close, and 23391 + 21 + 1 = 23413
         // starts coin_format.
         case 21:
            return new StringResource("string:close", "close", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23391L, 21L)));
         case 22:
            return new StringResource("string:coin_format", "coin_format", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23413L, 31L)));
         case 23:
            return new StringResource("string:alert_uploading_title", "alert_uploading_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18043L, 49L)));
         // bind stands alone among these cases: no other entry here starts at 19229 + 20 + 1 =
         // 19250.
         case 24:
            return new StringResource("string:bind", "bind", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19229L, 20L)));
         // coin_unit follows coin_format at 23413 + 31 + 1 = 23445 and ends at 23466. confirm in
         // case 27 starts at 23909, so no case in this switch covers the offsets in between.
         case 25:
            return new StringResource("string:coin_unit", "coin_unit", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23445L, 21L)));
         case 26:
            return new StringResource("string:contact_us_member_info_section", "contact_us_member_info_section", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24319L, 74L)));
         case 27:
            return new StringResource("string:confirm", "confirm", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23909L, 23L)));
         // contact_us_member_info_section in case 26 leads here: 24319 + 74 + 1 = 24394. This
         // entry is the largest slice in the switch at 159.
         case 28:
            return new StringResource("string:contact_us_subtitle", "contact_us_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24394L, 159L)));
         // This branch serves routing 29 and also every value outside 0 to 28, including
         // negatives, so an out-of-range number silently yields contact_us_title. Its offset
         // continues from the subtitle: 24394 + 159 + 1 = 24554.
         default:
            return new StringResource("string:contact_us_title", "contact_us_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24554L, 40L)));
      }
   }
}
