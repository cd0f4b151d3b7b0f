/*
 * Reads the Unity Ads ids from server extras and the privacy flags from local extras; a missing
 * key, or a flag value that is not a Boolean, gives null.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {
    fun parseUnityAdsIdentifier() = UnityAdsIdentifier(serverExtras["gameId"], serverExtras["placementId"])
    fun parseUserConsent() = localExtras["userConsent"] as? Boolean
    fun parseAgeRestrictedUser() = localExtras["ageRestrictedUser"] as? Boolean
}
