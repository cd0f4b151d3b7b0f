/*
 * Checks both rewarded adapters against host callbacks recorded by a dynamic proxy under
 * Robolectric. JUnit builds a new instance for each test, so every test starts with an empty
 * events list.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.unity3d.ads.UnityAds
import com.vungle.ads.VungleAds
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Builds one proxy that implements both host listener interfaces; a call to any method of either
 * interface reaches onEvent with the method name and the raw argument array.
 */
fun hostListener(onEvent: (String, Array<Any?>?) -> Unit): Any = Proxy.newProxyInstance(
    MediatedRewardedAdapterListener::class.java.classLoader,
    arrayOf(MediatedRewardedAdapterListener::class.java, MediatedBidderTokenLoadListener::class.java)
) { _, method, args -> onEvent(method.name, args) }

@RunWith(RobolectricTestRunner::class)
class RewardedAdaptersTest {
    private val events = mutableListOf<String>()
    private val recorder = hostListener { name, _ -> events += name }
    private val listener = recorder as MediatedRewardedAdapterListener
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private val localExtras = mapOf("userConsent" to true)

    /**
     * Loads, invalidates, checks that isLoaded is false, and tries a show that must emit nothing;
     * it then loads and shows again and returns every event recorded so far.
     */
    private fun serve(adapter: MediatedRewardedAdapter, serverExtras: Map<String, String>): List<String> {
        adapter.loadRewardedAd(activity, listener, localExtras, serverExtras)
        adapter.onInvalidate()
        // Invalidation must leave the adapter not loaded, so the show that follows is expected to
        // be silent.
        assertFalse(adapter.isLoaded())
        adapter.showRewardedAd(activity)
        adapter.loadRewardedAd(activity, listener, localExtras, serverExtras)
        adapter.showRewardedAd(activity)
        return events
    }

    /**
     * The info must equal a value built from the fixed adapter strings and the SDK's own version
     * call.
     */
    @Test
    fun unityAdsAdapterInfo() = assertEquals(
        MediatedAdapterInfo("4.12.0.0", "unityads", UnityAds.getVersion()),
        UnityAdsRewardedAdapter().getAdapterInfo()
    )

    /**
     * The list holds two load events, one for each load, but show events only from the second
     * load, because the show after invalidation emits nothing.
     */
    @Test
    fun unityAdsServesRewardedAd() = assertEquals(
        listOf("onRewardedAdLoaded", "onRewardedAdLoaded", "onRewardedAdShown", "onRewarded", "onRewardedAdDismissed"),
        serve(UnityAdsRewardedAdapter(), mapOf("gameId" to "1", "placementId" to "rewarded"))
    )

    @Test
    fun vungleAdapterInfo() = assertEquals(
        MediatedAdapterInfo("7.1.0.6", "vungle", VungleAds.getSdkVersion()),
        VungleRewardedAdapter().getAdapterInfo()
    )

    /**
     * A fresh adapter that is asked for a token must answer with exactly one success event.
     */
    @Test
    fun vungleLoadsBidderToken() {
        VungleRewardedAdapter().loadBidderToken(activity, emptyMap(), recorder as MediatedBidderTokenLoadListener)
        assertEquals(listOf("onBidderTokenLoaded"), events)
    }

    /**
     * Vungle also reports an impression between shown and rewarded, which the Unity sequence
     * lacks.
     */
    @Test
    fun vungleServesRewardedAd() = assertEquals(
        listOf("onRewardedAdLoaded", "onRewardedAdLoaded", "onRewardedAdShown", "onAdImpression", "onRewarded", "onRewardedAdDismissed"),
        serve(VungleRewardedAdapter(), mapOf("appId" to "app", "placementId" to "rewarded"))
    )
}
