package com.sytenix.mapping.view.geometryeditor

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSnapSettings
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Settings related to snapping during geometry editing.
 */
public class SnapSettings(
  internal val coreSnapSettings: CoreSnapSettings
){

  /**
   * Wraps an existing CoreSnapSettings. The public no-argument constructor creates a fresh one
   * instead.
   */
  internal object Factory : WrappingFactory<CoreSnapSettings, SnapSettings>(
    ::SnapSettings
  )

  /**
   * Constructs a SnapSettings with default values.
   */
  public constructor() : this(CoreSnapSettings())

  /**
   * Synchronizes the snap source settings.
   */
  public fun syncSourceSettings() {
    /**
     * All state lives in the core settings. This class holds nothing of its own and every property
     * reads or writes through.
     */
    coreSnapSettings.syncSourceSettings()
  }

  /**
   * Synchronizes the snap source settings using the provided [rules].
   *
   * @param rules the snap rules to use.
   * @param snapSourceEnablingBehavior the enabling behavior to apply.
   */
  public fun syncSourceSettings(rules: SnapRules, snapSourceEnablingBehavior: SnapSourceEnablingBehavior) {
    // Both arguments are passed on as their core objects. The enabling behavior decides whether
    // source enablement is kept or taken from the rules.
    coreSnapSettings.syncSourceSettingsUsingRulesSourceEnablingBehavior(rules.coreSnapRules, snapSourceEnablingBehavior.coreSnapSourceEnablingBehavior)
  }

  /**
   * The settings for each snap source.
   */
  public val sourceSettings: List<SnapSourceSettings>
    get() = coreSnapSettings.sourceSettings.convertToPublic()

  /**
   * The tolerance used for snapping.
   */
  internal var tolerance: Double
    get() = coreSnapSettings.tolerance
    set(value) {
      // Written straight to the core with no range check in this class.
      coreSnapSettings.tolerance = value
    }

  /**
   * Whether snapping is enabled or disabled.
   */
  public var isEnabled: Boolean
    get() = coreSnapSettings.isEnabled
    set(value) {
      coreSnapSettings.isEnabled = value
    }

  /**
   * Controls snapping to other features.
   */
  public var isFeatureSnappingEnabled: Boolean
    get() = coreSnapSettings.isFeatureSnappingEnabled
    set(value) {
      coreSnapSettings.isFeatureSnappingEnabled = value
    }

  /**
   * Controls showing geometry guides.
   */
  public var isGeometryGuidesEnabled: Boolean
    get() = coreSnapSettings.isGeometryGuidesEnabled
    set(value) {
      coreSnapSettings.isGeometryGuidesEnabled = value
    }

  /**
   * Controls haptic feedback during snapping.
   */
  public var isHapticFeedbackEnabled: Boolean
    get() = coreSnapSettings.isHapticFeedbackEnabled
    set(value) {
      coreSnapSettings.isHapticFeedbackEnabled = value
    }

  /**
   * Whether snap candidate hints are displayed.
   */
  internal var isSnapCandidateHintsEnabled: Boolean
    get() = coreSnapSettings.isSnapCandidateHintsEnabled
    set(value) {
      coreSnapSettings.isSnapCandidateHintsEnabled = value
    }
}
