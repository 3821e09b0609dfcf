/*
 * Walks a tree of typed elements depth-first and runs a configurable sequence of phases on every
 * node. Each action overload loops over the phase flags in order. For each phase it calls the
 * phase overload for the node's own type, passing the phase index, that phase's generalize flag,
 * and whether the index equals descendAt. Most typed phase overloads first forward to the generic
 * Element handler when the flag is set. Then, only in the descending phase, they call match on the
 * node's children in declaration order, skipping optional children that are null. Phases numbered
 * below descendAt therefore see a node before its subtree, and phases above it see the node after
 * the whole subtree; both fields are shared by all overloads and change only through setPhases.
 */
package eu.lorbevio.tools.umod.absy;

import eu.lorbevio.tools.tdom.runtime.Matchable;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

///////////////////////////////////////////
// This is a generalization of the basic matcher
// to manage >=1 phases, as configured by the user.
// Moreover this version is equipped with a 'descend'
// phase, which indicates the phase which is used to
// walk through the children.
public class Matcher extends BaseMatcher
{


   /**
    * Index of the one phase in which the typed phase overloads walk a node's children. Every
    * action overload compares it with the loop counter, so for each node exactly one phase
    * descends. That holds as long as the index lies inside the flag array, which setPhases checks
    * before storing it. It starts at 0, the single default phase.
    */
   private int      descendAt = 0;
   /**
    * One entry per phase, in run order. Its length is the number of phases, and entry i says
    * whether phase i also calls the generic Element handler. Together with descendAt 0, the
    * default single true entry makes each element overload call the generic handler and then walk
    * its children, all in one pass.
    */
   private boolean[] generalize = new boolean[] { true };



   /**
    * Handles a PCData node in one phase. Does nothing by default.
    *
    * @param index zero-based index of the phase
    * @param generalize the configured flag of this phase
    * @param descend {@code true} if this is the descending phase
    */
   protected void phase(
         int     index,
         boolean generalize,
         boolean descend,
         TypedPCData element)
   {}


   /**
    * Runs every configured phase, in index order, on the given content.
    */
   @Override
   protected void action(final TypedPCData content)
   {
      // The phase count is taken from the array length when the loop starts; with the default
      // flags the body runs once, as phase 0. A PCData node has no children to walk here, so the
      // descend argument only tells an override which phase it is in.
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {
         // The local variable shadows the field of the same name, so the array itself has to be
         // read through this.generalize; the local holds only the flag for the current phase.
         final boolean generalize = this.generalize[phase];
         // Worked example: after setPhases(1, true, false, true) this loop makes three calls in
         // this order: phase(0, true, false, content), phase(1, false, true, content) and phase(2,
         // true, false, content).
         phase(phase, generalize, this.descendAt == phase, content);
      }
   }



   /**
    * Entry point for walking a node or a subtree. The phase overloads also use it for every child.
    * Because of the wildcard bound, a matchable typed for this class or any of its supertypes can
    * be passed.
    */
   public void match(Matchable<? super Matcher> matchable)
   {
      // This class makes no type test of its own; the node's identify method receives the matcher.
      // Passing null throws NullPointerException, which is why the phase overloads test optional
      // children before matching them and why children matched without a test must always be
      // present.
      matchable.identify(this);
   }



   /**
    * Sets the phase configuration.
    *
    * @param middle the index of the phase which descends into the children
    * @param generalize per phase: {@code true} if that phase also
    *            runs the generic {@link Element} handler.
    */
   protected void setPhases( int middle, boolean... generalize)
   {
      // reading the entry fails early if middle is not a valid phase index
      final boolean core = generalize[middle];
      // Both fields are written only after the lookup above has succeeded, so a bad index leaves
      // the previous configuration in place. An empty flag array fails the lookup for every
      // middle, so at least one phase is always configured.
      this.descendAt = middle;
      // Stores a copy of the varargs array, so a caller that later changes its own array does not
      // alter the phases of a walk. The new configuration applies to every action call made
      // afterwards. A phase loop that is already running keeps the phase count it read at its
      // start.
      this.generalize = generalize.clone();
   }






   //----------------------------------------------------------------



   @Override
   protected void action(Element elem)
   {
      // Runs the phases for a node handled through its Element type. The call sequence is the same
      // as in the typed overloads, but the only handler reached is the generic one below, which
      // walks no children.
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {

         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);

      }
   }



   /**
    * Generic handler shared by every element type. The typed phase overloads forward here with
    * their own arguments whenever the current phase's generalize flag is set. It is empty by
    * default, so overriding it gives one place to act on all node kinds. Its descend flag tells
    * the override whether the caller will walk the node's children right after it returns.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element dummyelem)
   {}



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modeltree elem)
   {
      // Like every action overload, this sends the node through all configured phases before
      // returning. The whole subtree below a node is therefore finished inside the descending
      // phase of its parent.
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Handles the model tree node in one phase: generic handler first, children second, so a
    * generic override runs before any child of this node in the same phase. A subclass that
    * overrides this method without calling super loses both steps for this node type.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modeltree elem)
   {
      // The cast selects the Element overload; without it, overload resolution would pick this
      // same method again and recurse until the stack overflows.
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      // Worked example: with setPhases(1, true, false, true), the generic handler sees this node
      // in phase 0. The whole subtree is then walked during phase 1, and the generic handler sees
      // the node again in phase 2, only after every descendant has run all three of its own
      // phases.
      if (descend)
      {
         // Children are visited in declaration order: identifier, optional doc text, then the
         // module lines. Only the doc text is tested for null, so the other two must be present.
         match(elem.elem_1_ident_upper);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         match(elem.elem_1_modlines);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Generic handler first, then the module-line entries in list order; an empty list leaves the
    * descending phase with nothing to visit.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         // Each entry is matched as a Choice_1. The Choice_1 phase overload is empty; the
         // Choice_1_Alt overloads further down are the ones that walk into a declaration.
         for (Element_modlines.Choice_1 e : elem.choices_1)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visitordecl elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the small positive number and the identifier, both without a null test, then the two
    * optional children.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_smallpositive);
         match(elem.elem_1_ident_upper);
         // The choice is optional here, unlike the required single choice of formatdef, type_atom
         // and ident, which are matched without a test.
         if (elem.choice_1 != null)
            match(elem.choice_1);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_vismultiphase elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The descending block is empty, so the walk ends at this node on its branch. In any phase only
    * the generic handler, if its flag is set, acts on it.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_vismultiphase elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visrewriter elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * No children are walked for this node type. An override still receives the descend flag and
    * can use it to tell the descending phase from the others.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visrewriter elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visrew_multiple elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk: the descending phase visits nothing below it, so phases before and after
    * descendAt both see it with nothing processed in between.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visrew_multiple elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_viscorewriter elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Only the generic forwarding does anything here; the descending block is empty, so this node
    * never calls match.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_viscorewriter elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visprinter elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk, handled like the other rewriter and printer declarations: generic handler
    * when flagged, no children.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visprinter elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_extdecl elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the optional sourceonly marker first, then the identifier and the instantiation, which
    * are matched without a null test and must be present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_extdecl elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         if (elem.elem_1_sourceonly != null)
            match(elem.elem_1_sourceonly);
         match(elem.elem_1_ident);
         match(elem.elem_1_extinstantiation);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_sourceonly elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The marker node has no children to walk; in every phase its presence is visible only to a
    * generic handler or to an override of this method.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_sourceonly elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_extinstantiation elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Recursive: after the absolute reference, this matches each nested instantiation of the same
    * type. Each inner instantiation runs all its phases, including its own nested list, before the
    * next sibling starts.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_extinstantiation elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_absoluteref);
         // The nested list may be empty, which is what ends the recursion on this branch.
         for (Element_extinstantiation e : elem.elems_1_extinstantiation)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_absoluteref elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Matches each identifier of the reference in list order, so handlers see the parts of the
    * reference in the order they are stored.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_absoluteref elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_ident e : elem.elems_1_ident)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_interfaces elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks every iface entry in list order; an empty list makes the descending phase a no-op for
    * this node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_interfaces elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_iface e : elem.elems_1_iface)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_iface elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * All indent nodes are matched before the identifier, so in the descending phase indentation
    * handlers run before the name is seen.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_iface elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_indent e : elem.elems_1_indent)
            match(e);
         match(elem.elem_1_ident_upper);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_enumdef elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the identifier, the optional doc text, then the item container; only the doc text is
    * tested for null.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_enumdef elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident_upper);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         match(elem.elem_1_enumitems);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_enumitems elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Each enum item is matched in list order and runs its full phase loop before the next item
    * starts.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_enumitems elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_enumitem e : elem.elems_1_enumitem)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_enumitem elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Identifier first, then the doc text only when present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_enumitem elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_toplevelclass elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks each class declaration of the list in order; each runs all phases, including its own
    * members, before the next begins.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_toplevelclass elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_classdecl e : elem.elems_1_classdecl)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classextension elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Same traversal shape as the top-level class node: a list of class declarations in order, with
    * no other children.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classextension elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_classdecl e : elem.elems_1_classdecl)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Has the most children of any node walked here: indents, the identifier, five optional markers
    * and lists, optional doc text, then the member choices. The null tests let absent optional
    * parts be skipped without stopping the walk.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_indent e : elem.elems_1_indent)
            match(e);
         match(elem.elem_1_ident_upper);
         if (elem.elem_1_j_abstract != null)
            match(elem.elem_1_j_abstract);
         if (elem.elem_1_algebraic != null)
            match(elem.elem_1_algebraic);
         if (elem.elem_1_ordered != null)
            match(elem.elem_1_ordered);
         if (elem.elem_1_extendexternal != null)
            match(elem.elem_1_extendexternal);
         if (elem.elem_1_impllist != null)
            match(elem.elem_1_impllist);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         // Member choices come last, in list order; each is matched as a Choice_1, and its
         // alternative's overload walks the member itself.
         for (Element_classdecl.Choice_1 e : elem.choices_1)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_impllist elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {




         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);




      }
   }



   /**
    * Matches each typeref of the list in order.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_impllist elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_typeref e : elem.elems_1_typeref)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_extendexternal elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * A single typeref, matched without a null test, so it must be present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_extendexternal elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_typeref);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_j_abstract elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * No children: the marker is seen only by the generic handler or by an override of this
    * overload.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_j_abstract elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_algebraic elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; the descending phase visits nothing below it.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_algebraic elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_ordered elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; only the generic forwarding applies.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ordered elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_indent elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Indent nodes end the walk on their branch; the descending block is empty.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_indent elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_fieldref elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_fieldref elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident_lower);
         match(elem.elem_1_pragmas);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_fielddef elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_fielddef elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident_lower);
         if (elem.elem_1_abstractfield != null)
            match(elem.elem_1_abstractfield);
         match(elem.elem_1_type);
         if (elem.elem_1_initvalue != null)
            match(elem.elem_1_initvalue);
         if (elem.elem_1_pragmas != null)
            match(elem.elem_1_pragmas);
         if (elem.elem_1_doctext != null)
            match(elem.elem_1_doctext);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_fielddocu elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Both the identifier and the doc text are matched without a null test, so neither may be
    * absent here, unlike doc text elsewhere.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_fielddocu elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident_lower);
         match(elem.elem_1_doctext);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_abstractfield elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   /**
    * The only child is the optional choice; when it is null, the descending phase does nothing
    * beyond the generic forwarding.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_abstractfield elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         if (elem.choice_1 != null)
            match(elem.choice_1);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_getter elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; no children are matched.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_getter elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_setter elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; no children are matched.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_setter elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_initvalue elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * A single string constant, matched without a null test.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_initvalue elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_stringconst);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_tostring elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   /**
    * A single Java block, matched without a null test.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_tostring elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_javablock);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_formatdef elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The choice is required here and matched without a test; its alternatives walk either a list
    * of string constants or a Java block.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_formatdef elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.choice_1);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_stringconst elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the raw content list instead of named children; each entry is handed to match in order.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_stringconst elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         // The size is read once, so entries appended to content during the walk are not visited
         // in this pass.
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            // Each entry is cast to UnmixedContent; an entry of any other class throws
            // ClassCastException and aborts the walk.
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_typedef elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the identifier, then the type; both must be present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_typedef elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_ident);
         match(elem.elem_1_type);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classleveljava elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * A single Java block, matched without a null test.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classleveljava elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_javablock);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_topleveljava elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Same shape as the class-level Java node: one required Java block.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_topleveljava elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_javablock);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_javablock elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the content entries in list order, with the same one-time size read and UnmixedContent
    * cast as the string constant overload.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_javablock elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_doctext elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Content walk as for the Java block; doc text reaches here from many parents, and in most of
    * them it is optional.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_doctext elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Matches each singletype in list order. Type structures nest: singletype leads to type_opt and
    * type_atom, whose sixth alternative leads back to a type, so depth grows with the nesting of
    * the input.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_singletype e : elem.elems_1_singletype)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_singletype elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the required type_opt, then the optional choice; with no choice present the node
    * contributes just its type_opt subtree.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_type_opt);
         if (elem.choice_1 != null)
            match(elem.choice_1);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_cross elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Holds one singletype, matched without a test. Nested operands therefore form a chain, each
    * fully walked before this node's later phases run.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_cross elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_singletype);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_mapto elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * One required singletype, walked like the cross node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_mapto elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_singletype);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_relto elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * One required singletype, walked like the cross node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_relto elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_singletype);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_plus elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * One required singletype, walked like the cross node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_plus elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_singletype);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_opt elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the optional type_isopt marker first, then the required type_atom.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_opt elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         if (elem.elem_1_type_isopt != null)
            match(elem.elem_1_type_isopt);
         match(elem.elem_1_type_atom);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_isopt elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Marker with no children; in the descending phase only the generic forwarding, if flagged,
    * acts on it.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_isopt elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The choice is required and matched without a test; its alternatives decide which children
    * follow.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.choice_1);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_builtin elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * A single typeref, matched without a null test.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_builtin elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_typeref);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_t_power elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; the descending block is empty.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_t_power elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_t_map elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; the descending block is empty.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_t_map elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_t_seq elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; the descending block is empty.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_t_seq elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_t_rel elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Leaf in this walk; the descending block is empty.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_t_rel elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_typeref elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   /**
    * Walks the content entries in order, with the one-time size read and the UnmixedContent cast
    * used by the other content walks.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_typeref elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_pragmas elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_pragmas elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (Element_pragmas.Choice_1 e : elem.choices_1)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_pragarg elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The first number is required; the second is matched only when present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_pragarg elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.elem_1_smallpositive);
         if (elem.elem_2_smallpositive != null)
            match(elem.elem_2_smallpositive);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_ident elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * The choice is required here and matched without a test; its two alternatives lead to
    * ident_lower or ident_upper.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         match(elem.choice_1);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_smallpositive elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Content walk as for the other text-like nodes: size read once, and each entry cast to
    * UnmixedContent before it is matched.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_smallpositive elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_ident_lower elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   /**
    * Content walk with the same size read and cast rules as the other text-like nodes.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident_lower elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_ident_upper elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {





         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);





      }
   }



   /**
    * Content walk with the same rules; this node is reached from many parents, always without a
    * null test.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident_upper elem)
   {
      if (generalize)
         phase(index, generalize, descend, (Element)elem);



      if (descend)
      {
         for (int index_content = 0,
               max_content = elem.content.size();
               index_content < max_content;
               index_content++)
         {
            final TypedElement.UnmixedContent content =
               (TypedElement.UnmixedContent)elem.content.get(index_content);
            match(content);
         }
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty, and without a generalize branch. A Choice_1 that reaches this overload does nothing in
    * any phase; only the alternative overloads below walk further.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1 elem)
   {}









   @Override
   protected void action(Element_modlines.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Alternative overloads do not read the generalize flag, so no generic handler runs for these
    * wrappers. An override that wants generic handling must call the Element overload itself. This
    * one walks the visitor declaration.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_visitordecl);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required extdecl; the generic handler is not called for the wrapper itself.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_extdecl);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_3 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required top-level class node; as with the other alternatives, only the descending
    * phase acts.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_3 elem)
   {
      if (descend)
      {
         match(elem.elem_1_toplevelclass);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_4 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required class extension; the other phases pass through without any effect.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_4 elem)
   {
      if (descend)
      {
         match(elem.elem_1_classextension);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_5 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required typedef; the other phases pass through without any effect.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_5 elem)
   {
      if (descend)
      {
         match(elem.elem_1_typedef);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_6 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required interfaces node; the other phases pass through without any effect.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_6 elem)
   {
      if (descend)
      {
         match(elem.elem_1_interfaces);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_modlines.Choice_1_Alt_7 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required enum definition; the other phases pass through without any effect.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_modlines.Choice_1_Alt_7 elem)
   {
      if (descend)
      {
         match(elem.elem_1_enumdef);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_visitordecl.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the visitor declaration's choice type; only its alternatives below match anything.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl.Choice_1 elem)
   {}









   @Override
   protected void action(Element_visitordecl.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the rewriter node, then the optional visrew_multiple node only when it is present.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_visrewriter);
         if (elem.elem_1_visrew_multiple != null)
            match(elem.elem_1_visrew_multiple);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visitordecl.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required core rewriter node in the descending phase.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_viscorewriter);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visitordecl.Choice_1_Alt_3 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required printer node in the descending phase.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl.Choice_1_Alt_3 elem)
   {
      if (descend)
      {
         match(elem.elem_1_visprinter);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_visitordecl.Choice_1_Alt_4 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required multiphase node in the descending phase.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_visitordecl.Choice_1_Alt_4 elem)
   {
      if (descend)
      {
         match(elem.elem_1_vismultiphase);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the class member choice; members are walked by the alternative overloads that
    * follow.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1 elem)
   {}









   @Override
   protected void action(Element_classdecl.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the field definition; in this walk it is reached only through this alternative of a
    * class declaration.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_fielddef);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required field documentation node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_fielddocu);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_3 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required field reference node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_3 elem)
   {
      if (descend)
      {
         match(elem.elem_1_fieldref);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_4 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required tostring node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_4 elem)
   {
      if (descend)
      {
         match(elem.elem_1_tostring);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_5 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required format definition, whose own choice leads on to string constants or a Java
    * block.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_5 elem)
   {
      if (descend)
      {
         match(elem.elem_1_formatdef);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_6 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required class-level Java node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_6 elem)
   {
      if (descend)
      {
         match(elem.elem_1_classleveljava);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_classdecl.Choice_1_Alt_7 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required top-level Java node, reached here as a class member alternative.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_classdecl.Choice_1_Alt_7 elem)
   {
      if (descend)
      {
         match(elem.elem_1_topleveljava);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_abstractfield.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the abstract-field choice; its getter and setter alternatives do the walking.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_abstractfield.Choice_1 elem)
   {}









   @Override
   protected void action(Element_abstractfield.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required getter, a leaf in this walk.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_abstractfield.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_getter);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_abstractfield.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required setter, a leaf in this walk.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_abstractfield.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_setter);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_formatdef.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the format choice; only the alternatives below descend.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_formatdef.Choice_1 elem)
   {}









   @Override
   protected void action(Element_formatdef.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Matches each string constant in list order; an empty list visits nothing.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_formatdef.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         for (Element_stringconst e : elem.elems_1_stringconst)
            match(e);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_formatdef.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the single required Java block.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_formatdef.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_javablock);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_singletype.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the singletype choice; the four alternatives below each walk one operator node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype.Choice_1 elem)
   {}









   @Override
   protected void action(Element_singletype.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required cross node, which in turn holds another singletype.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_cross);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_singletype.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required mapto node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_mapto);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_singletype.Choice_1_Alt_3 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required plus node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype.Choice_1_Alt_3 elem)
   {
      if (descend)
      {
         match(elem.elem_1_plus);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_singletype.Choice_1_Alt_4 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required relto node.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_singletype.Choice_1_Alt_4 elem)
   {
      if (descend)
      {
         match(elem.elem_1_relto);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the type atom choice; the six alternatives below do the walking.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1 elem)
   {}









   @Override
   protected void action(Element_type_atom.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required builtin type node, which leads to a typeref.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_type_builtin);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the power node before its single type_opt operand; both are required.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_t_power);
         match(elem.elem_1_type_opt);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1_Alt_3 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the sequence node, then its single type_opt operand; both are required.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_3 elem)
   {
      if (descend)
      {
         match(elem.elem_1_t_seq);
         match(elem.elem_1_type_opt);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1_Alt_4 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Visits the map node, then the first and the second type_opt, in that order; all three are
    * required.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_4 elem)
   {
      if (descend)
      {
         match(elem.elem_1_t_map);
         match(elem.elem_1_type_opt);
         match(elem.elem_2_type_opt);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1_Alt_5 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_5 elem)
   {
      if (descend)
      {
         // Visits the relation node, then both type_opt operands in stored order; none is tested
         // for null.
         match(elem.elem_1_t_rel);
         match(elem.elem_1_type_opt);
         match(elem.elem_2_type_opt);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_type_atom.Choice_1_Alt_6 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks a full type node, which closes the nesting cycle back to the singletype list, so the
    * walk goes as deep as the input's nesting.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_type_atom.Choice_1_Alt_6 elem)
   {
      if (descend)
      {
         match(elem.elem_1_type);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_pragmas.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_pragmas.Choice_1 elem)
   {}









   @Override
   protected void action(Element_pragmas.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required ident_upper child.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_pragmas.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_ident_upper);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_pragmas.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   protected void phase(
         int index, boolean generalize, boolean descend, Element_pragmas.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_pragarg);
         }
   }



   //----------------------------------------------------------------




   //----------------------------------------------------------------
   // Choice_1
   //----------------------------------------------------------------




   @Override
   protected void action(Element_ident.Choice_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Empty for the identifier choice; only the two alternatives below descend.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident.Choice_1 elem)
   {}









   @Override
   protected void action(Element_ident.Choice_1_Alt_1 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required ident_lower child.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident.Choice_1_Alt_1 elem)
   {
      if (descend)
      {
         match(elem.elem_1_ident_lower);
         }
   }



   //----------------------------------------------------------------




   @Override
   protected void action(Element_ident.Choice_1_Alt_2 elem)
   {
      for (int phase = 0, max = generalize.length;
            phase < max;
            phase++)
      {



         final boolean generalize = this.generalize[phase];
         phase(phase, generalize, this.descendAt == phase, elem);



      }
   }



   /**
    * Walks the required ident_upper child.
    */
   protected void phase(
         int index, boolean generalize, boolean descend, Element_ident.Choice_1_Alt_2 elem)
   {
      if (descend)
      {
         match(elem.elem_1_ident_upper);
         }
   }



   //----------------------------------------------------------------




}
