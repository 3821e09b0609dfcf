/*
 * Renders each diagnostic as one reused label: a marker showing whether it has a location, then
 * the text, colored by the message kind. A default list renderer is asked for the same cell only
 * to borrow the look-and-feel selection background and focus border.
 */
package eu.lorbevio.alea.gui;

import eu.lorbevio.tools.message.SimpleMessage;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * Rendering of messages (errors, warnings, hints).
 */
public class MessageRenderer<D> extends JLabel
implements ListCellRenderer<SimpleMessage<D>>
{
	public static final Color errorColor = Color.RED.darker();
	public static final Color warningColor = Color.YELLOW.darker();
	public static final Color hintColor = Color.GRAY.darker();

	private static Color background(Color c)
	{
		// Keeps the hue and sets alpha 0x22, a faint tint of the text color, about 13% opaque.
		return new Color(
			c.getRed(), c.getGreen(), c.getBlue(),
//{{ TUNE:
				0x22) ;
//}} TUNE
	}


	/**
	 * Used only for its colors and focus border; the component it returns is never shown.
	 */
	private final ListCellRenderer<? super SimpleMessage<D>> paradigm ;


	private void setColor(Color col)
	{
		setForeground(col) ;
		setBackground(background(col)) ;
	}


	public MessageRenderer()
	{
		super() ;
		paradigm = new DefaultListCellRenderer() ;
	}


	/**
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList,
	 *      java.lang.Object, int, boolean, boolean)
	 */
	@Override
	public Component getListCellRendererComponent(JList<? extends SimpleMessage<D>> list,
		SimpleMessage<D> msg, int index, boolean isSelected, boolean cellHasFocus)
	{
		// A `JLabel` is transparent by default, so without this the tinted background would not be
		// painted.
		setOpaque(true);
		setBorder(BorderFactory.createDashedBorder(null)) ;
		// Messages that have a location get "▶", since selecting them moves the editor selection;
		// others get a dash.
		setText(
			(msg.getLocation() == null ? " –" : "▶")
				+ " "
				+ msg.getText());

		var
			c = paradigm.getListCellRendererComponent(
				list, msg, index, isSelected, cellHasFocus) ;

		switch (msg.getKind())
		{
			case error:
				setColor(errorColor) ;
				break ;
			case hint:
				setColor(hintColor) ;
				break ;
			case warning:
				setColor(warningColor) ;
				break ;
			default:
				// adopt unmodified base colors
				setForeground(c.getForeground()) ;
				setBackground(c.getBackground()) ;
		}

		if (isSelected)
		{
			// Selection replaces only the tinted background, so the text keeps its kind color.
			setBackground(c.getBackground());
		}

		if (cellHasFocus)
		{
			if (c instanceof JComponent)
			{
				// The default renderer's border shows keyboard focus in place of the dashed one.
				setBorder(((JComponent) c).getBorder()) ;
			}
		}

		return this;
	}


}
