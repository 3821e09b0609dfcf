/*
 * Builds the d2d2 option screens from parsed Options and BatchOptions models, finds widgets by the
 * text of their labels, edits them and copies the screen back into a model with view2model.
 * Components are found by a depth-first search of the Swing container tree, and field takes the
 * first component of the wanted type in the label's parent row. The tests check that values appear
 * on screen, that changing the mode enables or disables other options, and that view2model carries
 * both edits and untouched values into a model.
 */
package eu.lorbevio.tools.d2d2.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The d2d2 option screens on the real Options and BatchOptions models. */
class OptionsGuiTest {

    /**
     * Searches depth-first through all nested containers and returns the first label with exactly
     * this text, or null if there is none.
     */
    private static JLabel label(Container c, String text) {
        for (Component child : c.getComponents()) {
            if (child instanceof JLabel && text.equals(((JLabel) child).getText())) {
                return (JLabel) child;
            }
            if (child instanceof Container) {
                JLabel found = label((Container) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first component of the given type in the row of the option's label. */
    private static <C extends Component> C field(Container gui, String labelText, Class<C> type) {
        // Throws NullPointerException when no label has this text, so a renamed option fails here
        // instead of later.
        Container row = label(gui, labelText).getParent();
        return find(row, type);
    }

    private static <C extends Component> C find(Container c, Class<C> type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof Container) {
                C found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    void optionsShownEditedAndActive() {
        Options model = new Options();
        // parse returns false on bad arguments; only then does the supplier build the message from
        // the collected errors.
        assertTrue(model.parse("-m", "definitions", "-p", "defs", "-k", "shop", "--debug", "2"), model.getErrors()::toString);
        OptionsGui gui = OptionsGui.makeInstance(model);
        JTextField debug = field(gui, "--debug / -d", JTextField.class);
        assertEquals("2", debug.getText());
        assertEquals("shop", field(gui, "--key / -k", JTextField.class).getText());
        // the mode "definitions" does not use additional sources
        assertFalse(label(gui, "--additionalSources").isEnabled());

        // The edit stays in the text field until view2model copies it into the model.
        debug.setText("7");
        @SuppressWarnings("unchecked")
        JComboBox<Options.modes> mode = field(gui, "--mode / -m", JComboBox.class);
        // Selecting text2xml changes what is enabled at once, without view2model: additional
        // sources are enabled and key is disabled.
        mode.setSelectedItem(Options.modes.text2xml);
        assertTrue(label(gui, "--additionalSources").isEnabled());
        assertFalse(label(gui, "--key / -k").isEnabled());

        // view2model writes the edited debug value and mode into the same model that was parsed.
        gui.view2model(model);
        assertEquals(7, model.get_debug_0());
        assertEquals(Options.modes.text2xml, model.get_mode_0());
        // The path "defs" was never touched on screen, so it must survive the round trip.
        assertEquals("defs", model.get_path().get(0).get_0());
    }

    @Test
    void batchOptionsGoThroughTheScreenUnchanged() {
        BatchOptions model = new BatchOptions();
        assertTrue(model.parse("--sources", "a.txt", "b.txt", "--transformations", "t.xsl", "in", "out", "p",
            "--txslTraceFlags", "rules", "results", "-d", "1"), model.getErrors()::toString);
        BatchOptionsGui gui = BatchOptionsGui.makeInstance(model);
        // copy starts empty, so every asserted value must come from the screen that the parsed
        // model filled.
        BatchOptions copy = new BatchOptions();
        gui.view2model(copy);
        assertEquals(2, copy.get_sources().size());
        assertEquals("b.txt", copy.get_sources().get(1).get_0());
        // get_2 is the third value of the first transformation, counting t.xsl, in, out.
        assertEquals("out", copy.get_transformations().get(0).get_2());
        // The two trace flags, given as separate arguments, come back as one EnumSet.
        assertEquals(java.util.EnumSet.of(BatchOptions.traceflag.rules, BatchOptions.traceflag.results),
            copy.get_txslTraceFlags_0());
        assertEquals(1, copy.get_debug_0());
    }
}
