package eu.lorbevio.tools.installer;

import eu.lorbevio.tools.annotations.Opt;
import eu.lorbevio.tools.format.Format;
import eu.lorbevio.tools.message.MessageCounter;
import eu.lorbevio.tools.message.MessageReceiver;
import eu.lorbevio.tools.message.SimpleMessage;
import eu.lorbevio.tools.message.XMLDocumentIdentifier;
import eu.lorbevio.tools.option.runtime.Gui;
import eu.lorbevio.tools.option.runtime.Model;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * The start frame of a distributed program: it parses the command-line options into the
 * program's options model, answers <code>--version</code>, and either runs the program's batch
 * operation or opens a window with the options editor, the program's tabs and its messages, a
 * greeting, a language choice (with flag icons) and the version. Messages are texts of the
 * program's translations, shown in the language chosen. The window is made only in GUI mode, so
 * that the batch operation runs without a display; until then its title and icons are kept.
 *
 * @param <O> the options model
 * @param <G> the options editor
 */
public abstract class DocumentedDistribution2<O extends Model<O>, G extends Gui>
{
  /** What a program tells the start frame about itself. */
  public static class Configuration<O extends Model<O>, G extends Gui>
  {
    public String programName;
    /** Resource of the window icon, relative to the program's main class. */
    public String iconRelativePath;
    public @Opt String programContextName;
    public String programVersionString;
    public String copyrightString;
    public String licenseString;
    public String emailForBugReport;
    public boolean runsOnFiles;
    public boolean startWithStatusInformationDialog;
    /** Name of the local directory of documentation and examples, in the user's home. */
    public String DEnS_local_dir_name;
    public String DEnS_download_position;
    public String[] examplesShortNames = new String[0];
    public Translations translations;
    public O defaultOptionsModel;
    public G prototypeOptionsGui;
    public List<String> user_languages;
    /** Resources (relative to this class) of the icons of user_languages, in the same order. */
    public List<String> user_language_icons;
    public Function<O, Boolean> getOpt_version;
    public Function<O, Boolean> getOpt_help;
    public Function<O, Boolean> getOpt_clearPersistency;
    public Function<O, Boolean> getOpt_gui;
    public Function<O, String> getOpt_language;
  }

  /**
   * The system property that points the download of documentation and examples elsewhere than
   * the configuration's DEnS_download_position (a URL; <code>file:</code> for an archive here).
   */
  public static final String PROPERTY_DEnS_download_position =
    DocumentedDistribution2.class.getName() + ".DEnS_download_position";

  /** Flag icons for the language choice (blank placeholders). */
  public static final String
    icon_flag_Germany = "aux-data/flag_Germany.png",
    icon_flag_USA = "aux-data/flag_USA.png";

  /** The current language; listeners are told when it changes. */
  public static class LanguagePrefs
  {
    private String language;
    private final List<Consumer<String>> listeners = new ArrayList<>();

    public String get() { return language; }

    public void set(String language)
    {
      this.language = language;
      for (Consumer<String> l : listeners) l.accept(language);
    }

    public void addListener(Consumer<String> listener) { listeners.add(listener); }
  }

  protected final Configuration<O, G> configuration;
  protected O optionsModel;
  protected G optionsGui;
  protected final LanguagePrefs languagePrefs = new LanguagePrefs();
  protected MessageCounter msgCounter = new MessageCounter();
  /** Where the program's messages go: counted, listed in the messages tab, printed. */
  public final MessageReceiver<SimpleMessage<XMLDocumentIdentifier>> msgXML = this::receive;
  /** A comment that files written by the program carry. */
  protected final Format generationComment;
  /** The local directory of documentation and examples. */
  protected final File DEnS_dir;
  protected boolean guiPopulated = false;
  protected JTabbedPane jTabbedPane;
  protected JPanel buttonPanel;
  protected JButton executeButton;

  /** The window, made when the GUI is populated. */
  protected @Opt JFrame frame;
  private String title;
  private List<? extends Image> iconImages = List.of();

  private boolean interactionRequested = false;
  private final DefaultListModel<String> messageList = new DefaultListModel<>();
  /** The components whose text is the translation of a key, to be retranslated. */
  private final List<Runnable> muliUpdates = new ArrayList<>();

  protected DocumentedDistribution2(Configuration<O, G> configuration)
  {
    this.configuration = configuration;
    this.DEnS_dir = new File(System.getProperty("user.home"), configuration.DEnS_local_dir_name);
    // Stamped once, when the frame is constructed, to the minute, so every file written in one run
    // carries the same time.
    this.generationComment = Format.text(String.format("generated by %s %s at %s",
        configuration.programName, configuration.programVersionString,
        new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    String lang = Locale.getDefault().getLanguage();
    // Starts in the platform's language where the program offers it, else in the first of
    // user_languages, so that list must not be empty.
    languagePrefs.set(configuration.user_languages.contains(lang) ? lang : configuration.user_languages.get(0));
  }

  // ---- the program's part ---------------------------------------------------------------------

  /** Adds the program's items to the first menu. */
  protected abstract void addUserMenuItems();

  /** Sets the options model to one of the examples (configuration.examplesShortNames). */
  protected abstract void selectExampleOptions(String exampleName);

  protected abstract void addUserPagesToTabbedPane();

  /** Called when the window is built, before it is shown. */
  protected abstract void completeGuiPopulation();

  /** Does the program's work on the options model. */
  protected abstract void executeBatchOperation();

  // ---- services -------------------------------------------------------------------------------

  /** The number of errors and failures reported since the last execution began. */
  public int getCriticalCount()
  {
    return msgCounter.getCriticalCount();
  }

  /**
   * The text of <code>key</code> in the current language, filled with the arguments; without
   * arguments the text as it is (it may be a format that the caller fills).
   */
  public String translate(String key, Object... args)
  {
    // Without arguments the text is only looked up, not formatted, so a '%' in it stays for the
    // caller to fill.
    if (args == null || args.length == 0)
      return configuration.translations.lookup(key, languagePrefs.get());
    try {
      return configuration.translations.translate(languagePrefs.get(), key, args);
    }
    catch (java.util.IllegalFormatException e) {
      // A text that does not fit its arguments still shows, as the key followed by the arguments,
      // instead of throwing out of a message receiver.
      return key + " " + java.util.Arrays.toString(args);
    }
  }

  public void setTitle(String title)
  {
    this.title = title;
    // Kept for the window that populateGui makes later; applied at once where the window already
    // exists.
    if (frame != null) frame.setTitle(title);
  }

  public void setIconImages(List<? extends Image> images)
  {
    this.iconImages = images;
    // Kept until the window is made; the program's images take precedence over the configured icon
    // resource.
    if (frame != null) frame.setIconImages(images);
  }

  public JMenuBar getJMenuBar()
  {
    // Only after the GUI is populated: before that there is no frame.
    return frame.getJMenuBar();
  }

  /** Opens the window even where the options do not ask for it. */
  protected void requestInteraction(boolean interaction)
  {
    this.interactionRequested = interaction;
  }

  /** Gives the button the text of <code>key</code>, in the current language and after each change. */
  protected void makeMuli(AbstractButton button, String key)
  {
    // the texts mark their mnemonics with '!', which the plain text leaves out
    Runnable update = () -> button.setText(translate(key).replace("!", ""));
    update.run();
    // Kept so that each language change retranslates the button; the list is never cleared.
    muliUpdates.add(update);
  }

  /** Inserts a tab whose title is the text of <code>key</code>. */
  protected void addMuli_jTabbedPane(Component component, String key, int index)
  {
    jTabbedPane.insertTab(translate(key).replace("!", ""), null, component, null, index);
    // Found by component, not by index, since the program's tabs may be inserted before this one
    // later; a removed tab is skipped.
    muliUpdates.add(() -> {
      int i = jTabbedPane.indexOfComponent(component);
      if (i >= 0) jTabbedPane.setTitleAt(i, translate(key).replace("!", ""));
    });
  }

  private void receive(SimpleMessage<XMLDocumentIdentifier> message)
  {
    msgCounter.receive(message);
    String text = translate(message.getText(), message.getArgs());
    String line = message.getKind() + ": "
        + (message.getLocation() == null ? "" : message.getLocation() + ": ") + text;
    System.err.println(line);
    // Once the list is shown, it is changed only on the event thread; before that, no component
    // reads it.
    if (guiPopulated) SwingUtilities.invokeLater(() -> messageList.addElement(line));
    else messageList.addElement(line);
  }

  // ---- start ----------------------------------------------------------------------------------

  /**
   * Parses the options; prints the version where asked; then runs the batch operation, or (with
   * the option for the GUI, or where interaction was requested) opens the window. In batch mode
   * the program ends with status 1 after critical messages.
   */
  @SuppressWarnings("unchecked")
  public void non_static_main(String[] args)
  {
    // A fresh model on each start, so options parsed in an earlier run do not carry over.
    optionsModel = (O) configuration.defaultOptionsModel.makeDefaultInstance();
    if (!optionsModel.parse(args)) {
      for (String e : optionsModel.getErrors()) System.err.println(e);
      optionsModel.usage(System.err, languagePrefs.get());
      // exit may be overridden so that it does not end the process, so this method returns on its
      // own.
      exit(1);
      return;
    }
    String lang = configuration.getOpt_language.apply(optionsModel);
    // The language option overrides the platform default chosen in the constructor.
    if (lang != null) languagePrefs.set(lang);
    if (configuration.getOpt_version.apply(optionsModel)) {
      System.out.println(configuration.programName + " " + configuration.programVersionString);
      // The version option alone ends the start here; with further options, or on request, the run
      // goes on.
      if (!optionsModel.hasNonMetaOptions() && !interactionRequested) return;
    }
    boolean gui = interactionRequested || configuration.getOpt_gui.apply(optionsModel);
    // Counting starts afresh, so getCriticalCount covers this execution only.
    msgCounter = new MessageCounter();
    if (!gui) {
      executeBatchOperation();
      if (getCriticalCount() > 0) {
        System.err.println(translate("terminating execution due to severe errors."));
        exit(1);
      }
      return;
    }
    // In GUI mode with options given, the batch operation runs once on the calling thread before
    // the window opens.
    if (optionsModel.hasNonMetaOptions() && !interactionRequested) executeBatchOperation();
    if (SwingUtilities.isEventDispatchThread()) {
      populateGui();   // a further window, opened from a window of the program
      return;
    }
    try {
      // The window is built on the event thread; invokeAndWait returns once populateGui has
      // finished, and its checked failures are rethrown unchecked.
      SwingUtilities.invokeAndWait(this::populateGui);
    }
    catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Chooses one of the examples, as its menu item does: where the local directory of
   * documentation and examples is missing, it is fetched first; if that fails, a message says so
   * and the options stay as they are.
   */
  public void chooseExample(String example)
  {
    // A directory that exists is taken as it is; the example is chosen only where the directory
    // exists or was just fetched.
    if (!DEnS_dir.exists() && !fetchDEnS()) return;
    selectExampleOptions(example);
    if (guiPopulated) optionsGui.model2view(optionsModel);
  }

  /** Fetches the archive of documentation and examples and unpacks it into DEnS_dir. */
  private boolean fetchDEnS()
  {
    // The system property wins over the configuration's position.
    String position = System.getProperty(PROPERTY_DEnS_download_position, configuration.DEnS_download_position);
    try (InputStream in = new URL(position).openStream(); ZipInputStream zip = new ZipInputStream(in)) {
      // unpacked beside DEnS_dir first: a broken download leaves DEnS_dir missing, to be fetched again
      Path unpacked = Files.createTempDirectory(DEnS_dir.toPath().toAbsolutePath().getParent(), DEnS_dir.getName());
      for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
        // Each entry is resolved and normalized; one that leads out of the unpacked directory,
        // e.g. "../x", aborts the whole fetch.
        Path file = unpacked.resolve(entry.getName()).normalize();
        if (!file.startsWith(unpacked.normalize()))
          throw new IOException("archive entry outside the target directory: " + entry.getName());
        if (entry.isDirectory()) { Files.createDirectories(file); continue; }
        Files.createDirectories(file.getParent());
        // Copies only up to the end of the current entry; a duplicate entry fails, because
        // Files.copy does not replace an existing file.
        Files.copy(zip, file);
      }
      // The move fails, and the fetch reports it, where DEnS_dir has appeared in the meantime.
      Files.move(unpacked, DEnS_dir.toPath());
      return true;
    }
    catch (IOException e) {
      // The key is a format whose two %s receive the position and the failure.
      msgXML.receive(SimpleMessage.error("_examplesNotFetched %s %s", position, e));
      return false;
    }
  }

  /** Ends the program with the given status. */
  protected void exit(int status)
  {
    System.exit(status);
  }

  @SuppressWarnings("unchecked")
  private void populateGui()
  {
    // a window opened from another one (by request) closes alone
    frame = new JFrame(title == null ? configuration.programName : title);
    frame.setDefaultCloseOperation(interactionRequested ? WindowConstants.DISPOSE_ON_CLOSE : WindowConstants.EXIT_ON_CLOSE);
    URL icon = getClass().getResource(configuration.iconRelativePath);
    if (!iconImages.isEmpty()) frame.setIconImages(iconImages);
    else if (icon != null) frame.setIconImage(new ImageIcon(icon).getImage());
    // menus: the first one is the program's, then the examples, the languages and the help
    JMenuBar bar = new JMenuBar();
    JMenu file = new JMenu();
    makeMuli(file, "_MN_file");
    bar.add(file);
    // Set before addUserMenuItems, which reaches the bar through getJMenuBar.
    frame.setJMenuBar(bar);
    // The program's items come before Exit, which stays last in the first menu.
    addUserMenuItems();
    JMenuItem exit = new JMenuItem();
    makeMuli(exit, "_MN_exit");
    exit.addActionListener(e -> frame.dispose());
    file.add(exit);
    JMenu examples = new JMenu();
    makeMuli(examples, "_MN_examples");
    for (String example : configuration.examplesShortNames) {
      JMenuItem item = new JMenuItem(example);
      item.addActionListener(e -> chooseExample(example));
      examples.add(item);
    }
    bar.add(examples);
    JMenu languages = new JMenu();
    makeMuli(languages, "_MN_language");
    ButtonGroup group = new ButtonGroup();
    for (int i = 0; i < configuration.user_languages.size(); i++) {
      String lang = configuration.user_languages.get(i);
      // user_language_icons is read at the same index, so it needs at least as many entries as
      // user_languages; a resource that is not found shows no flag.
      URL flag = DocumentedDistribution2.class.getResource(configuration.user_language_icons.get(i));
      JRadioButtonMenuItem item = new JRadioButtonMenuItem(lang, flag == null ? null : new ImageIcon(flag),
          lang.equals(languagePrefs.get()));
      item.addActionListener(e -> languagePrefs.set(lang));
      group.add(item);
      languages.add(item);
    }
    bar.add(languages);
    JMenu help = new JMenu();
    makeMuli(help, "_MN_help");
    JMenuItem about = new JMenuItem();
    makeMuli(about, "_MN_about");
    about.addActionListener(e -> JOptionPane.showMessageDialog(frame, aboutText()));
    help.add(about);
    bar.add(help);
    // One listener retranslates all texts, including those registered after this line.
    languagePrefs.addListener(l -> muliUpdates.forEach(Runnable::run));
    // tabs: the options with the execute button, the program's tabs, the messages
    jTabbedPane = new JTabbedPane();
    optionsGui = configuration.prototypeOptionsGui;
    // A prototype that is already placed or populated belongs to another window; its class then
    // needs a no-argument constructor that can be reached from here.
    if (optionsGui.getParent() != null || optionsGui.getComponentCount() > 0) {
      // the prototype is in use by another window: make one of the same class
      try {
        optionsGui = (G) optionsGui.getClass().getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    optionsGui.populate();
    optionsGui.model2view(optionsModel);
    JPanel options = new JPanel(new BorderLayout());
    options.add(new JScrollPane(optionsGui), BorderLayout.CENTER);
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    executeButton = new JButton();
    makeMuli(executeButton, "_button_execute");
    executeButton.addActionListener(e -> {
      // Each run takes the edited view into the model and starts with an empty count and message
      // list.
      optionsGui.view2model(optionsModel);
      msgCounter = new MessageCounter();
      messageList.clear();
      executeBatchOperation();
    });
    buttonPanel.add(executeButton);
    options.add(buttonPanel, BorderLayout.SOUTH);
    addMuli_jTabbedPane(options, "_tab_options", 0);
    // The tab shows messageList itself, so messages received before the window opened appear in
    // it.
    addMuli_jTabbedPane(new JScrollPane(new JList<>(messageList)), "_tab_Messages", 1);
    addUserPagesToTabbedPane();
    frame.getContentPane().add(jTabbedPane, BorderLayout.CENTER);
    // Set before completeGuiPopulation, so messages sent from then on go through the event queue.
    guiPopulated = true;
    completeGuiPopulation();
    frame.setSize(900, 600);
    frame.setVisible(true);
    if (configuration.startWithStatusInformationDialog) showGreeting();
  }

  private String aboutText()
  {
    return configuration.programName + " " + configuration.programVersionString + "\n"
        + configuration.copyrightString + "\n" + configuration.licenseString + "\n"
        + configuration.emailForBugReport;
  }

  /** A greeting window that closes itself after a few seconds. */
  private void showGreeting()
  {
    JDialog greeting = new JDialog(frame, configuration.programName, false);
    greeting.add(new JLabel("<html>" + aboutText().replace("\n", "<br>") + "</html>"));
    greeting.pack();
    greeting.setLocationRelativeTo(frame);
    greeting.setVisible(true);
    // Fires once, 4000 ms after the greeting is shown.
    Timer close = new Timer(4000, e -> greeting.dispose());
    close.setRepeats(false);
    close.start();
  }
}
