/*
 * Holds the Vungle app and placement ids, both of which are non-null.
 */
package com.yandex.mobile.ads.mediation.vungle

class VungleIdentifier(val appId: String, val placementId: String)
