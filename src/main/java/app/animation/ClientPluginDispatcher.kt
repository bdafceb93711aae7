/*
 * Maps one argument to a result, with the body chosen by kind. Kinds 0 to 5 convert between packed
 * 64-bit values and objects with two or four fields. Kinds 7 to 16 read a setup context and pass
 * objects to context.a under keys. Kinds 19 to 24 test a single character, and kinds 25 and 26
 * look up a serializer for a class. Each branch casts arg to the type it expects, so a wrong
 * argument throws ClassCastException.
 */
package app.animation

import java.nio.charset.Charset
import kotlin.reflect.KClass

/**
 * Single-argument lambdas merged into one class; [kind] selects the body that [invoke] runs.
 */
class ClientPluginDispatcher(
  val kind: Int
) : Function1<Any?, Any?> {
  /**
   * Whatever source is passed is ignored, so every instance built this way runs branch 8.
   */
  constructor(
    @Suppress("unused")
    source: xf.c_2
  ) : this(kind = 8)

  /**
   * The result type depends on the branch. Converters return a new object, kinds 7 to 16 return
   * Unit, and the character tests return a Boolean.
   */
  override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> {
      val offset = arg as a5.j_2
      val packed = offset.a
      // The high and low 32 bits are each read as a signed Int and then converted to Float. For
      // example, 0x0000000300000005 gives (3.0, 5.0), and a low half of 0xFFFFFFFF gives -1.0.
      d1.m_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
    }
    1 -> {
      val vector = arg as d1.m_2
      // The low half is masked so a negative second value cannot overwrite the high bits. For
      // example, (2.6, -1.4) rounds to 3 and -1 and packs to 0x00000003FFFFFFFF, which branch 0's
      // split turns back into (3.0, -1.0).
      val packed = (Math.round(vector.a).toLong() shl 32) or (Math.round(vector.b).toLong() and 0xffffffffL)
      a5.j_2(packed)
    }
    2 -> {
      val size = arg as a5.l_2
      val packed = size.a
      d1.m_2((packed shr 32).toInt().toFloat(), (packed and 0xffffffffL).toInt().toFloat())
    }
    3 -> {
      val vector = arg as d1.m_2
      // Negative components are clamped to zero.
      val width = Math.round(vector.a).coerceAtLeast(0)
      val height = Math.round(vector.b).coerceAtLeast(0)
      // For example, (-2.0, 4.4) packs width 0 and height 4.
      a5.l_2((width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
    }
    4 -> {
      val rect = arg as j3.d_2
      // Copies the fields in the order a, b, c, d; branch 5 does the reverse mapping.
      d1.o_2(rect.a, rect.b, rect.c, rect.d)
    }
    5 -> {
      val vector = arg as d1.o_2
      j3.d_2(vector.a, vector.b, vector.c, vector.d)
    }
    6 -> {
      (arg as d1.l_2).a
    }
    7 -> {
      val context = arg as eg.b_2
      context.a(dg.b_2.Y, c.j_2(3, null))
      context.a(dg.b_2.X, dg.d_2(2, 0, null))
      Unit
    }
    8 -> {
      val builder = arg as dg.u_2
      // Branch 11 later reads builder.c as shouldValidateStreamingResponse, so builders set up
      // here default to not validating streaming responses.
      builder.c = false
      val validator = dg.k_2(2, null)
      builder.a.add(validator)
      Unit
    }
    9 -> {
      val context = arg as eg.b_2
      context.a.e0.g(lg.b_2.g, dg.a_2(3, 1, null))
      Unit
    }
    10 -> {
      dg.t_2.a().h("The SaveBodyPlugin plugin is deprecated and can be safely removed. Request bodies are now " + "saved in memory by default for all non-streaming responses.")
      Unit
    }
    11 -> {
      val context = arg as eg.b_2
      val builder = context.b as dg.u_2
      // builder.a is the list that branch 8 appends its validator to.
      val handlersOnRequest = hh.p_2.f0(builder.a)
      val handlersOnResponse = hh.p_2.f0(builder.b)
      val shouldValidateStreamingResponse = builder.c
      context.a(eg.g_2.Z, c.l_2(shouldValidateStreamingResponse, null))
      context.a(eg.g_2.Y, dg.x_2(handlersOnRequest, null, 0))
      context.a(dg.b_2.b0, dg.y_2(handlersOnResponse, null, 0))
      // The same handlersOnResponse list is registered under two keys, which differ only in the
      // last dg.y_2 argument.
      context.a(dg.b_2.Z, dg.y_2(handlersOnResponse, null, 1))
      Unit
    }
    12 -> {
      val context = arg as eg.b_2
      val config = context.b as dg.f0_2
      val qualities = config.b
      // Copies the charset weights into a list of pairs.
      var weightPairs: List<Any?> = kotlin.collections.emptyList<Any?>()
      // An empty map keeps the initial kotlin.collections.emptyList<Any?>(), and a single entry goes through nb.ig_2.h. Larger
      // maps fill an ArrayList presized to the map.
      if (qualities.size != 0) {
        val iterator = qualities.entries.iterator()
        if (iterator.hasNext()) {
          val first = iterator.next()
          if (!iterator.hasNext()) {
            weightPairs = nb.ig_2.h(kotlin.Pair(first.key, first.value))
          } else {
            val list = ArrayList<Any?>(qualities.size)
            list.add(kotlin.Pair(first.key, first.value))
            do {
              val entry = iterator.next()
              list.add(kotlin.Pair(entry.key, entry.value))
            } while (iterator.hasNext())
            weightPairs = list
          }
        }
      }
      // Weighted pairs and unweighted charsets are ordered separately, using dg.j0_2 with argument
      // 1 and argument 0.
      val sortedWeights = hh.p_2.m0(weightPairs, dg.j0_2(1))
      val defaultCharset = config.c
      val unweighted = ArrayList<Any?>()
      for (candidate in config.a) {
        val charset = candidate as Charset
        // A charset that has a weight in config.b is skipped here, so it is written only once, in
        // the weighted part.
        if (!config.b.containsKey(charset)) {
          unweighted.add(candidate)
        }
      }
      val qualifiers = hh.p_2.m0(unweighted, dg.j0_2(0))
      // Unweighted charsets come first, weighted ones follow with ";q=".
      val header = StringBuilder()
      for (charset in qualifiers as List<Charset>) {
        if (header.length > 0) {
          header.append(",")
        }
        header.append(nb.z1_2.d(charset))
      }
      for (pair in sortedWeights as List<kotlin.Pair<Any?, Any?>>) {
        val charset = pair.first as Charset
        val quality = (pair.second as Number).toFloat()
        if (header.length > 0) {
          header.append(",")
        }
        val qualityValue = quality.toDouble()
        // A quality outside 0.0..1.0 makes check throw IllegalStateException and ends the setup.
        check(0.0 <= qualityValue && qualityValue <= 1.0)
        val rounded = xh.b_2.d(100 * quality) / 100.0
        header.append(nb.z1_2.d(charset) + ";q=" + rounded)
      }
      // Only when both lists are empty does the header fall back to the default charset alone.
      if (header.length == 0) {
        header.append(nb.z1_2.d(defaultCharset))
      }
      val value = header.toString()
      // The response charset is taken from qualifiers first, then from the charset in the
      // sortedWeights pair, and finally from di.b_2.a if both give null.
      var responseCharset = hh.p_2.P(qualifiers) as Charset?
      if (responseCharset == null) {
        val firstWeight = hh.p_2.P(sortedWeights) as kotlin.Pair<Any?, Any?>?
        responseCharset = firstWeight?.first as Charset?
        if (responseCharset == null) {
          responseCharset = di.b_2.a
        }
      }
      context.a(dg.b_2.a0, dg.h0_2(value, responseCharset, null, 0))
      // The send handler gets defaultCharset even when responseCharset differs from it.
      val sendHandler = dg.i0_2(defaultCharset, null)
      context.a(eg.g_2.b0, sendHandler)
      Unit
    }
    13 -> {
      val context = arg as eg.b_2
      context.a(eg.g_2.Y, dg.a_2(context, null, 2))
      Unit
    }
    14 -> {
      val context = arg as eg.b_2
      context.a(dg.b_2.c0, dg.x_2(context, null, 1))
      Unit
    }
    15 -> {
      val context = arg as eg.b_2
      val config = context.b as dg.r0_2
      val shouldRetry = config.a
      val shouldRetryOnException = config.b
      val delayMillis = config.c
      val retryModifier = config.d
      val maxRetries = config.f
      val delayMillisOption = config.e
      // maxRetries is passed to both registered handlers, so the two handlers share one limit.
      val retryDelayPlugin = dg.t0_2(maxRetries, null)
      context.a(eg.g_2.X, retryDelayPlugin)
      context.a(
        eg.g_2.Y,
        dg.u0_2(shouldRetry, shouldRetryOnException, maxRetries, delayMillis, delayMillisOption, context, retryModifier, null),
      )
      Unit
    }
    16 -> {
      val sc = arg as eg.b_2
      val cfg = sc.b as dg.h1_2
      val requestAt = cfg.a
      val socketAt = cfg.b
      val connectAt = cfg.c
      val h = ag.e_2(requestAt, socketAt, connectAt, null)
      sc.a(eg.g_2.Y, h)
      Unit
    }
    17 -> {
      val entry = arg as dk.h_2
      dk.f_2.b0
      ed.d_2.k(entry.a)
    }
    18 -> {
      arg as dk.h_2
      true
    }
    // Kinds 19 to 24 are single-character tests. Kind 21 accepts 'T' in either case, and kind 24
    // accepts only the ASCII digits '0' to '9'.
    19 -> {
      val ch = arg as Char
      ch == '-'
    }
    20 -> {
      val suffix = arg as Char
      suffix == '-'
    }
    21 -> {
      val suffix = arg as Char
      suffix == 'T' || suffix == 't'
    }
    22 -> {
      val ch = arg as Char
      ch == ':'
    }
    23 -> {
      val suffix = arg as Char
      suffix == ':'
    }
    24 -> {
      val suffix = arg as Char
      suffix in '0'..'9'
    }
    25 -> {
      val type = arg as KClass<*>
      // If nb.fc_2.d finds nothing, an ej.d_2 is built only when ij.b1_2.i accepts the type;
      // otherwise the result is null.
      nb.fc_2.d(type)
        ?: if (ij.b1_2.i(type)) ej.d_2(type) else null
    }
    26 -> {
      val type = arg as KClass<*>
      val serializer: ej.a_2? = nb.fc_2.d(type)
        ?: if (ij.b1_2.i(type)) ej.d_2(type) else null
      // Uses the same lookup as kind 25, but a serializer that is found goes through nb.gd_2.b,
      // and null stays null.
      if (serializer != null) nb.gd_2.b(serializer) else null
    }
    27 -> {
      arg as Boolean
      em.e_2.a
      Unit
    }
    28 -> {
      arg as String
      Unit
    }
    else -> {
      // Any kind not matched above ends here, including negative kinds and kinds above 28.
      arg as c1.t_2
      c1.l0_2.a(d1.d_2.p(500, 6, null), 2)
    }
  }
}
