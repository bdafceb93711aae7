/*
 * Provides one two-argument function whose body is chosen by an integer kind fixed at
 * construction. invoke casts both arguments to the types that branch expects and returns its
 * result, or Unit for branches that only emit UI. Many branches are composable bodies taking a
 * Composer and a changed-flags Int; they run only when the composer agrees and otherwise skip
 * their group. Node-building branches open a reusable node, create or reuse it, and set measure
 * policy, composition locals, key hash and modifier in that order before ending it. Other branches
 * combine coroutine contexts, compute a retry delay or look up serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.layout
import androidx.compose.ui.materialize

import com.multiplatform.webview.web.WebViewState
import common.Clips
import app.ui5.Icon2
import common.NullableSerializers
import common.SerializerLookup
import composition.KeyHashUpdater
import coroutinecontext.CombinedContext
import kotlin.coroutines.CoroutineContext
import coroutinecontext.CoroutineContextElement
import coroutinecontext.EmptyContext
import coroutinecontext.Interceptor
import coroutinecontext.InterceptorKey
import drawables.DrawableResources0
import app.resources.NavAndLibraryDrawables
import graphics.BitmapLoader
import holders.AtomicHolder
import home.HomePreview
import lambdas.TypeListLambda
import layouts.Boxes
import layouts.ColumnLayoutFactory
import layouts.FixedInsets
import app.providers.TextComposables
import measure.ContentScales
import app.params.ParameterHolder
import app.random.RandomSource
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import org.jetbrains.compose.resources.DrawableResource
import resources.Painters
import resources.PreviewScreen
import retry.DelayContext
import retry.RequestContext
import retry.RetryConfig
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import saved.SavedHolder
import saving.SaveScope
import scopes.RootScope
import screens.ScreenSetup
import serialization.SerializerModules
import theme.Color2
import theme.ShapeStyles
import tw.gov.dordador.imc.newtaipay.ui.root.RootScreens
import kotlin.math.pow
import kotlin.reflect.KClass
import androidx.compose.runtime.Composer as ComposerImpl
import ui.Alignments

/** Two-argument lambda whose body is selected by [kind]. */
class LambdaDispatcher(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The first argument is discarded, so only kind selects the branch.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Always creates the kind 11 dispatcher, the retry-delay branch.
     */
    constructor(config: RetryConfig) : this(11)

    /**
     * A wrong argument type for the chosen kind fails with ClassCastException, and any kind
     * outside 0 to 28 falls through to the else branch.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return when (kind) {
            0 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                // The composer decides from the low bits of changed whether the body must run;
                // when it declines, skipToGroupEnd skips the group's recorded content so the
                // composition stays aligned.
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val measurePolicy = Boxes.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    // The hash is taken before the node is opened, so it reflects the caller's
                    // position in the composition.
                    val hash = row.compoundKeyHash.hashCode()
                    val localMap = row.currentLocalMap()
                    val modifier = row.materialize(androidx.compose.ui.Modifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // startReusableNode has to come before createNode or useNode. createNode
                    // builds a fresh node from the factory during first insertion, while useNode
                    // keeps the existing node on recomposition.
                    row.startReusableNode()
                    if (row.inserting) {
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    ComposeEffects.applySetter(measurePolicy, row, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.applySetter(localMap, row, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setBlock = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion, or when the remembered value no longer
                    // matches, so recomposing at the same position skips the update.
                    if (row.inserting || row.rememberedValue() != hash) {
                        KeyHashUpdater.update(hash, row, hash, setBlock)
                    }
                    ComposeEffects.applySetter(modifier, row, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // Closes the node opened by startReusableNode, leaving an empty box that is
                    // aligned top-start.
                    row.end(true)
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            // Same empty top-start box as kind 0.
            1 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val measurePolicy = Boxes.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hash = row.compoundKeyHash.hashCode()
                    val localMap = row.currentLocalMap()
                    val modifier = row.materialize(androidx.compose.ui.Modifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    row.startReusableNode()
                    if (row.inserting) {
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    ComposeEffects.applySetter(measurePolicy, row, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.applySetter(localMap, row, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setBlock = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (row.inserting || row.rememberedValue() != hash) {
                        KeyHashUpdater.update(hash, row, hash, setBlock)
                    }
                    ComposeEffects.applySetter(modifier, row, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    row.end(true)
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            // Kinds 2 to 5 require two strings, and kinds 6 to 9 require the scope and holder
            // types cast below; each returns the called function's result unchanged.
            2 -> com.sytenix.toolkit.authentication.d(arg1 as String, arg2 as String)
            3 -> com.sytenix.toolkit.authentication.h(arg1 as String, arg2 as String)
            4 -> com.sytenix.toolkit.authentication.t(arg1 as String, arg2 as String)
            5 -> com.sytenix.toolkit.authentication.g(arg1 as String, arg2 as String)
            6 -> com.pellalix.kmpnotifier.di.a(arg1 as RootScope, arg2 as ParameterHolder)
            7 -> com.pellalix.kmpnotifier.di.c(arg1 as RootScope, arg2 as ParameterHolder)
            8 -> com.pellalix.kmpnotifier.di.b(arg1 as RootScope, arg2 as ParameterHolder)
            9 -> com.multiplatform.webview.web.b(arg1 as SaveScope, arg2 as WebViewState)
            10 -> {
                val requestContext = arg1 as RequestContext
                val builder = arg2 as RequestBuilder
                Unit
            }
            // arg2 is used as the attempt number, and arg1 must still be a DelayContext or the
            // cast fails.
            11 -> {
                val patient = arg1 as DelayContext
                // Outside the range covered above, id 0 gives an exponent of -1 and so 500 ms. A
                // very large id makes pow return Infinity, whose toLong is Long.MAX_VALUE, so the
                // min still yields 60000.
                val id = arg2 as Int
                // Exponential backoff capped at 60000 ms before the random part is added. For
                // example, id 1 gives 1000, id 3 gives 4000, and id 7 gives 64000, which is capped
                // to 60000. Because the random 0 to 999 ms is added after the cap, the total can
                // reach 60999.
                Math.min((2.0.pow((id - 1).toDouble()) * 1000L).toLong(), 60000L) + RandomSource.DEFAULT_IMPL.nextLongBounded()
            }
            12 -> {
                val clazz = arg1 as KClass<*>
                val types = arg2 as List<*>
                // The !! makes a null result from typeSerializers throw NullPointerException
                // before classSerializer is reached.
                val serializers = SerializerLookup.typeSerializers(SerializerModules.base, types, true)!!
                SerializerLookup.classSerializer(clazz, serializers, TypeListLambda(3, types))
            }
            // Same lookup as kind 12, but a found serializer is wrapped as nullable and a missing
            // one stays null.
            13 -> {
                val clazz = arg1 as KClass<*>
                val types = arg2 as List<*>
                val serializers = SerializerLookup.typeSerializers(SerializerModules.base, types, true)!!
                val serializer = SerializerLookup.classSerializer(clazz, serializers, TypeListLambda(4, types))
                serializer?.let { NullableSerializers.nullable(it) }
            }
            14 -> {
                val row = arg1 as Composer as ComposerImpl
                // The replace group is opened and closed around creating the insets, so the value
                // is produced inside its own group; arg2 is not read.
                row.startReplaceGroup(1358890471)
                val insets = FixedInsets(0)
                row.end(false)
                insets
            }
            15 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The modifier chain is built from the inside out. It starts from Modifier
                    // with the values 0, 24, 0, 16 and mask 5, then applies 180f and 4f through
                    // two further calls, clips to ShapeStyles.rounded, and finally applies
                    // Color2.barColor with BitmapLoader.defaultShape.
                    Boxes.Box(
                        androidx.compose.foundation.a_2.b(
                            Clips.clip(
                                androidx.compose.foundation.layout.d_2.f(
                                    androidx.compose.foundation.layout.d_2.q(
                                        androidx.compose.foundation.layout.a_2.q(androidx.compose.ui.Modifier, 0.0f, 24f, 0.0f, 16f, 5),
                                        180f
                                    ),
                                    4f
                                ),
                                ShapeStyles.rounded
                            ), Color2.barColor, BitmapLoader.defaultShape
                        ),
                        row,
                        6
                    )
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            // Only arg2 is read, and the holder's current state is returned.
            16 -> (arg2 as SavedHolder).state.current()
            17 -> {
                // arg2 is not read. The preview always gets changed flags built from 1, whatever
                // the caller passed.
                PreviewScreen.Preview(arg1 as Composer, ComposeEffects.changedFlags(1))
                Unit
            }
            18 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val measurePolicy = Boxes.boxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val hash = row.compoundKeyHash.hashCode()
                    val localMap = row.currentLocalMap()
                    val modifier = row.materialize(androidx.compose.ui.Modifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    row.startReusableNode()
                    if (row.inserting) {
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    ComposeEffects.applySetter(measurePolicy, row, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.applySetter(localMap, row, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setBlock = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (row.inserting || row.rememberedValue() != hash) {
                        KeyHashUpdater.update(hash, row, hash, setBlock)
                    }
                    ComposeEffects.applySetter(modifier, row, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    row.end(true)
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            // Returns arg1 unchanged, failing if it is not a Boolean; arg2 is not read.
            19 -> arg1 as Boolean
            // Kinds 20 and 21 both add one element to a context and return the combined context.
            20 -> (arg1 as CoroutineContext).plus(arg2 as CoroutineContextElement)
            21 -> (arg1 as CoroutineContext).plus(arg2 as CoroutineContextElement)
            // Builds a centered box with a screen-colored background, containing a full-size
            // cropped image followed by a nested column with a launch icon.
            22 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The same fill element goes both into the box's background modifier and into
                    // the image's modifier, so both take the box's full area.
                    val fillElement = androidx.compose.foundation.layout.d_2.c
                    val modifier = androidx.compose.foundation.a_2.b(fillElement, Color2.screenColor, BitmapLoader.defaultShape)
                    val measurePolicy = Boxes.boxMeasurePolicy(Alignments.center, false)
                    val hash = row.compoundKeyHash.hashCode()
                    val localMap = row.currentLocalMap()
                    val modifier2 = row.materialize(modifier)
                    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    row.startReusableNode()
                    if (row.inserting) {
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    ComposeEffects.applySetter(measurePolicy, row, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.applySetter(localMap, row, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val setBlock = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (row.inserting || row.rememberedValue() != hash) {
                        KeyHashUpdater.update(hash, row, hash, setBlock)
                    }
                    ComposeEffects.applySetter(modifier2, row, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    Icon2.Image(
                        Painters.painter(DrawableResources0.drawableKey0.value as DrawableResource, row, 0), null,
                        fillElement, null,
                        ContentScales.crop, 0.0f, null, row, 25008, 104
                    )
                    // The column node is opened while the outer box is still open, which makes it
                    // a child of that box.
                    val measurePolicy2 = ColumnLayoutFactory.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, row, 0)
                    val hash2 = row.compoundKeyHash.hashCode()
                    val localMap2 = row.currentLocalMap()
                    val modifier3 = row.materialize(androidx.compose.ui.Modifier)
                    row.startReusableNode()
                    if (row.inserting) {
                        // The factory and setBlock from the outer box are reused here, because
                        // both nodes are built from the same ComposeUiNode constructor and
                        // key-hash setter.
                        row.createNode(factory)
                    } else {
                        row.useNode()
                    }
                    ComposeEffects.applySetter(measurePolicy2, row, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    ComposeEffects.applySetter(localMap2, row, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    if (row.inserting || row.rememberedValue() != hash2) {
                        KeyHashUpdater.update(hash2, row, hash2, setBlock)
                    }
                    ComposeEffects.applySetter(modifier3, row, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    Icon2.Image(
                        Painters.painter(NavAndLibraryDrawables.launchIcon.value as DrawableResource, row, 0), null,
                        androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier, 288f), null,
                        null, 0.0f, null, row, 432, 120
                    )
                    // The first end closes the inner column and the second closes the outer box;
                    // reversing or dropping either would leave the node tree unbalanced.
                    row.end(true)
                    row.end(true)
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                HomePreview.HomePreview(arg1 as Composer, ComposeEffects.changedFlags(1))
                Unit
            }
            // Only arg2 is read, and the value currently held by its atomic reference is returned.
            24 -> (arg2 as AtomicHolder).reference.get()
            // Fold step for rendering a context as text. Starting from an empty accumulator,
            // element A gives "A", and then element B gives "A, B".
            25 -> {
                val acc = arg1 as String
                val element = arg2 as CoroutineContextElement
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            // Fold step for adding one element to a context. Removing the element's key first
            // means an element with an existing key replaces the old entry instead of appearing
            // twice.
            26 -> {
                val context = arg1 as CoroutineContext
                val element = arg2 as CoroutineContextElement
                val minusKey = context.minusKey(element.key)
                val r = EmptyContext.INSTANCE
                // If nothing remains after the removal, the element alone is the result, with no
                // combined wrapper.
                if (minusKey === r) element
                else {
                    val interceptor = minusKey.get(InterceptorKey.INSTANCE) as Interceptor?
                    if (interceptor == null) CombinedContext(element, minusKey)
                    else {
                        val left = minusKey.minusKey(InterceptorKey.INSTANCE)
                        if (left === r) CombinedContext(interceptor, element)
                        else CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }
            // Uses equals, so two nulls compare equal and a null arg1 gives false against any
            // non-null arg2.
            27 -> (arg1) == arg2
            28 -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Setup is composed before the root screen, in the same group and with the
                    // same composer.
                    ScreenSetup.Setup(row, 0)
                    RootScreens.RootScreen(null, row, 0)
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val row = arg1 as Composer as ComposerImpl
                val changed = arg2 as Int
                // Fallback branch for kinds that are not listed, including negative ones.
                if (row.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Renders one fixed text string with a padding modifier of 24f. The remaining
                    // literal arguments are passed to Text unchanged.
                    TextComposables.Text(
                        "導入Google「Health Connect」應用程式中的資料，協助您追蹤自身健康和健身狀況，並提供個人化的體驗。",
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.a, 24f), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, row, 54, 0, 262140
                    )
                } else {
                    row.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
