// Small replacement of OR-Objects for this project: a linear program as a solver reads it.
package drasys.or.mp;

import java.util.Collection;
import java.util.Properties;

public interface ProblemI {

    /** "lp.isMaximize" = "true" makes a maximisation, else the problem is minimised. */
    Properties getMetadata();

    /** The variables in the order they were created. */
    Collection<Variable> getVariables();

    Collection<Constraint> getConstraints();
}
