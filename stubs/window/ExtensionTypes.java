// Stand-ins for the window extensions that devices provide (androidx.window.extensions, not served)
// and androidx.window's adapter over them: WindowLayoutComponent (the device's layout reporter),
// WindowLayoutInfo (its display features), MulticastConsumer (hands one context's layout to each of
// its listeners), ConsumerAdapter (subscribes a consumer to the component and makes its teardown, a
// Subscription) and LayoutBackend (the backend's listener registration). This device has no window
// extensions, so nothing constructs them.
package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.core.util.Consumer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

final class WindowLayoutInfo {
    final List displayFeatures;

    WindowLayoutInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}

interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Activity activity, java.util.function.Consumer listener);

    void removeWindowLayoutInfoListener(java.util.function.Consumer listener);
}

final class MulticastConsumer {
    final Context context;
    final ReentrantLock lock = new ReentrantLock();
    final Set listeners = new LinkedHashSet();
    WindowLayoutInfo last;

    MulticastConsumer(Context context) {
        this.context = context;
    }

    void accept(Object info) {
        lock.lock();
        try {
            last = (WindowLayoutInfo) info;
            for (Object listener : listeners) {
                ((Consumer) listener).accept(info);
            }
        } finally {
            lock.unlock();
        }
    }

    void addListener(Consumer listener) {
        lock.lock();
        try {
            if (last != null) {
                listener.accept(last);
            }
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }
}

final class Subscription {
    final Method method;
    final Object target;
    final Object argument;

    Subscription(Method method, Object target, Object argument) {
        this.method = method;
        this.target = target;
        this.argument = argument;
    }
}

final class ConsumerAdapter {
    Subscription createSubscription(WindowLayoutComponent component, kotlin.reflect.KClass type, Activity activity, java.util.function.Consumer platform) {
        component.addWindowLayoutInfoListener(activity, platform);
        try {
            Method remove = WindowLayoutComponent.class.getMethod("removeWindowLayoutInfoListener", java.util.function.Consumer.class);
            return new Subscription(remove, component, platform);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }
}

abstract class LayoutBackend {
    abstract void addListener(Context context, Executor executor, Consumer listener);

    abstract void removeListener(Consumer listener) throws IllegalAccessException, InvocationTargetException;
}
