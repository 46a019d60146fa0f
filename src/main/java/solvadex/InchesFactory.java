/*
 * Builds an inch LinearUnit each time invoke runs; LinearUnits wraps the single INSTANCE in a
 * Kotlin lazy, so one unit object is created on first use.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InchesFactory extends Lambda implements Function0 {
	public static final InchesFactory INSTANCE = new InchesFactory();

	public InchesFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new LinearUnit(LinearUnitId.INCHES);
	}
}
