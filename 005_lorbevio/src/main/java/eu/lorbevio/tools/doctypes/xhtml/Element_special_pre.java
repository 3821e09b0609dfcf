package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Generated;
import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;

@Generated(generator = "eu.lorbevio.tools.tdom", timestamp = "2025-01-07_09h07m10", version = "")
public abstract class Element_special_pre
	extends Element_special
	implements Visitable<Visitor>
{
	Element_special_pre(
		NamespaceName _name_)
	{
		super(_name_);
	}

	Element_special_pre(
		org.w3c.dom.Element _prototype_)
	{
		super(_prototype_);
	}

	// Parsing //
	static Element_special_pre parse(
		ContentMapping _cmap_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException
	{
		return (Element_special_pre)parseAbstract(DTD.dtd, _ext_, _listener_, parseTable, extractElement(_cmap_));
	}

	static Element_special_pre parse(
		org.w3c.dom.Element _prototype_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException
	{
		return (Element_special_pre)parseAbstract(DTD.dtd, _ext_, _listener_, parseTable, _prototype_);
	}

	private static TypedContent.ParsingConstructor<? extends Element_special_pre, Element, Extension, TdomAttributeException> parseClosure;
	private static TypedContent.DecodingConstructor<? extends Element_special_pre, Extension, TdomAttributeException> decodeClosure;

	static TypedContent.ParsingConstructor<? extends Element_special_pre, Element, Extension, TdomAttributeException> getParseClosure()
	{
		if ( parseClosure == null )
		{
			parseClosure = new TypedContent.ParsingConstructor<Element_special_pre, Element, Extension, TdomAttributeException>(){
				@Override
				public Element_special_pre newInstance(
					ContentMapping _cmap_,
					Extension _ext_,
					TypedNode.ParseListener<Element> _listener_)
					throws TdomContentException, TdomAttributeException
				{
					return Element_special_pre.parse(_cmap_, _ext_, _listener_);
				}

				@Override
				public Element_special_pre newInstance(
					SAXEventStream _stream_,
					Extension _ext_,
					TypedNode.ParseListener<Element> _listener_)
					throws TdomAttributeException, TdomContentException, TdomXmlException
				{
					return Element_special_pre.parse(_stream_, _ext_, _listener_);
				}
			};
		}
		return parseClosure;
	}

	static TypedContent.DecodingConstructor<? extends Element_special_pre, Extension, TdomAttributeException> getDecodeClosure()
	{
		if ( decodeClosure == null )
		{
			decodeClosure = new TypedContent.DecodingConstructor<Element_special_pre, Extension, TdomAttributeException>(){
				@Override
				public Element_special_pre newInstance(
					DecodingInputStream _stream_,
					Extension _ext_)
					throws IOException, TdomContentException, TdomAttributeException
				{
					return Element_special_pre.decode(_stream_, _ext_);
				}
			};
		}
		return decodeClosure;
	}

	static Element_special_pre[] parseStar(
		SAXEventStream _stream_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		ArrayList<Element_special_pre> list = new ArrayList<Element_special_pre>();
		while ( lookahead(_stream_, _ext_, false) )
		{
			list.add(parse(_stream_, _ext_, _listener_));
		}
		return list.toArray(new Element_special_pre[list.size()]);
	}

	static Element_special_pre[] parsePlus(
		SAXEventStream _stream_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		ArrayList<Element_special_pre> list = new ArrayList<Element_special_pre>();
		do
		{
			list.add(parse(_stream_, _ext_, _listener_));
		}
		while ( lookahead(_stream_, _ext_, false) );
		return list.toArray(new Element_special_pre[list.size()]);
	}

	static Element_special_pre parseOptional(
		SAXEventStream _stream_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		if ( lookahead(_stream_, _ext_, false) )
		{
			return parse(_stream_, _ext_, _listener_);
		}
		return null;
	}

	/** Lookahead method recognizing the head token of the types'
	 * elements */
	static boolean lookahead(
		SAXEventStream _stream_,
		Extension _ext_,
		boolean _strict_)
	{
		if ( _stream_.lookaheadStartElement("special.pre") )
			return true;
		if ( Element_br.lookahead(_stream_, _ext_, false) )
			return true;
		if ( Element_map.lookahead(_stream_, _ext_, false) )
			return true;
		if ( Element_bdo.lookahead(_stream_, _ext_, false) )
			return true;
		if ( Element_span.lookahead(_stream_, _ext_, false) )
			return true;
		return false;
	}

	/** Parse method returning the concrete creator's type according to
	 * the nodes elements */
	public static Element_special_pre parse(
		SAXEventStream _stream_,
		Extension _ext_,
		TypedNode.ParseListener<Element> _listener_)
		throws TdomContentException, TdomAttributeException, TdomXmlException
	{
		boolean _strict_ = false;
		if ( Element_br.lookahead(_stream_, _ext_, false) )
		{
			return parseAndClose(Element_br.parse(_stream_, _ext_, _listener_), _stream_, _strict_, "special.pre");
		}
		if ( Element_map.lookahead(_stream_, _ext_, false) )
		{
			return parseAndClose(Element_map.parse(_stream_, _ext_, _listener_), _stream_, _strict_, "special.pre");
		}
		if ( Element_bdo.lookahead(_stream_, _ext_, false) )
		{
			return parseAndClose(Element_bdo.parse(_stream_, _ext_, _listener_), _stream_, _strict_, "special.pre");
		}
		if ( Element_span.lookahead(_stream_, _ext_, false) )
		{
			return parseAndClose(Element_span.parse(_stream_, _ext_, _listener_), _stream_, _strict_, "special.pre");
		}
		throw new RuntimeException(_stream_.headToString());
	}

	static Element_special_pre[] semiparseStar(
		LookaheadIterator<? extends Element> _iter_)
		throws TdomContentException
	{
		ArrayList<Element_special_pre> list = new ArrayList<Element_special_pre>();
		while ( lookahead(_iter_, false) )
		{
			list.add(semiparse(_iter_));
		}
		return list.toArray(new Element_special_pre[list.size()]);
	}

	static Element_special_pre[] semiparsePlus(
		LookaheadIterator<? extends Element> _iter_)
		throws TdomContentException
	{
		ArrayList<Element_special_pre> list = new ArrayList<Element_special_pre>();
		do
		{
			list.add(semiparse(_iter_));
		}
		while ( lookahead(_iter_, false) );
		return list.toArray(new Element_special_pre[list.size()]);
	}

	@Opt
	static Element_special_pre semiparseOptional(
		LookaheadIterator<? extends Element> _iter_)
		throws TdomContentException
	{
		if ( lookahead(_iter_, false) )
		{
			return semiparse(_iter_);
		}
		return null;
	}

	static boolean lookahead(
		LookaheadIterator<? extends Element> _iter_,
		boolean _dummy_)
	{
		if ( Element_br.lookahead(_iter_, false) )
			return true;
		if ( Element_map.lookahead(_iter_, false) )
			return true;
		if ( Element_bdo.lookahead(_iter_, false) )
			return true;
		if ( Element_span.lookahead(_iter_, false) )
			return true;
		return false;
	}

	static Element_special_pre semiparse(
		LookaheadIterator<? extends Element> _iter_)
		throws TdomContentException
	{
		if ( Element_br.lookahead(_iter_, false) )
		{
			return Element_br.semiparse(_iter_);
		}
		else if ( Element_map.lookahead(_iter_, false) )
		{
			return Element_map.semiparse(_iter_);
		}
		else if ( Element_bdo.lookahead(_iter_, false) )
		{
			return Element_bdo.semiparse(_iter_);
		}
		else if ( Element_span.lookahead(_iter_, false) )
		{
			return Element_span.semiparse(_iter_);
		}
		throw new RuntimeException(_iter_.lookahead(0).getName().toString());
	}

	// Other methods //
	@Override
	public void host(
		Visitor visitor)
	{
		visitor.visit(this);
	}

	static Element_special_pre decode(
		DecodingInputStream decoder,
		Extension _ext_)
		throws IOException, TdomContentException, TdomAttributeException
	{
		return (Element_special_pre)decodeTable.get(decoder.readInt(0)).newInstance(decoder, _ext_);
	}

	@Undocumented
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		return new TypedDTD.AbstractElementInfo(null, Element_special_pre.class,
			Element_br.getInterfaceInfo(),
			Element_map.getInterfaceInfo(),
			Element_bdo.getInterfaceInfo(),
			Element_span.getInterfaceInfo());
	}

}
