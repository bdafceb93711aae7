/*
 * Implements a two-argument function whose behaviour is picked by an integer kind, casting the
 * stored target and both arguments to the types that branch expects. Most branches render a
 * composable screen for the target. The others compute alignment offsets, drag anchors and
 * rectangle hit tests, react to snapshot changes and lifecycle events, or draw a haze layer. The
 * branch is fixed at construction, so each instance always takes the same path. A target or
 * argument of the wrong type throws ClassCastException at call time.
 */
package app.dispatch4

import android.app.Activity
import android.graphics.RectF
import android.os.Trace
import androidx.health.platform.client.proto.u2_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.align.AlignmentVertical
import app.align.BoxAlignment
import app.align.HorizontalAlignment
import app.anchors.AnchorMap
import app.animation.SpringSpec
import app.bridge.ActionDispatcher
import org.jetbrains.compose.resources.StringResource
import app.carbon.CarbonViewModel
import app.carbon.StepScreen
import app.carrier.CarrierScreen
import app.carrier.CarrierViewModel
import app.carrier.CustomToastContent
import app.channels.ChannelSender
import app.channels.EventChannel
import app.collection.EffectCache
import app.collection.RememberObserver
import app.collection.emptyObserverSet
import app.compose.ComposableLambda
import app.context.CoroutineContextElement
import app.core.RetryJob
import app.core.SnapshotRef
import app.dialogs.CustomToast
import app.dialogs.DialogQueue
import app.draw.DrawUtils
import app.errors.UnexpectedBranchException
import app.exchange.VerifyScreen
import app.exchange.VerifyViewModel
import ui.form.FlowSource
import androidx.compose.ui.unit.LayoutDirection
import app.geometry.PackedConstraints
import app.geometry.PackedOffset
import app.geometry.PackedSize
import app.graphics.HazeEffect
import app.graphics.toBounds
import app.haze.HazeEffectInput
import app.haze.HazeState
import app.haze.effectNoise
import app.haze.effectRadius
import app.haze.effectScale
import app.haze.effectTints
import app.haze.renderEffectCache
import app.wallet.HomeScreen
import app.wallet.HomeViewModel
import app.invoice.ui.InvoiceScreen
import app.invoice.ui.ProfileViewModel
import app.layer.DrawLayer
import app.location.SessionState
import app.material.ContentBlock
import app.material.MaterialText
import app.material.PartialState
import app.material.UploadStepsContinuation
import app.nav.NavigationHandler
import app.navigator.NavigatorState
import app.rect.RectBounds
import app.render.createHazeEffect
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.runtime.CoroutineStatus
import app.runtime.JobCoordinator
import app.runtime.PendingUpdate
import app.runtime.ScopeUpdate
import app.runtime.StateChangeEvent
import app.scopes.ScopedCoroutine
import app.screen.ScreenModel
import app.session.SessionScreen
import app.sets.ChangeTracker
import app.sets.SetWrapper
import app.state.StateViewModel
import app.tasks.CancellableContinuationImpl
import app.tasks.CoroutineElementKey
import app.tasks.CoroutineKeyHolder
import app.tasks.ParentHandle
import app.tasks.TimerJob
import terms.TermsViewModel
import app.theme.bodyTextColor
import app.theme.bodyTextStyle
import app.ui5.ChipGroupState
import app.ui5.FlowSourceContent
import app.ui5.NavigatorScreen
import app.ui5.RefreshableScreen
import app.util.ScreenContent
import app.util.drawLayer
import app.util.traceLabel
import app.wallet.verify.OtpInputState
import app.wallet.verify.WalletVerifyScreen
import tw.gov.dordador.imc.newtaipay.model.MailReplyItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootScreen

/**
 * Dispatches a call by kind; each kind runs its own body.
 */
class SwitchFunction2 : Function2<Any?, Any?, Any?> {
  /**
   * Values 0 to 28 each have their own branch in invoke; any other value falls through to the
   * final branch, which renders InvoiceScreen.
   */
  val kind: Int
  /**
   * Each call casts it to the type the kind's branch needs; for kinds 24 and 26 it may be null.
   */
  val target: Any?

  constructor(
    target: Any?,
    kind: Int,
  ) : super() {
    this.kind = kind
    this.target = target
  }

  /**
   * arity is accepted but not stored, so this constructor behaves like the two-argument one.
   */
  constructor(
    target: Any?,
    arity: Int,
    kind: Int,
  ) : super() {
    this.kind = kind
    this.target = target
  }

  /**
   * Fixes kind 21, whose branch calls this function with the first argument and ignores the
   * second.
   */
  constructor(function: Function1<*, *>) {
    this.kind = 21
    this.target = function
  }

  override fun invoke(o1: Any?, o3: Any?): Any? {
    when (kind) {
      0 -> {
        // Acts as one fold step over a coroutine context: p1 is the running count and p2 the next
        // element, compared with the element stored under the same key in t.context.
        val t = target as AnchoredDraggableState
        val p1: Int = o1 as Int
        val p2: CoroutineContextElement = o3 as CoroutineContextElement
        val key = p2.key
        val staleElement = t.context.get(key)
        var intValue: Int = p1
        if (key === CoroutineKeyHolder.jobKey) {
          val expectedJob: CoroutineElementKey? = staleElement as CoroutineElementKey?
          var job: CoroutineElementKey? = p2 as CoroutineElementKey?
          var emissionParentJob: CoroutineElementKey? = null
          // Walk up through scoped coroutines until the collecting job or a plain job is reached.
          while (job != null) {
            // The walk stops at the expected job or at the first job that is not a
            // ScopedCoroutine, whichever comes first.
            if (job === expectedJob || job !is ScopedCoroutine) {
              emissionParentJob = job
              break
            }
            // A null handle ends the walk with job and emissionParentJob both null, and that only
            // passes the check below when expectedJob is also null.
            val handle = TimerJob.parentHandleUpdater.get(job) as ParentHandle?
            job = handle?.parent
          }
          // A job from a different tree fails here, and error throws IllegalStateException with
          // the message below.
          if (emissionParentJob !== expectedJob) {
            error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionParentJob + ", expected child of " + expectedJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
          }
          // A job key counts as a match only when the stored context holds a job.
          if (expectedJob != null) {
            intValue++
          }
        } else if (p2 !== staleElement) {
          // Any other key whose element differs marks a mismatch; later matches add only one each,
          // so the final count stays far below zero.
          intValue = Int.MIN_VALUE
        } else {
          intValue++
        }
        return intValue
      }
      1 -> {
        val h = target as HomeViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        // p2 is not forwarded: this and every other screen branch except 17 pass
        // ComposeEffects.updateFlags(1) in its place.
        HomeScreen(h, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      2 -> {
        val d = target as OtpInputState
        val p1 = o1 as Composer
        val p2 = o3 as Int
        WalletVerifyScreen(d, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      3 -> {
        val h = target as NavigationHandler
        val p1 = o1 as Composer
        val p2 = o3 as Int
        RootScreen(h, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      4 -> {
        val d = target as HorizontalAlignment
        val l = o1 as PackedSize
        val m = o3 as LayoutDirection
        val a: Long = l.packedValue
        // align is called with 0 and the width taken from the high 32 bits of the packed size.
        val v = d.align(0, (a shr 32).toInt(), m)
        // The result goes in the high half and y stays 0; for example v = 40 gives 40 shl 32,
        // which is offset (40, 0).
        val x: Long = (v.toLong() shl 32) or (0L and 0xffffffffL)
        return PackedOffset(x)
      }
      5 -> {
        val i = target as AlignmentVertical
        val l = o1 as PackedSize
        val m = o3 as LayoutDirection
        // The height comes from the low 32 bits, the layout direction is not used, and the result
        // lands in the low half, so x stays 0.
        val v = i.align(0, (l.packedValue and 0xffffffffL).toInt())
        val x: Long = (0L shl 32) or (v.toLong() and 0xffffffffL)
        return PackedOffset(x)
      }
      6 -> {
        val e = target as BoxAlignment
        val l = o1 as PackedSize
        val m = o3 as LayoutDirection
        // The whole packed size and the direction go to align, which returns an offset that is
        // already packed.
        val x: Long = e.align(0L, l.packedValue, m)
        return PackedOffset(x)
      }
      7 -> {
        val a = target as SpringSpec
        val l = o1 as PackedSize
        val l2 = o3 as PackedSize
        // Both sizes are ignored, so every call returns the same spec.
        return a
      }
      8 -> {
        val h = target as ContentBlock
        val p1 = o1 as Composer
        val p2 = o3 as Int
        h.Content(p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      9 -> {
        val n = target as UploadStepsContinuation
        val l = o1 as PackedSize
        // f is the constraint's maximum height, and it becomes the anchor for Hidden.
        val f: Float = (o3 as PackedConstraints).maxHeight.toFloat()
        val map = LinkedHashMap<PartialState, Float>()
        var initial = PartialState.Hidden
        map[initial] = f
        // For example, with f = 1000 and a content height of 600, PartiallyExpanded anchors at 500
        // and Expanded at 400; with a height of 400 there is no partial anchor and Expanded
        // anchors at 600.
        if ((l.packedValue and 0xffffffffL).toInt() > f / 2 && !n.skipPartial) {
          map[PartialState.PartiallyExpanded] = f / 2.0f
        }
        val height = (l.packedValue and 0xffffffffL).toInt()
        // Zero content height leaves Hidden as the only anchor.
        if (height != 0) {
          map[PartialState.Expanded] = Math.max(0.0f, f - height)
        }
        val anchors = AnchorMap(map)
        // Ordinal 0 keeps Hidden, ordinal 1 takes Expanded if it is present, and ordinal 2 prefers
        // PartiallyExpanded, then Expanded, then Hidden; any other ordinal throws
        // UnexpectedBranchException.
        when ((n.dragState.targetValue.value as PartialState).ordinal) {
          0 -> {
          }
          1 -> {
            if (map.containsKey(PartialState.Expanded)) {
              initial = PartialState.Expanded
            }
          }
          2 -> {
            if (map.containsKey(PartialState.PartiallyExpanded)) {
              initial = PartialState.PartiallyExpanded
            } else if (map.containsKey(PartialState.Expanded)) {
              initial = PartialState.Expanded
            }
          }
          else -> throw UnexpectedBranchException()
        }
        return Pair(anchors, initial)
      }
      10 -> {
        val g = target as ActionDispatcher
        val r1 = o1 as RectF
        val r2 = o3 as RectF
        val ai1: RectBounds = toBounds(r1)
        val ai2: RectBounds = toBounds(r2)
        // Kind 12 tests whether the two rectangles overlap; every other kind tests whether the
        // centre of the first lies inside the second.
        when (g.kind) {
          12 -> return ai1.overlaps(ai2)
          else -> {
            var intersects: Boolean

            val c: Long = ai1.center()
            // The centre is packed as float bits, with x in the high 32 bits and y in the low 32.
            val px: Float = java.lang.Float.intBitsToFloat((c shr 32).toInt())
            val py: Float = java.lang.Float.intBitsToFloat((0xffffffffL and c).toInt())
            // The bounds are half-open, so left and top count as inside but right and bottom do
            // not; with ai2 spanning 0 to 10, a centre at x = 10 misses.
            intersects = (px >= ai2.left) && (px < ai2.right && (py >= ai2.top && py < ai2.bottom))

            return intersects
          }
        }
      }
      11 -> {
        val c = target as ScreenModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        ScreenContent(c, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      12 -> {
        val c0 = target as TextFormat
        val s = o1 as String
        val formatter = c0.builder
        val values = o3 as List<*>
        // The values list is stored under the key s in the target's builder.
        formatter.putAll(s, values)
        return Unit
      }
      13 -> {
        val k = target as VerifyViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        VerifyScreen(k, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      14 -> {
        val s = target as CarrierViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        CarrierScreen(s, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      15 -> {
        val l0 = target as SessionState
        val p1 = o1 as Composer
        val p2 = o3 as Int
        SessionScreen(l0, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      16 -> {
        val h = target as TermsViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        u2_2.a(h, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      17 -> {
        val i = target as MailReplyItem
        val p1 = o1 as Composer
        val p2 = o3 as Int
        val composer = p1 as ComposerImpl
        // Bit 0 of p2 and whether its low two bits differ from 2 decide rendering; for example p2
        // = 2 passes false, which may let the composer skip the group instead of drawing.
        if (composer.shouldRender(p2 and 1, (p2 and 3) != 2)) {
          val replyContent: String = i.getReplyContent()
          val modifier = androidx.compose.foundation.layout.d_2.a
          val textStyle = bodyTextStyle
          MaterialText(replyContent, modifier, bodyTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 432, 12582912, 131064)
        } else {
          composer.skipGroup()
        }
        return Unit
      }
      18 -> {
        val uf = target as ChipGroupState
        val p1: Int = o1 as Int
        // The three checks below are independent, so one event can be tracked, enqueued and
        // dispatched in a single call.
        if (o3 is StateChangeEvent) {
          // The observer set is created on the first StateChangeEvent and stored back, so later
          // events reuse it.
          var g: RememberObserver? = uf.observers as RememberObserver?
          if (g == null) {
            val emptyDefault = emptyObserverSet
            g = RememberObserver()
            uf.observers = g
          }
          g.include(o3)
          (uf.tracker as ChangeTracker).track(o3)
        }
        if (o3 is PendingUpdate) {
          uf.enqueue(o3)
        }
        if (o3 is ScopeUpdate) {
          o3.dispatch()
        }
        return Unit
      }
      19 -> {
        val v1 = target as JobCoordinator
        val set: Set<*> = o1 as Set<*>
        val j = o3 as SnapshotRef
        var continuation: Any? = null
        synchronized(v1.lock) {
          // Changes are recorded only when the status is Idle or later in CoroutineStatus order;
          // otherwise the set is dropped and nothing is resumed.
          if ((v1.stateFlow.value as CoroutineStatus).compareTo(CoroutineStatus.Idle) >= 0) {
            val c1 = v1.pendingChanges
            if (set is SetWrapper) {
              val backing = set.backing
              val elements = backing.elements
              val metadata = backing.metadata
              // Fewer than two metadata words means the scan is skipped.
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var index = 0
                // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot.
                while (true) {
                  var slot = metadata[index]
                  // A word is passed over when every byte has its top bit set and its lowest bit
                  // clear, the pattern of slots holding nothing; otherwise its bytes are read one
                  // by one.
                  if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Words before lastIndex give 8 slots and the word at lastIndex gives 7; with
                    // three metadata words, word 0 covers elements 0 to 7 and word 1 covers 8 to
                    // 14.
                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                      if ((slot and 0xffL) < 128L) {
                        val element = elements[(index shl 3) + offset]
                        // A RetryJob is recorded only when it has flag 1; every other element is
                        // always recorded.
                        if (element !is RetryJob || element.hasFlag(1)) {
                          c1.add(element)
                        }
                      }
                      slot = slot shr 8
                    }
                    // Only the last word yields a short count, so this ends the scan after it.
                    if (count != 8) {
                      break
                    }
                  }
                  if (index == lastIndex) {
                    break
                  }
                  index++
                }
              }
            } else {
              for (k3 in set) {
                if (k3 is RetryJob && !k3.hasFlag(1)) {
                  continue
                }
                c1.add(k3)
              }
            }
            // The continuation is taken inside the lock but resumed below, outside it, so the
            // resumed code does not run while v1.lock is held.
            continuation = v1.nextContinuation()
          }
        }
        if (continuation != null) {
          (continuation as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
        }
        return Unit
      }
      20 -> {
        val c: ChannelSender = target as EventChannel
        val set: Set<*> = o1 as Set<*>
        val j = o3 as SnapshotRef
        if (set is SetWrapper) {
          val backing = set.backing
          val elements = backing.elements
          val metadata = backing.metadata
          val lastIndex = metadata.size - 2
          if (lastIndex >= 0) {
            var index = 0
            // Each metadata word covers eight slots; a byte below 0x80 marks an occupied slot.
            while (true) {
              var slot = metadata[index]
              if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                val count = 8 - ((index - lastIndex).inv() ushr 31)
                for (offset in 0 until count) {
                  if ((slot and 0xffL) < 128L) {
                    val element = elements[(index shl 3) + offset]
                    // The whole set is offered once, at the first element that is not a RetryJob
                    // or has flag 4, and the early return limits this to one offer per call.
                    if (element !is RetryJob || element.hasFlag(4)) {
                      c.offer(set)
                      return Unit
                    }
                  }
                  slot = slot shr 8
                }
                if (count != 8) {
                  break
                }
              }
              if (index == lastIndex) {
                break
              }
              index++
            }
          }
          return Unit
        }
        // Plain sets follow the same rule, so an empty set offers nothing.
        if (set.any { it !is RetryJob || it.hasFlag(4) }) {
          c.offer(set)
        }
        return Unit
      }
      21 -> {
        val n = target as Function1<Any?, Any?>
        // The cast means any second argument other than Unit throws; the function's result is
        // discarded.
        val u = o3 as Unit
        n.invoke(o1)
        return Unit
      }
      22 -> {
        val n = target as NavigatorState
        val p1 = o1 as Composer
        val p2 = o3 as Int
        NavigatorScreen(n, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      23 -> {
        val c0 = target as CarbonViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        StepScreen(c0, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      24 -> {
        val h = target as DialogQueue?
        val r = o1 as StringResource
        val p2 = o3 as Function0<Unit>
        // With a null queue nothing is shown and p2 is never called.
        if (h != null) {
          val j = CustomToastContent(r)
          val b = ComposableLambda(j, true, 1370919475)
          // The toast carries the callback p2 and composable content built from the resource r.
          h.show(CustomToast(p2, b, 1))
        }
        return Unit
      }
      25 -> {
        val b = target as FlowSource
        val p1 = o1 as Composer
        val p2 = o3 as Int
        FlowSourceContent(b, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      26 -> {
        val a = target as Activity?
        val y = o1 as LifecycleOwner
        // Events other than start and stop change nothing, and a null activity or window makes
        // both cases do nothing.
        val p1 = o3 as Lifecycle.Event
        // 8192 is the secure window flag: set while started, cleared when stopped.
        when (p1) {
          Lifecycle.Event.ON_START -> {
            val window = a?.window
            window?.setFlags(8192, 8192)
          }

          Lifecycle.Event.ON_STOP -> {
            val window = a?.window
            window?.clearFlags(8192)
          }

          else -> {
          }
        }
        return Unit
      }
      27 -> {
        val r = target as HazeState
        val d = o1 as DrawUtils
        val layer = o3 as DrawLayer
        val a = r.node
        // Rebuild the render effect when none is cached or relevant inputs changed.
        if (r.renderEffect == null || (a.dirtyFlags and 0xdd6fb) != 0) {
          val radius: Float = effectRadius(a)
          val f: Float = effectNoise(a)
          // A NaN noise value is replaced by 0 before it becomes part of the cache key.
          val noise: Float = if (f.isNaN()) 0f else f
          val scale: Float = effectScale(a)
          val tints = effectTints(a)
          val contentSize: Long = a.contentSize
          val contentOffset: Long = a.contentOffset
          // The tile mode depends only on whether the node has a mask.
          val tileMode: Int = if (a.mask == null) 3 else 0
          var created: HazeEffect? = null
          Trace.beginSection(traceLabel("HazeEffectNode-getOrCreateRenderEffect"))
          try {
            val input = HazeEffectInput(noise, scale, radius, contentSize, contentOffset, tints, 1.0f, null, tileMode)
            // The shared cache is checked first; on a miss a new effect is created and stored. If
            // creation returns null, nothing is cached and renderEffect stays null, so the next
            // draw tries again.
            var renderEffect: HazeEffect? = ((renderEffectCache as Lazy<*>).value as EffectCache).get(input) as HazeEffect?
            if (renderEffect == null) {
              renderEffect = createHazeEffect(a, input)
              if (renderEffect != null) {
                ((renderEffectCache as Lazy<*>).value as EffectCache).put(input, renderEffect)
                created = renderEffect
              }
            } else {
              created = renderEffect
            }
          } finally {
            // The finally block closes the trace section even when lookup or creation throws.
            Trace.endSection()
          }
          r.renderEffect = created
        }
        val r0 = r.renderEffect
        val impl = layer.impl
        // The effect is applied to the layer only when it differs from the layer's current one.
        if (impl.currentEffect() != r0) {
          impl.applyEffect(r0)
        }
        layer.setStyle(a.layerStyle)
        // The node's style is set before the layer is drawn, so the draw uses the current style.
        drawLayer(d, layer)
        return Unit
      }
      28 -> {
        val b = target as StateViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        RefreshableScreen(b, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
      else -> {
        val c = target as ProfileViewModel
        val p1 = o1 as Composer
        val p2 = o3 as Int
        InvoiceScreen(c, p1, ComposeEffects.updateFlags(1))
        return Unit
      }
    }
  }
}
