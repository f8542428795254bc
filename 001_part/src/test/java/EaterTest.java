/*
 * Runs Eater at half load for 0.02 minutes, measuring the calling thread's CPU time against
 * elapsed wall time, and checks that the run lasts about a second and that the CPU share falls in
 * a wide band around 0.5.
 */
import static org.junit.Assert.assertTrue;

import java.lang.management.ManagementFactory;
import java.lang.management.ThreadMXBean;

import org.junit.Test;

public class EaterTest {

    @Test
    public void halfLoadKeepsTheCoreBusyForAboutHalfOfOneSecond() {
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        long cpuStart = threads.getCurrentThreadCpuTime();
        long wallStart = System.nanoTime();

        // 0.02 min rounds to 1 s, at 50 ms busy of every 100 ms.
        Eater.main(new String[] {"0.5", "0.02"});

        double wall = System.nanoTime() - wallStart;
        // Thread CPU nanoseconds over wall nanoseconds: for example, 0.5e9 busy over 1.0e9 elapsed
        // gives 0.5. This clock counts only the calling thread.
        double cpuShare = (threads.getCurrentThreadCpuTime() - cpuStart) / wall;
        assertTrue("wall time " + wall / 1e9 + " s", wall > 0.9e9 && wall < 3e9);
        assertTrue("CPU share " + cpuShare, cpuShare > 0.2 && cpuShare < 0.85);
    }
}
