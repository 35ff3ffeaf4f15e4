/*
 * Immutable value holding a list of log requests. Equality, hashing and the text form all depend
 * on that one list, so any BatchedLogRequest with an equal list compares equal.
 */
package clientlog;

import java.util.List;

final class AutoValueBatchedLogRequest extends BatchedLogRequest {
    private final List<LogRequest> logRequests;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof BatchedLogRequest) {
            BatchedLogRequest batchedLogRequest = (BatchedLogRequest) object;
            return this.logRequests.equals(batchedLogRequest.getLogRequests());
        } else {

            return false;
        }
    }

    public List<LogRequest> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public int hashCode() {
        // Empty-list example: an empty list hashes to 1, so the result is 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    public String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    /**
     * A null list is rejected; any other list is stored as the same reference it was given.
     */
    AutoValueBatchedLogRequest(List<LogRequest> list) {
        if (list == null) {
            throw new NullPointerException("Null logRequests");
        } else {
            this.logRequests = list;
        }
    }
}
