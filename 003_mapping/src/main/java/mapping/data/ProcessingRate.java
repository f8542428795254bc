/*
 * Holds one immutable rate at which a server serves a job class.
 */
package mapping.data;

public class ProcessingRate {

    private final double assumedRate;

    public ProcessingRate(double assumedRate) {
        this.assumedRate = assumedRate;
    }

    public double getAssumedRate() {
        return assumedRate;
    }
}
