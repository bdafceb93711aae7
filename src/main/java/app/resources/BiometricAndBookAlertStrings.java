/*
 * Turns a small integer kind into one StringResource for the Compose resources runtime, mixing
 * account_setting and alert keys in a single switch. The constructor stores the kind. Each invoke
 * call switches on it and returns a new StringResource that holds one ResourceItem with no
 * qualifiers, the shared strings.commonMain.cvr path, and an offset and size into that file.
 * Function0 is implemented raw, so the result type is Object and callers cast it. Instances share
 * no state, and nothing has to be called before invoke.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

/**
 * Each instance is tied to one kind, and invoke() builds the string entry for that kind. Kinds 0
 * to 28 each have their own key. Any other value, including negatives and the 29 that
 * AccountAndAlertStrings passes, falls to the default and gives account_setting_title.
 */
public final class BiometricAndBookAlertStrings implements Function0 {
   /**
    * This is read only by invoke() and is set once in the constructor, so a given instance always
    * yields the same key.
    */
   public final int kind;

   /**
    * Any int is stored as given, with no range check, so a wrong kind shows up only as the default
    * key when invoke runs.
    */
   public BiometricAndBookAlertStrings(int kind) {
      this.kind = kind;
   }

   /**
    * Takes no arguments and keeps no cache, so every call builds a new StringResource from kind
    * alone.
    */
   @Override
   public final Object invoke() {
      // Case numbers are not in key order: the account_setting keys sit at 4, 7, 16, 18 and 28
      // among the alert keys. Renumbering a case changes the key that every holder of that kind
      // gets, including the fields in AccountAndAlertStrings.
      switch(this.kind) {
         // The alert_bio_ keys come first in the alert range because "bio_" sorts before "biom"
         // ('_' is below 'm'). So the alert_biometric_ entries in cases 5, 6, 8 and 9 start only
         // after alert_bio_stop_title ends at 6149 + 68 = 6217.
         case 0:
            // Each pair of numbers ends just before the next key in key order begins. Here 5882 +
            // 101 = 5983, and alert_bio_stop_subtitle starts at 5984. The pairs below keep this
            // chain, so changing one pair has to agree with where its neighbours start.
            return new StringResource(
               "string:alert_bio_reset_title", "alert_bio_reset_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     5882L,
                     101L
                  )
               )
            );
         // alert_bio_stop_subtitle sorts before alert_bio_stop_success_title because "sub" is
         // below "suc": 5984 + 99 = 6083, one short of 6084 in case 2.
         case 1:
            return new StringResource(
               "string:alert_bio_stop_subtitle", "alert_bio_stop_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     5984L,
                     99L
                  )
               )
            );
         // success_title precedes the plain title since 's' is below 't': 6084 + 64 = 6148, and
         // case 3 starts at 6149.
         case 2:
            return new StringResource(
               "string:alert_bio_stop_success_title", "alert_bio_stop_success_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6084L,
                     64L
                  )
               )
            );
         // 6149 + 68 = 6217 is the last position of the alert_bio_ run. The next key in order,
         // alert_biometric_set_subtitle, starts at 6218 in case 5, not in case 4.
         case 3:
            return new StringResource(
               "string:alert_bio_stop_title", "alert_bio_stop_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6149L,
                     68L
                  )
               )
            );
         case 4:
            // The number is much smaller than the alert entries around it because account_ sorts
            // before alert_. The chain still holds among these keys: 397 + 40 = 437, and
            // account_setting_change_pwd starts at 438.
            return new StringResource(
               "string:account_setting_birthday", "account_setting_birthday",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     397L,
                     40L
                  )
               )
            );
         // 6218 + 88 = 6306, so case 6 starts at 6307. Here too subtitle sorts before title.
         case 5:
            return new StringResource(
               "string:alert_biometric_set_subtitle", "alert_biometric_set_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6218L,
                     88L
                  )
               )
            );
         // Size 117 is the largest among the alert_bio_ and alert_biometric_ entries, and 6307 +
         // 117 = 6424 puts case 8 at 6425.
         case 6:
            return new StringResource(
               "string:alert_biometric_set_title", "alert_biometric_set_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6307L,
                     117L
                  )
               )
            );
         // account_setting_not_verified sits between birthday and referral in value positions: 812
         // + 48 = 860, so account_setting_referral in case 18 starts at 861.
         case 7:
            return new StringResource(
               "string:account_setting_not_verified", "account_setting_not_verified",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     812L,
                     48L
                  )
               )
            );
         // 6425 + 100 = 6525, so case 9 starts at 6526.
         case 8:
            return new StringResource(
               "string:alert_biometric_success_subtitle", "alert_biometric_success_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6425L,
                     100L
                  )
               )
            );
         // 6526 + 69 = 6595. The alert_book_ keys follow alert_biometric_ because 'i' is below
         // 'o', and the first of them starts at 6596 in case 10.
         case 9:
            return new StringResource(
               "string:alert_biometric_success_title", "alert_biometric_success_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6526L,
                     69L
                  )
               )
            );
         // alert_book_change_library_success_title precedes the alert_book_reserve_ run since 'c'
         // is below 'r': 6596 + 75 = 6671, and case 11 starts at 6672.
         case 10:
            return new StringResource(
               "string:alert_book_change_library_success_title", "alert_book_change_library_success_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6596L,
                     75L
                  )
               )
            );
         // The reserve_cancel keys go subtitle, success_title, title in cases 11, 12 and 13. 6672
         // + 102 = 6774 and 6775 + 67 = 6842 give the starts 6775 and 6843.
         case 11:
            return new StringResource(
               "string:alert_book_reserve_cancel_subtitle", "alert_book_reserve_cancel_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6672L,
                     102L
                  )
               )
            );
         case 12:
            return new StringResource(
               "string:alert_book_reserve_cancel_success_title", "alert_book_reserve_cancel_success_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6775L,
                     67L
                  )
               )
            );
         // reserve_cancel sorts before reserve_success since 'c' is below 's': 6843 + 91 = 6934,
         // so case 14 starts at 6935.
         case 13:
            return new StringResource(
               "string:alert_book_reserve_cancel_title", "alert_book_reserve_cancel_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6843L,
                     91L
                  )
               )
            );
         // Size 155 is the largest among the alert_book_ entries, and 6935 + 155 = 7090, so case
         // 15 begins at 7091.
         case 14:
            return new StringResource(
               "string:alert_book_reserve_success_subtitle", "alert_book_reserve_success_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     6935L,
                     155L
                  )
               )
            );
         // 7091 + 140 = 7231. alert_call_gov_subtitle in case 17 starts at 7232, since "book"
         // sorts before "call".
         case 15:
            return new StringResource(
               "string:alert_book_reserve_success_title", "alert_book_reserve_success_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7091L,
                     140L
                  )
               )
            );
         // Its neighbours in key order are birthday in case 4 and delete_account in case 28. This
         // pair is therefore bound on both sides, and a change to its size means moving the start
         // in case 28.
         case 16:
            return new StringResource(
               "string:account_setting_change_pwd", "account_setting_change_pwd",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     438L,
                     50L
                  )
               )
            );
         // 7232 + 95 = 7327, so alert_call_gov_title in case 19 starts at 7328.
         case 17:
            return new StringResource(
               "string:alert_call_gov_subtitle", "alert_call_gov_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7232L,
                     95L
                  )
               )
            );
         // referral sorts between not_verified and title because 'n' is below 'r' and 'r' is below
         // 't'. So this start has to follow the end of case 7 at 860, and this end decides where
         // the default entry may begin.
         case 18:
            return new StringResource(
               "string:account_setting_referral", "account_setting_referral",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     861L,
                     44L
                  )
               )
            );
         // 7328 + 52 = 7380. alert_camera_ follows alert_call_ because 'l' is below 'm', so case
         // 20 starts at 7381.
         case 19:
            return new StringResource(
               "string:alert_call_gov_title", "alert_call_gov_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7328L,
                     52L
                  )
               )
            );
         // alert_carbon_ follows alert_camera_ since 'm' is below 'r': 7381 + 86 = 7467, so case
         // 21 starts at 7468.
         case 20:
            return new StringResource(
               "string:alert_camera_permission_denied", "alert_camera_permission_denied",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7381L,
                     86L
                  )
               )
            );
         // The carbon keys run no_event, quest_update, version_too_old ('n', 'q', 'v'), each as
         // subtitle then title, across cases 21 to 26. Here 7468 + 154 = 7622, so case 22 starts
         // at 7623.
         case 21:
            return new StringResource(
               "string:alert_carbon_no_event_subtitle", "alert_carbon_no_event_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7468L,
                     154L
                  )
               )
            );
         // 7623 + 59 = 7682, so case 23 starts at 7683.
         case 22:
            return new StringResource(
               "string:alert_carbon_no_event_title", "alert_carbon_no_event_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7623L,
                     59L
                  )
               )
            );
         // 7683 + 122 = 7805, so case 24 starts at 7806.
         case 23:
            return new StringResource(
               "string:alert_carbon_quest_update_subtitle", "alert_carbon_quest_update_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7683L,
                     122L
                  )
               )
            );
         // 7806 + 55 = 7861, so case 25 starts at 7862.
         case 24:
            return new StringResource(
               "string:alert_carbon_quest_update_title", "alert_carbon_quest_update_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7806L,
                     55L
                  )
               )
            );
         // 7862 + 137 = 7999, so case 26 starts at 8000.
         case 25:
            return new StringResource(
               "string:alert_carbon_version_too_old_subtitle", "alert_carbon_version_too_old_subtitle",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     7862L,
                     137L
                  )
               )
            );
         // 8000 + 110 = 8110, and alert_carrier_ follows alert_carbon_ because 'b' is below 'r',
         // so case 27 starts at 8111.
         case 26:
            return new StringResource(
               "string:alert_carbon_version_too_old_title", "alert_carbon_version_too_old_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     8000L,
                     110L
                  )
               )
            );
         // This is the last alert_ key among the cases and has the largest size here, 162, so it
         // ends at 8111 + 162 = 8273. No entry in this switch starts after that.
         case 27:
            return new StringResource(
               "string:alert_carrier_invoice_delete_title", "alert_carrier_invoice_delete_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     8111L,
                     162L
                  )
               )
            );
         // It comes last among the numbered cases, though it is the third account_setting key in
         // key order, after birthday and change_pwd.
         case 28:
            // This follows account_setting_change_pwd: 438 + 50 = 488, and this entry starts at
            // 489.
            return new StringResource(
               "string:account_setting_delete_account", "account_setting_delete_account",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     489L,
                     54L
                  )
               )
            );
         // There is no error for an unknown kind. A mistyped kind quietly returns this key. Its
         // start, 906, follows account_setting_referral (861 + 44 = 905).
         default:
            // 906 + 45 = 951 ends the highest account_setting entry in this switch, still well
            // below the first alert_ start of 5882.
            return new StringResource(
               "string:account_setting_title", "account_setting_title",
               kotlin.collections.SetsKt.setOf(
                  new ResourceItem(
                     kotlin.collections.EmptySet.INSTANCE,
                     "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr",
                     906L,
                     45L
                  )
               )
            );
      }
   }
}
