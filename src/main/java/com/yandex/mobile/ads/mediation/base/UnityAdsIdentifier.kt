/*
 * Holds the two Unity Ads ids from the server; either one may be null.
 */
package com.yandex.mobile.ads.mediation.base

class UnityAdsIdentifier(val gameId: String?, val placementId: String?)
