package solvadex;

import androidx.lifecycle.MutableLiveData;

import com.esri.arcgisruntime.io.FileDownloadTask;

import app.geo.GeoUtils;

/**
 * Observer for attaching to `FileDownloadTask` that publishes progress
 * updates to the associated live data progress value.
 *
 * @param progressLiveData The live data to which updates should be
 *                         published.
 * @param downloadTask     The [FileDownloadTask] being forwarded for progress
 *                         updates.
 */
public final class DownloadProgressForwarder
		implements FileDownloadTask.ProgressChangedListener {

	public final MutableLiveData<Integer> progressLiveData;

	public final FileDownloadTask downloadTask;

	public DownloadProgressForwarder(
			MutableLiveData<Integer> progressLiveData,
			FileDownloadTask downloadTask) {
		// Both references are kept for the listener's lifetime.
		this.progressLiveData = progressLiveData;
		this.downloadTask = downloadTask;
	}

	/**
	 * The event is ignored; progress is read from the held task, so build this with the same task
	 * it listens to.
	 */
	@Override
	public final void progressChanged(FileDownloadTask.ProgressChangedEvent p0) {
		GeoUtils.updateProgress(this.progressLiveData, this.downloadTask);
	}
}
