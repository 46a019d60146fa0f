package welvavex.jssi.interfaces.totalstation.servo;

/**
 * 
 * Provides data for the TurnToStateChangedEvent.
 *
 */
public class TurnToStateChangedEvent
{
  private TurnToState turnToState;
  
  public TurnToStateChangedEvent(TurnToState turnToState)
  {
    super();
    this.turnToState = turnToState;
  }

  /**
   * Returns the current turn to state.
   * @return The current turn to state. 
   */
  public TurnToState getTurnToState()
  {
    return turnToState;
  }

  /**
   * Sets the current turn to state.
   * @param turnToState The current turn to state.
   */
  public void setTurnToState(TurnToState turnToState)
  {
    this.turnToState = turnToState;
  }
}
