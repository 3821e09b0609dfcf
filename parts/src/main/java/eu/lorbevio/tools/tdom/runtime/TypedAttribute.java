package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The value of one attribute of a typed element. It holds the attribute's text, or no text when
 * it is unspecified; the generated subclasses give its name and its declaration (optional,
 * fixed, default value).
 */
public abstract class TypedAttribute
{
	/**
	 * Selects the constructors that take values known to be well-formed, so that they do not
	 * check them and throw no syntax exception.
	 */
	public static final class SafeValues
	{
		private SafeValues()
		{
		}
	}

	/**
	 * The only instance, since the constructor is private. Passing it is how a caller selects the
	 * unchecked overloads.
	 */
	public static final SafeValues safeValues = new SafeValues();

	/**
	 * Selects the private element constructors that fill the content but leave the attributes to
	 * the calling constructor.
	 */
	public static final class __PreAtts
	{
		private __PreAtts()
		{
		}
	}

	/**
	 * The only instance, as with safeValues.
	 */
	public static final __PreAtts __preAtts = new __PreAtts();

	/**
	 * Null for attributes made by the no-argument constructor.
	 */
	private final @Opt NamespaceName name;

	/** The text of the value, null while the attribute is unspecified. */
	protected @Opt String text;

	/** An unspecified attribute. */
	protected TypedAttribute()
	{
		this.name = null;
	}

	/** An unspecified attribute of the given name. */
	protected TypedAttribute(NamespaceName name)
	{
		this.name = name;
	}

	/** An attribute of the given name and text; a null text leaves it unspecified. */
	protected TypedAttribute(NamespaceName name, @Opt String text)
	{
		this.name = name;
		this.text = text;
	}

	public NamespaceName getNamespaceName()
	{
		return name;
	}

	public boolean isSpecified()
	{
		return text != null;
	}

	/**
	 * Drops the value. The generated classes call it once on their shared unspecified constant.
	 */
	public void makeUnspecified()
	{
		clearValue();
	}

	/** Makes the attribute unspecified. */
	public void clearValue()
	{
		// Goes through the unchecked setter, since null needs no check. Subclasses that override
		// it clear their own state as well.
		setValue(null, safeValues);
	}

	/**
	 * Sets the value; null makes the attribute unspecified.
	 * 
	 * @throws TdomAttributeSyntaxException if the text is not of the attribute's type
	 */
	public void setValue(@Opt String value) throws TdomAttributeSyntaxException
	{
		// The check runs before the store, so a rejected text leaves the old value in place.
		if (value != null)
			checkSyntax(value);
		text = value;
	}

	/** Sets a value known to be of the attribute's type. */
	protected void setValue(@Opt String value, SafeValues safe)
	{
		// No check; the caller vouches for the text.
		text = value;
	}

	/**
	 * Checks the text of a value; any text is right unless the type restricts it.
	 * 
	 * @throws TdomAttributeSyntaxException if the text is not of the attribute's type
	 */
	protected void checkSyntax(String value) throws TdomAttributeSyntaxException
	{
	}

	/** Whether the attribute was declared #IMPLIED or with a default, so that it may be left out. */
	public abstract boolean isOptional();

	/** Whether the attribute was declared #FIXED. */
	public abstract boolean isFixed();

	/** The declared default value, null if none was declared. */
	public @Opt Object getDefaultValue()
	{
		return null;
	}

	/**
	 * @throws TdomAttributeMissingException if the attribute is required and not specified
	 */
	public abstract void checkRequired() throws TdomAttributeMissingException;

	/** The text that stands for the attribute in XML: its value, else its default. */
	protected @Opt String getText()
	{
		// The own text comes first. An enumerated default is given as its XML text, any other
		// default by toString.
		if (text != null)
			return text;
		Object d = getDefaultValue();
		if (d instanceof EnumerationValue v)
			return v.getStringValue();
		return (d != null) ? d.toString() : null;
	}

	/**
	 * Adds this attribute to the given SAX attributes, if it is specified.
	 * 
	 * @param type the attribute type as SAX names it (CDATA, ID, NMTOKEN, ...)
	 */
	public void put(AttributesImpl attributes, String type)
	{
		// Only a set text is written. A value that comes only from the default is not put out.
		if (text == null)
			return;
		NamespaceName n = getNamespaceName();
		attributes.addAttribute(n.getNamespaceURI(), n.getLocalName(), n.getQName(), type, text);
	}

	@Override
	public String toString()
	{
		// Shows the set text, not the default; "null" while unspecified.
		return getNamespaceName() + "=" + text;
	}

	/**
	 * @return the text of the attribute in the DOM element, null if it has none
	 */
	public static @Opt String find(org.w3c.dom.Element element, NamespaceName name)
	{
		String uri = name.getNamespaceURI();
		// DOM takes null for no namespace, so an empty URI becomes null. The qualified name is the
		// fallback for attributes made without namespaces.
		org.w3c.dom.Attr a = element.getAttributeNodeNS((uri == null || uri.isEmpty()) ? null : uri, name.getLocalName());
		if (a == null)
			a = element.getAttributeNode(name.getQName());
		return (a != null) ? a.getValue() : null;
	}

	/**
	 * @return the text of the attribute in the SAX attributes, null if they have none
	 */
	public static @Opt String find(Attributes attributes, NamespaceName name)
	{
		String uri = name.getNamespaceURI();
		// SAX uses the empty string for no namespace. Lookup by qualified name covers parsers that
		// report no namespaces.
		String value = attributes.getValue((uri == null) ? "" : uri, name.getLocalName());
		if (value == null)
			value = attributes.getValue(name.getQName());
		return value;
	}

	/** Whether the text is an XML name token: one or more name characters. */
	static boolean isNmToken(String s)
	{
		// The empty string is rejected here, so isName can read its first character.
		if (s.isEmpty())
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// "a-1.b" passes; "a b" and "a/b" fail.
			if (!(Character.isLetterOrDigit(c) || c == '.' || c == '-' || c == '_' || c == ':' || c == '\u00B7'))
				return false;
		}
		return true;
	}

	/** Whether the text is an XML name: a name token that starts with a letter, _ or :. */
	static boolean isName(String s)
	{
		// isNmToken runs first, so charAt(0) is never reached on an empty string. "1a" is a name
		// token but no name.
		return isNmToken(s) && (Character.isLetter(s.charAt(0)) || s.charAt(0) == '_' || s.charAt(0) == ':');
	}
}
