package welvavex.jssi.interfaces.totalstation.face;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

/**
 * Interface to change or read the current face of the total station.
 */
public interface ISsiFace extends ISsiInterface {
	/**
	 * Begins async. operation to get the current face.
	 * @param asyncCallback Callback.
	 */
	void beginGetFace(AsyncCallback<InstrumentFace> asyncCallback);

	/**
	 * Begins async. operation to change the face of the total station.
	 * @param asyncCallback Callback.
	 */
	void beginChangeFace(AsyncCallback<Void> asyncCallback);

	/**
	 * Lists all supported face types.
	 * @return returns all supported face types.
	 */
	Collection<InstrumentFace> listSupportedInstrumentFaces();

	/**
	 * Checks whether a specific face type is supported by the total station.
	 * @param instrumentFace FaceType to check.
	 * @return true if the face type is supported
	 */
	boolean isInstrumentFaceSupported(InstrumentFace instrumentFace);

	/**
	 * Gets the current face of the total station.
	 * @return returns the face type
	 */
	InstrumentFace getFace();

	/**
	 * Changes the face of the total station.
	 */
	void changeFace();
}
