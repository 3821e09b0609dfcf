/*
 * Reports two cases that share one key and keeps both, so a handler can point at each. The message
 * text is built from the key only. There is no location override, so the no-argument asError(),
 * asWarning() and asHint() give a message without a location, and a Location must be passed in.
 */
package eu.lorbevio.alea.diag;

import java.util.Objects;
import java.util.Optional;

public abstract class DuplicateCase<K, V> extends Diagnostic {
    ////////////////////////////////////////////////////////////////
    // fields

    private final Optional<K>   key;
    private final V             first;
    private final V             second;

    ////////////////////////////////////////////////////////////////
    // constructor

    public DuplicateCase(Optional<K> key, V first, V second) {
        // The key is turned into text here, so an empty key gives "duplicate case: _" and a key
        // printing as 3 gives "duplicate case: 3".
        super("duplicate case: %s", key.map(Object::toString).orElse("_"));
        this.key = Objects.requireNonNull(key, "key");
        this.first = Objects.requireNonNull(first, "first");
        this.second = Objects.requireNonNull(second, "second");
    }

    public Optional<K> getKey() {
        return key;
    }

    public V getFirstCase() {
        return first;
    }

    public V getSecondCase() {
        return second;
    }

}
