/*
 * Converts card brand wire numbers 0 through 7 to enum constants and back for proto3; ADAPTER
 * decodes through fromValue, with INVALID_CARD_BRAND as the zero default.
 */
package com.stripe.proto.model.payments

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.jvm.JvmStatic

/**
 * Represents Credit Card Brand.
 */
public enum class CreditCardBrand(
  override val `value`: Int,
) : WireEnum {
  INVALID_CARD_BRAND(0),
  /**
   * DEFAULT has value 1, not the zero default, so an unset field decodes as INVALID_CARD_BRAND
   * rather than DEFAULT.
   */
  DEFAULT(1),
  VISA(2),
  MASTERCARD(3),
  AMERICAN_EXPRESS(4),
  DISCOVER(5),
  JCB(6),
  DINERS(7),
  ;

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CreditCardBrand> = object : EnumAdapter<CreditCardBrand>(
      CreditCardBrand::class,
      Syntax.PROTO_3,
      INVALID_CARD_BRAND
    ) {
      override fun fromValue(`value`: Int): CreditCardBrand? = CreditCardBrand.fromValue(`value`)
    }

    /**
     * Numbers past 7, such as 8, give null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): CreditCardBrand? = when (`value`) {
      0 -> INVALID_CARD_BRAND
      1 -> DEFAULT
      2 -> VISA
      3 -> MASTERCARD
      4 -> AMERICAN_EXPRESS
      5 -> DISCOVER
      6 -> JCB
      7 -> DINERS
      else -> null
    }
  }
}
