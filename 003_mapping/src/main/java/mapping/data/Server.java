/*
 * A server's fixed availability, together with a map from job class index to the rate at which the
 * server processes that class.
 */
package mapping.data;

import java.util.HashMap;
import java.util.Map;

public class Server {

    private final double availability;
    // The rate at which this server processes each job class, by the class's index.
    private final Map<Integer, ProcessingRate> processingRates = new HashMap<>();

    public Server(double availability) {
        this.availability = availability;
    }

    public double getAvailability() {
        return availability;
    }

    public void setProcessingRate(int jobClassIndex, ProcessingRate processingRate) {
        // Setting the same index again replaces the earlier rate.
        processingRates.put(jobClassIndex, processingRate);
    }

    public ProcessingRate getProcessingRate(int jobClassIndex) {
        // This gives null for an index that was never set.
        return processingRates.get(jobClassIndex);
    }
}
