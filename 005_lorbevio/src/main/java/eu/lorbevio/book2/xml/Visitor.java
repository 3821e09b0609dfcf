/*
 * Walks a typed XML document tree depth-first, starting from a Document, an element or any
 * Visitable, with one visit overload per element, choice and attribute type. Elements that hold a
 * content list pass each child, in index order, to the overload for TypedElement.UnmixedContent.
 * Elements with named child fields visit those fields in a fixed order, skip optional ones that
 * are null, and loop over repeated arrays. Choice groups and untyped Element, Document or
 * Visitable arguments are sent back through host(this), so the runtime type picks the matching
 * overload. Character data, the rest element and currency attributes have empty bodies, so a walk
 * does no work beyond descending; overriding one overload changes the handling of that node type
 * while the rest keep descending.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.BaseVisitor;
import eu.lorbevio.tools.tdom.runtime.PCDataVisitor;
import eu.lorbevio.tools.tdom.runtime.TypedElement;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;
import eu.lorbevio.tools.tdom.runtime.Visitable;

/**
 * Extends BaseVisitor for the generic runtime hooks and implements PCDataVisitor so that text
 * nodes can be received alongside the typed element classes of this package.
 */
@User
public class Visitor extends BaseVisitor
implements PCDataVisitor
{
    /**
     * Text content is dropped: when the walk reaches character data it returns at once, so leaf
     * text produces no calls.
     */
    @Override
    public void visit(TypedPCData data) {}

    /**
     * Generic entry point for any visitable node. The node decides, through host(this), which
     * overload runs, which is how a caller holding only a Visitable reference reaches the typed
     * methods below. The bound ? super Visitor also accepts hosts typed for a supertype of this
     * visitor.
     */
    public void visit(Visitable<? super Visitor> visitable)
    { visitable.host(this); }

    /**
     * Content-list pattern shared by most leaf-like elements. The children are visited in index
     * order 0 to count-1, so document order is kept, and an empty list visits nothing.
     */
    @User
    public void visit(Element_OLDLABEL elem) {
        // count is read once before the loop, so the content list must not change size while its
        // children are being visited.
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            // The cast requires every entry of content to be a TypedElement.UnmixedContent. Any
            // other entry throws ClassCastException and stops the walk.
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Sequence pattern: named child fields are visited instead of a content list. Here day, month
     * and year are visited in that fixed order and none is null-checked.
     */
    @User
    public void visit(Element_date elem) {
        this.visit(elem.elem_1_day);
        this.visit(elem.elem_1_month);
        this.visit(elem.elem_1_year);
    }

    @User
    public void visit(Element_first_year elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_group_from elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_REV elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_year elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_voucher elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_usd elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_num elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_equity elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_filetemplate_report_template elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Visits the account code first, then the amount choice. That choice dispatches through its
     * own host call to the eur, usd or rest alternative. Unlike the optional choice on a move,
     * this choice is visited without a null check.
     */
    @User
    public void visit(Element_from elem) {
        this.visit(elem.elem_1_accountCode);
        this.visit(elem.choice_1);
    }

    @User
    public void visit(Element_text elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_day elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Group boundaries are visited as group_from, then group_upTo, then the group's text, always
     * in that order.
     */
    @User
    public void visit(Element_group elem) {
        this.visit(elem.elem_1_group_from);
        this.visit(elem.elem_1_group_upTo);
        this.visit(elem.elem_1_text);
    }

    /**
     * An account code is walked as its framework part followed by its sub part, and both are
     * required.
     */
    @User
    public void visit(Element_accountCode elem) {
        this.visit(elem.elem_1_framework);
        this.visit(elem.elem_1_sub);
    }

    @User
    public void visit(Element_filetemplate_ledger elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_depreciation_max elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_first_month elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_CORR elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_month elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_prodcom_code elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_company_name elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_deprec_mode elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_codeAt elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_carry elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_depreciation_min elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_sub elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * title and deprec_mode are visited unconditionally. OLDLABEL and prodcom_code are optional
     * and skipped when null, and the relative order stays the same either way: a new asset with
     * only a prodcom code visits title, prodcom_code, deprec_mode.
     */
    @User
    public void visit(Element_newAsset elem) {
        this.visit(elem.elem_1_title);
        if (elem.elem_1_OLDLABEL != null)
            this.visit(elem.elem_1_OLDLABEL);
        if (elem.elem_1_prodcom_code != null)
            this.visit(elem.elem_1_prodcom_code);
        this.visit(elem.elem_1_deprec_mode);
    }

    @User
    public void visit(Element_eur elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Visits nine required file and setting fields in their declared order, then the optional
     * comment, then every birilis entry.
     */
    @User
    public void visit(Element_configuration elem) {
        this.visit(elem.elem_1_filename_accountplan);
        this.visit(elem.elem_1_company_name);
        this.visit(elem.elem_1_first_month);
        this.visit(elem.elem_1_first_year);
        this.visit(elem.elem_1_filetemplate_ledger);
        this.visit(elem.elem_1_filetemplate_opening);
        this.visit(elem.elem_1_filetemplate_autoDepreciation);
        this.visit(elem.elem_1_filetemplate_report);
        this.visit(elem.elem_1_filetemplate_report_template);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        // The loop bound is fixed from the array length at the start. For example, three birilis
        // entries visit indices 0, 1 and 2, and a zero-length array adds nothing after the
        // comment.
        for (int i=0, count=elem.elems_1_birilis.length; i<count; ++i)
            this.visit(elem.elems_1_birilis[i]);
    }

    @User
    public void visit(Element_filetemplate_autoDepreciation elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_group_upTo elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_title elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_founding elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_class elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * A depreciation entry visits its key and its codeAt value, then the comment only when one is
     * present.
     */
    @User
    public void visit(Element_depreciation elem) {
        this.visit(elem.elem_1_deprec_key);
        this.visit(elem.elem_1_codeAt);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
    }

    /**
     * Visits the business year first, then the optional comment, then each group in array order. A
     * group's own visit descends into its from, upTo and text children.
     */
    @User
    public void visit(Element_birilis elem) {
        this.visit(elem.elem_1_businessYear);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        for (int i=0, count=elem.elems_1_group.length; i<count; ++i)
            this.visit(elem.elems_1_group[i]);
    }

    @User
    public void visit(Element_filetemplate_report elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Same shape as the birilis walk: business year, optional comment, then each move in array
     * order, so moves are processed in the order they are stored.
     */
    @User
    public void visit(Element_ledger elem) {
        this.visit(elem.elem_1_businessYear);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        for (int i=0, count=elem.elems_1_move.length; i<count; ++i)
            this.visit(elem.elems_1_move[i]);
    }

    /**
     * The rest alternative has no children to visit, so reaching it ends that branch of a from or
     * to amount.
     */
    @User
    public void visit(Element_rest elem) {}

    /**
     * Fixed order: num, date, text and voucher, then the optional CORR, REV and comment, then all
     * from entries before all to entries, and finally the optional asset choice.
     */
    @User
    public void visit(Element_move elem) {
        this.visit(elem.elem_1_num);
        this.visit(elem.elem_1_date);
        this.visit(elem.elem_1_text);
        this.visit(elem.elem_1_voucher);
        if (elem.elem_1_CORR != null)
            this.visit(elem.elem_1_CORR);
        if (elem.elem_1_REV != null)
            this.visit(elem.elem_1_REV);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        // from and to are separate arrays walked one after the other. A move with two from entries
        // and one to entry visits from[0], from[1], then to[0].
        for (int i=0, count=elem.elems_1_from.length; i<count; ++i)
            this.visit(elem.elems_1_from[i]);
        for (int i=0, count=elem.elems_1_to.length; i<count; ++i)
            this.visit(elem.elems_1_to[i]);
        // The asset choice is optional here. When present, its host call selects the overload for
        // the alternative it holds, either the refAsset or the newAsset branch.
        if (elem.choice_1 != null)
            this.visit(elem.choice_1);
    }

    @User
    public void visit(Element_frameName elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_filename_accountplan elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * The currency attribute is read through readAttr_currency and visited before any child
     * element, although its overload has an empty body. The group's num, title and class follow,
     * then the optional comment, then each account in array order.
     */
    @User
    public void visit(Element_accountGroup elem) {
        this.visit(elem.readAttr_currency());
        this.visit(elem.elem_1_num);
        this.visit(elem.elem_1_title);
        this.visit(elem.elem_1_class);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        for (int i=0, count=elem.elems_1_account.length; i<count; ++i)
            this.visit(elem.elems_1_account[i]);
    }

    /**
     * Walk order for an account plan: currency attribute, frame name, optional comment, the
     * depreciation bounds min then max, then founding, equity and carry. After these come all
     * depreciation entries, and only then all account groups.
     */
    @User
    public void visit(Element_accountPlan elem) {
        this.visit(elem.readAttr_currency());
        this.visit(elem.elem_1_frameName);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
        this.visit(elem.elem_1_depreciation_min);
        this.visit(elem.elem_1_depreciation_max);
        this.visit(elem.elem_1_founding);
        this.visit(elem.elem_1_equity);
        this.visit(elem.elem_1_carry);
        // All depreciation entries finish before the first account group is visited, so an
        // overriding subclass sees every depreciation rule ahead of any account.
        for (int i=0, count=elem.elems_1_depreciation.length; i<count; ++i)
            this.visit(elem.elems_1_depreciation[i]);
        for (int i=0, count=elem.elems_1_accountGroup.length; i<count; ++i)
            this.visit(elem.elems_1_accountGroup[i]);
    }

    @User
    public void visit(Element_refAsset elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_filetemplate_opening elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_deprec_key elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_framework elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_businessYear elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    @User
    public void visit(Element_comment elem) {
        final int count = elem.content.size();
        for(int i=0; i<count; ++i) {
            final TypedElement.UnmixedContent child = (TypedElement.UnmixedContent)elem.content.get(i);
            this.visit(child);
        }
    }

    /**
     * Mirrors the from element: the account code comes first, then the amount choice, which is
     * also not null-checked here.
     */
    @User
    public void visit(Element_to elem) {
        this.visit(elem.elem_1_accountCode);
        this.visit(elem.choice_1);
    }

    /**
     * An account visits its number and title, plus its comment when one is present. It has no
     * nested elements beyond these.
     */
    @User
    public void visit(Element_account elem) {
        this.visit(elem.elem_1_num);
        this.visit(elem.elem_1_title);
        if (elem.elem_1_comment != null)
            this.visit(elem.elem_1_comment);
    }

    /**
     * Re-enters visit with the argument cast to TypedElement.UnmixedContent. The cast throws
     * ClassCastException when the content is not of that type.
     */
    public void visit(Element.UnmixedContent content)
    { this.visit((TypedElement.UnmixedContent)content); }

    /**
     * Choice wrapper for a move's asset. Instead of testing which alternative is present, it calls
     * host(this) and lets the alternative object pick the matching Alt overload below.
     */
    @User 
    public void visit(Element_move.Choice_1 alt)
    { alt.host(this); }

    /**
     * Reference alternative: the move points at an existing asset, visited through its content
     * list.
     */
    @User 
    public void visit(Element_move.Choice_1_Alt_1 alt)
    { this.visit(alt.elem_1_refAsset); }

    /**
     * New-asset alternative: descends into the full newAsset walk, including its optional OLDLABEL
     * and prodcom_code.
     */
    @User 
    public void visit(Element_move.Choice_1_Alt_2 alt)
    { this.visit(alt.elem_1_newAsset); }

    /**
     * Currency attributes have no children, so both attribute overloads are empty and the walk
     * continues with the next child of the owning element.
     */
    @User 
    public void visit(Element_accountGroup.Attr_currency attr)
    {}

    @User 
    public void visit(Element_accountPlan.Attr_currency attr)
    {}

    /**
     * Amount choice of a from entry, dispatched the same way as the move choice: the held
     * alternative calls back into one of the three Alt overloads.
     */
    @User 
    public void visit(Element_from.Choice_1 alt)
    { alt.host(this); }

    /**
     * Each alternative visits exactly one currency element, eur, usd or rest, depending on which
     * alternative the choice holds.
     */
    @User 
    public void visit(Element_from.Choice_1_Alt_1 alt)
    { this.visit(alt.elem_1_eur); }

    @User 
    public void visit(Element_from.Choice_1_Alt_2 alt)
    { this.visit(alt.elem_1_usd); }

    @User 
    public void visit(Element_from.Choice_1_Alt_3 alt)
    { this.visit(alt.elem_1_rest); }

    /**
     * Amount choice of a to entry, with the same three-way dispatch as its from counterpart.
     */
    @User 
    public void visit(Element_to.Choice_1 alt)
    { alt.host(this); }

    @User 
    public void visit(Element_to.Choice_1_Alt_1 alt)
    { this.visit(alt.elem_1_eur); }

    @User 
    public void visit(Element_to.Choice_1_Alt_2 alt)
    { this.visit(alt.elem_1_usd); }

    @User 
    public void visit(Element_to.Choice_1_Alt_3 alt)
    { this.visit(alt.elem_1_rest); }

    /**
     * Each typed document overload unwraps the root element and visits it, so a walk started on a
     * document begins at its root element.
     */
    @User
    public void visit(Document_configuration document)
    { this.visit(document.getDocumentElement()); }

    @User
    public void visit(Document_depreciation document)
    { this.visit(document.getDocumentElement()); }

    @User
    public void visit(Document_ledger document)
    { this.visit(document.getDocumentElement()); }

    @User
    public void visit(Document_accountGroup document)
    { this.visit(document.getDocumentElement()); }

    @User
    public void visit(Document_accountPlan document)
    { this.visit(document.getDocumentElement()); }

    /**
     * Fallback for an untyped Element reference. host(this) lets the element's runtime class
     * choose the specific overload, a double dispatch that compile-time overload resolution alone
     * cannot perform.
     */
    public void visit(Element element)
    { element.host(this); }

    /**
     * Untyped document entry point: the document's host call selects the typed document overload,
     * which then descends into its root element.
     */
    @User
    public void visit(Document document)
    { document.host(this); }
}
