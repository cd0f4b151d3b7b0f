/*
 * Describes the adapter to the host with a fixed adapter version and network name, plus the SDK
 * version that Unity Ads reports when called.
 */
package com.yandex.mobile.ads.mediation.base

import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.unity3d.ads.UnityAds

class UnityAdsAdapterInfoProvider {
    fun getAdapterInfo(): MediatedAdapterInfo = MediatedAdapterInfo.Builder()
        .setAdapterVersion("4.12.0.0")
        .setNetworkName("unityads")
        .setNetworkSdkVersion(UnityAds.getVersion())
        .build()
}
