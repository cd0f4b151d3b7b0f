/*
 * Passes each Vungle rewarded-ad callback one to one to the matching host event, and turns a load
 * error into a host error built from the SDK code and message.
 */
package com.yandex.mobile.ads.mediation.vungle

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.vungle.ads.BaseAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleError

class VungleRewardedListener(
    private val listener: MediatedRewardedAdapterListener,
    private val errorFactory: VungleErrorFactory,
) : RewardedAdListener {
    override fun onAdLoaded(baseAd: BaseAd) = listener.onRewardedAdLoaded()

    override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) =
        listener.onRewardedAdFailedToLoad(errorFactory.createFailedToLoadError(adError.code, adError.localizedMessage))

    override fun onAdStart(baseAd: BaseAd) = listener.onRewardedAdShown()
    override fun onAdImpression(baseAd: BaseAd) = listener.onAdImpression()
    override fun onAdClicked(baseAd: BaseAd) = listener.onRewardedAdClicked()
    /**
     * The reward is forwarded whenever Vungle sends it, independently of the end of the ad.
     */
    override fun onAdRewarded(baseAd: BaseAd) = listener.onRewarded()
    /**
     * The end of the ad becomes a dismissal, whether or not a reward was sent.
     */
    override fun onAdEnd(baseAd: BaseAd) = listener.onRewardedAdDismissed()
}
