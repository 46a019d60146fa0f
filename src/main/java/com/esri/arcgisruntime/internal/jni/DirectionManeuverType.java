package com.esri.arcgisruntime.internal.jni;

/**
 * UNKNOWN has code 0 here, not -1 as in several sibling enums. A zero code is therefore a valid
 * lookup, and -1 throws. Codes run contiguously from 0 to 31.
 */
public enum DirectionManeuverType {

  /**
   * An unknown type.
   */
  UNKNOWN(0),

  /**
   * At the destination.
   */
  STOP(1),

  /**
   * No turn. Proceed STRAIGHT.
   */
  STRAIGHT(2),

  /**
   * Bear LEFT when the road forks. Optionally used for bear left style off-ramps.
   */
  BEARLEFT(3),

  /**
   * Bear RIGHT when the road forks. Optionally used for bear right style off-ramps.
   */
  BEARRIGHT(4),

  /**
   * TURN left, not necessarily a 90 degree turn.
   */
  TURNLEFT(5),

  /**
   * TURN right, not necessarily a 90 degree turn.
   */
  TURNRIGHT(6),

  /**
   * SHARP left turn.
   */
  SHARPLEFT(7),

  /**
   * SHARP right turn.
   */
  SHARPRIGHT(8),

  /**
   * U-TURN. Make a U turn.
   */
  UTURN(9),

  /**
   * General FERRY.
   */
  FERRY(10),

  /**
   * At a roundabout, proceed to the exit road. Roundabout exit information will be including in this maneuver. A roundabout is any roundabout and not just a traffic circle.
   */
  ROUNDABOUT(11),

  /**
   * General highway merge.
   */
  HIGHWAYMERGE(12),

  /**
   * General highway EXIT.
   */
  HIGHWAYEXIT(13),

  /**
   * General highway CHANGE.
   */
  HIGHWAYCHANGE(14),

  /**
   * Forking and holding center.
   */
  FORKCENTER(15),

  /**
   * Forking and bearing left.
   */
  FORKLEFT(16),

  /**
   * Forking and bearing right.
   */
  FORKRIGHT(17),

  /**
   * The start of a trip.
   */
  DEPART(18),

  /**
   * Used with forecast directions to create trip items with multiple paths that have the same final arrival time.
   */
  TRIPITEM(19),

  /**
   * "End of ferry" to be used as directions string for FERRY events.
   */
  ENDOFFERRY(20),

  /**
   * Ramp to the right.
   */
  RAMPRIGHT(21),

  /**
   * Ramp to the left.
   */
  RAMPLEFT(22),

  /**
   * Turn left followed immediately by a right.
   */
  TURNLEFTRIGHT(23),

  /**
   * Turn right followed immediately by a left.
   */
  TURNRIGHTLEFT(24),

  /**
   * Turn right and then right again.
   */
  TURNRIGHTRIGHT(25),

  /**
   * Turn left and then left again.
   */
  TURNLEFTLEFT(26),

  /**
   * Continue on the ramp on pedestrian routes.
   */
  PEDESTRIANRAMP(27),

  /**
   * Take elevator.
   */
  ELEVATOR(28),

  /**
   * Take escalator.
   */
  ESCALATOR(29),

  /**
   * Take stairs.
   */
  STAIRS(30),

  /**
   * Take a Door Passage. Such as a hotel lobby, shopping mall atrium, airport terminal. Sometimes also used for building entrances/exits.
   */
  DOORPASSAGE(31)

  ;

  /**
   * This is set once in the constructor and compared in fromValue, so each code must be unique
   * among the constants.
   */
  private final int mValue;

  DirectionManeuverType(int i) {
    mValue = i;
  }

  /**
   * Returns the corresponding {@link DirectionManeuverType} value
   *
   * @param value the ordinal value of a {@link DirectionManeuverType}
   * @return the {@link DirectionManeuverType} enum constant found for the given value
   * @throws UnsupportedOperationException when the value is not found
   */
  public static DirectionManeuverType fromValue(int value) {
    // Matching is on the stored code, not ordinal(). The two coincide here only because codes 0 to
    // 31 follow declaration order. Inserting a constant mid-list would break that coincidence but
    // not this lookup.
    for (DirectionManeuverType e : DirectionManeuverType.values()) {
      if (value == e.mValue) {
        return e;
      }
    }
    // For example, 31 gives DOORPASSAGE, while 32 or -1 throws here.
    throw new UnsupportedOperationException("Value " + value + " not found in CoreDirectionManeuverType.values()");
  }
}
