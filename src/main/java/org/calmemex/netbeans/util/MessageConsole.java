package org.calmemex.netbeans.util;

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

	public MessageConsole(JTextComponent textComponent) {
		this.textComponent = textComponent;
		textComponent.setEditable(false);
	}

	/**
	 * From now on System.out is appended to the text component, on the event dispatch thread.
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
	 * Gathers the printed bytes and appends them as text on each flush (PrintStream's autoflush
	 * flushes at every line end), so characters of several bytes stay whole.
	 */
	private class ConsoleStream extends ByteArrayOutputStream {

		@Override
		public synchronized void flush() {
			final String text = toString(StandardCharsets.UTF_8);
			reset();
			if (text.isEmpty())
				return;
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Document doc = textComponent.getDocument();
					try {
						doc.insertString(doc.getLength(), text, null);
					} catch (BadLocationException e) {
						throw new IllegalStateException(e);
					}
					textComponent.setCaretPosition(doc.getLength());
				}
			});
		}
	}
}
