/*
 * Lists the six kinds of interface that ISsiInterface.getInterfaceType can report.
 */
package welvavex.jssi.interfaces;

public enum SsiInterfaceType {
    SsiAntenna,
    SsiDataLogSurvey,
    SsiOptionCode,
    SsiRTKInitialization,
    SsiReceiverFiles,
    SsiSensorProperties
}
