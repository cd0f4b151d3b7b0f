/*
 * Each call creates a new, empty Unity rewarded view.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.content.Context

class UnityRewardedViewFactory {
    fun create(context: Context) = UnityRewardedView()
}
