/*
 * A search parameter that reports which SearchParameterType it is.
 */
package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameter {

    SearchParameterType getSearchParameterType();
}
