/*
 * Implements several unrelated callback and conversion interfaces in one class. The constructor's
 * kind picks the branch that transform, transfer and register run, while onSurfaceReady,
 * isEnabled, createView and onComplete ignore it. transform turns its input into transport
 * descriptors read from SQLite, an encoded session record's bytes, or an encoded report's UTF-8
 * bytes. transfer applies one colour transfer curve to a single channel value, and onComplete
 * handles a finished report-enqueue task by deleting the report's file. Apart from the lazily
 * created TransportFactory singleton, no state is shared between calls.
 */
package app.bridge

import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.util.Base64
import android.util.Log
import android.view.Surface

import preview.VenueListService
import preview.PreviewRequest

import com.google.firebase.sessions.FirebaseSessionsRegistrar

import components.RootRouteCompanion

import java.nio.charset.Charset

import app.util.ScannerUi

import report.Encodable

import sessions.SessionRecord
import sessions.ForgetPwdCompanion
import sessions.SessionEventType

import state.BooleanValue
import state.ValueFactory
import state.DefaultValues

import tw.gov.dordador.imc.newtaipay.GreetingActivity

import core.ComponentRegistry

import display.SurfaceListener
import color.Checkable
import store.ObjectElementLambda
import tasks.ResultCallback
import tasks.PendingTask
import components.Reporter
import output.Sink
import screen.ScreenElementLambda
import platform.ComponentMarker
import platform.TransportFactory
import platform.TransportRegistry
import factory.EventFactory
import priority.PriorityMapper
import charset.TextCharsets
import encoding.CrashReportEncoder
import crash.CrashReport
import logging.CrashLogger
import graphics.SurfaceReleaser
import color.ColorSpace

/**
 * kind is fixed at construction. Values with no matching branch take each method's else path.
 */
class ActionDispatcher(val kind: Int) :
  SurfaceListener, VenueListService, Checkable, ObjectElementLambda, ResultCallback<CrashReport>, Reporter, Sink, ValueFactory {

  /**
   * owner is ignored, so this builds the same object as the primary constructor.
   */
  constructor(owner: Any?, kind: Int) : this(kind)

  override fun onSurfaceReady(request: PreviewRequest) {
    // Allocate a headless SurfaceTexture to serve as the data sink
    val placeholderSurfaceTexture = SurfaceTexture(0).apply {
      // The texture's default buffer size is set to the requested preview size before the surface
      // is handed out.
      setDefaultBufferSize(
        request.size.width,
        request.size.height
      )
      detachFromGLContext()
    }
    val placeholderSurface = Surface(placeholderSurfaceTexture)

    // The consumer receives the surface, the executor from ScannerUi, and a SurfaceReleaser built
    // from both the surface and its texture.
    request.provide(
      placeholderSurface,
      ScannerUi.executor(),
      SurfaceReleaser(0, placeholderSurface, placeholderSurfaceTexture)
    )
  }

  override fun transform(input: Any?): Any? {
    when (kind) {
      9 -> {
        // Any input that is not an SQLiteDatabase throws ClassCastException here.
        val database = input as SQLiteDatabase
        // Collect the transport contexts that still have events
        val orphanedContextQuery =
          "SELECT distinct t._id, t.backend_name, t.priority, t.extras " +
          "FROM transport_contexts AS t, events AS e " +
          "WHERE e.context_id = t._id"

        val transports = ArrayList<Any?>()
        // The query has no placeholders, so the selection-argument array is empty.
        val transportContextCursor = database.rawQuery(
          orphanedContextQuery,
          emptyArray()
        )
        try {
          while (transportContextCursor.moveToNext()) {
            // Column 0 (_id) is never read, but it is part of the DISTINCT. Two contexts with the
            // same backend, priority and extras therefore still yield two entries.
            val backendName = transportContextCursor.getString(1)
            val priority = transportContextCursor.getInt(2)
            val extras = transportContextCursor.getString(3)

            val builder = EventFactory.builder()
            builder.setBackendName(backendName)
            builder.priority = PriorityMapper.fromValue(priority)
            // Extras are stored as Base64 text and decoded with flag 0, which is Base64.DEFAULT. A
            // null column stays null.
            builder.extras =
              if (extras == null) null else Base64.decode(
                extras,
                0
              )
            transports.add(builder.build())
          }
        } finally {
          // The cursor is closed even if decoding or build throws partway through the rows.
          transportContextCursor.close()
        }

        // The list is empty when no transport context has any event.
        return transports
      }
      16 -> {
        val sessionEvent = (input as SessionRecord)
        val js = ForgetPwdCompanion.instance.encode(sessionEvent)
        val type = SessionEventType.SESSION_START
        Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
        // The log line always names SESSION_START, whatever the record holds. The encoded text is
        // returned as bytes in TextCharsets.DEFAULT.
        return js.toByteArray(TextCharsets.DEFAULT)
      }
      else -> {
        // Every kind other than 9 and 16 lands here and needs input that is Encodable.
        return CrashReportEncoder.instance.encode(input as Encodable).toByteArray(Charset.forName("UTF-8"))
      }
    }
  }

  /**
   * Kinds 2 and 3 compute the piecewise sRGB curves inline. Kinds 4–7 delegate to ColorSpace, and
   * any other kind returns the value unchanged.
   */
  override fun transfer(value: Double): Double {
    when (kind) {
      2 -> {
        // sRGB encoding: linear to gamma-encoded
        val magnitude = if (value < 0.0) -value else value
        // The curve runs on the magnitude, and copySign restores the sign, so f(-x) = -f(x). An
        // input of 0 takes the linear segment and returns 0.
        return Math.copySign(
          if (magnitude >= 0.0031308049535603718)
            (Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991
          else
            magnitude / 0.07739938080495357,
          value
        )
      }
      3 -> {
        // sRGB decoding: gamma-encoded to linear
        val magnitude = if (value < 0.0) -value else value
        return Math.copySign(
          if (magnitude >= 0.04045)
            Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
          else
            magnitude * 0.07739938080495357,
          value
        )
      }
      4 -> {
        val table = ColorSpace.table
        // Kinds 4 and 5 are the forward and inverse of primaryCurve. Kinds 6 and 7 use the
        // extended variants on secondaryCurve.
        return ColorSpace.forward(ColorSpace.primaryCurve, value)
      }
      5 -> {
        val table = ColorSpace.table
        return ColorSpace.inverse(ColorSpace.primaryCurve, value)
      }
      6 -> {
        val table = ColorSpace.table
        return ColorSpace.forwardExtended(ColorSpace.secondaryCurve, value)
      }
      7 -> {
        val table = ColorSpace.table
        return ColorSpace.inverseExtended(ColorSpace.secondaryCurve, value)
      }
      else -> {
        return value
      }
    }
  }

  override fun isEnabled(): Boolean {
    val tx = GreetingActivity.INITIAL_VALUE
    // Always reports true.
    return true
  }

  override fun createView(screen: ScreenElementLambda): BooleanValue {
    // Each call builds a new BooleanValue paired with the shared DefaultValues instance.
    return BooleanValue(screen, DefaultValues.instance)
  }

  override fun register(componentRegistry: ComponentRegistry): Any? {
    when (kind) {
      14 -> {
        // Collects every component registered for ComponentMarker.
        val requirements =
          componentRegistry.getAll(
            RootRouteCompanion.of(
              ComponentMarker::class.java
            )
          )
        // Lazily create the shared factory with double-checked locking
        var factory = TransportFactory.instance
        if (factory == null) {
          synchronized(TransportFactory::class.java) {
            // The instance is re-read under the lock because another thread may have created it
            // between the unlocked check and acquiring the lock.
            factory = TransportFactory.instance
            if (factory == null) {
              factory = TransportFactory(0)
              TransportFactory.instance = factory
            }
          }
        }
        // Each call returns a new registry, but all of them share the one factory.
        return TransportRegistry(
          requirements,
          factory
        )
      }
      18 -> {
        return FirebaseSessionsRegistrar.b(componentRegistry)
      }
      else -> {
        return FirebaseSessionsRegistrar.a(componentRegistry)
      }
    }
  }

  /**
   * The result is true whenever the task succeeded, even if the file could not be deleted. A
   * failed delete is only logged as a warning.
   */
  override fun onComplete(task: PendingTask<CrashReport>): Boolean {
    val success: Boolean
    if (task.isSuccessful()) {
      val report = task.getResult()
      val logger = CrashLogger.instance
      logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId)
      val reportFile = report.file
      val deleted = reportFile.delete()
      success = true
      if (deleted) {
        logger.debug("Deleted report file: " + reportFile.path)
      } else {
        logger.warning("Crashlytics could not delete report file: " + reportFile.path, null)
      }
    } else {
      // The task's exception is attached to the warning, and false is returned.
      Log.w(
        "FirebaseCrashlytics",
        "Crashlytics report could not be enqueued to DataTransport",
        task.getException()
      )
      success = false
    }
    return success
  }
}
