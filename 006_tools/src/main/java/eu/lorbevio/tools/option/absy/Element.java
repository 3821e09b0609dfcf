/*
 * Forms the common base of the typed element classes of the option-list document and holds two
 * static tables that turn input into those classes. parseTable maps a tag name to the parse
 * closure of the matching element class. decodeTable maps an integer code read from a
 * DecodingInputStream to a decode closure, which decode uses. Both tables are filled with 35
 * entries in static initializers when the class is initialized. Instances take part in visiting
 * through Visitable and in matching through Matchable, and UnmixedContent gives plain text the
 * same two roles.
 */
package eu.lorbevio.tools.option.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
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
 * Base class/interface for all representation classes
 * of document elements defined in document type definition.
 */
@Undocumented
public abstract class Element
extends TypedElement<Element, Extension>
implements Visitable<Visitor>,
           Matchable<BaseMatcher>
{
    /**
     * Wraps character data so that a Visitor can host it and a BaseMatcher can identify it in the
     * same way as an element.
     */
    @Undocumented
    public static class UnmixedContent
    extends TypedElement.UnmixedContent<Element, Extension>
    implements Matchable<BaseMatcher>,
               Visitable<Visitor>
    {
        public UnmixedContent(String pcdata)
        {
            super(pcdata);
        } // of <init>(String)


        @Override
        public void host(Visitor v)
        {
            // The static type of this selects the Visitor overload for UnmixedContent at compile
            // time, which gives double dispatch without instanceof checks.
            v.visit(this);
        } // of host(.)


        @Override
        public void identify(BaseMatcher m)
        {
            // The matcher receives the PCData form, so matching treats unmixed content exactly
            // like any other PCData.
            m.match(this.toPCData());
        } // of identify(.)

    } // of UnmixedContent

    // ==============================================================
    // static context
    // ==============================================================

    /**
     *  The dispatch table for parsing elements by their tag name.
     */
    final static HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TDOMException>> // NOCHECK
        parseTable = new HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TDOMException>>();

    /**
     *  The dispatch table for implementation of
     *  {@linkplain #decode(DecodingInputStream, Extension) }.
     */
    final static ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>> // NOCHECK
        decodeTable = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomAttributeException>>();

    /**
     * Keys are tag names compared exactly, case included, so isMeta, dirOnly and printout_title
     * must match letter for letter. A name with no entry here has no parse closure to look up. The
     * 35 keys are all distinct, so no put overwrites another.
     */
    static
    {
        parseTable.put("constant",
                        Element_constant.<Element> getParseClosure());
        parseTable.put("bool",
                        Element_bool.<Element> getParseClosure());
        parseTable.put("string",
                        Element_string.<Element> getParseClosure());
        parseTable.put("enumitem",
                        Element_enumitem.<Element> getParseClosure());
        parseTable.put("optarg",
                        Element_optarg.<Element> getParseClosure());
        parseTable.put("type",
                        Element_type.<Element> getParseClosure());
        parseTable.put("float",
                        Element_float.<Element> getParseClosure());
        parseTable.put("writable",
                        Element_writable.<Element> getParseClosure());
        parseTable.put("dirOnly",
                        Element_dirOnly.<Element> getParseClosure());
        parseTable.put("not",
                        Element_not.<Element> getParseClosure());
        parseTable.put("and",
                        Element_and.<Element> getParseClosure());
        parseTable.put("text",
                        Element_text.<Element> getParseClosure());
        parseTable.put("enumeration",
                        Element_enumeration.<Element> getParseClosure());
        parseTable.put("rep",
                        Element_rep.<Element> getParseClosure());
        parseTable.put("testequal",
                        Element_testequal.<Element> getParseClosure());
        parseTable.put("simpletypes",
                        Element_simpletypes.<Element> getParseClosure());
        parseTable.put("testgreater",
                        Element_testgreater.<Element> getParseClosure());
        parseTable.put("or",
                        Element_or.<Element> getParseClosure());
        parseTable.put("rat",
                        Element_rat.<Element> getParseClosure());
        parseTable.put("isMeta",
                        Element_isMeta.<Element> getParseClosure());
        parseTable.put("enumSetContains",
                        Element_enumSetContains.<Element> getParseClosure());
        parseTable.put("uri",
                        Element_uri.<Element> getParseClosure());
        parseTable.put("int",
                        Element_int.<Element> getParseClosure());
        parseTable.put("enum",
                        Element_enum.<Element> getParseClosure());
        parseTable.put("enumset",
                        Element_enumset.<Element> getParseClosure());
        parseTable.put("condition",
                        Element_condition.<Element> getParseClosure());
        parseTable.put("defaults",
                        Element_defaults.<Element> getParseClosure());
        parseTable.put("v",
                        Element_v.<Element> getParseClosure());
        parseTable.put("printout_title",
                        Element_printout_title.<Element> getParseClosure());
        parseTable.put("optionlist",
                        Element_optionlist.<Element> getParseClosure());
        parseTable.put("comment",
                        Element_comment.<Element> getParseClosure());
        parseTable.put("noGui",
                        Element_noGui.<Element> getParseClosure());
        parseTable.put("notDir",
                        Element_notDir.<Element> getParseClosure());
        parseTable.put("desc",
                        Element_desc.<Element> getParseClosure());
        parseTable.put("option",
                        Element_option.<Element> getParseClosure());
    } // of static

    /**
     * Each element class gets a fixed integer code. decode reads that code from the stream and
     * takes the closure stored at it, so these numbers must stay equal to the codes in any data
     * being decoded. The 35 codes cover 0 to 34 with none repeated. For example, 0 is
     * Element_optionlist, 7 is Element_option and 34 is Element_enumSetContains.
     */
    static
    {
        // setResizing takes the index before the closure, so the calls need not be in index order;
        // code 32 is registered first.
        setResizing(decodeTable, 32,
                                                 Element_constant.<Element> getDecodeClosure());
        setResizing(decodeTable, 15,
                                                 Element_bool.<Element> getDecodeClosure());
        setResizing(decodeTable, 16,
                                                 Element_string.<Element> getDecodeClosure());
        setResizing(decodeTable, 5,
                                                 Element_enumitem.<Element> getDecodeClosure());
        setResizing(decodeTable, 33,
                                                 Element_optarg.<Element> getDecodeClosure());
        setResizing(decodeTable, 11,
                                                 Element_type.<Element> getDecodeClosure());
        setResizing(decodeTable, 13,
                                                 Element_float.<Element> getDecodeClosure());
        setResizing(decodeTable, 20,
                                                 Element_writable.<Element> getDecodeClosure());
        setResizing(decodeTable, 18,
                                                 Element_dirOnly.<Element> getDecodeClosure());
        setResizing(decodeTable, 29,
                                                 Element_not.<Element> getDecodeClosure());
        setResizing(decodeTable, 27,
                                                 Element_and.<Element> getDecodeClosure());
        setResizing(decodeTable, 2,
                                                 Element_text.<Element> getDecodeClosure());
        setResizing(decodeTable, 4,
                                                 Element_enumeration.<Element> getDecodeClosure());
        setResizing(decodeTable, 21,
                                                 Element_rep.<Element> getDecodeClosure());
        setResizing(decodeTable, 30,
                                                 Element_testequal.<Element> getDecodeClosure());
        setResizing(decodeTable, 10,
                                                 Element_simpletypes.<Element> getDecodeClosure());
        setResizing(decodeTable, 31,
                                                 Element_testgreater.<Element> getDecodeClosure());
        setResizing(decodeTable, 28,
                                                 Element_or.<Element> getDecodeClosure());
        setResizing(decodeTable, 14,
                                                 Element_rat.<Element> getDecodeClosure());
        setResizing(decodeTable, 9,
                                                 Element_isMeta.<Element> getDecodeClosure());
        setResizing(decodeTable, 34,
                                                 Element_enumSetContains.<Element> getDecodeClosure());
        setResizing(decodeTable, 17,
                                                 Element_uri.<Element> getDecodeClosure());
        setResizing(decodeTable, 12,
                                                 Element_int.<Element> getDecodeClosure());
        setResizing(decodeTable, 24,
                                                 Element_enum.<Element> getDecodeClosure());
        setResizing(decodeTable, 25,
                                                 Element_enumset.<Element> getDecodeClosure());
        setResizing(decodeTable, 26,
                                                 Element_condition.<Element> getDecodeClosure());
        setResizing(decodeTable, 22,
                                                 Element_defaults.<Element> getDecodeClosure());
        setResizing(decodeTable, 23,
                                                 Element_v.<Element> getDecodeClosure());
        setResizing(decodeTable, 1,
                                                 Element_printout_title.<Element> getDecodeClosure());
        setResizing(decodeTable, 0,
                                                 Element_optionlist.<Element> getDecodeClosure());
        setResizing(decodeTable, 6,
                                                 Element_comment.<Element> getDecodeClosure());
        setResizing(decodeTable, 8,
                                                 Element_noGui.<Element> getDecodeClosure());
        setResizing(decodeTable, 19,
                                                 Element_notDir.<Element> getDecodeClosure());
        setResizing(decodeTable, 3,
                                                 Element_desc.<Element> getDecodeClosure());
        setResizing(decodeTable, 7,
                                                 Element_option.<Element> getDecodeClosure());
    } // of static


    /**
     * Package-private constructors mean only classes in this package can subclass Element. This
     * one starts from a namespace-qualified name.
     */
    Element(NamespaceName name)
    {
        super(name);
    } // of <init>(...)


    /**
     * Builds the typed element from an untyped DOM element.
     */
    Element(org.w3c.dom.Element untypedElement)
    {
        super(untypedElement);
    } // of <init>(...)


    /**
     * Collects the text of the whole subtree with a throwaway Visitor that overrides only the
     * PCData case. Element nodes therefore add nothing themselves, and text is appended in the
     * order the base Visitor reaches it.
     */
    @Override
    @Undocumented
    public String getDeepPCData()
    {
        // Final local, so the anonymous Visitor can append to it.
        final StringBuilder buf = new StringBuilder();
        new Visitor()
        {
            @Override
            public void visit(TypedPCData pcdata)
            {
                // Appends the raw pcdata field. A subtree with no text yields the empty string.
                buf.append(pcdata.pcdata);
            }

        }.visit(this);
        return buf.toString();
    } // of getDeepPCData()


    /**
     * Reads one int code and lets the decode closure stored at that index build the element from
     * the rest of the stream; a code of 7, for instance, gives an Element_option. The cast is
     * needed because decodeTable holds closures of wildcard type. A code outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    static Element decode(DecodingInputStream dis, Extension extension) throws TdomAttributeException, IOException, TdomContentException
    {
        return (Element) Element.decodeTable.get(dis.readInt(0))
               .newInstance(dis, extension);
    } // of decode(...)


    /**
     * Describes Element as an abstract element type together with the interface info of each of
     * the 35 concrete classes, listed in the same order in which parseTable is filled.
     */
    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo()
    {
        return new TypedDTD.AbstractElementInfo(null, Element.class,
                                                 Element_constant.getInterfaceInfo(),
                                                 Element_bool.getInterfaceInfo(),
                                                 Element_string.getInterfaceInfo(),
                                                 Element_enumitem.getInterfaceInfo(),
                                                 Element_optarg.getInterfaceInfo(),
                                                 Element_type.getInterfaceInfo(),
                                                 Element_float.getInterfaceInfo(),
                                                 Element_writable.getInterfaceInfo(),
                                                 Element_dirOnly.getInterfaceInfo(),
                                                 Element_not.getInterfaceInfo(),
                                                 Element_and.getInterfaceInfo(),
                                                 Element_text.getInterfaceInfo(),
                                                 Element_enumeration.getInterfaceInfo(),
                                                 Element_rep.getInterfaceInfo(),
                                                 Element_testequal.getInterfaceInfo(),
                                                 Element_simpletypes.getInterfaceInfo(),
                                                 Element_testgreater.getInterfaceInfo(),
                                                 Element_or.getInterfaceInfo(),
                                                 Element_rat.getInterfaceInfo(),
                                                 Element_isMeta.getInterfaceInfo(),
                                                 Element_enumSetContains.getInterfaceInfo(),
                                                 Element_uri.getInterfaceInfo(),
                                                 Element_int.getInterfaceInfo(),
                                                 Element_enum.getInterfaceInfo(),
                                                 Element_enumset.getInterfaceInfo(),
                                                 Element_condition.getInterfaceInfo(),
                                                 Element_defaults.getInterfaceInfo(),
                                                 Element_v.getInterfaceInfo(),
                                                 Element_printout_title.getInterfaceInfo(),
                                                 Element_optionlist.getInterfaceInfo(),
                                                 Element_comment.getInterfaceInfo(),
                                                 Element_noGui.getInterfaceInfo(),
                                                 Element_notDir.getInterfaceInfo(),
                                                 Element_desc.getInterfaceInfo(),
                                                 Element_option.getInterfaceInfo());
    } // of getInterfaceInfo()

} // of Element
