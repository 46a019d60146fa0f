/*
 * Records microphone audio into a new AAC file in an MPEG-4 container under the app's files
 * directory, one recording at a time. startRecording first ends any earlier session through
 * stopRecording, then builds, configures and starts a MediaRecorder. stopRecording stops and
 * releases it and returns outputPath, which is empty when starting or stopping failed. recorder
 * and outputPath are the state shared by these calls.
 */
package app.editing;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.util.UUID;

import app.util.FormatUtils;

public final class AudioRecorder {
    public MediaRecorder recorder;
    public String outputPath = "";

    public final void startRecording(final Context context) {
        // Stopping here means an earlier recorder is stopped and released before a new one
        // replaces the field.
        stopRecording();
        // A random UUID file name gives each recording its own file in the files directory.
        outputPath = FormatUtils.getFilesDirectory(context) + "/" + UUID.randomUUID() + ".m4a";

        MediaRecorder mediaRecorder;
        // On API 31 (S) and later the Context constructor is used; older versions only offer the
        // no-argument one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mediaRecorder = new MediaRecorder(context);
        } else {
            mediaRecorder = new MediaRecorder();
        }
        recorder = mediaRecorder;
        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder and the file, all before prepare; another order throws IllegalStateException.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(outputPath);
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // On failure the recorder is released and outputPath is cleared, since no file was
            // written.
            stopRecording();
            outputPath = "";
        }
    }

    /** Stops and releases the recorder; the file path is not needed (RecordAudioPermissionCheck). */
    public final void stop() {
        stopRecording();
    }

    public final String stopRecording() {
        try {
            MediaRecorder mediaRecorder = recorder;
            if (mediaRecorder != null) {
                // stop throws when no valid audio was captured, for example right after start, so
                // the catch clears outputPath to report that no usable file exists.
                mediaRecorder.stop();
            }
        } catch (Exception ignored) {
            outputPath = "";
        }
        // Release even when stop fails, e.g. if recording never started
        try {
            MediaRecorder mediaRecorder2 = recorder;
            if (mediaRecorder2 != null) {
                mediaRecorder2.release();
            }
        } catch (Exception ignored) {
        }
        // With the field cleared, a repeated call skips stop and release and returns the same
        // outputPath again.
        recorder = null;
        return outputPath;
    }
}
