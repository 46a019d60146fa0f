/*
 * Extends the Direct Reflex target with settable minimum and maximum search ranges, a limit getter
 * for each, and a weak-signal switch.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IDirectReflexAdvancedTarget extends IDirectReflexTarget {

    void setDRSearchRangeMax(double maxRange);

    void setDRSearchRangeMin(double minRange);

    double getDRSearchRangeMax();

    double getDRSearchRangeMaxLimit();

    double getDRSearchRangeMin();

    double getDRSearchRangeMinLimit();

    void useWeakSignal(boolean use);

    boolean isUsingWeakSignal();
}
