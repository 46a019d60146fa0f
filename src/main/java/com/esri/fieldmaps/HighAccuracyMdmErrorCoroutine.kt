/*
 * Sets up tracking for the user, using the view model's application as context.
 */
package com.esri.fieldmaps

import com.esri.account.User

suspend fun HighAccuracyMdmErrorCoroutine(viewModel: StartViewModel, user: User) {
    viewModel.initializeTracking(viewModel.getApplication(), user)
}
