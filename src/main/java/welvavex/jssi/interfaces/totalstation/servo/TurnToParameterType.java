/*
 * Supplies turn-to parameter type objects through three static factories. Each factory resolves a
 * class at run time via HiddenClasses.resolve and calls its constructor reflectively with zero
 * start values: a double for the horizontal and vertical builders, and a SphericalAngles of (0.0,
 * 0.0) for BuildAngle. Any failure from the reflective call is unwrapped to its cause and rethrown
 * unchecked through sneakyThrow. Equality depends only on the runtime class name, and hashCode
 * maps instances to small codes by testing whether they belong to resolved classes.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.internal.HiddenClasses;

/**
 * Turn to parameter types used by the turn to interface.
 *
 */
public class TurnToParameterType
{ 
  /**
   * Builds the horizontal angle parameter with an initial value of 0.
   * @return turn to parameter for a horizontal angle.
   */
  public static TurnToParameterType BuildHorizontalAngle()
  {
    try
    {
      try
      {
        Object[] argValues = {0.0};
        char firstKey = (char) (48 - AndroidCharacter.getMirror('0'));
        float complexToFloat = TypedValue.complexToFloat(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The arguments come from framework calls; the nested conditional reduces each float to
        // its sign (1, 0 or -1) before subtracting it from the constant.
        Class<?> dynamicClass = (Class<?>) HiddenClasses.resolve(firstKey,
            537 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
            71 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        
        // getDeclaredConstructor also finds non-public constructors; the resolved class must be a
        // TurnToParameterType subclass for the cast to succeed.
        return (TurnToParameterType) dynamicClass.getDeclaredConstructor(double.class).newInstance(argValues);
      }
      catch(Throwable throwable)
      {
        // newInstance wraps an exception thrown by the constructor in InvocationTargetException,
        // so its cause is rethrown to expose the original error; a throwable without a cause
        // propagates unchanged.
        Throwable toThrow = throwable.getCause();
        if(toThrow != null)
          throw toThrow;

        throw throwable;
      }
    }
    catch(Throwable throwable)
    {
      // The leading throw tells the compiler the method cannot fall through without returning,
      // while sneakyThrow itself throws the original throwable.
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Builds the vertical angle parameter with an initial value of 0.
   * @return turn to parameter for a vertical angle.
   */
  public static TurnToParameterType BuildVerticalAngle()
  {
    try
    {
      try
      {
        Object[] argValues = {0.0};
        Class<?> dynamicClass = (Class<?>) HiddenClasses.resolve((char) (KeyEvent.normalizeMetaState(0) + 31813),
            607 - KeyEvent.keyCodeFromString(""), -16777100 - Color.rgb(0, 0, 0));
        
        return (TurnToParameterType) dynamicClass.getDeclaredConstructor(double.class).newInstance(argValues);
      }
      catch(Throwable throwable)
      {
        Throwable toThrow = throwable.getCause();
        if(toThrow != null)
          throw toThrow;

        throw throwable;
      }
    }
    catch(Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  /**
   * Builds the spherical angles parameter with both angles set to 0.
   * @return turn to parameter.
   */
  public static TurnToParameterType BuildAngle()
  {
    try
    {
      // Both angles start at 0.0, and the object goes to a constructor that takes SphericalAngles.
      SphericalAngles initValues = new SphericalAngles(0.0, 0.0);
      try
      {
        Object[] argValues = {initValues};
        Class<?> dynamicClass = (Class<?>) HiddenClasses.resolve((char) (48745 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
            447 - TextUtils.getCapsMode("", 0, 0), 90 - View.MeasureSpec.getMode(0));
        
        return (TurnToParameterType) dynamicClass.getDeclaredConstructor(SphericalAngles.class).newInstance(argValues);
      }
      catch(Throwable throwable)
      {
        Throwable toThrow = throwable.getCause();
        if(toThrow != null)
          throw toThrow;

        throw throwable;
      }
    }
    catch(Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    
    if(obj == null)
      return false;

    TurnToParameterType other = (TurnToParameterType) obj;
    // Only runtime class names are compared, so two instances of the same subclass are equal
    // whatever state they hold.
    return getClass().getName().equals(other.getClass().getName());
  }
  
  @Override
  public int hashCode()
  {
    char firstKey = (char) (48745 - (android.os.Process.myTid() >> 22));
    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
    Class<?> firstClass = (Class<?>) HiddenClasses.resolve(firstKey,
        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 446,
        89 - TextUtils.lastIndexOf("", '0', 0, 0));
    // Classes are tested in order and the first match decides the code (1, 2 or 3), so the hash
    // depends on class membership and not on field values.
    if(firstClass.isInstance(this))
      return 1;
    
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    char secondKey = (char) (31813 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
    int secondOffset = View.MeasureSpec.getMode(0) + 607;
    float scrollFriction = ViewConfiguration.getScrollFriction();
    Class<?> secondClass = (Class<?>) HiddenClasses.resolve(secondKey, secondOffset,
        117 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
    if(secondClass.isInstance(this))
      return 2;
    
    char thirdKey = (char) TextUtils.indexOf("", "");
    float minVolume = AudioTrack.getMinVolume();
    Class<?> thirdClass = (Class<?>) HiddenClasses.resolve(thirdKey,
        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 537,
        (byte) KeyEvent.getModifierMetaStateMask() + 71);
    if(thirdClass.isInstance(this))
      return 3;
    
    // Reached when the instance belongs to none of the three resolved classes.
    return 0;
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    // The cast to T is erased at run time, so the throwable, checked or not, escapes without a
    // throws clause on the caller.
    throw (T) throwable;
  }
}
