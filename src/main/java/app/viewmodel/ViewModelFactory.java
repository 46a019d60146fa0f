/*
 * Builds one of three view models from a holder view model that carries its inputs. The
 * constructor chosen sets classId: 0 for the level-of-detail list, 1 for the line-trace sheet and
 * 2 for the transformation picker. create ignores the requested class, reads the holder, and
 * throws when a required input is missing. Only the level-of-detail branch resets its holder after
 * use.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.esri.agsutilities.locationsettings.LocationProfile;

import java.util.List;

import app.linetrace.LineTraceParamsViewModel;
import app.linetrace.SheetViewModel;
import app.locationprofile.LocationProfileHolderViewModel;
import app.locationprofile.TransformationPickerViewModel;
import app.trace.TraceOperation;
import app.util.TraceParameters;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int classId;
    public final Application application;
    public final ViewModel segue;

    public ViewModelFactory(Application application, LineTraceParamsViewModel lineTraceSegue) {
        this.classId = 1;
        Intrinsics.checkNotNullParameter(lineTraceSegue, "lineTraceSegue");
        this.application = application;
        this.segue = lineTraceSegue;
    }

    /**
     * Id 0; the segue's selectedLevelOfDetail must be non-null by the time create runs.
     */
    public ViewModelFactory(Application application, LevelOfDetailSegue segue) {
        this.classId = 0;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    public ViewModelFactory(Application application, LocationProfileHolderViewModel segue) {
        this.classId = 2;
        Intrinsics.checkNotNullParameter(segue, "segue");
        this.application = application;
        this.segue = segue;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.classId) {
            case 0:
                LevelOfDetailSegue levelOfDetailSegue = (LevelOfDetailSegue) this.segue;
                List<LevelOfDetail2> list = levelOfDetailSegue.levelOfDetails;
                MutableLiveData<LevelOfDetail2> selected = levelOfDetailSegue.selectedLevelOfDetail;
                // A missing selection LiveData throws IllegalArgumentException. An empty level
                // list is allowed and yields only a header row.
                if (selected == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                LevelOfDetailViewModel levelOfDetailViewModel = new LevelOfDetailViewModel(this.application, list, selected);
                // The holder is reset after construction, so a second create without refilling it
                // throws above.
                levelOfDetailSegue.levelOfDetails = EmptyList.INSTANCE;
                levelOfDetailSegue.selectedLevelOfDetail = null;
                return levelOfDetailViewModel;
            case 1:
                LineTraceParamsViewModel lineTraceParamsViewModel = (LineTraceParamsViewModel) this.segue;
                TraceParameters traceParameters = lineTraceParamsViewModel.getTraceParameters();
                TraceOperation traceOperation = lineTraceParamsViewModel.traceOperation;
                // traceOperation must be set, or IllegalStateException is thrown; the trace
                // parameters are passed as returned, without a check here.
                if (traceOperation != null) {
                    return new SheetViewModel(this.application, traceParameters, traceOperation);
                }
                throw new IllegalStateException("Required value was null.");
            default:
                LocationProfile locationProfile = ((LocationProfileHolderViewModel) this.segue).locationProfile;
                // A null locationProfile throws IllegalStateException; the holder keeps its
                // profile after creation.
                if (locationProfile != null) {
                    return new TransformationPickerViewModel(this.application, locationProfile);
                }
                throw new IllegalStateException("Required value was null.");
        }
    }
}
