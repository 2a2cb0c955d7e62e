/*
 * Delivers posted events to annotated methods of registered objects, always on the main thread: a
 * post from the main thread calls the handlers right away, and a post from any other thread queues
 * the delivery on the main looper. Subscribers are matched by identity, handler methods are found
 * by reflection once per class and cached, and delivery works on a snapshot of the subscriber list
 * so handlers may register or unregister during a post.
 */
package com.support.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag-based event bus. post(event, tag) calls, on the main thread, every @Subscribe method of the
 * registered objects whose tag equals tag and whose single parameter accepts the event.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    /**
     * Compared with ==, not equals, so two equal but distinct objects can both be registered.
     */
    private final List<Object> subscribers = new ArrayList<>();
    /**
     * Keyed by concrete class; filled on the first delivery to a class and never cleared.
     */
    private final Map<Class<?>, List<Method>> methodCache = new HashMap<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        for (Object registered : subscribers) {
            if (registered == subscriber) return;
        }
        subscribers.add(subscriber);
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = 0; i < subscribers.size(); i++) {
            if (subscribers.get(i) == subscriber) {
                subscribers.remove(i);
                return;
            }
        }
    }

    public void post(final Object event, final String tag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
            return;
        }
        synchronized (this) {
            // Created lazily under the lock so concurrent posters share one handler.
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(event, tag);
            }
        });
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            // The copy is taken under the lock, so objects registered by a handler during this
            // post do not get this event.
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : subscriberMethods(target.getClass())) {
                // A null tag matches nothing, since equals(null) is false; untagged handlers have
                // tag "" and receive post(event, "").
                if (!method.getAnnotation(Subscribe.class).tag().equals(tag)) continue;
                if (!accepts(method.getParameterTypes()[0], event)) continue;
                // A subscriber unregistered by an earlier handler of this post gets nothing more.
                if (!isRegistered(target)) break;
                invoke(method, target, event);
            }
        }
    }

    private synchronized boolean isRegistered(Object target) {
        for (Object registered : subscribers) {
            if (registered == target) return true;
        }
        return false;
    }

    private synchronized List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = methodCache.get(type);
        if (methods != null) return methods;
        methods = new ArrayList<>();
        // Walks the class and its superclasses up to the first android., java. or javax. class, so
        // handlers inherited from app classes are found too.
        for (Class<?> c = type; c != null && !isPlatformClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    // getDeclaredMethods includes private methods, so access is opened once here.
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        methodCache.put(type, methods);
        return methods;
    }

    private static boolean isPlatformClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("android.") || name.startsWith("java.") || name.startsWith("javax.");
    }

    private static boolean accepts(Class<?> parameter, Object event) {
        // A null event reaches any handler whose parameter is a reference type.
        if (event == null) return !parameter.isPrimitive();
        // Boxing lets a handler taking int receive a posted Integer: post(5, tag) matches int,
        // Integer, Number or Object parameters.
        return box(parameter).isInstance(event);
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == boolean.class) return Boolean.class;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }

    private static void invoke(Method method, Object target, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // The handler's own exception is rethrown unwrapped and stops the rest of this
            // delivery, so later handlers miss the event.
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
