/*
 * Typed tree node for a package declaration that holds a run of metaComment children, a run of
 * annotation children and exactly one identifier, always in that order. Instances are built in
 * four ways: from a DOM element via the DTD's content mapping, from a SAX event stream by the
 * static parse methods, from a binary DecodingInputStream by decode, or by semiparsing a flat list
 * of already built child elements. All of these routes fill the same three fields, mostly through
 * set, which clones the arrays and runs the check helpers. encode and decode must walk the
 * children in the same order so that a round trip rebuilds the same node. Visitors and matchers
 * reach it through host and identify.
 */
package eu.lorbevio.tools.metajava.tdom;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.annotations.Undocumented;
import eu.lorbevio.tools.message.Location;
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
import eu.lorbevio.tools.util.LookaheadIterator;
import eu.lorbevio.tools.util.NamespaceName;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Typed element <strong>packageDecl</strong>, with content
 * <code>metaComment*, annotation*, identifier</code>.
 */
@Undocumented
public class Element_packageDecl extends Element
    implements
        Visitable<Visitor>, Matchable<BaseMatcher>
{
  /**
   * Number that lookahead and semiparse compare against getTagIndex() to recognise instances of
   * this class among already built children, so no name comparison is needed.
   */
  static final public int TAG_INDEX = 9;

  /* frame fields */

  Element_metaComment[] elems_1_metaComment;
  /**
   * Together with the metaComment array above, these fields hold the children in content-model
   * order, and encode, __dumpElementSnapshot and every parser walk them as metaComment,
   * annotation, identifier.
   */
  Element_annotation[] elems_1_annotation;
  /**
   * The single required child, which must always be present.
   */
  Element_identifier elem_1_identifier;

  /* naming */

  public final static String TAG_NAME = "packageDecl";
  /**
   * The element has no namespace, and the matching name below is built from TAG_NAME alone.
   */
  public final static String namespaceURI = "";
  final static String prefix = "";
  final static String localName = "";
  public static final NamespaceName name = new NamespaceName(TAG_NAME);

  /* full constructors */

  public Element_packageDecl(
                             Element_metaComment[] elems_1_metaComment,
                             Element_annotation[] elems_1_annotation,
                             Element_identifier elem_1_identifier
  ) {
    // The name is set first, and set then clones and checks the three child values.
    super(name);
    set(
        elems_1_metaComment,
        elems_1_annotation,
        elem_1_identifier
    );
  }

  /**
   * Builds the node from a DOM element, with each child group parsed by its own element class.
   */
  private Element_packageDecl(
                              org.w3c.dom.Element __xmlelem,
                              Extension extension,
                              TypedNode.ParseListener<Element> tp
  )
      throws TdomContentException
  {
    super(__xmlelem);
    // The DTD splits the DOM content into groups that follow the content model: group 0 holds the
    // metaComments, group 1 the annotations and group 2 the identifier.
    ContentMapping map = DTD.dtd.parseContent(__xmlelem);
    // The running index must advance in exactly the field order below, or a group would be read by
    // the wrong element class.
    int index = 0;
    this.elems_1_metaComment =
        TypedElement.parseStar(
                               Element_metaComment.getParseClosure(),
                               map.getElem(index++),
                               extension,
                               tp,
                               Element_metaComment.class
    );
    this.elems_1_annotation =
        TypedElement.parseStar(
                               Element_annotation.getParseClosure(),
                               map.getElem(index++),
                               extension,
                               tp,
                               Element_annotation.class
    );
    // Parsed as a single element rather than a star run, because the content model requires
    // exactly one identifier.
    this.elem_1_identifier =
        Element_identifier.parse(map.getElem(index++), extension, tp);
  }

  Element_packageDecl(
                      ContentMapping map,
                      Extension extension,
                      TypedNode.ParseListener<Element> tp
  )
      throws TdomContentException
  {
    // extractElement pulls the DOM element out of the mapping, and the DOM constructor does the
    // real work.
    this(extractElement(map), extension, tp);
  }

  /**
   * The __PreAtts marker only gives this shared body a signature that differs from the public
   * varargs constructors.
   */
  @SafeVarargs
  private Element_packageDecl(TypedAttribute.__PreAtts ignored, Element... children)
      throws TdomContentException
  {
    super(name);
    // One iterator is shared by the three semiparse calls, so each call consumes its own run and
    // leaves the rest. For example, children [metaComment, annotation, annotation, identifier]
    // give one metaComment, two annotations and the identifier, with nothing left over.
    LookaheadIterator<? extends Element> iterator =
        new LookaheadIterator<>(children);
    set(
        Element_metaComment.semiparseStar(iterator),
        Element_annotation.semiparseStar(iterator),
        Element_identifier.semiparse(iterator)
    );
    // Children left after the identifier break the content model. For example, [identifier,
    // annotation] gives empty star runs, consumes the identifier, and then fails on the
    // annotation's name.
    if (iterator.hasNext()) {
      throw new TdomContentException(
                                     null,
                                     iterator.next().getName()
      );
    }
  }

  @SemiparsingConstructor
  @SafeVarargs
  public Element_packageDecl(Attributes attrs, Element... children)
      throws TdomContentException
  {
    // Attributes are applied only after the children are in place, and a null attrs skips that
    // step.
    this(TypedAttribute.__preAtts, children);
    if (attrs != null) {
      initAttrsSafe(null, null, attrs);
    }
  }

  @SafeVarargs
  public Element_packageDecl(Element... children) throws TdomContentException {
    // Same semiparsing path, but without attributes.
    this(TypedAttribute.__preAtts, children);
  }

  /* methods */

  public void set(
                  Element_metaComment[] elems_1_metaComment,
                  Element_annotation[] elems_1_annotation,
                  Element_identifier elem_1_identifier
  ) {
    // Cloning means later writes to the caller's array do not reach this element, and a null array
    // fails here with a NullPointerException.
    this.elems_1_metaComment =
        checkStar("elems_1_metaComment", elems_1_metaComment.clone());
    this.elems_1_annotation =
        checkStar("elems_1_annotation", elems_1_annotation.clone());
    // The single identifier goes through checkStrict rather than checkStar, the same split the
    // per-index setters use.
    this.elem_1_identifier =
        checkStrict("elem_1_identifier", elem_1_identifier);
  }

  /**
   * Writes the children in field order, and decode reads them back in that same order, so the two
   * methods must change together.
   */
  @Override
  public final void encode(EncodingOutputStream out, Extension extension)
      throws IOException
  {
    encodeStar(false, elems_1_metaComment, out, extension);
    encodeStar(false, elems_1_annotation, out, extension);
    elem_1_identifier.encode(false, out, extension);
  }

  static Element_packageDecl decode(DecodingInputStream in, Extension extension)
      throws IOException, TdomContentException
  {
    // Java evaluates constructor arguments left to right, which is what makes the three reads
    // happen as metaComments, annotations, identifier, matching encode.
    return new Element_packageDecl(
                                   decodeStar(
                                              Element_metaComment.getDecodeClosure(),
                                              in,
                                              extension,
                                              Element_metaComment.class
                                   ),
                                   decodeStar(
                                              Element_annotation.getDecodeClosure(),
                                              in,
                                              extension,
                                              Element_annotation.class
                                   ),
                                   Element_identifier.decode(in, extension)
    );
  }

  /**
   * Flattens the direct children into target in document order. For example, two metaComments, no
   * annotations and the identifier add three entries.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> target) {
    for (Element_metaComment node_1_metaComment : this.elems_1_metaComment) {
      target.add(node_1_metaComment);
    }
    for (Element_annotation node_1_annotation : this.elems_1_annotation) {
      target.add(node_1_annotation);
    }
    target.add(this.elem_1_identifier);
  }

  @Override
  public final int getTagIndex() {
    return TAG_INDEX;
  }

  @Undocumented
  public Element_metaComment[] getElems_1_metaComment() {
    // Returns the stored array itself rather than a copy.
    return this.elems_1_metaComment;
  }

  @Undocumented
  public Element_metaComment getElem_1_metaComment(int index) {
    // An index outside 0 to count minus one throws ArrayIndexOutOfBoundsException.
    return this.elems_1_metaComment[index];
  }

  public int countElems_1_metaComment() {
    return this.elems_1_metaComment.length;
  }

  @Undocumented
  public void visitElems_1_metaComment(Visitor v) {
    // Visits the metaComment children one by one, in array order.
    for (int indexToVisit = 0; indexToVisit < this.elems_1_metaComment.length; ++indexToVisit) {
      v.visit(this.elems_1_metaComment[indexToVisit]);
    }
  }

  @Undocumented
  public Element_metaComment setElem_1_metaComment(
                                                   int index,
                                                   Element_metaComment newElem_1_metaComment
  ) {
    // Reading the old value first also rejects a bad index before anything is written, and the
    // replaced element is returned.
    Element_metaComment oldElem_1_metaComment = getElem_1_metaComment(index);
    this.elems_1_metaComment[index] =
        checkStrict("newElem_1_metaComment", newElem_1_metaComment);
    return oldElem_1_metaComment;
  }

  @Undocumented
  public Element_metaComment[] setElems_1_metaComment(
                                                      Element_metaComment... newElems_1_metaComment
  ) {
    // Returns the previous array, while the new one is cloned and checked. A call with no
    // arguments gives an empty run.
    Element_metaComment[] oldElems_1_metaComment = this.elems_1_metaComment;
    this.elems_1_metaComment =
        checkStar("newElems_1_metaComment", newElems_1_metaComment.clone());
    return oldElems_1_metaComment;
  }

  @Undocumented
  public Element_annotation[] getElems_1_annotation() {
    // Like the metaComment getter, this hands out the stored array itself.
    return this.elems_1_annotation;
  }

  @Undocumented
  public Element_annotation getElem_1_annotation(int index) {
    // An index out of range throws ArrayIndexOutOfBoundsException.
    return this.elems_1_annotation[index];
  }

  public int countElems_1_annotation() {
    return this.elems_1_annotation.length;
  }

  @Undocumented
  public void visitElems_1_annotation(Visitor v) {
    // Visits the annotation children in array order.
    for (int indexToVisit = 0; indexToVisit < this.elems_1_annotation.length; ++indexToVisit) {
      v.visit(this.elems_1_annotation[indexToVisit]);
    }
  }

  @Undocumented
  public Element_annotation setElem_1_annotation(
                                                 int index,
                                                 Element_annotation newElem_1_annotation
  ) {
    // Fetches the old element first so that a bad index fails before the write, and returns it.
    Element_annotation oldElem_1_annotation = getElem_1_annotation(index);
    this.elems_1_annotation[index] =
        checkStrict("newElem_1_annotation", newElem_1_annotation);
    return oldElem_1_annotation;
  }

  @Undocumented
  public Element_annotation[] setElems_1_annotation(
                                                    Element_annotation... newElems_1_annotation
  ) {
    // Swaps in a cloned, checked copy and returns the previous array.
    Element_annotation[] oldElems_1_annotation = this.elems_1_annotation;
    this.elems_1_annotation =
        checkStar("newElems_1_annotation", newElems_1_annotation.clone());
    return oldElems_1_annotation;
  }

  @Undocumented
  public Element_identifier getElem_1_identifier() {
    return this.elem_1_identifier;
  }

  @Undocumented
  public Element_identifier setElem_1_identifier(
                                                 Element_identifier newElem_1_identifier
  ) {
    // Returns the identifier being replaced so the caller can reuse or detach it.
    Element_identifier oldElem_1_identifier = getElem_1_identifier();
    this.elem_1_identifier =
        checkStrict("newElem_1_identifier", newElem_1_identifier);
    return oldElem_1_identifier;
  }

  /* static parsing methods */

  static Element_packageDecl parse(
                                   org.w3c.dom.Element __xmlelem,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> tp
  )
      throws TdomContentException
  {
    // Static entry point for the DOM route, used by callers that have only the XML element.
    return new Element_packageDecl(__xmlelem, extension, tp);
  }

  static Element_packageDecl parse(
                                   ContentMapping map,
                                   Extension extension,
                                   TypedNode.ParseListener<Element> tp
  )
      throws TdomContentException
  {
    // Static entry point used by the parse closure for the content-mapping route.
    return new Element_packageDecl(map, extension, tp);
  }

  /**
   * Created on first request by getParseClosure and reused after that.
   */
  private static TypedContent.ParsingConstructor<? extends Element_packageDecl, Element, Extension, RuntimeException> parseClosure =
      null;

  static TypedContent.ParsingConstructor<? extends Element_packageDecl, Element, Extension, RuntimeException> getParseClosure() {
    if (parseClosure == null) {
      // The anonymous instance lets generic star parsing in a parent element build this type from
      // either a content mapping or a SAX stream, each by delegating to the matching static parse.
      parseClosure =
          new TypedContent.ParsingConstructor<Element_packageDecl, Element, Extension, RuntimeException>() {
            @Override
            public Element_packageDecl newInstance(
                                                   ContentMapping map,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> tp
            )
                throws TdomContentException
            {
              return Element_packageDecl.parse(map, extension, tp);
            }

            @Override
            public Element_packageDecl newInstance(
                                                   SAXEventStream in,
                                                   Extension extension,
                                                   TypedNode.ParseListener<Element> tp
            )
                throws TdomXmlException, TdomContentException
            {
              return Element_packageDecl.parse(in, extension, tp);
            }
          };
    }
    return parseClosure;
  }

  /**
   * Built lazily in the same way as parseClosure and reused.
   */
  private static TypedContent.DecodingConstructor<? extends Element_packageDecl, Extension, RuntimeException> decodeClosure =
      null;

  static TypedContent.DecodingConstructor<? extends Element_packageDecl, Extension, RuntimeException> getDecodeClosure()
  {
    if (decodeClosure == null) {
      decodeClosure =
          new TypedContent.DecodingConstructor<Element_packageDecl, Extension, RuntimeException>() {
            @Override
            public Element_packageDecl newInstance(
                                                   DecodingInputStream in,
                                                   Extension extension
            )
                throws IOException, TdomContentException
            {
              return Element_packageDecl.decode(in, extension);
            }
          };
    }

    return decodeClosure;
  }

  static Element_packageDecl[] parseStar(
                                         SAXEventStream in,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> tp
  )
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_packageDecl> l =
        new ArrayList<Element_packageDecl>();
    // Stops at the first start tag that is not this element. If the first one already differs, the
    // result is an empty array.
    while (lookahead(in, extension, false)) {
      l.add(parse(in, extension, tp));
    }
    return l.toArray(new Element_packageDecl[l.size()]);
  }

  static Element_packageDecl[] parsePlus(
                                         SAXEventStream in,
                                         Extension extension,
                                         TypedNode.ParseListener<Element> tp
  )
      throws TdomXmlException, TdomContentException
  {
    ArrayList<Element_packageDecl> l =
        new ArrayList<Element_packageDecl>();
    // The first element is parsed without a lookahead, so at least one is required, and a mismatch
    // fails inside parse.
    do {
      l.add(parse(in, extension, tp));
    } while (lookahead(in, extension, false));
    return l.toArray(new Element_packageDecl[l.size()]);
  }

  static Element_packageDecl parseOptional(
                                           SAXEventStream in,
                                           Extension extension,
                                           TypedNode.ParseListener<Element> tp
  )
      throws TdomXmlException, TdomContentException
  {
    // Returns null instead of failing when the next start tag is some other element.
    if (lookahead(in, extension, false)) {
      return parse(in, extension, tp);
    } else {
      return null;
    }
  }

  static boolean lookahead(
                           SAXEventStream in,
                           Extension extension,
                           boolean strict
  ) {
    // Only the start-element name is compared, and the extension and strict arguments play no
    // part.
    return (in.lookaheadStartElement(name));
  }

  public static Element_packageDecl parse(
                                          SAXEventStream in,
                                          Extension extension,
                                          TypedNode.ParseListener<Element> tp
  )
      throws TdomXmlException, TdomContentException
  {
    // The start location is taken before the start tag is consumed, so it points at the tag
    // itself.
    Location location = in.getLocation();
    matchStartElement(in, name);
    // Ethereal items found just after the start tag are later attached as preceding ethereals of
    // the result.
    List leadingEthereals = extractEthereals(in);
    Element_metaComment[] elems_1_metaComment =
        Element_metaComment.parseStar(in, extension, tp);
    Element_annotation[] elems_1_annotation =
        Element_annotation.parseStar(in, extension, tp);
    Element_identifier elem_1_identifier =
        Element_identifier.parse(in, extension, tp);
    // The end location is taken before the end tag is consumed.
    Location endLocation = in.getLocation();
    matchEndElement(in, name);
    Element_packageDecl result =
        new Element_packageDecl(
                                elems_1_metaComment,
                                elems_1_annotation,
                                elem_1_identifier
    );
    result.setLocation(location, endLocation);
    // Only non-empty lists are copied, so nodes without ethereals leave their containers
    // untouched.
    if (!leadingEthereals.isEmpty()) {
      result.getPrecedingEthereals().addAll(leadingEthereals);
    }
    // Ethereal items after the end tag become trailing ethereals of this node.
    List trailingEthereals = extractEthereals(in);
    if (!trailingEthereals.isEmpty()) {
      result.getEtherealContainer().getTrailingEthereals().addAll(trailingEthereals);
    }
    // The listener is told about the node only after it is fully built and located.
    if (tp != null) {
      tp.element(result);
    }
    return result;
  }

  /* static semiparsing methods */

  static Element_packageDecl[] semiparseStar(LookaheadIterator<? extends Element> children)
      throws TdomContentException
  {
    ArrayList<Element_packageDecl> l =
        new ArrayList<Element_packageDecl>();
    // Collects consecutive children with this tag index, and returns an empty array when none
    // match.
    while (lookahead(children, false)) {
      l.add(semiparse(children));
    }
    return l.toArray(new Element_packageDecl[l.size()]);
  }

  static Element_packageDecl[] semiparsePlus(LookaheadIterator<? extends Element> children)
      throws TdomContentException
  {
    ArrayList<Element_packageDecl> l =
        new ArrayList<Element_packageDecl>();
    // The first child is consumed without a check, and semiparse throws if it is missing or of
    // another type.
    do {
      l.add(semiparse(children));
    } while (lookahead(children, false));
    return l.toArray(new Element_packageDecl[l.size()]);
  }

  static @Opt Element_packageDecl semiparseOptional(
                                                    LookaheadIterator<? extends Element> children
  )
      throws TdomContentException
  {
    if (lookahead(children, false)) {
      return semiparse(children);
    } else {
      // A missing or different next child yields null without consuming anything.
      return null;
    }
  }

  static boolean lookahead(
                           LookaheadIterator<? extends Element> children,
                           boolean strict
  ) {
    // An exhausted iterator gives false, and the strict flag is ignored.
    return (children.hasNext()
        && children.lookahead(0).getTagIndex() == TAG_INDEX);
  }

  static Element_packageDecl semiparse(LookaheadIterator<? extends Element> children)
      throws TdomContentException
  {
    // Running out of children is reported with TdomContentEndException, separate from a wrong
    // child.
    if (!children.hasNext())
      throw new TdomContentEndException(null);
    Element head = children.lookahead(0);
    // The cast relies on TAG_INDEX identifying this class.
    if (head.getTagIndex() == TAG_INDEX)
      return (Element_packageDecl) children.next();
    // The wrong child is left unconsumed and its name is put into the exception.
    throw new TdomContentException(null, head.getName());
  }

  /* host/identify methods */

  @Override
  public void host(Visitor v) {
    // Double dispatch, so the visitor's overload for this element type is chosen.
    v.visit(this);
  }

  @Override
  public void identify(BaseMatcher m) {
    // Same double dispatch, but for matchers.
    m.action(this);
  }

  public final Element_packageDecl checkRequiredAttrs() {
    // Performs no checks and returns this element so the call can be chained.
    return this;
  }

  @Undocumented
  public static TypedDTD.ElementInfo getInterfaceInfo() {
    // Builds a new info object on each call, pairing the element name with this class.
    return new TypedDTD.ElementInfo(name, Element_packageDecl.class);
  }
}
