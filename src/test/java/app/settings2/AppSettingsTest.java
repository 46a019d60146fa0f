/*
 * Checks settings stored in shared preferences, using a private preferences file that is cleared
 * before each test. setUp installs that file and an unconfined coroutine scope into AppSettings,
 * so writes made through flows reach the preferences before the next line reads them.
 */
package app.settings2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.internal.ContextScope;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppSettingsTest {
    private SharedPreferences preferences;
    private ContextScope scope;
    /**
     * A Kotlin property reference built by hand for SharedPreferenceFlowProperty.getValue, which
     * takes the delegated property as its second argument.
     */
    private final KProperty<?> property = new PropertyReference1Impl(AppSettingsTest.class, "count", "getCount()I", 0);

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        preferences = context.getSharedPreferences("settings-test", Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
        // Unconfined starts coroutine work on the calling thread at once, so a setValue is stored
        // before the assertions read the preferences.
        scope = (ContextScope) CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        AppSettings.preferences = preferences;
        AppSettings.scope = scope;
    }

    @Test
    public void turningLoggingOffIsStored() {
        // A fresh flow from the factory AppSettings.loggingEnabled is made by: the lazy one is bound to
        // the first Application of the test run.
        MutableStateFlow<Boolean> logging = (MutableStateFlow<Boolean>) LoggingEnabledFlowFactory.INSTANCE.invoke();
        logging.setValue(false);
        // The default passed to getBoolean is true, so reading false shows that the write
        // happened.
        assertFalse(preferences.getBoolean("setting_is_logging_enabled_key", true));
    }

    @Test
    public void proxyPortOfZeroOrLessReadsAsNone() {
        // An unset port and a stored 0 both read as null, while 8080 reads back as itself.
        assertNull(AppSettings.getProxyPort());
        preferences.edit().putInt("setting_proxy_port", 0).commit();
        assertNull(AppSettings.getProxyPort());
        preferences.edit().putInt("setting_proxy_port", 8080).commit();
        assertEquals(Integer.valueOf(8080), AppSettings.getProxyPort());
    }

    @Test
    public void installIdIsMadeOnceAndKept() {
        // The first call makes the id and stores it, and the second call returns the same stored
        // value.
        String first = AppSettings.getUniqueInstallId();
        assertEquals(first, AppSettings.getUniqueInstallId());
        assertEquals(first, preferences.getString("setting_unique_install_id_key", null));
    }

    @Test
    public void changedSettingIsWrittenAndReadBackByANewStore() {
        SharedPreferenceFlowProperty<Integer> count = new SharedPreferenceFlowProperty<>(preferences, scope,
                SettingKey.AveragingLocationCount.getValue(), 5, Integer.class);
        MutableStateFlow<Integer> flow = count.getValue(this, property);
        assertEquals(Integer.valueOf(5), flow.getValue());
        flow.setValue(12);

        // A second property over the same key and file reads 12, not the default 5, so the change
        // reached the preferences and was not only held in the first flow.
        SharedPreferenceFlowProperty<Integer> reread = new SharedPreferenceFlowProperty<>(preferences, scope,
                SettingKey.AveragingLocationCount.getValue(), 5, Integer.class);
        assertEquals(Integer.valueOf(12), reread.getValue(this, property).getValue());
    }
}
