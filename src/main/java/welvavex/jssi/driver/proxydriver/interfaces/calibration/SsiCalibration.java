/*
 * Adapts a calibration interface reached through a wrapped proxy into the public calibration
 * model. Enum values are translated through three static mapping tables, and proxy containers,
 * steps and results become public objects whose classes are resolved through HiddenClasses and
 * built by reflective constructor calls. Conversion runs top-down: toCalibrationContainer converts
 * every step through toCalibrationStep, which converts every result of a result step through
 * toCalibrationResult. The static initializer must finish first, because it sets the cipher fields
 * that decrypt reads and creates the mapping tables that every public method relies on. Any
 * Throwable, checked or not, is passed on unchanged through rethrow.
 */
package welvavex.jssi.driver.proxydriver.interfaces.calibration;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.driver.proxydriver.interfaces.SsiInterfaceBase;
import welvavex.jssi.driver.proxydriver.wrapped.AutomaticActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationContainerVector;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationResultTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationStepTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.CalibrationTypeProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationContainerProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationResultVector;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ICalibrationStepVector;
import welvavex.jssi.driver.proxydriver.wrapped.IImuCenteringAlignmentErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerAlignmentProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IMagnetometerCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ISsiCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ITiltCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.ManualActionProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IBiasCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMechanicalMisalignmentCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.gnss.IMechanicalMisalignmentCalibrationResetProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockAutomaticCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IAutolockCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICalibrationResultCollimationErrorProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationAndTrunnionAxisErrorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ICollimationErrorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.IFieldCalibrationAutomaticProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITiltCompensatorCalibrationProxy;
import welvavex.jssi.driver.proxydriver.wrapped.totalstation.ITrunnionAxisErrorCalibrationProxy;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.InvalidParameterException;
import welvavex.jssi.interfaces.MappingTable;
import welvavex.jssi.interfaces.calibration.AutomaticAction;
import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ICalibrationContainer;
import welvavex.jssi.interfaces.calibration.ICalibrationResult;
import welvavex.jssi.interfaces.calibration.ICalibrationStep;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;
import welvavex.jssi.interfaces.calibration.ManualAction;
import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.LocationState;

public class SsiCalibration extends SsiInterfaceBase<ISsiCalibrationProxy> implements ISsiCalibration {
    private static int stateA;
	/**
	 * When true, decrypt reads its input from the byte string argument; initialize sets it to
	 * true.
	 */
	private static boolean cipherFlagA;
	/**
	 * Consulted by decrypt only when cipherFlagA is false: when true the char string is the input,
	 * otherwise the int array is.
	 */
	private static boolean cipherFlagB;
	/**
	 * Lookup table that decrypt indexes with each shifted input value; it is set by initialize.
	 */
	private static char[] cipherTable;
	/**
	 * Subtracted from every table entry that decrypt reads; it is set by initialize.
	 */
	private static int cipherKey;
	private static int stateB;
	/**
	 * Translates between public CalibrationType keys and proxy values in both directions; every
	 * type passed to or returned from the proxy goes through it.
	 */
	protected final static MappingTable<CalibrationType, CalibrationTypeProxy> calibrationTypes;
	/**
	 * Maps proxy automatic actions back to the public AutomaticAction when automatic steps are
	 * converted.
	 */
	protected final static MappingTable<AutomaticAction, AutomaticActionProxy> automaticActions;
	/**
	 * Maps proxy manual actions back to the public ManualAction when manual steps are converted.
	 */
	protected final static MappingTable<ManualAction, ManualActionProxy> manualActions;

	static {
		// Any failure during class setup is passed through rethrow; a failure that is not an Error
		// reaches the first user of the class as ExceptionInInitializerError, and later uses fail
		// with NoClassDefFoundError.
		try {
			stateA = 1;
			// Runs before the tables are built, so the cipher fields that decrypt reads are set as
			// soon as the class is loaded.
			initialize();

			// Mapping tables are created reflectively; a failure is reported through its cause.
			try {
				// The table class is looked up by HiddenClasses.resolve and created through its
				// no-argument constructor; the raw cast relies on that class being a MappingTable
				// with these key and value types.
				calibrationTypes = (MappingTable) (((Class) HiddenClasses.resolve(70 - TextUtils.indexOf("", '0', 0), 260 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getDeclaredConstructor().newInstance());
			} catch (Throwable error) {
				// Reflective construction wraps a constructor's own exception in
				// InvocationTargetException, so that cause is thrown when present; otherwise, as
				// for a missing class or constructor, the original error is thrown.
				Throwable cause = error.getCause();
				if (cause == null) {
					throw error;
				}

				throw cause;
			}

			try {
				// Same pattern for the automatic-action table, which toCalibrationStep uses for
				// automatic steps.
				automaticActions = (MappingTable) (((Class) HiddenClasses.resolve(71 + (ViewConfiguration.getTapTimeout() >> 16), 332 + (ExpandableListView.getPackedPositionForChild(0, 0) < 0L ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0L ? 0 : 1)), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16))).getDeclaredConstructor().newInstance());
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause == null) {
					throw error;
				}

				throw cause;
			}

			try {
				// Same pattern for the manual-action table, used for manual steps.
				manualActions = (MappingTable) (((Class) HiddenClasses.resolve(71 - KeyEvent.normalizeMetaState(0), 402 - TextUtils.indexOf((CharSequence)"", (CharSequence)"", 0), (char) (KeyEvent.getMaxKeyCode() >> 16))).getDeclaredConstructor().newInstance());
			} catch (Throwable error) {
				Throwable cause = error.getCause();
				if (cause == null) {
					throw error;
				}

				throw cause;
			}

			int counter = stateB + 49;
			stateA = counter % 128;
			int parity = counter % 2;
		} catch (Throwable error) {
			throw rethrow(error);
		}

	}

	/**
	 * Only passes the sensor to SsiInterfaceBase; the proxy field read by the public methods below
	 * is not set in this class.
	 */
	public SsiCalibration(ISensor sensor) {
		super(sensor);
	}

	/**
	 * Converts one proxy step into the public step for its kind. Automatic and manual steps carry
	 * their action mapped back to the public enum, result steps carry a list of converted results,
	 * and every built step also receives the original step proxy. Any other kind raises
	 * InvalidParameterException with code -1.
	 */
	private static ICalibrationStep toCalibrationStep(ICalibrationStepProxy stepProxy) {
		try {
			CalibrationStepTypeProxy type = stepProxy.getType();
			ICalibrationStep step;
			if (CalibrationStepTypeProxy.CST_Automatic == type) {
				// The step proxy is narrowed to its automatic form through the static getter, and
				// its action is translated with mapValueToKey because the table keys are the
				// public values.
				AutomaticAction action = automaticActions.mapValueToKey(ICalibrationStepProxy.getCalibrationStepAutomatic(stepProxy).getAutomaticAction());

				try {
					// The step class is resolved and its (AutomaticAction, ICalibrationStepProxy)
					// constructor is called; the lookup throws NoSuchMethodException if that exact
					// signature is absent.
					step = (ICalibrationStep) ((Class) HiddenClasses.resolve((char) ((byte) KeyEvent.getModifierMetaStateMask() + 33540), KeyEvent.keyCodeFromString("") + 70, (ViewConfiguration.getFadingEdgeLength() >> 16) + 937)).getDeclaredConstructor(AutomaticAction.class, ICalibrationStepProxy.class).newInstance(action, stepProxy);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				int counter = stateA + 59;
				stateB = counter % 128;
				int parity = counter % 2;
				return step;
			} else if (CalibrationStepTypeProxy.CST_Manual == type) {
				// Same as the automatic case, but the action comes from the manual form and is
				// translated through the manualActions table.
				ManualAction action = manualActions.mapValueToKey(ICalibrationStepProxy.getCalibrationStepManual(stepProxy).getManualAction());

				try {
					step = (ICalibrationStep) ((Class) HiddenClasses.resolve((char) ((ExpandableListView.getPackedPositionForGroup(0) < 0L ? -1 : (ExpandableListView.getPackedPositionForGroup(0) == 0L ? 0 : 1)) + 59541), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 83, 1007 - View.MeasureSpec.getSize(0))).getDeclaredConstructor(ManualAction.class, ICalibrationStepProxy.class).newInstance(action, stepProxy);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return step;
			} else if (CalibrationStepTypeProxy.CST_Result != type) {
				// Reached for any step kind other than automatic, manual and result; the message
				// is built by decrypt and interned, and -1 is passed with it.
				throw new InvalidParameterException(decrypt(null, null, "", 126 - android.os.Process.getGidForName("")).intern(), -1);
			} else {
				// Each result proxy is converted in index order, so the list keeps the proxy's
				// order; an empty vector gives an empty list, and the step is still built.
				ICalibrationResultVector resultProxies = ICalibrationStepProxy.getCalibrationStepResult(stepProxy).getCalibrationResults();
				ArrayList<ICalibrationResult> results = new ArrayList<>();
				int index = 0;

				while (index < resultProxies.size()) {
					int counter = stateB + 33;
					stateA = counter % 128;
					int parity = counter % 2;
					results.add(toCalibrationResult(resultProxies.get(index)));
					++index;
				}

				try {
					// The list built above goes straight to the (List, ICalibrationStepProxy)
					// constructor and is not copied here.
					step = (ICalibrationStep) ((Class) HiddenClasses.resolve((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 71, (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)) + 1089)).getDeclaredConstructor(List.class, ICalibrationStepProxy.class).newInstance(results, stepProxy);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return step;
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Sets the cipher fields that decrypt reads; since it is public, calling it again later
	 * restores these same values.
	 */
	public static void initialize() {
		cipherFlagA = true;
		cipherTable = new char[0];
		cipherKey = 227;
		cipherFlagB = true;
	}

	/**
	 * Converts one proxy result into a public result object for its result type, reading the
	 * measured values from the type-specific proxy and passing them to the result class's
	 * constructor. Collimation-error and IMU centering alignment results are the two types built;
	 * any other type raises InvalidParameterException with code -1.
	 */
	private static ICalibrationResult toCalibrationResult(ICalibrationResultProxy resultProxy) {
		try {
			int counter = stateB + 23;
			stateA = counter % 128;
			int parity = counter % 2;
			if (parity == 0) {
				resultProxy.getCalibrationResultType();
				CalibrationResultTypeProxy collimationError = CalibrationResultTypeProxy.CRT_CollimationError;
				throw null;
			} else {
				CalibrationResultTypeProxy type = resultProxy.getCalibrationResultType();
				ICalibrationResult result;
				Class[] parameterTypes;
				Object[] arguments;
				if (CalibrationResultTypeProxy.CRT_CollimationError == type) {
					// The type-specific proxy is obtained anew for each angle, so the horizontal
					// and vertical values come from two separate getter calls.
					double horizontalAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(resultProxy).getCollimationError().getHorizontalAngle();
					double verticalAngle = ICalibrationResultCollimationErrorProxy.getCalibrationResultCollimationError(resultProxy).getCollimationError().getVerticalAngle();

					try {
						// The doubles are boxed into the argument array and unboxed by
						// newInstance, so horizontal then vertical must match the constructor's
						// parameter order.
						arguments = new Object[]{horizontalAngle, verticalAngle};
						Class resultClass = (Class) HiddenClasses.resolve((char) (ViewConfiguration.getPressedStateDuration() >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 78, Color.rgb(0, 0, 0) + 16779273);
						parameterTypes = new Class[2];
						// The chained assignment fills both slots with Double.TYPE, the primitive
						// double, so a constructor taking boxed Double parameters would not be
						// found.
						parameterTypes[1] = parameterTypes[0] = Double.TYPE;
						result = (ICalibrationResult) resultClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause == null) {
							throw error;
						}

						throw cause;
					}

					return result;
				} else if (CalibrationResultTypeProxy.CRT_ImuCenteringAlignmentError != type) {
					// Any result type other than the two handled here ends in this exception, with
					// the same code -1 as an unknown step kind.
					throw new InvalidParameterException(decrypt(null, null, "", Gravity.getAbsoluteGravity(0, 0) + 127).intern(), -1);
				} else {
					// Yaw, pitch and roll are read and passed in that order, matching a
					// constructor with three primitive double parameters.
					double yaw = IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError(resultProxy).getYaw();
					double pitch = IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError(resultProxy).getPitch();
					double roll = IImuCenteringAlignmentErrorProxy.getImuCenteringAlignmentError(resultProxy).getRoll();

					try {
						arguments = new Object[]{yaw, pitch, roll};
						Class resultClass = (Class) HiddenClasses.resolve((char) (-1 - android.os.Process.getGidForName("")), (android.os.Process.myTid() >> 22) + 34, (ViewConfiguration.getTouchSlop() >> 8) + 2023);
						parameterTypes = new Class[3];
						// Slots 0 and 1 are set by the chained assignment and slot 2 separately,
						// giving three primitive double parameter types.
						parameterTypes[1] = parameterTypes[0] = Double.TYPE;
						parameterTypes[2] = Double.TYPE;
						result = (ICalibrationResult) resultClass.getDeclaredConstructor(parameterTypes).newInstance(arguments);
					} catch (Throwable error) {
						Throwable cause = error.getCause();
						if (cause == null) {
							throw error;
						}

						throw cause;
					}

					int nextCounter = stateA + 23;
					stateB = nextCounter % 128;
					if (nextCounter % 2 != 0) {
						int unused = 49 / 0;
					}

					return result;
				}
			}
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	// Decodes an obfuscated string through the cipher table.
	private static String decrypt(String chars, int[] codes, String bytes, int offset) throws UnsupportedEncodingException {
		// Builds the string by walking the chosen input from its last element to its first, so
		// output position i takes the element at length-1-i. Each element is shifted by offset
		// (added for bytes, subtracted for chars and codes), used as a cipherTable index, and
		// cipherKey is subtracted from the entry read. ISO-8859-1 turns each char of the byte
		// string into one signed byte, so values above 127 arrive negative before offset is added.
		byte[] byteValues = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
		char[] charValues = chars != null ? chars.toCharArray() : null;
		// The loop length and position live in the shared LocationState fields, so the lock is
		// held for the whole decode to keep another holder of LocationState.lock from changing
		// them mid-loop.
		synchronized(LocationState.lock) {
			char[] table = cipherTable;
			int key = cipherKey;
			char[] decoded;
			int index;
			int last;
			// The input is chosen by flag: bytes when cipherFlagA is set, else chars when
			// cipherFlagB is set, else the int codes. Only the chosen argument is dereferenced in
			// the loop.
			if (cipherFlagA) {
				decoded = new char[LocationState.value1 = byteValues.length];
				LocationState.value2 = 0;

				while(LocationState.value2 < LocationState.value1) {
					index = LocationState.value2;
					last = LocationState.value1 - 1;
					// For a three-byte input b0 b1 b2, decoded[0] uses b2, decoded[1] uses b1 and
					// decoded[2] uses b0, each as table[b + offset] - key.
					decoded[index] = (char)(table[byteValues[last - LocationState.value2] + offset] - key);
					++LocationState.value2;
				}

				return new String(decoded);
			} else if (cipherFlagB) {
				decoded = new char[LocationState.value1 = charValues.length];
				LocationState.value2 = 0;

				while(LocationState.value2 < LocationState.value1) {
					index = LocationState.value2;
					last = LocationState.value1 - 1;
					// Same reversed walk over the chars, but offset is subtracted from each char
					// before the table lookup.
					decoded[index] = (char)(table[charValues[last - LocationState.value2] - offset] - key);
					++LocationState.value2;
				}

				return new String(decoded);
			} else {
				decoded = new char[LocationState.value1 = codes.length];
				LocationState.value2 = 0;

				while(LocationState.value2 < LocationState.value1) {
					index = LocationState.value2;
					last = LocationState.value1 - 1;
					// Same reversed walk over the int codes, with offset subtracted before the
					// lookup.
					decoded[index] = (char)(table[codes[last - LocationState.value2] - offset] - key);
					++LocationState.value2;
				}

				return new String(decoded);
			}
		}
	}

	/**
	 * Converts a proxy container into the public container for its calibration type. All steps are
	 * converted first, in order, whatever the type. The container proxy is then narrowed through
	 * the static getter of the matching type-specific interface, and the class resolved through
	 * HiddenClasses is built with the step list and that narrowed proxy. Green high-power laser
	 * calibration and any unmatched type raise InvalidParameterException with code -1.
	 */
	private static ICalibrationContainer toCalibrationContainer(ICalibrationContainerProxy containerProxy) {
		try {
			CalibrationTypeProxy type = containerProxy.getType();
			ICalibrationStepVector stepProxies = containerProxy.getSteps();
			ArrayList<ICalibrationStep> steps = new ArrayList<>();
			int counter = stateA + 113;
			stateB = counter % 128;
			int parity = counter % 2;
			int index = 0;

			// Step conversion happens before the type check, so an error from a step is raised
			// even for a type that would be rejected afterwards.
			while(index < stepProxies.size()) {
				int stepCounter = stateB + 1;
				stateA = stepCounter % 128;
				int stepParity = stepCounter % 2;
				steps.add(toCalibrationStep(stepProxies.get(index)));
				++index;
			}

			ICalibrationContainer container;
			// Each supported type needs a constructor taking (List, its own proxy interface); the
			// container receives the narrowed proxy, not the generic container proxy.
			if (CalibrationTypeProxy.CT_CompensatorCalibration == type) {
				ITiltCompensatorCalibrationProxy calibration = ITiltCompensatorCalibrationProxy.getTiltCompensatorCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), 31 - TextUtils.getTrimmedLength(""), 1993 - (ViewConfiguration.getGlobalActionKeyTimeout() < 0L ? -1 : (ViewConfiguration.getGlobalActionKeyTimeout() == 0L ? 0 : 1)))).getDeclaredConstructor(List.class, ITiltCompensatorCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return container;
			} else if (CalibrationTypeProxy.CT_AutolockCalibration == type) {
				IAutolockCalibrationProxy calibration = IAutolockCalibrationProxy.getAutolockCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) TextUtils.indexOf("", "", 0, 0), 38 - (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)), 1955 - (ViewConfiguration.getLongPressTimeout() >> 16))).getDeclaredConstructor(List.class, IAutolockCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return container;
			} else if (CalibrationTypeProxy.CT_AutolockAutomaticCalibration == type) {
				IAutolockAutomaticCalibrationProxy calibration = IAutolockAutomaticCalibrationProxy.getAutolockAutomaticCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) View.MeasureSpec.makeMeasureSpec(0, 0), 47 - ExpandableListView.getPackedPositionType(0L), 1907 - MotionEvent.axisFromString(""))).getDeclaredConstructor(List.class, IAutolockAutomaticCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return container;
			} else if (CalibrationTypeProxy.CT_GreenHighPowerLaserCalibration == type) {
				// Rejected explicitly although it is listed in the proxy type enum, with the same
				// exception and code as an unmatched type.
				throw new InvalidParameterException(decrypt(null, null, "", ExpandableListView.getPackedPositionChild(0L) + 128).intern(), -1);
			} else if (CalibrationTypeProxy.CT_TiltSensorCalibration == type) {
				ITiltCalibrationProxy calibration = ITiltCalibrationProxy.getTiltCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (27795 - Drawable.resolveOpacity(0, 0)), TextUtils.getOffsetAfter("", 0) + 74, TextUtils.getTrimmedLength("") + 1653)).getDeclaredConstructor(List.class, ITiltCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				return container;
			} else if (CalibrationTypeProxy.CT_MagnetometerCalibration == type) {
				IMagnetometerCalibrationProxy calibration = IMagnetometerCalibrationProxy.getMagnetometerCalibration(containerProxy);

				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (49657 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1))), 90 - (byte) KeyEvent.getModifierMetaStateMask(), View.MeasureSpec.getSize(0) + 1562)).getDeclaredConstructor(List.class, IMagnetometerCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					} else {
						throw cause;
					}
				}

				return container;
			} else if (CalibrationTypeProxy.CT_MagnetometerAllignment == type) {
				IMagnetometerAlignmentProxy calibration = IMagnetometerAlignmentProxy.getMagnetometerAlignment(containerProxy);

				try {
					float maxVolume = AudioTrack.getMaxVolume();
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) ((maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)) - 1), TextUtils.indexOf("", "", 0) + 75, TextUtils.indexOf("", "", 0) + 1487)).getDeclaredConstructor(List.class, IMagnetometerAlignmentProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					} else {
						throw cause;
					}
				}

				int alignmentCounter = stateA + 65;
				stateB = alignmentCounter % 128;
				int alignmentParity = alignmentCounter % 2;
			} else if (CalibrationTypeProxy.CT_MechanicalMisalignmentCalibration == type) {
				IMechanicalMisalignmentCalibrationProxy calibration = IMechanicalMisalignmentCalibrationProxy.getMechanicalMisalignmentCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("", '0', 0, 0) + 48778), 33 - View.MeasureSpec.getSize(0), 1838 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getDeclaredConstructor(List.class, IMechanicalMisalignmentCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					} else {
						throw cause;
					}
				}
			} else if (CalibrationTypeProxy.CT_MechanicalMisalignmentCalibrationReset == type) {
				IMechanicalMisalignmentCalibrationResetProxy calibration = IMechanicalMisalignmentCalibrationResetProxy.getMechanicalMisalignmentCalibrationReset(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 17800), 37 - Color.red(0), 1871 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getDeclaredConstructor(List.class, IMechanicalMisalignmentCalibrationResetProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					} else {
						throw cause;
					}
				}
			} else if (CalibrationTypeProxy.CT_BiasCalibration == type) {
				IBiasCalibrationProxy calibration = IBiasCalibrationProxy.getBiasCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (TextUtils.getOffsetAfter("", 0) + 17543), 38 - Color.blue(0), (ViewConfiguration.getTouchSlop() >> 8) + 1800)).getDeclaredConstructor(List.class, IBiasCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					} else {
						throw cause;
					}
				}
			} else if (CalibrationTypeProxy.CT_CollimationErrorCalibration == type) {
				ICollimationErrorCalibrationProxy calibration = ICollimationErrorCalibrationProxy.getCollimationErrorCalibration(containerProxy);

				try {
					float complexToFloat = TypedValue.complexToFloat(0);
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (complexToFloat > 0.0F ? 1 : (complexToFloat == 0.0F ? 0 : -1)), 64 - (ViewConfiguration.getZoomControlsTimeout() < 0L ? -1 : (ViewConfiguration.getZoomControlsTimeout() == 0L ? 0 : 1)), TextUtils.indexOf("", "", 0, 0) + 1343)).getDeclaredConstructor(List.class, ICollimationErrorCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					// The test is reversed here, but the effect matches the other branches: the
					// cause when there is one, otherwise the error itself.
					if (cause != null) {
						throw cause;
					} else {
						throw error;
					}
				}
			} else if (CalibrationTypeProxy.CT_CollimationAndTrunnionAxisErrorCalibration == type) {
				ICollimationAndTrunnionAxisErrorCalibrationProxy calibration = ICollimationAndTrunnionAxisErrorCalibrationProxy.getCollimationAndTrunnionAxisErrorCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 42713), 109 - TextUtils.getOffsetAfter("", 0), 1234 - (ViewConfiguration.getLongPressTimeout() >> 16))).getDeclaredConstructor(List.class, ICollimationAndTrunnionAxisErrorCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}
			} else if (CalibrationTypeProxy.CT_FieldCalibrationAutomatic == type) {
				IFieldCalibrationAutomaticProxy calibration = IFieldCalibrationAutomaticProxy.getFieldCalibrationAutomatic(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (59266 - TextUtils.getCapsMode("", 0, 0)), 81 - KeyEvent.normalizeMetaState(0), TextUtils.lastIndexOf("", '0', 0, 0) + 1407)).getDeclaredConstructor(List.class, IFieldCalibrationAutomaticProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}
			} else if (CalibrationTypeProxy.CT_TrunnionAxisErrorCalibration != type) {
				// Any type not matched above ends here; the trunnion axis case is the remaining
				// else branch.
				throw new InvalidParameterException(decrypt(null, null, "", ExpandableListView.getPackedPositionGroup(0L) + 127).intern(), -1);
			} else {
				ITrunnionAxisErrorCalibrationProxy calibration = ITrunnionAxisErrorCalibrationProxy.getTrunnionAxisErrorCalibration(containerProxy);

				try {
					container = (ICalibrationContainer) ((Class) HiddenClasses.resolve((char) (TextUtils.indexOf("", '0', 0, 0) + 1), 73 - View.resolveSizeAndState(0, 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1727)).getDeclaredConstructor(List.class, ITrunnionAxisErrorCalibrationProxy.class).newInstance(steps, calibration);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause == null) {
						throw error;
					}

					throw cause;
				}

				int trunnionCounter = stateB + 123;
				stateA = trunnionCounter % 128;
				int trunnionParity = trunnionCounter % 2;
			}

			// Reached only from branches that assigned container.
			return container;
		} catch (Throwable error) {
			throw rethrow(error);
		}
	}

	/**
	 * Asks the proxy for the active type and maps the proxy value back to the public enum with
	 * mapValueToKey.
	 */
	@Override
	public CalibrationType getActiveCalibrationType() {
		int counter = stateA + 75;
		stateB = counter % 128;
		int parity = counter % 2;
		CalibrationType type = calibrationTypes.mapValueToKey(proxy.getActiveCalibrationType());
		int nextCounter = stateB + 107;
		stateA = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			return type;
		} else {
			throw null;
		}
	}

	/**
	 * Translates the public type to its proxy value, fetches that calibration from the proxy and
	 * converts it with all its steps and results; an unhandled container, step or result type
	 * makes the conversion throw InvalidParameterException.
	 */
	@Override
	public ICalibrationContainer getCalibration(CalibrationType type) {
		int counter = stateA + 43;
		stateB = counter % 128;
		int parity = counter % 2;
		ICalibrationContainer container = toCalibrationContainer(proxy.getCalibration(calibrationTypes.mapKeyToValue(type)));
		int nextCounter = stateA + 115;
		stateB = nextCounter % 128;
		int nextParity = nextCounter % 2;

		return container;
	}

	/**
	 * Maps the public type to its proxy value and returns the proxy's answer unchanged; no
	 * container is fetched or converted.
	 */
	@Override
	public boolean hasCalibration(CalibrationType type) {
		int counter = stateB + 23;
		stateA = counter % 128;
		int parity = counter % 2;
		boolean hasCalibration = proxy.hasCalibration(calibrationTypes.mapKeyToValue(type));
		int nextCounter = stateB + 81;
		stateA = nextCounter % 128;
		int nextParity = nextCounter % 2;
		return hasCalibration;
	}

	/**
	 * Returns one converted container for each entry the proxy lists, in the proxy's order; an
	 * empty listing gives an empty list.
	 */
	@Override
	public List<ICalibrationContainer> listSupportedCalibrations() {
		ArrayList<ICalibrationContainer> containers = new ArrayList<>();
		CalibrationContainerVector containerProxies = proxy.listSupportedCalibrations();

		int index;
		for(index = 0; index < containerProxies.size(); ++index) {
			int counter = stateB + 13;
			stateA = counter % 128;
			int parity = counter % 2;
			ICalibrationContainerProxy containerProxy = containerProxies.get(index);
			// Each listed entry is used only for its type: the container is fetched again through
			// the proxy's getCalibration and that result is converted. An error from either call
			// ends the whole listing, and no partial list is returned.
			containers.add(toCalibrationContainer(proxy.getCalibration(containerProxy.getType())));
			counter = stateA + 67;
			stateB = counter % 128;
			int nextParity = counter % 2;
		}

		return containers;
	}

	/**
	 * Throws any Throwable without wrapping and without a checked-exception declaration: the
	 * unchecked cast to T is erased, and T is inferred as RuntimeException at call sites, so
	 * checked exceptions pass as unchecked. The declared RuntimeException return never happens; it
	 * lets callers write throw rethrow(e), which the compiler treats as ending the path.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
