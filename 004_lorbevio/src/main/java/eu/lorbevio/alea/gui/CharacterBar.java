package eu.lorbevio.alea.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JToolBar;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * A simple graphical element that pushes single characters from a character
 * palette, displayed in a tool bar element, into a text component.
 */
public class CharacterBar extends JToolBar {

    private final JTextComponent target;

    /**
     * @param target
     *            The text component into which characters should be inserted.
     * @param codePoints
     *            The characters that can be inserted from this bar, as code
     *            points. The value {@code -1} inserts a separator; other
     *            invalid code points are ignored.
     */
    public CharacterBar(JTextComponent target, int... codePoints) {
        // Characters are inserted into this component; the bar never changes it to another.
        this.target = target;
        for (int codePoint : codePoints) {
            if (codePoint == -1) {
                this.addSeparator();
            } else if (Character.isValidCodePoint(codePoint)) {
                // Supplementary code points become a two-char surrogate pair, so the button label
                // and the inserted text always hold the whole character.
                String s = new String(new int[] { codePoint }, 0, 1);
                this.add(new AbstractAction(s) {
                    public void actionPerformed(ActionEvent e) {
                        push(s);
                    }
                });
            }
        }
    }

    private void push(String s) {
        try {
            int start = target.getSelectionStart();
            int end = target.getSelectionEnd();
            if (start < end) {
                target.getDocument().remove(start, end - start);
            }
            // The caret is read only after the selection is removed, so the insertion replaces the
            // selection.
            int pos = target.getCaretPosition();
            target.getDocument().insertString(pos, s, null);
            // Focus goes back so typing can continue after a button click.
            target.requestFocus();
        } catch (BadLocationException e) {
            // On failure the character is not inserted; the error is only printed.
            e.printStackTrace();
        }
    }
}
