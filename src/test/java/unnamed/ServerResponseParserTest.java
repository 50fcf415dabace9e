/*
 * Checks how an upload server's status code and body become a success, a shared duplicate result,
 * a failure carrying the server's message, or an unexpected reply carrying the body.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ServerResponseParserTest {

    @Test
    public void createdReplyIsSuccess() {
        String body = "{\"status\" : \"created\", \"adif_count\": 1}";
        // The body is trimmed before it is kept.
        assertEquals(new UploadSuccess(body), ServerResponseParser.parseResponse(201, "  " + body + "\n"));
    }

    @Test
    public void conflictAndDupeStatusAreDuplicates() {
        assertSame(UploadDuplicate.INSTANCE, ServerResponseParser.parseResponse(409, "{\"status\":\"failed\"}"));
        // A 409 is a duplicate whatever the body. Otherwise a DUPE status counts, matched
        // regardless of the case of key and value.
        assertSame(UploadDuplicate.INSTANCE, ServerResponseParser.parseResponse(200, "{\"Status\" : \"DUPE\"}"));
    }

    @Test
    public void failuresCarryTheServersMessage() {
        // Failure text comes from zero imported, a non-blank message after a blank reason, the
        // HTTP code when the body is empty, the first entry of messages, or a generic phrase for
        // an error key.
        assertEquals(new UploadFailure("server imported nothing"),
            ServerResponseParser.parseResponse(200, "{\"status\":\"ok\",\"imported\" : 0}"));
        assertEquals(new UploadFailure("bad key"),
            ServerResponseParser.parseResponse(401, "{\"reason\":\" \",\"message\":\"bad key\"}"));
        assertEquals(new UploadFailure("HTTP 500"), ServerResponseParser.parseResponse(500, ""));
        assertEquals(new UploadFailure("first"),
            ServerResponseParser.parseResponse(200, "{\"status\":\"FAILED\",\"messages\":[\"first\",\"x\"]}"));
        assertEquals(new UploadFailure("server reported an error"),
            ServerResponseParser.parseResponse(200, "{\"error\": 5}"));
    }

    @Test
    public void markupAndUnknownStatusAreUnexpected() {
        assertEquals(new UploadUnexpected("<html>"), ServerResponseParser.parseResponse(200, "<html>"));
        assertEquals(new UploadUnexpected("{\"status\":\"queued\"}"),
            ServerResponseParser.parseResponse(200, "{\"status\":\"queued\"}"));
    }
}
