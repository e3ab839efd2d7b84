package app.boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Makes an object of a boundary interface whose calls go to the provider's handler. */
public final class ProxyFactory {
    public static Object create(Class iface, Object handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class[]{iface}, (InvocationHandler) handler);
    }
}
