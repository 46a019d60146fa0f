/*
 * Sets the network requirement of a JobInfo.Builder from a NetworkRequest, changing the builder in
 * place; setRequiredNetwork needs Android API level 28 or later.
 */
package com.esri.fieldmaps;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetworkHelper {
   public static void setNetworkRequirement(JobInfo.Builder builder, NetworkRequest request) {
      builder.setRequiredNetwork(request);
   }
}
