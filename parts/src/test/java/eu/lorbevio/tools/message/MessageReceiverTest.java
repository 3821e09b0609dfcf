/*
 * Tests message receivers. MessageTee forwards each message to both a MessageCounter and a
 * MessageStore. The subcritical gates of MessageReceiver run a step and pass on its result only
 * when the step reported nothing critical. MessageFormatter fills format arguments, nested ones
 * included, into the text.
 */
package eu.lorbevio.tools.message;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MessageReceiverTest
{
  @Test
  void counterCountsByKindAndMarksCriticals()
  {
    MessageCounter counter = new MessageCounter();
    MessageStore<SimpleMessage<String>> store = new MessageStore<>();
    // Every message received reaches both the counter and the store.
    MessageReceiver<SimpleMessage<String>> tee = new MessageTee<>(counter, store);
    tee.receive(SimpleMessage.warning("w"));
    tee.receive(SimpleMessage.hint("h"));
    assertFalse(counter.hasCriticals());
    // Marking happens after the warning and the hint. Both critical messages, the error and the
    // failure, come after it, and getMarkedErrors counts both.
    counter.markCriticalErrors();
    tee.receive(SimpleMessage.error("e %d", 1));
    tee.receive(SimpleMessage.failure("f"));
    assertEquals(1, counter.getCount(SimpleMessage.Kind.warning));
    assertEquals(2, counter.getCriticalCount());
    assertEquals(2, counter.getMarkedErrors());
    List<SimpleMessage<String>> kept = new ArrayList<>();
    // The store kept all four messages, whatever their kind.
    store.drainTo(kept::add);
    assertEquals(4, kept.size());
  }

  @Test
  void onlySubcriticalRunsGoOn()
  {
    List<SimpleMessage<String>> seen = new ArrayList<>();
    MessageReceiver<SimpleMessage<String>> receiver = seen::add;
    List<String> results = new ArrayList<>();
    // A warning is not critical, so "ok" is passed on to results.
    receiver.ifSubcriticalThen(mr -> { mr.receive(SimpleMessage.warning("careful")); return "ok"; }, results::add);
    boolean[] otherwise = { false };
    // An error is critical, so "no" is dropped and the else action runs.
    receiver.ifSubcriticalThenElse(mr -> { mr.receive(SimpleMessage.error("bad")); return "no"; },
                                   results::add, () -> otherwise[0] = true);
    assertEquals(List.of("ok"), results);
    assertTrue(otherwise[0]);
    // The messages of both steps still reach the underlying receiver.
    assertEquals(2, seen.size());
  }

  @Test
  void formatterPutsArgumentsIntoText()
  {
    List<SimpleMessage<String>> out = new ArrayList<>();
    Location<String> at = new Location<>("f.txt", 2, 5, 2, 9);
    new MessageFormatter<String>(out::add).receive(
      SimpleMessage.error(at, "year \"%s\". %s", "2x", MessageFormatter.formandum("Use %d digits.", 2)));
    assertEquals("year \"2x\". Use 2 digits.", out.get(0).getText());
    assertEquals(0, out.get(0).getArgs().length);
    // The message prints as its kind, the file, begin line:column, end line:column, and then the
    // text.
    assertEquals("error: f.txt:2:5-2:9: year \"2x\". Use 2 digits.", out.get(0).toString());
  }
}
