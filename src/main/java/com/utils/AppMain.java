/*
 * An Application subclass that keeps process-wide static state (the application context, an HTTP
 * user agent and a Chinese-locale flag), all set in onCreate. Every static helper here reads that
 * state, so calls made before onCreate see null values. The helpers resolve the app locale and
 * translation language, guess whether the device is a phone, show custom toasts and build
 * ExoPlayer data source factories that send the stored user agent.
 */
package com.utils;

import a2.AppConstants;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aurora.tv.R;
import com.google.android.exoplayer2.upstream.DataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.linklib.utils.AppAdapter;

import e3.HiddenApiBypass;

import java.util.Locale;

public class AppMain extends Application {

    private static String userAgent;
    private static Context mCtx;
    private static boolean isCN;

    public static Locale getAppLocale(Context ctx) {
        // The key is the text of the app_language resource, so res() and therefore onCreate must
        // have run first.
        String curr = AppAdapter.getInstance()
                .getStr(res().getString(R.string.app_language));
        return AppMain.getLocale(ctx, curr);
    }

    /**
     * Returns the translation target language. Chinese is mapped to the simplified or
     * traditional variant depending on the region or script of the app locale.
     */
    public static String getDstLang(Context ctx) {
        Locale loc = AppMain.getAppLocale(ctx);
        String cntry = loc.getCountry().trim(), lang = loc.getLanguage().trim();
        if (lang.equals("zh")) {
            Resources res = ctx.getResources();
            lang = res.getString(R.string.google_translation_def_simplified_chinese_lang);
            String traditionalLang = res.getString(R.string.google_translation_def_traditional_chinese_lang);
            String mLang = loc.toString().trim();
            // A script suffix (e.g. "_#Hant") takes precedence over the country
            int scriptStart = mLang.contains("_#") ? mLang.indexOf("_#") + 2 : 0;
            // The upper bound skips a string ending in "_#", which would give an empty script.
            if (scriptStart > 0 && scriptStart < mLang.length())
                cntry = mLang.substring(scriptStart);
            if (!TextUtils.isEmpty(cntry)
                    && (cntry.equalsIgnoreCase("HK")
                        || cntry.equalsIgnoreCase("TW")
                        || cntry.equalsIgnoreCase("HANT")))
                return traditionalLang;
        }
        // Non-Chinese locales return the bare language code, such as "en" for en_US.
        return lang;
    }

    public static Locale getLocale(Context ctx, String lang) {
        // Null or empty falls back to the device default; anything else is parsed as a BCP 47 tag
        // such as "zh-TW".
        if (TextUtils.isEmpty(lang))
            return Locale.getDefault();
        return Locale.forLanguageTag(lang);
    }

    public static boolean isMobile(Context ctx) {
        try {
            CameraManager cMgr = (CameraManager) ctx.getSystemService(Context.CAMERA_SERVICE);
            String[] cams = cMgr == null ? null : cMgr.getCameraIdList();
            int numCam = cams == null ? 0 : cams.length;
            // Any camera counts as a phone; only if there is none is the SIM checked.
            if (numCam > 0) return true;
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            int simState = tm == null ? TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
            // States above SIM_STATE_ABSENT mean a SIM slot reports something, while UNKNOWN and
            // ABSENT fall through. A thrown exception also ends in false.
            if (simState > TelephonyManager.SIM_STATE_ABSENT) return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void showToast(String msg, int gravity, int x, int y) {
        showToast(msg, gravity, x, y, Toast.LENGTH_SHORT);
    }

    /**
     * Concatenates the parts in order, so no arguments give "" and a null part is appended as
     * "null".
     */
    public static String toSer(String... parts) {
        StringBuilder sb = new StringBuilder();
        sb.setLength(0);
        for (String s : parts) sb.append(s);
        return sb.toString();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, since ctx(), res(), showToast and buildDataSourceFactory all read this field.
        mCtx = this;
        try {
            // The reflective call runs only when both fields are set, and any failure is printed
            // and ignored so startup continues.
            if (HiddenApiBypass.instance != null && HiddenApiBypass.exemptMethod != null)
                HiddenApiBypass.exemptMethod.invoke(HiddenApiBypass.instance, (Object) (new String[]{"L"}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Thread.currentThread().setContextClassLoader(AppMain.class.getClassLoader());
        // Touch AppConstants so that its static initializer runs
        int initFlag = AppConstants.initFlag;
        String versionName = "?";
        try {
            String packageName = getPackageName();
            PackageInfo info = getPackageManager().getPackageInfo(packageName, 0);
            // If the lookup fails the version stays "?", so the user agent still gets built.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        userAgent = "ExoPlayerDemo/" + versionName + " (Linux;"
                + "Android " + Build.VERSION.RELEASE
                + ") " + "ExoPlayerLib/2.7.2";
        // Taken from the device default locale, not from the app language setting used by
        // getAppLocale.
        isCN = Locale.getDefault().getLanguage().contains("zh");
    }

    public static void showToast(String msg, int gravity, int x, int y, int duration) {
        // Uses the application context from onCreate and sets the message into toast_text of
        // toast_layout.
        View layout = LayoutInflater.from(ctx()).inflate(R.layout.toast_layout, null);
        TextView toastTextView = layout.findViewById(R.id.toast_text);
        toastTextView.setText(msg);
        Toast toast = new Toast(ctx());
        toast.setGravity(gravity, x, y);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Unlike the overloads above, this shows the given layout as is and sets no text.
     */
    public static void showToast(Context ctx, int layoutId, int gravity, int x, int y, int duration) {
        View layout = LayoutInflater.from(ctx).inflate(layoutId, null);
        Toast toast = new Toast(ctx);
        toast.setGravity(gravity, x, y);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }

    public static DataSourceFactory buildDataSourceFactory(TransferListener<Object> listener) {
        // The same listener is passed both to the wrapper and to the inner HTTP factory.
        return new DefaultDataSourceFactory(mCtx, listener, buildHttpDataSourceFactory(listener));
    }

    public static HttpDataSourceFactory buildHttpDataSourceFactory(TransferListener<Object> listener) {
        // userAgent is null until onCreate has run.
        return new DefaultHttpDataSourceFactory(userAgent, listener);
    }

    public static boolean useExtensionRenderers() {
        // Always false, so callers never enable extension renderers.
        return false;
    }

    public static Context ctx() {
        return mCtx;
    }

    public static boolean isCN() {
        return isCN;
    }

    public static Resources res() {
        return ctx().getResources();
    }
}
