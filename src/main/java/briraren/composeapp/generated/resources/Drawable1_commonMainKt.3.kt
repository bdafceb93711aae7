@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import org.jetbrains.compose.resources.DensityQualifier
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Lazily created drawable resources and the Res.drawable accessors that return them.
private val lottery_lose_delegate: Lazy<DrawableResource> = lazy {
      // The body runs only on the first read of value. A lazy with no mode argument is
      // synchronized, so concurrent first reads still build a single DrawableResource, and every
      // later read returns that same instance.
      DrawableResource(
        id = "drawable:lottery_lose",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/lottery_lose.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/lottery_lose.webp", -1, -1),
        ),
      )
    }

/**
 * The id is "drawable:" plus the file name without its extension. It must stay unique among
 * drawables and agree with the file names in the paths below.
 */
private val lottery_win_delegate: Lazy<DrawableResource> = lazy {
      // Each item pairs one density qualifier with the webp for that bucket. When loading, the
      // reader picks the item whose qualifier best fits the screen density, so removing a line
      // leaves that density to be served by one of the remaining files.
      DrawableResource(
        id = "drawable:lottery_win",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/lottery_win.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/lottery_win.webp", -1, -1),
        ),
      )
    }

/**
 * The items form a set, so their order carries no meaning. Each qualifier set holds a single
 * density and nothing else, such as language or theme, so these images do not vary by locale or
 * dark mode.
 */
private val nav_gift_delegate: Lazy<DrawableResource> = lazy {
      // Paths are relative to the packaged resources root and must match the folder and file name
      // exactly, including the generated package directory. They are plain strings, so a mismatch
      // shows up only when the image is first loaded, not at compile time.
      DrawableResource(
        id = "drawable:nav_gift",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_gift.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_gift.webp", -1, -1),
        ),
      )
    }

private val nav_gift_s_delegate: Lazy<DrawableResource> = lazy {
      // Every delegate here lists the same five density buckets. Adding a density means adding
      // both a file under the matching drawable-<density> folder and an item here.
      DrawableResource(
        id = "drawable:nav_gift_s",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_gift_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_gift_s.webp", -1, -1),
        ),
      )
    }

private val nav_home_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_home",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_home.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_home.webp", -1, -1),
        ),
      )
    }

private val nav_home_s_delegate: Lazy<DrawableResource> = lazy {
      DrawableResource(
        id = "drawable:nav_home_s",
        items = setOf(
          ResourceItem(setOf(DensityQualifier.HDPI), "composeResources/briraren.composeapp.generated.resources/drawable-hdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.MDPI), "composeResources/briraren.composeapp.generated.resources/drawable-mdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xhdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxhdpi/nav_home_s.webp", -1, -1),
          ResourceItem(setOf(DensityQualifier.XXXHDPI), "composeResources/briraren.composeapp.generated.resources/drawable-xxxhdpi/nav_home_s.webp", -1, -1),
        ),
      )
    }

/**
 * Each extension getter reads only its own delegate. Touching one image therefore builds just that
 * DrawableResource and leaves every other resource unbuilt until it is read.
 */
public val Res.drawable.ic_library_search_book: DrawableResource
  get() = ic_library_search_book_delegate.value
public val Res.drawable.ic_library_show_card: DrawableResource
  get() = ic_library_show_card_delegate.value
public val Res.drawable.ic_logo_h: DrawableResource
  get() = ic_logo_h_delegate.value
public val Res.drawable.ic_magnifier: DrawableResource
  get() = ic_magnifier_delegate.value
public val Res.drawable.ic_mail_add: DrawableResource
  get() = ic_mail_add_delegate.value
public val Res.drawable.ic_mail_record: DrawableResource
  get() = ic_mail_record_delegate.value
public val Res.drawable.ic_mail_reply: DrawableResource
  get() = ic_mail_reply_delegate.value
public val Res.drawable.ic_map: DrawableResource
  get() = ic_map_delegate.value
public val Res.drawable.ic_marker: DrawableResource
  get() = ic_marker_delegate.value
public val Res.drawable.ic_marker_s: DrawableResource
  get() = ic_marker_s_delegate.value
public val Res.drawable.ic_member_advance: DrawableResource
  get() = ic_member_advance_delegate.value
public val Res.drawable.ic_member_car_plate: DrawableResource
  get() = ic_member_car_plate_delegate.value
public val Res.drawable.ic_member_card: DrawableResource
  get() = ic_member_card_delegate.value
public val Res.drawable.ic_member_carrier: DrawableResource
  get() = ic_member_carrier_delegate.value
public val Res.drawable.ic_member_coupon: DrawableResource
  get() = ic_member_coupon_delegate.value
public val Res.drawable.ic_member_logout: DrawableResource
  get() = ic_member_logout_delegate.value
public val Res.drawable.ic_minus: DrawableResource
  get() = ic_minus_delegate.value
public val Res.drawable.ic_more: DrawableResource
  get() = ic_more_delegate.value
public val Res.drawable.ic_my_location: DrawableResource
  get() = ic_my_location_delegate.value
public val Res.drawable.ic_navigation: DrawableResource
  get() = ic_navigation_delegate.value
public val Res.drawable.ic_next: DrawableResource
  get() = ic_next_delegate.value
public val Res.drawable.ic_no_see: DrawableResource
  get() = ic_no_see_delegate.value
public val Res.drawable.ic_notice: DrawableResource
  get() = ic_notice_delegate.value
public val Res.drawable.ic_parking_available: DrawableResource
  get() = ic_parking_available_delegate.value
public val Res.drawable.ic_parking_disable: DrawableResource
  get() = ic_parking_disable_delegate.value
public val Res.drawable.ic_parking_marker: DrawableResource
  get() = ic_parking_marker_delegate.value
public val Res.drawable.ic_parking_used: DrawableResource
  get() = ic_parking_used_delegate.value
public val Res.drawable.ic_pay_fail: DrawableResource
  get() = ic_pay_fail_delegate.value
public val Res.drawable.ic_pay_success: DrawableResource
  get() = ic_pay_success_delegate.value
public val Res.drawable.ic_pet_card: DrawableResource
  get() = ic_pet_card_delegate.value
public val Res.drawable.ic_pet_card_info: DrawableResource
  get() = ic_pet_card_info_delegate.value
public val Res.drawable.ic_pet_news: DrawableResource
  get() = ic_pet_news_delegate.value
public val Res.drawable.ic_pet_notice: DrawableResource
  get() = ic_pet_notice_delegate.value
public val Res.drawable.ic_pet_register_info: DrawableResource
  get() = ic_pet_register_info_delegate.value
public val Res.drawable.ic_pin: DrawableResource
  get() = ic_pin_delegate.value
public val Res.drawable.ic_plus: DrawableResource
  get() = ic_plus_delegate.value
public val Res.drawable.ic_pregnancy_maintain: DrawableResource
  get() = ic_pregnancy_maintain_delegate.value
public val Res.drawable.ic_progress_check: DrawableResource
  get() = ic_progress_check_delegate.value
public val Res.drawable.ic_push: DrawableResource
  get() = ic_push_delegate.value
public val Res.drawable.ic_qr: DrawableResource
  get() = ic_qr_delegate.value
public val Res.drawable.ic_read_check: DrawableResource
  get() = ic_read_check_delegate.value
public val Res.drawable.ic_refresh: DrawableResource
  get() = ic_refresh_delegate.value
public val Res.drawable.ic_scan: DrawableResource
  get() = ic_scan_delegate.value
public val Res.drawable.ic_school: DrawableResource
  get() = ic_school_delegate.value
public val Res.drawable.ic_search: DrawableResource
  get() = ic_search_delegate.value
public val Res.drawable.ic_search_filter: DrawableResource
  get() = ic_search_filter_delegate.value
public val Res.drawable.ic_see: DrawableResource
  get() = ic_see_delegate.value
public val Res.drawable.ic_set_pay_pwd: DrawableResource
  get() = ic_set_pay_pwd_delegate.value
public val Res.drawable.ic_setting_personal: DrawableResource
  get() = ic_setting_personal_delegate.value
public val Res.drawable.ic_setting_problem: DrawableResource
  get() = ic_setting_problem_delegate.value
public val Res.drawable.ic_setting_qa: DrawableResource
  get() = ic_setting_qa_delegate.value
public val Res.drawable.ic_setting_tutorial: DrawableResource
  get() = ic_setting_tutorial_delegate.value
public val Res.drawable.ic_share: DrawableResource
  get() = ic_share_delegate.value
