package welvavex.jssi.interfaces.totalstation.search;

public interface ISearchParameter {

    void getSearchParameterType();
}
