package eu.lorbevio.tools.format.spi;

/**
 * This is an interface for structured tree formatting: the server requires a
 * description of a formatted tree, whereas the clients are given a
 * {@link FormatServer} to produce that description. This way, the engine can
 * hide construction details.
 *
 * This interface declares the standard accept method to receive a server (i.e.
 * the server calls this method).
 *
 * ### Constructing a formatter for an element
 *
 * For example, suppose that the client has a private field {@code items},
 * holding a list of elements that need to be formatted. The client must
 * implement the format method:
 *
 *     class Xyz implements FormatClient {
 *
 *         private final List<Item> items;
 *
 *         public String getPraefix() { // ...
 *         public String getPostfix() { // ...
 *
 *         public <F> F format(FormatServer<F> server) {
 *             return server.block( //
 *                     server.literal(this.getPraefix()), //
 *                     server.beside( //
 *                             items.stream() //
 *                             .map(server::format) //
 *                             .toList() //
 *                     ), //
 *                     server.literal(this.getPostfix())
 *             );
 *         }
 *     }
 *
 */
@FunctionalInterface
public interface FormatClient {

    /**
     * Produces the formatted representation of this value. It will be called by
     * the {@link FormatServer engine}.
     *
     * @param engine
     *            the engine to provide formatted elements
     * @return the formatted representation
     */
    <F> F format(FormatServer<F> engine);

}
