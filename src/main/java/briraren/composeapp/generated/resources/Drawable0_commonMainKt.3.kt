@file:JvmName("Drawable0_commonMainKt")

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created icon drawables from ic_image_library through ic_library_cancel,
// each listing its file for every screen density.

internal val Res.drawable.ic_image_library: DrawableResource by
    lazy { DrawableResource("drawable:ic_image_library", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_image_library.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_image_library.webp", -1, -1),
    ))
  }

/**
 * The delegate is Kotlin's lazy in its default synchronized mode. Two threads that read ic_info
 * for the first time still share one DrawableResource, and later reads return that same object
 * without building the set again.
 */
internal val Res.drawable.ic_info: DrawableResource by
    lazy { DrawableResource("drawable:ic_info", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_info.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_info.webp", -1, -1),
    ))
  }

/**
 * The five paths differ only in the drawable-<density> folder. Renaming ic_input_scan.webp means
 * editing all five strings, because they are plain text and the compiler never checks that the
 * files exist.
 */
internal val Res.drawable.ic_input_scan: DrawableResource by
    lazy { DrawableResource("drawable:ic_input_scan", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_input_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_input_scan.webp", -1, -1),
    ))
  }

/**
 * The id "drawable:ic_invoice_donate" is the "drawable:" prefix plus the property name. The id and
 * the paths are separate strings, so renaming one does not rename the others.
 */
internal val Res.drawable.ic_invoice_donate: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_donate", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_donate.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_donate.webp", -1, -1),
    ))
  }

/**
 * Each item carries exactly one density qualifier, so MDPI, HDPI, XHDPI, XXHDPI and XXXHDPI each
 * map to one file. A second item with the same qualifier would give that density two entries.
 */
internal val Res.drawable.ic_invoice_enter: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_enter", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_enter.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_enter.webp", -1, -1),
    ))
  }

/**
 * Every path runs through a folder named briraren.composeapp.generated.resources, which repeats
 * the package name. Moving the package without moving that folder leaves these strings pointing at
 * the old location.
 */
internal val Res.drawable.ic_invoice_list: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_list", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_list.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_list.webp", -1, -1),
    ))
  }

/**
 * internal keeps ic_invoice_scan visible only inside this module, so other modules cannot reach it
 * through Res.drawable.
 */
internal val Res.drawable.ic_invoice_scan: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_scan", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_scan.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_scan.webp", -1, -1),
    ))
  }

/**
 * Nothing is built until ic_invoice_search is first read. An icon that is never shown never
 * allocates its five ResourceItem objects.
 */
internal val Res.drawable.ic_invoice_search: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_search", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_search.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_search.webp", -1, -1),
    ))
  }

/**
 * All five files are webp. Switching one density to another format means changing its extension
 * here too, since the path names the file exactly.
 */
internal val Res.drawable.ic_invoice_unit: DrawableResource by
    lazy { DrawableResource("drawable:ic_invoice_unit", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_invoice_unit.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_invoice_unit.webp", -1, -1),
    ))
  }

/**
 * ic_library_add_bookmark and ic_library_bookmark are separate resources with separate files. The
 * shared word in their names does not link them.
 */
internal val Res.drawable.ic_library_add_bookmark: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_add_bookmark", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_add_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_add_bookmark.webp", -1, -1),
    ))
  }

/**
 * The property name, the id suffix and the file name all spell ic_library_book_borrow the same
 * way. A mismatch in any one of them still compiles.
 */
internal val Res.drawable.ic_library_book_borrow: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_book_borrow", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_book_borrow.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_book_borrow.webp", -1, -1),
    ))
  }

/**
 * Because the delegate is lazy, building the five-item set happens whenever the icon is first
 * read. Keep that construction free of side effects, since the point at which it runs depends on
 * the caller.
 */
internal val Res.drawable.ic_library_bookmark: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_bookmark", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_bookmark.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_bookmark.webp", -1, -1),
    ))
  }

/**
 * Listing five densities here means five webp files must ship for ic_library_borrowing. Removing a
 * file without removing its entry leaves that path naming nothing.
 */
internal val Res.drawable.ic_library_borrowing: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_borrowing", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_borrowing.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_borrowing.webp", -1, -1),
    ))
  }

/**
 * The same name, ic_library_can_pick_up, appears in the id and in all five paths. Any rename has
 * to touch all six strings.
 */
internal val Res.drawable.ic_library_can_pick_up: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_can_pick_up", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_can_pick_up.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_can_pick_up.webp", -1, -1),
    ))
  }

/**
 * ic_library_cancel closes the alphabetical run named in the header comment. An icon that sorts
 * after it falls outside that stated range.
 */
internal val Res.drawable.ic_library_cancel: DrawableResource by
    lazy { DrawableResource("drawable:ic_library_cancel", setOf(
      ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_library_cancel.webp", -1, -1),
      ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_library_cancel.webp", -1, -1),
    ))
  }
