// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.PortalPrivilege.
package com.esri.arcgisruntime.portal;

public class PortalPrivilege {
}
