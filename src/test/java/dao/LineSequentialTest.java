/*
 * Tests LineSequential against real files in a JUnit temporary folder: line order when reading,
 * truncation when writing, and how a failed open behaves. Each test uses its own handle name and
 * passes close the same mode it passed to open.
 */
package dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LineSequentialTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readGivesLinesInOrderThenNullAndReopens() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList("alpha", "beta"));
		LineSequential.open(file.getPath(), "readIn", "input");
		assertEquals("alpha", LineSequential.read("readIn"));
		LineSequential.close("readIn", "input");
		// Reopening after close starts again at the first line rather than continuing after alpha.
		LineSequential.open(file.getPath(), "readIn", "input");
		assertEquals("alpha", LineSequential.read("readIn"));
		assertEquals("beta", LineSequential.read("readIn"));
		// Past the last line read returns null instead of throwing.
		assertNull(LineSequential.read("readIn"));
		LineSequential.close("readIn", "input");
	}

	@Test
	public void writeTruncatesAndReopens() throws Exception {
		File file = folder.newFile();
		LineSequential.open(file.getPath(), "writeOut", "output");
		LineSequential.write("writeOut", "an old line longer than the new ones");
		LineSequential.close("writeOut", "output");
		LineSequential.open(file.getPath(), "writeOut", "output");
		LineSequential.write("writeOut", "alpha");
		LineSequential.write("writeOut", "beta");
		LineSequential.close("writeOut", "output");
		// Only the two new lines remain, so opening for output discards the longer earlier content
		// rather than overwriting it in place.
		assertEquals(Arrays.asList("alpha", "beta"), Files.readAllLines(file.toPath()));
	}

	@Test(expected = IndexOutOfBoundsException.class)
	public void missingFilePrintsIoErrorOpensWithoutThrowingAndReadThrows() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// open reports the failure by printing to standard output, so the stream is captured here
		// and restored before the assertion.
		System.setOut(new PrintStream(printed));
		LineSequential.open(new File(folder.getRoot(), "missing").getPath(), "missingIn", "input");
		System.setOut(out);
		assertTrue(printed.toString().startsWith("IO Error"));
		// The failed open leaves no readable handle, and this read is the call expected to throw
		// IndexOutOfBoundsException.
		LineSequential.read("missingIn");
	}
}
