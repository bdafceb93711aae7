package app.resources;

import app.call.c0_2;
import app.call.v_2;
import hh.d0_2;
import hh.y_2;
import vh.a_2;

// Builds one string resource entry; the index picks which one.
public final class StringResourceFactory3 implements a_2 {
  /**
   * Set once at construction. Values 0 to 28 each pick one case below. Any other value, negative
   * ones included, picks the default entry.
   */
  public final int index;

  public StringResourceFactory3(int i) {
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
    // null never reaches d0_2.h.
    v_2 resourceItem = null;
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
        resourceItem = new v_2(y_2.c, path, 1356L, 31L);
        return new c0_2("string:add_now", d0_2.h(resourceItem));
      }
      case 1: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 544L, 37L);
        return new c0_2("string:account_setting_email", d0_2.h(resourceItem));
      }
      case 2: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 1388L, 39L);
        return new c0_2("string:add_to_bookmark", d0_2.h(resourceItem));
      }
      case 3: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 1428L, 53L);
        return new c0_2("string:add_to_common_vehicle", d0_2.h(resourceItem));
      }
      case 4: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 152L, 55L);
        return new c0_2("string:account_delete_subtitle", d0_2.h(resourceItem));
      }
      case 5: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // The second number here, 647, is far larger than in the other cases, yet it still chains:
        // 1502 + 647 + 1 = 2150, the first number of case 6.
        resourceItem = new v_2(y_2.c, path, 1502L, 647L);
        return new c0_2("string:advanced_apply_hint", d0_2.h(resourceItem));
      }
      case 6: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2150L, 57L);
        return new c0_2("string:advanced_back_side_upload", d0_2.h(resourceItem));
      }
      case 7: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2208L, 61L);
        return new c0_2("string:advanced_double_side_hint", d0_2.h(resourceItem));
      }
      case 8: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2270L, 38L);
        return new c0_2("string:advanced_driving_title", d0_2.h(resourceItem));
      }
      case 9: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2309L, 58L);
        return new c0_2("string:advanced_front_side_upload", d0_2.h(resourceItem));
      }
      case 10: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2368L, 41L);
        return new c0_2("string:advanced_health_title", d0_2.h(resourceItem));
      }
      case 11: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2410L, 43L);
        return new c0_2("string:advanced_national_title", d0_2.h(resourceItem));
      }
      case 12: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 582L, 61L);
        return new c0_2("string:account_setting_forget_wallet", d0_2.h(resourceItem));
      }
      case 13: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2454L, 57L);
        return new c0_2("string:advanced_single_side_hint", d0_2.h(resourceItem));
      }
      case 14: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2512L, 51L);
        return new c0_2("string:advanced_single_side_upload", d0_2.h(resourceItem));
      }
      case 15: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2564L, 87L);
        return new c0_2("string:advanced_status_reject_subtitle", d0_2.h(resourceItem));
      }
      case 16: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 208L, 44L);
        return new c0_2("string:account_delete_title", d0_2.h(resourceItem));
      }
      case 17: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2652L, 44L);
        return new c0_2("string:advanced_status_reject_title", d0_2.h(resourceItem));
      }
      case 18: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2697L, 111L);
        return new c0_2("string:advanced_status_review_subtitle", d0_2.h(resourceItem));
      }
      case 19: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2809L, 48L);
        return new c0_2("string:advanced_status_review_title", d0_2.h(resourceItem));
      }
      case 20: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2858L, 112L);
        return new c0_2("string:advanced_verify_subtitle", d0_2.h(resourceItem));
      }
      case 21: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 2971L, 57L);
        return new c0_2("string:advanced_verify_title", d0_2.h(resourceItem));
      }
      case 22: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 3029L, 21L);
        return new c0_2("string:agree", d0_2.h(resourceItem));
      }
      case 23: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 644L, 42L);
        return new c0_2("string:account_setting_id_num", d0_2.h(resourceItem));
      }
      case 24: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // The chain also links cases that are not adjacent. For example, 3029 + 21 + 1 = 3051 ties
        // case 22 to this case 24, while case 23 sits at 644, among the account_setting numbers.
        resourceItem = new v_2(y_2.c, path, 3051L, 131L);
        return new c0_2("string:alert_account_type_suggest_subtitle", d0_2.h(resourceItem));
      }
      case 25: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 3183L, 88L);
        return new c0_2("string:alert_account_type_suggest_title", d0_2.h(resourceItem));
      }
      case 26: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 3272L, 89L);
        return new c0_2("string:alert_activate_wallet_message", d0_2.h(resourceItem));
      }
      case 27: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 3362L, 59L);
        return new c0_2("string:alert_activate_wallet_title", d0_2.h(resourceItem));
      }
      case 28: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 309L, 39L);
        return new c0_2("string:account_setting_account", d0_2.h(resourceItem));
      }
      // Reached for index 29 and for every out-of-range index. A bad index therefore returns this
      // string instead of raising an error.
      default: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new v_2(y_2.c, path, 3422L, 75L);
        return new c0_2("string:alert_add_bookmark_subtitle", d0_2.h(resourceItem));
      }
    }
  }
}
