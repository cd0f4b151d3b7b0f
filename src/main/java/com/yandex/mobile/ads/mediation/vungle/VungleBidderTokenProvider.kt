/*
 * Gets a bidding token from the Vungle SDK on the caller's thread and reports it to the host; a
 * null or empty token becomes a failure with a fixed reason.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener

class VungleBidderTokenProvider(private val sdkWrapper: VungleSdkWrapper) {
    fun loadToken(context: Context, listener: MediatedBidderTokenLoadListener, extras: Map<String, String>?) {
        val token = sdkWrapper.getBiddingToken(context)
        if (token.isNullOrEmpty()) listener.onBidderTokenFailedToLoad("No bidder token")
        else listener.onBidderTokenLoaded(token)
    }
}
