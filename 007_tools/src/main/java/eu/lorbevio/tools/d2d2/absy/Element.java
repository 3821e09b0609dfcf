/*
 * Maps the nodes of a typed document tree to their concrete element classes in two ways. A tag
 * name can be looked up in a static table of parsing constructors, and an integer read from a
 * binary stream indexes a static list of decoding constructors. Both tables are filled once in the
 * static initializer, so each listed element class is asked for its closures when this class is
 * first initialized. Nodes take part in visitor traversal and matcher dispatch, and the text of a
 * subtree is gathered by a visitor that joins the character data it reaches. A descriptor of the
 * abstract type and its concrete classes is built on demand.
 */
package eu.lorbevio.tools.d2d2.absy;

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
 * Abstract root of the element hierarchy; it binds TypedElement's type parameters to itself and
 * Extension, so every node produced by the tables below is an Element that a Visitor can visit and
 * a BaseMatcher can match.
 */
@User
public abstract class Element extends TypedElement<Element, Extension>
  implements Visitable<Visitor>, Matchable<BaseMatcher> 
{
  
  /**
   * Holds one string of content as a node of its own, so that it can be passed through the same
   * visitor and matcher dispatch as elements instead of being handled only as a raw string.
   */
  @User
  public static class UnmixedContent 
    extends TypedElement.UnmixedContent<Element, Extension>
    implements Matchable<BaseMatcher>, Visitable<Visitor>
  {

    /**
     * Hands the string unchanged to the TypedElement.UnmixedContent constructor; no checking or
     * trimming happens at this level.
     */
    public UnmixedContent(String content) 
    {
      super(content);
    }

    /**
     * Double dispatch: passing this chooses the visitor's overload for UnmixedContent at compile
     * time, so a visitor can tell this content apart from ordinary character data.
     */
    @Override
    public void host(Visitor visitor) 
    {
      visitor.visit(this);
    }

    /**
     * Matching goes through the form returned by toPCData, so a matcher handles this content with
     * the overload for that type rather than one written for UnmixedContent; matchers therefore
     * need no separate case for it.
     */
    @Override
    public void identify(BaseMatcher matcher) 
    {
      matcher.match(this.toPCData());
    }
    
  }

  /**
   * Maps a tag name to the closure that builds the matching element class while parsing; since
   * HashMap.put replaces an earlier value, a name registered twice would resolve to the later
   * closure. Keys are case-sensitive, so "cTRIMMED" and "ctrimmed" are different keys.
   */
  static final HashMap<String, TypedContent.ParsingConstructor<? extends Element, Element, Extension>> parseTable = new HashMap<>();
  /**
   * Decoding constructors addressed by the integer that decode reads first from the stream; the
   * position of each entry is that integer, so moving an entry changes which class a given number
   * decodes to. Declared blank final and assigned exactly once in the static block.
   */
  static final ArrayList<TypedContent.DecodingConstructor<?, Extension>> decodeTable;

  /**
   * Runs once during class initialization; parseTable already exists because its initializer comes
   * earlier in the text, while decodeTable has to be created inside this block before the first
   * setResizing call. Each getParseClosure or getDecodeClosure call also initializes the named
   * element class, since calling a static method triggers that.
   */
  static
  {
      // generate parse table
      parseTable.put("module", Element_module.getParseClosure());
      parseTable.put("importcmd", Element_importcmd.getParseClosure());
      parseTable.put("modsubsts", Element_modsubsts.getParseClosure());
      parseTable.put("modsubst", Element_modsubst.getParseClosure());
      parseTable.put("modadress", Element_modadress.getParseClosure());
      parseTable.put("defaultGroup", Element_defaultGroup.getParseClosure());
      parseTable.put("manglingdirective", Element_manglingdirective.getParseClosure());
      parseTable.put("joinstring", Element_joinstring.getParseClosure());
      parseTable.put("upcase", Element_upcase.getParseClosure());
      parseTable.put("nomangling", Element_nomangling.getParseClosure());
      parseTable.put("globaltrimming", Element_globaltrimming.getParseClosure());
      parseTable.put("trimming", Element_trimming.getParseClosure());
      parseTable.put("cTRIMMED", Element_cTRIMMED.getParseClosure());
      parseTable.put("cUNTRIMMED", Element_cUNTRIMMED.getParseClosure());
      parseTable.put("namespacedecl", Element_namespacedecl.getParseClosure());
      parseTable.put("namespacedefault", Element_namespacedefault.getParseClosure());
      parseTable.put("namespaceelementonlydefault", Element_namespaceelementonlydefault.getParseClosure());
      parseTable.put("modline", Element_modline.getParseClosure());
      parseTable.put("enumdecl", Element_enumdecl.getParseClosure());
      parseTable.put("enumlist", Element_enumlist.getParseClosure());
      parseTable.put("enumitem", Element_enumitem.getParseClosure());
      parseTable.put("enum_modif", Element_enum_modif.getParseClosure());
      parseTable.put("cNUMERIC", Element_cNUMERIC.getParseClosure());
      parseTable.put("cFIRST", Element_cFIRST.getParseClosure());
      parseTable.put("cAS", Element_cAS.getParseClosure());
      parseTable.put("cEMPTY", Element_cEMPTY.getParseClosure());
      parseTable.put("nodetypedecl", Element_nodetypedecl.getParseClosure());
      parseTable.put("cPUBLIC", Element_cPUBLIC.getParseClosure());
      parseTable.put("cTAGS", Element_cTAGS.getParseClosure());
      parseTable.put("cCHARS", Element_cCHARS.getParseClosure());
      parseTable.put("identlist", Element_identlist.getParseClosure());
      parseTable.put("grammarexpr", Element_grammarexpr.getParseClosure());
      parseTable.put("galt", Element_galt.getParseClosure());
      parseTable.put("gseq", Element_gseq.getParseClosure());
      parseTable.put("gperm", Element_gperm.getParseClosure());
      parseTable.put("gtight", Element_gtight.getParseClosure());
      parseTable.put("gc_or", Element_gc_or.getParseClosure());
      parseTable.put("gc_cut", Element_gc_cut.getParseClosure());
      parseTable.put("gc_minus", Element_gc_minus.getParseClosure());
      parseTable.put("gc_range", Element_gc_range.getParseClosure());
      parseTable.put("gprim", Element_gprim.getParseClosure());
      parseTable.put("star", Element_star.getParseClosure());
      parseTable.put("plus", Element_plus.getParseClosure());
      parseTable.put("tstar", Element_tstar.getParseClosure());
      parseTable.put("tplus", Element_tplus.getParseClosure());
      parseTable.put("quest", Element_quest.getParseClosure());
      parseTable.put("exklam", Element_exklam.getParseClosure());
      parseTable.put("substituted", Element_substituted.getParseClosure());
      parseTable.put("substitution", Element_substitution.getParseClosure());
      parseTable.put("atom", Element_atom.getParseClosure());
      parseTable.put("hIMPLICIT", Element_hIMPLICIT.getParseClosure());
      parseTable.put("greedyAtom", Element_greedyAtom.getParseClosure());
      parseTable.put("greedy", Element_greedy.getParseClosure());
      parseTable.put("insertion", Element_insertion.getParseClosure());
      parseTable.put("hCHARS", Element_hCHARS.getParseClosure());
      parseTable.put("gwrapper", Element_gwrapper.getParseClosure());
      parseTable.put("stringconst", Element_stringconst.getParseClosure());
      parseTable.put("charset", Element_charset.getParseClosure());
      parseTable.put("reference", Element_reference.getParseClosure());
      parseTable.put("modifiers", Element_modifiers.getParseClosure());
      parseTable.put("modifier", Element_modifier.getParseClosure());
      parseTable.put("editspec", Element_editspec.getParseClosure());
      parseTable.put("inputspec", Element_inputspec.getParseClosure());
      parseTable.put("cVERBATIM", Element_cVERBATIM.getParseClosure());
      parseTable.put("xmlspec", Element_xmlspec.getParseClosure());
      parseTable.put("cDATA", Element_cDATA.getParseClosure());
      parseTable.put("xmlrep_att", Element_xmlrep_att.getParseClosure());
      parseTable.put("xmlrep_el", Element_xmlrep_el.getParseClosure());
      parseTable.put("id_or_string", Element_id_or_string.getParseClosure());
      parseTable.put("postprocessor", Element_postprocessor.getParseClosure());
      parseTable.put("localnodes", Element_localnodes.getParseClosure());
      parseTable.put("documentation", Element_documentation.getParseClosure());
      parseTable.put("doctext", Element_doctext.getParseClosure());
      parseTable.put("longdoctext", Element_longdoctext.getParseClosure());
      parseTable.put("reflist", Element_reflist.getParseClosure());
      parseTable.put("hEMPTY", Element_hEMPTY.getParseClosure());
      parseTable.put("hNONE", Element_hNONE.getParseClosure());
      parseTable.put("hGENERIC", Element_hGENERIC.getParseClosure());
      parseTable.put("hDISTRIBUTED", Element_hDISTRIBUTED.getParseClosure());
      parseTable.put("ident", Element_ident.getParseClosure());
      parseTable.put("deznum", Element_deznum.getParseClosure());
      parseTable.put("hexnum", Element_hexnum.getParseClosure());
      parseTable.put("defaultDef", Element_defaultDef.getParseClosure());
    
      // generate decode table
      decodeTable = new ArrayList<>();
      // setResizing is neither declared here nor statically imported, so it is a static method
      // inherited from a supertype. The indexes follow the same sequence as the parse table above,
      // so 0 selects module, 41 selects star and 81 selects hexnum.
      setResizing(decodeTable, 0, Element_module.getDecodeClosure());
      setResizing(decodeTable, 1, Element_importcmd.getDecodeClosure());
      setResizing(decodeTable, 2, Element_modsubsts.getDecodeClosure());
      setResizing(decodeTable, 3, Element_modsubst.getDecodeClosure());
      setResizing(decodeTable, 4, Element_modadress.getDecodeClosure());
      setResizing(decodeTable, 5, Element_defaultGroup.getDecodeClosure());
      setResizing(decodeTable, 6, Element_manglingdirective.getDecodeClosure());
      setResizing(decodeTable, 7, Element_joinstring.getDecodeClosure());
      setResizing(decodeTable, 8, Element_upcase.getDecodeClosure());
      setResizing(decodeTable, 9, Element_nomangling.getDecodeClosure());
      setResizing(decodeTable, 10, Element_globaltrimming.getDecodeClosure());
      setResizing(decodeTable, 11, Element_trimming.getDecodeClosure());
      setResizing(decodeTable, 12, Element_cTRIMMED.getDecodeClosure());
      setResizing(decodeTable, 13, Element_cUNTRIMMED.getDecodeClosure());
      setResizing(decodeTable, 14, Element_namespacedecl.getDecodeClosure());
      setResizing(decodeTable, 15, Element_namespacedefault.getDecodeClosure());
      setResizing(decodeTable, 16, Element_namespaceelementonlydefault.getDecodeClosure());
      setResizing(decodeTable, 17, Element_modline.getDecodeClosure());
      setResizing(decodeTable, 18, Element_enumdecl.getDecodeClosure());
      setResizing(decodeTable, 19, Element_enumlist.getDecodeClosure());
      setResizing(decodeTable, 20, Element_enumitem.getDecodeClosure());
      setResizing(decodeTable, 21, Element_enum_modif.getDecodeClosure());
      setResizing(decodeTable, 22, Element_cNUMERIC.getDecodeClosure());
      setResizing(decodeTable, 23, Element_cFIRST.getDecodeClosure());
      setResizing(decodeTable, 24, Element_cAS.getDecodeClosure());
      setResizing(decodeTable, 25, Element_cEMPTY.getDecodeClosure());
      setResizing(decodeTable, 26, Element_nodetypedecl.getDecodeClosure());
      setResizing(decodeTable, 27, Element_cPUBLIC.getDecodeClosure());
      setResizing(decodeTable, 28, Element_cTAGS.getDecodeClosure());
      setResizing(decodeTable, 29, Element_cCHARS.getDecodeClosure());
      setResizing(decodeTable, 30, Element_identlist.getDecodeClosure());
      setResizing(decodeTable, 31, Element_grammarexpr.getDecodeClosure());
      setResizing(decodeTable, 32, Element_galt.getDecodeClosure());
      setResizing(decodeTable, 33, Element_gseq.getDecodeClosure());
      setResizing(decodeTable, 34, Element_gperm.getDecodeClosure());
      setResizing(decodeTable, 35, Element_gtight.getDecodeClosure());
      setResizing(decodeTable, 36, Element_gc_or.getDecodeClosure());
      setResizing(decodeTable, 37, Element_gc_cut.getDecodeClosure());
      setResizing(decodeTable, 38, Element_gc_minus.getDecodeClosure());
      setResizing(decodeTable, 39, Element_gc_range.getDecodeClosure());
      setResizing(decodeTable, 40, Element_gprim.getDecodeClosure());
      setResizing(decodeTable, 41, Element_star.getDecodeClosure());
      setResizing(decodeTable, 42, Element_plus.getDecodeClosure());
      setResizing(decodeTable, 43, Element_tstar.getDecodeClosure());
      setResizing(decodeTable, 44, Element_tplus.getDecodeClosure());
      setResizing(decodeTable, 45, Element_quest.getDecodeClosure());
      setResizing(decodeTable, 46, Element_exklam.getDecodeClosure());
      setResizing(decodeTable, 47, Element_substituted.getDecodeClosure());
      setResizing(decodeTable, 48, Element_substitution.getDecodeClosure());
      setResizing(decodeTable, 49, Element_atom.getDecodeClosure());
      setResizing(decodeTable, 50, Element_hIMPLICIT.getDecodeClosure());
      setResizing(decodeTable, 51, Element_greedyAtom.getDecodeClosure());
      setResizing(decodeTable, 52, Element_greedy.getDecodeClosure());
      setResizing(decodeTable, 53, Element_insertion.getDecodeClosure());
      setResizing(decodeTable, 54, Element_hCHARS.getDecodeClosure());
      setResizing(decodeTable, 55, Element_gwrapper.getDecodeClosure());
      setResizing(decodeTable, 56, Element_stringconst.getDecodeClosure());
      setResizing(decodeTable, 57, Element_charset.getDecodeClosure());
      setResizing(decodeTable, 58, Element_reference.getDecodeClosure());
      setResizing(decodeTable, 59, Element_modifiers.getDecodeClosure());
      setResizing(decodeTable, 60, Element_modifier.getDecodeClosure());
      setResizing(decodeTable, 61, Element_editspec.getDecodeClosure());
      setResizing(decodeTable, 62, Element_inputspec.getDecodeClosure());
      setResizing(decodeTable, 63, Element_cVERBATIM.getDecodeClosure());
      setResizing(decodeTable, 64, Element_xmlspec.getDecodeClosure());
      setResizing(decodeTable, 65, Element_cDATA.getDecodeClosure());
      setResizing(decodeTable, 66, Element_xmlrep_att.getDecodeClosure());
      setResizing(decodeTable, 67, Element_xmlrep_el.getDecodeClosure());
      setResizing(decodeTable, 68, Element_id_or_string.getDecodeClosure());
      setResizing(decodeTable, 69, Element_postprocessor.getDecodeClosure());
      setResizing(decodeTable, 70, Element_localnodes.getDecodeClosure());
      setResizing(decodeTable, 71, Element_documentation.getDecodeClosure());
      setResizing(decodeTable, 72, Element_doctext.getDecodeClosure());
      setResizing(decodeTable, 73, Element_longdoctext.getDecodeClosure());
      setResizing(decodeTable, 74, Element_reflist.getDecodeClosure());
      setResizing(decodeTable, 75, Element_hEMPTY.getDecodeClosure());
      setResizing(decodeTable, 76, Element_hNONE.getDecodeClosure());
      setResizing(decodeTable, 77, Element_hGENERIC.getDecodeClosure());
      setResizing(decodeTable, 78, Element_hDISTRIBUTED.getDecodeClosure());
      setResizing(decodeTable, 79, Element_ident.getDecodeClosure());
      setResizing(decodeTable, 80, Element_deznum.getDecodeClosure());
      // Last decode entry; this is the highest index given to setResizing, so the stream codes
      // this class reads are 0 to 81.
      setResizing(decodeTable, 81, Element_hexnum.getDecodeClosure());
      
  }

  /**
   * Package-private, so only classes in this package can call it; builds an element known only by
   * its namespace-qualified name and leaves the rest of its setup to the TypedElement constructor.
   */
  Element(NamespaceName name) 
  {
    super(name);
  }

  /**
   * Package-private counterpart that builds an element from an existing W3C DOM element, passing
   * the DOM node on to the TypedElement constructor unchanged.
   */
  Element(org.w3c.dom.Element element) 
  {
    super(element);
  }

  /**
   * Returns the character data of this subtree as one string, joined in the order in which the
   * visitor reaches TypedPCData nodes. If no such node is reached, the result is the empty string
   * rather than null.
   */
  @User
  @Override
  public String getDeepPCData() 
  {
    // Declared final so the anonymous visitor below can capture it and append to it while the
    // traversal runs.
    final StringBuilder buf = new StringBuilder();
    (new Visitor()
    {
      @Override
      public void visit(TypedPCData data) 
      {
        // Only character-data nodes add to the result; every other visit method keeps Visitor's
        // own behaviour, and that behaviour decides which children are reached and in which order.
        buf.append(data.pcdata); 
      }
    }
    ).visit(this);
    // A new String is returned on each call; nothing is cached, so later changes to the subtree
    // show up in the next call.
    return buf.toString();
  }

  /**
   * Reads one element of any concrete class from a binary stream. The leading integer picks the
   * decoding constructor, which is then given the same stream and extension to build the instance.
   * The element's class is therefore known only after that integer has been read.
   */
  static Element decode(
          DecodingInputStream stream,
          Extension ext) throws IOException
  {
    // For example a leading 33 selects Element_gseq's closure. The cast is needed because the
    // table's element type is a wildcard, and a value outside the list's range makes ArrayList.get
    // throw IndexOutOfBoundsException. An IOException from readInt or newInstance passes straight
    // to the caller.
    return (Element) decodeTable.get(stream.readInt(0)).newInstance(stream, ext);
  }

  /**
   * Builds a new descriptor for the abstract Element type on each call, pairing Element.class with
   * the interface info of each concrete element class listed in the argument list.
   */
  @User
  public static TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // The order of the concrete classes here is unrelated to the decode indexes; nothing in this
    // method ties a position in this argument list to a stream code, so reordering it does not
    // change decoding.
    return new TypedDTD.AbstractElementInfo(
      null, 
      Element.class, 
      Element_xmlrep_el.getInterfaceInfo(),
      Element_enumlist.getInterfaceInfo(),
      Element_nodetypedecl.getInterfaceInfo(),
      Element_ident.getInterfaceInfo(),
      Element_namespacedefault.getInterfaceInfo(),
      Element_modifier.getInterfaceInfo(),
      Element_joinstring.getInterfaceInfo(),
      Element_enumitem.getInterfaceInfo(),
      Element_gperm.getInterfaceInfo(),
      Element_modadress.getInterfaceInfo(),
      Element_quest.getInterfaceInfo(),
      Element_cNUMERIC.getInterfaceInfo(),
      Element_greedyAtom.getInterfaceInfo(),
      Element_reference.getInterfaceInfo(),
      Element_hDISTRIBUTED.getInterfaceInfo(),
      Element_grammarexpr.getInterfaceInfo(),
      Element_trimming.getInterfaceInfo(),
      Element_tplus.getInterfaceInfo(),
      Element_greedy.getInterfaceInfo(),
      Element_hCHARS.getInterfaceInfo(),
      Element_reflist.getInterfaceInfo(),
      Element_cDATA.getInterfaceInfo(),
      Element_localnodes.getInterfaceInfo(),
      Element_deznum.getInterfaceInfo(),
      Element_gc_minus.getInterfaceInfo(),
      Element_exklam.getInterfaceInfo(),
      Element_module.getInterfaceInfo(),
      Element_namespacedecl.getInterfaceInfo(),
      Element_documentation.getInterfaceInfo(),
      Element_identlist.getInterfaceInfo(),
      Element_gseq.getInterfaceInfo(),
      Element_gc_range.getInterfaceInfo(),
      Element_hEMPTY.getInterfaceInfo(),
      Element_plus.getInterfaceInfo(),
      Element_cTRIMMED.getInterfaceInfo(),
      Element_enumdecl.getInterfaceInfo(),
      Element_hGENERIC.getInterfaceInfo(),
      Element_upcase.getInterfaceInfo(),
      Element_hexnum.getInterfaceInfo(),
      Element_substituted.getInterfaceInfo(),
      Element_insertion.getInterfaceInfo(),
      Element_modsubst.getInterfaceInfo(),
      Element_gc_cut.getInterfaceInfo(),
      Element_longdoctext.getInterfaceInfo(),
      Element_gtight.getInterfaceInfo(),
      Element_charset.getInterfaceInfo(),
      Element_cVERBATIM.getInterfaceInfo(),
      Element_xmlspec.getInterfaceInfo(),
      Element_stringconst.getInterfaceInfo(),
      Element_enum_modif.getInterfaceInfo(),
      Element_substitution.getInterfaceInfo(),
      Element_inputspec.getInterfaceInfo(),
      Element_namespaceelementonlydefault.getInterfaceInfo(),
      Element_cEMPTY.getInterfaceInfo(),
      Element_modifiers.getInterfaceInfo(),
      Element_editspec.getInterfaceInfo(),
      Element_xmlrep_att.getInterfaceInfo(),
      Element_cUNTRIMMED.getInterfaceInfo(),
      Element_galt.getInterfaceInfo(),
      Element_modline.getInterfaceInfo(),
      Element_defaultGroup.getInterfaceInfo(),
      Element_cAS.getInterfaceInfo(),
      Element_cPUBLIC.getInterfaceInfo(),
      Element_hIMPLICIT.getInterfaceInfo(),
      Element_tstar.getInterfaceInfo(),
      Element_cFIRST.getInterfaceInfo(),
      Element_id_or_string.getInterfaceInfo(),
      Element_star.getInterfaceInfo(),
      Element_modsubsts.getInterfaceInfo(),
      Element_cTAGS.getInterfaceInfo(),
      Element_importcmd.getInterfaceInfo(),
      Element_doctext.getInterfaceInfo(),
      Element_gprim.getInterfaceInfo(),
      Element_nomangling.getInterfaceInfo(),
      Element_postprocessor.getInterfaceInfo(),
      Element_defaultDef.getInterfaceInfo(),
      Element_cCHARS.getInterfaceInfo(),
      Element_atom.getInterfaceInfo(),
      Element_gwrapper.getInterfaceInfo(),
      Element_hNONE.getInterfaceInfo(),
      Element_gc_or.getInterfaceInfo() );
    }
  
}
