package com.esri.fieldmaps

/**
 * Why the signed-in user's session could not be prepared from the device-management (MDM)
 * configuration: a bad offset provider, bad location profiles, or a failed profile download.
 * StartViewModel.showPortalError turns each into its alert.
 */
sealed class BrowseError {
    /** The configured offset provider value is not one the app knows. */
    class InvalidOffsetProvider(val offsetProviderValue: String) : BrowseError()

    /** The configured offset provider app is not installed. */
    class OffsetProviderNotInstalled(val offsetProviderName: String) : BrowseError()

    /** Two configured location profiles share this name. */
    class DuplicateLocationProfileName(val locationProfileName: String) : BrowseError()

    object MissingLocationProfileParameter : BrowseError()

    object InvalidLocationProfiles : BrowseError()

    /** The location profiles could not be downloaded; the user may retry. */
    object MdmDownloadFailed : BrowseError()

    object None : BrowseError()
}
