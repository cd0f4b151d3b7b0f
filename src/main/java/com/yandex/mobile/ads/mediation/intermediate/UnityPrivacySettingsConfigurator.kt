/*
 * Passes the consent and age flags to Unity Ads metadata and skips null flags; an age-restricted
 * user is written as not over the age limit.
 */
package com.yandex.mobile.ads.mediation.intermediate

import android.content.Context
import com.unity3d.ads.metadata.MetaData

class UnityPrivacySettingsConfigurator {
    fun configure(context: Context, userConsent: Boolean?, ageRestrictedUser: Boolean?) {
        val metaData = MetaData(context)
        userConsent?.let { metaData.set("gdpr.consent", it) }
        ageRestrictedUser?.let { metaData.set("privacy.useroveragelimit", !it) }
        metaData.commit()
    }
}
