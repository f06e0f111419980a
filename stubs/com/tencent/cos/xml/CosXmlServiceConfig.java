/*
 * Stand-in for the Tencent COS XML SDK, which is not served here (see COSXMLUploadTask: the upload stores the
 * file where the local server stand-in serves it). Only the members that com.dornelia.upload calls.
 */
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String region;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
    }

    public String getRegion() {
        return region;
    }

    public static class Builder {
        private String region;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /** The stand-in stores files locally, so the scheme plays no part. */
        public Builder isHttps(boolean https) {
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
