/*
 * Resolves a fixed integer index to one Compose string resource each time invoke runs: the
 * constructor stores the index, and invoke switches on it to build a StringResource whose single
 * ResourceItem locates the text inside the shared common strings .cvr file. No state is shared
 * between instances, and nothing is cached, so repeated calls rebuild equivalent objects. Indexes
 * 0 through 28 have dedicated keys, while any other value, including negatives, returns the
 * member_title resource from the default branch. The result reaches callers as Object through
 * Function0 and must be cast to StringResource before use.
 */
package app.resources;

import org.jetbrains.compose.resources.ResourceItem;

/* Builds the member, OTP and parking string resources, selected by index. */
public final class MemberParkingStringSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * The only state is this index, which is final and public and never checked against the 0 to
     * 28 range.
     */
    public final int index;

    /**
     * Any int is stored as given. An invalid index is not detected here and later maps to
     * member_title.
     */
    public MemberParkingStringSupplier(int index) {
        this.index = index;
    }

    /**
     * Each invocation allocates a new StringResource and a new one-element set, so callers that
     * compare by identity will see different objects per call.
     */
    @Override
    public final Object invoke() {
        // The case numbers do not track the key names or the file offsets. The member keys hold
        // indexes 7, 11, 18, 23 and the default, scattered among the otp and parking entries, so a
        // new key needs an unused index chosen explicitly.
        switch (this.index) {
            case 0:
                // The id argument is the key with a string: prefix, and the name is the bare key.
                // The empty qualifier set leaves one unqualified variant. The longs are the offset
                // and size in the .cvr file, here 35 bytes from 52102 through 52136, ahead of case
                // 1 at 52138.
                return new org.jetbrains.compose.resources.StringResource("string:open_camera", "open_camera", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52102L, 35L)));
            case 1:
                return new org.jetbrains.compose.resources.StringResource("string:open_navigation", "open_navigation", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52138L, 39L)));
            case 2:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_contact_hint", "otp_verify_contact_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52178L, 107L)));
            case 3:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_email_resend_hint", "otp_verify_email_resend_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52286L, 60L)));
            case 4:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_email_subtitle", "otp_verify_email_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52347L, 145L)));
            case 5:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_email_title", "otp_verify_email_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52493L, 58L)));
            case 6:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_old_account_hint", "otp_verify_old_account_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52552L, 151L)));
            case 7:
                // This member entry falls in a lower region of the file than its neighbouring
                // cases: 35 bytes from 51450 through 51484, just before member_terms at case 18,
                // which starts at 51486.
                return new org.jetbrains.compose.resources.StringResource("string:member_system_title", "member_system_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51450L, 35L)));
            case 8:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_resend_hint", "otp_verify_resend_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52704L, 86L)));
            case 9:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_sms_empty_subtitle", "otp_verify_sms_empty_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52791L, 157L)));
            case 10:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_sms_subtitle", "otp_verify_sms_subtitle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 52949L, 151L)));
            case 11:
                // Case 11 is the earliest member entry in the file, 47 bytes from 51111 through
                // 51157. It is followed by case 23 at 51159, not by case 12.
                return new org.jetbrains.compose.resources.StringResource("string:member_greeting", "member_greeting", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51111L, 47L)));
            case 12:
                return new org.jetbrains.compose.resources.StringResource("string:otp_verify_sms_title", "otp_verify_sms_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53101L, 64L)));
            case 13:
                return new org.jetbrains.compose.resources.StringResource("string:paid_bill_title", "paid_bill_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53166L, 47L)));
            case 14:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_billing_to", "parking_bill_billing_to", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53214L, 83L)));
            case 15:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_empty_hint", "parking_bill_empty_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53298L, 159L)));
            case 16:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_park_date", "parking_bill_park_date", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53458L, 46L)));
            case 17:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_payment_name", "parking_bill_payment_name", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53505L, 65L)));
            case 18:
                // This entry covers 60 bytes from 51486 through 51545, and the default branch
                // starts at 51547. When changing one range, check its neighbours by file position,
                // because consecutive indexes are not adjacent in the file.
                return new org.jetbrains.compose.resources.StringResource("string:member_terms", "member_terms", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51486L, 60L)));
            case 19:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_title", "parking_bill_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53571L, 54L)));
            case 20:
                return new org.jetbrains.compose.resources.StringResource("string:parking_bill_vehicle_number", "parking_bill_vehicle_number", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53626L, 63L)));
            case 21:
                return new org.jetbrains.compose.resources.StringResource("string:parking_day", "parking_day", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53690L, 31L)));
            case 22:
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_common_vehicle", "parking_fee_common_vehicle", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53722L, 50L)));
            case 23:
                // This entry covers 36 bytes from 51159 through 51194, placing it second among the
                // member keys in the file despite its high index.
                return new org.jetbrains.compose.resources.StringResource("string:member_login", "member_login", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51159L, 36L)));
            case 24:
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_title", "parking_fee_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53773L, 41L)));
            case 25:
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_type_car", "parking_fee_type_car", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53815L, 36L)));
            case 26:
                // This is the largest span in this supplier, 237 bytes from 53852 through 54088,
                // followed by case 27 at 54090. An offset and its size must stay paired from the
                // same file.
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_type_hint", "parking_fee_type_hint", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 53852L, 237L)));
            case 27:
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_type_scooter", "parking_fee_type_scooter", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54090L, 40L)));
            case 28:
                return new org.jetbrains.compose.resources.StringResource("string:parking_fee_vehicle_type", "parking_fee_vehicle_type", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 54131L, 40L)));
            // Every index outside 0 to 28 lands here and returns member_title, 28 bytes from 51547
            // through 51574. A wrong index yields a real but unintended string instead of an
            // exception.
            default:
                return new org.jetbrains.compose.resources.StringResource("string:member_title", "member_title", kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/values/strings.commonMain.cvr", 51547L, 28L)));
        }
    }
}
