package app.resources;

import collections.DensityMapper;
import collections.ResourceSource;
import functions.Function0;
import app.call.ResourceFile;
import app.call.StringResource;

/**
 * Lazy factory for one string resource. The int given at construction picks the key and file range
 * that invoke() describes, so this one class serves 30 keys.
 */
public final class GeneralStringEntries implements Function0 {
   // Selects which string resource invoke() builds.
   public final int $$routing;

   /**
    * Any int is accepted here. Values outside 0 to 28 are not rejected; they reach the default
    * branch in invoke().
    */
   public GeneralStringEntries(int routing) {
      this.$$routing = routing;
   }

   /**
    * Builds a new StringResource with its own one-entry mapping on each call. Nothing here keeps
    * the result between calls.
    */
   @Override
   public final Object invoke() {
      // Callers hold only the case number, not the key name. Renumbering or reordering cases
      // changes which text a given routing value yields, and nothing will report the change.
      switch(this.$$routing) {
         case 0:
            // Every entry reads the same strings.commonMain.cvr file through
            // ResourceSource.DEFAULT. Within a run the two long values chain: 22540 + 62 + 1 =
            // 22603, where carrier_title starts.
            return new StringResource("string:carrier_no_carrier", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22540L, 62L)));
         case 1:
            return new StringResource("string:carrier_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22603L, 45L)));
         case 2:
            // back_to_mail at 18483 breaks the run of values near 22600. Cases 11, 13, 23 and 24
            // do the same, so a value cannot be inferred from its neighbouring cases.
            return new StringResource("string:back_to_mail", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18483L, 44L)));
         case 3:
            return new StringResource("string:challenge", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22727L, 25L)));
         case 4:
            // In this run the chain holds even though the case order differs from the file order:
            // 22649 + 39 + 1 = 22689 for challenge_now, then 22689 + 37 + 1 = 22727 for challenge.
            return new StringResource("string:challenge_again", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22649L, 39L)));
         case 5:
            return new StringResource("string:challenge_now", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22689L, 37L)));
         case 6:
            return new StringResource("string:change_library", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22753L, 38L)));
         case 7:
            return new StringResource("string:change_otp_account_change_hint", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22792L, 82L)));
         case 8:
            return new StringResource("string:change_otp_account_change_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22875L, 55L)));
         case 9:
            return new StringResource("string:change_otp_account_current_account", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22931L, 58L)));
         case 10:
            return new StringResource("string:change_otp_account_email", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 22990L, 40L)));
         case 11:
            return new StringResource("string:alert_uploading_subtitle", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 17958L, 84L)));
         case 12:
            return new StringResource("string:change_otp_account_phone", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23031L, 48L)));
         case 13:
            return new StringResource("string:back_to_product_detail", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18528L, 54L)));
         case 14:
            return new StringResource("string:change_otp_account_send_mail", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23080L, 44L)));
         case 15:
            return new StringResource("string:change_otp_account_send_sms", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23125L, 43L)));
         case 16:
            return new StringResource("string:change_otp_account_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23169L, 48L)));
         case 17:
            return new StringResource("string:change_pwd_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23218L, 40L)));
         case 18:
            return new StringResource("string:check_all_bookmark", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23259L, 50L)));
         case 19:
            return new StringResource("string:choose_receiver", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23310L, 43L)));
         case 20:
            return new StringResource("string:clear_select", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23354L, 36L)));
         case 21:
            return new StringResource("string:close", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23391L, 21L)));
         case 22:
            return new StringResource("string:coin_format", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23413L, 31L)));
         case 23:
            return new StringResource("string:alert_uploading_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 18043L, 49L)));
         case 24:
            return new StringResource("string:bind", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 19229L, 20L)));
         case 25:
            return new StringResource("string:coin_unit", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23445L, 21L)));
         case 26:
            return new StringResource("string:contact_us_member_info_section", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24319L, 74L)));
         case 27:
            return new StringResource("string:confirm", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 23909L, 23L)));
         case 28:
            // contact_us_subtitle spans 159, the largest here. The default entry follows it: 24394
            // + 159 + 1 = 24554.
            return new StringResource("string:contact_us_subtitle", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24394L, 159L)));
         // Catches 29 and every other unlisted value, negatives included. An out-of-range routing
         // still returns contact_us_title instead of failing.
         default:
            return new StringResource("string:contact_us_title", DensityMapper.singletonOf(new ResourceFile(ResourceSource.DEFAULT, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 24554L, 40L)));
      }
   }
}
