/*
 * Loads and shows Unity Ads rewarded ads for the mediation host. loadRewardedAd reads the ids from
 * the extras, rejects bad requests, applies privacy settings and then starts SDK initialization.
 * When initialization completes, the listener creates a view, stores it in the view field and
 * loads the placement, passing results to the host listener. isLoaded, showRewardedAd and
 * onInvalidate all act on that stored view, so they report false or do nothing until
 * initialization has completed.
 */
package com.yandex.mobile.ads.mediation.rewarded

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.monetization.ads.mediation.base.MediatedAdapterInfo
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapter
import com.monetization.ads.mediation.rewarded.MediatedRewardedAdapterListener
import com.yandex.mobile.ads.mediation.UnityMediationEntryPoint
import com.yandex.mobile.ads.mediation.base.UnityAdsAdapterInfoProvider
import com.yandex.mobile.ads.mediation.base.UnityAdsErrorFactory
import com.yandex.mobile.ads.mediation.base.UnityAdsIdentifier
import com.yandex.mobile.ads.mediation.base.UnityAdsInitializer
import com.yandex.mobile.ads.mediation.base.UnityAdsMediationDataParser
import com.yandex.mobile.ads.mediation.intermediate.UnityPrivacySettingsConfigurator
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedView
import com.yandex.mobile.ads.mediation.intermediate.UnityRewardedViewFactory

/**
 * The Unity Ads rewarded adapter class.
 */
class UnityAdsRewardedAdapter @VisibleForTesting constructor(
    private val adapterInfoProvider: UnityAdsAdapterInfoProvider,
    private val errorFactory: UnityAdsErrorFactory,
    private val initializerController: UnityAdsInitializer,
    private val privacySettingsConfigurator: UnityPrivacySettingsConfigurator,
    private val viewFactory: UnityRewardedViewFactory,
) : MediatedRewardedAdapter() {

    /**
     * Set only in the initialization callback and cleared by onInvalidate; null means no load has
     * reached the view stage yet.
     */
    private var view: UnityRewardedView? = null

    /**
     * Marked unused because nothing here calls it; it takes the shared initializer, privacy
     * configurator and view factory from UnityMediationEntryPoint.
     */
    @Suppress("unused")
    constructor() : this(
        adapterInfoProvider = UnityAdsAdapterInfoProvider(),
        errorFactory = UnityAdsErrorFactory(),
        initializerController = UnityMediationEntryPoint.getUnityAdsInitializer(),
        privacySettingsConfigurator = UnityMediationEntryPoint.getPrivacySettingsConfigurator(),
        viewFactory = UnityMediationEntryPoint.getRewardedViewFactory()
    )

    override fun getAdapterInfo(): MediatedAdapterInfo = adapterInfoProvider.getAdapterInfo()

    /**
     * False both before any view exists and while the view reports it has not finished loading.
     */
    override fun isLoaded(): Boolean = view?.isLoaded ?: false

    override fun loadRewardedAd(
        context: Context,
        mediatedRewardedAdapterListener: MediatedRewardedAdapterListener,
        localExtras: Map<String, Any?>,
        serverExtras: Map<String, String?>
    ) {
        // Only throws that happen before this method returns reach the catch; a failure in a later
        // callback is outside it.
        try {
            val dataParser = UnityAdsMediationDataParser(
                localExtras = localExtras,
                serverExtras = serverExtras
            )

            val identifier: UnityAdsIdentifier = dataParser.parseUnityAdsIdentifier()
            val gameId = identifier.gameId
            val placementId = identifier.placementId

            // A request needs both ids non-empty and an Activity context; for example, gameId ""
            // or an application Context both end in the invalid-request error without touching the
            // SDK.
            if (gameId.isNullOrEmpty()
                || placementId.isNullOrEmpty()
                || context !is Activity
            ) {
                mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                    errorFactory.createInvalidAdRequestError()
                )
                return
            }

            // Privacy settings are applied on every load attempt, before initialize is called.
            privacySettingsConfigurator.configure(
                context = context,
                userConsent = dataParser.parseUserConsent(),
                ageRestrictedUser = dataParser.parseAgeRestrictedUser()
            )

            initializerController.initialize(
                context = context,
                gameId = gameId,
                listener = object : UnityAdsInitializer.Listener {

                    override fun onInitializationComplete() {
                        // Each completed initialization makes a new view that replaces the stored
                        // one; the earlier view is not destroyed here.
                        val view = viewFactory.create(context)
                        this@UnityAdsRewardedAdapter.view = view

                        view.load(
                            params = UnityRewardedView.Params(
                                placementId = placementId,
                            ),
                            loadListener = UnityAdsRewardedListener(
                                errorFactory = errorFactory,
                                rewardedListener = mediatedRewardedAdapterListener,
                            )
                        )
                    }

                    // The errorCode is dropped; only the message goes into the reported error.
                    override fun onInitializationFailed(errorCode: Int, errorMessage: String?) {
                        val adError = errorFactory.createInitializationError(errorMessage)
                        mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(adError)
                    }
                }
            )
        } catch (error: Throwable) {
            mediatedRewardedAdapterListener.onRewardedAdFailedToLoad(
                errorFactory.createInternalError(error.message)
            )
        }
    }

    /**
     * After this, isLoaded returns false and showRewardedAd does nothing until a new load
     * completes.
     */
    override fun onInvalidate() {
        view?.destroy()
        view = null
    }

    /**
     * Silently ignored when no view exists yet.
     */
    override fun showRewardedAd(activity: Activity) {
        view?.show(activity)
    }
}
