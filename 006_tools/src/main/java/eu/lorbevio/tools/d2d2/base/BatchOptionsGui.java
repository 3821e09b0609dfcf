/*
 * Builds a Swing form for a BatchOptions model and keeps the form and the model in step. populate
 * lays out the options in a fixed order, each as a label plus an editor. Options with one value
 * get one typed field. Repeating options get a Handles object whose doplus builds one
 * Gui.Collection row per entry, and each row fills its own fields by briefly becoming the outer
 * growingGroup. model2view pushes model values into the editors and view2model pulls them back,
 * marking every option as present. populate must run before set_model or model2view, because both
 * use the fields and containers that populate creates.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.option.runtime.Gui;
import eu.lorbevio.tools.option.runtime.Model;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * Instances come from makeInstance, which builds the components before binding a model. The
 * no-argument constructor on its own creates no components.
 */
public class BatchOptionsGui extends Gui
{
    /**
     * Bound by set_model. Each Handles class uses it as the outer instance when it creates a fresh
     * Values_* entry, so it must be non-null before doplus or makeModelInstance runs.
     */
    public BatchOptions model;
    
    /**
     * As a Boolean object rather than a boolean, it is null until the first model2view call, not
     * false.
     */
    protected Boolean copyPhase;                        // true while model2view copies model values into the view

    /**
     * Each option group starts with a comment field. Each allVisuals_* list is handed to
     * make_label when that option's label is created. Each *Field or *Container holds the editor
     * whose value model2view and view2model copy.
     */
    protected Gui.CommentField commentfield_0;
    protected ArrayList<Component> allVisuals_path;
    /**
     * Set in populate to the growingGroup that the path handles are added to. model2view and
     * view2model pass it to the repeating helpers along with the model's list.
     */
    private JPanel pathContainer;
    protected ArrayList<Component> allVisuals_sources;
    /**
     * Panel that the sources handles are added to, recorded in populate in the same way as
     * pathContainer.
     */
    private JPanel sourcesContainer;
    protected ArrayList<Component> allVisuals_fileBase;
    private Gui.Field_uri fileBaseField;
    protected ArrayList<Component> allVisuals_inputPattern;
    private Gui.Field_string inputPatternField;
    protected ArrayList<Component> allVisuals_xmlResult;
    private Gui.Field_string xmlResultField;
    protected ArrayList<Component> allVisuals_transformations;
    /**
     * Panel that the transformations handles are added to. The repeating helpers pair it with
     * repvalues_transformations.
     */
    private JPanel transformationsContainer;
    
    protected Gui.CommentField commentfield_1;
    protected ArrayList<Component> allVisuals_partialdocs;
    private Gui.Field_bool partialdocsField;
    protected ArrayList<Component> allVisuals_stylesheetParams;
    /**
     * Panel that the stylesheetParams handles are added to, paired with repvalues_stylesheetParams
     * when copying.
     */
    private JPanel stylesheetParamsContainer;
    protected ArrayList<Component> allVisuals_stylesheetParamFiles;
    /**
     * Panel that the stylesheetParamFiles handles are added to, paired with
     * repvalues_stylesheetParamFiles when copying.
     */
    private JPanel stylesheetParamFilesContainer;
    protected ArrayList<Component> allVisuals_tpathFunctions;
    private Gui.Field_string tpathFunctionsField;
    
    protected Gui.CommentField commentfield_2;
    protected ArrayList<Component> allVisuals_debug;
    private Gui.Field_int debugField;
    protected ArrayList<Component> allVisuals_interactive;
    private Gui.Field_int interactiveField;
    protected ArrayList<Component> allVisuals_strictCheck;
    private Gui.Field_bool strictCheckField;
    protected ArrayList<Component> allVisuals_pedantic;
    private Gui.Field_bool pedanticField;
    protected ArrayList<Component> allVisuals_noTxsl;
    private Gui.Field_bool noTxslField;
    protected ArrayList<Component> allVisuals_writeXsltFile;
    private Gui.Field_bool writeXsltFileField;
    protected ArrayList<Component> allVisuals_txslTraceFlags;
    /**
     * Created from BatchOptions.traceflag.class, so its value is typed by that enum rather than by
     * strings or numbers.
     */
    private Gui.Field_enumSet<BatchOptions.traceflag> txslTraceFlagsField;
    protected ArrayList<Component> allVisuals_lineWidth;
    private Gui.Field_int lineWidthField;



/**
 * One row of the repeating path option: a single string field that mirrors Values_path.value_0.
 */
private class Gui_path extends Gui.Collection
    {   
        
        // Field-declarations
        
        private Gui.Field_string pathField;
        

        /**
         * Creates an empty row whose field stays null until populate runs, which is why doplus
         * calls populate before model2view.
         */
        private Gui_path() {}

        protected void populate()
        {
            // Swaps the outer growingGroup to this row so the makeField_* call below adds its
            // component here, keeping the previous group in g. Without the restore at the end,
            // every later component of the outer form would land inside this row.
            JPanel g = BatchOptionsGui.this.growingGroup; BatchOptionsGui.this.growingGroup = this;
            
            // Component-creation (makeField-methods)
            
            pathField = makeField_string();
            
            // growingGroup still refers to this row here, so the invalidate marks the row for
            // re-layout. Only then is the saved group put back.
            BatchOptionsGui.this.growingGroup.invalidate(); BatchOptionsGui.this.growingGroup = g;
                    }
        

        /**
         * Copies the entry's only value into the field. The Object overload below casts, so
         * passing any other Values_* type throws ClassCastException.
         */
        public void model2view(BatchOptions.Values_path xmodel)
        {
            pathField.set_value(xmodel.value_0);
        }
        @Override public void model2view(Object xmodel) { model2view((BatchOptions.Values_path)xmodel); }
        
        /**
         * Overwrites value_0 of the given entry with the field's current content. No other member
         * of the entry is touched.
         */
        public void view2model(BatchOptions.Values_path xmodel)
        {
            xmodel.value_0 = pathField.get_value();
        }
        @Override public void view2model(Object xmodel) { view2model((BatchOptions.Values_path)xmodel); }
        
    } // class Gui_path





/**
 * Row of the repeating sources option: one URI field mirroring Values_sources.value_0. It uses the
 * same save, swap and restore of growingGroup as Gui_path.
 */
private class Gui_sources extends Gui.Collection
    {   
        
        // Field-declarations
        
        private Gui.Field_uri sourceField;
        

        private Gui_sources() {}

        /**
         * Same pattern as the path row: redirect growingGroup to this row, create the field,
         * invalidate, then restore the saved group.
         */
        protected void populate()
        {
            JPanel g = BatchOptionsGui.this.growingGroup; BatchOptionsGui.this.growingGroup = this;
            
            // Component-creation (makeField-methods)
            
            sourceField = makeField_uri(false,false,false);
            
            BatchOptionsGui.this.growingGroup.invalidate(); BatchOptionsGui.this.growingGroup = g;
                    }
        

        public void model2view(BatchOptions.Values_sources xmodel)
        {
            sourceField.set_value(xmodel.value_0);
        }
        @Override public void model2view(Object xmodel) { model2view((BatchOptions.Values_sources)xmodel); }
        
        public void view2model(BatchOptions.Values_sources xmodel)
        {
            xmodel.value_0 = sourceField.get_value();
        }
        @Override public void view2model(Object xmodel) { view2model((BatchOptions.Values_sources)xmodel); }
        
    } // class Gui_sources





/**
 * Row of the repeating stylesheetParamFiles option: one URI field mirroring
 * Values_stylesheetParamFiles.value_0.
 */
private class Gui_stylesheetParamFiles extends Gui.Collection
    {   
        
        // Field-declarations
        
        private Gui.Field_uri fileField;
        

        private Gui_stylesheetParamFiles() {}

        /**
         * Redirects growingGroup to this row only while its single URI field is created, then
         * restores the outer group.
         */
        protected void populate()
        {
            JPanel g = BatchOptionsGui.this.growingGroup; BatchOptionsGui.this.growingGroup = this;
            
            // Component-creation (makeField-methods)
            
            fileField = makeField_uri(false,false,false);
            
            BatchOptionsGui.this.growingGroup.invalidate(); BatchOptionsGui.this.growingGroup = g;
                    }
        

        public void model2view(BatchOptions.Values_stylesheetParamFiles xmodel)
        {
            fileField.set_value(xmodel.value_0);
        }
        @Override public void model2view(Object xmodel) { model2view((BatchOptions.Values_stylesheetParamFiles)xmodel); }
        
        public void view2model(BatchOptions.Values_stylesheetParamFiles xmodel)
        {
            xmodel.value_0 = fileField.get_value();
        }
        @Override public void view2model(Object xmodel) { view2model((BatchOptions.Values_stylesheetParamFiles)xmodel); }
        
    } // class Gui_stylesheetParamFiles





/**
 * Row holding two string fields. nameField is paired with value_0 and valueField with value_1 in
 * both copy directions, so changing only one direction would swap names and values.
 */
private class Gui_stylesheetParams extends Gui.Collection
    {   
        
        // Field-declarations
        
        private Gui.Field_string nameField;
        private Gui.Field_string valueField;
        

        private Gui_stylesheetParams() {}

        /**
         * Both fields are created while growingGroup points at this row, so both land in the same
         * row before the outer group is restored.
         */
        protected void populate()
        {
            JPanel g = BatchOptionsGui.this.growingGroup; BatchOptionsGui.this.growingGroup = this;
            
            // Component-creation (makeField-methods)
            
            nameField = makeField_string();
            
            valueField = makeField_string();
            
            BatchOptionsGui.this.growingGroup.invalidate(); BatchOptionsGui.this.growingGroup = g;
                    }
        

        public void model2view(BatchOptions.Values_stylesheetParams xmodel)
        {
            nameField.set_value(xmodel.value_0);
        	
            valueField.set_value(xmodel.value_1);
        }
        @Override public void model2view(Object xmodel) { model2view((BatchOptions.Values_stylesheetParams)xmodel); }
        
        /**
         * Reads both fields back. The entry is fully overwritten, so any earlier name and value in
         * it are lost.
         */
        public void view2model(BatchOptions.Values_stylesheetParams xmodel)
        {
            xmodel.value_0 = nameField.get_value();
        
            xmodel.value_1 = valueField.get_value();
        }
        @Override public void view2model(Object xmodel) { view2model((BatchOptions.Values_stylesheetParams)xmodel); }
        
    } // class Gui_stylesheetParams





/**
 * Row of four string fields mapped by position: first to value_0, second to value_1, third to
 * value_2, fourth to value_3.
 */
private class Gui_transformations extends Gui.Collection
    {   
        
        // Field-declarations
        
        private Gui.Field_string firstField;
        private Gui.Field_string secondField;
        private Gui.Field_string thirdField;
        private Gui.Field_string fourthField;
        

        private Gui_transformations() {}

        /**
         * All four fields are created inside one swap of growingGroup, so they belong to this row
         * and not to the outer form.
         */
        protected void populate()
        {
            JPanel g = BatchOptionsGui.this.growingGroup; BatchOptionsGui.this.growingGroup = this;
            
            // Component-creation (makeField-methods)
            
            firstField = makeField_string();
            
            secondField = makeField_string();
            
            thirdField = makeField_string();
            
            fourthField = makeField_string();
            
            BatchOptionsGui.this.growingGroup.invalidate(); BatchOptionsGui.this.growingGroup = g;
                    }
        

        /**
         * Uses the same positional mapping as view2model below. Reordering the fields in one
         * method but not the other would shift every value by one slot.
         */
        public void model2view(BatchOptions.Values_transformations xmodel)
        {
            firstField.set_value(xmodel.value_0);
        	
            secondField.set_value(xmodel.value_1);
        	
            thirdField.set_value(xmodel.value_2);
        	
            fourthField.set_value(xmodel.value_3);
        }
        @Override public void model2view(Object xmodel) { model2view((BatchOptions.Values_transformations)xmodel); }
        
        public void view2model(BatchOptions.Values_transformations xmodel)
        {
            xmodel.value_0 = firstField.get_value();
        
            xmodel.value_1 = secondField.get_value();
        
            xmodel.value_2 = thirdField.get_value();
        
            xmodel.value_3 = fourthField.get_value();
        }
        @Override public void view2model(Object xmodel) { view2model((BatchOptions.Values_transformations)xmodel); }
        
    } // class Gui_transformations






/**
 * Add and remove control for path rows. isStar is false here and for sources, and true for the
 * three other repeating options; populate passes the value to updatePos.
 */
private class Handles_path extends Handles
        {
            
            private Handles_path() { isStar = false; }
            
            /**
             * Builds a new row seeded from row x. x's fields are read into a fresh Values_path,
             * and that entry is written into the new row, so the new row starts as a copy of x.
             * With x null, the new row shows a newly constructed Values_path instead. Copying
             * through the model keeps the new row independent of x's widgets.
             */
            @Override protected Gui_path doplus(Component x)
            {
                // store content from previous Gui
                Gui_path xx = new Gui_path();
                // Must come before model2view, which writes into the field that populate creates.
                xx.populate();
                // Built with the bound model as outer instance, so model must already be set.
                BatchOptions.Values_path m = BatchOptionsGui.this.model.new Values_path();
                if (x != null) ((Gui_path)x).view2model(m);
                // replay it
                xx.model2view(m);
                return xx;
            }
            
            @Override protected BatchOptions.Values_path makeModelInstance()
            {
                return BatchOptionsGui.this.model.new Values_path();
            }
        
            /**
             * Returns a new handler of the same kind. No state of this one is carried over apart
             * from the isStar value the constructor sets.
             */
            @Override protected Handles_path getClone() { return new Handles_path(); }
        
        } // class Handles_path
        





/**
 * Handles for sources rows. Like path, it sets isStar false and seeds each new row from the row
 * passed to doplus.
 */
private class Handles_sources extends Handles
        {
            
            private Handles_sources() { isStar = false; }
            
            /**
             * New sources row: populate, read x (if any) into a fresh Values_sources, then replay
             * that entry into the new row.
             */
            @Override protected Gui_sources doplus(Component x)
            {
                // store content from previous Gui
                Gui_sources xx = new Gui_sources();
                xx.populate();
                BatchOptions.Values_sources m = BatchOptionsGui.this.model.new Values_sources();
                if (x != null) ((Gui_sources)x).view2model(m);
                // replay it
                xx.model2view(m);
                return xx;
            }
            
            @Override protected BatchOptions.Values_sources makeModelInstance()
            {
                return BatchOptionsGui.this.model.new Values_sources();
            }
        
            @Override protected Handles_sources getClone() { return new Handles_sources(); }
        
        } // class Handles_sources
        





/**
 * Handles for stylesheetParamFiles rows, with isStar true.
 */
private class Handles_stylesheetParamFiles extends Handles
        {
            
            private Handles_stylesheetParamFiles() { isStar = true; }
            
            /**
             * Copies x's URI into a fresh Values_stylesheetParamFiles and then into the new row. A
             * null x leaves the new row showing the fresh entry's value.
             */
            @Override protected Gui_stylesheetParamFiles doplus(Component x)
            {
                // store content from previous Gui
                Gui_stylesheetParamFiles xx = new Gui_stylesheetParamFiles();
                xx.populate();
                BatchOptions.Values_stylesheetParamFiles m = BatchOptionsGui.this.model.new Values_stylesheetParamFiles();
                if (x != null) ((Gui_stylesheetParamFiles)x).view2model(m);
                // replay it
                xx.model2view(m);
                return xx;
            }
            
            @Override protected BatchOptions.Values_stylesheetParamFiles makeModelInstance()
            {
                return BatchOptionsGui.this.model.new Values_stylesheetParamFiles();
            }
        
            @Override protected Handles_stylesheetParamFiles getClone() { return new Handles_stylesheetParamFiles(); }
        
        } // class Handles_stylesheetParamFiles
        





/**
 * Handles for stylesheetParams rows, with isStar true.
 */
private class Handles_stylesheetParams extends Handles
        {
            
            private Handles_stylesheetParams() { isStar = true; }
            
            /**
             * Seeds the new row from x through a Values_stylesheetParams. For example, if x shows
             * name a and value b, the new row also shows a and b, in separate widgets.
             */
            @Override protected Gui_stylesheetParams doplus(Component x)
            {
                // store content from previous Gui
                Gui_stylesheetParams xx = new Gui_stylesheetParams();
                xx.populate();
                BatchOptions.Values_stylesheetParams m = BatchOptionsGui.this.model.new Values_stylesheetParams();
                if (x != null) ((Gui_stylesheetParams)x).view2model(m);
                // replay it
                xx.model2view(m);
                return xx;
            }
            
            @Override protected BatchOptions.Values_stylesheetParams makeModelInstance()
            {
                return BatchOptionsGui.this.model.new Values_stylesheetParams();
            }
        
            @Override protected Handles_stylesheetParams getClone() { return new Handles_stylesheetParams(); }
        
        } // class Handles_stylesheetParams
        





/**
 * Handles for transformations rows, with isStar true.
 */
private class Handles_transformations extends Handles
        {
            
            private Handles_transformations() { isStar = true; }
            
            /**
             * All four strings of x pass through one Values_transformations into the new row, so
             * the copy keeps their positions.
             */
            @Override protected Gui_transformations doplus(Component x)
            {
                // store content from previous Gui
                Gui_transformations xx = new Gui_transformations();
                xx.populate();
                BatchOptions.Values_transformations m = BatchOptionsGui.this.model.new Values_transformations();
                if (x != null) ((Gui_transformations)x).view2model(m);
                // replay it
                xx.model2view(m);
                return xx;
            }
            
            @Override protected BatchOptions.Values_transformations makeModelInstance()
            {
                return BatchOptionsGui.this.model.new Values_transformations();
            }
        
            @Override protected Handles_transformations getClone() { return new Handles_transformations(); }
        
        } // class Handles_transformations
        






    /**
     * Creates no components. Callers must run populate before binding a model, as makeInstance
     * does.
     */
    protected BatchOptionsGui() {}
    
    
    // OVERRIDDEN
    
    @Override public BatchOptions getModel() { return this.model; }
    
    /**
     * Builds a separate form for m. populate first creates every field and container, then
     * set_model binds m and fills them. A Model that is not a BatchOptions throws
     * ClassCastException at the cast, after populate has already run.
     */
    @Override public BatchOptionsGui makeInstance(Model m)
    {
        BatchOptionsGui x = new BatchOptionsGui();
        x.populate();
        x.set_model((BatchOptions)m);
        return x;
    }
    
    /**
     * Stores m before copying it to the view. The Handles classes reach model through the outer
     * instance, so it must be set before any row creation.
     */
    public void set_model(BatchOptions m) { this.model = m; model2view(this.model); }
    

    
    // GUI-DEFINITION
    
    @Override public void populate()
    {
        
        // Component-creation (make-methods)
        commentfield_0 = make_commentfield("$ZWITEXT_0","dummy");
        
        // Each option follows the same pattern: a fresh list for its visuals, a label, then either
        // one typed field or a Handles object added to the current growingGroup.
        allVisuals_path = new ArrayList<>();
        make_label("path",null,allVisuals_path);
        // Captured before the handles are added, so the recorded panel is the one that receives
        // hpath.
        pathContainer = growingGroup;
        Handles_path hpath = new Handles_path();
        growingGroup.add(hpath);
        // Receives false here because Handles_path sets isStar false.
        updatePos(growingGroup,hpath.isStar());
        
        allVisuals_sources = new ArrayList<>();
        make_label("sources",null,allVisuals_sources);
        sourcesContainer = growingGroup;
        Handles_sources hsources = new Handles_sources();
        growingGroup.add(hsources);
        updatePos(growingGroup,hsources.isStar());
        
        allVisuals_fileBase = new ArrayList<>();
        make_label("fileBase",null,allVisuals_fileBase);
        // Single-valued options call makeField_* directly, so the field goes into the current
        // group with no Handles.
        fileBaseField = makeField_uri(false,false,false);
        
        allVisuals_inputPattern = new ArrayList<>();
        make_label("inputPattern",null,allVisuals_inputPattern);
        inputPatternField = makeField_string();
        
        allVisuals_xmlResult = new ArrayList<>();
        make_label("xmlResult",null,allVisuals_xmlResult);
        xmlResultField = makeField_string();
        
        allVisuals_transformations = new ArrayList<>();
        make_label("transformations",null,allVisuals_transformations);
        transformationsContainer = growingGroup;
        Handles_transformations htransformations = new Handles_transformations();
        growingGroup.add(htransformations);
        // Receives true here because Handles_transformations sets isStar true.
        updatePos(growingGroup,htransformations.isStar());
        
        
        commentfield_1 = make_commentfield("$ZWITEXT_1","dummy");
        
        allVisuals_partialdocs = new ArrayList<>();
        make_label("partialdocs",null,allVisuals_partialdocs);
        partialdocsField = makeField_bool();
        
        allVisuals_stylesheetParams = new ArrayList<>();
        make_label("stylesheetParams",null,allVisuals_stylesheetParams);
        stylesheetParamsContainer = growingGroup;
        Handles_stylesheetParams hstylesheetParams = new Handles_stylesheetParams();
        growingGroup.add(hstylesheetParams);
        // stylesheetParams repeats with isStar true, so updatePos receives true.
        updatePos(growingGroup,hstylesheetParams.isStar());
        
        allVisuals_stylesheetParamFiles = new ArrayList<>();
        make_label("stylesheetParamFiles",null,allVisuals_stylesheetParamFiles);
        stylesheetParamFilesContainer = growingGroup;
        Handles_stylesheetParamFiles hstylesheetParamFiles = new Handles_stylesheetParamFiles();
        growingGroup.add(hstylesheetParamFiles);
        updatePos(growingGroup,hstylesheetParamFiles.isStar());
        
        allVisuals_tpathFunctions = new ArrayList<>();
        make_label("tpathFunctions",null,allVisuals_tpathFunctions);
        tpathFunctionsField = makeField_string();
        
        
        commentfield_2 = make_commentfield("$ZWITEXT_2","dummy");
        
        allVisuals_debug = new ArrayList<>();
        // debug is the only option here that passes a non-null second argument to make_label.
        make_label("debug","d",allVisuals_debug);
        debugField = makeField_int(false);
        
        allVisuals_interactive = new ArrayList<>();
        make_label("interactive",null,allVisuals_interactive);
        interactiveField = makeField_int(false);
        
        allVisuals_strictCheck = new ArrayList<>();
        make_label("strictCheck",null,allVisuals_strictCheck);
        strictCheckField = makeField_bool();
        
        allVisuals_pedantic = new ArrayList<>();
        make_label("pedantic",null,allVisuals_pedantic);
        pedanticField = makeField_bool();
        
        allVisuals_noTxsl = new ArrayList<>();
        make_label("noTxsl",null,allVisuals_noTxsl);
        noTxslField = makeField_bool();
        
        allVisuals_writeXsltFile = new ArrayList<>();
        make_label("writeXsltFile",null,allVisuals_writeXsltFile);
        writeXsltFileField = makeField_bool();
        
        allVisuals_txslTraceFlags = new ArrayList<>();
        make_label("txslTraceFlags",null,allVisuals_txslTraceFlags);
        // The enum class lets the field be built for BatchOptions.traceflag values.
        txslTraceFlagsField = makeField_enumSet(BatchOptions.traceflag.class);
        
        allVisuals_lineWidth = new ArrayList<>();
        make_label("lineWidth",null,allVisuals_lineWidth);
        lineWidthField = makeField_int(false);
        
        // Marks the outer group for re-layout once all components have been added.
        growingGroup.invalidate();
    }
    

    
    // model2view AND view2model
    
    @Override public void model2view(Model _txmodel)
    {
        // The cast comes before any write, so a Model of the wrong type fails before any field
        // changes.
        BatchOptions txmodel = (BatchOptions)_txmodel;
        
        // Set before the first write and cleared only after the last one, so every set_value and
        // repeating copy below runs with copyPhase true.
        copyPhase = true;
        
        // Repeating options go through model2view_repeting with their recorded container and list.
        // Single options are set directly from their value_*_0 member.
        model2view_repeting(pathContainer,txmodel.repvalues_path);
        
        model2view_repeting(sourcesContainer,txmodel.repvalues_sources);
        
        fileBaseField.set_value(txmodel.value_fileBase_0);
        
        inputPatternField.set_value(txmodel.value_inputPattern_0);
        
        xmlResultField.set_value(txmodel.value_xmlResult_0);
        
        model2view_repeting(transformationsContainer,txmodel.repvalues_transformations);
        
        
        partialdocsField.set_value(txmodel.value_partialdocs_0);
        
        model2view_repeting(stylesheetParamsContainer,txmodel.repvalues_stylesheetParams);
        
        model2view_repeting(stylesheetParamFilesContainer,txmodel.repvalues_stylesheetParamFiles);
        
        tpathFunctionsField.set_value(txmodel.value_tpathFunctions_0);
        
        
        debugField.set_value(txmodel.value_debug_0);
        
        interactiveField.set_value(txmodel.value_interactive_0);
        
        strictCheckField.set_value(txmodel.value_strictCheck_0);
        
        pedanticField.set_value(txmodel.value_pedantic_0);
        
        noTxslField.set_value(txmodel.value_noTxsl_0);
        
        writeXsltFileField.set_value(txmodel.value_writeXsltFile_0);
        
        txslTraceFlagsField.set_value(txmodel.value_txslTraceFlags_0);
        
        lineWidthField.set_value(txmodel.value_lineWidth_0);
        
        // Closes the copy window, so edits made after this call run with copyPhase false.
        copyPhase = false;
    }
    
    /**
     * Copies every editor back into the model and sets each has_* flag to true. After this call
     * every option counts as present, even if the user never changed it.
     */
    @Override public void view2model(Model _txmodel)
    {
        // Cast first, as in model2view. A wrong Model type fails before any flag is set.
        BatchOptions txmodel = (BatchOptions)_txmodel;
        
        // For repeating options the flag is set before the list is filled from the rows of the
        // recorded container.
        txmodel.has_path = true;
        view2model_repeting(pathContainer,txmodel.repvalues_path);
        
        txmodel.has_sources = true;
        view2model_repeting(sourcesContainer,txmodel.repvalues_sources);
        
        // Single options set the flag, then overwrite value_*_0 with the field's current value,
        // whatever the model held before.
        txmodel.has_fileBase = true;
        
        txmodel.value_fileBase_0 = fileBaseField.get_value();
        
        txmodel.has_inputPattern = true;
        
        txmodel.value_inputPattern_0 = inputPatternField.get_value();
        
        txmodel.has_xmlResult = true;
        
        txmodel.value_xmlResult_0 = xmlResultField.get_value();
        
        txmodel.has_transformations = true;
        view2model_repeting(transformationsContainer,txmodel.repvalues_transformations);
        
        
        // partialdocs is read from a boolean field, so its stored value is whatever that field
        // reports.
        txmodel.has_partialdocs = true;
        
        txmodel.value_partialdocs_0 = partialdocsField.get_value();
        
        txmodel.has_stylesheetParams = true;
        view2model_repeting(stylesheetParamsContainer,txmodel.repvalues_stylesheetParams);
        
        txmodel.has_stylesheetParamFiles = true;
        view2model_repeting(stylesheetParamFilesContainer,txmodel.repvalues_stylesheetParamFiles);
        
        txmodel.has_tpathFunctions = true;
        
        txmodel.value_tpathFunctions_0 = tpathFunctionsField.get_value();
        
        
        // debug, interactive and lineWidth come from int fields built with the same argument,
        // false.
        txmodel.has_debug = true;
        
        txmodel.value_debug_0 = debugField.get_value();
        
        txmodel.has_interactive = true;
        
        txmodel.value_interactive_0 = interactiveField.get_value();
        
        txmodel.has_strictCheck = true;
        
        txmodel.value_strictCheck_0 = strictCheckField.get_value();
        
        txmodel.has_pedantic = true;
        
        txmodel.value_pedantic_0 = pedanticField.get_value();
        
        txmodel.has_noTxsl = true;
        
        txmodel.value_noTxsl_0 = noTxslField.get_value();
        
        txmodel.has_writeXsltFile = true;
        
        txmodel.value_writeXsltFile_0 = writeXsltFileField.get_value();
        
        txmodel.has_txslTraceFlags = true;
        
        // Stores the set returned by the enum-set field as it is.
        txmodel.value_txslTraceFlags_0 = txslTraceFlagsField.get_value();
        
        txmodel.has_lineWidth = true;
        
        // No range or consistency checks are made in this method; each value is stored exactly as
        // its field returns it.
        txmodel.value_lineWidth_0 = lineWidthField.get_value();
    }

}
