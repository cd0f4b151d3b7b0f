/*
 * Hands out Vungle helpers; each call constructs a new instance, so callers never share one.
 */
package com.yandex.mobile.ads.mediation.vungle

object VungleEntryPoint {
    fun getSdkWrapper() = VungleSdkWrapper()
    fun getPrivacySettingsConfigurator() = VunglePrivacySettingsConfigurator()
    fun getInitializer() = VungleInitializer()
    fun getRewardedViewFactory() = VungleRewardedViewFactory()
}
