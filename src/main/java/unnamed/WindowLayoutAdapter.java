/*
 * Fans window layout updates out to listeners, sharing one MulticastConsumer per Context across
 * all listeners registered for it. Three maps, guarded by one lock, link contexts to consumers,
 * listeners to contexts, and consumers to their subscription teardowns. An Activity's first
 * listener opens a subscription through the adapter; removing the last listener closes it and
 * forgets the consumer.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.util.Consumer;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmClassMappingKt;

public class WindowLayoutAdapter extends LayoutBackend {
  public final WindowLayoutComponent component;
  public final ConsumerAdapter executor;
  public final ReentrantLock lock;
  public final LinkedHashMap contextConsumers;
  public final LinkedHashMap listenerContexts;
  /**
   * Only Activity consumers get an entry, so non-Activity contexts have nothing to tear down.
   */
  public final LinkedHashMap consumerTeardowns;

  public WindowLayoutAdapter(WindowLayoutComponent component, ConsumerAdapter executor) {
    this.component = component;
    this.executor = executor;
    this.lock = new ReentrantLock();
    this.contextConsumers = new LinkedHashMap();
    this.listenerContexts = new LinkedHashMap();
    this.consumerTeardowns = new LinkedHashMap();
  }

  @Override
  public void addListener(Context context, java.util.concurrent.Executor callbackExecutor, Consumer listener) {
    ReentrantLock reentrantLock = this.lock;
    reentrantLock.lock();
    try {
      MulticastConsumer existing = (MulticastConsumer) contextConsumers.get(context);
      // A context that is already tracked reuses its consumer and opens no second subscription.
      if (existing != null) {
        existing.addListener(listener);
        listenerContexts.put(listener, context);
        return;
      }
      MulticastConsumer eventConsumer = new MulticastConsumer(context);
      contextConsumers.put(context, eventConsumer);
      listenerContexts.put(listener, context);
      eventConsumer.addListener(listener);
      if (context instanceof Activity) {
        Subscription subscription = executor.createSubscription(component,
            JvmClassMappingKt.getKotlinClass(WindowLayoutInfo.class), (Activity) context,
            eventConsumer::accept);
        consumerTeardowns.put(eventConsumer, subscription);
        return;
      }
      // Non-activity contexts get an empty layout right away.
      eventConsumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
    } finally {
      reentrantLock.unlock();
    }
  }

  @Override
  public void removeListener(Consumer listener) throws IllegalAccessException, InvocationTargetException {
    ReentrantLock reentrantLock = this.lock;
    reentrantLock.lock();
    try {
      Context context = (Context) listenerContexts.get(listener);
      if (context == null) {
        return;
      }
      MulticastConsumer eventConsumer = (MulticastConsumer) contextConsumers.get(context);
      if (eventConsumer == null) {
        return;
      }
      Set listeners = eventConsumer.listeners;
      ReentrantLock consumerLock = eventConsumer.lock;
      // Listeners are removed under the consumer's own lock as well, which guards its listener
      // set.
      consumerLock.lock();
      try {
        listeners.remove(listener);
      } finally {
        consumerLock.unlock();
      }
      listenerContexts.remove(listener);
      // Only when the last listener leaves is the context dropped and its teardown invoked by
      // reflection, which is why this method declares IllegalAccessException and
      // InvocationTargetException.
      if (listeners.isEmpty()) {
        contextConsumers.remove(context);
        Subscription teardown = (Subscription) consumerTeardowns.remove(eventConsumer);
        if (teardown != null) {
          teardown.method.invoke(teardown.target, teardown.argument);
        }
      }
    } finally {
      reentrantLock.unlock();
    }
  }
}
