/*
 * Declares one lazily built DrawableResource per image as an extension property on Res.drawable,
 * so UI code can name an image and the resource library can choose the file that suits the screen.
 * Each initializer pairs an id of the form "drawable:" plus the property name with a set of five
 * ResourceItem entries, one per DensityQualifier from MDPI to XXXHDPI, whose paths point to
 * composeResources/<package>/drawable-<density>/<name>.webp. Nothing is built until a property is
 * first read, and later reads return that same object. The properties share no mutable state; the
 * only shared value is the MD path prefix, which only the first run of declarations uses, while
 * the rest spell the same prefix out in full. The file-level opt-in lets these declarations use
 * APIs marked with InternalResourceApi, which the ResourceItem and DrawableResource calls below
 * rely on; without it the compiler rejects or warns about those uses.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily built drawable resources, each listing its density-specific webp files.

private const val MD = "composeResources/briraren.composeapp.generated.resources/"

/**
 * Kotlin keeps one lazy delegate per property at file level, not one per receiver, so any
 * Res.drawable reference reads the same cached DrawableResource. The default lazy is synchronized:
 * if two threads read the property for the first time at the same moment, the block still runs
 * only once and both threads receive one object.
 */
internal val Res.drawable.ic_library_search_book: DrawableResource by lazy {
      // The id is "drawable:" plus the property name, and every path below repeats that name. A
      // rename must change the property, the id and all five paths together. For example, the HDPI
      // path expands to
      // "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_search_book.webp".
      DrawableResource("drawable:ic_library_search_book", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_library_search_book.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_library_search_book.webp", -1, -1),
      ))
    }

/**
 * If this block ever threw, the synchronized lazy would store nothing and run the block again on
 * the next read. As written, the block only passes constant strings and qualifier sets to
 * constructors.
 */
internal val Res.drawable.ic_library_show_card: DrawableResource by lazy {
      // Each path joins MD, a density folder and the file name. For MDPI this gives
      // "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_show_card.webp".
      // Because MD is a single constant, editing it moves every path built from it together.
      DrawableResource("drawable:ic_library_show_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_library_show_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_library_show_card.webp", -1, -1),
      ))
    }

/**
 * Every qualifier set in this file holds one DensityQualifier and nothing else, so no item is tied
 * to a language, theme or region. For ic_logo_h, as for the rest, screen density alone separates
 * the five files.
 */
internal val Res.drawable.ic_logo_h: DrawableResource by lazy {
      // The items are listed in alphabetical folder order, with hdpi before mdpi, rather than in
      // rising density. setOf keeps insertion order. The density an item serves comes from its
      // qualifier, not from its position in the set.
      DrawableResource("drawable:ic_logo_h", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_logo_h.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_logo_h.webp", -1, -1),
      ))
    }

/**
 * Density buckets scale from the 160 dpi MDPI baseline: HDPI is 1.5x, XHDPI 2x, XXHDPI 3x and
 * XXXHDPI 4x. For example, an image shown at 24 dp covers 24, 36, 48, 72 and 96 pixels across
 * those buckets. That is the width each ic_magnifier file needs to appear sharp at that size.
 */
internal val Res.drawable.ic_magnifier: DrawableResource by lazy {
      // The two trailing arguments of ResourceItem are a byte offset and a size. Passing -1 for
      // both means no slice is taken, so the whole webp file at the path is read.
      DrawableResource("drawable:ic_magnifier", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_magnifier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_magnifier.webp", -1, -1),
      ))
    }

/**
 * Like every property before ic_store_phone, ic_mail_add is internal, so only code compiled in the
 * same module can read it. The run from ic_store_phone to ic_voucher_pay further down is public
 * instead.
 */
internal val Res.drawable.ic_mail_add: DrawableResource by lazy {
      // The compiler checks only the property name. The id and the five paths are plain strings,
      // so a typo in any one of them still compiles and leaves that string out of step with the
      // others.
      DrawableResource("drawable:ic_mail_add", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_add.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_add.webp", -1, -1),
      ))
    }

/**
 * Building this resource opens no file, because the block only hands strings and qualifier sets to
 * constructors. A path naming a missing ic_mail_record.webp is therefore not caught when the
 * property is first read.
 */
internal val Res.drawable.ic_mail_record: DrawableResource by lazy {
      // On a 640 dpi XXXHDPI screen, four times the baseline, the matching item is the last one,
      // built from MD plus "drawable-xxxhdpi/ic_mail_record.webp".
      DrawableResource("drawable:ic_mail_record", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_record.webp", -1, -1),
      ))
    }

/**
 * ic_mail_add, ic_mail_record and ic_mail_reply each have their own lazy. Reading ic_mail_reply
 * builds only its own DrawableResource and leaves the other two unbuilt until they are read.
 */
internal val Res.drawable.ic_mail_reply: DrawableResource by lazy {
      // MD ends in a slash, so appending "drawable-hdpi/ic_mail_reply.webp" leaves exactly one
      // separator between the package folder and the density folder. Removing that slash would
      // fuse the two folder names in every path built from MD.
      DrawableResource("drawable:ic_mail_reply", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_mail_reply.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_mail_reply.webp", -1, -1),
      ))
    }

/**
 * On a 320 dpi XHDPI screen, twice the baseline, the exact match is the item carrying
 * DensityQualifier.XHDPI, which points to drawable-xhdpi/ic_map.webp. An image meant to show at 48
 * dp would be 96 pixels wide in that file.
 */
internal val Res.drawable.ic_map: DrawableResource by lazy {
      // Each path is relative and starts at the composeResources folder. Its second segment equals
      // this file's package name, briraren.composeapp.generated.resources, and that segment is
      // written both into MD and into every literal path further down.
      DrawableResource("drawable:ic_map", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_map.webp", -1, -1),
      ))
    }

/**
 * As far as this code goes, ic_marker and ic_marker_s are unrelated resources with separate ids,
 * separate files and separate lazies. Replacing one image leaves the other as it was.
 */
internal val Res.drawable.ic_marker: DrawableResource by lazy {
      // The five qualifiers run from MDPI to XXXHDPI, and no drawable here has an LDPI or TVDPI
      // item. Screens in those buckets must therefore be served by one of these five files.
      DrawableResource("drawable:ic_marker", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_marker.webp", -1, -1),
      ))
    }

/**
 * The name's suffix is used as is: the id becomes "drawable:ic_marker_s" and each file is named
 * ic_marker_s.webp inside its density folder.
 */
internal val Res.drawable.ic_marker_s: DrawableResource by lazy {
      // For the XXHDPI item, MD plus "drawable-xxhdpi/ic_marker_s.webp" gives
      // "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_marker_s.webp".
      // This is the file for a 480 dpi screen, three times the baseline.
      DrawableResource("drawable:ic_marker_s", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_marker_s.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_marker_s.webp", -1, -1),
      ))
    }

/**
 * The properties that use MD run alphabetically from ic_library_search_book to ic_member_coupon.
 * Keeping a new one in that order makes it easier to find but changes nothing at run time, because
 * each property is reached by its name.
 */
internal val Res.drawable.ic_member_advance: DrawableResource by lazy {
      // setOf returns a read-only Set. Through the lazy cache, every later reader of
      // ic_member_advance receives the same DrawableResource holding this same set of five items.
      DrawableResource("drawable:ic_member_advance", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_advance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_advance.webp", -1, -1),
      ))
    }

/**
 * Underscores in the name pass unchanged into the id and the file names. On disk, the image must
 * be named ic_member_car_plate.webp with exactly this spelling in all five density folders.
 */
internal val Res.drawable.ic_member_car_plate: DrawableResource by lazy {
      // MDPI is the 160 dpi baseline, where one dp is one pixel. To appear at the same size, the
      // XXXHDPI file needs four times the MDPI width and height; for example, a 32 by 32 pixel
      // MDPI file grows to 128 by 128.
      DrawableResource("drawable:ic_member_car_plate", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_car_plate.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_car_plate.webp", -1, -1),
      ))
    }

/**
 * The property's getter reads the lazy's value. The first call runs the block and stores the
 * result, and later calls return that stored object without creating new ResourceItem instances.
 */
internal val Res.drawable.ic_member_card: DrawableResource by lazy {
      // ic_member_card, ic_member_carrier and ic_member_car_plate share a prefix, and a text
      // search for "ic_member_car" matches all three. Edits driven by such a search need to check
      // which drawable each match belongs to.
      DrawableResource("drawable:ic_member_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_card.webp", -1, -1),
      ))
    }

internal val Res.drawable.ic_member_carrier: DrawableResource by lazy {
      // On a 240 dpi HDPI screen, 1.5 times the baseline, the first item in this set carries the
      // matching qualifier and points to drawable-hdpi/ic_member_carrier.webp. A 24 dp image there
      // is 36 pixels wide.
      DrawableResource("drawable:ic_member_carrier", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_carrier.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_carrier.webp", -1, -1),
      ))
    }

/**
 * ic_member_coupon is the last property whose paths use MD. The declarations after it write the
 * full prefix out as literals, so a change to MD reaches only the fifteen properties from
 * ic_library_search_book to this one.
 */
internal val Res.drawable.ic_member_coupon: DrawableResource by lazy {
      // The comma after the last ResourceItem is a trailing comma, which Kotlin allows in argument
      // lists. It adds no element, and the set still holds exactly five items.
      DrawableResource("drawable:ic_member_coupon", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "${MD}drawable-hdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "${MD}drawable-mdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "${MD}drawable-xhdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "${MD}drawable-xxhdpi/ic_member_coupon.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "${MD}drawable-xxxhdpi/ic_member_coupon.webp", -1, -1),
      ))
    }

// Lazily created drawable resources, each with its per-density image paths.
internal val Res.drawable.ic_member_logout: DrawableResource by lazy {
      // From here on, each path writes out the prefix
      // "composeResources/briraren.composeapp.generated.resources/" instead of taking it from MD.
      // The literal and MD must stay equal character for character, or these drawables would point
      // into a different folder from the ones above.
      DrawableResource("drawable:ic_member_logout", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_member_logout.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_member_logout.webp", -1, -1),
    ))
}

/**
 * ic_minus follows the same pattern as its neighbours: it is internal to the module, built on
 * first read, and has five paths that differ only in the density folder name.
 */
internal val Res.drawable.ic_minus: DrawableResource by lazy {
      // On a 480 dpi XXHDPI screen, three times the baseline, the item with
      // DensityQualifier.XXHDPI points to drawable-xxhdpi/ic_minus.webp. A 24 dp image there is 72
      // pixels wide.
      DrawableResource("drawable:ic_minus", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_minus.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_minus.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_more: DrawableResource by lazy {
      // A text search for "ic_more" finds the property name, the id and the five paths, which are
      // the seven places that must agree. It matches no other drawable here, since no other name
      // begins with ic_more.
      DrawableResource("drawable:ic_more", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_more.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_more.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_my_location: DrawableResource by lazy {
      // All five files are webp. Swapping one density's image for another format would also
      // require editing that item's path, because the path names the file including its extension.
      DrawableResource("drawable:ic_my_location", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_my_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_my_location.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_navigation: DrawableResource by lazy {
      // The full XXXHDPI path for this drawable is
      // "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_navigation.webp",
      // the file for a 640 dpi screen at four times the baseline.
      DrawableResource("drawable:ic_navigation", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_navigation.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_navigation.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_next: DrawableResource by lazy {
      // Each qualifier set holds a single DensityQualifier, so each of the five ic_next files
      // serves exactly one density bucket and no file is shared between buckets.
      DrawableResource("drawable:ic_next", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_next.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_next.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_no_see: DrawableResource by lazy {
      // The MDPI item resolves to
      // "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_no_see.webp".
      // This is the baseline file, and the other four scale from it by 1.5, 2, 3 and 4.
      DrawableResource("drawable:ic_no_see", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_no_see.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_no_see.webp", -1, -1),
    ))
}

/**
 * The lazy holder for ic_notice is created along with the file's other top-level properties. The
 * DrawableResource and its five ResourceItem objects exist only after this property is first read.
 */
internal val Res.drawable.ic_notice: DrawableResource by lazy {
      DrawableResource("drawable:ic_notice", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_notice.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_notice.webp", -1, -1),
    ))
}

/**
 * The four ic_parking_ drawables below are separate resources with separate lazies. Reading one
 * never builds the other three, and each needs its own five files on disk.
 */
internal val Res.drawable.ic_parking_available: DrawableResource by lazy {
      // On a 320 dpi XHDPI screen, the item with DensityQualifier.XHDPI,
      // drawable-xhdpi/ic_parking_available.webp, matches. A 48 dp image there is 96 by 96 pixels.
      DrawableResource("drawable:ic_parking_available", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_available.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_available.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_parking_disable: DrawableResource by lazy {
      // The ids of the four parking drawables differ only after "drawable:ic_parking_", which here
      // is followed by "disable". Each id must still equal "drawable:" plus its own property name.
      DrawableResource("drawable:ic_parking_disable", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_disable.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_disable.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_parking_marker: DrawableResource by lazy {
      // For the HDPI item, the literal prefix is followed by "drawable-hdpi/" and then
      // "ic_parking_marker.webp". This gives the file for a 240 dpi screen, 1.5 times the
      // baseline.
      DrawableResource("drawable:ic_parking_marker", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_marker.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_marker.webp", -1, -1),
    ))
}

/**
 * ic_parking_used is the last of the parking drawables. Like the other three it is internal, so a
 * caller outside this module cannot reach it.
 */
internal val Res.drawable.ic_parking_used: DrawableResource by lazy {
      DrawableResource("drawable:ic_parking_used", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_parking_used.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_parking_used.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_pay_fail: DrawableResource by lazy {
      // The XXHDPI file for this drawable is drawable-xxhdpi/ic_pay_fail.webp under the package
      // folder. A 64 dp image there is 192 pixels wide, three times its 64 pixel MDPI file.
      DrawableResource("drawable:ic_pay_fail", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pay_fail.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pay_fail.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_pay_success: DrawableResource by lazy {
      // ic_pay_success differs from ic_pay_fail only after "ic_pay_". Copying one block to make
      // the other means editing all six strings, the id and the five paths, not just the property
      // name.
      DrawableResource("drawable:ic_pay_success", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pay_success.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pay_success.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_pet_card: DrawableResource by lazy {
      DrawableResource("drawable:ic_pet_card", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_card.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_card.webp", -1, -1),
    ))
}

internal val Res.drawable.ic_pet_card_info: DrawableResource by lazy {
      // ic_pet_card_info begins with the text ic_pet_card, so every path of this drawable also
      // contains "ic_pet_card". A search-and-replace on the shorter name would rewrite both
      // drawables.
      DrawableResource("drawable:ic_pet_card_info", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_pet_card_info.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_pet_card_info.webp", -1, -1),
    ))
}

// Lazily created drawable resources for the store, success, tab, thumbnail, torch, transfer,
// trash, verification and voucher icons, each listing its density-specific files.

public val Res.drawable.ic_store_phone: DrawableResource by lazy {
  // The run from ic_store_phone to ic_voucher_pay is public, so modules that depend on this one
  // can read these drawables too. Making one of them internal again would break any such caller.
  DrawableResource("drawable:ic_store_phone", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_phone.webp", -1, -1),
  ))
}

/**
 * Public visibility only changes who can name the property. The lazy, the id pattern and the five
 * density paths work exactly as in the internal declarations.
 */
public val Res.drawable.ic_store_platform: DrawableResource by lazy {
  // The full XHDPI path is
  // "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_platform.webp",
  // which is used on a 320 dpi screen at twice the baseline.
  DrawableResource("drawable:ic_store_platform", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_platform.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_platform.webp", -1, -1),
  ))
}

public val Res.drawable.ic_store_recycle: DrawableResource by lazy {
  // The first item, for HDPI, is drawable-hdpi/ic_store_recycle.webp. A 32 dp image there is 48
  // pixels wide, 1.5 times its 32 pixel MDPI file.
  DrawableResource("drawable:ic_store_recycle", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_recycle.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_recycle.webp", -1, -1),
  ))
}

public val Res.drawable.ic_store_web: DrawableResource by lazy {
  // On a 480 dpi XXHDPI screen the item with DensityQualifier.XXHDPI matches, pointing to
  // drawable-xxhdpi/ic_store_web.webp. This file needs three times the MDPI width and height.
  DrawableResource("drawable:ic_store_web", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_web.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_web.webp", -1, -1),
  ))
}

/**
 * ic_success shares its last word with ic_pay_success, but the two are unrelated resources with
 * different ids and different files.
 */
public val Res.drawable.ic_success: DrawableResource by lazy {
  DrawableResource("drawable:ic_success", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_success.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_success.webp", -1, -1),
  ))
}

public val Res.drawable.ic_tab_arrow: DrawableResource by lazy {
  // The XXXHDPI item, drawable-xxxhdpi/ic_tab_arrow.webp, serves 640 dpi screens. A 16 dp arrow
  // there is 64 pixels wide, four times its MDPI file.
  DrawableResource("drawable:ic_tab_arrow", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_tab_arrow.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_tab_arrow.webp", -1, -1),
  ))
}

public val Res.drawable.ic_thumbnail_close: DrawableResource by lazy {
  // Three-word names such as ic_thumbnail_close pass unchanged into the file names, so each
  // density folder needs a file named exactly ic_thumbnail_close.webp.
  DrawableResource("drawable:ic_thumbnail_close", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_thumbnail_close.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_thumbnail_close.webp", -1, -1),
  ))
}

public val Res.drawable.ic_torch: DrawableResource by lazy {
  // The set lists five files, and nothing here checks that they exist. Adding or removing a
  // density means editing this set and the density folders together.
  DrawableResource("drawable:ic_torch", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_torch.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_torch.webp", -1, -1),
  ))
}

/**
 * ic_transfer_receive, ic_transfer_send and ic_transfer_share are three separate public drawables.
 * Each one is built on its own first read.
 */
public val Res.drawable.ic_transfer_receive: DrawableResource by lazy {
  // On a 480 dpi XXHDPI screen the item with DensityQualifier.XXHDPI matches, pointing to
  // drawable-xxhdpi/ic_transfer_receive.webp under the package folder.
  DrawableResource("drawable:ic_transfer_receive", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_receive.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_receive.webp", -1, -1),
  ))
}

public val Res.drawable.ic_transfer_send: DrawableResource by lazy {
  // The MDPI item, drawable-mdpi/ic_transfer_send.webp, is the 1x baseline. Its XHDPI counterpart
  // needs twice its width and height to appear at the same size.
  DrawableResource("drawable:ic_transfer_send", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_send.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_send.webp", -1, -1),
  ))
}

public val Res.drawable.ic_transfer_share: DrawableResource by lazy {
  // The XXXHDPI item points to drawable-xxxhdpi/ic_transfer_share.webp. A 24 dp image there is 96
  // pixels wide, against 24 pixels in the MDPI file.
  DrawableResource("drawable:ic_transfer_share", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_transfer_share.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_transfer_share.webp", -1, -1),
  ))
}

public val Res.drawable.ic_trash: DrawableResource by lazy {
  // The full HDPI path is
  // "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_trash.webp", the
  // file for a 240 dpi screen.
  DrawableResource("drawable:ic_trash", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_trash.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_trash.webp", -1, -1),
  ))
}

/**
 * ic_verify_email and ic_verify_phone differ only in the last word of the name. Each has its own
 * id and its own five files.
 */
public val Res.drawable.ic_verify_email: DrawableResource by lazy {
  DrawableResource("drawable:ic_verify_email", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_email.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_email.webp", -1, -1),
  ))
}

public val Res.drawable.ic_verify_phone: DrawableResource by lazy {
  DrawableResource("drawable:ic_verify_phone", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_verify_phone.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_verify_phone.webp", -1, -1),
  ))
}

/**
 * ic_voucher_pay is the last public property. ic_voucher_qrcode, which follows it, is internal
 * again, so code outside the module can read this one but not that one.
 */
public val Res.drawable.ic_voucher_pay: DrawableResource by lazy {
  DrawableResource("drawable:ic_voucher_pay", setOf(
    ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_pay.webp", -1, -1),
    ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_pay.webp", -1, -1),
  ))
}

// Lazily created drawable resources, one per image, each listing its per-density files.

internal val Res.drawable.ic_voucher_qrcode: DrawableResource by
    lazy {
  // The delegate is split so that "by" ends one line and "lazy {" starts the next; it is still the
  // same lazy delegation as above. Every property from ic_voucher_qrcode to the end is internal.
  DrawableResource(
    "drawable:ic_voucher_qrcode",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_voucher_qrcode.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_voucher_qrcode.webp", -1, -1),
    )
  )
}

/**
 * ic_wallet_qr and ic_voucher_qrcode are separate resources with separate ids, though both names
 * contain "_qr". A text search for that fragment matches both.
 */
internal val Res.drawable.ic_wallet_qr: DrawableResource by
    lazy {
  // The XXXHDPI item points to drawable-xxxhdpi/ic_wallet_qr.webp. A 40 dp image there is 160
  // pixels wide, four times its MDPI file.
  DrawableResource(
    "drawable:ic_wallet_qr",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_qr.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_qr.webp", -1, -1),
    )
  )
}

/**
 * The five ic_wallet_ drawables from here to ic_wallet_wait are independent, and each lazy builds
 * only its own resource on first read.
 */
internal val Res.drawable.ic_wallet_record: DrawableResource by
    lazy {
  // The full XHDPI path is
  // "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_record.webp",
  // used on a 320 dpi screen at twice the baseline.
  DrawableResource(
    "drawable:ic_wallet_record",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_record.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_record.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_wallet_scan: DrawableResource by
    lazy {
  // On a 240 dpi HDPI screen, the first item, drawable-hdpi/ic_wallet_scan.webp, matches. A 24 dp
  // image there is 36 pixels wide.
  DrawableResource(
    "drawable:ic_wallet_scan",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_scan.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_wallet_transfer: DrawableResource by
    lazy {
  // Like every item in this file, each ResourceItem here passes -1 for both offset and size, so
  // each file is read in full.
  DrawableResource(
    "drawable:ic_wallet_transfer",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_transfer.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_transfer.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_wallet_wait: DrawableResource by
    lazy {
  // The XXHDPI file is drawable-xxhdpi/ic_wallet_wait.webp. A 20 dp image there is 60 pixels wide,
  // three times its MDPI file.
  DrawableResource(
    "drawable:ic_wallet_wait",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_wallet_wait.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_wallet_wait.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_warning: DrawableResource by
    lazy {
  // The MDPI path resolves to
  // "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_warning.webp", the
  // 1x file from which the other four densities scale.
  DrawableResource(
    "drawable:ic_warning",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_warning.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_warning.webp", -1, -1),
    )
  )
}

internal val Res.drawable.ic_webphone: DrawableResource by
    lazy {
  // ic_webphone has a single word after the ic_ prefix, and that exact spelling appears in the id
  // and in every file name.
  DrawableResource(
    "drawable:ic_webphone",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_webphone.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_webphone.webp", -1, -1),
    )
  )
}

/**
 * Names without the ic_ prefix, such as kv_mailbox here and the launch_, library_ and logo_ names
 * below, follow the same pattern. The id is "drawable:" plus the name, and every file is the name
 * plus .webp.
 */
internal val Res.drawable.kv_mailbox: DrawableResource by
    lazy {
  // On a 640 dpi XXXHDPI screen, the last item, drawable-xxxhdpi/kv_mailbox.webp, matches. It
  // needs four times the MDPI width and height to appear at the same size.
  DrawableResource(
    "drawable:kv_mailbox",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_mailbox.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_mailbox.webp", -1, -1),
    )
  )
}

/**
 * kv_prize is internal, as is every drawable from ic_voucher_qrcode to the end of the file.
 */
internal val Res.drawable.kv_prize: DrawableResource by
    lazy {
  // The full XHDPI path is
  // "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_prize.webp", for a
  // 320 dpi screen at twice the baseline.
  DrawableResource(
    "drawable:kv_prize",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/kv_prize.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/kv_prize.webp", -1, -1),
    )
  )
}

/**
 * launch_bg and launch_icon are separate resources. Reading one never builds the other, and each
 * needs its own five density files.
 */
internal val Res.drawable.launch_bg: DrawableResource by
    lazy {
  // To fill a 360 dp width on every screen, an image would need 360, 540, 720, 1080 and 1440
  // pixels across the MDPI, HDPI, XHDPI, XXHDPI and XXXHDPI files.
  DrawableResource(
    "drawable:launch_bg",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/launch_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/launch_bg.webp", -1, -1),
    )
  )
}

internal val Res.drawable.launch_icon: DrawableResource by
    lazy {
  // The HDPI item, drawable-hdpi/launch_icon.webp, matches a 240 dpi screen. A 48 dp image there
  // is 72 pixels wide.
  DrawableResource(
    "drawable:launch_icon",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/launch_icon.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/launch_icon.webp", -1, -1),
    )
  )
}

/**
 * library_card_bg, library_card_kv and library_kv share the library_ prefix. A search for
 * "library_card" matches the first two but not library_kv.
 */
internal val Res.drawable.library_card_bg: DrawableResource by
    lazy {
  DrawableResource(
    "drawable:library_card_bg",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_card_bg.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_card_bg.webp", -1, -1),
    )
  )
}

internal val Res.drawable.library_card_kv: DrawableResource by
    lazy {
  // The full XXHDPI path is
  // "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_card_kv.webp",
  // for a 480 dpi screen at three times the baseline.
  DrawableResource(
    "drawable:library_card_kv",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_card_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_card_kv.webp", -1, -1),
    )
  )
}

internal val Res.drawable.library_kv: DrawableResource by
    lazy {
  // The five paths of library_kv differ from those of library_card_kv only in the name segment, so
  // the files of both drawables sit side by side in the same five density folders.
  DrawableResource(
    "drawable:library_kv",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/library_kv.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/library_kv.webp", -1, -1),
    )
  )
}

internal val Res.drawable.logo_ntp_gov: DrawableResource by
    lazy {
  // The XXXHDPI item, drawable-xxxhdpi/logo_ntp_gov.webp, serves 640 dpi screens. A 100 dp wide
  // image there is 400 pixels wide, against 100 pixels in its MDPI file.
  DrawableResource(
    "drawable:logo_ntp_gov",
    setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/logo_ntp_gov.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/logo_ntp_gov.webp", -1, -1),
    )
  )
}
