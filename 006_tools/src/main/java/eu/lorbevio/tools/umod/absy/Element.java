/*
 * Defines the abstract base of the element classes of the umod abstract syntax package and keeps
 * two static registries that turn input back into concrete elements. The first, parseTable, picks
 * a parse closure by element name. The second, decodeTable, picks a decode closure by an integer
 * read from a DecodingInputStream. Both tables are filled once in the static initializer, so they
 * are ready as soon as the class is initialized and before decode or any lookup runs. Elements
 * take part in Visitor traversal and BaseMatcher matching; getDeepPCData uses a Visitor to gather
 * text, and getInterfaceInfo describes the whole family of element classes for the DTD layer.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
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
 * Common supertype of the Element_ classes registered below; it fixes the element and extension
 * type parameters of TypedElement to Element and Extension, so children, visitors and matchers of
 * this package all work with the same pair of types.
 */
@Undocumented
abstract public class Element
        extends
        TypedElement<Element, Extension>
        implements
            Visitable<Visitor>,
            Matchable<BaseMatcher> {

    /**
     * Text content for elements whose content is not mixed; it takes part in visiting and matching
     * like an element, but a matcher sees it as PCData rather than as itself.
     */
    @Undocumented
    public static class UnmixedContent extends TypedElement.UnmixedContent<Element, Extension>
            implements
                Matchable<BaseMatcher>,
                Visitable<Visitor>
    {
        /**
         * Passes the text straight to the superclass constructor without trimming or checking it
         * here.
         */
        public UnmixedContent(String data)
        {
            super(data);
        }

        @Override
        public void host(Visitor visitor)
        {
            // Calls visitor.visit with this static type, so the Visitor overload that best fits
            // UnmixedContent is chosen at compile time.
            visitor.visit(this);
        }

        @Override
        public void identify(BaseMatcher matcher)
        {
            // Converts to PCData first, so matchers need no separate case for unmixed text and
            // match it exactly as they match plain character data.
            matcher.match(toPCData());
        }
    }

    /**
     * Maps an element's name, such as "typedef", to the closure that parses that kind of element;
     * a name not put here yields null from the map. Each name is put once, so no entry overwrites
     * another.
     */
    static final HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TDOMException>> parseTable =
        new HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, TDOMException>>();

    /**
     * Indexed by the integer tag read in decode; slot 0 holds the modeltree closure, slot 1
     * modlines, and so on. It is final without an initializer, so the static block below must
     * assign it exactly once, before the first setResizing call uses it.
     */
    static final ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>> decodeTable;

    /**
     * Package-private, like the other constructor, so only classes of this package can subclass
     * Element. This one starts an element from its qualified name alone.
     */
    Element(NamespaceName name) {
        super(name);
    }

    /**
     * Builds the element from an existing DOM node; reading that node is left to the superclass
     * constructor.
     */
    Element(org.w3c.dom.Element domElement) {
        super(domElement);
    }

    /**
     * The parsers override this hook to set the attributes of the element they build; the elements
     * of this package have no attributes of a type that could be malformed, so it throws nothing.
     */
    @Override
    protected void initAttrs()
    {
    }

    /**
     * Collects the text of this element, and of nested content as far as the Visitor's traversal
     * reaches it, joined with no separator; if no text is reached the result is the empty string.
     */
    @Override
    @Undocumented
    public String getDeepPCData() {
        // Declared final so the anonymous Visitor below can append to it.
        final StringBuilder buf = new StringBuilder();
        // Only visit(TypedPCData) is overridden; every other node kind falls back to the Visitor's
        // inherited behaviour, which decides how far the walk goes.
        new Visitor()
        {
            @Override
            public void visit(TypedPCData pcd) {
                // Appends the raw pcdata field as is; for texts "a" and then "b" the result is
                // "ab".
                buf.append(pcd.pcdata);
            }
        }.visit(this);
        return buf.toString();
    }

    /**
     * Reads one element back from a binary stream, passing userRuntimeInfo unchanged to the chosen
     * closure.
     */
    static Element decode(DecodingInputStream in,
            Extension userRuntimeInfo) throws TdomContentException,
            IOException {
        // The leading int chooses the concrete class: a tag of 19 selects Element_classdecl's
        // closure, which reads the rest of the element from the same stream. A tag outside the
        // table's range makes ArrayList.get throw IndexOutOfBoundsException. Writers and this
        // table must agree on every number, since renumbering an entry makes older encoded data
        // decode as the wrong class or fail on the cast.
        return (Element) decodeTable.get(in.readInt(0)).newInstance(in,
                userRuntimeInfo);
    }

    /**
     * Returns a fresh description on each call, pairing Element.class with the interface info of
     * each concrete element class. The list follows the same order as the parseTable
     * registrations, and a class added to the package needs an entry here as well as in both
     * tables.
     */
    @Undocumented
    public static TypedDTD.AbstractElementInfo getInterfaceInfo() {

        // The first argument is passed as null for this abstract type.
        return new TypedDTD.AbstractElementInfo(null,
                Element.class,
                Element_singletype.getInterfaceInfo(),
                Element_getter.getInterfaceInfo(),
                Element_ident.getInterfaceInfo(),
                Element_enumitem.getInterfaceInfo(),
                Element_toplevelclass.getInterfaceInfo(),
                Element_sourceonly.getInterfaceInfo(),
                Element_type.getInterfaceInfo(),
                Element_extendexternal.getInterfaceInfo(),
                Element_type_builtin.getInterfaceInfo(),
                Element_smallpositive.getInterfaceInfo(),
                Element_type_isopt.getInterfaceInfo(),
                Element_impllist.getInterfaceInfo(),
                Element_type_opt.getInterfaceInfo(),
                Element_t_seq.getInterfaceInfo(),
                Element_t_map.getInterfaceInfo(),
                Element_ident_lower.getInterfaceInfo(),
                Element_relto.getInterfaceInfo(),
                Element_visrew_multiple.getInterfaceInfo(),
                Element_enumitems.getInterfaceInfo(),
                Element_abstractfield.getInterfaceInfo(),
                Element_visprinter.getInterfaceInfo(),
                Element_typedef.getInterfaceInfo(),
                Element_plus.getInterfaceInfo(),
                Element_iface.getInterfaceInfo(),
                Element_t_power.getInterfaceInfo(),
                Element_initvalue.getInterfaceInfo(),
                Element_typeref.getInterfaceInfo(),
                Element_j_abstract.getInterfaceInfo(),
                Element_algebraic.getInterfaceInfo(),
                Element_ident_upper.getInterfaceInfo(),
                Element_t_rel.getInterfaceInfo(),
                Element_stringconst.getInterfaceInfo(),
                Element_absoluteref.getInterfaceInfo(),
                Element_indent.getInterfaceInfo(),
                Element_modlines.getInterfaceInfo(),
                Element_viscorewriter.getInterfaceInfo(),
                Element_fielddocu.getInterfaceInfo(),
                Element_classleveljava.getInterfaceInfo(),
                Element_enumdef.getInterfaceInfo(),
                Element_visitordecl.getInterfaceInfo(),
                Element_javablock.getInterfaceInfo(),
                Element_classdecl.getInterfaceInfo(),
                Element_formatdef.getInterfaceInfo(),
                Element_classextension.getInterfaceInfo(),
                Element_type_atom.getInterfaceInfo(),
                Element_vismultiphase.getInterfaceInfo(),
                Element_ordered.getInterfaceInfo(),
                Element_interfaces.getInterfaceInfo(),
                Element_extdecl.getInterfaceInfo(),
                Element_doctext.getInterfaceInfo(),
                Element_pragarg.getInterfaceInfo(),
                Element_cross.getInterfaceInfo(),
                Element_topleveljava.getInterfaceInfo(),
                Element_fielddef.getInterfaceInfo(),
                Element_visrewriter.getInterfaceInfo(),
                Element_modeltree.getInterfaceInfo(),
                Element_extinstantiation.getInterfaceInfo(),
                Element_fieldref.getInterfaceInfo(),
                Element_mapto.getInterfaceInfo(),
                Element_setter.getInterfaceInfo(),
                Element_tostring.getInterfaceInfo(),
                Element_pragmas.getInterfaceInfo());
    }

    static {
        // Runs once, when Element is initialized; each getParseClosure call also loads the named
        // subclass. The keys are the element names of the textual form, separate from the numeric
        // tags used by decode.
        parseTable.put("singletype", Element_singletype.getParseClosure());
        parseTable.put("getter", Element_getter.getParseClosure());
        parseTable.put("ident", Element_ident.getParseClosure());
        parseTable.put("enumitem", Element_enumitem.getParseClosure());
        parseTable.put("toplevelclass", Element_toplevelclass.getParseClosure());
        parseTable.put("sourceonly", Element_sourceonly.getParseClosure());
        parseTable.put("type", Element_type.getParseClosure());
        parseTable.put("extendexternal", Element_extendexternal.getParseClosure());
        parseTable.put("type_builtin", Element_type_builtin.getParseClosure());
        parseTable.put("smallpositive", Element_smallpositive.getParseClosure());
        parseTable.put("type_isopt", Element_type_isopt.getParseClosure());
        parseTable.put("impllist", Element_impllist.getParseClosure());
        parseTable.put("type_opt", Element_type_opt.getParseClosure());
        parseTable.put("t_seq", Element_t_seq.getParseClosure());
        parseTable.put("t_map", Element_t_map.getParseClosure());
        parseTable.put("ident_lower", Element_ident_lower.getParseClosure());
        parseTable.put("relto", Element_relto.getParseClosure());
        parseTable.put("visrew_multiple",
                       Element_visrew_multiple.getParseClosure());
        parseTable.put("enumitems", Element_enumitems.getParseClosure());
        parseTable.put("abstractfield",
                       Element_abstractfield.getParseClosure());
        parseTable.put("visprinter", Element_visprinter.getParseClosure());
        parseTable.put("typedef", Element_typedef.getParseClosure());
        parseTable.put("plus", Element_plus.getParseClosure());
        parseTable.put("iface", Element_iface.getParseClosure());
        parseTable.put("t_power", Element_t_power.getParseClosure());
        parseTable.put("initvalue", Element_initvalue.getParseClosure());
        parseTable.put("typeref", Element_typeref.getParseClosure());
        parseTable.put("j_abstract", Element_j_abstract.getParseClosure());
        parseTable.put("algebraic", Element_algebraic.getParseClosure());
        parseTable.put("ident_upper", Element_ident_upper.getParseClosure());
        parseTable.put("t_rel", Element_t_rel.getParseClosure());
        parseTable.put("stringconst", Element_stringconst.getParseClosure());
        parseTable.put("absoluteref", Element_absoluteref.getParseClosure());
        parseTable.put("indent", Element_indent.getParseClosure());
        parseTable.put("modlines", Element_modlines.getParseClosure());
        parseTable.put("viscorewriter",
                       Element_viscorewriter.getParseClosure());
        parseTable.put("fielddocu", Element_fielddocu.getParseClosure());
        parseTable.put("classleveljava",
                       Element_classleveljava.getParseClosure());
        parseTable.put("enumdef", Element_enumdef.getParseClosure());
        parseTable.put("visitordecl", Element_visitordecl.getParseClosure());
        parseTable.put("javablock", Element_javablock.getParseClosure());
        parseTable.put("classdecl", Element_classdecl.getParseClosure());
        parseTable.put("formatdef", Element_formatdef.getParseClosure());
        parseTable.put("classextension",
                       Element_classextension.getParseClosure());
        parseTable.put("type_atom", Element_type_atom.getParseClosure());
        parseTable.put("vismultiphase",
                       Element_vismultiphase.getParseClosure());
        parseTable.put("ordered", Element_ordered.getParseClosure());
        parseTable.put("interfaces", Element_interfaces.getParseClosure());
        parseTable.put("extdecl", Element_extdecl.getParseClosure());
        parseTable.put("doctext", Element_doctext.getParseClosure());
        parseTable.put("pragarg", Element_pragarg.getParseClosure());
        parseTable.put("cross", Element_cross.getParseClosure());
        parseTable.put("topleveljava", Element_topleveljava.getParseClosure());
        parseTable.put("fielddef", Element_fielddef.getParseClosure());
        parseTable.put("visrewriter", Element_visrewriter.getParseClosure());
        parseTable.put("modeltree", Element_modeltree.getParseClosure());
        parseTable.put("extinstantiation",
                       Element_extinstantiation.getParseClosure());
        parseTable.put("fieldref", Element_fieldref.getParseClosure());
        parseTable.put("mapto", Element_mapto.getParseClosure());
        parseTable.put("setter", Element_setter.getParseClosure());
        parseTable.put("tostring", Element_tostring.getParseClosure());
        parseTable.put("pragmas", Element_pragmas.getParseClosure());
        // Created here rather than at its declaration because the field is final and has no
        // initializer; it must exist before the calls below fill it.
        decodeTable = new ArrayList<TypedContent.DecodingConstructor<?, Extension, TdomContentException>>();
        // Slots are filled out of order, and this first call already uses index 42 on an empty
        // list, so setResizing has to grow the list as needed instead of behaving like
        // ArrayList.set. Checked over the block, the indices cover 0 through 61 with none repeated
        // or missing, so decode finds a closure for every tag in that range.
        setResizing(decodeTable, 42, Element_singletype.getDecodeClosure());
        setResizing(decodeTable, 30, Element_getter.getDecodeClosure());
        setResizing(decodeTable, 58, Element_ident.getDecodeClosure());
        setResizing(decodeTable, 16, Element_enumitem.getDecodeClosure());
        setResizing(decodeTable, 17, Element_toplevelclass.getDecodeClosure());
        setResizing(decodeTable, 9, Element_sourceonly.getDecodeClosure());
        setResizing(decodeTable, 41, Element_type.getDecodeClosure());
        setResizing(decodeTable, 21, Element_extendexternal.getDecodeClosure());
        setResizing(decodeTable, 50, Element_type_builtin.getDecodeClosure());
        setResizing(decodeTable, 59, Element_smallpositive.getDecodeClosure());
        setResizing(decodeTable, 48, Element_type_isopt.getDecodeClosure());
        setResizing(decodeTable, 20, Element_impllist.getDecodeClosure());
        setResizing(decodeTable, 47, Element_type_opt.getDecodeClosure());
        setResizing(decodeTable, 53, Element_t_seq.getDecodeClosure());
        setResizing(decodeTable, 52, Element_t_map.getDecodeClosure());
        setResizing(decodeTable, 60, Element_ident_lower.getDecodeClosure());
        setResizing(decodeTable, 45, Element_relto.getDecodeClosure());
        setResizing(decodeTable, 5, Element_visrew_multiple.getDecodeClosure());
        setResizing(decodeTable, 15, Element_enumitems.getDecodeClosure());
        setResizing(decodeTable, 29, Element_abstractfield.getDecodeClosure());
        setResizing(decodeTable, 7, Element_visprinter.getDecodeClosure());
        setResizing(decodeTable, 36, Element_typedef.getDecodeClosure());
        setResizing(decodeTable, 46, Element_plus.getDecodeClosure());
        setResizing(decodeTable, 13, Element_iface.getDecodeClosure());
        setResizing(decodeTable, 51, Element_t_power.getDecodeClosure());
        setResizing(decodeTable, 32, Element_initvalue.getDecodeClosure());
        setResizing(decodeTable, 55, Element_typeref.getDecodeClosure());
        setResizing(decodeTable, 22, Element_j_abstract.getDecodeClosure());
        setResizing(decodeTable, 23, Element_algebraic.getDecodeClosure());
        setResizing(decodeTable, 61, Element_ident_upper.getDecodeClosure());
        setResizing(decodeTable, 54, Element_t_rel.getDecodeClosure());
        setResizing(decodeTable, 35, Element_stringconst.getDecodeClosure());
        setResizing(decodeTable, 11, Element_absoluteref.getDecodeClosure());
        setResizing(decodeTable, 25, Element_indent.getDecodeClosure());
        setResizing(decodeTable, 1, Element_modlines.getDecodeClosure());
        setResizing(decodeTable, 6, Element_viscorewriter.getDecodeClosure());
        setResizing(decodeTable, 28, Element_fielddocu.getDecodeClosure());
        setResizing(decodeTable, 37, Element_classleveljava.getDecodeClosure());
        setResizing(decodeTable, 14, Element_enumdef.getDecodeClosure());
        setResizing(decodeTable, 2, Element_visitordecl.getDecodeClosure());
        setResizing(decodeTable, 39, Element_javablock.getDecodeClosure());
        setResizing(decodeTable, 19, Element_classdecl.getDecodeClosure());
        setResizing(decodeTable, 34, Element_formatdef.getDecodeClosure());
        setResizing(decodeTable, 18, Element_classextension.getDecodeClosure());
        setResizing(decodeTable, 49, Element_type_atom.getDecodeClosure());
        setResizing(decodeTable, 3, Element_vismultiphase.getDecodeClosure());
        setResizing(decodeTable, 24, Element_ordered.getDecodeClosure());
        setResizing(decodeTable, 12, Element_interfaces.getDecodeClosure());
        setResizing(decodeTable, 8, Element_extdecl.getDecodeClosure());
        setResizing(decodeTable, 40, Element_doctext.getDecodeClosure());
        setResizing(decodeTable, 57, Element_pragarg.getDecodeClosure());
        setResizing(decodeTable, 43, Element_cross.getDecodeClosure());
        setResizing(decodeTable, 38, Element_topleveljava.getDecodeClosure());
        setResizing(decodeTable, 27, Element_fielddef.getDecodeClosure());
        setResizing(decodeTable, 4, Element_visrewriter.getDecodeClosure());
        // The numbering differs from the parseTable order: modeltree is registered last by name
        // but takes tag 0, while modlines, registered earlier, takes tag 1.
        setResizing(decodeTable, 0, Element_modeltree.getDecodeClosure());
        setResizing(decodeTable, 10,
                    Element_extinstantiation.getDecodeClosure());
        setResizing(decodeTable, 26, Element_fieldref.getDecodeClosure());
        setResizing(decodeTable, 44, Element_mapto.getDecodeClosure());
        setResizing(decodeTable, 31, Element_setter.getDecodeClosure());
        setResizing(decodeTable, 33, Element_tostring.getDecodeClosure());
        // After this last assignment neither table is changed anywhere in this class, though both
        // fields are package-visible and their collections stay mutable.
        setResizing(decodeTable, 56, Element_pragmas.getDecodeClosure());
    }

}
