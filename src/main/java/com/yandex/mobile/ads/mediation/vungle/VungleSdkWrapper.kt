/*
 * Forwards the bidding-token request to the Vungle SDK; the result may be null.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context
import com.vungle.ads.VungleAds

class VungleSdkWrapper {
    fun getBiddingToken(context: Context) = VungleAds.getBiddingToken(context)
}
