package com.esri.arcgisruntime.internal.jni;

/*******************************************************************
 * A job type identifies the type of operation being performed.
 ******************************************************************/
public enum JobType {
  /**
   * Unknown job type
   **/
  UNKNOWN(-1),
  /**
   * A GenerateGeodatabaseJob CoreJobType identifies a job which can be used for generating a local geodatabase.
   **/
  GENERATEGEODATABASEJOB(0),
  /**
   * A SyncGeodatabaseJob CoreJobType identifies a job which can be used for synchronizing a local geodatabase.
   **/
  SYNCGEODATABASEJOB(1),
  /**
   * An ExportTileCacheJob CoreJobType identifies a job which can be used for exporting a tile cache.
   **/
  EXPORTTILECACHEJOB(2),
  /**
   * An EstimateTileCacheSizeJob CoreJobType identifies a job which can be used for estimating the size of a tile cache.
   **/
  ESTIMATETILECACHESIZEJOB(3),
  /**
   * A GeoProcessingJob CoreJobType identifies a job which can be used for executing a geoprocessing service.
   **/
  GEOPROCESSINGJOB(4),
  /**
   * A GenerateOfflineMapJob CoreJobType identifies a job which can be used for generating an offline map.
   **/
  GENERATEOFFLINEMAPJOB(5),
  /**
   * An ExportVectorTilesJob CoreJobType identifies a job which can be used for exporting vector tiles.
   **/
  EXPORTVECTORTILESJOB(6),
  /**
   * An OfflineMapSyncJob CoreJobType identifies a job which can be used for synchronizing an offline map.
   **/
  OFFLINEMAPSYNCJOB(7),
  /**
   * A DownloadPreplannedOfflineMapJob CoreJobType identifies a job which can be used for downloading a preplanned offline map.
   **/
  DOWNLOADPREPLANNEDOFFLINEMAPJOB(8)
  ;

  /**
   * The code differs from ordinal(): UNKNOWN is first with -1, and GENERATEGEODATABASEJOB has
   * ordinal 1 but code 0. Only fromValue reads it here.
   */
  private final int mValue;

  /**
   * Maps a native code back to its constant by scanning values() in declaration order. -1 yields
   * UNKNOWN rather than an exception, and any code outside -1..8 throws
   * UnsupportedOperationException, so null is never returned.
   */
  public static JobType fromValue(int value)
  {
    JobType result = null;
    for (JobType e : JobType.values())
    {
      if (value == e.mValue)
      {
        result = e;
        break;
      }
    }
    if (result == null) throw new UnsupportedOperationException("Value " + value + " not found in CoreJobType.values()");
    return result;
  }
  private JobType(int value)
  {
    mValue = value;
  }
}
