/*
 * Provides the common base for the D2D2 element model and two ways to build elements. A map sends
 * each element tag to its parse closure, and a list indexed by DTD class number holds the decode
 * closures. Static initializers fill both tables when the class loads, before any parse or decode
 * call can use them. decode reads a class number from a stream and dispatches through the list.
 * getDeepPCData walks a subtree with an anonymous visitor that gathers text, and the nested
 * character-data wrapper joins visiting and matching in the same way as the elements do.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Internal representation of D2D script and grammar elements for D2D2 itself.
 */
@Undocumented
abstract public class Element extends TypedElement<Element, Extension>
   implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   //
   // UNMIXED CONTENT
   //
   // Character data content, visitable and matchable like the elements.
   //

   @Undocumented
   public static class UnmixedContent extends TypedElement.UnmixedContent<Element, Extension>
      implements Matchable<BaseMatcher>, Visitable<Visitor>
   {
      /**
       * Wraps one character data string so it can sit in a tree beside elements. The string goes
       * straight to the superclass constructor, and this class adds no state of its own.
       */
      public UnmixedContent(String pcdata)
      {
         super(pcdata);
      }
      
    /**
     * The visitor is called with this wrapper, so the static type of this picks which visit
     * overload runs on the visitor side.
     */
    @Override
    public void host(Visitor visitor)
    {
      visitor.visit(this);
    }

    /**
     * Matching goes through the value returned by toPCData() and not through this wrapper. The
     * match overload is therefore picked by the type of that value, the same way it would be for
     * other character data.
     */
    @Override
    public void identify(BaseMatcher matcher)
    {
      matcher.match(toPCData());
    }      
   }
   


   //////////////////////////////////////////////////////////////////////////////////////
   //
   // PARSING AND DECODING
   //

   //
   // TABLES
   //

   //
   // Each parse table entry maps a D2D2 element tag
   // to its parse closure.
   //
   static final HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, RuntimeException>> parseTable = new HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension, RuntimeException>>();

   /**
    * Java runs static initializers in textual order, so this block runs after the parseTable field
    * initializer; placed above that declaration, the map would still be null here. Every tag key
    * must be distinct, because HashMap.put with a repeated key replaces the closure stored earlier
    * without any error. Each getParseClosure() call also loads the named subclass when this class
    * is first initialized.
    */
   static
   {
      // Keys are the tag names exactly as written, and HashMap lookup is case-sensitive, so
      // "cNONE" and "cnone" would be two different keys; a tag must match its entry letter for
      // letter.
      parseTable.put("xmlrep_el", Element_xmlrep_el.getParseClosure());
      parseTable.put("enumlist", Element_enumlist.getParseClosure());
      parseTable.put("nodetypedecl", Element_nodetypedecl.getParseClosure());
      parseTable.put("ident", Element_ident.getParseClosure());
      parseTable.put("namespacedefault", Element_namespacedefault.getParseClosure());
      parseTable.put("modifier", Element_modifier.getParseClosure());
      parseTable.put("joinstring", Element_joinstring.getParseClosure());
      parseTable.put("enumitem", Element_enumitem.getParseClosure());
      parseTable.put("gperm", Element_gperm.getParseClosure());
      parseTable.put("modadress", Element_modadress.getParseClosure());
      parseTable.put("cNONE", Element_cNONE.getParseClosure());
      parseTable.put("quest", Element_quest.getParseClosure());
      parseTable.put("cNUMERIC", Element_cNUMERIC.getParseClosure());
      parseTable.put("greedyAtom", Element_greedyAtom.getParseClosure());
      parseTable.put("reference", Element_reference.getParseClosure());
      parseTable.put("hDISTRIBUTED", Element_hDISTRIBUTED.getParseClosure());
      parseTable.put("grammarexpr", Element_grammarexpr.getParseClosure());
      parseTable.put("trimming", Element_trimming.getParseClosure());
      parseTable.put("tplus", Element_tplus.getParseClosure());
      parseTable.put("greedy", Element_greedy.getParseClosure());
      parseTable.put("hCHARS", Element_hCHARS.getParseClosure());
      parseTable.put("reflist", Element_reflist.getParseClosure());
      parseTable.put("cDATA", Element_cDATA.getParseClosure());
      parseTable.put("localnodes", Element_localnodes.getParseClosure());
      parseTable.put("deznum", Element_deznum.getParseClosure());
      parseTable.put("gc_minus", Element_gc_minus.getParseClosure());
      parseTable.put("exklam", Element_exklam.getParseClosure());
      parseTable.put("module", Element_module.getParseClosure());
      parseTable.put("namespacedecl", Element_namespacedecl.getParseClosure());
      parseTable.put("documentation", Element_documentation.getParseClosure());
      parseTable.put("identlist", Element_identlist.getParseClosure());
      parseTable.put("gseq", Element_gseq.getParseClosure());
      parseTable.put("gc_range", Element_gc_range.getParseClosure());
      parseTable.put("globaltrimming", Element_globaltrimming.getParseClosure());
      parseTable.put("hEMPTY", Element_hEMPTY.getParseClosure());
      parseTable.put("plus", Element_plus.getParseClosure());
      parseTable.put("cTRIMMED", Element_cTRIMMED.getParseClosure());
      parseTable.put("enumdecl", Element_enumdecl.getParseClosure());
      parseTable.put("hGENERIC", Element_hGENERIC.getParseClosure());
      parseTable.put("upcase", Element_upcase.getParseClosure());
      parseTable.put("hexnum", Element_hexnum.getParseClosure());
      parseTable.put("substituted", Element_substituted.getParseClosure());
      parseTable.put("insertion", Element_insertion.getParseClosure());
      parseTable.put("modsubst", Element_modsubst.getParseClosure());
      parseTable.put("gc_cut", Element_gc_cut.getParseClosure());
      parseTable.put("longdoctext", Element_longdoctext.getParseClosure());
      parseTable.put("gtight", Element_gtight.getParseClosure());
      parseTable.put("charset", Element_charset.getParseClosure());
      parseTable.put("cVERBATIM", Element_cVERBATIM.getParseClosure());
      parseTable.put("xmlspec", Element_xmlspec.getParseClosure());
      parseTable.put("stringconst", Element_stringconst.getParseClosure());
      parseTable.put("enum_modif", Element_enum_modif.getParseClosure());
      parseTable.put("substitution", Element_substitution.getParseClosure());
      parseTable.put("inputspec", Element_inputspec.getParseClosure());
      parseTable.put("namespaceelementonlydefault", Element_namespaceelementonlydefault.getParseClosure());
      parseTable.put("cEMPTY", Element_cEMPTY.getParseClosure());
      parseTable.put("modifiers", Element_modifiers.getParseClosure());
      parseTable.put("editspec", Element_editspec.getParseClosure());
      parseTable.put("xmlrep_att", Element_xmlrep_att.getParseClosure());
      parseTable.put("cUNTRIMMED", Element_cUNTRIMMED.getParseClosure());
      parseTable.put("galt", Element_galt.getParseClosure());
      parseTable.put("modline", Element_modline.getParseClosure());
      parseTable.put("defaultGroup", Element_defaultGroup.getParseClosure());
      parseTable.put("cAS", Element_cAS.getParseClosure());
      parseTable.put("cPUBLIC", Element_cPUBLIC.getParseClosure());
      parseTable.put("hIMPLICIT", Element_hIMPLICIT.getParseClosure());
      parseTable.put("manglingdirective", Element_manglingdirective.getParseClosure());
      parseTable.put("tstar", Element_tstar.getParseClosure());
      parseTable.put("cFIRST", Element_cFIRST.getParseClosure());
      parseTable.put("id_or_string", Element_id_or_string.getParseClosure());
      parseTable.put("star", Element_star.getParseClosure());
      parseTable.put("modsubsts", Element_modsubsts.getParseClosure());
      parseTable.put("cTAGS", Element_cTAGS.getParseClosure());
      parseTable.put("importcmd", Element_importcmd.getParseClosure());
      parseTable.put("doctext", Element_doctext.getParseClosure());
      parseTable.put("gprim", Element_gprim.getParseClosure());
      parseTable.put("nomangling", Element_nomangling.getParseClosure());
      parseTable.put("postprocessor", Element_postprocessor.getParseClosure());
      parseTable.put("cCHARS", Element_cCHARS.getParseClosure());
      parseTable.put("atom", Element_atom.getParseClosure());
      parseTable.put("gwrapper", Element_gwrapper.getParseClosure());
      parseTable.put("hNONE", Element_hNONE.getParseClosure());
      parseTable.put("gc_or", Element_gc_or.getParseClosure());
      // A tag entered here can be parsed by name. decode can build that type only if the decode
      // table also holds a closure at its class number, since the two tables are filled
      // independently.
      parseTable.put("defaultDef", Element_defaultDef.getParseClosure());
   }

   //
   // Constructors, passed on to the typed element.
   //
   Element(NamespaceName namespaceName)
   {
      // Starts a new element from its namespace-qualified name. Both constructors are
      // package-private, so only classes in this package can call them.
      super(namespaceName);
   }

   /**
    * Second entry point: the element starts from an existing W3C DOM node instead of a bare name,
    * and the node is handed on unchanged.
    */
   Element(org.w3c.dom.Element xmlElement)
   {
      super(xmlElement);
   }

   /**
    * The elements of this model have no attributes, so the hook throws nothing.
    */
   @Override
   protected void initAttrs()
   {
   }

   /**
    * This method collects the non-normalized text values of all elements in the
    * sub-tree. Removes element boundaries.
    */
   @Override
   @Undocumented
   public String getDeepPCData()
   {
      // Declared final so the anonymous visitor below can capture it. The visitor only appends,
      // and the text is read once after the walk returns.
      final StringBuilder buf = new StringBuilder();
      // Only the character-data overload is replaced. Every other kind of node is left to the
      // Visitor's own methods, so element tags themselves add no text.
      new Visitor()
      {
         @Override
         public void visit(TypedPCData data)
         {
            // Appends the raw pcdata field with no trimming or normalizing, in the order the
            // pieces are visited. Whitespace inside the pieces is kept: texts "a " and "b" give "a
            // b", while "a" and "b" give "ab" with nothing in between.
            buf.append(data.pcdata);
         }
      }.visit(this);
      // A subtree that contains no character data yields the empty string, not null.
      return buf.toString();
   }

   //////////////////////////////////////////////////////////////////////////////////////
   //
   // DECODING
   //

   /**
    * Each decode table entry maps a DTD class number to the decode resolution
    * of the element.
    */
   static final ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>> decodeTable = new ArrayList<TypedContent.DecodingConstructor<?, Extension, RuntimeException>>();

   /**
    * Runs after decodeTable is created, in textual order like the parse block above. The calls
    * follow the tag order of the parse table, not number order. The very first call puts index 68
    * into a still-empty list, where a plain ArrayList.set would throw IndexOutOfBoundsException,
    * so this order depends on setResizing handling indexes past the current end.
    */
   static
   {
      // Across this block, class numbers run from 0 to 82 and each one is used exactly once. For
      // example, module sits at 0, importcmd at 1 and hexnum at 82. A new entry has to take a
      // number no other entry uses, or one of the two setResizing calls will write its closure
      // over the other's slot.
      setResizing(decodeTable, 68, Element_xmlrep_el.getDecodeClosure());
      setResizing(decodeTable, 19, Element_enumlist.getDecodeClosure());
      setResizing(decodeTable, 26, Element_nodetypedecl.getDecodeClosure());
      setResizing(decodeTable, 80, Element_ident.getDecodeClosure());
      setResizing(decodeTable, 15, Element_namespacedefault.getDecodeClosure());
      setResizing(decodeTable, 60, Element_modifier.getDecodeClosure());
      setResizing(decodeTable, 7, Element_joinstring.getDecodeClosure());
      setResizing(decodeTable, 20, Element_enumitem.getDecodeClosure());
      setResizing(decodeTable, 34, Element_gperm.getDecodeClosure());
      setResizing(decodeTable, 4, Element_modadress.getDecodeClosure());
      setResizing(decodeTable, 65, Element_cNONE.getDecodeClosure());
      setResizing(decodeTable, 45, Element_quest.getDecodeClosure());
      setResizing(decodeTable, 22, Element_cNUMERIC.getDecodeClosure());
      setResizing(decodeTable, 51, Element_greedyAtom.getDecodeClosure());
      setResizing(decodeTable, 58, Element_reference.getDecodeClosure());
      setResizing(decodeTable, 79, Element_hDISTRIBUTED.getDecodeClosure());
      setResizing(decodeTable, 31, Element_grammarexpr.getDecodeClosure());
      setResizing(decodeTable, 11, Element_trimming.getDecodeClosure());
      setResizing(decodeTable, 44, Element_tplus.getDecodeClosure());
      setResizing(decodeTable, 52, Element_greedy.getDecodeClosure());
      setResizing(decodeTable, 54, Element_hCHARS.getDecodeClosure());
      setResizing(decodeTable, 75, Element_reflist.getDecodeClosure());
      setResizing(decodeTable, 66, Element_cDATA.getDecodeClosure());
      setResizing(decodeTable, 71, Element_localnodes.getDecodeClosure());
      setResizing(decodeTable, 81, Element_deznum.getDecodeClosure());
      setResizing(decodeTable, 38, Element_gc_minus.getDecodeClosure());
      setResizing(decodeTable, 46, Element_exklam.getDecodeClosure());
      // Class number 0 goes to module, so a stream whose first int is 0 is decoded with the module
      // closure.
      setResizing(decodeTable, 0, Element_module.getDecodeClosure());
      setResizing(decodeTable, 14, Element_namespacedecl.getDecodeClosure());
      setResizing(decodeTable, 72, Element_documentation.getDecodeClosure());
      setResizing(decodeTable, 30, Element_identlist.getDecodeClosure());
      setResizing(decodeTable, 33, Element_gseq.getDecodeClosure());
      setResizing(decodeTable, 39, Element_gc_range.getDecodeClosure());
      setResizing(decodeTable, 10, Element_globaltrimming.getDecodeClosure());
      setResizing(decodeTable, 76, Element_hEMPTY.getDecodeClosure());
      setResizing(decodeTable, 42, Element_plus.getDecodeClosure());
      setResizing(decodeTable, 12, Element_cTRIMMED.getDecodeClosure());
      setResizing(decodeTable, 18, Element_enumdecl.getDecodeClosure());
      setResizing(decodeTable, 78, Element_hGENERIC.getDecodeClosure());
      setResizing(decodeTable, 8, Element_upcase.getDecodeClosure());
      setResizing(decodeTable, 82, Element_hexnum.getDecodeClosure());
      setResizing(decodeTable, 47, Element_substituted.getDecodeClosure());
      setResizing(decodeTable, 53, Element_insertion.getDecodeClosure());
      setResizing(decodeTable, 3, Element_modsubst.getDecodeClosure());
      setResizing(decodeTable, 37, Element_gc_cut.getDecodeClosure());
      setResizing(decodeTable, 74, Element_longdoctext.getDecodeClosure());
      setResizing(decodeTable, 35, Element_gtight.getDecodeClosure());
      setResizing(decodeTable, 57, Element_charset.getDecodeClosure());
      setResizing(decodeTable, 63, Element_cVERBATIM.getDecodeClosure());
      setResizing(decodeTable, 64, Element_xmlspec.getDecodeClosure());
      setResizing(decodeTable, 56, Element_stringconst.getDecodeClosure());
      setResizing(decodeTable, 21, Element_enum_modif.getDecodeClosure());
      setResizing(decodeTable, 48, Element_substitution.getDecodeClosure());
      setResizing(decodeTable, 62, Element_inputspec.getDecodeClosure());
      setResizing(decodeTable, 16, Element_namespaceelementonlydefault.getDecodeClosure());
      setResizing(decodeTable, 25, Element_cEMPTY.getDecodeClosure());
      setResizing(decodeTable, 59, Element_modifiers.getDecodeClosure());
      setResizing(decodeTable, 61, Element_editspec.getDecodeClosure());
      setResizing(decodeTable, 67, Element_xmlrep_att.getDecodeClosure());
      setResizing(decodeTable, 13, Element_cUNTRIMMED.getDecodeClosure());
      setResizing(decodeTable, 32, Element_galt.getDecodeClosure());
      setResizing(decodeTable, 17, Element_modline.getDecodeClosure());
      setResizing(decodeTable, 5, Element_defaultGroup.getDecodeClosure());
      setResizing(decodeTable, 24, Element_cAS.getDecodeClosure());
      setResizing(decodeTable, 27, Element_cPUBLIC.getDecodeClosure());
      setResizing(decodeTable, 50, Element_hIMPLICIT.getDecodeClosure());
      setResizing(decodeTable, 6, Element_manglingdirective.getDecodeClosure());
      setResizing(decodeTable, 43, Element_tstar.getDecodeClosure());
      setResizing(decodeTable, 23, Element_cFIRST.getDecodeClosure());
      setResizing(decodeTable, 69, Element_id_or_string.getDecodeClosure());
      setResizing(decodeTable, 41, Element_star.getDecodeClosure());
      setResizing(decodeTable, 2, Element_modsubsts.getDecodeClosure());
      setResizing(decodeTable, 28, Element_cTAGS.getDecodeClosure());
      setResizing(decodeTable, 1, Element_importcmd.getDecodeClosure());
      setResizing(decodeTable, 73, Element_doctext.getDecodeClosure());
      setResizing(decodeTable, 40, Element_gprim.getDecodeClosure());
      setResizing(decodeTable, 9, Element_nomangling.getDecodeClosure());
      setResizing(decodeTable, 70, Element_postprocessor.getDecodeClosure());
      setResizing(decodeTable, 29, Element_cCHARS.getDecodeClosure());
      setResizing(decodeTable, 49, Element_atom.getDecodeClosure());
      setResizing(decodeTable, 55, Element_gwrapper.getDecodeClosure());
      setResizing(decodeTable, 77, Element_hNONE.getDecodeClosure());
      // This is the last call. After it, each number from 0 to 82 has been given one closure
      // above, so decode finds an entry for any class number in that range.
      setResizing(decodeTable, 36, Element_gc_or.getDecodeClosure());
   }

   //
   // Reads the class number from the stream and decodes the element with the
   // matching entry of the decode table.
   //
   static Element decode(DecodingInputStream stream, Extension nodeTypeSet) throws IOException, TdomContentException
   {
      // Reads one int as the class number and uses it directly as a list index. For example, a
      // stream that starts with 0 is handed, together with nodeTypeSet, to the module closure. A
      // number outside the list makes ArrayList.get throw IndexOutOfBoundsException rather than a
      // TdomContentException. The cast is needed because the table entries are typed with a
      // wildcard, so newInstance has no static Element result type.
      return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, nodeTypeSet);
   }

   //
   // META INFORMATION
   //
   // Return a meta-object that contains information about all element types
   // of this interface.
   //
   @Undocumented
   public static TypedDTD.AbstractElementInfo getInterfaceInfo()
   {
      // Builds a new info object on every call. It passes null first, then Element.class, then the
      // interface info of each listed subclass in the order written. A subclass left out of this
      // list does not appear in the returned meta information, even if it has entries in the parse
      // or decode table.
      return new TypedDTD.AbstractElementInfo(null, Element.class, Element_xmlrep_el.getInterfaceInfo(),
         Element_enumlist.getInterfaceInfo(), Element_nodetypedecl.getInterfaceInfo(), Element_ident.getInterfaceInfo(),
         Element_namespacedefault.getInterfaceInfo(), Element_modifier.getInterfaceInfo(),
         Element_joinstring.getInterfaceInfo(), Element_enumitem.getInterfaceInfo(), Element_gperm.getInterfaceInfo(),
         Element_modadress.getInterfaceInfo(), Element_cNONE.getInterfaceInfo(), Element_quest.getInterfaceInfo(),
         Element_cNUMERIC.getInterfaceInfo(), Element_greedyAtom.getInterfaceInfo(), Element_reference.getInterfaceInfo(),
         Element_hDISTRIBUTED.getInterfaceInfo(), Element_grammarexpr.getInterfaceInfo(), Element_trimming.getInterfaceInfo(),
         Element_tplus.getInterfaceInfo(), Element_greedy.getInterfaceInfo(), Element_hCHARS.getInterfaceInfo(),
         Element_reflist.getInterfaceInfo(), Element_cDATA.getInterfaceInfo(), Element_localnodes.getInterfaceInfo(),
         Element_deznum.getInterfaceInfo(), Element_gc_minus.getInterfaceInfo(), Element_exklam.getInterfaceInfo(),
         Element_module.getInterfaceInfo(), Element_namespacedecl.getInterfaceInfo(), Element_documentation.getInterfaceInfo(),
         Element_identlist.getInterfaceInfo(), Element_gseq.getInterfaceInfo(), Element_gc_range.getInterfaceInfo(),
         Element_hEMPTY.getInterfaceInfo(), Element_plus.getInterfaceInfo(), Element_cTRIMMED.getInterfaceInfo(),
         Element_enumdecl.getInterfaceInfo(), Element_hGENERIC.getInterfaceInfo(), Element_upcase.getInterfaceInfo(),
         Element_hexnum.getInterfaceInfo(), Element_substituted.getInterfaceInfo(), Element_insertion.getInterfaceInfo(),
         Element_modsubst.getInterfaceInfo(), Element_gc_cut.getInterfaceInfo(), Element_longdoctext.getInterfaceInfo(),
         Element_gtight.getInterfaceInfo(), Element_charset.getInterfaceInfo(), Element_cVERBATIM.getInterfaceInfo(),
         Element_xmlspec.getInterfaceInfo(), Element_stringconst.getInterfaceInfo(), Element_enum_modif.getInterfaceInfo(),
         Element_substitution.getInterfaceInfo(), Element_inputspec.getInterfaceInfo(),
         Element_namespaceelementonlydefault.getInterfaceInfo(), Element_cEMPTY.getInterfaceInfo(), Element_modifiers.getInterfaceInfo(),
         Element_editspec.getInterfaceInfo(), Element_xmlrep_att.getInterfaceInfo(), Element_cUNTRIMMED.getInterfaceInfo(),
         Element_galt.getInterfaceInfo(), Element_modline.getInterfaceInfo(), Element_defaultGroup.getInterfaceInfo(),
         Element_cAS.getInterfaceInfo(), Element_cPUBLIC.getInterfaceInfo(), Element_hIMPLICIT.getInterfaceInfo(),
         Element_tstar.getInterfaceInfo(), Element_cFIRST.getInterfaceInfo(), Element_id_or_string.getInterfaceInfo(),
         Element_star.getInterfaceInfo(), Element_modsubsts.getInterfaceInfo(), Element_cTAGS.getInterfaceInfo(),
         Element_importcmd.getInterfaceInfo(), Element_doctext.getInterfaceInfo(), Element_gprim.getInterfaceInfo(),
         Element_nomangling.getInterfaceInfo(), Element_postprocessor.getInterfaceInfo(), Element_defaultDef.getInterfaceInfo(),
         Element_cCHARS.getInterfaceInfo(),
         Element_atom.getInterfaceInfo(), Element_gwrapper.getInterfaceInfo(), Element_hNONE.getInterfaceInfo(),
         Element_gc_or.getInterfaceInfo()
      );
   }
}
