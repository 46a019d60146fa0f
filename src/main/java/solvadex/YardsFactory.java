/*
 * Builds a yard LinearUnit each time invoke runs; LinearUnits wraps the single INSTANCE in a
 * Kotlin lazy, so one unit object is created on first use.
 */
package solvadex;

import com.esri.arcgisruntime.geometry.LinearUnit;
import com.esri.arcgisruntime.geometry.LinearUnitId;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class YardsFactory extends Lambda implements Function0 {
	public static final YardsFactory INSTANCE = new YardsFactory();

	public YardsFactory() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new LinearUnit(LinearUnitId.YARDS);
	}
}
