/*
 * Binds one ExtentPickerFragment to an event observer as a Kotlin Function1. The payload must be a
 * non-null Unit and carries no data, and each call returns Unit.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

// Calls the fragment's start() each time the observed event fires.
public final class ExtentPickerStartAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ExtentPickerFragment fragment;

  public ExtentPickerStartAction(ExtentPickerFragment nav) {
    super(1);
    this.fragment = nav;
  }

  @Override
  public final Object invoke(Object event) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((kotlin.Unit) event, "it");
    int marker = ExtentPickerFragment.marker;
    fragment.start();
    return kotlin.Unit.INSTANCE;
  }
}
