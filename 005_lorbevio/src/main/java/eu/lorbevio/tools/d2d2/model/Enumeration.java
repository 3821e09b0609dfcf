/*
 * Models an enumeration definition as a set of parallel collections. items maps each name to its
 * integer value, and reverse maps each value to the set of names that share it. repr holds a
 * string per value, sourceOrder holds a list of names, and itemDocu holds per-value documentation
 * keyed by a second string. The XML settings choose the representation (default ASIS) and the
 * empty-struct flag. Nothing here keeps items and reverse in step: put_items and add_reverse are
 * separate calls, so code that fills one must fill the other. The collection setters refuse null,
 * and initFrom shares the collections of the source object instead of copying them.
 */
package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.umod.runtime.CheckedList;
import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;
import eu.lorbevio.tools.umod.runtime.CheckedSet;
import eu.lorbevio.tools.umod.runtime.MapProxy;
import eu.lorbevio.tools.umod.runtime.StrictnessException;

import java.util.Map;
import java.util.function.Function;

public class Enumeration
extends Definition {
	/**
	 * Returns null rather than throwing if cloning is refused.
	 */
	@Override
	public Enumeration doclone() {
		Enumeration obj;
		try {
			obj = (Enumeration)super.clone();
		}
		catch (CloneNotSupportedException _e) {
			obj = null;
		}
		return obj;
	}

	/**
	 * The hint lays out 'enum', the name, '=' and the items as quoted name '=' value pairs joined
	 * by commas. It then adds a 'with xmlrep' clause that switches on xml_emptystructs and on
	 * xml_representation, printing 'as is', 'first name' or 'numeric' for ASIS, FIRSTID and
	 * NUMERIC.
	 */
	public static String getFormatHint()
	{
		return "('enum' name '=' items{'\"'$from'\" =' $to}[,',' ,])/4"
+		   ">('with xmlrep' $switch xml_emptystructs{true:'empty' }xml_kind "
+		        "('=' xml_tag ?)$switch xml_representation{"
+		                                 "ASIS:'as is',FIRSTID:'first name',NUMERIC:'numeric'})";
	}

	@Override
	public Format format() {
			return D2d.toFormat(this);
	}
	/** Initialize fields from another object that need not be a Enumeration. All properties that the two classes have in common are copied. */
	@Override
	public Enumeration initFrom(Object obj) {
		// Collections are assigned by reference, so after this call both Enumerations see each
		// other's later puts and adds.
		if (obj instanceof Enumeration) {
			Enumeration other = (Enumeration)obj;
			this.sourceOrder = other.sourceOrder;
			this.items = other.items;
			this.reverse = other.reverse;
			this.repr = other.repr;
			this.xml_representation = other.xml_representation;
			this.xml_emptystructs = other.xml_emptystructs;
			this.itemDocu = other.itemDocu;
		}
		super.initFrom(obj);
		return this;
	}

public Enumeration(SourceItem parent, String name, Location<XMLDocumentIdentifier> loc) {
		super(parent, name, loc);
	}	
	public Enumeration(String name, Location<XMLDocumentIdentifier> loc) {
		super(name, loc);
	}	
	/** Default Constructor of a {@link Enumeration} instance, for use within this package. */
	Enumeration() {
		super();
	}
	
/* PROPERTY sourceOrder */
	protected CheckedList<String> sourceOrder = new CheckedList<String>();
	public CheckedList<String> get_sourceOrder() {
		return sourceOrder;
	}
	/**
	 * Null is rejected with StrictnessException so get_sourceOrder never yields null through this
	 * setter.
	 */
	public boolean set_sourceOrder(CheckedList<String> newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$sourceOrder");
		}
		CheckedList<String> oldval = sourceOrder;
		sourceOrder = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Enumeration,CheckedList<String>> get_sourceOrder
	=   new Function<Enumeration,CheckedList<String>>() {
			public CheckedList<String> apply(Enumeration expr) {
				return expr.get_sourceOrder();
			}
		};

	/* PROPERTY items */
	protected CheckedMap_RD<String,Integer> items
	= new CheckedMap_RD<String,Integer>(MapProxy.implementations.tree);
	public CheckedMap_RD<String, Integer> get_items() {
		return this.items;
	}
	public boolean set_items(CheckedMap_RD<String, Integer> newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$items");
		}
		CheckedMap_RD<String, Integer> oldval = items;
		items = newval;
		return newval != oldval;
	}
	/**
	 * value is boxed to Integer on insertion.
	 */
	public void put_items(String key, int value) {
		items.put(key, value);
	}

	/**
	 * Equivalent to returning items.containsKey(key).
	 */
	public boolean containsKey_items(String key) {
		if (!items.containsKey(key)) return false;
		return true;
	}
	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static
	Function<Enumeration,CheckedMap_RD<String, Integer>> get_items
	=  new Function<Enumeration,CheckedMap_RD<String, Integer>>() {
			public CheckedMap_RD<String, Integer> apply(Enumeration expr) {
				return expr.get_items();
			}
		};

	/* PROPERTY reverse */
	protected CheckedMap_RD<Integer,CheckedSet<String>> reverse
	= new CheckedMap_RD<Integer,CheckedSet<String>>(MapProxy.implementations.tree);
	public CheckedMap_RD<Integer, CheckedSet<String>> get_reverse() {
		return this.reverse;
	}
	public boolean set_reverse(CheckedMap_RD<Integer, CheckedSet<String>> newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$reverse");
		}
		CheckedMap_RD<Integer, CheckedSet<String>> oldval = reverse;
		reverse = newval;
		return newval != oldval;
	}
	/**
	 * Replaces the whole set stored for key, unlike add_reverse, which extends it.
	 */
	public void put_reverse(int key, CheckedSet<String> value) {
		reverse.put(key, value);
	}

	/**
	 * The inner set is created on first use of a key. For example, add_reverse(3, "a") then
	 * add_reverse(3, "b") on an empty map leaves 3 mapped to a set holding "a" and "b".
	 */
	public void add_reverse(int key, String newitem) {
			CheckedSet<String> coll = reverse.get(key);
			if (coll==null) {
				coll = new CheckedSet<String>(CheckedSet.implementations.tree);
				reverse.put(key, coll);
			}
			coll.add(newitem);
	}
	public boolean containsKey_reverse(int key) {
		if (!reverse.containsKey(key)) return false;
		return true;
	}
	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static
	Function<Enumeration,CheckedMap_RD<Integer, CheckedSet<String>>> get_reverse
	=  new Function<Enumeration,CheckedMap_RD<Integer, CheckedSet<String>>>() {
			public CheckedMap_RD<Integer, CheckedSet<String>> apply(Enumeration expr) {
				return expr.get_reverse();
			}
		};

	/* PROPERTY repr */
	protected CheckedMap_RD<Integer,String> repr
	= new CheckedMap_RD<Integer,String>(MapProxy.implementations.tree);
	public CheckedMap_RD<Integer, String> get_repr() {
		return this.repr;
	}
	public boolean set_repr(CheckedMap_RD<Integer, String> newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$repr");
		}
		CheckedMap_RD<Integer, String> oldval = repr;
		repr = newval;
		return newval != oldval;
	}
	public void put_repr(int key, String value) {
		repr.put(key, value);
	}

	public boolean containsKey_repr(int key) {
		if (!repr.containsKey(key)) return false;
		return true;
	}
	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static
	Function<Enumeration,CheckedMap_RD<Integer, String>> get_repr
	=  new Function<Enumeration,CheckedMap_RD<Integer, String>>() {
			public CheckedMap_RD<Integer, String> apply(Enumeration expr) {
				return expr.get_repr();
			}
		};

	/* PROPERTY xml_representation */
	protected EnumRep xml_representation = EnumRep.ASIS;
	public EnumRep get_xml_representation() {
		return xml_representation;
	}
	public boolean set_xml_representation(EnumRep newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$xml_representation");
		}
		EnumRep oldval = xml_representation;
		xml_representation = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Enumeration,EnumRep> get_xml_representation
	=   new Function<Enumeration,EnumRep>() {
			public EnumRep apply(Enumeration expr) {
				return expr.get_xml_representation();
			}
		};

	/* PROPERTY xml_emptystructs */
	protected boolean xml_emptystructs = false;
	public boolean get_xml_emptystructs() {
		return xml_emptystructs;
	}
	public boolean set_xml_emptystructs(boolean newval) {
		boolean oldval = xml_emptystructs;
		xml_emptystructs = newval;
		return newval != oldval;
	}

	/* WRAPPERS FOR FUNCTIONAL ops */

	@Deprecated
	public final static Function<Enumeration,Boolean> get_xml_emptystructs
	=   new Function<Enumeration,Boolean>() {
			public Boolean apply(Enumeration expr) {
				return expr.get_xml_emptystructs();
			}
		};

/* PROPERTY itemDocu */

	protected CheckedMap_RD<Integer,CheckedMap_RD<String,CheckedList<LocString>>> itemDocu
	= new CheckedMap_RD<Integer,CheckedMap_RD<String,CheckedList<LocString>>>(MapProxy.implementations.tree);
	public CheckedMap_RD<Integer,CheckedMap_RD<String,CheckedList<LocString>>> get_itemDocu() {
		return this.itemDocu;
	}
	public boolean set_itemDocu(CheckedMap_RD<Integer,CheckedMap_RD<String,CheckedList<LocString>>> newval) {
		if (newval==null) {
			throw new StrictnessException("Enumeration$itemDocu");
		}
		CheckedMap_RD<Integer,CheckedMap_RD<String,CheckedList<LocString>>> oldval = itemDocu;
		itemDocu = newval;
		return newval != oldval;
	}
	public void put_itemDocu(int key, CheckedMap_RD<String,CheckedList<LocString>> value) {
		itemDocu.put(key, value);
	}

	/**
	 * Creates the inner map for key if it is absent, then replaces the whole list stored under
	 * key2.
	 */
	public void put_itemDocu(int key, String key2, CheckedList<LocString> value) {
			CheckedMap_RD<String,CheckedList<LocString>> coll = itemDocu.get(key);
			if (coll==null) {
				coll = new CheckedMap_RD<String,CheckedList<LocString>>(MapProxy.implementations.tree);
				itemDocu.put(key, coll);
			}
			coll.put(key2, value);
	}
	/**
	 * Both levels are created lazily. On an empty map, add_itemDocu(1, "k", s) yields 1 → {"k" →
	 * [s]}, and a second call with the same keys appends to that list.
	 */
	public void add_itemDocu(int key, String key2, LocString newitem) {
			CheckedMap_RD<String,CheckedList<LocString>> coll1 = itemDocu.get(key);
			if (coll1==null) {
				coll1 = new CheckedMap_RD<String,CheckedList<LocString>>(MapProxy.implementations.tree);
				itemDocu.put(key, coll1);
			}
			CheckedList<LocString> coll2 = coll1.get(key2);
			if (coll2==null) {
				coll2 = new CheckedList<LocString>();
				coll1.put(key2, coll2);
			}
			coll2.add(newitem);
	}
	public boolean containsKey_itemDocu(int key) {
		if (!itemDocu.containsKey(key)) return false;
		return true;
	}

	/**
	 * The outer key is checked first, so the inner lookup only runs on a map that was stored for
	 * key.
	 */
	public boolean containsKey_itemDocu(int key, String key2) {
		if (!itemDocu.containsKey(key)) return false;
		if (!itemDocu.get(key).containsKey(key2)) return false;
		return true;
	}

/* Descender Ops */

	@Deprecated
	public void descend_itemDocu(MATCH_ONLY_00 mop)
	{
		// Visits every LocString, ordered by outer key, then inner key, then list position as the
		// maps iterate them, and passes each to mop.match.
		for (Map.Entry<Integer, CheckedMap_RD<String, CheckedList<LocString>>> entry : itemDocu.entrySet()) {
			for (Map.Entry<String, CheckedList<LocString>> entry2 : entry.getValue().entrySet()) {
				for (LocString elem : entry2.getValue()) {
					mop.match(elem);
				}
			}
		}
	}

}
