package eu.lorbevio.tools.format.spi;

import java.util.List;
import java.util.Objects;

/**
 * This class wraps the implementation of a {@link FormatProvider} and
 * provides the delegating methods.
 *
 * This allows to provide a *more powerful* formatter on top of the given one:
 * a subclass can add more methods based on the wrapped provider's methods.
 *
 * @param <F>
 *            the *representation type* for the generated formatted text.
 */
public class FormatProxy<F> implements FormatProvider<F> {

    // ===============================================================================================
    // Wrapped provider

    protected final FormatProvider<F> provider;

    // ===============================================================================================
    // Constructors

    protected FormatProxy(FormatProvider<F> provider) {
        // Fails at construction, so a missing provider is not first noticed on a delegated call.
        this.provider = Objects.requireNonNull(provider, "provider");
    }

    // ===============================================================================================
    // Public API

    @Override
    public F literal(String atomicLiteral) {
        // Each method only forwards to the wrapped provider. Subclass methods built on these
        // dispatch virtually, so overriding one also changes what the added methods produce.
        return provider.literal(atomicLiteral);
    }

    @Override
    public F space(int nrOfSpaces) {
        return provider.space(nrOfSpaces);
    }

    @Override
    public F append(List<? extends F> objs) {
        return provider.append(objs);
    }

    @Override
    public F beside(List<? extends F> objs) {
        return provider.beside(objs);
    }

    @Override
    public F beneath(List<? extends F> objs) {
        return provider.beneath(objs);
    }

    @Override
    public F line(List<? extends F> objs) {
        return provider.line(objs);
    }

    @Override
    public F block(List<? extends F> objs) {
        return provider.block(objs);
    }

}
