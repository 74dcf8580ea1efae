package org.calmemex.netbeans.util;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Shows what is printed to System.out in a text component. redirectOut sends System.out there,
 * close gives System.out back.
 */
public class MessageConsole {

	private JTextComponent textComponent;
	private PrintStream original = null;
	/** Printed text not yet in the document */
	private final StringBuilder pending = new StringBuilder();
	/**
	 * Appends the pending text, on the event dispatch thread.
	 */
	private final Runnable append = new Runnable() {
		public void run() {
			String text;
			synchronized (pending) {
				text = pending.toString();
				pending.setLength(0);
			}
			if (text.isEmpty())
				return;
			Document doc = textComponent.getDocument();
			try {
				doc.insertString(doc.getLength(), text, null);
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
			textComponent.setCaretPosition(doc.getLength());
		}
	};

	public MessageConsole(JTextComponent textComponent) {
		this.textComponent = textComponent;
		textComponent.setEditable(false);
		textComponent.addHierarchyListener(new HierarchyListener() {
			public void hierarchyChanged(HierarchyEvent e) {
				if ((e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0
						&& e.getComponent().isShowing())
					SwingUtilities.invokeLater(append);
			}
		});
	}

	/**
	 * From now on System.out is appended to the text component, on the event dispatch thread once
	 * the component shows.
	 */
	public void redirectOut() {
		if (original == null)
			original = System.out;
		System.setOut(new PrintStream(new ConsoleStream(), true, StandardCharsets.UTF_8));
	}

	/**
	 * Restores the System.out that redirectOut replaced; a second call does nothing.
	 */
	public void close() {
		if (original == null)
			return;
		System.out.flush();
		System.setOut(original);
		original = null;
	}

	/**
	 * Gathers the printed bytes and adds them to the pending text on each flush (PrintStream's
	 * autoflush flushes at every line end), so characters of several bytes stay whole.
	 */
	private class ConsoleStream extends ByteArrayOutputStream {

		@Override
		public synchronized void flush() {
			if (size() == 0)
				return;
			synchronized (pending) {
				pending.append(toString(StandardCharsets.UTF_8));
			}
			reset();
			// Text printed before the component shows waits for it: appended then, it could meet
			// a setVisible on another thread that holds the tree lock and waits for the document.
			if (textComponent.isShowing())
				SwingUtilities.invokeLater(append);
		}
	}
}
