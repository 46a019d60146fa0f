package com.esri.fieldmaps

/**
 * Why the location profiles sent by the device's administrator (MDM) could not be applied: a
 * required field is missing, a profile names an unknown coordinate system or transformation, its
 * name is taken by one of the user's own profiles, or the update was cancelled or failed.
 */
sealed class LocationProfileError(message: String) : Exception(message) {
    object MissingField : LocationProfileError("A location profile misses a required field")
    object InvalidProfile : LocationProfileError("A location profile is not valid")
    class DuplicateName(val name: String) : LocationProfileError("A location profile named $name already exists")
    object Cancelled : LocationProfileError("The location profile update was cancelled")
    object UpdateFailed : LocationProfileError("The location profiles could not be updated")
}
