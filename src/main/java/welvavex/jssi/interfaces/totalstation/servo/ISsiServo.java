package welvavex.jssi.interfaces.totalstation.servo;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Servo Interface
 */
public interface ISsiServo extends ISsiInterface
{
  /**
   * Returns whether the specified turn to parameter type is supported.
   * @param turnToParameterType
   * @return true - parameter type supported.
   */
  boolean isTurnToParameterSupported(TurnToParameterType turnToParameterType);

  Collection<TurnToParameterType> listSupportedTurnToParameters();
  
  boolean isTurnToFeatureSupported(TurnToParameterType turnToParameterType, TurnToFeatureType turnToFeatureType);
  
  Collection<TurnToFeatureType> listSupportedTurnToFeatureTypes(TurnToParameterType turnToParameterType);
  
  ITurnToParameter createTurnToParameter(TurnToParameterType turnToParameterType);

  ITurnToFeature createTurnToFeature(TurnToFeatureType turnToFeatureType);

  /**
   * Starts moving the servo to specific angles.
   * @param turnToParameter
   */
  void turnTo(ITurnToParameter turnToParameter);

  void turnTo(final TurnToSettings settings);

  void beginTurnTo(final ITurnToParameter turnToParameter, AsyncCallback<Void> callback);
  
  void beginTurnTo(final TurnToSettings settings, AsyncCallback<Void> callback);
  
  void cancelTurnTo();

  void beginCancelTurnTo(AsyncCallback<Void> callback);
  
  TurnToState getTurnToState();
  
  /**
   * Attaches a listener for changes of the turn to state.
   * @param listener
   */
  void addTurnToStateChangedListener(final ITurnToStateChangedListener listener);
  
  /**
   * Detaches a listener for changes of the turn to state.
   * @param listener
   */
  void removeTurnToStateChangedListener(final ITurnToStateChangedListener listener);
}
