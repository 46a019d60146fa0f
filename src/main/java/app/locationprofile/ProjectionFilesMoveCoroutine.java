package app.locationprofile;

import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

// Coroutine body of DownloadState.startDownload: when the received flag is true, moves the
// downloaded files into the pedata/ directory, deletes the download directory and posts
// the Complete state.
@sd.e_2(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$4", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class ProjectionFilesMoveCoroutine extends sd.i_2 implements yd.p_2 {
  public boolean enabled;
  public final ProjectionEngineFilesDownloadManager.DownloadState downloadState;

  public ProjectionFilesMoveCoroutine(ProjectionEngineFilesDownloadManager.DownloadState downloadState, qd.d_2<? super ProjectionFilesMoveCoroutine> continuation) {
    super(2, (qd.d_2) continuation);
    this.downloadState = downloadState;
  }

  @Override
  public final Object p(Object flag, Object completion) {
    boolean enabled = ((Boolean) flag).booleanValue();
    qd.d_2 continuation = (qd.d_2) completion;
    return ((ProjectionFilesMoveCoroutine) (Object) u(Boolean.valueOf(enabled), continuation)).y(od.q_2.a);
  }

  @Override
  public final qd.d_2<od.q_2> u(Object value, qd.d_2<?> continuation) {
    ProjectionFilesMoveCoroutine coroutine = new ProjectionFilesMoveCoroutine(this.downloadState, (qd.d_2) continuation);
    // The received flag is copied into the fresh instance and decides in the body whether anything
    // is moved.
    coroutine.enabled = ((Boolean) value).booleanValue();
    return (qd.d_2<od.q_2>) (qd.d_2) coroutine;
  }

  @Override
  public final Object y(Object result) {
    try {
      rd.a_2 suspended = rd.a_2.COROUTINE_SUSPENDED;
      androidx.activity.k_2.N(result);
      // When the flag is false, nothing is moved, nothing is deleted and no state is posted.
      if (enabled) {
        ProjectionEngineFilesDownloadManager.DownloadState outDownloadState = this.downloadState;
        Context context = ProjectionEngineFilesDownloadManager.applicationContext;
        String cacheDirPath = ProjectionEngineFilesDownloadManager.getDownloadDirectory(outDownloadState.id);
        // Each file keeps its relative path. For example, a file at <download dir>/a/b.dat goes to
        // <external files>/pedata/a/b.dat.
        for (ProjectionEngineFilesDownloadManager.ProjectionFile projectionFile : (ArrayList<ProjectionEngineFilesDownloadManager.ProjectionFile>) outDownloadState.files) {
          Path source = Paths.get(androidx.emoji2.text.k_2.c(cacheDirPath, projectionFile.relativePath));
          zd.j_2.d(source, "get(path)");
          Context context2 = ProjectionEngineFilesDownloadManager.applicationContext;
          String appDir = null;
          if (context2 == null) {
            zd.j_2.j("applicationContext");
            throw null;
          }
          File extFilesDir = context2.getExternalFilesDir(null);
          if (extFilesDir != null) {
            appDir = extFilesDir.getAbsolutePath();
          }
          String str = File.separator;
          Path destDir = Paths.get(androidx.activity.result.d_2.d(appDir + str + "pedata" + str).append(projectionFile.relativePath).toString());
          zd.j_2.d(destDir, "get(path)");
          if (!Files.exists(destDir)) {
            Files.createDirectories(destDir);
          }
          // REPLACE_EXISTING overwrites whatever is already at the destination, so repeating a
          // download replaces earlier files.
          Files.move(source, destDir, StandardCopyOption.REPLACE_EXISTING);
        }
        // The download directory is removed only after every file has moved. An I/O failure above
        // skips this, the reset and the Complete state.
        wd.f.K(new File(cacheDirPath));
        outDownloadState.reset();
        DownloadProgressState progressState = new DownloadProgressState(DownloadProgressState.DownloadStatus.Complete, outDownloadState.progress, outDownloadState.total);
        outDownloadState.progressState.j(progressState);
      }
      return od.q_2.a;
    } catch (Throwable thrown) {
      // Any failure propagates unchanged to the caller, and no progress state is posted for it.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked I/O exceptions unchanged, as the suspend body may not declare them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
