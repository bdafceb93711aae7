/*
 * Builds a Compose Multiplatform StringResource for one fixed index and serves as the initializer
 * passed to kotlin.LazyKt.lazy. invoke switches on the index. Cases 0 to 28 and the default each
 * pair a string key with one ResourceItem that has an empty qualifier set, the same
 * strings.commonMain.cvr path and two numbers, and each wraps that item in a one-element set. The
 * index is stored at construction and never changes, so every invoke on one instance describes the
 * same key with the same numbers.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

// Builds one string resource entry; the index picks which one.
public final class AdvancedMemberStrings implements Function0 {
  /**
   * Set once at construction. Values 0 to 28 each pick one case below. Any other value, negative
   * ones included, picks the default entry.
   */
  public final int index;

  /**
   * Any int is accepted with no range check. An out-of-range value is handled only later, when
   * invoke falls to the default branch.
   */
  public AdvancedMemberStrings(int i) {
    super();
    this.index = i;
  }

  /**
   * Nothing is cached: every call builds new objects, even when the index is the same.
   */
  @Override
  public final Object invoke() {
    int i = this.index;
    // Starts as null only so it is declared once. Every branch assigns it before passing it on, so
    // null never reaches kotlin.collections.SetsKt.setOf.
    ResourceItem resourceItem = null;
    // Case numbers are positional and do not follow key order: case 0 is add_now and case 1 is
    // account_setting_email. Callers choose a string by number, so inserting or reordering cases
    // changes what every existing index returns.
    switch (i) {
      case 0: {
        // Every branch uses this same path. Only the two numbers and the key differ.
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // The two numbers chain from entry to entry. Here 1356 + 31 + 1 = 1388, which is the first
        // number of add_to_bookmark in case 2. Then 1388 + 39 + 1 = 1428 gives case 3. Changing
        // one pair on its own breaks that chain for the entries that follow.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 1356L, 31L);
        // setOf with one argument gives a one-element set, so each StringResource carries exactly
        // one ResourceItem, and that item has an empty qualifier set.
        return new StringResource("string:add_now", "add_now", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 544 + 37 + 1 = 582 is the first number of case 12, and 582 + 61 + 1 = 644 leads to case
      // 23. The account_setting keys therefore form a chain of their own, apart from the add and
      // advanced keys.
      case 1: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 544L, 37L);
        // In every case the first argument is "string:" followed by the second. Keep the two in
        // step when editing a key.
        return new StringResource("string:account_setting_email", "account_setting_email", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 2: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 1388L, 39L);
        return new StringResource("string:add_to_bookmark", "add_to_bookmark", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 1428 + 53 + 1 = 1482, while case 5 starts at 1502. The chain leaves a gap of 20 after this
      // entry that no case in this class fills.
      case 3: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 1428L, 53L);
        return new StringResource("string:add_to_common_vehicle", "add_to_common_vehicle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 152 + 55 + 1 = 208, the first number of case 16 (account_delete_title). Cases 4 and 16 are
      // adjacent entries even though their indexes are far apart.
      case 4: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 152L, 55L);
        return new StringResource("string:account_delete_subtitle", "account_delete_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 5: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // The second number here, 647, is far larger than in the other cases, yet it still chains:
        // 1502 + 647 + 1 = 2150, the first number of case 6.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 1502L, 647L);
        return new StringResource("string:advanced_apply_hint", "advanced_apply_hint", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // A run starts here where each case follows the last. 2150 + 57 + 1 = 2208 gives case 7,
      // then 2270 for case 8, 2309 for case 9, 2368 for case 10 and 2410 for case 11.
      case 6: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2150L, 57L);
        return new StringResource("string:advanced_back_side_upload", "advanced_back_side_upload", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 7: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2208L, 61L);
        return new StringResource("string:advanced_double_side_hint", "advanced_double_side_hint", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 8: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2270L, 38L);
        return new StringResource("string:advanced_driving_title", "advanced_driving_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 9: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2309L, 58L);
        return new StringResource("string:advanced_front_side_upload", "advanced_front_side_upload", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 10: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2368L, 41L);
        return new StringResource("string:advanced_health_title", "advanced_health_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 2410 + 43 + 1 = 2454 is case 13. The chain steps over case 12, whose entry sits at 582
      // with the account_setting keys.
      case 11: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2410L, 43L);
        return new StringResource("string:advanced_national_title", "advanced_national_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 12: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 582L, 61L);
        return new StringResource("string:account_setting_forget_wallet", "account_setting_forget_wallet", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 13: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2454L, 57L);
        return new StringResource("string:advanced_single_side_hint", "advanced_single_side_hint", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 14: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2512L, 51L);
        return new StringResource("string:advanced_single_side_upload", "advanced_single_side_upload", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 2564 + 87 + 1 = 2652 continues at case 17. It skips case 16, which holds
      // account_delete_title at 208.
      case 15: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2564L, 87L);
        return new StringResource("string:advanced_status_reject_subtitle", "advanced_status_reject_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 16: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 208L, 44L);
        return new StringResource("string:account_delete_title", "account_delete_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 17: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2652L, 44L);
        return new StringResource("string:advanced_status_reject_title", "advanced_status_reject_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 2697 + 111 + 1 = 2809 reaches case 19, and 2809 + 48 + 1 = 2858 reaches case 20.
      case 18: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2697L, 111L);
        return new StringResource("string:advanced_status_review_subtitle", "advanced_status_review_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 19: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2809L, 48L);
        return new StringResource("string:advanced_status_review_title", "advanced_status_review_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 2858 + 112 + 1 = 2971 leads to case 21, and 2971 + 57 + 1 = 3029 leads to case 22, agree.
      case 20: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2858L, 112L);
        return new StringResource("string:advanced_verify_subtitle", "advanced_verify_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 21: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 2971L, 57L);
        return new StringResource("string:advanced_verify_title", "advanced_verify_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 22: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3029L, 21L);
        return new StringResource("string:agree", "agree", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 644 is where case 12 leads (582 + 61 + 1). From here, 644 + 42 + 1 = 687 matches no case
      // in this class.
      case 23: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 644L, 42L);
        return new StringResource("string:account_setting_id_num", "account_setting_id_num", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 24: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // The chain also links cases that are not adjacent. For example, 3029 + 21 + 1 = 3051 ties
        // case 22 to this case 24, while case 23 sits at 644, among the account_setting numbers.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3051L, 131L);
        return new StringResource("string:alert_account_type_suggest_subtitle", "alert_account_type_suggest_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 3051 + 131 + 1 = 3183 gives this case. Then 3183 + 88 + 1 = 3272 gives case 26, and 3272 +
      // 89 + 1 = 3362 gives case 27.
      case 25: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3183L, 88L);
        return new StringResource("string:alert_account_type_suggest_title", "alert_account_type_suggest_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 26: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3272L, 89L);
        return new StringResource("string:alert_activate_wallet_message", "alert_activate_wallet_message", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 27: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3362L, 59L);
        return new StringResource("string:alert_activate_wallet_title", "alert_activate_wallet_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // 309 + 39 + 1 = 349 matches no case in this class, so within this switch
      // account_setting_account links to no following entry.
      case 28: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 309L, 39L);
        return new StringResource("string:account_setting_account", "account_setting_account", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // Reached for index 29 and for every out-of-range index. A bad index therefore returns this
      // string instead of raising an error.
      default: {
        // 3362 + 59 + 1 = 3422 ties the default to case 27, so the entry built for index 29
        // follows alert_activate_wallet_title.
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 3422L, 75L);
        return new StringResource("string:alert_add_bookmark_subtitle", "alert_add_bookmark_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
    }
  }
}
