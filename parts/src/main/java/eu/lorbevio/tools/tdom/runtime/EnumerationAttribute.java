package eu.lorbevio.tools.tdom.runtime;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.util.NamespaceName;

import java.util.HashMap;

import org.xml.sax.Attributes;

/**
 * An attribute of an enumerated type: one of the values of the generated enum V.
 */
public abstract class EnumerationAttribute<V extends EnumerationValue> extends TypedAttribute
{
	/**
	 * Kept beside the text; null while the attribute is unspecified.
	 */
	private @Opt V value;

	protected EnumerationAttribute()
	{
	}

	protected EnumerationAttribute(NamespaceName name, @Opt V value)
	{
		// The text is derived from the value, so the two always agree here.
		super(name, (value == null) ? null : value.getStringValue());
		this.value = value;
	}

	/**
	 * @throws IllegalArgumentException if the text names no value of the type
	 */
	protected EnumerationAttribute(NamespaceName name, @Opt String text)
	{
		super(name, text);
		if (text != null) {
			// This constructor reports unknown text as an IllegalArgumentException, not as a
			// syntax exception.
			value = getValueMap().get(text);
			if (value == null)
				throw new IllegalArgumentException("attribute " + name + ": \"" + text + "\" is no value of its type");
		}
	}

	/**
	 * @throws TdomAttributeSyntaxException if the text names no value of the type
	 */
	protected EnumerationAttribute(@Opt String text) throws TdomAttributeSyntaxException
	{
		if (text != null) {
			// Checked before anything is stored, so unknown text leaves the attribute unspecified.
			checkSyntax(text);
			setValue(text, safeValues);
		}
	}

	/** Declared as the other constructors are; a value of the type is always well-formed. */
	protected EnumerationAttribute(@Opt V value) throws TdomAttributeSyntaxException
	{
		setValue(value, safeValues);
	}

	/** Sets the value; null makes the attribute unspecified. */
	public void setValue(@Opt V value)
	{
		setValue(value, safeValues);
	}

	protected void setValue(@Opt V value, SafeValues safe)
	{
		this.value = value;
		this.text = (value == null) ? null : value.getStringValue();
	}

	@Override
	protected void setValue(@Opt String text, SafeValues safe)
	{
		// Text absent from the map leaves the value null while the text stays set; getValue then
		// falls back to the default.
		this.value = (text == null) ? null : getValueMap().get(text);
		this.text = text;
	}

	@Override
	protected void checkSyntax(String text) throws TdomAttributeSyntaxException
	{
		if (!getValueMap().containsKey(text))
			throw new TdomAttributeSyntaxException(null, this, "attribute " + getNamespaceName() + ": \"" + text
			        + "\" is no value of its type");
	}

	/** The value, else the default value, else null. */
	@SuppressWarnings("unchecked")
	public @Opt V getValue()
	{
		// The cast relies on the default value being a V.
		return (value != null) ? value : (V) getDefaultValue();
	}

	@Override
	public void makeUnspecified()
	{
		clearValue();
	}

	/** The values of the type by their XML text. */
	protected abstract HashMap<String, ? extends V> getValueMap();

	protected abstract Class<V> getValueClass();

	/**
	 * @return the value of the attribute in the SAX attributes, null if they have none or one
	 *         that is no value of the type
	 */
	public static @Opt <V> V find(HashMap<String, ? extends V> valueMap, Attributes attributes, NamespaceName name)
	{
		String text = find(attributes, name);
		// Text that names no value gives null, as a missing attribute does.
		return (text == null) ? null : valueMap.get(text);
	}
}
