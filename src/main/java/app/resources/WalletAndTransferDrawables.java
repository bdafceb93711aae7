/*
 * Turns one int, chosen when an instance is made, into a DrawableResource for the Compose
 * Multiplatform resources library. The constructor stores that int in the final index field.
 * invoke, the single Function0 method, switches on that field to pick one of 30 images: 29
 * numbered branches plus the default. The chosen branch fills two locals, the resource id and an
 * array of five ResourceItem entries, and the return statement wraps them into the result. The
 * index field is the only state and never changes after construction, so invoke can be called any
 * number of times, in any order, and always reads the same value.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

/* Builds the drawable resource selected by index, with one item per screen density. */
public final class WalletAndTransferDrawables implements Function0 {
    /**
     * Chooses which drawable invoke builds. It is fixed at construction, so one instance always
     * yields the same resource. Values 0 to 28 have their own branch, and every other value goes
     * to the default branch.
     */
    public final int index;

    /**
     * No range check is done here. Any int is accepted, and an out-of-range value only takes
     * effect when invoke runs, where it silently becomes the default image.
     */
    public WalletAndTransferDrawables(int i) {
        // Because index is final and set only here, the Java memory model lets any thread that
        // holds a reference to the constructed instance read this value without extra
        // synchronization. The constructor does no other work, so 0, -5 and Integer.MAX_VALUE are
        // all stored unchanged.
        this.index = i;
    }

    /**
     * Builds a new DrawableResource on every call, and nothing is cached, so two calls return
     * distinct objects with the same contents. The return type is Object because Function0 is used
     * without type arguments, so callers have to cast the result.
     */
    @Override
    public final Object invoke() {
        // Both locals are declared without an initializer on purpose. Java's definite-assignment
        // rule then refuses to compile any branch, including default, that forgets to set items or
        // id.
        ResourceItem[] items;
        // The same branch fills id and items, and the return statement then uses them together.
        // All 30 id strings in this switch differ, so the id alone shows which branch ran. A new
        // branch that reused an existing id would put that one id on two different sets of files.
        String id;
        // Indices 0 to 28 each pick one named drawable. Any other value, including negatives and
        // anything above 28, falls to the default branch instead of throwing. Because of this, a
        // wrong index produces a valid-looking ic_library_search_book resource rather than an
        // error.
        switch (this.index) {
            // Case numbers are not in name order: ic_map is at 8, ic_marker at 19, and the
            // ic_library images at 5, 17 and the default. The numbers are the contract with
            // whatever constructs this class. Renumbering a case changes the image shown wherever
            // that number is passed in.
            case 0:
                // Every case lists five density variants in the fixed order HDPI, MDPI, XHDPI,
                // XXHDPI, XXXHDPI. Each variant uses the same file name under its own
                // drawable-<density> folder, and the two -1L arguments are the same in every item.
                // A new image therefore needs one .webp at each of the five matching paths, or
                // that density's item refers to a file that is not there.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_recycle.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_recycle.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_recycle.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_recycle.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_recycle.webp", -1L, -1L)};
                // The id is "drawable:" followed by the file name without its folder and
                // extension. Here, "drawable:ic_store_recycle" pairs with
                // drawable-hdpi/ic_store_recycle.webp through
                // drawable-xxxhdpi/ic_store_recycle.webp. Changing the id without renaming the
                // files, or the reverse, breaks that pairing.
                id = "drawable:ic_store_recycle";
                break;
            // Java rejects duplicate case labels at compile time, so two images can never share
            // one index. Nothing prevents the same image file from appearing under two different
            // labels, though, so a copied branch has to have all six of its strings edited.
            case 1:
                // Worked count: this array has five elements, one per density, and each setOf call
                // here builds a one-element qualifier set. Across all 30 branches the source holds
                // 150 ResourceItem constructions, yet each invoke call runs only one branch and so
                // builds exactly five.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_web.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_web.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_web.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_web.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_web.webp", -1L, -1L)};
                id = "drawable:ic_store_web";
                break;
            // Labels 0 to 28 are contiguous. Inserting a new image here instead of appending it
            // would push every later label up by one, and every caller passing 2 through 28 would
            // then get a different image than before.
            case 2:
                // The five paths differ only in the drawable-<density> folder segment. The text
                // before that segment is identical in all 150 paths of this switch, default branch
                // included, so moving the generated resources to another directory means editing
                // every one of those strings.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_success.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_success.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_success.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_success.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_success.webp", -1L, -1L)};
                id = "drawable:ic_success";
                break;
            case 3:
                // Worked example: new WalletAndTransferDrawables(3).invoke() yields id
                // "drawable:ic_tab_arrow" with five items. The first item's path ends in
                // drawable-hdpi/ic_tab_arrow.webp and the last in
                // drawable-xxxhdpi/ic_tab_arrow.webp.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_tab_arrow.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_tab_arrow.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_tab_arrow.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_tab_arrow.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_tab_arrow.webp", -1L, -1L)};
                id = "drawable:ic_tab_arrow";
                break;
            // Worked trace for index 4: this label matches, the five ic_thumbnail_close items and
            // the id are assigned, and the break that follows jumps straight to the return. Cases
            // 5 to 28 and the default are never evaluated for it.
            case 4:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_thumbnail_close.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_thumbnail_close.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_thumbnail_close.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_thumbnail_close.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_thumbnail_close.webp", -1L, -1L)};
                id = "drawable:ic_thumbnail_close";
                break;
            // Each case ends with break. Dropping one would let the next case overwrite both items
            // and id, so the earlier index would yield the following image.
            case 5:
                // Worked example: new WalletAndTransferDrawables(5).invoke() returns a resource
                // whose id is drawable:ic_library_renew_book. Its MDPI item, second in the array,
                // points at drawable-mdpi/ic_library_renew_book.webp.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_renew_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_renew_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_renew_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_renew_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_renew_book.webp", -1L, -1L)};
                id = "drawable:ic_library_renew_book";
                break;
            // Index 6 selects ic_torch. Every branch, this one included, assigns items before id.
            // The order inside a branch does not affect the result, because both locals are read
            // only after the switch ends.
            case 6:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_torch.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_torch.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_torch.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_torch.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_torch.webp", -1L, -1L)};
                id = "drawable:ic_torch";
                break;
            // Indices 7, 9 and 10 are the three ic_transfer_ images. Because ic_map sits at 8
            // between them, any caller walking the range 7 to 10 also builds ic_map.
            case 7:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_receive.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_receive.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_receive.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_receive.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_receive.webp", -1L, -1L)};
                id = "drawable:ic_transfer_receive";
                break;
            // Index 8 selects ic_map. Like every branch, it builds a fresh array and fresh
            // one-element sets on each call, so invoking an instance made with 8 twice allocates
            // ten ResourceItem objects in total.
            case 8:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_map.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_map.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_map.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_map.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_map.webp", -1L, -1L)};
                id = "drawable:ic_map";
                break;
            // Index 9 selects ic_transfer_send. All five paths in a branch must name the same
            // file. If one density here named a different file, the resource with this id would
            // hold one item pointing at another image, and nothing in this class checks for that.
            case 9:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_send.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_send.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_send.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_send.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_send.webp", -1L, -1L)};
                id = "drawable:ic_transfer_send";
                break;
            // Index 10 selects ic_transfer_share. Each item's place in the array comes from source
            // order, not from its qualifier. Kotlin's toSet keeps that order, so reordering items
            // here changes which item the returned set yields first, but not which qualifier each
            // path carries.
            case 10:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_share.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_share.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_share.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_share.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_share.webp", -1L, -1L)};
                id = "drawable:ic_transfer_share";
                break;
            // Index 11 selects ic_trash. No table or map sits beside this switch, so the switch
            // alone is the whole mapping from index to image, and a change to a label or branch
            // here is the only edit that changes it.
            case 11:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_trash.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_trash.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_trash.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_trash.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_trash.webp", -1L, -1L)};
                id = "drawable:ic_trash";
                break;
            // Index 12 selects ic_upload_doc. Six strings in this branch carry that name, five
            // paths and the id. Renaming the image means changing all six together, or some
            // densities point at names that no longer exist.
            case 12:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_upload_doc.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_upload_doc.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_upload_doc.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_upload_doc.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_upload_doc.webp", -1L, -1L)};
                id = "drawable:ic_upload_doc";
                break;
            // Index 13 selects ic_verify_email and index 14 selects ic_verify_phone. Swapping
            // these two labels would still compile and run, but each verify image would then
            // appear wherever the other was expected.
            case 13:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_email.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_email.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_email.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_email.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_email.webp", -1L, -1L)};
                id = "drawable:ic_verify_email";
                break;
            case 14:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_phone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_phone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_phone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_phone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_phone.webp", -1L, -1L)};
                id = "drawable:ic_verify_phone";
                break;
            // Worked example: new WalletAndTransferDrawables(15).invoke() gives id
            // drawable:ic_voucher_pay. Its XXHDPI item, fourth in the array, points at
            // drawable-xxhdpi/ic_voucher_pay.webp.
            case 15:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_pay.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_pay.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_pay.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_pay.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_pay.webp", -1L, -1L)};
                id = "drawable:ic_voucher_pay";
                break;
            // Index 16 selects ic_voucher_qrcode. It and index 15 differ only in the suffix after
            // ic_voucher_, so a slip between pay and qrcode in any of the six strings here would
            // mix the two images inside one resource.
            case 16:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_qrcode.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_qrcode.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_qrcode.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_qrcode.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_qrcode.webp", -1L, -1L)};
                id = "drawable:ic_voucher_qrcode";
                break;
            // Index 17 selects ic_library_reserve_list. It sits between the voucher images at 15
            // and 16 and ic_wallet_qr at 18, so neighbouring indices do not imply related images.
            case 17:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_reserve_list.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_reserve_list.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_reserve_list.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_reserve_list.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_reserve_list.webp", -1L, -1L)};
                id = "drawable:ic_library_reserve_list";
                break;
            // Index 18 selects ic_wallet_qr. The other wallet images follow at 20 to 23, after
            // ic_marker at 19, so the range 18 to 23 is not made up only of wallet images.
            case 18:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_qr.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_qr.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_qr.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_qr.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_qr.webp", -1L, -1L)};
                id = "drawable:ic_wallet_qr";
                break;
            // Index 19 selects ic_marker. Every branch uses only constants, so the result depends
            // on index alone, and no other field, argument or outside value can change what an
            // instance builds.
            case 19:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_marker.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_marker.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_marker.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_marker.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_marker.webp", -1L, -1L)};
                id = "drawable:ic_marker";
                break;
            // Index 20 selects ic_wallet_record. Worked example: its items carry HDPI, MDPI,
            // XHDPI, XXHDPI and XXXHDPI in array order, and their paths use drawable-hdpi through
            // drawable-xxxhdpi in the same order. The qualifier and the folder of each item must
            // name the same density.
            case 20:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_record.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_record.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_record.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_record.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_record.webp", -1L, -1L)};
                id = "drawable:ic_wallet_record";
                break;
            // Index 21 selects ic_wallet_scan. Removing this case would not cause a compile error:
            // 21 would then fall to the default and quietly yield ic_library_search_book instead.
            case 21:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_scan.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_scan.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_scan.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_scan.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_scan.webp", -1L, -1L)};
                id = "drawable:ic_wallet_scan";
                break;
            // Index 22 selects ic_wallet_transfer. Despite the similar name, it has its own files
            // and id, separate from the ic_transfer_ images at 7, 9 and 10.
            case 22:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_transfer.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_transfer.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_transfer.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_transfer.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_transfer.webp", -1L, -1L)};
                id = "drawable:ic_wallet_transfer";
                break;
            // Index 23 selects ic_wallet_wait, the last of the four wallet images at 20 to 23.
            case 23:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_wait.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_wait.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_wait.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_wait.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_wait.webp", -1L, -1L)};
                id = "drawable:ic_wallet_wait";
                break;
            // Index 24 selects ic_warning. Each branch writes the id literal out in full instead
            // of deriving it from the path, so the compiler cannot catch a typo in either string.
            // Only comparing the id against the five paths reveals one.
            case 24:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_warning.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_warning.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_warning.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_warning.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_warning.webp", -1L, -1L)};
                id = "drawable:ic_warning";
                break;
            // Index 25 selects ic_webphone, the last ic_ image that has a numbered label; the
            // three labels after it and the default follow.
            case 25:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_webphone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_webphone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_webphone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_webphone.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_webphone.webp", -1L, -1L)};
                id = "drawable:ic_webphone";
                break;
            case 26:
                // Entries 26 to 28 use kv_ and launch_ prefixes instead of ic_. They still follow
                // the same five-density layout and the same "drawable:" plus file-name id rule.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_mailbox.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_mailbox.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_mailbox.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_mailbox.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_mailbox.webp", -1L, -1L)};
                // Worked example: new WalletAndTransferDrawables(26).invoke() yields id
                // drawable:kv_mailbox, and its first item's path ends in
                // drawable-hdpi/kv_mailbox.webp.
                id = "drawable:kv_mailbox";
                break;
            // Index 27 selects kv_prize; labels 26 and 27 are the two kv_ images, next to each
            // other.
            case 27:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_prize.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_prize.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_prize.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_prize.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_prize.webp", -1L, -1L)};
                id = "drawable:kv_prize";
                break;
            // Index 28 selects launch_bg and is the highest label. Appending a new image as the
            // next number therefore leaves every existing index from 0 to 28 pointing at the same
            // image as before.
            case 28:
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/launch_bg.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/launch_bg.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/launch_bg.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/launch_bg.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/launch_bg.webp", -1L, -1L)};
                id = "drawable:launch_bg";
                break;
            // Catch-all branch. ic_library_search_book has no index of its own, so it is reached
            // only through numbers outside 0 to 28. Adding a case 29 therefore takes that number
            // away from this image.
            default:
                // Same five-density layout as the numbered cases. This is the image every
                // unmatched index produces.
                items = new ResourceItem[]{new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_search_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_search_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_search_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_search_book.webp", -1L, -1L), new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_search_book.webp", -1L, -1L)};
                // Worked example: indices -1, 29 and Integer.MAX_VALUE match no label. Each one
                // ends here and returns a resource with this id and five ic_library_search_book
                // items.
                id = "drawable:ic_library_search_book";
                // This break has no effect now, because default is the last branch. It keeps the
                // default from falling through if a case is ever written after it.
                break;
        }
        // The id and all five items come from the same branch, so each resource carries only the
        // variants of its own image. The array is built fresh per call, so nothing here shares it
        // with an earlier result.
        return new DrawableResource(id, kotlin.collections.ArraysKt.toSet(items));
    }
}
