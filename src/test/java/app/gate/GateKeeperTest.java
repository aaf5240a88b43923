package app.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class GateKeeperTest {

    @Test
    public void equalityAndHashCoverNameAndFlagWithNullName() {
        assertEquals(new GateKeeper("a", true), new GateKeeper("a", true));
        assertEquals(new GateKeeper("a", true).hashCode(), new GateKeeper("a", true).hashCode());
        assertNotEquals(new GateKeeper("a", true), new GateKeeper("a", false));
        assertNotEquals(new GateKeeper("a", true), new GateKeeper("b", true));
        // A null name equals another null name without throwing.
        assertEquals(new GateKeeper(null, false), new GateKeeper(null, false));
        assertNotEquals(new GateKeeper(null, true), new GateKeeper("a", true));
        // Pins the exact hash for a null name and true, so the hash formula may not change.
        assertEquals(1, new GateKeeper(null, true).hashCode());
        assertEquals("GateKeeper(name=null, value=true)", new GateKeeper(null, true).toString());
    }
}
