/*
 * Reads the Vungle ids, ad markup and privacy flags from extras. parseIdentifier returns null
 * unless both appId and placementId are present and non-empty, so an empty appId rejects the pair.
 */
package com.yandex.mobile.ads.mediation.vungle

class VungleMediationDataParser(
    private val localExtras: Map<String, Any?>,
    private val serverExtras: Map<String, String?>,
) {
    fun parseIdentifier() = VungleIdentifier(serverExtras["appId"].orEmpty(), serverExtras["placementId"].orEmpty())
        .takeIf { it.appId.isNotEmpty() && it.placementId.isNotEmpty() }
    fun parseUserConsent() = localExtras["userConsent"] as? Boolean
    fun parseAgeRestrictedUser() = localExtras["ageRestrictedUser"] as? Boolean
    fun parseAdMarkup() = serverExtras["adMarkup"]
}
