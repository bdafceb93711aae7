/*
 * Turns one two-argument function object into many unrelated behaviours, chosen by the `kind`
 * fixed at construction: state savers that pack objects into lists, folds over context elements, a
 * comparator of colon-separated strings, a serializer of navigation controller state into a
 * Bundle, and composable bodies that drive a Composer. `invoke` is the only entry point, and each
 * call runs exactly one branch. A branch reads only its two arguments and the locals set at the
 * top of `invoke`; the only state it changes is in objects passed to it or in the composition.
 * Each composable branch either emits its content when the composer says it must run, or calls
 * skipToGroupEnd so the group stays balanced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui4
import androidx.compose.ui.materialize

import android.os.Bundle
import app.boxes.BoxKt
import app.boxes.ErrorBehavior
import app.collections.EmptyCollections
import app.collections.ListOps
import app.collections.MapOps
import app.context.ContextElement
import kotlin.Unit
import app.editing.MetricsHolder
import app.elements.ErrorHandlerElement
import app.forms.ForgetHolder
import kotlin.jvm.functions.Function2
import app.graphics.BitmapLoader
import app.location.IntentActionsKt
import app.material.SizeDefaults
import app.providers.TextComposables
import app.format.ContentTypes
import androidx.navigation.NavHostController
import app.navigation.NavigatorInstance
import app.nodes.ComposeNodeHolder
import app.pager.PointHolder
import app.regex.PatternSplitter
import org.jetbrains.compose.resources.StringResource
import runtime.ComposeEffects
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import app.runtime.FloatState
import app.saveable.ScopeContext
import app.screens.ScopeKt
import app.scroll.IntPair
import app.scroll.ItemKey
import app.scroll.LazyItemScope
import app.branevia.ItemSectionsKt
import app.shapes.ShapeDefaults
import app.sheets.PointHolder2
import app.resources.DescriptorTableA
import app.text.FontFamilyLambda
import app.text.ItemKeyCode
import app.text.ItemKeyHolder
import app.text.ItemSlot
import theme.AppShapes
import theme.Color2
import app.theme.TextStyles
import app.threads.ItemHolder
import app.ui5.BundleUtils
import app.ui5.BundleUtils2
import app.util.ClassArrays
import app.ui5.ErrorMessages
import app.ui5.HttpClientKt2
import app.ui5.ItemKeyFactory
import app.util.NumberRanges
import app.modifier.Alignments

/**
 * Holds nothing but the kind selector. A kind that matches no numbered branch falls through to the
 * else branch, which expects a Composer.
 */
class ResourceProvider2
	constructor(val kind: Int) : Function2<Any?, Any?, Any?>
	{
	// The first argument is ignored; only kind is kept.
	constructor(unused: Int, kind: Int) : this(kind)
	
	// Each branch casts p1 and p2 to the types it needs, so a wrong argument type throws
	// ClassCastException. Casts to nullable types let null through.
	override fun invoke(p1 : Any?, p2 : Any?) : Any?
		{
		val selected = kind
		// The empty Modifier companion, which starts every modifier chain built below.
		val modifier = androidx.compose.ui.Modifier
		val shape = BitmapLoader.DEFAULT_SHAPE
		// Because this is false, kind 21 runs exactly when the low two bits of flags are not 2,
		// the same test the other composable branches use.
		val defaultFlag = false
		// The Unit returned by branches that only emit UI or have side effects.
		val done = Unit.INSTANCE
		
		return when(selected)
			{
			// Saves four fields with the same styleSaver and returns them in the order first,
			// second, third, fourth at positions 0 to 3.
			0 ->
			    {
				val scope = p1 as ScopeContext
				val styles = p2 as ForgetPwdCompanion
				val first = styles.first
				val saver = DispatchHolder.styleSaver
				ClassArrays.arrayListFrom(
				    arrayOf<Any?>(
				        DispatchHolder.save(first, saver, scope),
				        DispatchHolder.save(styles.second, saver, scope),
				        DispatchHolder.save(styles.third, saver, scope),
				        DispatchHolder.save(styles.fourth, saver, scope)
				        )
				    )
				}
			// Returns a two-element list holding the value and a newly created
			// CarbonQuestViewModel; the scope is not consulted.
			1 ->
				{
				val scope = p1 as ScopeContext?
				val value = (p2 as ValueHolder).value
				val saver = DispatchHolder.valueSaver
				ClassArrays.arrayListFrom(
				    arrayOf<Any?>(
				        value,
				        CarbonQuestViewModel()
				        )
				    )
				}
			2 ->
				{
				val scope = p1 as ScopeContext?
				(p2 as ItemKeyHolder).value
				}
			// Wraps the slot's code in ItemKeyCode and returns the list [key, slot value].
			3 ->
				{
				val scope = p1 as ScopeContext?
				val slot = p2 as ItemSlot
				val code = slot.code
				val key = ItemKeyCode(code)
				val saver = DispatchHolder.valueSaver
				ClassArrays.arrayListFrom(
				    arrayOf<Any?>(
				        key,
				        slot.value
				        )
				    )
				}
			// Fold step: a non-ErrorHandlerElement leaves p1 unchanged. For a handler, an Int p1
			// of 3 yields 4, a non-Int p1 counts as 1 and yields 2, and a p1 of 0 returns the
			// element itself.
			4 ->
				{
				var result : Any? = p1
				val element = p2 as ContextElement?
				if (element is ErrorHandlerElement)
					{
					val count : Int? = if (p1 is Int) p1 else null
					val value = count ?: 1
					result = if (value == 0) element else value + 1
					}
				result
				}
			5 ->
				{
				// Keeps the first handler found: a non-null p1 wins; otherwise the element is
				// returned if it is an ErrorHandlerElement, else null.
				val found = p1 as ErrorHandlerElement?
				val element = p2 as ContextElement?
				(if (found != null) found else if (element is ErrorHandlerElement) element else null)
				}
			6 ->
				{
				// Only handler elements are recorded. A null holder combined with a handler
				// element throws at the !! dereference.
				val holder = p1 as ItemHolder?
				val element = p2 as ContextElement?
				if (element is ErrorHandlerElement)
					{
					// Captures the element's state into the next free slot
					val state = element.captureState(holder!!.context)
					val values = holder.values
					val index = holder.index
					values[index] = state
					val elements = holder.elements
					// The local index is captured before the increment, so values and elements are
					// written at the same slot and stay parallel. A slot past their capacity
					// fails.
					holder.index = index + 1
					elements[index] = element
					}
				holder
				}
			7 ->
				{
				// Kinds 7, 8, 9, 20 and 24 share this shape: p2 is only type-checked, and the
				// target composable receives updateChangedFlags(1).
				val composer = p1 as Composer
				p2 as Int
				ScopeKt.Tertiary(composer, ComposeEffects.updateChangedFlags(1))
				done
				}
			8 ->
				{
				val composer = p1 as Composer
				p2 as Int
				ScopeKt.Primary(composer, ComposeEffects.updateChangedFlags(1))
				done
				}
			9 ->
				{
				val composer = p1 as Composer
				p2 as Int
				ScopeKt.Secondary(composer, ComposeEffects.updateChangedFlags(1))
				done
				}
			
			10 ->
				{
				// Orders spans by the number before their first ':'
				val firstSpan = p1 as String
				val secondSpan = p2 as String
				// Splits with limit 0; only part 0 is parsed afterwards, so the trimming only
				// decides whether anything is left to read.
				val firstParts : List<String> = PatternSplitter(":").split(0, firstSpan)
				val emptyItems : Collection<String> = EmptyCollections.EMPTY
				var firstTrimmed : Collection<String> = emptyItems
				if (!firstParts.isEmpty())
					{
					// Walks backward from the end. After previous() returns the part at i,
					// nextIndex() is i, so take(i + 1) keeps everything up to the last non-empty
					// part; for ["7", "", ""], i is 0 and one part is kept.
					val iterator = firstParts.listIterator(firstParts.size)
					while (iterator.hasPrevious())
						{
						if (iterator.previous().length != 0)
							{
							firstTrimmed = ListOps.take(iterator.nextIndex() + 1, firstParts)
							break
							}
						}
					}
				// If every part is empty, the collection stays empty and [0] throws; a non-numeric
				// leading part makes toInt throw NumberFormatException.
				val firstNumber = firstTrimmed.toTypedArray()[0].toInt()
				val secondParts : List<String> = PatternSplitter(":").split(0, secondSpan)
				var secondTrimmed : Collection<String> = emptyItems
				if (!secondParts.isEmpty())
					{
					val iterator = secondParts.listIterator(secondParts.size)
					while (iterator.hasPrevious())
						{
						if (iterator.previous().length != 0)
							{
							secondTrimmed = ListOps.take(iterator.nextIndex() + 1, secondParts)
							break
							}
						}
					}
				// A negative, zero or positive result orders the spans: "12:30" against "5:00"
				// gives 12 - 5 = 7, so the first span sorts after the second.
				firstNumber - secondTrimmed.toTypedArray()[0].toInt()
				}
			11 ->
				{
				val scope = p1 as ScopeContext?
				val holder = p2 as PointHolder
				// Saves the position as a two-Int list of index and offset.
				ClassArrays.listFrom(
				    arrayOf(
				        (holder.position.index.intValue()),
				        (holder.position.offset.intValue())
				        )
				    )
				}
			12 ->
				{
				val itemScope = p1 as LazyItemScope?
				p2 as Int
				// Every item gets the same key, packed from 1, whatever its index.
				ItemKey(ItemKeyFactory.pack(1))
				}
			13 ->
				{
				val scope = p1 as ScopeContext?
				val pair = p2 as IntPair
				ClassArrays.listFrom(
				    arrayOf(
				        (pair.position.index.intValue()),
				        (pair.position.offset.intValue())
				        )
				    )
				}
			14 ->
				{
				// Serializes the controller's state into one Bundle. Each section is added only
				// when it has content and creates the result lazily, so the branch returns null
				// when there is nothing to save.
				val scope = p1 as ScopeContext?
				val controller = p2 as NavHostController
				val state = controller.state
				val backStackStates = state.backStackStates
				val backQueue = state.backQueue
				val backStackMap = state.backStackMap
				var result : Bundle? = null
				val navigatorNames = ArrayList<String>()
				val navigatorState = BundleUtils2.create()
				// Iterates over a copy of the navigator map. Only navigators whose onSaveState
				// returns non-null are listed, and the names list is stored inside the same bundle
				// that holds their states.
				for (entry in MapOps.copy(state.navigatorRegistry.navigators).entries)
					{
					val name = entry.key as String
					val savedState = (entry.value as NavigatorInstance).onSaveState()
					if (savedState != null)
						{
						navigatorNames.add(name)
						BundleUtils.putBundle(navigatorState, name, savedState)
						}
					}
				if (!navigatorNames.isEmpty())
					{
					result = BundleUtils2.create()
					BundleUtils.putStringList(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
					BundleUtils.putBundle(result, "android-support-nav:controller:navigatorState", navigatorState)
					}

				// Writes one bundle per back-queue entry with its id, destination id, arguments
				// (an empty bundle when null) and saved state written via saveTo.
				if (!backQueue.isEmpty()) {
					if(result == null)
					    {
						result = BundleUtils2.create()
					    }
					  
				        val backStack = ArrayList<Bundle>()
				        
				        for (entry in backQueue) {
				            val destinationId = entry.destination.node.id
				            val entryId = entry.entryId
				            val stateHolder = entry.stateHolder
				            val entryData = stateHolder.arguments()
				            val entryState = BundleUtils2.create()
				            stateHolder.savedState.saveTo(entryState)
				            val entryBundle = BundleUtils2.create()
				            BundleUtils.putString("nav-entry-state:id", entryId, entryBundle)
				            entryBundle.putInt("nav-entry-state:destination-id", destinationId)
				            BundleUtils.putBundle(entryBundle, "nav-entry-state:args", (entryData ?: BundleUtils2.create()))
				            BundleUtils.putBundle(entryBundle, "nav-entry-state:saved-state", entryState)
				            backStack.add(entryBundle)
				        }
				        result.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
				    }
				   
				
				
				if (!backStackMap.isEmpty()) {
				    if(result == null)
				        {
				        result = BundleUtils2.create()
				        }
				    // The destination-id array and the id list are filled from the same map entry
				    // at each position. A null id is stored as "" so both have the same length.
				    val backStackDestIds = IntArray(backStackMap.size)
				    val backStackIds = ArrayList<String>()
				    var index = 0
				    for ((destinationId, backStackId) in backStackMap) {
				        backStackDestIds[index] = destinationId
				        backStackIds.add(backStackId ?: "")
				        index++
				    }
				    result.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
				    BundleUtils.putStringList(result, "android-support-nav:controller:backStackIds", backStackIds)
				}


				// The names go under one key and each name's entries under the prefix plus the
				// name; for the name "home", the key ends in ":backStackStates:home".
				if (!backStackStates.isEmpty()) {
				    if(result == null)
				        {
				        result = BundleUtils2.create()
				        }

				    val backStackNames = ArrayList<String>()
				    for ((name, savedStates) in backStackStates) {
				        backStackNames.add(name)
				        val entries = ArrayList<Bundle>()
				        for (savedEntry in savedStates) {
				            val record = savedEntry.record
				            record.javaClass
				            val entryBundle = BundleUtils2.create()
				            BundleUtils.putString("nav-entry-state:id", record.id as String?, entryBundle)
				            entryBundle.putInt("nav-entry-state:destination-id", record.destinationId)
				            val entryData = record.args as Bundle? ?: BundleUtils2.create()
				            BundleUtils.putBundle(entryBundle, "nav-entry-state:args", entryData)
				            BundleUtils.putBundle(entryBundle, "nav-entry-state:saved-state", record.savedState as Bundle?)
				            entries.add(entryBundle)
				        }
				        val key = "android-support-nav:controller:backStackStates:" + name
				        result.putParcelableArrayList(key, entries)
				    }
				    BundleUtils.putStringList(result, "android-support-nav:controller:backStackStates", backStackNames)
				}


				// The flag is written only when it is set, so the stored value is always true.
				if (controller.deepLinkHandled) {
				    if(result == null)
				        {
				        result = BundleUtils2.create()
				        }
				    result.putBoolean(
				        "android-support-nav:controller:deepLinkHandled",
				        controller.deepLinkHandled
				        )
				    }

				result

				}
			15 ->
				{
				// Kinds 15 and 16 return the character at the index; an index outside the text
				// throws.
				val text = p1 as CharSequence
				val index = p2 as Int
				text[index]
				}
			16 ->
				{
				val match = p1 as ContentTypes
				val index = p2 as Int
				match.text[index]
				}
			17 ->
				{
				val composer = p1 as Composer
				val flags = p2 as Int
				// Only low bits equal to 2 (flags 2, 6, ...) ask to skip; bit 0 is passed as the
				// changed flag.
				val shouldRun = (flags and 3) != 2
				val changed = flags and 1
				val impl = composer as ComposerImpl
				if (impl.shouldExecute(changed, shouldRun))
					{
					val measurePolicy = BoxKt.measurePolicy(Alignments.DEFAULT, false)
					val compoundKeyHash = java.lang.Long.hashCode(impl.compoundKeyHash)
					val locals = impl.currentLocals()
					
					val materialized = impl.materialize(modifier)
					ComposeNodeHolder.INSTANCE.javaClass
					val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
					// Starting the reusable node must come before createNode or useNode, and
					// end(true) closes it. The updates between them apply the measure policy,
					// locals, key hash and modifier to that node.
					impl.startReusableNode()
					if(impl.inserting)
						{
						impl.createNode(factory)
						}
						else
						{
						impl.useNode()
						}
					
					ComposeEffects.updateNode(measurePolicy, impl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
					ComposeEffects.updateNode(locals, impl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
					val setHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
					// The key hash is written on insertion, or when the remembered value differs
					// from the current hash, and is otherwise left as is.
					if(impl.inserting || impl.rememberedValue() != compoundKeyHash)
						{
						runtime.ComposeEffects.set(compoundKeyHash, impl, setHash)
						}
					
					ComposeEffects.updateNode(materialized, impl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
					
					impl.end(true)
					}
					else
					{
					impl.skipToGroupEnd()
					}
				
				done
				}
			18 ->
				{
				val composer = p1 as Composer
				val flags = p2 as Int
				val shouldRun = (flags and 3) != 2
				val changed = flags and 1
				val impl = composer as ComposerImpl
				if (impl.shouldExecute(changed, shouldRun))
					{
					// Emits an empty box whose modifier chain sets size, clip shape and
					// placeholder background.
					BoxKt.BoxContainer(
					    androidx.compose.foundation.a_2.b(
					        HttpClientKt2.clip(
					            androidx.compose.foundation.layout.d_2.m(modifier, SizeDefaults.SIZE),
					            ShapeDefaults.DEFAULT
					            ),
					        Color2.placeholderBackground, shape
					        ),
					    impl,
					    
					    0
					    )
					}
					else
					{
					impl.skipToGroupEnd()
					}
				
				done
				}
			19 ->
				{
				// Returns null when the map is empty.
				val scope = p1 as ScopeContext?
				val map = (p2 as ForgetHolder).toMap()
				(if(!map.isEmpty()) map else null)
				}
			20 ->
				{
				val composer = p1 as Composer
				p2 as Int
				ItemSectionsKt.Section(composer, ComposeEffects.updateChangedFlags(1))
				done
				}
			21 ->
				{
				val composer = p1 as Composer
				val flags = p2 as Int
				val shouldRun = if ((flags and 3) != 2) true else defaultFlag
				val changed = flags and 1
				val impl = composer as ComposerImpl
				if (impl.shouldExecute(changed, shouldRun))
					{
					// Emits an empty box for the handle, with its own sizes, shape and color, and
					// 6 passed as the changed flags.
					BoxKt.BoxContainer(
					    androidx.compose.foundation.a_2.b(
					        HttpClientKt2.clip(
					            androidx.compose.foundation.layout.d_2.f(
					                androidx.compose.foundation.layout.d_2.q(
					            androidx.compose.foundation.layout.a_2.q(modifier, 0.0F, 24, 0.0F, 16, 5),
					            180
					            ), 4
					            ),
					            AppShapes.handleShape
					            ),
					        Color2.handleColor, shape
					        ),
					    impl,
					    
					    6
					    )
					}
					else
					{
					impl.skipToGroupEnd()
					}
				done
				}
			22 ->
				{
				val composer = p1 as Composer
				p2 as Int
				val impl = composer as ComposerImpl
				// Kind 22 and the else branch open a replace group under their own key, create a
				// new ErrorBehavior(0) and close the group. The start and end calls must stay
				// paired.
				impl.startReplaceGroup(774141090)
				val behavior = ErrorBehavior(0)
				impl.end(false)
				behavior
				}
			23 ->
				{
				(p1 as Long).javaClass
				val value = p2 as Long?
				done
				}
			24 ->
				{
				val composer = p1 as Composer
				p2 as Int
				IntentActionsKt.Actions(composer, ComposeEffects.updateChangedFlags(1))
				done
				}
			25 ->
				{
				val scope = p1 as ScopeContext?
				val holder = p2 as PointHolder2
				// Saves three values. The middle one is the scroll offset clamped to [-0.5, 0.5],
				// so 0.8 becomes 0.5.
				ClassArrays.listFrom(
				    arrayOf<Any?>(
				        (holder.startValue()),
				        (NumberRanges.clamp(((holder.scroll.offset as FloatState).floatValue()), -0.5F, 0.5F)),
				        (holder.endValue())
				        )
				    )
				}
			26 ->
				{
				val scope = p1 as ScopeContext
				val metrics = p2 as MetricsHolder
				// The text uses valueSaver, while the range is wrapped in ErrorValue and saved
				// with rangeSaver. The list keeps the order text, then range.
				val savedText = DispatchHolder.save(metrics.text, DispatchHolder.valueSaver, scope)
				val range = metrics.range
				ClassArrays.arrayListFrom(
				    arrayOf<Any?>(
				        savedText,
				        (DispatchHolder.save(ErrorValue(range), DispatchHolder.rangeSaver, scope))
				        )
				    )
				}
			27 ->
				{
				val composer = p1 as Composer
				val flags = p2 as Int
				val shouldRun = (flags and 3) != 2
				val changed = flags and 1
				val impl = composer as ComposerImpl
				if (impl.shouldExecute(changed, shouldRun))
					{
					// Resolves the primary label resource in the composition and draws it as a
					// chip with padding, a clip shape and the chip background.
					val text = ErrorMessages.resolve((DescriptorTableA.primaryLabel.value as StringResource), impl, 0)
					val style = TextStyles.chipLabelStyle
					val textColor = Color2.chipTextColor
					TextComposables.label(
					    text,
					    androidx.compose.foundation.layout.a_2.n(
					        androidx.compose.foundation.a_2.b(
					            HttpClientKt2.clip(
					                androidx.compose.foundation.layout.a_2.q(
					                    modifier, 0.0F, 40, 0.0F, 0.0F, 13
					                    ),
					                AppShapes.chipShape
					                ),
					            Color2.chipBackground, shape
					            ), 22, 16
					        ),
					    textColor, 0L, (null), 0L, (null),
					    
					    FontFamilyLambda(3), 0L,
					    
					    0, false, 0, 0, style, impl, 384, 12582912, 130040
					    )
					}
					else
					{
					impl.skipToGroupEnd()
					}
				done
				}
			28 ->
				{
				val composer = p1 as Composer
				val flags = p2 as Int
				val shouldRun = (flags and 3) != 2
				val changed = flags and 1
				val impl = composer as ComposerImpl
				if (impl.shouldExecute(changed, shouldRun))
					{
					// Same chip as kind 27, but with the secondary label, the caption style and no
					// top padding.
					val text = ErrorMessages.resolve((DescriptorTableA.secondaryLabel.value as StringResource), impl, 0)
					val style = TextStyles.chipCaptionStyle
					TextComposables.label(
					    text,
					    androidx.compose.foundation.layout.a_2.n(
					        androidx.compose.foundation.a_2.b(
					            HttpClientKt2.clip(
					                modifier,
					                AppShapes.chipShape
					                ),
					            Color2.chipBackground, shape
					            ), 22, 16
					        ),
					    (0L), (0L), (null), 0L, (null),
					    
					    (null), 0L,
					    
					    0, false, 0, 0, style, impl, 0, 12582912, 131068
					    )
					}
					else
					{
					impl.skipToGroupEnd()
					}
				done
				}
			else ->
				{
				val composer = p1 as Composer
				p2 as Int
				val impl = composer as ComposerImpl
				impl.startReplaceGroup(-1813660484)
				val behavior = ErrorBehavior(0)
				impl.end(false)
				behavior
				}
			}
		}

}
