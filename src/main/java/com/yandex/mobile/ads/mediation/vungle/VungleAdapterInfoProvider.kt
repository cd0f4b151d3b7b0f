/*
 * Declares an empty class with no members.
 */
package com.yandex.mobile.ads.mediation.vungle

class VungleAdapterInfoProvider
