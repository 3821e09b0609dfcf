/*
 * Forms the abstract root of the typed Alcuin node tree and holds two static tables that build
 * concrete nodes. parseTable finds a parsing closure by XML tag name, and decodeTable finds a
 * decoding closure by the integer tag index read from a binary stream. Each node kind supplies its
 * closures through static getParseClosure and getDecodeClosure methods, which the static
 * initializers call once when the class is initialized. Nested UnmixedContent wraps plain text so
 * visitors and matchers can handle it alongside element nodes, and getDeepPCData gathers text
 * through an anonymous visitor.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.NamespaceName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Concrete nodes implement host and identify by calling back the Visitor or BaseMatcher overload
 * that fits their own type, as Element_append does.
 */
public abstract class Element extends TypedElement<Element,Extension>
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Text content of an element whose content is not mixed, built from the character data given
	 * as a string.
	 */
	public static class UnmixedContent
		extends TypedElement.UnmixedContent<Element,Extension>
		implements Matchable<BaseMatcher>, Visitable<Visitor>
	{
		public UnmixedContent(String pcdata)
		{
			super(pcdata);
		}

		/**
		 * Calls the Visitor overload chosen at compile time for UnmixedContent, or for the nearest
		 * supertype that Visitor declares.
		 */
		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}

		/**
		 * Matchers see this content as plain character data.
		 */
		@Override
		public void identify(BaseMatcher matcher)
		{
			// Element nodes such as Element_append call action on the matcher, while this text
			// node converts itself to TypedPCData and calls match instead.
			matcher.match(toPCData());
		}
	}

	/**
	 * Maps each XML tag name to the constructor that builds the matching typed element while
	 * parsing.
	 */
	final static HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension,TDOMException>>
		parseTable =
			new HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension,TDOMException>>();
	static {
		// Keys are the tag names as written in documents. Each value comes from the
		// getParseClosure of the class for that tag, which creates and caches the closure on its
		// first call. Supertypes such as assignOp, the parent of Element_append, are registered
		// here next to the concrete kinds.
		parseTable.put("append", Element_append.getParseClosure());
		parseTable.put("assign", Element_assign.getParseClosure());
		parseTable.put("assignOp", Element_assignOp.getParseClosure());
		parseTable.put("assignment", Element_assignment.getParseClosure());
		parseTable.put("astBranches", Element_astBranches.getParseClosure());
		parseTable.put("astMore", Element_astMore.getParseClosure());
		parseTable.put("astNode", Element_astNode.getParseClosure());
		parseTable.put("astParam", Element_astParam.getParseClosure());
		parseTable.put("astParams", Element_astParams.getParseClosure());
		parseTable.put("astType", Element_astType.getParseClosure());
		parseTable.put("astTypeDef", Element_astTypeDef.getParseClosure());
		parseTable.put("barTail", Element_barTail.getParseClosure());
		parseTable.put("block", Element_block.getParseClosure());
		parseTable.put("booleanType", Element_booleanType.getParseClosure());
		parseTable.put("choice", Element_choice.getParseClosure());
		parseTable.put("choiceTail", Element_choiceTail.getParseClosure());
		parseTable.put("constant", Element_constant.getParseClosure());
		parseTable.put("contextDecl", Element_contextDecl.getParseClosure());
		parseTable.put("ebnf", Element_ebnf.getParseClosure());
		parseTable.put("eval", Element_eval.getParseClosure());
		parseTable.put("expr", Element_expr.getParseClosure());
		parseTable.put("id", Element_id.getParseClosure());
		parseTable.put("intType", Element_intType.getParseClosure());
		parseTable.put("modified", Element_modified.getParseClosure());
		parseTable.put("modifier", Element_modifier.getParseClosure());
		parseTable.put("number", Element_number.getParseClosure());
		parseTable.put("optMarker", Element_optMarker.getParseClosure());
		parseTable.put("optional", Element_optional.getParseClosure());
		parseTable.put("paramDecl", Element_paramDecl.getParseClosure());
		parseTable.put("paramsDecl", Element_paramsDecl.getParseClosure());
		parseTable.put("plus", Element_plus.getParseClosure());
		parseTable.put("ruleDef", Element_ruleDef.getParseClosure());
		parseTable.put("seq", Element_seq.getParseClosure());
		parseTable.put("simple", Element_simple.getParseClosure());
		parseTable.put("simpleType", Element_simpleType.getParseClosure());
		parseTable.put("slashTail", Element_slashTail.getParseClosure());
		parseTable.put("star", Element_star.getParseClosure());
		parseTable.put("statement", Element_statement.getParseClosure());
		parseTable.put("string", Element_string.getParseClosure());
		parseTable.put("stringType", Element_stringType.getParseClosure());
		parseTable.put("terminal", Element_terminal.getParseClosure());
		parseTable.put("toplevel", Element_toplevel.getParseClosure());
		parseTable.put("tuple", Element_tuple.getParseClosure());
		parseTable.put("type", Element_type.getParseClosure());
		parseTable.put("unit", Element_unit.getParseClosure());
	}

	/**
	 * Indices here are part of the binary encoding: each concrete element kind sits at its
	 * TAG_INDEX.
	 */
	final static ArrayList<TypedContent.DecodingConstructor<?,Extension,TDOMException>>
		decodeTable =
			new ArrayList<TypedContent.DecodingConstructor<?,Extension,TDOMException>>();
	static {
		// Changing a number here changes which class an index already written to a stream decodes
		// to; 19, for example, yields Element_append through its decode closure. Supertypes such
		// as assignOp, choiceTail and toplevel get no slot, so decoding yields only the 37 kinds
		// listed.
		setResizing(decodeTable,0,Element_unit.getDecodeClosure());
		setResizing(decodeTable,1,Element_ruleDef.getDecodeClosure());
		setResizing(decodeTable,2,Element_paramsDecl.getDecodeClosure());
		setResizing(decodeTable,3,Element_contextDecl.getDecodeClosure());
		setResizing(decodeTable,4,Element_paramDecl.getDecodeClosure());
		setResizing(decodeTable,5,Element_astTypeDef.getDecodeClosure());
		setResizing(decodeTable,6,Element_astNode.getDecodeClosure());
		setResizing(decodeTable,7,Element_astBranches.getDecodeClosure());
		setResizing(decodeTable,8,Element_astParams.getDecodeClosure());
		setResizing(decodeTable,9,Element_astParam.getDecodeClosure());
		setResizing(decodeTable,10,Element_type.getDecodeClosure());
		setResizing(decodeTable,11,Element_intType.getDecodeClosure());
		setResizing(decodeTable,12,Element_booleanType.getDecodeClosure());
		setResizing(decodeTable,13,Element_stringType.getDecodeClosure());
		setResizing(decodeTable,14,Element_astType.getDecodeClosure());
		setResizing(decodeTable,15,Element_optMarker.getDecodeClosure());
		setResizing(decodeTable,16,Element_block.getDecodeClosure());
		setResizing(decodeTable,17,Element_assignment.getDecodeClosure());
		setResizing(decodeTable,18,Element_assign.getDecodeClosure());
		setResizing(decodeTable,19,Element_append.getDecodeClosure());
		setResizing(decodeTable,20,Element_eval.getDecodeClosure());
		setResizing(decodeTable,21,Element_expr.getDecodeClosure());
		setResizing(decodeTable,22,Element_ebnf.getDecodeClosure());
		setResizing(decodeTable,23,Element_choice.getDecodeClosure());
		setResizing(decodeTable,24,Element_barTail.getDecodeClosure());
		setResizing(decodeTable,25,Element_slashTail.getDecodeClosure());
		setResizing(decodeTable,26,Element_seq.getDecodeClosure());
		setResizing(decodeTable,27,Element_modified.getDecodeClosure());
		setResizing(decodeTable,28,Element_star.getDecodeClosure());
		setResizing(decodeTable,29,Element_plus.getDecodeClosure());
		setResizing(decodeTable,30,Element_optional.getDecodeClosure());
		setResizing(decodeTable,31,Element_tuple.getDecodeClosure());
		setResizing(decodeTable,32,Element_id.getDecodeClosure());
		setResizing(decodeTable,33,Element_number.getDecodeClosure());
		setResizing(decodeTable,34,Element_terminal.getDecodeClosure());
		setResizing(decodeTable,35,Element_string.getDecodeClosure());
		setResizing(decodeTable,36,Element_constant.getDecodeClosure());
	}

	/**
	 * Package-private, so only node classes in this package can extend Element. nsName is the tag
	 * name, as in the NamespaceName that Element_append builds from TAG_NAME.
	 */
	Element(NamespaceName nsName)
	{
		super(nsName);
	}

	/**
	 * DOM-based constructors such as Element_append's pass the source DOM element up to here
	 * unchanged.
	 */
	Element(org.w3c.dom.Element e)
	{
		super(e);
	}

	/**
	 * The hook with which the parsers set the attributes of a start tag; the elements of this
	 * document type have none.
	 */
	@Override
	protected void initAttrs()
	{
	}

	/**
	 * Collects all character data below this element, in document order, into one string.
	 */
	@Override
	public String getDeepPCData()
	{
		// The builder is final so the anonymous Visitor can capture it and append to it.
		final StringBuilder buf = new StringBuilder();
		// Only visit(TypedPCData) is overridden; descent into child elements is left to the
		// inherited visit methods of Visitor, so text is appended in the order they reach it.
		new Visitor() {
			@Override
			public void visit(TypedPCData pcdata)
			{
				buf.append(pcdata.pcdata);
			}
		}.visit(this);
		// A subtree with no character data gives the empty string; StringBuilder.toString does not
		// return null.
		return buf.toString();
	}

	/**
	 * The owner is passed to the chosen decoder unchanged. An index with no slot in decodeTable
	 * makes ArrayList.get throw IndexOutOfBoundsException, not TDOMException.
	 */
	static Element decode(DecodingInputStream stream, Extension owner)
		throws IOException, TDOMException
	{
		// The first int read from the stream selects the decoder by its position in decodeTable.
		return (Element)decodeTable.get(stream.readInt(0)).newInstance(stream, owner);
	}

	/**
	 * Describes the abstract Element type by listing the interface infos of its direct subtypes.
	 */
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// Lists 21 direct subtypes. Several of them, such as assignOp, modifier, simple and
		// toplevel, have no slot in decodeTable, while kinds like astParam and unit appear both
		// here and there.
		return new TypedDTD.AbstractElementInfo(
				null,
				Element.class,
				Element_assignOp.getInterfaceInfo(),
				Element_astMore.getInterfaceInfo(),
				Element_astParam.getInterfaceInfo(),
				Element_astParams.getInterfaceInfo(),
				Element_choice.getInterfaceInfo(),
				Element_choiceTail.getInterfaceInfo(),
				Element_contextDecl.getInterfaceInfo(),
				Element_ebnf.getInterfaceInfo(),
				Element_expr.getInterfaceInfo(),
				Element_modified.getInterfaceInfo(),
				Element_modifier.getInterfaceInfo(),
				Element_optMarker.getInterfaceInfo(),
				Element_paramDecl.getInterfaceInfo(),
				Element_paramsDecl.getInterfaceInfo(),
				Element_seq.getInterfaceInfo(),
				Element_simple.getInterfaceInfo(),
				Element_simpleType.getInterfaceInfo(),
				Element_statement.getInterfaceInfo(),
				Element_toplevel.getInterfaceInfo(),
				Element_type.getInterfaceInfo(),
				Element_unit.getInterfaceInfo()
				);
	}
}
