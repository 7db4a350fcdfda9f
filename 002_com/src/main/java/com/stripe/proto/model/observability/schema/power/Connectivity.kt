/*
 * Maps connectivity wire numbers to enum constants for a proto3 schema; ADAPTER decodes through
 * fromValue and treats UNKNOWN_CONNECTIVITY, value 0, as the default.
 */
package com.stripe.proto.model.observability.schema.power

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class Connectivity(
  override val `value`: Int,
) : WireEnum {
  UNKNOWN_CONNECTIVITY(0),
  CONNECTED(1),
  DISCONNECTED(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Connectivity> = object : EnumAdapter<Connectivity>(
      Connectivity::class,
      Syntax.PROTO_3,
      UNKNOWN_CONNECTIVITY
    ) {
      override fun fromValue(`value`: Int): Connectivity? = Connectivity.fromValue(`value`)
    }

    /**
     * Returns null for any number outside 0..2, such as 3, rather than falling back to
     * UNKNOWN_CONNECTIVITY.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): Connectivity? = when (`value`) {
      0 -> UNKNOWN_CONNECTIVITY
      1 -> CONNECTED
      2 -> DISCONNECTED
      else -> null
    }
  }
}
