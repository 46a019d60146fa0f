/*
 * Builds a nautical-mile LinearUnit each time invoke runs; LinearUnits wraps the single INSTANCE
 * in a Kotlin lazy, so one unit object is created on first use.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NauticalMilesFactory extends Lambda implements Function0 {
	public static final NauticalMilesFactory INSTANCE = new NauticalMilesFactory();

	public NauticalMilesFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new LinearUnit(LinearUnitId.NAUTICAL_MILES);
	}
}
