/*
 * Checks that ClientInfo compares by value, including fields left null, and that the log encoder
 * writes compact JSON without null fields.
 */
package clientlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import encoder.ClientInfoBuilderBase;

import java.util.Arrays;

import org.junit.Test;

public class ClientLogTest {

    private static ClientInfo.ClientInfoBuilder info() {
        return ClientInfo.builder().setSdkVersion(35).setModel("Pixel").setCountry("DE");
    }

    @Test
    public void clientInfoComparesByValueWithNulls() {
        ClientInfo a = info().build();
        ClientInfo b = info().build();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, info().setLocale("de_DE").build());
        assertNotEquals(a, info().setSdkVersion(34).build());
    }

    @Test
    public void encoderWritesJsonWithoutNulls() {
        ClientInfoBuilderBase encoder = BatchedLogRequest.clientInfoBuilder();
        // Locale and the other unset fields are absent, so this encoder skips nulls.
        assertEquals("{\"sdkVersion\":35,\"model\":\"Pixel\",\"country\":\"DE\"}",
                encoder.encode(info().build()));
        // Each LogRequest encodes as an empty object because it has no non-null field to write.
        assertEquals("{\"logRequests\":[{},{}]}", encoder.encode(
                BatchedLogRequest.create(Arrays.asList(new LogRequest(), new LogRequest()))));
    }
}
