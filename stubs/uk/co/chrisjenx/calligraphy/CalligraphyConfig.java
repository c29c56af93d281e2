// Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyConfig (Calligraphy, served only on the old
// support library): keeps the default font path and font attribute set at start-up.
package uk.co.chrisjenx.calligraphy;

public class CalligraphyConfig {

    private static CalligraphyConfig instance;

    private final String fontPath;
    private final int attrId;

    private CalligraphyConfig(Builder builder) {
        this.fontPath = builder.fontAssetPath;
        this.attrId = builder.attrId;
    }

    public static void initDefault(CalligraphyConfig calligraphyConfig) {
        instance = calligraphyConfig;
    }

    public static class Builder {

        private String fontAssetPath;
        private int attrId;

        public Builder setDefaultFontPath(String defaultFontAssetPath) {
            this.fontAssetPath = defaultFontAssetPath;
            return this;
        }

        public Builder setFontAttrId(int fontAssignAttrId) {
            this.attrId = fontAssignAttrId;
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
