/*
 * Turns Unity Ads load and show callbacks into host rewarded-ad events, so one instance serves as
 * both the load and the show listener for an ad. A failure to load and a failure to show both
 * reach the host as onRewardedAdFailedToLoad with an internal error.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory

class UnityAdsRewardedListener(
    private val errorFactory: UnityAdsErrorFactory,
    private val rewardedListener: MediatedRewardedAdapterListener,
) : IUnityAdsLoadListener, IUnityAdsShowListener {
    override fun onUnityAdsAdLoaded(placementId: String) = rewardedListener.onRewardedAdLoaded()
    override fun onUnityAdsFailedToLoad(placementId: String, error: UnityAds.UnityAdsLoadError, message: String?) = fail(message)
    override fun onUnityAdsShowFailure(placementId: String, error: UnityAds.UnityAdsShowError, message: String?) = fail(message)
    override fun onUnityAdsShowStart(placementId: String) = rewardedListener.onRewardedAdShown()
    override fun onUnityAdsShowClick(placementId: String) = rewardedListener.onRewardedAdClicked()

    /**
     * The host gets onRewarded only when the state is COMPLETED; a SKIPPED ad is still dismissed
     * but earns nothing.
     */
    override fun onUnityAdsShowComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) rewardedListener.onRewarded()
        rewardedListener.onRewardedAdDismissed()
    }

    /**
     * The placement id and the SDK error enum are dropped and only the message reaches the host,
     * so a null message gives the text Internal error.
     */
    private fun fail(message: String?) = rewardedListener.onRewardedAdFailedToLoad(errorFactory.createInternalError(message))
}
