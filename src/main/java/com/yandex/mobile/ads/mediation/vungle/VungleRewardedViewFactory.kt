/*
 * Makes a new Vungle rewarded view bound to the given context.
 */
package com.yandex.mobile.ads.mediation.vungle

import android.content.Context

class VungleRewardedViewFactory {
    fun createView(context: Context) = VungleRewardedView(context)
}
