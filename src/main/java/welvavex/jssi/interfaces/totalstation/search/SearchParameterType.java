/*
 * Six search parameter kinds; ISearchParameter reports one of them.
 */
package welvavex.jssi.interfaces.totalstation.search;

public enum SearchParameterType {
    AbsoluteAngles,
    HorizontalAngle,
    RelativeAngles,
    SearchMode,
    SearchView,
    TargetMode
}
