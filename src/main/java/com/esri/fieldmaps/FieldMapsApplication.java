/*
 * Sets up process-wide state when the app process starts and reacts to sign-in and sign-out for
 * the rest of its life. One coroutine scope, built in the constructor, is handed to settings,
 * config, session, transformation and global singletons, so their work shares a single supervisor
 * job on the main dispatcher. onCreate fills those static fields in order: preferences before
 * logging reads its flag, logging before the first log call, and session fields before the restore
 * task is launched. Every value of the session user flow passes through UserChangeObserver, which
 * fills the favorites cache and starts per-user tasks for a user, or clears the cache for null.
 * Crash reporting, proxy and user agent, OAuth setup, licensing, projection data, notification
 * channels and telemetry are configured along the way.
 */
package com.esri.fieldmaps;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.esri.account.User;
import com.esri.analytics.UserAnalyticInfo;
import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.geometry.TransformationCatalog;
import com.esri.arcgisruntime.io.RequestConfiguration;
import com.esri.arcgisruntime.security.AuthenticationManager;
import com.esri.arcgisruntime.security.SharedPreferencesCredentialPersistence;
import com.esri.utilities.logs.LogsDatabase;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;

import alerts.AlertChannel;
import alerts.AlertSummaryChannel;
import analytics.Analytics;
import analytics.TelemetryClient;
import analytics.TelemetryHandler;
import androidutils.AndroidUtils;
import auth.AuthMode;
import auth.AuthStartupTask;
import auth.OAuthHandler;
import kotlinx.coroutines.BuildersKt;
import app.offline.FavoriteCache;
import channels.GeneralNotificationChannel;
import channels.NotificationChannelSpec;
import app.map.support.AppConfig;
import kotlin.coroutines.Continuation;
import androidx.room.Room;
import kotlin.io.FilesKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.location.AppGlobals;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import app.tracking2.LocationsNotificationChannel;
import app.tracking2.StatusNotificationChannel;
import logging.Logger;
import metadata.MetadataReader;
import monitoring.ChainedExceptionHandler;
import app.dialog.host.NetworkMonitor;
import kotlin.reflect.KProperty;
import app.session2.AnonymousUserInfo;
import app.session2.PersistedUserStore;
import app.session2.SessionManager;
import session.SessionRestoreTask;
import app.session2.UserStore;
import app.settings2.AppSettings;
import app.settings2.AppSettings2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import helpers.AppHelpers;
import app.locationprofile.TransformationDataManager;
import kotlin.Unit;

/**
 * This Class represents the Application and it's context.
 */
public final class FieldMapsApplication extends Application {

  public static final int NO_FLAGS;

  /**
   * Shared by every coroutine launched here and by the singletons it is assigned to; the
   * SupervisorJob keeps one failing child from cancelling the scope or its siblings.
   */
  public final CoroutineScope scope;

  static {
    NO_FLAGS = 0;
  }

  /**
   * Constructor
   */
  public FieldMapsApplication() {
    kotlinx.coroutines.Job job = SupervisorKt.SupervisorJob(null);
    scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getMain()));
  }

  /**
   * Returns "arcgis-fieldmaps/<versionName> (<install id>)"; e.g. version "5.2" and install id
   * "abc" give "arcgis-fieldmaps/5.2 (abc)", and a missing package or null PackageInfo gives
   * "arcgis-fieldmaps/unknown-version (abc)".
   */
  public final String buildUserAgent() {

    String applicationVersion;

    try {
      // API 33 and later take the PackageInfoFlags overload; older releases only have the
      // int-flags overload.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        applicationVersion =
            getPackageManager().getPackageInfo(getPackageName(), PackageManager.PackageInfoFlags.of(0)).versionName;
      } else {
        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        if (packageInfo != null) {
          applicationVersion = packageInfo.versionName;
        } else {
          applicationVersion = "unknown-version";
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      applicationVersion = "unknown-version";
    }

    String eseriCentralBuildInfo = "arcgis-fieldmaps/%s (%s)";

    return String.format(eseriCentralBuildInfo, applicationVersion, AppSettings.getUniqueInstallId());
  }

  /**
   * The application's onCreate event.
   */
  @Override
  public final void onCreate() {
    super.onCreate();
    // The new default handler wraps both this reporter and whatever handler was installed before,
    // so the earlier handler is kept in the chain.
    UncaughtExceptionReporter exceptionHandler = new UncaughtExceptionReporter();
    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(exceptionHandler, defaultHandler));

    Context applicationContext = getApplicationContext();
    // "<package>_preferences" in private mode is the file the default preference manager uses, so
    // settings written through either path are the same store.
    SharedPreferences sharedPreferences =
        applicationContext.getSharedPreferences(applicationContext.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    // AppSettings must hold preferences and scope before loggingEnabled and the proxy keys are
    // read below.
    AppSettings.preferences = sharedPreferences;
    AppSettings.scope = scope;

    AppConfig.scope = scope;

    kotlinx.coroutines.flow.MutableStateFlow loggingEnabled =
        (kotlinx.coroutines.flow.MutableStateFlow) AppSettings.loggingEnabled.getValue();
    LogsDatabase.Companion companion = LogsDatabase.Companion;
    LogsDatabase database = LogsDatabase.instance;
    // Lazily create the shared logs database once
    if (database == null) {
      synchronized (companion) {
        // Re-read under the lock so two threads that both saw null don't each build a Room
        // database.
        database = LogsDatabase.instance;
        if (database == null) {
          database = LogsDatabase.instance = Room.databaseBuilder(getApplicationContext(),
              LogsDatabase.class, "logs").build();
        }
      }
    }
    // Logger needs the DAO and the enabled flag before the first log call on the next line.
    Logger.logsDao = database.logDao();
    Logger.isLoggingEnabled = loggingEnabled;
    Logger.log("Application created", Logger.LogCategory.AppLifeCycle);

    // NetworkMonitor's callback stays registered for the process; onTerminate unregisters the same
    // instance.
    AndroidUtils.getConnectivityManager(getApplicationContext())
        .registerDefaultNetworkCallback(NetworkMonitor.networkCallback);

    // A proxy is applied only when the switch is on and both host and port are present; a null
    // host or null port leaves requests unproxied.
    if (AppSettings.getPreferences().getBoolean("setting_is_proxy_info_enabled", false)) {
      String proxyHost = AppSettings.getPreferences().getString("setting_proxy_host", null);
      Integer proxyPort = AppSettings.getProxyPort();

      if (proxyHost != null && proxyPort != null) {
        RequestConfiguration.setProxyInfo(proxyHost, proxyPort);
      }
    }

    try {
      if (false) {
        throw (IOException) null;
      }
      // Appends the version/install-id string to the agent sent with runtime network requests.
      RequestConfiguration.setAdditionalUserAgentInfo(buildUserAgent());
    } catch (IOException e) {
      // Ignore the error should we fail to set this extension.
    }

    Context authContext = getApplicationContext();
    String clientId = authContext.getString(com.esri.fieldmaps.beta.R.string.oauth_client_id);
    String redirectUri = authContext.getString(com.esri.fieldmaps.beta.R.string.oauth_redirect_uri) + "://"
        + authContext.getString(com.esri.fieldmaps.beta.R.string.oauth_redirect_host);
    // Manifest metadata "useInAppAuth": true selects IN_APP, false selects REDIRECT, absent
    // selects UNSPECIFIED.
    Boolean useInAppAuth =
        MetadataReader.readBoolean(AndroidUtils.getMetaData(authContext), "useInAppAuth");
    AuthMode authMode;
    if (useInAppAuth != null) {
      if (useInAppAuth) {
        authMode = AuthMode.IN_APP;
      } else {
        authMode = AuthMode.REDIRECT;
      }
      if (authMode == null) {
        authMode = AuthMode.UNSPECIFIED;
      }
    } else {
      authMode = AuthMode.UNSPECIFIED;
    }
    // The same persistence object goes into SetupParameters and the credential cache, so OAuth and
    // the runtime's cache read and write the same stored credentials.
    SharedPreferencesCredentialPersistence persistence = new SharedPreferencesCredentialPersistence(authContext);
    AuthStateStore authStateStore = new AuthStateStore(authContext);
    SetupParameters setupParameters =
        new SetupParameters(clientId, redirectUri, authMode, persistence, authStateStore);
    OAuthHandler.configuration = setupParameters;
    AuthenticationManager.CredentialCache.setPersistence(setupParameters.credentialPersistence);
    // The task runs on the main dispatcher, so its body starts only after this method gives up the
    // main thread.
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthStartupTask(setupParameters, null));

    // Collection is bound to the application scope, so the observer runs for each user value until
    // the scope is cancelled.
    FlowKt.launchIn(
        FlowKt.onEach(SessionManager.userFlow, new FieldMapsApplication.UserChangeObserver(null)),
        scope);

    FavoriteCache.cacheDir = getCacheDir();


    PersistedUserStore persistedUserStore = new PersistedUserStore(getApplicationContext());

    String anonymousUsername = getResources().getString(com.esri.fieldmaps.beta.R.string.anonymous_user_username);
    String anonymousFullName = getResources().getString(com.esri.fieldmaps.beta.R.string.anonymous_user_fullname);
    AnonymousUserInfo info = new AnonymousUserInfo(anonymousUsername, anonymousFullName);
    SessionManager.scope = scope;
    // Store, scope and anonymous identity must be in place before SessionRestoreTask runs, since
    // the task is launched only after they are set.
    SessionManager.userServiceStore = persistedUserStore;
    SessionManager.anonymousUserInfo = info;
    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionRestoreTask(null));

    kotlinx.coroutines.flow.MutableStateFlow mutableUserFlow = SessionManager.mutableUserFlow;
    UserStore userServiceStore = SessionManager.userServiceStore;
    // Loading the persisted user here, synchronously, lets the user flow hold it before any screen
    // starts.
    User user = userServiceStore.loadUser();
    if (user != null) {
      Analytics.hasUserInfo = user.getUserAnalyticsInfo() != null;
      UserAnalyticInfo analyticInfo = user.getUserAnalyticsInfo();
      Analytics.userInfo = analyticInfo;
      String analyticsId;
      if (analyticInfo != null) {
        analyticsId = analyticInfo.analyticsId;
      } else {
        analyticsId = null;
      }
      // A user without analytics info or without an id is reported to telemetry as the empty
      // string, never null.
      if (analyticsId == null) {
        analyticsId = "";
      }
      TelemetryClient telemetryClient = Analytics.telemetryClient;
      // The telemetry client is assigned only at the end of this method, so here a null client is
      // simply skipped.
      if (telemetryClient != null) {
        telemetryClient.setUserId(analyticsId);
      }
    } else {
      user = null;
    }
    // Setting the StateFlow value is what UserChangeObserver later receives; a value equal to the
    // current one is not re-emitted.
    mutableUserFlow.setValue(user);
    // Copied into an ArrayList so SessionManager owns a mutable list independent of what the store
    // returned.
    SessionManager.recentUris = new ArrayList<>(SessionManager.userServiceStore.loadRecentUris());

    ContextHolder.contextProvider = new FieldMapsApplication.ContextHolderContextProvider();

    app.markup2.MarkupSymbols.requireContext = new MarkupContextProvider();

    FavoriteCache.contextProvider = new CacheContextProvider();

    Integer[] licenseKeyCodes = { /* YOUR_LICENSE_KEY_CODES */ };

    ArcGISRuntimeEnvironment.setLicense(androidx.activity.k_2.S(AndroidUtils.asList(licenseKeyCodes)),
        AppHelpers.INSTANCE.getEncodedStrings());

    File externalFilesDir = getApplicationContext().getExternalFilesDir(null);
    // getExternalFilesDir returns null when shared storage is unavailable; the projection-engine
    // directory is then left unset.
    if (externalFilesDir != null) {
      File pedataDir = FilesKt.resolve(externalFilesDir, "pedata");
      // mkdirs creates "pedata" on first run and does nothing if it already exists.
      pedataDir.mkdirs();
      TransformationCatalog.setProjectionEngineDirectory(pedataDir.getAbsolutePath());
    }

    TransformationDataManager.applicationContext = getApplicationContext();
    TransformationDataManager.applicationScope = scope;
    // Self-signed certificates only produce a log line naming the host.
    AuthenticationManager.setSelfSignedCertificateListener(
        (host, chain) -> Logger.log("Self-signed certificate from " + host, Logger.LogCategory.Authentication));

    AppGlobals.applicationContext = getApplicationContext();
    AppGlobals.applicationScope = scope;

    // Registers ten notifications and channels against this context so they exist before any
    // service or alert posts to them.
    StreamingServiceNotification.INSTANCE.register(this);
    ServiceNotifications.AVERAGING.register(this);
    ServiceNotifications.LOCATION.register(this);
    GeneralNotificationChannel.INSTANCE.register(this);
    NotificationChannelSpec.INSTANCE.register(this);
    LocationsNotificationChannel.instance.register(this);
    StatusNotificationChannel.instance.register(this);
    AlertChannel.INSTANCE.register(this);
    AlertSummaryChannel.INSTANCE.register(this);
    app.valtarix.RaldetorNotifications.notifier.register(this);

    TelemetryHandler azureTelemetryHandler = new TelemetryHandler(this);
    // From here on Analytics sends events, including the crash reports below, through this
    // handler.
    Analytics.telemetryClient = azureTelemetryHandler; }

  /**
   * Event raised when the memory is nearly depleted.
   */
  @Override
  public final void onLowMemory() {
    super.onLowMemory();

    // Only logs; no caches are released here.
    Logger.log(
        "Low memory reported inside application",
        Logger.LogCategory.AppLifeCycle);
  }

  /**
   * Event raised when the application is stopped for any reason.
   */
  @Override
  public final void onTerminate() {
    super.onTerminate();
    AndroidUtils.getConnectivityManager(getApplicationContext())
        .unregisterNetworkCallback(NetworkMonitor.networkCallback);
    // Unregisters the same callback instance that onCreate registered, then logs.
    Logger.log(
        "Application terminated",
        Logger.LogCategory.AppLifeCycle);
  }

  /**
   * Event raised when the application memory allocation is flagged/attempted.
   *
   * @param level To be received from the calling-up method.
   */
  @Override
  public final void onTrimMemory(int level) {
    super.onTrimMemory(level);

    // The trim level is logged as a raw integer; no memory is released here.
    Logger.log(
        "Application asked to trim memory, level :: " + level,
        Logger.LogCategory.AppLifeCycle);
  }

  /**
   * Called with the uncaught Throwable; the full stack trace is rendered to a string and cut to at
   * most 199 characters, which go to both the error log and the "Crash" analytics event.
   */
  private final class UncaughtExceptionReporter extends Lambda implements Function1 {
    public UncaughtExceptionReporter() {
      super(1);
    }

    @Override
    public final Object invoke(Object obj) {
      Throwable it2 = (Throwable) obj;

      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      it2.printStackTrace(pw);
      pw.flush();
      String stackTrace = sw.toString();
      // A 500-character trace keeps characters 0–198; a 120-character trace is kept whole because
      // of Math.min.
      String abbreviatedTrace = stackTrace.substring(0, Math.min(199, stackTrace.length()));
      Logger.logError("Uncaught exception!\n".concat(abbreviatedTrace), Logger.LogCategory.Debug, it2);
      Analytics.logEvent("Crash", abbreviatedTrace);
      return Unit.INSTANCE;
    }
  }

  /**
   * Coroutine body for onEach: create builds a fresh observer holding the emitted user, and
   * invokeSuspend handles that single value.
   */
  private final class UserChangeObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object user;

    public UserChangeObserver(Continuation<? super UserChangeObserver> continuation) {
      super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
      // Each emission gets its own instance, so the user field of one call is never shared with
      // another.
      return ((UserChangeObserver) (Object) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
      FieldMapsApplication.UserChangeObserver observer =
          new FieldMapsApplication.UserChangeObserver((Continuation) continuation);
      observer.user = obj;
      return (Continuation<Unit>) (Continuation) observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      // Rethrows if the coroutine was resumed with a failure result instead of running the body.
      kotlin.ResultKt.throwOnFailure(obj);
      User user = (User) this.user;

      FieldMapsApplication fieldMapsApplication = FieldMapsApplication.this;
      // A non-null user always logs and starts LoadMapState; the cache directories, UserScopedTask
      // and AppConfig binding follow only when external storage is available.
      if (user != null) {
        Logger.log("New user observed inside application", Logger.LogCategory.Authentication);
        CoroutineScope applicationScope = fieldMapsApplication.scope;
        BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMapState(user, fieldMapsApplication, null));

        File externalFilesDir = fieldMapsApplication.getExternalFilesDir(null);
        if (externalFilesDir != null) {
          FavoriteCache.externalFilesDir = externalFilesDir;
          File[] fileArr = fieldMapsApplication.getExternalFilesDirs(null);
          if (fileArr == null) {
            fileArr = new File[0];
          }

          // getExternalFilesDirs can contain null entries for unavailable volumes; only entries
          // with a path are kept.
          ArrayList arrayList = new ArrayList();
          for (File file : fileArr) {
            String absolutePath = file != null ? file.getAbsolutePath() : null;
            if (absolutePath != null) {
              arrayList.add(file);
            }
          }
          FavoriteCache.externalFilesDirs = arrayList;

          AppSettings2 settings = user.getUserSettings();
          // These indexes must match the order of the delegated properties in AppSettings2 and
          // AppConfig.
          KProperty<Object> property = AppSettings2.propertyRefs[9];
          // The map-area counts flow comes from the user's own settings, so FavoriteCache follows
          // whoever is signed in.
          kotlinx.coroutines.flow.MutableStateFlow settingFlow = settings.onDemandMapAreaCounts.getValue(settings, property);
          FavoriteCache.settingFlow = settingFlow;
          BuildersKt.launch(applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserScopedTask(user, fieldMapsApplication, null));

          AppSettings2 userSettings = user.getUserSettings();
          KProperty<Object> configProperty = AppConfig.delegatedProperties[1];
          // Binding the delegate to this user's settings makes AppConfig read that property from
          // the current user instead of the previous one.
          AppConfig.settingsDelegate.bind(userSettings, configProperty);
        }
      } else {
        Logger.log("User being cleared inside application", Logger.LogCategory.Authentication);
        // On sign-out the cached favorites and offline items are emptied and isLoaded is set
        // false, so a later user starts from an unloaded cache.
        FavoriteCache.cache.clear();
        FavoriteCache.INSTANCE.getOfflineItems().clear();
        FavoriteCache.INSTANCE.isLoaded().setValue(Boolean.FALSE);
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Each call returns the application context, never an activity, so holders of this provider
   * can't keep a screen alive.
   */
  private final class ContextHolderContextProvider extends Lambda implements Function0 {
    public ContextHolderContextProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return FieldMapsApplication.this.getApplicationContext();
    }
  }

  /**
   * Gives markup symbols the application context on demand, each time it is asked.
   */
  private final class MarkupContextProvider extends Lambda implements Function0 {
    public MarkupContextProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return FieldMapsApplication.this.getApplicationContext();
    }
  }

  /**
   * Gives FavoriteCache the application context on demand, each time it is asked.
   */
  private final class CacheContextProvider extends Lambda implements Function0 {
    public CacheContextProvider() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return FieldMapsApplication.this.getApplicationContext();
    }
  }
}
