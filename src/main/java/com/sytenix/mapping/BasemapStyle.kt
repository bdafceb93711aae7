/*
 * Pairs each public basemap style object with one CoreBasemapStyle constant and converts between
 * the two in both directions. Going outward needs no code: each singleton object passes its
 * constant to the sealed base constructor, and module code reads it back through the internal
 * coreBasemapStyle property. Going inward is Factory.convertToPublic, a when expression that
 * returns an existing singleton, so no new instances are created and results can be compared by
 * identity. The sixty objects and the sixty when branches list the same constants in the same
 * order, which keeps the two directions inverse to each other.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreBasemapStyle

/**
 * A basemap style. Each style wraps the matching [CoreBasemapStyle] value.
 */
public sealed class BasemapStyle(
  internal val coreBasemapStyle: CoreBasemapStyle
) {

  /**
   * Each style is a Kotlin object, so there is exactly one instance per style. Its constructor
   * argument is the constant that convertToPublic maps back to this same object. For example,
   * ArcGISImagery.coreBasemapStyle is ARCGISIMAGERY, and convertToPublic(ARCGISIMAGERY) returns
   * ArcGISImagery.
   */
  public object ArcGISImagery : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERY)

  public object ArcGISImageryStandard : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYSTANDARD)

  public object ArcGISImageryLabels : BasemapStyle(CoreBasemapStyle.ARCGISIMAGERYLABELS)

  public object ArcGISLightGray : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAY)

  /**
   * Variants such as ArcGISLightGrayBase and ArcGISLightGrayLabels are separate objects with their
   * own constants. Nothing here links them to ArcGISLightGray, so each one needs its own when
   * branch.
   */
  public object ArcGISLightGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYBASE)

  public object ArcGISLightGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISLIGHTGRAYLABELS)

  public object ArcGISDarkGray : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAY)

  public object ArcGISDarkGrayBase : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYBASE)

  public object ArcGISDarkGrayLabels : BasemapStyle(CoreBasemapStyle.ARCGISDARKGRAYLABELS)

  public object ArcGISNavigation : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATION)

  public object ArcGISNavigationNight : BasemapStyle(CoreBasemapStyle.ARCGISNAVIGATIONNIGHT)

  public object ArcGISStreets : BasemapStyle(CoreBasemapStyle.ARCGISSTREETS)

  public object ArcGISStreetsNight : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSNIGHT)

  public object ArcGISStreetsRelief : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEF)

  public object ArcGISTopographic : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHIC)

  public object ArcGISOceans : BasemapStyle(CoreBasemapStyle.ARCGISOCEANS)

  public object ArcGISOceansBase : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSBASE)

  public object ArcGISOceansLabels : BasemapStyle(CoreBasemapStyle.ARCGISOCEANSLABELS)

  public object ArcGISTerrain : BasemapStyle(CoreBasemapStyle.ARCGISTERRAIN)

  public object ArcGISTerrainBase : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINBASE)

  public object ArcGISTerrainDetail : BasemapStyle(CoreBasemapStyle.ARCGISTERRAINDETAIL)

  public object ArcGISCommunity : BasemapStyle(CoreBasemapStyle.ARCGISCOMMUNITY)

  public object ArcGISChartedTerritory : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORY)

  public object ArcGISColoredPencil : BasemapStyle(CoreBasemapStyle.ARCGISCOLOREDPENCIL)

  public object ArcGISNova : BasemapStyle(CoreBasemapStyle.ARCGISNOVA)

  public object ArcGISModernAntique : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUE)

  public object ArcGISMidcentury : BasemapStyle(CoreBasemapStyle.ARCGISMIDCENTURY)

  public object ArcGISNewspaper : BasemapStyle(CoreBasemapStyle.ARCGISNEWSPAPER)

  public object ArcGISHillshadeLight : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADELIGHT)

  public object ArcGISHillshadeDark : BasemapStyle(CoreBasemapStyle.ARCGISHILLSHADEDARK)

  /**
   * From here the list adds further Base and other variants of earlier names. The when branches
   * keep this same order, so the two lists can still be compared line by line when a style is
   * added.
   */
  public object ArcGISStreetsReliefBase : BasemapStyle(CoreBasemapStyle.ARCGISSTREETSRELIEFBASE)

  public object ArcGISTopographicBase : BasemapStyle(CoreBasemapStyle.ARCGISTOPOGRAPHICBASE)

  public object ArcGISChartedTerritoryBase : BasemapStyle(CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE)

  public object ArcGISModernAntiqueBase : BasemapStyle(CoreBasemapStyle.ARCGISMODERNANTIQUEBASE)

  public object ArcGISHumanGeography : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHY)

  public object ArcGISHumanGeographyBase : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE)

  public object ArcGISHumanGeographyDetail : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL)

  public object ArcGISHumanGeographyLabels : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS)

  public object ArcGISHumanGeographyDark : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK)

  public object ArcGISHumanGeographyDarkBase : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE)

  public object ArcGISHumanGeographyDarkDetail : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL)

  public object ArcGISHumanGeographyDarkLabels : BasemapStyle(CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS)

  public object ArcGISOutdoor : BasemapStyle(CoreBasemapStyle.ARCGISOUTDOOR)

  /**
   * The Osm group starts here and runs to the end of the class. As in the ArcGIS group, each
   * object here has exactly one matching branch in convertToPublic.
   */
  public object OsmStandard : BasemapStyle(CoreBasemapStyle.OSMSTANDARD)

  public object OsmStandardRelief : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEF)

  public object OsmStandardReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTANDARDRELIEFBASE)

  public object OsmStreets : BasemapStyle(CoreBasemapStyle.OSMSTREETS)

  public object OsmStreetsRelief : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEF)

  public object OsmLightGray : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAY)

  public object OsmLightGrayBase : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYBASE)

  public object OsmLightGrayLabels : BasemapStyle(CoreBasemapStyle.OSMLIGHTGRAYLABELS)

  public object OsmDarkGray : BasemapStyle(CoreBasemapStyle.OSMDARKGRAY)

  public object OsmDarkGrayBase : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYBASE)

  public object OsmDarkGrayLabels : BasemapStyle(CoreBasemapStyle.OSMDARKGRAYLABELS)

  public object OsmStreetsReliefBase : BasemapStyle(CoreBasemapStyle.OSMSTREETSRELIEFBASE)

  public object OsmBlueprint : BasemapStyle(CoreBasemapStyle.OSMBLUEPRINT)

  public object OsmHybrid : BasemapStyle(CoreBasemapStyle.OSMHYBRID)

  public object OsmHybridDetail : BasemapStyle(CoreBasemapStyle.OSMHYBRIDDETAIL)

  public object OsmNavigation : BasemapStyle(CoreBasemapStyle.OSMNAVIGATION)

  /**
   * This is the last object in the list. A style added after it must also get a branch before the
   * else in convertToPublic, or converting its constant throws IllegalArgumentException.
   */
  public object OsmNavigationDark : BasemapStyle(CoreBasemapStyle.OSMNAVIGATIONDARK)

  /**
   * Maps internal [CoreBasemapStyle] values to their public [BasemapStyle] objects.
   *
   * @suppress
   */
  public object Factory {
    // Converts a core constant to its public singleton. The parameter type is non-nullable, so
    // Kotlin callers cannot pass null. The result is never a new object, only one of the sixty
    // declared above.
    public fun convertToPublic(coreBasemapStyle: CoreBasemapStyle): BasemapStyle {
      // Because of the else branch, the compiler treats this when as exhaustive even if
      // CoreBasemapStyle gains constants. A missing mapping therefore surfaces only at run time,
      // as the exception at the end, and not as a compile error.
      return when (coreBasemapStyle) {
        // Each branch returns the object whose constructor received the same constant. So
        // convertToPublic(style.coreBasemapStyle) === style holds for every style declared above,
        // and a round trip through the core constant gives back the identical instance.
        CoreBasemapStyle.ARCGISIMAGERY -> ArcGISImagery
        CoreBasemapStyle.ARCGISIMAGERYSTANDARD -> ArcGISImageryStandard
        CoreBasemapStyle.ARCGISIMAGERYLABELS -> ArcGISImageryLabels
        CoreBasemapStyle.ARCGISLIGHTGRAY -> ArcGISLightGray
        CoreBasemapStyle.ARCGISLIGHTGRAYBASE -> ArcGISLightGrayBase
        CoreBasemapStyle.ARCGISLIGHTGRAYLABELS -> ArcGISLightGrayLabels
        CoreBasemapStyle.ARCGISDARKGRAY -> ArcGISDarkGray
        CoreBasemapStyle.ARCGISDARKGRAYBASE -> ArcGISDarkGrayBase
        CoreBasemapStyle.ARCGISDARKGRAYLABELS -> ArcGISDarkGrayLabels
        CoreBasemapStyle.ARCGISNAVIGATION -> ArcGISNavigation
        CoreBasemapStyle.ARCGISNAVIGATIONNIGHT -> ArcGISNavigationNight
        CoreBasemapStyle.ARCGISSTREETS -> ArcGISStreets
        CoreBasemapStyle.ARCGISSTREETSNIGHT -> ArcGISStreetsNight
        CoreBasemapStyle.ARCGISSTREETSRELIEF -> ArcGISStreetsRelief
        CoreBasemapStyle.ARCGISTOPOGRAPHIC -> ArcGISTopographic
        CoreBasemapStyle.ARCGISOCEANS -> ArcGISOceans
        CoreBasemapStyle.ARCGISOCEANSBASE -> ArcGISOceansBase
        CoreBasemapStyle.ARCGISOCEANSLABELS -> ArcGISOceansLabels
        CoreBasemapStyle.ARCGISTERRAIN -> ArcGISTerrain
        CoreBasemapStyle.ARCGISTERRAINBASE -> ArcGISTerrainBase
        CoreBasemapStyle.ARCGISTERRAINDETAIL -> ArcGISTerrainDetail
        CoreBasemapStyle.ARCGISCOMMUNITY -> ArcGISCommunity
        CoreBasemapStyle.ARCGISCHARTEDTERRITORY -> ArcGISChartedTerritory
        CoreBasemapStyle.ARCGISCOLOREDPENCIL -> ArcGISColoredPencil
        CoreBasemapStyle.ARCGISNOVA -> ArcGISNova
        CoreBasemapStyle.ARCGISMODERNANTIQUE -> ArcGISModernAntique
        CoreBasemapStyle.ARCGISMIDCENTURY -> ArcGISMidcentury
        CoreBasemapStyle.ARCGISNEWSPAPER -> ArcGISNewspaper
        CoreBasemapStyle.ARCGISHILLSHADELIGHT -> ArcGISHillshadeLight
        CoreBasemapStyle.ARCGISHILLSHADEDARK -> ArcGISHillshadeDark
        CoreBasemapStyle.ARCGISSTREETSRELIEFBASE -> ArcGISStreetsReliefBase
        CoreBasemapStyle.ARCGISTOPOGRAPHICBASE -> ArcGISTopographicBase
        CoreBasemapStyle.ARCGISCHARTEDTERRITORYBASE -> ArcGISChartedTerritoryBase
        CoreBasemapStyle.ARCGISMODERNANTIQUEBASE -> ArcGISModernAntiqueBase
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHY -> ArcGISHumanGeography
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYBASE -> ArcGISHumanGeographyBase
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDETAIL -> ArcGISHumanGeographyDetail
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYLABELS -> ArcGISHumanGeographyLabels
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARK -> ArcGISHumanGeographyDark
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKBASE -> ArcGISHumanGeographyDarkBase
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKDETAIL -> ArcGISHumanGeographyDarkDetail
        CoreBasemapStyle.ARCGISHUMANGEOGRAPHYDARKLABELS -> ArcGISHumanGeographyDarkLabels
        CoreBasemapStyle.ARCGISOUTDOOR -> ArcGISOutdoor
        // Osm constants map the same way. Branch order does not change any result, because each
        // constant is matched by only one branch.
        CoreBasemapStyle.OSMSTANDARD -> OsmStandard
        CoreBasemapStyle.OSMSTANDARDRELIEF -> OsmStandardRelief
        CoreBasemapStyle.OSMSTANDARDRELIEFBASE -> OsmStandardReliefBase
        CoreBasemapStyle.OSMSTREETS -> OsmStreets
        CoreBasemapStyle.OSMSTREETSRELIEF -> OsmStreetsRelief
        CoreBasemapStyle.OSMLIGHTGRAY -> OsmLightGray
        CoreBasemapStyle.OSMLIGHTGRAYBASE -> OsmLightGrayBase
        CoreBasemapStyle.OSMLIGHTGRAYLABELS -> OsmLightGrayLabels
        CoreBasemapStyle.OSMDARKGRAY -> OsmDarkGray
        CoreBasemapStyle.OSMDARKGRAYBASE -> OsmDarkGrayBase
        CoreBasemapStyle.OSMDARKGRAYLABELS -> OsmDarkGrayLabels
        CoreBasemapStyle.OSMSTREETSRELIEFBASE -> OsmStreetsReliefBase
        CoreBasemapStyle.OSMBLUEPRINT -> OsmBlueprint
        CoreBasemapStyle.OSMHYBRID -> OsmHybrid
        CoreBasemapStyle.OSMHYBRIDDETAIL -> OsmHybridDetail
        CoreBasemapStyle.OSMNAVIGATION -> OsmNavigation
        // This is the last explicit branch. Any constant not listed above reaches the else and
        // throws IllegalArgumentException rather than falling back to a default style, so callers
        // get an exception and never a wrong style.
        CoreBasemapStyle.OSMNAVIGATIONDARK -> OsmNavigationDark
        else -> throw IllegalArgumentException("Could not convert internal CoreBasemapStyle enum value to public type.")
      }
    }
  }
}
