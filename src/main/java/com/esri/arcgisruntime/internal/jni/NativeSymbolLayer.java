/*
 * Wraps a raw native symbol layer pointer in a Java object of the CoreSymbolLayer type.
 */
package com.esri.arcgisruntime.internal.jni;

public class NativeSymbolLayer extends CoreSymbolLayer {

	/**
	 * A zero pointer yields null. Otherwise, any handle the constructor created is destroyed
	 * first, so the instance holds only the given pointer.
	 */
	public static NativeSymbolLayer fromPointer(long pointer) {

		NativeSymbolLayer instance = null;

		if (pointer != 0) {

			instance = new NativeSymbolLayer();

			if (instance.mHandle != 0) {

				CoreSymbolLayer.nativeDestroy(instance.mHandle);
			}

			instance.mHandle = pointer;
		}

		return instance;
	}
}
