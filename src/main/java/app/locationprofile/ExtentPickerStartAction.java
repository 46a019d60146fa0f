package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;

// Calls the fragment's start() each time the observed event fires.
public final class ExtentPickerStartAction extends zd.k_2 implements yd.l_2 {
  public final ExtentPickerFragment fragment;

  public ExtentPickerStartAction(ExtentPickerFragment nav) {
    super(1);
    this.fragment = nav;
  }

  @Override
  public final Object j(Object event) {
    zd.j_2.e((od.q_2) event, "it");
    int marker = ExtentPickerFragment.marker;
    // The event value is not used; only its arrival triggers start().
    fragment.start();
    return od.q_2.a;
  }
}
