// Stand-in for the host ad SDK's mediation API: only what the adapters call.
package com.monetization.ads.mediation.base

import android.content.Context

data class MediatedAdapterInfo(
    val adapterVersion: String? = null,
    val networkName: String? = null,
    val networkSdkVersion: String? = null,
) {
    class Builder {
        private var info = MediatedAdapterInfo()

        fun setAdapterVersion(version: String) = apply { info = info.copy(adapterVersion = version) }
        fun setNetworkName(name: String) = apply { info = info.copy(networkName = name) }
        fun setNetworkSdkVersion(version: String) = apply { info = info.copy(networkSdkVersion = version) }
        fun build() = info
    }
}

data class MediatedAdRequestError(val code: Int, val description: String) {
    companion object {
        const val INTERNAL_ERROR = 1
        const val INVALID_REQUEST = 2
    }
}

interface MediatedBidderTokenLoadListener {
    fun onBidderTokenLoaded(bidderToken: String)
    fun onBidderTokenFailedToLoad(failureReason: String)
}

interface MediatedBidderTokenLoader {
    fun loadBidderToken(context: Context, extras: Map<String, String>, listener: MediatedBidderTokenLoadListener)
}
