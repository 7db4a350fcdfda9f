package com.stripe.proto.model.rest;

/** Stands in for Stripe Terminal's protobuf user agent (com.stripe.proto.model.rest.UserAgent, not served). */
public final class UserAgent {
    public final String clientType;
    public final String clientVersion;
    public final String deviceUuid;

    public UserAgent(String clientType, String clientVersion, String deviceUuid) {
        this.clientType = clientType;
        this.clientVersion = clientVersion;
        this.deviceUuid = deviceUuid;
    }
}
