/*
 * Maps Unity Ads failures to host request errors: bad requests get the invalid-request code, and
 * every other failure becomes an internal error that uses a fixed text when no message is given.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdRequestError

class UnityAdsErrorFactory {
    fun createInvalidAdRequestError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request")

    fun createInitializationError(message: String?) = createInternalError("Initialization failed: $message")

    fun createInternalError(message: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, message ?: "Internal error")
}
