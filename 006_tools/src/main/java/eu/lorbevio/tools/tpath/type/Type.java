package eu.lorbevio.tools.tpath.type;

import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.format.Formats;
import eu.lorbevio.tools.format.Formattable;
import eu.lorbevio.tools.formatfrontends.runtime.TakeAlternativeException;
import eu.lorbevio.tools.umod.runtime.TsoapPrimitives;
import eu.lorbevio.tools.umod.runtime.XMLconfiguration;
import eu.lorbevio.tools.util2.SAXEventStream;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.function.Function;

import org.xml.sax.ContentHandler;

/**
 * A container for an object model of the XPath type system.
 *
 */
public class Type
{
  /**
   * Visitor base class which dispatches over the classes of this model.
   * Actions not overridden fall back to the action of the superclass and
   * finally to {@link #nomatch(Object)}.
   * 
   */
  public static abstract class MATCH_ONLY_00
  {

    /**
     * Reached from match(Object) for anything outside the model. A null argument fails every
     * instanceof test and also ends here.
     */
    protected void foreignObject(Object object)
    {
      throw new IllegalArgumentException("object \"" + object + "\" not part of the  model \"Type\".");
    }

    /**
     * Defaults to partial, so model objects without an action are silently ignored. Set it to
     * false to make nomatch throw.
     */
    protected boolean partial = true;

    protected PrintStream _visitor_debug_stream = null;
    public MATCH_ONLY_00 compile() { return this; }

    /**
     * Called when no action is defined for an object.
     * <P>
     * A visitor which is not partial throws an IllegalArgumentException,
     * a partial visitor silently does nothing.
     * </P>
     */
    public void nomatch(Object o)
    {
      if (!partial) throw new IllegalArgumentException("no action defined for " + o);
    }

    /**
     * A generic entrance for visitation
     *
     * @param object
     */
    public void match(Object object)
    {
      // Dispatch order is the XPathType tree first, then NodeType, then PathRelation. The last two
      // go straight to their actions.
      if (object instanceof XPathType) {
        XPathType tmp = (XPathType) object;
        match(tmp);

      } else if (object instanceof Node.NodeType) {
        Node.NodeType tmp = (Node.NodeType) object;
        action(tmp);

      } else if (object instanceof PathRelation) {
        PathRelation tmp = (PathRelation) object;
        action(tmp);

      } else {
        foreignObject(object);
      }
    }

    /**
     * Selects the right visitation for this object.
     *
     * @param object
     */
    public void match(XPathType object)
    {
      // Error is not an XPathProperType, so the two branches never overlap. Any other XPathType
      // falls back to action(XPathType).
      if (object instanceof XPathProperType) {
        XPathProperType tmp = (XPathProperType) object;
        match(tmp);

      } else if (object instanceof Error) {
        Error tmp = (Error) object;
        action(tmp);

      } else {
        action(object);
      }
    }

    /**
     * Selects the right visitation for this object.
     *
     * @param object
     */
    public void match(XPathProperType object)
    {
      if (object instanceof Number) {
        Number tmp = (Number) object;
        action(tmp);

      } else if (object instanceof Boolean) {
        Boolean tmp = (Boolean) object;
        action(tmp);

      } else if (object instanceof String) {
        String tmp = (String) object;
        action(tmp);

      } else if (object instanceof NodeRel) {
        NodeRel tmp = (NodeRel) object;
        action(tmp);

      } else {
        action(object);
      }
    }

    /**
     * Default-Action for (direct) XPathType objects
     *
     * @param object
     */
    protected void action(XPathType object)
    {
      // Every specific action climbs the hierarchy and ends here, so overriding this one method
      // covers all XPathType classes.
      nomatch(object);
    }

    /**
     * Default-Action for (direct) XPathProperType objects
     *
     * @param object
     */
    protected void action(XPathProperType object)
    {
      action((XPathType) object);
    }

    /**
     * Action for object type Number
     *
     * @param object
     */
    protected void action(Number object)
    {
      action((XPathProperType) object);
    }

    /**
     * Action for object type Boolean
     *
     * @param object
     */
    protected void action(Boolean object)
    {
      action((XPathProperType) object);
    }

    /**
     * Action for object type String
     *
     * @param object
     */
    protected void action(String object)
    {
      action((XPathProperType) object);
    }

    /**
     * Action for object type NodeRel
     *
     * @param object
     */
    protected void action(NodeRel object)
    {
      action((XPathProperType) object);
    }

    /**
     * Action for object type Error
     *
     * @param object
     */
    protected void action(Error object)
    {
      action((XPathType) object);
    }

    /**
     * Action for object type NodeType
     *
     * @param object
     */
    protected void action(Node.NodeType object)
    {
      // NodeType and PathRelation have no parent action; unless overridden they go straight to
      // nomatch.
      nomatch(object);
    }

    /**
     * Action for object type PathRelation
     *
     * @param object
     */
    protected void action(PathRelation object)
    {
      nomatch(object);
    }

    /**
     * Visitation for object type Number
     *
     * @param object
     */
    public void match(Number object)
    {
      action(object);
    }

    /**
     * Visitation for object type Boolean
     *
     * @param object
     */
    public void match(Boolean object)
    {
      action(object);
    }

    /**
     * Visitation for object type String
     *
     * @param object
     */
    public void match(String object)
    {
      action(object);
    }

    /**
     * Visitation for object type NodeRel
     *
     * @param object
     */
    public void match(NodeRel object)
    {
      action(object);
    }

    /**
     * Visitation for object type Error
     *
     * @param object
     */
    public void match(Error object)
    {
      action(object);
    }
  }

  /**
   * Number carries no state. All instances are equal and share one hash, so any two of them
   * collapse to a single key in a HashMap or HashSet, including the Rewriter caches.
   */
  public static class Number extends XPathProperType
  {

    /**
     * Creates a completly empty Number node.
     *
     */
    public Number()
    {

    }

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public Number doclone()
    {
      Number result = null;
      try {
        // The copy is shallow. Because XPathType implements Cloneable, the catch cannot trigger
        // and the result is never null.
        result = (Number) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public Number initFrom(Object prototype)
    {
      super.initFrom(prototype);
      return this;
    }

    /**
     * Returns the hint used when formatting this type.
     *
     */
    public static java.lang.String getFormatHint()
    {
      return "'number'";
    }

    /**
     * The same value for every instance keeps hashCode consistent with an equals that is true for
     * any two Numbers. Class.hashCode is an identity hash, so it can differ between JVM runs and
     * must not be persisted.
     */
    protected static final int BASE_HASH = Number.class.hashCode();

    /**
     * Computes an instance ID
     *
     */
    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

    /**
     * Checks for equality with another object <code>o</code>.
     * <P>
     * All instances of the class <code>Number</code> are <em>equal</em>.
     * </P>
     *
     * @see #x_equals(Number o)
     * @param o another object
     * @return <code>true</code>, iff <code>o</code> is equal to this object
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      } else if (!(o instanceof Number)) {
        return false;
      } else {
        return x_equals((Number) o);
      }
    }

    /**
     * Checks for any additional equality with an instance of this class.
     * <P>
     * All instances of the class <code>Number</code> are <em>equal</em>.
     * </P>
     *
     * @param o another instance of <code>Number</code>
     * @return <code>true</code>, iff this Number is explicitly <em>equal</em> to
     * <code>o</code>
     */
    public boolean x_equals(Number o)
    {
      return true;
    }

  }

  /**
   * Stateless like Number: all instances are equal and have one hash code.
   */
  public static class Boolean extends XPathProperType
  {

    /**
     * Creates a completly empty Boolean node.
     *
     */
    public Boolean()
    {

    }

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public Boolean doclone()
    {
      Boolean result = null;
      try {
        result = (Boolean) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public Boolean initFrom(Object prototype)
    {
      super.initFrom(prototype);
      return this;
    }

    /**
     * Returns the hint used when formatting this type.
     *
     */
    public static java.lang.String getFormatHint()
    {
      return "'boolean'";
    }

    protected static final int BASE_HASH = Boolean.class.hashCode();

    /**
     * Computes an instance ID
     *
     */
    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

    /**
     * Checks for equality with another object <code>o</code>.
     * <P>
     * All instances of the class <code>Boolean</code> are <em>equal</em>.
     * </P>
     *
     * @see #x_equals(Boolean o)
     * @param o another object
     * @return <code>true</code>, iff <code>o</code> is equal to this object
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      } else if (!(o instanceof Boolean)) {
        return false;
      } else {
        return x_equals((Boolean) o);
      }
    }

    /**
     * Checks for any additional equality with an instance of this class.
     * <P>
     * All instances of the class <code>Boolean</code> are <em>equal</em>.
     * </P>
     *
     * @param o another instance of <code>Boolean</code>
     * @return <code>true</code>, iff this Boolean is explicitly <em>equal</em> to
     * <code>o</code>
     */
    public boolean x_equals(Boolean o)
    {
      return true;
    }

  }

  /**
   * Inside Type this name shadows java.lang.String, which is why the standard class is always
   * written out in full in this file.
   */
  public static class String extends XPathProperType
  {

    /**
     * Creates a completly empty String node.
     *
     */
    public String()
    {

    }

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public String doclone()
    {
      String result = null;
      try {
        result = (String) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public String initFrom(Object prototype)
    {
      super.initFrom(prototype);
      return this;
    }

    /**
     * Returns the hint used when formatting this type.
     *
     */
    public static java.lang.String getFormatHint()
    {
      return "'string'";
    }

    protected static final int BASE_HASH = String.class.hashCode();

    /**
     * Computes an instance ID
     *
     */
    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

    /**
     * Checks for equality with another object <code>o</code>.
     * <P>
     * All instances of the class <code>String</code> are <em>equal</em>.
     * </P>
     *
     * @see #x_equals(String o)
     * @param o another object
     * @return <code>true</code>, iff <code>o</code> is equal to this object
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      } else if (!(o instanceof String)) {
        return false;
      } else {
        return x_equals((String) o);
      }
    }

    /**
     * Checks for any additional equality with an instance of this class.
     * <P>
     * All instances of the class <code>String</code> are <em>equal</em>.
     * </P>
     *
     * @param o another instance of <code>String</code>
     * @return <code>true</code>, iff this String is explicitly <em>equal</em> to
     * <code>o</code>
     */
    public boolean x_equals(String o)
    {
      return true;
    }

  }

  public static class NodeRel extends XPathProperType
  {

    /**
     * Never null for instances built by the public constructor or by with_relation. The parser's
     * private constructor leaves it null, and hashCode and x_equals accept that.
     */
    protected PathRelation relation;

    /**
     * Creates a new uninitialized NodeRel node.
     *
     */
    private NodeRel()
    {

    }

    /**
     * Creates the NodeRel node with all fields set.
     *
     */
    public NodeRel(PathRelation relation)
    {

      if (relation == null) {
        throw new NullPointerException("NodeRel$relation");
      }
      this.relation = relation;

    }

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public NodeRel doclone()
    {
      NodeRel result = null;
      try {
        result = (NodeRel) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public NodeRel initFrom(Object prototype)
    {
      // Only a NodeRel prototype supplies relation. The relation object is shared with the
      // prototype, not copied. Any other prototype leaves the field unchanged.
      if (prototype instanceof NodeRel) {
        NodeRel o = (NodeRel) prototype;
        // (1) copy data
        this.relation = o.relation;
      }
      super.initFrom(prototype);
      return this;
    }

    /**
     * Returns the hint used when formatting this type.
     *
     */
    public static java.lang.String getFormatHint()
    {
      return "relation";
    }

    protected static final int BASE_HASH = NodeRel.class.hashCode();

    /**
     * Computes an instance ID
     * <P>
     * The hash code is coherent with {@link #x_equals}: it combines the
     * class hash with the hash of the relation by exclusive-or.
     * </P>
     */
    @Override
    public int hashCode()
    {
      // A null relation contributes 0. Two NodeRels with equal relations get equal hashes,
      // matching x_equals.
      return NodeRel.BASE_HASH
               ^ (relation == null ? 0 : relation.hashCode());
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

    @Deprecated
    public static final Function<NodeRel, PathRelation> get_relation = new Function<NodeRel, PathRelation>()
    {
      @Override
      public PathRelation apply(NodeRel o)
      {
        // A null NodeRel argument throws NullPointerException here.
        return o.get_relation();
      }
    };

    /**
     * Checks for equality with another object <code>o</code>.
     *
     * @see #x_equals(NodeRel o)
     * @param o another object
     * @return <code>true</code>, iff <code>o</code> is equal to this object
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      } else if (!(o instanceof NodeRel)) {
        return false;
      } else {
        return x_equals((NodeRel) o);
      }
    }

    /**
     * Checks for any additional equality with an instance of this class.
     *
     * @param o another instance of <code>NodeRel</code>
     * @return <code>true</code>, iff this NodeRel is explicitly <em>equal</em> to
     * <code>o</code>
     */
    public boolean x_equals(NodeRel o)
    {
      // The identity test covers the case where both relations are null. equals is called only
      // when both are non-null.
      if (!(relation == o.relation)) {
        if (relation == null || o.relation == null) {
          return false;
        }
        if (!relation.equals(o.relation)) {
          return false;
        }
      }
      return true;
    }

    public PathRelation get_relation()
    {
      return relation;
    }

    /**
     * Returns a copy of this NodeRel instance with field "relation" set to the
     * value of a given parameter.
     *
     * @return a clone of this object with the new relation
     *
     * @param value of type {@link PathRelation} set in the
     * new instance; must not be null
     */
    public NodeRel with_relation(PathRelation value)
    {
      // The copy is made before the null check, so a null value throws and this instance stays
      // unchanged.
      NodeRel result = doclone();
      result.relation = value;
      if (result.relation == null) {
        throw new NullPointerException("NodeRel$relation");
      }
      return result;
    }

  }

  /**
   * Error extends XPathType directly, so it is never an XPathProperType. All of its instances are
   * equal.
   */
  public static class Error extends XPathType
  {

    /**
     * Creates a completly empty Error node.
     *
     */
    public Error()
    {

    }

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public Error doclone()
    {
      Error result = null;
      try {
        result = (Error) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public Error initFrom(Object prototype)
    {
      super.initFrom(prototype);
      return this;
    }

    protected static final int BASE_HASH = Error.class.hashCode();

    /**
     * Computes an instance ID
     *
     */
    @Override
    public int hashCode()
    {
      return BASE_HASH;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

    /**
     * Checks for equality with another object <code>o</code>.
     * <P>
     * All instances of the class <code>Error</code> are <em>equal</em>.
     * </P>
     *
     * @see #x_equals(Error o)
     * @param o another object
     * @return <code>true</code>, iff <code>o</code> is equal to this object
     */
    @Override
    public boolean equals(Object o)
    {
      if (o == this) {
        return true;
      } else if (!(o instanceof Error)) {
        return false;
      } else {
        return x_equals((Error) o);
      }
    }

    /**
     * Checks for any additional equality with an instance of this class.
     * <P>
     * All instances of the class <code>Error</code> are <em>equal</em>.
     * </P>
     *
     * @param o another instance of <code>Error</code>
     * @return <code>true</code>, iff this Error is explicitly <em>equal</em> to
     * <code>o</code>
     */
    public boolean x_equals(Error o)
    {
      return true;
    }

  }

  /**
   * Root of the model. Implementing Cloneable is what lets the doclone methods call Object.clone
   * without an exception.
   */
  public static abstract class XPathType implements Cloneable, Formattable
  {

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    public XPathType doclone()
    {
      XPathType result = null;
      try {
        result = (XPathType) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    public XPathType initFrom(Object prototype)
    {

      // The root has no fields. Subclass overrides copy their own fields and then call up the
      // chain.
      return this;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

  }

  /**
   * Common base class of the proper XPath types.
   *
   */
  public static abstract class XPathProperType extends XPathType
  {

    /**
     * Computes the clone of this object.
     * <P>
     * Clones which are more deep than the standard shallow clone could
     * be computed by implementing an appropriate operation in the {@link Rewriter} object.
     *
     */
    @Override
    public XPathProperType doclone()
    {
      XPathProperType result = null;
      try {
        result = (XPathProperType) super.clone();
      } catch (CloneNotSupportedException ex) {
        // completely impossible
      }
      return result;
    }

    /**
     * Initialize shallow all fields of this object from a prototype.
     *
     * @param prototype an instance of this class; if the static type does not
     * match, nothing will happen.
     */
    @Override
    public XPathProperType initFrom(Object prototype)
    {
      super.initFrom(prototype);
      return this;
    }

    /**
     * Returns a format representation of this object.
     *
     */
    @Override
    public Format format()
    {
      return Type.toFormat(this);
    }

  }

  /**
   * REWRITER : Implementation of a rewriter object
   * <P>
   * Each visited node is cloned and its fields are rewritten; results
   * are cached per original object.
   * </P>
   *
   */
  public static class Rewriter extends eu.lorbevio.tools.tpath.type.Type.MATCH_ONLY_00 implements eu.lorbevio.tools.umod.runtime.Rewriter
  {

    /**
     * Computes a rewritten graph from a given start object
     *
     * @param prototype
     * @return a rewritten graph with new start object
     */
    @Override
    public Object rewrite(Object prototype)
    {
      // Returns whatever the last visitation left in result. A node that no action changes comes
      // back as the original object, not a copy.
      match(prototype);
      return result;
    }

    /**
     * Computes a rewritten graph from a given start object
     *
     * @param prototype
     * @return a rewritten graph with new start object
     */
    @Override
    public <T> T rewrite_typed(T prototype)
    {
      // The cast is unchecked. If a substitute has another type, or is a collection (isMulti), the
      // ClassCastException surfaces at the caller's assignment.
      return (T) rewrite(prototype);
    }

    /**
     * rewrite all {@link XPathType} nodes
     *
     */
    @Override
    protected void action(XPathType prototype)
    {

      // Steps run in a fixed order: a finished result in the cache wins, then a clone still in
      // progress, and only then is a fresh clone made.
      if (lookUp(prototype)) {
        return;
      }

      // The prototype is being rewritten further up the call stack, which means the graph has a
      // cycle. Its unfinished clone becomes the result, so the back reference points into the new
      // graph.
      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      // The clone is taken before any field is visited; action(NodeRel) gets its copy the same
      // way, and rewriteFields then decides whether that copy is used at all.
      XPathType result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      // revert sets the result back to the prototype itself, so unless rewriteFields substitutes
      // something, the original object is what gets cached and returned.
      revert();
      // The clone is registered before the fields are rewritten, so a reference that leads back to
      // this prototype finds it at the clones check above instead of recursing forever.
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      // The entry is only needed while this prototype's fields are in progress; the clones map is
      // empty again once the outermost action returns.
      clones.remove(prototype);
      // Nested visits inside rewriteFields overwrite original, so it is restored here; otherwise
      // the cache entry would be stored under the wrong key.
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(XPathType result)
    {

    }

    /**
     * rewrite all {@link XPathProperType} nodes
     *
     */
    @Override
    protected void action(XPathProperType prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      XPathProperType result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(XPathProperType result)
    {
      // Field rewriting chains up the class hierarchy, so an override of rewriteFields(XPathType)
      // also runs for every subclass that does not override its own.
      rewriteFields((XPathType) result);
    }

    /**
     * rewrite all {@link Number} nodes
     *
     */
    @Override
    protected void action(Number prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      Number result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(Number result)
    {
      rewriteFields((XPathProperType) result);
    }

    /**
     * rewrite all {@link Boolean} nodes
     *
     */
    @Override
    protected void action(Boolean prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      Boolean result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(Boolean result)
    {
      rewriteFields((XPathProperType) result);
    }

    /**
     * rewrite all {@link String} nodes
     *
     */
    @Override
    protected void action(String prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      String result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(String result)
    {
      rewriteFields((XPathProperType) result);
    }

    /**
     * rewrite all {@link NodeRel} nodes
     *
     */
    @Override
    protected void action(NodeRel prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      // Same sequence as action(XPathType): cache, cycle check, clone, register, rewrite fields,
      // unregister, cache.
      NodeRel result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(NodeRel result)
    {
      rewriteFields((XPathProperType) result);
      // At this point this.result still holds the original NodeRel set by revert. It is saved so
      // it can be restored when the relation comes back unchanged.
      Object newRelation = this.result;
      // Whatever action handles PathRelation must leave the rewritten relation in result. The
      // relation itself is there beforehand, so without such an action this NodeRel stays as it is.
      this.result = result.get_relation();
      match(result.get_relation());
      if (this.result != result.get_relation()) {
        // A relation rewritten to null is refused, the same rule the public constructor and
        // with_relation enforce.
        if (this.result == null) {
          throw new NullPointerException("NodeRel$relation");
        }
        // with_relation copies the clone once more, so a changed relation always yields a new
        // NodeRel, and the original is left untouched.
        newRelation = result.with_relation((PathRelation) this.result);
      }
      // Leaves in result either the original NodeRel, when the relation is unchanged, or the new
      // copy.
      this.result = newRelation;
    }

    /**
     * rewrite all {@link Error} nodes
     *
     */
    @Override
    protected void action(Error prototype)
    {

      if (lookUp(prototype)) {
        return;
      }

      if (clones.containsKey(prototype)) {
        substitute(clones.get(prototype));
        original = prototype;
        putToCache();
        return;
      }

      Error result = prototype.doclone();
      // we may get loops, so store the mapping
      this.original = prototype;
      revert();
      clones.put(prototype, result);
      // init was done during cloning (it's shallow)
      // so process the fields now
      rewriteFields(result);
      clones.remove(prototype);
      this.original = prototype;
      putToCache();
    }

    /**
     * Rewrite the fields of this object.
     *
     */
    protected void rewriteFields(Error result)
    {
      rewriteFields((XPathType) result);
    }

    static final Class baseVisitorClass = Rewriter.class;

    /**
     * When false, lookUp skips this rewriter's own cache, but results are still stored by
     * putToCache.
     */
    private boolean usecache = true;

    /**
     * Define if lookup in the cache is allowed
     *
     * @param val
     */
    protected void useCache(boolean val)
    {
      usecache = val;
    }

    private Rewriter parent = null;

    protected boolean lookUp(Object prototype)
    {
      // On a hit, both the result and the multi flag are restored from this rewriter's own cache.
      // A miss, or a disabled cache, falls through to the parent chain, whose hit is taken over.
      // The parent is asked even when usecache is false.
      if (usecache && cache.containsKey(prototype)) {
        this.result = cache.get(prototype);
        this.multi = mcache.contains(prototype);
        return true;
      } else if (parent != null && parent.lookUp(prototype)) {
        this.result = parent.result;
        this.multi = parent.multi;
        return true;
      } else {
        return false;
      }
    }

    /**
     * putToCache
     * Cache result
     */
    protected void putToCache()
    {
      // The cache is keyed by the original object, and a later put for an equal key replaces the
      // earlier one. Setting cache to null turns storing off entirely.
      if (cache != null) {
        cache.put(this.original, result);
        // mcache is kept in step with cache so that lookUp can tell whether a cached result is a
        // collection.
        if (multi) {
          mcache.add(this.original);
        } else {
          mcache.remove(this.original);
        }
      }
    }

    /**
     * The parent is only read during lookups; results computed here are stored in this rewriter's
     * own cache.
     */
    public Rewriter(Rewriter parent)
    {
      this.parent = parent;
    }

    public Rewriter()
    {

    }

    private boolean multi = false;

    /**
     * Tells whether the last action substituted a collection.
     *
     * @return true iff the result is a collection of substitutes
     */
    public boolean isMulti()
    {
      return multi;
    }

    /**
     * Resets the result to the original object.
     */
    public void revert()
    {
      // Makes the original object the result again and clears multi.
      result = original;
      multi = false;
    }

    /**
     * Substitutes the result by a collection and sets 'multi',
     * so the caller knows the result holds several substitutes.
     *
     * @param collection
     */
    private void __substitute_multiple(Collection collection)
    {
      // multi tells the caller that result is a collection of substitutes, not one object.
      this.result = collection;
      multi = true;
    }

    /**
     * substitute by empty collection
     */
    public void substitute_empty()
    {
      // The result becomes an immutable empty list with multi set, which rewrites the node to
      // nothing.
      this.__substitute_multiple(Collections.emptyList());
    }

    /**
     * Returns null if the prototype was already rewritten, otherwise
     * caches and returns a shallow clone of it.
     */
    protected <T extends XPathType> T breakLoop(T prototype)
    {
      // On a cache hit this returns null and result already holds the cached value. Otherwise the
      // shallow clone is cached before the caller fills its fields, so later visits of the same
      // prototype find the clone.
      if (lookUp(prototype)) {
        this.original = prototype;
        return null;
      }

      XPathType result = prototype.doclone();
      this.original = prototype;
      substitute(result);
      putToCache();
      return (T) result;
    }

    /**
     * The object currently being rewritten.
     */
    protected Object original = null;

    /**
     * Return value of a visitation pass
     */
    private Object result = null;

    /**
     * getResult();
     */
    public Object getResult()
    {
      return result;
    }

    /**
     * Set new result
     *
     * @param res new result object
     */
    public void substitute(Object res)
    {
      // Clears multi, because a single object is never treated as a collection of substitutes.
      result = res;
      multi = false;
    }

    /**
     * Originals whose cached result is a collection.
     */
    protected HashSet<Object> mcache = new HashSet<Object>();

    /**
     * Holds entries only for prototypes whose fields are being rewritten right now.
     */
    protected Map<Object, Object> clones = new HashMap<Object, Object>();

    /**
     * cache
     * Contains source to target mapping
     */
    protected HashMap<Object, Object> cache = new HashMap<Object, Object>();

  }

  /**
   * SAX_Parser : Defines methods for parsing SAX structural input into this model.
   *
   */
  public static class __SAX_Parser extends TsoapPrimitives.Parser
  {

    public __SAX_Parser(SAXEventStream eventserver, XMLconfiguration config)
    {
      super(eventserver, config);
    }

    /**
     * Actual matching method for class {@link XPathType} and subclasses.
     *
     */
    public XPathType matchSAX_XPathType()
    {
      // The event stream must be positioned at an opening tag, after any whitespace; otherwise
      // parsing fails here.
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        // An explicit null element yields null rather than an object.
        return null;
      }
      // The cast throws ClassCastException if the referenced object has a different model type.
      XPathType oldvalue = (XPathType) testRef();
      // An earlier object with no new id on this element is returned as it is, without reading any
      // content.
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      XPathType newvalue = fill_XPathType(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      // Reached when fill_XPathType found no tag it knows.
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of XPathType");
    }

    /**
     * Parser matching method for class {@link XPathType} and subclasses.
     * <P>
     * The next element should have a tag corresponding to a subclass of
     * <code>{@link XPathType}</code>.
     * </P>
     */
    public XPathType fill_XPathType(Object oldvalue)
    {
      // The abstract tag is rejected. The subclasses are tried in order, and the first non-null
      // result wins. null tells the caller nothing matched.
      if ("XPathType".equals(this.next_element_name)) {
        throw new TsoapPrimitives.TsoapException("tag of abstract class \"XPathType\" appearing in sax event stream");
      }
      XPathType result = null;
      result = fill_XPathProperType(oldvalue);
      if (result != null) {
        return result;
      }
      result = fill_Error(oldvalue);
      if (result != null) {
        return result;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link XPathProperType} and subclasses.
     *
     */
    public XPathProperType matchSAX_XPathProperType()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      XPathProperType oldvalue = (XPathProperType) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      XPathProperType newvalue = fill_XPathProperType(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of XPathProperType");
    }

    /**
     * Parser matching method for class {@link XPathProperType} and subclasses.
     * <P>
     * The next element should have a tag corresponding to a subclass of
     * <code>{@link XPathProperType}</code>.
     * </P>
     */
    public XPathProperType fill_XPathProperType(Object oldvalue)
    {
      if ("XPathProperType".equals(this.next_element_name)) {
        throw new TsoapPrimitives.TsoapException("tag of abstract class \"XPathProperType\" appearing in sax event stream");
      }
      XPathProperType result = null;
      result = fill_Number(oldvalue);
      if (result != null) {
        return result;
      }
      result = fill_Boolean(oldvalue);
      if (result != null) {
        return result;
      }
      result = fill_String(oldvalue);
      if (result != null) {
        return result;
      }
      result = fill_NodeRel(oldvalue);
      if (result != null) {
        return result;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link Number} and subclasses.
     *
     */
    public Number matchSAX_Number()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      Number oldvalue = (Number) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      Number newvalue = fill_Number(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of Number");
    }

    /**
     * Parser matching method for class {@link Number}.
     * <P>
     * If the next element has the tag "Number", a new instance is created
     * unless one is given, and its content is filled from the record.
     * </P>
     */
    public Number fill_Number(Object oldvalue)
    {
      // The tag must match exactly. A given oldvalue is reused instead of creating a new instance.
      if ("Number".equals(this.next_element_name)) {
        if (oldvalue == null) {
          // The new instance is registered through putRef before its content is read.
          oldvalue = putRef(new Number());
        }
        // A reference element has no content of its own, so there is nothing to fill.
        if (next_element_idref == null) {
          // Number has no fields, so the filling step only checks the end of the element.
          new XMLPARSER_Number().fillFields((Number) oldvalue);
        }
        return (Number) oldvalue;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link Boolean} and subclasses.
     *
     */
    public Boolean matchSAX_Boolean()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      Boolean oldvalue = (Boolean) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      Boolean newvalue = fill_Boolean(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of Boolean");
    }

    /**
     * Parser matching method for class {@link Boolean}.
     * <P>
     * If the next element has the tag "Boolean", a new instance is created
     * unless one is given, and its content is filled from the record.
     * </P>
     */
    public Boolean fill_Boolean(Object oldvalue)
    {
      if ("Boolean".equals(this.next_element_name)) {
        if (oldvalue == null) {
          oldvalue = putRef(new Boolean());
        }
        if (next_element_idref == null) {
          new XMLPARSER_Boolean().fillFields((Boolean) oldvalue);
        }
        return (Boolean) oldvalue;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link String} and subclasses.
     *
     */
    public String matchSAX_String()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      String oldvalue = (String) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      String newvalue = fill_String(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of String");
    }

    /**
     * Parser matching method for class {@link String}.
     * <P>
     * If the next element has the tag "String", a new instance is created
     * unless one is given, and its content is filled from the record.
     * </P>
     */
    public String fill_String(Object oldvalue)
    {
      if ("String".equals(this.next_element_name)) {
        if (oldvalue == null) {
          oldvalue = putRef(new String());
        }
        if (next_element_idref == null) {
          new XMLPARSER_String().fillFields((String) oldvalue);
        }
        return (String) oldvalue;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link NodeRel} and subclasses.
     *
     */
    public NodeRel matchSAX_NodeRel()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      NodeRel oldvalue = (NodeRel) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      NodeRel newvalue = fill_NodeRel(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of NodeRel");
    }

    /**
     * Parser matching method for class {@link NodeRel}.
     * <P>
     * If the next element has the tag "NodeRel", a new instance is created
     * unless one is given, and its content is filled from the record.
     * </P>
     */
    public NodeRel fill_NodeRel(Object oldvalue)
    {
      if ("NodeRel".equals(this.next_element_name)) {
        if (oldvalue == null) {
          // Built through the private constructor, so relation starts out null.
          oldvalue = putRef(new NodeRel());
        }
        if (next_element_idref == null) {
          new XMLPARSER_NodeRel().fillFields((NodeRel) oldvalue);
        }
        return (NodeRel) oldvalue;
      }
      return null;
    }

    /**
     * Actual matching method for class {@link Error} and subclasses.
     *
     */
    public Error matchSAX_Error()
    {
      if (!skipWStoOpenTag()) {
        throw new TsoapPrimitives.TsoapException("any OPEN tag expected");
      }
      // skipped up to and including <open tag>
      if (testNullRef()) {
        return null;
      }
      Error oldvalue = (Error) testRef();
      if (oldvalue != null && next_element_id == null) {
        return oldvalue;
      }
      Error newvalue = fill_Error(oldvalue);
      if (newvalue != null) {
        return newvalue;
      }
      throw new TsoapPrimitives.TsoapException("no tag matched to any subclass of Error");
    }

    /**
     * Parser matching method for class {@link Error}.
     * <P>
     * If the next element has the tag "Error", a new instance is created
     * unless one is given, and its content is filled from the record.
     * </P>
     */
    public Error fill_Error(Object oldvalue)
    {
      if ("Error".equals(this.next_element_name)) {
        if (oldvalue == null) {
          oldvalue = putRef(new Error());
        }
        if (next_element_idref == null) {
          new XMLPARSER_Error().fillFields((Error) oldvalue);
        }
        return (Error) oldvalue;
      }
      return null;
    }

    /**
     * Parser dispatcher class for {@link XPathType}.
     */
    protected class XMLPARSER_XPathType
    {
      public void fillFields(XPathType record)
      {
        checkend("XPathType");
      }
    }

    /**
     * Parser dispatcher class for {@link XPathProperType}.
     */
    protected class XMLPARSER_XPathProperType
    {
      public void fillFields(XPathProperType record)
      {
        checkend("XPathProperType");
      }
    }

    /**
     * Parser dispatcher class for {@link Number}.
     */
    protected class XMLPARSER_Number
    {
      public void fillFields(Number record)
      {
        checkend("Number");
      }
    }

    /**
     * Parser dispatcher class for {@link Boolean}.
     */
    protected class XMLPARSER_Boolean
    {
      public void fillFields(Boolean record)
      {
        checkend("Boolean");
      }
    }

    /**
     * Parser dispatcher class for {@link String}.
     */
    protected class XMLPARSER_String
    {
      public void fillFields(String record)
      {
        checkend("String");
      }
    }

    /**
     * Parser dispatcher class for {@link NodeRel}.
     */
    protected class XMLPARSER_NodeRel
    {
      public void fillFields(NodeRel record)
      {
        checkend("NodeRel");
      }
    }

    /**
     * Parser dispatcher class for {@link Error}.
     */
    protected class XMLPARSER_Error
    {
      public void fillFields(Error record)
      {
        checkend("Error");
      }
    }

  }

  /**
   * SAX_Writer : Writes objects of this model as SAX events.
   *
   */
  public static class __SAX_Writer extends eu.lorbevio.tools.tpath.type.Type.MATCH_ONLY_00
  {

    /**
     * Creates a new SAX writer
     *
     */
    public __SAX_Writer(ContentHandler drain, XMLconfiguration config)
    {
      this.drain = drain;
      this.config = config;
    }

    protected ContentHandler drain;

    protected XMLconfiguration config;

    /**
     * Keys are compared with equals, so objects that are equal share one id.
     */
    protected HashMap<Object, java.lang.String> def2id = new HashMap<Object, java.lang.String>();

    /**
     * Always true, so writeref can hand its result straight back as done.
     */
    protected boolean writenull()
    {
      TsoapPrimitives.writeEMPTY(drain, config.get_elementTag_null());
      return true;
    }

    protected boolean writeref(Object val, java.lang.String tag)
    {
      // Returns true when nothing more needs writing, either a null element or a reference.
      // Returns false after an opening tag with a new id, in which case the caller must write the
      // content and the closing tag.
      if (val == null) {
        return writenull();
      } else {
        java.lang.String id = def2id.get(val);
        if (id != null) {
          // already written or writing
          // so we write a reference
          TsoapPrimitives.writeREF_2(drain, tag, config.get_attributeName_idReference(), id);
          return true;
        } else {
          // first action, so write opening and signal
          // remember ID
          id = config.get_attributeValue_idPrefix() + def2id.size();
          // The id is recorded before any content is written, so a cycle back to this object is
          // written as a reference.
          def2id.put(val, id);
          TsoapPrimitives.writeOPEN_id(drain, tag, config.get_attributeName_idDefinition(), id);
          return false;
        }
      }
    }

    @Override
    public void action(XPathType object)
    {
      // Reached only for an XPathType that none of the concrete actions below handles.
      throw new TsoapPrimitives.TsoapException("instance of abstract class \"XPathType\" requested to be written out.");
    }

    @Override
    public void action(XPathProperType object)
    {
      throw new TsoapPrimitives.TsoapException("instance of abstract class \"XPathProperType\" requested to be written out.");
    }

    @Override
    public void action(Number object)
    {
      // Written without an id and without writeref, so each occurrence produces its own element.
      TsoapPrimitives.writeOPEN(drain, "Number");
      TsoapPrimitives.writeCLOSE(drain, "Number");
    }

    @Override
    public void action(Boolean object)
    {
      TsoapPrimitives.writeOPEN(drain, "Boolean");
      TsoapPrimitives.writeCLOSE(drain, "Boolean");
    }

    @Override
    public void action(String object)
    {
      TsoapPrimitives.writeOPEN(drain, "String");
      TsoapPrimitives.writeCLOSE(drain, "String");
    }

    @Override
    public void action(NodeRel object)
    {
      TsoapPrimitives.writeOPEN(drain, "NodeRel");
      TsoapPrimitives.writeCLOSE(drain, "NodeRel");
    }

    @Override
    public void action(Error object)
    {
      TsoapPrimitives.writeOPEN(drain, "Error");
      TsoapPrimitives.writeCLOSE(drain, "Error");
    }

  }

  /**
   * Constructor to prevent instantiation
   *
   */
  private Type()
  {
    // Throws even when the constructor is invoked reflectively, so Type is never instantiated.
    throw new IllegalArgumentException("This is a mere container class");
  }

  /**
   * A generic starting point for formatting.
   *
   * @param o
   * @return
   */
  public static Format toFormat(Object o)
  {
    // Each call uses a fresh formatter in mode 0, so no result state is shared between calls.
    return new __Formatter().toFormat(o);
  }

  /**
   * A generic starting point for formatting with a given mode.
   *
   * @param o
   * @return
   */
  public static Format toFormat(Object o, Integer s)
  {
    __Formatter formatter = new __Formatter();
    // s is unboxed here, so a null mode throws NullPointerException.
    formatter.mode = s;
    return formatter.toFormat(o);
  }

  /**
   * FORMATTER : definition of the formatter operations.
   *
   */
  public static class __Formatter extends eu.lorbevio.tools.tpath.type.Type.MATCH_ONLY_00
  {

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.Number}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.Number o)
    {
      // These overloads are chosen at compile time by the argument's static type. All of them
      // funnel into match.
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.Number} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.Number o)
    {
      result = CONST_0;
    }

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.Boolean}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.Boolean o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.Boolean} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.Boolean o)
    {
      result = CONST_1;
    }

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.String}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.String o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.String} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.String o)
    {
      result = CONST_2;
    }

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.NodeRel}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.NodeRel o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.NodeRel} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.NodeRel o)
    {
      // relation is a PathRelation, so this resolves to toFormat(Object). null prints as nulltext.
      // Otherwise the relation goes through nomatch to foreignObject, which uses its format() if
      // it is Formattable and String.valueOf if not.
      result = toFormat(o.relation);

    }

    /**
     * Each application creates its own formatter.
     */
    public static final Function<Object, Format> process = new Function<Object, Format>()
    {
      @Override
      public Format apply(Object X)
      {
        return __Formatter.process(X);
      }
    };

    public static Format process(Object X)
    {
      return new __Formatter().toFormat(X);
    }

    /**
     * Static and mutable, so changing it affects every formatter.
     */
    public static java.lang.String nulltext = "null";

    public int default_indent = 2;

    /**
     * Formatting of a single argument
     *
     * @param argument
     * @return
     */
    protected Format toFormat(Object argument)
    {
      // Null is formatted as text instead of failing, unlike matchChecked.
      if (argument == null)
      {
        return Format.literal(nulltext);
      } else {
        match(argument);
        return result;
      }
    }

    /**
     * Formatting mode.
     *
     */
    public int mode = 0;

    protected void defaultformat(Object arg)
    {
      // Uses the object's toString through String.valueOf. A null argument gives the text "null".
      result = Format.literal(java.lang.String.valueOf(arg));
    }

    protected int getKey()
    {
      return -9999;
    }

    protected static final Format format_empty = Format.empty;

    protected Format result = format_empty;

    protected Format __throwIt()
    {
      throw new TakeAlternativeException();
    }

    /**
     * A null argument aborts with TakeAlternativeException, so an enclosing formatter can try
     * another alternative.
     */
    protected Format matchChecked(Object argument)
    {
      if (argument == null) {
        throw new TakeAlternativeException();
      } else {
        match(argument);
        return result;
      }
    }

    /**
     * Format a single string; stops formatter with TakeAlternativeException,
     * iff <code>string</code>==null.
     *
     * @param string
     * @return
     */
    protected Format matchCheckedString(java.lang.String string)
    {
      if (string == null) {
        throw new TakeAlternativeException();
      } else {
        return Formats.text(string);
      }
    }

    @Override
    public void nomatch(Object o)
    {
      // Sends unmatched objects to foreignObject, so the partial flag has no effect in the
      // formatter, and nothing is left unformatted.
      foreignObject(o);
    }

    @Override
    protected void foreignObject(Object o)
    {
      // Every XPathType path ends in a constant, a relation or defaultformat before reaching this
      // point, so a model object's format() calling Type.toFormat does not loop back here.
      result = (o instanceof Formattable) ? ((Formattable) o).format() : Format.literal(java.lang.String.valueOf(o));
    }

    protected static final Format CONST_0 = Format.literal("number");

    protected static final Format CONST_1 = Format.literal("boolean");

    protected static final Format CONST_2 = Format.literal("string");

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.XPathType}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.XPathType o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.XPathType} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.XPathType o)
    {
      // XPathType, XPathProperType and Error have no pattern of their own and fall back to their
      // string form.
      defaultformat(o);
    }

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.XPathProperType}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.XPathProperType o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.XPathProperType} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.XPathProperType o)
    {
      defaultformat(o);
    }

    /**
     * Formatting entry point
     * <P>
     * Returns the format object representing the substitution of
     * <code>o</code> into the pattern for {@link eu.lorbevio.tools.tpath.type.Type.Error}.
     * </P>
     *
     */
    protected Format toFormat(eu.lorbevio.tools.tpath.type.Type.Error o)
    {
      match(o);
      return result;
    }

    /**
     * Action for format from {@link eu.lorbevio.tools.tpath.type.Type.Error} object.
     *
     */
    @Override
    protected void action(eu.lorbevio.tools.tpath.type.Type.Error o)
    {
      defaultformat(o);
    }

  }

}
