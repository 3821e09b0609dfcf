/*
 * Defines the common base for the typed elements of this document tree, along with two tables that
 * turn input into concrete element objects. Parsing looks up a tag name in parseTable to find the
 * constructor closure of the matching element subclass. Binary decoding reads an integer code from
 * a DecodingInputStream and uses it as an index into decodeTable. Both tables are static, filled
 * once by static initializers when the class is initialized, and shared by all callers. Elements
 * take part in visitor traversal through host and in matching through identify, and getDeepPCData
 * collects text by running a visitor over the element.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
 * Abstract root of the element types in this package, with Element and Extension as the type
 * arguments of the typed-element runtime. Because the class itself implements Visitable and
 * Matchable, each subclass inherits both contracts and can be handed to a Visitor or a
 * BaseMatcher.
 */
@User
public abstract class Element extends TypedElement<Element,Extension>
	implements
		Visitable<Visitor>,
		Matchable<BaseMatcher>
{
	/**
	 * Text-only content node holding a pcdata string, adapted so that visitors and matchers of
	 * this document type accept it alongside elements.
	 */
	@User
	public static class UnmixedContent
		extends TypedElement.UnmixedContent<Element,Extension>
		implements Matchable<BaseMatcher>, Visitable<Visitor>
	{
		/**
		 * Hands the text to the runtime base as given; no check for null or empty text is made
		 * here.
		 */
		public UnmixedContent(String pcdata)
		{
			super(pcdata);
		}
		
		/**
		 * Double dispatch: calling visit with this picks the Visitor overload that best fits
		 * UnmixedContent, so a visitor can treat this node apart from elements.
		 */
		@Override
		public void host(Visitor visitor)
		{
			visitor.visit(this);
		}
		
		@Override
		public void identify(BaseMatcher matcher)
		{
			// The matcher receives the view returned by toPCData rather than this object, so the
			// overload chosen is the one for that type and matchers need no case of their own for
			// UnmixedContent.
			matcher.match(toPCData());
		}
	}
	
	/**
	 * Maps each tag name to the parsing closure that builds the matching Element subclass. Keys
	 * must stay unique, because a second put with the same name would silently replace the first
	 * closure. The map is filled in the static block below during class initialization.
	 */
	final static HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>>
		parseTable =
			new HashMap<String, TypedContent.ParsingConstructor<? extends Element,Element,Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>>();
	static {
		// Each call asks a subclass for its parse closure, which initializes that subclass while
		// Element's own initialization is still running. A subclass whose static setup read these
		// tables at that point would see them only partly filled.
		parseTable.put("unit", Element_unit.getParseClosure());
		parseTable.put("classDef", Element_classDef.getParseClosure());
		parseTable.put("implementsClause", Element_implementsClause.getParseClosure());
		parseTable.put("type", Element_type.getParseClosure());
		parseTable.put("array", Element_array.getParseClosure());
		parseTable.put("multiarray", Element_multiarray.getParseClosure());
		parseTable.put("classType", Element_classType.getParseClosure());
		parseTable.put("booleanType", Element_booleanType.getParseClosure());
		parseTable.put("charType", Element_charType.getParseClosure());
		parseTable.put("byteType", Element_byteType.getParseClosure());
		parseTable.put("shortType", Element_shortType.getParseClosure());
		parseTable.put("intType", Element_intType.getParseClosure());
		parseTable.put("longType", Element_longType.getParseClosure());
		parseTable.put("floatType", Element_floatType.getParseClosure());
		parseTable.put("doubleType", Element_doubleType.getParseClosure());
		parseTable.put("result", Element_result.getParseClosure());
		parseTable.put("member", Element_member.getParseClosure());
		parseTable.put("fieldTail", Element_fieldTail.getParseClosure());
		parseTable.put("methodTail", Element_methodTail.getParseClosure());
		parseTable.put("methodName", Element_methodName.getParseClosure());
		parseTable.put("initName", Element_initName.getParseClosure());
		parseTable.put("clinitName", Element_clinitName.getParseClosure());
		parseTable.put("param", Element_param.getParseClosure());
		parseTable.put("block", Element_block.getParseClosure());
		parseTable.put("label", Element_label.getParseClosure());
		parseTable.put("codeRef", Element_codeRef.getParseClosure());
		parseTable.put("codeInterval", Element_codeInterval.getParseClosure());
		parseTable.put("loadInstruction", Element_loadInstruction.getParseClosure());
		parseTable.put("storeInstruction", Element_storeInstruction.getParseClosure());
		parseTable.put("localInstruction", Element_localInstruction.getParseClosure());
		parseTable.put("castInstruction", Element_castInstruction.getParseClosure());
		parseTable.put("newInstruction", Element_newInstruction.getParseClosure());
		parseTable.put("getInstruction", Element_getInstruction.getParseClosure());
		parseTable.put("putInstruction", Element_putInstruction.getParseClosure());
		parseTable.put("instanceofInstruction", Element_instanceofInstruction.getParseClosure());
		parseTable.put("lengthInstruction", Element_lengthInstruction.getParseClosure());
		parseTable.put("tryInstruction", Element_tryInstruction.getParseClosure());
		parseTable.put("gotoInstruction", Element_gotoInstruction.getParseClosure());
		parseTable.put("returnInstruction", Element_returnInstruction.getParseClosure());
		parseTable.put("throwInstruction", Element_throwInstruction.getParseClosure());
		parseTable.put("switchInstruction", Element_switchInstruction.getParseClosure());
		parseTable.put("ifInstruction", Element_ifInstruction.getParseClosure());
		parseTable.put("invokeInstruction", Element_invokeInstruction.getParseClosure());
		parseTable.put("nopInstruction", Element_nopInstruction.getParseClosure());
		parseTable.put("popInstruction", Element_popInstruction.getParseClosure());
		parseTable.put("dupInstruction", Element_dupInstruction.getParseClosure());
		parseTable.put("swapInstruction", Element_swapInstruction.getParseClosure());
		parseTable.put("enterInstruction", Element_enterInstruction.getParseClosure());
		parseTable.put("exitInstruction", Element_exitInstruction.getParseClosure());
		parseTable.put("addInstruction", Element_addInstruction.getParseClosure());
		parseTable.put("subInstruction", Element_subInstruction.getParseClosure());
		parseTable.put("negInstruction", Element_negInstruction.getParseClosure());
		parseTable.put("incInstruction", Element_incInstruction.getParseClosure());
		parseTable.put("mulInstruction", Element_mulInstruction.getParseClosure());
		parseTable.put("divInstruction", Element_divInstruction.getParseClosure());
		parseTable.put("remInstruction", Element_remInstruction.getParseClosure());
		parseTable.put("shlInstruction", Element_shlInstruction.getParseClosure());
		parseTable.put("shrInstruction", Element_shrInstruction.getParseClosure());
		parseTable.put("ushrInstruction", Element_ushrInstruction.getParseClosure());
		parseTable.put("andInstruction", Element_andInstruction.getParseClosure());
		parseTable.put("orInstruction", Element_orInstruction.getParseClosure());
		parseTable.put("xorInstruction", Element_xorInstruction.getParseClosure());
		parseTable.put("cmpInstruction", Element_cmpInstruction.getParseClosure());
		parseTable.put("variableRef", Element_variableRef.getParseClosure());
		parseTable.put("fieldRef", Element_fieldRef.getParseClosure());
		parseTable.put("methodRef", Element_methodRef.getParseClosure());
		parseTable.put("methodParam", Element_methodParam.getParseClosure());
		parseTable.put("handler", Element_handler.getParseClosure());
		parseTable.put("handlers", Element_handlers.getParseClosure());
		parseTable.put("switchCase", Element_switchCase.getParseClosure());
		parseTable.put("switchLabel", Element_switchLabel.getParseClosure());
		parseTable.put("condition", Element_condition.getParseClosure());
		parseTable.put("neg", Element_neg.getParseClosure());
		parseTable.put("qualifier", Element_qualifier.getParseClosure());
		parseTable.put("id", Element_id.getParseClosure());
		parseTable.put("eeqOp", Element_eeqOp.getParseClosure());
		parseTable.put("neqOp", Element_neqOp.getParseClosure());
		parseTable.put("leqOp", Element_leqOp.getParseClosure());
		parseTable.put("geqOp", Element_geqOp.getParseClosure());
		parseTable.put("ltOp", Element_ltOp.getParseClosure());
		parseTable.put("gtOp", Element_gtOp.getParseClosure());
		parseTable.put("publicModifier", Element_publicModifier.getParseClosure());
		parseTable.put("privateModifier", Element_privateModifier.getParseClosure());
		parseTable.put("protectedModifier", Element_protectedModifier.getParseClosure());
		parseTable.put("abstractModifier", Element_abstractModifier.getParseClosure());
		parseTable.put("staticModifier", Element_staticModifier.getParseClosure());
		parseTable.put("finalModifier", Element_finalModifier.getParseClosure());
		parseTable.put("syntheticModifier", Element_syntheticModifier.getParseClosure());
		parseTable.put("enumModifier", Element_enumModifier.getParseClosure());
		parseTable.put("interfaceModifier", Element_interfaceModifier.getParseClosure());
		parseTable.put("annotationModifier", Element_annotationModifier.getParseClosure());
		parseTable.put("volatileModifier", Element_volatileModifier.getParseClosure());
		parseTable.put("transientModifier", Element_transientModifier.getParseClosure());
		parseTable.put("synchronizedModifier", Element_synchronizedModifier.getParseClosure());
		parseTable.put("bridgeModifier", Element_bridgeModifier.getParseClosure());
		parseTable.put("varargsModifier", Element_varargsModifier.getParseClosure());
		parseTable.put("nativeModifier", Element_nativeModifier.getParseClosure());
		parseTable.put("strictModifier", Element_strictModifier.getParseClosure());
		parseTable.put("superModifier", Element_superModifier.getParseClosure());
		parseTable.put("intLiteral", Element_intLiteral.getParseClosure());
		parseTable.put("longLiteral", Element_longLiteral.getParseClosure());
		parseTable.put("floatLiteral", Element_floatLiteral.getParseClosure());
		parseTable.put("doubleLiteral", Element_doubleLiteral.getParseClosure());
		parseTable.put("charLiteral", Element_charLiteral.getParseClosure());
		parseTable.put("stringLiteral", Element_stringLiteral.getParseClosure());
		parseTable.put("trueLiteral", Element_trueLiteral.getParseClosure());
		parseTable.put("falseLiteral", Element_falseLiteral.getParseClosure());
		parseTable.put("nullLiteral", Element_nullLiteral.getParseClosure());
		// The names from here to the end of the block are registered for parsing but have no code
		// in decodeTable, whose entries stop at nullLiteral.
		parseTable.put("memberTail", Element_memberTail.getParseClosure());
		parseTable.put("specialName", Element_specialName.getParseClosure());
		parseTable.put("literal", Element_literal.getParseClosure());
		parseTable.put("primType", Element_primType.getParseClosure());
		parseTable.put("cmpOp", Element_cmpOp.getParseClosure());
		parseTable.put("instruction", Element_instruction.getParseClosure());
		parseTable.put("modifier", Element_modifier.getParseClosure());
		parseTable.put("booleanLiteral", Element_booleanLiteral.getParseClosure());
		parseTable.put("baseType", Element_baseType.getParseClosure());
		parseTable.put("statement", Element_statement.getParseClosure());
		parseTable.put("op", Element_op.getParseClosure());
		parseTable.put("arithInstruction", Element_arithInstruction.getParseClosure());
	}
	
	/**
	 * Holds the decoding closures by integer code. Since decode uses the code read from the stream
	 * as the list index, an entry's position is the code of its element type in encoded data.
	 */
	final static ArrayList<TypedContent.DecodingConstructor<?,Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>>
		decodeTable =
			new ArrayList<TypedContent.DecodingConstructor<?,Extension, eu.lorbevio.tools.tdom.runtime.TDOMException>>();
	static {
		// The list starts empty, where a plain set would throw, so each closure goes in through
		// setResizing at an explicit index. Codes run from 0 without gaps, in the same order as
		// the matching parseTable entries. Because encoded data carries these numbers, changing or
		// reusing an index would make existing data decode as the wrong element type.
		setResizing(decodeTable,0,Element_unit.getDecodeClosure());
		setResizing(decodeTable,1,Element_classDef.getDecodeClosure());
		setResizing(decodeTable,2,Element_implementsClause.getDecodeClosure());
		setResizing(decodeTable,3,Element_type.getDecodeClosure());
		setResizing(decodeTable,4,Element_array.getDecodeClosure());
		setResizing(decodeTable,5,Element_multiarray.getDecodeClosure());
		setResizing(decodeTable,6,Element_classType.getDecodeClosure());
		setResizing(decodeTable,7,Element_booleanType.getDecodeClosure());
		setResizing(decodeTable,8,Element_charType.getDecodeClosure());
		setResizing(decodeTable,9,Element_byteType.getDecodeClosure());
		setResizing(decodeTable,10,Element_shortType.getDecodeClosure());
		setResizing(decodeTable,11,Element_intType.getDecodeClosure());
		setResizing(decodeTable,12,Element_longType.getDecodeClosure());
		setResizing(decodeTable,13,Element_floatType.getDecodeClosure());
		setResizing(decodeTable,14,Element_doubleType.getDecodeClosure());
		setResizing(decodeTable,15,Element_result.getDecodeClosure());
		setResizing(decodeTable,16,Element_member.getDecodeClosure());
		setResizing(decodeTable,17,Element_fieldTail.getDecodeClosure());
		setResizing(decodeTable,18,Element_methodTail.getDecodeClosure());
		setResizing(decodeTable,19,Element_methodName.getDecodeClosure());
		setResizing(decodeTable,20,Element_initName.getDecodeClosure());
		setResizing(decodeTable,21,Element_clinitName.getDecodeClosure());
		setResizing(decodeTable,22,Element_param.getDecodeClosure());
		setResizing(decodeTable,23,Element_block.getDecodeClosure());
		setResizing(decodeTable,24,Element_label.getDecodeClosure());
		setResizing(decodeTable,25,Element_codeRef.getDecodeClosure());
		setResizing(decodeTable,26,Element_codeInterval.getDecodeClosure());
		setResizing(decodeTable,27,Element_loadInstruction.getDecodeClosure());
		setResizing(decodeTable,28,Element_storeInstruction.getDecodeClosure());
		setResizing(decodeTable,29,Element_localInstruction.getDecodeClosure());
		setResizing(decodeTable,30,Element_castInstruction.getDecodeClosure());
		setResizing(decodeTable,31,Element_newInstruction.getDecodeClosure());
		setResizing(decodeTable,32,Element_getInstruction.getDecodeClosure());
		setResizing(decodeTable,33,Element_putInstruction.getDecodeClosure());
		setResizing(decodeTable,34,Element_instanceofInstruction.getDecodeClosure());
		setResizing(decodeTable,35,Element_lengthInstruction.getDecodeClosure());
		setResizing(decodeTable,36,Element_tryInstruction.getDecodeClosure());
		setResizing(decodeTable,37,Element_gotoInstruction.getDecodeClosure());
		setResizing(decodeTable,38,Element_returnInstruction.getDecodeClosure());
		setResizing(decodeTable,39,Element_throwInstruction.getDecodeClosure());
		setResizing(decodeTable,40,Element_switchInstruction.getDecodeClosure());
		setResizing(decodeTable,41,Element_ifInstruction.getDecodeClosure());
		setResizing(decodeTable,42,Element_invokeInstruction.getDecodeClosure());
		setResizing(decodeTable,43,Element_nopInstruction.getDecodeClosure());
		setResizing(decodeTable,44,Element_popInstruction.getDecodeClosure());
		setResizing(decodeTable,45,Element_dupInstruction.getDecodeClosure());
		setResizing(decodeTable,46,Element_swapInstruction.getDecodeClosure());
		setResizing(decodeTable,47,Element_enterInstruction.getDecodeClosure());
		setResizing(decodeTable,48,Element_exitInstruction.getDecodeClosure());
		setResizing(decodeTable,49,Element_addInstruction.getDecodeClosure());
		setResizing(decodeTable,50,Element_subInstruction.getDecodeClosure());
		setResizing(decodeTable,51,Element_negInstruction.getDecodeClosure());
		setResizing(decodeTable,52,Element_incInstruction.getDecodeClosure());
		setResizing(decodeTable,53,Element_mulInstruction.getDecodeClosure());
		setResizing(decodeTable,54,Element_divInstruction.getDecodeClosure());
		setResizing(decodeTable,55,Element_remInstruction.getDecodeClosure());
		setResizing(decodeTable,56,Element_shlInstruction.getDecodeClosure());
		setResizing(decodeTable,57,Element_shrInstruction.getDecodeClosure());
		setResizing(decodeTable,58,Element_ushrInstruction.getDecodeClosure());
		setResizing(decodeTable,59,Element_andInstruction.getDecodeClosure());
		setResizing(decodeTable,60,Element_orInstruction.getDecodeClosure());
		setResizing(decodeTable,61,Element_xorInstruction.getDecodeClosure());
		setResizing(decodeTable,62,Element_cmpInstruction.getDecodeClosure());
		setResizing(decodeTable,63,Element_variableRef.getDecodeClosure());
		setResizing(decodeTable,64,Element_fieldRef.getDecodeClosure());
		setResizing(decodeTable,65,Element_methodRef.getDecodeClosure());
		setResizing(decodeTable,66,Element_methodParam.getDecodeClosure());
		setResizing(decodeTable,67,Element_handler.getDecodeClosure());
		setResizing(decodeTable,68,Element_handlers.getDecodeClosure());
		setResizing(decodeTable,69,Element_switchCase.getDecodeClosure());
		setResizing(decodeTable,70,Element_switchLabel.getDecodeClosure());
		setResizing(decodeTable,71,Element_condition.getDecodeClosure());
		setResizing(decodeTable,72,Element_neg.getDecodeClosure());
		setResizing(decodeTable,73,Element_qualifier.getDecodeClosure());
		setResizing(decodeTable,74,Element_id.getDecodeClosure());
		setResizing(decodeTable,75,Element_eeqOp.getDecodeClosure());
		setResizing(decodeTable,76,Element_neqOp.getDecodeClosure());
		setResizing(decodeTable,77,Element_leqOp.getDecodeClosure());
		setResizing(decodeTable,78,Element_geqOp.getDecodeClosure());
		setResizing(decodeTable,79,Element_ltOp.getDecodeClosure());
		setResizing(decodeTable,80,Element_gtOp.getDecodeClosure());
		setResizing(decodeTable,81,Element_publicModifier.getDecodeClosure());
		setResizing(decodeTable,82,Element_privateModifier.getDecodeClosure());
		setResizing(decodeTable,83,Element_protectedModifier.getDecodeClosure());
		setResizing(decodeTable,84,Element_abstractModifier.getDecodeClosure());
		setResizing(decodeTable,85,Element_staticModifier.getDecodeClosure());
		setResizing(decodeTable,86,Element_finalModifier.getDecodeClosure());
		setResizing(decodeTable,87,Element_syntheticModifier.getDecodeClosure());
		setResizing(decodeTable,88,Element_enumModifier.getDecodeClosure());
		setResizing(decodeTable,89,Element_interfaceModifier.getDecodeClosure());
		setResizing(decodeTable,90,Element_annotationModifier.getDecodeClosure());
		setResizing(decodeTable,91,Element_volatileModifier.getDecodeClosure());
		setResizing(decodeTable,92,Element_transientModifier.getDecodeClosure());
		setResizing(decodeTable,93,Element_synchronizedModifier.getDecodeClosure());
		setResizing(decodeTable,94,Element_bridgeModifier.getDecodeClosure());
		setResizing(decodeTable,95,Element_varargsModifier.getDecodeClosure());
		setResizing(decodeTable,96,Element_nativeModifier.getDecodeClosure());
		setResizing(decodeTable,97,Element_strictModifier.getDecodeClosure());
		setResizing(decodeTable,98,Element_superModifier.getDecodeClosure());
		setResizing(decodeTable,99,Element_intLiteral.getDecodeClosure());
		setResizing(decodeTable,100,Element_longLiteral.getDecodeClosure());
		setResizing(decodeTable,101,Element_floatLiteral.getDecodeClosure());
		setResizing(decodeTable,102,Element_doubleLiteral.getDecodeClosure());
		setResizing(decodeTable,103,Element_charLiteral.getDecodeClosure());
		setResizing(decodeTable,104,Element_stringLiteral.getDecodeClosure());
		setResizing(decodeTable,105,Element_trueLiteral.getDecodeClosure());
		setResizing(decodeTable,106,Element_falseLiteral.getDecodeClosure());
		// The highest code is 107, so a stream code above that, or a negative one, makes
		// decodeTable.get throw IndexOutOfBoundsException before any closure runs.
		setResizing(decodeTable,107,Element_nullLiteral.getDecodeClosure());
	}
	
	/**
	 * Package-private, so only classes in this package, such as the Element_ subclasses, can build
	 * elements. This form starts from a namespace-qualified name.
	 */
	Element(NamespaceName nsName)
	{
		super(nsName);
	}

	/**
	 * Builds from an existing DOM element and leaves reading its content to the runtime base.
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
	 * Concatenates the text of the pcdata nodes reached when an anonymous Visitor runs over this
	 * element. Only visit(TypedPCData) is overridden, so the rest of the walk, including which
	 * children are entered and in what order, is whatever Visitor defines. An element that yields
	 * no text gives the empty string, not null.
	 */
	@Override
	@User
	public String getDeepPCData()
	{
		// The builder is final so the anonymous class can capture it; the visitor appends to it as
		// a side effect instead of returning a value.
		final StringBuilder buf = new StringBuilder();
		// The visitor is started with visit(this) on the element itself rather than through host,
		// so the overload is chosen at compile time for Element's static type.
		new Visitor() {
			@Override
			public void visit(TypedPCData pcdata)
			{
				buf.append(pcdata.pcdata);
			}
		}.visit(this);
		// No separator or trimming is added, so adjacent text nodes run together: "ab" followed by
		// "cd" gives "abcd".
		return buf.toString();
	}
	
	/**
	 * Reads one element from a binary stream by choosing its decoding closure and passing both the
	 * stream and the owner on to it; the closure reads the rest of that element's data.
	 */
	static Element decode(DecodingInputStream stream, Extension owner)
		throws IOException, eu.lorbevio.tools.tdom.runtime.TDOMException
	{
		// The leading int selects the closure. A code of 4, for example, picks the entry stored at
		// index 4, Element_array's, which then reads the rest of that element from the same
		// stream. The cast is needed because decodeTable holds closures typed with a wildcard
		// rather than with Element.
		return (Element)decodeTable.get(stream.readInt(0)).newInstance(stream, owner);
	}
	
	/**
	 * Describes this abstract type to the typed-DTD runtime as an AbstractElementInfo that ties
	 * Element.class to the infos of the element types listed below. A new info object is built on
	 * every call, so callers who need one shared instance must keep it themselves.
	 */
	@User
	public static TypedDTD.AbstractElementInfo getInterfaceInfo()
	{
		// The list names groupings such as literal, statement and op next to specific types such
		// as unit and classDef, and follows the order of neither table above.
		return new TypedDTD.AbstractElementInfo(
				null,
				Element.class,
				Element_handler.getInterfaceInfo(),
				Element_memberTail.getInterfaceInfo(),
				Element_type.getInterfaceInfo(),
				Element_specialName.getInterfaceInfo(),
				Element_id.getInterfaceInfo(),
				Element_classDef.getInterfaceInfo(),
				Element_qualifier.getInterfaceInfo(),
				Element_codeRef.getInterfaceInfo(),
				Element_literal.getInterfaceInfo(),
				Element_result.getInterfaceInfo(),
				Element_multiarray.getInterfaceInfo(),
				Element_member.getInterfaceInfo(),
				Element_implementsClause.getInterfaceInfo(),
				Element_handlers.getInterfaceInfo(),
				Element_modifier.getInterfaceInfo(),
				Element_neg.getInterfaceInfo(),
				Element_fieldRef.getInterfaceInfo(),
				Element_booleanLiteral.getInterfaceInfo(),
				Element_unit.getInterfaceInfo(),
				Element_condition.getInterfaceInfo(),
				Element_codeInterval.getInterfaceInfo(),
				Element_switchCase.getInterfaceInfo(),
				Element_baseType.getInterfaceInfo(),
				Element_methodParam.getInterfaceInfo(),
				Element_array.getInterfaceInfo(),
				Element_param.getInterfaceInfo(),
				Element_statement.getInterfaceInfo(),
				Element_variableRef.getInterfaceInfo(),
				Element_op.getInterfaceInfo(),
				Element_methodName.getInterfaceInfo(),
				Element_switchLabel.getInterfaceInfo(),
				Element_methodRef.getInterfaceInfo()
				);
	}
}
