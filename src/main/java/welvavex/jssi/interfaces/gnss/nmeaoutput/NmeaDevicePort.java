/*
 * Ports that NMEA output can target: Bluetooth, serial or the controller.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public enum NmeaDevicePort {
    Nmea_BluetoothOne,
    Nmea_BluetoothThree,
    Nmea_BluetoothTwo,
    Nmea_Controller,
    Nmea_SerialOne,
    Nmea_SerialTwo
}
