/*
 * Builds the abstract modifier element by handing each job to whichever concrete modifier subtype
 * fits the input. SAX parsing, semiparsing of already built elements, and binary decoding each
 * pick a subtype: the first two try every subtype's lookahead in one fixed order and take the
 * first that says yes, while decode reads a tag index and looks it up in decodeTable. The star,
 * plus and optional helpers wrap a single parse in repetition or optionality. Cached closures let
 * generic content code call parse and decode without naming this type.
 */
package eu.lorbevio.tools.lljava.tdom;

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
 * This interface type provides a common superclass for the element types of "modifier":
 * <publicModifier>, <privateModifier>, <protectedModifier>, <abstractModifier>, <staticModifier>, <finalModifier>, <syntheticModifier>, <enumModifier>, <interfaceModifier>, <annotationModifier>, <volatileModifier>, <transientModifier>, <synchronizedModifier>, <bridgeModifier>, <varargsModifier>, <nativeModifier>, <strictModifier>, <superModifier>.
 */
public abstract class Element_modifier
    extends Element
    implements Visitable<Visitor> {

  /* package */ Element_modifier(NamespaceName name) {
    // Package-private, so only classes in this package can construct a modifier; this form starts
    // a fresh node from a name, the next wraps an existing DOM element.
    super(name);
  }

  /* package */ Element_modifier(org.w3c.dom.Element dom_elem) {
    super(dom_elem);
  }

  /**
   * This method is responsible to create the appropriate concrete element
   * for the given content.
   */
  /* package */ static Element_modifier parse(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // The content mapping is first reduced to its DOM element with extractElement, so both
    // overloads end in the same parseAbstract call with the shared DTD and parseTable; the cast
    // assumes parseTable yields a modifier subtype.
    return (Element_modifier) parseAbstract(DTD.dtd, extension, var_listener, parseTable, extractElement(var_content));
  }

  /* package */ static Element_modifier parse(org.w3c.dom.Element var_elem, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    return (Element_modifier) parseAbstract(DTD.dtd, extension, var_listener, parseTable, var_elem);
  }

  /* package */ static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> getParseClosure() {
    // Created on the first call and kept in parseClosure, so every later call returns the same
    // closure object.
    if (parseClosure == null) {
      parseClosure = new TypedContent.ParsingConstructor<Element_modifier, Element, Extension, TDOMException>() {

        @Override
        public Element_modifier newInstance(ContentMapping var_content, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // Forwards to the static overload for content mappings; the generic caller never needs
          // to know which concrete modifier will be built.
          return parse(var_content, extension, var_listener);
        }

        @Override
        public Element_modifier newInstance(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
          // Forwards to the SAX overload, which picks the concrete subtype by looking ahead in the
          // stream.
          return parse(var_peekAhead, extension, var_listener);
        }
      };
    }
    return parseClosure;
  }

  /**
   * Null until getParseClosure first runs; read and written only there.
   */
  private static TypedContent.ParsingConstructor<? extends Element_modifier, Element, Extension, TDOMException> parseClosure;

  /* package */ static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> getDecodeClosure() {
    // Same lazy caching as getParseClosure, but for the binary decoding path.
    if (decodeClosure == null) {
      decodeClosure = new TypedContent.DecodingConstructor<Element_modifier, Extension, TDOMException>() {

        @Override
        public Element_modifier newInstance(DecodingInputStream var_in, Extension extension) throws IOException, TDOMException {
          // decode reads the subtype's tag index first, so this closure works for every concrete
          // modifier.
          return decode(var_in, extension);
        }

      };
    }
    return decodeClosure;

  }

  /**
   * Null until getDecodeClosure first runs.
   */
  private static TypedContent.DecodingConstructor<? extends Element_modifier, Extension, TDOMException> decodeClosure;

  /* package */ static Element_modifier[] parseStar(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Zero or more modifiers: lookahead is checked before each parse, so if the next event fits no
    // modifier the result is an empty array, not an error.
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    while (lookahead(var_peekAhead, extension, false)) {
      Element_modifier var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    }
    // Example: a stream with public, then static, then an unrelated start tag gives an array of
    // length 2, and the loop stops at the unrelated tag.
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier[] parsePlus(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    // One or more modifiers: parse runs before the first lookahead, so if no modifier comes first,
    // parse throws a TDOMException built from the stream head instead of returning an empty array.
    do {
      Element_modifier var_e2 = parse(var_peekAhead, extension, var_listener);
      var_e1.add(var_e2);
    } while (lookahead(var_peekAhead, extension, false));
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier parseOptional(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Returns null rather than throwing when nothing matches, so callers must be ready for a null
    // result.
    boolean var_lookahead = lookahead(var_peekAhead, extension, false);
    if (var_lookahead) {
      return parse(var_peekAhead, extension, var_listener);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(SAXEventStream var_s, Extension extension, boolean var_undefined) {
    // A start tag literally named modifier is accepted first; after that each subtype's own check
    // is tried in a fixed order, stopping at the first true.
    if (var_s.lookaheadStartElement("modifier")) {
      return true;
    }
    else if (Element_publicModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_privateModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_protectedModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_abstractModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_staticModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_finalModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_syntheticModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_enumModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_interfaceModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_annotationModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_volatileModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_transientModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_synchronizedModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_bridgeModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_varargsModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_nativeModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_strictModifier.lookahead(var_s, extension, false)) return true;
    else if (Element_superModifier.lookahead(var_s, extension, false)) return true;
    else return false;
  }

  /**
   * Parses whichever concrete element comes next in the stream and
   * closes it as a modifier.
   */
  public static Element_modifier parse(SAXEventStream var_peekAhead, Extension extension, TypedNode.ParseListener<Element> var_listener) throws TDOMException {
    // Same order as the SAX lookahead; the first subtype whose check succeeds parses its element,
    // and the result goes to parseAndClose with the name modifier.
    if (Element_publicModifier.lookahead(var_peekAhead, extension, false)) {
      Element_publicModifier var_space = Element_publicModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_privateModifier.lookahead(var_peekAhead, extension, false)) {
      Element_privateModifier var_space = Element_privateModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_protectedModifier.lookahead(var_peekAhead, extension, false)) {
      Element_protectedModifier var_space = Element_protectedModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_abstractModifier.lookahead(var_peekAhead, extension, false)) {
      Element_abstractModifier var_space = Element_abstractModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_staticModifier.lookahead(var_peekAhead, extension, false)) {
      Element_staticModifier var_space = Element_staticModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_finalModifier.lookahead(var_peekAhead, extension, false)) {
      Element_finalModifier var_space = Element_finalModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_syntheticModifier.lookahead(var_peekAhead, extension, false)) {
      Element_syntheticModifier var_space = Element_syntheticModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_enumModifier.lookahead(var_peekAhead, extension, false)) {
      Element_enumModifier var_space = Element_enumModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_interfaceModifier.lookahead(var_peekAhead, extension, false)) {
      Element_interfaceModifier var_space = Element_interfaceModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_annotationModifier.lookahead(var_peekAhead, extension, false)) {
      Element_annotationModifier var_space = Element_annotationModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_volatileModifier.lookahead(var_peekAhead, extension, false)) {
      Element_volatileModifier var_space = Element_volatileModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_transientModifier.lookahead(var_peekAhead, extension, false)) {
      Element_transientModifier var_space = Element_transientModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_synchronizedModifier.lookahead(var_peekAhead, extension, false)) {
      Element_synchronizedModifier var_space = Element_synchronizedModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_bridgeModifier.lookahead(var_peekAhead, extension, false)) {
      Element_bridgeModifier var_space = Element_bridgeModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_varargsModifier.lookahead(var_peekAhead, extension, false)) {
      Element_varargsModifier var_space = Element_varargsModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_nativeModifier.lookahead(var_peekAhead, extension, false)) {
      Element_nativeModifier var_space = Element_nativeModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_strictModifier.lookahead(var_peekAhead, extension, false)) {
      Element_strictModifier var_space = Element_strictModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else if (Element_superModifier.lookahead(var_peekAhead, extension, false)) {
      // If no branch matched, the exception message is the stream's headToString, so the event
      // that fit no modifier appears in the error.
      Element_superModifier var_space = Element_superModifier.parse(var_peekAhead, extension, var_listener);
      return parseAndClose(var_space, var_peekAhead, false, "modifier");
    } else throw new TDOMException(var_peekAhead.headToString());
  }

  /* package */ static Element_modifier[] semiparseStar(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Works on an iterator over elements that are already built, not on raw SAX events; zero
    // matches give an empty array.
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    while (lookahead(var_content, false)) {
      Element_modifier var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    }
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier[] semiparsePlus(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // semiparse runs before any lookahead, so an iterator that does not begin with a modifier
    // makes it throw.
    ArrayList<Element_modifier> var_e1 = new ArrayList<Element_modifier>();
    do {
      Element_modifier var_e2 = semiparse(var_content);
      var_e1.add(var_e2);
    } while (lookahead(var_content, false));
    return var_e1.toArray(new Element_modifier[var_e1.size()]);
  }

  /* package */ static Element_modifier semiparseOptional(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Returns null when the next element is no modifier, or when the iterator is empty and every
    // subtype check fails.
    boolean var_lookahead = lookahead(var_content, false);
    if (var_lookahead) {
      return semiparse(var_content);
    } else {
      return null;
    }
  }

  /* package */ static boolean lookahead(LookaheadIterator<? extends Element> var_content, boolean var_undefined) {
    // Unlike the SAX form, there is no test for a generic modifier tag; only the concrete subtypes
    // are checked, in the same order.
    if (Element_publicModifier.lookahead(var_content, false)) return true;
    else if (Element_privateModifier.lookahead(var_content, false)) return true;
    else if (Element_protectedModifier.lookahead(var_content, false)) return true;
    else if (Element_abstractModifier.lookahead(var_content, false)) return true;
    else if (Element_staticModifier.lookahead(var_content, false)) return true;
    else if (Element_finalModifier.lookahead(var_content, false)) return true;
    else if (Element_syntheticModifier.lookahead(var_content, false)) return true;
    else if (Element_enumModifier.lookahead(var_content, false)) return true;
    else if (Element_interfaceModifier.lookahead(var_content, false)) return true;
    else if (Element_annotationModifier.lookahead(var_content, false)) return true;
    else if (Element_volatileModifier.lookahead(var_content, false)) return true;
    else if (Element_transientModifier.lookahead(var_content, false)) return true;
    else if (Element_synchronizedModifier.lookahead(var_content, false)) return true;
    else if (Element_bridgeModifier.lookahead(var_content, false)) return true;
    else if (Element_varargsModifier.lookahead(var_content, false)) return true;
    else if (Element_nativeModifier.lookahead(var_content, false)) return true;
    else if (Element_strictModifier.lookahead(var_content, false)) return true;
    else if (Element_superModifier.lookahead(var_content, false)) return true;
    else return false;
  }

  /* package */ static Element_modifier semiparse(LookaheadIterator<? extends Element> var_content) throws TDOMException {
    // Each branch returns the subtype's semiparse result directly, with no closing step, because
    // the elements in the iterator are already complete.
    if (Element_publicModifier.lookahead(var_content, false)) {
      return Element_publicModifier.semiparse(var_content);
    } else if (Element_privateModifier.lookahead(var_content, false)) {
      return Element_privateModifier.semiparse(var_content);
    } else if (Element_protectedModifier.lookahead(var_content, false)) {
      return Element_protectedModifier.semiparse(var_content);
    } else if (Element_abstractModifier.lookahead(var_content, false)) {
      return Element_abstractModifier.semiparse(var_content);
    } else if (Element_staticModifier.lookahead(var_content, false)) {
      return Element_staticModifier.semiparse(var_content);
    } else if (Element_finalModifier.lookahead(var_content, false)) {
      return Element_finalModifier.semiparse(var_content);
    } else if (Element_syntheticModifier.lookahead(var_content, false)) {
      return Element_syntheticModifier.semiparse(var_content);
    } else if (Element_enumModifier.lookahead(var_content, false)) {
      return Element_enumModifier.semiparse(var_content);
    } else if (Element_interfaceModifier.lookahead(var_content, false)) {
      return Element_interfaceModifier.semiparse(var_content);
    } else if (Element_annotationModifier.lookahead(var_content, false)) {
      return Element_annotationModifier.semiparse(var_content);
    } else if (Element_volatileModifier.lookahead(var_content, false)) {
      return Element_volatileModifier.semiparse(var_content);
    } else if (Element_transientModifier.lookahead(var_content, false)) {
      return Element_transientModifier.semiparse(var_content);
    } else if (Element_synchronizedModifier.lookahead(var_content, false)) {
      return Element_synchronizedModifier.semiparse(var_content);
    } else if (Element_bridgeModifier.lookahead(var_content, false)) {
      return Element_bridgeModifier.semiparse(var_content);
    } else if (Element_varargsModifier.lookahead(var_content, false)) {
      return Element_varargsModifier.semiparse(var_content);
    } else if (Element_nativeModifier.lookahead(var_content, false)) {
      return Element_nativeModifier.semiparse(var_content);
    } else if (Element_strictModifier.lookahead(var_content, false)) {
      return Element_strictModifier.semiparse(var_content);
    } else if (Element_superModifier.lookahead(var_content, false)) {
      // When no subtype matches, the exception message is the name of the element at lookahead(0).
      return Element_superModifier.semiparse(var_content);
    } else throw new TDOMException(var_content.lookahead(0).getName().toString());
  }

  /**
   * Double dispatch: the static type of this here is Element_modifier, so the visitor overload for
   * the abstract type is chosen unless a subclass overrides host.
   */
  public void host(Visitor visitor) {
    visitor.visit(this);
  }

  /* package */ static Element_modifier decode(DecodingInputStream var_s, Extension extension) throws IOException, TDOMException {
    // The stream starts with the tag index written for the concrete subtype.
    int var_tagIndex = var_s.readInt(0);
    // The index chooses a decodeTable entry, whose constructor reads the rest of the concrete
    // element from the stream; the cast assumes every entry builds a modifier subtype.
    return (Element_modifier) decodeTable.get(var_tagIndex).newInstance(var_s, extension);
  }

  public static TypedDTD.AbstractElementInfo getInterfaceInfo() {
    // Passes null as the first argument, where the concrete element info for mulInstruction passes
    // its name, then lists each subtype's info so the DTD can relate the abstract type to its
    // alternatives.
    return new TypedDTD.AbstractElementInfo(null, Element_modifier.class, Element_publicModifier.getInterfaceInfo(), Element_privateModifier.getInterfaceInfo(), Element_protectedModifier.getInterfaceInfo(), Element_abstractModifier.getInterfaceInfo(), Element_staticModifier.getInterfaceInfo(), Element_finalModifier.getInterfaceInfo(), Element_syntheticModifier.getInterfaceInfo(), Element_enumModifier.getInterfaceInfo(), Element_interfaceModifier.getInterfaceInfo(), Element_annotationModifier.getInterfaceInfo(), Element_volatileModifier.getInterfaceInfo(), Element_transientModifier.getInterfaceInfo(), Element_synchronizedModifier.getInterfaceInfo(), Element_bridgeModifier.getInterfaceInfo(), Element_varargsModifier.getInterfaceInfo(), Element_nativeModifier.getInterfaceInfo(), Element_strictModifier.getInterfaceInfo(), Element_superModifier.getInterfaceInfo());
  }

}
