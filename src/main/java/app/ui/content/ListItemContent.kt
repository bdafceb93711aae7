/*
 * Renders one row of a LazyColumn, with the row's shape picked by a fixed kind code and its data
 * drawn by index from an untyped item list. Each call casts items[index] and param to the pair of
 * types that kind needs, then hands them to a row composable along with action objects built from
 * the same view model, item and index. So items, param and kind must be built to match: a mismatch
 * fails with a ClassCastException during composition, and an index outside items fails on the list
 * lookup. Kind 4 builds its row inline, including a color bar parsed from a hex string.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.billing.ItemRow
import app.flow.FeeBillCardContent
import app.flow.ParkingSelectAction
import app.flow.ParkingViewModel
import app.library.action.ActionDispatcher
import app.preference.PreferenceComponents
import app.preference.PreferenceViewModel
import app.preference.TogglePreferenceAction
import app.shop.CategoryChip
import app.shop.ShopViewModel
import app.ui.screen.NoOpAction
import app.ui.screen.VehicleListViewModel
import app.ui.theme.BodyTextStyle
import app.ui.theme.DividerColor
import app.ui.theme.IndicatorDefaultColor
import app.ui.theme.PrimaryTextColor
import app.ui5.VoucherComposables
import app.vehicle.VehicleInfoAction
import app.vehicle.VehicleViewModel
import app.vehicle.vehicleCard
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.ParkingBillItem
import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem
import tw.gov.dordador.imc.newtaipay.model.VehicleInfo
import tw.gov.dordador.imc.newtaipay.model.VoucherItem

/**
 * LazyColumn の item コンテンツ。kind ごとに表示する行が異なる。
 *
 * 0. VoucherItemRow
 * 1. 車両カード（編集・削除アクション付き）
 * 2. 駐車料金の請求行
 * 3. 車両カード（削除アクションのみ）
 * 4. 通知設定の行
 * 5. カテゴリーチップ
 *
 * @param items  [kind=0] List<VoucherItem>         [kind=1] List<VehicleInfo>
 *               [kind=2] List<ParkingBillItem>     [kind=3] List<VehicleInfo>
 *               [kind=4] List<PreferenceDataItem>  [kind=5] List<CategoryItem>
 * @param param  androidx.navigation.NavHostController / VehicleViewModel / ParkingViewModel /
 *               VehicleListViewModel / PreferenceViewModel / ShopViewModel
 * @param kind   0-5 のパターン番号
 */
class ListItemContent(
    val items: List<Any?>,
    val param: Any?,
    val kind: Int
) {
    /**
     * Called once per lazy list slot; the same index fetches the item and, for kinds 2 and 4, is
     * passed into the actions along with the view model.
     */
    @Composable
    operator fun invoke(itemsScope: LazyItemScope, index: Int) {
        // Any kind other than 0 to 4 falls through to the category chip branch, not only 5.
        when (kind) {
            0 -> {
                // VoucherItemRow
                val item = items[index] as VoucherItem
                // The navigation controller and the voucher both go into
                // GeoprocessingElementLambda, which the row receives as its second argument.
                val navController = param as androidx.navigation.NavHostController
                VoucherComposables.VoucherItemRow(item, GeoprocessingElementLambda(navController, item))
            }
            1 -> {
                // 車両カード（編集・削除）
                val vVm = param as VehicleViewModel
                val vehicle = items[index] as VehicleInfo
                // Both callbacks share one view model and vehicle and differ only in the trailing
                // code: 0 for edit, 1 for delete.
                vehicleCard(
                    carNo = vehicle.carNo,
                    type = vehicle.type,
                    onEdit = VehicleInfoAction(vVm, vehicle, 0),
                    onDelete = VehicleInfoAction(vVm, vehicle, 1)
                )
            }
            2 -> {
                // 駐車料金の請求行
                val vm = param as ParkingViewModel
                val bill = items[index] as ParkingBillItem
                // A bill is checked when selectedBill's value equals this row's index, so at most
                // one row matches at a time; for example, selectedBill 2 checks only the third
                // row.
                val isSelected = vm.selectedBill.value == index
                // ParkingSelectAction gets the checked state read during this composition, plus
                // the view model and index.
                ItemRow(
                    amount = bill.amount,
                    isLoggedIn = vm.isCurrentMember(),
                    checked = isSelected,
                    onCheckedChange = ParkingSelectAction(isSelected, vm, index),
                    content = FeeBillCardContent(bill, vm)
                )
            }
            3 -> {
                // 車両カード（削除のみ）
                val vehicle = items[index] as VehicleInfo
                val vm = param as VehicleListViewModel
                // Edit is wired to NoOpAction, so only deletion does anything here. It goes
                // through ActionDispatcher with code 1, the view model and the vehicle, in that
                // order.
                vehicleCard(
                    carNo = vehicle.carNo,
                    type = vehicle.type,
                    onEdit = NoOpAction,
                    onDelete = ActionDispatcher(1, vm, vehicle)
                )
            }
            4 -> {
                // 通知設定の行
                val data = items[index] as PreferenceDataItem
                val vm = param as PreferenceViewModel
                // Stacks the settings row above a 1dp divider, so each preference entry is
                // separated from the next.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // "#RRGGBB" または "#AARRGGBB" 形式の色文字列を解釈する
                        val color = data.color
                        // A null color falls back to IndicatorDefaultColor. A non-null color whose
                        // hex is not 6 or 8 characters long, or holds a pair that does not parse
                        // as hex, becomes Color.Gray instead. The leading # is optional, since
                        // removePrefix leaves a string without it unchanged.
                        val indicatorColor = if (color != null) {
                            val hex = color.removePrefix("#")
                            when (hex.length) {
                                // Six digits are read as RRGGBB with full opacity: "#FF8800" gives
                                // red 255, green 136, blue 0, alpha 255.
                                6 -> {
                                    val red = hex.substring(0, 2).toIntOrNull(16)
                                    val green = hex.substring(2, 4).toIntOrNull(16)
                                    val blue = hex.substring(4, 6).toIntOrNull(16)
                                    if (red != null && green != null && blue != null) {
                                        Color(red, green, blue, 255)
                                    } else {
                                        Color.Gray
                                    }
                                }
                                // Eight digits put alpha first: "#80FF0000" gives alpha 128, red
                                // 255, green 0, blue 0.
                                8 -> {
                                    val alpha = hex.substring(0, 2).toIntOrNull(16)
                                    val red = hex.substring(2, 4).toIntOrNull(16)
                                    val green = hex.substring(4, 6).toIntOrNull(16)
                                    val blue = hex.substring(6, 8).toIntOrNull(16)
                                    if (alpha != null && red != null && green != null && blue != null) {
                                        // Color takes red, green, blue, alpha in that order, each
                                        // 0 to 255, so the alpha parsed first is passed last here.
                                        Color(red, green, blue, alpha)
                                    } else {
                                        Color.Gray
                                    }
                                }
                                else -> Color.Gray
                            }
                        } else {
                            IndicatorDefaultColor
                        }
                        // A 7 by 20 dp bar filled with the resolved color serves as the row's
                        // color indicator.
                        Spacer(
                            modifier = Modifier.width(7.dp).height(20.dp).background(indicatorColor)
                        )
                        // The weight lets the name take the width left over after the fixed bar
                        // and the two toggles.
                        Text(
                            text = data.name,
                            modifier = Modifier.weight(3f),
                            color = PrimaryTextColor,
                            style = BodyTextStyle
                        )
                        // The flag read here is both what the toggle shows and what
                        // TogglePreferenceAction receives, along with the view model, index, item
                        // and code 0.
                        val receiveMessage = data.isReceiveMessage
                        PreferenceComponents.PreferenceToggle(
                            checked = receiveMessage,
                            onCheckedChange = TogglePreferenceAction(vm, index, data, receiveMessage, 0),
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                        // The push setting follows the same pattern with code 1; the two toggles
                        // differ only in the flag they read and that code.
                        val pushEnabled = data.isPushEnabled
                        PreferenceComponents.PreferenceToggle(
                            checked = pushEnabled,
                            onCheckedChange = TogglePreferenceAction(vm, index, data, pushEnabled, 1),
                            modifier = Modifier.padding(horizontal = 4.dp)
                        )
                    }
                    HorizontalDivider(thickness = 1.dp, color = DividerColor)
                }
            }
            else -> {
                // カテゴリーチップ
                val category = items[index] as CategoryItem
                val vm = param as ShopViewModel
                // The chip is selected when its id equals the shop view model's selectedCategoryId
                // value. Clicks go through ActionDispatcher with code 7, passing the category
                // before the view model, the reverse of the order used in kind 3.
                CategoryChip(
                    category = category,
                    isSelected = category.id == vm.selectedCategoryId.value,
                    onClick = ActionDispatcher(7, category, vm)
                )
            }
        }
    }
}
