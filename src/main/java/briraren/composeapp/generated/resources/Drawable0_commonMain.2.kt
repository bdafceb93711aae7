package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources for the home and icon images,
// each listing its density-specific files.

public val Res.drawable.home_func_serial: DrawableResource by lazy {
      // Each id in this file is "drawable:" followed by the property name, and that name is also
      // the webp base name in every path below. All ids here are distinct. A new entry should
      // follow the same rule so that no two accessors share an id.
      DrawableResource("drawable:home_func_serial", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_serial.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_serial.webp", -1, -1),
    ))
  }

/**
 * The lazy block runs only on the first read of this property, and later reads return that same
 * instance. Kotlin's default lazy mode is synchronized, so two threads reading it for the first
 * time at once still build only one DrawableResource.
 */
public val Res.drawable.home_func_transfer: DrawableResource by lazy {
      // Each path is a literal string and is not derived from the property name. Renaming a webp
      // file or one of its density folders means editing the matching string here by hand.
      DrawableResource("drawable:home_func_transfer", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_transfer.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_transfer.webp", -1, -1),
    ))
  }

/**
 * This accessor has the same shape as the others: one id and a set of exactly five items, one for
 * each density from MDPI to XXXHDPI.
 */
public val Res.drawable.home_func_web: DrawableResource by lazy {
      // The folder suffix in each path matches the qualifier on the same line, for example
      // DensityQualifier.XHDPI with drawable-xhdpi. If a qualifier is changed without its folder,
      // or the reverse, the pair no longer agrees.
      DrawableResource("drawable:home_func_web", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_func_web.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_func_web.webp", -1, -1),
    ))
  }

/**
 * Every item carries exactly one density qualifier, and no item in this file has an empty
 * qualifier set.
 */
public val Res.drawable.home_ntp_bg: DrawableResource by lazy {
      // The middle path segment repeats this file's package name,
      // "briraren.composeapp.generated.resources". Every path here starts with
      // composeResources/ followed by that segment.
      DrawableResource("drawable:home_ntp_bg", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/home_ntp_bg.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/home_ntp_bg.webp", -1, -1),
    ))
  }

/**
 * Every ResourceItem in this file passes the same trailing -1, -1 pair. A new item should keep
 * that pair unless its other arguments change too.
 */
public val Res.drawable.ic_add_btn: DrawableResource by lazy {
      DrawableResource("drawable:ic_add_btn", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_add_btn.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_add_btn.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_advanced_member: DrawableResource by lazy {
      // The items sit in a set built with setOf, which keeps insertion order. The order written
      // here is HDPI first and then MDPI, not ascending density.
      DrawableResource("drawable:ic_advanced_member", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_advanced_member.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_advanced_member.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_angle_down: DrawableResource by lazy {
      DrawableResource("drawable:ic_angle_down", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_down.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_angle_right: DrawableResource by lazy {
      // This entry and ic_arrow_right both describe a rightward image, but they point to different
      // files and are separate accessors. Changing one leaves the other as it is.
      DrawableResource("drawable:ic_angle_right", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_angle_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_angle_right.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_apple_health: DrawableResource by lazy {
      DrawableResource("drawable:ic_apple_health", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_apple_health.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_apple_health.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_arrow_down: DrawableResource by lazy {
      // This entry and ic_angle_down are separate accessors for different files, as are the two
      // "right" entries.
      DrawableResource("drawable:ic_arrow_down", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_down.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_down.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_arrow_right: DrawableResource by lazy {
      DrawableResource("drawable:ic_arrow_right", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_arrow_right.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_arrow_right.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_attachment_file: DrawableResource by lazy {
      DrawableResource("drawable:ic_attachment_file", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_attachment_file.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_attachment_file.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_back: DrawableResource by lazy {
      // All paths use the .webp extension, so each density folder must hold a webp file under
      // exactly this name.
      DrawableResource("drawable:ic_back", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_back.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_back.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_bind_refresh: DrawableResource by lazy {
      // The three ic_bind_ entries each list their own five files. They share only the name
      // prefix, not any code or data.
      DrawableResource("drawable:ic_bind_refresh", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_refresh.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_refresh.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_bind_setting: DrawableResource by lazy {
      DrawableResource("drawable:ic_bind_setting", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_setting.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_setting.webp", -1, -1),
    ))
  }

public val Res.drawable.ic_bind_swap: DrawableResource by lazy {
      // Adding another density means adding one more ResourceItem to that entry's set, with a
      // matching qualifier and folder name. The other entries do not change.
      DrawableResource("drawable:ic_bind_swap", setOf(
        ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/ic_bind_swap.webp", -1, -1),
        ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/ic_bind_swap.webp", -1, -1),
    ))
  }
