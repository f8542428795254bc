/*
 * Captures everything Loop prints for a bound of 10 and checks the exact lines: a bound line, a
 * start line, five status updates and a final Done.
 */
import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoopTest {

    @Test
    public void printsAStatusUpdateAfterEachPass() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Autoflush is on, so each println reaches the buffer before it is read.
        System.setOut(new PrintStream(out, true));
        try {
            Loop.main(new String[] {"10", "0.05"});
        } finally {
            // This restores stdout even when Loop throws, so later tests still print normally.
            System.setOut(stdout);
        }

        String[] expected = new String[8];
        expected[0] = "Bound5";
        expected[1] = "Statring";
        for (int i = 1; i <= 5; i++) {
            // For i = 1 this gives percentDone =20, and for i = 5 it gives 100; there is no space
            // after the '='.
            expected[i + 1] = "<xgrid>{control = statusUpdate; percentDone =" + 20 * i + "; }</xgrid>";
        }
        expected[7] = "Done";
        // \R matches any line break, and split drops the trailing empty string, so the last
        // element is Done.
        assertArrayEquals(expected, out.toString().split("\\R"));
    }
}
