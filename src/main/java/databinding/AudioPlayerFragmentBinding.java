/*
 * Keeps the audio player's views in step with an AudioPlayerViewModel. The constructor finds the
 * five views through VIEW_IDS. Setting a view model, or a change reported through onFieldChange,
 * sets the dirty flag and asks for a rebind. executeBindings then clears the flag, observes the
 * model's six LiveData and copies their current values into the views. Every later access to the
 * flag is synchronized on the binding.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import audioplayer.AudioPlayerViewModel;
import com.esri.fieldmaps.beta.R;

/**
 * Binding of layout/audio_player_fragment.xml (AudioPlayerFragment): the label, play icon, seek bar
 * (max = duration, progress = position) and the elapsed and total times of the audio player.
 */
public class AudioPlayerFragmentBinding extends ViewDataBinding {
    /**
     * Each value is a slot in the array that mapBindings fills; the constructor reads the slots
     * back as views[1] to views[5].
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.labelText, 1);
        VIEW_IDS.put(R.id.playImage, 2);
        VIEW_IDS.put(R.id.seekBar, 3);
        VIEW_IDS.put(R.id.elapsedText, 4);
        VIEW_IDS.put(R.id.durationText, 5);
    }

    public final TextView labelText;
    public final ImageView playImage;
    public final SeekBar seekBar;
    /** seekBar under the name the position observer uses. */
    public final SeekBar progressSeekBar;
    public final TextView elapsedText;
    public final TextView durationText;
    public AudioPlayerViewModel viewModel;
    private boolean dirty = true;

    public AudioPlayerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the views array, so slots 1 to 5 from VIEW_IDS fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private AudioPlayerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 6 is the number of local observables, matching the six LiveData that executeBindings
        // registers under ids 0 to 5.
        super(6, root, bindingComponent);
        labelText = (TextView) views[1];
        playImage = (ImageView) views[2];
        seekBar = (SeekBar) views[3];
        progressSeekBar = seekBar;
        elapsedText = (TextView) views[4];
        durationText = (TextView) views[5];
        root.setTag(R.id.dataBinding, this);
        // Starting dirty makes the first rebind fill every view.
        invalidateAll();
    }

    public void setViewModel(AudioPlayerViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variableId is ignored, so any AudioPlayerViewModel value is taken; anything else, null
        // included, returns false.
        if (value instanceof AudioPlayerViewModel) {
            setViewModel((AudioPlayerViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Any change in an observed LiveData marks the binding dirty, and returning true asks for
        // a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read, so a change that arrives during the
            // copy sets it again.
            dirty = false;
        }
        AudioPlayerViewModel model = viewModel;
        LiveData<?> label = model != null ? model.labelText : null;
        LiveData<?> icon = model != null ? model.playIcon : null;
        LiveData<?> duration = model != null ? model.duration : null;
        LiveData<?> position = model != null ? model.position : null;
        LiveData<?> elapsed = model != null ? model.elapsedText : null;
        LiveData<?> total = model != null ? model.durationText : null;
        // Registering under a fixed id replaces the LiveData observed there before; null stops
        // observing that id.
        updateLiveDataRegistration(0, label);
        updateLiveDataRegistration(1, icon);
        updateLiveDataRegistration(2, duration);
        updateLiveDataRegistration(3, position);
        updateLiveDataRegistration(4, elapsed);
        updateLiveDataRegistration(5, total);
        labelText.setText(label != null ? (CharSequence) label.getValue() : null);
        playImage.setImageDrawable(icon != null ? (Drawable) icon.getValue() : null);
        // A missing duration or position becomes 0, so with no view model the seek bar gets max 0
        // and progress 0.
        seekBar.setMax(duration != null && duration.getValue() != null ? (Integer) duration.getValue() : 0);
        seekBar.setProgress(position != null && position.getValue() != null ? (Integer) position.getValue() : 0);
        elapsedText.setText(elapsed != null ? (CharSequence) elapsed.getValue() : null);
        durationText.setText(total != null ? (CharSequence) total.getValue() : null);
    }
}
