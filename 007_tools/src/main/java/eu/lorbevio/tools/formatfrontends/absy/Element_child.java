/*
 * Builds and serialises the typed tree node for a <child> element. The node holds one required
 * choice, then an optional code element, then an optional fold element. The choice is either a
 * thiz element or a nested six-way choice over from, too, numberedref, t_seq, t_alt and t_choice.
 * Nodes come from four sources that fill the same three slots in the same order: a DOM tree read
 * through the DTD's content mapping, a SAX event stream read with one-element lookahead, a list of
 * already built elements coerced by the semiparsing constructor, and a binary stream read by
 * decode. Each choice level records its branch in altIndex, which encode writes as a bounded
 * integer and decode reads back to pick the branch subclass.
 */
package eu.lorbevio.tools.formatfrontends.absy;

import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedChoice;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/*
 * Element <child>: either a <thiz>, or one of from, too, numberedref,
 * t_seq, t_alt, t_choice; followed by an optional code and an optional fold.
 */
@eu.lorbevio.tools.tdom.doclet.User
public class Element_child extends Element_atom
                           implements Visitable<Visitor>, Matchable<BaseMatcher>
{

  /**
   * Tag number returned by getTagIndex. The iterator-based lookahead and semiparse compare an
   * element's getTagIndex with this value to recognise an already built <child> without comparing
   * names.
   */
  public static final int TAG_INDEX = 29;

  /**
   * Plain tag string. The SAX path matches tags through the NamespaceName field name further down,
   * not through this constant.
   */
  public static final String TAG_NAME = "child";

  static final String namespaceURI = "";

  static final String prefix = "";

  static final String localName = "";

  /**
   * Abstract base for the first content particle. altIndex 0 is Choice_1_Alt_1, which holds a thiz
   * element, and altIndex 1 is Choice_1_Alt_2, which holds the nested six-way choice. Its static
   * methods dispatch to these two subclasses for each input source: mapping, SAX stream, element
   * iterator and binary stream. The is/to accessors let callers branch on altIndex without
   * instanceof tests.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public abstract static class Choice_1 extends TypedChoice<Extension>
                                        implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    
    /**
     * This closure and the one below start out null. getParseClosure and getDecodeClosure fill
     * them on the first request and return the same objects on every later call.
     */
    private static TypedContent.ParsingConstructor<? extends Choice_1,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1(int altIndex)
    {
      // Only the two subclasses pass a value here, Choice_1_Alt_1 passing 0 and Choice_1_Alt_2
      // passing 1. These are the indices that isAlt_1 and isAlt_2 test and that the subclasses'
      // encode methods write. The empty set() has nothing to validate at this level.
      super(altIndex);
      set();
    }
    
    /* no checks necessary */
    public void set()
    {
    }

    
    /**
     * Reads the branch index that an alternative's encode wrote within the bounds 0..1, then hands
     * the rest of the stream to that subclass's decode. For example, a stored 1 leads to
     * Choice_1_Alt_2.decode, which reads a second index for the nested choice before any element
     * data.
     */
    static Choice_1 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 1))
      {
      case 0:
        return Choice_1_Alt_1.decode(in, tree);
      case 1:
        return Choice_1_Alt_2.decode(in, tree);
      }
      return null; /* Should never happen */
    }

    /**
     * The choice node adds nothing itself. Each alternative overrides this method to add its
     * element or to pass the list on to a nested choice.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      /* no children */
    }
    
    /**
     * Builds the alternative that the DOM content mapping picked. getIndex selects the subclass,
     * and getAlt supplies the sub-mapping from which that subclass's mapping constructor parses
     * its single child.
     */
    static Choice_1 parse(ContentMapping mapping, Extension tree,
                          TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_1(mapping.getAlt(), tree, listener);
      case 1:
        return new Choice_1_Alt_2(mapping.getAlt(), tree, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * Alternative <thiz>
     * @return true iff the alternative <thiz> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_1()
    {
      // Index 0 is set only by the Choice_1_Alt_1 constructors, which call super(0).
      return altIndex == 0;
    }
    
    /**
     * Alternative <thiz>
     * @return the alternative <thiz> a <tt>Choice_1_Alt_1</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_1 toAlt_1()
    {
      // The downcast relies on altIndex 0 belonging to Choice_1_Alt_1 alone. For index 1 the
      // method returns null rather than attempting the cast, so callers must check for null.
      if (altIndex == 0)
        return (Choice_1_Alt_1)this;
      else
        return null;
    }
    
    /**
     * Alternative <choice>
     * @return true iff the alternative <choice> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_2()
    {
      // Index 1 is set only by the Choice_1_Alt_2 constructors, which call super(1).
      return altIndex == 1;
    }
    
    /**
     * Alternative <choice>
     * @return the alternative <choice> a <tt>Choice_1_Alt_2</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2 toAlt_2()
    {
      // Counterpart of toAlt_1 for the nested-choice branch: it returns this as Choice_1_Alt_2
      // when altIndex is 1, and null for the thiz branch.
      if (altIndex == 1)
        return (Choice_1_Alt_2)this;
      else
        return null;
    }
    
    
    /**
     * Factory for the thiz branch. With the overload below, the argument's static type decides
     * which alternative is built. For example, Choice_1.alt(Choice_1_Alt_2_Choice_1.alt(fromElem))
     * yields altIndex 1 wrapping a from branch, while Choice_1.alt(thizElem) yields altIndex 0.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1 alt(Element_thiz elem)
    {
      return new Choice_1_Alt_1(elem);
    }
    
    
    /**
     * Factory for the nested-choice branch. The inner choice is built first, with one of the six
     * alt overloads of Choice_1_Alt_2_Choice_1, and the constructor then stores it through
     * checkStrict.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1 alt(Choice_1_Alt_2_Choice_1 arg_1)
    {
      return new Choice_1_Alt_2(arg_1);
    }
    
    /**
     * Lazily builds an adapter whose two newInstance methods forward to Choice_1's mapping-based
     * and stream-based parse methods. Generic TypedContent helpers can then create this choice
     * without naming its type. Only the first call allocates the adapter.
     */
    static TypedContent.ParsingConstructor<? extends Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1, Element, Extension, TDOMException>()
        {
          public Choice_1 newInstance(ContentMapping mapping, Extension tree,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1 newInstance(SAXEventStream strm, Extension doc,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    /**
     * Same lazy caching for the binary path. The returned constructor just calls decode, which
     * reads the branch index before the branch content.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1, Extension, TdomContentException>()
        {
          public Choice_1 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    /**
     * Zero or more choices. The loop runs while lookahead sees a head of either branch, so input
     * whose first item matches neither branch yields an empty array and consumes nothing.
     */
    static Choice_1[] parseStar(SAXEventStream strm, Extension doc,
                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(strm, doc, false))
        content.add(parse(strm, doc, listener));
      return content.toArray(
        new Choice_1[content.size()]); 
    }
    
    /**
     * One or more choices. The first parse runs without a lookahead check, so input that starts
     * with neither branch makes parse throw a TDOMException instead of returning an empty array.
     */
    static Choice_1[] parsePlus(SAXEventStream strm, Extension doc,
                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(parse(strm, doc, listener));
      }
      while (lookahead(strm, doc, false));

      return content.toArray(
        new Choice_1[content.size()]); 
    }
    
    /**
     * Returns null and consumes nothing when the next item cannot start either branch. Otherwise
     * it parses exactly one choice.
     */
    static Choice_1 parseOptional(SAXEventStream strm, Extension doc,
                                TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      if (lookahead(strm, doc, false))
        return parse(strm, doc, listener);
      else
        return null;
    }
    
    /**
     * True when the stream head can start either branch. With allow_eof false only the branch
     * heads are tested: numberedref, t_alt, thiz, too, t_choice, from and t_seq. With allow_eof
     * true, an end tag and the beneathOp, code, besideOp, listdescr, lineOp, blockOp and appendOp
     * elements also count. parseStar, parsePlus and parseOptional pass false.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (Element_numberedref.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      if (Element_t_alt.lookahead(strm, doc, false))
        return true;
      if (Element_thiz.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (Element_too.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (Element_t_choice.lookahead(strm, doc, false))
        return true;
      if (Element_from.lookahead(strm, doc, false))
        return true;
      if (Element_t_seq.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Tries the nested-choice branch before the thiz branch and parses the first whose lookahead,
     * without the end-of-input extras, matches. If two lookaheads ever accepted the same head, the
     * second branch would win. When neither matches, the TDOMException carries strm.headToString()
     * to show what was found.
     */
    public static Choice_1 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      if (Choice_1_Alt_2.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_1.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_1.parse(strm, doc, listener);
      }

      
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of parseStar. It works on a LookaheadIterator over finished elements
     * instead of SAX events, collecting choices while a branch head is next.
     */
    static Choice_1[] semiparseStar(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      while (lookahead(strm, false))
        content.add(semiparse(strm));
      return content.toArray(
        new Choice_1[content.size()]); 
    }
    
    /**
     * Like parsePlus, the first semiparse runs unchecked, so an iterator whose head starts neither
     * branch throws from semiparse instead of giving an empty array.
     */
    static Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      List<Choice_1> content = new ArrayList<Choice_1>();
      do
      {
        content.add(semiparse(strm));
      }
      while (lookahead(strm, false));

      return content.toArray(
        new Choice_1[content.size()]); 
    }
    
    @eu.lorbevio.tools.annotations.Opt
    static Choice_1 semiparseOptional(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      // Returns null without advancing the iterator when no branch head is next.
      if (lookahead(strm, false))
        return semiparse(strm);
      else
        return null;
    }
    
    /**
     * Same first-element test as the SAX lookahead, applied to built elements. With allow_eof true
     * an exhausted iterator counts as a match; with false only the seven branch-head element types
     * qualify.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (Element_numberedref.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      if (Element_t_alt.lookahead(strm, false))
        return true;
      if (Element_thiz.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (Element_too.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (Element_t_choice.lookahead(strm, false))
        return true;
      if (Element_from.lookahead(strm, false))
        return true;
      if (Element_t_seq.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Uses the same branch order as the SAX parse: nested choice first, then thiz. On failure the
     * message is the name of the element at the head, or "(end of content)" when the iterator is
     * exhausted, for example when an empty element list is semiparsed.
     */
    static Choice_1 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      if (Choice_1_Alt_2.lookahead(strm, false))
      {
        return Choice_1_Alt_2.semiparse(strm);
      }
      if (Choice_1_Alt_1.lookahead(strm, false))
      {
        return Choice_1_Alt_1.semiparse(strm);
      }


      throw new TDOMException(strm.hasNext()
                                   ? strm.lookahead(0).getName().toString()
                                   : "(end of content)");
    }
   
    /**
     * Double dispatch. The visit call resolves at compile time to the Visitor overload for
     * Choice_1, so a visitor sees the abstract choice type here. The subclasses override host to
     * reach their own overloads.
     */
    @Override
    public void host(Visitor v)
    {
      v.visit(this);
    }

    /**
     * Same dispatch scheme for matchers: action receives this node with the static type Choice_1.
     */
    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Thiz branch of the first choice, at altIndex 0, holding exactly one thiz element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_1 extends Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    /**
     * Mirrors the index that the constructors pass to super and that encode writes.
     */
    public static final int ALT_INDEX = 0;
    
    /**
     * The single child of this branch. It is package-private, so the mapping constructor assigns
     * it directly.
     */
    Element_thiz elem_1_thiz;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_1(Element_thiz elem_1_thiz)
    {
      // The public path stores the element through set, which applies checkStrict. The mapping
      // constructor below assigns the parsed element without that call.
      super(0);
      set(elem_1_thiz);
    }
    
    /**
     * Mapping constructor used by Choice_1.parse when getIndex is 0. The mapping it receives is
     * already the sub-mapping for this branch and goes on unchanged to Element_thiz.parse.
     */
    Choice_1_Alt_1(ContentMapping mapping, Extension tree,
                   TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(0);
      elem_1_thiz = Element_thiz.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_thiz elem_1_thiz)
    {
      this.elem_1_thiz = checkStrict("elem_1_thiz", elem_1_thiz);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes branch index 0 with the bounds 0..1 that Choice_1.decode reads back through
      // readInt(0, 1), then the thiz element. Changing the value, the bounds or the order would
      // make existing encoded data decode to the wrong branch.
      out.writeInt(0, 0, 1);
      elem_1_thiz.encode(false, out, tree);
    }
    
    /**
     * Called by Choice_1.decode after the index has been consumed, so the stream is already
     * positioned at the thiz element's data.
     */
    static Choice_1_Alt_1 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_thiz tmp_elem_1_thiz;
      tmp_elem_1_thiz = Element_thiz.decode(in, tree);
      return new Choice_1_Alt_1(tmp_elem_1_thiz);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the thiz element itself. A <child> built on this branch therefore contributes the
      // thiz element first, ahead of any code or fold.
      list.add(elem_1_thiz);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_thiz getElem_1_thiz()
    {
      return elem_1_thiz;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_thiz setElem_1_thiz(Element_thiz tmp)
    {
      // Returns the element being replaced so the caller can reuse it. The new value passes
      // through checkStrict, as it does in set.
      Element_thiz out = getElem_1_thiz();
      this.elem_1_thiz = checkStrict("newElem_1_thiz", tmp);
      return out;
    }
    
    static Choice_1_Alt_1 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Delegates to the shared dispatcher and casts the result. The mapping must therefore select
      // index 0; a mapping for the other branch would end in a ClassCastException.
      return (Choice_1_Alt_1)Choice_1.parse(mapping, tree, listener);
    }
    
    
    /**
     * Per-branch closure, built on first request. The mapping path goes through the casting parse
     * above, and the stream path goes through the SAX parse below.
     */
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_1, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_1 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    /**
     * Decoding closure for this branch alone. Its decode expects the index to be consumed already,
     * unlike Choice_1's decode closure, which reads the index first.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_1, Extension, TdomContentException>()
        {
          public Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a thiz element. The allow_eof cases add an
     * end tag and the beneathOp, code, lineOp, blockOp, appendOp, besideOp and listdescr elements.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (Element_thiz.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one thiz element from the stream and wraps it. No lookahead check is made here, so
     * callers test lookahead first or leave any mismatch to Element_thiz.parse.
     */
    public static Choice_1_Alt_1 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_thiz elem_1_thiz;    

      elem_1_thiz = Element_thiz.parse(strm, doc, listener);


      return new Choice_1_Alt_1(elem_1_thiz);
    }

    /**
     * Iterator form of the same test: only a thiz head qualifies unless allow_eof is set, in which
     * case an exhausted iterator also counts.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (Element_thiz.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Takes the thiz child from the iterator through Element_thiz.semiparse. The resulting branch
     * is stored through the checking public constructor.
     */
    static Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_thiz elem_1_thiz;    

      elem_1_thiz = Element_thiz.semiparse(strm);


      return new Choice_1_Alt_1(elem_1_thiz);
    }
   
    @Override
    public void host(Visitor v)
    {
      // The visit call uses the static type Choice_1_Alt_1, so visitors can treat this branch
      // separately from the abstract choice.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Nested-choice branch of the first choice, at altIndex 1. It holds one Choice_1_Alt_2_Choice_1,
   * which in turn selects from, too, numberedref, t_seq, t_alt or t_choice.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2 extends Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;
    
    /**
     * The nested choice. It is never an element itself; the element lives one level further down,
     * in the nested choice's branch.
     */
    Choice_1_Alt_2_Choice_1 choice_1;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2(Choice_1_Alt_2_Choice_1 choice_1)
    {
      super(1);
      set(choice_1);
    }
    
    /**
     * Mapping constructor for index 1. The sub-mapping goes to the nested choice's parse, which
     * reads its own getIndex to pick one of six branches and passes getAlt further down.
     */
    Choice_1_Alt_2(ContentMapping mapping, Extension tree,
                   TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(1);
      choice_1 = Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Choice_1_Alt_2_Choice_1 choice_1)
    {
      this.choice_1 = checkStrict("choice_1", choice_1);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes branch index 1 within 0..1, then the nested choice. On the decode side
      // Choice_1_Alt_2_Choice_1.decode reads a second index within 0..5 before the element, so
      // this branch stores two indices ahead of the element data.
      out.writeInt(1, 0, 1);
      choice_1.encode(false, out, tree);
    }
    
    /**
     * The stream is positioned after the outer index. The nested decode consumes its own index,
     * then the element.
     */
    static Choice_1_Alt_2 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Choice_1_Alt_2_Choice_1 tmp_choice_1;
      tmp_choice_1 = Choice_1_Alt_2_Choice_1.decode(in, tree);
      return new Choice_1_Alt_2(tmp_choice_1);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Passes the list on to the nested choice, whose branch adds its single element. The
      // snapshot therefore holds that element directly, with no entry for either choice wrapper.
      choice_1.__dumpElementSnapshot(list);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Choice_1_Alt_2_Choice_1 getChoice_1()
    {
      return choice_1;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Choice_1_Alt_2_Choice_1 setChoice_1(Choice_1_Alt_2_Choice_1 tmp)
    {
      // Returns the nested choice being replaced. The new one passes through checkStrict before it
      // is stored.
      Choice_1_Alt_2_Choice_1 out = getChoice_1();
      this.choice_1 = checkStrict("newChoice_1", tmp);
      return out;
    }
    
    static Choice_1_Alt_2 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Casts the shared dispatcher's result, so the mapping must select index 1 or the cast fails
      // with a ClassCastException.
      return (Choice_1_Alt_2)Choice_1.parse(mapping, tree, listener);
    }
    
    
    /**
     * Closure for this branch. Its stream path parses the nested choice through the SAX parse
     * below, and its mapping path goes through the casting parse above.
     */
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts at numberedref, t_alt, too, t_choice, from or t_seq.
     * That is the same set Choice_1_Alt_2_Choice_1.lookahead tests. thiz is absent because the
     * other branch covers it.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (Element_numberedref.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      if (Element_t_alt.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (Element_too.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (Element_t_choice.lookahead(strm, doc, false))
        return true;
      if (Element_from.lookahead(strm, doc, false))
        return true;
      if (Element_t_seq.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses the nested choice from the stream. If none of its six branches matches the head, that
     * parse throws a TDOMException carrying strm.headToString().
     */
    public static Choice_1_Alt_2 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Choice_1_Alt_2_Choice_1 choice_1;    

      choice_1 = Choice_1_Alt_2_Choice_1.parse(strm, doc, listener);


      return new Choice_1_Alt_2(choice_1);
    }

    /**
     * Iterator form of the head test above, with the same six element types when allow_eof is
     * false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (Element_numberedref.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      if (Element_t_alt.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (Element_too.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (Element_t_choice.lookahead(strm, false))
        return true;
      if (Element_from.lookahead(strm, false))
        return true;
      if (Element_t_seq.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the nested choice, which tries its six branches from t_choice down to from, and
     * wraps the result.
     */
    static Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Choice_1_Alt_2_Choice_1 choice_1;    

      choice_1 = Choice_1_Alt_2_Choice_1.semiparse(strm);


      return new Choice_1_Alt_2(choice_1);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2. A visitor then reaches the nested choice
      // through getChoice_1 and that choice's own host.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Six-way choice nested in the second branch of Choice_1: altIndex 0 is from, 1 is too, 2 is
   * numberedref, 3 is t_seq, 4 is t_alt and 5 is t_choice. It follows the same scheme as Choice_1,
   * but uses bounds 0..5 on the binary stream and tries its branches from last to first when
   * parsing streams or iterators.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public abstract static class Choice_1_Alt_2_Choice_1 extends TypedChoice<Extension>
                                        implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1(int altIndex)
    {
      // Only the six branch subclasses call this, each with its fixed index 0 to 5. The empty
      // set() keeps the constructor shape used by Choice_1.
      super(altIndex);
      set();
    }
    
    /* no checks necessary */
    public void set()
    {
    }

    
    /**
     * Reads an index written within 0..5 and passes the stream to the matching branch's decode.
     * For example, a stored 3 selects Choice_1_Alt_2_Choice_1_Alt_4, which then reads a t_seq
     * element.
     */
    static Choice_1_Alt_2_Choice_1 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      switch (in.readInt(0, 5))
      {
      case 0:
        return Choice_1_Alt_2_Choice_1_Alt_1.decode(in, tree);
      case 1:
        return Choice_1_Alt_2_Choice_1_Alt_2.decode(in, tree);
      case 2:
        return Choice_1_Alt_2_Choice_1_Alt_3.decode(in, tree);
      case 3:
        return Choice_1_Alt_2_Choice_1_Alt_4.decode(in, tree);
      case 4:
        return Choice_1_Alt_2_Choice_1_Alt_5.decode(in, tree);
      case 5:
        return Choice_1_Alt_2_Choice_1_Alt_6.decode(in, tree);
      }
      return null; /* Should never happen */
    }

    /**
     * The choice node adds nothing. Each of the six branches overrides this method to add its one
     * element.
     */
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      /* no children */
    }
    
    /**
     * DOM dispatch. getIndex picks one of the six branch constructors in the same 0..5 numbering
     * that encode uses, and each constructor parses its element from getAlt.
     */
    static Choice_1_Alt_2_Choice_1 parse(ContentMapping mapping, Extension tree,
                          TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      switch (mapping.getIndex())
      {
      case 0:
        return new Choice_1_Alt_2_Choice_1_Alt_1(mapping.getAlt(), tree, listener);
      case 1:
        return new Choice_1_Alt_2_Choice_1_Alt_2(mapping.getAlt(), tree, listener);
      case 2:
        return new Choice_1_Alt_2_Choice_1_Alt_3(mapping.getAlt(), tree, listener);
      case 3:
        return new Choice_1_Alt_2_Choice_1_Alt_4(mapping.getAlt(), tree, listener);
      case 4:
        return new Choice_1_Alt_2_Choice_1_Alt_5(mapping.getAlt(), tree, listener);
      case 5:
        return new Choice_1_Alt_2_Choice_1_Alt_6(mapping.getAlt(), tree, listener);
      }
      return null; /* Should never happen */
    }

    /**
     * Alternative <from>
     * @return true iff the alternative <from> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_1()
    {
      // Each isAlt_n / toAlt_n pair tests altIndex against n minus 1. isAlt_1 is true only for a
      // from branch built by Choice_1_Alt_2_Choice_1_Alt_1.
      return altIndex == 0;
    }
    
    /**
     * Alternative <from>
     * @return the alternative <from> a <tt>Choice_1_Alt_2_Choice_1_Alt_1</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_1 toAlt_1()
    {
      // Returns this as the from branch only when altIndex is 0, and null for the other five
      // branches. Callers must check the result before use.
      if (altIndex == 0)
        return (Choice_1_Alt_2_Choice_1_Alt_1)this;
      else
        return null;
    }
    
    /**
     * Alternative <too>
     * @return true iff the alternative <too> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_2()
    {
      // True only for the too branch, which its constructors create with index 1.
      return altIndex == 1;
    }
    
    /**
     * Alternative <too>
     * @return the alternative <too> a <tt>Choice_1_Alt_2_Choice_1_Alt_2</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_2 toAlt_2()
    {
      if (altIndex == 1)
        return (Choice_1_Alt_2_Choice_1_Alt_2)this;
      else
        return null;
    }
    
    /**
     * Alternative <numberedref>
     * @return true iff the alternative <numberedref> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_3()
    {
      // True only for the numberedref branch, at index 2.
      return altIndex == 2;
    }
    
    /**
     * Alternative <numberedref>
     * @return the alternative <numberedref> a <tt>Choice_1_Alt_2_Choice_1_Alt_3</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_3 toAlt_3()
    {
      if (altIndex == 2)
        return (Choice_1_Alt_2_Choice_1_Alt_3)this;
      else
        return null;
    }
    
    /**
     * Alternative <t-seq>
     * @return true iff the alternative <t-seq> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_4()
    {
      // True only for the t_seq branch, at index 3. Note that index 3 is t_seq and index 4 is
      // t_alt, which differs from the order the class comment lists them in.
      return altIndex == 3;
    }
    
    /**
     * Alternative <t-seq>
     * @return the alternative <t-seq> a <tt>Choice_1_Alt_2_Choice_1_Alt_4</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_4 toAlt_4()
    {
      if (altIndex == 3)
        return (Choice_1_Alt_2_Choice_1_Alt_4)this;
      else
        return null;
    }
    
    /**
     * Alternative <t-alt>
     * @return true iff the alternative <t-alt> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_5()
    {
      // True only for the t_alt branch, at index 4.
      return altIndex == 4;
    }
    
    /**
     * Alternative <t-alt>
     * @return the alternative <t-alt> a <tt>Choice_1_Alt_2_Choice_1_Alt_5</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_5 toAlt_5()
    {
      if (altIndex == 4)
        return (Choice_1_Alt_2_Choice_1_Alt_5)this;
      else
        return null;
    }
    
    /**
     * Alternative <t-choice>
     * @return true iff the alternative <t-choice> was chosen.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public final boolean isAlt_6()
    {
      // True only for the t_choice branch, at index 5, the highest index, which the SAX parse and
      // semiparse try first.
      return altIndex == 5;
    }
    
    /**
     * Alternative <t-choice>
     * @return the alternative <t-choice> a <tt>Choice_1_Alt_2_Choice_1_Alt_6</tt>
     * or <b>null</b> (in case of a different alternative)
     */
    @eu.lorbevio.tools.tdom.doclet.User
    @eu.lorbevio.tools.annotations.Opt
    public final Choice_1_Alt_2_Choice_1_Alt_6 toAlt_6()
    {
      if (altIndex == 5)
        return (Choice_1_Alt_2_Choice_1_Alt_6)this;
      else
        return null;
    }
    
    
    /**
     * Six overloads, chosen by the argument's static type, map each element kind onto its branch.
     * For example, alt(tooElem) builds Choice_1_Alt_2_Choice_1_Alt_2 with altIndex 1.
     */
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_from elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_1(elem);
    }
    
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_too elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_2(elem);
    }
    
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_numberedref elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_3(elem);
    }
    
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_t_seq elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_4(elem);
    }
    
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_t_alt elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_5(elem);
    }
    
    
    @eu.lorbevio.tools.tdom.doclet.User
    public static Choice_1_Alt_2_Choice_1 alt(Element_t_choice elem)
    {
      return new Choice_1_Alt_2_Choice_1_Alt_6(elem);
    }
    
    /**
     * Lazily created adapter forwarding to this choice's mapping-based and stream-based parse
     * methods. It is the same pattern as Choice_1.getParseClosure, one level down.
     */
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1 newInstance(ContentMapping mapping, Extension tree,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1 newInstance(SAXEventStream strm, Extension doc,
                                      TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    /**
     * Decoding adapter for the nested choice. Its decode reads the 0..5 index before the branch
     * element.
     */
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    /**
     * Collects nested choices while one of the six branch heads is next. It returns an empty array
     * when the first item matches none of them.
     */
    static Choice_1_Alt_2_Choice_1[] parseStar(SAXEventStream strm, Extension doc,
                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      List<Choice_1_Alt_2_Choice_1> content = new ArrayList<Choice_1_Alt_2_Choice_1>();
      while (lookahead(strm, doc, false))
        content.add(parse(strm, doc, listener));
      return content.toArray(
        new Choice_1_Alt_2_Choice_1[content.size()]); 
    }
    
    /**
     * Parses at least one nested choice without checking first, so a head matching no branch
     * throws a TDOMException from parse.
     */
    static Choice_1_Alt_2_Choice_1[] parsePlus(SAXEventStream strm, Extension doc,
                              TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      List<Choice_1_Alt_2_Choice_1> content = new ArrayList<Choice_1_Alt_2_Choice_1>();
      do
      {
        content.add(parse(strm, doc, listener));
      }
      while (lookahead(strm, doc, false));

      return content.toArray(
        new Choice_1_Alt_2_Choice_1[content.size()]); 
    }
    
    /**
     * Returns null without consuming anything when no branch head is next.
     */
    static Choice_1_Alt_2_Choice_1 parseOptional(SAXEventStream strm, Extension doc,
                                TypedNode.ParseListener<Element> listener)
      throws TDOMException
    {
      if (lookahead(strm, doc, false))
        return parse(strm, doc, listener);
      else
        return null;
    }
    
    /**
     * With allow_eof false this is the union of the six branch heads: numberedref, t_alt, too,
     * t_choice, from and t_seq. The allow_eof extras are the same as in Choice_1.lookahead.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (Element_numberedref.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      if (Element_t_alt.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (Element_too.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (Element_t_choice.lookahead(strm, doc, false))
        return true;
      if (Element_from.lookahead(strm, doc, false))
        return true;
      if (Element_t_seq.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Branches are tried in reverse index order, t_choice first and from last, and the first whose
     * lookahead matches is parsed. If two branch lookaheads accepted the same head, the
     * higher-numbered branch would win.
     */
    public static Choice_1_Alt_2_Choice_1 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      if (Choice_1_Alt_2_Choice_1_Alt_6.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_6.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_5.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_5.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_4.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_4.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_3.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_3.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_2.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_2.parse(strm, doc, listener);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_1.lookahead(strm, doc, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_1.parse(strm, doc, listener);
      }

      
      // Reached only when none of the six branch lookaheads matched. The exception text is the
      // stream head as rendered by headToString.
      throw new TDOMException(strm.headToString());
    }

    /**
     * Iterator counterpart of parseStar for the nested choice. It stops at the first element that
     * starts none of the six branches.
     */
    static Choice_1_Alt_2_Choice_1[] semiparseStar(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      List<Choice_1_Alt_2_Choice_1> content = new ArrayList<Choice_1_Alt_2_Choice_1>();
      while (lookahead(strm, false))
        content.add(semiparse(strm));
      return content.toArray(
        new Choice_1_Alt_2_Choice_1[content.size()]); 
    }
    
    /**
     * Semiparses at least one nested choice. The first element is taken without a lookahead check.
     */
    static Choice_1_Alt_2_Choice_1[] semiparsePlus(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      List<Choice_1_Alt_2_Choice_1> content = new ArrayList<Choice_1_Alt_2_Choice_1>();
      do
      {
        content.add(semiparse(strm));
      }
      while (lookahead(strm, false));

      return content.toArray(
        new Choice_1_Alt_2_Choice_1[content.size()]); 
    }
    
    @eu.lorbevio.tools.annotations.Opt
    static Choice_1_Alt_2_Choice_1 semiparseOptional(LookaheadIterator<? extends Element> strm)
      throws TDOMException
    {
      // Returns null, leaving the iterator where it was, when no branch head is next.
      if (lookahead(strm, false))
        return semiparse(strm);
      else
        return null;
    }
    
    /**
     * Iterator form of the union test. An exhausted iterator matches only when allow_eof is true.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (Element_numberedref.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      if (Element_t_alt.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (Element_too.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (Element_t_choice.lookahead(strm, false))
        return true;
      if (Element_from.lookahead(strm, false))
        return true;
      if (Element_t_seq.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Same reverse order as the SAX parse: t_choice, t_alt, t_seq, numberedref, too, then from.
     */
    static Choice_1_Alt_2_Choice_1 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      if (Choice_1_Alt_2_Choice_1_Alt_6.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_6.semiparse(strm);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_5.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_5.semiparse(strm);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_4.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_4.semiparse(strm);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_3.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_3.semiparse(strm);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_2.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_2.semiparse(strm);
      }
      if (Choice_1_Alt_2_Choice_1_Alt_1.lookahead(strm, false))
      {
        return Choice_1_Alt_2_Choice_1_Alt_1.semiparse(strm);
      }


      // The message names the unmatched head element, or "(end of content)" when nothing is left.
      throw new TDOMException(strm.hasNext()
                                   ? strm.lookahead(0).getName().toString()
                                   : "(end of content)");
    }
   
    @Override
    public void host(Visitor v)
    {
      // The visit call sees the abstract Choice_1_Alt_2_Choice_1 type; each branch overrides host
      // with its concrete type.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 0 of the nested choice, wrapping one from element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_1 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 0;
    
    Element_from elem_1_from;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_1(Element_from elem_1_from)
    {
      super(0);
      set(elem_1_from);
    }
    
    /**
     * Mapping constructor used when the nested mapping's getIndex is 0. It parses the from element
     * from the sub-mapping without going through checkStrict.
     */
    Choice_1_Alt_2_Choice_1_Alt_1(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(0);
      elem_1_from = Element_from.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_from elem_1_from)
    {
      this.elem_1_from = checkStrict("elem_1_from", elem_1_from);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 0 with bounds 0..5, which Choice_1_Alt_2_Choice_1.decode reads back through
      // readInt(0, 5), then the from element.
      out.writeInt(0, 0, 5);
      elem_1_from.encode(false, out, tree);
    }
    
    /**
     * Called after the nested index has been read, so the stream starts at the from element.
     */
    static Choice_1_Alt_2_Choice_1_Alt_1 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_from tmp_elem_1_from;
      tmp_elem_1_from = Element_from.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_1(tmp_elem_1_from);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the from element, which becomes the first snapshot entry of the enclosing <child>.
      list.add(elem_1_from);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_from getElem_1_from()
    {
      return elem_1_from;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_from setElem_1_from(Element_from tmp)
    {
      // Returns the replaced from element. The new one passes through checkStrict.
      Element_from out = getElem_1_from();
      this.elem_1_from = checkStrict("newElem_1_from", tmp);
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_1 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // The nested mapping must select index 0, or the cast of the dispatcher's result fails.
      return (Choice_1_Alt_2_Choice_1_Alt_1)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_1, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_1 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false only a from head qualifies. The remaining checks apply only when
     * allow_eof is true.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (Element_from.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one from element and wraps it. Reached from the nested choice's parse only after this
     * branch's lookahead matched.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_1 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_from elem_1_from;    

      elem_1_from = Element_from.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_1(elem_1_from);
    }

    /**
     * Iterator form: a from element at the head, or, with allow_eof, an exhausted iterator or one
     * of the follow elements.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (Element_from.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Takes the from element through Element_from.semiparse and wraps it through the checking
     * constructor.
     */
    static Choice_1_Alt_2_Choice_1_Alt_1 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_from elem_1_from;    

      elem_1_from = Element_from.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_1(elem_1_from);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_1.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 1 of the nested choice, wrapping one too element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_2 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 1;
    
    Element_too elem_1_too;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_2(Element_too elem_1_too)
    {
      super(1);
      set(elem_1_too);
    }
    
    /**
     * Mapping constructor for nested index 1. It parses the too element from the sub-mapping.
     */
    Choice_1_Alt_2_Choice_1_Alt_2(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(1);
      elem_1_too = Element_too.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_too elem_1_too)
    {
      this.elem_1_too = checkStrict("elem_1_too", elem_1_too);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 1 within 0..5, then the too element. The index must stay 1 for
      // Choice_1_Alt_2_Choice_1.decode to route back here.
      out.writeInt(1, 0, 5);
      elem_1_too.encode(false, out, tree);
    }
    
    /**
     * The stream is already past the nested index and starts at the too element.
     */
    static Choice_1_Alt_2_Choice_1_Alt_2 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_too tmp_elem_1_too;
      tmp_elem_1_too = Element_too.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_2(tmp_elem_1_too);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the too element to the snapshot as the entry for the enclosing choice.
      list.add(elem_1_too);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_too getElem_1_too()
    {
      return elem_1_too;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_too setElem_1_too(Element_too tmp)
    {
      Element_too out = getElem_1_too();
      // Returns the previous too element after storing the checked replacement.
      this.elem_1_too = checkStrict("newElem_1_too", tmp);
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_2 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Requires a nested mapping with index 1; any other index fails the cast.
      return (Choice_1_Alt_2_Choice_1_Alt_2)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_2, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_2 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a too element.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (Element_too.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one too element from the stream and wraps it.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_2 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_too elem_1_too;    

      elem_1_too = Element_too.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_2(elem_1_too);
    }

    /**
     * Iterator form: too at the head, or the allow_eof extras.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (Element_too.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the too element and wraps it.
     */
    static Choice_1_Alt_2_Choice_1_Alt_2 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_too elem_1_too;    

      elem_1_too = Element_too.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_2(elem_1_too);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_2.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 2 of the nested choice, wrapping one numberedref element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_3 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 2;
    
    Element_numberedref elem_1_numberedref;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_3(Element_numberedref elem_1_numberedref)
    {
      super(2);
      set(elem_1_numberedref);
    }
    
    /**
     * Mapping constructor for nested index 2.
     */
    Choice_1_Alt_2_Choice_1_Alt_3(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(2);
      elem_1_numberedref = Element_numberedref.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_numberedref elem_1_numberedref)
    {
      this.elem_1_numberedref = checkStrict("elem_1_numberedref", elem_1_numberedref);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 2 within 0..5, then the numberedref element.
      out.writeInt(2, 0, 5);
      elem_1_numberedref.encode(false, out, tree);
    }
    
    /**
     * Reads the numberedref element that follows the index.
     */
    static Choice_1_Alt_2_Choice_1_Alt_3 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_numberedref tmp_elem_1_numberedref;
      tmp_elem_1_numberedref = Element_numberedref.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_3(tmp_elem_1_numberedref);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the numberedref element to the snapshot.
      list.add(elem_1_numberedref);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_numberedref getElem_1_numberedref()
    {
      return elem_1_numberedref;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_numberedref setElem_1_numberedref(Element_numberedref tmp)
    {
      Element_numberedref out = getElem_1_numberedref();
      this.elem_1_numberedref = checkStrict("newElem_1_numberedref", tmp);
      // Returns the replaced numberedref element after storing the checked new one.
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_3 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Requires nested mapping index 2; any other index fails the cast.
      return (Choice_1_Alt_2_Choice_1_Alt_3)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_3, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_3 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a numberedref element.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (Element_numberedref.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one numberedref element from the stream and wraps it.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_3 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_numberedref elem_1_numberedref;    

      elem_1_numberedref = Element_numberedref.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_3(elem_1_numberedref);
    }

    /**
     * Iterator form of the numberedref head test.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (Element_numberedref.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the numberedref element and wraps it.
     */
    static Choice_1_Alt_2_Choice_1_Alt_3 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_numberedref elem_1_numberedref;    

      elem_1_numberedref = Element_numberedref.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_3(elem_1_numberedref);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_3.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 3 of the nested choice, wrapping one t_seq element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_4 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 3;
    
    Element_t_seq elem_1_t_seq;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_4(Element_t_seq elem_1_t_seq)
    {
      super(3);
      set(elem_1_t_seq);
    }
    
    /**
     * Mapping constructor for nested index 3.
     */
    Choice_1_Alt_2_Choice_1_Alt_4(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(3);
      elem_1_t_seq = Element_t_seq.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_t_seq elem_1_t_seq)
    {
      this.elem_1_t_seq = checkStrict("elem_1_t_seq", elem_1_t_seq);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 3 within 0..5, then the t_seq element. Index 3 is t_seq, not t_alt, so
      // swapping values with the t_alt branch would cross-decode the two.
      out.writeInt(3, 0, 5);
      elem_1_t_seq.encode(false, out, tree);
    }
    
    /**
     * Reads the t_seq element that follows the index.
     */
    static Choice_1_Alt_2_Choice_1_Alt_4 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_t_seq tmp_elem_1_t_seq;
      tmp_elem_1_t_seq = Element_t_seq.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_4(tmp_elem_1_t_seq);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the t_seq element to the snapshot.
      list.add(elem_1_t_seq);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_seq getElem_1_t_seq()
    {
      return elem_1_t_seq;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_seq setElem_1_t_seq(Element_t_seq tmp)
    {
      Element_t_seq out = getElem_1_t_seq();
      this.elem_1_t_seq = checkStrict("newElem_1_t_seq", tmp);
      // Returns the replaced t_seq element.
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_4 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Requires nested mapping index 3; any other index fails the cast.
      return (Choice_1_Alt_2_Choice_1_Alt_4)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_4, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_4 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a t_seq element.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      if (Element_t_seq.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one t_seq element and wraps it.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_4 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_t_seq elem_1_t_seq;    

      elem_1_t_seq = Element_t_seq.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_4(elem_1_t_seq);
    }

    /**
     * Iterator form of the t_seq head test.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      if (Element_t_seq.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the t_seq element and wraps it.
     */
    static Choice_1_Alt_2_Choice_1_Alt_4 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_t_seq elem_1_t_seq;    

      elem_1_t_seq = Element_t_seq.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_4(elem_1_t_seq);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_4.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 4 of the nested choice, wrapping one t_alt element.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_5 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 4;
    
    Element_t_alt elem_1_t_alt;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_5(Element_t_alt elem_1_t_alt)
    {
      super(4);
      set(elem_1_t_alt);
    }
    
    /**
     * Mapping constructor for nested index 4.
     */
    Choice_1_Alt_2_Choice_1_Alt_5(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(4);
      elem_1_t_alt = Element_t_alt.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_t_alt elem_1_t_alt)
    {
      this.elem_1_t_alt = checkStrict("elem_1_t_alt", elem_1_t_alt);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 4 within 0..5, then the t_alt element.
      out.writeInt(4, 0, 5);
      elem_1_t_alt.encode(false, out, tree);
    }
    
    /**
     * Reads the t_alt element that follows the index.
     */
    static Choice_1_Alt_2_Choice_1_Alt_5 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_t_alt tmp_elem_1_t_alt;
      tmp_elem_1_t_alt = Element_t_alt.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_5(tmp_elem_1_t_alt);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the t_alt element to the snapshot.
      list.add(elem_1_t_alt);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_alt getElem_1_t_alt()
    {
      return elem_1_t_alt;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_alt setElem_1_t_alt(Element_t_alt tmp)
    {
      Element_t_alt out = getElem_1_t_alt();
      this.elem_1_t_alt = checkStrict("newElem_1_t_alt", tmp);
      // Returns the replaced t_alt element.
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_5 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Requires nested mapping index 4; any other index fails the cast.
      return (Choice_1_Alt_2_Choice_1_Alt_5)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_5, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_5 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a t_alt element, tested here right after the
     * end-tag case.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (Element_t_alt.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one t_alt element and wraps it.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_5 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_t_alt elem_1_t_alt;    

      elem_1_t_alt = Element_t_alt.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_5(elem_1_t_alt);
    }

    /**
     * Iterator form of the t_alt head test.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (Element_t_alt.lookahead(strm, false))
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the t_alt element and wraps it.
     */
    static Choice_1_Alt_2_Choice_1_Alt_5 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_t_alt elem_1_t_alt;    

      elem_1_t_alt = Element_t_alt.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_5(elem_1_t_alt);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_5.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }

  /**
   * Branch 5 of the nested choice, wrapping one t_choice element. It is the first branch tried by
   * the nested choice's parse and semiparse.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static class Choice_1_Alt_2_Choice_1_Alt_6 extends Choice_1_Alt_2_Choice_1
                                     implements Visitable<Visitor>, Matchable<BaseMatcher>
  {
    public static final int ALT_INDEX = 5;
    
    Element_t_choice elem_1_t_choice;
    
    private static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6,Element, Extension, TDOMException> parseClosure;

    private static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException> decodeClosure;
    
    /**
     * Constructor to be used by the IMPLEMENTATION (this) only.
     */
    public Choice_1_Alt_2_Choice_1_Alt_6(Element_t_choice elem_1_t_choice)
    {
      super(5);
      set(elem_1_t_choice);
    }
    
    /**
     * Mapping constructor for nested index 5.
     */
    Choice_1_Alt_2_Choice_1_Alt_6(ContentMapping mapping, Extension tree,
                                  TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      super(5);
      elem_1_t_choice = Element_t_choice.parse(mapping, tree, listener);
    }
    
    @eu.lorbevio.tools.tdom.doclet.User
    public void set(Element_t_choice elem_1_t_choice)
    {
      this.elem_1_t_choice = checkStrict("elem_1_t_choice", elem_1_t_choice);
    }
    
    
    public final void encode(EncodingOutputStream out, 
                             Extension tree) throws IOException
    {
      // Writes index 5, the upper bound of 0..5, then the t_choice element.
      out.writeInt(5, 0, 5);
      elem_1_t_choice.encode(false, out, tree);
    }
    
    /**
     * Reads the t_choice element that follows the index.
     */
    static Choice_1_Alt_2_Choice_1_Alt_6 decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
    {
      Element_t_choice tmp_elem_1_t_choice;
      tmp_elem_1_t_choice = Element_t_choice.decode(in, tree);
      return new Choice_1_Alt_2_Choice_1_Alt_6(tmp_elem_1_t_choice);
    }
    
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
    {
      // Adds the t_choice element to the snapshot.
      list.add(elem_1_t_choice);
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_choice getElem_1_t_choice()
    {
      return elem_1_t_choice;
    }

    @eu.lorbevio.tools.tdom.doclet.User
    public Element_t_choice setElem_1_t_choice(Element_t_choice tmp)
    {
      Element_t_choice out = getElem_1_t_choice();
      this.elem_1_t_choice = checkStrict("newElem_1_t_choice", tmp);
      // Returns the replaced t_choice element.
      return out;
    }
    
    static Choice_1_Alt_2_Choice_1_Alt_6 parse(ContentMapping mapping, Extension tree,
                                TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      // Requires nested mapping index 5; any other index fails the cast.
      return (Choice_1_Alt_2_Choice_1_Alt_6)Choice_1_Alt_2_Choice_1.parse(mapping, tree, listener);
    }
    
    
    static TypedContent.ParsingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, TDOMException> getParseClosure()
    {
      if (parseClosure == null)
      {
        parseClosure = new TypedContent.ParsingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Element, Extension, TDOMException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(ContentMapping mapping, Extension tree,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, tree, listener);
          }
          
          public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(SAXEventStream strm, Extension doc,
                                            TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
      }
      return parseClosure;
    }   
    
    
    static TypedContent.DecodingConstructor<? extends Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException> getDecodeClosure()
    {
      if (decodeClosure == null)
      {
        decodeClosure = new TypedContent.DecodingConstructor<Choice_1_Alt_2_Choice_1_Alt_6, Extension, TdomContentException>()
        {
          public Choice_1_Alt_2_Choice_1_Alt_6 newInstance(DecodingInputStream in, Extension tree)
            throws IOException, TdomContentException
          {
            return decode(in, tree);
          }
        };
      }
      return decodeClosure;
    }
    
    
    /**
     * With allow_eof false this branch starts only at a t_choice element.
     */
    static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
    {
      if (allow_eof && strm.lookaheadEndElement())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, doc, false))
        return true;
      if (Element_t_choice.lookahead(strm, doc, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, doc, false))
        return true;
      return false;
    }

    /**
     * Parses one t_choice element and wraps it.
     */
    public static Choice_1_Alt_2_Choice_1_Alt_6 parse(SAXEventStream strm, Extension doc,
                                       TypedNode.ParseListener<Element> listener)
        throws TDOMException
    {
      Element_t_choice elem_1_t_choice;    

      elem_1_t_choice = Element_t_choice.parse(strm, doc, listener);


      return new Choice_1_Alt_2_Choice_1_Alt_6(elem_1_t_choice);
    }

    /**
     * Iterator form of the t_choice head test.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
    {
      if (allow_eof && !strm.hasNext())
        return true;
      if (allow_eof && Element_beneathOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_code.lookahead(strm, false))
        return true;
      if (allow_eof && Element_lineOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_blockOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_appendOp.lookahead(strm, false))
        return true;
      if (allow_eof && Element_besideOp.lookahead(strm, false))
        return true;
      if (Element_t_choice.lookahead(strm, false))
        return true;
      if (allow_eof && Element_listdescr.lookahead(strm, false))
        return true;
      return false;
    }
    
    /**
     * Semiparses the t_choice element and wraps it.
     */
    static Choice_1_Alt_2_Choice_1_Alt_6 semiparse(LookaheadIterator<? extends Element> strm) throws TDOMException
    {
      Element_t_choice elem_1_t_choice;    

      elem_1_t_choice = Element_t_choice.semiparse(strm);


      return new Choice_1_Alt_2_Choice_1_Alt_6(elem_1_t_choice);
    }
   
    @Override
    public void host(Visitor v)
    {
      // Dispatches with the static type Choice_1_Alt_2_Choice_1_Alt_6.
      v.visit(this);
    }

    public void identify(BaseMatcher m)
    {
      m.action(this);
    }
  }


  /**
   * Name built from "child". It is passed to the base constructors and used by the SAX lookahead
   * and parse to match this element's start and end tags.
   */
  public static final NamespaceName name = new NamespaceName("child");
  
    
  /**
   * Required first particle. The constructors and setters always store it through checkStrict.
   */
  Choice_1 choice_1;
  
  /**
   * Optional. It is null when there is no code child, and hasElem_1_code and __dumpElementSnapshot
   * test for that null.
   */
  Element_code elem_1_code;
  
  /**
   * Optional, with the same null convention as the code slot. It comes last in every parse, encode
   * and snapshot order.
   */
  Element_fold elem_1_fold;
  

  /**
   * Constructor to be used by the USER.
   */
  public Element_child(Choice_1 choice_1, Element_code elem_1_code, Element_fold elem_1_fold)
  {
    // Calls initAttrs() before set. The SAX parse relies on this order: it overrides initAttrs()
    // in an anonymous subclass so that the start tag's attributes are applied during this
    // constructor.
    super(name);
    initAttrs();
    set(choice_1, elem_1_code, elem_1_fold);
  }
  
  
  /**
   * Reads the children through the DTD's content mapping of the DOM element. getElem is called
   * with 0, 1 and 2 for the choice, code and fold slots, so this order must match the content
   * model.
   */
  @SuppressWarnings("null")
  private Element_child(org.w3c.dom.Element domTree, Extension doc,
                          TypedNode.ParseListener<Element> listener)
        throws TDOMException
  {
    super(domTree);

    ContentMapping mapping = DTD.dtd.parseContent(domTree);

    int childIndex = 0;

    choice_1 = Choice_1.parse(mapping.getElem(childIndex++), doc,
                              listener);

    // The optional slots go through TypedElement.parseOptional with the child element's parse
    // closure and this slot's sub-mapping. The fields are assigned directly, without set or
    // checkStrict.
    elem_1_code = TypedElement.parseOptional(
      Element_code.getParseClosure(), mapping.getElem(childIndex++), doc,
      listener);

    elem_1_fold = TypedElement.parseOptional(
      Element_fold.getParseClosure(), mapping.getElem(childIndex++), doc,
      listener);
  }
  
  /**
   * Entry for parse(ContentMapping). extractElement pulls the DOM element out of the mapping, and
   * the DOM constructor does the rest.
   */
  Element_child(ContentMapping mapping, Extension doc,
                      TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    this(extractElement(mapping), doc, listener);
  }

  /**
   * Semiparsing constructor.
   * It coerces its children according to the DTD.
   */
  @SafeVarargs
  public Element_child(Element... src) throws TDOMException
  {
    // Form without attributes. It passes null attributes, which the next constructor skips.
    this(null, src);
  }
  
  
  /**
   * Semiparsing constructor.
   * It coerces its children according to the DTD.
   */
  @SemiparsingConstructor
  @SafeVarargs
  public Element_child(Attributes attrs, Element... src) throws TDOMException
  {
    // Coerces a flat element list into the content model, in order: one required choice (semiparse
    // throws if none fits), then an optional code, then an optional fold. For example, src [thiz,
    // code] gives Choice_1_Alt_1 with code set and fold null.
    super(name);
    // Null attrs is allowed. Given attributes go to initAttrs(Attributes), which this class leaves
    // empty, before the no-argument initAttrs runs.
    if (attrs != null)
      initAttrs(attrs);
    initAttrs();
    
    LookaheadIterator<Element> it = new LookaheadIterator<Element>(src);
    
    Choice_1 choice_1;
    Element_code elem_1_code;
    Element_fold elem_1_fold;
    
    choice_1 = Choice_1.semiparse(it);
    elem_1_code = Element_code.semiparseOptional(it);
    elem_1_fold = Element_fold.semiparseOptional(it);
    
    // Leftover elements mean the list did not fit the model. The message names the first element
    // that was not consumed.
    if (it.hasNext())
      throw new TDOMException("expected end, found <" + it.next().getName() + ">");
    
    set(choice_1, elem_1_code, elem_1_fold);
  }
  
  
  /**
   * Only the choice is checked. Code and fold are stored as given, so passing null clears them.
   * The single-slot setters differ: they pass code and fold through checkStrict as well.
   */
  public void set(Choice_1 choice_1, Element_code elem_1_code, Element_fold elem_1_fold)
  {
    this.choice_1 = checkStrict("choice_1", choice_1);
    this.elem_1_code = elem_1_code;
    this.elem_1_fold = elem_1_fold;
  }
  
  
  /**
   * The order choice, code, fold must match decode. The optional slots go through encodeOptional,
   * which decodeOptional reads back with the matching decode closure.
   */
  public final void encode(EncodingOutputStream out, 
                           Extension tree) throws IOException
  {
    choice_1.encode(false, out, tree);
    encodeOptional(false, elem_1_code, out, tree);
    encodeOptional(false, elem_1_fold, out, tree);
  }
  
  /**
   * Reads in the order encode writes and builds the node through the public constructor, so the
   * choice passes checkStrict and the no-argument initAttrs runs.
   */
  static Element_child decode(DecodingInputStream in, Extension tree) throws IOException, TdomContentException
  {
    Choice_1 tmp_choice_1;
    tmp_choice_1 = Choice_1.decode(in, tree);
    Element_code tmp_elem_1_code;
    tmp_elem_1_code = decodeOptional(Element_code.getDecodeClosure(), in, tree);
    Element_fold tmp_elem_1_fold;
    tmp_elem_1_fold = decodeOptional(Element_fold.getDecodeClosure(), in, tree);
    return new Element_child(tmp_choice_1, tmp_elem_1_code, tmp_elem_1_fold);
  }
  
  /**
   * Flattens the element children in document order: the choice branch's own element, then code
   * and fold when present. For example, a from branch with a fold and no code yields [from, fold].
   */
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    choice_1.__dumpElementSnapshot(list);
    if (elem_1_code != null)
    {
      list.add(elem_1_code);
    }
    if (elem_1_fold != null)
    {
      list.add(elem_1_fold);
    }
  }

  @Override
  public final int getTagIndex()
  {
    // Element_child's lookahead and semiparse over built elements use this value to recognise the
    // node without looking at its name.
    return TAG_INDEX;
  }
  
  
  @eu.lorbevio.tools.tdom.doclet.User
  public Choice_1 getChoice_1()
  {
    return choice_1;
  }

  /**
   * Returns the replaced choice. The new one must pass checkStrict.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Choice_1 setChoice_1(Choice_1 tmp)
  {
    Choice_1 out = getChoice_1();
    this.choice_1 = checkStrict("newChoice_1", tmp);
    return out;
  }
  
  @eu.lorbevio.tools.tdom.doclet.User
  public boolean hasElem_1_code()
  {
    // The code slot is optional, so null means absent.
    return elem_1_code != null;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  @eu.lorbevio.tools.annotations.Opt
  public Element_code getElem_1_code()
  {
    return elem_1_code;
  }

  /**
   * Unlike set(...), this passes the new code through checkStrict. It returns the replaced code,
   * which may be null.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Element_code setElem_1_code(Element_code tmp)
  {
    Element_code out = getElem_1_code();
    this.elem_1_code = checkStrict("newElem_1_code", tmp);
    return out;
  }
  
  @eu.lorbevio.tools.tdom.doclet.User
  public boolean hasElem_1_fold()
  {
    // The fold slot is optional, so null means absent.
    return elem_1_fold != null;
  }

  @eu.lorbevio.tools.tdom.doclet.User
  @eu.lorbevio.tools.annotations.Opt
  public Element_fold getElem_1_fold()
  {
    return elem_1_fold;
  }

  /**
   * Passes the new fold through checkStrict and returns the replaced fold, which may be null.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public Element_fold setElem_1_fold(Element_fold tmp)
  {
    Element_fold out = getElem_1_fold();
    this.elem_1_fold = checkStrict("newElem_1_fold", tmp);
    return out;
  }
  
  /**
   * DOM entry point: it builds the node directly from the DOM element through the private
   * constructor.
   */
  static Element_child parse(org.w3c.dom.Element dom, Extension doc,
                                     TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    return new Element_child(dom, doc, listener);
  }
  
  
  static Element_child parse(ContentMapping mapping, Extension doc,
                                     TypedNode.ParseListener<Element> listener)
      throws TDOMException
  {
    return new Element_child(mapping, doc, listener);
  }

  /**
   * Cached closures for this element class, filled on first request like those of the nested
   * choice classes.
   */
  private static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, TDOMException> parseClosure;
  
  private static TypedContent.DecodingConstructor<? extends Element_child, Extension, TdomContentException> decodeClosure;
  
  /**
   * Lets containing elements parse a <child> through TypedElement helpers, the same way this class
   * uses Element_code.getParseClosure for its optional code slot.
   */
  static TypedContent.ParsingConstructor<? extends Element_child, Element, Extension, TDOMException> getParseClosure()
  {
    if (parseClosure == null)
    {
      parseClosure = new TypedContent.ParsingConstructor<Element_child, Element, Extension, TDOMException>()
        {
          public Element_child newInstance(ContentMapping mapping, Extension doc,
                                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(mapping, doc, listener);
          }
          
          public Element_child newInstance(SAXEventStream strm, Extension doc,
                                                   TypedNode.ParseListener<Element> listener)
            throws TDOMException
          {
            return parse(strm, doc, listener);
          }
        };
    }
    return parseClosure;
  }   

  /**
   * Decoding adapter for containers that store a <child> as an optional or repeated slot. It calls
   * decode, which reads choice, code and fold in that order.
   */
  static TypedContent.DecodingConstructor<? extends Element_child, Extension, TdomContentException> getDecodeClosure()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_child, Extension, TdomContentException>()
        {
          public Element_child newInstance(DecodingInputStream in, Extension doc)
            throws IOException, TdomContentException
          {
            return decode(in, doc);
          }
        };
    }
    return decodeClosure;
  }   
  
  
  /**
   * <child> keeps no attributes. Both the semiparsing constructor and the SAX parse route
   * attributes here, and nothing is stored.
   */
  @Override
  protected void initAttrs(Attributes attrs)
  {
  }
    
  
  /**
   * Parses consecutive <child> start tags until the head is something else. It returns an empty
   * array if there is none.
   */
  static Element_child[] parseStar(SAXEventStream strm, Extension doc,
                                         TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    List<Element_child> content = new ArrayList<>();
    while (lookahead(strm, doc, false))
    {
      content.add(parse(strm, doc, listener));
    }
    return content.toArray(new Element_child[content.size()]);
  }
  
  
  /**
   * The first <child> is parsed unconditionally, so a missing one fails inside matchStartElement
   * rather than yielding an empty array.
   */
  static Element_child[] parsePlus(SAXEventStream strm, Extension doc, 
                                         TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    List<Element_child> content = new ArrayList<>();
    do
    {
      content.add(parse(strm, doc, listener));
    }
    while (lookahead(strm, doc, false));
    return content.toArray(new Element_child[content.size()]);
  }
  
  
  static Element_child parseOptional(SAXEventStream strm, Extension doc, 
                                           TypedNode.ParseListener<Element> listener)
      throws TDOMException
    
 {
    // Parses a <child> only when its start tag is next; otherwise it returns null.
    if (lookahead(strm, doc, false))
      return (parse(strm, doc, listener));
    else
      return null;
  }

  /**
   * Matches only a start tag with this element's name. allow_eof is ignored, so an end tag never
   * counts as a match here.
   */
  static boolean lookahead(SAXEventStream strm, Extension doc, boolean allow_eof)
  {
    if (strm.lookaheadStartElement(name))
      return true;
    else
      return false;	 
  }
  
  
   
  public static Element_child parse(SAXEventStream strm, Extension doc, 
                                        TypedNode.ParseListener<Element> listener)
    throws TDOMException
  {
    // The start location is taken before the start tag is consumed, and the end location before
    // the end tag. Both go to setLocation on the finished node.
    Location start = strm.getLocation();

    final Attributes attrs = matchStartElement(strm, name);
    
    Choice_1 choice_1;    

    // The content is parsed in model order: the choice is required and throws when neither branch
    // matches, while code and fold may be absent and then stay null.
    choice_1 = Choice_1.parse(strm, doc, listener);

    Element_code elem_1_code;    

    elem_1_code = Element_code.parseOptional(strm, doc, listener);

    Element_fold elem_1_fold;    

    elem_1_fold = Element_fold.parseOptional(strm, doc, listener);


    Location end = strm.getLocation();
    
    matchEndElement(strm, name);
    
    // Anonymous subclass whose initAttrs() override applies the captured start-tag attributes when
    // the constructor calls initAttrs(). With the empty initAttrs(Attributes) above, those
    // attributes end up unused.
    Element_child out = new Element_child(choice_1, elem_1_code, elem_1_fold)
    {
      @Override
      protected void initAttrs() { initAttrs(attrs); };
    };

    out.setLocation(start, end);
    
    // The listener is optional. It receives the node only after the location is set and after the
    // children were parsed with the same listener.
    if (listener != null)
      listener.element(out);
    return out;
  }
  
  
  
  
  /**
   * Collects already built <child> elements from the iterator while the head's tag index matches.
   */
  static Element_child[] semiparseStar(LookaheadIterator<? extends Element> strm)
    throws TDOMException
  {
    List<Element_child> content = new ArrayList<>();
    while (lookahead(strm, false))
      content.add(semiparse(strm));
    return content.toArray(new Element_child[content.size()]);
  }
  
  
  /**
   * The first element must be a <child>, or semiparse throws, before the loop collects more.
   */
  static Element_child[] semiparsePlus(LookaheadIterator<? extends Element> strm)
    throws TDOMException
  {
    List<Element_child> content = new ArrayList<>();
    do
    {
      content.add(semiparse(strm));
    }
    while (lookahead(strm, false));
    return content.toArray(new Element_child[content.size()]);
  }
  
  
  @eu.lorbevio.tools.annotations.Opt
  static Element_child semiparseOptional(LookaheadIterator<? extends Element> strm)
      throws TDOMException
  {
    // Returns the next element as a <child> only when its tag index matches; otherwise it returns
    // null and does not advance.
    if (lookahead(strm, false))
      return (semiparse(strm));
    else
      return null;
  }

  static boolean lookahead(LookaheadIterator<? extends Element> strm, boolean allow_eof)
  {
    // An already built element qualifies when its getTagIndex equals TAG_INDEX. allow_eof is
    // ignored, so an exhausted iterator gives false.
    return (strm.hasNext() && strm.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  static Element_child semiparse(LookaheadIterator<? extends Element> strm)
      throws TDOMException
  {
    // Unlike the content-model coercion in the semiparsing constructor, this accepts only an
    // element that is already a <child>. It returns that element unchanged after advancing the
    // iterator.
    if (!strm.hasNext())
      throw new TDOMException("expected <" + name + ">, found end");
    final Element tree = strm.lookahead(0);
    if (tree.getTagIndex() == TAG_INDEX)
    {
      return (Element_child)strm.next();
    }
    // Any other tag at the head is left in place, and the message names both the expected and the
    // found element.
    throw new TDOMException("expected <" + name + ">, found <" + tree.getName() + ">");
  }
  
  
  @Override
  public void host(Visitor v)
  {
    // Dispatches with the static type Element_child, so visitors reach this element's own overload
    // and can then descend through getChoice_1, getElem_1_code and getElem_1_fold.
    v.visit(this);
  }

  public void identify(BaseMatcher m)
  {
    m.action(this);
  }


  /**
   * There are no required attributes to check, so it returns the node itself, which allows chained
   * calls.
   */
  public final Element_child checkRequiredAttrs()
  {
    return this;
  }
  
  /**
   * Builds a new descriptor pairing name with this class on every call.
   */
  @eu.lorbevio.tools.tdom.doclet.User
  public static TypedDTD.ElementInfo getInterfaceInfo()
  {
    return new TypedDTD.ElementInfo(name, Element_child.class);
  }
}
