/*
 * Shared submission state for the dialog: a submitted flag that starts false and a message that
 * starts empty.
 */
package app.submit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SubmitViewModel extends ViewModel {

  public final MutableLiveData<Boolean> isSubmitted = new MutableLiveData<>(false);
  public final MutableLiveData<String> message = new MutableLiveData<>("");

}
