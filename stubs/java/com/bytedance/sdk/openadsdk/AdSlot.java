// Stand-in for the Pangle ad SDK, which is not served here: it "loads" blank ads and calls the
// listeners as the SDK would, so the app's ad code runs.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /** Blank ads take any size. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** Blank ads download nothing. */
        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
