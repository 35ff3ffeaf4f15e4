package encoder;

/**
 * Encoder of log values (BatchedLogRequest, ClientInfo, LogRequest) into JSON.
 */
public interface ClientInfoBuilderBase {

    String encode(Object value);
}
