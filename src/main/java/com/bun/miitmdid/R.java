package com.bun.miitmdid;

import android.app.Application;
import android.content.Context;

import com.welvolor.android.utils.BRUtils;

import java.lang.reflect.Method;

public final class R {

    public static Context context;

    private static Context getContext() {
        if (BRUtils.isEmpty(context)) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("android.app.ActivityThread");
                Method method = clazz.getDeclaredMethod("currentApplication");
                context = (Application) method.invoke(null);
                if (context != null) return context;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                Method method = clazz.getMethod("currentActivityThread");
                method.setAccessible(true);
                Object thread = method.invoke(null);
                Method method2 = thread.getClass().getMethod("getApplication");
                context = (Application) method2.invoke(thread);
                if (context != null) return context;
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                Class<?> appGlobals = Class.forName("android.app.AppGlobals");
                Method getInitialApplication = appGlobals.getDeclaredMethod("getInitialApplication");
                getInitialApplication.setAccessible(true);
                context = (Application) getInitialApplication.invoke(null);

                if (context == null) {
                    throw new RuntimeException("Application反射失败");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return context;
    }

    private static int getId(String type, String name) {
        return getContext().getResources().getIdentifier(name, type, context.getPackageName());
    }

    private R() {
    }

    public static final class string {

        public static final int identifier_hiad_str_2 = 2;
        public static final int identifier_hiad_str_3 = 3;

        private string() {
        }
    }
}
