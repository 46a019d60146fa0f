/*
 * Defines a license service connector keyed by driver name and engine. It covers user, license,
 * group, date, correction and download queries, plus geoid files read by handle: open, then size,
 * checksum, data, then close.
 */
package welvavex.jssi.drivermanagement.impl;

import android.os.RemoteException;

import java.util.Date;

import welvavex.licensing.v2.ILicenseGroup;

public interface ITMMLicenseServiceConnector {

    public String getUserName(String driverName, String engine);

	public String getLicenseString(String driverName, String engine);

	public ILicenseGroup getLicenseGroup(String driverName, String engine) throws RemoteException;

	public boolean isAppKnown(String driverName, String engine, String deviceId);

	public String getDeviceIdentifier();

	public Date getLastModified(String driverName, String engine);

	/**
	 * Reads bytes from a handle returned by openGeoidFile, starting at offset.
	 */
	public byte[] getGeoidFileData(int fileHandle, int max, long offset) throws RemoteException;

	public int openGeoidFile(String driverName, String engine, String geoidFileName);

	public long getGeoidFileSize(int fileHandle);

	public byte[] getGeoidFileChecksum(int fileHandle);
	
	public void closeGeoidFile(int fileHandle);

	public boolean downloadLicense(String driverName, String engine);

	public String getCorrectionSettings(String driverName, String engine);
}
