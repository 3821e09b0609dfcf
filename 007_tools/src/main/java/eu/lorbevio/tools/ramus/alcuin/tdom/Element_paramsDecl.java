/*
 * Represents a paramsDecl element whose only content is a sequence of zero or more paramDecl
 * children, held in one array. The element can be built from a DOM element through the DTD content
 * mapping, from a SAX event stream, from already built elements (semiparsing) or from a binary
 * stream via decode. Each route ends with the children stored in elems_1_paramDecl, which encode
 * writes back out and the accessors read and replace. The static parseStar, parsePlus,
 * parseOptional and semiparse helpers let an enclosing parser consume paramsDecl occurrences,
 * recognizing them by start tag name in a SAX stream or by getTagIndex among built elements. Parse
 * and decode closures are created on first request and then reused.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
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

@User
public class Element_paramsDecl
extends Element 
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparse lookahead compares an element's getTagIndex() with this value to recognize
     * paramsDecl, instead of testing its class.
     */
    public static final int TAG_INDEX = 2;
    /**
     * Children in document order; set and setElems_1_paramDecl install a checked clone of the
     * caller's array, while setElem_1_paramDecl writes into this array in place.
     */
    Element_paramDecl[] elems_1_paramDecl;

    public static final String TAG_NAME = "paramsDecl";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);
    /**
     * Empty argument for the no-argument constructor; set clones it before storing.
     */
    private static final Element_paramDecl[] ZERO_CONSTRUCTOR_ARG = new Element_paramDecl[0];

    /**
     * Both closures stay null until getParseClosure or getDecodeClosure first runs, then hold the
     * shared instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_paramsDecl, Element, Extension, TDOMException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_paramsDecl, Extension, TDOMException> decodeClosure = null;



    /**
     * The base constructor receives the tag name, then initAttrs() runs, then set checks and
     * copies the children; the SAX parse below relies on this order to apply its captured
     * attributes.
     */
    public Element_paramsDecl (Element_paramDecl...elems_1_paramDecl)
        {
          super(name);
          initAttrs();
          set(elems_1_paramDecl);
        }



    /**
     * DOM route: the DTD maps the element's child nodes to a ContentMapping, and parseStar takes
     * the paramDecl entries from it, passing c and listener on to the child parser.
     */
    private Element_paramsDecl (org.w3c.dom.Element e,  Extension c,  TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          super(e);
          ContentMapping m = DTD.dtd.parseContent(e);

          this.elems_1_paramDecl = TypedElement.parseStar(Element_paramDecl.getParseClosure(), m,c, listener, Element_paramDecl.class);
        }



    /**
     * Unwraps the DOM element held by the mapping and delegates to the DOM constructor.
     */
    Element_paramsDecl (ContentMapping m, Extension c, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          this(extractElement(m), c, listener);
        }



    /**
     * Creates an element with no paramDecl children.
     */
    public Element_paramsDecl ()
        {
          this(ZERO_CONSTRUCTOR_ARG);
        }


    @SafeVarargs
    public Element_paramsDecl(Element...contents) throws TDOMException
        {
          this(null, contents);
        }


    /**
     * Semiparsing: contents are elements the caller has already built. initAttrs(Attributes) is
     * empty in this class, so supplied attributes have no effect. Element_paramDecl.semiparseStar
     * takes the leading paramDecl elements from the iterator; whatever it leaves raises a
     * TDOMException that names the first leftover element.
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_paramsDecl(@Opt Attributes attributes, Element...contents) throws TDOMException
        {

          super(name);
          if (attributes != null) initAttrs(attributes);
          initAttrs();

          LookaheadIterator<Element> i = new LookaheadIterator<Element>(contents);
          set(Element_paramDecl.semiparseStar(i));
          if (i.hasNext())
              throw new TDOMException("expected end, found <" + i.next().getName() + ">");
        }


    /**
     * Replaces all children with a checked clone of the argument, so later writes to the caller's
     * array do not reach this element; the argument must not be null, since clone() is called on
     * it.
     */
    public void set (Element_paramDecl...elems_1_paramDecl)
        {
          this.elems_1_paramDecl = checkStar("elems_1_paramDecl", elems_1_paramDecl.clone());
        }



    /**
     * Writes the children as a sequence through encodeStar; decode reads them back with
     * decodeStar.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension coding) throws IOException
        {
          this.encodeStar(false, elems_1_paramDecl, os, coding);
        }



    /**
     * Inverse of encode: reads the paramDecl sequence with the child's decode closure and wraps
     * it, going through set so the array is checked and copied again.
     */
    static Element_paramsDecl decode(DecodingInputStream is, Extension coding) throws IOException, TDOMException
        {
          Element_paramDecl[] elems_1_paramDecl = Element_paramsDecl.decodeStar(Element_paramDecl.getDecodeClosure(), is, coding, Element_paramDecl.class);
          return new Element_paramsDecl(elems_1_paramDecl);
        }


    /**
     * Appends each child, in order, to the caller's list; only the children are added.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
        {
          for (Element_paramDecl e1 : this.elems_1_paramDecl) into.add(e1);
        }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }


    /**
     * Returns the stored array itself, not a copy; callers that write into it change this element
     * directly.
     */
    @User
    public Element_paramDecl[] getElems_1_paramDecl()
        {
          return this.elems_1_paramDecl;
        }

    /**
     * The index must lie in 0 to countElems_1_paramDecl() minus one; otherwise the array access
     * throws ArrayIndexOutOfBoundsException.
     */
    @User
    public Element_paramDecl getElem_1_paramDecl( int i)
        {
          return this.elems_1_paramDecl[i];
        }

    public int countElems_1_paramDecl()
        {
          return this.elems_1_paramDecl.length;
        }

    /**
     * Calls the visitor once per child in index order; this element itself is not visited.
     */
    @User
    public void visitElems_1_paramDecl(Visitor v)
        {
          for (int i=0; i<elems_1_paramDecl.length; ++i) v.visit(elems_1_paramDecl[i]);
        }


    /**
     * Reading the old child first makes a bad index throw before anything is written; the new
     * child must pass checkStrict, and the replaced child is returned.
     */
    @User
    public Element_paramDecl setElem_1_paramDecl( int i, Element_paramDecl newElem_1_paramDecl)
        {
          Element_paramDecl oldElem_1_paramDecl = getElem_1_paramDecl(i);
          this.elems_1_paramDecl[i] = checkStrict("newElem_1_paramDecl", newElem_1_paramDecl);
          return oldElem_1_paramDecl;
        }

    /**
     * Swaps in a checked clone of the new children and returns the previous array, which the
     * element no longer refers to.
     */
    @User
    public Element_paramDecl[] setElems_1_paramDecl( Element_paramDecl...newElems_1_paramDecl)
        {
          Element_paramDecl[] oldElems_1_paramDecl = this.elems_1_paramDecl;
          this.elems_1_paramDecl = checkStar("newElems_1_paramDecl", newElems_1_paramDecl.clone());
          return oldElems_1_paramDecl;
        }







    /**
     * Static factories for the DOM and content-mapping routes; the parse closure below calls the
     * mapping one.
     */
    static Element_paramsDecl parse(org.w3c.dom.Element e,  Extension c,  TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return new Element_paramsDecl(e, c, listener);
        }


    static Element_paramsDecl parse(ContentMapping m, Extension c, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return new Element_paramsDecl(m, c, listener);
        }


    /**
     * Returns one shared ParsingConstructor, built on the first call, through which generic
     * parsing code builds a paramsDecl from either a ContentMapping or a SAX stream by delegating
     * to the matching static parse.
     */
    static TypedContent.ParsingConstructor<? extends Element_paramsDecl, Element, Extension, TDOMException> getParseClosure()
        {
          if (parseClosure == null)
              parseClosure = new TypedContent.ParsingConstructor<Element_paramsDecl, Element, Extension, TDOMException>()
                  {
                    @Override
                    public Element_paramsDecl newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                        {
                          return parse(mapping, context, listener);
                        }

                    @Override
                    public Element_paramsDecl newInstance(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                        {
                          return parse(source, context, listener);
                        }
                  };
          return parseClosure;
        }


    /**
     * Same lazy pattern for the binary decoder; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_paramsDecl, Extension, TDOMException> getDecodeClosure()
        {
          if (decodeClosure == null)
              decodeClosure = new TypedContent.DecodingConstructor<Element_paramsDecl, Extension, TDOMException>()
                  {
                    @Override
                    public Element_paramsDecl newInstance(DecodingInputStream stream, Extension context)
                    throws IOException, TDOMException
                        {
                          return decode(stream, context);
                        }
                  };
          return decodeClosure;
        }


    /**
     * The element reads no attributes, so any attributes passed in are ignored.
     */
    @Override
    protected void initAttrs(@SuppressWarnings("unused") Attributes a)
        {
        }


    /**
     * Zero or more: parses while the stream's next event is a paramsDecl start tag, and returns an
     * empty array when the first event is not.
     */
    static Element_paramsDecl [] parseStar(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          ArrayList<Element_paramsDecl> l = new ArrayList<Element_paramsDecl>();
          while (lookahead(source, ctx, false))
              l.add(parse(source, ctx, listener));
          return l.toArray(new Element_paramsDecl[l.size()]);
        }


    /**
     * One or more: the first element is parsed without a lookahead check, so a missing paramsDecl
     * is reported by matchStartElement inside parse; further ones are parsed while lookahead
     * succeeds.
     */
    static Element_paramsDecl [] parsePlus(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          ArrayList<Element_paramsDecl> l = new ArrayList<Element_paramsDecl>();
          do {
            l.add(parse(source, ctx, listener));
          } while (lookahead(source, ctx, false));
          return l.toArray(new Element_paramsDecl[l.size()]);
        }


    /**
     * Returns null when the next event is not a paramsDecl start tag.
     */
    static Element_paramsDecl parseOptional(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return lookahead(source, ctx, false) ? parse(source, ctx, listener) : null;
        }


    /**
     * Decides only by the start tag name; ctx and canEnd are not consulted.
     */
    static boolean lookahead(SAXEventStream source, @SuppressWarnings("unused") Extension ctx,
                             @SuppressWarnings("unused") boolean canEnd)
        {
          if (!source.lookaheadStartElement(name)) return false;
          return true;
        }



    /**
     * SAX route: consumes the start tag, all paramDecl children and the end tag, in that order.
     */
    public static Element_paramsDecl parse (SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener)
    throws TDOMException
        {
          Location simpleElementStart = source.getLocation();
          // matchStartElement consumes the start tag and returns its attributes; the location read
          // just before marks where the element begins.
          final Attributes attrs = matchStartElement(source, name);
          Element_paramDecl[] elems_1_paramDecl = Element_paramDecl.parseStar(source, ctx, listener);
          // Read after the last child and before matchEndElement consumes the end tag.
          Location simpleElementEnd = source.getLocation();
          matchEndElement(source, name);
          // attributes are applied when the constructor calls initAttrs()
          Element_paramsDecl simpleElement = new Element_paramsDecl(elems_1_paramDecl)
              {
            @Override protected void initAttrs() { initAttrs(attrs); }
              };
          // The listener receives the element only after its location is set.
          simpleElement.setLocation(simpleElementStart, simpleElementEnd);
          if (listener != null) listener.element(simpleElement);
          return simpleElement;
        }


    /**
     * Semiparsing counterpart of parseStar over already built elements: each accepted element is
     * consumed from the iterator and cast, not rebuilt; the loop stops at the end or at the first
     * element with another tag index.
     */
    static Element_paramsDecl [] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          ArrayList<Element_paramsDecl> l = new ArrayList<Element_paramsDecl>();
          while (lookahead(i, false))
              l.add(semiparse(i));
          return l.toArray(new Element_paramsDecl[l.size()]);
        }


    /**
     * At least one: semiparse throws if the first element is missing or of another kind.
     */
    static Element_paramsDecl [] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          ArrayList<Element_paramsDecl> l = new ArrayList<Element_paramsDecl>();
          do {
            l.add(semiparse(i));
          } while (lookahead(i, false));
          return l.toArray(new Element_paramsDecl[l.size()]);
        }


    @Opt
    static Element_paramsDecl semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          return lookahead(i, false) ? semiparse(i) : null;
        }


    /**
     * Peeks at the next element with lookahead(0) and compares tag indexes; an empty iterator
     * gives false.
     */
    static boolean lookahead(LookaheadIterator<? extends Element> i,
                             @SuppressWarnings("unused") boolean canEnd)
        {
          if (!i.hasNext()) return false;
          Element lookahead = i.lookahead(0);
          if (lookahead.getTagIndex() != TAG_INDEX) return false;
          return true;
        }


    /**
     * Throws a TDOMException naming the expected tag when the iterator is empty or its next
     * element has another tag index; both checks run before anything is consumed.
     */
    static Element_paramsDecl semiparse(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          if (!i.hasNext())
              throw new TDOMException("expected <" + name + ">, found end");
          Element lookahead = i.lookahead(0);
          if (lookahead.getTagIndex() != TAG_INDEX)
              throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
          // The cast relies on the tag index match above.
          return (Element_paramsDecl) i.next();
        }


    /**
     * Double dispatch: selects the visitor's overload for this type.
     */
    @Override
    public void host(Visitor v)
        {
          v.visit(this);
        }


    /**
     * Same dispatch for matchers.
     */
    @Override
    public void identify(BaseMatcher d)
        {
          d.action(this);
        }

    /**
     * Returns this without any check.
     */
    public final Element_paramsDecl checkRequiredAttrs()
        {
          return this;
        }


    /**
     * Builds a new descriptor pairing the tag name with this class on each call.
     */
    @User public static TypedDTD.ElementInfo getInterfaceInfo() 
        { 
          return new TypedDTD.ElementInfo(name, Element_paramsDecl.class); 
        }


}
