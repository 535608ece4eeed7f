/*
 * Keeps a shared registry of open text files under stream names chosen by the caller, so other
 * code can read or write a file line by line by name. open registers a reader or a writer. read,
 * write and close find it by the name's index in the matching name list. All state is static and
 * shared by every caller, so a stream must be opened before any other call uses its name.
 */
package dao;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

public class LineSequential {
	/**
	 * Readers and stream names are matched by list index, so both lists must always be added to
	 * and removed from together. The write lists work the same way.
	 */
	private static ArrayList<BufferedReader> readFiles = new ArrayList<BufferedReader>();
	private static ArrayList readFileNames = new ArrayList();
	private static ArrayList<PrintWriter> writeFiles = new ArrayList<PrintWriter>();
	private static ArrayList writeFileNames = new ArrayList();

	// Open
	public static void open(String fileName, String fileStream, String ioMode) {
		try {
			// Any ioMode other than "input" opens the file for writing, and FileWriter empties an
			// existing file.
			if ("input".equals(ioMode)) {
				readFiles.add(new BufferedReader(new FileReader(fileName)));
				readFileNames.add(fileStream);
			} else {
				writeFiles.add(new PrintWriter(new BufferedWriter(new FileWriter(fileName))));
				writeFileNames.add(fileStream);
			}
		} catch (IOException e) {
			System.out.println("IO Error" + e.getMessage());
		}
	}

	// Read
	public static String read(String readFileStream) {
		String inputLine = null;
		try {
			// Returns null both at end of file and when the read fails.
			inputLine = readFiles.get(readFileNames.indexOf(readFileStream)).readLine();
		} catch (IOException e) {
			System.out.println("IO Error" + e.getMessage());
		}
		return inputLine;
	}

	public static void write(String writeFileStream, String outputLine) {
		// Output stays in the buffer until close flushes it to the file.
		writeFiles.get(writeFileNames.indexOf(writeFileStream)).println(outputLine);
	}

	public static void close(String fileStream, String ioMode) {
		try {
			if ("input".equals(ioMode)) {
				readFiles.get(readFileNames.indexOf(fileStream)).close();
				// The index is looked up before the name is removed, because removing the name
				// first would make the lookup fail.
				readFiles.remove(readFileNames.indexOf(fileStream));
				readFileNames.remove(fileStream);
			} else {
				writeFiles.get(writeFileNames.indexOf(fileStream)).close();
				writeFiles.remove(writeFileNames.indexOf(fileStream));
				writeFileNames.remove(fileStream);
			}
		} catch (IOException e) {
			System.out.println("IO Error" + e.getMessage());
		}
	}
}
