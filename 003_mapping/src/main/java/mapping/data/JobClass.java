/*
 * An immutable pair of a class's index and its arrival rate; Example gives it the same index it
 * uses as the table key.
 */
package mapping.data;

public class JobClass {

    private final int index;
    private final double arrivalRate;

    public JobClass(int index, double arrivalRate) {
        this.index = index;
        this.arrivalRate = arrivalRate;
    }

    public int getIndex() {
        return index;
    }

    public double getArrivalRate() {
        return arrivalRate;
    }
}
