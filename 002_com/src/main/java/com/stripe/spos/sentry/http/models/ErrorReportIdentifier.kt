/*
 * Serializable model that carries a single string id for an error report.
 */
package com.stripe.spos.sentry.http.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorReportIdentifier(
    val id: String
)
