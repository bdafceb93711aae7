package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily built drawable resources from ic_set_pay_pwd through ic_store_map.
public val Res.drawable.ic_set_pay_pwd: DrawableResource by lazy {
      // Kotlin's default lazy is synchronized, so this set is built once on first read and shared
      // afterwards, even when several threads race on that first read. Building it opens no file,
      // so a wrong path fails only when the image is loaded.
      DrawableResource("drawable:ic_set_pay_pwd", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_set_pay_pwd.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_set_pay_pwd.webp", -1, -1),
    ))
}

/**
 * There are five density variants, HDPI through XXXHDPI, and no unqualified fallback. The library
 * picks among them by the screen's density, so every icon here depends on all five files being
 * packaged.
 */
public val Res.drawable.ic_setting_personal: DrawableResource by lazy {
      // Each trailing -1, -1 pair is the offset and size. These values make the library read the
      // whole webp file rather than a slice of a larger packed file.
      DrawableResource("drawable:ic_setting_personal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_personal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_personal.webp", -1, -1),
    ))
}

/**
 * The name after "drawable:" matches the property name and the file stem in all five paths. A
 * rename must change those seven spots together, or this property points at a file that is not
 * packaged.
 */
public val Res.drawable.ic_setting_problem: DrawableResource by lazy {
      // The folder after "composeResources/" repeats this file's package name. Moving the package
      // without moving the packaged folder breaks every path below.
      DrawableResource("drawable:ic_setting_problem", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_problem.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_problem.webp", -1, -1),
    ))
}

/**
 * Each qualifier set holds a single DensityQualifier, so each density resolves to exactly one file
 * for this icon.
 */
public val Res.drawable.ic_setting_qa: DrawableResource by lazy {
      // All variants are webp. Switching one density to another format means changing only that
      // line's extension, since each item names its own file.
      DrawableResource("drawable:ic_setting_qa", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_qa.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_qa.webp", -1, -1),
    ))
}

/**
 * This uses the same five-density layout as the entries above. Adding a density here means adding
 * both the file and a matching ResourceItem line.
 */
public val Res.drawable.ic_setting_tutorial: DrawableResource by lazy {
      DrawableResource("drawable:ic_setting_tutorial", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_setting_tutorial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_setting_tutorial.webp", -1, -1),
    ))
}

/**
 * The id here must stay distinct from every other drawable id. Two properties sharing an id would
 * be indistinguishable by that key.
 */
public val Res.drawable.ic_share: DrawableResource by lazy {
      DrawableResource("drawable:ic_share", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_share.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_share.webp", -1, -1),
    ))
}

/**
 * Nothing is read until the first access to this property. Unused icons cost no file reads at
 * startup.
 */
public val Res.drawable.ic_step_cell: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_cell", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_cell.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_cell.webp", -1, -1),
    ))
}

/**
 * The folder name in each path, for example drawable-xxhdpi, must match the DensityQualifier on
 * the same line. A mismatch would serve a file of the wrong scale for that density.
 */
public val Res.drawable.ic_step_distance: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_distance", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_distance.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_distance.webp", -1, -1),
    ))
}

/**
 * This has the same layout as ic_set_pay_pwd. The only parts that vary per icon are the id suffix
 * and the five file stems.
 */
public val Res.drawable.ic_step_goal: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_goal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_goal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_goal.webp", -1, -1),
    ))
}

/**
 * The lazy delegate caches the first result. Changing a path at runtime has no effect once this
 * property has been read.
 */
public val Res.drawable.ic_step_kcal: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_kcal", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_kcal.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_kcal.webp", -1, -1),
    ))
}

/**
 * Removing one ResourceItem leaves that density without an exact file. The library then has to
 * choose among the remaining four.
 */
public val Res.drawable.ic_step_lottery: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_lottery", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_lottery.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_lottery.webp", -1, -1),
    ))
}

/**
 * The set holds one item per density. Listing the same density twice with different paths would
 * make that density's choice ambiguous.
 */
public val Res.drawable.ic_step_record: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_record", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_record.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_record.webp", -1, -1),
    ))
}

/**
 * Like every entry in this file, the paths are relative to the packaged resource root, not to the
 * source tree.
 */
public val Res.drawable.ic_step_today: DrawableResource by lazy {
      DrawableResource("drawable:ic_step_today", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_step_today.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_step_today.webp", -1, -1),
    ))
}

/**
 * This entry and the two after it share the "ic_store_" stem. Only the suffix separates their ids
 * and files, so edits must keep the suffix consistent across all six places.
 */
public val Res.drawable.ic_store_list: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_list", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_list.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_list.webp", -1, -1),
    ))
}

/**
 * The five paths differ only in the density folder. The file name stays ic_store_location.webp in
 * each.
 */
public val Res.drawable.ic_store_location: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_location", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_location.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_location.webp", -1, -1),
    ))
}

/**
 * This is the last entry in the range the header names. New icons sorting after ic_store_map
 * belong outside that range.
 */
public val Res.drawable.ic_store_map: DrawableResource by lazy {
      DrawableResource("drawable:ic_store_map", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_store_map.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_store_map.webp", -1, -1),
    ))
}
