/*
 * Models one XHTML tfoot element as a typed node with 21 attribute slots and an array of tr
 * children. Each slot starts at its type's unspecified sentinel. An instance can be built
 * directly, from a DOM element through a ContentMapping, from a SAX event stream through parse and
 * its Star, Plus and Optional wrappers, from a binary stream through decode, or by semiparsing a
 * flat run of elements that already exist. Attribute values come either from initAttrs(Attributes)
 * or from anonymous subclasses that override the empty initAttrs hook, which constructors call
 * before initAttrsSafe and before storing the children. encode writes the attributes and then the
 * children in a fixed order, and decode reads them back in that same order.
 */
package eu.lorbevio.tools.doctypes.xhtml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.IdAttribute;
import eu.lorbevio.tools.tdom.runtime.Identifiable;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeSyntaxException;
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
 * Typed form of the XHTML tfoot element. It carries the common, event and cell-alignment
 * attributes, and its content is a run of tr elements read with the plus variants.
 */
@User
public class Element_tfoot
	extends Element
	implements
    Attr_id.Owner,
    Attr_class.Owner,
    Attr_style.Owner,
    Attr_title.Owner,
    Attr_lang.Owner,
    Attr_xml_lang.Owner,
    Attr_dir.Owner,
    Attr_onclick.Owner,
    Attr_ondblclick.Owner,
    Attr_onmousedown.Owner,
    Attr_onmouseup.Owner,
    Attr_onmouseover.Owner,
    Attr_onmousemove.Owner,
    Attr_onmouseout.Owner,
    Attr_onkeypress.Owner,
    Attr_onkeydown.Owner,
    Attr_onkeyup.Owner,
    Attr_align.Owner,
    Attr_char.Owner,
    Attr_charoff.Owner,
    Attr_valign.Owner,
    Identifiable,
    Visitable<Visitor>,
    Matchable<BaseMatcher>
{
  /**
   * Semiparsing recognizes tfoot elements by this number rather than by name.
   */
  public static final int TAG_INDEX = 70;
  /**
   * Each slot holds its type's static unspecified object until something replaces it. getAttr_id
   * swaps in a new instance on first call, while readAttr_id returns whatever is stored, so it can
   * hand back that shared sentinel.
   */
  private Attr_id attr_id = Attr_id.unspecified;
  private Attr_class attr_class = Attr_class.unspecified;
  private Attr_style attr_style = Attr_style.unspecified;
  private Attr_title attr_title = Attr_title.unspecified;
  private Attr_lang attr_lang = Attr_lang.unspecified;
  private Attr_xml_lang attr_xml_lang = Attr_xml_lang.unspecified;
  private Attr_dir attr_dir = Attr_dir.unspecified;
  private Attr_onclick attr_onclick = Attr_onclick.unspecified;
  private Attr_ondblclick attr_ondblclick = Attr_ondblclick.unspecified;
  private Attr_onmousedown attr_onmousedown = Attr_onmousedown.unspecified;
  private Attr_onmouseup attr_onmouseup = Attr_onmouseup.unspecified;
  private Attr_onmouseover attr_onmouseover = Attr_onmouseover.unspecified;
  private Attr_onmousemove attr_onmousemove = Attr_onmousemove.unspecified;
  private Attr_onmouseout attr_onmouseout = Attr_onmouseout.unspecified;
  private Attr_onkeypress attr_onkeypress = Attr_onkeypress.unspecified;
  private Attr_onkeydown attr_onkeydown = Attr_onkeydown.unspecified;
  private Attr_onkeyup attr_onkeyup = Attr_onkeyup.unspecified;
  private Attr_align attr_align = Attr_align.unspecified;
  private Attr_char attr_char = Attr_char.unspecified;
  private Attr_charoff attr_charoff = Attr_charoff.unspecified;
  private Attr_valign attr_valign = Attr_valign.unspecified;
  /**
   * Holds the tr children in document order. Each constructor fills it through set or parsePlus,
   * and encode, __dumpElementSnapshot and the elems accessors read it.
   */
  Element_tr[] elems_1_tr;

  public static final String TAG_NAME = "tfoot";
  static final String namespaceURI = "http://www.w3.org/1999/xhtml";
  static final String prefix = "";
  static final String localName = "tfoot";
  /**
   * The qualified name that the SAX lookahead and matchStartElement compare against, built from
   * the XHTML namespace, an empty prefix and the local name.
   */
  public static final NamespaceName name =
	  new NamespaceName(namespaceURI, prefix, localName);

  public Element_tfoot(Element_tr... c) throws TdomAttributeSyntaxException
  {
	  super(name);
	  // The initAttrs hook runs first so that a subclass overriding it, as in parse and decode,
	  // can fill the attributes. A syntax error raised there gets this element as its context
	  // before it propagates.
	  try {
	    this.initAttrs();
	  }
	  catch (TdomAttributeSyntaxException ex) {
	  	ex.setContext(this);
      throw ex;
	  }
	  // The hook order is initAttrs, then initAttrsSafe, then set, so the children are stored only
	  // after the attributes are settled.
	  initAttrsSafe();
	  set(c);
  }

  /**
   * Builds from a DOM element. The content mapping is computed once by the DTD, every attribute is
   * read straight from elem, and the tr children are parsed from the mapping, with v and listener
   * passed on.
   */
  private Element_tfoot(
    org.w3c.dom.Element elem,
    Extension v,
    TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException
  {
	  // super(elem) has to come first, and the mapping is taken before the attributes so that the
	  // content parse below can use it.
	  super(elem);ContentMapping cc = DTD.dtd.parseContent(elem);
    attr_id = Attr_id.from(elem);
    attr_class = Attr_class.from(elem);
    attr_style = Attr_style.from(elem);
    attr_title = Attr_title.from(elem);
    attr_lang = Attr_lang.from(elem);
    attr_xml_lang = Attr_xml_lang.from(elem);
    attr_dir = Attr_dir.from(elem);
    attr_onclick = Attr_onclick.from(elem);
    attr_ondblclick = Attr_ondblclick.from(elem);
    attr_onmousedown = Attr_onmousedown.from(elem);
    attr_onmouseup = Attr_onmouseup.from(elem);
    attr_onmouseover = Attr_onmouseover.from(elem);
    attr_onmousemove = Attr_onmousemove.from(elem);
    attr_onmouseout = Attr_onmouseout.from(elem);
    attr_onkeypress = Attr_onkeypress.from(elem);
    attr_onkeydown = Attr_onkeydown.from(elem);
    attr_onkeyup = Attr_onkeyup.from(elem);
    attr_align = Attr_align.from(elem);
    attr_char = Attr_char.from(elem);
    attr_charoff = Attr_charoff.from(elem);
    attr_valign = Attr_valign.from(elem);
    
      // parsePlus is given Element_tr's parse closure so that it can build each child out of cc.
      // The result replaces the field wholesale.
      elems_1_tr =
		TypedElement.parsePlus(
		  Element_tr.getParseClosure(),
		  cc,
		  v,
		  listener,
		  Element_tr.class);
	}

  /**
   * Pulls the DOM element out of the mapping with extractElement and then runs the DOM
   * constructor. parse(ContentMapping, ...) and the parse closure reach element construction
   * through this path.
   */
  Element_tfoot(
    ContentMapping cc,
    Extension v,
    TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomAttributeSyntaxException
  {
	  this(extractElement(cc), v, listener);
  }

	/**
	 * Never calls the initAttrs hook, so it declares no checked exception. The attributes keep
	 * their sentinels apart from whatever initAttrsSafe does.
	 */
	public Element_tfoot(
    TypedAttribute.SafeValues sv,
	  Element_tr... elems_1_tr)
	{
		super(Element_tfoot.name);
	  initAttrsSafe();
		this.set(elems_1_tr);
	}

  public Element_tfoot() throws TdomAttributeSyntaxException
  {
		// Passes the shared empty tr array on, and set clones it before checkPlus sees it.
		this(ZERO_CONSTRUCTOR_ARG);
  }

	public Element_tfoot(
    TypedAttribute.SafeValues sv)
	{
		// Same as the no-argument constructor, but through the route that skips the initAttrs
		// hook.
		this(sv, ZERO_CONSTRUCTOR_ARG);
	}

	/**
	 * Fills only the content and leaves the attributes to the public constructor that called it.
	 * The elements are read as one run of tr elements, and anything left over is rejected.
	 * Example: for [tr, tr, tbody], two trs are consumed, hasNext is still true, and the
	 * TdomContentException carries tbody's name.
	 */
	@SafeVarargs
	private Element_tfoot(
    TypedAttribute.__PreAtts preAtts,
		Element... content)
	throws TdomContentException
	{
		super(Element_tfoot.name);
		LookaheadIterator<Element> stream =
		  new LookaheadIterator<>(content);
		set(Element_tr.semiparsePlus(stream));
		if (stream.hasNext()) {
			throw new TdomContentException(null, stream.next().getName());
		}
	}

	/**
	 * Checks the content first through the private constructor. When atts is given, every slot is
	 * then overwritten from it, and after that the initAttrs hook and initAttrsSafe run as in the
	 * Element_tr... constructor.
	 */
	@SemiparsingConstructor
	@SafeVarargs
	public Element_tfoot(
	  @Opt Attributes atts,
		Element... elems)
		throws TdomContentException, TdomAttributeSyntaxException
	{
	  this(TypedAttribute.__preAtts, elems);
		// With atts null the slots keep their sentinels, though the hook may still set them.
		if (atts != null) initAttrs(atts);
	  try {
	    this.initAttrs();
	  }
	  catch (TdomAttributeSyntaxException ex) {
	  	ex.setContext(this);
      throw ex;
	  }
	  initAttrsSafe();
	}

	/**
	 * Content only: it runs neither the initAttrs hook nor initAttrsSafe, so every attribute stays
	 * at its sentinel.
	 */
	@SafeVarargs
	public Element_tfoot(Element... elems) throws TdomContentException, TdomAttributeSyntaxException
	{
	  this(TypedAttribute.__preAtts, elems);
	}

  public void set(Element_tr... e)
  {
	  // Cloning means later writes into the caller's array do not reach this element. A null
	  // argument fails here with NullPointerException.
	  e = e.clone();
	  this.elems_1_tr = checkPlus("elems_1_tr", e);
  }

	/**
	 * The shared zero-length array is never stored itself, because set clones whatever it
	 * receives.
	 */
	private static final Element_tr[] ZERO_CONSTRUCTOR_ARG = new Element_tr[0];



  @Override
  public final void encode(
    EncodingOutputStream stream,
    Extension v)
	throws IOException
  {
      // The attribute order here matches __getAllAttrs, and decode reads that many slots back.
      TypedElement.AttributeEncoder enc = new TypedElement.AttributeEncoder(stream);
      enc.encode(attr_id,v);
      enc.encode(attr_class,v);
      enc.encode(attr_style,v);
      enc.encode(attr_title,v);
      enc.encode(attr_lang,v);
      enc.encode(attr_xml_lang,v);
      enc.encode(attr_dir,v);
      enc.encode(attr_onclick,v);
      enc.encode(attr_ondblclick,v);
      enc.encode(attr_onmousedown,v);
      enc.encode(attr_onmouseup,v);
      enc.encode(attr_onmouseover,v);
      enc.encode(attr_onmousemove,v);
      enc.encode(attr_onmouseout,v);
      enc.encode(attr_onkeypress,v);
      enc.encode(attr_onkeydown,v);
      enc.encode(attr_onkeyup,v);
      enc.encode(attr_align,v);
      enc.encode(attr_char,v);
      enc.encode(attr_charoff,v);
      // The children follow the 21 attributes, written by encodePlus.
      enc.encode(attr_valign,v);encodePlus(
	                                       false,
	                                       elems_1_tr,
	                                       stream,
	                                       v);
  }

	  /**
	   * The 21 passed to AttributeDecoder equals the number of enc.encode calls in encode, so both
	   * sides agree on how many attribute entries come before the children.
	   */
	  static Element_tfoot decode(
		DecodingInputStream stream,
		Extension v)
	  throws TdomAttributeException, IOException, TdomContentException
	  {
		// Reads the attributes, then builds the element from the decoded tr sequence through the
		// Element_tr... constructor, whose initAttrs hook applies them.
		final Attributes attrs = new TypedElement.AttributeDecoder(stream).decode(21);
		return new Element_tfoot(decodePlus(
							  Element_tr
								.getDecodeClosure(),
							  stream,
							  v,
							  Element_tr.class)) {@Override protected void initAttrs()throws TdomAttributeSyntaxException{ initAttrs(null, null, attrs); }};
	  }
		
  /**
   * Adds only the tr children to list, in index order. The attributes do not go into the snapshot.
   */
  @Override
  public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> list)
  {
    {for (Element_tr e : this.elems_1_tr) {
      list.add(e);
    }
}
  }

  @Override
  public final int getTagIndex() {
	  // The semiparsing lookahead and semiparse compare against this value instead of a name.
	  return TAG_INDEX;
  }

  /**
   * The first call stores a new Attr_id in place of the sentinel, so later calls and any changes
   * made through the returned object all hit the same instance held by this element.
   */
  @Override
  @User
  public final Attr_id getAttr_id()
  {
  	if (this.attr_id == Attr_id.unspecified) {
  		this.attr_id = new Attr_id();
  	}
  	return this.attr_id;
  }

  /**
   * Creates nothing. When no id was set or fetched through getAttr_id, the result is the static
   * Attr_id.unspecified rather than an object owned by this element.
   */
  @Override
  @User
  public final Attr_id readAttr_id()
  {
  	return this.attr_id;
  }

  /**
   * Uses the same lazy creation as getAttr_id, as does every getAttr_ method below. Each matching
   * readAttr_ method returns the stored value, sentinel included.
   */
  @Override
  @User
  public final Attr_class getAttr_class()
  {
  	if (this.attr_class == Attr_class.unspecified) {
  		this.attr_class = new Attr_class();
  	}
  	return this.attr_class;
  }

  @Override
  @User
  public final Attr_class readAttr_class()
  {
  	return this.attr_class;
  }

  @Override
  @User
  public final Attr_style getAttr_style()
  {
  	if (this.attr_style == Attr_style.unspecified) {
  		this.attr_style = new Attr_style();
  	}
  	return this.attr_style;
  }

  @Override
  @User
  public final Attr_style readAttr_style()
  {
  	return this.attr_style;
  }

  @Override
  @User
  public final Attr_title getAttr_title()
  {
  	if (this.attr_title == Attr_title.unspecified) {
  		this.attr_title = new Attr_title();
  	}
  	return this.attr_title;
  }

  @Override
  @User
  public final Attr_title readAttr_title()
  {
  	return this.attr_title;
  }

  @Override
  @User
  public final Attr_lang getAttr_lang()
  {
  	if (this.attr_lang == Attr_lang.unspecified) {
  		this.attr_lang = new Attr_lang();
  	}
  	return this.attr_lang;
  }

  @Override
  @User
  public final Attr_lang readAttr_lang()
  {
  	return this.attr_lang;
  }

  @Override
  @User
  public final Attr_xml_lang getAttr_xml_lang()
  {
  	if (this.attr_xml_lang == Attr_xml_lang.unspecified) {
  		this.attr_xml_lang = new Attr_xml_lang();
  	}
  	return this.attr_xml_lang;
  }

  @Override
  @User
  public final Attr_xml_lang readAttr_xml_lang()
  {
  	return this.attr_xml_lang;
  }

  @Override
  @User
  public final Attr_dir getAttr_dir()
  {
  	if (this.attr_dir == Attr_dir.unspecified) {
  		this.attr_dir = new Attr_dir();
  	}
  	return this.attr_dir;
  }

  @Override
  @User
  public final Attr_dir readAttr_dir()
  {
  	return this.attr_dir;
  }

  @Override
  @User
  public final Attr_onclick getAttr_onclick()
  {
  	if (this.attr_onclick == Attr_onclick.unspecified) {
  		this.attr_onclick = new Attr_onclick();
  	}
  	return this.attr_onclick;
  }

  @Override
  @User
  public final Attr_onclick readAttr_onclick()
  {
  	return this.attr_onclick;
  }

  @Override
  @User
  public final Attr_ondblclick getAttr_ondblclick()
  {
  	if (this.attr_ondblclick == Attr_ondblclick.unspecified) {
  		this.attr_ondblclick = new Attr_ondblclick();
  	}
  	return this.attr_ondblclick;
  }

  @Override
  @User
  public final Attr_ondblclick readAttr_ondblclick()
  {
  	return this.attr_ondblclick;
  }

  @Override
  @User
  public final Attr_onmousedown getAttr_onmousedown()
  {
  	if (this.attr_onmousedown == Attr_onmousedown.unspecified) {
  		this.attr_onmousedown = new Attr_onmousedown();
  	}
  	return this.attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmousedown readAttr_onmousedown()
  {
  	return this.attr_onmousedown;
  }

  @Override
  @User
  public final Attr_onmouseup getAttr_onmouseup()
  {
  	if (this.attr_onmouseup == Attr_onmouseup.unspecified) {
  		this.attr_onmouseup = new Attr_onmouseup();
  	}
  	return this.attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseup readAttr_onmouseup()
  {
  	return this.attr_onmouseup;
  }

  @Override
  @User
  public final Attr_onmouseover getAttr_onmouseover()
  {
  	if (this.attr_onmouseover == Attr_onmouseover.unspecified) {
  		this.attr_onmouseover = new Attr_onmouseover();
  	}
  	return this.attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmouseover readAttr_onmouseover()
  {
  	return this.attr_onmouseover;
  }

  @Override
  @User
  public final Attr_onmousemove getAttr_onmousemove()
  {
  	if (this.attr_onmousemove == Attr_onmousemove.unspecified) {
  		this.attr_onmousemove = new Attr_onmousemove();
  	}
  	return this.attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmousemove readAttr_onmousemove()
  {
  	return this.attr_onmousemove;
  }

  @Override
  @User
  public final Attr_onmouseout getAttr_onmouseout()
  {
  	if (this.attr_onmouseout == Attr_onmouseout.unspecified) {
  		this.attr_onmouseout = new Attr_onmouseout();
  	}
  	return this.attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onmouseout readAttr_onmouseout()
  {
  	return this.attr_onmouseout;
  }

  @Override
  @User
  public final Attr_onkeypress getAttr_onkeypress()
  {
  	if (this.attr_onkeypress == Attr_onkeypress.unspecified) {
  		this.attr_onkeypress = new Attr_onkeypress();
  	}
  	return this.attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeypress readAttr_onkeypress()
  {
  	return this.attr_onkeypress;
  }

  @Override
  @User
  public final Attr_onkeydown getAttr_onkeydown()
  {
  	if (this.attr_onkeydown == Attr_onkeydown.unspecified) {
  		this.attr_onkeydown = new Attr_onkeydown();
  	}
  	return this.attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeydown readAttr_onkeydown()
  {
  	return this.attr_onkeydown;
  }

  @Override
  @User
  public final Attr_onkeyup getAttr_onkeyup()
  {
  	if (this.attr_onkeyup == Attr_onkeyup.unspecified) {
  		this.attr_onkeyup = new Attr_onkeyup();
  	}
  	return this.attr_onkeyup;
  }

  @Override
  @User
  public final Attr_onkeyup readAttr_onkeyup()
  {
  	return this.attr_onkeyup;
  }

  @Override
  @User
  public final Attr_align getAttr_align()
  {
  	if (this.attr_align == Attr_align.unspecified) {
  		this.attr_align = new Attr_align();
  	}
  	return this.attr_align;
  }

  @Override
  @User
  public final Attr_align readAttr_align()
  {
  	return this.attr_align;
  }

  @Override
  @User
  public final Attr_char getAttr_char()
  {
  	if (this.attr_char == Attr_char.unspecified) {
  		this.attr_char = new Attr_char();
  	}
  	return this.attr_char;
  }

  @Override
  @User
  public final Attr_char readAttr_char()
  {
  	return this.attr_char;
  }

  @Override
  @User
  public final Attr_charoff getAttr_charoff()
  {
  	if (this.attr_charoff == Attr_charoff.unspecified) {
  		this.attr_charoff = new Attr_charoff();
  	}
  	return this.attr_charoff;
  }

  @Override
  @User
  public final Attr_charoff readAttr_charoff()
  {
  	return this.attr_charoff;
  }

  @Override
  @User
  public final Attr_valign getAttr_valign()
  {
  	if (this.attr_valign == Attr_valign.unspecified) {
  		this.attr_valign = new Attr_valign();
  	}
  	return this.attr_valign;
  }

  @Override
  @User
  public final Attr_valign readAttr_valign()
  {
  	return this.attr_valign;
  }

	@Override
	protected TypedAttribute[] __getAllAttrs() {
		// Builds a new array on each call, in the order encode writes the attributes, with
		// sentinels included for slots that were never set.
		return new TypedAttribute[] { attr_id, attr_class, attr_style,
				attr_title, attr_lang, attr_xml_lang, attr_dir, attr_onclick,
				attr_ondblclick, attr_onmousedown, attr_onmouseup,
				attr_onmouseover, attr_onmousemove, attr_onmouseout,
				attr_onkeypress, attr_onkeydown, attr_onkeyup, attr_align,
				attr_char, attr_charoff, attr_valign, };
	}

	@User
	public Element_tr[] getElems_1_tr()
	{
		// Returns the stored array itself, not a copy.
		return this.elems_1_tr;
	}

	@User
	public Element_tr getElem_1_tr(int index)
	{
		// An index outside 0 to countElems_1_tr() - 1 throws ArrayIndexOutOfBoundsException.
		return this.elems_1_tr[index];
	}

	public int countElems_1_tr()
	{
		return this.elems_1_tr.length;
	}

	@User
	public void visitElems_1_tr(Visitor visitor)
	{
		for (int i = 0; i < this.elems_1_tr.length; ++i) {
			// Visits the children in index order, each through the visitor's overload for
			// Element_tr.
			visitor.visit(this.elems_1_tr[i]);
		}
	}

	@User
	public Element_tr setElem_1_tr(
		int index, Element_tr newElem_1_tr)
	{
		// The old child is read first, so a bad index throws before checkStrict runs and before
		// anything changes. The array is modified in place rather than replaced.
		Element_tr old = this.getElem_1_tr(index);
		this.elems_1_tr[index] = checkStrict("newElem_1_tr", newElem_1_tr);
		return old;
	}

	@User
	public Element_tr[] setElems_1_tr(Element_tr... newElems_1_tr)
	{
		// Returns the previous array object. The new one is cloned so that the caller's array
		// stays separate from this element.
		Element_tr[] old = this.elems_1_tr;
		newElems_1_tr = newElems_1_tr.clone();
		this.elems_1_tr = checkPlus("newElems_1_tr", newElems_1_tr);
		return old;
	}

  static Element_tfoot parse(
    org.w3c.dom.Element elem,
    Extension v,
    TypedNode.ParseListener<Element> listener)
 throws TdomAttributeException, TdomContentException
  {
    // Entry point for DOM parsing; it runs the private constructor that reads the attributes
    // straight from elem.
    return new Element_tfoot(elem, v, listener);
  }

  static Element_tfoot parse(
    ContentMapping cc,
    Extension v,
    TypedNode.ParseListener<Element> listener)
 throws TdomAttributeException, TdomContentException
  {
    // The parse closure calls this when building a tfoot from a content mapping.
    return new Element_tfoot(cc, v, listener);
  }

  @Override
  @User
  public String getId()
  {
	  // Goes through getAttr_id, so asking for the id of an element that has none creates and
	  // stores an Attr_id as a side effect.
	  return this.getAttr_id().getValue();
  }

  @Override
  @User
  public IdAttribute getIdAttribute()
  {
	  // Has the same side effect as getId: it returns the lazily created attribute, never the
	  // sentinel.
	  return this.getAttr_id();
  }

  private static TypedContent.ParsingConstructor<?extends Element_tfoot,Element,Extension,TdomAttributeException> parseClosure=null;
  static TypedContent.ParsingConstructor<?extends Element_tfoot,Element,Extension,TdomAttributeException> getParseClosure()
  {
	  // Built on first call and then kept in the static field. It lets generic parsing code create
	  // tfoot elements from either a ContentMapping or a SAX stream, with v and listener passed
	  // through.
	  if (parseClosure==null)parseClosure=
	    new TypedContent.ParsingConstructor<Element_tfoot,Element,Extension,TdomAttributeException>()
      {
        @Override
        public Element_tfoot newInstance(
          ContentMapping cc, Extension v,
          TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException
        {
          return Element_tfoot.parse(cc, v, listener);
        }
        @Override
        public Element_tfoot newInstance(
          SAXEventStream stream, Extension v,
          TypedNode.ParseListener<Element> listener)
        throws TdomAttributeException, TdomContentException, TdomXmlException
        {
          return Element_tfoot.parse(stream, v, listener);
        }
      };	  return parseClosure;
  }

  private static TypedContent.DecodingConstructor<?extends Element_tfoot,Extension,TdomAttributeException> decodeClosure=null;
  static TypedContent.DecodingConstructor<?extends Element_tfoot,Extension,TdomAttributeException> getDecodeClosure(){
	  // Cached like parseClosure, and its only job is to forward to decode.
	  if (decodeClosure==null)decodeClosure=
	  new TypedContent.DecodingConstructor<Element_tfoot,Extension,TdomAttributeException>() {
		@Override
		public Element_tfoot newInstance(DecodingInputStream stream, Extension v)
		throws TdomAttributeException, IOException, TdomContentException {
		  Element_tfoot res = Element_tfoot.decode(stream, v);
		  return res;
		}};	return decodeClosure;
	}

  @Override
  protected void initAttrs(Attributes atts) throws TdomAttributeSyntaxException
  {
    // Overwrites all 21 slots from atts. Any earlier value in a slot is replaced by whatever from
    // returns for that name, even when atts lacks it.
    attr_id = Attr_id.from(atts);
    attr_class = Attr_class.from(atts);
    attr_style = Attr_style.from(atts);
    attr_title = Attr_title.from(atts);
    attr_lang = Attr_lang.from(atts);
    attr_xml_lang = Attr_xml_lang.from(atts);
    attr_dir = Attr_dir.from(atts);
    attr_onclick = Attr_onclick.from(atts);
    attr_ondblclick = Attr_ondblclick.from(atts);
    attr_onmousedown = Attr_onmousedown.from(atts);
    attr_onmouseup = Attr_onmouseup.from(atts);
    attr_onmouseover = Attr_onmouseover.from(atts);
    attr_onmousemove = Attr_onmousemove.from(atts);
    attr_onmouseout = Attr_onmouseout.from(atts);
    attr_onkeypress = Attr_onkeypress.from(atts);
    attr_onkeydown = Attr_onkeydown.from(atts);
    attr_onkeyup = Attr_onkeyup.from(atts);
    attr_align = Attr_align.from(atts);
    attr_char = Attr_char.from(atts);
    attr_charoff = Attr_charoff.from(atts);
    attr_valign = Attr_valign.from(atts);
  }

  static Element_tfoot[] parseStar(
	  SAXEventStream stream, Extension v,
	  TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
  {
	  // The Star, Plus and Optional wrappers all call parse and differ only in where the lookahead
	  // check sits.
	  ArrayList<Element_tfoot> parsedList = new ArrayList<Element_tfoot>();
	  // Zero or more: returns an empty array when the next event is not a tfoot start tag.
	  while (lookahead(stream, v,  false)) {
		  parsedList.add(Element_tfoot.parse(stream, v, listener));
	  }
	  return parsedList.toArray(
		new Element_tfoot[parsedList.size()]);
  }

  static Element_tfoot[] parsePlus(
	  SAXEventStream stream, Extension v,
	  TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException, TdomXmlException
  {
	  ArrayList<Element_tfoot> parsedList = new ArrayList<Element_tfoot>();
	  // The first tfoot is parsed without a lookahead, so an absent one fails inside parse rather
	  // than producing an empty array.
	  do {
		  parsedList.add(Element_tfoot.parse(stream, v, listener));
	  }
	  while(lookahead(stream, v, false));
	  return parsedList.toArray(
		new Element_tfoot[parsedList.size()]);
  }

  static Element_tfoot parseOptional(SAXEventStream stream, Extension v, TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomXmlException, TdomContentException
  {
	  // Returns null, not an exception, when no tfoot start tag is next.
	  if (lookahead(stream, v, false))
	    return Element_tfoot.parse(stream, v, listener);
	  else return null;
  }

  static boolean lookahead(SAXEventStream stream, Extension v, boolean strict)
  {
	  // The answer depends only on whether the next event is a start tag carrying this element's
	  // qualified name.
	  if (stream.lookaheadStartElement(name)) {
	    return true;
	  }
	  else {
	    return false;
	  }
  }

	public static Element_tfoot parse(
        SAXEventStream stream, Extension v, TypedNode.ParseListener<Element> listener)
	throws TdomAttributeException, TdomContentException,
		TdomXmlException
	{
		// The begin location is taken before the start tag is consumed, and the end location
		// before the end tag, so the two bracket the whole element.
		final Location begin = stream.getLocation();
		final Attributes attrs = matchStartElement(stream, name);
	    // Ethereals found right after the start tag are set aside before the tr content is parsed.
	    List ahead = extractEthereals(stream);
		Element_tr[] v1;
		v1 = Element_tr.parsePlus(stream, v, listener);
		final Location end = stream.getLocation();
		matchEndElement(stream, name);
		// The anonymous subclass overrides initAttrs, which the Element_tfoot(Element_tr...)
		// constructor calls before initAttrsSafe. That is how the start-tag attributes and the
		// begin/end locations reach the new element. A syntax error raised there gets this element
		// as its context before it is rethrown.
		Element_tfoot res = new Element_tfoot(v1) {@Override protected void initAttrs()throws TdomAttributeSyntaxException{ initAttrs(begin, end, attrs); }};
  	    // The ethereals taken after the start tag go into the new element's preceding list. The
  	    // ones read after the end tag, on the next line, go into its trailing list.
  	    if (!ahead.isEmpty())res.getPrecedingEthereals().addAll(ahead);
		ahead = extractEthereals(stream);
  	    if (!ahead.isEmpty())res.getEtherealContainer().getTrailingEthereals().addAll(ahead);
	    // The listener hears about the element only once its content and both ethereal lists are
	    // in place.
	    if (listener != null) listener.element(res);
	    return res;
	}
	  /**
	   * The semiparsing variants work on elements that already exist and test tag indexes rather
	   * than names. The Star variant returns an empty array when the first element does not match.
	   */
	  static Element_tfoot[] semiparseStar(
	    LookaheadIterator<? extends Element> stream)
		throws TdomContentException
	  {
	    ArrayList<Element_tfoot> parsedList = new ArrayList<Element_tfoot>();
	    while (lookahead(stream, false)) {
		    parsedList.add(semiparse(stream));
	    }
	    return parsedList.toArray(
		  new Element_tfoot[parsedList.size()]);
      }

	  static Element_tfoot[] semiparsePlus(
	    LookaheadIterator<? extends Element> stream)
		throws TdomContentException
	  {
	    ArrayList<Element_tfoot> parsedList = new ArrayList<Element_tfoot>();
	    // semiparse runs before any lookahead, so an empty or mismatching stream throws from there
	    // instead of giving an empty array.
	    do {
		    parsedList.add(semiparse(stream));
	    }
	    while(lookahead(stream, false));
	    return parsedList.toArray(
		  new Element_tfoot[parsedList.size()]);
      }

	  /**
	   * Returns null when the iterator is exhausted or the next element is not a tfoot. Nothing is
	   * consumed in that case.
	   */
	  @Opt
      static Element_tfoot semiparseOptional(
        LookaheadIterator<? extends Element> stream)
		throws TdomContentException
	  {
	    if (lookahead(stream, false)) {
		    return semiparse(stream);
		  }
	    else {
		    return null;
		  }
      }

	  static boolean lookahead(
        LookaheadIterator<? extends Element> stream, boolean strict)
	  {
	    // Peeks without consuming and returns false on an exhausted iterator, so this check never
	    // throws.
	    if (stream.hasNext()
		&& stream.lookahead(0).getTagIndex()==TAG_INDEX)
	    {
	      return true;
	    }
	    else return false;
	  }

	  static Element_tfoot semiparse(
	    LookaheadIterator<? extends Element> stream)
		throws TdomContentException
	  {
	  // An exhausted iterator gets the end-specific exception, which is distinct from the mismatch
	  // case below.
	  if (!stream.hasNext()) {
		throw new TdomContentEndException(null);
	  }
	  // Peeking before next() means a mismatching element stays in the iterator, and its name goes
	  // into the exception.
	  Element elem = stream.lookahead(0);
	  if (elem.getTagIndex()!=TAG_INDEX) {
		throw new TdomContentException(null,
		  elem.getName());
	  }
	  // The cast rests on the tag index check and succeeds only when the element with index 70 is
	  // an Element_tfoot.
	  return (Element_tfoot) stream.next();
	}

  @Override
  public void host(Visitor visitor)
  {
	  // Double dispatch: the compile-time type of this selects the visitor's tfoot overload.
	  visitor.visit(this);
  }
  @Override
  public void identify(BaseMatcher matcher)
  {
	  // Same dispatch for matchers: the tfoot overload of action receives this element.
	  matcher.action(this);
  }

  /**
   * An empty hook. Constructors call it, and parse and decode override it in anonymous subclasses
   * to inject attributes and locations.
   */
  protected void initAttrs() throws TdomAttributeSyntaxException {};
  protected void initAttrsSafe() {};
  /**
   * Returns this without checking anything, so calls can be chained.
   */
  public final Element_tfoot checkRequiredAttrs() {return this;}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {

		// Builds a new ElementInfo on every call from the qualified name and this class.
		return new TypedDTD.ElementInfo(name,
			eu.lorbevio.tools.doctypes.xhtml.Element_tfoot.class);
	}

}
