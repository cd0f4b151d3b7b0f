/*
 * Starts the Unity Ads SDK at most once per process and reports the result through its own
 * Listener, so callers never handle the SDK's callback types.
 */
package com.yandex.mobile.ads.mediation.base

import android.content.Context
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

class UnityAdsInitializer {
    fun initialize(context: Context, gameId: String, listener: Listener) {
        // If the SDK is already initialized, success is reported at once and initialize is not
        // called a second time.
        if (UnityAds.isInitialized()) return listener.onInitializationComplete()
        UnityAds.initialize(context, gameId, false, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() = listener.onInitializationComplete()

            // Only the error's enum ordinal is passed on as the code, so the first enum entry
            // gives 0.
            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String?) =
                listener.onInitializationFailed(error.ordinal, message)
        })
    }

    interface Listener {
        fun onInitializationComplete()
        fun onInitializationFailed(errorCode: Int, errorMessage: String?)
    }
}
