package app.databinding4;

import android.view.View;
import android.widget.Chronometer;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the audio recording screen's binding (RecordAudioFragmentBinding): the elapsed-time
 * chronometer and the level bar.
 */
public abstract class RecordAudioBinding extends ViewDataBinding {
    public final Chronometer chronometer;
    public final SeekBar seekBar;

    protected RecordAudioBinding(Object bindingComponent, View root, int localFieldCount, Chronometer chronometer, SeekBar seekBar) {
        super(localFieldCount, root, bindingComponent);
        this.chronometer = chronometer;
        this.seekBar = seekBar;
    }
}
