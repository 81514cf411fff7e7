// Stand-in for the Aliyun number-auth SDK's auth-page look (not served): the settings are kept
// by name; no auth page is drawn here.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    public final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public static class Builder {
        /**
         * Unlike the SDK's typed settings, which shape the auth page it draws, these values are
         * only kept in a map under these key names. The PhoneNumberAuthHelper here only stores the
         * config and draws nothing from it.
         */
        private final Map<String, Object> v = new HashMap<>();

        private Builder put(String key, Object value) {
            v.put(key, value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) { return put("privacyOne", new String[]{name, url}); }
        public Builder setAppPrivacyTwo(String name, String url) { return put("privacyTwo", new String[]{name, url}); }
        public Builder setAppPrivacyColor(int base, int link) { return put("privacyColor", new int[]{base, link}); }
        public Builder setPrivacyOffsetY(int y) { return put("privacyOffsetY", y); }
        public Builder setNavHidden(boolean b) { return put("navHidden", b); }
        public Builder setLogoHidden(boolean b) { return put("logoHidden", b); }
        public Builder setSloganHidden(boolean b) { return put("sloganHidden", b); }
        public Builder setSwitchAccHidden(boolean b) { return put("switchAccHidden", b); }
        public Builder setPrivacyState(boolean b) { return put("privacyState", b); }
        public Builder setCheckboxHidden(boolean b) { return put("checkboxHidden", b); }
        public Builder setCheckBoxHeight(int h) { return put("checkBoxHeight", h); }
        public Builder setCheckBoxWidth(int w) { return put("checkBoxWidth", w); }
        public Builder setLogBtnWidth(int w) { return put("logBtnWidth", w); }
        public Builder setLogBtnHeight(int h) { return put("logBtnHeight", h); }
        public Builder setLogBtnBackgroundPath(String p) { return put("logBtnBackgroundPath", p); }
        public Builder setLogBtnOffsetY(int y) { return put("logBtnOffsetY", y); }
        public Builder setLightColor(boolean b) { return put("lightColor", b); }
        public Builder setStatusBarColor(int c) { return put("statusBarColor", c); }
        public Builder setStatusBarUIFlag(int f) { return put("statusBarUIFlag", f); }
        public Builder setWebNavTextSize(int s) { return put("webNavTextSize", s); }
        public Builder setNumberSize(int s) { return put("numberSize", s); }
        public Builder setNumberColor(int c) { return put("numberColor", c); }
        public Builder setNumFieldOffsetY(int y) { return put("numFieldOffsetY", y); }
        public Builder setVendorPrivacyPrefix(String s) { return put("vendorPrivacyPrefix", s); }
        public Builder setVendorPrivacySuffix(String s) { return put("vendorPrivacySuffix", s); }
        public Builder setPageBackgroundPath(String p) { return put("pageBackgroundPath", p); }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(v));
        }
    }
}
