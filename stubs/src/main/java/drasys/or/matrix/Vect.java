// Small replacement of OR-Objects for this project: a vector of doubles.
package drasys.or.matrix;

public class Vect {

    private final double[] elements;

    public Vect(double[] elements) {
        this.elements = elements;
    }

    public double elementAt(int i) {
        return elements[i];
    }
}
