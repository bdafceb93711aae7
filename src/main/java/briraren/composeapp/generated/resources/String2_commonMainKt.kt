/*
 * Defines a handle for each string key in this block and registers all of them in one shared map.
 * Each handle points at a byte range inside a single commonMain .cvr strings file. Each Res.string
 * extension property is backed by a lazy delegate that builds its StringResource on first read. It
 * uses the MD path prefix, an empty qualifier set, and an explicit offset and byte length. The
 * collector at the end reads every property in turn, which forces each lazy value, and stores it
 * under its key. The file-wide opt-in lets the internal ResourceItem and StringResource
 * constructors be called here without annotating each declaration.
 */
@file:OptIn(InternalResourceApi::class)

package briraren.composeapp.generated.resources

import kotlin.collections.setOf
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item below. Each item appends "values/strings.commonMain.cvr", so
 * changing this one constant moves all 100 lookups at once. Because it is private and const, it is
 * inlined into each template, and no code outside this file can depend on it.
 */
private const val MD: String = "composeResources/briraren.composeapp.generated.resources/"

/**
 * The first argument is the resource id, "string:" plus the key, and the second is the bare key
 * that the collector also uses. The single ResourceItem reads 80 bytes starting at byte 16440,
 * covering bytes 16440 through 16519. The next item starts at 16521, so byte 16520 belongs to
 * neither record.
 */
public val Res.string.binding_hg_bind_hint: StringResource by lazy {
      // The item set holds exactly one ResourceItem, and its qualifier set is empty. Nothing here
      // can match a locale, theme or density more closely, so this one byte range is returned
      // whatever the environment.
      StringResource("string:binding_hg_bind_hint", "binding_hg_bind_hint", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16440, 80),
      ))
    }

/**
 * The default lazy delegate is synchronized, so concurrent first reads from several threads still
 * produce one cached StringResource. Later reads return that same instance. Offset 16521 plus 37
 * bytes ends before byte 16558, and the following item begins at 16559.
 */
public val Res.string.binding_hg_bind_title: StringResource by lazy {
      StringResource("string:binding_hg_bind_title", "binding_hg_bind_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16521, 37),
      ))
    }

/**
 * The record spans 16559 through 16641 (83 bytes). The following item starts at 16643, which again
 * leaves a single uncovered byte between neighbours.
 */
public val Res.string.binding_hg_record_exchange_rate: StringResource by lazy {
      StringResource("string:binding_hg_record_exchange_rate", "binding_hg_record_exchange_rate",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16559, 83),
      ))
    }

public val Res.string.binding_hg_record_point: StringResource by lazy {
      StringResource("string:binding_hg_record_point", "binding_hg_record_point", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16643, 59),
      ))
    }

public val Res.string.binding_hg_record_tab_title: StringResource by lazy {
      StringResource("string:binding_hg_record_tab_title", "binding_hg_record_tab_title",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16703, 51),
      ))
    }

public val Res.string.binding_hg_record_title: StringResource by lazy {
      StringResource("string:binding_hg_record_title", "binding_hg_record_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16755, 43),
      ))
    }

public val Res.string.binding_hg_record_use_ntp: StringResource by lazy {
      StringResource("string:binding_hg_record_use_ntp", "binding_hg_record_use_ntp", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16799, 53),
      ))
    }

/**
 * This record ends before byte 16890 (16853 + 37). The next declared key starts at 16912, so its
 * offset cannot be derived from this one. Every offset has to be written out exactly rather than
 * computed from the previous item.
 */
public val Res.string.binding_title: StringResource by lazy {
      StringResource("string:binding_title", "binding_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16853, 37),
      ))
    }

/**
 * Starts at 16912 for 25 bytes. The following items camera (16938), cancel_reserve (16961), cancel
 * (17000) and car_plate_title (17023) each begin one byte past the previous end, as 16912 + 25 + 1
 * = 16938 shows.
 */
public val Res.string.bound: StringResource by lazy {
      StringResource("string:bound", "bound", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16912, 25),
      ))
    }

public val Res.string.camera: StringResource by lazy {
      StringResource("string:camera", "camera", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16938, 22),
      ))
    }

/**
 * Declared before cancel_reserve but stored after it. Its offset 17000 equals 16961 + 38 + 1, the
 * position just past cancel_reserve's record. Declaration order and byte order differ here, so
 * offsets in this file are not monotonic.
 */
public val Res.string.cancel: StringResource by lazy {
      StringResource("string:cancel", "cancel", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17000, 22),
      ))
    }

/**
 * Byte 16961 is right after camera's range (16938 + 22 + 1). Its 38 bytes end before 16999, which
 * is where cancel's offset of 17000 comes from.
 */
public val Res.string.cancel_reserve: StringResource by lazy {
      StringResource("string:cancel_reserve", "cancel_reserve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 16961, 38),
      ))
    }

public val Res.string.car_plate_title: StringResource by lazy {
      StringResource("string:car_plate_title", "car_plate_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17023, 47),
      ))
    }

public val Res.string.carbon_average_step: StringResource by lazy {
      StringResource("string:carbon_average_step", "carbon_average_step", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17071, 43),
      ))
    }

public val Res.string.carbon_calculate_carbon: StringResource by lazy {
      StringResource("string:carbon_calculate_carbon", "carbon_calculate_carbon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17115, 51),
      ))
    }

/**
 * A 217-byte record spanning 17167 through 17383. The size is a byte count in the .cvr file, not a
 * character count of the displayed text. Editing the string therefore means updating both this
 * size and every later offset that shifts.
 */
public val Res.string.carbon_check_android_subtitle: StringResource by lazy {
      StringResource("string:carbon_check_android_subtitle", "carbon_check_android_subtitle",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17167, 217),
      ))
    }

/**
 * Begins at 17385 = 17167 + 217 + 1, continuing the one-byte spacing after the long record above.
 */
public val Res.string.carbon_check_android_title: StringResource by lazy {
      StringResource("string:carbon_check_android_title", "carbon_check_android_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17385, 82),
      ))
    }

public val Res.string.carbon_check_carbon_subtitle: StringResource by lazy {
      StringResource("string:carbon_check_carbon_subtitle", "carbon_check_carbon_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17468, 152),
      ))
    }

public val Res.string.carbon_check_carbon_title: StringResource by lazy {
      StringResource("string:carbon_check_carbon_title", "carbon_check_carbon_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17621, 49),
      ))
    }

public val Res.string.carbon_check_ios_subtitle: StringResource by lazy {
      // At 345 bytes this is the largest record declared here, covering 17671 through 18015. The
      // next item, carbon_check_ios_title, starts at 18017.
      StringResource("string:carbon_check_ios_subtitle", "carbon_check_ios_subtitle", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 17671, 345),
      ))
    }

public val Res.string.carbon_check_ios_title: StringResource by lazy {
      StringResource("string:carbon_check_ios_title", "carbon_check_ios_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18017, 66),
      ))
    }

public val Res.string.carbon_check_title: StringResource by lazy {
      StringResource("string:carbon_check_title", "carbon_check_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18084, 94),
      ))
    }

public val Res.string.carbon_daily_step_target: StringResource by lazy {
      StringResource("string:carbon_daily_step_target", "carbon_daily_step_target", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18179, 56),
      ))
    }

public val Res.string.carbon_info_title: StringResource by lazy {
      StringResource("string:carbon_info_title", "carbon_info_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18236, 49),
      ))
    }

/**
 * Ends before byte 18344 (18286 + 58). The record placed right after it in the file is
 * carbon_lottery_get_unit at 18345, not the next declared key, carbon_lottery_get.
 */
public val Res.string.carbon_kilo_per_carbon: StringResource by lazy {
      StringResource("string:carbon_kilo_per_carbon", "carbon_kilo_per_carbon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18286, 58),
      ))
    }

/**
 * Declared before carbon_lottery_get_unit but stored after it: 18345 + 35 + 1 = 18381. Reordering
 * these properties would not change which bytes each one reads, because only the offset decides
 * that.
 */
public val Res.string.carbon_lottery_get: StringResource by lazy {
      StringResource("string:carbon_lottery_get", "carbon_lottery_get", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18381, 34),
      ))
    }

/**
 * Sits at 18345 for 35 bytes. It is the first of the pair in byte order, even though it comes
 * second in declaration order.
 */
public val Res.string.carbon_lottery_get_unit: StringResource by lazy {
      StringResource("string:carbon_lottery_get_unit", "carbon_lottery_get_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18345, 35),
      ))
    }

/**
 * Spans 18416 through 18502, starting one byte past carbon_lottery_get's end (18381 + 35 = 18416).
 */
public val Res.string.carbon_lottery_info: StringResource by lazy {
      StringResource("string:carbon_lottery_info", "carbon_lottery_info", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18416, 87),
      ))
    }

public val Res.string.carbon_lottery_lose: StringResource by lazy {
      StringResource("string:carbon_lottery_lose", "carbon_lottery_lose", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18504, 43),
      ))
    }

/**
 * Stored after carbon_lottery_win_content: 18548 + 78 + 1 = 18627. The same reversal of
 * declaration and byte order seen with the lottery_get pair repeats here.
 */
public val Res.string.carbon_lottery_win: StringResource by lazy {
      StringResource("string:carbon_lottery_win", "carbon_lottery_win", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18627, 54),
      ))
    }

/**
 * Occupies bytes 18548 through 18625. It follows carbon_lottery_lose directly in the file (18504 +
 * 43 + 1 = 18548).
 */
public val Res.string.carbon_lottery_win_content: StringResource by lazy {
      StringResource("string:carbon_lottery_win_content", "carbon_lottery_win_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18548, 78),
      ))
    }

public val Res.string.carbon_measure_time: StringResource by lazy {
      StringResource("string:carbon_measure_time", "carbon_measure_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18682, 59),
      ))
    }

public val Res.string.carbon_no_step_today: StringResource by lazy {
      StringResource("string:carbon_no_step_today", "carbon_no_step_today", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18742, 56),
      ))
    }

public val Res.string.carbon_quest_result_content: StringResource by lazy {
      StringResource("string:carbon_quest_result_content", "carbon_quest_result_content", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18799, 87),
      ))
    }

public val Res.string.carbon_quest_result_note: StringResource by lazy {
      StringResource("string:carbon_quest_result_note", "carbon_quest_result_note", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18887, 96),
      ))
    }

public val Res.string.carbon_quest_result_subtitle: StringResource by lazy {
      StringResource("string:carbon_quest_result_subtitle", "carbon_quest_result_subtitle",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 18984, 72),
      ))
    }

public val Res.string.carbon_quest_result_title: StringResource by lazy {
      StringResource("string:carbon_quest_result_title", "carbon_quest_result_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19057, 53),
      ))
    }

public val Res.string.carbon_record_successful: StringResource by lazy {
      StringResource("string:carbon_record_successful", "carbon_record_successful", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19111, 48),
      ))
    }

/**
 * Stored after carbon_record_today_carbon_not_yet: 19160 + 62 + 1 = 19223. Both records are 62
 * bytes long, so they cannot be told apart by size. Each property must keep its own offset.
 */
public val Res.string.carbon_record_today_carbon: StringResource by lazy {
      StringResource("string:carbon_record_today_carbon", "carbon_record_today_carbon", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19223, 62),
      ))
    }

/**
 * The id and key are wrapped onto separate lines, but both still carry the identical full key. Its
 * range 19160 through 19221 comes before carbon_record_today_carbon in the file.
 */
public val Res.string.carbon_record_today_carbon_not_yet: StringResource by lazy {
      StringResource("string:carbon_record_today_carbon_not_yet",
          "carbon_record_today_carbon_not_yet", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19160, 62),
      ))
    }

public val Res.string.carbon_reduce_carbon_no_record: StringResource by lazy {
      StringResource("string:carbon_reduce_carbon_no_record", "carbon_reduce_carbon_no_record",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19286, 58),
      ))
    }

public val Res.string.carbon_reduce_carbon_record: StringResource by lazy {
      StringResource("string:carbon_reduce_carbon_record", "carbon_reduce_carbon_record", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19345, 51),
      ))
    }

public val Res.string.carbon_reduce_kilo: StringResource by lazy {
      StringResource("string:carbon_reduce_kilo", "carbon_reduce_kilo", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19397, 42),
      ))
    }

public val Res.string.carbon_reduce_percent: StringResource by lazy {
      StringResource("string:carbon_reduce_percent", "carbon_reduce_percent", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19440, 37),
      ))
    }

public val Res.string.carbon_reduction_carbon_message: StringResource by lazy {
      StringResource("string:carbon_reduction_carbon_message", "carbon_reduction_carbon_message",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19478, 79),
      ))
    }

public val Res.string.carbon_reduction_carbon_title: StringResource by lazy {
      StringResource("string:carbon_reduction_carbon_title", "carbon_reduction_carbon_title",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19558, 61),
      ))
    }

public val Res.string.carbon_step_record: StringResource by lazy {
      StringResource("string:carbon_step_record", "carbon_step_record", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19620, 42),
      ))
    }

/**
 * A 28-byte record at 19663. It directly follows carbon_step_record (19620 + 42 + 1 = 19663).
 */
public val Res.string.carbon_step_unit: StringResource by lazy {
      StringResource("string:carbon_step_unit", "carbon_step_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19663, 28),
      ))
    }

public val Res.string.carbon_tab_activity: StringResource by lazy {
      StringResource("string:carbon_tab_activity", "carbon_tab_activity", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19692, 35),
      ))
    }

public val Res.string.carbon_tab_count: StringResource by lazy {
      StringResource("string:carbon_tab_count", "carbon_tab_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19728, 40),
      ))
    }

public val Res.string.carbon_tab_record: StringResource by lazy {
      StringResource("string:carbon_tab_record", "carbon_tab_record", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19769, 41),
      ))
    }

public val Res.string.carbon_title: StringResource by lazy {
      StringResource("string:carbon_title", "carbon_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19811, 36),
      ))
    }

public val Res.string.carbon_update_time: StringResource by lazy {
      StringResource("string:carbon_update_time", "carbon_update_time", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19848, 58),
      ))
    }

public val Res.string.carbon_week_average_step: StringResource by lazy {
      StringResource("string:carbon_week_average_step", "carbon_week_average_step", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19907, 56),
      ))
    }

public val Res.string.carbon_week_total_step: StringResource by lazy {
      StringResource("string:carbon_week_total_step", "carbon_week_total_step", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 19964, 54),
      ))
    }

public val Res.string.carrier_apply_carrier: StringResource by lazy {
      StringResource("string:carrier_apply_carrier", "carrier_apply_carrier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20019, 61),
      ))
    }

public val Res.string.carrier_bind_carrier: StringResource by lazy {
      StringResource("string:carrier_bind_carrier", "carrier_bind_carrier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20081, 60),
      ))
    }

public val Res.string.carrier_has_carrier: StringResource by lazy {
      StringResource("string:carrier_has_carrier", "carrier_has_carrier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20142, 59),
      ))
    }

public val Res.string.carrier_no_carrier: StringResource by lazy {
      StringResource("string:carrier_no_carrier", "carrier_no_carrier", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20202, 62),
      ))
    }

public val Res.string.carrier_title: StringResource by lazy {
      StringResource("string:carrier_title", "carrier_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20265, 45),
      ))
    }

/**
 * Stored last of the three challenge keys. challenge_again takes 20311 through 20349,
 * challenge_now takes 20351 through 20387, and this record starts at 20351 + 37 + 1 = 20389.
 */
public val Res.string.challenge: StringResource by lazy {
      StringResource("string:challenge", "challenge", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20389, 25),
      ))
    }

/**
 * The lowest offset of the challenge group, directly after carrier_title's range (20265 + 45 + 1 =
 * 20311).
 */
public val Res.string.challenge_again: StringResource by lazy {
      StringResource("string:challenge_again", "challenge_again", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20311, 39),
      ))
    }

/**
 * Sits between challenge_again and challenge, at 20311 + 39 + 1 = 20351.
 */
public val Res.string.challenge_now: StringResource by lazy {
      StringResource("string:challenge_now", "challenge_now", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20351, 37),
      ))
    }

/**
 * Begins at 20415 = 20389 + 25 + 1, resuming ascending order once the challenge group ends.
 */
public val Res.string.change_library: StringResource by lazy {
      StringResource("string:change_library", "change_library", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20415, 38),
      ))
    }

public val Res.string.change_otp_account_change_hint: StringResource by lazy {
      StringResource("string:change_otp_account_change_hint", "change_otp_account_change_hint",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20454, 82),
      ))
    }

public val Res.string.change_otp_account_change_title: StringResource by lazy {
      StringResource("string:change_otp_account_change_title",
          "change_otp_account_change_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20537, 55),
      ))
    }

/**
 * The id and key wrap across lines here as well. A mismatch between the id suffix and the key
 * would still compile, so both strings need the same edit when a key is renamed.
 */
public val Res.string.change_otp_account_current_account: StringResource by lazy {
      StringResource("string:change_otp_account_current_account",
          "change_otp_account_current_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20593, 58),
      ))
    }

public val Res.string.change_otp_account_email: StringResource by lazy {
      StringResource("string:change_otp_account_email", "change_otp_account_email", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20652, 40),
      ))
    }

public val Res.string.change_otp_account_phone: StringResource by lazy {
      StringResource("string:change_otp_account_phone", "change_otp_account_phone", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20693, 48),
      ))
    }

public val Res.string.change_otp_account_send_mail: StringResource by lazy {
      StringResource("string:change_otp_account_send_mail", "change_otp_account_send_mail",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20742, 44),
      ))
    }

public val Res.string.change_otp_account_send_sms: StringResource by lazy {
      StringResource("string:change_otp_account_send_sms", "change_otp_account_send_sms",
          setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20787, 43),
      ))
    }

public val Res.string.change_otp_account_title: StringResource by lazy {
      StringResource("string:change_otp_account_title", "change_otp_account_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20831, 48),
      ))
    }

public val Res.string.change_pwd_title: StringResource by lazy {
      StringResource("string:change_pwd_title", "change_pwd_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20880, 40),
      ))
    }

public val Res.string.check_all_bookmark: StringResource by lazy {
      StringResource("string:check_all_bookmark", "check_all_bookmark", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20921, 50),
      ))
    }

public val Res.string.choose_receiver: StringResource by lazy {
      StringResource("string:choose_receiver", "choose_receiver", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 20972, 43),
      ))
    }

public val Res.string.clear_select: StringResource by lazy {
      StringResource("string:clear_select", "clear_select", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21016, 36),
      ))
    }

/**
 * A 21-byte record at 21053. It is among the smallest here; only copy, at 20 bytes, is shorter.
 */
public val Res.string.close: StringResource by lazy {
      StringResource("string:close", "close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21053, 21),
      ))
    }

public val Res.string.coin_format: StringResource by lazy {
      StringResource("string:coin_format", "coin_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21075, 31),
      ))
    }

/**
 * Ends before byte 21128 (21107 + 21). The record stored right after it is confirm_add at 21129,
 * not confirm, which is declared next.
 */
public val Res.string.coin_unit: StringResource by lazy {
      StringResource("string:coin_unit", "coin_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21107, 21),
      ))
    }

/**
 * Declared ahead of the other confirm keys but stored after all of them. confirm_reserve ends
 * before 21570 (21531 + 39), so this record starts at 21571.
 */
public val Res.string.confirm: StringResource by lazy {
      StringResource("string:confirm", "confirm", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21571, 23),
      ))
    }

public val Res.string.confirm_add: StringResource by lazy {
      StringResource("string:confirm_add", "confirm_add", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21129, 35),
      ))
    }

public val Res.string.confirm_bind: StringResource by lazy {
      StringResource("string:confirm_bind", "confirm_bind", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21165, 36),
      ))
    }

public val Res.string.confirm_booking_opd: StringResource by lazy {
      StringResource("string:confirm_booking_opd", "confirm_booking_opd", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21202, 43),
      ))
    }

public val Res.string.confirm_change: StringResource by lazy {
      StringResource("string:confirm_change", "confirm_change", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21246, 38),
      ))
    }

public val Res.string.confirm_close: StringResource by lazy {
      StringResource("string:confirm_close", "confirm_close", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21285, 37),
      ))
    }

/**
 * Placed after confirm_delete_account in the file: 21323 + 54 + 1 = 21378.
 */
public val Res.string.confirm_delete: StringResource by lazy {
      StringResource("string:confirm_delete", "confirm_delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21378, 38),
      ))
    }

/**
 * Spans 21323 through 21376. It directly follows confirm_close (21285 + 37 + 1 = 21323).
 */
public val Res.string.confirm_delete_account: StringResource by lazy {
      StringResource("string:confirm_delete_account", "confirm_delete_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21323, 54),
      ))
    }

public val Res.string.confirm_donate: StringResource by lazy {
      StringResource("string:confirm_donate", "confirm_donate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21417, 38),
      ))
    }

public val Res.string.confirm_exit: StringResource by lazy {
      StringResource("string:confirm_exit", "confirm_exit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21456, 36),
      ))
    }

public val Res.string.confirm_input: StringResource by lazy {
      StringResource("string:confirm_input", "confirm_input", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21493, 37),
      ))
    }

public val Res.string.confirm_reserve: StringResource by lazy {
      StringResource("string:confirm_reserve", "confirm_reserve", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21531, 39),
      ))
    }

/**
 * Begins at 21595 = 21571 + 23 + 1, one byte past confirm's record, so byte order resumes from
 * there.
 */
public val Res.string.continue_edit: StringResource by lazy {
      StringResource("string:continue_edit", "continue_edit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21595, 37),
      ))
    }

public val Res.string.continue_with_guest: StringResource by lazy {
      StringResource("string:continue_with_guest", "continue_with_guest", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21633, 55),
      ))
    }

/**
 * At 20 bytes this is the shortest record declared here, covering 21689 through 21708.
 */
public val Res.string.copy: StringResource by lazy {
      StringResource("string:copy", "copy", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21689, 20),
      ))
    }

public val Res.string.currency_format: StringResource by lazy {
      StringResource("string:currency_format", "currency_format", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21710, 35),
      ))
    }

public val Res.string.currency_unit: StringResource by lazy {
      StringResource("string:currency_unit", "currency_unit", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21746, 25),
      ))
    }

public val Res.string.delete: StringResource by lazy {
      StringResource("string:delete", "delete", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21772, 22),
      ))
    }

public val Res.string.detail: StringResource by lazy {
      StringResource("string:detail", "detail", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21795, 22),
      ))
    }

/**
 * Stored after donate_invoice, yet not adjacent to it. donate_invoice ends before 21856, and this
 * record starts at 21907, so its offset cannot be inferred from its neighbour.
 */
public val Res.string.donate: StringResource by lazy {
      StringResource("string:donate", "donate", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21907, 22),
      ))
    }

/**
 * Spans 21818 through 21855. It follows detail directly (21795 + 22 + 1 = 21818).
 */
public val Res.string.donate_invoice: StringResource by lazy {
      StringResource("string:donate_invoice", "donate_invoice", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 21818, 38),
      ))
    }

/**
 * Adds 100 entries, each mapping a key string to the property with the same name. Reading each
 * property here forces its lazy StringResource to be built, so after one call all of them are
 * cached. MutableMap.put replaces any value already stored under a key, so the last writer for a
 * key wins. Callers must opt in to InternalResourceApi, and the function is visible only inside
 * this module.
 */
@InternalResourceApi
internal fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // The map key is a separate literal from the key passed to StringResource. A typo in either one
  // still compiles but registers the resource under a name that lookups by key will not find.
  map.put("binding_hg_bind_hint", Res.string.binding_hg_bind_hint)
  map.put("binding_hg_bind_title", Res.string.binding_hg_bind_title)
  map.put("binding_hg_record_exchange_rate", Res.string.binding_hg_record_exchange_rate)
  map.put("binding_hg_record_point", Res.string.binding_hg_record_point)
  map.put("binding_hg_record_tab_title", Res.string.binding_hg_record_tab_title)
  map.put("binding_hg_record_title", Res.string.binding_hg_record_title)
  map.put("binding_hg_record_use_ntp", Res.string.binding_hg_record_use_ntp)
  map.put("binding_title", Res.string.binding_title)
  map.put("bound", Res.string.bound)
  map.put("camera", Res.string.camera)
  map.put("cancel", Res.string.cancel)
  map.put("cancel_reserve", Res.string.cancel_reserve)
  map.put("car_plate_title", Res.string.car_plate_title)
  map.put("carbon_average_step", Res.string.carbon_average_step)
  map.put("carbon_calculate_carbon", Res.string.carbon_calculate_carbon)
  map.put("carbon_check_android_subtitle", Res.string.carbon_check_android_subtitle)
  map.put("carbon_check_android_title", Res.string.carbon_check_android_title)
  map.put("carbon_check_carbon_subtitle", Res.string.carbon_check_carbon_subtitle)
  map.put("carbon_check_carbon_title", Res.string.carbon_check_carbon_title)
  map.put("carbon_check_ios_subtitle", Res.string.carbon_check_ios_subtitle)
  map.put("carbon_check_ios_title", Res.string.carbon_check_ios_title)
  map.put("carbon_check_title", Res.string.carbon_check_title)
  map.put("carbon_daily_step_target", Res.string.carbon_daily_step_target)
  map.put("carbon_info_title", Res.string.carbon_info_title)
  map.put("carbon_kilo_per_carbon", Res.string.carbon_kilo_per_carbon)
  map.put("carbon_lottery_get", Res.string.carbon_lottery_get)
  map.put("carbon_lottery_get_unit", Res.string.carbon_lottery_get_unit)
  map.put("carbon_lottery_info", Res.string.carbon_lottery_info)
  map.put("carbon_lottery_lose", Res.string.carbon_lottery_lose)
  map.put("carbon_lottery_win", Res.string.carbon_lottery_win)
  map.put("carbon_lottery_win_content", Res.string.carbon_lottery_win_content)
  map.put("carbon_measure_time", Res.string.carbon_measure_time)
  map.put("carbon_no_step_today", Res.string.carbon_no_step_today)
  map.put("carbon_quest_result_content", Res.string.carbon_quest_result_content)
  map.put("carbon_quest_result_note", Res.string.carbon_quest_result_note)
  map.put("carbon_quest_result_subtitle", Res.string.carbon_quest_result_subtitle)
  map.put("carbon_quest_result_title", Res.string.carbon_quest_result_title)
  map.put("carbon_record_successful", Res.string.carbon_record_successful)
  map.put("carbon_record_today_carbon", Res.string.carbon_record_today_carbon)
  map.put("carbon_record_today_carbon_not_yet", Res.string.carbon_record_today_carbon_not_yet)
  map.put("carbon_reduce_carbon_no_record", Res.string.carbon_reduce_carbon_no_record)
  map.put("carbon_reduce_carbon_record", Res.string.carbon_reduce_carbon_record)
  map.put("carbon_reduce_kilo", Res.string.carbon_reduce_kilo)
  map.put("carbon_reduce_percent", Res.string.carbon_reduce_percent)
  map.put("carbon_reduction_carbon_message", Res.string.carbon_reduction_carbon_message)
  map.put("carbon_reduction_carbon_title", Res.string.carbon_reduction_carbon_title)
  map.put("carbon_step_record", Res.string.carbon_step_record)
  map.put("carbon_step_unit", Res.string.carbon_step_unit)
  map.put("carbon_tab_activity", Res.string.carbon_tab_activity)
  map.put("carbon_tab_count", Res.string.carbon_tab_count)
  map.put("carbon_tab_record", Res.string.carbon_tab_record)
  map.put("carbon_title", Res.string.carbon_title)
  map.put("carbon_update_time", Res.string.carbon_update_time)
  map.put("carbon_week_average_step", Res.string.carbon_week_average_step)
  map.put("carbon_week_total_step", Res.string.carbon_week_total_step)
  map.put("carrier_apply_carrier", Res.string.carrier_apply_carrier)
  map.put("carrier_bind_carrier", Res.string.carrier_bind_carrier)
  map.put("carrier_has_carrier", Res.string.carrier_has_carrier)
  map.put("carrier_no_carrier", Res.string.carrier_no_carrier)
  map.put("carrier_title", Res.string.carrier_title)
  // Map order follows the property declaration order, not byte order in the .cvr file. challenge
  // goes in before challenge_again even though its bytes come later, and nothing here relies on
  // either order.
  map.put("challenge", Res.string.challenge)
  map.put("challenge_again", Res.string.challenge_again)
  map.put("challenge_now", Res.string.challenge_now)
  map.put("change_library", Res.string.change_library)
  map.put("change_otp_account_change_hint", Res.string.change_otp_account_change_hint)
  map.put("change_otp_account_change_title", Res.string.change_otp_account_change_title)
  map.put("change_otp_account_current_account", Res.string.change_otp_account_current_account)
  map.put("change_otp_account_email", Res.string.change_otp_account_email)
  map.put("change_otp_account_phone", Res.string.change_otp_account_phone)
  map.put("change_otp_account_send_mail", Res.string.change_otp_account_send_mail)
  map.put("change_otp_account_send_sms", Res.string.change_otp_account_send_sms)
  map.put("change_otp_account_title", Res.string.change_otp_account_title)
  map.put("change_pwd_title", Res.string.change_pwd_title)
  map.put("check_all_bookmark", Res.string.check_all_bookmark)
  map.put("choose_receiver", Res.string.choose_receiver)
  map.put("clear_select", Res.string.clear_select)
  map.put("close", Res.string.close)
  map.put("coin_format", Res.string.coin_format)
  map.put("coin_unit", Res.string.coin_unit)
  // confirm is registered first among the confirm keys. Its high offset of 21571 has no bearing on
  // where it sits in the map.
  map.put("confirm", Res.string.confirm)
  map.put("confirm_add", Res.string.confirm_add)
  map.put("confirm_bind", Res.string.confirm_bind)
  map.put("confirm_booking_opd", Res.string.confirm_booking_opd)
  map.put("confirm_change", Res.string.confirm_change)
  map.put("confirm_close", Res.string.confirm_close)
  map.put("confirm_delete", Res.string.confirm_delete)
  map.put("confirm_delete_account", Res.string.confirm_delete_account)
  map.put("confirm_donate", Res.string.confirm_donate)
  map.put("confirm_exit", Res.string.confirm_exit)
  map.put("confirm_input", Res.string.confirm_input)
  map.put("confirm_reserve", Res.string.confirm_reserve)
  map.put("continue_edit", Res.string.continue_edit)
  map.put("continue_with_guest", Res.string.continue_with_guest)
  map.put("copy", Res.string.copy)
  map.put("currency_format", Res.string.currency_format)
  map.put("currency_unit", Res.string.currency_unit)
  map.put("delete", Res.string.delete)
  map.put("detail", Res.string.detail)
  map.put("donate", Res.string.donate)
  // The last of the 100 puts. All the keys are distinct, so a map that starts empty ends with
  // exactly 100 entries from this call.
  map.put("donate_invoice", Res.string.donate_invoice)
}
