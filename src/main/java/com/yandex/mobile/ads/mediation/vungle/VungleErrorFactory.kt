/*
 * Maps Vungle failures to host request errors. Load failures put the SDK code and message into the
 * text, so code 2 with message timeout reads "Failed to load ad: code 2, timeout".
 */
package com.yandex.mobile.ads.mediation.vungle

import com.monetization.ads.mediation.base.MediatedAdRequestError

class VungleErrorFactory {
    fun createInvalidAdRequestError() =
        MediatedAdRequestError(MediatedAdRequestError.INVALID_REQUEST, "Invalid ad request")

    fun createInternalError(throwable: Throwable) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, throwable.message ?: "Internal error")

    fun createFailedToLoadError(code: Int, message: String?) =
        MediatedAdRequestError(MediatedAdRequestError.INTERNAL_ERROR, "Failed to load ad: code $code, $message")
}
