package welvavex.jssi.drivermanagement.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Settings;

import java.util.Date;

import welvavex.licensing.v2.ILicenseGroup;

/**
 * Asks the licence service of the mobile manager app, which answers through its content provider:
 * each question is a path under the service's authority, its arguments the selection arguments,
 * and the answer the first column of the first row. No provider, or no row, is no answer.
 */
class TMMServiceConnector implements ITMMLicenseServiceConnector {
    static final String AUTHORITY = "com.welvavex.tmm.license";

    private final Context context;

    TMMServiceConnector(Context context) {
        this.context = context.getApplicationContext();
    }

    private Cursor query(String path, String... args) {
        return context.getContentResolver().query(Uri.parse("content://" + AUTHORITY + "/" + path), null, null, args, null);
    }

    private String ask(String path, String... args) {
        try (Cursor answer = query(path, args)) {
            return answer != null && answer.moveToFirst() ? answer.getString(0) : null;
        }
    }

    private byte[] askBytes(String path, String... args) {
        try (Cursor answer = query(path, args)) {
            return answer != null && answer.moveToFirst() ? answer.getBlob(0) : null;
        }
    }

    @Override
    public String getUserName(String driverName, String engine) {
        return ask("user", driverName, engine);
    }

    @Override
    public String getLicenseString(String driverName, String engine) {
        return ask("license", driverName, engine);
    }

    /** Null when the service holds no licence group for the driver. */
    @Override
    public ILicenseGroup getLicenseGroup(String driverName, String engine) {
        try (Cursor answer = query("licensegroup", driverName, engine)) {
            if (answer == null || !answer.moveToFirst()) {
                return null;
            }
            final String appId = answer.getString(0);
            final boolean expired = answer.getInt(1) != 0;
            return new ILicenseGroup() {
                @Override
                public String getAppId() {
                    return appId;
                }

                @Override
                public boolean hasExpired() {
                    return expired;
                }
            };
        }
    }

    @Override
    public boolean isAppKnown(String driverName, String engine, String deviceId) {
        return Boolean.parseBoolean(ask("appknown", driverName, engine, deviceId));
    }

    @Override
    public String getDeviceIdentifier() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Null when the service has no licence to date. */
    @Override
    public Date getLastModified(String driverName, String engine) {
        String millis = ask("lastmodified", driverName, engine);
        return millis == null ? null : new Date(Long.parseLong(millis));
    }

    @Override
    public byte[] getGeoidFileData(int fileHandle, int max, long offset) {
        return askBytes("geoid/data", String.valueOf(fileHandle), String.valueOf(max), String.valueOf(offset));
    }

    /** -1 when the service cannot open the file. */
    @Override
    public int openGeoidFile(String driverName, String engine, String geoidFileName) {
        String handle = ask("geoid/open", driverName, engine, geoidFileName);
        return handle == null ? -1 : Integer.parseInt(handle);
    }

    @Override
    public long getGeoidFileSize(int fileHandle) {
        String size = ask("geoid/size", String.valueOf(fileHandle));
        return size == null ? 0 : Long.parseLong(size);
    }

    @Override
    public byte[] getGeoidFileChecksum(int fileHandle) {
        return askBytes("geoid/checksum", String.valueOf(fileHandle));
    }

    @Override
    public void closeGeoidFile(int fileHandle) {
        ask("geoid/close", String.valueOf(fileHandle));
    }

    /** True when the service has fetched a licence for the driver. */
    @Override
    public boolean downloadLicense(String driverName, String engine) {
        return Boolean.parseBoolean(ask("download", driverName, engine));
    }

    @Override
    public String getCorrectionSettings(String driverName, String engine) {
        return ask("correctionsettings", driverName, engine);
    }
}
