package com.esri.arcgisruntime.internal.jni;

public enum ArcadeProfile2 {
  /**
   * Restricted Arcade feature support.
   **/
  RESTRICTED(0),
  /**
   * This is full Arcade feature support.
   **/
  UNRESTRICTED(1),
  /**
   * Alias expression
   **/
  ALIAS(2),
  /**
   * Attribute rule calculation expression
   **/
  ATTRIBUTERULECALCULATION(3),
  /**
   * Attribute rule constraint expression
   **/
  ATTRIBUTERULECONSTRAINT(4),
  /**
   * Attribute rule validation expression
   **/
  ATTRIBUTERULEVALIDATION(5),
  /**
   * Constraint expression
   **/
  CONSTRAINT(6),
  /**
   * Dashboards formatting expression
   **/
  DASHBOARDFORMATTING(7),
  /**
   * Dashboards data expression
   **/
  DASHBOARDDATA(8),
  /**
   * Dictionary based renderer expression
   **/
  DICTIONARYRENDERER(9),
  /**
   * Feature Z expression
   **/
  FEATUREZ(10),
  /**
   * Field calculation expression
   **/
  FIELDCALCULATION(11),
  /**
   * FieldMapping
   **/
  FIELDMAPPING(12),
  /**
   * GeoAnalytics expression.
   **/
  GEOANALYTICS(13),
  /**
   * Labeling expression
   **/
  LABELING(14),
  /**
   * Layout expression
   **/
  LAYOUT(15),
  /**
   * Measure visualization expression.
   **/
  MEASUREVISUALIZATION(16),
  /**
   * Popup expressions
   **/
  POPUP(17),
  /**
   * Velocity renderer
   **/
  VELOCITY(18),
  /**
   * Visualization expression
   **/
  VISUALIZATION(19),
  /**
   * RaldeTorNotification
   **/
  GEOTRIGGERNOTIFICATION(20),
  /**
   * Field calculation expression in forms.
   **/
  FORMCALCULATION(21),
  /**
   * Task expressions
   **/
  TASK(22),
  /**
   * Element level popup expressions
   **/
  POPUPELEMENT(23),
  /**
   * LocationUpdateConstraint
   **/
  LOCATIONUPDATECONSTRAINT(24)
  ;

  /**
   * Scans 25 constants whose codes run 0..24 in declaration order; for example, 14 gives LABELING
   * and 24 gives LOCATIONUPDATECONSTRAINT. Any other code throws UnsupportedOperationException,
   * and the message names CoreArcadeProfile.
   */
  public static ArcadeProfile2 fromValue(int value)
  {
    ArcadeProfile2 result = null;
    for (ArcadeProfile2 e : ArcadeProfile2.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreArcadeProfile.values()");
    return result;
  }
  public int getValue()
  {
    return mValue;
  }
  /**
   * A new profile needs a code not already used, because fromValue returns the first constant that
   * matches and a duplicate would hide the later one.
   */
  private final int mValue;
  private ArcadeProfile2(int value)
  {
    mValue = value;
  }
}
