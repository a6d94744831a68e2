/* Stand-in server for tests (not the product's back-end): one endpoint of the stand-in server. */
package stubserver;

/**
 * Answers one request. The returned object is written as JSON with Gson; usually it is a
 * {@link Reply} envelope; a byte[] is sent as it is (a file). Register endpoints with
 * {@link StubServer#on(String, Endpoint)}.
 */
public interface Endpoint {
    Object handle(StubRequest request) throws Exception;
}
