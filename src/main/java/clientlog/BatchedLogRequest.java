/*
 * Abstract value type for a batch of log requests. create wraps a list in this package's concrete
 * class, and clientInfoBuilder returns a preconfigured encoder builder.
 */
package clientlog;

import com.google.auto.value.AutoValue;

import encoder.ClientInfoBuilderBase;
import encoderimpl.ClientInfoBuilderImpl;

import java.util.List;

@AutoValue
public abstract class BatchedLogRequest {

    /**
     * A null list makes the constructor throw NullPointerException.
     */
    public static BatchedLogRequest create(List<LogRequest> requests) {
        return new AutoValueBatchedLogRequest(requests);
    }

    public static ClientInfoBuilderBase clientInfoBuilder() {
        return new ClientInfoBuilderImpl()
                .withConfiguration(LogSourceType.CONFIG)
                .withFlag(true)
                .build();
    }


    public abstract List<LogRequest> getLogRequests();
}
