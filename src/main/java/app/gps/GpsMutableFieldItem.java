/*
 * A GPS details row whose title, value and error flag are LiveData, so it can change after it is
 * shown. Both shorter constructors start the error flag at FALSE, and the String one wraps the
 * title in a new MutableLiveData.
 */
package app.gps;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class GpsMutableFieldItem extends GpsDetailsItem {
   public final LiveData<String> title;
   public final LiveData<String> value;
   public final LiveData<Boolean> inError;

   public GpsMutableFieldItem(LiveData title, MediatorLiveData value, LiveData inError) {
      super();
      // title must be non-null; value and inError may be null, which hashCode handles.
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.value = value;
      this.inError = inError;
   }

   public GpsMutableFieldItem(LiveData title, GpsDetailsViewModel.LocationText value) {
      this(title, value, new MutableLiveData(Boolean.FALSE));
   }

   public GpsMutableFieldItem(String title, MediatorLiveData value) {
      this(new MutableLiveData(title), value, new MutableLiveData(Boolean.FALSE));
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof GpsMutableFieldItem)) {
         return false;
      }
      GpsMutableFieldItem item = (GpsMutableFieldItem)other;
      // LiveData does not override equals, so items are equal only when they share the same
      // LiveData instances, not merely the same current values. Two items built from one title
      // String are therefore unequal.
      if (!Intrinsics.areEqual(this.title, item.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.value, item.value)) {
         return false;
      }
      return Intrinsics.areEqual(this.inError, item.inError);
   }

   @Override
   public int hashCode() {
      int result = this.title.hashCode() * 31;
      LiveData value = this.value;
      result = (result + (value == null ? 0 : value.hashCode())) * 31;
      LiveData inError = this.inError;
      return result + (inError != null ? inError.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("GpsMutableFieldItem(title=");
      builder.append(this.title);
      builder.append(", value=");
      builder.append(this.value);
      builder.append(", inError=");
      builder.append(this.inError);
      builder.append(")");
      return builder.toString();
   }
}
