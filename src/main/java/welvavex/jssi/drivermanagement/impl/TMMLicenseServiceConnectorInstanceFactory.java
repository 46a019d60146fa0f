/*
 * Lazily creates one shared connector; later calls return it and ignore their Context.
 */
package welvavex.jssi.drivermanagement.impl;

import android.content.Context;

public class TMMLicenseServiceConnectorInstanceFactory {

	private static TMMServiceConnector instance;

	public static ITMMLicenseServiceConnector getInstance(Context ctx) {
		if (instance == null) {
			instance = new TMMServiceConnector(ctx);
		}
		return instance;
	}
}
