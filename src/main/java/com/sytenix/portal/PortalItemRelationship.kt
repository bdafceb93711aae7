package com.sytenix.portal

import com.sytenix.internal.io.SealedClassStringDecoder
import com.sytenix.internal.io.StringEncodable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Specifies possible relationships between [PortalItem]s.
 */
@Serializable(with = PortalItemRelationshipSerializer::class)
public sealed class PortalItemRelationship(
    override val encoding: String
) : StringEncodable {

    /**
     * A relationship between an API Key and its items, and users. Indicates that the other [PortalUser]
     * is associated with the [PortalItem]
     */
    public object ApiKeyToItem : PortalItemRelationship("APIKey2Item")

    /**
     * A relationship between an Area and a custom extent. Indicates that the other [PortalItem] is associated
     * with the [PortalItem]. This is a non-standard relationship.
     */
    public object AreaToCustomPackage : PortalItemRelationship("Area2CustomPackage")

    /**
     * A relationship between an Area and a layer package. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object AreaToPackage : PortalItemRelationship("Area2Package")

    /**
     * A relationship between an Item and an attachment. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ItemToAttachment : PortalItemRelationship("Item2Attachment")

    /**
     * A relationship between an Item and a report. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ItemToReport : PortalItemRelationship("Item2Report")

    /**
     * A relationship between a listed ArcGIS Hub item and a provisioned item. Indicates that the other
     * [PortalItem] is associated with the [PortalItem].
     */
    public object ListedToProvisioned : PortalItemRelationship("Listed2Provisioned")

    /**
     * A relationship between a web map and a web app. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object MapToAppConfig : PortalItemRelationship("Map2AppConfig")

    /**
     * A relationship between a web map and an area. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object MapToArea : PortalItemRelationship("Map2Area")

    /**
     * A relationship used to link web maps to feature collections, such as Excel CSV. Indicates that the other
     * [PortalItem] is associated with the [PortalItem].
     */
    public object MapToFeatureCollection : PortalItemRelationship("Map2FeatureCollection")

    /**
     * A relationship between a web map and a service. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object MapToService : PortalItemRelationship("Map2Service")

    /**
     * A relationship between a mobile app and a mobile app code item. Indicates that the other [PortalItem]
     * is associated with the [PortalItem].
     */
    public object MobileAppToCode : PortalItemRelationship("MobileApp2Code")

    /**
     * A relationship between a service and a map service. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ServiceToData : PortalItemRelationship("Service2Data")

    /**
     * A relationship between a service and a layer. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ServiceToLayer : PortalItemRelationship("Service2Layer")

    /**
     * A relationship between a service and a route layer. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ServiceToRoute : PortalItemRelationship("Service2Route")

    /**
     * A relationship between a service and a service. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ServiceToService : PortalItemRelationship("Service2Service")

    /**
     * A relationship between a service and a style. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object ServiceToStyle : PortalItemRelationship("Service2Style")

    /**
     * A relationship between a solution and other [PortalItem]s. Indicates that the other [PortalItem] is
     * associated with the [PortalItem].
     */
    public object SolutionToItem : PortalItemRelationship("Solution2Item")

    /**
     * A relationship between a style and a style. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object StyleToStyle : PortalItemRelationship("Style2Style")

    /**
     * A relationship between an ArcGIS survey 123 add in and a survey. Indicates that the other [PortalItem]
     * is associated with the [PortalItem].
     */
    public object SurveyAddInToData : PortalItemRelationship("SurveyAddIn2Data")
    /**
     * A relationship between an ArcGIS Survey123 survey and a survey. Indicates that the other [PortalItem]
     * is associated with the [PortalItem].
     */
    public object SurveyToData : PortalItemRelationship("Survey2Data")

    /**
     * A relationship between a survey and a service. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object SurveyToService : PortalItemRelationship("Survey2Service")
    /**
     * A relationship between an ArcGIS StoryMaps theme and a story. Indicates that the other [PortalItem]
     * is associated with the [PortalItem].
     */
    public object ThemeToStory : PortalItemRelationship("Theme2Story")

    /**
     * A relationship between a track view and a web map. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object TrackViewToMap : PortalItemRelationship("TrackView2Map")

    /**
     * A relationship between web style and desktop style. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object WebStyleToDesktopStyle : PortalItemRelationship("WebStyle2DesktopStyle")

    /**
     * A relationship between Desktop Web Map and code. Indicates that the other [PortalItem] is associated
     * with the [PortalItem].
     */
    public object WmaToCode : PortalItemRelationship("WMA2Code")

    /**
     * A relationship between workforce map and a feature service. Indicates that the other [PortalItem]
     * is associated with the [PortalItem].
     */
    public object WorkforceMapToFeatureService : PortalItemRelationship("WorkforceMap2FeatureService")

    /**
     * The decoder map is built by reflection. sealedSubclasses lists every direct subclass, and
     * objectInstance is null for any that is not an object, so mapNotNull keeps only the object
     * cases. Each pair maps an object's encoding to that object. Because decoder is a getter, the
     * map is rebuilt on every read. New relationships therefore need no registration here, only a
     * new object subclass. Encodings should be distinct: toMap keeps only the last pair for a
     * repeated key, so if two objects share an encoding, only one of them can be decoded. Which
     * one wins then depends on the order sealedSubclasses returns. Reflection over sealed
     * subclasses and object instances needs kotlin-reflect on the runtime classpath.
     */
    public companion object :
        SealedClassStringDecoder<PortalItemRelationship>() {

        // maps the encoding of every object subclass to its instance
        override val decoder: Map<String, PortalItemRelationship>
            get() = PortalItemRelationship::class.sealedSubclasses.mapNotNull { subclass ->
                subclass.objectInstance?.let { relationship -> relationship.encoding to relationship }
            }.toMap()

    }
}
