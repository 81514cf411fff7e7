/*
 * Static shortcuts that forward to the values cached in KoinPropertyUtils.INSTANCE, so the first
 * call to any of them triggers that class's one-time load from Koin. Most return the cached value
 * unchanged; the policy and service URLs are the exceptions.
 */
package com.jallenia.base.util;

public final class KoinPropertyUtilsKt {
   public static final String getHost() {
      return KoinPropertyUtils.INSTANCE.getHost();
   }

   public static final String getRequestKey() {
      return KoinPropertyUtils.INSTANCE.getRequestKey();
   }

   public static final String getProjectId() {
      return KoinPropertyUtils.INSTANCE.getProjectId();
   }

   public static final String getAppClient() {
      return KoinPropertyUtils.INSTANCE.getAppClient();
   }

   /**
    * Concatenates with no separator. A stored base "abc" and channel "xy" give "abcxy", so the
    * base value must already end where the channel text should start; getServiceUrl builds its
    * result the same way.
    */
   public static final String getPolicyUrl() {
      KoinPropertyUtils utils = KoinPropertyUtils.INSTANCE;
      return utils.getPolicyUrl() + utils.getChannel();
   }

   public static final String getServiceUrl() {
      KoinPropertyUtils utils = KoinPropertyUtils.INSTANCE;
      return utils.getServiceUrl() + utils.getChannel();
   }

   public static final String getWebsiteUrl() {
      return KoinPropertyUtils.INSTANCE.getWebsiteUrl();
   }

   public static final String getOrderRingtoneUrl() {
      return KoinPropertyUtils.INSTANCE.getOrderRingtoneUrl();
   }

   public static final String getExchangeRate() {
      return KoinPropertyUtils.INSTANCE.getExchangeRate();
   }

   public static final String getDpSdkAppId() {
      return KoinPropertyUtils.INSTANCE.getDpSdkAppId();
   }

   public static final String getChannel() {
      return KoinPropertyUtils.INSTANCE.getChannel();
   }
}
