/*
 * Links Vungle start-up to loading one rewarded ad: when initialization succeeds it loads through
 * the adapter's rewardedView, and when it fails it reports a load failure to the host.
 */
package com.yandex.mobile.ads.mediation.rewarded

import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.vungle.VungleInitializer
import com.yandex.mobile.ads.mediation.vungle.VungleRewardedListener

class VungleRewardedLoader(
    private val listener: MediatedRewardedAdapterListener,
    private val adapter: VungleRewardedAdapter,
    private val placementId: String,
    private val adMarkup: String?,
    private val rewardedListener: VungleRewardedListener,
) : VungleInitializer.Listener {
    /**
     * Only the first answer from the initializer is acted on; any later answer is ignored.
     */
    private var pending = true

    override fun onSuccess() {
        // If rewardedView is null, no load starts and the host hears nothing.
        if (answer()) adapter.rewardedView?.load(placementId, adMarkup, rewardedListener)
    }

    override fun onError(code: Int, message: String?) {
        if (answer()) listener.onRewardedAdFailedToLoad(adapter.errorFactory.createFailedToLoadError(code, message))
    }

    /**
     * Returns the old flag and clears it, so the first call gives true and every later call gives
     * false.
     */
    private fun answer() = pending.also { pending = false }
}
