/*
 * Runs both rewarded adapters end to end under Robolectric. It first requests a Vungle bidder
 * token, then for each adapter prints its info, loads with user consent set, shows the ad if it is
 * loaded, and invalidates the adapter.
 */
package com.yandex.mobile.ads.mediation

import android.app.Activity
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.rewarded.UnityAdsRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.VungleRewardedAdapter
import com.yandex.mobile.ads.mediation.rewarded.hostListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Plays the host's part and prints every event. */
@RunWith(RobolectricTestRunner::class)
class RewardedAdsExample {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // One proxy serves as both listener types; args is null for methods with no arguments,
        // which is why orEmpty is used.
        val printer = hostListener { name, args -> println("  $name(${args.orEmpty().joinToString()})") }
        VungleRewardedAdapter().loadBidderToken(activity, emptyMap(), printer as MediatedBidderTokenLoadListener)
        for ((adapter, serverExtras) in mapOf(
            UnityAdsRewardedAdapter() to mapOf("gameId" to "1", "placementId" to "rewarded"),
            VungleRewardedAdapter() to mapOf("appId" to "app", "placementId" to "rewarded"),
        )) {
            println(adapter.getAdapterInfo())
            adapter.loadRewardedAd(activity, printer as MediatedRewardedAdapterListener, mapOf("userConsent" to true), serverExtras)
            if (adapter.isLoaded()) adapter.showRewardedAd(activity)
            adapter.onInvalidate()
        }
    }
}
