/*
 * Adapts a set of conversion functions into one Kotlin Function1 object chosen by an integer, so a
 * single class can be passed wherever a one-argument function is expected. The constructor fixes
 * the selector. Each call to invoke casts its argument to the type that the chosen target expects
 * and returns that target's result unchanged. Most cases take a CoreElement, but one takes a
 * LockableStringSerializer and one takes a JsonBuilder. A caller must pair a selector with an
 * argument of the matching type, or the cast throws ClassCastException.
 */
package com.sytenix.internal.coreextensions;

import com.sytenix.internal.io.LockableStringSerializer;
import com.sytenix.internal.io.SerializersKt;
import com.sytenix.internal.jni.CoreElement;
import com.sytenix.mapping.ArcGISMap;
import com.sytenix.mapping.ClientRequestSender;
import com.sytenix.mapping.Item;
import com.sytenix.mapping.PortalItem;
import com.sytenix.mapping.Surface;
import com.sytenix.mapping.featureforms.FeatureForm;
import com.sytenix.mapping.featureforms.FormAttachment;
import com.sytenix.mapping.layers.AnnotationLayer;
import com.sytenix.mapping.layers.ArcGISSceneLayer;
import com.sytenix.mapping.layers.DimensionLayer;
import com.sytenix.mapping.layers.FeatureLayer;
import com.sytenix.mapping.layers.LayerContentImpl;
import com.sytenix.mapping.popup.Popup;
import com.sytenix.mapping.popup.PopupAttachment;

import app.callback.model.JsonBuilder;
import kotlin.jvm.functions.Function1;

public final class CoreElementFunction implements Function1<Object, Object> {
    /**
     * Selector read on every invoke. It is final, so one instance always dispatches to the same
     * target. Values 0 through 28 pick an explicit case, and any other value, negative ones
     * included, falls to the default branch.
     */
    public final int id;

    public CoreElementFunction(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        // The switch maps the selector to a target. For example, id 13 sends the element to
        // Item.toPublicItemInfo, while id 29 and id -1 both reach the default case.
        switch (this.id) {
            case 0:
                return CoreElementExtensionsKt.toPublicItem409((CoreElement) input);
            case 1:
                return CoreElementExtensionsKt.toPublicItem410((CoreElement) input);
            case 2:
                return CoreElementExtensionsKt.toPublicItem411((CoreElement) input);
            case 3:
                return CoreElementExtensionsKt.toPublic412((CoreElement) input);
            case 4:
                return CoreElementExtensionsKt.toPublicItem413((CoreElement) input);
            case 5:
                return CoreElementExtensionsKt.toPublicValueK((CoreElement) input);
            case 6:
                return CoreElementExtensionsKt.toPublicMarker((CoreElement) input);
            case 7:
                return CoreElementExtensionsKt.toPublicItem416((CoreElement) input);
            case 8:
                return CoreElementExtensionsKt.toPublic417((CoreElement) input);
            case 9:
                return CoreElementExtensionsKt.toPublicValueC((CoreElement) input);
            case 10:
                // Unlike its neighbours, this case expects a LockableStringSerializer rather than
                // a CoreElement.
                return SerializersKt.emptyResourceAction((LockableStringSerializer) input);
            case 11:
                return ArcGISMap.toNamedTraceConfigurations((CoreElement) input);
            case 12:
                return ((ClientRequestSender.Companion) null).toPublicRequest((CoreElement) input);
            case 13:
                return Item.toPublicItemInfo((CoreElement) input);
            case 14:
                // This case takes a JsonBuilder, not a CoreElement.
                return PortalItem.configureJson((JsonBuilder) input);
            case 15:
                return Surface.toPublicSurface((CoreElement) input);
            case 16:
                return FeatureForm.convertElements((CoreElement) input);
            case 17:
                return FormAttachment.thumbnailDrawableOf((CoreElement) input);
            case 18:
                return FormAttachment.fullImageDrawableOf((CoreElement) input);
            case 19:
                return AnnotationLayer.toPublicAnnotationSublayers((CoreElement) input);
            case 20:
                return AnnotationLayer.toPublicAnnotationLabels((CoreElement) input);
            case 21:
                return ArcGISSceneLayer.toPublicSceneLayerInfo((CoreElement) input);
            case 22:
                return DimensionLayer.toPublicDimensionDefinitions((CoreElement) input);
            case 23:
                return DimensionLayer.toPublicDimensionSublayers((CoreElement) input);
            case 24:
                return FeatureLayer.toPublicFeatureTemplates((CoreElement) input);
            case 25:
                return FeatureLayer.toPublicFeatureSubtypes((CoreElement) input);
            case 26:
                return LayerContentImpl.legendInfosFor((CoreElement) input);
            case 27:
                return Popup.convertEvaluatedElements((CoreElement) input);
            case 28:
                return PopupAttachment.createThumbnailFromElement((CoreElement) input);
            // Catch-all for every selector outside 0 to 28, so an unexpected id still calls a
            // target instead of failing the switch.
            default:
                return PopupAttachment.createFullImageFromElement((CoreElement) input);
        }
    }
}
