/*
 * Keeps a backstack entry's repository, noradId, saved state, event handler and listener. It
 * builds the entry's component on the first getComponent call, through a lazy initializer that
 * receives this holder.
 */
package unnamed;

import android.os.Bundle;

/**
 * Holds the arguments of a backstack entry and lazily creates its {@link EntryComponent}.
 */
public final class SavedArgsHolder {
   public final EntryRepository repository;
   public final Long noradId;
   public final Bundle savedState;
   public final EventHandler onEvent;
   public final EntryListener listener;
   public final kotlin.Lazy component;

   public SavedArgsHolder(EntryGraph graph, Long noradId, Bundle savedState, EventHandler onEvent, EntryListener listener) {
      // The getClass calls make a null handler or listener throw NullPointerException during
      // construction.
      onEvent.getClass();
      listener.getClass();

      this.repository = graph.repository();
      this.noradId = noradId;
      this.savedState = savedState;
      this.onEvent = onEvent;
      this.listener = listener;
      // Kotlin's lazy uses synchronized initialization by default, so the component is created
      // once even when several threads call getComponent.
      this.component = kotlin.LazyKt.lazy(new IndexedLambda(22, this));
   }

   public final EntryComponent getComponent() {
      return (EntryComponent)this.component.getValue();
   }
}
