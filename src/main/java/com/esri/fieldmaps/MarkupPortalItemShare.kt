/*
 * Saves a markup layer to the portal, shares the saved item with public and organization, then
 * shares it with any groups, stopping at the first failure. Each run posts exactly one
 * MarkupShareStatus on layerSelectionEvent: SaveError, ShareError, GroupShareError or Success.
 */
package com.esri.fieldmaps

import solvadex.shareWith
import solvadex.shareWithGroups
import app.dialog.host.Result
import app.dialog.host.postEvent
import app.markup2.MarkupLayer
import markup.SharePortalItemInfo

class MarkupPortalItemShare(
    private val viewModel: MainViewModel,
    private val markup: MarkupLayer,
    private val options: SharePortalItemInfo,
) {
    suspend fun run() {
        val resultItem = viewModel.saveMarkupToPortal(markup, options)

        when (resultItem) {
            is Result.Success -> {
                val item = resultItem.value

                // share to public, organization
                val result = item.shareWith(options.shareToPublic, options.shareToOrganization)
                // Any result other than Failure counts as shared, and only then are groups tried.
                when (result) {
                    is Result.Failure -> {
                        viewModel.layerSelectionEvent.postEvent(MarkupShareStatus.ShareError(result.exception))
                    }
                    else -> {
                        // groups
                        if (options.shareToGroups.isNotEmpty()) {
                            val groupShareResult = item.shareWithGroups(options.shareToGroups)
                            if (groupShareResult is Result.Failure) {
                                viewModel.layerSelectionEvent.postEvent(MarkupShareStatus.GroupShareError(groupShareResult.exception))
                                // Returning here keeps Success from being posted after a group
                                // error.
                                return
                            }
                        }

                        // success
                        viewModel.layerSelectionEvent.postEvent(MarkupShareStatus.Success)
                    }
                }
            }
            is Result.Failure -> {
                // Saving failed, so no sharing is attempted.
                viewModel.layerSelectionEvent.postEvent(MarkupShareStatus.SaveError(resultItem.exception))
            }
        }
    }
}
