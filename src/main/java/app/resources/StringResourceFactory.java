/*
 * Turns an int chosen at construction into one of 30 StringResource descriptors, building a fresh
 * one on each invoke so that an instance can serve as the Function0 initialiser that
 * kotlin.LazyKt.lazy takes. Each descriptor pairs a prefixed id with its bare key and a
 * one-element set whose ResourceItem gives the byte offset and size of the entry inside a shared
 * .cvr file. Ids 0 to 28 each have their own case, and every other int, negatives included,
 * reaches the default.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;

/**
 * Builds one StringResource, chosen by id, each time invoke is called. Nothing is cached here, so
 * two calls give two separate objects. Every entry points into the same strings.commonMain.cvr
 * file with kotlin.collections.EmptySet.INSTANCE.
 */
public final class StringResourceFactory implements Function0 {
   /**
    * The only state, fixed at construction and read on every invoke; being public and final, it
    * can be inspected but not changed.
    */
   public final int id;

   /**
    * No range check is made, so an id outside 0 to 28 is accepted here and only shows its effect
    * when invoke falls to the default case.
    */
   public StringResourceFactory(int id) {
      this.id = id;
   }

   /**
    * Returns Object to match Function0's signature, so callers that need a StringResource must
    * cast the result.
    */
   @Override
   public final Object invoke() {
      // In every case the first constructor argument is the second with "string:" in front, so
      // renaming a key means changing both strings together.
      switch (this.id) {
         case 0:
            // The offset and size locate the entry's bytes in the file: this one covers 30718 to
            // 30763, and case 2 starts at 30765, one byte past its end. The same offset plus size
            // plus one step leads from case 2 to 3, 3 to 4 and 4 to 5, so a value that does not
            // match the file points at other bytes.
            return new StringResource("string:filter_sort_old_to_new", "filter_sort_old_to_new", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30718L, 46L)));
         case 1:
            // Case order does not follow key or offset order: fee_bill_pay_before at id 1 lies at
            // 29226, well before the filter_sort entries beside it in the switch, and ids 8, 13,
            // 19 and 25 are likewise fee entries placed between other keys.
            return new StringResource("string:fee_bill_pay_before", "fee_bill_pay_before", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29226L, 43L)));
         case 2:
            // Every item's qualifier set is empty and each set holds just one item, so no
            // qualified variant of these strings exists to choose between.
            return new StringResource("string:filter_sort_price_title", "filter_sort_price_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30765L, 39L)));
         case 3:
            return new StringResource("string:filter_sort_reward", "filter_sort_reward", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30805L, 42L)));
         case 4:
            return new StringResource("string:filter_sort_title", "filter_sort_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30848L, 33L)));
         case 5:
            return new StringResource("string:filter_sort_type_title", "filter_sort_type_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30882L, 46L)));
         case 6:
            return new StringResource("string:filter_type_title", "filter_type_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30929L, 33L)));
         case 7:
            return new StringResource("string:filter_yes", "filter_yes", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 30963L, 22L)));
         case 8:
            return new StringResource("string:fee_rent", "fee_rent", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29604L, 48L)));
         case 9:
            // filter_yes ends at 30984 and finish starts at 31009, so no case here covers bytes
            // 30985 to 31008.
            return new StringResource("string:finish", "finish", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31009L, 22L)));
         case 10:
            // forget_password at 32071 follows forget_password_title (32025 plus 45 plus one), not
            // the other way round, so file position cannot be guessed from key spelling.
            return new StringResource("string:forget_password", "forget_password", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32071L, 39L)));
         case 11:
            // At 242 bytes this is the largest entry here; sizes go down to 22 for filter_yes and
            // finish.
            return new StringResource("string:forget_password_email_subtitle", "forget_password_email_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31032L, 242L)));
         case 12:
            return new StringResource("string:forget_password_email_title", "forget_password_email_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31275L, 83L)));
         case 13:
            return new StringResource("string:fee_bill_price", "fee_bill_price", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29270L, 34L)));
         case 14:
            return new StringResource("string:forget_password_no_email_hint", "forget_password_no_email_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31359L, 121L)));
         case 15:
            // forget_password_no_sms_hint ends at 31555 and forget_password_question begins at
            // 31557, the same one-byte gap seen between the filter_sort entries.
            return new StringResource("string:forget_password_no_sms_hint", "forget_password_no_sms_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31481L, 75L)));
         case 16:
            return new StringResource("string:forget_password_question", "forget_password_question", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31557L, 52L)));
         case 17:
            return new StringResource("string:forget_password_send_email", "forget_password_send_email", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31610L, 62L)));
         case 18:
            return new StringResource("string:forget_password_send_sms", "forget_password_send_sms", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31673L, 60L)));
         case 19:
            return new StringResource("string:fee_scan", "fee_scan", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29653L, 32L)));
         case 20:
            return new StringResource("string:forget_password_sms_subtitle", "forget_password_sms_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31734L, 228L)));
         case 21:
            return new StringResource("string:forget_password_sms_title", "forget_password_sms_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 31963L, 61L)));
         case 22:
            return new StringResource("string:forget_password_title", "forget_password_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32025L, 45L)));
         case 23:
            // gallery at 32150 likewise follows gallery_select (32111 plus 38 plus one).
            return new StringResource("string:gallery", "gallery", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32150L, 23L)));
         case 24:
            return new StringResource("string:gallery_select", "gallery_select", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32111L, 38L)));
         case 25:
            return new StringResource("string:fee_bill_rent_date", "fee_bill_rent_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 29305L, 42L)));
         case 26:
            return new StringResource("string:generate_qrcode", "generate_qrcode", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32174L, 43L)));
         case 27:
            return new StringResource("string:get_location_now", "get_location_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32218L, 48L)));
         case 28:
            // go_finish covers 32267 to 32295, and go_now in the default starts right after at
            // 32297, the highest offset in the switch.
            return new StringResource("string:go_finish", "go_finish", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32267L, 29L)));
         default:
            // Reached by any id except 0 to 28, so ids 29, 30 and -1 all build go_now, and no
            // exception signals an id outside that range.
            return new StringResource("string:go_now", "go_now", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 32297L, 30L)));
      }
   }
}
