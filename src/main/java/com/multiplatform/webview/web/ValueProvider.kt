/*
 * Maps an integer case number to one of many small no-argument actions, so a single class can
 * stand in for many functions. invoke switches on caseId on every call and returns what the chosen
 * branch yields. The branches open a URL read from plain preferences, start a launcher, build
 * serializers for effect types, make default-value factories, look up a class by name, create
 * state, draw a random number or return a render holder. Results are not kept in the instance, so
 * the serializer and factory branches build new objects on each call. Any caseId outside 0 to 28
 * gets a new RenderEmpty.
 */
package com.multiplatform.webview.web

import android.graphics.PathMeasure
import core.Launcher
import app.location.AppPrefs
import location.openAppSettings
import location.openUrl
import render.RenderEmpty
import render.RenderHolder
import paths.PathMeasureWrapper
import paths.PathMatrices
import app.random.RandomSource
import serial.SealedSerializer
import serial.TypeSerializer
import util.ClassLookup
import doctor.ModuleHolderWrapper
import doctor.WrappedSerializer
import helpers.DefaultValueFactory
import effects.FillEffect
import effects.StrokeEffect
import effects.TransformEffect
import effects.ColorEffect
import effects.GradientEffect
import effects.ShapeEffect
import effects.EffectValue
import effects.ResourceProvider2
import effects.CameraDistanceChangedListener
import effects.ObjectElementLambda
import effects.FillSerializer
import effects.StrokeSerializer
import effects.TransformSerializer
import effects.ResourceProvider2Serializer
import effects.CameraDistanceChangedListenerSerializer
import effects.GradientSerializer
import effects.ShapeSerializer
import effects.HgBindingOTPVerifyCompanion
import effects.BasicLayerEffect
import effects.ParamLayerEffect
import effects.ControlLayerEffect
import effects.LoginOTPVerifySerializer
import effects.CustomLayerEffect
import effects.BasicLayerEffectSerializer
import effects.ParamLayerEffectSerializer
import effects.ControlLayerEffectSerializer
import effects.FullScreenWebViewSerializer
import effects.InvoiceDetailSerializer
import annotations.SerialVersionAnnotation
import runtime.ComposeEffects
import carriers.Carriers
import ui.UiDefaults
import model.SerializableValue
import androidx.compose.foundation.c_2
import com.sytenix.utilitynetworks.a_2

/** Several small lambda bodies in one class; [caseId] selects which one runs. */
public class ValueProvider(@JvmField val caseId: Int) : Function0<Any?> {
    /**
     * Returns whatever the selected branch yields. Branches that only act return Unit, and case 5
     * returns null, so callers cannot assume a non-null result.
     */
    override fun invoke(): Any? {
        return when (caseId) {
            0 -> webViewState()
            // A missing preference value is replaced with an empty string, so openUrl is still
            // called. Cases 2 and 3 follow the same pattern with other keys.
            1 -> { openUrl(AppPrefs.getPlainPrefs().getValue("PET_NEWS_URL") ?: ""); Unit }
            2 -> { openUrl(AppPrefs.getPlainPrefs().getValue("PET_ANNOUNCEMENT_URL") ?: ""); Unit }
            3 -> { openUrl(AppPrefs.getPlainPrefs().getValue("PET_CARD_URL") ?: ""); Unit }
            // Passes the result of a_2(18) to the Launcher and calls start() before returning it,
            // so the caller receives a launcher that has already been started.
            4 -> Launcher(a_2(18)).apply { start() }
            // The field reads below only make sure the holder classes are initialised.
            5 -> { Carriers.local; null }
            // Builds a sealed serializer for EffectValue with eight subclasses and eight
            // serializers passed side by side, then wraps it with 0. Cases 8, 12, 15 and 16 repeat
            // this construction and differ only in the SerialVersionAnnotation argument (3, 5, 6
            // and 7).
            6 -> WrappedSerializer(SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", EffectValue::class, arrayOf(FillEffect::class, StrokeEffect::class, TransformEffect::class, ColorEffect::class, ResourceProvider2::class, CameraDistanceChangedListener::class, GradientEffect::class, ShapeEffect::class), arrayOf<TypeSerializer<*>>(ObjectElementLambda.INSTANCE, FillSerializer.INSTANCE, StrokeSerializer.INSTANCE, TransformSerializer.INSTANCE, ResourceProvider2Serializer.INSTANCE, CameraDistanceChangedListenerSerializer.INSTANCE, GradientSerializer.INSTANCE, ShapeSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(2))), 0)
            // Cases 7, 9, 13 and 17 each build a new DefaultValueFactory(0) in the same way.
            7 -> DefaultValueFactory(0)
            8 -> WrappedSerializer(SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", EffectValue::class, arrayOf(FillEffect::class, StrokeEffect::class, TransformEffect::class, ColorEffect::class, ResourceProvider2::class, CameraDistanceChangedListener::class, GradientEffect::class, ShapeEffect::class), arrayOf<TypeSerializer<*>>(ObjectElementLambda.INSTANCE, FillSerializer.INSTANCE, StrokeSerializer.INSTANCE, TransformSerializer.INSTANCE, ResourceProvider2Serializer.INSTANCE, CameraDistanceChangedListenerSerializer.INSTANCE, GradientSerializer.INSTANCE, ShapeSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(3))), 0)
            9 -> DefaultValueFactory(0)
            // Cases 10 and 11 both return SerializableValue.serializer().
            10 -> SerializableValue.serializer()
            11 -> SerializableValue.serializer()
            12 -> WrappedSerializer(SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", EffectValue::class, arrayOf(FillEffect::class, StrokeEffect::class, TransformEffect::class, ColorEffect::class, ResourceProvider2::class, CameraDistanceChangedListener::class, GradientEffect::class, ShapeEffect::class), arrayOf<TypeSerializer<*>>(ObjectElementLambda.INSTANCE, FillSerializer.INSTANCE, StrokeSerializer.INSTANCE, TransformSerializer.INSTANCE, ResourceProvider2Serializer.INSTANCE, CameraDistanceChangedListenerSerializer.INSTANCE, GradientSerializer.INSTANCE, ShapeSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(5))), 0)
            13 -> DefaultValueFactory(0)
            // Unlike the EffectValue cases, this serializer is returned without a
            // WrappedSerializer around it. Five subclasses are passed alongside five serializers,
            // with annotation argument 6.
            14 -> SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.LayerEffect", HgBindingOTPVerifyCompanion::class, arrayOf(BasicLayerEffect::class, ParamLayerEffect::class, ControlLayerEffect::class, LoginOTPVerifySerializer::class, CustomLayerEffect::class), arrayOf<TypeSerializer<*>>(BasicLayerEffectSerializer.INSTANCE, ParamLayerEffectSerializer.INSTANCE, ControlLayerEffectSerializer.INSTANCE, FullScreenWebViewSerializer.INSTANCE, InvoiceDetailSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(6)))
            15 -> WrappedSerializer(SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", EffectValue::class, arrayOf(FillEffect::class, StrokeEffect::class, TransformEffect::class, ColorEffect::class, ResourceProvider2::class, CameraDistanceChangedListener::class, GradientEffect::class, ShapeEffect::class), arrayOf<TypeSerializer<*>>(ObjectElementLambda.INSTANCE, FillSerializer.INSTANCE, StrokeSerializer.INSTANCE, TransformSerializer.INSTANCE, ResourceProvider2Serializer.INSTANCE, CameraDistanceChangedListenerSerializer.INSTANCE, GradientSerializer.INSTANCE, ShapeSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(6))), 0)
            16 -> WrappedSerializer(SealedSerializer("io.github.alexzhirkevich.fentevia.internal.effects.EffectValue", EffectValue::class, arrayOf(FillEffect::class, StrokeEffect::class, TransformEffect::class, ColorEffect::class, ResourceProvider2::class, CameraDistanceChangedListener::class, GradientEffect::class, ShapeEffect::class), arrayOf<TypeSerializer<*>>(ObjectElementLambda.INSTANCE, FillSerializer.INSTANCE, StrokeSerializer.INSTANCE, TransformSerializer.INSTANCE, ResourceProvider2Serializer.INSTANCE, CameraDistanceChangedListenerSerializer.INSTANCE, GradientSerializer.INSTANCE, ShapeSerializer.INSTANCE), arrayOf<Annotation>(SerialVersionAnnotation(7))), 0)
            17 -> DefaultValueFactory(0)
            // Looks the class up by its fully qualified name instead of referencing it directly.
            18 -> ClassLookup.find("io.ktor.client.plugins.SaveBody")
            // Creates a new state holder starting at false on each call.
            19 -> ComposeEffects.stateOf(false)
            // RandomSource.Default is read first. Adding 0x10000 (65536) shifts the range: if
            // nextInt(bound) yields 0 up to bound minus 1, the results span 65536 to 2147483647.
            // That top value is Int.MAX_VALUE, so the sum cannot overflow.
            20 -> { RandomSource.Default; RandomSource.DEFAULT_IMPL.platformRandom().nextInt(2147418112) + 0x10000 }
            // Cases 21 to 23 return the same wrapping of the shared ModuleHolderWrapper instance.
            21 -> WrappedSerializer(ModuleHolderWrapper.instance, 0)
            22 -> WrappedSerializer(ModuleHolderWrapper.instance, 0)
            23 -> WrappedSerializer(ModuleHolderWrapper.instance, 0)
            // PathMatrices.matrix is read before a fresh PathMeasure is wrapped, so each call gets
            // its own measuring object.
            24 -> { PathMatrices.matrix; PathMeasureWrapper(PathMeasure()) }
            // Case 25 does nothing. Case 26 reads UiDefaults.value and discards it. Both return
            // Unit.
            25 -> Unit
            26 -> { UiDefaults.value; Unit }
            // The trailing Unit makes this branch's result independent of what openAppSettings
            // returns.
            27 -> { openAppSettings(); Unit }
            // Reads c_2.a, then returns the shared RenderHolder.instance rather than a new object.
            28 -> { c_2.a; RenderHolder.instance }
            else -> RenderEmpty()
        }
    }
}
