/*
 * Abstract supertype of the append and assign operator elements that routes each parsing path to
 * whichever subtype matches the input. On an event stream, lookahead accepts a literal "assignOp"
 * start tag or either subtype's head, while parse tries append first and then assign and throws if
 * neither matches. Semi-parsing over already built elements tests the same two subtypes in the
 * same order by tag index. DOM and mapping input go through parseAbstract with parseTable, and
 * decode reads an int key and looks up the subtype's decoding constructor in decodeTable.
 */
package eu.lorbevio.tools.ramus.alcuin.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.TDOMException;
import eu.lorbevio.tools.tdom.runtime.TypedContent;
import eu.lorbevio.tools.tdom.runtime.TypedDTD;
import eu.lorbevio.tools.tdom.runtime.Visitable;
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;

public abstract class Element_assignOp extends Element
implements Visitable<Visitor>
{

  // ................................................................
  // DEFAULT AND SPECIAL CONSTRUCTORS 
  // ................................................................

  Element_assignOp(NamespaceName name) {
    // Used by subtypes that build an element from its name.
    super(name);
  }


  /**
   * Used by subtypes built from a DOM element.
   */
  Element_assignOp(org.w3c.dom.Element elem_in) {
    // DOM-based
    super(elem_in);
  }


  // ................................................................
  // CONVERSION FROM DOM 
  // ................................................................


  static Element_assignOp parse(ContentMapping mapping, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    // Extracts the DOM element from the mapping and then follows the same parseAbstract route as
    // the DOM overload.
    return (Element_assignOp) parseAbstract(DTD.dtd, context, listener, parseTable, extractElement(mapping));
  }


  static Element_assignOp parse(org.w3c.dom.Element node, Extension context, ParseListener<Element> listener) 
  throws TDOMException
  {
    // parseAbstract receives the DTD and parseTable to pick the concrete subtype; the result is
    // cast to this abstract type.
    return (Element_assignOp) parseAbstract(DTD.dtd, context, listener, parseTable, node);
  }


  /** Access to "class invariant" constructor. */
  static TypedContent.ParsingConstructor<? extends Element_assignOp, Element, Extension, TDOMException> getParseClosure()
  {
    // Cached after the first call, as in the subtypes.
    if (parseClosure == null) 
      parseClosure =
        new TypedContent.ParsingConstructor<Element_assignOp, Element, Extension, TDOMException>()
      {
        public Element_assignOp newInstance(ContentMapping mapping, Extension context, ParseListener<Element> l)
            throws TDOMException
        {
          return Element_assignOp.parse(mapping, context, l);
        }

        public Element_assignOp newInstance(SAXEventStream stream, Extension context, ParseListener<Element> l)
            throws TDOMException
        {
          // Resolves to the dispatching stream parser, so the closure yields an append or assign
          // element.
          return Element_assignOp.parse(stream, context, l);
        }
      };
    return parseClosure;
  }

  
  static TypedContent.DecodingConstructor<? extends Element_assignOp, Extension, TDOMException> getDecodeClosure() {
    if (decodeClosure == null) 
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_assignOp, Extension, TDOMException>() {
      public Element_assignOp newInstance(DecodingInputStream in, Extension I) throws IOException, TDOMException {
        // Goes through the key-based decode, which picks the subtype.
        return Element_assignOp.decode(in, I);
      }
    };
    return decodeClosure;
  }


  /**
   * Zero or more elements of either subtype, in stream order; each element is parsed as its own
   * subtype.
   */
  static Element_assignOp[] parseStar(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    java.util.ArrayList<Element_assignOp> list = new java.util.ArrayList<Element_assignOp>();
    while (lookahead(stream, context, false)) {
      list.add(parse(stream, context, listener));
    }
    return list.toArray(new Element_assignOp[list.size()]);
  }


  /**
   * Parses one element without lookahead, so a head that matches neither subtype throws from
   * parse.
   */
  static Element_assignOp[] parsePlus(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    java.util.ArrayList<Element_assignOp> list = new java.util.ArrayList<Element_assignOp>();
    do {
      list.add(parse(stream, context, listener));
    } while (lookahead(stream, context, false));
    return list.toArray(new Element_assignOp[list.size()]);
  }


  /**
   * Returns null when no subtype matches the head.
   */
  static Element_assignOp parseOptional(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    if (lookahead(stream, context, false)) return parse(stream, context, listener);
    else return null;
  }


  /**
   * Level 0 checks for a start tag named "assignOp", and level 1 asks each concrete subtype in
   * turn.
   */
  static boolean lookahead(SAXEventStream stream, Extension context, boolean strong)
  {

    // level 0: head-based

    if (stream.lookaheadStartElement("assignOp")) {
      return true;
    }

    // level 1

    if (Element_append.lookahead(stream, context, false))
      return true;

    if (Element_assign.lookahead(stream, context, false))
      return true;

    return false;
  }


  /**
   * match any
   */
  public static Element_assignOp parse(SAXEventStream stream, Extension context, ParseListener<Element> listener)
  throws TDOMException
  {
    // Stays false and is passed unchanged to parseAndClose for whichever subtype matches.
    boolean pending = false;
    

    // Append is tested before assign; the first subtype whose lookahead succeeds is parsed and the
    // rest are skipped.
    if (Element_append.lookahead(stream, context, false)) {
      Element_assignOp node = (Element_append) Element_append.parse(stream, context, listener);
      return parseAndClose(node, stream, pending, "assignOp");
    }

    if (Element_assign.lookahead(stream, context, false)) {
      // Same step for assign: its stream parser records locations and notifies the listener before
      // parseAndClose runs.
      Element_assignOp node = (Element_assign) Element_assign.parse(stream, context, listener);
      return parseAndClose(node, stream, pending, "assignOp");
    }

    // fallthrough
    throw new TDOMException(stream.headToString());
  }


  
  // ................................................................
  // PARTIAL PARSING BASED ON SEMI-PARSED NODES
  // ................................................................

  static Element_assignOp[] semiparseStar(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    // Repeats semiparse while either subtype's tag index is at the head of the iterator.
    java.util.ArrayList<Element_assignOp> list = new java.util.ArrayList<Element_assignOp>();
    while (lookahead(iter, false)) {
      list.add(semiparse(iter));
    }
    return list.toArray(new Element_assignOp[list.size()]);
  }


  /**
   * The first semiparse runs unconditionally, so a wrong head throws at once.
   */
  static Element_assignOp[] semiparsePlus(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    java.util.ArrayList<Element_assignOp> list = new java.util.ArrayList<Element_assignOp>();
    do {
      list.add(semiparse(iter));
    } while (lookahead(iter, false));
    return list.toArray(new Element_assignOp[list.size()]);
  }


  /**
   * Returns null without moving the iterator when no subtype matches.
   */
  @Opt()
  static Element_assignOp semiparseOptional(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {
    if (lookahead(iter, false)) return semiparse(iter);
    else return null;
  }


  /**
   * The boolean argument is passed on as false and does not change the result.
   */
  static boolean lookahead(LookaheadIterator<? extends Element> iter, boolean level)
  {
    // level 1

    if (Element_append.lookahead(iter, false)) return true;
    
    if (Element_assign.lookahead(iter, false)) return true;
    
    return false;
  }


  /**
   * Uses the same subtype order as lookahead, so every element that lookahead accepts is handled
   * here.
   */
  static Element_assignOp semiparse(LookaheadIterator<? extends Element> iter)
  throws TDOMException
  {

    // level 1

    if (Element_append.lookahead(iter, false))
      return Element_append.semiparse(iter);

    // If neither subtype matches, the exception text is the head element's name.
    if (Element_assign.lookahead(iter, false))
      return Element_assign.semiparse(iter);

    // fallthrough
    throw new TDOMException(iter.lookahead(0).getName().toString());

  }

  
  // ................................................................
  // VISITATION 
  // ................................................................

  @Override
  public void host(Visitor V) {
    // Calls the visitor overload for the abstract type; subtypes override host with their own
    // overloads.
    V.visit(this);
  }


  // ................................................................
  // EXTERNALIZATION
  // ................................................................


  static Element_assignOp decode(DecodingInputStream in, Extension I)
  throws IOException, TDOMException
  {
    // The key selects the subtype's decoding constructor, and that subtype's decode reads the
    // rest; for assign nothing more is read.
    int key = in.readInt(0);
    return (Element_assignOp) decodeTable.get(key).newInstance(in, I);
  }


  // ................................................................
  // CLOSURES
  // ................................................................

  private static TypedContent.ParsingConstructor<? extends Element_assignOp, Element, Extension, TDOMException> parseClosure;

  /**
   * Filled lazily by getDecodeClosure.
   */
  private static TypedContent.DecodingConstructor<? extends Element_assignOp, Extension, TDOMException> decodeClosure;


  // ................................................................
  // EXPLICIT DOCLET-BASED META-INFORMATION (HOOKS)
  // ................................................................


  @eu.lorbevio.tools.tdom.doclet.User()
  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
	  // Describes this abstract type with no name of its own, listing append and assign as its
	  // concrete members.
	  return new TypedDTD.AbstractElementInfo(null, Element_assignOp.class,
		  Element_append.getInterfaceInfo(),
		  Element_assign.getInterfaceInfo());
  }


} // class
