/*
 * Supplies an empty default handler for every element, choice, alternative and attribute type of
 * the booking schema, so business logic can subclass it and override only the action overloads it
 * needs. Each handler is an overload of action with its own parameter type. The overload that runs
 * is chosen at compile time from the argument's static type, so an override takes effect only if
 * its parameter type matches exactly. No method reads or changes state, so calls can come in any
 * order.
 */
package eu.lorbevio.book2.xml;

import eu.lorbevio.tools.tdom.doclet.User;
import eu.lorbevio.tools.tdom.runtime.TypedPCData;

/**
 * Abstract base class for the implementation of business logic.
 * Every action method does nothing by default.
 */
public abstract class BaseMatcher extends eu.lorbevio.tools.tdom.runtime.BaseMatcher
{

   /**
    * Overrides the inherited handler for typed character data with an empty body, so text content
    * leads to no action here; a subclass that wants text must override this overload again.
    */
   @Override
   @User
   protected void action(TypedPCData data)
   {

   }

   /**
    * Takes the common Element type; a call whose argument is statically typed as a specific
    * element class binds to that class's overload instead, so logic placed here does not run for
    * such calls.
    */
   @User
   protected void action(Element element)
   {

   }

   @User
   protected void action(Element_OLDLABEL oldlabel)
   {

   }

   @User
   protected void action(Element_date element_date)
   {

   }

   @User
   protected void action(Element_first_year element_first_year)
   {

   }

   @User
   protected void action(Element_group_from element_group_from)
   {

   }

   @User
   protected void action(Element_REV rev)
   {

   }

   @User
   protected void action(Element_year element_year)
   {

   }

   @User
   protected void action(Element_voucher element_voucher)
   {

   }

   @User
   protected void action(Element_usd element_usd)
   {

   }

   @User
   protected void action(Element_num element_num)
   {

   }

   @User
   protected void action(Element_equity element_equity)
   {

   }

   @User
   protected void action(Element_filetemplate_report_template element_filetemplate_report_template)
   {

   }

   @User
   protected void action(Element_from element_from)
   {

   }

   @User
   protected void action(Element_text element_text)
   {

   }

   @User
   protected void action(Element_day element_day)
   {

   }

   @User
   protected void action(Element_group element_group)
   {

   }

   @User
   protected void action(Element_accountCode code)
   {

   }

   @User
   protected void action(Element_filetemplate_ledger element_filetemplate_ledger)
   {

   }

   @User
   protected void action(Element_depreciation_max element_depreciation_max)
   {

   }

   @User
   protected void action(Element_first_month element_first_month)
   {

   }

   @User
   protected void action(Element_CORR corr)
   {

   }

   @User
   protected void action(Element_month element_month)
   {

   }

   @User
   protected void action(Element_prodcom_code element_prodcom_code)
   {

   }

   @User
   protected void action(Element_company_name element_company_name)
   {

   }

   @User
   protected void action(Element_deprec_mode element_deprec_mode)
   {

   }

   @User
   protected void action(Element_codeAt at)
   {

   }

   @User
   protected void action(Element_carry element_carry)
   {

   }

   @User
   protected void action(Element_depreciation_min element_depreciation_min)
   {

   }

   @User
   protected void action(Element_sub element_sub)
   {

   }

   /**
    * Shares its parameter name with the refAsset handler, but the two types are distinct
    * overloads, so overriding one leaves the other empty.
    */
   @User
   protected void action(Element_newAsset asset)
   {

   }

   @User
   protected void action(Element_eur element_eur)
   {

   }

   @User
   protected void action(Element_configuration element_configuration)
   {

   }

   @User
   protected void action(Element_filetemplate_autoDepreciation depreciation)
   {

   }

   @User
   protected void action(Element_group_upTo to)
   {

   }

   @User
   protected void action(Element_title element_title)
   {

   }

   @User
   protected void action(Element_founding element_founding)
   {

   }

   @User
   protected void action(Element_class element_class)
   {

   }

   @User
   protected void action(Element_depreciation element_depreciation)
   {

   }

   @User
   protected void action(Element_birilis element_birilis)
   {

   }

   @User
   protected void action(Element_filetemplate_report element_filetemplate_report)
   {

   }

   @User
   protected void action(Element_ledger element_ledger)
   {

   }

   @User
   protected void action(Element_rest element_rest)
   {

   }

   @User
   protected void action(Element_move element_move)
   {

   }

   @User
   protected void action(Element_frameName name)
   {

   }

   @User
   protected void action(Element_filename_accountplan element_filename_accountplan)
   {

   }

   @User
   protected void action(Element_accountGroup group)
   {

   }

   @User
   protected void action(Element_accountPlan plan)
   {

   }

   @User
   protected void action(Element_refAsset asset)
   {

   }

   @User
   protected void action(Element_filetemplate_opening element_filetemplate_opening)
   {

   }

   @User
   protected void action(Element_deprec_key element_deprec_key)
   {

   }

   @User
   protected void action(Element_framework element_framework)
   {

   }

   @User
   protected void action(Element_businessYear year)
   {

   }

   @User
   protected void action(Element_comment element_comment)
   {

   }

   @User
   protected void action(Element_to element_to)
   {

   }

   @User
   protected void action(Element_account element_account)
   {

   }

   /**
    * The nested choice type of move and its two alternatives have separate overloads: overriding
    * the choice handler does not cover a call made with Choice_1_Alt_1 or Choice_1_Alt_2 as the
    * static argument type.
    */
   @User
   protected void action(Element_move.Choice_1 choice_)
   {

   }

   @User
   protected void action(Element_move.Choice_1_Alt_1 alt_)
   {

   }

   @User
   protected void action(Element_move.Choice_1_Alt_2 alt_)
   {

   }

   /**
    * The currency attribute types nested in accountGroup and accountPlan are distinct classes, so
    * each needs its own override even when the logic is the same.
    */
   @User
   protected void action(Element_accountGroup.Attr_currency attr_currency)
   {

   }

   @User
   protected void action(Element_accountPlan.Attr_currency attr_currency)
   {

   }

   /**
    * The choice of from has three alternatives, one more than move, and each alternative gets its
    * own empty handler below.
    */
   @User
   protected void action(Element_from.Choice_1 choice_)
   {

   }

   @User
   protected void action(Element_from.Choice_1_Alt_1 alt_)
   {

   }

   @User
   protected void action(Element_from.Choice_1_Alt_2 alt_)
   {

   }

   @User
   protected void action(Element_from.Choice_1_Alt_3 alt_)
   {

   }

   /**
    * The choice of to also has three alternatives, and these handlers are independent of the
    * matching ones for from.
    */
   @User
   protected void action(Element_to.Choice_1 choice_)
   {

   }

   @User
   protected void action(Element_to.Choice_1_Alt_1 alt_)
   {

   }

   @User
   protected void action(Element_to.Choice_1_Alt_2 alt_)
   {

   }

   /**
    * Like every handler above, ignores its argument, including null, since the body is empty.
    */
   @User
   protected void action(Element_to.Choice_1_Alt_3 alt_)
   {

   }

}
