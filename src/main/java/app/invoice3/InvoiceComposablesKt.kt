/*
 * Builds the invoice list screen and its row item. invoiceCard draws one invoice as a clickable
 * row: a checkbox, the seller and invoice number with conditional tags, and the amount and date on
 * the right. Its checked state comes from the caller. invoiceScreen gets the view model, remembers
 * an event dispatcher and two loading tasks, starts the two tasks through LaunchedEffect, and
 * hosts CardScreenContent inside showContent. The same LazyListState goes to both the dispatcher
 * and the content.
 */
package app.invoice3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import components.AppCheckbox
import dialog.defaultResolver
import app.coroutines6.SuspendBody
import formatting.formatDateWith
import formatting.formatThousands
import formatting.slashDateFormat
import app.lambda2.CaptureDispatchLambda
import modifiers.clickableWithGrayRipple
import navigation.sharedIconFactory
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import screen.showContent
import strings.amountLabel
import strings.donatedLabel
import strings.scanInvalidLabel
import strings.scanValidLabel
import strings.winnerLabel
import app.points.BackgroundTask
import theme.amountFont
import theme.cardTypeAccent
import theme.cardTypeColor
import theme.dividerColor
import theme.donatedBackground
import theme.donatedTextColor
import theme.invoiceNoFont
import theme.sellerFont
import theme.sourceBackground
import theme.sourceColor
import theme.sourceFont
import theme.tagShape
import theme.textPrimary
import theme.textSecondary
import theme.validColor
import theme.winnerColor
import theme.winnerFont
import tw.gov.dordador.imc.newtaipay.model.InvoiceCardType
import tw.gov.dordador.imc.newtaipay.model.InvoiceData
import tw.gov.dordador.imc.newtaipay.model.InvoiceSourceType
import tw.gov.dordador.imc.newtaipay.model.InvoiceWinnerType

@Composable
fun invoiceCard(
	data: InvoiceData,
	checked: Boolean,
	onClick: () -> Unit,
	onCheckedChange: () -> Unit) {

	// The clip comes before clickableWithGrayRipple so the ripple stays within the card bounds.
	// The padding comes after it, so the padded margin also responds to clicks.
	Column(modifier = Modifier
		.fillMaxWidth()
		.clip(RectangleShape)
		.clickableWithGrayRipple { onClick() }
		.padding(horizontal = 8.dp)
		.padding(top = 10.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.Start) {

		Row(
			modifier = Modifier.padding(horizontal = 8.dp),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.CenterVertically
		) {

			// The third argument is true for any nonzero invoiceDonatable (0 gives false, 1 or 2
			// give true). A tap calls onCheckedChange, and the caller must pass the new checked
			// value back in.
			AppCheckbox(
				checked,
				Modifier.padding(end = 16.dp),
				data.invoiceDonatable != 0
			) { onCheckedChange() }

			// Weight 1 with fill takes all the width left after the checkbox and the amount
			// column. A long seller name is therefore cut with an ellipsis and does not push the
			// amount off the row.
			Column(
				modifier = Modifier.weight(1f, fill = true),
				verticalArrangement = Arrangement.spacedBy(5.dp),
				horizontalAlignment = Alignment.Start
			) {

				Text(
					text = data.sellerName,
					modifier = Modifier,
					color = textPrimary,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = sellerFont
				)

				Row(
					horizontalArrangement = Arrangement.spacedBy(8.dp),
					verticalAlignment = Alignment.CenterVertically
				) {

					Text(
						text = data.invoiceNo,
						modifier = Modifier,
						color = textSecondary,
						maxLines = 1,
						style = invoiceNoFont
					)

					// The source tag is shown for every invoice. The tags after it are added only
					// when their conditions match.
					Text(
						text = data.sourceName,
						modifier = Modifier
							.clip(tagShape)
							.background(
								color = sourceBackground,
								shape = RectangleShape
							)
							.padding(5.dp, 2.dp),
						color = sourceColor,
						maxLines = 1,
						style = sourceFont
					)

					// The card type tag appears only when source equals the Carrier typeId.
					if (data.source == InvoiceSourceType.Carrier.typeId) {

						Text(
							text = data.cardTypeName,
							modifier = Modifier
								.clip(tagShape)
								.background(
									color = cardTypeAccent,
									shape = RectangleShape
								)
								.padding(5.dp, 2.dp),
							color = cardTypeColor,
							maxLines = 1,
							style = sourceFont
						)

					}

					// Scan invoices show one of two tags. A valid scan gets an outlined tag in
					// validColor, and an invalid scan gets a tag filled with validColor.
					if (data.cardType == InvoiceCardType.Scan) {

						if (data.isValid) {

							Text(
								text = stringResource(scanValidLabel),
								modifier = Modifier
									.border(1.dp, validColor, tagShape)
									.padding(5.dp, 2.dp),
								color = validColor,
								maxLines = 1,
								style = sourceFont
							)
						} else {

							Text(
								text = stringResource(scanInvalidLabel),
								modifier = Modifier
									.clip(tagShape)
									.background(
										color = validColor,
										shape = RectangleShape
									)
									.padding(5.dp, 2.dp),
								color = cardTypeColor,
								maxLines = 1,
								style = sourceFont
							)
						}
					}

					// Both WIN and CLOUD_WIN show the same winner tag, and any other isWinner
					// value shows none.
					if (data.isWinner == InvoiceWinnerType.WIN.typeId ||
						data.isWinner == InvoiceWinnerType.CLOUD_WIN.typeId) {

						Text(
							text = stringResource(winnerLabel),
							modifier = Modifier
								.clip(tagShape)
								.background(
									color = winnerColor,
									shape = RectangleShape
								)
								.padding(5.dp, 2.dp),
							color = sourceColor,
							maxLines = 1,
							style = winnerFont
						)

					}

					// This check is separate from the winner check, so an invoice can show both
					// the winner tag and the donated tag.
					if (data.isDonated) {

						Text(
							text = stringResource(donatedLabel),
							modifier = Modifier
								.clip(tagShape)
								.background(
									color = donatedBackground,
									shape = RectangleShape
								)
								.padding(5.dp, 2.dp),
							color = donatedTextColor,
							maxLines = 1,
							style = winnerFont
						)

					}

				}

			}

			// End alignment keeps the amount row and the date right-aligned, even when one of them
			// is wider.
			Column(
				verticalArrangement = Arrangement.spacedBy(0.dp),
				horizontalAlignment = Alignment.End
			) {

				Row(
					horizontalArrangement = Arrangement.spacedBy(4.dp),
					verticalAlignment = Alignment.CenterVertically
				) {

					Text(
						text = stringResource(amountLabel),
						modifier = Modifier,
						color = textSecondary,
						style = amountFont
					)

					Text(
						text = data.amount.formatThousands(),
						modifier = Modifier,
						color = textPrimary,
						style = amountFont
					)

				}

				Text(
					text = data.invoiceAt.formatDateWith(slashDateFormat),
					modifier = Modifier
						.padding(top = 3.dp, bottom = 2.dp),
					color = textSecondary,
					style = invoiceNoFont
				)

			}

		}

		// A 0.5 dp divider closes each card, so consecutive cards are separated without extra
		// spacing.
		HorizontalDivider(Modifier, 0.5.dp, dividerColor)

	}

}

@Composable
fun invoiceScreen(vm: CarrierInvoiceViewModel = koinViewModel()) {
	val nav = sharedIconFactory.current
	val dialogQueue = defaultResolver.current
	val coroutineScope = rememberCoroutineScope()
	val scrollState = rememberLazyListState()

	// The remember keys make this one dispatcher instance last across recompositions. A new one is
	// built only when the view model, scope, list state, navigator or dialog queue changes.
	val onEvent = remember(vm, coroutineScope, scrollState, nav, dialogQueue) { CaptureDispatchLambda(vm, coroutineScope, nav, scrollState, dialogQueue, 12) }

	// Both effects run once when the screen enters the composition.
	val onLoadData = remember(vm) { BackgroundTask(vm, null, 22) }
	// A Unit key means recomposition never restarts the effect. It is cancelled when the screen
	// leaves the composition.
	LaunchedEffect(Unit, onLoadData)

	// The effect below is keyed only on Unit, so if this task is rebuilt after a key change, the
	// new instance is not launched. The first instance keeps running.
	val onLoadInvoices = remember(vm, coroutineScope, dialogQueue) {
		SuspendBody(vm, coroutineScope, dialogQueue, null, 28)
	}
	// The two effects are launched in order but run as separate coroutines, so neither waits for
	// the other to finish.
	LaunchedEffect(Unit, onLoadInvoices)

	showContent(
		vm,
		cardTypeColor
	) {

		// The lambda forwards each event to the remembered dispatcher, and it passes the same
		// scrollState the dispatcher holds.
		CardScreenContent(
			vm = vm,
			scrollState = scrollState,
			onEvent = { onEvent(it) }
		)

	}
}
