package eu.lorbevio.tools.message;

import java.util.EnumMap;
import java.util.Map;

/** Counts the messages it receives, by kind. */
public class MessageCounter implements MessageReceiver<SimpleMessage<?>>
{
  private final Map<SimpleMessage.Kind, Integer> counts = new EnumMap<>(SimpleMessage.Kind.class);
  /**
   * Counts only grow, so the critical count minus mark is never negative.
   */
  private int mark = 0;

  /**
   * merge starts a kind at 1 and adds 1 after that; a kind never received reads as 0 through
   * getOrDefault.
   */
  @Override
  public synchronized void receive(SimpleMessage<?> message) { counts.merge(message.getKind(), 1, Integer::sum); }

  public synchronized int getCount(SimpleMessage.Kind kind) { return counts.getOrDefault(kind, 0); }

  /** The number of failures and errors received. */
  public synchronized int getCriticalCount()
  {
    return getCount(SimpleMessage.Kind.failure) + getCount(SimpleMessage.Kind.error);
  }

  /**
   * Needs no lock of its own: it only calls the synchronized getCriticalCount.
   */
  public boolean hasCriticals() { return getCriticalCount() > 0; }

  /** Remembers the present critical count, for {@link #getMarkedErrors()}. */
  public synchronized void markCriticalErrors() { mark = getCriticalCount(); }

  /** The number of critical messages received since the last {@link #markCriticalErrors()}. */
  public synchronized int getMarkedErrors() { return getCriticalCount() - mark; }
}
