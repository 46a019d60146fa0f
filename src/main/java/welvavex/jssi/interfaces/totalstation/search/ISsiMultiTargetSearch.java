/*
 * Declares a search that takes several parameters at once. Callers ask which SearchParameterType
 * values are supported and get parameter objects from createParameter. They then pass a collection
 * of those objects to search, or to beginSearch, which reports completion through an
 * AsyncCallback<Void>. Cancelling has the same plain and callback forms. Listeners can be attached
 * and detached for state changes, progress and search observations.
 */
package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.observations.ISearchObservationsListener;

public interface ISsiMultiTargetSearch extends ISsiInterface
{
  boolean isSearchParameterSupported(SearchParameterType searchParameterType);
  
  Collection<SearchParameterType> listSupportedSearchParameterTypes();

  ISearchParameter createParameter(SearchParameterType searchParameterType);

  void search(Collection<ISearchParameter> searchParameter);
  
  void beginSearch(Collection<ISearchParameter> searchParameter, AsyncCallback<Void> callback);
  
  void cancelSearch();
  
  void beginCancelSearch(AsyncCallback<Void> callback);
  
  SearchState getSearchState();
  
  void addSearchStateChangedListener(ISearchStateChangedListener listener);
  
  void removeSearchStateChangedListener(ISearchStateChangedListener listener);

  public void addSearchProgressListener(ISearchProgressListener listener);
  
  public void addSearchObservationsListener(ISearchObservationsListener listener);
  
  public void removeSearchObservationsListener(ISearchObservationsListener listener);
  
  public void removeSearchProgressListener(ISearchProgressListener listener);
}
