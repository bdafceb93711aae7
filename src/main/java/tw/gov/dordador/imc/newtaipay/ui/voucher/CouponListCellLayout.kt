/*
 * Builds one coupon cell in a constraint layout: a square product image across the top, then a
 * text block with the name, category and a date line, and two small notch canvases at the image's
 * lower corners. The class is the layout's content function, and it works with the state and
 * channel it is given. On each composition it marks the content tracker, sets the composition
 * source if it is still Unknown, and resets the scope before it creates new references. After
 * composition succeeds, a remembered CouponListCellLayoutCapture side effect reads the constraints
 * that this pass built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tw.gov.dordador.imc.newtaipay.ui.voucher

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import kotlinx.coroutines.channels.Channel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.default_product
import briraren.composeapp.generated.resources.voucher_detail_expired_time
import briraren.composeapp.generated.resources.voucher_detail_used_time
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.VoucherItem
import tw.gov.dordador.imc.newtaipay.ui.base.image.ImageLoader
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.utils.DatePattern
import tw.gov.dordador.imc.newtaipay.utils.isoToFormat

/**
 * Implements Function2<Composer, Int, Unit>, so an instance can be passed wherever a composable
 * content lambda is called with a composer and change flags; every constructor argument is shared
 * layout state that is supplied from outside.
 */
internal class CouponListCellLayout(
    val contentTracker: MutableState<Unit>,
    val compositionSource: Ref<CompositionSource>,
    val scope: ConstraintLayoutScope,
    val channel: Channel<ConstraintSet>,
    val start: MutableState<ConstraintSet?>,
    val end: MutableState<ConstraintSet?>,
    val item: VoucherItem
) : Function2<Composer, Int, Unit> {

    /**
     * Holding Content in a composable lambda field is what lets invoke cast it to a plain
     * two-argument function.
     */
    private val content: @Composable () -> Unit = { Content() }

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // A composable lambda runs as a function of the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        // Writes the shared tracker state on every composition of this content.
        contentTracker.value = Unit
        // Only the Unknown source is replaced; any other source already recorded is left as it is.
        if (compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints from the last pass, so createRefs and constrainAs
        // start from an empty scope and do not add to old constraints.
        scope.reset()

        with(scope) {
            val (coupon, couponText, drawStart, drawEnd) = createRefs()

            // The image is pinned to both parent edges with fillToConstraints, so its width equals
            // the cell width; aspectRatio(1.0f) then makes its height the same, so a 160dp cell
            // gives a 160dp by 160dp image.
            ImageLoader(
                url = item.img,
                modifier = Modifier.constrainAs(coupon) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }.aspectRatio(1.0f),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.drawable.default_product)
            )

            // The text box sits right under the image and also takes the full cell width.
            Box(
                modifier = Modifier.constrainAs(couponText) {
                    top.linkTo(coupon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
            ) {
                Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                    // Setting minLines and maxLines to 2 reserves two lines even for a short name,
                    // so every cell's text block has the same height.
                    Text(
                        text = item.name.orEmpty(),
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp).padding(horizontal = 16.dp),
                        style = Medium16,
                        color = OnSurfaceVariantDark800,
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2
                    )
                    Text(
                        text = item.category.orEmpty(),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(
                            top = 8.dp,
                            bottom = 2.dp
                        ),
                        style = Normal12,
                        color = OnSurfaceVariantGray400,
                        maxLines = 1
                    )
                    // The flags are compared with true and false, so null is neither. A coupon
                    // that is both unused and unexpired shows its start and end dates; isUsed true
                    // wins over expired; isUsed null with isExpired false falls through to the
                    // empty string.
                    val period = if (item.isUsed == false && item.isExpired == false) {
                        val startDate = item.startAt?.isoToFormat(DatePattern.SLASH_DATE) ?: ""
                        val endDate = item.endAt?.isoToFormat(DatePattern.SLASH_DATE) ?: ""
                        "$startDate – $endDate"
                    } else if (item.isUsed == true) {
                        stringResource(
                            Res.string.voucher_detail_used_time,
                            item.usedAt?.isoToFormat(DatePattern.SLASH_DATE) ?: ""
                        )
                    } else if (item.isExpired == true) {
                        stringResource(
                            Res.string.voucher_detail_expired_time,
                            item.endAt?.isoToFormat(DatePattern.SLASH_DATE) ?: ""
                        )
                    } else {
                        ""
                    }
                    Text(
                        text = period,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp).padding(horizontal = 16.dp),
                        style = Normal12,
                        color = OnSurfaceVariantGray400,
                        maxLines = 1
                    )
                }
            }

            // Both 16dp by 8dp canvases have their top on the image's bottom edge, one at each
            // side, and each uses the same CouponNotchDrawer.
            Canvas(
                modifier = Modifier.size(16.dp, 8.dp).constrainAs(drawStart) {
                    start.linkTo(parent.start)
                    top.linkTo(coupon.bottom)
                },
                onDraw = CouponNotchDrawer
            )

            Canvas(
                modifier = Modifier.size(16.dp, 8.dp).constrainAs(drawEnd) {
                    end.linkTo(parent.end)
                    top.linkTo(coupon.bottom)
                },
                onDraw = CouponNotchDrawer
            )
        }

        // Keyed only on scope and channel, so the same capture object is kept across
        // recompositions unless one of those two changes.
        val effect = remember(scope, channel) {
            CouponListCellLayoutCapture(scope, start, end, channel)
        }
        // SideEffect runs after each composition that is applied, so the capture reads the
        // constraints built above.
        SideEffect(effect)
    }
}
