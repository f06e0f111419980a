/*
 * Stand-in for a custom XML layout on the auth page of Umeng's one-key login SDK (see
 * UMVerifyHelper): holds the layout and its delegate.
 */
package com.umeng.umverify.view;

public class UMAuthRegisterXmlConfig {
    private int layoutId;
    private UMAbstractPnsViewDelegate delegate;

    public static class Builder {
        private final UMAuthRegisterXmlConfig config = new UMAuthRegisterXmlConfig();

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            config.layoutId = layoutId;
            config.delegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return config;
        }
    }
}
