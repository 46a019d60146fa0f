package welvavex.jssi.drivercommon.interfaces.gnss.rtk;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import welvavex.jssi.internal.HiddenClasses;
import welvavex.jssi.internal.HiddenStringCipher;

import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.IApplicationLicenseV2;
import welvavex.jssi.interfaces.ISensor;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataReceivedEvent;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataReceivedListener;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceAdvanced;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceRTXSettings;
import welvavex.jssi.interfaces.gnss.rtk.IDatumTransformationTimeDependent;
import welvavex.jssi.interfaces.gnss.rtk.IRTCMOnlineTransformationListener;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.IReferenceStationUpdateListener;
import welvavex.jssi.interfaces.gnss.rtk.ISsiRTKSurvey;
import welvavex.jssi.interfaces.gnss.rtk.ISurveyStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillRTXStateListener;
import welvavex.jssi.interfaces.gnss.rtk.IXFillStateListener;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStation;
import welvavex.jssi.interfaces.gnss.rtk.ReferenceStationUpdateEvent;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.gnss.rtk.SurveyState;
import welvavex.jssi.interfaces.gnss.rtk.SurveyStateChangedEvent;
import welvavex.jssi.interfaces.gnss.rtk.XFillRTXState;
import welvavex.jssi.interfaces.gnss.rtk.XFillState;
import welvavex.jssi.internal.MountPointState;
import welvavex.jssi.util.SsiPaths;

/**
 * Base implementation of the {@link ISsiRTKSurvey} interface.
 */
public abstract class SsiRTKSurveyBase implements ISsiRTKSurvey
   {
	/**
	 * Character table used to decode the obfuscated strings.
	 */
	private static char[] keyTable = {};
	/**
	 * Row width of {@link #keyTable}.
	 */
	private static char keyBase = '\u0006';
	/**
	 * List of {@link ISurveyStateListener} observers (listeners).
	 */
	private List<ISurveyStateListener> surveyStateListeners = new ArrayList<ISurveyStateListener>();
	/**
	 * List of {@link IReferenceStationUpdateListener} observers (listeners).
	 */
	private List<IReferenceStationUpdateListener> referenceStationListeners = new ArrayList<IReferenceStationUpdateListener>();
	/**
	 * List of {@link IXFillStateListener} observers (listeners).
	 */
	private List<IXFillStateListener> xFillListeners = new ArrayList<IXFillStateListener>();
	/**
	 * List of {@link IXFillRTXStateListener} observers (listeners).
	 */
	private List<IXFillRTXStateListener> xFillRtxListeners = new ArrayList<IXFillRTXStateListener>();
	/**
	 * List of {@link ICorrectionDataReceivedListener} observers (listeners).
	 */
	private List<ICorrectionDataReceivedListener> correctionDataListeners = new ArrayList<ICorrectionDataReceivedListener>();
	/**
	 * List of {@link IRTCMOnlineTransformationListener} observers (listeners).
	 */
	private List<IRTCMOnlineTransformationListener> rtcmListeners = new ArrayList<IRTCMOnlineTransformationListener>();
	/**
	 * Current {@link SurveyState} state.
	 */
	private SurveyState surveyState = SurveyState.NotRunning;
	/**
	 * Current {@link XFillState} state.
	 */
	private XFillState xFillState = XFillState.NotReady;
	/**
	 * Current {@link XFillRTXState} state.
	 */
	private XFillRTXState xFillRtxState = XFillRTXState.NotReady;


	/**
	 * Notifies the observers (listeners) about the given {@link SurveyState} change.
	 *
	 * @param state
	 *            - the new {@code SurveyState} state
	 */
	public void fireSurveyStateChanged(SurveyState state)
	{
		synchronized (surveyStateListeners)
		{
			for (ISurveyStateListener item : new ArrayList<ISurveyStateListener>(surveyStateListeners))
				item.onSurveyStateChanged(new SurveyStateChangedEvent(this, state)); 
		}
	}

	/**
	 * Notifies the observers (listeners) about the  reference station update.
	 * 
	 * @param station
	 *            - the new reference station.
	 */
	public void fireReferenceStationUpdate(ReferenceStation station)
	{
		synchronized (referenceStationListeners)
		{
			for (IReferenceStationUpdateListener item : new ArrayList<IReferenceStationUpdateListener>(referenceStationListeners))
				item.onReferenceStationUpdate(new ReferenceStationUpdateEvent(this, station)); 
		}
	}

	/**
	 * Notifies the observers (listeners) regarding the received correction data.
	 * 
	 * @param	length length of the received correction data
	 */
	public void fireCorrectionDataReceived(int length)
	{
		synchronized (correctionDataListeners)
		{
			for (ICorrectionDataReceivedListener item : new ArrayList<ICorrectionDataReceivedListener>(correctionDataListeners))
				item.onDataReceived(new CorrectionDataReceivedEvent(this, length)); 
		}
	}
	

	/**
	 * Checks the application license of the sensor against every entry of the file
	 * that the license names.
	 * 
	 * @param	sensor
	 *            the {@code sensor} to be checked
	 * @return  {@code true} if every entry of the file is accepted by the license, else
	 * 			{@code false}
	 */
	public static boolean checkSensorLicense(ISensor sensor)
	{
		try
		{
			IDriver interfaceHelper;
			try
			{
				interfaceHelper = (IDriver) ((Class) HiddenClasses.resolve((ViewConfiguration.getJumpTapTimeout() >>
								16) + 50, (char) ((ViewConfiguration.getTouchSlop() >>
								 8) +
								53519),
								View.resolveSize(0, 0) + 3962)).getMethod("", ((Class[]) null)).
								invoke(sensor, ((Object[]) null)); 
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
			if (!(interfaceHelper.getLicense() instanceof IApplicationLicenseV2)) 
			{
				return false;
			}
			else
			{
				try
				{
					interfaceHelper = (IDriver) ((Class) HiddenClasses.resolve(Float.compare(TypedValue.complexToFloat(0), 0.0F) + 50,
									(char) ((android.os.Process.getThreadPriority(0) + 20 >>
									 6) +
									53519),
									3961 - TextUtils.indexOf("", '0'))).getMethod("", ((Class[]) null)).
									invoke(sensor, ((Object[]) null));
				}
				catch (Throwable t)
				{
					Throwable cause = t.getCause();
					if (cause != null)
						throw cause;
					else
						throw t;
				}
				IApplicationLicenseV2 license = (IApplicationLicenseV2) interfaceHelper.getLicense();
				String licenseID = license.syncGeoidFile((decodeString(20 - (ViewConfiguration.getScrollBarSize() >>
															8), (byte) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 12),
															"")).intern());
				if (licenseID != null && !licenseID.trim().isEmpty())
				{

					BufferedReader reader;
					try
					{
						reader = new BufferedReader(new FileReader(licenseID));
						String line;
						while ((line = reader.readLine()) != null)
						{
							String licensePath = license.syncGeoidFile(line);
							if (licensePath == null || licensePath.trim().isEmpty())
								return false;
						}
						return true;
					}
					catch (Exception ex)
					{
						return false;
					}
				}
				return false;
				
			}
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	/**
	 * Sets the current {@link #surveyState} and notifies the observers about the change.
	 *
	 * @param surveyState
	 *            the new {@code SurveyState} state
	 */
	public void setSurveyState(SurveyState surveyState)
	{
		this.surveyState = surveyState;
		fireSurveyStateChanged(surveyState);
	}
	
	/**
	 * Adds a listener that will be notified for the received correction data.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener)
	{
		synchronized (correctionDataListeners)
		{
			correctionDataListeners.add(listener);
		}
	}
	
	/**
	 * Adds a listener that will be notified for RTCM online transformation events.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener)
	{
		synchronized (rtcmListeners)
		{
			rtcmListeners.add(listener);
		}
	}

	/**
	 * Adds a listener that will be notified for the reference station updates.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addReferenceStationUpdateListener(IReferenceStationUpdateListener listener)
	{
		synchronized (referenceStationListeners)
		{
			referenceStationListeners.add(listener);
		}
	}
	
	/**
	 * Adds a listener that will be notified for the survey state changes.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addSurveyStateListener(ISurveyStateListener listener)
	{
		synchronized (surveyStateListeners)
		{
			surveyStateListeners.add(listener);
		}
	}
	

	/**
	 * Adds a listener that will be notified for the XFill RTX state changes.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addXFillRTXStateListener(IXFillRTXStateListener listener)
	{
		synchronized (xFillRtxListeners)
		{
			xFillRtxListeners.add(listener);
		}
	}

	/**
	 * Adds a listener that will be notified for the XFill state changes.
	 *
	 * @param listener
	 *            the listener
	 */
	@Override
	public void addXFillStateListener(IXFillStateListener listener)
	{
		synchronized (xFillListeners)
		{
			xFillListeners.add(listener);
		}
	}
	
	/**
	 * Cancels the start of a survey on a separate thread.
	 *
	 * @param callback
	 *            callback that will be called to deliver the asynchronous call result
	 */
	@Override
	public void beginCancelStartSurvey(final AsyncCallback<Void> callback)
	{
		try
		{
			Thread thread;
			try
			{
				thread = (Thread) ((Class) HiddenClasses.resolve(Float.compare(TypedValue.complexToFloat(0), 0.0F),
								(char) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 1),
								(ViewConfiguration.getScrollBarFadeDuration() >>
								 16) + 64)).
								getDeclaredConstructor(SsiRTKSurveyBase.class, AsyncCallback.class, Void.class).
								newInstance(new Object[] {
									this, callback, ((Void) (null))
								});
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
			thread.start();
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}
	
	/**
	 * Ends a survey on a separate thread.
	 *
	 * @param callback
	 *            callback that will be called to deliver the asynchronous call result
	 */
	@Override
	public void beginEndSurvey(final AsyncCallback<Void> callback)
	{
		try
		{
			Thread thread;
			try
			{
				thread = (Thread) ((Class) HiddenClasses.resolve(64 - View.resolveSizeAndState(0, 0, 0),
								(char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
								TextUtils.lastIndexOf("", '0', 0) + 65)).
								getDeclaredConstructor(SsiRTKSurveyBase.class, AsyncCallback.class, Void.class).
								newInstance(new Object[] {
									this, callback, ((Void) (null))
								});
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
			thread.start();
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * Starts a survey based on provided settings.
	 *
	 * @param settings
	 *            the settings
	 * @param callback
	 *            callback that will be called to deliver the asynchronous call result
	 */
	@Override
	public void beginStartSurvey(final SurveySettings settings, final AsyncCallback<Void> callback)
	{
		try
		{
			Thread thread;
			try
			{
				thread = (Thread) ((Class) HiddenClasses.resolve(64 - (ViewConfiguration.getScrollDefaultDelay() >>
								 16),
								(char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) - 1),
								android.os.Process.getGidForName("") + 629)).
								getDeclaredConstructor(SsiRTKSurveyBase.class, AsyncCallback.class, SurveySettings.class).
								newInstance(new Object[] {
									this, callback, settings
								});
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
			thread.start();
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * Creates a new {@link IDatumTransformationTimeDependent} instance.
	 *
	 * @return a new {@code IDatumTransformationTimeDependent} instance
	 */
	@Override
	public IDatumTransformationTimeDependent createDatumTransformation(boolean online)
	{
		try
		{
			String pathAccessService = SsiPaths.getGeodataPath();
			String pathAccessServiceBound = SsiPaths.getDatabaseFilePath();
			String idHelper = SsiPaths.getTddFilePath();
			Object serviceConnectionErrorHandler;
			try
			{
				serviceConnectionErrorHandler = ((Class) HiddenClasses.resolve((ViewConfiguration.getTouchSlop() >>
								 8) + 28,
								(char) (ViewConfiguration.getTapTimeout() >> 16),
								3683 - (ViewConfiguration.getDoubleTapTimeout() >>
								 16))).
								getDeclaredConstructor(String.class, String.class, String.class).
								newInstance(new Object[] {
									pathAccessService, pathAccessServiceBound, idHelper
								});
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
			try
			{
				return (IDatumTransformationTimeDependent) ((Class) HiddenClasses.resolve(68 - (ViewConfiguration.getKeyRepeatDelay() >>
								 16),
								(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 3427),
								6505 - Color.blue(0))).getDeclaredConstructor(
									(Class) HiddenClasses.resolve(28 - Color.green(0),
									(char) (-1 - android.os.Process.getGidForName("")),
									3683 - (ViewConfiguration.getMinimumFlingVelocity() >>
									 16))).newInstance(new Object[] {
										serviceConnectionErrorHandler
									});
			}
			catch (Throwable t)
			{
				Throwable cause = t.getCause();
				if (cause != null)
					throw cause;
				else
					throw t;
			}
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	/**
	 * This method check whether the provided settings object is fully initialized and
	 * not wrong.
	 *
	 * @param settings
	 *            the settings
	 */
	public void validateSettings(SurveySettings settings)
	{
		if (settings == null)
			throw new IllegalArgumentException((
					(decodeString(ExpandableListView.getPackedPositionGroup(0L) + 23,
									(byte) (99 - View.MeasureSpec.getSize(0)),
									"")).intern()));
		if (!isSupported(settings.getLinkParameter().getType(), settings.getCorrectionDataSource().getType()))
			throw new IllegalArgumentException((
					(decodeString(27 - TextUtils.getTrimmedLength(""), (byte)(86 - TextUtils.indexOf("", "", 0, 0)),
									"")).intern()));
		if (settings.getFeatures() != null)
			for (Iterator<IRTKFeature> iterator = settings.getFeatures().iterator(); iterator.hasNext();)
			{
				IRTKFeature irtkfeature = (IRTKFeature)iterator.next();
				if (!isSupported(settings.getCorrectionDataSource().getType(), irtkfeature.getType()))
					throw new IllegalArgumentException((
							(decodeString(42 - TextUtils.getOffsetAfter("", 0),
											(byte)(81 - (android.os.Process.getThreadPriority(0) + 20 >>
											 6)),
											"")).intern()));
			}

		if (settings.getCorrectionDataSource() instanceof ICorrectionDataSourceAdvanced)
		{
			ICorrectionDataSourceAdvanced correctionDataSource = (ICorrectionDataSourceAdvanced)settings.getCorrectionDataSource();
			if (!correctionDataSource.listSupportedCorrectionDataFormats().contains(correctionDataSource.getDataFormat()))
				throw new IllegalArgumentException((
						(decodeString(50 - (ViewConfiguration.getMinimumFlingVelocity() >>
										 16),
										(byte)(58 - View.resolveSize(0, 0)),
										"")).intern()));
		}
		if (settings.getCorrectionDataSource() instanceof ICorrectionDataSourceRTXSettings)
			settings.getCorrectionDataSource();
	}

	/**
	 * Survey state getter.
	 *
	 * @return current {@code SurveyState} value.
	 */
	@Override
	public SurveyState getSurveyState() {
		return surveyState;
	}
	
	/**
	 * XFillRTX state getter.
	 *
	 * @return current {@code XFillRTXState} value.
	 */
	@Override
	public XFillRTXState getXFillRTXState()
	{
		return xFillRtxState;
	}
	
	/**
	 * XFill state getter.
	 *
	 * @return current {@code XFillState} value.
	 */
	@Override
	public XFillState getXFillState()
	{
		return xFillState;
	}
	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListener listener)
	{
		synchronized (correctionDataListeners)
		{
			correctionDataListeners.remove(listener);
		}
	}
	
	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListener listener)
	{
		synchronized (rtcmListeners)
		{
			rtcmListeners.remove(listener);
		}
	}

	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeReferenceStationUpdateListener(IReferenceStationUpdateListener listener)
	{
		synchronized (referenceStationListeners)
		{
			referenceStationListeners.remove(listener);
		}
	}
	
	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeSurveyStateListener(ISurveyStateListener listener)
	{
		synchronized (surveyStateListeners)
		{
			surveyStateListeners.remove(listener);
		}
	}

	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeXFillRTXStateListener(IXFillRTXStateListener listener)
	{
		synchronized (xFillRtxListeners)
		{
			xFillRtxListeners.remove(listener);
		}
	}

	/**
	 * Removes listener that was previously added.
	 *
	 * @param listener
	 *            the listener to remove
	 */
	@Override
	public void removeXFillStateListener(IXFillStateListener listener)
	{
		synchronized (xFillListeners)
		{
			xFillListeners.remove(listener);
		}
	}

	/**
	 * Decodes an obfuscated string: character pairs are looked up in a table of
	 * {@link #keyBase} columns, then every character is XOR-ed with a fixed mask.
	 */
	private static String decodeString(int length, byte shift, String encoded) {
		char[] source = encoded != null ? encoded.toCharArray() : null;
		String result;
		synchronized (MountPointState.lock)
		{
			char[] table = keyTable;
			char base = keyBase;
			char[] decoded = new char[length];
			int pairedLength;
			if (length % 2 != 0)
			{
				pairedLength = length - 1;
				decoded[pairedLength] = (char) (source[pairedLength] - shift);
			}
			else
			{
				pairedLength = length;
			}
			if (pairedLength > 1)
			{
				for (MountPointState.value1 = 0; MountPointState.value1 < pairedLength; MountPointState.value1 += 2)
				{
					MountPointState.char1 = source[MountPointState.value1];
					MountPointState.char2 = source[MountPointState.value1 + 1];
					if (MountPointState.char1 == MountPointState.char2)
					{
						decoded[MountPointState.value1] = (char) (MountPointState.char1 - shift);
						decoded[MountPointState.value1 + 1] = (char) (MountPointState.char2 - shift);
					}
					else
					{
						MountPointState.value2 = MountPointState.char1 / base;
						MountPointState.value3 = MountPointState.char1 % base;
						MountPointState.value4 = MountPointState.char2 / base;
						MountPointState.value5 = MountPointState.char2 % base;
						if (MountPointState.value3 == MountPointState.value5)
						{
							// same column: move both characters one row further
							MountPointState.value2 = HiddenStringCipher.wrapIndex(MountPointState.value2, base, 1, base);
							MountPointState.value4 = HiddenStringCipher.wrapIndex(MountPointState.value4, base, 1, base);
							int index = MountPointState.value1;
							decoded[index] = table[MountPointState.value2 * base + MountPointState.value3];
							decoded[index + 1] = table[MountPointState.value4 * base + MountPointState.value5];
						}
						else if (MountPointState.value2 == MountPointState.value4)
						{
							// same row: move both characters one column further
							MountPointState.value3 = HiddenStringCipher.wrapIndex(MountPointState.value3, base, 1, base);
							MountPointState.value5 = HiddenStringCipher.wrapIndex(MountPointState.value5, base, 1, base);
							int index = MountPointState.value1;
							decoded[index] = table[MountPointState.value2 * base + MountPointState.value3];
							decoded[index + 1] = table[MountPointState.value4 * base + MountPointState.value5];
						}
						else
						{
							// otherwise swap the columns
							int index = MountPointState.value1;
							decoded[index] = table[MountPointState.value2 * base + MountPointState.value5];
							decoded[index + 1] = table[MountPointState.value4 * base + MountPointState.value3];
						}
					}
				}
			}
			for (int i = 0; i < length; i++)
				decoded[i] ^= 0x359a;
			result = new String(decoded);
		}
		return result;
	}

	/**
	 * Throws the given throwable without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
