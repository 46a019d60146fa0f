package com.esri.fieldmaps.editing;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the record audio sheet discards the recording; the empty saved path that follows closes
 * the sheet.
 */
public final class RecordAudioKeyListener implements DialogInterface.OnKeyListener {
	public final RecordAudioFragment fragment;

	public RecordAudioKeyListener(RecordAudioFragment fragment) {
		this.fragment = fragment;
	}

	@Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK) return false;
		if (event.getAction() == KeyEvent.ACTION_UP) {
			fragment.getRecordViewModel().discardRecording();
		}
		return true;
	}
}
