/*
 * Copies args[0] to args[1] through named handles; each close repeats the mode string its open
 * used, and reading stops once read returns null.
 */
import dao.LineSequential;

public class CopyFile {
	// Copy the text file args[0] to args[1] line by line.
	public static void main(String[] args) {
		LineSequential.open(args[0], "in", "input");
		LineSequential.open(args[1], "out", "output");
		String line;
		while ((line = LineSequential.read("in")) != null) {
			LineSequential.write("out", line);
		}
		LineSequential.close("in", "input");
		LineSequential.close("out", "output");
	}
}
