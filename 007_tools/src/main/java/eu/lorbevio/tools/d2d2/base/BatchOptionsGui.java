/*
 * Builds a Swing form for BatchOptions and copies values both ways between the model's fields and
 * the form's widgets. populate creates a label and a widget for each option in a fixed order. For
 * the five repeatable options (path, sources, transformations, stylesheetParams,
 * stylesheetParamFiles) it records a container panel and adds a Handles object, which builds row
 * panels on demand. model2view pushes model values into the widgets and view2model pulls them
 * back, both in populate's order. Each row panel is a Gui.Collection subclass whose one to four
 * fields map to value_0 through value_3 of a matching Values inner object of the model.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.option.runtime.Gui;
import eu.lorbevio.tools.option.runtime.Model;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JPanel;

public class BatchOptionsGui extends Gui
{
   /**
    * Shared by the outer form and every Handles inner class, which create new row models as inner
    * instances of whatever object this field holds at that moment.
    */
   public BatchOptions model;
   
   /**
    * Is true only while model2view is copying values into the widgets and false after it finishes;
    * it stays null until model2view first runs, and view2model never changes it.
    */
   protected Boolean copyPhase;
   
   /**
    * Each allVisuals_* list is created fresh in populate and handed to make_label; within this
    * class these lists are only passed to that call.
    */
   protected ArrayList<Component> allVisuals_path;
   /**
    * Each *_container field holds the panel that growingGroup referred to right after the matching
    * make_label call; the repeating copy helpers in model2view and view2model receive exactly this
    * panel.
    */
   private  JPanel                visual_path_container;
   protected ArrayList<Component> allVisuals_sources;
   private  JPanel                visual_sources_container;
   protected ArrayList<Component> allVisuals_fileBase;
   /**
    * Each visual_*_0 field is the single widget for a non-repeating option and pairs with the
    * model field value_*_0 of the same name; the widget kind (uri, string, bool, int, enum set)
    * follows the option.
    */
   private  Gui.Field_uri         visual_fileBase_0;
   protected ArrayList<Component> allVisuals_inputPattern;
   private  Gui.Field_string      visual_inputPattern_0;
   protected ArrayList<Component> allVisuals_xmlResult;
   private  Gui.Field_string      visual_xmlResult_0;
   protected ArrayList<Component> allVisuals_transformations;
   private  JPanel                visual_transformations_container;
   protected ArrayList<Component> allVisuals_partialdocs;
   private  Gui.Field_bool        visual_partialdocs_0;
   protected ArrayList<Component> allVisuals_stylesheetParams;
   private  JPanel                visual_stylesheetParams_container;
   protected ArrayList<Component> allVisuals_stylesheetParamFiles;
   private  JPanel                visual_stylesheetParamFiles_container;
   protected ArrayList<Component> allVisuals_tpathFunctions;
   private  Gui.Field_string      visual_tpathFunctions_0;
   protected ArrayList<Component> allVisuals_debug;
   private  Gui.Field_int         visual_debug_0;
   protected ArrayList<Component> allVisuals_interactive;
   private  Gui.Field_int         visual_interactive_0;
   protected ArrayList<Component> allVisuals_strictCheck;
   private  Gui.Field_bool        visual_strictCheck_0;
   protected ArrayList<Component> allVisuals_pedantic;
   private  Gui.Field_bool        visual_pedantic_0;
   protected ArrayList<Component> allVisuals_totalizedTranslation;
   private  Gui.Field_bool        visual_totalizedTranslation_0;
   protected ArrayList<Component> allVisuals_noTxsl;
   private  Gui.Field_bool        visual_noTxsl_0;
   protected ArrayList<Component> allVisuals_txslTraceFlags;
   /**
    * Parameterised with BatchOptions.traceflag, and populate passes that enum's class object to
    * makeField_enumSet so the widget and the model's value_txslTraceFlags_0 share one element
    * type.
    */
   private  Gui.Field_enumSet<BatchOptions.traceflag> visual_txslTraceFlags_0;
   protected ArrayList<Component> allVisuals_lineWidth;
   private  Gui.Field_int         visual_lineWidth_0;
   

   /**
    * Leaves the form empty and without a model; callers outside subclasses go through
    * makeInstance, which also builds the widgets and binds a model.
    */
   protected
   BatchOptionsGui()
   {
      super();
   }
   
   
   /**
    * Covariant override that returns the typed BatchOptions; it yields null until set_model has
    * run.
    */
   @Override
   public BatchOptions getModel()
   {
      return this.model;
   }
   
   public static BatchOptionsGui
   makeInstance(BatchOptions model)
   {
      // populate must run before set_model because set_model calls model2view, which writes into
      // the visual_* widgets and *_container panels that only populate creates; with the order
      // reversed those fields would still be null.
      BatchOptionsGui result = new BatchOptionsGui();
      result.populate();
      result.set_model(model);
      return result;
   }
   
   /**
    * Replaces the bound model and refreshes every widget from it at once; rows added later through
    * the Handles build their Values objects as inner instances of this new model.
    */
   public void
   set_model(BatchOptions model)
   {
      this.model = model;
      model2view(this.model);
   }
   
   
   /**
    * Lays out three plain text blocks between groups of options, then for each option makes a new
    * allVisuals list and a label. A single-valued option then gets one typed widget. A repeatable
    * option instead captures the current growingGroup as its container, adds a Handles object to
    * it and passes that handle's isStar flag to updatePos. model2view and view2model assume the
    * widgets and containers this creates.
    */
   @Override
   public void populate()
   {
      //------------------------------
      // Bloc: <no id available>
      //------------------------------
      make_textfield("$ZWITEXT_0", "main operation parameters:");
      
      //------------------------------
      // Field path
      //------------------------------
      allVisuals_path = new ArrayList<Component>();
      make_label("path", null, allVisuals_path);
      // Reads growingGroup after make_label, so the captured container is whatever panel that call
      // left there; model2view and view2model later depend on this exact panel.
      visual_path_container = this.growingGroup;
      Handles_path plus_path = new Handles_path();
      // The handle goes into the same container; its isStar flag, fixed by its constructor, is
      // false for path and sources and true for the other three repeatable options.
      growingGroup.add(plus_path);
      updatePos(growingGroup, plus_path.isStar());
      
      //------------------------------
      // Field sources
      //------------------------------
      allVisuals_sources = new ArrayList<Component>();
      make_label("sources", null, allVisuals_sources);
      visual_sources_container = this.growingGroup;
      Handles_sources plus_sources = new Handles_sources();
      growingGroup.add(plus_sources);
      updatePos(growingGroup, plus_sources.isStar());
      
      //------------------------------
      // Field fileBase
      //------------------------------
      allVisuals_fileBase = new ArrayList<Component>();
      make_label("fileBase", null, allVisuals_fileBase);
      visual_fileBase_0 = makeField_uri();
      
      //------------------------------
      // Field inputPattern
      //------------------------------
      allVisuals_inputPattern = new ArrayList<Component>();
      make_label("inputPattern", null, allVisuals_inputPattern);
      visual_inputPattern_0 = makeField_string();
      
      //------------------------------
      // Field xmlResult
      //------------------------------
      allVisuals_xmlResult = new ArrayList<Component>();
      make_label("xmlResult", null, allVisuals_xmlResult);
      visual_xmlResult_0 = makeField_string();
      
      //------------------------------
      // Field transformations
      //------------------------------
      allVisuals_transformations = new ArrayList<Component>();
      make_label("transformations", null, allVisuals_transformations);
      visual_transformations_container = this.growingGroup;
      Handles_transformations plus_transformations = new Handles_transformations();
      growingGroup.add(plus_transformations);
      updatePos(growingGroup, plus_transformations.isStar());
      
      //------------------------------
      // Bloc: <no id available>
      //------------------------------
      make_textfield("$ZWITEXT_1", "Modifikation der generierten Ausgabe:");
      
      //------------------------------
      // Field partialdocs
      //------------------------------
      allVisuals_partialdocs = new ArrayList<Component>();
      make_label("partialdocs", null, allVisuals_partialdocs);
      visual_partialdocs_0 = makeField_bool();
      
      //------------------------------
      // Field stylesheetParams
      //------------------------------
      allVisuals_stylesheetParams = new ArrayList<Component>();
      make_label("stylesheetParams", null, allVisuals_stylesheetParams);
      visual_stylesheetParams_container = this.growingGroup;
      Handles_stylesheetParams plus_stylesheetParams = new Handles_stylesheetParams();
      growingGroup.add(plus_stylesheetParams);
      updatePos(growingGroup, plus_stylesheetParams.isStar());
      
      //------------------------------
      // Field stylesheetParamFiles
      //------------------------------
      allVisuals_stylesheetParamFiles = new ArrayList<Component>();
      make_label("stylesheetParamFiles", null, allVisuals_stylesheetParamFiles);
      visual_stylesheetParamFiles_container = this.growingGroup;
      Handles_stylesheetParamFiles plus_stylesheetParamFiles = new Handles_stylesheetParamFiles();
      growingGroup.add(plus_stylesheetParamFiles);
      updatePos(growingGroup, plus_stylesheetParamFiles.isStar());
      
      //------------------------------
      // Field tpathFunctions
      //------------------------------
      allVisuals_tpathFunctions = new ArrayList<Component>();
      make_label("tpathFunctions", null, allVisuals_tpathFunctions);
      visual_tpathFunctions_0 = makeField_string();
      
      //------------------------------
      // Bloc: <no id available>
      //------------------------------
      make_textfield("$ZWITEXT_2", "Modifikation des Verarbeitungsablaufes:");
      
      //------------------------------
      // Field debug
      //------------------------------
      allVisuals_debug = new ArrayList<Component>();
      // debug is the only option whose make_label call gets a non-null second argument.
      make_label("debug", "d", allVisuals_debug);
      visual_debug_0 = makeField_int();
      
      //------------------------------
      // Field interactive
      //------------------------------
      allVisuals_interactive = new ArrayList<Component>();
      make_label("interactive", null, allVisuals_interactive);
      visual_interactive_0 = makeField_int();
      
      //------------------------------
      // Field strictCheck
      //------------------------------
      allVisuals_strictCheck = new ArrayList<Component>();
      make_label("strictCheck", null, allVisuals_strictCheck);
      visual_strictCheck_0 = makeField_bool();
      
      //------------------------------
      // Field pedantic
      //------------------------------
      allVisuals_pedantic = new ArrayList<Component>();
      make_label("pedantic", null, allVisuals_pedantic);
      visual_pedantic_0 = makeField_bool();
      
      //------------------------------
      // Field totalizedTranslation
      //------------------------------
      allVisuals_totalizedTranslation = new ArrayList<Component>();
      make_label("totalizedTranslation", null, allVisuals_totalizedTranslation);
      visual_totalizedTranslation_0 = makeField_bool();
      
      //------------------------------
      // Field noTxsl
      //------------------------------
      allVisuals_noTxsl = new ArrayList<Component>();
      make_label("noTxsl", null, allVisuals_noTxsl);
      visual_noTxsl_0 = makeField_bool();
      
      //------------------------------
      // Field txslTraceFlags
      //------------------------------
      allVisuals_txslTraceFlags = new ArrayList<Component>();
      make_label("txslTraceFlags", null, allVisuals_txslTraceFlags);
      // Passing the class object lets the widget work with the traceflag constants.
      visual_txslTraceFlags_0 = makeField_enumSet(BatchOptions.traceflag.class);
      
      //------------------------------
      // Field lineWidth
      //------------------------------
      allVisuals_lineWidth = new ArrayList<Component>();
      make_label("lineWidth", null, allVisuals_lineWidth);
      visual_lineWidth_0 = makeField_int();
      
      // Standard Swing invalidate marks the container that growingGroup now refers to as needing
      // layout after all widgets were added.
      this.growingGroup.invalidate();
   }
   
   
   /**
    * Casts the generic Model to BatchOptions, so any other Model subtype fails with
    * ClassCastException before copyPhase is set.
    */
   @Override
   public void model2view(Model model)
   {
      BatchOptions typedModel = (BatchOptions)model;
      // Raised before the first widget is written and lowered after the last one.
      this.copyPhase = true;
      
      // Repeatable options pass the container captured in populate together with the model's
      // repvalues list for that option.
      model2view_repeting(visual_path_container, typedModel.repvalues_path);
      model2view_repeting(visual_sources_container, typedModel.repvalues_sources);
      visual_fileBase_0.set_value(typedModel.value_fileBase_0);
      visual_inputPattern_0.set_value(typedModel.value_inputPattern_0);
      visual_xmlResult_0.set_value(typedModel.value_xmlResult_0);
      model2view_repeting(visual_transformations_container, typedModel.repvalues_transformations);
      visual_partialdocs_0.set_value(typedModel.value_partialdocs_0);
      model2view_repeting(visual_stylesheetParams_container, typedModel.repvalues_stylesheetParams);
      model2view_repeting(visual_stylesheetParamFiles_container, typedModel.repvalues_stylesheetParamFiles);
      visual_tpathFunctions_0.set_value(typedModel.value_tpathFunctions_0);
      visual_debug_0.set_value(typedModel.value_debug_0);
      visual_interactive_0.set_value(typedModel.value_interactive_0);
      visual_strictCheck_0.set_value(typedModel.value_strictCheck_0);
      visual_pedantic_0.set_value(typedModel.value_pedantic_0);
      visual_totalizedTranslation_0.set_value(typedModel.value_totalizedTranslation_0);
      visual_noTxsl_0.set_value(typedModel.value_noTxsl_0);
      visual_txslTraceFlags_0.set_value(typedModel.value_txslTraceFlags_0);
      visual_lineWidth_0.set_value(typedModel.value_lineWidth_0);
      
      this.copyPhase = false;
   }
   
   
   /**
    * Overwrites every option in the given model from the current widget state, in the same order
    * as model2view; it leaves copyPhase untouched.
    */
   @Override
   public void view2model(Model model)
   {
      BatchOptions typedModel = (BatchOptions)model;
      
      // Repeatable options are written into the model's repvalues list for the option, read from
      // the matching container.
      view2model_repeting(visual_path_container, typedModel.repvalues_path);
      view2model_repeting(visual_sources_container, typedModel.repvalues_sources);
      typedModel.value_fileBase_0 = visual_fileBase_0.get_value();
      typedModel.value_inputPattern_0 = visual_inputPattern_0.get_value();
      typedModel.value_xmlResult_0 = visual_xmlResult_0.get_value();
      view2model_repeting(visual_transformations_container, typedModel.repvalues_transformations);
      typedModel.value_partialdocs_0 = visual_partialdocs_0.get_value();
      view2model_repeting(visual_stylesheetParams_container, typedModel.repvalues_stylesheetParams);
      view2model_repeting(visual_stylesheetParamFiles_container, typedModel.repvalues_stylesheetParamFiles);
      typedModel.value_tpathFunctions_0 = visual_tpathFunctions_0.get_value();
      typedModel.value_debug_0 = visual_debug_0.get_value();
      typedModel.value_interactive_0 = visual_interactive_0.get_value();
      typedModel.value_strictCheck_0 = visual_strictCheck_0.get_value();
      typedModel.value_pedantic_0 = visual_pedantic_0.get_value();
      typedModel.value_totalizedTranslation_0 = visual_totalizedTranslation_0.get_value();
      typedModel.value_noTxsl_0 = visual_noTxsl_0.get_value();
      typedModel.value_txslTraceFlags_0 = visual_txslTraceFlags_0.get_value();
      typedModel.value_lineWidth_0 = visual_lineWidth_0.get_value();
   }
   
   
   /*----------------------
   // class access for Handles
   //----------------------*/
   private
   class Handles_path
   extends Gui.Handles
   {
      /**
       * Row handle for the path option; each instance sets isStar to false.
       */
      private
      Handles_path()
      {
         super();
         this.isStar = false;
      }
      
      
      @Override
      protected Gui_path
      doplus(java.awt.Component copyWhat)
      {
         // For example, with copyWhat null the new row shows the initial value_0 of a fresh
         // Values_path; with an existing Gui_path row, that row's text is read into the fresh
         // Values_path first, so the new row starts as a copy. A non-null copyWhat of another
         // class fails the cast.
         Gui_path gui = new Gui_path();
         gui.populate();
         // Creating the inner instance requires a bound outer model, so set_model must have run
         // before any row is added.
         BatchOptions.Values_path model = BatchOptionsGui.this.model.new Values_path();
         if (copyWhat != null)
            ((Gui_path)copyWhat).view2model(model);
         gui.model2view(model);
         return gui;
      }
      
      
      @Override
      protected Handles_path
      getClone()
      {
         // Returns a new handle rather than a copy of this one; the constructor gives it the same
         // isStar value.
         return new Handles_path();
      }
      
      
      @Override
      protected BatchOptions.Values_path
      makeModelInstance()
      {
         // Gives a fresh Values_path that belongs to the outer form's current model.
         return BatchOptionsGui.this.model.new Values_path();
      }
   }
   
   
   private
   class Handles_sources
   extends Gui.Handles
   {
      /**
       * Row handle for the sources option, with the same pattern as Handles_path; isStar is false.
       */
      private
      Handles_sources()
      {
         super();
         this.isStar = false;
      }
      
      
      @Override
      protected Gui_sources
      doplus(java.awt.Component copyWhat)
      {
         // Builds a sources row; a given copyWhat must be a Gui_sources, whose uri value is read
         // into the fresh model before display.
         Gui_sources gui = new Gui_sources();
         gui.populate();
         BatchOptions.Values_sources model = BatchOptionsGui.this.model.new Values_sources();
         if (copyWhat != null)
            ((Gui_sources)copyWhat).view2model(model);
         gui.model2view(model);
         return gui;
      }
      
      
      @Override
      protected Handles_sources
      getClone()
      {
         return new Handles_sources();
      }
      
      
      @Override
      protected BatchOptions.Values_sources
      makeModelInstance()
      {
         return BatchOptionsGui.this.model.new Values_sources();
      }
   }
   
   
   private
   class Handles_transformations
   extends Gui.Handles
   {
      /**
       * Row handle for the transformations option; each instance sets isStar to true.
       */
      private
      Handles_transformations()
      {
         super();
         this.isStar = true;
      }
      
      
      @Override
      protected Gui_transformations
      doplus(java.awt.Component copyWhat)
      {
         // Builds a transformations row; when copying, all four string values of copyWhat pass
         // through the fresh Values_transformations into the new row.
         Gui_transformations gui = new Gui_transformations();
         gui.populate();
         BatchOptions.Values_transformations model = BatchOptionsGui.this.model.new Values_transformations();
         if (copyWhat != null)
            ((Gui_transformations)copyWhat).view2model(model);
         gui.model2view(model);
         return gui;
      }
      
      
      @Override
      protected Handles_transformations
      getClone()
      {
         return new Handles_transformations();
      }
      
      
      @Override
      protected BatchOptions.Values_transformations
      makeModelInstance()
      {
         return BatchOptionsGui.this.model.new Values_transformations();
      }
   }
   
   
   private
   class Handles_stylesheetParams
   extends Gui.Handles
   {
      /**
       * Row handle for the stylesheetParams option; each instance sets isStar to true.
       */
      private
      Handles_stylesheetParams()
      {
         super();
         this.isStar = true;
      }
      
      
      @Override
      protected Gui_stylesheetParams
      doplus(java.awt.Component copyWhat)
      {
         // Builds a stylesheetParams row; when copying, both string values of copyWhat pass
         // through the fresh Values_stylesheetParams into the new row.
         Gui_stylesheetParams gui = new Gui_stylesheetParams();
         gui.populate();
         BatchOptions.Values_stylesheetParams model = BatchOptionsGui.this.model.new Values_stylesheetParams();
         if (copyWhat != null)
            ((Gui_stylesheetParams)copyWhat).view2model(model);
         gui.model2view(model);
         return gui;
      }
      
      
      @Override
      protected Handles_stylesheetParams
      getClone()
      {
         return new Handles_stylesheetParams();
      }
      
      
      @Override
      protected BatchOptions.Values_stylesheetParams
      makeModelInstance()
      {
         return BatchOptionsGui.this.model.new Values_stylesheetParams();
      }
   }
   
   
   private
   class Handles_stylesheetParamFiles
   extends Gui.Handles
   {
      /**
       * Row handle for the stylesheetParamFiles option; each instance sets isStar to true.
       */
      private
      Handles_stylesheetParamFiles()
      {
         super();
         this.isStar = true;
      }
      
      
      @Override
      protected Gui_stylesheetParamFiles
      doplus(java.awt.Component copyWhat)
      {
         // Builds a stylesheetParamFiles row; a given copyWhat must be a Gui_stylesheetParamFiles,
         // whose uri value is copied into the new row.
         Gui_stylesheetParamFiles gui = new Gui_stylesheetParamFiles();
         gui.populate();
         BatchOptions.Values_stylesheetParamFiles model = BatchOptionsGui.this.model.new Values_stylesheetParamFiles();
         if (copyWhat != null)
            ((Gui_stylesheetParamFiles)copyWhat).view2model(model);
         gui.model2view(model);
         return gui;
      }
      
      
      @Override
      protected Handles_stylesheetParamFiles
      getClone()
      {
         return new Handles_stylesheetParamFiles();
      }
      
      
      @Override
      protected BatchOptions.Values_stylesheetParamFiles
      makeModelInstance()
      {
         return BatchOptionsGui.this.model.new Values_stylesheetParamFiles();
      }
   }
   
   /*----------------------
   // class access for Collections
   //----------------------*/
   private
   class Gui_path
   extends Gui.Collection
   {
      /**
       * Row panel for one path entry, with a single string field mapped to value_0 of a
       * Values_path.
       */
      private
      Gui_path()
      {
         super();
      }
      
      private Field_string visual_0;
      
      @Override
      protected void
      populate()
      {
         // Temporarily points growingGroup at this row panel while its field is created, then
         // restores the outer panel so the enclosing form's growingGroup is unchanged afterwards.
         JPanel myContainer = growingGroup;
         growingGroup = this;
         
         visual_0 = makeField_string();
         
         // At this point growingGroup is this row panel, so the row is invalidated rather than the
         // outer form.
         growingGroup.invalidate();
         growingGroup = myContainer;
      }
      
      
      /**
       * Typed copy used by doplus; the Object override below casts to this type.
       */
      public void
      model2view(BatchOptions.Values_path model)
      {
         visual_0.set_value(model.value_0);
      }
      
      @Override
      public void
      model2view(Object model)
      {
         // Any argument other than a Values_path fails the cast.
         model2view((BatchOptions.Values_path)model);
      }
      
      
      public void
      view2model(BatchOptions.Values_path model)
      {
         // Writes the field's current value into the given model object, replacing its value_0.
         model.value_0 = visual_0.get_value();
      }
      
      @Override
      public void
      view2model(Object model)
      {
         view2model((BatchOptions.Values_path)model);
      }
   }
   
   
   private
   class Gui_sources
   extends Gui.Collection
   {
      /**
       * Row panel for one sources entry, with a single uri field mapped to value_0 of a
       * Values_sources.
       */
      private
      Gui_sources()
      {
         super();
      }
      
      private Field_uri visual_0;
      
      @Override
      protected void
      populate()
      {
         // Same save, switch and restore of growingGroup as in Gui_path.populate.
         JPanel myContainer = growingGroup;
         growingGroup = this;
         
         visual_0 = makeField_uri();
         
         growingGroup.invalidate();
         growingGroup = myContainer;
      }
      
      
      public void
      model2view(BatchOptions.Values_sources model)
      {
         visual_0.set_value(model.value_0);
      }
      
      @Override
      public void
      model2view(Object model)
      {
         model2view((BatchOptions.Values_sources)model);
      }
      
      
      public void
      view2model(BatchOptions.Values_sources model)
      {
         model.value_0 = visual_0.get_value();
      }
      
      @Override
      public void
      view2model(Object model)
      {
         view2model((BatchOptions.Values_sources)model);
      }
   }
   
   
   private
   class Gui_transformations
   extends Gui.Collection
   {
      /**
       * Row panel for one transformations entry; its four string fields map by index to value_0
       * through value_3.
       */
      private
      Gui_transformations()
      {
         super();
      }
      
      private Field_string visual_0;
      private Field_string visual_1;
      private Field_string visual_2;
      private Field_string visual_3;
      
      @Override
      protected void
      populate()
      {
         // The fields are created while growingGroup points at this row, in index order from
         // visual_0 to visual_3, and the outer panel is restored afterwards.
         JPanel myContainer = growingGroup;
         growingGroup = this;
         
         visual_0 = makeField_string();
         visual_1 = makeField_string();
         visual_2 = makeField_string();
         visual_3 = makeField_string();
         
         growingGroup.invalidate();
         growingGroup = myContainer;
      }
      
      
      /**
       * Index i of the widgets always receives value_i of the model, so the field order here must
       * match populate and view2model.
       */
      public void
      model2view(BatchOptions.Values_transformations model)
      {
         visual_0.set_value(model.value_0);
         visual_1.set_value(model.value_1);
         visual_2.set_value(model.value_2);
         visual_3.set_value(model.value_3);
      }
      
      @Override
      public void
      model2view(Object model)
      {
         model2view((BatchOptions.Values_transformations)model);
      }
      
      
      /**
       * Reads all four fields back into value_0 through value_3, replacing what the model held.
       */
      public void
      view2model(BatchOptions.Values_transformations model)
      {
         model.value_0 = visual_0.get_value();
         model.value_1 = visual_1.get_value();
         model.value_2 = visual_2.get_value();
         model.value_3 = visual_3.get_value();
      }
      
      @Override
      public void
      view2model(Object model)
      {
         view2model((BatchOptions.Values_transformations)model);
      }
   }
   
   
   private
   class Gui_stylesheetParams
   extends Gui.Collection
   {
      /**
       * Row panel for one stylesheetParams entry, with two string fields mapped to value_0 and
       * value_1.
       */
      private
      Gui_stylesheetParams()
      {
         super();
      }
      
      private Field_string visual_0;
      private Field_string visual_1;
      
      @Override
      protected void
      populate()
      {
         // Same save, switch and restore of growingGroup, creating visual_0 before visual_1.
         JPanel myContainer = growingGroup;
         growingGroup = this;
         
         visual_0 = makeField_string();
         visual_1 = makeField_string();
         
         growingGroup.invalidate();
         growingGroup = myContainer;
      }
      
      
      /**
       * Copies value_0 and value_1 into the first and second field respectively.
       */
      public void
      model2view(BatchOptions.Values_stylesheetParams model)
      {
         visual_0.set_value(model.value_0);
         visual_1.set_value(model.value_1);
      }
      
      @Override
      public void
      model2view(Object model)
      {
         model2view((BatchOptions.Values_stylesheetParams)model);
      }
      
      
      /**
       * Reads both fields back, replacing the model's value_0 and value_1.
       */
      public void
      view2model(BatchOptions.Values_stylesheetParams model)
      {
         model.value_0 = visual_0.get_value();
         model.value_1 = visual_1.get_value();
      }
      
      @Override
      public void
      view2model(Object model)
      {
         view2model((BatchOptions.Values_stylesheetParams)model);
      }
   }
   
   
   private
   class Gui_stylesheetParamFiles
   extends Gui.Collection
   {
      /**
       * Row panel for one stylesheetParamFiles entry, with a single uri field mapped to value_0.
       */
      private
      Gui_stylesheetParamFiles()
      {
         super();
      }
      
      private Field_uri visual_0;
      
      @Override
      protected void
      populate()
      {
         // Same save, switch and restore of growingGroup as the other row panels.
         JPanel myContainer = growingGroup;
         growingGroup = this;
         
         visual_0 = makeField_uri();
         
         growingGroup.invalidate();
         growingGroup = myContainer;
      }
      
      
      public void
      model2view(BatchOptions.Values_stylesheetParamFiles model)
      {
         // Shows the model's uri value in the row's only field.
         visual_0.set_value(model.value_0);
      }
      
      @Override
      public void
      model2view(Object model)
      {
         model2view((BatchOptions.Values_stylesheetParamFiles)model);
      }
      
      
      public void
      view2model(BatchOptions.Values_stylesheetParamFiles model)
      {
         // Replaces the model's value_0 with the uri currently in the field.
         model.value_0 = visual_0.get_value();
      }
      
      @Override
      public void
      view2model(Object model)
      {
         view2model((BatchOptions.Values_stylesheetParamFiles)model);
      }
   }
}
