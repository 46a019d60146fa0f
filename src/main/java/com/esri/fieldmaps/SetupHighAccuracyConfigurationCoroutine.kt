/*
 * Prepares high-accuracy location during sign-in. It first applies a managed offsetProvider
 * restriction, then updates location profiles through LocationProfilesHandler, asking before a
 * download when off Wi-Fi. Finally it either completes sign-in or reports an error. The view
 * model's flags isSigningIn, isAwaitingPermission and isLoading, along with downloadTask, are the
 * shared state changed along the way.
 */
package com.esri.fieldmaps

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.dialog.host.Result
import app.dialog.host.triggerEvent
import app.locationprofile.LocationProfilesHandler
import app.settings2.OffsetProvider
import text.normalizeRestriction
import app.offline.isOnWifi
import util.restrictionsManager
import com.esri.account.User
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.SetupHighAccuracyConfigurationCoroutine(
    viewModel: StartViewModel,
    context: Context,
    user: User
) {
    viewModel.isSigningIn.postValue(true)
    // When set, the normalized restriction must match one of two providers' trimmed titles,
    // ignoring case; with no restriction this step is skipped.
    normalizeRestriction(context.restrictionsManager()?.applicationRestrictions?.getString("offsetProvider"))?.let {
        listOf(OffsetProvider.EosToolsPro, OffsetProvider.BadElfFlex)
            .firstOrNull { offsetProvider -> offsetProvider.getTitle(context).trim().equals(it, ignoreCase = true) }
            ?.let { offsetProvider ->
                if (offsetProvider.isAvailable(context)) {
                    user.userSettings.offsetProviderOption = offsetProvider
                } else {
                    // A matched provider that is unavailable on this device stops setup with an
                    // Unavailable error naming the value.
                    viewModel.showPortalError(BrowseError.Unavailable(it), user)
                    return
                }
            } ?: run {
            // An unrecognized provider name stops setup with a Message error carrying the value.
            viewModel.showPortalError(BrowseError.Message(it), user)
            return
        }
    }
    val locationProfilesHandler = LocationProfilesHandler(user)
    // The handler stays in downloadTask while profiles update and is cleared here only on success.
    viewModel.downloadTask = locationProfilesHandler
    locationProfilesHandler.apply {
        val result = updateLocationProfile(
            viewModel.viewModelScope,
            {
                // Prompts only when off Wi-Fi and askToDownloadForHighAccuracy is true; every
                // other case proceeds with true.
                if (!context.isOnWifi() && user.userSettings.askToDownloadForHighAccuracy.value) {
                    // The deferred is completed by handleHighAccuracyPrompt on viewModelScope;
                    // awaiting it holds the profile update until an answer exists.
                    CompletableDeferred<Boolean>().apply {
                        viewModel.viewModelScope.launch {
                            handleHighAccuracyPrompt(context, viewModel, this@apply)
                        }
                    }.await()
                } else {
                    true
                }
            },
            viewModel.isAwaitingPermission,
            viewModel.mutablePendingCount,
            context.restrictionsManager()?.applicationRestrictions?.getString("locationProfiles")
        )
        // Cleared once the update returns, whatever its result.
        viewModel.isAwaitingPermission.postValue(false)
        when (result) {
            is Result.SuccessWithData -> {
                viewModel.downloadTask = null
                // The sign-in event fires before the loading and signing-in flags are reset.
                viewModel.mutableSignInEvent.triggerEvent()
                viewModel.isLoading.postValue(false)
                viewModel.isSigningIn.postValue(false)
            }

            is Result.FailureWithThrowable -> {
                // The failure's exception is cast to BrowseError and reported as a portal error.
                viewModel.showPortalError(result.exception as BrowseError, user)
            }
        }
    }
}
