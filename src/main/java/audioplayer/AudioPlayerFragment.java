/*
 * Shows an audio attachment with a play and seek UI backed by AudioPlayerViewModel. onCreate reads
 * the QuickLookItem from the arguments. onCreateView inflates the bound layout, builds and
 * prepares a MediaPlayer for that item's file, hands it to the view model, wires the seek bar to
 * seek the player and observes the position. The view model owns the player and the ticker job:
 * onPause pauses playback, and onDestroy cancels the ticker, pauses and releases the player. The
 * view model is fetched lazily through provider lambdas built in the constructor, with this
 * fragment as its store owner.
 */
package audioplayer;

import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import app.browse.ChangeObserver2;
import databinding.AudioPlayerFragmentBinding;

import com.esri.fieldmaps.beta.R;
import com.esri.utilities.attachments.QuickLookItem;

import kotlinx.coroutines.Job;


import kotlin.jvm.internal.Reflection;

public final class AudioPlayerFragment extends Fragment {

    public static final AudioPlayerFragment.Companion Companion = new AudioPlayerFragment.Companion();
    /**
     * Null until onCreate runs, and stays null when the arguments lack a "quick_look_item" entry,
     * in which case no player is created.
     */
    public QuickLookItem quickLookItem;
    public ObjectAnimator animator;
    public final kotlin.Lazy viewModel$delegate;

    public AudioPlayerFragment() {
        // FragmentProvider returns this fragment and ViewModelStoreOwnerProvider casts it to a
        // store owner, which the unsynchronized lazy caches. The store, creation-extras and
        // factory providers all read that same lazy, so the view model lives in this fragment's
        // store. Nothing is created until getViewModel is first called.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        kotlin.Lazy viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel$delegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AudioPlayerViewModel.class), new ViewModelStoreProvider(viewModel$delegate), new CreationExtrasProvider(viewModel$delegate), new ViewModelFactoryProvider(this, viewModel$delegate));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object item;
        // The class-typed getParcelable overload exists only from API 33, so older releases use
        // the untyped overload plus a cast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            Bundle arguments = this.getArguments();
            item = arguments != null ? (QuickLookItem)arguments.getParcelable("quick_look_item") : null;
        } else {
            Bundle arguments = this.getArguments();
            item = arguments != null ? (QuickLookItem)arguments.getParcelable("quick_look_item", QuickLookItem.class) : null;
        }

        this.quickLookItem = (QuickLookItem)item;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        try {
            AudioPlayerFragmentBinding binding = (AudioPlayerFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.audio_player_fragment, container, false);
            // Binding to the view lifecycle stops LiveData updates when the view is destroyed,
            // even if the fragment itself is kept.
            binding.setLifecycleOwner(this.getViewLifecycleOwner());
            binding.setViewModel(this.getViewModel());
            QuickLookItem item = this.quickLookItem;
            if (item != null) {
                AudioPlayerViewModel viewModel = this.getViewModel();
                Uri uri = Uri.parse(item.getFilePath());
                if (uri != null) {
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setOnPreparedListener(new PlaybackPreparedListener(viewModel));
                        player.setOnCompletionListener(new PlaybackCompletionListener(viewModel));
                        player.setOnErrorListener(new PlaybackErrorListener());
                        player.setDataSource(uri.getPath());
                        // prepare() is synchronous and throws on an unreadable source; the catch
                        // releases the new player so its native resources are not leaked, then
                        // rethrows.
                        player.prepare();
                    } catch (Throwable loadError) {
                        player.release();
                        throw loadError;
                    }
                    // The view model outlives recreated views, so a player from an earlier view is
                    // released here before being replaced, and only after the new one prepared
                    // successfully.
                    MediaPlayer previous = viewModel.mediaPlayer;
                    if (previous != null) {
                        previous.release();
                    }
                    viewModel.mediaPlayer = player;
                }
            }

            SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = (SeekBar.OnSeekBarChangeListener)(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public final void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic progress changes report fromUser false and are ignored, so only
                    // user drags seek the player.
                    if (fromUser) {
                        AudioPlayerViewModel viewModel = AudioPlayerFragment.this.getViewModel();
                        MediaPlayer player = viewModel.mediaPlayer;
                        if (player != null) {
                            // Pause before seeking so the ticker stops while the position changes.
                            if (player.isPlaying()) {
                                viewModel.pausePlayback();
                            }
                            // Progress goes to seekTo, which takes milliseconds; position is set
                            // directly so the elapsed text changes without waiting for a tick.
                            player.seekTo(progress);
                            viewModel.positionMutable.setValue(progress);
                            viewModel.updateElapsedText();
                        }
                    }

                }
            });
            binding.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
            // The observer gets this fragment and the binding, and is removed when the view is
            // destroyed.
            this.getViewModel().position.observe(this.getViewLifecycleOwner(), new ChangeObserver2(29, this, binding));
            View root = binding.getRoot();
            return root;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, unchanged, although onCreateView
            // declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The ticker is cancelled here even without a player, because pausePlayback only cancels
        // it when a player exists. The player is then released and cleared so no later view
        // touches a released instance.
        AudioPlayerViewModel viewModel = this.getViewModel();
        Job tickerJob = viewModel.tickerJob;
        if (tickerJob != null) {
            tickerJob.cancel(null);
        }
        viewModel.pausePlayback();
        MediaPlayer player = viewModel.mediaPlayer;
        if (player != null) {
            player.release();
        }
        viewModel.mediaPlayer = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.getViewModel().pausePlayback();
    }

    public final AudioPlayerViewModel getViewModel() {
        // The first call runs the lazy chain and creates or fetches the view model from this
        // fragment's store.
        return (AudioPlayerViewModel)this.viewModel$delegate.getValue();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

    }
}
