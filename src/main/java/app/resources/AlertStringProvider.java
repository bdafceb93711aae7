/*
 * Maps a small integer index to one Compose string resource descriptor, lazily, through the kotlin
 * Function0 interface. A caller fixes the index once in the constructor and later calls invoke,
 * whose switch picks one of thirty keys and returns a new StringResource wrapping a single
 * ResourceItem. Every item points into the same shared strings.commonMain.cvr file with an empty
 * qualifier set. So between cases only the key and the two long arguments that place the entry in
 * that file differ. Instances share no state beyond that constant file path.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;
import org.jetbrains.compose.resources.StringResource;
import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 type, so invoke is declared to return Object. A caller that needs
 * the StringResource must cast the result, and a wrong cast fails only at run time.
 */
public final class AlertStringProvider implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each name one key, and every other int,
     * including negatives and 29 or above, lands on the default branch. Being final, it makes one
     * instance yield the same key on every call.
     */
    public final int index;

    /**
     * Accepts any int without a range check, since an out-of-range value is handled by the default
     * branch rather than by an exception.
     */
    public AlertStringProvider(int index) {
        this.index = index;
    }

    /**
     * Builds a new StringResource and ResourceItem on every call. Nothing is cached, so two calls
     * on one instance return two distinct objects.
     */
    @Override
    public final Object invoke() {
        // Each branch passes the key twice: first prefixed with "string:" as the resource id, then
        // bare as the key, so a rename must change both strings together or the id and key will
        // disagree. The cases are not in alphabetical order by key, so the number a caller uses
        // has to be looked up here, not inferred from the name.
        switch (this.index) {
            case 0:
                // Worked example: new AlertStringProvider(0).invoke() returns the
                // alert_add_bookmark_success_title resource. Its ResourceItem carries 3498 and 64
                // as its last two arguments, which the resources library reads as the entry's
                // position and length in the .cvr file.
                return new StringResource("string:alert_add_bookmark_success_title", "alert_add_bookmark_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3498L, 64L)));
            case 1:
                return new StringResource("string:alert_add_bookmark_title", "alert_add_bookmark_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3563L, 48L)));
            case 2:
                return new StringResource("string:alert_add_success_title", "alert_add_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3612L, 47L)));
            case 3:
                return new StringResource("string:alert_add_to_bookmark_subtitle", "alert_add_to_bookmark_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3660L, 66L)));
            case 4:
                // Index 4 returns an account_setting key placed between alert keys. Its offset 687
                // is far below its neighbours' 3612 and 3727, so offsets follow the file layout,
                // not the case numbers.
                return new StringResource("string:account_setting_mobile", "account_setting_mobile", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 687L, 46L)));
            case 5:
                return new StringResource("string:alert_add_to_bookmark_success_title", "alert_add_to_bookmark_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3727L, 67L)));
            case 6:
                return new StringResource("string:alert_add_to_bookmark_title", "alert_add_to_bookmark_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3795L, 55L)));
            case 7:
                // The length argument differs per entry (211 here against 64 in case 0), so each
                // offset and length pair must be copied exactly. A wrong length would make the
                // library read a different span of the file.
                return new StringResource("string:alert_advanced_success_subtitle", "alert_advanced_success_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 3851L, 211L)));
            case 8:
                return new StringResource("string:alert_advanced_success_title", "alert_advanced_success_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4063L, 112L)));
            case 9:
                return new StringResource("string:alert_already_member_subtitle", "alert_already_member_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4176L, 269L)));
            case 10:
                // Index 10 is another account_setting entry placed among alert keys, and the same
                // interleaving repeats at indexes 15, 22 and 26.
                return new StringResource("string:account_setting_account_binding", "account_setting_account_binding", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 253L, 55L)));
            case 11:
                return new StringResource("string:alert_already_member_title", "alert_already_member_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4446L, 78L)));
            case 12:
                return new StringResource("string:alert_answer_wrong_title", "alert_answer_wrong_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4525L, 48L)));
            case 13:
                return new StringResource("string:alert_api_no_internet", "alert_api_no_internet", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4574L, 89L)));
            case 14:
                return new StringResource("string:alert_api_timeout", "alert_api_timeout", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4664L, 85L)));
            case 15:
                return new StringResource("string:account_setting_name", "account_setting_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 734L, 36L)));
            case 16:
                return new StringResource("string:alert_base_permission_subtitle", "alert_base_permission_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4750L, 82L)));
            case 17:
                return new StringResource("string:alert_base_permission_title", "alert_base_permission_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4833L, 79L)));
            case 18:
                return new StringResource("string:alert_bind_ddpay_check_title", "alert_bind_ddpay_check_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4913L, 76L)));
            case 19:
                return new StringResource("string:alert_bind_donate_unit_message", "alert_bind_donate_unit_message", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 4990L, 66L)));
            case 20:
                return new StringResource("string:alert_bind_donate_unit_title", "alert_bind_donate_unit_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5057L, 68L)));
            case 21:
                return new StringResource("string:alert_bind_easycard_check_title", "alert_bind_easycard_check_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5126L, 83L)));
            case 22:
                return new StringResource("string:account_setting_address", "account_setting_address", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 349L, 47L)));
            case 23:
                return new StringResource("string:alert_bind_easycard_not_member_subtitle", "alert_bind_easycard_not_member_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5210L, 91L)));
            case 24:
                return new StringResource("string:alert_bind_easycard_not_member_title", "alert_bind_easycard_not_member_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5302L, 76L)));
            case 25:
                return new StringResource("string:alert_bind_ipass_money_check_title", "alert_bind_ipass_money_check_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5379L, 90L)));
            case 26:
                return new StringResource("string:account_setting_nickname", "account_setting_nickname", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 771L, 40L)));
            case 27:
                return new StringResource("string:alert_bio_not_set_subtitle", "alert_bio_not_set_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5470L, 190L)));
            case 28:
                return new StringResource("string:alert_bio_not_set_title", "alert_bio_not_set_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5661L, 75L)));
            // The default covers every index not matched above. Index 29 and any invalid value
            // such as -1 or 100 all return alert_bio_reset_subtitle instead of failing, so a bad
            // index shows a wrong text rather than raising an error.
            default:
                // Like every branch, this one builds a one-element set through SetsKt.setOf with
                // an EmptySet of qualifiers. The item therefore has no locale or other qualifier,
                // and this descriptor offers just one variant for the key.
                return new StringResource("string:alert_bio_reset_subtitle", "alert_bio_reset_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 5737L, 144L)));
        }
    }
}
