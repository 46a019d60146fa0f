@file:JvmName("LocationFloor")

package app.location

/**
 * The vertical order of the floor the location sample was taken on, or null for a sample without
 * one (outdoors, or no sample yet).
 */
fun trackingVerticalOrder(sample: LocationSample?): Number? = sample?.floor
