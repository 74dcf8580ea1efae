/*
 * Lets the user pick a JavaSeis dataset directory and opens it as a movie source. showDialog
 * builds a MovieFileDialog only to run its constructor. The constructor shows a directory-only
 * JFileChooser and writes the opened JSMovieSource into the static src, which showDialog then
 * returns.
 */
package org.calmemex.javaseis.plot;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.javaseis.util.SeisException;

/**
 * Manage movie program JFileChooser
 *
 */
public class MovieFileDialog extends JDialog{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds the source from the most recent call and is shared by every call to showDialog.
	 */
	private static IMovieSource src;


	private MovieFileDialog (Frame frame) throws SeisException
	{
		JFileChooser fc = new JFileChooser();
		fc.setDialogTitle("Open JavaSeis Movie File");
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		fc.setAccessory(new JSImagePreview(fc));
		fc.setAcceptAllFileFilterUsed(false);
		int returnVal = fc.showOpenDialog(frame);
		
		// Any result other than approval, including cancel or a chooser error, clears src and
		// throws a SeisException, so showDialog never returns null.
		if (returnVal == JFileChooser.APPROVE_OPTION)
		{
			File file = fc.getSelectedFile();
			src = new JSMovieSource(file);
		}
		else
		{ 
			src = null;
			throw new SeisException("Open command cancelled");
			
		}
	}
	
	public static IMovieSource showDialog(Component frameComponent) throws SeisException
	{
		Frame frame = JOptionPane.getFrameForComponent(frameComponent);
		new MovieFileDialog(frame);
		return src;
	}

}
