package eu.lorbevio.tools.lljava.absy;

/**
 * Identifies the source of LLJava code, such as a file name, in the locations of messages.
 */
public final class SourceId
{
    /**
     * The name as given; toString hands it back unchanged, so messages show it as it stands.
     */
    private final String name;

    public SourceId( String name )
    {
        this.name = name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
