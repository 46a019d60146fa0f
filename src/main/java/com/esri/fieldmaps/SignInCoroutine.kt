/*
 * Waits for the session manager to finish initializing, then signs in through the start view
 * model.
 */
package com.esri.fieldmaps

import auth.SignInRequest
import app.session2.SessionManager

internal class SignInCoroutine(
    private val viewModel: StartViewModel,
    private val signInRequest: SignInRequest
) {
    suspend fun run() {
        SessionManager.initialize().await()
        viewModel.signIn(signInRequest, true)
    }
}
