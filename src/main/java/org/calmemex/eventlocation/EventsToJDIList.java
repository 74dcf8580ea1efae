/*
 * Converts comma-separated event lists into lines of the form volume:frame/. main reads a text
 * file that names one input list per line and, through append, writes the converted lines of every
 * list into one output file, in list order. convertSingle does the same for a single input and its
 * own output. The first line of each list is a header and is skipped; on each later line the first
 * field is ignored and the next two are read as frame and volume.
 */
package org.calmemex.eventlocation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Scanner;

public class EventsToJDIList {

	public EventsToJDIList() {
	}

	public static void main(String[] args) {
		File inputs = new File(args[0]);
		BufferedReader br = null;
		if (!inputs.canRead()) {
			throw new IllegalArgumentException(
					"Could not open input file list for read: "+args[0]);
		}
		try {
			br = new BufferedReader(new FileReader(inputs));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(
					"Could not openinput file list: "+args[0]);
		} 
		System.out.println("Opened file list: "+args[0]);
		// An existing output must be writable; createNewFile leaves an existing file alone, and
		// the FileWriter then truncates it.
		File outputFile = new File(args[1]);
		BufferedWriter bw = null;
		if (outputFile.exists()) {
			if (!outputFile.canWrite()) {
				throw new IllegalArgumentException(
						"Could not open output for write: "+args[1]);
			} 
		}
		try {
			outputFile.createNewFile();
			bw = new BufferedWriter(new FileWriter(outputFile));
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException(
					"Could not create output for write: "+args[1]);
		}
		System.out.println("Opened output file: "+args[1]);
		String input;
		try {
			while ((input=br.readLine())!=null) {
				System.out.println("Append file: "+input);
				append(input,bw);
			}
		} catch (IOException e) {
			e.printStackTrace();
			try {
				bw.close();
			} catch (IOException ce) {
				ce.printStackTrace();
			}
			try {
				br.close();
			} catch (IOException ce) {
				ce.printStackTrace();
			}
			throw new IllegalArgumentException(
					"Read failed for input file list: "+args[0]);
		}
		try {
			br.close();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.out.println("Conversion completed");
	}
	
	public static void convertSingle(String[] args) {
		File inputFile = new File(args[0]);
		if (!inputFile.canRead()) {
			throw new IllegalArgumentException(
					"Could not open input for read: "+args[0]);
		}
		File outputFile = new File(args[1]);
		if (outputFile.exists()) {
			if (!outputFile.canWrite()) {
				throw new IllegalArgumentException(
						"Could not open output for write: "+args[1]);
			} 
		}
		try {
			outputFile.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			throw new IllegalArgumentException(
					"Could not create output for write: "+args[1]);
		}
		try {
			BufferedReader br = new BufferedReader(new FileReader(inputFile));
			BufferedWriter bw = new BufferedWriter(new FileWriter(outputFile));
			
			// First line is a header and is skipped
			String buf = br.readLine();
			while ((buf=br.readLine())!=null) {
				Scanner sc = new Scanner(buf);
				sc.useDelimiter(",");
				sc.next();
				int ifrm = sc.nextInt();
				int ivol = sc.nextInt();
				sc.close();
				// For example, the line "a,12,3" has frame 12 and volume 3 and is written as
				// "3:12/".
				bw.write(ivol+":"+ifrm+"/"+"\n");
			}
			bw.close();
			br.close();
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("IO Error during conversion");
			System.exit(255);
		}
	}
	
	/**
	 * Throws IOException if the file cannot be read, and wraps any parse failure, such as a
	 * missing or non-integer field, in an IOException that names the file; the writer stays open
	 * for the caller.
	 */
	public static void append(String input, BufferedWriter bw) throws IOException {

		File inputFile = new File(input);
		if (!inputFile.canRead()) {
			throw new IOException(
					"Could not open input for read: "+input);
		}
		try (BufferedReader br = new BufferedReader(new FileReader(inputFile))) {

			// First line is a header and is skipped
			String buf = br.readLine();
			while ((buf=br.readLine())!=null) {
				Scanner sc = new Scanner(buf);
				sc.useDelimiter(",");
				sc.next();
				int ifrm = sc.nextInt();
				int ivol = sc.nextInt();
				sc.close();
				bw.write(ivol+":"+ifrm+"/"+"\n");
			}
		} catch (Exception e) {
			throw new IOException(
					"Conversion failed for file: "+input,e);
		}
	}

}
