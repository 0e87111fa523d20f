/* Stand-in for XRouter (com.xuexiang.xrouter): hands out service implementations, which the app registers with
   addService (the real library finds them by annotation processing). */
package com.xuexiang.xrouter.launcher;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.xuexiang.xrouter.facade.template.IProvider;

import java.util.HashMap;
import java.util.Map;

public final class XRouter {
    private static final XRouter INSTANCE = new XRouter();
    private static Context sContext;

    private final Map<Class<?>, Class<?>> mServices = new HashMap<>();
    private final Map<Class<?>, Object> mInstances = new HashMap<>();

    private XRouter() {
    }

    public static void init(Application application) {
        sContext = application.getApplicationContext();
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public synchronized <T> void addService(Class<T> service, Class<? extends T> impl) {
        mServices.put(service, impl);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T navigation(@NonNull Class<? extends T> service) {
        Object instance = mInstances.get(service);
        if (instance == null) {
            Class<?> impl = mServices.get(service);
            if (impl == null) {
                return null;
            }
            try {
                instance = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            if (instance instanceof IProvider) {
                ((IProvider) instance).init(sContext);
            }
            mInstances.put(service, instance);
        }
        return (T) instance;
    }
}
