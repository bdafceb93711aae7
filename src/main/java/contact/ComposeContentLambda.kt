/*
 * Renders one of several composable bodies, chosen by kind, from two captured values, with the
 * composer always passed as the third argument. Kind 0 shows a field label with a remembered back
 * action; kind 1 builds the ForgetViewModel column with optional mobile and email radio rows, a
 * confirm button and linked agreement text; kind 2 draws the ad at one list index. Kinds 3 to 5
 * map an index to a hospital, scanner or step page in its own replace group, and other kinds show
 * a terms title and body. Layout nodes are started, created or reused, configured and ended
 * inline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package contact
import androidx.compose.ui.materialize

import adcallbacks.AdClickAction
import app.carbon.CarbonViewModel
import app.carbon.StepScreens
import app.util.ClickableModifiers
import components.FieldLabel
import forgetpassword.ForgetScreenActions
import forgetpassword.ForgetViewModel
import hospital.HospitalPages
import app.hospital.HospitalViewModel
import app.invoice.InvoiceState
import linkcallbacks.LinkClickAction
import app.route.RootNavigationActions
import strings.AgreementStrings
import strings.ButtonStrings
import strings.ForgetStrings
import strings.TermsStrings
import terms2.TermsViewModel
import text.LinkText
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import tw.gov.dordador.imc.newtaipay.model.AdInfo
import tw.gov.dordador.imc.newtaipay.model.ForgetSendType
import tw.gov.dordador.imc.newtaipay.model.TermsData
import widgets.LinkedText
import widgets.RadioIndicator
import widgets.ScannerScreens

/**
 * Composable content bodies, selected by [kind], that receive the composer explicitly.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
class ComposeContentLambda(
	@JvmField val kind: Int,
	@JvmField val captured1: Any?,
	@JvmField val captured2: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

	/**
	 * p1 is the scope and p2 either a back stack entry (kinds 0 and 1) or an index (other kinds),
	 * while every branch reads the composer from p3.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
		when (kind) {
			0 -> {
				// Each kind is paired with fixed captured types, so a kind given captured values
				// of other types throws ClassCastException at these casts.
				val r = captured1 as RootRouteCompanion
				val z = captured2 as androidx.navigation.NavHostController
				val scope = p1 as c1.o_2
				val entry = p2 as androidx.navigation.NavBackStackEntry
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				val changed = composer.changedInstance(z)
				var onBack = composer.rememberedValue()
				// A new back action is built and stored only when z fails the h check or the slot
				// still holds androidx.compose.runtime.Composer.Empty. Otherwise the stored one is reused.
				if (changed || onBack === androidx.compose.runtime.Composer.Empty) {
					onBack = RootNavigationActions(z, 25)
					composer.updateRememberedValue(onBack)
				}
				// FieldLabel.show gets r and the remembered back action rather than a fresh
				// lambda, so recomposition passes the same instance while z is unchanged.
				FieldLabel.show(r, onBack as () -> Unit, composer, 0)
			}
			1 -> {
				val o = captured1 as ForgetViewModel
				val l = captured2 as (Any?) -> Unit
				val scope = p1 as c1.o_2
				val entry = p2 as androidx.navigation.NavBackStackEntry
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				val centerVertically = androidx.compose.ui.Alignment.CenterVertically
				var onBack = composer.rememberedValue()
				val empty = androidx.compose.runtime.Composer.Empty
				// This remembered action has no key, so it is built once on first composition from
				// the constant 25 and reused for the life of this slot.
				if (onBack === empty) {
					onBack = com.multiplatform.webview.web.p_2(25)
					composer.updateRememberedValue(onBack)
				}
				nb.vb_2.a(false, onBack as () -> Unit, composer, 48)
				val columnModifier = androidx.compose.foundation.layout.a_2.n(
					nb.yc.c(androidx.compose.foundation.layout.d_2.c, nb.yc.b(composer)),
					30f,
					38f,
				)
				val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
				val columnHash = composer.compoundKeyHash.hashCode()
				val columnLocals = composer.currentCompositionLocalMap
				val columnMaterialized = composer.materialize(columnModifier)
				val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
				// The column node opened here stays open through the radio rows, button and
				// agreement text and is closed by the endNode at the end of this branch; on first
				// composition a node is created, afterwards the existing one is reused.
				composer.startReusableNode()
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
				runtime.ComposeEffects.set(columnPolicy, composer, setMeasurePolicy)
				val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
				runtime.ComposeEffects.set(columnLocals, composer, setLocals)
				val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
				// The key hash is written only when the node is new or the remembered hash
				// differs, so an unchanged recomposition skips that write.
				if (composer.inserting || composer.rememberedValue() != columnHash) {
					runtime.ComposeEffects.set(columnHash, composer, setHash)
				}
				val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
				runtime.ComposeEffects.set(columnMaterialized, composer, setModifier)
				// checkMemberData is called again for each row condition and label instead of
				// being cached, so each read sees the current member data.
				val data = o.checkMemberData()
				val sendType = o.sendType
				val mobile = data?.mobile
				val modifierCompanion = androidx.compose.ui.Modifier
				// The mobile row appears only when mobile is non-null and not blank; for example,
				// null or "  " takes the else branch, which emits an empty group with its own key
				// so the group structure stays consistent between compositions.
				if (mobile != null && !mobile.isBlank()) {
					composer.startReplaceGroup(2019216217)
					val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
					val fillWidth = androidx.compose.foundation.layout.d_2.a
					val rowModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 0.0f, 12f, 1)
					val rowPolicy = n1.i1_2.a(spacing, centerVertically, composer, 54)
					val rowHash = composer.compoundKeyHash.hashCode()
					val rowLocals = composer.currentCompositionLocalMap
					val rowMaterialized = composer.materialize(rowModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
					runtime.ComposeEffects.set(rowLocals, composer, setLocals)
					if (composer.inserting || composer.rememberedValue() != rowHash) {
						runtime.ComposeEffects.set(rowHash, composer, setHash)
					}
					runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
					// This indicator is filled only while sendType holds SMS; the email row uses
					// the same test against EMAIL, so at most one of the two is selected.
					val selected = sendType.value == ForgetSendType.SMS
					val indicatorSize = 16f
					val indicatorColor = AppColors.accent
					// ForgetScreenActions receives o with 0 here, 1 in the email row and 2 for the
					// confirm button; each is rebuilt only when o is a different instance.
					val changed = composer.changedInstance(o)
					var onSelect = composer.rememberedValue()
					if (changed || onSelect === empty) {
						onSelect = ForgetScreenActions(o, 0)
						composer.updateRememberedValue(onSelect)
					}
					RadioIndicator.draw(
						selected,
						androidx.compose.foundation.layout.a_2.m(
							ClickableModifiers.clickable(modifierCompanion, onSelect as () -> Unit, composer, 6),
							2f,
						),
						indicatorSize,
						indicatorColor,
						0L,
						composer,
						3456,
						16,
					)
					val label = ForgetStrings.sendByMobile.value as org.jetbrains.compose.resources.StringResource
					val data1 = o.checkMemberData()
					val mobile1 = data1?.mobile
					// The label is formatted with the mobile value read again from
					// checkMemberData, and a null at this point becomes an empty argument.
					val s2 = nb.jd_2.g(label, arrayOf<Any>(mobile1 ?: ""), composer)
					val optionStyle = AppTypography.option
					n2.g6_2.d(s2, fillWidth, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, optionStyle, composer, 432, 12582912, 131064)
					// endNode closes the row node before endReplaceGroup closes the group, the
					// reverse of the order in which they were opened.
					composer.endNode()
					composer.endReplaceGroup()
				} else {
					composer.startReplaceGroup(2006671602)
					composer.endReplaceGroup()
				}
				val data1 = o.checkMemberData()
				val email = data1?.email
				// The email row mirrors the mobile row, but both of its branches share the single
				// endReplaceGroup after the if/else.
				if (email != null && !email.isBlank()) {
					composer.startReplaceGroup(2020427604)
					val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))
					val fillWidth = androidx.compose.foundation.layout.d_2.a
					val rowModifier = androidx.compose.foundation.layout.a_2.o(fillWidth, 0.0f, 12f, 1)
					val rowPolicy = n1.i1_2.a(spacing, centerVertically, composer, 54)
					val rowHash = composer.compoundKeyHash.hashCode()
					val rowLocals = composer.currentCompositionLocalMap
					val rowMaterialized = composer.materialize(rowModifier)
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(constructor)
					} else {
						composer.useNode()
					}
					runtime.ComposeEffects.set(rowPolicy, composer, setMeasurePolicy)
					runtime.ComposeEffects.set(rowLocals, composer, setLocals)
					if (composer.inserting || composer.rememberedValue() != rowHash) {
						runtime.ComposeEffects.set(rowHash, composer, setHash)
					}
					runtime.ComposeEffects.set(rowMaterialized, composer, setModifier)
					val selected = sendType.value == ForgetSendType.EMAIL
					val indicatorSize = 16f
					val indicatorColor = AppColors.accent
					val changed = composer.changedInstance(o)
					var onSelect = composer.rememberedValue()
					if (changed || onSelect === empty) {
						onSelect = ForgetScreenActions(o, 1)
						composer.updateRememberedValue(onSelect)
					}
					RadioIndicator.draw(
						selected,
						androidx.compose.foundation.layout.a_2.m(
							ClickableModifiers.clickable(modifierCompanion, onSelect as () -> Unit, composer, 6),
							2f,
						),
						indicatorSize,
						indicatorColor,
						0L,
						composer,
						3456,
						16,
					)
					val label = ForgetStrings.sendByEmail.value as org.jetbrains.compose.resources.StringResource
					val data2 = o.checkMemberData()
					val email1 = data2?.email
					val s2 = nb.jd_2.g(label, arrayOf<Any>(email1 ?: ""), composer)
					val optionStyle = AppTypography.option
					n2.g6_2.d(s2, fillWidth, AppColors.textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, optionStyle, composer, 432, 12582912, 131064)
					composer.endNode()
				} else {
					composer.startReplaceGroup(2006671602)
				}
				composer.endReplaceGroup()
				val buttonText = nb.jd_2.f(ButtonStrings.confirm(), composer, 0)
				val buttonStyle = AppTypography.button
				val buttonColor = AppColors.buttonText
				val buttonPadding = androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0.0f, 36f, 0.0f, 34f, 5)
				val fillWidth = androidx.compose.foundation.layout.d_2.a
				val buttonModifier = androidx.compose.foundation.a_2.b(
					nb.sf_2.b(buttonPadding.i0(fillWidth), AppShapes.button),
					AppColors.buttonBackground,
					k3.p0_2.a,
				)
				// onConfirm follows the same rule as the row actions: reused until o changes
				// identity.
				val changed = composer.changedInstance(o)
				var onConfirm = composer.rememberedValue()
				if (changed || onConfirm === empty) {
					onConfirm = ForgetScreenActions(o, 2)
					composer.updateRememberedValue(onConfirm)
				}
				n2.g6_2.d(
					buttonText,
					androidx.compose.foundation.layout.a_2.n(
						ClickableModifiers.clickableButton(buttonModifier, onConfirm as () -> Unit, composer, 6),
						13f,
						15f,
					),
					buttonColor, 0L, null, 0L, null, y4.k_2(3), 0L, 0, false, 0, 0, buttonStyle, composer, 384, 12582912, 130040,
				)
				// The agreement text carries one link entry styled with the accent colour; clicks
				// on it go through onLink below.
				val s3 = nb.jd_2.f(AgreementStrings.agreement.value as org.jetbrains.compose.resources.StringResource, composer, 0)
				val list = listOf(
					LinkText(
						nb.jd_2.f(TermsStrings.termsLink.value as org.jetbrains.compose.resources.StringResource, composer, 0),
						"",
						n4.f0_2(AppColors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, y4.l_2.c, null, 61438),
					),
				)
				val fontSize = i0.d_2.d(16)
				val textColor = AppColors.textSecondary
				val weight = r4.m_2.e0_3
				val lineHeight = i0.d_2.d(24)
				val o0 = n4.o0_2(textColor, fontSize, weight, 0L, 3, 0, lineHeight, null, 16613368)
				val agreementModifier = androidx.compose.foundation.layout.d_2.s(fillWidth)
				// changed compares l by equality, unlike the identity check used for o, and the
				// LinkClickAction wrapping l with 3 is rebuilt when it differs.
				val linkChanged = composer.changed(l)
				var onLink = composer.rememberedValue()
				if (linkChanged || onLink === empty) {
					onLink = LinkClickAction(l, 3)
					composer.updateRememberedValue(onLink)
				}
				LinkedText.show(s3, list, agreementModifier, o0, onLink as (Any?) -> Unit, composer, 384, 0)
				// Closes the column node opened before the radio rows; without it the node stack
				// would be left unbalanced.
				composer.endNode()
			}
			2 -> {
				val list = captured1 as List<*>
				val l = captured2 as (Any?) -> Unit
				val scope = p1 as s1.p_2
				val intValue = p2 as Int
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				val info = list.getOrNull(intValue) as AdInfo?
				val s = info?.img
				val imageModifier = androidx.compose.foundation.a_2.b(
					nb.sf_2.b(
						androidx.compose.foundation.layout.d_2.f(
							androidx.compose.foundation.layout.d_2.q(androidx.compose.ui.Modifier, 280f),
							412f,
						),
						AppShapes.banner,
					),
					AppColors.imageBackground,
					k3.p0_2.a,
				)
				// The non-short-circuit or makes both changed calls run every time, keeping the
				// composer's slot reads in step; the click action is rebuilt if either l or info
				// changed.
				val changed = composer.changed(l) or composer.changed(info)
				var onClick = composer.rememberedValue()
				if (changed || onClick === androidx.compose.runtime.Composer.Empty) {
					onClick = AdClickAction(15, l, info)
					composer.updateRememberedValue(onClick)
				}
				nb.oe.a(s, ClickableModifiers.clickableButton(imageModifier, onClick as () -> Unit, composer, 6), null, null, a4.j_2.a, null, 0.0f, null, null, composer, 24960, 2024)
			}
			3 -> {
				val l = captured1 as HospitalViewModel
				val l1 = captured2 as (Any?) -> Unit
				val scope = p1 as s1.p_2
				val intValue = p2 as Int
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				when (intValue) {
					0 -> {
						composer.startReplaceGroup(727726116)
						HospitalPages.selectorPanel(l, l1, composer, 0)
						composer.endReplaceGroup()
					}
					1 -> {
						composer.startReplaceGroup(727728000)
						HospitalPages.searchField(l, l1, composer, 0)
						composer.endReplaceGroup()
					}
					else -> {
						composer.startReplaceGroup(1077266815)
						composer.endReplaceGroup()
					}
				}
			}
			4 -> {
				val i1 = captured1 as InvoiceState
				val b1 = captured2 as q2.b1_2
				val scope = p1 as s1.p_2
				val intValue = p2 as Int
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				when (intValue) {
					0 -> {
						composer.startReplaceGroup(1031473769)
						ScannerScreens.scannerPanel(i1, b1, composer, 48)
						composer.endReplaceGroup()
					}
					1 -> {
						composer.startReplaceGroup(1031475646)
						ScannerScreens.scannerSection(i1, composer, 0)
						composer.endReplaceGroup()
					}
					else -> {
						composer.startReplaceGroup(1902919102)
						composer.endReplaceGroup()
					}
				}
			}
			5 -> {
				val c0 = captured1 as CarbonViewModel
				val l = captured2 as (Any?) -> Unit
				val scope = p1 as s1.p_2
				val intValue = p2 as Int
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				when (intValue) {
					0 -> {
						composer.startReplaceGroup(15645932)
						StepScreens.dailySteps(c0, l, composer, 0)
						composer.endReplaceGroup()
					}
					1 -> {
						composer.startReplaceGroup(15647694)
						StepScreens.weeklySteps(c0, l, composer, 0)
						composer.endReplaceGroup()
					}
					2 -> {
						composer.startReplaceGroup(15649516)
						StepScreens.carbonReduction(c0, l, composer, 0)
						composer.endReplaceGroup()
					}
					else -> {
						composer.startReplaceGroup(462903379)
						composer.endReplaceGroup()
					}
				}
			}
			else -> {
				// In this branch list holds the title strings, indexed by intValue, and c supplies
				// the body text.
				val list = captured1 as List<*>
				val c = captured2 as TermsViewModel
				val scope = p1 as s1.p_2
				val intValue = p2 as Int
				// Here the composer arrives as androidx.compose.runtime.Composer and is cast to androidx.compose.runtime.Composer below for the node
				// calls.
				val composer = p3 as androidx.compose.runtime.Composer
				val flags = p4 as Int?
				val spacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(12f))
				val columnModifier = androidx.compose.foundation.layout.a_2.n(
					nb.yc.c(androidx.compose.foundation.layout.d_2.c, nb.yc.b(composer)),
					16f,
					24f,
				)
				val columnPolicy = n1.t_2.a(spacing, androidx.compose.ui.Alignment.Start, composer, 6)
				val composerImpl = composer as androidx.compose.runtime.Composer
				val columnHash = composerImpl.compoundKeyHash.hashCode()
				val columnLocals = composerImpl.currentCompositionLocalMap
				val columnMaterialized = composer.materialize(columnModifier)
				val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
				// As in kind 1, this column node is created on first composition, reused later,
				// and closed by endNode after the body text.
				composerImpl.startReusableNode()
				if (composerImpl.inserting) {
					composerImpl.createNode(constructor)
				} else {
					composerImpl.useNode()
				}
				runtime.ComposeEffects.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
				runtime.ComposeEffects.set(columnLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
				val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
				if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
					runtime.ComposeEffects.set(columnHash, composerImpl, setHash)
				}
				runtime.ComposeEffects.set(columnMaterialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
				// The list is indexed directly, so intValue must lie within its range; a bad index
				// throws, unlike the getOrNull lookup in the ad branch.
				val s = list[intValue] as String
				val titleStyle = AppTypography.title
				val titleColor = AppColors.textPrimary
				val fillWidth = androidx.compose.foundation.layout.d_2.a
				n2.g6_2.d(s, fillWidth, titleColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 432, 12582912, 131064)
				var s2: String? = null
				// Index 0 reads firstTerms and every other index reads secondTerms; a null
				// TermsData or null content falls back to an empty string, so index 3 shows
				// secondTerms content.
				if (intValue == 0) {
					val value = c.firstTerms.value as TermsData?
					if (value != null) {
						s2 = value.content
					}
					if (s2 == null) {
						s2 = ""
					}
				} else {
					val value = c.secondTerms.value as TermsData?
					if (value != null) {
						s2 = value.content
					}
					if (s2 == null) {
						s2 = ""
					}
				}
				val bodyStyle = AppTypography.body
				n2.g6_2.d(s2, fillWidth, AppColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 432, 12582912, 131064)
				n1.d_2.d(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
				// Closes the column node; the title, the body and the trailing element are its
				// children.
				composerImpl.endNode()
			}
		}
	}
}
