/*
 * Base class of every typed element in the Branch tree, holding the two static tables that turn
 * external data into element objects. While parsing, parseTable maps an XML tag name to the
 * constructor for that element. While reading the binary form, decode reads an int and uses it as
 * a position in decodeTable. Both tables are filled in static initializers when the class is first
 * used, with closures each subclass supplies. getDeepPCData walks the subtree with a Visitor and
 * joins its text, and getInterfaceInfo describes the type through its subtypes.
 */
package eu.lorbevio.tools.branch.boot.tdom;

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
 * The generic arguments fix Element as the element type and Extension as the extension type, the
 * same pair the parsing and decoding closures below are typed with.
 */
public abstract class Element extends TypedElement<Element,Extension>
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Maps each XML tag name to the constructor that builds the matching typed element while
	 * parsing.
	 */
	final static HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension,TDOMException>>
		parseTable =
			new HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension,TDOMException>>();
	static {
		// Each key is the class's TAG_NAME; for example, Element_actualParams.TAG_NAME is
		// "actualParams". getParseClosure builds its closure once and caches it in a static field.
		// A repeated key would replace the earlier closure, because HashMap.put overwrites.
		parseTable.put("actualParams", Element_actualParams.getParseClosure());
		// Eleven tag names here have no slot in decodeTable: alt, atom, choiceTail, decl, expr,
		// modifier, relOp, simpleExpr, simpleType, sumTail and toplevel.
		parseTable.put("alt", Element_alt.getParseClosure());
		parseTable.put("atom", Element_atom.getParseClosure());
		parseTable.put("barTail", Element_barTail.getParseClosure());
		parseTable.put("choice", Element_choice.getParseClosure());
		parseTable.put("choiceTail", Element_choiceTail.getParseClosure());
		parseTable.put("decl", Element_decl.getParseClosure());
		parseTable.put("defaultCase", Element_defaultCase.getParseClosure());
		parseTable.put("ebnf", Element_ebnf.getParseClosure());
		parseTable.put("enumDef", Element_enumDef.getParseClosure());
		parseTable.put("enumItem", Element_enumItem.getParseClosure());
		parseTable.put("enumItems", Element_enumItems.getParseClosure());
		parseTable.put("enumType", Element_enumType.getParseClosure());
		parseTable.put("eqOp", Element_eqOp.getParseClosure());
		parseTable.put("expr", Element_expr.getParseClosure());
		parseTable.put("fail", Element_fail.getParseClosure());
		parseTable.put("formalParam", Element_formalParam.getParseClosure());
		parseTable.put("formalParams", Element_formalParams.getParseClosure());
		parseTable.put("geqOp", Element_geqOp.getParseClosure());
		parseTable.put("gtOp", Element_gtOp.getParseClosure());
		parseTable.put("id", Element_id.getParseClosure());
		parseTable.put("ifThenElse", Element_ifThenElse.getParseClosure());
		parseTable.put("importDecl", Element_importDecl.getParseClosure());
		parseTable.put("labelledCase", Element_labelledCase.getParseClosure());
		parseTable.put("leqOp", Element_leqOp.getParseClosure());
		parseTable.put("ltOp", Element_ltOp.getParseClosure());
		parseTable.put("minusTail", Element_minusTail.getParseClosure());
		parseTable.put("modifier", Element_modifier.getParseClosure());
		parseTable.put("module", Element_module.getParseClosure());
		parseTable.put("neqOp", Element_neqOp.getParseClosure());
		parseTable.put("number", Element_number.getParseClosure());
		parseTable.put("numberType", Element_numberType.getParseClosure());
		parseTable.put("optional", Element_optional.getParseClosure());
		parseTable.put("particle", Element_particle.getParseClosure());
		parseTable.put("plus", Element_plus.getParseClosure());
		parseTable.put("plusTail", Element_plusTail.getParseClosure());
		parseTable.put("ref", Element_ref.getParseClosure());
		parseTable.put("rel", Element_rel.getParseClosure());
		parseTable.put("relOp", Element_relOp.getParseClosure());
		parseTable.put("relTail", Element_relTail.getParseClosure());
		parseTable.put("ruleDef", Element_ruleDef.getParseClosure());
		parseTable.put("ruleType", Element_ruleType.getParseClosure());
		parseTable.put("seq", Element_seq.getParseClosure());
		parseTable.put("simpleExpr", Element_simpleExpr.getParseClosure());
		parseTable.put("simpleType", Element_simpleType.getParseClosure());
		parseTable.put("slashTail", Element_slashTail.getParseClosure());
		parseTable.put("star", Element_star.getParseClosure());
		parseTable.put("startDecl", Element_startDecl.getParseClosure());
		parseTable.put("sum", Element_sum.getParseClosure());
		parseTable.put("sumTail", Element_sumTail.getParseClosure());
		parseTable.put("switchCase", Element_switchCase.getParseClosure());
		parseTable.put("symbol", Element_symbol.getParseClosure());
		parseTable.put("tokenDecl", Element_tokenDecl.getParseClosure());
		parseTable.put("toplevel", Element_toplevel.getParseClosure());
		parseTable.put("type", Element_type.getParseClosure());
		parseTable.put("typeParams", Element_typeParams.getParseClosure());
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
		// Slots are filled from 0 upward with no gap, so the table covers indices 0 to 45.
		// Changing which closure sits at a slot changes how data that is already encoded reads
		// back.
		setResizing(decodeTable,0,Element_unit.getDecodeClosure());
		setResizing(decodeTable,1,Element_module.getDecodeClosure());
		setResizing(decodeTable,2,Element_enumDef.getDecodeClosure());
		setResizing(decodeTable,3,Element_enumItems.getDecodeClosure());
		setResizing(decodeTable,4,Element_enumItem.getDecodeClosure());
		setResizing(decodeTable,5,Element_importDecl.getDecodeClosure());
		setResizing(decodeTable,6,Element_startDecl.getDecodeClosure());
		setResizing(decodeTable,7,Element_tokenDecl.getDecodeClosure());
		setResizing(decodeTable,8,Element_ruleDef.getDecodeClosure());
		setResizing(decodeTable,9,Element_ebnf.getDecodeClosure());
		setResizing(decodeTable,10,Element_choice.getDecodeClosure());
		setResizing(decodeTable,11,Element_barTail.getDecodeClosure());
		setResizing(decodeTable,12,Element_slashTail.getDecodeClosure());
		setResizing(decodeTable,13,Element_ifThenElse.getDecodeClosure());
		setResizing(decodeTable,14,Element_switchCase.getDecodeClosure());
		setResizing(decodeTable,15,Element_labelledCase.getDecodeClosure());
		setResizing(decodeTable,16,Element_defaultCase.getDecodeClosure());
		setResizing(decodeTable,17,Element_seq.getDecodeClosure());
		setResizing(decodeTable,18,Element_particle.getDecodeClosure());
		setResizing(decodeTable,19,Element_star.getDecodeClosure());
		setResizing(decodeTable,20,Element_plus.getDecodeClosure());
		setResizing(decodeTable,21,Element_optional.getDecodeClosure());
		setResizing(decodeTable,22,Element_ref.getDecodeClosure());
		setResizing(decodeTable,23,Element_fail.getDecodeClosure());
		setResizing(decodeTable,24,Element_rel.getDecodeClosure());
		setResizing(decodeTable,25,Element_relTail.getDecodeClosure());
		setResizing(decodeTable,26,Element_eqOp.getDecodeClosure());
		setResizing(decodeTable,27,Element_ltOp.getDecodeClosure());
		setResizing(decodeTable,28,Element_gtOp.getDecodeClosure());
		setResizing(decodeTable,29,Element_neqOp.getDecodeClosure());
		setResizing(decodeTable,30,Element_leqOp.getDecodeClosure());
		setResizing(decodeTable,31,Element_geqOp.getDecodeClosure());
		setResizing(decodeTable,32,Element_sum.getDecodeClosure());
		setResizing(decodeTable,33,Element_plusTail.getDecodeClosure());
		setResizing(decodeTable,34,Element_minusTail.getDecodeClosure());
		setResizing(decodeTable,35,Element_symbol.getDecodeClosure());
		// Slot 36 matches Element_actualParams.TAG_INDEX = 36, so an encoded int of 36 makes
		// decode call Element_actualParams.decode, which then reads that element's expr children.
		setResizing(decodeTable,36,Element_actualParams.getDecodeClosure());
		setResizing(decodeTable,37,Element_formalParams.getDecodeClosure());
		setResizing(decodeTable,38,Element_formalParam.getDecodeClosure());
		setResizing(decodeTable,39,Element_type.getDecodeClosure());
		setResizing(decodeTable,40,Element_typeParams.getDecodeClosure());
		setResizing(decodeTable,41,Element_numberType.getDecodeClosure());
		setResizing(decodeTable,42,Element_ruleType.getDecodeClosure());
		setResizing(decodeTable,43,Element_enumType.getDecodeClosure());
		setResizing(decodeTable,44,Element_id.getDecodeClosure());
		setResizing(decodeTable,45,Element_number.getDecodeClosure());
	}

	/**
	 * This constructor is package-private, so only classes in this package can call it. Subclasses
	 * built from their parts, such as Element_actualParams, pass their static name here.
	 */
	Element(NamespaceName nsName)
	{
		super(nsName);
	}

	/**
	 * Used by subclass constructors that parse from a DOM element, as Element_actualParams's
	 * private constructor does before it reads its content.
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
		final StringBuilder buf = new StringBuilder();
		// The anonymous Visitor captures buf, which is why buf is a final local; visit(this)
		// starts the walk at this element.
		new Visitor() {
			@Override
			public void visit(TypedPCData pcdata)
			{
				// The text is appended with no separator, so two text nodes "ab" and "cd" give
				// "abcd".
				buf.append(pcdata.pcdata);
			}
		}.visit(this);
		return buf.toString();
	}

	/**
	 * Package-private entry point for binary reading; owner is passed unchanged to the chosen
	 * closure's newInstance. An int that is negative, or not below decodeTable's size, makes
	 * ArrayList.get throw IndexOutOfBoundsException rather than a TDOMException. The result is
	 * cast to Element because the table's closures are typed with a wildcard.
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
		// A new info object is built on every call, with null as the first argument and the
		// subtype infos in alphabetical order. This list is not the same set as parseTable's keys:
		// expr and concrete kinds such as ebnf or seq do not appear in it.
		return new TypedDTD.AbstractElementInfo(
				null,
				Element.class,
				Element_actualParams.getInterfaceInfo(),
				Element_alt.getInterfaceInfo(),
				Element_atom.getInterfaceInfo(),
				Element_choice.getInterfaceInfo(),
				Element_choiceTail.getInterfaceInfo(),
				Element_decl.getInterfaceInfo(),
				Element_defaultCase.getInterfaceInfo(),
				Element_enumItem.getInterfaceInfo(),
				Element_enumItems.getInterfaceInfo(),
				Element_formalParam.getInterfaceInfo(),
				Element_formalParams.getInterfaceInfo(),
				Element_id.getInterfaceInfo(),
				Element_labelledCase.getInterfaceInfo(),
				Element_modifier.getInterfaceInfo(),
				Element_particle.getInterfaceInfo(),
				Element_relOp.getInterfaceInfo(),
				Element_relTail.getInterfaceInfo(),
				Element_simpleExpr.getInterfaceInfo(),
				Element_simpleType.getInterfaceInfo(),
				Element_sum.getInterfaceInfo(),
				Element_sumTail.getInterfaceInfo(),
				Element_toplevel.getInterfaceInfo(),
				Element_typeParams.getInterfaceInfo(),
				Element_unit.getInterfaceInfo()
				);
	}
}
