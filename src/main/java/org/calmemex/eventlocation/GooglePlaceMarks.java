package org.calmemex.eventlocation;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.calmemex.javaseis.util.StringArrays;
import org.javaseis.util.SeisException;
import org.locationtech.jts.geom.Geometry;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/*
 *  e.g. 
 *	<Placemark>
 *		<name>w4-R034</name>
 *		<styleUrl>#line-000000-9-array</styleUrl>
 *		<LineString>
 *			<coordinates>-95.031730,30.620573,0 -95.019669,30.620164,0 -95.019669,30.620164,0 </coordinates>
 *	
 */

public class GooglePlaceMarks {
	KMLHandler kmlHandler;
	Multimap<String, String> kmlMap;

	/**
	 * Prints one line per coordinates list: its placemark's quoted name, then the first three
	 * coordinate values. Names and coordinate rows are paired by index.
	 */
	public static void main(String[] args) {
		try {
			GooglePlaceMarks gpm = new GooglePlaceMarks(args[0]);
			double[][] lle = gpm.getCoordinates();
			Object[] names = gpm.getNames();
			for (int i=0; i<names.length; i++) {
				// A point given without altitude prints 0 there, KML's default.
				System.out.println("\""+names[i]+"\""+
						","+lle[i][0]+","+lle[i][1]+","+(lle[i].length>2 ? lle[i][2] : 0.0));
			}
		} catch (SeisException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Any read or parse failure, including a missing file, is rethrown as a SeisException.
	 */
	public GooglePlaceMarks(String path) throws SeisException {
		KMLHandler kmlHandler = new KMLHandler();
		KMLReader rdr = new KMLReader(path);
		try {
			rdr.read(kmlHandler);
			kmlMap = kmlHandler.getKmlMap();
		} catch (Exception e) {
			throw new SeisException("Error parsing KML file: ", e);
		}
	}

	/**
	 * One row per coordinates text, in document order, because ArrayListMultimap keeps insertion
	 * order for each key.
	 */
	public double[][] getCoordinates() {
		Collection<String> coords = kmlMap.get("coordinates");
		double[][] lle = new double[coords.size()][];
		int i = 0;
		for (String s : coords) {
			lle[i++] = StringArrays.stringToDoubleArray(s);
		}
		return lle;
	}

	/**
	 * One name per coordinates row, in document order: that placemark's name, or "" if it has none.
	 */
	public Object[] getNames() {
		return kmlMap.get("name").toArray();
	}

	

	/************************************************************
	 * 
	 *       CLASS KMLReader
	 * 
	 ************************************************************/
	class KMLReader {

		private String filename;

		public KMLReader(String filename) {
			this.filename = filename;
		}

		public void read(KMLHandler kmlHandler) throws IOException, SAXException {

			// Create an XML reader.
			XMLReader xr = XMLReaderFactory.createXMLReader();
			// Do not resolve external entities
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

			// Use the given handler for content and error events
			xr.setContentHandler(kmlHandler);
			xr.setErrorHandler(kmlHandler);

			// The file is read through a character reader, so the text decoding comes from
			// FileReader rather than from the XML declaration.
			Reader r = new BufferedReader(new FileReader(filename));
			LineNumberReader myReader = new LineNumberReader(r);
			try {
				xr.parse(new InputSource(myReader));
			} finally {
				myReader.close();
			}
		}

	}
	/************************************************************
	 * 
	 *       CLASS KMLHandler
	 * 
	 ************************************************************/
	class KMLHandler extends DefaultHandler {
		private List<Geometry> geoms = new ArrayList<Geometry>();
		private Multimap<String, String> kmlMap;
		boolean isPlacemark=false;
		boolean isCoordinate=false;
		boolean isPlaceName=false;
		private StringBuilder text = new StringBuilder();

		private String lastEltName = null;
		private String placeName;

		public KMLHandler() {
			this.kmlMap = ArrayListMultimap.create();
		}

		public List<Geometry> getGeometries() {
			return geoms;
		}

		public Multimap<String, String> getKmlMap() {
			return kmlMap;
		}

		@Override
		public void startElement(String uri, String name, String qName, Attributes atts) throws SAXException {

			if (name.equalsIgnoreCase("Placemark")) {
				isPlacemark=true;
				placeName="";
				return;
			}
			if(isPlacemark) {
				// Name and coordinates tags count only inside a Placemark, so a document-level
				// name is not recorded.
				if(name.equals("name")) {
					isPlaceName=true;
				} else if( name.equals("coordinates")) {
					isCoordinate=true;
				}
			}

		}
		
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// A parser may hand one element's text over in several pieces.
			if(isPlacemark && (isPlaceName || isCoordinate)) {
				text.append(ch, start, length);
			}
		}

		@Override
		public void ignorableWhitespace(char[]ch, int start, int length) throws SAXException {

		}
		
		@Override
		public void endElement(String uri, String name, String qName) throws SAXException {

			// A closing name or coordinates tag clears its flag. Each coordinates text is stored
			// with its placemark's name, so the name and coordinate counts match.
			if (name.equals("Placemark")){
				isPlacemark=false;
			} else if(isPlaceName || isCoordinate) {
				String content = text.toString().trim();
				if(isPlaceName){
					placeName=content;
				} else if(content.length()>0){
					kmlMap.put("name", placeName);
					kmlMap.put("coordinates", content);
				}
				text.setLength(0);
				isPlaceName=false;
				isCoordinate=false;
			} 

		}

	}
}
