/*
 * Loads and shows Vungle rewarded ads for the mediation host, and supplies bidder tokens through
 * the token provider. loadRewardedAd parses the identifier, creates and stores a view at once, and
 * configures privacy. It then packs the placement, ad markup and listeners into a
 * VungleRewardedLoader, keeps it as currentLoader and passes it to the initializer as its
 * callback. The loader also receives the adapter itself, whose errorFactory and rewardedView are
 * internal. Only one loader is tracked, and a new load fails the pending one. onInvalidate drops
 * the loader and destroys the view.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.base.MediatedBidderTokenLoadListener
import com.monetization.ads.mediation.base.MediatedBidderTokenLoader
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.vungle.ads.SdkAlreadyInitialized
import com.vungle.ads.VungleAds
import com.yandex.mobile.ads.mediation.vungle.VungleAdapterInfoProvider
import com.yandex.mobile.ads.mediation.vungle.VungleBidderTokenProvider
import com.yandex.mobile.ads.mediation.vungle.VungleEntryPoint
import com.yandex.mobile.ads.mediation.vungle.VungleErrorFactory
import com.yandex.mobile.ads.mediation.vungle.VungleInitializer
import com.yandex.mobile.ads.mediation.vungle.VungleMediationDataParser
import com.yandex.mobile.ads.mediation.vungle.VunglePrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.vungle.VungleRewardedListener
import com.yandex.mobile.ads.mediation.vungle.VungleRewardedView
import com.yandex.mobile.ads.mediation.vungle.VungleRewardedViewFactory

/**
 * The Vungle rewarded adapter class.
 */
class VungleRewardedAdapter : MediatedRewardedAdapter, MediatedBidderTokenLoader {
    /**
     * Internal rather than private, so other code in this module can reach it through an adapter
     * instance.
     */
    internal val errorFactory: VungleErrorFactory
    private val adapterInfoProvider: VungleAdapterInfoProvider
    private val bidderTokenProvider: VungleBidderTokenProvider
    private val privacySettingsConfigurator: VunglePrivacySettingsConfigurator
    private val initializer: VungleInitializer
    private val viewFactory: VungleRewardedViewFactory

    /**
     * The loader of the latest load; it is replaced on each load and cleared on invalidate.
     */
    private var currentLoader: VungleRewardedLoader? = null

    /**
     * Set as soon as an identifier parses, before initialization, so isLoaded consults this view
     * even while the SDK is still initializing.
     */
    internal var rewardedView: VungleRewardedView? = null

    @VisibleForTesting
    constructor(
        errorFactory: VungleErrorFactory,
        adapterInfoProvider: VungleAdapterInfoProvider,
        bidderTokenProvider: VungleBidderTokenProvider,
        privacySettingsConfigurator: VunglePrivacySettingsConfigurator,
        initializer: VungleInitializer,
        viewFactory: VungleRewardedViewFactory,
    ) {
        this.errorFactory = errorFactory
        this.adapterInfoProvider = adapterInfoProvider
        this.bidderTokenProvider = bidderTokenProvider
        this.privacySettingsConfigurator = privacySettingsConfigurator
        this.initializer = initializer
        this.viewFactory = viewFactory
    }

    /**
     * The SDK wrapper taken here is used only by the token provider; the other shared parts come
     * from VungleEntryPoint.
     */
    constructor() {
        val sdkWrapper = VungleEntryPoint.getSdkWrapper()
        this.errorFactory = VungleErrorFactory()
        this.adapterInfoProvider = VungleAdapterInfoProvider()
        this.bidderTokenProvider = VungleBidderTokenProvider(sdkWrapper)
        this.privacySettingsConfigurator = VungleEntryPoint.getPrivacySettingsConfigurator()
        this.initializer = VungleEntryPoint.getInitializer()
        this.viewFactory = VungleEntryPoint.getRewardedViewFactory()
    }

    /**
     * Built anew on each call, so the SDK version is read from VungleAds every time.
     */
    override fun getAdapterInfo(): MediatedAdapterInfo {
        return MediatedAdapterInfo.Builder()
            .setAdapterVersion("7.1.0.6")
            .setNetworkName("vungle")
            .setNetworkSdkVersion(VungleAds.getSdkVersion())
            .build()
    }

    /**
     * Returns false, so automatic impression tracking is turned off for this adapter.
     */
    override val shouldTrackImpressionAutomatically: Boolean
        get() = false

    /**
     * Same as rewardedView?.isLoaded ?: false; the return inside also exits the method.
     */
    override fun isLoaded(): Boolean {
        rewardedView?.also {
            return it.isLoaded
        }
        return false
    }

    override fun loadBidderToken(
        context: Context,
        extras: Map<String, String>,
        listener: MediatedBidderTokenLoadListener
    ) {
        // The extras are ignored; the provider gets only the context and listener, with null as
        // its third argument.
        bidderTokenProvider.loadToken(context, listener, null)
    }

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String?>
    ) {

        try {
            // Any throw from parsing, view creation, privacy configuration or initialize ends in
            // the catch and becomes an internal error built from the exception.
            val dataParser = VungleMediationDataParser(localExtras, serverExtras)


            val identifier = dataParser.parseIdentifier()

            // A null identifier goes to the run branch, which reports an invalid request without
            // creating a view.
            identifier?.also {
                val rewardedListener = VungleRewardedListener(mediatedRewardedAdapterListener, errorFactory)

                // This view replaces any earlier one without destroying it.
                val vungleRewardedView = viewFactory.createView(context)
                rewardedView = vungleRewardedView

                privacySettingsConfigurator.configure(
                    dataParser.parseUserConsent(),
                    dataParser.parseAgeRestrictedUser()
                )

                val appId = it.appId
                val placementId = it.placementId
                val adMarkup = dataParser.parseAdMarkup()

                // A load that is still pending is failed before a new one starts
                val sdkAlreadyInitialized: SdkAlreadyInitialized = SdkAlreadyInitialized()
                currentLoader?.onError(sdkAlreadyInitialized.code, sdkAlreadyInitialized.localizedMessage)

                // The loader is the callback passed to initialize below and receives this adapter,
                // the host listener and the Vungle listener.
                val loader = VungleRewardedLoader(
                    listener = mediatedRewardedAdapterListener,
                    adapter = this,
                    placementId = placementId,
                    adMarkup = adMarkup,
                    rewardedListener = rewardedListener
                )
                // Stored before initialize is called, so a load started while this one is pending
                // can fail it.
                currentLoader = loader
                initializer.initialize(context, appId, loader)
            } ?: run {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createInvalidAdRequestError()
                )
            }
        } catch (exception: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createInternalError(exception)
            )
        }
    }

    override fun onInvalidate() {
        // Clearing the reference only means a later load will not fail this loader; the loader
        // itself is not stopped here.
        currentLoader = null
        rewardedView?.destroy()
        rewardedView = null
    }

    /**
     * Shows only when the view reports loaded; otherwise the call is ignored and nothing is
     * reported to the listener.
     */
    override fun showRewardedAd(activity: Activity) {
        if (isLoaded()) {
            rewardedView?.show()
        }
    }
}
