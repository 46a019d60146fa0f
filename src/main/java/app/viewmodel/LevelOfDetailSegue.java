/*
 * Carries a level-of-detail list and selection LiveData to ViewModelFactory, which reads both once
 * and then resets them.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class LevelOfDetailSegue extends ViewModel {
    public MutableLiveData<LevelOfDetail2> selectedLevelOfDetail;
    public List<LevelOfDetail2> levelOfDetails = EmptyList.INSTANCE;
}
