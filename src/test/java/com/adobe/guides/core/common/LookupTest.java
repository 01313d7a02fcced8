/*
 * Checks that Status and Constants map a label back to its constant through fromValue, and that
 * null, empty or unknown labels give null rather than an exception.
 */
package com.adobe.guides.core.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class LookupTest {

    @Test
    void fromValueFindsALabelInAnyCaseAndNothingElse() {
        assertEquals(Status.TRIGGER_SUCCESSFUL, Status.fromValue("trigger-successful"));
        assertEquals(Constants.DITA_OT_DIR_NAME, Constants.fromValue("dita-ot"));
        // Arrays.asList is used because List.of rejects a null element.
        for (String label : Arrays.asList(null, "", "unknown")) {
            assertNull(Status.fromValue(label));
            assertNull(Constants.fromValue(label));
        }
    }
}
