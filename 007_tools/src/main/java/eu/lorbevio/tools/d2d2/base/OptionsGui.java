/*
 * Builds a Swing form for an Options model and copies values both ways between the form and the
 * model. makeInstance creates the form, populate builds one labelled field or growing group per
 * option, and set_model binds a model, copies it into the fields and then refreshes which option
 * groups are enabled. Each repeating option is managed by a Handles subclass whose doplus creates
 * a Gui_* card, a small nested form that copies one Values_* record. displayActive copies the
 * current view into a scratch Options, reads its active flags and switches each option's
 * components; it runs after binding and whenever the mode field fires an action. copyPhase is the
 * shared flag that makes displayActive return early while model values are being copied into the
 * view.
 */
package eu.lorbevio.tools.d2d2.base;

import eu.lorbevio.tools.option.runtime.Gui;
import eu.lorbevio.tools.option.runtime.Model;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JPanel;

public
class OptionsGui extends Gui {

	/**
	 * The bound model, returned by getModel. The Handles classes create their Values_* records as
	 * inner instances of it, so it must be set before any doplus or makeModelInstance call.
	 */
	public
	Options model;

	@Override
	public
	Options getModel() {
		return this.model;
	}

	public static
	OptionsGui makeInstance(Options model) {
		// populate has to run before set_model, because model2view writes into the v_* fields that
		// populate creates, and those fields are null until then.
		OptionsGui result = new OptionsGui();
		result.populate();
		result.set_model(model);
		return result;
	}

	protected
	OptionsGui() { }

	public
	void set_model(Options model) {
		// Store, copy into the view, then recompute enabled states. model2view leaves copyPhase
		// false on a normal return, so the displayActive call below is not skipped.
		this.model = model;
		model2view(this.model);
		this.displayActive();
	}

	protected
	Boolean copyPhase; // Set while model2view copies model values into the view, so that
		// view-side change listeners (e.g. on combo-boxes) can tell a copy action from user activity.

	@Override
	public
	void populate() {
		// Each option gets its own component list. The list is passed to make_label here and later
		// to switchOptionEnableState in displayActive, together with that option's active flag.
		allVisuals_version = new ArrayList<Component>();
		make_label("version", "v", allVisuals_version);
		v_version____0 = makeField_bool();

		allVisuals_mode = new ArrayList<Component>();
		make_label("mode", "m", allVisuals_mode);
		v_mode____0 = makeField_enum(Options.modes.class);

		allVisuals_path = new ArrayList<Component>();
		make_label("path", "p", allVisuals_path);
		// A repeating option has no single field. Its container is whatever panel growingGroup
		// points to at this moment, and a Handles_path is added to it. updatePos receives the
		// handle's isStar value, which is false for path.
		v_path_container = this.growingGroup; {
		Handles_path _hanlde_ = new Handles_path();
		v_path_container.add(_hanlde_);
		updatePos(v_path_container, _hanlde_.isStar());
		}

		allVisuals_source = new ArrayList<Component>();
		make_label("source", "0", allVisuals_source);
		v_source____0 = makeField_uri();

		allVisuals_key = new ArrayList<Component>();
		make_label("key", "k", allVisuals_key);
		v_key____0 = makeField_string();

		allVisuals_keys = new ArrayList<Component>();
		make_label("keys", "K", allVisuals_keys);
		// Same pattern as path; each keys row holds a string and a uri field (see Gui_keys).
		v_keys_container = this.growingGroup; {
		Handles_keys _hanlde_ = new Handles_keys();
		v_keys_container.add(_hanlde_);
		updatePos(v_keys_container, _hanlde_.isStar());
		}

		allVisuals_additionalSources = new ArrayList<Component>();
		// additionalSources, outputfile, interactive, partialdocs, stylesheetParams,
		// stylesheetParamFiles and lineWidth pass null to make_label, where the other options pass
		// a one-character string.
		make_label("additionalSources", null, allVisuals_additionalSources);
		v_additionalSources_container = this.growingGroup; {
		Handles_additionalSources _hanlde_ = new Handles_additionalSources();
		v_additionalSources_container.add(_hanlde_);
		updatePos(v_additionalSources_container, _hanlde_.isStar());
		}

		allVisuals_outputfile = new ArrayList<Component>();
		make_label("outputfile", null, allVisuals_outputfile);
		v_outputfile____0 = makeField_uri();

		allVisuals_debug = new ArrayList<Component>();
		make_label("debug", "d", allVisuals_debug);
		v_debug____0 = makeField_int();

		allVisuals_interactive = new ArrayList<Component>();
		make_label("interactive", null, allVisuals_interactive);
		v_interactive____0 = makeField_int();

		allVisuals_partialdocs = new ArrayList<Component>();
		make_label("partialdocs", null, allVisuals_partialdocs);
		v_partialdocs____0 = makeField_bool();

		allVisuals_stylesheetParams = new ArrayList<Component>();
		make_label("stylesheetParams", null, allVisuals_stylesheetParams);
		// stylesheetParams and stylesheetParamFiles are the only groups whose handles set isStar
		// to true, so updatePos receives true for these two.
		v_stylesheetParams_container = this.growingGroup; {
		Handles_stylesheetParams _hanlde_ = new Handles_stylesheetParams();
		v_stylesheetParams_container.add(_hanlde_);
		updatePos(v_stylesheetParams_container, _hanlde_.isStar());
		}

		allVisuals_stylesheetParamFiles = new ArrayList<Component>();
		make_label("stylesheetParamFiles", null, allVisuals_stylesheetParamFiles);
		v_stylesheetParamFiles_container = this.growingGroup; {
		Handles_stylesheetParamFiles _hanlde_ = new Handles_stylesheetParamFiles();
		v_stylesheetParamFiles_container.add(_hanlde_);
		updatePos(v_stylesheetParamFiles_container, _hanlde_.isStar());
		}

		allVisuals_lineWidth = new ArrayList<Component>();
		make_label("lineWidth", null, allVisuals_lineWidth);
		v_lineWidth____0 = makeField_int();


		// Invalidated once, after every option's components have been created.
		growingGroup.invalidate();

		// add listeners to trigger display update of dependent options

		{
			// Only the mode field gets a listener. Any action on it re-runs displayActive, so
			// options that depend on mode change state at once; edits to other fields do not
			// trigger a refresh from this class.
			ActionListener l = new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent event) {
					displayActive();
				}
			};
			v_mode____0.addActionListener(l);
		}

	}

	@Override
	public
	void model2view(Model _model) {
		// A model of any other type fails this cast with a ClassCastException before any field is
		// written.
		Options model = (Options) _model;
		// If set_value on the mode field fires its action listener, displayActive sees copyPhase
		// true and returns instead of rechecking a half-copied view.
		this.copyPhase = true;
		this.v_version____0.set_value(model.value_version_0);
		this.v_mode____0.set_value(model.value_mode_0);
		// Repeating options pass their container and the model's value list to model2view_repeting
		// instead of a single set_value.
		this.model2view_repeting(this.v_path_container, model.repvalues_path);
		this.v_source____0.set_value(model.value_source_0);
		this.v_key____0.set_value(model.value_key_0);
		this.model2view_repeting(this.v_keys_container, model.repvalues_keys);
		this.model2view_repeting(this.v_additionalSources_container, model.repvalues_additionalSources);
		this.v_outputfile____0.set_value(model.value_outputfile_0);
		this.v_debug____0.set_value(model.value_debug_0);
		this.v_interactive____0.set_value(model.value_interactive_0);
		this.v_partialdocs____0.set_value(model.value_partialdocs_0);
		this.model2view_repeting(this.v_stylesheetParams_container, model.repvalues_stylesheetParams);
		this.model2view_repeting(this.v_stylesheetParamFiles_container, model.repvalues_stylesheetParamFiles);
		this.v_lineWidth____0.set_value(model.value_lineWidth_0);
		// This reset is reached only when every copy above completes. If one throws, copyPhase
		// stays true and displayActive keeps returning early.
		this.copyPhase = false;
	}

	@Override
	public
	void view2model(Model _model) {
		Options model = (Options) _model;
		// Same order as model2view. Every scalar field of the target model is overwritten, and the
		// repeating lists go through view2model_repeting.
		model.value_version_0 = this.v_version____0.get_value();
		model.value_mode_0 = this.v_mode____0.get_value();
		this.view2model_repeting(this.v_path_container, model.repvalues_path);
		model.value_source_0 = this.v_source____0.get_value();
		model.value_key_0 = this.v_key____0.get_value();
		this.view2model_repeting(this.v_keys_container, model.repvalues_keys);
		this.view2model_repeting(this.v_additionalSources_container, model.repvalues_additionalSources);
		model.value_outputfile_0 = this.v_outputfile____0.get_value();
		model.value_debug_0 = this.v_debug____0.get_value();
		model.value_interactive_0 = this.v_interactive____0.get_value();
		model.value_partialdocs_0 = this.v_partialdocs____0.get_value();
		this.view2model_repeting(this.v_stylesheetParams_container, model.repvalues_stylesheetParams);
		this.view2model_repeting(this.v_stylesheetParamFiles_container, model.repvalues_stylesheetParamFiles);
		model.value_lineWidth_0 = this.v_lineWidth____0.get_value();
	}

	protected
	ArrayList<Component> allVisuals_version;
	private
	Gui.Field_bool  v_version____0;

	protected
	ArrayList<Component> allVisuals_mode;
	private
	Gui.Field_enum<Options.modes>  v_mode____0;

	protected
	ArrayList<Component> allVisuals_path;
	private
	JPanel  v_path_container;

	private
	class Handles_path extends Gui.Handles{
		private Handles_path () {
			super();
			// Not a starred group; compare the stylesheet handles, which set true.
			this.isStar = false;
		}
		/**
		 * Builds one new row card: create and populate a Gui_path, then make a fresh Values_path
		 * from the bound model. With a previous card, that card's view is copied into the record
		 * first, so the new card starts as a copy of it. With null, the card shows the record's
		 * initial values.
		 */
		@Override
		protected
		Gui_path  doplus(Component _instance_)
		{
			// Make a new Gui instance
				Gui_path _card_ = new Gui_path();
			// populate the new Gui instance
				_card_.populate();
			// Make some model instance
				Options.Values_path _model_ = OptionsGui.this.model.new Values_path();
			// Copy from the previous instance - if there was one
				if (_instance_ != null) ((Gui_path) _instance_).view2model(_model_);
			// copy (again) to the new instance
				_card_.model2view(_model_);

			return _card_;
		}

		@Override
		protected
		Handles_path  getClone()
		{
			// Returns a fresh handle of the same type with isStar false, not a copy of this
			// handle's state.
			return new Handles_path();
		}

		@Override
		protected
		Options.Values_path makeModelInstance()
		{
			return OptionsGui.this.model.new Values_path();
		}

	}

	private
	class Gui_path extends Gui.Collection {
		private Gui_path () {
			super();
		}
		@Override
		protected
		void populate() {
			// growingGroup is pointed at this card so the makeField_string call below sees the
			// card as growingGroup, then the previous panel is restored. If makeField throws, the
			// outer form stays pointed at this card.
			JPanel _CELL_creatte_target_ = OptionsGui.this.growingGroup; OptionsGui.this.growingGroup = this;
			Gui_path _instance_ = this;
			v_path_0 = makeField_string();
			_instance_.invalidate();
			OptionsGui.this.growingGroup = _CELL_creatte_target_;
		}

		@Override
		public
		void model2view(Object _model_) {
			this.model2view((Options.Values_path) _model_);
		}

		public
		void model2view(Options.Values_path _model_) {
			// The card's single string field maps to value_0 of the record.
			v_path_0.set_value(_model_.value_0);
		}

		@Override
		public
		void view2model(Object _model_) {
			this.view2model((Options.Values_path) _model_);
		}

		public
		void view2model(Options.Values_path _model_) {
			_model_.value_0 = v_path_0.get_value();
		}

		private
		Gui.Field_string  v_path_0;
	}

	protected
	ArrayList<Component> allVisuals_source;
	private
	Gui.Field_uri  v_source____0;

	protected
	ArrayList<Component> allVisuals_key;
	private
	Gui.Field_string  v_key____0;

	protected
	ArrayList<Component> allVisuals_keys;
	private
	JPanel  v_keys_container;

	private
	class Handles_keys extends Gui.Handles{
		private Handles_keys () {
			super();
			// Handles_keys follows the Handles_path pattern, producing Gui_keys cards backed by
			// Values_keys records.
			this.isStar = false;
		}
		/**
		 * As in Handles_path.doplus: a non-null previous card is read into the fresh record before
		 * the new card is filled from it.
		 */
		@Override
		protected
		Gui_keys  doplus(Component _instance_)
		{
			// Make a new Gui instance
				Gui_keys _card_ = new Gui_keys();
			// populate the new Gui instance
				_card_.populate();
			// Make some model instance
				Options.Values_keys _model_ = OptionsGui.this.model.new Values_keys();
			// Copy from the previous instance - if there was one
				if (_instance_ != null) ((Gui_keys) _instance_).view2model(_model_);
			// copy (again) to the new instance
				_card_.model2view(_model_);

			return _card_;
		}

		@Override
		protected
		Handles_keys  getClone()
		{
			return new Handles_keys();
		}

		@Override
		protected
		Options.Values_keys makeModelInstance()
		{
			return OptionsGui.this.model.new Values_keys();
		}

	}

	private
	class Gui_keys extends Gui.Collection {
		private Gui_keys () {
			super();
		}
		@Override
		protected
		void populate() {
			// Same growingGroup swap as Gui_path; both fields below are created while the card is
			// the target.
			JPanel _CELL_creatte_target_ = OptionsGui.this.growingGroup; OptionsGui.this.growingGroup = this;
			Gui_keys _instance_ = this;
			v_x_0 = makeField_string();
			v_y_1 = makeField_uri();
			_instance_.invalidate();
			OptionsGui.this.growingGroup = _CELL_creatte_target_;
		}

		@Override
		public
		void model2view(Object _model_) {
			this.model2view((Options.Values_keys) _model_);
		}

		public
		void model2view(Options.Values_keys _model_) {
			// v_x_0 (string) maps to value_0 and v_y_1 (uri) maps to value_1; view2model uses the
			// same pairing in reverse.
			v_x_0.set_value(_model_.value_0);
			v_y_1.set_value(_model_.value_1);
		}

		@Override
		public
		void view2model(Object _model_) {
			this.view2model((Options.Values_keys) _model_);
		}

		public
		void view2model(Options.Values_keys _model_) {
			_model_.value_0 = v_x_0.get_value();
			_model_.value_1 = v_y_1.get_value();
		}

		private
		Gui.Field_string  v_x_0;
		private
		Gui.Field_uri  v_y_1;
	}

	protected
	ArrayList<Component> allVisuals_additionalSources;
	private
	JPanel  v_additionalSources_container;

	private
	class Handles_additionalSources extends Gui.Handles{
		private Handles_additionalSources () {
			super();
			// Not starred, like path and keys.
			this.isStar = false;
		}
		/**
		 * Same copy-then-fill sequence as the other doplus methods, for one uri per row.
		 */
		@Override
		protected
		Gui_additionalSources  doplus(Component _instance_)
		{
			// Make a new Gui instance
				Gui_additionalSources _card_ = new Gui_additionalSources();
			// populate the new Gui instance
				_card_.populate();
			// Make some model instance
				Options.Values_additionalSources _model_ = OptionsGui.this.model.new Values_additionalSources();
			// Copy from the previous instance - if there was one
				if (_instance_ != null) ((Gui_additionalSources) _instance_).view2model(_model_);
			// copy (again) to the new instance
				_card_.model2view(_model_);

			return _card_;
		}

		@Override
		protected
		Handles_additionalSources  getClone()
		{
			return new Handles_additionalSources();
		}

		@Override
		protected
		Options.Values_additionalSources makeModelInstance()
		{
			return OptionsGui.this.model.new Values_additionalSources();
		}

	}

	private
	class Gui_additionalSources extends Gui.Collection {
		private Gui_additionalSources () {
			super();
		}
		@Override
		protected
		void populate() {
			// Same growingGroup swap; the card holds a single uri field.
			JPanel _CELL_creatte_target_ = OptionsGui.this.growingGroup; OptionsGui.this.growingGroup = this;
			Gui_additionalSources _instance_ = this;
			v_source_0 = makeField_uri();
			_instance_.invalidate();
			OptionsGui.this.growingGroup = _CELL_creatte_target_;
		}

		@Override
		public
		void model2view(Object _model_) {
			this.model2view((Options.Values_additionalSources) _model_);
		}

		public
		void model2view(Options.Values_additionalSources _model_) {
			v_source_0.set_value(_model_.value_0);
		}

		@Override
		public
		void view2model(Object _model_) {
			this.view2model((Options.Values_additionalSources) _model_);
		}

		public
		void view2model(Options.Values_additionalSources _model_) {
			_model_.value_0 = v_source_0.get_value();
		}

		private
		Gui.Field_uri  v_source_0;
	}

	protected
	ArrayList<Component> allVisuals_outputfile;
	private
	Gui.Field_uri  v_outputfile____0;

	protected
	ArrayList<Component> allVisuals_debug;
	private
	Gui.Field_int  v_debug____0;

	protected
	ArrayList<Component> allVisuals_interactive;
	private
	Gui.Field_int  v_interactive____0;

	protected
	ArrayList<Component> allVisuals_partialdocs;
	private
	Gui.Field_bool  v_partialdocs____0;

	protected
	ArrayList<Component> allVisuals_stylesheetParams;
	private
	JPanel  v_stylesheetParams_container;

	private
	class Handles_stylesheetParams extends Gui.Handles{
		private Handles_stylesheetParams () {
			super();
			// Starred: updatePos in populate receives true for this group.
			this.isStar = true;
		}
		/**
		 * Each new card copies a previous card's name and value when one is given; with null it
		 * shows a fresh record's values.
		 */
		@Override
		protected
		Gui_stylesheetParams  doplus(Component _instance_)
		{
			// Make a new Gui instance
				Gui_stylesheetParams _card_ = new Gui_stylesheetParams();
			// populate the new Gui instance
				_card_.populate();
			// Make some model instance
				Options.Values_stylesheetParams _model_ = OptionsGui.this.model.new Values_stylesheetParams();
			// Copy from the previous instance - if there was one
				if (_instance_ != null) ((Gui_stylesheetParams) _instance_).view2model(_model_);
			// copy (again) to the new instance
				_card_.model2view(_model_);

			return _card_;
		}

		@Override
		protected
		Handles_stylesheetParams  getClone()
		{
			return new Handles_stylesheetParams();
		}

		@Override
		protected
		Options.Values_stylesheetParams makeModelInstance()
		{
			return OptionsGui.this.model.new Values_stylesheetParams();
		}

	}

	private
	class Gui_stylesheetParams extends Gui.Collection {
		private Gui_stylesheetParams () {
			super();
		}
		@Override
		protected
		void populate() {
			// Same growingGroup swap; two string fields are created while this card is the target.
			JPanel _CELL_creatte_target_ = OptionsGui.this.growingGroup; OptionsGui.this.growingGroup = this;
			Gui_stylesheetParams _instance_ = this;
			v_paramName_0 = makeField_string();
			v_paramValue_1 = makeField_string();
			_instance_.invalidate();
			OptionsGui.this.growingGroup = _CELL_creatte_target_;
		}

		@Override
		public
		void model2view(Object _model_) {
			this.model2view((Options.Values_stylesheetParams) _model_);
		}

		public
		void model2view(Options.Values_stylesheetParams _model_) {
			// The parameter name maps to value_0 and the parameter value maps to value_1.
			v_paramName_0.set_value(_model_.value_0);
			v_paramValue_1.set_value(_model_.value_1);
		}

		@Override
		public
		void view2model(Object _model_) {
			this.view2model((Options.Values_stylesheetParams) _model_);
		}

		public
		void view2model(Options.Values_stylesheetParams _model_) {
			_model_.value_0 = v_paramName_0.get_value();
			_model_.value_1 = v_paramValue_1.get_value();
		}

		private
		Gui.Field_string  v_paramName_0;
		private
		Gui.Field_string  v_paramValue_1;
	}

	protected
	ArrayList<Component> allVisuals_stylesheetParamFiles;
	private
	JPanel  v_stylesheetParamFiles_container;

	private
	class Handles_stylesheetParamFiles extends Gui.Handles{
		private Handles_stylesheetParamFiles () {
			super();
			// Starred like stylesheetParams, so updatePos receives true.
			this.isStar = true;
		}
		/**
		 * Same copy-then-fill sequence, for one uri per row.
		 */
		@Override
		protected
		Gui_stylesheetParamFiles  doplus(Component _instance_)
		{
			// Make a new Gui instance
				Gui_stylesheetParamFiles _card_ = new Gui_stylesheetParamFiles();
			// populate the new Gui instance
				_card_.populate();
			// Make some model instance
				Options.Values_stylesheetParamFiles _model_ = OptionsGui.this.model.new Values_stylesheetParamFiles();
			// Copy from the previous instance - if there was one
				if (_instance_ != null) ((Gui_stylesheetParamFiles) _instance_).view2model(_model_);
			// copy (again) to the new instance
				_card_.model2view(_model_);

			return _card_;
		}

		@Override
		protected
		Handles_stylesheetParamFiles  getClone()
		{
			return new Handles_stylesheetParamFiles();
		}

		@Override
		protected
		Options.Values_stylesheetParamFiles makeModelInstance()
		{
			return OptionsGui.this.model.new Values_stylesheetParamFiles();
		}

	}

	private
	class Gui_stylesheetParamFiles extends Gui.Collection {
		private Gui_stylesheetParamFiles () {
			super();
		}
		@Override
		protected
		void populate() {
			// Same growingGroup swap; the card holds a single uri field.
			JPanel _CELL_creatte_target_ = OptionsGui.this.growingGroup; OptionsGui.this.growingGroup = this;
			Gui_stylesheetParamFiles _instance_ = this;
			v_paramFileURI_0 = makeField_uri();
			_instance_.invalidate();
			OptionsGui.this.growingGroup = _CELL_creatte_target_;
		}

		@Override
		public
		void model2view(Object _model_) {
			this.model2view((Options.Values_stylesheetParamFiles) _model_);
		}

		public
		void model2view(Options.Values_stylesheetParamFiles _model_) {
			// The card's single uri field maps to value_0 of the record.
			v_paramFileURI_0.set_value(_model_.value_0);
		}

		@Override
		public
		void view2model(Object _model_) {
			this.view2model((Options.Values_stylesheetParamFiles) _model_);
		}

		public
		void view2model(Options.Values_stylesheetParamFiles _model_) {
			_model_.value_0 = v_paramFileURI_0.get_value();
		}

		private
		Gui.Field_uri  v_paramFileURI_0;
	}

	protected
	ArrayList<Component> allVisuals_lineWidth;
	private
	Gui.Field_int  v_lineWidth____0;


	protected
	void displayActive() {
		// During model2view the view is only partly updated, so enabled states would be computed
		// from mixed old and new values.
		if (this.copyPhase) return; // see explanation at 'this.copyPhase'
		// The check runs on a scratch Options, so recomputing enabled states never writes the
		// view's current values into the bound model.
		Options _m2chk = new Options();
		this.view2model(_m2chk);
		// checkActive fills the active_* flags read below. For example, if it leaves
		// active_outputfile false, the outputfile components are passed to switchOptionEnableState
		// with false.
		_m2chk.checkActive();
		// Eleven groups are switched here; mode, source and lineWidth have no line and are left as
		// they are.
		this.switchOptionEnableState(allVisuals_outputfile, _m2chk.active_outputfile);
		this.switchOptionEnableState(allVisuals_interactive, _m2chk.active_interactive);
		this.switchOptionEnableState(allVisuals_debug, _m2chk.active_debug);
		this.switchOptionEnableState(allVisuals_partialdocs, _m2chk.active_partialdocs);
		this.switchOptionEnableState(allVisuals_path, _m2chk.active_path);
		this.switchOptionEnableState(allVisuals_stylesheetParams, _m2chk.active_stylesheetParams);
		this.switchOptionEnableState(allVisuals_key, _m2chk.active_key);
		this.switchOptionEnableState(allVisuals_version, _m2chk.active_version);
		this.switchOptionEnableState(allVisuals_keys, _m2chk.active_keys);
		this.switchOptionEnableState(allVisuals_additionalSources, _m2chk.active_additionalSources);
		this.switchOptionEnableState(allVisuals_stylesheetParamFiles, _m2chk.active_stylesheetParamFiles);
	}

}
