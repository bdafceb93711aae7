package com.sytenix.geometry

import com.sytenix.internal.jni.CoreEnvelope
import com.sytenix.internal.jni.CoreEnvelopeBuilder
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Builds an [Envelope] step by step, for example by uniting it with other envelopes.
 */
public class EnvelopeBuilder internal constructor(
  internal val coreEnvelopeBuilder: CoreEnvelopeBuilder
) : GeometryBuilder<Envelope>(coreEnvelopeBuilder) {

  /**
   * Creates an empty envelope builder in the given spatial reference.
   */
  public constructor(spatialReference: SpatialReference?) :
      this(CoreEnvelopeBuilder(spatialReference?.coreSpatialReference))

  /** Grows the envelope so it also covers [envelope]. */
  public fun union(envelope: Envelope) {
    coreEnvelopeBuilder.unionWithEnvelope(envelope.coreEnvelope)
  }

  override fun replaceGeometry(geometry: Envelope?) {
    coreEnvelopeBuilder.replaceGeometry(geometry?.coreEnvelope)
  }

  override fun toGeometry(): Envelope {
    // The core returns a general geometry; anything but an envelope throws ClassCastException.
    return Envelope.Factory.convertToPublic(coreEnvelopeBuilder.toGeometry() as CoreEnvelope)!!
  }

  public object Factory : WrappingFactory<CoreEnvelopeBuilder, EnvelopeBuilder>(
      constructor = ::EnvelopeBuilder
  )
}
