package com.stripe.jvmcore.environment;

import com.stripe.proto.model.rest.UserAgent;

/** Stands in for Stripe Terminal's user agent provider (com.stripe.jvmcore.environment.UserAgentProvider, not served). */
public interface UserAgentProvider {
    UserAgent get();
}
