/*
 * Owns at most one Vungle RewardedAd: each load replaces it, isLoaded asks the SDK whether it can
 * play, and destroy detaches the listener and drops the ad, after which show does nothing and
 * isLoaded is false.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener

class VungleRewardedView(private val context: Context) {
    private var rewardedAd: RewardedAd? = null

    val isLoaded get() = rewardedAd?.canPlayAd() == true

    fun load(placementId: String, adMarkup: String?, listener: RewardedAdListener) {
        rewardedAd = RewardedAd(context, placementId).also { it.adListener = listener }
        rewardedAd?.load(adMarkup)
    }

    fun show() {
        rewardedAd?.play()
    }

    fun destroy() {
        rewardedAd?.adListener = null
        rewardedAd = null
    }
}
