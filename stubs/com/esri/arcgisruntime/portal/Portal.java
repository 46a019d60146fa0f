// Stand-in for the mapping SDK class com.esri.arcgisruntime.portal.Portal.
package com.esri.arcgisruntime.portal;

public class Portal {
}
