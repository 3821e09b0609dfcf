/*
 * A Swing editor for Alea expressions that rechecks the source whenever typing pauses and offers
 * analysis and simulation of the result. Each insert or removal restarts a one-shot idle timer and
 * resets the status controls; when the timer fires, `process` runs on a new thread. It lexes,
 * parses and type-checks the text, and hands every UI update to the event thread through
 * `invokeLater`. A type-checked expression is kept in `validExpr`, which `analyze` and `simulate`
 * read. Those two open modal dialogs that compute a distribution or draw random samples on
 * background threads. Messages from every stage go through `msg` into the diagnostics list.
 */
package eu.lorbevio.alea.gui;

import eu.lorbevio.alea.absy.Absy;
import eu.lorbevio.alea.absy.AbsyTrees;
import eu.lorbevio.alea.data.Data;
import eu.lorbevio.alea.data.DataTrees;
import eu.lorbevio.alea.data.Distribution;
import eu.lorbevio.alea.diag.UnexpectedToken;
import eu.lorbevio.alea.parser.AleaLexer;
import eu.lorbevio.alea.parser.AleaParser;
import eu.lorbevio.alea.parser.TokenType;
import eu.lorbevio.alea.sema.Library;
import eu.lorbevio.alea.sema.RandomEvaluator;
import eu.lorbevio.alea.sema.StochasticEvaluator;
import eu.lorbevio.alea.sema.TypeAssigner;
import eu.lorbevio.tools.lexic.CodePointSource;
import eu.lorbevio.tools.lexic.TokenSource;
import eu.lorbevio.tools.message.Location;
import eu.lorbevio.tools.message.MessageFormatter;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Random;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

public class GUI
{
	public static final String VERSION_STRING = "0.4-2025-01-15" ;

	/**
	 * The duration for considering the editor content as 'idle'.
	 */
	public static final int EDITOR_IDLE_TIME = 1000 ;


	public static void main(String[] args)
	{
		// Swing components must be created on the event dispatch thread, so construction is queued
		// there.
		SwingUtilities.invokeLater(() -> new GUI()) ;
	}


	private final JFrame frame ;

	private final Document document ;

	/**
	 * A timer restarted upon any change of the editor content. Expiration
	 * results in a new parsing/typechecking process.
	 */
	private final Timer editorIdleTimer ;

	private final JTextComponent editor ;

	/**
	 * Filled only by the formatter callback in the constructor, which queues each addition on the
	 * event thread.
	 */
	private final DefaultListModel<SimpleMessage<Absy.DocumentId>> msgModel ;

	private final DefaultTreeModel absyModel ;
	private final DefaultTreeModel typeModel ;

	/**
	 * Only the button models are kept, which is enough for `pingFromEditor` and `process` to tick
	 * or enable these controls.
	 */
	private final ButtonModel syntaxCheckModel ;
	private final ButtonModel typeCheckModel ;
	private final ButtonModel analyzeModel ;
	private final ButtonModel simulateModel ;

	/**
	 * Interface for receiving and presenting messages to the user.
	 */
	private final MessageReceiver<SimpleMessage<Absy.DocumentId>> msg ;

//// PROCESSING ///////////////////////////////////////////////////////

	private final AleaLexer lexer = new AleaLexer() ;
	private final AleaParser<Absy.DocumentId> parser = new AleaParser<>(null) ;
	/**
	 * The same library is given to the type assigner and to both evaluators, so checking and
	 * evaluation resolve names alike.
	 */
	private final Library library = new Library() ;


	public GUI()
	{
		frame = new JFrame("Alea v" + VERSION_STRING) ;

		// MENUE:

		var bar = new JMenuBar() ;

		var f_menu = new JMenu("File") ;
		f_menu.setMnemonic(KeyEvent.VK_F) ;
		bar.add(f_menu) ;

		var open = new JMenuItem("Open ...", KeyEvent.VK_O) ;
		open.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK)) ;
		open.addActionListener(e -> open()) ;
		f_menu.add(open) ;

		f_menu.addSeparator() ;

		var quit = new JMenuItem("Quit", KeyEvent.VK_Q) ;
		quit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK)) ;
		quit.addActionListener(e -> quit()) ;
		f_menu.add(quit) ;

		frame.setJMenuBar(bar) ;

		// MAIN PANEL:

		var main = new JSplitPane() ;

		frame.getContentPane().add(main) ;

		// left:

		var left = new JPanel() ;

		main.setLeftComponent(left) ;

		left.setLayout(new BorderLayout()) ;
		editor = createEditor() ;
		left.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),
			"Source Code")) ;

		left.add(BorderLayout.CENTER, editor) ;
		left.add(BorderLayout.NORTH, new CharacterBar(editor,
			'≝',-1, '⟨','⟩',-1, '⟅','⟆',-1, '∧','∨','¬',-1, '←','→',-1, '≤','≠','≥')) ;

		document = editor.getDocument() ;
		// `changedUpdate` reports attribute changes only, so only text inserts and removals count
		// as edits.
		document.addDocumentListener(new DocumentListener(){
			@Override public void changedUpdate(DocumentEvent $) {}
			@Override public void insertUpdate(DocumentEvent $) {pingFromEditor();}
			@Override public void removeUpdate(DocumentEvent $) {pingFromEditor();}
		}) ;

		// The timer fires on the event thread, so processing moves to a new thread to keep the
		// editor responsive. Without repeats it fires once per quiet period, and the first start
		// processes the initial empty document once.
		editorIdleTimer = new Timer(EDITOR_IDLE_TIME, $ -> new Thread(this::editorIdle).start()) ;
		editorIdleTimer.setRepeats(false) ;
		editorIdleTimer.start() ;

		// right:

		var right = new Box(BoxLayout.Y_AXIS) ;

//{{{ messages

		msgModel = new DefaultListModel<>() ;
		// The formatter callback may run on whichever thread emits the message, so it queues the
		// list addition on the event thread.
		msg = new Diagnoser(
			new MessageFormatter<Absy.DocumentId>(
				$ -> SwingUtilities.invokeLater(() -> msgModel.addElement($)))) ;

		var messagesList = new JList<>(msgModel) ;
		messagesList.setCellRenderer(new MessageRenderer<Absy.DocumentId>()) ;
		// The selected value is null when the selection is cleared, for example by
		// `msgModel.clear()` at the start of each run.
		messagesList.addListSelectionListener($ ->
			selectMessage(messagesList.getSelectedValue())) ;

		var messages = new JScrollPane(messagesList) ;
		right.add(messages) ;

		messages.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Diagnostics"));
//}} messages

//{{{ (abstract) syntax:

		absyModel = new DefaultTreeModel(null) ;
		var absyTree = new JTree(absyModel) ;
		absyTree.setVisibleRowCount(8) ;
		var absy = new JScrollPane(absyTree) ;
		right.add(absy) ;

		absy.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Abstract Syntax Tree"));
//}} (abstract) syntax

//{{{ type:

		typeModel = new DefaultTreeModel(null) ;
		var typeTree = new JTree(typeModel) ;
		typeTree.setVisibleRowCount(4) ;
		var type = new JScrollPane(typeTree) ;
		right.add(type) ;

		type.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Type"));
//}} type

//{{{ processing control buttons:

		var buttons = new JPanel() ;
		buttons.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Control"));

		var syntax = new JCheckBox("Syntax?") ;
		// The two check boxes are disabled so the user cannot toggle them; only `process` and
		// `pingFromEditor` set them to show the checking state.
		syntax.setEnabled(false) ;
		syntaxCheckModel = syntax.getModel() ;
		buttons.add(syntax) ;

		var type_ = new JCheckBox("Type?") ;
		type_.setEnabled(false) ;
		typeCheckModel = type_.getModel() ;
		buttons.add(type_) ;

		var analyze = new JButton("Analyze") ;
		// Analyze and Simulate stay disabled until a run has type-checked the source.
		analyze.setEnabled(false) ;
		analyzeModel = analyze.getModel() ;
		analyze.addActionListener($ -> analyze()) ;
		buttons.add(analyze) ;

		var simulate = new JButton("Simulate") ;
		simulate.setEnabled(false) ;
		simulateModel = simulate.getModel() ;
		simulate.addActionListener($ -> simulate()) ;
		buttons.add(simulate) ;

//}} processing control buttons

		var right1 = new JPanel() ;
		right1.setLayout(new BorderLayout()) ;
		right1.add(BorderLayout.CENTER, right) ;
		right1.add(BorderLayout.SOUTH,  buttons) ;

		main.setRightComponent(right1) ;

//}}} right

		frame.setSize(1024, 768) ;
		// Closing the window only disposes the frame, while Quit ends the whole JVM.
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE) ;
		frame.setVisible(true) ;

		// INITIAL LOCATIONS OF DIVISION BARS:

		SwingUtilities.invokeLater(() -> main.setDividerLocation(0.5)) ;

//{{{ initial focus

		SwingUtilities.invokeLater(() -> editor.requestFocus()) ;
//}} initial focus

	} // constructor


	private JTextComponent createEditor()
	{
		var rc = new JEditorPane() ;
		Font font = new Font(Font.MONOSPACED, Font.PLAIN, 16) ;
		rc.setFont(font) ;
		return rc ;
	}


////////////////////////////////////////////////////////////
//// MAIN LOGIC ////////////////////////////////////////////
////////////////////////////////////////////////////////////

//{{{ processing logic

	private void pingFromEditor()
	{
		// Every edit pushes processing back by the full idle time, so a run starts only after 1000
		// ms without changes. Earlier results are stale at once, so the indicators reset and the
		// actions are disabled right away.
		editorIdleTimer.restart() ;

		syntaxCheckModel .setSelected(false) ;
		typeCheckModel .setSelected(false) ;
		analyzeModel .setEnabled(false) ;
		simulateModel .setEnabled(false) ;
	}


	private void editorIdle()
	{
		process() ;
	}


	/**
	 * The last expression that passed type checking, or null; cleared at the start of each run and
	 * read by the analysis and simulation threads.
	 */
	private Absy.Expression validExpr ;


	private void process()
	{
		// Clearing first means a run that fails at any stage leaves no stale expression for the
		// actions.
		validExpr = null ;

		// `process` runs off the event thread, so each UI change is queued. The queue keeps order,
		// so these resets run before any results queued later in the same run.
		SwingUtilities.invokeLater(() -> msgModel.clear()) ;

		SwingUtilities.invokeLater(() -> absyModel.setRoot(null)) ;
		SwingUtilities.invokeLater(() -> typeModel.setRoot(null)) ;

		SwingUtilities.invokeLater(() -> syntaxCheckModel .setSelected(false)) ;
		SwingUtilities.invokeLater(() -> typeCheckModel   .setSelected(false)) ;
		SwingUtilities.invokeLater(() -> analyzeModel     .setEnabled(false)) ;
		SwingUtilities.invokeLater(() -> simulateModel    .setEnabled(false)) ;

		try
		{
			String
				cs = document.getText(0, document.getLength()) ;

			// For an empty document nothing is lexed or parsed: the views stay cleared and no
			// message is produced.
			if (cs.length()>0)
			{
				// Whitespace, line breaks and comments are dropped so the parser sees only
				// significant tokens.
				TokenSource
					ts = lexer.run()
						.lex(CodePointSource.read(cs), /*TokenSource*/null, -1, 0)
						.forgetLookahead().removeTypes(
							TokenType.WHITESPACE,
							TokenType.LINEBREAK,
							TokenType.COMMENT) ;
				// Appending EOF to the expression rule makes the whole input parse as exactly one
				// expression.
				var
					r = parser.expression.append(TokenType.EOF).process(ts) ;

				// More than one parse result is reported as an error, and no tree or type is
				// shown.
				if (r.getResults().size()>1)
				{
					msg.receive(SimpleMessage.error("ambiguous syntax (sorry, this should not happen)"));
				}
				else msg.ifSubcriticalThen(mr -> r.getFirstResult(mr::receive), e0 ->
					{
						// no parse result
						if (!e0.isPresent())
						{
							// With no parse result, the token at which parsing last got stuck, if
							// one is known, is reported as an unexpected-token error at its
							// location.
							r.getLastObstructionToken().ifPresent(lot ->
								msg.receive(new UnexpectedToken<Absy.DocumentId, TokenType>(lot)
									.asError(lot.getLocation()))) ;
						}
						else
						{
							// A parse result fills the syntax tree and ticks "Syntax?" before type
							// checking starts.
							Absy.Expression expr = e0.get() ;
							SwingUtilities.invokeLater(() ->
								absyModel.setRoot(AbsyTrees.treeify(expr))) ;
							SwingUtilities.invokeLater(() ->
								syntaxCheckModel .setSelected(true)) ;

							TypeAssigner tea = new TypeAssigner(library) ;
							// The type assigner reports through the receiver passed in, so its
							// messages reach the diagnostics list, and the type it returns is
							// handed to the second lambda as `ty`.
							msg.ifSubcriticalThen(mr -> {tea.setMessageReceiver(mr) ; return tea.analyze(expr);}, ty ->
									{
										// `validExpr` is set only here, so the actions only ever
										// use an expression that has been type-checked.
										validExpr = expr ;
										SwingUtilities.invokeLater(() ->
											typeModel.setRoot(DataTrees.treeify(ty))) ;
										SwingUtilities.invokeLater(() ->
											typeCheckModel .setSelected(true)) ;
										SwingUtilities.invokeLater(() ->
											analyzeModel     .setEnabled(true)) ;
										SwingUtilities.invokeLater(() ->
											simulateModel    .setEnabled(true)) ;
									}) ;
						}
					}) ;
			}
		}
		catch (BadLocationException exc)
		{
			// cannot happen!
			exc.printStackTrace();
		}
	}

//}} end processing logic


	private void selectMessage(SimpleMessage<Absy.DocumentId> msg)
	{
		if (msg!=null)
		{
			Location loc = msg.getLocation() ;
			if (loc != null)
			{
				// The message's begin and end columns are used directly as document offsets:
				// `setDot` anchors the selection and `moveDot` extends it.
				editor.getCaret().setDot(loc.getBeginColumn());
				editor.getCaret().moveDot(loc.getEndColumn());
				editor.getCaret().setSelectionVisible(true) ;
				editor.requestFocus() ;
			}
		}
		else
		{
			editor.getCaret().setSelectionVisible(false) ;
		}
	}


////////////////////////////////////////////////////////////
//// ACTIONS ///////////////////////////////////////////////
////////////////////////////////////////////////////////////

	private void analyze()
	{
		// The dialog is modal, so `setVisible(true)` at the end blocks; everything, including the
		// evaluation thread, must be set up before that call.
		var dl = new JDialog(frame, true) ;

		// OPTIONS: //////////////////////////////////////////////////////

		var opts = new JPanel() ;
		dl.getContentPane().add(BorderLayout.NORTH, opts) ;


		// FORMAT OF PROBABILITIES: //////////////////////////////////////

//{{{ FORMAT OF PROBABITIES

		var pro = new JPanel() ;
		pro.setLayout(new GridLayout(2,1)) ;
		pro.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Probabilities")) ;
		opts.add(pro) ;

		var
			fds = new ButtonGroup() ;
		var
			fra = new JRadioButton("fractional") ;
		pro.add(fra) ;
		fds.add(fra) ;
		// Probabilities start in fractional form.
		fra.setSelected(true) ;
		var
			dec = new JRadioButton("decimal") ;
		pro.add(dec) ;
		fds.add(dec) ;

//}} FORMAT OF PROBABILITIES

		// SORTING: //////////////////////////////////////////////////////

//{{{ SORTING

		var  sor =  new JPanel() ;
		sor.setLayout(new GridLayout(2,2)) ;
		sor.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Sorting")) ;
		opts.add(sor) ;

		var
			sks =  new ButtonGroup() ;
		var
			sod =  new ButtonGroup() ;

		var
			val =  new JRadioButton("by value") ;
		sks.add(val) ;
		sor.add(val) ;

		var
			asc =  new JRadioButton("ascending") ;
		sod.add(asc) ;
		sor.add(asc) ;
		// The direction buttons are disabled until sorting by probability is chosen.
		asc.setEnabled(false) ;

		var
			prb =  new JRadioButton("by probability") ;
		sks.add(prb) ;
		sor.add(prb) ;

		var
			dsc =  new JRadioButton("descending") ;
		sod.add(dsc) ;
		sor.add(dsc) ;
		dsc.setEnabled(false) ;

		val.setSelected(true) ;
		asc.setSelected(true) ;

//}}} SORTING

		// TREE: /////////////////////////////////////////////////////////

//{{{ TREE

		var
			mdl  =  new DefaultTreeModel(null) ;
		var
			vt   =  new JTree(mdl) ;
		var
			scp  =  new JScrollPane(vt) ;
		SwingUtilities.invokeLater(() -> vt.requestFocus()) ;
		dl.getContentPane().add(BorderLayout.CENTER, scp) ;

//}}} TREE

		// DIALOG DIMENSIONS: ////////////////////////////////////////////

		dl.setSize(640,480) ;
		dl.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE) ;

		// Holds the computed distribution so option changes can redraw the tree without evaluating
		// again. `update` does nothing until a distribution has arrived, so option clicks made
		// earlier are harmless.
		class Display
		{
			private Distribution<Data.Value> dist = null ;

			public void setDistribution(Distribution<Data.Value> dist)
			{
				this.dist = dist ;
				fra .setEnabled(true) ;
				dec .setEnabled(true) ;
				val .setEnabled(true) ;
				prb .setEnabled(true) ;
				// The sort direction only applies when sorting by probability, so it is enabled
				// only then.
				asc .setEnabled(prb.isSelected()) ;
				dsc .setEnabled(prb.isSelected()) ;
			}

			public void update()
			{
				if (dist != null)
				{
					// A support of one value means the result is certain, so only that value is
					// shown, as a visible root. For example, an expression that always yields 3
					// shows just 3, with no probability list.
					if (dist.support().size()==1)
					{
						mdl.setRoot(DataTrees.treeify(dist.support().iterator().next())) ;
						vt.setRootVisible(true) ;
					}
					else
					{
						// Otherwise the current format and sort choices are passed on, and the
						// root is hidden so each outcome appears as a top-level row.
						mdl.setRoot(DataTrees.treeify(dist, fra.isSelected(), val.isSelected(), asc.isSelected())) ;
						vt.setRootVisible(false) ;
					}
				}
			}
		} ;

		Display
			d = new Display();

//{{{ SET LISTENERS:

		fra  .  addActionListener($ -> d.update()) ;
		dec  .  addActionListener($ -> d.update()) ;

		// Sorting by value forces ascending order and locks the direction controls.
		val  .  addActionListener($ ->
			{
				asc.setEnabled(false);
				dsc.setEnabled(false);
				asc.setSelected(true);
				d.update();
			}) ;
		prb  .  addActionListener($ ->
			{
				asc.setEnabled(true);
				dsc.setEnabled(true);
				d.update();
			}) ;

		asc  .  addActionListener($ -> d.update()) ;
		dsc  .  addActionListener($ -> d.update()) ;

//}}} SET LISTENERS


		(new Thread(() -> msg.ifSubcriticalThenElse(

				mr -> {var ea = new StochasticEvaluator(library) ; ea.setMessageReceiver(mr) ; return ea.analyze(validExpr) ;},
				// display
				dst -> SwingUtilities.invokeLater(() -> {d.setDistribution(dst) ; d.update() ;}),
				// no display
				()  -> {})
		)).start() ;

		// Blocks until the dialog closes. The evaluation thread is already running, and its result
		// reaches the dialog through `invokeLater`.
		dl.setVisible(true) ;
	}


	/**
	 * Sampling follows a fixed order: pick a seed, Initialize to seed the value generator and
	 * enable Sample, then Sample any number of times. Done unlocks the seed and disables sampling
	 * until the next Initialize, and Clear empties the result list.
	 */
	private void simulate()
	{
		var dlgSim = new JDialog(frame, true) ;

		// SEED: /////////////////////////////////////////////////////////
		// SAMPLING: /////////////////////////////////////////////////////

		var dlg_opts = new JPanel() ;
		dlg_opts.setLayout(new GridLayout(2,1)) ;
		var dlg_seed = new JPanel() ;
		dlg_seed.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Seed")) ;
		var dlg_sample = new JPanel() ;
		dlg_sample.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(), "Sampling")) ;
		dlg_opts.add(dlg_seed) ;
		dlg_opts.add(dlg_sample) ;
		dlgSim.getContentPane().add(BorderLayout.NORTH, dlg_opts) ;


		// The seed covers the whole `long` range in steps of 1 and starts at 0.
		var seed = new SpinnerNumberModel(Long.valueOf(0L), Long.valueOf(Long.MIN_VALUE),
			Long.valueOf(Long.MAX_VALUE), Long.valueOf(1L)) ;
		var seed_txt = new JSpinner(seed) ;
		((JSpinner.DefaultEditor) seed_txt.getEditor()).getTextField().setColumns(18) ;
		dlg_seed.add(seed_txt) ;
		var
			btn_rdm = new JButton("Randomize") ;
		// Two generators: `seed_rdm` only proposes seeds for Randomize, while `value_rdm` drives
		// evaluation. Drawing a seed therefore never disturbs the sample stream.
		var
			seed_rdm = new Random() ;
		var
			value_rdm = new Random() ;
		dlg_seed.add(btn_rdm) ;
		btn_rdm.addActionListener(e -> seed.setValue(seed_rdm.nextLong())) ;
		var
			btn_init = new JButton("Initialize") ;
		dlg_seed.add(btn_init) ;

		// Between 1 and 100 samples per press of Sample, starting at 1.
		var cnt = new SpinnerNumberModel(1, 1, 100, 1) ;
		var cnt_txt = new JSpinner(cnt) ;
		dlg_sample.add(cnt_txt) ;
		cnt_txt.setEnabled(false) ;
		var
			btn_do = new JButton("Sample") ;
		dlg_sample.add(btn_do) ;
		btn_do.setEnabled(false) ;
		var
			btn_done = new JButton("Done") ;
		dlg_sample.add(btn_done) ;
		btn_done.setEnabled(false) ;
		var
			btn_clr = new JButton("Clear") ;
		dlg_sample.add(btn_clr) ;
		btn_clr.setEnabled(false) ;


		// TREE: /////////////////////////////////////////////////////////

		var
			mdl  =  new DefaultTreeModel(null) ;
		var
			root = new ListTreeRoot(mdl) ;
		mdl.setRoot(root) ;
		var
			vt   =  new JTree(mdl) ;
		vt.setRootVisible(false) ;
		vt.setShowsRootHandles(true) ;

		// BEHAVIOR: /////////////////////////////////////////////////////

//{{{ BEHAVIOR: EVENTS
		btn_init.addActionListener(e ->
			{
				// `setSeed` restarts the value sequence, so pressing Initialize again with the
				// same seed replays the same samples.
				value_rdm.setSeed(seed.getNumber().longValue()) ;
				cnt_txt.setEnabled(true) ;
				btn_do.setEnabled(true) ;
			}) ;
		btn_do.addActionListener(e ->
			{
				// Seed editing is locked while samples are being drawn so the seed field keeps
				// matching the running stream.
				seed_txt.setEnabled(false) ;
				btn_rdm.setEnabled(false) ;
				btn_done.setEnabled(true) ;

				(new Thread(() ->
					{
						// Each iteration builds a new evaluator, but all share `value_rdm`, so
						// successive samples continue one random stream. Their messages go to the
						// main diagnostics list.
						for (int i=0 ; i<cnt.getNumber().intValue() ; i++)
						{
							var evl = new RandomEvaluator(library, value_rdm) ;
							evl.setMessageReceiver(msg) ;
							Data.Value val = evl.analyze(validExpr) ;
							// The tree is changed only on the event thread, and the view scrolls
							// to the newest row.
							SwingUtilities.invokeLater(() ->
							{
								root.add(DataTrees.treeify(root, val)) ;
								vt.scrollRowToVisible(vt.getRowCount()-1); // last row
								btn_clr.setEnabled(true) ;
							}) ;
						}
					})).start() ;

			}) ;

		// Sampling stays disabled after Done until Initialize reseeds the generator.
		btn_done.addActionListener(e ->
			{
				seed_txt.setEnabled(true) ;
				btn_rdm.setEnabled(true) ;
				cnt_txt.setEnabled(false) ;
				btn_do.setEnabled(false) ;
				btn_done.setEnabled(false) ;
			}) ;

		btn_clr.addActionListener(e ->
			{
				root.clear() ;
				btn_clr.setEnabled(false) ;
			}) ;
//}}} BEHAVIOR: EVENTS

		var
			scp  =  new JScrollPane(vt) ;
		dlgSim.getContentPane().add(BorderLayout.CENTER, scp) ;


		dlgSim.setSize(640,480) ;
		dlgSim.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE) ;

		dlgSim.setVisible(true) ;

	}

////////////////////////////////////////////////////////////
//// UTILS /////////////////////////////////////////////////
////////////////////////////////////////////////////////////


	private void quit()
	{
		System.exit(0) ;
	}


	private void open()
	{
		// The chooser starts in the working directory.
		var chs = new JFileChooser(System.getProperty("user.dir", null)) ;
		if (chs.showOpenDialog(frame)==JFileChooser.APPROVE_OPTION)
		{
			// approved
			try
			{
				String text = Files.readString(chs.getSelectedFile().toPath()) ;
				// Replaces any existing text; the insert triggers reprocessing.
				editor.getDocument().remove(0, editor.getDocument().getLength()) ;
				editor.getDocument().insertString(0, text, null) ;;
			}
			catch (IOException exc)
			{
				// A read failure is only printed, and the editor text is left untouched.
				exc.printStackTrace() ;
			}
			catch (BadLocationException exc)
			{
				exc.printStackTrace() ;
			}
		}
	}


////////////////////////////////////////////////////////////
//// INNERS ////////////////////////////////////////////////
////////////////////////////////////////////////////////////


	/**
	 * A modifyable root for the rows of a JTree ('List of Trees').
	 */
	private static class ListTreeRoot implements TreeNode
	{
		/**
		 * The model of the tree that shows this root; each change is reported to it so the tree
		 * refreshes.
		 */
		private final DefaultTreeModel model ;
		private final List<TreeNode> children = new ArrayList<>() ;

		public ListTreeRoot(DefaultTreeModel model)
		{
			this.model = model ;
		}

		/**
		 * `n` is the index of the new child before the append. With 3 children it is 3, and
		 * `nodesWereInserted` tells the tree that exactly one row appeared there.
		 */
		public void add(TreeNode child)
		{
			int
				n = children.size() ;
			children.add(child) ;
			model.nodesWereInserted(this, new int[]{n}) ;
		}

		public void clear()
		{
			children.clear() ;
			// Every child is gone, so the whole structure below this root is reported as changed
			// rather than as single removals.
			model.nodeStructureChanged(this) ;
		}

		@Override public Enumeration<? extends TreeNode> children() {return Collections.enumeration(children);}
		@Override public boolean getAllowsChildren() {return true;}
		@Override public TreeNode getChildAt(int childIndex) {return children.get(childIndex);}
		@Override public int getChildCount() {return children.size();}
		@Override public int getIndex(TreeNode node) {return children.indexOf(node);}
		@Override public boolean isLeaf() {return false;}
		/**
		 * Always a root, so it has no parent.
		 */
		@Override public TreeNode getParent() {return null;}
	}


} // class
