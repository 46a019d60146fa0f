/*
 * Moves downloaded projection engine files out of a transformation's working directory into the
 * app's external pedata directory, then reports completion. invoke builds a fresh instance through
 * create, which copies the Boolean argument into enabled, and then runs invokeSuspend at once. The
 * body has no suspension points, so all the file work runs on the caller's dispatcher. State comes
 * from the TransformationDownloadSession passed in and from the static applicationContext of
 * TransformationDataManager.
 */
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
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.esri.fieldmaps.profile.locationprofile.ProjectionEngineFilesDownloadManager$DownloadState$startDownload$4", f = "ProjectionEngineFilesDownloadManager.kt", l = {}, m = "invokeSuspend")
public final class ProjectionFilesMoveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  // Copied from the Boolean argument in create; false makes invokeSuspend return without touching
  // any file.
  public boolean enabled;
  public final TransformationDataManager.TransformationDownloadSession downloadState;

  public ProjectionFilesMoveCoroutine(TransformationDataManager.TransformationDownloadSession downloadState, kotlin.coroutines.Continuation<? super ProjectionFilesMoveCoroutine> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.downloadState = downloadState;
  }

  @Override
  public final Object invoke(Object flag, Object completion) {
    boolean enabled = ((Boolean) flag).booleanValue();
    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) completion;
    return ((ProjectionFilesMoveCoroutine) (Object) create(Boolean.valueOf(enabled), continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
    ProjectionFilesMoveCoroutine coroutine = new ProjectionFilesMoveCoroutine(this.downloadState, (kotlin.coroutines.Continuation) continuation);
    coroutine.enabled = ((Boolean) value).booleanValue();
    return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) coroutine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      kotlin.ResultKt.throwOnFailure(result);
      if (enabled) {
        TransformationDataManager.TransformationDownloadSession outDownloadState = this.downloadState;
        Context context = TransformationDataManager.applicationContext;
        // Source paths are this directory string plus the bare file name, so the string has to end
        // with a separator: "/x/t/" plus "a.gsb" gives "/x/t/a.gsb".
        String cacheDirPath = TransformationDataManager.INSTANCE.getTransformationDirectory(outDownloadState.getTransformation());
        for (TransformationDataManager.TransformationFileDownload projectionFile : outDownloadState.getDownloads()) {
          Path source = Paths.get(cacheDirPath + projectionFile.getFileName());
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(source, "get(path)");
          Context context2 = TransformationDataManager.applicationContext;
          String appDir = null;
          // applicationContext is late-initialized; if it was never set, this throws before the
          // current file is moved.
          if (context2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
            throw null;
          }
          File extFilesDir = context2.getExternalFilesDir(null);
          if (extFilesDir != null) {
            appDir = extFilesDir.getAbsolutePath();
          }
          String str = File.separator;
          // The destination is the external files directory, then pedata, then the file name, for
          // example "/ext/pedata/a.gsb".
          Path destDir = Paths.get(new StringBuilder(appDir + str + "pedata" + str).append(projectionFile.getFileName()).toString());
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(destDir, "get(path)");
          // Creates the full destination path as directories when it is absent; the move below
          // replaces whatever exists at that path.
          if (!Files.exists(destDir)) {
            Files.createDirectories(destDir);
          }
          Files.move(source, destDir, StandardCopyOption.REPLACE_EXISTING);
        }
        // Runs only after every file has moved. An exception from any move leaves the working
        // directory in place and skips the Complete report.
        kotlin.io.FilesKt.deleteRecursively(new File(cacheDirPath));
        outDownloadState.cancelAndDelete();
        // Complete carries the session's completed and retry counts to the onItemUpdate callback.
        DownloadProgressState progressState = new DownloadProgressState(DownloadProgressState.DownloadStatus.Complete, outDownloadState.getCompletedCount(), outDownloadState.getRetryCount());
        outDownloadState.getOnItemUpdate().invoke(progressState);
      }
      return kotlin.Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked I/O exceptions unchanged, as the suspend body may not declare them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
