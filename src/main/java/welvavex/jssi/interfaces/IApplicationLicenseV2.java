package welvavex.jssi.interfaces;

import welvavex.licensing.v2.ILicenseGroup;

/**
 * <p>Extended interface to access all details of the application license.</p>
 *
 * <p>Application license provides the details of when and where an ISV application can be used.</p>
 */
public interface IApplicationLicenseV2 extends IApplicationLicense
{
    /**
     * Gets the single sign-on ID set for this application if applicable.
     *
     * @return the single sign-on ID set for this application if applicable, <code>null</code>
     * otherwise.
     */
    public String getWelvavexId();

    /**
     * Gets the encrypted content of the given license type.
     *
     * @param licenseType
     *          Type of the license
     *
     * @return String that contains the encrypted license file content.
     */
    public String getEncryptedLicense(String licenseType);

    /**
     * Gets the group of interfaces for the given license content type
     *
     * @param licenseKey Type of the license content
     * @return the group of interfaces for the given license content type
     */
    public ILicenseGroup getLicenseGroup(String licenseKey);

    /**
     * Gets the value of previously stored correction user settings.
     *
     * @return the value of previously stored correction user settings.
     */
    public String getCorrectionUserSettings();

    /**
     * Register a listener to be notified of license file changes.
     * See {@link IApplicationLicenseV2.Callback} declaration for more details.
     */
    public void addLicenseFileChangedNotification(Callback aLicenseFileChangedCallback);

    /**
     * Unregister a listener to be notified of license file changes.
     * See {@link IApplicationLicenseV2.Callback} declaration for more details.
     */
    public void removeLicenseFileChangedNotification(Callback aLicenseFileChangedCallback);

    /**
     * Synchronizes the local geoid file.
     *
     * @param aUserId
     *          User ID
     *
     * @return
     *          String that contains the local geoid file path or an empty string.
     */
    public String syncGeoidFile(String aUserId);

    /**
     * <p>Callback event used to notify users when the application license changes.</p>
     */
    public interface Callback {

        /**
         * Function called when the license file is changed or the underlying content is changed
         */
        public void trigger();

        public boolean subEquals(Object o);

        public boolean equals(Callback obj);

    }
}
