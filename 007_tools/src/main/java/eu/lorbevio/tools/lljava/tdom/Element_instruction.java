/*
 * Defines the abstract node for an instruction and routes parsing, semiparsing and decoding to one
 * of twenty-three concrete instruction element classes. SAX input is probed with lookahead, and
 * the first subtype whose check matches runs its parser. Already built element lists are
 * classified the same way by the semiparse methods. Binary input is decoded by reading an integer
 * tag and looking up a constructor in decodeTable, while ContentMapping and DOM input go through
 * parseAbstract with parseTable. Star, plus and optional variants wrap the single-item parsers,
 * and lazily built closures expose parse and decode as factory objects.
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

/**
 * The TDOM-generated Element-class representing a {@link DTD} element of
 * element-type <code>&lt;instruction&gt;</code>.
 */
public abstract
  class Element_instruction
    extends Element_statement
    implements Visitable<Visitor>
{
  /* ***************************************
   * Constructors
   */
  /* Runtime constructors for nodes */
  Element_instruction(NamespaceName p_name) { super(p_name); }
  /**
   * Wraps an existing DOM element and, like the name-based constructor, only forwards to
   * Element_statement; because the class is abstract, these constructors run only while a concrete
   * instruction subtype is being built.
   */
  Element_instruction(org.w3c.dom.Element p_node) { super(p_node); }

  /**
   * Constructing an instance by parsing {@link ContentMapping} input form.
   */
  static
  Element_instruction parse(
      final ContentMapping p_src,
      final Extension p_ext,
      final TypedNode.ParseListener<Element> p_parseCallbacks
      )
    throws TDOMException
  {
    // do context-sensitive parsing
    return (Element_instruction) parseAbstract( DTD.dtd,
                                                p_ext,
                                                p_parseCallbacks,
                                                parseTable,
                                                extractElement(p_src));
  }


  /**
   * Parsing an element from a {@link org.w3c.dom.Element}.
   */
  static
  Element_instruction parse(
      final org.w3c.dom.Element p_src,
      final Extension p_ext,
      final TypedNode.ParseListener<Element> p_parseCallbacks
      )
    throws TDOMException
  {
    // do context-sensitive parsing
    return (Element_instruction) parseAbstract(DTD.dtd,
                                               p_ext,
                                               p_parseCallbacks,
                                               parseTable,
                                               p_src);
  }


  /* ***************************************
   * Parse- and decode-constructor factory
   */

  private static TypedContent.ParsingConstructor<? extends Element_instruction,Element,Extension, TDOMException> parseClosure;
  /**
   * Cached decoding factory; like parseClosure it starts null, is created on the first call to its
   * getter, and the same instance is returned afterwards.
   */
  private static TypedContent.DecodingConstructor<? extends Element_instruction,Extension, TDOMException> decodeClosure;




  /**
   * Returns a ParsingConstructor whose two newInstance methods forward to this class's static
   * parse overloads, so a caller that holds only the factory reaches the same dispatch as a direct
   * call.
   */
  static
  TypedContent.ParsingConstructor<? extends Element_instruction,Element,Extension, TDOMException>
    getParseClosure()
  {
    // Built once, on the first call; later calls skip this branch and return the cached object.
    if ( parseClosure == null )
      parseClosure = new TypedContent.ParsingConstructor<Element_instruction,Element,Extension, TDOMException>()
        {
          public Element_instruction newInstance( ContentMapping p_mapping,
                                                  Extension p_context,
                                                  TypedNode.ParseListener<Element> p_parseCallbacks
                                                  )
            throws TDOMException
          {
            // Resolves to the ContentMapping overload, which goes through parseAbstract with
            // parseTable rather than through the chain of subtype lookahead checks.
            return parse( p_mapping, p_context, p_parseCallbacks );
          }


          public Element_instruction newInstance( SAXEventStream p_src,
                                                  Extension p_context,
                                                  TypedNode.ParseListener<Element> p_parseCallbacks
                                                  )
            throws TDOMException
          {
            // Resolves to the SAX overload below, which selects the first subtype whose lookahead
            // accepts the head of the stream.
            return parse( p_src, p_context, p_parseCallbacks );
          }
        };
    return parseClosure;
  }


  /**
   * Returns a DecodingConstructor that forwards to decode; it is built on the first call and
   * cached in decodeClosure, the same way as the parse factory.
   */
  static
  TypedContent.DecodingConstructor<? extends Element_instruction,Extension, TDOMException> getDecodeClosure()
  {
    if ( decodeClosure == null )
      decodeClosure = new TypedContent.DecodingConstructor<Element_instruction,Extension, TDOMException>()
        {
          public Element_instruction newInstance( DecodingInputStream p_is,
                                                  Extension p_context )
            throws IOException, TDOMException
          {
            // The concrete subtype is chosen by the tag read inside decode, not by this factory,
            // so one factory serves every instruction kind.
            return decode(p_is, p_context);
          }
        };
    return decodeClosure;
  }
  /* ***************************************
   * Parse-methods
   */


  static
  Element_instruction[] parseStar( SAXEventStream p_src,
                                  Extension p_ext,
                                  TypedNode.ParseListener<Element> p_parseCallbacks
                                 )
    throws TDOMException
  {
    // Collects zero or more instructions: the loop runs only while the head of the stream matches
    // an instruction lookahead, so an empty array comes back when the first event is not an
    // instruction.
    ArrayList<Element_instruction> result = new ArrayList<Element_instruction>();
    while ( lookahead(p_src, p_ext, false) )
    {
      result.add( parse(p_src, p_ext, p_parseCallbacks) );
    }
    // Copies the list into an exactly sized array in stream order; for example, three matched
    // instructions yield an array of length 3.
    return result.toArray(new Element_instruction[result.size()]);
  }


  static
  Element_instruction[] parsePlus( SAXEventStream p_src,
                                  Extension p_ext,
                                  TypedNode.ParseListener<Element> p_parseCallbacks
                                  )
    throws TDOMException
  {
    // Requires at least one instruction: the first parse runs without a lookahead check, so if no
    // subtype accepts the head of the stream, parse throws TDOMException with the head rendered as
    // text.
    ArrayList<Element_instruction> result = new ArrayList<Element_instruction>();
    do
    {
      result.add( parse(p_src, p_ext, p_parseCallbacks) );
    } while ( lookahead(p_src, p_ext, false) );
    return result.toArray(new Element_instruction[result.size()]);
  }


  static
  Element_instruction parseOptional( SAXEventStream p_src,
                                     Extension p_ext,
                                     TypedNode.ParseListener<Element> p_parseCallbacks
                                     )
    throws TDOMException
  {
    // Yields null when the head of the stream is not an instruction, and exactly one parsed
    // instruction otherwise.
    Element_instruction result = null;
    if ( lookahead(p_src, p_ext, false) )
    {
      result = parse(p_src, p_ext, p_parseCallbacks);
    }
    return result;
  }


  /**
   * Reports whether the next SAX content can start an instruction by trying the literal name and
   * then each subtype's lookahead in a fixed order, returning true at the first hit; every subtype
   * is asked with false for the concrete flag.
   */
  static
  boolean
    lookahead(SAXEventStream p_src, Extension p_ext, boolean p_concrete)
  {
    // A start element named instruction is accepted here before any subtype is consulted.
    if ( p_src.lookaheadStartElement("instruction") ) return true;
    if ( Element_storeInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_instanceofInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_nopInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_throwInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_popInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_dupInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_gotoInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_swapInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_invokeInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_enterInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_getInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_putInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_returnInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_exitInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_newInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_localInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_ifInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_tryInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_lengthInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_switchInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_loadInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_castInstruction.lookahead(p_src, p_ext, false) ) return true;
    if ( Element_arithInstruction.lookahead(p_src, p_ext, false) ) return true;
    // Reached only when neither the instruction name nor any of the 23 subtype checks matched;
    // parseStar and parseOptional stop or skip on this result.
    return false;
  }


  /**
   * Parses one instruction by testing subtype lookaheads in the same order as lookahead and
   * passing the first matching subtype's parse result to parseAndClose with the name instruction.
   * The first match returns, so order decides ties: if a head were accepted by both
   * storeInstruction and loadInstruction, storeInstruction would win.
   */
  public static
  Element_instruction
    parse(SAXEventStream p_src, Extension p_ext, TypedNode.ParseListener<Element> p_parseCallbacks)
      throws TDOMException
  {
    // found is never changed below, so every parseAndClose call receives false.
    boolean found = false;
    // Each branch tests one subtype and, on a match, parses and returns at once, so later subtypes
    // are never probed.
    if ( Element_storeInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_storeInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_instanceofInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_instanceofInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_nopInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_nopInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_throwInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_throwInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_popInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_popInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_dupInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_dupInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_gotoInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_gotoInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_swapInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_swapInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_invokeInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_invokeInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_enterInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_enterInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_getInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_getInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_putInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_putInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_returnInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_returnInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_exitInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_exitInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_newInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_newInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_localInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_localInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_ifInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_ifInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_tryInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_tryInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_lengthInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_lengthInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_switchInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_switchInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_loadInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_loadInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_castInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_castInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    if ( Element_arithInstruction.lookahead(p_src, p_ext, false) )
    {
      return parseAndClose(Element_arithInstruction.parse(p_src, p_ext, p_parseCallbacks), p_src, found, "instruction");
    }
    // Reached when no subtype lookahead accepts the head of the stream; the message carries the
    // stream's text rendering of that head.
    throw new TDOMException(p_src.headToString());
  }


  /* ***************************************
   * Semiparse-methods
   */


  static
  Element_instruction[]
    semiparseStar( LookaheadIterator<? extends Element> p_content )
      throws TDOMException
  {
    // The semiparse variants classify Element objects from a LookaheadIterator instead of reading
    // SAX events; this one collects zero or more and returns an empty array when the next element
    // matches no subtype.
    final ArrayList<Element_instruction> result = new ArrayList<Element_instruction>();
    while ( Element_instruction.lookahead(p_content, false) )
    {
      result.add(semiparse(p_content));
    }
    return result.toArray(new Element_instruction[result.size()]);
  }


  static
  Element_instruction[]
    semiparsePlus( LookaheadIterator<? extends Element> p_content )
      throws TDOMException
  {
    final ArrayList<Element_instruction> result = new ArrayList<Element_instruction>();
    // As in parsePlus, the first semiparse runs unchecked, so an iterator whose next element is
    // not an instruction makes semiparse throw TDOMException.
    do
    {
      result.add(semiparse(p_content));
    } while ( Element_instruction.lookahead(p_content, false) );
    return result.toArray(new Element_instruction[result.size()]);
  }


  @Opt
  static Element_instruction
    semiparseOptional( LookaheadIterator<? extends Element> p_content )
      throws TDOMException
  {
    // Yields null when the next element matches no subtype, and one semiparsed instruction
    // otherwise.
    Element_instruction result = null;
    if ( Element_instruction.lookahead(p_content, false) )
    {
      result = semiparse(p_content);
    }
    return result;
  }


  /**
   * Unlike the SAX lookahead, this one has no check for an element named instruction; it answers
   * true only if one of the 23 subtype lookaheads accepts the next element, tried in the same
   * order as the SAX version.
   */
  static
  boolean lookahead( LookaheadIterator<? extends Element> p_content, boolean p_concrete )
  {
    if ( Element_storeInstruction.lookahead(p_content, false) ) return true;
    if ( Element_instanceofInstruction.lookahead(p_content, false) ) return true;
    if ( Element_nopInstruction.lookahead(p_content, false) ) return true;
    if ( Element_throwInstruction.lookahead(p_content, false) ) return true;
    if ( Element_popInstruction.lookahead(p_content, false) ) return true;
    if ( Element_dupInstruction.lookahead(p_content, false) ) return true;
    if ( Element_gotoInstruction.lookahead(p_content, false) ) return true;
    if ( Element_swapInstruction.lookahead(p_content, false) ) return true;
    if ( Element_invokeInstruction.lookahead(p_content, false) ) return true;
    if ( Element_enterInstruction.lookahead(p_content, false) ) return true;
    if ( Element_getInstruction.lookahead(p_content, false) ) return true;
    if ( Element_putInstruction.lookahead(p_content, false) ) return true;
    if ( Element_returnInstruction.lookahead(p_content, false) ) return true;
    if ( Element_exitInstruction.lookahead(p_content, false) ) return true;
    if ( Element_newInstruction.lookahead(p_content, false) ) return true;
    if ( Element_localInstruction.lookahead(p_content, false) ) return true;
    if ( Element_ifInstruction.lookahead(p_content, false) ) return true;
    if ( Element_tryInstruction.lookahead(p_content, false) ) return true;
    if ( Element_lengthInstruction.lookahead(p_content, false) ) return true;
    if ( Element_switchInstruction.lookahead(p_content, false) ) return true;
    if ( Element_loadInstruction.lookahead(p_content, false) ) return true;
    if ( Element_castInstruction.lookahead(p_content, false) ) return true;
    if ( Element_arithInstruction.lookahead(p_content, false) ) return true;
    return false;
  }


  /**
   * Hands the next element to the first subtype whose lookahead accepts it and returns that
   * subtype's semiparse result directly, with no parseAndClose step.
   */
  static
  Element_instruction semiparse(
      LookaheadIterator<? extends Element> p_content
      )
    throws TDOMException
  {
    // The order here matches the iterator lookahead above, so the subtype that makes lookahead
    // report a hit is the same one that semiparses.
    if ( Element_storeInstruction.lookahead(p_content, false) )
      return Element_storeInstruction.semiparse(p_content);
    if ( Element_instanceofInstruction.lookahead(p_content, false) )
      return Element_instanceofInstruction.semiparse(p_content);
    if ( Element_nopInstruction.lookahead(p_content, false) )
      return Element_nopInstruction.semiparse(p_content);
    if ( Element_throwInstruction.lookahead(p_content, false) )
      return Element_throwInstruction.semiparse(p_content);
    if ( Element_popInstruction.lookahead(p_content, false) )
      return Element_popInstruction.semiparse(p_content);
    if ( Element_dupInstruction.lookahead(p_content, false) )
      return Element_dupInstruction.semiparse(p_content);
    if ( Element_gotoInstruction.lookahead(p_content, false) )
      return Element_gotoInstruction.semiparse(p_content);
    if ( Element_swapInstruction.lookahead(p_content, false) )
      return Element_swapInstruction.semiparse(p_content);
    if ( Element_invokeInstruction.lookahead(p_content, false) )
      return Element_invokeInstruction.semiparse(p_content);
    if ( Element_enterInstruction.lookahead(p_content, false) )
      return Element_enterInstruction.semiparse(p_content);
    if ( Element_getInstruction.lookahead(p_content, false) )
      return Element_getInstruction.semiparse(p_content);
    if ( Element_putInstruction.lookahead(p_content, false) )
      return Element_putInstruction.semiparse(p_content);
    if ( Element_returnInstruction.lookahead(p_content, false) )
      return Element_returnInstruction.semiparse(p_content);
    if ( Element_exitInstruction.lookahead(p_content, false) )
      return Element_exitInstruction.semiparse(p_content);
    if ( Element_newInstruction.lookahead(p_content, false) )
      return Element_newInstruction.semiparse(p_content);
    if ( Element_localInstruction.lookahead(p_content, false) )
      return Element_localInstruction.semiparse(p_content);
    if ( Element_ifInstruction.lookahead(p_content, false) )
      return Element_ifInstruction.semiparse(p_content);
    if ( Element_tryInstruction.lookahead(p_content, false) )
      return Element_tryInstruction.semiparse(p_content);
    if ( Element_lengthInstruction.lookahead(p_content, false) )
      return Element_lengthInstruction.semiparse(p_content);
    if ( Element_switchInstruction.lookahead(p_content, false) )
      return Element_switchInstruction.semiparse(p_content);
    if ( Element_loadInstruction.lookahead(p_content, false) )
      return Element_loadInstruction.semiparse(p_content);
    if ( Element_castInstruction.lookahead(p_content, false) )
      return Element_castInstruction.semiparse(p_content);
    if ( Element_arithInstruction.lookahead(p_content, false) )
      return Element_arithInstruction.semiparse(p_content);
    // With no match, the message is the name of the next element, read through lookahead(0).
    throw new TDOMException(p_content.lookahead(0).getName().toString());
  }


  /* ***************************************
   * Visitor dispatch
   */

  @Override
  public
  void host( final Visitor p_visitor )
  {
    // Double dispatch: overload resolution uses Element_instruction as the static type of this, so
    // the visitor receives its instruction-level callback unless a subtype overrides host.
    p_visitor.visit(this);
  }


  /* ***************************************
   * Decoder
   */

  static
  Element_instruction decode( DecodingInputStream p_is, Extension p_ext )
    throws IOException, TDOMException
  {
    // The first integer read from the stream selects the concrete subtype through decodeTable.
    int tag = p_is.readInt(0);
    TypedContent.DecodingConstructor<?,Extension, TDOMException> constr =
      decodeTable.get(tag);
    // The chosen constructor reads the rest of the element from the same stream; the result is
    // cast to Element_instruction, so a tag that maps to a non-instruction type makes the cast
    // throw ClassCastException.
    Element_instruction result = (Element_instruction) constr.newInstance(p_is, p_ext);
    return result;
  }


  /* ***************************************
   * Interface Info
   */

  @User
  public static
  TypedDTD.AbstractElementInfo getInterfaceInfo()
  {
    // Builds the abstract element info with null as the first argument, then this class, then the
    // interface info of each of the 23 concrete subtypes, in an order that differs from the
    // lookahead chain.
    return new TypedDTD.AbstractElementInfo
                 ( null,
                   Element_instruction.class,
                   Element_storeInstruction.getInterfaceInfo(),
                   Element_nopInstruction.getInterfaceInfo(),
                   Element_throwInstruction.getInterfaceInfo(),
                   Element_gotoInstruction.getInterfaceInfo(),
                   Element_invokeInstruction.getInterfaceInfo(),
                   Element_enterInstruction.getInterfaceInfo(),
                   Element_putInstruction.getInterfaceInfo(),
                   Element_returnInstruction.getInterfaceInfo(),
                   Element_newInstruction.getInterfaceInfo(),
                   Element_localInstruction.getInterfaceInfo(),
                   Element_lengthInstruction.getInterfaceInfo(),
                   Element_switchInstruction.getInterfaceInfo(),
                   Element_castInstruction.getInterfaceInfo(),
                   Element_instanceofInstruction.getInterfaceInfo(),
                   Element_popInstruction.getInterfaceInfo(),
                   Element_dupInstruction.getInterfaceInfo(),
                   Element_swapInstruction.getInterfaceInfo(),
                   Element_getInstruction.getInterfaceInfo(),
                   Element_exitInstruction.getInterfaceInfo(),
                   Element_ifInstruction.getInterfaceInfo(),
                   Element_tryInstruction.getInterfaceInfo(),
                   Element_loadInstruction.getInterfaceInfo(),
                   Element_arithInstruction.getInterfaceInfo() );
  }

}
