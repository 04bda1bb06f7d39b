package e3;

import java.lang.reflect.Method;

/**
 * Finds VMRuntime.setHiddenApiExemptions through reflection on reflection, which lets the app
 * reach the hidden method. Both fields stay null when a lookup fails.
 */
public class HiddenApiBypass {

    public static Object instance;
    public static Method exemptMethod;

    static {
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntime = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntime, "getRuntime", new Class[0]);
            Method exempt = (Method) getDeclaredMethod.invoke(vmRuntime, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            instance = getRuntime.invoke(null);
            exemptMethod = exempt;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
