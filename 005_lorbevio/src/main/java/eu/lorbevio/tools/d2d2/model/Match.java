package eu.lorbevio.tools.d2d2.model;

import eu.lorbevio.tools.umod.runtime.CheckedMap_RD;

import java.util.Map;

/**
 * The visitor offered by this class covers the entire class structure of the
 * visited instance, where the <em>instance variables</em> represent the order
 * and degree to which traversal of composition hierarchies occurs.
 */
public class Match extends MATCH_ONLY_00 {
	static final java.lang.Class baseVisitorClass = Match.class;


  /**
   * Enables the pre-order step (trace and {@code pre}) of the
   * {@code action} methods (default is true).
   */ 
  public boolean haspre = true;
  /**
   * Enables the descent step (trace and {@code descend}) of the
   * {@code action} methods (default is true).
   */ 
  public boolean hasdescend = true;
  /**
   * Enables the post-order step (trace and {@code post}) of the
   * {@code action} methods (default is true).
   */ 
  public boolean haspost = true;
  

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Greedy</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Greedy _o_) {
    // The cast is required. Without it, overload resolution would pick pre(Greedy) again and
    // recurse without end. With it, the compiler binds the call to pre(GrUnary), so an override of
    // a supertype hook also covers Greedy unless pre(Greedy) is overridden itself.
    pre((GrUnary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Greedy</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Greedy _o_) {
    post((GrUnary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Greedy)} and {@link #post(Greedy)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Greedy _o_) {
    // Each step is traced just before it runs, and only if its flag is set. The three flags are
    // independent, so clearing hasdescend still runs pre and post, visiting this node without its
    // children. The labels are padded to seven characters so trace lines align.
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    // Because hasdescend is read only after pre has run, a pre override that clears it skips the
    // descent of this very node. The flag then stays cleared for every later node until something
    // sets it again.
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Greedy _o_) {
    descend((GrUnary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>None</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(None _o_) {
    // None skips any intermediate type and delegates straight to the Expression hook.
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>None</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(None _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(None)} and {@link #post(None)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(None _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(None _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Enumeration</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Enumeration _o_) {
    pre((Definition) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Enumeration</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Enumeration _o_) {
    post((Definition) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Enumeration)} and {@link #post(Enumeration)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Enumeration _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Enumeration _o_) {
    // Enumeration adds no fields, so its descent passes through Definition to the empty SourceItem
    // descent and visits no children.
    descend((Definition) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharsRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharsRegExp _o_) {
    pre((XRegExp) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharsRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharsRegExp _o_) {
    post((XRegExp) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharsRegExp)} and {@link #post(CharsRegExp)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharsRegExp _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharsRegExp _o_) {
    descend((XRegExp) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>ImportItem</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(ImportItem _o_) {
    pre((SourceItem) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>ImportItem</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(ImportItem _o_) {
    post((SourceItem) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(ImportItem)} and {@link #post(ImportItem)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(ImportItem _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(ImportItem _o_) {
    // localSubsts is visited before globalSubsts, and both before the SourceItem descent, which is
    // empty. An override that reorders these calls changes the order in which substitution
    // expressions are seen.
    descend_ImportItem$localSubsts(_o_);
    descend_ImportItem$globalSubsts(_o_);
    descend((SourceItem) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharExpr</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharExpr _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharExpr</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharExpr _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharExpr)} and {@link #post(CharExpr)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharExpr _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharExpr _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>StringConst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(StringConst _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>StringConst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(StringConst _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(StringConst)} and {@link #post(StringConst)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(StringConst _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(StringConst _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>XRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(XRegExp _o_) {
    pre((Definition) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>XRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(XRegExp _o_) {
    post((Definition) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(XRegExp)} and {@link #post(XRegExp)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(XRegExp _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(XRegExp _o_) {
    // The value field is matched before the Definition-level descent, which reaches the empty
    // SourceItem descent and visits nothing further.
    match(_o_.value);
    descend((Definition) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Insertion</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Insertion _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Insertion</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Insertion _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Insertion)} and {@link #post(Insertion)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Insertion _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Insertion _o_) {
    // The on operand is matched before the Expression descent, which ends at the empty Expr0
    // descent.
    match(_o_.on);
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Opt</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Opt _o_) {
    pre((GrUnary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Opt</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Opt _o_) {
    post((GrUnary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Opt)} and {@link #post(Opt)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Opt _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Opt _o_) {
    descend((GrUnary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>ResolvedModule</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(ResolvedModule _o_) {
    pre((Module) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>ResolvedModule</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(ResolvedModule _o_) {
    post((Module) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(ResolvedModule)} and {@link #post(ResolvedModule)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(ResolvedModule _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(ResolvedModule _o_) {
    // ResolvedModule adds no fields, so its descent is exactly that of Module: definitions,
    // modules, imports.
    descend((Module) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Perm</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Perm _o_) {
    pre((GrMult) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Perm</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Perm _o_) {
    post((GrMult) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Perm)} and {@link #post(Perm)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Perm _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Perm _o_) {
    // The operands of Perm go through descend_Perm$on, not the GrMult descent. That lets each
    // multi-operand type be overridden separately; the GrMult step that follows adds nothing
    // beyond the Expression chain.
    descend_Perm$on(_o_);
    descend((GrMult) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Module</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Module _o_) {
    pre((SourceItem) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Module</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Module _o_) {
    post((SourceItem) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Module)} and {@link #post(Module)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Module _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Module _o_) {
    // Fields are descended in a fixed order: definitions, then nested modules, then imports. Each
    // field has its own public method, so a subclass can skip or replace one field without
    // rewriting the others.
    descend_Module$definitions(_o_);
    descend_Module$modules(_o_);
    descend_Module$imports(_o_);
    descend((SourceItem) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Definition</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Definition _o_) {
    pre((SourceItem) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Definition</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Definition _o_) {
    post((SourceItem) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Definition)} and {@link #post(Definition)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Definition _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Definition _o_) {
    // The Definition chain ends at SourceItem, whose pre, post and descend are empty. A Definition
    // visits children only where a subtype adds them, as XRegExp does with value.
    descend((SourceItem) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>SourceItem</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(SourceItem _o_) {
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>SourceItem</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(SourceItem _o_) {
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(SourceItem)} and {@link #post(SourceItem)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(SourceItem _o_) {
    // This is the root of the Definition and Module chains. Its own pre, descend and post are
    // empty, so tracing is all it does by default.
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(SourceItem _o_) {
  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Expression</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Expression _o_) {
    // Every expression chain ends at Expr0, whose hooks are empty. Overriding pre(Expr0) therefore
    // reaches every expression type whose own hook still delegates upward.
    pre((Expr0) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Expression</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Expression _o_) {
    post((Expr0) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Expression)} and {@link #post(Expression)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Expression _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Expression _o_) {
    descend((Expr0) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>LocString</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(LocString _o_) {
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>LocString</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(LocString _o_) {
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(LocString)} and {@link #post(LocString)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(LocString _o_) {
    // LocString, NamespaceDecl and DefInstance have empty hooks with no supertype chain. Their
    // action methods only emit trace lines unless a subclass overrides their pre, descend or post.
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(LocString _o_) {
  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Alt</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Alt _o_) {
    pre((GrMult) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Alt</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Alt _o_) {
    post((GrMult) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Alt)} and {@link #post(Alt)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Alt _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Alt _o_) {
    // As for Perm, the operands of Alt are descended through their own method before the GrMult
    // step.
    descend_Alt$on(_o_);
    descend((GrMult) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>NamespaceDecl</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(NamespaceDecl _o_) {
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>NamespaceDecl</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(NamespaceDecl _o_) {
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(NamespaceDecl)} and {@link #post(NamespaceDecl)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(NamespaceDecl _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    // NamespaceDecl hooks do not reach SourceItem or Expr0. Overriding those root hooks has no
    // effect on NamespaceDecl nodes.
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(NamespaceDecl _o_) {
  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Plus</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Plus _o_) {
    pre((GrUnary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Plus</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Plus _o_) {
    post((GrUnary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Plus)} and {@link #post(Plus)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Plus _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Plus _o_) {
    descend((GrUnary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharCut</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharCut _o_) {
    // A worked chain: pre(CharCut) goes to pre(CharBinary), then pre(CharExpr), then
    // pre(Expression), and ends at the empty pre(Expr0). That is four casts, each selecting the
    // next overload up.
    pre((CharBinary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharCut</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharCut _o_) {
    post((CharBinary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharCut)} and {@link #post(CharCut)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharCut _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharCut _o_) {
    descend((CharBinary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>DefInstance</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(DefInstance _o_) {
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>DefInstance</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(DefInstance _o_) {
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(DefInstance)} and {@link #post(DefInstance)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(DefInstance _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    // DefInstance hooks do not reach SourceItem or Expr0. Overriding those root hooks has no
    // effect on DefInstance nodes.
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(DefInstance _o_) {
  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Seq</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Seq _o_) {
    pre((GrMult) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Seq</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Seq _o_) {
    post((GrMult) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Seq)} and {@link #post(Seq)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Seq _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Seq _o_) {
    // As for Perm, the operands of Seq are descended through their own method before the GrMult
    // step.
    descend_Seq$on(_o_);
    descend((GrMult) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharMinus</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharMinus _o_) {
    pre((CharBinary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharMinus</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharMinus _o_) {
    post((CharBinary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharMinus)} and {@link #post(CharMinus)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharMinus _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharMinus _o_) {
    descend((CharBinary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Reference</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Reference _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Reference</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Reference _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Reference)} and {@link #post(Reference)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Reference _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Reference _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Star</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Star _o_) {
    pre((GrUnary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Star</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Star _o_) {
    post((GrUnary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Star)} and {@link #post(Star)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Star _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Star _o_) {
    descend((GrUnary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Expr0</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Expr0 _o_) {
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Expr0</code>. It does nothing, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Expr0 _o_) {
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Expr0)} and {@link #post(Expr0)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Expr0 _o_) {
    // Action methods do not chain to each other. Each one calls the pre, descend and post
    // overloads chosen by its own parameter type, and only those hooks delegate upward through the
    // casts.
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Expr0 _o_) {
  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharSetConst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharSetConst _o_) {
    // CharSetConst delegates through CharExpr, then Expression, then Expr0. Its descent matches no
    // children of its own.
    pre((CharExpr) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharSetConst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharSetConst _o_) {
    post((CharExpr) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharSetConst)} and {@link #post(CharSetConst)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharSetConst _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharSetConst _o_) {
    descend((CharExpr) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharRange</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharRange _o_) {
    pre((CharBinary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharRange</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharRange _o_) {
    post((CharBinary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharRange)} and {@link #post(CharRange)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharRange _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharRange _o_) {
    descend((CharBinary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>ParseParticle</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(ParseParticle _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>ParseParticle</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(ParseParticle _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(ParseParticle)} and {@link #post(ParseParticle)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(ParseParticle _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(ParseParticle _o_) {
    // The on operand is matched before the Expression descent, which ends at the empty Expr0
    // descent.
    match(_o_.on);
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Subst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Subst _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Subst</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Subst _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Subst)} and {@link #post(Subst)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Subst _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Subst _o_) {
    // The on operand is visited before mul; swapping these calls changes the order seen by pre and
    // post of their subtrees.
    match(_o_.on);
    match(_o_.mul);
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>GrMult</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(GrMult _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>GrMult</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(GrMult _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(GrMult)} and {@link #post(GrMult)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(GrMult _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(GrMult _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Pcdata</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Pcdata _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Pcdata</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Pcdata _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Pcdata)} and {@link #post(Pcdata)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Pcdata _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Pcdata _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>TagsRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(TagsRegExp _o_) {
    pre((XRegExp) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>TagsRegExp</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(TagsRegExp _o_) {
    post((XRegExp) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(TagsRegExp)} and {@link #post(TagsRegExp)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(TagsRegExp _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(TagsRegExp _o_) {
    // The local definitions are visited before the XRegExp step, so for a TagsRegExp they are seen
    // before its value field.
    descend_TagsRegExp$localdefs(_o_);
    descend((XRegExp) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharJoin</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharJoin _o_) {
    pre((CharBinary) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharJoin</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharJoin _o_) {
    post((CharBinary) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharJoin)} and {@link #post(CharJoin)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharJoin _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharJoin _o_) {
    descend((CharBinary) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>GrUnary</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(GrUnary _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>GrUnary</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(GrUnary _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(GrUnary)} and {@link #post(GrUnary)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(GrUnary _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(GrUnary _o_) {
    // The single operand is matched here. Greedy, Opt, Plus and Star all reach this point through
    // their own descend, which only casts up to GrUnary.
    match(_o_.on);
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>Empty</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(Empty _o_) {
    pre((Expression) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>Empty</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(Empty _o_) {
    post((Expression) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(Empty)} and {@link #post(Empty)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(Empty _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(Empty _o_) {
    descend((Expression) _o_);

  }

 /**
   * This method represents the visitor's behaviour at the pre-order point for
   * objects of type <code>CharBinary</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void pre(CharBinary _o_) {
    pre((CharExpr) _o_);
  }
 /**
   * This method represents the visitor's behaviour at the post-order point for
   * objects of type <code>CharBinary</code>. It delegates to the method for the supertype, but can be overridden by subtypes.
   * <p>
   *
   * @param _o_ 
   */
  protected void post(CharBinary _o_) {
    post((CharExpr) _o_);
  }
 /**
   * This method represents the explicity visitor-behaviour.
   * Note that {@link #pre(CharBinary)} and {@link #post(CharBinary)} may
   * have been overridden.
   * <p>
   *
   * @param _o_ {@inheritDoc}
   */
  protected void action(CharBinary _o_) {
    if (haspre) _visitor_trace(_o_,"pre    ");
    if (haspre) pre(_o_);
    if (hasdescend) _visitor_trace(_o_,"descend");
    if (hasdescend) descend(_o_);
    if (haspost) _visitor_trace(_o_,"post   ");
    if (haspost) post(_o_);
  }

  /**
   * Default method that defines default behaviour descending into
   * all fields referencing {@link Element}s. If a user wishes to prevent descent
   * at a given point, it is always possible to override this method - but it may
   * be easier to set the {@link #hasdescend} attribute to false.
   * @param _o_ {@inheritDoc}
   */  
  protected void descend(CharBinary _o_) {
    // The left operand is matched before the right. CharCut, CharMinus, CharRange and CharJoin add
    // no fields, so they all inherit this order.
    match(_o_.left);
    match(_o_.right);
    descend((CharExpr) _o_);

  }

  // descender methods for map-valued fields:

 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>localSubsts</code> <i>instance variable</i> of 
   * objects of type <code>ImportItem</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_ImportItem$localSubsts(ImportItem _o_) {
    // This is a two-level map. Only the Expression values of the inner maps are matched; neither
    // the String outer keys nor the Definition inner keys are visited. Visiting order follows the
    // maps' own iteration order, and an empty outer or inner map contributes nothing.
    for(Map.Entry<String,CheckedMap_RD<Definition,Expression>> e1 : _o_.localSubsts.entrySet())
      for(Map.Entry<Definition,Expression> e2 : e1.getValue().entrySet()) {
        Expression $e2 = e2.getValue();
        match($e2);
      }
  }
 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>globalSubsts</code> <i>instance variable</i> of 
   * objects of type <code>ImportItem</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_ImportItem$globalSubsts(ImportItem _o_) {
    // Only the Expression values are matched. The Definition keys are model objects too, but this
    // descent never visits them.
    for(Map.Entry<Definition,Expression> e1 : _o_.globalSubsts.entrySet()) {
      Expression $e1 = e1.getValue();
      match($e1);
    }
  }
 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>modules</code> <i>instance variable</i> of 
   * objects of type <code>Module</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_Module$modules(Module _o_) {
    // Nested modules are matched through their map values, so the traversal recurses into each
    // submodule's own definitions, modules and imports. The String keys are not visited.
    for(Map.Entry<String,Module> e1 : _o_.modules.entrySet()) {
      Module $e1 = e1.getValue();
      match($e1);
    }
  }
 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>imports</code> <i>instance variable</i> of 
   * objects of type <code>Module</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_Module$imports(Module _o_) {
    // Only the ImportItem values are matched, each of which then descends into its own
    // substitution maps. The String keys are not visited.
    for(Map.Entry<String,ImportItem> e1 : _o_.imports.entrySet()) {
      ImportItem $e1 = e1.getValue();
      match($e1);
    }
  }
 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>definitions</code> <i>instance variable</i> of 
   * objects of type <code>Module</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_Module$definitions(Module _o_) {
    // Only the Definition values are matched, in the map's iteration order. The String keys are
    // not visited.
    for(Map.Entry<String,Definition> e1 : _o_.definitions.entrySet()) {
      Definition $e1 = e1.getValue();
      match($e1);
    }
  }
 /**
   * This method represents the visitor's behaviour at the descent point for the
   * <code>localdefs</code> <i>instance variable</i> of 
   * objects of type <code>TagsRegExp</code>, 
   * which can be overridden by subtypes.
   * 
   * @param _o_ 
   */
  public void descend_TagsRegExp$localdefs(TagsRegExp _o_) {
    // Only the Definition values are matched. The keys, typed as raw Comparable, are never
    // visited.
    for(Map.Entry<Comparable,Definition> e1 : _o_.localdefs.entrySet()) {
      Definition $e1 = e1.getValue();
      match($e1);
    }
  }

}
