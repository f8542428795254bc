// Small replacement of OR-Objects for this project: a linear program held by name, in creation order.
package drasys.or.mp;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class Problem implements SizableProblemI {

    private final Properties metadata = new Properties();
    private final Map<String, Variable> variables;
    private final Map<String, Constraint> constraints;

    public Problem(int constraints, int variables) {
        this.constraints = new LinkedHashMap<>(constraints);
        this.variables = new LinkedHashMap<>(variables);
    }

    public Properties getMetadata() {
        return metadata;
    }

    public Collection<Variable> getVariables() {
        return variables.values();
    }

    public Collection<Constraint> getConstraints() {
        return constraints.values();
    }

    public Variable newVariable(String name) {
        Variable variable = new Variable(variables.size());
        variables.put(name, variable);
        return variable;
    }

    public Variable getVariable(String name) {
        return variables.get(name);
    }

    public Constraint newConstraint(String name) {
        Constraint constraint = new Constraint();
        constraints.put(name, constraint);
        return constraint;
    }

    public void setCoefficientAt(String constraint, String variable, double value) {
        constraints.get(constraint).getCoefficients().put(variables.get(variable).getColumn(), value);
    }
}
