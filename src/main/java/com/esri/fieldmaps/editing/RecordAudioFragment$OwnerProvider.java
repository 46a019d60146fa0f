/*
 * Calls the wrapped provider and casts its result to a view model store owner; a result of another
 * type throws a ClassCastException when the owner lazy is read.
 */
package com.esri.fieldmaps.editing;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioFragment$OwnerProvider extends Lambda implements Function0 {
	public final Function0 provider;

	public RecordAudioFragment$OwnerProvider(RecordAudioFragment$FragmentProvider fragmentProvider) {
		super(0);
		this.provider = fragmentProvider;
	}

	@Override
	public final Object invoke() {
		var invoke = provider.invoke();
		return (ViewModelStoreOwner) invoke;
	}
}
