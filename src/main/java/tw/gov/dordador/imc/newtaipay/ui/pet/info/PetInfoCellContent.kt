/*
 * Builds the body of one expandable pet card inside a ConstraintLayout scope and publishes the
 * resulting constraint sets. Each pass clears and recreates three references, lays out a header
 * row, a 12 dp spacer and an animated details block, then snapshots the scope's constraints after
 * composition. The first snapshot fills the start and end states directly; every later one is
 * queued on the channel.
 */
package tw.gov.dordador.imc.newtaipay.ui.pet.info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ic_minus
import briraren.composeapp.generated.resources.ic_plus
import briraren.composeapp.generated.resources.pet_info_rabies_date
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.PetItem
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.colorClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium12
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.petShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.orThreeDash

/**
 * Every constructor state is owned by the caller and shared across recompositions; isExpanded
 * drives both the details visibility and the header icon.
 */
class PetInfoCellContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val isExpanded: MutableState<Boolean>,
    private val item: PetItem,
) {
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // The source moves from Unknown to Content only once; any other value already stored is
        // kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs clears the previous pass's references, so the references
        // created below start afresh on each composition.
        scope.reset()
        with(scope) {
            // ref1 is the header row, ref3 the spacer and ref2 the details block, which is not
            // their drawing order.
            val (ref1, ref2, ref3) = scope.createRefs()
            // Shown only while isExpanded is true; its top is tied to the spacer's top edge, not
            // its bottom, and it stretches to the parent's bottom and full width.
            AnimatedVisibility(
                visible = isExpanded.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(ref2) {
                        top.linkTo(ref3.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
            ) {
                petInfoExpandedContent(item = item)
            }

            // The spacer's constraint block is derived from ref1 and remembered per ref1, so it is
            // rebuilt only for a new header reference.
            Spacer(
                modifier = Modifier.height(12.dp).constrainAs(ref3, remember(ref1) { petInfoSpacerConstraints(ref1) }),
            )

            // The header constraints are remembered without a key and the click handler per
            // isExpanded state object; the shadow is applied ahead of the clip.
            Row(
                modifier = Modifier
                    .constrainAs(ref1, remember { petInfoCellConstraint4() })
                    .fillMaxWidth()
                    .dropShadow(listCardShape, petShadow, 8.dp, 1.dp, 0.dp)
                    .clip(listCardShape)
                    .colorClick(defaultColor = surface, clickedColor = primaryVariant100, onClick = remember(isExpanded) { petInfoToggleClick(isExpanded) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = item.petName.orThreeDash(),
                        color = onSurfaceVariantDark800,
                        style = medium16,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    // The label and date are joined with no separator, and every hyphen in the
                    // date becomes a slash; the date has no three-dash fallback.
                    Text(
                        text = "${stringResource(resource = Res.string.pet_info_rabies_date)}${item.rabiesVaccineDate.replace("-", "/")}",
                        color = onSurfaceVariantGray400,
                        style = medium12,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // Minus while expanded, plus while collapsed; a null description gives the icon
                // nothing to announce.
                Image(
                    painter = painterResource(if (isExpanded.value) Res.drawable.ic_minus else Res.drawable.ic_plus),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
        }

        // The first constraint set seeds both states; later ones are sent through the channel.
        SideEffect {
            val newState = RawConstraintSet(scope.containerObject.clone())
            when {
                // If either state is null, both are reset, and end then holds the same set object
                // as start.
                start.value == null || end.value == null -> {
                    start.value = newState
                    end.value = start.value
                }

                else -> {
                    // trySend does not suspend; when the channel cannot accept the set, it returns
                    // a failed result that is not checked here.
                    channel.trySend(newState)
                }
            }
        }
    }
}
