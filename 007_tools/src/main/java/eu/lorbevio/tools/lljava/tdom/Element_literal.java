/*
 * Abstract base for literal elements that chooses among seven concrete literal kinds (float,
 * string, double, null, int, char, long) whenever a literal is read. Each input form has its own
 * dispatch. SAX parsing and semiparsing try the kinds' lookaheads in one fixed order and hand off
 * to the first that matches. DOM parsing goes through parseAbstract with this class's parse table.
 * Binary decoding picks a subtype's decoder by an int read from the stream. Parse and decode
 * closures are built lazily and cached in static fields, and the star, plus and optional helpers
 * let an enclosing content model read repeated or optional literals.
 */
package eu.lorbevio.tools.lljava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.TypedNode;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A language-dependent literal specification.  */
public abstract class  Element_literal extends Element implements Visitable<Visitor> {
  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Konstruktoren
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------



  Element_literal(final NamespaceName name)
  { super(name); }


  /** Used for source parsing from XML */
  Element_literal(final org.w3c.dom.Element _e) 
  { super(_e); }




  
  static Element_literal
  parse
  (final ContentMapping cm, final Extension x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Unwraps the DOM element from the mapping and lets parseAbstract pick the concrete literal
    // class through parseTable; the result is cast back to the abstract type.
    return (Element_literal) parseAbstract(DTD.dtd, x, listener, Element_literal.parseTable, extractElement(cm));
  }
  
  
  static Element_literal
  parse
  (final org.w3c.dom.Element _e, final Extension x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Same dispatch as the ContentMapping overload, but starting from a DOM element that is
    // already at hand.
    return (Element_literal) parseAbstract(DTD.dtd, x, listener, Element_literal.parseTable, _e);
  }

  
  /**
   * Created on the first getParseClosure call and reused on every later call.
   */
  private static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, TDOMException> parseClosure;
  static TypedContent.ParsingConstructor<? extends Element_literal, Element, Extension, TDOMException>
  getParseClosure ()
  {
    if (parseClosure == null)
    {
      // Sends a content mapping to the DOM dispatch and a SAX event stream to the streaming
      // dispatch, and each settles on a concrete literal kind.
      parseClosure = new TypedContent.ParsingConstructor<Element_literal, Element, Extension, TDOMException>()
       {
         @Override
         public Element_literal 
         newInstance
         (final ContentMapping cm, final Extension xterns,
          final TypedNode.ParseListener<Element> listener)
         throws TDOMException
         {
           return Element_literal.parse(cm, xterns, listener);
         }

         
         @Override
         public Element_literal
         newInstance
         (final SAXEventStream cm, final Extension xterns,
          final TypedNode.ParseListener<Element> listener)
         throws TDOMException
         {
           // Overload resolution sends the SAX stream to the streaming parse, not to the DOM one.
           return Element_literal.parse(cm, xterns, listener);
         }
         
       };
    }
    return parseClosure;
  }

  

  /**
   * Cached like parseClosure; the closure forwards to decode, which chooses the subtype by the int
   * it reads from the stream.
   */
  private static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TDOMException> decodeClosure;
  static TypedContent.DecodingConstructor<? extends Element_literal, Extension, TDOMException>
  getDecodeClosure ()
  {
    if (decodeClosure == null)
    {
      decodeClosure = new TypedContent.DecodingConstructor<Element_literal, Extension, TDOMException>()
       {
         @Override
         public Element_literal
         newInstance
         (final DecodingInputStream cm, final Extension xterns)
         throws IOException, TDOMException
         {
           return Element_literal.decode(cm, xterns);
         }

         
       };
    }
    return decodeClosure;
  }

  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Inhaltsmodell
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  

  static Element_literal[]
  parseStar
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Returns an empty array when no literal kind matches the head.
    final List<Element_literal> __result = new ArrayList<Element_literal>();
    while(lookahead(__esr, ___x, false)) {
      __result.add(parse(__esr, ___x, listener));
    }
    return __result.toArray(new Element_literal[__result.size()]);
  }
  
  static Element_literal[]
  parsePlus
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    final List<Element_literal> __result = new ArrayList<Element_literal>();
    // The first parse runs without a lookahead and throws if no kind matches, so at least one
    // literal is required.
    do {
      __result.add(parse(__esr, ___x, listener));
    } while (lookahead(__esr, ___x, false));
    return __result.toArray(new Element_literal[__result.size()]);
  }

  static Element_literal
  parseOptional
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Null when no literal kind matches the head.
    return lookahead(__esr, ___x, false) ? parse(__esr, ___x, listener) : null;    
  }

  static boolean
  lookahead
  (final SAXEventStream __esr, final Extension ___x, @SuppressWarnings("unused") final boolean ambiguous)
  {
    // A start tag named literal counts as a match, as does the start of any of the seven concrete
    // kinds.
    if (__esr.lookaheadStartElement("literal")) { return true; }
    // The kinds are checked in the same order that parse tries them.
    if (Element_floatLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_stringLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_doubleLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_nullLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_intLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_charLiteral.lookahead(__esr, ___x, false)) { return true; }
    if (Element_longLiteral.lookahead(__esr, ___x, false)) { return true; }
    return false;
  }

  public static Element_literal
  parse
  (final SAXEventStream __esr, final Extension ___x,
   final TypedNode.ParseListener<Element> listener)
  throws TDOMException
  {
    // Passed as false to each parseAndClose call below.
    final boolean ambiguous = false;

    // Kinds are tried in a fixed order and the first lookahead that succeeds wins; for example, a
    // floatLiteral head is parsed by Element_floatLiteral before the string kind is even tested.
    if (Element_floatLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_floatLiteral.parse(__esr, ___x, listener);
      // The parsed literal goes with the stream and the name literal to parseAndClose, whose
      // result is returned.
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_stringLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_stringLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_doubleLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_doubleLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_nullLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_nullLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_intLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_intLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_charLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_charLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    if (Element_longLiteral.lookahead(__esr, ___x, false)) {
      final Element_literal __a = Element_longLiteral.parse(__esr, ___x, listener);
      return parseAndClose(__a, __esr, ambiguous, "literal");         
    }

    // Reached only when no kind matched; the error text describes the stream's head.
    throw new TDOMException(__esr.headToString());
  }
  
  
  static Element_literal[] 
  semiparseStar 
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    // Consumes literals from the iterator for as long as any kind's lookahead matches the head.
    final List<Element_literal> __result = new ArrayList<Element_literal>();
    while(lookahead(__i, false)){ __result.add(semiparse(__i)); }
    return __result.toArray(new Element_literal[__result.size()]);
  }

  
  static Element_literal[] 
  semiparsePlus 
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    final List<Element_literal> __result = new ArrayList<Element_literal>();
    do
    {
      // Runs before any lookahead, so a missing first literal raises the error from semiparse.
      __result.add(semiparse(__i));
    }
    while(lookahead(__i, false));
    return __result.toArray(new Element_literal[__result.size()]);
  }

  
  @Opt
  static Element_literal
  semiparseOptional
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    return lookahead(__i, false) ? semiparse(__i) : null;
  }


  static boolean 
  lookahead 
  (final LookaheadIterator<? extends Element> __i, @SuppressWarnings("unused") final boolean a)
  {
    // Only the seven concrete kinds are tested, in the same order that semiparse uses.
    if (Element_floatLiteral.lookahead(__i, false)) { return true; }
    if (Element_stringLiteral.lookahead(__i, false)) { return true; }
    if (Element_doubleLiteral.lookahead(__i, false)) { return true; }
    if (Element_nullLiteral.lookahead(__i, false)) { return true; }
    if (Element_intLiteral.lookahead(__i, false)) { return true; }
    if (Element_charLiteral.lookahead(__i, false)) { return true; }
    if (Element_longLiteral.lookahead(__i, false)) { return true; }
    return false;
  }

  
  static Element_literal
  semiparse
  (final LookaheadIterator<? extends Element> __i)
  throws TDOMException
  {
    // Same order as the SAX parse; each branch hands the iterator to the matching kind's
    // semiparse, which takes that element.
    if (Element_floatLiteral.lookahead(__i, false))
    {
      return Element_floatLiteral.semiparse(__i);    
    }
    
    if (Element_stringLiteral.lookahead(__i, false))
    {
      return Element_stringLiteral.semiparse(__i);    
    }
    
    if (Element_doubleLiteral.lookahead(__i, false))
    {
      return Element_doubleLiteral.semiparse(__i);    
    }
    
    if (Element_nullLiteral.lookahead(__i, false))
    {
      return Element_nullLiteral.semiparse(__i);    
    }
    
    if (Element_intLiteral.lookahead(__i, false))
    {
      return Element_intLiteral.semiparse(__i);    
    }
    
    if (Element_charLiteral.lookahead(__i, false))
    {
      return Element_charLiteral.semiparse(__i);    
    }
    
    if (Element_longLiteral.lookahead(__i, false))
    {
      return Element_longLiteral.semiparse(__i);    
    }
    
    // Reached when no kind matches; the message is the head element's name.
    throw new TDOMException(__i.lookahead(0).getName().toString());
  }
  

  
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  // Sonstiges
  //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
  

  
  @Override
  public void
  host 
  (final Visitor __worker)
  { __worker.visit(this); }

  

  static Element_literal 
  decode
  (final DecodingInputStream __dis, final Extension ___x)
  throws IOException, TDOMException
  {
    // Reads an int and uses it as the key into decodeTable to pick the concrete kind's decoding
    // constructor, which then builds the literal from the same stream.
    return (Element_literal) Element_literal.decodeTable.get(__dis.readInt(0)).newInstance(__dis, ___x);
  }

  
  
//------------------------------------------------------------------------
// Static module interface information

  public static @User TypedDTD.AbstractElementInfo
  getInterfaceInfo
  ()
  {
    // Gives no name of its own, only the class and the interface infos of the seven concrete
    // kinds.
    return new TypedDTD.AbstractElementInfo
    (null, Element_literal.class,
    Element_stringLiteral.getInterfaceInfo(),
       Element_doubleLiteral.getInterfaceInfo(),
       Element_intLiteral.getInterfaceInfo(),
       Element_floatLiteral.getInterfaceInfo(),
       Element_nullLiteral.getInterfaceInfo(),
       Element_charLiteral.getInterfaceInfo(),
       Element_longLiteral.getInterfaceInfo());
  }
  

}
