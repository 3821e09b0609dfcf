/*
 * Binds book2's Options model to a form of six option fields. populate builds a label and a typed
 * field for each option; model2view copies the model's value_*_0 fields into those fields, and
 * view2model copies them back. populate must run before set_model, model2view, view2model or
 * switchOptionEnableState, because all of them read the fields and component lists it creates.
 */
package eu.lorbevio.book2.base;

import eu.lorbevio.tools.option.runtime.Gui;
import eu.lorbevio.tools.option.runtime.Model;

import java.awt.Component;
import java.util.ArrayList;

/** The editor of book2's command-line {@link Options}, in the pattern of the generated option GUIs. */
public class GeneratedGui extends Gui
{
   /**
    * Holds the Options last given to set_model, and getModel returns it; it stays null until
    * set_model is called.
    */
   public Options model;

   /**
    * Each allVisuals_ list goes to make_label with its option's name, and switchOptionEnableState
    * later hands the same list to the base class to enable or disable that option.
    */
   protected ArrayList<Component> allVisuals_version;
   private  Gui.Field_bool        visual_version_0;
   protected ArrayList<Component> allVisuals_noGreeting;
   private  Gui.Field_bool        visual_noGreeting_0;
   protected ArrayList<Component> allVisuals_directory;
   private  Gui.Field_uri         visual_directory_0;
   protected ArrayList<Component> allVisuals_businessYear;
   private  Gui.Field_string      visual_businessYear_0;
   protected ArrayList<Component> allVisuals_closeYear;
   private  Gui.Field_bool        visual_closeYear_0;
   protected ArrayList<Component> allVisuals_interactive;
   private  Gui.Field_bool        visual_interactive_0;

   public GeneratedGui()
   {
      super();
   }

   @Override
   public Options getModel()
   {
      return this.model;
   }

   public void set_model(Options model)
   {
      // The model is stored before model2view runs, so getModel already returns it while the
      // fields are filled.
      this.model = model;
      model2view(this.model);
   }

   @Override
   public void populate()
   {
      allVisuals_version = new ArrayList<Component>();
      make_label("version", "v", allVisuals_version);
      visual_version_0 = makeField_bool();
      allVisuals_noGreeting = new ArrayList<Component>();
      // noGreeting is the only option given null instead of a one-letter string.
      make_label("noGreeting", null, allVisuals_noGreeting);
      visual_noGreeting_0 = makeField_bool();
      allVisuals_directory = new ArrayList<Component>();
      make_label("directory", "D", allVisuals_directory);
      visual_directory_0 = makeField_uri();
      allVisuals_businessYear = new ArrayList<Component>();
      make_label("businessYear", "Y", allVisuals_businessYear);
      visual_businessYear_0 = makeField_string();
      allVisuals_closeYear = new ArrayList<Component>();
      make_label("closeYear", "C", allVisuals_closeYear);
      visual_closeYear_0 = makeField_bool();
      allVisuals_interactive = new ArrayList<Component>();
      make_label("interactive", "i", allVisuals_interactive);
      visual_interactive_0 = makeField_bool();
   }

   @Override
   public void model2view(Model model)
   {
      // Throws ClassCastException when the model is not an Options.
      Options typedModel = (Options)model;
      visual_version_0.set_value(typedModel.value_version_0);
      visual_noGreeting_0.set_value(typedModel.value_noGreeting_0);
      visual_directory_0.set_value(typedModel.value_directory_0);
      visual_businessYear_0.set_value(typedModel.value_businessYear_0);
      visual_closeYear_0.set_value(typedModel.value_closeYear_0);
      visual_interactive_0.set_value(typedModel.value_interactive_0);
   }

   @Override
   public void view2model(Model model)
   {
      Options typedModel = (Options)model;
      // All six values are overwritten, so an untouched field writes back its current value.
      typedModel.value_version_0 = visual_version_0.get_value();
      typedModel.value_noGreeting_0 = visual_noGreeting_0.get_value();
      typedModel.value_directory_0 = visual_directory_0.get_value();
      typedModel.value_businessYear_0 = visual_businessYear_0.get_value();
      typedModel.value_closeYear_0 = visual_closeYear_0.get_value();
      typedModel.value_interactive_0 = visual_interactive_0.get_value();
   }

   /** Enables or disables the fields of all options (Main disables them while browsing a ledger). */
   public static void switchOptionEnableState(GeneratedGui gui, boolean enabled)
   {
      // List.of rejects null elements, so calling this before populate throws NullPointerException
      // instead of skipping the options.
      for (ArrayList<Component> visuals : java.util.List.of(gui.allVisuals_version, gui.allVisuals_noGreeting,
            gui.allVisuals_directory, gui.allVisuals_businessYear, gui.allVisuals_closeYear,
            gui.allVisuals_interactive))
         gui.switchOptionEnableState(visuals, enabled);
   }
}
