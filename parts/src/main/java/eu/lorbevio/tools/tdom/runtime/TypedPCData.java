package eu.lorbevio.tools.tdom.runtime;

import java.io.IOException;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.LexicalHandler;

/**
 * Character data in the content of an element.
 */
public class TypedPCData extends TypedSubstantial<Object>
{
	/** The characters. */
	public final String pcdata;

	public TypedPCData(String pcdata)
	{
		this.pcdata = pcdata;
	}

	/** Character data has no tag; -1 stands for it where tag indexes are written. */
	@Override
	public int getTagIndex()
	{
		return -1;
	}

	@Override
	public void encode(EncodingOutputStream stream, Object extension) throws IOException
	{
		stream.writeString(pcdata);
	}

	/**
	 * Writes the characters as a SAX event.
	 */
	public void dump(ContentHandler contentHandler, LexicalHandler lexicalHandler) throws SAXException
	{
		// The whole string goes out in one characters call. Character data needs no lexical
		// events.
		contentHandler.characters(pcdata.toCharArray(), 0, pcdata.length());
	}

	@Override
	public String toString()
	{
		// The characters themselves, without quotes or escaping.
		return pcdata;
	}
}
