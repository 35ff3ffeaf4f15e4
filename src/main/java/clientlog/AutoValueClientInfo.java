/*
 * Immutable record of twelve client attributes, one Integer and eleven Strings, any of which may
 * be null. Instances are made through the nested Builder: its setters fill mutable slots, and
 * build() passes them to the private constructor. equals compares this object field by field with
 * any ClientInfo through its getters, and treats two nulls as equal. hashCode mixes the same
 * twelve fields, so equal values hash alike.
 */
package clientlog;

final class AutoValueClientInfo extends ClientInfo {
    /**
     * Boxed, so null stands for no value; equals and hashCode handle that null the same way they
     * handle the String fields.
     */
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;

    /**
     * Returns false at the first field that differs, checking fields in declaration order. An
     * argument that is not a ClientInfo, including null, gives false.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof ClientInfo) {
            // Comparing through the abstract type and its getters means another ClientInfo
            // implementation with the same values also counts as equal.
            ClientInfo clientInfo = (ClientInfo) object;
            Integer sdkVersion = this.sdkVersion;

            // Null-safe test: null matches only null; otherwise Integer.equals decides, so a
            // stored 5 matches a getter that returns 5.
            if (sdkVersion == null) {
                if (clientInfo.getSdkVersion() != null) {
                    return false;
                }
            } else if (!sdkVersion.equals(clientInfo.getSdkVersion())) {
                return false;
            }

            String model = this.model;

            if (model == null) {
                if (clientInfo.getModel() != null) {
                    return false;
                }
            } else if (!model.equals(clientInfo.getModel())) {
                return false;
            }

            // One local is reused for each remaining String field, and each block repeats the same
            // null-or-equals test.
            String value = this.hardware;

            if (value == null) {
                if (clientInfo.getHardware() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getHardware())) {
                return false;
            }

            value = this.device;

            if (value == null) {
                if (clientInfo.getDevice() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getDevice())) {
                return false;
            }

            value = this.product;

            if (value == null) {
                if (clientInfo.getProduct() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getProduct())) {
                return false;
            }

            value = this.osBuild;

            if (value == null) {
                if (clientInfo.getOsBuild() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getOsBuild())) {
                return false;
            }

            value = this.manufacturer;

            if (value == null) {
                if (clientInfo.getManufacturer() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getManufacturer())) {
                return false;
            }

            value = this.fingerprint;

            if (value == null) {
                if (clientInfo.getFingerprint() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getFingerprint())) {
                return false;
            }

            value = this.locale;

            if (value == null) {
                if (clientInfo.getLocale() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getLocale())) {
                return false;
            }

            value = this.country;

            if (value == null) {
                if (clientInfo.getCountry() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getCountry())) {
                return false;
            }

            value = this.mccMnc;

            if (value == null) {
                if (clientInfo.getMccMnc() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getMccMnc())) {
                return false;
            }

            value = this.applicationBuild;

            if (value == null) {
                if (clientInfo.getApplicationBuild() != null) {
                    return false;
                }
            } else if (!value.equals(clientInfo.getApplicationBuild())) {
                return false;
            }

            // Reached only when all twelve fields matched.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each field adds its own hashCode, or 0 when it is null.
        Integer sdkVersion = this.sdkVersion;
        // Set to 0 up front, so the last field below needs no else branch.
        int applicationBuildHash = 0;
        int sdkVersionHash;

        if (sdkVersion == null) {
            sdkVersionHash = 0;
        } else {
            sdkVersionHash = sdkVersion.hashCode();
        }

        String model = this.model;
        int modelHash;

        if (model == null) {
            modelHash = 0;
        } else {
            modelHash = model.hashCode();
        }

        String hardware = this.hardware;
        int hardwareHash;

        if (hardware == null) {
            hardwareHash = 0;
        } else {
            hardwareHash = hardware.hashCode();
        }

        String device = this.device;
        int deviceHash;

        if (device == null) {
            deviceHash = 0;
        } else {
            deviceHash = device.hashCode();
        }

        String product = this.product;
        int productHash;

        if (product == null) {
            productHash = 0;
        } else {
            productHash = product.hashCode();
        }

        String osBuild = this.osBuild;
        int osBuildHash;

        if (osBuild == null) {
            osBuildHash = 0;
        } else {
            osBuildHash = osBuild.hashCode();
        }

        String manufacturer = this.manufacturer;
        int manufacturerHash;

        if (manufacturer == null) {
            manufacturerHash = 0;
        } else {
            manufacturerHash = manufacturer.hashCode();
        }

        String fingerprint = this.fingerprint;
        int fingerprintHash;

        if (fingerprint == null) {
            fingerprintHash = 0;
        } else {
            fingerprintHash = fingerprint.hashCode();
        }

        String locale = this.locale;
        int localeHash;

        if (locale == null) {
            localeHash = 0;
        } else {
            localeHash = locale.hashCode();
        }

        String country = this.country;
        int countryHash;

        if (country == null) {
            countryHash = 0;
        } else {
            countryHash = country.hashCode();
        }

        String mccMnc = this.mccMnc;
        int mccMncHash;

        if (mccMnc == null) {
            mccMncHash = 0;
        } else {
            mccMncHash = mccMnc.hashCode();
        }

        String applicationBuild = this.applicationBuild;

        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }

        // Read it from the inside out. It starts with sdkVersionHash ^ 1000003; for each later
        // field, the running value is multiplied by 1000003 and that field's hash is XORed in.
        // applicationBuild is XORed last, with no final multiply. Int multiplication wraps on
        // overflow. Field order matters: swapping the model and hardware values generally changes
        // the result.
        return applicationBuildHash ^ (mccMncHash ^ (countryHash ^ (localeHash ^ (fingerprintHash ^ (manufacturerHash ^ (osBuildHash ^ (productHash ^ (deviceHash ^ (hardwareHash ^ (modelHash ^ (sdkVersionHash ^ 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003) * 1000003;
    }

    /**
     * Private, so Builder.build is the only caller. No argument is checked, and nulls are stored
     * as they are.
     */
    private AutoValueClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Every getter returns the stored reference directly and may return null.
     */
    public String getApplicationBuild() {
        return this.applicationBuild;
    }

    public String getCountry() {
        return this.country;
    }

    public String getDevice() {
        return this.device;
    }

    public String getFingerprint() {
        return this.fingerprint;
    }

    public String getHardware() {
        return this.hardware;
    }

    public String getLocale() {
        return this.locale;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public String getMccMnc() {
        return this.mccMnc;
    }

    public String getModel() {
        return this.model;
    }

    public String getOsBuild() {
        return this.osBuild;
    }

    public String getProduct() {
        return this.product;
    }

    /**
     * Null when the builder never set it or set it to null.
     */
    public Integer getSdkVersion() {
        return this.sdkVersion;
    }

    /**
     * Null fields print as the word null. The leading label is fixed text, not the runtime class
     * name.
     */
    public String toString() {
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    /**
     * Mutable builder. Every setter stores its argument, even null, and returns this for chaining.
     * No field is required, so build() works even when no setter was called.
     */
    static final class Builder extends ClientInfo.ClientInfoBuilder {
        /**
         * All slots start null and stay null until set.
         */
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;

        /**
         * Each call creates a new instance from the current slots, so one builder can produce
         * several objects. Later setter calls do not change objects already built, because the
         * values are immutable Integer and String references.
         */
        public ClientInfo build() {
            return new AutoValueClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild);
        }

        /**
         * Calling a setter again overwrites the earlier value, so the last call wins.
         */
        public ClientInfo.ClientInfoBuilder setApplicationBuild(String applicationBuild) {
            this.applicationBuild = applicationBuild;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setCountry(String country) {
            this.country = country;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setDevice(String device) {
            this.device = device;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setMccMnc(String mccMnc) {
            this.mccMnc = mccMnc;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setOsBuild(String osBuild) {
            this.osBuild = osBuild;
            return this;
        }

        public ClientInfo.ClientInfoBuilder setProduct(String product) {
            this.product = product;
            return this;
        }

        /**
         * Takes the boxed type, so passing null clears a version set earlier.
         */
        public ClientInfo.ClientInfoBuilder setSdkVersion(Integer sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        /**
         * Package-private, so only code in clientlog can create a builder directly.
         */
        Builder() {
        }
    }
}
