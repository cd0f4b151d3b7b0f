// Stand-in for the Unity Ads SDK: the members the adapter calls, answering at once.
package com.unity3d.ads

import android.app.Activity
import android.content.Context

object UnityAds {
    private var initialized = false

    enum class UnityAdsInitializationError { INTERNAL_ERROR }
    enum class UnityAdsLoadError { NO_FILL }
    enum class UnityAdsShowError { NOT_READY }
    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    fun initialize(context: Context, gameId: String, testMode: Boolean, listener: IUnityAdsInitializationListener) {
        initialized = true
        listener.onInitializationComplete()
    }

    fun isInitialized() = initialized

    /**
     * Reports a fill at once for any placement; in Unity Ads, load answers later and may report a
     * failure.
     */
    fun load(placementId: String, listener: IUnityAdsLoadListener) = listener.onUnityAdsAdLoaded(placementId)

    /**
     * Always ends with COMPLETED; in Unity Ads the state reflects whether the user skipped.
     */
    fun show(activity: Activity, placementId: String, listener: IUnityAdsShowListener) {
        listener.onUnityAdsShowStart(placementId)
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED)
    }

    fun getVersion() = "4.12.0"
}

interface IUnityAdsInitializationListener {
    fun onInitializationComplete()
    fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String?)
}

interface IUnityAdsLoadListener {
    fun onUnityAdsAdLoaded(placementId: String)
    fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String?)
}

interface IUnityAdsShowListener {
    fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String?)
    fun onUnityAdsShowStart(placementId: String)
    fun onUnityAdsShowClick(placementId: String)
    fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState)
}
