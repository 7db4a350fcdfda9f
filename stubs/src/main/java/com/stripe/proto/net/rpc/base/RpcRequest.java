package com.stripe.proto.net.rpc.base;

/** Stands in for Stripe Terminal's protobuf RPC request (com.stripe.proto.net.rpc.base.RpcRequest, not served); Connect reads it only by reflection. */
public final class RpcRequest {
}
