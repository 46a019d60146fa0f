/*
 * The two licensing models that ClientApp.getLicenseType can return.
 */
package app.session2;

public enum LicenseType {
	App,
	UserEntitlement
}
