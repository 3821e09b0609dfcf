package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.StrictnessException;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.function.Function;

/**
 * Common superclass of definitions, e.g. enumerations.
 */
public class Definition
extends SourceItem {
	/**
	 * If cloning is refused, this returns null instead of throwing, so callers must check the
	 * result.
	 */
	@Override
	public Definition doclone() {
		Definition obj;
		try {
			obj = (Definition)super.clone();
		}
		catch (CloneNotSupportedException _e) {
			obj = null;
		}
		return obj;
	}

	/** Initialize fields from another object that need not be a Definition. All properties that the two classes have in common are copied. */
	@Override
	public Definition initFrom(Object obj) {
		// When obj is not a Definition, these fields keep their current values and only the
		// superclass's common properties are copied. Values are assigned by reference, so
		// afterwards both objects hold the same NamespaceName instance in xml_tag.
		if (obj instanceof Definition) {
			Definition other = (Definition)obj;
			this.isgeneric = other.isgeneric;
			this.ispublic = other.ispublic;
			this.postproc = other.postproc;
			this.xml_kind = other.xml_kind;
			this.xml_src_tag = other.xml_src_tag;
			this.xml_tag = other.xml_tag;
			this.xml_value = other.xml_value;
			this.xml_trimmed = other.xml_trimmed;
			this.editpragmas = other.editpragmas;
		}
		// The superclass copy runs after this class's fields, so it cannot overwrite them.
		super.initFrom(obj);
		return this;
	}

/**
 * Constructors only pass parent, name and location through to SourceItem; every property starts at
 * its field default.
 */
public Definition(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc) {
		super(parent, name, loc);
	}	
	public Definition(String name, Location<XMLDocumentIdentifier> loc) {
		super(name, loc);
	}	
	/** Default Constructor of a {@link Definition} instance, for use within this package. */
	Definition() {
		super();
	}
	
	@Override
	public Format format() {
			// Overload resolution uses the static type Definition, so this picks the D2d.toFormat
			// variant that accepts a Definition or one of its supertypes.
			return D2d.toFormat(this);
	}
	
/* PROPERTY isgeneric */
	protected boolean isgeneric = false;
	public boolean get_isgeneric() {
		return isgeneric;
	}
	public boolean set_isgeneric(boolean newval) {
		boolean oldval = isgeneric;
		isgeneric = newval;
		// The result is true only when the flag flips: false to true gives true, and true to true
		// gives false.
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,Boolean> get_isgeneric
	=   new Function<Definition,Boolean>() {
			// The wrapper dereferences its argument, so applying it to null throws
			// NullPointerException.
			public Boolean apply(Definition expr) {
				return expr.get_isgeneric();
			}
		};

/* PROPERTY ispublic */
	protected boolean ispublic = false;
	public boolean get_ispublic() {
		return ispublic;
	}
	public boolean set_ispublic(boolean newval) {
		boolean oldval = ispublic;
		ispublic = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,Boolean> get_ispublic
	=   new Function<Definition,Boolean>() {
			public Boolean apply(Definition expr) {
				return expr.get_ispublic();
			}
		};

	/* PROPERTY postproc */
	protected String postproc = null;
	public String get_postproc() {
		return postproc;
	}
	public boolean set_postproc(String newval) {
		String oldval = postproc;
		postproc = newval;
		// != compares String references, not contents. Setting "x" when the field already holds a
		// different String object with the text "x" therefore returns true.
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,String> get_postproc
	=   new Function<Definition,String>() {
			public String apply(Definition expr) {
				return expr.get_postproc();
			}
		};

/* PROPERTY xml_kind */
	protected XmlKind xml_kind = XmlKind.element;
	public XmlKind get_xml_kind() {
		return xml_kind;
	}
	public boolean set_xml_kind(XmlKind newval) {
		// The setter keeps xml_kind non-null; together with the element default, readers can
		// switch on it without a null check.
		if (newval==null) {
			throw new StrictnessException("Definition$xml_kind");
		}
		XmlKind oldval = xml_kind;
		xml_kind = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,XmlKind> get_xml_kind
	=   new Function<Definition,XmlKind>() {
			public XmlKind apply(Definition expr) {
				return expr.get_xml_kind();
			}
		};

	/* PROPERTY xml_src_tag */
	protected String xml_src_tag = null;
	public String get_xml_src_tag() {
		return xml_src_tag;
	}
	public boolean set_xml_src_tag(String newval) {
		String oldval = xml_src_tag;
		xml_src_tag = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,String> get_xml_src_tag
	=   new Function<Definition,String>() {
			public String apply(Definition expr) {
				return expr.get_xml_src_tag();
			}
		};

	/** The XML tag name if any */
	protected NamespaceName xml_tag = null;
	public NamespaceName get_xml_tag() {
		return xml_tag;
	}
	/**
	 * A null tag is accepted, and replacing null with null reports no change.
	 */
	public boolean set_xml_tag(NamespaceName newval) {
		NamespaceName oldval = xml_tag;
		xml_tag = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,NamespaceName> get_xml_tag
	=   new Function<Definition,NamespaceName>() {
			public NamespaceName apply(Definition expr) {
				return expr.get_xml_tag();
			}
		};

/* PROPERTY xml_value */
	protected String xml_value = null;
	public String get_xml_value() {
		return xml_value;
	}
	public boolean set_xml_value(String newval) {
		String oldval = xml_value;
		xml_value = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,String> get_xml_value
	=   new Function<Definition,String>() {
			public String apply(Definition expr) {
				return expr.get_xml_value();
			}
		};

/* PROPERTY xml_trimmed */
	protected boolean xml_trimmed = false;
	public boolean get_xml_trimmed() {
		return xml_trimmed;
	}
	/**
	 * Same flip rule as the other boolean setters: the return is true only if xml_trimmed actually
	 * changes.
	 */
	public boolean set_xml_trimmed(boolean newval) {
		boolean oldval = xml_trimmed;
		xml_trimmed = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,Boolean> get_xml_trimmed
	=   new Function<Definition,Boolean>() {
			public Boolean apply(Definition expr) {
				return expr.get_xml_trimmed();
			}
		};

	/* PROPERTY editpragmas */
	protected String editpragmas = null;
	public String get_editpragmas() {
		return editpragmas;
	}
	public boolean set_editpragmas(String newval) {
		String oldval = editpragmas;
		editpragmas = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Definition,String> get_editpragmas
	=   new Function<Definition,String>() {
			public String apply(Definition expr) {
				return expr.get_editpragmas();
			}
		};

}
