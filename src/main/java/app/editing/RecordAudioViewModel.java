package app.editing;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.esri.fieldmaps.beta.R;

import java.io.File;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import app.dialog.host.Event;
import app.dialog.host.EventKt;
import app.util.FormatUtils;
import app.map.AppUtilKt;
import app.util.AppUtils;

/**
 * View model for recording, storing, and playing an audio file.
 */
public final class RecordAudioViewModel extends AndroidViewModel {

    /**
     * Starts at 100; the public maxLevel below is this same instance.
     */
    public final MutableLiveData<Integer> mutableMaxLevel;
    public final MutableLiveData maxLevel;

    public final MutableLiveData<Integer> mutablePosition = new MutableLiveData<>(0);
    /** The current audio position in milliseconds. */
    public final MutableLiveData position;

    public final MutableLiveData<Boolean> mutableIsRecording = new MutableLiveData<>(false);
    /** True if an audio recording is in progress. */
    public final MutableLiveData isRecording;

    public final MutableLiveData<Boolean> mutableIsPaused = new MutableLiveData<>(false);
    /** True if an audio recording is paused. */
    public final MutableLiveData isPaused;

    public final MutableLiveData<Boolean> mutableKeepRecording = new MutableLiveData<>(false);
    /** True if the audio recording is kept. */
    public final MutableLiveData keepRecording;

    public final MutableLiveData<String> mutableTimeText = new MutableLiveData<>("");
    /** The audio position value formatted as a string. */
    public final MutableLiveData timeText;

    public final MutableLiveData<String> mutableLabel = new MutableLiveData<>("");
    public final MutableLiveData label;

    public final MutableLiveData<Boolean> mutableIsPlaying = new MutableLiveData<>(false);
    /** True if the audio recording is playing. */
    public final MutableLiveData isPlaying;

    public final MutableLiveData<String> mutableTitle = new MutableLiveData<>("");
    /** The media player dialog title. */
    public final MutableLiveData title;

    public final MutableLiveData<Boolean> mutableIsEnabled = new MutableLiveData<>(false);
    /** True if the media player is enabled. */
    public final MutableLiveData isEnabled;

    public final MutableLiveData<Drawable> mutableIcon;
    /** The media player button icon. */
    public final MutableLiveData icon;

    public final MutableLiveData<Event<kotlin.Unit>> mutableEvent = new MutableLiveData<>();
    /** An event posted by the view model. */
    public final MutableLiveData event;

    public final MutableLiveData<Event<String>> mutableSavedPath = new MutableLiveData<>();
    /** The audio recording path, posted as an event. */
    public final MutableLiveData savedPath;

    public final AudioRecorder recorder = new AudioRecorder();
    /** Absolute path to a saved audio track file. */
    public String filePath = "";

    /**
     * Null whenever playback is paused or released; startTimer replaces it with a new Timer.
     */
    public Timer timer;
    public MediaPlayer player;

    public RecordAudioViewModel(Application application) {
        super(application);
        int defaultMaxLevel = 100;
        mutableMaxLevel = new MutableLiveData<>(defaultMaxLevel);
        maxLevel = mutableMaxLevel;

        // Each public field is assigned the same object as its mutable counterpart, so observers
        // of either see the same values.
        position = mutablePosition;
        isRecording = mutableIsRecording;
        isPaused = mutableIsPaused;
        keepRecording = mutableKeepRecording;

        timeText = mutableTimeText;
        label = mutableLabel;
        isPlaying = mutableIsPlaying;
        title = mutableTitle;
        isEnabled = mutableIsEnabled;

        Resources resources = AppUtilKt.getApplicationResources(this);
        mutableIcon = new MutableLiveData<>(androidx.core.content.res.ResourcesCompat.getDrawable(
                resources, R.drawable.ic_round_mic_24, null));
        icon = mutableIcon;

        event = mutableEvent;
        savedPath = mutableSavedPath;

        String title = application.getString(R.string.record_audio);
        this.title.setValue(title);
    }

    /**
     * Order matters: the timer is cancelled first so no tick runs during release, and
     * pausePlayback runs before release because it still calls the player.
     */
    public final void releasePlayer() {
        Timer t = timer;
        if (t != null) t.cancel();

        // Objects.equals treats a null keepRecording value as not kept, so the recorder is stopped
        // only on an explicit true.
        if (Objects.equals(keepRecording.getValue(), Boolean.TRUE)) {
            filePath = recorder.stopRecording();
            mutableKeepRecording.setValue(false);
            mutableIsRecording.setValue(false);
        }

        pausePlayback();

        MediaPlayer p = player;
        if (p != null) p.release();

        // With no player, later pausePlayback calls and timer jobs do nothing.
        player = null;
    }

    /**
     * The record button: once the microphone may be used (RecordAudioPermissionCheck asks), records
     * into a new file of the app's own; keepRecording is true while it runs.
     */
    public final void startRecording() {
        Application application = getApplication();
        RecordAudioPermissionCheck check = new RecordAudioPermissionCheck(() -> {
            recorder.startRecording(application);
            mutableKeepRecording.setValue(true);
            mutableIsRecording.setValue(true);
            return kotlin.Unit.INSTANCE;
        }, this);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> check.invoke(continuation));
    }

    /**
     * The stop button: ends the recording; its file is the one the keep button hands on.
     */
    public final void stopRecording() {
        filePath = recorder.stopRecording();
        mutableKeepRecording.setValue(false);
        mutableIsRecording.setValue(false);
        mutableIsEnabled.setValue(true);
    }

    /**
     * The keep button: posts the recorded file's path (savedPath), ending a recording still running.
     */
    public final void saveRecording() {
        if (Objects.equals(keepRecording.getValue(), Boolean.TRUE)) {
            stopRecording();
        }
        EventKt.postEvent(mutableSavedPath, filePath);
    }

    /**
     * Releases the player, deletes the recorded file and posts an empty saved path.
     */
    public final void discardRecording() {
        releasePlayer();
        // An empty filePath means no kept file, so nothing is deleted. The result of delete is
        // ignored.
        if (filePath.length() > 0) {
            File file = new File(filePath);
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        // Posts an empty path so observers see the recording as discarded.
        EventKt.postEvent(mutableSavedPath, "");
    }

    /**
     * Pauses the audio playback.
     */
    public final void pausePlayback() {
        MediaPlayer p = player;
        // Does nothing when no player exists, so this can still be called after releasePlayer.
        if (p == null) return;

        p.pause();

        Resources resources = AppUtilKt.getApplicationResources(this);
        Drawable icon = androidx.core.content.res.ResourcesCompat.getDrawable(
                resources, R.drawable.ic_play_arrow_black_24dp, null);
        mutableIcon.setValue(icon);

        mutableIsPlaying.setValue(false);

        Timer t = timer;
        if (t != null) t.cancel();

        // Cleared so that startTimer is needed to resume position updates.
        timer = null;

        // Read last, so a paused display shows where playback stopped.
        mutablePosition.setValue(p.getCurrentPosition());
    }

    /**
     * Starts the timer to update playback.
     */
    public final void startTimer() {
        // Only one timer runs at a time. A cancelled Timer cannot be rescheduled, so a new one is
        // always created.
        Timer t = timer;
        if (t != null) t.cancel();

        Timer timer2 = new Timer(false);
        // Fires at once, then every 250 ms, which gives four position updates per second while
        // playing.
        timer2.schedule(new TimerTask() {
            @Override
            public final void run() {
                // Launches the position update on the view model scope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(RecordAudioViewModel.this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordAudioTimerJob(RecordAudioViewModel.this,
                                null));
            }
        }, 0L, 250L);

        timer = timer2;
    }

    /**
     * Updates the playback time text from the current position.
     */
    public final void updateTimeText() {
        Integer milliseconds = (Integer) position.getValue();
        // With no position value, the time text keeps its last value.
        if (milliseconds == null) return;

        // Integer division truncates, e.g. 2999 ms gives 2 seconds.
        int seconds = milliseconds / 1000;
        String text = FormatUtils.formatSeconds(seconds);

        mutableTimeText.setValue(text);
    }
}
