/*
 * Starts the Vungle SDK at most once and reports through its own Listener, passing the error's
 * code and localized message instead of the error object.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.InitializationListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

class VungleInitializer {
    fun initialize(context: Context, appId: String, listener: Listener) {
        // If the SDK is already initialized, success is reported at once and init is skipped.
        if (VungleAds.isInitialized()) return listener.onSuccess()
        VungleAds.init(context, appId, object : InitializationListener {
            override fun onSuccess() = listener.onSuccess()

            override fun onError(vungleError: VungleError) = listener.onError(vungleError.code, vungleError.localizedMessage)
        })
    }

    interface Listener {
        fun onSuccess()
        fun onError(code: Int, message: String?)
    }
}
