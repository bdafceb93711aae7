/*
 * Maps an integer index to one Compose Multiplatform DrawableResource, which is built fresh each
 * time invoke() runs. The constructor fixes the index, and invoke() switches on it. Indexes 0 to
 * 28 each select a named drawable, and every other value falls to the default branch, so thirty
 * ids can be reached in all. Twenty-nine of them carry five ResourceItem entries, one for each
 * density qualifier from MDPI to XXXHDPI, and each entry points at a .webp file in the matching
 * drawable-<density> folder. Index 19 alone carries one item with no qualifiers, and it points at
 * an .xml file. Nothing is cached, and no state changes after construction.
 */
package app.resources;

import kotlin.jvm.functions.Function0;
import org.jetbrains.compose.resources.DensityQualifier;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ResourceItem;

// Builds the drawable resource picked by index, one density variant per item.
public final class DrawableResources implements Function0 {
    /**
     * invoke() reads this selector on every call. It is final and public, so it is set once in the
     * constructor and any holder can read which drawable an instance yields. Values outside 0 to
     * 28, negatives included, are legal and all resolve to the default branch. Because the field
     * cannot change, repeated invoke() calls on one instance always pick the same branch.
     */
    public final int resourceIndex;

    /**
     * Stores the index without any range check. Out-of-range values are not rejected here;
     * invoke() routes them to the default resource later. Example: new DrawableResources(42)
     * builds without error, and its invoke() later returns the drawable with id
     * drawable:ic_circle_check_green. Construction does no other work, so building an instance
     * costs nothing until invoke() is called.
     */
    public DrawableResources(int i) {
        this.resourceIndex = i;
    }

    /**
     * Implements the Kotlin Function0 contract, so an instance can be passed where a no-argument
     * function is expected. The interface is used raw, so the return type is Object, and a caller
     * that needs a DrawableResource must cast the result. Each call allocates a new
     * DrawableResource and a new item set. Two calls on the same instance therefore return
     * distinct objects built from the same strings and qualifiers.
     */
    @Override
    public final Object invoke() {
        // Every branch ends in return, so no case falls through and no break is needed. Each id
        // has the form drawable:<name>. In every five-density branch, each path repeats that
        // <name> as its file name. When editing, keep the case number, the id and the paths
        // together, because the number is the only link a caller has to the resource. Renumbering
        // a case changes what existing call sites receive, and nothing here reports that change.
        switch (this.resourceIndex) {
            // Index 0 gives drawable:home_func_transfer. Like every five-density branch, its array
            // lists HDPI first, then MDPI, XHDPI, XXHDPI and XXXHDPI. ArraysKt.toSet keeps that
            // array order when it iterates, so the set yields the items in the order written.
            case 0:
                // Every item in every branch passes the same trailing -1L pair. A new entry copied
                // from an existing one therefore matches the rest without further changes. The
                // array holds five items with distinct paths, so the set built from it also holds
                // five.
                return new DrawableResource(
                        "drawable:home_func_transfer",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_transfer.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_transfer.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_transfer.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_transfer.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_transfer.webp", -1L, -1L)
                        }));
            // Index 1 gives drawable:home_func_travel. It has the same layout as index 0: five
            // items in the folders drawable-hdpi through drawable-xxxhdpi, each file named
            // home_func_travel.webp.
            case 1:
                // SetsKt.setOf with one DensityQualifier wraps each density in its own one-element
                // set, because ResourceItem takes a set of qualifiers rather than a single one. In
                // this file, each such set holds exactly one density qualifier and nothing else.
                return new DrawableResource(
                        "drawable:home_func_travel",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_travel.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_travel.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_travel.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_travel.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_travel.webp", -1L, -1L)
                        }));
            // Index 2 gives drawable:home_func_venue. A caller holding new DrawableResources(2)
            // gets this id and these five webp paths on every invoke(), since resourceIndex never
            // changes.
            case 2:
                // Each path is the composeResources/ root, then the generated-resources directory,
                // then the density folder, then the file. Within one branch, only the folder
                // suffix changes from item to item; the file name stays the same.
                return new DrawableResource(
                        "drawable:home_func_venue",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_venue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_venue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_venue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_venue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_venue.webp", -1L, -1L)
                        }));
            // Index 3 gives drawable:empty_member_card. The ids are not in alphabetical or prefix
            // order across the cases, so find a name by its case number, not by its expected place
            // in a sorted list.
            case 3:
                return new DrawableResource(
                        "drawable:empty_member_card",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/empty_member_card.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/empty_member_card.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/empty_member_card.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/empty_member_card.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/empty_member_card.webp", -1L, -1L)
                        }));
            // Index 4 gives drawable:home_func_web. The home_func ids sit at indexes 0, 1, 2 and
            // 4, with empty_member_card at 3 in between. Moving any of them shifts which image
            // those callers get.
            case 4:
                return new DrawableResource(
                        "drawable:home_func_web",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_web.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_web.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_web.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_web.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_web.webp", -1L, -1L)
                        }));
            // Index 5 gives drawable:home_ntp_bg, with its five density files named
            // home_ntp_bg.webp under each drawable-<density> folder.
            case 5:
                return new DrawableResource(
                        "drawable:home_ntp_bg",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_ntp_bg.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_ntp_bg.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_ntp_bg.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_ntp_bg.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_ntp_bg.webp", -1L, -1L)
                        }));
            // Index 6 gives drawable:ic_add_btn. From here on, ids with the ic_ prefix make up
            // most branches, mixed with a few that lack it, such as circle_share at 7,
            // empty_record at 14, compose_multiplatform at 19 and empty_search at 25.
            case 6:
                return new DrawableResource(
                        "drawable:ic_add_btn",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_add_btn.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_add_btn.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_add_btn.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_add_btn.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_add_btn.webp", -1L, -1L)
                        }));
            // Index 7 gives drawable:circle_share, which has no ic_ prefix even though it sits
            // among ic_ ids. Trace: new DrawableResources(7).invoke() enters this case, builds
            // five ResourceItem objects, turns the array into a five-element set, and returns a
            // DrawableResource with id drawable:circle_share.
            case 7:
                return new DrawableResource(
                        "drawable:circle_share",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/circle_share.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/circle_share.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/circle_share.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/circle_share.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/circle_share.webp", -1L, -1L)
                        }));
            // Index 8 gives drawable:ic_advanced_member. Its five items follow the same density
            // order and path pattern as the branches above, with ic_advanced_member.webp as the
            // file name.
            case 8:
                return new DrawableResource(
                        "drawable:ic_advanced_member",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_advanced_member.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_advanced_member.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_advanced_member.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_advanced_member.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_advanced_member.webp", -1L, -1L)
                        }));
            // Indexes 9 and 10 give ic_angle_down and ic_angle_right. Indexes 12 and 13 give
            // ic_arrow_down and ic_arrow_right. Each is a separate id with its own five files, so
            // changing one leaves the others untouched.
            case 9:
                return new DrawableResource(
                        "drawable:ic_angle_down",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_down.webp", -1L, -1L)
                        }));
            // Index 10 gives drawable:ic_angle_right. Only the file name differs from index 9; the
            // folders and qualifiers are the same.
            case 10:
                return new DrawableResource(
                        "drawable:ic_angle_right",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_right.webp", -1L, -1L)
                        }));
            // Index 11 builds its id and all five paths from one name. Renaming it means changing
            // six strings in this branch: the id and each of the five file names.
            case 11:
                return new DrawableResource(
                        "drawable:ic_apple_health",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_apple_health.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_apple_health.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_apple_health.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_apple_health.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_apple_health.webp", -1L, -1L)
                        }));
            // Index 12 gives drawable:ic_arrow_down, five webp variants in the usual density
            // order.
            case 12:
                return new DrawableResource(
                        "drawable:ic_arrow_down",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_down.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_down.webp", -1L, -1L)
                        }));
            // Index 13 gives drawable:ic_arrow_right. Like its neighbors, each call builds new
            // ResourceItem objects rather than reusing ones from an earlier call.
            case 13:
                return new DrawableResource(
                        "drawable:ic_arrow_right",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_right.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_right.webp", -1L, -1L)
                        }));
            // Index 14 gives drawable:empty_record, the second empty_ id after index 3. Index 25
            // holds the third.
            case 14:
                return new DrawableResource(
                        "drawable:empty_record",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/empty_record.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/empty_record.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/empty_record.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/empty_record.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/empty_record.webp", -1L, -1L)
                        }));
            // Indexes 15 and 16 give two ids that share the ic_attachment_file_ stem and differ
            // only in the primary or secondary suffix. Swapping the two case numbers would swap
            // which file each caller gets.
            case 15:
                return new DrawableResource(
                        "drawable:ic_attachment_file_primary",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_attachment_file_primary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_attachment_file_primary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_attachment_file_primary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_attachment_file_primary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_attachment_file_primary.webp", -1L, -1L)
                        }));
            // Index 16 gives drawable:ic_attachment_file_secondary. Its five paths end in the same
            // suffix as its id, in keeping with the naming rule in the other webp branches.
            case 16:
                return new DrawableResource(
                        "drawable:ic_attachment_file_secondary",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_attachment_file_secondary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_attachment_file_secondary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_attachment_file_secondary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_attachment_file_secondary.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_attachment_file_secondary.webp", -1L, -1L)
                        }));
            // Index 17 gives drawable:ic_attachment_video, with five density variants of
            // ic_attachment_video.webp.
            case 17:
                return new DrawableResource(
                        "drawable:ic_attachment_video",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_attachment_video.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_attachment_video.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_attachment_video.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_attachment_video.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_attachment_video.webp", -1L, -1L)
                        }));
            // Index 18 gives drawable:ic_back, the last five-density branch before the single-item
            // one at 19.
            case 18:
                return new DrawableResource(
                        "drawable:ic_back",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_back.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_back.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_back.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_back.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_back.webp", -1L, -1L)
                        }));
            // Index 19 is the only branch with one item. Its qualifier set is Kotlin's EmptySet,
            // so the item names no density, and its file is an .xml under the plain drawable
            // folder rather than a density folder. Its id, drawable:compose_multiplatform, uses an
            // underscore, while its file name, compose-multiplatform.xml, uses a hyphen. So in
            // this branch the id name and the file name are not the same string.
            case 19:
                // SetsKt.setOf with one element takes the place of ArraysKt.toSet because there is
                // no array of variants here. The result is a one-element set that holds the single
                // xml item.
                return new DrawableResource(
                        "drawable:compose_multiplatform",
                        kotlin.collections.SetsKt.setOf(new ResourceItem(kotlin.collections.EmptySet.INSTANCE, "composeResources/briraren.composeapp.generated.resources/drawable/compose-multiplatform.xml", -1L, -1L)));
            // Index 20 gives drawable:ic_bind_refresh and returns to the five-density layout. It
            // is the first of the three ic_bind_ ids at indexes 20, 21 and 22.
            case 20:
                return new DrawableResource(
                        "drawable:ic_bind_refresh",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_refresh.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_refresh.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_refresh.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_refresh.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_refresh.webp", -1L, -1L)
                        }));
            // Index 21 gives drawable:ic_bind_setting; its five paths use ic_bind_setting.webp
            // under each density folder.
            case 21:
                return new DrawableResource(
                        "drawable:ic_bind_setting",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_setting.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_setting.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_setting.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_setting.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_setting.webp", -1L, -1L)
                        }));
            // Index 22 gives drawable:ic_bind_swap, the last of the ic_bind_ group.
            case 22:
                return new DrawableResource(
                        "drawable:ic_bind_swap",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_swap.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_swap.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_swap.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_swap.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_swap.webp", -1L, -1L)
                        }));
            // Index 23 gives drawable:ic_bio_face. With index 24 it forms the ic_bio_ pair, each
            // with its own five files.
            case 23:
                return new DrawableResource(
                        "drawable:ic_bio_face",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bio_face.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bio_face.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bio_face.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bio_face.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bio_face.webp", -1L, -1L)
                        }));
            // Index 24 gives drawable:ic_bio_fingerprint. It uses the same density order and path
            // pattern as index 23, and only the file name changes.
            case 24:
                return new DrawableResource(
                        "drawable:ic_bio_fingerprint",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bio_fingerprint.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bio_fingerprint.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bio_fingerprint.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bio_fingerprint.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bio_fingerprint.webp", -1L, -1L)
                        }));
            // Index 25 gives drawable:empty_search, the third empty_ id after indexes 3 and 14.
            case 25:
                return new DrawableResource(
                        "drawable:empty_search",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/empty_search.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/empty_search.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/empty_search.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/empty_search.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/empty_search.webp", -1L, -1L)
                        }));
            // Index 26 gives drawable:ic_camera, with five webp variants named ic_camera.webp.
            case 26:
                return new DrawableResource(
                        "drawable:ic_camera",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_camera.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_camera.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_camera.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_camera.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_camera.webp", -1L, -1L)
                        }));
            // Index 27 gives drawable:ic_circle_check_blue, the first of three ic_circle_check_
            // ids. The gray one is at 28, and the green one is reached only through the default
            // branch.
            case 27:
                return new DrawableResource(
                        "drawable:ic_circle_check_blue",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_blue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_blue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_blue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_blue.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_blue.webp", -1L, -1L)
                        }));
            // Index 28 is the highest explicit case. Any larger value, and any negative value,
            // skips every case and reaches the default.
            case 28:
                return new DrawableResource(
                        "drawable:ic_circle_check_gray",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_gray.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_gray.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_gray.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_gray.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_gray.webp", -1L, -1L)
                        }));
            // Any index not matched above lands here: negatives, 29 and every larger value.
            // Example: resourceIndex -1 and resourceIndex 29 both return
            // drawable:ic_circle_check_green, so an out-of-range index yields a valid drawable
            // rather than an exception. If a new explicit case takes a number that callers now
            // pass as an unmatched value, those callers will get the new resource instead of this
            // one.
            default:
                // Built like the other five-density branches. Each call still creates a new
                // object, so results from the default branch are not shared between calls, even
                // for the same unmatched index.
                return new DrawableResource(
                        "drawable:ic_circle_check_green",
                        kotlin.collections.ArraysKt.toSet(new ResourceItem[]{
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_circle_check_green.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_circle_check_green.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_circle_check_green.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_circle_check_green.webp", -1L, -1L),
                                new ResourceItem(kotlin.collections.SetsKt.setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_circle_check_green.webp", -1L, -1L)
                        }));
        }
    }
}
