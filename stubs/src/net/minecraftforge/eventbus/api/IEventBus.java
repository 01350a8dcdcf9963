// Forge stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

public class IEventBus {
  private record Listener(Class<?> type, Consumer<Event> call) {}
  private final List<Listener> listeners = new ArrayList<>();
  public void register(Object target) {
    for (Method m : ((Class<?>) target).getMethods()) {
      if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(new Listener(m.getParameterTypes()[0], event -> invoke(m, event)));
    }
  }
  private static void invoke(Method m, Event event) {
    try {
      m.invoke(null, event);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e.getCause());
    }
  }
  @SuppressWarnings("unchecked")
  public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
    listeners.add(new Listener(type, event -> listener.accept((T) event)));
  }
  public boolean post(Event event) {
    for (Listener l : listeners) if (l.type().isInstance(event)) l.call().accept(event);
    // Always false here, because cancellation is not modelled; Forge returns true when a
    // cancellable event was cancelled.
    return false;
  }
}
