/*
 * Maps redisplay wire numbers to the lowercase enum constants for proto3, with ADAPTER decoding
 * through fromValue.
 */
package com.stripe.proto.model.rest

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

public enum class AllowRedisplay(
  override val `value`: Int,
) : WireEnum {
  /**
   * always has value 0 and is the adapter's default, so an unset field reads as always, not
   * unspecified.
   */
  always(0),
  limited(1),
  unspecified(2),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AllowRedisplay> = object : EnumAdapter<AllowRedisplay>(
      AllowRedisplay::class,
      Syntax.PROTO_3,
      always
    ) {
      override fun fromValue(`value`: Int): AllowRedisplay? = AllowRedisplay.fromValue(`value`)
    }

    @JvmStatic
    public fun fromValue(`value`: Int): AllowRedisplay? = when (`value`) {
      0 -> always
      1 -> limited
      2 -> unspecified
      else -> null
    }
  }
}
