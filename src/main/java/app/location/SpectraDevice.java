/*
 * Represents a GNSS receiver built into the handheld itself, recognised from the build
 * manufacturer, the device name and a system property. The display name is worked out once when
 * the class loads. Each constructor call detects the model again and falls back to TDC650. Unlike
 * the Bluetooth provider, it always starts Enabled and connects through the facade without an
 * address.
 */
package app.location;

import android.annotation.SuppressLint;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.Locale;

import kotlin.text.StringsKt;
import welvavex.jssi.android.catalystfacade.ReturnCode;

public final class SpectraDevice extends WelvavexLocationProvider {

    public static final SpectraDevice.Companion Companion = new SpectraDevice.Companion();

    public static final String displayName;

    static {
        ReceiverModel model = SpectraDevice.Companion.detectModel();
        String name;
        if (model == null) {
            // A device with no recognised model gets an empty display name.
            name = "";
        } else {
            switch (model) {
                case TDC650:
                    name = "Welvavex TDC650";
                    break;
                case SP30:
                    name = "Spectra Geospatial SP30";
                    break;
                default:
                    name = "";
            }
        }
        displayName = name;
    }

    private static ReceiverModel modelOrDefault() {
        ReceiverModel model = SpectraDevice.Companion.detectModel();
        // An unrecognised device still gets TDC650 as its receiver type, even though displayName
        // is empty in that case.
        return model == null ? ReceiverModel.TDC650 : model;
    }

    public SpectraDevice(WelvavexFacadeContainer welvavexFacadeContainer) {
        super(welvavexFacadeContainer, modelOrDefault(), displayName);
        this.connectionStateMutable.setValue(LocationProvider.ConnectionState.Enabled);
    }

    @Override
    public final ReturnCode connect() {
        // Connects with no device address and returns the facade's code unchanged.
        ReturnCode result = this.catalystFacade.connect();
        return result;
    }

    public static final class Companion {

        /**
         * Reads the GNSS model from the system properties and checks whether it is an mb2 model
         */
        @SuppressLint("PrivateApi")
        public static boolean isMb2Model() {
            boolean isMb2 = false;

            try {
                //Create and invoke Class.getMethod()
                Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
                // With the key unset the value is "UNKNOWN", which holds no "mb2", so the result
                // is false.
                Object[] args = new Object[]{"persist.sys.gnss.model", "UNKNOWN"};
                String model = null;
                Object value = method.invoke(null, args);
                if (value instanceof String) {
                    model = (String) value;
                }

                if (model != null) {
                    // Case is ignored, so a model of "XYZ-MB2" yields true.
                    isMb2 = StringsKt.contains(model, "mb2", true);
                }
            } catch (Exception e) {
            }

            // Any reflection failure is swallowed and leaves the result false.
            return isMb2;
        }

        /**
         * Requires a manufacturer containing "welvavex" (any case), a device name containing
         * "tdc600_2" or "mm60_2", and the mb2 property; otherwise returns null. The device name is
         * lowercased first, so "TDC600_2" also matches.
         */
        public static ReceiverModel detectModel() {
            String manufacturer = Build.MANUFACTURER;
            boolean isWelvavex = StringsKt.contains(manufacturer, "welvavex", true);
            // Locale.ROOT keeps the lowercasing independent of the user's locale.
            String device = Build.DEVICE.toLowerCase(Locale.ROOT);

            if (isWelvavex) {
                // TDC650 is checked first, and each match calls isMb2Model anew, so the property
                // may be read twice.
                if (StringsKt.contains(device, "tdc600_2", false) && isMb2Model()) {
                    return ReceiverModel.TDC650;
                }
                if (StringsKt.contains(device, "mm60_2", false) && isMb2Model()) {
                    return ReceiverModel.SP30;
                }
            }
            return null;
        }
    }
}
