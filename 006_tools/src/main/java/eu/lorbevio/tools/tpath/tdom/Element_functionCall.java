/*
 * Represents a functionCall element: one required functionName child followed by zero or more expr
 * children, held in two fields that every construction path fills in that order. An element can be
 * built from child objects, from a DOM element through the DTD's content mapping, from a SAX event
 * stream by the central parse method, from a binary stream by decode, or by semiparsing a flat
 * array of already built children. encode, decode, the snapshot and the SAX parse all handle
 * functionName first and then the expr array, so a change to one order must be matched in the
 * others. The static star, plus, optional and lookahead helpers and the lazily built closures wrap
 * parse and semiparse for callers that handle repetition.
 */
package eu.lorbevio.tools.tpath.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.location.Location;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomContentEndException;
import eu.lorbevio.tools.tdom.runtime.TdomContentException;
import eu.lorbevio.tools.tdom.runtime.TdomXmlException;
import eu.lorbevio.tools.tdom.runtime.TypedAttribute;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.TypedSubstantial;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.java.Iterators;
import eu.lorbevio.tools.util.xml.NamespaceName;
import eu.lorbevio.tools.util.xml.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Extends Element_primaryExpr. TAG_INDEX 47 identifies it in semiparse lookahead, and the
 * unprefixed functionCall name identifies it in SAX lookahead and tag matching.
 */
@Undocumented
public class Element_functionCall extends Element_primaryExpr implements Visitable<Visitor>, Matchable<BaseMatcher>
{
   /** The index of this element. */
   public final static int TAG_INDEX = 47;

   /** The plain tag name (no namespace). */
   public final static String TAG_NAME = "functionCall";

   /** The namespace URI */
   public final static String namespaceURI = "";

   /** The namespace prefix. */
   static final String prefix = "";

   /** The local name. */
   static final String localName = "";
   /** The internal name constant, needed for DOM-level API. */
   public final static NamespaceName name = new NamespaceName(Element_functionCall.TAG_NAME);

   // ====================================================
   // SUB-ELEMENTS
   // ====================================================
   /**
    * Sub element slot "functionName".
    * Multiplicity [ELEMENT].
    */
   Element_functionName elem_1_functionName;

   /**
    * Sub element slot "expr".
    * Multiplicity [ELEMENT_STAR].
    */
   Element_expr[] elems_1_expr;
   // ====================================================
   // Part of interface visible outside this package:
   // - SAX - related constants
   // - public constructors
   // - getters/setters
   // ====================================================
   public Element_functionCall(Element_functionName elem_1_functionName, Element_expr... elems_1_expr)
   {
      // Delegates the filling of both slots to set, so the same checks apply here as in the
      // setters.
      super(Element_functionCall.name);
      set(elem_1_functionName, elems_1_expr);
   }

   // private constructor from a DOM element
   private Element_functionCall(org.w3c.dom.Element elem, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      super(elem);
      // The DTD maps the DOM children onto content slots. idx walks those slots in declaration
      // order: slot 0 holds the functionName and slot 1 the whole expr repetition.
      ContentMapping __dtd__cm__ = DTD.dtd.parseContent(elem);
      int idx = 0;
      elem_1_functionName = Element_functionName.parse(__dtd__cm__.getElem(idx++), teiExs, teiPl);
      // The expr repetition is handed to TypedElement.parseStar together with Element_expr's parse
      // closure. Unlike the other constructors, these assignments do not go through set.
      elems_1_expr = TypedElement.parseStar(Element_expr.getParseClosure(), __dtd__cm__.getElem(idx++), teiExs, teiPl,
            Element_expr.class);
   }

   // package-private constructor from a content mapping
   Element_functionCall(ContentMapping _cm, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      // Pulls the DOM element out of the content mapping and reuses the DOM constructor.
      this(TypedElement.extractElement(_cm), teiExs, teiPl);
   }

   // only one private args-array: we can pick out the right one later
   @SafeVarargs
   private Element_functionCall(TypedAttribute.__PreAtts pa, Element... pre_subels) throws TdomContentException
   {
      super(Element_functionCall.name);
      // Wraps the flat child array in a lookahead iterator, so each child can be checked in turn
      // against the content model.
      Iterators.MultipleLookaheadIterator<Element> it = new Iterators.MultipleLookaheadIterator<Element>(pre_subels);
      // Java evaluates arguments left to right, so the functionName is taken from the front before
      // semiparseStar collects the expr elements that follow. For example, children [functionName,
      // expr, expr] give the name and a two-element expr array, and set then applies its checks.
      this.set(Element_functionName.semiparse(it), Element_expr.semiparseStar(it));
      // Anything left after the exprs does not fit the content model. For example, [functionName,
      // expr, functionName] fails here and names the trailing functionName, while a leading expr
      // fails earlier, inside Element_functionName.semiparse.
      if (it.hasNext())
         throw new TdomContentException(null, it.next().getName());
   }

   @SemiparsingConstructor
   @SafeVarargs
   public Element_functionCall(@Opt Attributes ____atts____, Element... pre_subels) throws TdomContentException
   {
      // Delegating first means the children are checked before any attributes are applied.
      this(TypedAttribute.__preAtts, pre_subels);
      // Null attributes are allowed, as the Opt marker on the parameter shows, and simply skip
      // attribute initialisation.
      if (____atts____ != null)
      {
         initAttrsSafe(null, null, ____atts____);
      }
   }

   @SafeVarargs
   public Element_functionCall(Element... pre_subels) throws TdomContentException
   {
      this(TypedAttribute.__preAtts, pre_subels);
   }

   public void set(Element_functionName elem_1_functionName, Element_expr... elems_1_expr)
   {
      // Each value passes through checkStrict or checkStar, labelled with its field name, before
      // it is stored.
      this.elem_1_functionName = checkStrict("elem_1_functionName", elem_1_functionName);
      // The array is cloned, so the caller's later writes to its own array do not reach this
      // element. An explicitly null array makes clone throw NullPointerException before checkStar
      // sees it.
      this.elems_1_expr = checkStar("elems_1_expr", elems_1_expr.clone());
   }

   @Override
   final public void encode(EncodingOutputStream encout, Extension _texs) throws IOException
   {
      // Writes the functionName, then the expr array. decode reads them back in the same order, so
      // the two must change together.
      elem_1_functionName.encode(false, encout, _texs);
      encodeStar(false, elems_1_expr, encout, _texs);
   }

   // package-private decoding method
   static Element_functionCall decode(DecodingInputStream decin, Extension teiExs) throws IOException,
         TdomContentException
   {
      // Because Java evaluates arguments left to right, the functionName is read from the stream
      // before the expr repetition, mirroring encode. The result goes through the public
      // constructor and therefore through set's checks.
      return new Element_functionCall(Element_functionName.decode(decin, teiExs), decodeStar(
            Element_expr.getDecodeClosure(), decin, teiExs, Element_expr.class));
   }

   @Override
   public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> _result)
   {
      // Adds the children in document order: the name first, then each expr.
      _result.add(this.elem_1_functionName);
      for (Element_expr _child : elems_1_expr)
      {
         _result.add(_child);
      }
   }

   @Override
   final public int getTagIndex()
   {
      return Element_functionCall.TAG_INDEX;
   }

   // accessors
   /**
    * Get the sub element in slot "functionName".
    * 
    * @return The sub element at slot.
    */
   @Undocumented
   public Element_functionName getElem_1_functionName()
   {
      return elem_1_functionName;
   }

   @Undocumented
   public Element_functionName setElem_1_functionName(Element_functionName newElem_1_functionName)
   {
      Element_functionName oldElem_1_functionName = getElem_1_functionName();
      // The old value is read before the check. If checkStrict throws on the new value, the field
      // keeps its old value and nothing is returned.
      this.elem_1_functionName = checkStrict("newElem_1_functionName", newElem_1_functionName);
      return oldElem_1_functionName;
   }

   // accessors
   /**
    * Get the sub elements in slot "expr".
    * 
    * @return The sub elements at slot.
    */
   @Undocumented
   public Element_expr[] getElems_1_expr()
   {
      // Returns the stored array itself, not a copy, so writes into it reach this element without
      // passing checkStrict. setElem_1_expr is the checked way to replace one entry.
      return elems_1_expr;
   }

   @Undocumented
   public Element_expr getElem_1_expr(int idx)
   {
      // An index outside 0 to countElems_1_expr() - 1 throws ArrayIndexOutOfBoundsException.
      return elems_1_expr[idx];
   }

   public int countElems_1_expr()
   {
      return elems_1_expr.length;
   }

   @Undocumented
   public void visitElems_1_expr(Visitor _v)
   {
      // Calls visit directly with each child typed as Element_expr, so the overload is chosen from
      // that static type rather than through each child's host method.
      for (int i = 0; i < elems_1_expr.length; i++)
         _v.visit(elems_1_expr[i]);
   }

   @Undocumented
   public Element_expr setElem_1_expr(int idx, Element_expr newElem_1_expr)
   {
      // Reading the old entry first also checks the index, so a bad index throws before anything
      // is written.
      Element_expr oldElem_1_expr = getElem_1_expr(idx);
      elems_1_expr[idx] = checkStrict("newElem_1_expr", newElem_1_expr);
      return oldElem_1_expr;
   }

   @Undocumented
   public Element_expr[] setElems_1_expr(Element_expr... newElems_1_expr)
   {
      Element_expr[] oldElems_1_expr = elems_1_expr;
      // Stores a clone of the new array, so the caller keeps its own array. The previous array is
      // returned unchanged.
      elems_1_expr = checkStar("newElems_1_expr", newElems_1_expr.clone());
      return oldElems_1_expr;
   }

   // ====================================================
   // PARSING Element Builders
   // ====================================================
   static Element_functionCall parse(org.w3c.dom.Element _content, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomContentException
   {
      return new Element_functionCall(_content, teiExs, teiPl);
   }

   static Element_functionCall parse(ContentMapping _cm, Extension teiExs, TypedNode.ParseListener<Element> teiPl)
         throws TdomContentException
   {
      return new Element_functionCall(_cm, teiExs, teiPl);
   }

   /**
    * Stays null until the first getParseClosure call and is then reused for every later call.
    */
   private static TypedContent.ParsingConstructor<? extends Element_functionCall, Element, Extension, RuntimeException> parseClosure = null;

   static TypedContent.ParsingConstructor<? extends Element_functionCall, Element, Extension, RuntimeException> getParseClosure()
   {
      // The closure's two newInstance methods forward to the content-mapping parse and the SAX
      // parse. This is how TypedElement.parseStar in the DOM constructor builds Element_expr
      // children without naming their parse methods.
      if (parseClosure == null)
         parseClosure = new TypedContent.ParsingConstructor<Element_functionCall, Element, Extension, RuntimeException>()
         {
            @Override
            public Element_functionCall newInstance(ContentMapping _k, Extension teiExs,
                  TypedNode.ParseListener<Element> teiPl) throws TdomContentException
            {
               return Element_functionCall.parse(_k, teiExs, teiPl);
            }

            @Override
            public Element_functionCall newInstance(SAXEventStream input, Extension teiExs,
                  TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
            {
               return Element_functionCall.parse(input, teiExs, teiPl);
            }
         };
      return parseClosure;
   }

   // ====================================================
   // DECODING Element Builders
   // ====================================================
   private static TypedContent.DecodingConstructor<? extends Element_functionCall, Extension, RuntimeException> decodeClosure = null;

   static TypedContent.DecodingConstructor<? extends Element_functionCall, Extension, RuntimeException> getDecodeClosure()
   {
      // Follows the same lazy pattern as the parse closure; its single newInstance forwards to
      // decode.
      if (decodeClosure == null)
         decodeClosure = new TypedContent.DecodingConstructor<Element_functionCall, Extension, RuntimeException>()
         {
            @Override
            public Element_functionCall newInstance(DecodingInputStream decin, Extension teiExs) throws IOException,
                  TdomContentException
            {
               return Element_functionCall.decode(decin, teiExs);
            }
         };
      return decodeClosure;
   }

   // ----------------------------------------------------
   // PARSING direct parse-methods
   // ----------------------------------------------------
   static Element_functionCall[] parseStar(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      List<Element_functionCall> result = new ArrayList<Element_functionCall>();
      // Zero or more: the loop runs while the next event is a functionCall start tag, so an absent
      // element gives an empty array.
      while (lookahead(input, teiExs, false))
         result.add(Element_functionCall.parse(input, teiExs, teiPl));
      return result.toArray(new Element_functionCall[result.size()]);
   }

   static Element_functionCall[] parsePlus(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      List<Element_functionCall> result = new ArrayList<Element_functionCall>();
      // One or more: the first element is parsed without a lookahead check, so a missing element
      // is left for parse's start-tag match to report.
      do
         result.add(Element_functionCall.parse(input, teiExs, teiPl));
      while (lookahead(input, teiExs, false));
      return result.toArray(new Element_functionCall[result.size()]);
   }

   static Element_functionCall parseOptional(SAXEventStream input, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      // Returns null instead of parsing when the next event is not a functionCall start tag.
      return (lookahead(input, teiExs, false)) ? Element_functionCall.parse(input, teiExs, teiPl) : null;
   }

   static boolean lookahead(SAXEventStream input, @SuppressWarnings("unused") Extension teiExs,
         @SuppressWarnings("unused") boolean teiLaxLookahead)
   {
      // Only the element name decides the result; the extension and the lax flag are ignored.
      if (input.lookaheadStartElement(Element_functionCall.name))
         return true;
      else
         return false;
   }

   // ----------------------------------------------------
   // central parse-method
   // ----------------------------------------------------
   public static Element_functionCall parse(SAXEventStream ses, Extension teiExs,
         TypedNode.ParseListener<Element> teiPl) throws TdomXmlException, TdomContentException
   {
      // 0. Ethereal Context
      Location teiSt = ses.getLocation();
      // 1. Element
      matchStartElement(ses, Element_functionCall.name);
      // 2. Sub-Elements
      // Ethereal Context
      // immediate header ethereals
      List prTei = extractEthereals(ses);
      // The functionName is required, so it is parsed without lookahead and a missing one fails
      // inside its parse. The expr children are then read until the next event is no longer an
      // expr start tag.
      Element_functionName elem_1_functionName = Element_functionName.parse(ses, teiExs, teiPl);
      Element_expr[] elems_1_expr = Element_expr.parseStar(ses, teiExs, teiPl);
      // The end location is taken after all children and before the end tag. The start location
      // was taken before the start tag, and together they give the span passed to setLocation.
      Location en = ses.getLocation();
      // end tag
      matchEndElement(ses, Element_functionCall.name);
      // build the element
      Element_functionCall result = new Element_functionCall(elem_1_functionName, elems_1_expr);
      // Ethereal Context
      result.setLocation(teiSt, en);
      // (a) Header Ethereals. These are all included!
      if (!prTei.isEmpty())
         result.getPrecedingEthereals().addAll(prTei);
      // (b) Footer Ethereals
      List trTei = extractEthereals(ses);
      // Ethereals after the end tag are taken from the stream here and attached to this element as
      // trailing ones.
      if (!trTei.isEmpty())
         result.getEtherealContainer().getTrailingEthereals().addAll(trTei);
      // Alternative: Immediate parse-listener
      if (teiPl != null)
         teiPl.element(result);
      // The listener was also passed to the child parses, which run before this element is built.
      // Any listener call for the children therefore comes before the one for this finished
      // element.
      return result;
   }

   static Element_functionCall[] semiparseStar(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      List<Element_functionCall> result = new ArrayList<Element_functionCall>();
      // Collects consecutive functionCall elements and stops at the first element with a different
      // tag index, or at the end of input.
      while (lookahead(input, false))
         result.add(Element_functionCall.semiparse(input));
      return result.toArray(new Element_functionCall[result.size()]);
   }

   static Element_functionCall[] semiparsePlus(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      List<Element_functionCall> result = new ArrayList<Element_functionCall>();
      // The first semiparse runs without a check, so an empty iterator or a different leading
      // element throws from semiparse.
      do
         result.add(Element_functionCall.semiparse(input));
      while (lookahead(input, false));
      return result.toArray(new Element_functionCall[result.size()]);
   }

   @Opt
   static Element_functionCall semiparseOptional(Iterators.MultipleLookaheadIterator<? extends Element> input)
         throws TdomContentException
   {
      // Returns null without consuming anything when the next element does not match.
      return (lookahead(input, false)) ? Element_functionCall.semiparse(input) : null;
   }

   static boolean lookahead(Iterators.MultipleLookaheadIterator<? extends Element> ___input,
         @SuppressWarnings("unused") boolean ___teiLaxLookahead)
   {
      // Peeks without consuming. It is false at the end of input, and otherwise true only when the
      // next element reports TAG_INDEX 47.
      return (!___input.hasNext()) ? false : (___input.lookahead(0).getTagIndex() == Element_functionCall.TAG_INDEX) ? true
            : false;
   }

   static Element_functionCall semiparse(Iterators.MultipleLookaheadIterator<? extends Element> ___input)
         throws TdomContentException
   {
      // An exhausted iterator raises the end-of-content exception, which keeps it distinct from
      // the mismatch below.
      if (!___input.hasNext())
         throw new TdomContentEndException(null);
      Element ___lookahead = ___input.lookahead(0);
      int ___lookaheadTagIdx = ___lookahead.getTagIndex();
      // The element is consumed only on a match. A mismatch leaves the iterator where it was and
      // reports the unexpected element's name.
      if (___lookaheadTagIdx == Element_functionCall.TAG_INDEX)
      {
         // The cast relies on getTagIndex returning 47 only for instances of this class.
         return (Element_functionCall) ___input.next();
      }
      else
         throw new TdomContentException(null, ___lookahead.getName());
   }

   // ====================================================
   // Visitable and Matchable methods
   // ====================================================
   /**
    * {@inheritDoc}
    *
    * @param _visitor
    */
   @Override
   public void host(Visitor _visitor)
   {
      // Double dispatch: passing this selects the visitor overload for functionCall.
      _visitor.visit(this);
   }

   /**
    * {@inheritDoc}
    *
    * @param _matcher
    */
   @Override
   public void identify(BaseMatcher _matcher)
   {
      // Hands this to the matcher's action, so the overload for this type is chosen.
      _matcher.action(this);
   }

   public final Element_functionCall checkRequiredAttrs()
   {
      // There are no attributes to require, so the check always passes and returns the element for
      // chaining.
      return this;
   }

   @Undocumented
   static public TypedDTD.ElementInfo getInterfaceInfo()
   {
      // Builds a new descriptor on every call, pairing the element name with this class.
      return new TypedDTD.ElementInfo(name, Element_functionCall.class);
   }

}
