/*
 * Maps tamper type wire numbers 0 through 4 to enum constants for proto3; ADAPTER encodes each
 * constant by its value and decodes through fromValue, with TAMPER_TYPE_INVALID as the zero
 * default.
 */
package com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.device

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class TamperType(
  override val `value`: Int,
) : WireEnum {
  TAMPER_TYPE_INVALID(0),
  FIRMWARE_INTEGRITY_CHECK(1),
  CONFIG_INTEGRITY_CHECK(2),
  KEY_INTEGRITY_CHECK(3),
  UNRECOVERABLE_TAMPER(4),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TamperType> = object : EnumAdapter<TamperType>(
      TamperType::class,
      Syntax.PROTO_3,
      TAMPER_TYPE_INVALID
    ) {
      override fun fromValue(`value`: Int): TamperType? = TamperType.fromValue(`value`)
    }

    /**
     * Returns null for unmatched numbers such as 5 or -1, so a new number needs both a constant
     * and a branch here.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): TamperType? = when (`value`) {
      0 -> TAMPER_TYPE_INVALID
      1 -> FIRMWARE_INTEGRITY_CHECK
      2 -> CONFIG_INTEGRITY_CHECK
      3 -> KEY_INTEGRITY_CHECK
      4 -> UNRECOVERABLE_TAMPER
      else -> null
    }
  }
}
