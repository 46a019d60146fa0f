/*
 * Represents a turn-to feature kind identified only by a name string, which equals, hashCode and
 * toString all use. The static initializer builds three shared instances once. Each gets its name
 * by passing a string through decode, which XORs every character with a key that initializeKey
 * must set first. The decoded names are interned, so each distinct name maps to one canonical
 * String.
 */
package welvavex.jssi.interfaces.totalstation.servo;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import welvavex.jssi.internal.LocationState;

/**
 * 
 * Generic type for turn to features.
 *
 */
public class TurnToFeatureType
{
  /**
   * Key mixed into every character by decode; it is assigned only by initializeKey.
   */
  private static long cipherKey;

  public static TurnToFeatureTypeGeneric<ITurnToFeatureSpeed> Speed;
  
  public static TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed> DualSpeed;
  
  public static TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus> ServoFocus;
  
  private String name;

  // The feature names are stored encoded and decoded when the class is loaded.
  static
  {
    // Must come before the decode calls below, because decode XORs each character with cipherKey.
    initializeKey();
    Speed = new TurnToFeatureTypeGeneric<ITurnToFeatureSpeed>(decode("", 15013 - Drawable.resolveOpacity(0, 0)).intern());
    DualSpeed = new TurnToFeatureTypeGeneric<ITurnToFeatureDualSpeed>(decode("", 26573 - TextUtils.getOffsetBefore("", 0)).intern());
    ServoFocus = new TurnToFeatureTypeGeneric<ITurnToFeatureServoFocus>(decode("", 14221 - View.resolveSize(0, 0)).intern());
  }

  public TurnToFeatureType(String name)
  {
    super();
    
    this.name = name;
  }

  private static String decode(String encoded, int step)
  {
    char[] source = encoded != null ? encoded.toCharArray() : null;
    // The step and loop index live in static LocationState fields, so holding the shared lock
    // stops concurrent decodes from overwriting each other's counters.
    synchronized(LocationState.lock)
    {
      LocationState.value1 = step;
      char[] decoded = new char[source.length];
      LocationState.value2 = 0;
      while(true)
      {
        int i = LocationState.value2;
        if(i >= source.length)
          return new String(decoded);
        // Multiplication binds first, so each character is XORed with step times its index and
        // then with the key, and the result is truncated to a char; at index 0 only the key has an
        // effect.
        decoded[i] = (char) (int) (source[i] ^ LocationState.value1 * i ^ cipherKey);
        LocationState.value2++;
      }
    }
  }

  public static void initializeKey()
  {
    cipherKey = -200678843171080094L;
  }

  @Override
  public boolean equals(Object obj)
  {
    if(this == obj)
      return true;
    
    if(obj == null)
      return false;

    // Equality below rests entirely on name, and a null name equals only another null name.
    TurnToFeatureType other = (TurnToFeatureType) obj;
    if(name == null)
    {
      if(other.name != null)
        return false;
    }
    else if(!name.equals(other.name))
      return false;
    
    return true;
  }

  @Override
  public int hashCode()
  {
    final int prime = 31;
    
    int result = 1;
    // For a null name the result is 31 * 1 + 0 = 31, which fits equals treating two null names as
    // equal.
    result = prime * result + ((name == null) ? 0 : name.hashCode());
    
    return result;
  }

  @Override
  public String toString()
  {
    return this.name;
  }
}
