/*
 * Wraps one Unity Ads rewarded placement: load stores the params and listener, isLoaded turns true
 * when the SDK reports a fill, and show plays the ad at most once per load.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.app.Activity
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.rewarded.UnityAdsRewardedListener

class UnityRewardedView {
    var isLoaded = false
    private lateinit var params: Params
    private lateinit var listener: UnityAdsRewardedListener

    fun load(params: Params, loadListener: UnityAdsRewardedListener) {
        this.params = params
        listener = loadListener
        // Every load callback goes to the given listener, except success, which first sets
        // isLoaded.
        UnityAds.load(params.placementId, object : IUnityAdsLoadListener by loadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                isLoaded = true
                loadListener.onUnityAdsAdLoaded(placementId)
            }
        })
    }

    fun show(activity: Activity) {
        if (!isLoaded) return
        // The flag is cleared before showing, so a second show without a new load does nothing.
        isLoaded = false
        UnityAds.show(activity, params.placementId, listener)
    }

    fun destroy() {
        isLoaded = false
    }

    data class Params(val placementId: String)
}
