/*
 * Represents a plus element, which has no children and reads no attributes. It can be built from a
 * DOM element, from a SAX event stream, from a list of already built contents, or from a binary
 * stream. Because there is no content, encode writes nothing for it and decode reads nothing. The
 * static parseStar, parsePlus, parseOptional and semiparse helpers let an enclosing parser consume
 * plus occurrences, recognizing them by start tag name in a SAX stream or by getTagIndex among
 * built elements. Parse and decode closures are created on first request and reused.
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
public class Element_plus
extends Element_modifier 
implements Visitable<Visitor>, Matchable<BaseMatcher>
{
    /**
     * The semiparse lookahead compares an element's getTagIndex() with this value to recognize
     * plus elements.
     */
    public static final int TAG_INDEX = 29;


    public static final String TAG_NAME = "plus";
    static final String namespaceURI = "";
    static final String prefix = "";
    static final String localName = "";
    public static final NamespaceName name = new NamespaceName(TAG_NAME);


    /**
     * Null until getParseClosure or getDecodeClosure first runs; then they hold the shared
     * instance.
     */
    private static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension, TDOMException> parseClosure = null;
    private static TypedContent.DecodingConstructor<? extends Element_plus, Extension, TDOMException> decodeClosure = null;



    /**
     * The base constructor gets the tag name, then initAttrs() runs, which the SAX parse subclass
     * overrides to apply captured attributes; set() has nothing to store.
     */
    public Element_plus ()
        {
          super(name);
          initAttrs();
          set();
        }



    /**
     * DOM route: only the element is handed to the base class; c and listener are not used and no
     * child content is read.
     */
    private Element_plus (org.w3c.dom.Element e,  Extension c,  TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          super(e);
        }



    /**
     * Unwraps the DOM element from the mapping and delegates to the DOM constructor.
     */
    Element_plus (ContentMapping m, Extension c, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          this(extractElement(m), c, listener);
        }


    @SafeVarargs
    public Element_plus(TypedSubstantial<Extension>...contents) throws TDOMException
        {
          this(null, contents);
        }


    /**
     * initAttrs(Attributes) is empty here, so given attributes have no effect; the contents go to
     * semiparseEmpty before set().
     */
    @SemiparsingConstructor
    @SafeVarargs
    public Element_plus(@Opt Attributes attributes, TypedSubstantial<Extension>...contents) throws TDOMException
        {
          super(name);
          if (attributes != null) initAttrs(attributes);
          initAttrs();

          semiparseEmpty(contents);

          set();
        }


    /**
     * Takes no content; the public constructors still call it as their last step.
     */
    public void set ()
        {
          //empty
        }



    /**
     * Writes no data, as the element has neither children nor attributes.
     */
    @Override
    public final void encode(EncodingOutputStream os, Extension coding) throws IOException
        {

        }



    /**
     * Reads nothing from the stream and returns a fresh element, matching encode.
     */
    static Element_plus decode(DecodingInputStream is, Extension coding) throws IOException, TDOMException
        {
          return new Element_plus();
        }


    /**
     * No substantial content to add to the list.
     */
    @Override
    public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> into)
        {
          //empty
        }

    @Override
    public final int getTagIndex() { return TAG_INDEX; }






    /**
     * Static factories for the DOM and mapping routes; the parse closure calls the mapping one.
     */
    static Element_plus parse(org.w3c.dom.Element e,  Extension c,  TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return new Element_plus(e, c, listener);
        }


    static Element_plus parse(ContentMapping m, Extension c, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return new Element_plus(m, c, listener);
        }


    /**
     * Shared ParsingConstructor built on the first call; each newInstance forwards to the static
     * parse for a ContentMapping or a SAX stream.
     */
    static TypedContent.ParsingConstructor<? extends Element_plus, Element, Extension, TDOMException> getParseClosure()
        {
          if (parseClosure == null)
              parseClosure = new TypedContent.ParsingConstructor<Element_plus, Element, Extension, TDOMException>()
                  {
                    @Override
                    public Element_plus newInstance(ContentMapping mapping, Extension context, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                        {
                          return parse(mapping, context, listener);
                        }

                    @Override
                    public Element_plus newInstance(SAXEventStream source, Extension context, TypedNode.ParseListener<Element> listener)
                    throws TDOMException
                        {
                          return parse(source, context, listener);
                        }
                  };
          return parseClosure;
        }


    /**
     * Lazy shared decoder; newInstance forwards to decode.
     */
    static TypedContent.DecodingConstructor<? extends Element_plus, Extension, TDOMException> getDecodeClosure()
        {
          if (decodeClosure == null)
              decodeClosure = new TypedContent.DecodingConstructor<Element_plus, Extension, TDOMException>()
                  {
                    @Override
                    public Element_plus newInstance(DecodingInputStream stream, Extension context)
                    throws IOException, TDOMException
                        {
                          return decode(stream, context);
                        }
                  };
          return decodeClosure;
        }


    /**
     * Any attributes passed in are ignored.
     */
    @Override
    protected void initAttrs(@SuppressWarnings("unused") Attributes a)
        {
        }


    /**
     * Zero or more: loops while the next event is a plus start tag, giving an empty array when
     * none follows.
     */
    static Element_plus [] parseStar(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          ArrayList<Element_plus> l = new ArrayList<Element_plus>();
          while (lookahead(source, ctx, false))
              l.add(parse(source, ctx, listener));
          return l.toArray(new Element_plus[l.size()]);
        }


    /**
     * One or more: the first is parsed without checking, so its absence is reported by
     * matchStartElement in parse.
     */
    static Element_plus [] parsePlus(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          ArrayList<Element_plus> l = new ArrayList<Element_plus>();
          do {
            l.add(parse(source, ctx, listener));
          } while (lookahead(source, ctx, false));
          return l.toArray(new Element_plus[l.size()]);
        }


    /**
     * Returns null when no plus start tag comes next.
     */
    static Element_plus parseOptional(SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener) throws TDOMException
        {
          return lookahead(source, ctx, false) ? parse(source, ctx, listener) : null;
        }


    /**
     * Only the start tag name decides; ctx and canEnd are unused.
     */
    static boolean lookahead(SAXEventStream source, @SuppressWarnings("unused") Extension ctx,
                             @SuppressWarnings("unused") boolean canEnd)
        {
          if (!source.lookaheadStartElement(name)) return false;
          return true;
        }



    /**
     * SAX route: matches the start tag and then directly the end tag, since nothing is parsed
     * between them.
     */
    public static Element_plus parse (SAXEventStream source, Extension ctx, TypedNode.ParseListener<Element> listener)
    throws TDOMException
        {
          Location simpleElementStart = source.getLocation();
          final Attributes attrs = matchStartElement(source, name);
          // Read right after the start tag is consumed, so the recorded span ends there rather
          // than after the end tag.
          Location simpleElementEnd = source.getLocation();
          matchEndElement(source, name);
          // attributes are applied when the constructor calls initAttrs()
          Element_plus simpleElement = new Element_plus()
              {
            @Override protected void initAttrs() { initAttrs(attrs); }
              };
          // The location is set before the listener is told about the element.
          simpleElement.setLocation(simpleElementStart, simpleElementEnd);
          if (listener != null) listener.element(simpleElement);
          return simpleElement;
        }


    /**
     * Collects consecutive already built plus elements, consuming each; stops at the end of the
     * iterator or at the first element with another tag index.
     */
    static Element_plus [] semiparseStar(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          ArrayList<Element_plus> l = new ArrayList<Element_plus>();
          while (lookahead(i, false))
              l.add(semiparse(i));
          return l.toArray(new Element_plus[l.size()]);
        }


    /**
     * At least one: semiparse throws a TDOMException if the first element is missing or not plus.
     */
    static Element_plus [] semiparsePlus(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          ArrayList<Element_plus> l = new ArrayList<Element_plus>();
          do {
            l.add(semiparse(i));
          } while (lookahead(i, false));
          return l.toArray(new Element_plus[l.size()]);
        }


    /**
     * Returns null without consuming anything when the next element is not plus.
     */
    @Opt
    static Element_plus semiparseOptional(LookaheadIterator<? extends Element> i) throws TDOMException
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
     * Both failure cases throw before anything is consumed; on success the element is taken with
     * next() and cast, relying on the tag index check.
     */
    static Element_plus semiparse(LookaheadIterator<? extends Element> i) throws TDOMException
        {
          if (!i.hasNext())
              throw new TDOMException("expected <" + name + ">, found end");
          Element lookahead = i.lookahead(0);
          if (lookahead.getTagIndex() != TAG_INDEX)
              throw new TDOMException("expected <" + name + ">, found <" + lookahead.getName() + ">");
          return (Element_plus) i.next();
        }


    /**
     * Double dispatch to the visitor's overload for this type.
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
    public final Element_plus checkRequiredAttrs()
        {
          return this;
        }


    /**
     * Builds a new descriptor for the tag name and class on each call.
     */
    @User public static TypedDTD.ElementInfo getInterfaceInfo() 
        { 
          return new TypedDTD.ElementInfo(name, Element_plus.class); 
        }


}
