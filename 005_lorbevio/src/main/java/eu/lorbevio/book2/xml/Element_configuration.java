package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.ContentMapping;
import eu.lorbevio.tools.tdom.runtime.DecodingInputStream;
import eu.lorbevio.tools.tdom.runtime.EncodingOutputStream;
import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.SemiparsingConstructor;
import eu.lorbevio.tools.tdom.runtime.TdomAttributeException;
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

@User
public class Element_configuration
		extends
		Element
		implements
			Visitable<Visitor>,
			Matchable<BaseMatcher> {

	@User
	public Element_filename_accountplan getElem_1_filename_accountplan() {
		return this.elem_1_filename_accountplan;
	}

	/**
	 * Like the other setters, returns the value it replaces so the caller can put it back.
	 */
	@User
	public Element_filename_accountplan setElem_1_filename_accountplan(
			Element_filename_accountplan newElem_1_filename_accountplan) {
		Element_filename_accountplan oldElem_1_filename_accountplan = getElem_1_filename_accountplan();
		this.elem_1_filename_accountplan = checkStrict(
				"newElem_1_filename_accountplan", newElem_1_filename_accountplan);
		return oldElem_1_filename_accountplan;
	}

	@User
	public Element_company_name getElem_1_company_name() {
		return this.elem_1_company_name;
	}

	@User
	public Element_company_name setElem_1_company_name(
			Element_company_name newElem_1_company_name) {
		Element_company_name oldElem_1_company_name = getElem_1_company_name();
		this.elem_1_company_name = checkStrict("newElem_1_company_name",
				newElem_1_company_name);
		return oldElem_1_company_name;
	}

	@User
	public Element_first_month getElem_1_first_month() {
		return this.elem_1_first_month;
	}

	@User
	public Element_first_month setElem_1_first_month(
			Element_first_month newElem_1_first_month) {
		Element_first_month oldElem_1_first_month = getElem_1_first_month();
		this.elem_1_first_month = checkStrict("newElem_1_first_month",
				newElem_1_first_month);
		return oldElem_1_first_month;
	}

	@User
	public Element_first_year getElem_1_first_year() {
		return this.elem_1_first_year;
	}

	@User
	public Element_first_year setElem_1_first_year(
			Element_first_year newElem_1_first_year) {
		Element_first_year oldElem_1_first_year = getElem_1_first_year();
		this.elem_1_first_year = checkStrict("newElem_1_first_year",
				newElem_1_first_year);
		return oldElem_1_first_year;
	}

	@User
	public Element_filetemplate_ledger getElem_1_filetemplate_ledger() {
		return this.elem_1_filetemplate_ledger;
	}

	@User
	public Element_filetemplate_ledger setElem_1_filetemplate_ledger(
			Element_filetemplate_ledger newElem_1_filetemplate_ledger) {
		Element_filetemplate_ledger oldElem_1_filetemplate_ledger = getElem_1_filetemplate_ledger();
		this.elem_1_filetemplate_ledger = checkStrict(
				"newElem_1_filetemplate_ledger",
				newElem_1_filetemplate_ledger);
		return oldElem_1_filetemplate_ledger;
	}

	@User
	public Element_filetemplate_opening getElem_1_filetemplate_opening() {
		return this.elem_1_filetemplate_opening;
	}

	@User
	public Element_filetemplate_opening setElem_1_filetemplate_opening(
			Element_filetemplate_opening newElem_1_filetemplate_opening) {
		Element_filetemplate_opening oldElem_1_filetemplate_opening = getElem_1_filetemplate_opening();
		this.elem_1_filetemplate_opening = checkStrict(
				"newElem_1_filetemplate_opening",
				newElem_1_filetemplate_opening);
		return oldElem_1_filetemplate_opening;
	}

	@User
	public Element_filetemplate_autoDepreciation getElem_1_filetemplate_autoDepreciation() {
		return this.elem_1_filetemplate_autoDepreciation;
	}

	@User
	public Element_filetemplate_autoDepreciation setElem_1_filetemplate_autoDepreciation(
			Element_filetemplate_autoDepreciation newElem_1_filetemplate_autoDepreciation) {
		Element_filetemplate_autoDepreciation oldElem_1_filetemplate_autoDepreciation = getElem_1_filetemplate_autoDepreciation();
		this.elem_1_filetemplate_autoDepreciation = checkStrict(
				"newElem_1_filetemplate_autoDepreciation",
				newElem_1_filetemplate_autoDepreciation);
		return oldElem_1_filetemplate_autoDepreciation;
	}

	@User
	public Element_filetemplate_report getElem_1_filetemplate_report() {
		return this.elem_1_filetemplate_report;
	}

	@User
	public Element_filetemplate_report setElem_1_filetemplate_report(
			Element_filetemplate_report newElem_1_filetemplate_report) {
		Element_filetemplate_report oldElem_1_filetemplate_report = getElem_1_filetemplate_report();
		this.elem_1_filetemplate_report = checkStrict(
				"newElem_1_filetemplate_report", newElem_1_filetemplate_report);
		return oldElem_1_filetemplate_report;
	}

	@User
	public Element_filetemplate_report_template getElem_1_filetemplate_report_template() {
		return this.elem_1_filetemplate_report_template;
	}

	@User
	public Element_filetemplate_report_template setElem_1_filetemplate_report_template(
			Element_filetemplate_report_template newElem_1_filetemplate_report_template) {
		Element_filetemplate_report_template oldElem_1_filetemplate_report_template = getElem_1_filetemplate_report_template();
		this.elem_1_filetemplate_report_template = checkStrict(
				"newElem_1_filetemplate_report_template",
				newElem_1_filetemplate_report_template);
		return oldElem_1_filetemplate_report_template;
	}

	/**
	 * A null comment field means the optional comment is absent.
	 */
	@User
	public boolean hasElem_1_comment() {
		return this.elem_1_comment != null;
	}

	@User
	@Opt
	public Element_comment getElem_1_comment() {
		return this.elem_1_comment;
	}

	@User
	public Element_comment setElem_1_comment(@Opt Element_comment newElem_1_comment) {
		Element_comment oldElem_1_comment = getElem_1_comment();
		this.elem_1_comment = checkStrict("newElem_1_comment", newElem_1_comment);
		return oldElem_1_comment;
	}

	/**
	 * can be accessed by index as well as iterated over
	 */
	@User
	public Element_birilis[] getElems_1_birilis() {
		// Returns the stored array itself, not a copy, so writing into it changes this element's
		// children.
		return this.elems_1_birilis;
	}

	/**
	 * can be accessed by index as well as iterated over
	 */
	@User
	public Element_birilis getElem_1_birilis(int index) {
		// The index must lie between 0 and countElems_1_birilis() - 1; outside that range Java
		// throws ArrayIndexOutOfBoundsException.
		return this.elems_1_birilis[index];
	}

	public int countElems_1_birilis() {
		return elems_1_birilis.length;
	}

	/**
	 * can be accessed by index as well as iterated over
	 */
	@User
	public void visitElems_1_birilis(Visitor visitor) {
		// Visits the birilis children in index order.
		for (int i = 0; i < this.elems_1_birilis.length; i++)
			visitor.visit(this.elems_1_birilis[i]);
	}

	/**
	 * can be accessed by index as well as iterated over
	 */
	@User
	public Element_birilis setElem_1_birilis(int index,
			Element_birilis newElem_1_birilis) {
		// The old value is read first, so an out-of-range index throws before anything is changed.
		Element_birilis oldElem_1_birilis = getElem_1_birilis(index);
		this.elems_1_birilis[index] = checkStrict("newElem_1_birilis",
				newElem_1_birilis);
		return oldElem_1_birilis;
	}

	/**
	 * can be accessed by index as well as iterated over
	 */
	@User
	public Element_birilis[] setElems_1_birilis(
			final Element_birilis... newElems_1_birilis) {
		// Returns the previous array. The argument is cloned, so the caller can reuse its own
		// array afterwards without changing this element.
		Element_birilis[] oldElems_1_birilis = this.elems_1_birilis;
		this.elems_1_birilis = checkPlus("newElems_1_birilis",
				newElems_1_birilis.clone());
		return oldElems_1_birilis;
	}

	/**
	 * The tag index of {@link Element_configuration}.
	 */
	public final static int TAG_INDEX = 34;

	/**
	 * This method is the implementation of
	 * {@link Element#getTagIndex()}. It returns
	 * {@link Element_configuration#TAG_INDEX}.
	 */
	@Override
	public final int getTagIndex() {
		return TAG_INDEX;
	}

	Element_filename_accountplan elem_1_filename_accountplan;

	Element_company_name elem_1_company_name;

	Element_first_month elem_1_first_month;

	Element_first_year elem_1_first_year;

	Element_filetemplate_ledger elem_1_filetemplate_ledger;

	Element_filetemplate_opening elem_1_filetemplate_opening;

	Element_filetemplate_autoDepreciation elem_1_filetemplate_autoDepreciation;

	Element_filetemplate_report elem_1_filetemplate_report;

	Element_filetemplate_report_template elem_1_filetemplate_report_template;

	/**
	 * may be
	 * @Opt
	 */
	Element_comment elem_1_comment;

	/**
	 * can be accessed by index as well as iterated over
	 */
	Element_birilis[] elems_1_birilis;

	/**
	 * This constant is the name of the XML element represented by
	 * {@link Element_configuration}. Instances of
	 * {@link Element_configuration} correspond with this element.
	 */
	public static final String TAG_NAME = "configuration";

	/**
	 * @param elem_1_filename_accountplan <a
	 * href="local:tdom?type=Element&instance=Element_filename_accountplan">{@code
	 * Element_filename_accountplan}</a>
	 * @param elem_1_company_name <a
	 * href="local:tdom?type=Element&instance=Element_company_name">{@code
	 * Element_company_name}</a>
	 * @param elem_1_first_month <a
	 * href="local:tdom?type=Element&instance=Element_first_month">{@code
	 * Element_first_month}</a>
	 * @param elem_1_first_year <a
	 * href="local:tdom?type=Element&instance=Element_first_year">{@code
	 * Element_first_year}</a>
	 * @param elem_1_filetemplate_ledger <a
	 * href="local:tdom?type=Element&instance=Element_filetemplate_ledger">{@code
	 * Element_filetemplate_ledger}</a>
	 * @param elem_1_filetemplate_opening <a
	 * href="local:tdom?type=Element&instance=Element_filetemplate_opening">{@code
	 * Element_filetemplate_opening}</a>
	 * @param elem_1_filetemplate_autoDepreciation <a
	 * href="local:tdom?type=Element&instance=Element_filetemplate_autoDepreciation">{@code
	 * Element_filetemplate_autoDepreciation}</a>
	 * @param elem_1_filetemplate_report <a
	 * href="local:tdom?type=Element&instance=Element_filetemplate_report">{@code
	 * Element_filetemplate_report}</a>
	 * @param elem_1_filetemplate_report_template <a
	 * href="local:tdom?type=Element&instance=Element_filetemplate_report_template">{@code
	 * Element_filetemplate_report_template}</a>
	 * @param elem_1_comment <a
	 * href="local:tdom?type=Element&instance=Element_comment">{@code
	 * Element_comment}</a>
	 * @param elem_1_birilis <a
	 * href="local:tdom?type=Element&instance=Element_birilis">{@code
	 * Element_birilis}</a>
	 */
	@User
	public Element_configuration(
			Element_filename_accountplan elem_1_filename_accountplan,
			Element_company_name elem_1_company_name,
			Element_first_month elem_1_first_month,
			Element_first_year elem_1_first_year,
			Element_filetemplate_ledger elem_1_filetemplate_ledger,
			Element_filetemplate_opening elem_1_filetemplate_opening,
			Element_filetemplate_autoDepreciation elem_1_filetemplate_autoDepreciation,
			Element_filetemplate_report elem_1_filetemplate_report,
			Element_filetemplate_report_template elem_1_filetemplate_report_template,
			Element_comment elem_1_comment,
			final Element_birilis... elem_1_birilis) {
		// The element name goes to the superclass first; set() then checks and stores the
		// children.
		super(name);

		set(elem_1_filename_accountplan, elem_1_company_name,
				elem_1_first_month, elem_1_first_year,
				elem_1_filetemplate_ledger, elem_1_filetemplate_opening,
				elem_1_filetemplate_autoDepreciation,
				elem_1_filetemplate_report,
				elem_1_filetemplate_report_template, elem_1_comment,
				elem_1_birilis);
	}

	/**
	 * Builds the element from a DOM element. The content mapping hands the children over as groups
	 * in content-model order, so the index i runs from 0 to 10: nine required children at 0 to 8,
	 * the optional comment at 9 and the birilis group at 10. Reordering these assignments would
	 * pair a group with the wrong type.
	 */
	private Element_configuration(final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomAttributeException {
		super(element);
		final ContentMapping mapping = DTD.dtd.parseContent(element);
		int i = 0;
		this.elem_1_filename_accountplan = Element_filename_accountplan.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_company_name = Element_company_name.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_first_month = Element_first_month.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_first_year = Element_first_year.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_filetemplate_ledger = Element_filetemplate_ledger.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_filetemplate_opening = Element_filetemplate_opening.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_filetemplate_autoDepreciation = Element_filetemplate_autoDepreciation.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_filetemplate_report = Element_filetemplate_report.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_filetemplate_report_template = Element_filetemplate_report_template.parse(
				mapping.getElem(i++), extension, parseListener);
		this.elem_1_comment = TypedElement.parseOptional(
				Element_comment.getParseClosure(), mapping.getElem(i++),
				extension, parseListener);
		this.elems_1_birilis = TypedElement.parsePlus(
				Element_birilis.getParseClosure(), mapping.getElem(i++),
				extension, parseListener, Element_birilis.class);
	}

	/**
	 * Takes the DOM element out of the mapping and hands it to the DOM constructor.
	 */
	Element_configuration(final ContentMapping mapping,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomAttributeException {
		this(extractElement(mapping), extension, parseListener);
	}

	/**
	 * Replaces all children at once. The nine required children pass through checkStrict. The
	 * comment is stored as given, so null means no comment. The birilis array is cloned before
	 * checkPlus, so later writes to the caller's array do not reach this element.
	 */
	@User
	public void set(Element_filename_accountplan elem_1_filename_accountplan,
			Element_company_name elem_1_company_name,
			Element_first_month elem_1_first_month,
			Element_first_year elem_1_first_year,
			Element_filetemplate_ledger elem_1_filetemplate_ledger,
			Element_filetemplate_opening elem_1_filetemplate_opening,
			Element_filetemplate_autoDepreciation elem_1_filetemplate_autoDepreciation,
			Element_filetemplate_report elem_1_filetemplate_report,
			Element_filetemplate_report_template elem_1_filetemplate_report_template,
			Element_comment elem_1_comment,
			final Element_birilis... elem_1_birilis) {
		this.elem_1_filename_accountplan = checkStrict(
				"elem_1_filename_accountplan", elem_1_filename_accountplan);
		this.elem_1_company_name = checkStrict("elem_1_company_name",
				elem_1_company_name);
		this.elem_1_first_month = checkStrict("elem_1_first_month",
				elem_1_first_month);
		this.elem_1_first_year = checkStrict("elem_1_first_year",
				elem_1_first_year);
		this.elem_1_filetemplate_ledger = checkStrict(
				"elem_1_filetemplate_ledger", elem_1_filetemplate_ledger);
		this.elem_1_filetemplate_opening = checkStrict(
				"elem_1_filetemplate_opening", elem_1_filetemplate_opening);
		this.elem_1_filetemplate_autoDepreciation = checkStrict(
				"elem_1_filetemplate_autoDepreciation",
				elem_1_filetemplate_autoDepreciation);
		this.elem_1_filetemplate_report = checkStrict(
				"elem_1_filetemplate_report", elem_1_filetemplate_report);
		this.elem_1_filetemplate_report_template = checkStrict(
				"elem_1_filetemplate_report_template",
				elem_1_filetemplate_report_template);
		this.elem_1_comment = elem_1_comment;
		this.elems_1_birilis = checkPlus("elems_1_birilis",
				elem_1_birilis.clone());
	}

	/**
	 * Writes the children in content-model order; decode reads them back in the same order.
	 */
	@Override
	public final void encode(EncodingOutputStream encodingOut,
			Extension extension) throws IOException {
		this.elem_1_filename_accountplan.encode(false, encodingOut, extension);
		this.elem_1_company_name.encode(false, encodingOut, extension);
		this.elem_1_first_month.encode(false, encodingOut, extension);
		this.elem_1_first_year.encode(false, encodingOut, extension);
		this.elem_1_filetemplate_ledger
				.encode(false, encodingOut, extension);
		this.elem_1_filetemplate_opening.encode(false, encodingOut,
				extension);
		this.elem_1_filetemplate_autoDepreciation.encode(false,
				encodingOut, extension);
		this.elem_1_filetemplate_report.encode(false, encodingOut,
				extension);
		this.elem_1_filetemplate_report_template.encode(false, encodingOut,
				extension);
		// The comment may be null and goes through encodeOptional. The birilis array holds at
		// least one entry and goes through encodePlus.
		encodeOptional(false, this.elem_1_comment, encodingOut, extension);
		encodePlus(false, this.elems_1_birilis, encodingOut, extension);
	}

	static Element_configuration decode(DecodingInputStream decodingIn,
			Extension extension) throws TdomContentException,
			TdomAttributeException, IOException {
		// Java evaluates arguments left to right, so the children are read from the stream in the
		// same order in which encode writes them. Changing the order in either method makes the
		// other one read the wrong data.
		return new Element_configuration(
				Element_filename_accountplan.decode(decodingIn, extension),
				Element_company_name.decode(decodingIn, extension),
				Element_first_month.decode(decodingIn, extension),
				Element_first_year.decode(decodingIn, extension),
				Element_filetemplate_ledger.decode(decodingIn, extension),
				Element_filetemplate_opening.decode(decodingIn, extension),
				Element_filetemplate_autoDepreciation.decode(decodingIn,
						extension),
				Element_filetemplate_report.decode(decodingIn, extension),
				Element_filetemplate_report_template.decode(decodingIn,
						extension),
				(Element_comment) decodeOptional(
						Element_comment.getDecodeClosure(), decodingIn,
						extension), (Element_birilis[]) decodePlus(
						Element_birilis.getDecodeClosure(), decodingIn,
						extension, Element_birilis.class));
	}

	/**
	 * Appends the children in document order and the comment only when present. With a comment and
	 * two birilis the list gains 9 + 1 + 2 = 12 entries; without a comment and with one birilis it
	 * gains 10.
	 */
	@Override
	public void __dumpElementSnapshot(List<TypedSubstantial<Extension>> dest) {
		dest.add(elem_1_filename_accountplan);
		dest.add(elem_1_company_name);
		dest.add(elem_1_first_month);
		dest.add(elem_1_first_year);
		dest.add(elem_1_filetemplate_ledger);
		dest.add(elem_1_filetemplate_opening);
		dest.add(elem_1_filetemplate_autoDepreciation);
		dest.add(elem_1_filetemplate_report);
		dest.add(elem_1_filetemplate_report_template);
		if (elem_1_comment != null) {
			dest.add(elem_1_comment);
		}
		for (Element_birilis child : elems_1_birilis) {
			dest.add(child);
		}
	}

	private static TypedContent.ParsingConstructor<? extends Element_configuration, Element, Extension, TdomAttributeException> parseClosure;

	/**
	 * @see {@link TypedContent.ParsingConstructor}
	 */
	static TypedContent.ParsingConstructor<? extends Element_configuration, Element, Extension, TdomAttributeException> getParseClosure() {
		// Created on first use and reused by every later call.
		if (parseClosure == null)
			parseClosure = new TypedContent.ParsingConstructor<Element_configuration, Element, Extension, TdomAttributeException>() {
				@Override
				public Element_configuration newInstance(
						ContentMapping contentMapping, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomContentException, TdomAttributeException {
					return parse(contentMapping, extension, parseListener);
				}

				@Override
				public Element_configuration newInstance(
						SAXEventStream sAX, Extension extension,
						TypedNode.ParseListener<Element> parseListener)
						throws TdomXmlException, TdomContentException,
						TdomAttributeException {
					return parse(sAX, extension, parseListener);
				}
			};
		return parseClosure;
	}

	private static TypedContent.DecodingConstructor<? extends Element_configuration, Extension, TdomAttributeException> decodeClosure;

	/**
	 * @see {@link TypedContent.DecodingConstructor}
	 */
	static TypedContent.DecodingConstructor<? extends Element_configuration, Extension, TdomAttributeException> getDecodeClosure() {
		// Created on first use and reused by every later call.
		if (decodeClosure == null)
			decodeClosure = new TypedContent.DecodingConstructor<Element_configuration, Extension, TdomAttributeException>() {
				@Override
				public Element_configuration newInstance(
						DecodingInputStream decodingIn, Extension extension)
						throws TdomContentException, TdomAttributeException,
						IOException {
					return decode(decodingIn, extension);
				}
			};
		return decodeClosure;
	}

	static Element_configuration parse(final org.w3c.dom.Element element,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomAttributeException {
		return new Element_configuration(element, extension, parseListener);
	}

	static Element_configuration parse(final ContentMapping mapping,
			final Extension extension,
			final TypedNode.ParseListener<Element> parseListener)
			throws TdomContentException, TdomAttributeException {
		return new Element_configuration(mapping, extension, parseListener);
	}

	/**
	 * Parses the longest possible sequence of adjacent elements, which
	 * are parseable as {@link Element_configuration}.
	 * 
	 * @see #parse(SAXEventStream, Extension, TypedNode.ParseListener)
	 */
	static Element_configuration[] parseStar(SAXEventStream sAX,
			Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {
		ArrayList<Element_configuration> list = new ArrayList<Element_configuration>();
		// Returns an empty array when the next element is not a configuration element.
		while (lookahead(sAX, extension, false))
			list.add(parse(sAX, extension, parseListener));
		return list.toArray(new Element_configuration[list.size()]);
	}

	/**
	 * Parses a non-empty sequence of adjacent elements, which are all
	 * parseable as {@link Element_configuration}. Parses the given
	 * {@link SAXEventStream} using {@link #parse(SAXEventStream,
	 * Extension, TypedNode.ParseListener)}, but stops if the lookahead
	 * fails. Method {@link #lookahead(SAXEventStream, Extension, boolean)}
	 * is used to determine the end of this sequence. All parsed
	 * instances of {@link Element_configuration} are collected and
	 * returned to the caller as array. At least one such element must
	 * be parseable, otherwise an exception is thrown.
	 */
	static Element_configuration[] parsePlus(SAXEventStream sAX,
			Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {
		ArrayList<Element_configuration> list = new ArrayList<Element_configuration>();
		// The first element is parsed without a lookahead, so input that does not start with a
		// configuration element fails inside parse instead of yielding an empty array.
		do
			list.add(parse(sAX, extension, parseListener));
		while (lookahead(sAX, extension, false));
		return list.toArray(new Element_configuration[list.size()]);
	}

	/**
	 * Tries to parse the given {@link SAXEventStream} using
	 * {@link #parse(SAXEventStream, Extension, TypedNode.ParseListener)},
	 * but only if the lookahead succeeds. If the lookahead fails,
	 * <code>null</code> is returned without side-effect on the
	 * parameter.
	 * 
	 * @return an instance of <a
	 * href="local:tdom?type=Element&instance=Element_configuration">{@code
	 * Element_configuration}</a> if the
	 * lookahead succeeds, <code>null</code> otherwise
	 * 
	 * @see #lookahead(SAXEventStream, Extension, boolean)
	 * @see #parse(SAXEventStream, Extension, TypedNode.ParseListener)
	 */
	static Element_configuration parseOptional(SAXEventStream sAX,
			Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {
		// Returns null without parsing when the next element is not a configuration element.
		if (lookahead(sAX, extension, false))
			return parse(sAX, extension, parseListener);
		else
			return null;
	}

	/**
	 * Indicates whether an element of the type
	 * {@link Element_configuration} occurs in the specified
	 * {@link SAXEventStream}. This methods surveys only the next
	 * element, which the {@link SAXEventStream} provides. It succeeds
	 * if and only if this element is a {@link Element_configuration}.
	 */
	static boolean lookahead(SAXEventStream sAX, Extension extension,
			boolean skipEthereal) {
		// Matches by element name and looks only at the next element.
		if (sAX.lookaheadStartElement(name)) {
			return true;
		}
		return false;
	}

	/**
	 * Parses one {@link Element_configuration} with its content from
	 * the given {@link SAXEventStream}, including the ethereal nodes
	 * directly before and after it.
	 */
	public static Element_configuration parse(SAXEventStream sax,
			Extension extension, TypedNode.ParseListener<Element> parseListener)
			throws TdomXmlException, TdomContentException,
			TdomAttributeException {
		sax.getLocation();
		matchStartElement(sax, name);

		// Ethereal nodes read right after the start tag are kept here and later attached as
		// preceding ethereals of this element.
		final List preceding_ethereal = extractEthereals(sax);

		// parse of Filename_accountplan

		final Element_filename_accountplan elem_1_filename_accountplan;

		elem_1_filename_accountplan = Element_filename_accountplan.parse(
				sax, extension, parseListener);

		// parse of Company_name

		final Element_company_name elem_1_company_name;

		elem_1_company_name = Element_company_name.parse(sax, extension,
				parseListener);

		// parse of First_month

		final Element_first_month elem_1_first_month;

		elem_1_first_month = Element_first_month.parse(sax, extension,
				parseListener);

		// parse of First_year

		final Element_first_year elem_1_first_year;

		elem_1_first_year = Element_first_year.parse(sax, extension,
				parseListener);

		// parse of Filetemplate_ledger

		final Element_filetemplate_ledger elem_1_filetemplate_ledger;

		elem_1_filetemplate_ledger = Element_filetemplate_ledger.parse(sax,
				extension, parseListener);

		// parse of Filetemplate_opening

		final Element_filetemplate_opening elem_1_filetemplate_opening;

		elem_1_filetemplate_opening = Element_filetemplate_opening.parse(sax,
				extension, parseListener);

		// parse of Filetemplate_autoDepreciation

		final Element_filetemplate_autoDepreciation elem_1_filetemplate_autoDepreciation;

		elem_1_filetemplate_autoDepreciation = Element_filetemplate_autoDepreciation.parse(
				sax, extension, parseListener);

		// parse of Filetemplate_report

		final Element_filetemplate_report elem_1_filetemplate_report;

		elem_1_filetemplate_report = Element_filetemplate_report.parse(
				sax, extension, parseListener);

		// parse of Filetemplate_report_template

		final Element_filetemplate_report_template elem_1_filetemplate_report_template;

		elem_1_filetemplate_report_template = Element_filetemplate_report_template.parse(
				sax, extension, parseListener);

		// parse of Comment

		final Element_comment elem_1_comment;

		// The comment may be absent, in which case the local stays null.
		elem_1_comment = Element_comment.parseOptional(sax, extension,
				parseListener);

		// parse of Birilis

		final Element_birilis[] elems_1_birilis;

		// At least one birilis must follow; the whole run of adjacent ones is collected.
		elems_1_birilis = Element_birilis.parsePlus(sax, extension,
				parseListener);

		// location immediately behind the end-tag
		sax.getLocation();
		// The configuration element must close right after the last birilis.
		matchEndElement(sax, name);

		// Built through the public constructor, so the same set() checks apply as for elements
		// built by hand.
		final Element_configuration element = new Element_configuration(
				elem_1_filename_accountplan, elem_1_company_name,
				elem_1_first_month, elem_1_first_year,
				elem_1_filetemplate_ledger, elem_1_filetemplate_opening,
				elem_1_filetemplate_autoDepreciation,
				elem_1_filetemplate_report,
				elem_1_filetemplate_report_template, elem_1_comment,
				elems_1_birilis);

		// The preceding ethereals are copied only when some were found.
		if (!preceding_ethereal.isEmpty())
			element.getPrecedingEthereals().addAll(preceding_ethereal);
		// Ethereals after the end tag become trailing ethereals of this element.
		final List trailing_ethereal = extractEthereals(sax);
		if (!trailing_ethereal.isEmpty())
			element
					.getEtherealContainer()
					.getTrailingEthereals()
					.addAll(trailing_ethereal);

		// The listener is optional and is told about the element only once it is fully built,
		// ethereals included.
		if (parseListener != null)
			parseListener.element(element);
		return element;
	}

	/**
	 * Semiparses as many adjacent {@link Element_configuration}s from
	 * the given <code>iterator</code> as the lookahead allows, and
	 * returns them as array, which may be empty.
	 */
	static Element_configuration[] semiparseStar(
			LookaheadIterator<? extends Element> iterator)
			throws TdomContentException {
		ArrayList<Element_configuration> list = new ArrayList<Element_configuration>();
		// Returns an empty array when the next element is not a configuration element.
		while (lookahead(iterator, false))
			list.add(semiparse(iterator));
		return list.toArray(new Element_configuration[list.size()]);
	}

	/**
	 * Semiparses one {@link Element_configuration} from the given
	 * <code>iterator</code>, then further ones as long as the
	 * lookahead succeeds, and returns them as array.
	 * <p>
	 * If no matching element is available at the beginning, the method
	 * throws an exception.
	 */
	static Element_configuration[] semiparsePlus(
			LookaheadIterator<? extends Element> iterator)
			throws TdomContentException {
		ArrayList<Element_configuration> list = new ArrayList<Element_configuration>();
		// As in parsePlus, the first semiparse runs unconditionally, so an iterator without a
		// configuration element at its head throws instead of returning an empty array.
		do
			list.add(semiparse(iterator));
		while (lookahead(iterator, false));
		return list.toArray(new Element_configuration[list.size()]);
	}

	/**
	 * Semiparses at most one {@link Element_configuration} from the
	 * given <code>iterator</code>. If the lookahead fails,
	 * <code>null</code> is returned without side effect to the given
	 * <code>iterator</code>.
	 * 
	 * @return The parsed {@link Element_configuration}.
	 * 
	 * @see LookaheadIterator
	 * @see Element
	 */
	@Opt
	static Element_configuration semiparseOptional(
			LookaheadIterator<? extends Element> iterator)
			throws TdomContentException {
		if (lookahead(iterator, false))
			return semiparse(iterator);
		else
			return null;
	}

	/**
	 * Decides whether the next element in the given
	 * {@link LookaheadIterator} is an {@link Element_configuration}.
	 */
	static boolean lookahead(
			LookaheadIterator<? extends Element> iterator,
			boolean skipEthereal) {
		// Matches by tag index, not by name, so TAG_INDEX must belong to this class alone.
		if (iterator.hasNext()
				&& iterator.lookahead(0).getTagIndex() == TAG_INDEX)
			return true;
		return false;
	}

	/**
	 * Takes the next element from the given {@link LookaheadIterator}
	 * if it is an {@link Element_configuration}. Otherwise, or if the
	 * {@link LookaheadIterator} can not supply any next Element, an
	 * exception is thrown.
	 */
	static Element_configuration semiparse(
			LookaheadIterator<? extends Element> iterator)
			throws TdomContentException {
		// An empty iterator throws TdomContentEndException. An element of another type throws
		// TdomContentException carrying its name. The iterator is advanced with next() only after
		// the tag index has matched.
		if (!iterator.hasNext())
			throw new TdomContentEndException(null);
		Element e = iterator.lookahead(0);
		if (e.getTagIndex() == TAG_INDEX)
			return (Element_configuration) iterator.next();
		throw new TdomContentException(null, e.getName());
	}

	@Override
	public void host(Visitor visitor) {
		visitor.visit(this);
	}

	@Override
	public void identify(BaseMatcher matcher) {
		matcher.action(this);
	}

	/**
	 * This XML-structure has not a single mandatory attribute to check.
	 */
	public final Element_configuration checkRequiredAttrs() {
		return this;
	}

	@User
	public static TypedDTD.ElementInfo getInterfaceInfo() {
		// Creates a new ElementInfo on every call.
		return new TypedDTD.ElementInfo(name, Element_configuration.class);
	}

	static final String namespaceURI = "";

	static final String prefix = "";

	static final String localName = "configuration";

	/**
	 * The structural name of an item of this type, represented by its
	 * tag.
	 */
	public static final NamespaceName name = new NamespaceName(
			namespaceURI,
			prefix, localName);

	@SafeVarargs
	@User
	public Element_configuration(final Element... content)
			throws TdomContentException {
		// Builds the element from its content alone, with no attributes.
		this(TypedAttribute.__preAtts, content);
	}

	@SemiparsingConstructor
	@SafeVarargs
	@User
	public Element_configuration(
			@Opt final Attributes attributes, final Element... content)
			throws TdomContentException {
		this(TypedAttribute.__preAtts, content);

		// With null attributes, attribute initialisation is skipped entirely.
		if (attributes != null)
			initAttrsSafe(null, null, attributes);
	}

	/**
	 * Shared body of the two public content constructors; the marker argument only selects this
	 * overload. The children must come in this exact order: the nine required ones, then at most
	 * one comment, then one or more birilis. A required child that is missing or out of place
	 * throws from its semiparse call.
	 */
	@SafeVarargs
	private Element_configuration(final TypedAttribute.__PreAtts dummy,
			final Element... content) throws TdomContentException {
		super(name);

		final LookaheadIterator<Element> iterator = new LookaheadIterator<Element>(
				content);

		// semiparsing for Filename_accountplan of
		// Element_configuration
		final Element_filename_accountplan elem_1_filename_accountplan = Element_filename_accountplan.semiparse(iterator);

		// semiparsing for Company_name of
		// Element_configuration
		final Element_company_name elem_1_company_name = Element_company_name.semiparse(iterator);

		// semiparsing for First_month of
		// Element_configuration
		final Element_first_month elem_1_first_month = Element_first_month.semiparse(iterator);

		// semiparsing for First_year of
		// Element_configuration
		final Element_first_year elem_1_first_year = Element_first_year.semiparse(iterator);

		// semiparsing for Filetemplate_ledger of
		// Element_configuration
		final Element_filetemplate_ledger elem_1_filetemplate_ledger = Element_filetemplate_ledger.semiparse(iterator);

		// semiparsing for Filetemplate_opening of
		// Element_configuration
		final Element_filetemplate_opening elem_1_filetemplate_opening = Element_filetemplate_opening.semiparse(iterator);

		// semiparsing for Filetemplate_autoDepreciation of
		// Element_configuration
		final Element_filetemplate_autoDepreciation elem_1_filetemplate_autoDepreciation = Element_filetemplate_autoDepreciation.semiparse(iterator);

		// semiparsing for Filetemplate_report of
		// Element_configuration
		final Element_filetemplate_report elem_1_filetemplate_report = Element_filetemplate_report.semiparse(iterator);

		// semiparsing for Filetemplate_report_template of
		// Element_configuration
		final Element_filetemplate_report_template elem_1_filetemplate_report_template = Element_filetemplate_report_template.semiparse(iterator);

		// semiparsing for Comment of
		// Element_configuration
		final Element_comment elem_1_comment = Element_comment.semiparseOptional(iterator);

		// semiparsing for Birilis of
		// Element_configuration
		final Element_birilis[] elems_1_birilis = Element_birilis.semiparsePlus(iterator);

		set(elem_1_filename_accountplan, elem_1_company_name,
				elem_1_first_month, elem_1_first_year,
				elem_1_filetemplate_ledger, elem_1_filetemplate_opening,
				elem_1_filetemplate_autoDepreciation,
				elem_1_filetemplate_report,
				elem_1_filetemplate_report_template, elem_1_comment,
				elems_1_birilis);

		// By now every expected child has been taken. Anything left over is rejected with an
		// exception naming that element, for example a comment placed after the birilis elements.
		if (iterator.hasNext())
			throw new TdomContentException(null, iterator.next()
					.getName());

	}
}
