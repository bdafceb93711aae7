/*
 * Holds one payload object whose type is fixed by the constructor used and recorded in option, and
 * each method casts payload to the type it needs, so calling a method meant for another role
 * throws a cast error. In the message role (option 7) it copies a data Bundle and reads
 * notification keys from it. getString is the base lookup that getBoolean, getInteger, getLong,
 * getJsonArray and the localization helpers build on, and most parse failures are logged and
 * turned into null. Other roles hold a depth-sorted node set, spring curves, content info, an
 * image plane, camera capabilities, a JSON encoder config or a remote request.
 */
package app.notification

import android.content.ClipData
import android.content.res.Resources
import android.graphics.Color
import android.media.Image
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.autofill.AutofillManager

import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.json.JSONArray
import org.json.JSONException

import java.io.IOException
import java.io.StringWriter
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.MissingFormatArgumentException

import app.accessibility.NodeInfo
import app.accessibility.NodeProvider
import app.animation.CurveSet
import app.animation.FloatCurve
import app.animation.SpringCurve
import app.animation.ValueVector
import app.api.ApiClient
import app.api.ApiRequest
import app.api.ResultBinder
import app.api.ServiceClient
import app.api.ServiceProxy
import app.binder.BaseProxy
import app.binder.ParcelHelper
import app.camera.FeatureRequest
import app.camera.ImagePlane
import app.camera.ReleasableResource
import app.checks.Invariants
import app.collections.ListOps
import app.collections.SetOps
import app.concurrent.PendingResult
import app.config.CameraCapabilities
import app.config.ConfigHolder
import app.config.OptionSet
import app.content.ContentPayload
import app.content.ViewTarget
import app.encoding.JsonEncoderConfig
import app.encoding.JsonEncoderContext
import app.errors.CameraSetupException
import app.feature.CameraFeature
import app.featureset.FeatureSet
import app.function.Mapper
import app.functions.Producer
import app.futures.AsyncTransform
import app.futures.FutureUtils
import app.futures.ResultCallback
import app.geometry.PopupMath
import app.http.MediaType
import app.http.MediaTypeMatcher
import androidx.compose.ui.unit.LayoutDirection
import app.layout.PackedOffset
import app.layout.PixelRect
import app.node.NodeOrdering
import app.node.SortedNodeSet
import app.node.TreeNode
import app.popup.PositionProvider
import app.remote.ServiceCall
import app.resolution.ResolutionResult
import app.resolution.Resolved
import app.resolution.Unresolved
import app.state.ObservableValue
import app.support.CameraLog
import app.support.FeatureValidator
import app.tasks.CompletionSource
import app.widget.ViewWrapper

/**
 * Reads the notification parameters of a message data bundle; the same class also serves the
 * other roles selected by [option].
 */
class NotificationParams : ConfigHolder, ServiceCall, ImagePlane, ResultCallback, CurveSet,
    MediaTypeMatcher, ContentPayload, PositionProvider, AsyncTransform {

  /** Selects which role this instance plays. */
  @JvmField val option: Int

  /**
   * Set by the constructors and read by every role method; its runtime type has to match the
   * methods called on this instance.
   */
  @JvmField var payload: Any? = null

  /**
   * Role used by accept: the request is stored for the remote call, and the client argument is not
   * kept.
   */
  constructor(client: ApiClient?, request: ApiRequest?) {
    option = 2
    payload = request
  }

  /**
   * Takes any option with no check that target has the type the methods for that option will cast
   * to.
   */
  constructor(target: Any?, option: Int) {
    this.option = option
    payload = target
  }

  /**
   * Only options 6, 21 and 27 build their own payload; any other option leaves it null, so a
   * method that casts it to a non-null type fails.
   */
  constructor(option: Int) {
    this.option = option
    when (option) {
      6 -> payload = SortedNodeSet(NodeOrdering.BY_DEPTH)
      // The provider gets this instance, whose accessibility hooks below give no node info, no
      // focus and handle no action.
      21 -> payload = NodeProvider(this)
      27 -> payload = ObservableValue.create(false)
      else -> {}
    }
  }

  /**
   * On API 30 and above the view is wrapped in a ViewTarget with targetView also set; older
   * releases use a ViewWrapper instead.
   */
  constructor(view: View) {
    option = 18
    if (Build.VERSION.SDK_INT >= 30) {
      val target = ViewTarget(view, 15)
      target.targetView = view
      payload = target
    } else {
      payload = ViewWrapper(view, 15)
    }
  }

  /**
   * A null bundle fails at once with the message "data". The Bundle copy means later puts or
   * removes on the caller's bundle do not reach the lookups here.
   */
  constructor(bundle: Bundle?) {
    option = 7
    if (bundle == null) {
      throw NullPointerException("data")
    }
    payload = Bundle(bundle)
  }

  constructor(info: ContentInfo) {
    this.option = 17
    payload = info
  }

  /**
   * Builds one SpringCurve per threshold component, all with the same damping and stiffness; a
   * 3-element vector gives 3 curves that get(0) to get(2) return.
   */
  constructor(dampingRatio: Float, stiffness: Float, thresholds: ValueVector) {
    option = 8
    val count = thresholds.size()
    payload = Array(count) { i -> SpringCurve(dampingRatio, stiffness, thresholds.get(i)) }
  }

  override fun getWrapped(): ContentInfo {
    return payload as ContentInfo
  }

  /**
   * x and y are placed separately and repacked. With an offset of x 10, y 20 and an anchor at left
   * 100, top 50, x is placed from 110 using the layout direction and y from 70 always as if
   * left-to-right. The low half is masked so a negative y cannot fill the x bits with ones.
   */
  override fun calculatePosition(
      anchorBounds: PixelRect,
      windowSize: Long,
      layoutDirection: LayoutDirection?,
      popupContentSize: Long
  ): Long {
    // Offsets and sizes pack x in the high 32 bits and y in the low 32 bits.
    val offset = ((payload as Producer).invoke() as PackedOffset).packedValue
    return (PopupMath.place(
        anchorBounds.left + (offset shr 32).toInt(),
        (popupContentSize shr 32).toInt(),
        (windowSize shr 32).toInt(),
        layoutDirection == LayoutDirection.Ltr).toLong() shl 32) or
        (PopupMath.place(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true).toLong() and 0xffffffffL)
  }

  /**
   * An unattached node is reported through Invariants.fail; if that call returns, the node is
   * still added.
   */
  fun add(node: TreeNode) {
    if (!node.isAttached()) {
      Invariants.fail("DepthSortedSet.add called on an unattached node")
    }
    (payload as SortedNodeSet).add(node)
  }

  fun addExtraDataToNodeInfo(virtualViewId: Int, info: NodeInfo?, extraDataKey: String?, arguments: Bundle?) {}

  fun createNodeInfo(virtualViewId: Int): NodeInfo? {
    return null
  }

  /**
   * Builds an encoder context from the encoders, fallback encoder and null flag of the
   * JsonEncoderConfig payload; closing and flushing the JSON writer pushes buffered output into
   * the StringWriter before it is read.
   */
  fun encode(value: Any?): String {
    val writer = StringWriter()
    try {
      val config = payload as JsonEncoderConfig
      val context = JsonEncoderContext(
          writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
      context.add(value)
      context.close()
      context.jsonWriter.flush()
    } catch (e: IOException) {
      // Whatever was written so far is returned.
    }
    return writer.toString()
  }

  fun findFocus(focus: Int): NodeInfo? {
    return null
  }

  /**
   * Returns the Boolean value of the parameter with the given key; "1" and "true" count as true.
   */
  fun getBoolean(key: String): Boolean {
    // parseBoolean ignores case and gives false for null, so "TRUE" and "1" are true while a
    // missing key, "yes" or "0" are false.
    val str: String? = getString(key)
    return "1" == str || java.lang.Boolean.parseBoolean(str)
  }

  /** Tries each candidate feature in priority order and returns the first supported group. */
  fun resolveByPriority(
      request: FeatureRequest,
      candidates: ArrayList<*>,
      index: Int,
      selected: List<*>
  ): ResolutionResult {
    // All candidates have been decided here: the selected ones are joined with the required
    // features and checked as one group.
    if (index >= candidates.size) {
      val features = SetOps.union(request.requiredFeatures as Set<*>, selected)
      CameraLog.debug(
          "DefaultFeatureGroupResolver",
          "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (request.useCases as List<*>))
      val cameraInfo = payload as CameraCapabilities
      val featureSet = FeatureSet(features)
      // One unsupported feature ends the check with Unresolved before the validator runs.
      for (feature in features) {
        if (!(feature as CameraFeature).isSupported(request, cameraInfo)) {
          CameraLog.debug("CameraInfoInternal", "$feature is not supported.")
          return Unresolved.INSTANCE
        }
      }
      // Only IllegalArgumentException and CameraSetupException count as unsupported; any other
      // exception leaves this method.
      try {
        FeatureValidator.validate(cameraInfo, request, featureSet)
      } catch (e: IllegalArgumentException) {
        CameraLog.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
        return Unresolved.INSTANCE
      } catch (e: CameraSetupException) {
        CameraLog.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
        return Unresolved.INSTANCE
      }
      return Resolved(FeatureSet(features))
    }
    // Each candidate is first tried included, then excluded, so earlier candidates win; for
    // candidates A and B the groups tried are A+B, A, B, then none, up to 2^n checks.
    val next = index + 1
    val withCandidate = resolveByPriority(request, candidates, next, ListOps.append(selected, candidates[index]))
    if (withCandidate is Resolved) {
      return withCandidate
    }
    return resolveByPriority(request, candidates, next, selected)
  }

  /**
   * Returns the Integer value of the parameter with the given key, or null if it is missing or
   * invalid.
   */
  fun getInteger(key: String): Int? {
    // A missing or empty value gives null without a log; "12" gives 12, while "1.5" or "abc" is
    // logged with the short key name and gives null.
    val valStr = getString(key)
    return if (TextUtils.isEmpty(valStr)) {
      null
    } else {
      try {
        valStr!!.toInt()
      } catch (e1: NumberFormatException) {
        Log.w(
            TAG,
            "Couldn't parse value of " +
                stripPrefix(key) +
                "(" +
                valStr +
                ") into an int")
        null
      }
    }
  }

  /** Returns a JSONArray from params, or null if it is missing or malformed. */
  fun getJsonArray(key: String): JSONArray? {
    // Missing or empty values give null silently; only text that is present but not a JSON array
    // is logged.
    val arrayStr = getString(key)
    if (TextUtils.isEmpty(arrayStr)) {
      return null
    }
    try {
      return JSONArray(arrayStr)
    } catch (e: JSONException) {
      Log.w(
          TAG,
          "Malformed JSON for key " +
              stripPrefix(key) +
              ": " +
              arrayStr +
              ", falling back to default")
      return null
    }
  }

  /** Returns the light settings as color, on time and off time, or null if they are invalid. */
  fun getLightSettings(): IntArray? {
    // A value such as ["#FF0000", 100, 200] gives that color, 100 and 200. The array must have
    // exactly three entries; parseColor throws IllegalArgumentException for an unknown color, and
    // optInt turns a non-numeric time into 0.
    val value: JSONArray = getJsonArray("gcm.n.light_settings") ?: return null
    val settings = IntArray(3)
    return try {
      if (value.length() != 3) {
        throw JSONException("lightSettings don't have all three fields")
      }
      val color: Int = Color.parseColor(value.optString(0))
      // A color equal to Color.BLACK is rejected like an unparsable one.
      if (color == Color.BLACK) {
        throw IllegalArgumentException("Transparent color is invalid")
      }
      settings[0] = color
      settings[1] = value.optInt(1)
      settings[2] = value.optInt(2)
      settings
    } catch (e: JSONException) {
      Log.w(
          TAG,
          "LightSettings is invalid: " + value + ". Skipping setting LightSettings")
      null
    } catch (e: IllegalArgumentException) {
      Log.w(
          TAG,
          "LightSettings is invalid: " +
              value +
              ". " +
              e.message +
              ". Skipping setting LightSettings")
      null
    }
  }

  /** Returns the parameters that are to be used as arguments in a localized string. */
  fun getLocalizationArgs(key: String): Array<out Any?>? {
    // optString turns each element, numbers included, into text, so the result is always an array
    // of strings for format arguments.
    val array = getJsonArray(key + "_loc_args") ?: return null
    val length = array.length()
    val args = arrayOfNulls<String>(length)
    for (i in 0 until length) {
      args[i] = array.optString(i)
    }
    return args
  }

  /** Returns the name of the string resource to localize the given key with. */
  fun getLocalizationKey(key: String): String? {
    // getString applies the same prefix fallback, so "gcm.n.title" can also find
    // "gcm.notification.title_loc_key".
    return getString(key + "_loc_key")
  }

  /** Returns the event time of the notification, or null if it is missing or invalid. */
  fun getLong(): Long? {
    // Goes through getString, so the event time is also found under the "gcm.notification."
    // prefix.
    val epochTime = getString("gcm.n.event_time")
    if (TextUtils.isEmpty(epochTime)) {
      return null
    }
    return try {
      java.lang.Long.parseLong(epochTime)
    } catch (e: NumberFormatException) {
      Log.w(
          TAG,
          "Couldn't parse value of " +
              stripPrefix("gcm.n.event_time") +
              "(" +
              epochTime +
              ") into a long")
      null
    }
  }

  /**
   * Returns the value of the given key, or else its localized string from the resources of the
   * given package, or null.
   */
  fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
    // Order of lookup: a literal value wins, then the resource named by key + "_loc_key". If
    // "gcm.n.title_loc_key" names "greeting" and "gcm.n.title_loc_args" is ["3"], the "greeting"
    // string is formatted with "3".
    val text = getString(key)
    if (!TextUtils.isEmpty(text)) {
      return text
    }
    val resourceKey = getLocalizationKey(key)
    if (TextUtils.isEmpty(resourceKey)) {
      return null
    }
    val identifier = resources.getIdentifier(resourceKey, "string", packageName)
    // getIdentifier returns 0 when no such string resource exists in the package.
    if (identifier == 0) {
      Log.w(
          TAG,
          stripPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
      return null
    }
    // Without an args array the resource string is returned unformatted.
    val args = getLocalizationArgs(key) ?: return resources.getString(identifier)
    return try {
      resources.getString(identifier, *args)
    } catch (e: MissingFormatArgumentException) {
      Log.w(
          TAG,
          "Missing format argument for " +
              stripPrefix(key) +
              ": " +
              Arrays.toString(args) +
              " Default value will be used.",
          e)
      null
    }
  }

  /**
   * Returns the String value of the parameter with the given key. A key with prefix
   * [GCM_N_] that is not present is also looked up with prefix [GCM_NOTIFICATION_PREFIX].
   */
  fun getString(someSuffix: String): String? {
    // The other prefix is tried only when the key is absent and starts with "gcm.n.", so
    // "gcm.n.title" falls back to "gcm.notification.title". If neither key exists, the original
    // key is read and yields null.
    var someSuffix = someSuffix
    val p: BaseBundle = payload as Bundle
    if (!p.containsKey(someSuffix) && someSuffix.startsWith(GCM_N_)) {
      val withOtherPrefix =
          if (!someSuffix.startsWith(GCM_N_)) {
            someSuffix
          } else {
            someSuffix.replace(GCM_N_, GCM_NOTIFICATION_PREFIX)
          }
      if (p.containsKey(withOtherPrefix)) {
        someSuffix = withOtherPrefix
      }
    }
    return p.getString(someSuffix)
  }

  /** Returns the vibrate timings, or null if they are missing or invalid. */
  fun getVibrateTimings(): LongArray? {
    // At least two entries are required, so [0, 500, 200] gives three timings while [500] is
    // rejected; optLong turns a non-numeric entry into 0.
    val parsed: JSONArray = getJsonArray("gcm.n.vibrate_timings") ?: return null
    return try {
      if (parsed.length() <= 1) {
        throw JSONException("vibrateTimings have invalid length")
      }
      val length = parsed.length()
      val result = LongArray(length)
      for (i in 0 until length) {
        result[i] = parsed.optLong(i)
      }
      result
    } catch (e: JSONException) {
      Log.w(
          TAG,
          "User defined vibrateTimings is invalid: " +
              parsed +
              ". Skipping setting vibrateTimings.")
      null
    } catch (e: NumberFormatException) {
      Log.w(
          TAG,
          "User defined vibrateTimings is invalid: " +
              parsed +
              ". Skipping setting vibrateTimings.")
      null
    }
  }

  fun notifyViewVisibilityChanged(view: View?, virtualId: Int, isVisible: Boolean) {
    // Below API 27 the call does nothing.
    if (Build.VERSION.SDK_INT >= 27) {
      (payload as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
    }
  }

  /** Returns a copy of the bundle with only the analytics keys and "from". */
  fun paramsForAnalyticsIntent(): Bundle {
    // Keys are read from the source while being removed from the copy, so the set being iterated
    // is never changed. Keys "google.c.a.e", "from" and "gcm.n.title" leave the first two.
    val source = payload as Bundle
    val result = Bundle(source)
    for (key in source.keySet()) {
      if (!key.startsWith("google.c.a.") && key != "from") {
        result.remove(key)
      }
    }
    return result
  }

  fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
    return false
  }

  /**
   * Same attachment check as add; the result is whatever the sorted set reports for the removal.
   */
  fun remove(node: TreeNode): Boolean {
    if (!node.isAttached()) {
      Invariants.fail("DepthSortedSet.remove called on an unattached node")
    }
    return (payload as SortedNodeSet).remove(node)
  }

  fun setForceDark(forceDark: Int) {
    (payload as WebSettingsBoundaryInterface).setForceDark(forceDark)
  }

  fun setForceDarkBehavior() {
    (payload as WebSettingsBoundaryInterface).setForceDarkBehavior(1)
  }

  override fun getBuffer(): ByteBuffer {
    return (payload as Image.Plane).buffer
  }

  /**
   * first must be the service client and second the completion source, which the ResultBinder
   * wraps. The parcel carries the interface token, the callback binder and then the stored request
   * in that order, and is sent one-way with code 1, so the result arrives only through the
   * callback.
   */
  override fun accept(first: Any?, second: Any?) {
    val client: com.google.android.gms.common.internal.a_2 = first as ServiceClient
    val completion = second as CompletionSource?
    val callback = ResultBinder(completion, 0)
    val proxy: BaseProxy = client.p() as ServiceProxy
    val request = payload as ApiRequest?
    val parcel = Parcel.obtain()
    parcel.writeInterfaceToken(proxy.descriptor)
    val marker = ParcelHelper.marker
    parcel.writeStrongBinder(callback)
    ParcelHelper.writeParcelable(parcel, request)
    proxy.transactOneway(parcel, 1)
  }

  /**
   * The mapper runs right away; an exception it throws leaves this method instead of landing in
   * the returned future.
   */
  override fun apply(input: Any?): PendingResult {
    return FutureUtils.completedFuture((payload as Mapper).apply(input))
  }

  override fun onSuccess(result: Any?) {}

  /**
   * With option 8 an index outside the curve array throws; in every other role the payload is a
   * single curve and index is ignored.
   */
  override fun get(index: Int): FloatCurve {
    return when (option) {
      8 -> (payload as Array<SpringCurve>)[index]
      else -> payload as FloatCurve
    }
  }

  override fun getSource(): Int {
    return (payload as ContentInfo).source
  }

  override fun getClip(): ClipData {
    return (payload as ContentInfo).clip
  }

  override fun getRowStride(): Int {
    return (payload as Image.Plane).rowStride
  }

  override fun getConfig(): OptionSet {
    return payload as OptionSet
  }

  override fun getPixelStride(): Int {
    return (payload as Image.Plane).pixelStride
  }

  /**
   * Roles 6 and 17 describe their payload; all others use the default object text.
   */
  override fun toString(): String {
    return when (option) {
      6 -> (payload as SortedNodeSet).toString()
      17 -> "ContentInfoCompat{" + (payload as ContentInfo) + "}"
      else -> super.toString()
    }
  }

  /**
   * The given type is asked whether it matches the stored type, not the other way round.
   */
  override fun contains(contentType: MediaType): Boolean {
    return contentType.matches(payload as MediaType)
  }

  /**
   * The resource is closed only on failure; onSuccess leaves it open.
   */
  override fun onFailure(t: Throwable?) {
    (payload as ReleasableResource).close()
  }

  override fun getFlags(): Int {
    return (payload as ContentInfo).flags
  }

  companion object {
    private const val TAG = "NotificationParams"
    /**
     * Short prefix that getString can swap for the long one below.
     */
    private const val GCM_N_ = "gcm.n."
    private const val GCM_NOTIFICATION_PREFIX = "gcm.notification."

    /** Returns whether the bundle is flagged as a notification message. */
    @JvmStatic
    fun isNotification(bundle: Bundle): Boolean {
      // Only the exact string "1" counts, under either prefix, so "true" is not a notification
      // here even though getBoolean would accept it.
      return "1" == bundle.getString("gcm.n.e") ||
          "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
    }

    /** Returns the key without the "gcm.n." prefix, for log messages. */
    @JvmStatic
    fun stripPrefix(key: String): String {
      // 6 is the length of "gcm.n.", so "gcm.n.title" becomes "title" while
      // "gcm.notification.title" stays unchanged.
      return if (key.startsWith("gcm.n.")) key.substring(6) else key
    }
  }
}
