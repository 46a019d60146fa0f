// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalItemContentParameters.
package com.esri.arcgisruntime.portal;

public class PortalItemContentParameters {
}
