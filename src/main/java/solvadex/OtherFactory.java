/*
 * Builds a LinearUnit for the OTHER unit id each time invoke runs; LinearUnits wraps the single
 * INSTANCE in a Kotlin lazy, so only one is created.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OtherFactory extends Lambda implements Function0 {
	public static final OtherFactory INSTANCE = new OtherFactory();

	public OtherFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new LinearUnit(LinearUnitId.OTHER);
	}
}
