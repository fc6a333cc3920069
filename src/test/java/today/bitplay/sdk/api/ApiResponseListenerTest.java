/*
 * Feeds an ApiResponseListener a 503 reply whose body is HTML rather than JSON, for an ApiResponse
 * built without a screen, and checks that neither its error handler nor its success handler is
 * called.
 */
package today.bitplay.sdk.api;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.net.HttpStatus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseListenerTest {

    /** A reply that is not JSON, for a call made without a screen, reaches no handler, as the other outcomes. */
    @Test
    public void aReplyThatIsNotJsonWithoutAScreenReachesNoHandler() {
        List<String> calls = new ArrayList<>();
        ApiResponse response = new ApiResponse(null) {
            public void onApiError(String errorId, String errorMessage, Object metadata) { calls.add("error"); }
            public void onSuccess(JSONObject data) { calls.add("success"); }
        };
        // The reply is built inline: its body is served as a string, as bytes and as a stream, all
        // from one source, and it has no headers.
        new ApiResponseListener(new HttpRequest("POST"), response, false).handleHttpResponse(new HttpResponse() {
            public byte[] getResult() { return getResultAsString().getBytes(); }
            public String getResultAsString() { return "<html>Service unavailable</html>"; }
            public InputStream getResultAsStream() { return new ByteArrayInputStream(getResult()); }
            public HttpStatus getStatus() { return new HttpStatus(503); }
            public String getHeader(String name) { return null; }
            public Map<String, List<String>> getHeaders() { return null; }
        });
        // An empty list means neither handler was called.
        assertEquals(new ArrayList<String>(), calls);
    }
}
