/*
 * Maps health status wire numbers to enum constants for a proto3 schema: ADAPTER encodes each
 * constant by its value and, when decoding, hands each number to fromValue, with
 * HEALTH_STATUS_INVALID (0) as the default.
 */
package com.stripe.proto.model.monitor

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class HealthStatus(
  override val `value`: Int,
) : WireEnum {
  HEALTH_STATUS_INVALID(0),
  OK(1),
  /**
   * fromValue still returns this constant for 2, so decoded data can carry it.
   */
  @Deprecated(message = "GENERIC_PROBLEM is deprecated")
  GENERIC_PROBLEM(2),
  NOT_READY(3),
  UNHEALTHY(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<HealthStatus> = object : EnumAdapter<HealthStatus>(
      HealthStatus::class,
      Syntax.PROTO_3,
      HEALTH_STATUS_INVALID
    ) {
      override fun fromValue(`value`: Int): HealthStatus? = HealthStatus.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): HealthStatus? = when (`value`) {
      0 -> HEALTH_STATUS_INVALID
      1 -> OK
      2 -> GENERIC_PROBLEM
      3 -> NOT_READY
      4 -> UNHEALTHY
      else -> null
    }
  }
}
