// Stand-in for the mapping SDK class com.esri.arcgisruntime.concurrent.Job.
package com.esri.arcgisruntime.concurrent;

public abstract class Job {
}
