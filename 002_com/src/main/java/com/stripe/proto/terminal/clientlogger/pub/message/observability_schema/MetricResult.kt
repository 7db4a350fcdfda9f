/*
 * Maps metric result wire numbers to enum constants for proto3; ADAPTER encodes each constant by
 * its value, decodes through fromValue and uses METRIC_RESULT_INVALID (0) as the default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class MetricResult(
  override val `value`: Int,
) : WireEnum {
  METRIC_RESULT_INVALID(0),
  OK(1),
  ERROR(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MetricResult> = object : EnumAdapter<MetricResult>(
      MetricResult::class,
      Syntax.PROTO_3,
      METRIC_RESULT_INVALID
    ) {
      override fun fromValue(`value`: Int): MetricResult? = MetricResult.fromValue(`value`)
    }

    /**
     * Any number other than 0, 1 or 2 gives null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): MetricResult? = when (`value`) {
      0 -> METRIC_RESULT_INVALID
      1 -> OK
      2 -> ERROR
      else -> null
    }
  }
}
