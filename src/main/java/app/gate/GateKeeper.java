/*
 * Immutable name and boolean pair with value equality: equal when the names match, or both are
 * null, and the flags match.
 */
package app.gate;

import java.util.Objects;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GateKeeper)) {
            return false;
        }
        GateKeeper other = (GateKeeper) o;
        return Objects.equals(name, other.name) && value == other.value;
    }

    @Override
    public int hashCode() {
        // Example: a name hashing to 10 with value true gives 10*31+1 = 311; a null name adds 0.
        return (name != null ? name.hashCode() : 0) * 31 + (value ? 1 : 0);
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + name + ", value=" + value + ")";
    }
}
