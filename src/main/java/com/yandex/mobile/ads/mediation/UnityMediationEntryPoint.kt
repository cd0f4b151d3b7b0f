/*
 * Hands out Unity Ads helpers; each call builds a new initializer, privacy configurator or
 * rewarded view factory, so callers never share an instance.
 */
package com.yandex.mobile.ads.mediation

import com.yandex.mobile.ads.mediation.base.UnityAdsInitializer
import com.yandex.mobile.ads.mediation.intermediate.UnityPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedViewFactory

object UnityMediationEntryPoint {
    fun getUnityAdsInitializer() = UnityAdsInitializer()
    fun getPrivacySettingsConfigurator() = UnityPrivacySettingsConfigurator()
    fun getRewardedViewFactory() = UnityRewardedViewFactory()
}
