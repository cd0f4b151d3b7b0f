// Stand-in for the Vungle SDK: the members the adapter calls, answering at once.
package com.vungle.ads

import android.content.Context
import java.util.UUID

object VungleAds {
    private var initialized = false

    /**
     * Succeeds at once; the Vungle SDK answers later and can fail.
     */
    fun init(context: Context, appId: String, callback: InitializationListener) {
        initialized = true
        callback.onSuccess()
    }

    fun isInitialized() = initialized
    fun getSdkVersion() = "7.1.0"
    fun getBiddingToken(context: Context): String? = UUID.randomUUID().toString()
}

interface InitializationListener {
    fun onSuccess()
    fun onError(vungleError: VungleError)
}

open class VungleError(val code: Int, message: String?) : Exception(message)

class SdkAlreadyInitialized : VungleError(4, "SDK already initialized")

abstract class BaseAd

class RewardedAd(context: Context, placementId: String) : BaseAd() {
    var adListener: RewardedAdListener? = null
    private var loaded = false

    fun load(adMarkup: String?) {
        loaded = true
        adListener?.onAdLoaded(this)
    }

    fun canPlayAd() = loaded

    /**
     * Fires all show events at once; in the Vungle SDK they follow playback, and the reward may
     * never come.
     */
    fun play() {
        loaded = false
        adListener?.run {
            onAdStart(this@RewardedAd)
            onAdImpression(this@RewardedAd)
            onAdRewarded(this@RewardedAd)
            onAdEnd(this@RewardedAd)
        }
    }
}

interface RewardedAdListener {
    fun onAdLoaded(baseAd: BaseAd)
    fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError)
    fun onAdStart(baseAd: BaseAd)
    fun onAdImpression(baseAd: BaseAd)
    fun onAdClicked(baseAd: BaseAd)
    fun onAdRewarded(baseAd: BaseAd)
    fun onAdEnd(baseAd: BaseAd)
}

object VunglePrivacySettings {
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String?) {}
    fun setCOPPAStatus(isUserCoppa: Boolean) {}
}
