// Stand-in for the host ad SDK's mediation API: only what the adapters call.
package com.monetization.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import com.monetization.ads.mediation.base.MediatedAdRequestError
import com.monetization.ads.mediation.base.MediatedAdapterInfo

abstract class MediatedRewardedAdapter {
    open val shouldTrackImpressionAutomatically = true
    abstract fun getAdapterInfo(): MediatedAdapterInfo
    abstract fun isLoaded(): Boolean
    abstract fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String?>
    )
    abstract fun onInvalidate()
    abstract fun showRewardedAd(activity: Activity)
}

interface MediatedRewardedAdapterListener {
    fun onRewardedAdLoaded()
    fun onRewardedAdFailedToLoad(error: MediatedAdRequestError)
    fun onRewardedAdShown()
    fun onRewardedAdClicked()
    fun onRewarded()
    fun onRewardedAdDismissed()
    fun onAdImpression()
}
