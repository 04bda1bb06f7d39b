/*
 * Robolectric tests that run with AppMain as the application and check its static helpers: context
 * and resource access, the locale and translation target taken from the stored language setting,
 * phone detection from SIM state and cameras, toast layouts, string joining and media data source
 * factories. Each test reads fresh default preferences, so a language stored in one test does not
 * carry into another.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.aurora.tv.R;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import e3.HiddenApiBypass;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppMainTest {

    @Test
    @Config(qualifiers = "zh-rCN")
    public void startKeepsContextAndMarksChinese() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppMain);
        assertSame(RuntimeEnvironment.getApplication(), AppMain.ctx());
        assertEquals("zh-CN", AppMain.res().getString(R.string.google_translation_def_simplified_chinese_lang));
        // Expects the reflective lookup in HiddenApiBypass to have found the exemption method
        // under Robolectric.
        assertNotNull(HiddenApiBypass.exemptMethod);
        assertTrue(AppMain.isCN());
    }

    @Test
    public void startOutsideChineseIsNotCN() {
        // With no qualifier the default locale applies, so the same check must be false.
        assertFalse(AppMain.isCN());
    }

    /**
     * Stores the tag under the key held in the app_language string resource; commit writes
     * synchronously, so the next read already sees it.
     */
    private static void storeLanguage(String tag) {
        PreferenceManager.getDefaultSharedPreferences(AppMain.ctx()).edit()
                .putString(AppMain.res().getString(R.string.app_language), tag).commit();
    }

    @Test
    public void appLanguageComesFromSettings() {
        // With nothing stored, the app locale falls back to the default locale.
        assertEquals(Locale.getDefault(), AppMain.getAppLocale(AppMain.ctx()));
        storeLanguage("fr-CA");
        assertEquals(new Locale("fr", "CA"), AppMain.getAppLocale(AppMain.ctx()));
    }

    @Test
    public void translationTargetByLanguageRegionAndScript() {
        Context ctx = AppMain.ctx();
        storeLanguage("fr-CA");
        // A plain regional tag keeps only its language, while Chinese keeps its region, and the
        // Hant script maps to zh-TW.
        assertEquals("fr", AppMain.getDstLang(ctx));
        storeLanguage("zh-CN");
        assertEquals("zh-CN", AppMain.getDstLang(ctx));
        storeLanguage("zh-TW");
        assertEquals("zh-TW", AppMain.getDstLang(ctx));
        storeLanguage("zh-Hant");
        assertEquals("zh-TW", AppMain.getDstLang(ctx));
    }

    @Test
    public void mobileWithCameraOrPresentSim() {
        Context ctx = AppMain.ctx();
        // The default shadow SIM state counts as mobile; after the SIM is marked absent, adding a
        // camera alone makes it mobile again.
        assertTrue(AppMain.isMobile(ctx));
        shadowOf(ctx.getSystemService(TelephonyManager.class)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertFalse(AppMain.isMobile(ctx));
        shadowOf(ctx.getSystemService(CameraManager.class))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        assertTrue(AppMain.isMobile(ctx));
    }

    @Test
    public void toastsShowTheirLayout() {
        AppMain.showToast("hello", Gravity.TOP, 3, 4, Toast.LENGTH_LONG);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.TOP, toast.getGravity());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("hello", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());

        // This overload takes a context and a layout id, and the layout must still contain
        // toast_text.
        AppMain.showToast(AppMain.ctx(), R.layout.toast_layout, Gravity.BOTTOM, 0, 0, Toast.LENGTH_SHORT);
        toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertNotNull(toast.getView().findViewById(R.id.toast_text));
    }

    @Test
    public void toSerJoinsParts() {
        // A null part is joined as the text null, as in string concatenation.
        assertEquals("abnullc", AppMain.toSer("a", "b", null, "c"));
    }

    @Test
    public void dataSourceFactories() {
        TransferListener<Object> listener = new TransferListener<Object>() {
        };
        assertTrue(AppMain.buildDataSourceFactory(listener) instanceof DefaultDataSourceFactory);
        DefaultHttpDataSourceFactory http = (DefaultHttpDataSourceFactory) AppMain.buildHttpDataSourceFactory(listener);
        // The HTTP factory gets a fixed user agent prefix and the very listener that was passed
        // in.
        assertTrue(http.userAgent.startsWith("ExoPlayerDemo/1.0 (Linux;Android "));
        assertSame(listener, http.listener);
    }
}
