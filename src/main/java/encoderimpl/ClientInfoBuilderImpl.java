package encoderimpl;

import clientlog.LogSourceType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import encoder.ClientInfoBuilderBase;

/**
 * Builds a Gson-backed ClientInfoBuilderBase. With the flag set, null fields are left out of the
 * JSON; otherwise they are written as null.
 */
public final class ClientInfoBuilderImpl {
    private boolean ignoreNullValues;

    /**
     * The encoder reads nothing from the configuration; CONFIG covers every log value type.
     */
    public ClientInfoBuilderImpl withConfiguration(LogSourceType configuration) {
        return this;
    }

    public ClientInfoBuilderImpl withFlag(boolean ignoreNullValues) {
        this.ignoreNullValues = ignoreNullValues;
        return this;
    }

    public ClientInfoBuilderBase build() {
        GsonBuilder builder = new GsonBuilder();

        if (!this.ignoreNullValues) {
            builder.serializeNulls();
        }

        return builder.create()::toJson;
    }
}
