/*
 * Maps an integer index to one Compose Multiplatform string resource, built only when invoke is
 * called. The constructor stores the index. Invoke switches on it, creates a ResourceItem that
 * points into one shared .cvr file by offset and size, and wraps that item in a StringResource
 * keyed by the name with a "string:" prefix. Indices 0 through 28 each select a fixed entry, and
 * every other value, negative ones included, falls to the default entry. Invoke only reads the
 * final index, so the same instance can be invoked any number of times.
 */
package app.resources;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.ResourceItem;
import kotlin.jvm.functions.Function0;

// Builds one string resource entry; the index picks which one.
public final class InputStringResourceFactory implements Function0 {
  /**
   * Set once at construction and only read by invoke. The mapping from number to entry is
   * positional, so renumbering a case changes what every existing holder of that index receives.
   */
  public final int index;

  /**
   * Accepts any int without a range check. A value outside 0 to 28 is not rejected here; it only
   * shows up later, when invoke returns the default entry.
   */
  public InputStringResourceFactory(int i) {
    super();
    this.index = i;
  }

  /**
   * Returns Object because the raw Function0 interface is implemented, but every branch returns a
   * StringResource, so callers cast the result. Nothing is cached, so each call constructs new
   * ResourceItem and StringResource objects.
   */
  @Override
  public final Object invoke() {
    int i = this.index;
    // Starts as null only so it is declared once. Every branch assigns it before passing it on, so
    // null never reaches kotlin.collections.SetsKt.setOf.
    ResourceItem resourceItem = null;
    // Case numbers do not follow alphabetical order. The hospital_* entries sit at 5, 10, 17, 21
    // and the default, mixed in with input_* entries. Among the input_* entries, offsets rise with
    // the case number: case 0 is at 36118, case 1 at 36152 and case 2 at 36196.
    switch (i) {
      case 0: {
        // Every branch repeats this same path, so all entries come from one file and differ only
        // in offset, size and name.
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // EmptySet as the qualifier set means this item carries no language, region or other
        // qualifier, so it is the single variant for every configuration. The two longs are the
        // entry's offset and size within the file. Here 36118 plus 33 ends at 36151, and case 1
        // starts one byte later at 36152.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36118L, 33L);
        // The id is the name with a "string:" prefix, so the two strings must be changed together.
        // setOf over the single item gives a one-element set.
        return new StringResource("string:image_uncheck", "image_uncheck", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 1: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // 36152 plus 43 ends at 36195, again one byte before case 2 begins at 36196. Neighbouring
        // input_* entries keep this spacing throughout the run.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36152L, 43L);
        return new StringResource("string:image_upload_avatar", "image_upload_avatar", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 2: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36196L, 70L);
        return new StringResource("string:input_add_bookmark_placeholder", "input_add_bookmark_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 3: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // 36267 plus 73 ends at 36340, and case 4 begins at 36341, following the same one-byte
        // spacing.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36267L, 73L);
        return new StringResource("string:input_address_placeholder", "input_address_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 4: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36341L, 36L);
        return new StringResource("string:input_amount_placeholder", "input_amount_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 5: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // Offset 34048 lies well before the input_* run, which begins at 36118. This hospital
        // entry therefore comes from an earlier region of the same file, even though its case
        // number sits among the input_* entries.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 34048L, 46L);
        return new StringResource("string:hospital_booking_email", "hospital_booking_email", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 6: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36378L, 80L);
        return new StringResource("string:input_auth_id_number_placeholder", "input_auth_id_number_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 7: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36459L, 54L);
        return new StringResource("string:input_auth_id_number_title", "input_auth_id_number_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 8: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36514L, 72L);
        return new StringResource("string:input_bind_carrier_phone_placeholder", "input_bind_carrier_phone_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 9: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36587L, 54L);
        return new StringResource("string:input_bind_carrier_phone_title", "input_bind_carrier_phone_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 10: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 34501L, 47L);
        return new StringResource("string:hospital_call_number_format", "hospital_call_number_format", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 11: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36642L, 66L);
        return new StringResource("string:input_bind_carrier_pwd_placeholder", "input_bind_carrier_pwd_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 12: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // At 147 bytes this is the longest entry in the switch. 36709 plus 147 ends at 36856, and
        // case 13 begins at 36857.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36709L, 147L);
        return new StringResource("string:input_bind_carrier_pwd_subtitle", "input_bind_carrier_pwd_subtitle", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 13: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36857L, 48L);
        return new StringResource("string:input_bind_carrier_pwd_title", "input_bind_carrier_pwd_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 14: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36906L, 56L);
        return new StringResource("string:input_binding_identity_title", "input_binding_identity_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 15: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 36963L, 62L);
        return new StringResource("string:input_birthday_placeholder", "input_birthday_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 16: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37026L, 36L);
        return new StringResource("string:input_birthday_title", "input_birthday_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 17: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 34095L, 77L);
        return new StringResource("string:hospital_booking_hint", "hospital_booking_hint", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 18: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37063L, 73L);
        return new StringResource("string:input_book_volume_placeholder", "input_book_volume_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 19: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37137L, 64L);
        return new StringResource("string:input_car_number_placeholder", "input_car_number_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 20: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37202L, 38L);
        return new StringResource("string:input_car_number_title", "input_car_number_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 21: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // Case 10 starts at 34501 with size 47 and so ends at 34548. This entry begins at 34549,
        // so the hospital entries also sit next to each other in the file, just as the input_*
        // entries do.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 34549L, 55L);
        return new StringResource("string:hospital_cancel_ask", "hospital_cancel_ask", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 22: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37241L, 50L);
        return new StringResource("string:input_city_placeholder", "input_city_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 23: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37292L, 61L);
        return new StringResource("string:input_confirm_new_pwd_placeholder", "input_confirm_new_pwd_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 24: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37354L, 65L);
        return new StringResource("string:input_confirm_pwd_placeholder", "input_confirm_pwd_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 25: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37420L, 47L);
        return new StringResource("string:input_confirm_pwd_title", "input_confirm_pwd_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 26: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37468L, 46L);
        return new StringResource("string:input_date_placeholder", "input_date_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 27: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37515L, 46L);
        return new StringResource("string:input_district_placeholder", "input_district_placeholder", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      case 28: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // This is the highest offset here. 37562 plus 41 ends at 37602, the end of the input_* run
        // covered by this switch.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 37562L, 41L);
        return new StringResource("string:input_email_title", "input_email_title", kotlin.collections.SetsKt.setOf(resourceItem));
      }
      // Reached for any index outside 0 to 28, such as 29 or -1. An invalid index therefore yields
      // hospital_booking_id instead of an exception.
      default: {
        String path = "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr";

        // 34173 directly follows case 17, whose entry starts at 34095 with size 77 and so ends at
        // 34172.
        resourceItem = new ResourceItem(kotlin.collections.EmptySet.INSTANCE, path, 34173L, 47L);
        return new StringResource("string:hospital_booking_id", "hospital_booking_id", kotlin.collections.SetsKt.setOf(resourceItem));
      }
    }
  }
}
