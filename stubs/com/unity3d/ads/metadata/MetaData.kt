// Stand-in for the Unity Ads SDK's MetaData: it keeps nothing.
package com.unity3d.ads.metadata

import android.content.Context

class MetaData(context: Context) {
    /**
     * Drops the value; Unity Ads MetaData keeps it until commit.
     */
    fun set(key: String, value: Any?) {}
    fun commit() {}
}
