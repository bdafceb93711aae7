/*
 * Builds Compose UI trees on demand: each instance holds three captured values and a kind code,
 * and invoke(composer, changed) casts those values to the types its kind expects, then either
 * emits layout nodes or calls other composables. Three constructors fill the same four fields in
 * different argument orders, and the first always sets kind 4. Every branch first tests the
 * changed flags with shouldExecute and otherwise calls skipToGroupEnd. Branches that emit nodes
 * follow one sequence: start a node, create or reuse it, set measure policy, locals, key hash and
 * modifier, emit children, then end the node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.lambda
import androidx.compose.ui.materialize

import androidx.compose.foundation.layout.HorizontalAlignElement
import animation.PregnancySerializer
import arrange.BoxPolicies
import arrange.ColumnContentScope
import arrange.ColumnLayoutFactory
import arrange.SizeMode
import keys.KeyHashes
import lambdas.ComposableLambdas
import lambdas.ContentLambda
import material.ColorResolver
import material.ComposeFunctions
import material.ContentScope
import material.Dimensions
import material.FieldPaddings
import material.PaddingHolder
import app.providers.ScreenContent
import app.providers.ScreenHeader
import material.ScreenStyle
import material.SlotContentLambda
import material.StyleResolver
import modifiers.ShapeModifiers
import navigation.RouteEntry
import app.otp.OtpActionHandler
import androidx.compose.runtime.MutableState as ComposeState
import runtime.NodeComposer
import runtime.NodeComposerImpl
import runtime.NodeUpdater
import runtime.SlotMarkers
import shapes.ShapeStyle
import styles.StyleProvider
import texts.TextResources
import tokens.StyleTokens
import androidx.compose.ui.Modifier as Modifier2
import ui.ModifierHelpers
import util.ComposeUtils
import arrange.Arrangements
import ui.Alignments

// One class serves several composable content lambdas; kind selects which body runs.
class ComposeContentLambda : Function2<Any?, Any?, Any?> {
  /**
   * Selects the branch of invoke: 0 through 5 pick the matching case, and any other value falls to
   * the text-rendering branch.
   */
  @JvmField val kind: Int
  /**
   * Its type depends on kind: a Modifier for 0 and 3, a slot lambda for 1, a ScreenContent for 2,
   * a PregnancySerializer for 4, an OtpActionHandler for 5 and a String otherwise; content and
   * modifier likewise change type per kind, so a value of the wrong type fails only when invoke
   * casts it.
   */
  @JvmField val owner: Any?
  @JvmField val content: Any?
  @JvmField val modifier: Any?

  constructor(serializer: PregnancySerializer, composable: ContentLambda, scope: ContentScope) {
    // Fixing kind to 4 ties this constructor to the box branch, which builds a modifier from the
    // serializer and runs the content lambda in the given scope.
    kind = 4
    owner = serializer
    content = composable
    modifier = scope
  }

  /**
   * Takes the values in owner, modifier, content order; callers must pass the types the chosen
   * kind casts to, or invoke throws ClassCastException.
   */
  constructor(owner: Any?, modifier: Any?, content: Any?, kind: Int) {
    this.kind = kind
    this.owner = owner
    this.modifier = modifier
    this.content = content
  }

  /**
   * Same four fields as the previous constructor with content first and typed as ContentLambda,
   * which fits every kind except 2 and the fallback branch, whose content is a ScreenStyle or an
   * Array.
   */
  constructor(content: ContentLambda, owner: Any?, modifier: Any?, kind: Int) {
    this.kind = kind
    this.content = content
    this.owner = owner
    this.modifier = modifier
  }

  /**
   * p1 is the composer and p2 the changed-flags integer; the fields are copied into locals once
   * and each branch casts from them.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val caseKind = kind
    val columnScope = ColumnContentScope.instance
    val emptyModifier = androidx.compose.ui.Modifier
    val result = Unit
    var contentValue = content
    var modifierValue = modifier
    var ownerValue = owner
    var fallback = false
    when (caseKind) {
        0 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          // shouldRun is false only when the low two bits of changed are exactly 2; for example
          // changed = 6 gives 6 and 3 = 2, so shouldRun is false, while changed = 1 gives 1 and
          // shouldRun is true.
          val shouldRun = ((changed and 3) != 2)
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changed and 1, shouldRun)) {
            val baseModifier = ownerValue as Modifier2
            val state = modifierValue as ComposeState<Any?>
            // On first composition the slot holds SlotMarkers.empty, so a SetValueLambda of kind
            // 0, which writes a LayoutInfo into state, is created and stored; later passes read
            // the stored instance back and reuse it.
            var remembered = composer.nextSlot()
            if (remembered === SlotMarkers.empty) {
              remembered = SetValueLambda(state, 0)
              composer.updateSlot(remembered)
            }
            val layoutModifier = androidx.compose.ui.layout.a_2.d(baseModifier, remembered as Function1<Any?, Any?>)
            val contentLambda = contentValue as ContentLambda
            // BoxPolicies.create gets true here but false in the box nodes of kinds 1 and 4; all
            // of them share Alignments.boxAlignment.
            val policy = BoxPolicies.create(Alignments.boxAlignment, true)
            // The compound key is folded to an Int so it can be compared with the value read from
            // the slot below.
            val hashCode = java.lang.Long.hashCode(composer.compoundKey)
            val locals = composer.currentLocals()
            val resolvedModifier = composer.materialize(layoutModifier)
            composer.startNode()
            // On first composition a new ComposeUiNode is created; on recomposition the existing
            // node is reused and the setters below update it in place.
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(policy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            // nextSlot is read only when not inserting, since || short-circuits; a stored hash of
            // 17 against a new hash of 17 skips the update, while 17 against 42 writes the new
            // hash.
            if (composer.inserting || composer.nextSlot() != hashCode) {
              KeyHashes.update(hashCode, composer, hashCode, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(resolvedModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            ComposeUtils.showContent(0, contentLambda, composer, true)
          } else {
            composer.skipToGroupEnd()
          }
        }
        // Builds a column holding two sibling boxes: a weighted box for the content lambda, then
        // an aligned, padded box whose content is the slot lambda wrapped with the header lambda
        // under a provided color and style.
        1 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val shouldRun = ((changed and 3) != 2)
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            val arrangement = Arrangements.spaced
            val contentLambda = contentValue as ContentLambda
            val slotContent = ownerValue as Function2<Any?, Any?, Any?>
            val headerLambda = modifierValue as ContentLambda
            // The column uses the spaced arrangement and column alignment; both child boxes use
            // boxAlignment with the flag false.
            val columnPolicy = ColumnLayoutFactory.create(arrangement, Alignments.columnAlignment, composer, 6)
            val hashCode = java.lang.Long.hashCode(composer.compoundKey)
            val locals = composer.currentLocals()
            val resolvedModifier = composer.materialize(emptyModifier)
            composer.startNode()
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.nextSlot() != hashCode) {
              KeyHashes.update(hashCode, composer, hashCode, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(resolvedModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The first box gets weight 1.0 with the false flag, and it is the only weighted child
            // of this column.
            val weightedModifier = columnScope.weighted(emptyModifier, 1.0F, false)
            val boxAlignment = Alignments.boxAlignment
            val boxPolicy = BoxPolicies.create(boxAlignment, false)
            val boxHash = java.lang.Long.hashCode(composer.compoundKey)
            val boxLocals = composer.currentLocals()
            val boxModifier = composer.materialize(weightedModifier)
            composer.startNode()
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(boxPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(boxLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.nextSlot() != boxHash) {
              KeyHashes.update(boxHash, composer, boxHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(boxModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // contentLambda receives columnScope as its receiver and changed flags 6, so it emits
            // its children into the weighted box.
            contentLambda.invoke(columnScope, composer, 6)
            // Closing the weighted box before the next startNode makes the two boxes siblings
            // inside the column instead of nesting them.
            composer.endNode(true)
            val horizontal = Alignments.horizontalAlignment
            // The second box's modifier is built from a HorizontalAlignElement for
            // horizontalAlignment together with PaddingHolder.values.
            val alignedModifier = androidx.compose.foundation.layout.a_2.l(
              HorizontalAlignElement(horizontal),
              PaddingHolder.values,
            )
            val alignedPolicy = BoxPolicies.create(boxAlignment, false)
            val alignedHash = java.lang.Long.hashCode(composer.compoundKey)
            val alignedLocals = composer.currentLocals()
            val resolvedAligned = composer.materialize(alignedModifier)
            composer.startNode()
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(alignedPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(alignedLocals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.nextSlot() != alignedHash) {
              KeyHashes.update(alignedHash, composer, alignedHash, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(resolvedAligned, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The color and style are resolved through the composer first, then provided around a
            // composable lambda created from a SlotContentLambda of kind 1 that captures the slot
            // and header lambdas.
            StyleProvider.provide(
              ColorResolver.resolve(StyleTokens.color, composer),
              StyleResolver.resolve(StyleTokens.style, composer),
              ComposableLambdas.create(
                -1103927529,
                SlotContentLambda(slotContent, headerLambda, 1),
                composer,
              ),
              composer,
              384,
            )
            // These two endNode calls close the aligned box and then the column, pairing with the
            // remaining two of the three startNode calls in this branch.
            composer.endNode(true)
            composer.endNode(true)
          } else {
            composer.skipToGroupEnd()
          }
        }
        // Emits no node of its own: it renders the ScreenContent's secondary and primary parts,
        // the ScreenHeader, an empty modifier padded with FieldPaddings.inner and the
        // ScreenStyle's style in one render call.
        2 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val screenContent = ownerValue as ScreenContent
          // fallback is still false, so this reduces to the same test of the low two bits that the
          // other branches use.
          val shouldRun = if (((changed and 3) != 2)) true else fallback
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            ComposeFunctions.instance.render(
              screenContent.secondary(),
              screenContent.primary(),
              modifierValue as ScreenHeader,
              androidx.compose.foundation.layout.a_2.l(
                emptyModifier,
                FieldPaddings.inner,
              ),
              (contentValue as ScreenStyle).style,
              composer,
              199680,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
        // Emits one column node whose modifier starts from the owner Modifier, is sized with
        // Dimensions.height and then shaped with the ShapeStyle, and runs contentLambda inside it.
        3 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val shouldRun = ((changed and 3) != 2)
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            val sizedModifier = androidx.compose.foundation.layout.a_2.o(
              ownerValue as Modifier2,
              0.0F,
              Dimensions.height,
              1,
            )
            val sizeMode = SizeMode.Min
            val shapedModifier = ShapeModifiers.withShape(
              androidx.compose.foundation.layout.a_2.r(sizedModifier),
              modifierValue as ShapeStyle,
            )
            val contentLambda = contentValue as ContentLambda
            // Uses Arrangement.Start and changed flags 0, where kind 1 uses the spaced arrangement
            // and flags 6.
            val columnPolicy = ColumnLayoutFactory.create(androidx.compose.foundation.layout.Arrangement.Start, Alignments.columnAlignment, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.compoundKey)
            val locals = composer.currentLocals()
            val resolvedModifier = composer.materialize(shapedModifier)
            composer.startNode()
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(columnPolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.nextSlot() != hashCode) {
              KeyHashes.update(hashCode, composer, hashCode, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(resolvedModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            contentLambda.invoke(columnScope, composer, 6)
            // Closes the column only after contentLambda has emitted its children into it.
            composer.endNode(true)
          } else {
            composer.skipToGroupEnd()
          }
        }
        // Emits one box whose modifier attaches a ModifierLambda of kind 10 built from the
        // serializer.
        4 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val shouldRun = ((changed and 3) != 2)
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            val serializer = ownerValue as PregnancySerializer
            val blockModifier = ModifierHelpers.attach(emptyModifier, ModifierLambda(serializer, 10))
            val contentLambda = contentValue as ContentLambda
            val scope = modifierValue as ContentScope
            val policy = BoxPolicies.create(Alignments.boxAlignment, false)
            val hashCode = java.lang.Long.hashCode(composer.compoundKey)
            val locals = composer.currentLocals()
            val resolvedModifier = composer.materialize(blockModifier)
            composer.startNode()
            if (composer.inserting) {
              composer.createNode(androidx.compose.ui.node.ComposeUiNode.Constructor)
            } else {
              composer.useNode()
            }
            NodeUpdater.set(policy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            NodeUpdater.set(locals, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.nextSlot() != hashCode) {
              KeyHashes.update(hashCode, composer, hashCode, androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash)
            }
            NodeUpdater.set(resolvedModifier, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            // The content runs with the captured ContentScope as receiver instead of columnScope,
            // so the scope chosen by the constructor's caller reaches the content lambda.
            contentLambda.invoke(scope, composer, 6)
            composer.endNode(true)
          } else {
            composer.skipToGroupEnd()
          }
        }
        // Emits no node; the OtpActionHandler and RouteEntry are forwarded to the content lambda
        // with changed flags 0.
        5 -> {
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val shouldRun = ((changed and 3) != 2)
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            (contentValue as ContentLambda).invoke(
              ownerValue as OtpActionHandler,
              modifierValue as RouteEntry,
              composer,
              0,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
        else -> {
          // Covers every kind outside 0 to 5: owner and modifier must be Strings and content an
          // Array, all passed to TextResources.render.
          val composerValue = p1 as NodeComposer
          val changed = (p2 as Number).toInt()
          val shouldRun = ((changed and 3) != 2)
          val changedBit = changed and 1
          val composer = composerValue as NodeComposerImpl
          if (composer.shouldExecute(changedBit, shouldRun)) {
            // copyOf() yields a full copy, so every format argument in content reaches
            // render.
            TextResources.render(ownerValue as String, modifierValue as String, composer, (contentValue as Array<Any?>).copyOf());
          } else {
            composer.skipToGroupEnd()
          }
        }
      }
    // Unit is returned for every kind; the work is the composition done as a side effect.
    return result
    }
}
