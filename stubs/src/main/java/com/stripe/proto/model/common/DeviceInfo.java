package com.stripe.proto.model.common;

/** Stands in for Stripe Terminal's protobuf message com.stripe.proto.model.common.DeviceInfo (not served); the SDK parts here only hold it. */
public final class DeviceInfo {
}
