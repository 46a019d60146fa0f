/*
 * Cancels the pending download through the fragment's start view model.
 */
package com.esri.fieldmaps

suspend fun CancelDownloadPromptCoroutine(fragment: StartFragment) {
    fragment.viewModel.cancelDownload()
}
