/*
 * Builds the payment screen inside a caller-supplied ColumnScope: a fixed title bar, a scrollable
 * body and a bottom bar with the confirm button. Every value it shows comes from the constructor
 * properties. paymentData supplies the item type, name and quantity, and count is the required
 * points. state supplies the card image, the available points, the points input text and its
 * change handler, the deducted points and the payable amount. isLoading swaps the card image, the
 * required points and both payable amounts for loading placeholders, and tapping confirm hands
 * navigator to viewModel.navigate.
 */
package app.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import format.formatNumber
import image.CardImage
import image.CardImagePlaceholder
import input.PointsInputField
import modifier.coloredShadow
import modifier.noRippleClickable
import navigation.NavigationAction
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import androidx.navigation.NavHostController as z_2
import points.LoadingNumberText
import resources.*
import theme.BodyStyle
import app.ui5.ButtonStyle
import theme.CaptionStyle
import theme.CardBackground
import theme.DisabledText
import theme.DividerColor
import theme.EmphasisText
import theme.HighlightText
import theme.HintText
import theme.InputShape
import theme.ItemCountStyle
import theme.ItemNameStyle
import theme.LabelStyle
import theme.LabelText
import theme.OnPrimaryText
import theme.OutlineColor
import theme.PageBackground
import theme.PointValueStyle
import theme.PrimaryColor
import theme.PrimaryText
import theme.SecondaryText
import theme.SectionTitleStyle
import theme.ShadowColor
import theme.SummaryLabelStyle
import theme.SummaryValueStyle
import theme.TitleText
import theme.TotalValueStyle
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentData
import tw.gov.dordador.imc.newtaipay.ui.payment.PaymentItemType

/**
 * 付款內容主體，顯示付款項目、可用點數、點數輸入與付款摘要。
 *
 * @property paymentData 付款資料物件。
 * @property isLoading 是否為載入狀態。
 * @property count 付款所需點數。
 * @property state 付款畫面狀態。
 * @property selectedIndex 傳給點數輸入欄位的數值。
 * @property viewModel 確認付款時使用的導航動作。
 * @property navigator 導航控制器。
 */
class PaymentContent(
    val paymentData: PaymentData,
    val isLoading: Boolean,
    val count: Int,
    val state: CarbonQuestViewModel,
    val selectedIndex: Int,
    val viewModel: NavigationAction,
    val navigator: z_2,
) {

    /**
     * 繪製付款內容。
     * 顯示付款項目、可用點數、點數輸入和所需點數等資訊。
     *
     * @param scope 欄佈局範圍。
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Running inside scope makes ColumnScope.weight available, so the body can take the
        // leftover height while the title bar above and the bottom bar after it keep their own
        // measured sizes.
        with(scope) {
            // The title bar is placed outside the scroll container, so it stays fixed while the
            // body scrolls.
            TopBarTitle(stringResource(Res.string.payment_title), true)
            // weight(1f) gives this column whatever height the title bar and the bottom bar leave
            // free, and verticalScroll lets content taller than that scroll within it.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState())
            ) {
                // The item card shows a section title, then one row with the item name, an
                // optional quantity, a divider and the required points.
                Column(
                    modifier = Modifier.fillMaxWidth().background(CardBackground, RectangleShape).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The when is used as an expression with no else branch, so it must cover
                    // every PaymentItemType value. Adding a new type forces a new string branch
                    // here, or the file does not compile.
                    val title = when (paymentData.itemType) {
                        PaymentItemType.Redeem -> Res.string.payment_item_redeem
                        PaymentItemType.Donate -> Res.string.payment_item_donate
                        PaymentItemType.Fee -> Res.string.payment_item_fee
                    }
                    Text(
                        stringResource(title),
                        Modifier.fillMaxWidth(),
                        color = TitleText,
                        style = SectionTitleStyle
                    )
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f, true) makes the name fill all width left over in the row.
                        // This pushes the quantity, the divider and the points to the right edge,
                        // and a long name must fit in that remaining space.
                        Text(
                            paymentData.itemName,
                            Modifier.weight(1f, true),
                            color = PrimaryText,
                            style = ItemNameStyle
                        )
                        // Only Redeem items show a quantity. For example, an itemCount of 3
                        // renders as "x3", while Donate and Fee items show nothing after the name.
                        if (paymentData.itemType == PaymentItemType.Redeem) {
                            Text(
                                "x${paymentData.itemCount}",
                                color = PrimaryText,
                                style = ItemCountStyle
                            )
                        }
                        // A 1dp by 32dp vertical divider separates the name from the points
                        // figure.
                        Box(Modifier.width(1.dp).height(32.dp).background(DividerColor, RectangleShape))
                        // While loading, count goes to LoadingNumberText with animate set to
                        // false. Once loaded, count is passed through formatNumber and inserted
                        // into the points_format string.
                        if (isLoading) {
                            LoadingNumberText(count, PointValueStyle, animate = false)
                        } else {
                            Text(
                                stringResource(Res.string.points_format, formatNumber(count)),
                                color = PrimaryText,
                                style = PointValueStyle
                            )
                        }
                    }
                }

                // The card row holds the card image, a 54dp divider, and a column with the
                // available balance and the points input.
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A borderless placeholder stands in until loading ends, then state.cardImage
                    // is drawn.
                    if (isLoading) {
                        CardImagePlaceholder(true, showBorder = false)
                    } else {
                        CardImage(state.cardImage)
                    }
                    Box(Modifier.width(1.dp).height(54.dp).background(DividerColor, RectangleShape))
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                stringResource(Res.string.available_points_label),
                                color = LabelText,
                                style = LabelStyle
                            )
                            // Each step of the chain is null-safe. If pointData has no value, or
                            // its points or amount is null, amountText is null and the format
                            // string receives an empty string in place of a number.
                            val amountText = state.pointData.value?.points?.amount?.let { formatNumber(it) }
                            Text(
                                stringResource(Res.string.available_points_format, amountText ?: ""),
                                color = PrimaryColor,
                                style = BodyStyle
                            )
                        }
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painterResource(Res.drawable.ic_points),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp)
                            )
                            // The field reads its text from state.pointsInput and forwards every
                            // edit to state.onPointsInputChange. maxLength takes selectedIndex as
                            // it stands, and isLoading is passed through. In the colors, the
                            // focused, unfocused and disabled states share the same container,
                            // border and placeholder colors, so only the text color changes when
                            // the field is disabled.
                            PointsInputField(
                                state.pointsInput,
                                Modifier.weight(1f),
                                placeholder = stringResource(Res.string.points_input_placeholder),
                                maxLength = selectedIndex,
                                keyboardType = KeyboardType.Number,
                                isLoading = isLoading,
                                onValueChange = { state.onPointsInputChange(it) },
                                height = 34.dp,
                                shape = InputShape,
                                colors = OutlinedTextFieldDefaults.colors(
                                    focusedTextColor = SecondaryText,
                                    unfocusedTextColor = SecondaryText,
                                    disabledTextColor = DisabledText,
                                    focusedContainerColor = PageBackground,
                                    unfocusedContainerColor = PageBackground,
                                    disabledContainerColor = PageBackground,
                                    cursorColor = PrimaryColor,
                                    focusedBorderColor = OutlineColor,
                                    unfocusedBorderColor = OutlineColor,
                                    disabledBorderColor = OutlineColor,
                                    focusedPlaceholderColor = HintText,
                                    unfocusedPlaceholderColor = HintText,
                                    disabledPlaceholderColor = HintText,
                                ),
                                contentPadding = PaddingValues(8.dp),
                            )
                            // A unit caption follows the input on the same line.
                            Text(
                                stringResource(Res.string.points_input_unit),
                                color = HintText,
                                style = CaptionStyle
                            )
                        }
                    }
                }

                // The summary section lists the total, the deducted points and the payable amount,
                // from top to bottom.
                Column(
                    Modifier.fillMaxWidth().background(PageBackground).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(Res.string.payment_total_label),
                            color = SecondaryText,
                            style = SummaryLabelStyle
                        )
                        // The total shows formatNumber(count) directly, without the points_format
                        // wrapper that the item card uses.
                        Text(
                            formatNumber(count),
                            color = LabelText,
                            style = SummaryValueStyle
                        )
                    }
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(Res.string.points_deducted_label),
                            color = SecondaryText,
                            style = SummaryLabelStyle
                        )
                        // The deducted points are printed with toString rather than formatNumber,
                        // unlike the other amounts on this screen.
                        Text(
                            state.deductedPoints.value.toString(),
                            color = LabelText,
                            style = SummaryValueStyle
                        )
                    }
                    // 12dp of extra vertical padding sets the payable row apart from the two rows
                    // above it.
                    Row(
                        Modifier.fillMaxWidth().padding(vertical = 12.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(Res.string.payment_payable_label),
                            color = EmphasisText,
                            style = LabelStyle
                        )
                        // This uses the same loading switch as the required points, but reads
                        // state.payableAmount and passes HighlightText positionally as the color.
                        if (isLoading) {
                            LoadingNumberText(state.payableAmount.value, TotalValueStyle, HighlightText, false)
                        } else {
                            Text(
                                stringResource(Res.string.points_format, formatNumber(state.payableAmount.value)),
                                color = HighlightText,
                                style = TotalValueStyle
                            )
                        }
                    }
                }
                // This leaves 86dp of blank space at the end of the scroll content, below the
                // summary.
                Spacer(Modifier.height(86.dp))
            }

            // 底部付款列
            Row(
                Modifier.fillMaxWidth()
                    .coloredShadow(RectangleShape, ShadowColor, 8.dp, (-4).dp)
                    .clip(RectangleShape)
                    .background(PageBackground)
                    .navigationBarsPadding()
                    .imePadding(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The enclosing bar applies navigationBarsPadding and imePadding, so it sits above
                // the system navigation bar and rises above the keyboard while the points field is
                // in use. This inner row takes the width the confirm button leaves and spreads its
                // label and amount to opposite edges.
                Row(
                    Modifier.weight(1f).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        stringResource(Res.string.payment_bottom_label),
                        color = LabelText,
                        style = LabelStyle
                    )
                    // This reads the same state.payableAmount as the summary row, so the bottom
                    // bar and the summary always show the same payable figure.
                    if (isLoading) {
                        LoadingNumberText(state.payableAmount.value, TotalValueStyle, HighlightText, false)
                    } else {
                        Text(
                            stringResource(Res.string.points_format, formatNumber(state.payableAmount.value)),
                            color = HighlightText,
                            style = TotalValueStyle
                        )
                    }
                }
                stringResource(Res.string.payment_notice)
                // The confirm button is a Text styled as a button. The modifier order is clip,
                // then background, then noRippleClickable, then padding, so the padded area is
                // part of the tap target. The click lambda only passes navigator to
                // viewModel.navigate and reads no other state.
                Text(
                    stringResource(Res.string.payment_confirm),
                    Modifier.clip(RectangleShape)
                        .background(PrimaryColor)
                        .noRippleClickable { viewModel.navigate(navigator) }
                        .padding(horizontal = 44.dp, vertical = 16.dp),
                    color = OnPrimaryText,
                    style = ButtonStyle
                )
            }
        }
    }
}
