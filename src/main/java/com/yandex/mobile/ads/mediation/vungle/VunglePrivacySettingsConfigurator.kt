/*
 * Forwards non-null consent and age flags to Vungle privacy settings with no consent message
 * version; a null flag leaves that setting as it was.
 */
package com.yandex.mobile.ads.mediation.vungle

import com.vungle.ads.VunglePrivacySettings

class VunglePrivacySettingsConfigurator {
    fun configure(userConsent: Boolean?, ageRestrictedUser: Boolean?) {
        userConsent?.let { VunglePrivacySettings.setGDPRStatus(it, null) }
        ageRestrictedUser?.let { VunglePrivacySettings.setCOPPAStatus(it) }
    }
}
