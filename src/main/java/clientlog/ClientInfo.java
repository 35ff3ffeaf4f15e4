/*
 * Immutable description of the device and build whose implementation AutoValue generates; callers
 * go through builder(), set every property and call build().
 */
package clientlog;

import com.google.auto.value.AutoValue;

/**
 * Value type describing the client device and build; builder is its public factory.
 */
@AutoValue
public abstract class ClientInfo {

    public static ClientInfoBuilder builder() {
        return new AutoValueClientInfo.Builder();
    }

    /**
     * A boxed Integer, yet it is still required and non-null like the string properties.
     */
    public abstract Integer getSdkVersion();

    public abstract String getModel();

    public abstract String getHardware();

    public abstract String getDevice();

    public abstract String getProduct();

    public abstract String getOsBuild();

    public abstract String getManufacturer();

    public abstract String getFingerprint();

    public abstract String getLocale();

    public abstract String getCountry();

    public abstract String getMccMnc();

    public abstract String getApplicationBuild();

    /**
     * AutoValue pairs each setter with the getter of the same property name, so renaming only one
     * side breaks generation.
     */
    @AutoValue.Builder
    public abstract static class ClientInfoBuilder {

        public abstract ClientInfoBuilder setSdkVersion(Integer sdkVersion);

        public abstract ClientInfoBuilder setModel(String model);

        public abstract ClientInfoBuilder setHardware(String hardware);

        public abstract ClientInfoBuilder setDevice(String device);

        public abstract ClientInfoBuilder setProduct(String product);

        public abstract ClientInfoBuilder setOsBuild(String osBuild);

        public abstract ClientInfoBuilder setManufacturer(String manufacturer);

        public abstract ClientInfoBuilder setFingerprint(String fingerprint);

        public abstract ClientInfoBuilder setLocale(String locale);

        public abstract ClientInfoBuilder setCountry(String country);

        public abstract ClientInfoBuilder setMccMnc(String mccMnc);

        public abstract ClientInfoBuilder setApplicationBuild(String applicationBuild);

        public abstract ClientInfo build();
    }
}
