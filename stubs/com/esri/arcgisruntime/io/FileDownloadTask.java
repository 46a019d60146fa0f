// Stand-in for the mapping SDK class com.esri.arcgisruntime.io.FileDownloadTask.
package com.esri.arcgisruntime.io;

public class FileDownloadTask {
}
