package welvavex.jssi.interfaces.totalstation.search;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

/**
 * Provides functionality to configure and start a search.
 */
public interface ISsiSearch extends ISsiInterface
{
  /**
   * Checks if the specified parameter type is supported. 
   */
  public boolean isParameterSupported(SearchParameterType searchParameterType);
  
  /**
   * Gets a list of the supported search parameter types.
   */
  public Collection<SearchParameterType> listSupportedParameterTypes();
  
  /**
   * Checks if the provided target is supported by the search. 
   */
  public boolean isTargetSupported(ITarget target);

  /**
   * Creates a search parameter.
   */
  public ISearchParameter createParameter(SearchParameterType searchParameterType);

  /**
   * Starts a search.
   */
  public void search(ISearchParameter searchParameter);
  
  /**
   * Starts an async search.
   */
  public void beginSearch(ISearchParameter searchParameter, AsyncCallback<Void> callback);
  
  /**
   * Stops the search.
   */
  public void cancelSearch();
  
  /**
   * Stops the search async.
   */
  public void beginCancelSearch(AsyncCallback<Void> callback);
  
  /**
   * Gets the current state of the search.
   */
  public SearchState getSearchState();
  
  /**
   * Notifies changes of the search state.
   */
  public void addSearchStateChangedListener(ISearchStateChangedListener listener);
  
  /**
   * Removes the specified listener.
   */
  public void removeSearchStateChangedListener(ISearchStateChangedListener listener);
}
