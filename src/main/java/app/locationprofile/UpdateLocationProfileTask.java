/*
 * Coroutine body that recomputes the extent on an ExtentPickerFragment and then reacts to whether
 * that extent is valid. Each invocation gets a fresh instance from create, and invokeSuspend runs
 * to completion without suspending.
 */
package app.locationprofile;

import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment$updateLocationProfile$2", f = "ExtentPickerFragment.kt", l = {}, m = "invokeSuspend")
public final class UpdateLocationProfileTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExtentPickerFragment fragment;

    public UpdateLocationProfileTask(ExtentPickerFragment fragment, Continuation<? super UpdateLocationProfileTask> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((UpdateLocationProfileTask) (Object) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateLocationProfileTask(fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        int i = ExtentPickerFragment.DEFAULT_INDEX;
        ExtentPickerFragment pickerFragment = fragment;
        // Must run before isExtentValid, so that validity is judged on the freshly updated extent.
        pickerFragment.updateExtent();
        // An invalid extent shows the warning. A valid one acts on the stored extentSnackbar, and
        // when that is null the body returns null instead of Unit.
        if (!pickerFragment.isExtentValid()) {
            pickerFragment.showExtentWarning();
        } else {
            BaseTransientBottomBar snackbar = pickerFragment.extentSnackbar;
            if (snackbar == null) {
                return null;
            }
            snackbar.b(3);
        }
        return Unit.INSTANCE;
    }
}
