// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalQueryParameters.
package com.esri.arcgisruntime.portal;

public class PortalQueryParameters {
}
